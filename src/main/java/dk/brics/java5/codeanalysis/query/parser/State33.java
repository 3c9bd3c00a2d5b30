/*
 * Parser state holding the empty-set token read after an identifier and a set operator. Each token
 * that may follow is '&', ')', '|' or end of input. On any of them, reduce20 turns the empty-set
 * token alone into a set expression and passes it on through shiftPSetExp. The lookahead is then
 * reapplied to the state that call returns.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.lexer.Lexer;
import dk.brics.java5.codeanalysis.query.node.EOF;
import dk.brics.java5.codeanalysis.query.node.TAnd;
import dk.brics.java5.codeanalysis.query.node.TEmpty;
import dk.brics.java5.codeanalysis.query.node.TOr;
import dk.brics.java5.codeanalysis.query.node.TRParen;
import dk.brics.java5.codeanalysis.query.node.Token;

class State33 extends State implements StateTEmpty {
	final Parser.Data1<TEmpty> symbol;
	/**
	 * State further down the stack that takes the finished set expression and picks the state
	 * where parsing goes on.
	 */
	final ReducePSetExp reducePSetExp;
	State33(Parser.Data1<TEmpty> symbol, ReducePSetExp reducePSetExp) {
		super();
		this.symbol = symbol;
		this.reducePSetExp = reducePSetExp;
	}
	public Parser.Data1<TEmpty> getTEmpty() { return symbol; }
	public State caseTAnd(TAnd node) { return node.apply(reducePSetExp.shiftPSetExp(Parser.reduce20(symbol))); }
	public State caseTRParen(TRParen node) { return node.apply(reducePSetExp.shiftPSetExp(Parser.reduce20(symbol))); }
	public State caseTOr(TOr node) { return node.apply(reducePSetExp.shiftPSetExp(Parser.reduce20(symbol))); }
	public State caseEOF(EOF node) { return node.apply(reducePSetExp.shiftPSetExp(Parser.reduce20(symbol))); }
	/**
	 * A token outside the four follow tokens is rejected here, before any reduction takes place.
	 */
	public State defaultToken(Token node) {
		throw new Parser.ErrorException(node, "Unexpected token " + node.getText() + " expecting: '&', ')', '|' or EOF");
	}
	Lexer.TokenSet getValidLookahead() { return LOOKAHEAD; }
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(22529L);
	public String toString() {
		return "33 :  PId PSetOperator TEmpty \n  [ PSetExp = TEmpty * ]"
		+ "\n  TAnd =REDUCE=> [ PSetExp = TEmpty * ]\n  TRParen =REDUCE=> [ PSetExp = TEmpty * ]"
		+ "\n  TOr =REDUCE=> [ PSetExp = TEmpty * ]\n  EOF =REDUCE=> [ PSetExp = TEmpty * ]\n";
	}
}
