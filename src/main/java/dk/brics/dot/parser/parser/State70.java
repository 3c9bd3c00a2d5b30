/*
 * Parser state reached once a brace-enclosed statement list has been closed by '}', with the stack
 * holding '{', the list and '}'. Its only action is a reduce: for each of the fourteen accepted
 * lookahead tokens it combines the stored '{', statement list and '}' through Parser.reduce50 into
 * a PSubgraphDeclDefined value. It passes that value to the state that was current before the '{'
 * and replays the unconsumed lookahead on whatever state that returns. The fields link this state
 * to earlier stack entries, so no separate stack structure is needed, and any other token raises
 * Parser.ErrorException.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.TDir;
import dk.brics.dot.parser.node.TEdge;
import dk.brics.dot.parser.node.TGraph;
import dk.brics.dot.parser.node.THtml;
import dk.brics.dot.parser.node.TIdentifier;
import dk.brics.dot.parser.node.TLBrace;
import dk.brics.dot.parser.node.TLBracket;
import dk.brics.dot.parser.node.TNode;
import dk.brics.dot.parser.node.TNumber;
import dk.brics.dot.parser.node.TRBrace;
import dk.brics.dot.parser.node.TSemicolon;
import dk.brics.dot.parser.node.TString;
import dk.brics.dot.parser.node.TSubgraph;
import dk.brics.dot.parser.node.TUndir;
import dk.brics.dot.parser.node.Token;

/**
 * Acts as the stack entry for the shifted '}' token; implementing StateTRBrace lets later states
 * read that token back through getTRBrace.
 */
class State70 extends State implements StateTRBrace {
	/**
	 * The '}' token this state was created by shifting, kept as the rightmost symbol of the rule.
	 */
	final Parser.Data1<TRBrace> tRBrace;
	/**
	 * Earlier stack entry holding the statement list; it is read only at the moment of the reduce.
	 */
	final StatePStmtList pStmtList;
	/**
	 * Earlier stack entry holding the opening '{', read together with the list when the reduce
	 * happens.
	 */
	final StateTLBrace tLBrace;
	/**
	 * State that was current before the '{' was shifted; once the three symbols are reduced, its
	 * shiftPSubgraphDeclDefined decides which state follows.
	 */
	final ReducePSubgraphDeclDefined reducePSubgraphDeclDefined;

	State70(Parser.Data1<TRBrace> tRBrace, StatePStmtList pStmtList, StateTLBrace tLBrace, ReducePSubgraphDeclDefined reducePSubgraphDeclDefined) {
		this.tRBrace = tRBrace;
		this.pStmtList = pStmtList;
		this.tLBrace = tLBrace;
		this.reducePSubgraphDeclDefined = reducePSubgraphDeclDefined;
	}

	@Override
	public Parser.Data1<TRBrace> getTRBrace() {
		return tRBrace;
	}

	/**
	 * Every case below performs the same reduce, so the lookahead only selects whether the reduce
	 * happens, not what is built.
	 */
	@Override
	public State caseTEdge(TEdge token) {
		// Arguments go in rule order, '{', list and '}', matching PSubgraphDeclDefined = TLBrace
		// PStmtList TRBrace.
		return token.apply(reducePSubgraphDeclDefined.shiftPSubgraphDeclDefined(Parser.reduce50(tLBrace.getTLBrace(), pStmtList.getPStmtList(), tRBrace)));
	}

	@Override
	public State caseTLBrace(TLBrace token) {
		return token.apply(reducePSubgraphDeclDefined.shiftPSubgraphDeclDefined(Parser.reduce50(tLBrace.getTLBrace(), pStmtList.getPStmtList(), tRBrace)));
	}

	@Override
	public State caseTSemicolon(TSemicolon token) {
		return token.apply(reducePSubgraphDeclDefined.shiftPSubgraphDeclDefined(Parser.reduce50(tLBrace.getTLBrace(), pStmtList.getPStmtList(), tRBrace)));
	}

	@Override
	public State caseTUndir(TUndir token) {
		return token.apply(reducePSubgraphDeclDefined.shiftPSubgraphDeclDefined(Parser.reduce50(tLBrace.getTLBrace(), pStmtList.getPStmtList(), tRBrace)));
	}

	@Override
	public State caseTString(TString token) {
		return token.apply(reducePSubgraphDeclDefined.shiftPSubgraphDeclDefined(Parser.reduce50(tLBrace.getTLBrace(), pStmtList.getPStmtList(), tRBrace)));
	}

	@Override
	public State caseTSubgraph(TSubgraph token) {
		return token.apply(reducePSubgraphDeclDefined.shiftPSubgraphDeclDefined(Parser.reduce50(tLBrace.getTLBrace(), pStmtList.getPStmtList(), tRBrace)));
	}

	@Override
	public State caseTGraph(TGraph token) {
		return token.apply(reducePSubgraphDeclDefined.shiftPSubgraphDeclDefined(Parser.reduce50(tLBrace.getTLBrace(), pStmtList.getPStmtList(), tRBrace)));
	}

