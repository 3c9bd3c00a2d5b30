/*
 * Parser state reached after a PAndExpNn, a '&' token and an equality expression have been read.
 * '==' and '!=' shift to State728 and State729, so equality binds tighter than '&' and keeps
 * extending the right operand. Every other accepted token closes the '&'. Parser.reduce531 joins
 * left operand, '&' and right operand into a PAndExpNn, reducer receives it, and the pending token
 * is applied to the state it returns.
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

/**
 * Needed for the raw State728 and State729 constructions and the casts of andState.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
class State691<S extends StateTAnd & ReducePEqualityExp> extends State implements StatePEqualityExp {
	// Right operand of the '&', returned by getPEqualityExp and passed last to reduce531.
	final Parser.Data1<PExp> equalityExp;
	// Holds the '&' token, read through getTAnd; it is also handed to the shift targets as the
	// ReducePEqualityExp that takes a longer equality operand.
	final S andState;
	// Supplies the left operand through getPAndExpNn at reduce time.
	final StatePAndExpNn andExpState;
	// Takes the reduced PAndExpNn and yields the state that will see the same token again.
	final ReducePAndExpNn reducer;

	State691(
			Parser.Data1<PExp> equalityExp,
			S andState,
			StatePAndExpNn andExpState,
			ReducePAndExpNn reducer) {
		this.equalityExp = equalityExp;
		this.andState = andState;
		this.andExpState = andExpState;
		this.reducer = reducer;
	}

	public Parser.Data1<PExp> getPEqualityExp() {
		return equalityExp;
	}

	// Reduce case: the comma ends the '&' expression. The token is applied to the state the
	// reducer returns instead of being consumed here.
	public State caseTComma(TComma token) {
		return token.apply(reducer.shiftPAndExpNn(Parser.reduce531(
				andExpState.getPAndExpNn(),
				andState.getTAnd(),
				equalityExp)));
	}

	public State caseTXor(TXor token) {
		return token.apply(reducer.shiftPAndExpNn(Parser.reduce531(
				andExpState.getPAndExpNn(),
				andState.getTAnd(),
				equalityExp)));
	}

	// For a & b == c, shifting here builds b == c first, so the result is a & (b == c).
	public State caseTEq(TEq token) {
		return new State728(new Parser.Data1<TEq>(token), this, (ReducePEqualityExp)andState);
	}

	public State caseTAndAnd(TAndAnd token) {
		return token.apply(reducer.shiftPAndExpNn(Parser.reduce531(
				andExpState.getPAndExpNn(),
				andState.getTAnd(),
				equalityExp)));
	}

	// Another '&' reduces first, so a & b & c groups as (a & b) & c.
	public State caseTAnd(TAnd token) {
		return token.apply(reducer.shiftPAndExpNn(Parser.reduce531(
				andExpState.getPAndExpNn(),
				andState.getTAnd(),
				equalityExp)));
	}

	public State caseTRParen(TRParen token) {
		return token.apply(reducer.shiftPAndExpNn(Parser.reduce531(
				andExpState.getPAndExpNn(),
				andState.getTAnd(),
				equalityExp)));
	}

	public State caseTRBrace(TRBrace token) {
		return token.apply(reducer.shiftPAndExpNn(Parser.reduce531(
				andExpState.getPAndExpNn(),
				andState.getTAnd(),
				equalityExp)));
	}

	public State caseTOr(TOr token) {
		return token.apply(reducer.shiftPAndExpNn(Parser.reduce531(
				andExpState.getPAndExpNn(),
				andState.getTAnd(),
				equalityExp)));
	}

	public State caseTOrOr(TOrOr token) {
		return token.apply(reducer.shiftPAndExpNn(Parser.reduce531(
				andExpState.getPAndExpNn(),
				andState.getTAnd(),
				equalityExp)));
	}

	// '!=' shifts just like '==', into its own state, State729.
	public State caseTNeq(TNeq token) {
		return new State729(new Parser.Data1<TNeq>(token), this, (ReducePEqualityExp)andState);
	}

	public State caseTSemicolon(TSemicolon token) {
		return token.apply(reducer.shiftPAndExpNn(Parser.reduce531(
				andExpState.getPAndExpNn(),
				andState.getTAnd(),
				equalityExp)));
	}

	public State caseTQuestion(TQuestion token) {
		return token.apply(reducer.shiftPAndExpNn(Parser.reduce531(
				andExpState.getPAndExpNn(),
				andState.getTAnd(),
				equalityExp)));
	}

	// Any other lookahead is rejected with the token text and the twelve tokens handled above.
	public State defaultToken(Token t) {
		throw new Parser.ErrorException(t, "Unexpected token " + t.getText() + " expecting: ',', '^', '==', '&&', '&', ')', '}', '|', '||', '!=', ';' or '?'");
	}

	@Override
	Lexer.TokenSet getValidLookahead() {
		return LOOKAHEAD;
	}

	// One shared set, returned as is by getValidLookahead.
	private final static Lexer.TokenSet LOOKAHEAD =
			new Lexer.TokenSet(2882303761517117455L, 117674243L);

	// Debug text showing the stack prefix, the items with their '*' position, and the chosen
	// action per token.
	public String toString() {
		return "691 :  TAt PName TLParen PAndExpNn TAnd PEqualityExp \n" +
				"  [ PEqualityExp = PEqualityExp * TEq PInstanceofExp ]\n" +
				"  [ PAndExpNn = PAndExpNn TAnd PEqualityExp * ]\n" +
				"  [ PEqualityExp = PEqualityExp * TNeq PInstanceofExp ]\n" +
				"  TComma =REDUCE=> [ PAndExpNn = PAndExpNn TAnd PEqualityExp * ]\n" +
				"  TXor =REDUCE=> [ PAndExpNn = PAndExpNn TAnd PEqualityExp * ]\n" +
				"  TEq =SHIFT=> 728 :  TClazz TIdentifier TLBrace TLBrace TAssert PEqualityExp TEq \n" +
				"  TAndAnd =REDUCE=> [ PAndExpNn = PAndExpNn TAnd PEqualityExp * ]\n" +
				"  TAnd =REDUCE=> [ PAndExpNn = PAndExpNn TAnd PEqualityExp * ]\n" +
				"  TRParen =REDUCE=> [ PAndExpNn = PAndExpNn TAnd PEqualityExp * ]\n" +
				"  TRBrace =REDUCE=> [ PAndExpNn = PAndExpNn TAnd PEqualityExp * ]\n" +
				"  TOr =REDUCE=> [ PAndExpNn = PAndExpNn TAnd PEqualityExp * ]\n" +
				"  TOrOr =REDUCE=> [ PAndExpNn = PAndExpNn TAnd PEqualityExp * ]\n" +
				"  TNeq =SHIFT=> 729 :  TClazz TIdentifier TLBrace TLBrace TAssert PEqualityExp TNeq \n" +
				"  TSemicolon =REDUCE=> [ PAndExpNn = PAndExpNn TAnd PEqualityExp * ]\n" +
				"  TQuestion =REDUCE=> [ PAndExpNn = PAndExpNn TAnd PEqualityExp * ]\n";
	}
}
