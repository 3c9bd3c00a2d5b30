/*
 * Parser state holding the first name of a set expression after an identifier and a set operator.
 * A ',' starts a comma-separated list by shifting to State37, with this state as the target for
 * the finished comma-name pair. Other follow tokens reduce the lone name with reduce22 and reapply
 * the token. The two shift callbacks carry the list forward to State38 and then State39.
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

import java.util.List;

class State35 extends State implements StatePName, Reduce_TComma_PName, ReduceL_TComma_PName {
	final Parser.Data1<PName> symbol;
	final ReducePSetExp reducePSetExp;
	State35(Parser.Data1<PName> symbol, ReducePSetExp reducePSetExp) {
		super();
		this.symbol = symbol;
		this.reducePSetExp = reducePSetExp;
	}
	public Parser.Data1<PName> getPName() { return symbol; }
	public State caseTAnd(TAnd node) { return node.apply(reducePSetExp.shiftPSetExp(Parser.reduce22(symbol))); }
	public State caseTComma(TComma node) { return new State37(new Parser.Data1<TComma>(node), this); }
	public State caseTRParen(TRParen node) { return node.apply(reducePSetExp.shiftPSetExp(Parser.reduce22(symbol))); }
	public State caseTOr(TOr node) { return node.apply(reducePSetExp.shiftPSetExp(Parser.reduce22(symbol))); }
	public State caseEOF(EOF node) { return node.apply(reducePSetExp.shiftPSetExp(Parser.reduce22(symbol))); }
	public State defaultToken(Token node) {
		throw new Parser.ErrorException(node, "Unexpected token " + node.getText() + " expecting: '&', ',', ')', '|' or EOF");
	}
	/**
	 * For a, b this receives the name b after the comma and moves to State38, which turns that
	 * single pair into a list.
	 */
	public State shift_TComma_PName(Parser.Data1<PName> symbol) { return new State38(symbol, this); }
	/**
	 * Passing this as the name state lets State39 read the first name when it builds the whole set
	 * expression.
	 */
	public State shiftL_TComma_PName(Parser.Data1<List<? extends PName>> symbol) { return new State39<State35>(symbol, this, reducePSetExp); }
	Lexer.TokenSet getValidLookahead() { return LOOKAHEAD; }
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(55297L);
	public String toString() {
		return "35 :  PId PSetOperator PName \n  [ PSetExp = PName * ]\n  [ PSetExp = PName * (TComma PName)+ ]"
		+ "\n  TAnd =REDUCE=> [ PSetExp = PName * ]\n  TComma =SHIFT=> 37 :  PId PSetOperator PName TComma "
		+ "\n  TRParen =REDUCE=> [ PSetExp = PName * ]\n  TOr =REDUCE=> [ PSetExp = PName * ]"
		+ "\n  EOF =REDUCE=> [ PSetExp = PName * ]\n";
	}
}
