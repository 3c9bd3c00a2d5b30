/*
 * Parser state after a ',' in a list of names, where the next name must begin with a string, an
 * identifier or '%'. Each of these shifts to its own state, with this state as the reducer. The
 * results come back through shiftPId and shiftPName.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.lexer.Lexer;
import dk.brics.java5.codeanalysis.query.node.PId;
import dk.brics.java5.codeanalysis.query.node.PName;
import dk.brics.java5.codeanalysis.query.node.TComma;
import dk.brics.java5.codeanalysis.query.node.TIdentifier;
import dk.brics.java5.codeanalysis.query.node.TPercent;
import dk.brics.java5.codeanalysis.query.node.TString;
import dk.brics.java5.codeanalysis.query.node.Token;

class State37 extends State implements StateTComma, ReducePName, ReducePId {
	final Parser.Data1<TComma> symbol;
	/**
	 * The state before the comma: State35 after the first comma, or State39 for later ones. It is
	 * handed on to State41 together with the new name.
	 */
	final Reduce_TComma_PName reduceTCommaPName;
	State37(Parser.Data1<TComma> symbol, Reduce_TComma_PName reduceTCommaPName) {
		super();
		this.symbol = symbol;
		this.reduceTCommaPName = reduceTCommaPName;
	}
	public Parser.Data1<TComma> getTComma() { return symbol; }
	public State caseTString(TString node) { return new State4(new Parser.Data1<TString>(node), this); }
	public State caseTIdentifier(TIdentifier node) { return new State3(new Parser.Data1<TIdentifier>(node), this); }
	public State caseTPercent(TPercent node) { return new State27(new Parser.Data1<TPercent>(node), this); }
	public State defaultToken(Token node) {
		throw new Parser.ErrorException(node, "Unexpected token " + node.getText() + " expecting: string, identifier or '%'");
	}
	/**
	 * A complete name after the comma moves to State41, which keeps both this state and the state
	 * before the comma.
	 */
	public State shiftPName(Parser.Data1<PName> symbol) { return new State41(symbol, this, reduceTCommaPName); }
	/**
	 * A PId built here goes to State28, which keeps this state as its predecessor.
	 */
	public State shiftPId(Parser.Data1<PId> symbol) { return new State28(symbol, this); }
	Lexer.TokenSet getValidLookahead() { return LOOKAHEAD; }
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(65791L);
	public String toString() {
		return "37 :  PId PSetOperator PName TComma \n  [ (TComma PName) = TComma * PName ]"
		+ "\n  TString =SHIFT=> 4 :  TString \n  TIdentifier =SHIFT=> 3 :  TIdentifier "
		+ "\n  TPercent =SHIFT=> 27 :  TGroup PEqOperator TPercent \n";
	}
}
