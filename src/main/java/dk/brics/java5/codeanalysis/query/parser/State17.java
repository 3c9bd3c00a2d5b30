/*
 * Parser state reached after a TGroup token and an equality operator, waiting for the right-hand
 * name in PPred = TGroup PEqOperator PName. A string, identifier or percent token is shifted into
 * a fresh state that keeps this one as its predecessor. Once those tokens reduce to PName or PId,
 * the matching shift method continues the chain. Any other token ends the parse with an error.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.lexer.Lexer;
import dk.brics.java5.codeanalysis.query.node.PId;
import dk.brics.java5.codeanalysis.query.node.PName;
import dk.brics.java5.codeanalysis.query.node.POp;
import dk.brics.java5.codeanalysis.query.node.TIdentifier;
import dk.brics.java5.codeanalysis.query.node.TPercent;
import dk.brics.java5.codeanalysis.query.node.TString;
import dk.brics.java5.codeanalysis.query.node.Token;

@SuppressWarnings("all") class State17 extends State implements StatePEqOperator, ReducePName, ReducePId {

	/**
	 * Reduced operator node, exposed through getPEqOperator to the states further along the chain.
	 */
	final Parser.Data1<POp> symbol;
	final StateTGroup group;
	final ReducePPred predicate;

	State17(Parser.Data1<POp> symbol, StateTGroup group, ReducePPred predicate) {
		this.symbol = symbol;
		this.group = group;
		this.predicate = predicate;
	}

	public Parser.Data1<POp> getPEqOperator() {
		return symbol;
	}

	@Override public State caseTString(TString token) {
		return new State4(new Parser.Data1(token), this);
	}

	@Override public State caseTIdentifier(TIdentifier token) {
		return new State3(new Parser.Data1(token), this);
	}

	@Override public State caseTPercent(TPercent token) {
		return new State27(new Parser.Data1(token), this);
	}

	@Override public State defaultToken(Token token) {
throw new Parser.ErrorException(token, new StringBuilder().append("Unexpected token ").append(token.getText())
			.append(" expecting: string, identifier or '%'").toString()
		);
	}

	/**
	 * Passes group and predicate on, so State29 can reduce the full predicate and deliver it to
	 * the state that began it.
	 */
	public State shiftPName(Parser.Data1<PName> node) {
		return new State29(node, this, group, predicate);
	}

	public State shiftPId(Parser.Data1<PId> node) {
		return new State28(node, this);
	}

	Lexer.TokenSet getValidLookahead() {
		return LOOKAHEAD;
	}

	private final static Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(65791L);

	public String toString() {
		return "17 :  TGroup PEqOperator \n" +
"  [ PPred = TGroup PEqOperator * PName ]\n" +
"  TString =SHIFT=> 4 :  TString \n" +
"  TIdentifier =SHIFT=> 3 :  TIdentifier \n" +
"  TPercent =SHIFT=> 27 :  TGroup PEqOperator TPercent \n";
	}

}
