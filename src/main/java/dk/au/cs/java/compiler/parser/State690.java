/*
 * Parser state reached after a left equality operand, a '!=' token and an instanceof-expression
 * have been read; it decides whether the right operand goes on or is complete. On 'instanceof' it
 * shifts to State727 so the right operand can grow into a type test. On every other accepted token
 * it reduces: Parser.reduce526 combines left operand, '!=' and right operand into a
 * PEqualityExpNn, reducer takes it, and the same token is applied to the state the reducer
 * returns. The held states are read only through their getters at reduce time.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TAnd;
import dk.au.cs.java.compiler.node.TAndAnd;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TEq;
import dk.au.cs.java.compiler.node.TInstanceof;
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
 * The raw State727 construction and the cast in caseTInstanceof are what raise the rawtypes and
 * unchecked warnings.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
class State690<S extends StateTNeq & ReducePInstanceofExp> extends State implements StatePInstanceofExp {
	// Right operand of the '!=', exposed through getPInstanceofExp and used as the last argument
	// of reduce526.
	final Parser.Data1<PExp> instanceofExp;
	// State holding the '!=' token, read through getTNeq; it is also passed to State727 as the
	// ReducePInstanceofExp that receives a longer right operand.
	final S neqState;
	// Supplies the left operand through getPEqualityExpNn when reducing.
	final StatePEqualityExpNn equalityState;
	// Receives the finished PEqualityExpNn and returns the state that must handle the pending
	// token.
	final ReducePEqualityExpNn reducer;

	State690(
			Parser.Data1<PExp> instanceofExp,
			S neqState,
			StatePEqualityExpNn equalityState,
			ReducePEqualityExpNn reducer) {
		this.instanceofExp = instanceofExp;
		this.neqState = neqState;
		this.equalityState = equalityState;
		this.reducer = reducer;
	}

	public Parser.Data1<PExp> getPInstanceofExp() {
		return instanceofExp;
	}

	// Reduce case: the token is not consumed here. It is re-applied to the state the reducer
	// returns, which treats it as its own lookahead. The other reduce cases below work the same
	// way.
	public State caseTComma(TComma token) {
		return token.apply(reducer.shiftPEqualityExpNn(Parser.reduce526(
				equalityState.getPEqualityExpNn(),
				neqState.getTNeq(),
				instanceofExp)));
	}

	public State caseTXor(TXor token) {
		return token.apply(reducer.shiftPEqualityExpNn(Parser.reduce526(
				equalityState.getPEqualityExpNn(),
				neqState.getTNeq(),
				instanceofExp)));
	}

	// Shift case: 'instanceof' binds tighter than '!=', so for a != b instanceof T the test is
	// built on b before any '!=' node exists. State727 gets the wrapped token, this state as the
	// holder of the operand, and neqState as where its result goes.
	public State caseTInstanceof(TInstanceof token) {
		return new State727(new Parser.Data1<TInstanceof>(token), this, (ReducePInstanceofExp)neqState);
	}

	public State caseTEq(TEq token) {
		return token.apply(reducer.shiftPEqualityExpNn(Parser.reduce526(
				equalityState.getPEqualityExpNn(),
				neqState.getTNeq(),
				instanceofExp)));
	}

	public State caseTAndAnd(TAndAnd token) {
		return token.apply(reducer.shiftPEqualityExpNn(Parser.reduce526(
				equalityState.getPEqualityExpNn(),
				neqState.getTNeq(),
				instanceofExp)));
	}

	public State caseTAnd(TAnd token) {
		return token.apply(reducer.shiftPEqualityExpNn(Parser.reduce526(
				equalityState.getPEqualityExpNn(),
				neqState.getTNeq(),
				instanceofExp)));
	}

	public State caseTRParen(TRParen token) {
		return token.apply(reducer.shiftPEqualityExpNn(Parser.reduce526(
				equalityState.getPEqualityExpNn(),
				neqState.getTNeq(),
				instanceofExp)));
	}

	public State caseTRBrace(TRBrace token) {
		return token.apply(reducer.shiftPEqualityExpNn(Parser.reduce526(
				equalityState.getPEqualityExpNn(),
				neqState.getTNeq(),
				instanceofExp)));
	}

	public State caseTOr(TOr token) {
		return token.apply(reducer.shiftPEqualityExpNn(Parser.reduce526(
				equalityState.getPEqualityExpNn(),
				neqState.getTNeq(),
				instanceofExp)));
	}

	public State caseTOrOr(TOrOr token) {
		return token.apply(reducer.shiftPEqualityExpNn(Parser.reduce526(
				equalityState.getPEqualityExpNn(),
				neqState.getTNeq(),
				instanceofExp)));
	}

	// A second '!=' reduces first, making the operator left-associative: a != b != c becomes (a !=
	// b) != c, because a != b is one node before c is read.
	public State caseTNeq(TNeq token) {
		return token.apply(reducer.shiftPEqualityExpNn(Parser.reduce526(
				equalityState.getPEqualityExpNn(),
				neqState.getTNeq(),
				instanceofExp)));
	}

	public State caseTSemicolon(TSemicolon token) {
		return token.apply(reducer.shiftPEqualityExpNn(Parser.reduce526(
				equalityState.getPEqualityExpNn(),
				neqState.getTNeq(),
				instanceofExp)));
	}

	public State caseTQuestion(TQuestion token) {
		return token.apply(reducer.shiftPEqualityExpNn(Parser.reduce526(
				equalityState.getPEqualityExpNn(),
				neqState.getTNeq(),
				instanceofExp)));
	}

	// Any other lookahead is a syntax error. The message gives the token text and the thirteen
	// tokens that have case methods here.
	public State defaultToken(Token t) {
		throw new Parser.ErrorException(t, "Unexpected token " + t.getText() + " expecting: ',', '^', 'instanceof', '==', '&&', '&', ')', '}', '|', '||', '!=', ';' or '?'");
	}

	@Override
	Lexer.TokenSet getValidLookahead() {
		return LOOKAHEAD;
	}

	// Built once and shared by every instance, so getValidLookahead allocates nothing.
	private final static Lexer.TokenSet LOOKAHEAD =
			new Lexer.TokenSet(2882303762053988367L, 117674243L);

	// Debug text: the stack prefix, the items with '*' marking the parse position, and the shift
	// or reduce action for each accepted token.
	public String toString() {
		return "690 :  TAt PName TLParen PEqualityExpNn TNeq PInstanceofExp \n" +
				"  [ PInstanceofExp = PInstanceofExp * TInstanceof PReferenceType ]\n" +
				"  [ PEqualityExpNn = PEqualityExpNn TNeq PInstanceofExp * ]\n" +
				"  TComma =REDUCE=> [ PEqualityExpNn = PEqualityExpNn TNeq PInstanceofExp * ]\n" +
				"  TXor =REDUCE=> [ PEqualityExpNn = PEqualityExpNn TNeq PInstanceofExp * ]\n" +
				"  TInstanceof =SHIFT=> 727 :  TClazz TIdentifier TLBrace TLBrace TAssert PInstanceofExp TInstanceof \n" +
				"  TEq =REDUCE=> [ PEqualityExpNn = PEqualityExpNn TNeq PInstanceofExp * ]\n" +
				"  TAndAnd =REDUCE=> [ PEqualityExpNn = PEqualityExpNn TNeq PInstanceofExp * ]\n" +
				"  TAnd =REDUCE=> [ PEqualityExpNn = PEqualityExpNn TNeq PInstanceofExp * ]\n" +
				"  TRParen =REDUCE=> [ PEqualityExpNn = PEqualityExpNn TNeq PInstanceofExp * ]\n" +
				"  TRBrace =REDUCE=> [ PEqualityExpNn = PEqualityExpNn TNeq PInstanceofExp * ]\n" +
				"  TOr =REDUCE=> [ PEqualityExpNn = PEqualityExpNn TNeq PInstanceofExp * ]\n" +
				"  TOrOr =REDUCE=> [ PEqualityExpNn = PEqualityExpNn TNeq PInstanceofExp * ]\n" +
				"  TNeq =REDUCE=> [ PEqualityExpNn = PEqualityExpNn TNeq PInstanceofExp * ]\n" +
				"  TSemicolon =REDUCE=> [ PEqualityExpNn = PEqualityExpNn TNeq PInstanceofExp * ]\n" +
				"  TQuestion =REDUCE=> [ PEqualityExpNn = PEqualityExpNn TNeq PInstanceofExp * ]\n";
	}
}