	@Override
	public State caseTDir(TDir token) {
		return token.apply(reducePSubgraphDeclDefined.shiftPSubgraphDeclDefined(Parser.reduce50(tLBrace.getTLBrace(), pStmtList.getPStmtList(), tRBrace)));
	}

	@Override
	public State caseTLBracket(TLBracket token) {
		return token.apply(reducePSubgraphDeclDefined.shiftPSubgraphDeclDefined(Parser.reduce50(tLBrace.getTLBrace(), pStmtList.getPStmtList(), tRBrace)));
	}

	@Override
	public State caseTIdentifier(TIdentifier token) {
		return token.apply(reducePSubgraphDeclDefined.shiftPSubgraphDeclDefined(Parser.reduce50(tLBrace.getTLBrace(), pStmtList.getPStmtList(), tRBrace)));
	}

	/**
	 * Example: for input '{ a } }', the second '}' arrives here, is not consumed by the reduce,
	 * and is applied to the state returned by shiftPSubgraphDeclDefined, which then treats it as
	 * closing the enclosing list.
	 */
	@Override
	public State caseTRBrace(TRBrace token) {
		return token.apply(reducePSubgraphDeclDefined.shiftPSubgraphDeclDefined(Parser.reduce50(tLBrace.getTLBrace(), pStmtList.getPStmtList(), tRBrace)));
	}

	@Override
	public State caseTHtml(THtml token) {
		return token.apply(reducePSubgraphDeclDefined.shiftPSubgraphDeclDefined(Parser.reduce50(tLBrace.getTLBrace(), pStmtList.getPStmtList(), tRBrace)));
	}

	@Override
	public State caseTNode(TNode token) {
		return token.apply(reducePSubgraphDeclDefined.shiftPSubgraphDeclDefined(Parser.reduce50(tLBrace.getTLBrace(), pStmtList.getPStmtList(), tRBrace)));
	}

	@Override
	public State caseTNumber(TNumber token) {
		return token.apply(reducePSubgraphDeclDefined.shiftPSubgraphDeclDefined(Parser.reduce50(tLBrace.getTLBrace(), pStmtList.getPStmtList(), tRBrace)));
	}

	/**
	 * Fallback for any token type without its own case above; the message names the same fourteen
	 * tokens that trigger the reduce.
	 */
	@Override
	public State defaultToken(Token token) {
		throw new Parser.ErrorException(token, "Unexpected token " + token.getText() +
		" expecting: 'edge', '{', ';', '--', string, 'subgraph', 'graph', '->', '[', identifier, '}', html, 'node' or number");
	}

	@Override
	Lexer.TokenSet getValidLookahead() { return LOOKAHEAD; };
	/**
	 * Token set returned by getValidLookahead; being static and final, one instance is shared by
	 * every State70.
	 */
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(4311240663l);

	/**
	 * Debugging description: the symbol prefix on the stack, the item with '*' marking the parse
	 * position, and the action taken for each lookahead; parsing does not depend on it.
	 */
	@Override
	public String toString() {
		return "70 : " +
		" TGraph PId TLBrace TLBrace PStmtList TRBrace \n" +
		"  [ PSubgraphDeclDefined = TLBrace PStmtList TRBrace * ]\n" +
		"  TEdge =REDUCE=> [ PSubgraphDeclDefined = TLBrace PStmtList TRBrace * ]\n" +
		"  TLBrace =REDUCE=> [ PSubgraphDeclDefined = TLBrace PStmtList TRBrace * ]\n" +
		"  TSemicolon =REDUCE=> [ PSubgraphDeclDefined = TLBrace PStmtList TRBrace * ]\n" +
		"  TUndir =REDUCE=> [ PSubgraphDeclDefined = TLBrace PStmtList TRBrace * ]\n" +
		"  TString =REDUCE=> [ PSubgraphDeclDefined = TLBrace PStmtList TRBrace * ]\n" +
		"  TSubgraph =REDUCE=> [ PSubgraphDeclDefined = TLBrace PStmtList TRBrace * ]\n" +
		"  TGraph =REDUCE=> [ PSubgraphDeclDefined = TLBrace PStmtList TRBrace * ]\n" +
		"  TDir =REDUCE=> [ PSubgraphDeclDefined = TLBrace PStmtList TRBrace * ]\n" +
		"  TLBracket =REDUCE=> [ PSubgraphDeclDefined = TLBrace PStmtList TRBrace * ]\n" +
		"  TIdentifier =REDUCE=> [ PSubgraphDeclDefined = TLBrace PStmtList TRBrace * ]\n" +
		"  TRBrace =REDUCE=> [ PSubgraphDeclDefined = TLBrace PStmtList TRBrace * ]\n" +
		"  THtml =REDUCE=> [ PSubgraphDeclDefined = TLBrace PStmtList TRBrace * ]\n" +
		"  TNode =REDUCE=> [ PSubgraphDeclDefined = TLBrace PStmtList TRBrace * ]\n" +
		"  TNumber =REDUCE=> [ PSubgraphDeclDefined = TLBrace PStmtList TRBrace * ]\n";
	}
}
