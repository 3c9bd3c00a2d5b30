/*
 * Parser state after an and-expression followed by '&', waiting for the right operand of PAndExp =
 * PAndExp TAnd PUnaryExp. Each token that can start a unary expression (string, '(', identifier,
 * '!', 'GROUP', 'MODIFIED') is shifted into a new state that points back here. As those sub-parses
 * reduce, this state acts as their goto target: simple expressions, predicates and ids lead to
 * intermediate states. A completed unary operand moves to State31, which joins it with the left
 * operand. Any other token is an error.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.lexer.Lexer;
import dk.brics.java5.codeanalysis.query.node.PExp;
import dk.brics.java5.codeanalysis.query.node.PId;
import dk.brics.java5.codeanalysis.query.node.PPred;
import dk.brics.java5.codeanalysis.query.node.TAnd;
import dk.brics.java5.codeanalysis.query.node.TGroup;
import dk.brics.java5.codeanalysis.query.node.TIdentifier;
import dk.brics.java5.codeanalysis.query.node.TLParen;
import dk.brics.java5.codeanalysis.query.node.TModified;
import dk.brics.java5.codeanalysis.query.node.TNot;
import dk.brics.java5.codeanalysis.query.node.TString;
import dk.brics.java5.codeanalysis.query.node.Token;

@SuppressWarnings("all") class State20 extends State implements StateTAnd, ReducePSimpleExp, ReducePPred, ReducePUnaryExp, ReducePId {

	final Parser.Data1<TAnd> symbol;
	/**
	 * State holding the left PAndExp, read when the conjunction is built.
	 */
	final StatePAndExp andExp;
	/**
	 * Receives the combined PAndExp after State31 reduces it.
	 */
	final ReducePAndExp andExpReducer;

	State20(Parser.Data1<TAnd> symbol, StatePAndExp andExp, ReducePAndExp andExpReducer) {
		this.symbol = symbol;
		this.andExp = andExp;
		this.andExpReducer = andExpReducer;
	}

	public Parser.Data1<TAnd> getTAnd() {
		return symbol;
	}

	@Override public State caseTString(TString token) {
		return new State4(new Parser.Data1(token), this);
	}

	@Override public State caseTLParen(TLParen token) {
		return new State6(new Parser.Data1(token), this);
	}

	@Override public State caseTIdentifier(TIdentifier token) {
		return new State3(new Parser.Data1(token), this);
	}

	@Override public State caseTNot(TNot token) {
		return new State5(new Parser.Data1(token), this);
	}

	@Override public State caseTGroup(TGroup token) {
		return new State1(new Parser.Data1(token), this);
	}

	@Override public State caseTModified(TModified token) {
		return new State2(new Parser.Data1(token), this);
	}

	@Override public State defaultToken(Token token) {
throw new Parser.ErrorException(token, new StringBuilder().append("Unexpected token ").append(token.getText())
			.append(" expecting: string, '(', identifier, '!', 'GROUP' or 'MODIFIED'").toString()
		);
	}

	public State shiftPSimpleExp(Parser.Data1<PExp> node) {
		return new State8(node, this);
	}

	public State shiftPPred(Parser.Data1<PPred> node) {
		return new State12(node, this);
	}

	/**
	 * Both the left operand's state and its reducer go to State31, so the whole conjunction can be
	 * built and returned to the context before the left operand. This state is kept as the holder
	 * of the TAnd.
	 */
	public State shiftPUnaryExp(Parser.Data1<PExp> node) {
		return new State31(node, this, andExp, andExpReducer);
	}

	public State shiftPId(Parser.Data1<PId> node) {
		return new State13(node, this);
	}

	Lexer.TokenSet getValidLookahead() {
		return LOOKAHEAD;
	}

	private final static Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(9471L);

	public String toString() {
		return "20 :  PAndExp TAnd \n" +
"  [ PAndExp = PAndExp TAnd * PUnaryExp ]\n" +
"  TString =SHIFT=> 4 :  TString \n" +
"  TLParen =SHIFT=> 6 :  TLParen \n" +
"  TIdentifier =SHIFT=> 3 :  TIdentifier \n" +
"  TNot =SHIFT=> 5 :  TNot \n" +
"  TGroup =SHIFT=> 1 :  TGroup \n" +
"  TModified =SHIFT=> 2 :  TModified \n";
	}

}
