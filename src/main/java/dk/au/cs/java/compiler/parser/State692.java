/*
 * Parser state reached after a PXorExpNn, a '^' token and an '&' expression have been read. A '&'
 * shifts to State730 because '&' binds tighter than '^', so the right operand keeps growing. Every
 * other accepted token reduces: Parser.reduce536 builds a PXorExpNn from left operand, '^' and
 * right operand, reducer receives it, and the token is re-applied to the state it returns.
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

/**
 * Covers the raw State730 construction and the cast of xorState.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
class State692<S extends StateTXor & ReducePAndExp> extends State implements StatePAndExp {
	// Right operand of the '^', returned by getPAndExp and passed last to reduce536.
	final Parser.Data1<PExp> andExp;
	// Holds the '^' token for getTXor; it also serves State730 as the ReducePAndExp for a longer
	// operand.
	final S xorState;
	// Left operand source, read through getPXorExpNn.
	final StatePXorExpNn xorExpState;
	// Receives the PXorExpNn and chooses the state that sees the pending token.
	final ReducePXorExpNn reducer;

	State692(
			Parser.Data1<PExp> andExp,
			S xorState,
			StatePXorExpNn xorExpState,
			ReducePXorExpNn reducer) {
		this.andExp = andExp;
		this.xorState = xorState;
		this.xorExpState = xorExpState;
		this.reducer = reducer;
	}

	public Parser.Data1<PExp> getPAndExp() {
		return andExp;
	}

	public State caseTComma(TComma token) {
		return token.apply(reducer.shiftPXorExpNn(Parser.reduce536(
				xorExpState.getPXorExpNn(),
				xorState.getTXor(),
				andExp)));
	}

	// A second '^' reduces first, so a ^ b ^ c groups as (a ^ b) ^ c.
	public State caseTXor(TXor token) {
		return token.apply(reducer.shiftPXorExpNn(Parser.reduce536(
				xorExpState.getPXorExpNn(),
				xorState.getTXor(),
				andExp)));
	}

	public State caseTAndAnd(TAndAnd token) {
		return token.apply(reducer.shiftPXorExpNn(Parser.reduce536(
				xorExpState.getPXorExpNn(),
				xorState.getTXor(),
				andExp)));
	}

	// For a ^ b & c this shift yields a ^ (b & c).
	public State caseTAnd(TAnd token) {
		return new State730(new Parser.Data1<TAnd>(token), this, (ReducePAndExp)xorState);
	}

	public State caseTRParen(TRParen token) {
		return token.apply(reducer.shiftPXorExpNn(Parser.reduce536(
				xorExpState.getPXorExpNn(),
				xorState.getTXor(),
				andExp)));
	}

	public State caseTRBrace(TRBrace token) {
		return token.apply(reducer.shiftPXorExpNn(Parser.reduce536(
				xorExpState.getPXorExpNn(),
				xorState.getTXor(),
				andExp)));
	}

	public State caseTOr(TOr token) {
		return token.apply(reducer.shiftPXorExpNn(Parser.reduce536(
				xorExpState.getPXorExpNn(),
				xorState.getTXor(),
				andExp)));
	}

	public State caseTOrOr(TOrOr token) {
		return token.apply(reducer.shiftPXorExpNn(Parser.reduce536(
				xorExpState.getPXorExpNn(),
				xorState.getTXor(),
				andExp)));
	}

	public State caseTSemicolon(TSemicolon token) {
		return token.apply(reducer.shiftPXorExpNn(Parser.reduce536(
				xorExpState.getPXorExpNn(),
				xorState.getTXor(),
				andExp)));
	}

	public State caseTQuestion(TQuestion token) {
		return token.apply(reducer.shiftPXorExpNn(Parser.reduce536(
				xorExpState.getPXorExpNn(),
				xorState.getTXor(),
				andExp)));
	}

	// Any other lookahead is a syntax error naming the token text and the ten accepted tokens.
	public State defaultToken(Token t) {
		throw new Parser.ErrorException(t, "Unexpected token " + t.getText() + " expecting: ',', '^', '&&', '&', ')', '}', '|', '||', ';' or '?'");
	}

	@Override
	Lexer.TokenSet getValidLookahead() {
		return LOOKAHEAD;
	}

	// One static set, shared by all instances.
	private final static Lexer.TokenSet LOOKAHEAD =
			new Lexer.TokenSet(2882303761517117455L, 117637379L);

	// Debug text with the stack prefix, the items with their '*' position, and the action per
	// token.
	public String toString() {
		return "692 :  TAt PName TLParen PXorExpNn TXor PAndExp \n" +
				"  [ PXorExpNn = PXorExpNn TXor PAndExp * ]\n" +
				"  [ PAndExp = PAndExp * TAnd PEqualityExp ]\n" +
				"  TComma =REDUCE=> [ PXorExpNn = PXorExpNn TXor PAndExp * ]\n" +
				"  TXor =REDUCE=> [ PXorExpNn = PXorExpNn TXor PAndExp * ]\n" +
				"  TAndAnd =REDUCE=> [ PXorExpNn = PXorExpNn TXor PAndExp * ]\n" +
				"  TAnd =SHIFT=> 730 :  TClazz TIdentifier TLBrace TLBrace TAssert PAndExp TAnd \n" +
				"  TRParen =REDUCE=> [ PXorExpNn = PXorExpNn TXor PAndExp * ]\n" +
				"  TRBrace =REDUCE=> [ PXorExpNn = PXorExpNn TXor PAndExp * ]\n" +
				"  TOr =REDUCE=> [ PXorExpNn = PXorExpNn TXor PAndExp * ]\n" +
				"  TOrOr =REDUCE=> [ PXorExpNn = PXorExpNn TXor PAndExp * ]\n" +
				"  TSemicolon =REDUCE=> [ PXorExpNn = PXorExpNn TXor PAndExp * ]\n" +
				"  TQuestion =REDUCE=> [ PXorExpNn = PXorExpNn TXor PAndExp * ]\n";
	}
}
