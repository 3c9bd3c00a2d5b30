/*
 * Represents the parser position after a name, a '^' token and an and-expression, and selects the
 * next state from one lookahead token. The '&' token is shifted into State730, so '&' binds
 * tighter than '^': in a ^ b & c, b & c is built first. Each other accepted token reduces name,
 * '^' and expression into an xor-expression through Parser.reduce537, hands it to
 * reducer.shiftPXorExpNn, and feeds the same token to the state that call returns. Tokens outside
 * the accepted ten, such as '==', raise a parse error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TAnd;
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

class State667<Prev extends StateTXor & ReducePAndExp> extends State implements StatePAndExp {
	/**
	 * Right-hand operand parsed after the '^', exposed through getPAndExp.
	 */
	final Parser.Data1<PExp> symbol;
	/**
	 * Earlier state holding the '^' token; its bound guarantees ReducePAndExp, so the cast in
	 * caseTAnd cannot fail.
	 */
	final Prev previous;
	/**
	 * Supplies the PName for the left operand of the reduction.
	 */
	final StatePName nameState;
	/**
	 * Converts the reduced xor-expression into the state that continues parsing.
	 */
	final ReducePXorExpNn reducer;
	
	State667(Parser.Data1<PExp> symbol, Prev previous, StatePName nameState, ReducePXorExpNn reducer) { this.symbol = symbol; this.previous = previous; this.nameState = nameState; this.reducer = reducer; }
	public Parser.Data1<PExp> getPAndExp() { return symbol; }
	/**
	 * Reduce, then pass the unconsumed comma to the returned state; the other reducing cases
	 * repeat this.
	 */
	@Override public State caseTComma(final TComma token) { return token.apply(reducer.shiftPXorExpNn(Parser.reduce537(nameState.getPName(), previous.getTXor(), symbol))); }
	/**
	 * A second '^' reduces first, so a ^ b ^ c groups as (a ^ b) ^ c.
	 */
	@Override public State caseTXor(final TXor token) { return token.apply(reducer.shiftPXorExpNn(Parser.reduce537(nameState.getPName(), previous.getTXor(), symbol))); }
	@Override public State caseTAndAnd(final TAndAnd token) { return token.apply(reducer.shiftPXorExpNn(Parser.reduce537(nameState.getPName(), previous.getTXor(), symbol))); }
	/**
	 * Shifting keeps this state and the previous one on the chain, so the and-expression grows
	 * before the xor reduction.
	 */
	@Override public State caseTAnd(final TAnd token) { return new State730(new Parser.Data1<TAnd>(token), this, (ReducePAndExp)previous); }
	@Override public State caseTRParen(final TRParen token) { 
		return token.apply(reducer.shiftPXorExpNn(Parser.reduce537(nameState.getPName(), previous.getTXor(), symbol))); }
	@Override public State caseTRBrace(final TRBrace token) { return token.apply(reducer.shiftPXorExpNn(Parser.reduce537(nameState.getPName(), previous.getTXor(), symbol))); }
	@Override public State caseTOr(final TOr token) { return token.apply(reducer.shiftPXorExpNn(Parser.reduce537(nameState.getPName(), previous.getTXor(), symbol))); }
	@Override public State caseTOrOr(final TOrOr token) { return token.apply(reducer.shiftPXorExpNn(Parser.reduce537(nameState.getPName(), previous.getTXor(), symbol))); }
	@Override public State caseTSemicolon(final TSemicolon token) { return token.apply(reducer.shiftPXorExpNn(Parser.reduce537(nameState.getPName(), previous.getTXor(), symbol))); }
	@Override public State caseTQuestion(final TQuestion token) { return token.apply(reducer.shiftPXorExpNn(Parser.reduce537(nameState.getPName(), previous.getTXor(), symbol))); }
	/**
	 * Reached by any token lacking its own case; the message lists the ten handled tokens.
	 */
	@Override public State defaultToken(final Token token) { throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: ',', '^', '&&', '&', ')', '}', '|', '||', ';' or '?'"); }
	@Override Lexer.TokenSet getValidLookahead() { return LOOKAHEAD; }
	/**
	 * One instance shared by all objects of this state class.
	 */
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(2882303761517117455L, 117637379L);
	/**
	 * Debug text with the stacked symbols, items marked by '*', and the action per lookahead
	 * token.
	 */
	public String toString() { return "667 :  TAt PName TLParen PName TXor PAndExp \n" + "  [ PAndExp = PAndExp * TAnd PEqualityExp ]\n" + "  [ PXorExpNn = PName TXor PAndExp * ]\n" + "  TComma =REDUCE=> [ PXorExpNn = PName TXor PAndExp * ]\n" + "  TXor =REDUCE=> [ PXorExpNn = PName TXor PAndExp * ]\n" + "  TAndAnd =REDUCE=> [ PXorExpNn = PName TXor PAndExp * ]\n" + "  TAnd =SHIFT=> 730 :  TClazz TIdentifier TLBrace TLBrace TAssert PAndExp TAnd \n" + "  TRParen =REDUCE=> [ PXorExpNn = PName TXor PAndExp * ]\n" + "  TRBrace =REDUCE=> [ PXorExpNn = PName TXor PAndExp * ]\n" + "  TOr =REDUCE=> [ PXorExpNn = PName TXor PAndExp * ]\n" + "  TOrOr =REDUCE=> [ PXorExpNn = PName TXor PAndExp * ]\n" + "  TSemicolon =REDUCE=> [ PXorExpNn = PName TXor PAndExp * ]\n" + "  TQuestion =REDUCE=> [ PXorExpNn = PName TXor PAndExp * ]\n"; }
}
