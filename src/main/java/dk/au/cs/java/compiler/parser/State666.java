/*
 * Represents the parser position after a name, a '|' token and an xor-expression, and picks the
 * next state from one lookahead token. Only '^' is shifted, into State731, so xor binds tighter
 * than '|': in a | b ^ c, b ^ c is built first. The other accepted tokens reduce name, '|' and
 * expression into an or-expression via Parser.reduce542, pass it to reducer.shiftPOrExpNn, and
 * re-apply the same token to the returned state. Unlisted tokens, '&' among them, raise a parse
 * error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TAndAnd;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TOr;
import dk.au.cs.java.compiler.node.TOrOr;
import dk.au.cs.java.compiler.node.TQuestion;
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.TXor;
import dk.au.cs.java.compiler.node.Token;

class State666<Prev extends StateTOr & ReducePXorExp> extends State implements StatePXorExp {
	/**
	 * Right-hand operand parsed after the '|', exposed through getPXorExp.
	 */
	final Parser.Data1<PExp> symbol;
	/**
	 * Earlier state holding the '|' token; its bound guarantees ReducePXorExp, so the cast in
	 * caseTXor cannot fail.
	 */
	final Prev previous;
	/**
	 * Provides the PName used as the left operand of the reduction.
	 */
	final StatePName nameState;
	/**
	 * Turns the reduced or-expression into the next state.
	 */
	final ReducePOrExpNn reducer;
	
	State666(Parser.Data1<PExp> symbol, Prev previous, StatePName nameState, ReducePOrExpNn reducer) { this.symbol = symbol; this.previous = previous; this.nameState = nameState; this.reducer = reducer; }
	public Parser.Data1<PExp> getPXorExp() { return symbol; }
	/**
	 * Reduces first and then re-dispatches the comma to the returned state; every reducing case
	 * here follows the same steps.
	 */
	@Override public State caseTComma(final TComma token) { return token.apply(reducer.shiftPOrExpNn(Parser.reduce542(nameState.getPName(), previous.getTOr(), symbol))); }
	@Override public State caseTXor(final TXor token) { return new State731(new Parser.Data1<TXor>(token), this, (ReducePXorExp)previous); }
	@Override public State caseTAndAnd(final TAndAnd token) { return token.apply(reducer.shiftPOrExpNn(Parser.reduce542(nameState.getPName(), previous.getTOr(), symbol))); }
	@Override public State caseTRParen(final TRParen token) { return token.apply(reducer.shiftPOrExpNn(Parser.reduce542(nameState.getPName(), previous.getTOr(), symbol))); }
	@Override public State caseTRBrace(final TRBrace token) { return token.apply(reducer.shiftPOrExpNn(Parser.reduce542(nameState.getPName(), previous.getTOr(), symbol))); }
	/**
	 * A second '|' reduces rather than shifts, so a | b | c groups as (a | b) | c.
	 */
	@Override public State caseTOr(final TOr token) { return token.apply(reducer.shiftPOrExpNn(Parser.reduce542(nameState.getPName(), previous.getTOr(), symbol))); }
	@Override public State caseTOrOr(final TOrOr token) { return token.apply(reducer.shiftPOrExpNn(Parser.reduce542(nameState.getPName(), previous.getTOr(), symbol))); }
	@Override public State caseTSemicolon(final TSemicolon token) { return token.apply(reducer.shiftPOrExpNn(Parser.reduce542(nameState.getPName(), previous.getTOr(), symbol))); }
	@Override public State caseTQuestion(final TQuestion token) { return token.apply(reducer.shiftPOrExpNn(Parser.reduce542(nameState.getPName(), previous.getTOr(), symbol))); }
	/**
	 * Thrown for every token without a case; the list matches the nine handled tokens.
	 */
	@Override public State defaultToken(final Token token) { throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: ',', '^', '&&', ')', '}', '|', '||', ';' or '?'"); }
	@Override Lexer.TokenSet getValidLookahead() { return LOOKAHEAD; }
	/**
	 * Shared across all instances and returned by getValidLookahead.
	 */
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(2882303761517117455L, 100860163L);
	/**
	 * Debug text listing the stacked symbols, the items with '*' at the parse position, and each
	 * token's action.
	 */
	public String toString() { return "666 :  TAt PName TLParen PName TOr PXorExp \n" + "  [ POrExpNn = PName TOr PXorExp * ]\n" + "  [ PXorExp = PXorExp * TXor PAndExp ]\n" + "  TComma =REDUCE=> [ POrExpNn = PName TOr PXorExp * ]\n" + "  TXor =SHIFT=> 731 :  TClazz TIdentifier TLBrace TLBrace TAssert PXorExp TXor \n" + "  TAndAnd =REDUCE=> [ POrExpNn = PName TOr PXorExp * ]\n" + "  TRParen =REDUCE=> [ POrExpNn = PName TOr PXorExp * ]\n" + "  TRBrace =REDUCE=> [ POrExpNn = PName TOr PXorExp * ]\n" + "  TOr =REDUCE=> [ POrExpNn = PName TOr PXorExp * ]\n" + "  TOrOr =REDUCE=> [ POrExpNn = PName TOr PXorExp * ]\n" + "  TSemicolon =REDUCE=> [ POrExpNn = PName TOr PXorExp * ]\n" + "  TQuestion =REDUCE=> [ POrExpNn = PName TOr PXorExp * ]\n"; }
}
