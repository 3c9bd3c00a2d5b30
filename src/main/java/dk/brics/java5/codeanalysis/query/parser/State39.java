/*
 * Parser state holding the first name of a set expression together with the list of comma-name
 * pairs after it. Another ',' shifts to State37 with this state as the pair target, so the next
 * pair comes back through shift_TComma_PName and goes to State42. On '&', ')', '|' or end of
 * input, reduce21 combines the first name and the list into a set expression. The set-expression
 * reducer receives it before the token is reapplied.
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

/**
 * The bound requires the name state to hold a name and accept list reductions, so the cast in
 * shift_TComma_PName cannot fail. State35 is the only type argument used in the shown code.
 */
class State39<NameState extends StatePName & ReduceL_TComma_PName> extends State implements StateL_TComma_PName, Reduce_TComma_PName {
	final Parser.Data1<List<? extends PName>> symbol;
	final NameState nameState;
	final ReducePSetExp reducePSetExp;
	State39(Parser.Data1<List<? extends PName>> symbol, NameState nameState, ReducePSetExp reducePSetExp) {
		super();
		this.symbol = symbol;
		this.nameState = nameState;
		this.reducePSetExp = reducePSetExp;
	}
	public Parser.Data1<List<? extends PName>> getL_TComma_PName() { return symbol; }
	public State caseTAnd(TAnd node) { return node.apply(reducePSetExp.shiftPSetExp(Parser.reduce21(nameState.getPName(), symbol))); }
	public State caseTComma(TComma node) { return new State37(new Parser.Data1<TComma>(node), this); }
	public State caseTRParen(TRParen node) { return node.apply(reducePSetExp.shiftPSetExp(Parser.reduce21(nameState.getPName(), symbol))); }
	public State caseTOr(TOr node) { return node.apply(reducePSetExp.shiftPSetExp(Parser.reduce21(nameState.getPName(), symbol))); }
	/**
	 * For a, b, c at end of input, nameState supplies a and symbol holds the list built from the
	 * later pairs.
	 */
	public State caseEOF(EOF node) { return node.apply(reducePSetExp.shiftPSetExp(Parser.reduce21(nameState.getPName(), symbol))); }
	public State defaultToken(Token node) {
		throw new Parser.ErrorException(node, "Unexpected token " + node.getText() + " expecting: '&', ',', ')', '|' or EOF");
	}
	/**
	 * The new pair goes to State42 together with this list state and the name state, so the list
	 * can keep growing.
	 */
	public State shift_TComma_PName(Parser.Data1<PName> symbol) { return new State42(symbol, this, (ReduceL_TComma_PName)nameState); }
	Lexer.TokenSet getValidLookahead() { return LOOKAHEAD; }
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(55297L);
	public String toString() {
		return "39 :  PId PSetOperator PName (TComma PName)+ \n  [ (TComma PName)+ = (TComma PName)+ * ("
		+ "TComma PName) ]\n  [ PSetExp = PName (TComma PName)+ * ]\n  TAnd =REDUCE=> [ PSetExp = PName"
		+ " (TComma PName)+ * ]\n  TComma =SHIFT=> 37 :  PId PSetOperator PName TComma \n  TRParen "
		+ "=REDUCE=> [ PSetExp = PName (TComma PName)+ * ]\n  TOr =REDUCE=> [ PSetExp = PName (TComma "
		+ "PName)+ * ]\n  EOF =REDUCE=> [ PSetExp = PName (TComma PName)+ * ]\n";
	}
}
