/*
 * Parser state holding a single comma-and-name pair of a name list. On every token that may
 * follow, including another ',', it wraps the name into a list with reduce28. It hands that list
 * to shiftL_TComma_PName of the state that held the first name, then reapplies the token to the
 * state returned.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.lexer.Lexer;
import dk.brics.java5.codeanalysis.query.node.EOF;
import dk.brics.java5.codeanalysis.query.node.PName;
import dk.brics.java5.codeanalysis.query.node.TAnd;
import dk.brics.java5.codeanalysis.query.node.TComma;
import dk.brics.java5.codeanalysis.query.node.TOr;
import dk.brics.java5.codeanalysis.query.node.TRParen;
import dk.brics.java5.codeanalysis.query.node.Token;

class State38 extends State implements State_TComma_PName {
	final Parser.Data1<PName> symbol;
	/**
	 * In the shown code this is State35, whose shiftL_TComma_PName creates State39.
	 */
	final ReduceL_TComma_PName reduceLTCommaPName;
	State38(Parser.Data1<PName> symbol, ReduceL_TComma_PName reduceLTCommaPName) {
		super();
		this.symbol = symbol;
		this.reduceLTCommaPName = reduceLTCommaPName;
	}
	public Parser.Data1<PName> get_TComma_PName() { return symbol; }
	public State caseTAnd(TAnd node) { return node.apply(reduceLTCommaPName.shiftL_TComma_PName(Parser.reduce28(symbol))); }
	/**
	 * Reducing on ',' instead of shifting leaves the comma to the list state. For a, b, c, the
	 * pair for b becomes a one-element list, and State39 then shifts the second comma.
	 */
	public State caseTComma(TComma node) { return node.apply(reduceLTCommaPName.shiftL_TComma_PName(Parser.reduce28(symbol))); }
	public State caseTRParen(TRParen node) { return node.apply(reduceLTCommaPName.shiftL_TComma_PName(Parser.reduce28(symbol))); }
	public State caseTOr(TOr node) { return node.apply(reduceLTCommaPName.shiftL_TComma_PName(Parser.reduce28(symbol))); }
	public State caseEOF(EOF node) { return node.apply(reduceLTCommaPName.shiftL_TComma_PName(Parser.reduce28(symbol))); }
	public State defaultToken(Token node) {
		throw new Parser.ErrorException(node, "Unexpected token " + node.getText() + " expecting: '&', ',', ')', '|' or EOF");
	}
	Lexer.TokenSet getValidLookahead() { return LOOKAHEAD; }
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(55297L);
	public String toString() {
		return "38 :  PId PSetOperator PName (TComma PName) \n  [ (TComma PName)+ = (TComma PName) * ]"
		+ "\n  TAnd =REDUCE=> [ (TComma PName)+ = (TComma PName) * ]\n  TComma =REDUCE=> [ (TComma PName)+ = (TComma PName) * ]"
		+ "\n  TRParen =REDUCE=> [ (TComma PName)+ = (TComma PName) * ]\n  TOr =REDUCE=> [ (TComma PName)+ = "
		+ "(TComma PName) * ]\n  EOF =REDUCE=> [ (TComma PName)+ = (TComma PName) * ]\n";
	}
}
