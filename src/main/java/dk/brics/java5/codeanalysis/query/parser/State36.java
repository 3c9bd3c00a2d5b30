/*
 * Parser state holding an identifier read after an opening '%' in a name. The only valid next
 * token is the closing '%', which shifts to State40; every other token is rejected.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.lexer.Lexer;
import dk.brics.java5.codeanalysis.query.node.PId;
import dk.brics.java5.codeanalysis.query.node.TPercent;
import dk.brics.java5.codeanalysis.query.node.Token;

class State36 extends State implements StatePId {
	final Parser.Data1<PId> symbol;
	/**
	 * This field and reducePName are passed on unchanged to State40, so that state has the opening
	 * '%' and the target for the finished name.
	 */
	final StateTPercent tPercentState;
	final ReducePName reducePName;
	State36(Parser.Data1<PId> symbol, StateTPercent tPercentState, ReducePName reducePName) {
		super();
		this.symbol = symbol;
		this.tPercentState = tPercentState;
		this.reducePName = reducePName;
	}
	public Parser.Data1<PId> getPId() { return symbol; }
	public State caseTPercent(TPercent node) { return new State40(new Parser.Data1<TPercent>(node), this, tPercentState, reducePName); }
	public State defaultToken(Token node) {
		throw new Parser.ErrorException(node, "Unexpected token " + node.getText() + " expecting: '%'");
	}
	Lexer.TokenSet getValidLookahead() { return LOOKAHEAD; }
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(65537L);
	public String toString() {
		return "36 :  TGroup PEqOperator TPercent PId \n  [ PName = TPercent PId * TPercent ]"
		+ "\n  TPercent =SHIFT=> 40 :  TGroup PEqOperator TPercent PId TPercent \n";
	}
}
