/*
 * Represents the parser position after a name, an '&' token and an equality expression, as its
 * toString lists, and chooses the next state from one lookahead token. The '==' and '!=' tokens
 * are shifted into State728 and State729, which extend the equality expression, so equality binds
 * tighter than '&': in x & y == z, y == z is built first. Each other accepted token first reduces
 * name, '&' and expression into an and-expression through Parser.reduce532, and the resulting
 * successor state then receives that same token. Any remaining token raises a parse error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TAnd;
import dk.au.cs.java.compiler.node.TAndAnd;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TEq;
import dk.au.cs.java.compiler.node.TNeq;
import dk.au.cs.java.compiler.node.TOr;
import dk.au.cs.java.compiler.node.TOrOr;
import dk.au.cs.java.compiler.node.TQuestion;
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.TXor;
import dk.au.cs.java.compiler.node.Token;

class State665<Prev extends StateTAnd & ReducePEqualityExp> extends State implements StatePEqualityExp {
	/**
	 * Right-hand operand already parsed after the '&', exposed through getPEqualityExp.
	 */
	final Parser.Data1<PExp> symbol;
	/**
	 * Earlier state holding the '&' token; its bound also guarantees ReducePEqualityExp, so the
	 * casts in caseTEq and caseTNeq cannot fail.
	 */
	final Prev previous;
	/**
	 * Supplies the PName that forms the left operand of the reduction.
	 */
	final StatePName nameState;
	/**
	 * Receives the reduced and-expression and returns the state that continues the parse.
	 */
	final ReducePAndExpNn reducer;
	
	State665(Parser.Data1<PExp> symbol, Prev previous, StatePName nameState, ReducePAndExpNn reducer) { this.symbol = symbol; this.previous = previous; this.nameState = nameState; this.reducer = reducer; }
	public Parser.Data1<PExp> getPEqualityExp() { return symbol; }
	/**
	 * The node from reduce532 goes to reducer.shiftPAndExpNn, and token.apply hands the same comma
	 * to the returned state, so the lookahead is consumed only after the reduction; the other
	 * reducing cases follow this pattern.
	 */
	@Override public State caseTComma(final TComma token) { return token.apply(reducer.shiftPAndExpNn(Parser.reduce532(nameState.getPName(), previous.getTAnd(), symbol))); }
	@Override public State caseTXor(final TXor token) { return token.apply(reducer.shiftPAndExpNn(Parser.reduce532(nameState.getPName(), previous.getTAnd(), symbol))); }
	/**
	 * Shifting keeps this state and the previous one as predecessors of State728, so the equality
	 * expression grows before any and-reduction happens.
	 */
	@Override public State caseTEq(final TEq token) { return new State728(new Parser.Data1<TEq>(token), this, (ReducePEqualityExp)previous); }
	@Override public State caseTAndAnd(final TAndAnd token) { return token.apply(reducer.shiftPAndExpNn(Parser.reduce532(nameState.getPName(), previous.getTAnd(), symbol))); }
	/**
	 * A second '&' also reduces first, so x & y & z groups as (x & y) & z.
	 */
	@Override public State caseTAnd(final TAnd token) { return token.apply(reducer.shiftPAndExpNn(Parser.reduce532(nameState.getPName(), previous.getTAnd(), symbol))); }
	@Override public State caseTRParen(final TRParen token) { return token.apply(reducer.shiftPAndExpNn(Parser.reduce532(nameState.getPName(), previous.getTAnd(), symbol))); }
	@Override public State caseTRBrace(final TRBrace token) { return token.apply(reducer.shiftPAndExpNn(Parser.reduce532(nameState.getPName(), previous.getTAnd(), symbol))); }
	@Override public State caseTOr(final TOr token) { return token.apply(reducer.shiftPAndExpNn(Parser.reduce532(nameState.getPName(), previous.getTAnd(), symbol))); }
	@Override public State caseTOrOr(final TOrOr token) { return token.apply(reducer.shiftPAndExpNn(Parser.reduce532(nameState.getPName(), previous.getTAnd(), symbol))); }
	@Override public State caseTNeq(final TNeq token) { return new State729(new Parser.Data1<TNeq>(token), this, (ReducePEqualityExp)previous); }
	@Override public State caseTSemicolon(final TSemicolon token) { return token.apply(reducer.shiftPAndExpNn(Parser.reduce532(nameState.getPName(), previous.getTAnd(), symbol))); }
	@Override public State caseTQuestion(final TQuestion token) { return token.apply(reducer.shiftPAndExpNn(Parser.reduce532(nameState.getPName(), previous.getTAnd(), symbol))); }
	/**
	 * Reached by any token without its own case; the message names the twelve tokens handled
	 * above.
	 */
	@Override public State defaultToken(final Token token) { throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: ',', '^', '==', '&&', '&', ')', '}', '|', '||', '!=', ';' or '?'"); }
	@Override Lexer.TokenSet getValidLookahead() { return LOOKAHEAD; }
	/**
	 * Created once per class and shared by every instance of this state.
	 */
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(2882303761517117455L, 117674243L);
	/**
	 * Debug text: state number and stacked symbols, the items with '*' marking the parse position,
	 * and the action for each lookahead token.
	 */
	public String toString() { return "665 :  TAt PName TLParen PName TAnd PEqualityExp \n" + "  [ PEqualityExp = PEqualityExp * TEq PInstanceofExp ]\n" + "  [ PAndExpNn = PName TAnd PEqualityExp * ]\n" + "  [ PEqualityExp = PEqualityExp * TNeq PInstanceofExp ]\n" + "  TComma =REDUCE=> [ PAndExpNn = PName TAnd PEqualityExp * ]\n" + "  TXor =REDUCE=> [ PAndExpNn = PName TAnd PEqualityExp * ]\n" + "  TEq =SHIFT=> 728 :  TClazz TIdentifier TLBrace TLBrace TAssert PEqualityExp TEq \n" + "  TAndAnd =REDUCE=> [ PAndExpNn = PName TAnd PEqualityExp * ]\n" + "  TAnd =REDUCE=> [ PAndExpNn = PName TAnd PEqualityExp * ]\n" + "  TRParen =REDUCE=> [ PAndExpNn = PName TAnd PEqualityExp * ]\n" + "  TRBrace =REDUCE=> [ PAndExpNn = PName TAnd PEqualityExp * ]\n" + "  TOr =REDUCE=> [ PAndExpNn = PName TAnd PEqualityExp * ]\n" + "  TOrOr =REDUCE=> [ PAndExpNn = PName TAnd PEqualityExp * ]\n" + "  TNeq =SHIFT=> 729 :  TClazz TIdentifier TLBrace TLBrace TAssert PEqualityExp TNeq \n" + "  TSemicolon =REDUCE=> [ PAndExpNn = PName TAnd PEqualityExp * ]\n" + "  TQuestion =REDUCE=> [ PAndExpNn = PName TAnd PEqualityExp * ]\n"; }
}
