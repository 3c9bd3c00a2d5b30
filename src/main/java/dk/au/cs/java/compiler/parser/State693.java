/*
 * Parser state reached after a POrExpNn, a '|' token and a '^' expression have been read. A '^'
 * shifts to State731, since '^' binds tighter than '|'. Every other accepted token reduces:
 * Parser.reduce541 joins left operand, '|' and right operand into a POrExpNn, reducer takes it,
 * and the same token is applied to the returned state.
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

/**
 * Needed for the raw State731 construction and the cast of orState.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
class State693<S extends StateTOr & ReducePXorExp> extends State implements StatePXorExp {
	// Right operand of the '|', exposed by getPXorExp and passed last to reduce541.
	final Parser.Data1<PExp> xorExp;
	// Holds the '|' token for getTOr and is reused as the ReducePXorExp for State731.
	final S orState;
	// Supplies the left operand through getPOrExpNn at reduce time.
	final StatePOrExpNn orExpState;
	// Takes the reduced POrExpNn and returns the state that handles the pending token.
	final ReducePOrExpNn reducer;

	State693(
			Parser.Data1<PExp> xorExp,
			S orState,
			StatePOrExpNn orExpState,
			ReducePOrExpNn reducer) {
		this.xorExp = xorExp;
		this.orState = orState;
		this.orExpState = orExpState;
		this.reducer = reducer;
	}

	public Parser.Data1<PExp> getPXorExp() {
		return xorExp;
	}

	public State caseTComma(TComma token) {
		return token.apply(reducer.shiftPOrExpNn(Parser.reduce541(
				orExpState.getPOrExpNn(),
				orState.getTOr(),
				xorExp)));
	}

	public State caseTXor(TXor token) {
		// For a | b ^ c this shift gives a | (b ^ c).
		return new State731(new Parser.Data1<TXor>(token), this, (ReducePXorExp)orState);
	}

	public State caseTAndAnd(TAndAnd token) {
		return token.apply(reducer.shiftPOrExpNn(Parser.reduce541(
				orExpState.getPOrExpNn(),
				orState.getTOr(),
				xorExp)));
	}

	public State caseTRParen(TRParen token) {
		return token.apply(reducer.shiftPOrExpNn(Parser.reduce541(
				orExpState.getPOrExpNn(),
				orState.getTOr(),
				xorExp)));
	}

	public State caseTRBrace(TRBrace token) {
		return token.apply(reducer.shiftPOrExpNn(Parser.reduce541(
				orExpState.getPOrExpNn(),
				orState.getTOr(),
				xorExp)));
	}

	// Another '|' reduces first, so a | b | c groups as (a | b) | c.
	public State caseTOr(TOr token) {
		return token.apply(reducer.shiftPOrExpNn(Parser.reduce541(
				orExpState.getPOrExpNn(),
				orState.getTOr(),
				xorExp)));
	}

	public State caseTOrOr(TOrOr token) {
		return token.apply(reducer.shiftPOrExpNn(Parser.reduce541(
				orExpState.getPOrExpNn(),
				orState.getTOr(),
				xorExp)));
	}

	public State caseTSemicolon(TSemicolon token) {
		return token.apply(reducer.shiftPOrExpNn(Parser.reduce541(
				orExpState.getPOrExpNn(),
				orState.getTOr(),
				xorExp)));
	}

	public State caseTQuestion(TQuestion token) {
		return token.apply(reducer.shiftPOrExpNn(Parser.reduce541(
				orExpState.getPOrExpNn(),
				orState.getTOr(),
				xorExp)));
	}

	// Any other lookahead is a syntax error listing the nine accepted tokens.
	public State defaultToken(Token t) {
		throw new Parser.ErrorException(t, "Unexpected token " + t.getText() + " expecting: ',', '^', '&&', ')', '}', '|', '||', ';' or '?'");
	}

	@Override
	Lexer.TokenSet getValidLookahead() {
		return LOOKAHEAD;
	}

	// Built once, shared across instances.
	private final static Lexer.TokenSet LOOKAHEAD =
			new Lexer.TokenSet(2882303761517117455L, 100860163L);

	public String toString() {
		return "693 :  TAt PName TLParen POrExpNn TOr PXorExp \n" +
				"  [ POrExpNn = POrExpNn TOr PXorExp * ]\n" +
				"  [ PXorExp = PXorExp * TXor PAndExp ]\n" +
				"  TComma =REDUCE=> [ POrExpNn = POrExpNn TOr PXorExp * ]\n" +
				"  TXor =SHIFT=> 731 :  TClazz TIdentifier TLBrace TLBrace TAssert PXorExp TXor \n" +
				"  TAndAnd =REDUCE=> [ POrExpNn = POrExpNn TOr PXorExp * ]\n" +
				"  TRParen =REDUCE=> [ POrExpNn = POrExpNn TOr PXorExp * ]\n" +
				"  TRBrace =REDUCE=> [ POrExpNn = POrExpNn TOr PXorExp * ]\n" +
				"  TOr =REDUCE=> [ POrExpNn = POrExpNn TOr PXorExp * ]\n" +
				"  TOrOr =REDUCE=> [ POrExpNn = POrExpNn TOr PXorExp * ]\n" +
				"  TSemicolon =REDUCE=> [ POrExpNn = POrExpNn TOr PXorExp * ]\n" +
				"  TQuestion =REDUCE=> [ POrExpNn = POrExpNn TOr PXorExp * ]\n";
	}
}
