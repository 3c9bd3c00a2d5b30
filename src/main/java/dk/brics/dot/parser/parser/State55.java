/*
 * Parser state reached when a node statement has been closed by a semicolon in a graph body. For
 * every one of ten lookahead kinds it calls Parser.reduce10 with the PNodeStmt from nodeStmtState
 * and the stored semicolon, producing a PStmt. It shifts that PStmt into stmtState, then applies
 * the unconsumed lookahead to whatever state that shift returns. Tokens outside the ten raise
 * Parser.ErrorException.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.TEdge;
import dk.brics.dot.parser.node.TGraph;
import dk.brics.dot.parser.node.THtml;
import dk.brics.dot.parser.node.TIdentifier;
import dk.brics.dot.parser.node.TLBrace;
import dk.brics.dot.parser.node.TNode;
import dk.brics.dot.parser.node.TNumber;
import dk.brics.dot.parser.node.TRBrace;
import dk.brics.dot.parser.node.TSemicolon;
import dk.brics.dot.parser.node.TString;
import dk.brics.dot.parser.node.TSubgraph;
import dk.brics.dot.parser.node.Token;

class State55
	extends State
	implements StateTSemicolon
{
	/**
	 * Earlier state carrying the PNodeStmt; read only during the reduction.
	 */
	final StatePNodeStmt nodeStmtState;
	/**
	 * Receives the reduced PStmt and yields the state that continues the statement list.
	 */
	final ReducePStmt stmtState;
	/**
	 * The shifted ';', second operand of the reduction.
	 */
	final Parser.Data1<TSemicolon> symbol;
	
	State55(final Parser.Data1<TSemicolon> symbol, final StatePNodeStmt nodeStmtState, final ReducePStmt stmtState)
	{
		this.symbol = symbol;
		this.nodeStmtState = nodeStmtState;
		this.stmtState = stmtState;
	}
	
	@Override
	public Parser.Data1<TSemicolon> getTSemicolon()
	{
		return this.symbol;
	}

	@Override
	public State caseTEdge(TEdge token)
	{
		// Same reduction in every case below; only the type of the re-applied token differs.
		// Example: a '}' after the ';' first turns the node statement and ';' into a PStmt, then
		// reaches the state returned by stmtState, where the brace can close the body.
		return token.apply(this.stmtState.shiftPStmt(Parser.reduce10(this.nodeStmtState.getPNodeStmt(), this.symbol)));
	}

	@Override
	public State caseTLBrace(TLBrace token)
	{
		return token.apply(this.stmtState.shiftPStmt(Parser.reduce10(this.nodeStmtState.getPNodeStmt(), this.symbol)));
	}

	@Override
	public State caseTString(TString token)
	{
		return token.apply(this.stmtState.shiftPStmt(Parser.reduce10(this.nodeStmtState.getPNodeStmt(), this.symbol)));
	}

	@Override
	public State caseTSubgraph(TSubgraph token)
	{
		return token.apply(this.stmtState.shiftPStmt(Parser.reduce10(this.nodeStmtState.getPNodeStmt(), this.symbol)));
	}

	@Override
	public State caseTGraph(TGraph token)
	{
		return token.apply(this.stmtState.shiftPStmt(Parser.reduce10(this.nodeStmtState.getPNodeStmt(), this.symbol)));
	}

	@Override
	public State caseTIdentifier(TIdentifier token)
	{
		return token.apply(this.stmtState.shiftPStmt(Parser.reduce10(this.nodeStmtState.getPNodeStmt(), this.symbol)));
	}

	@Override
	public State caseTRBrace(TRBrace token)
	{
		return token.apply(this.stmtState.shiftPStmt(Parser.reduce10(this.nodeStmtState.getPNodeStmt(), this.symbol)));
	}

	@Override
	public State caseTHtml(THtml token)
	{
		return token.apply(this.stmtState.shiftPStmt(Parser.reduce10(this.nodeStmtState.getPNodeStmt(), this.symbol)));
	}

	@Override
	public State caseTNode(TNode token)
	{
		return token.apply(this.stmtState.shiftPStmt(Parser.reduce10(this.nodeStmtState.getPNodeStmt(), this.symbol)));
	}

	@Override
	public State caseTNumber(TNumber token)
	{
		return token.apply(this.stmtState.shiftPStmt(Parser.reduce10(this.nodeStmtState.getPNodeStmt(), this.symbol)));
	}

	@Override
	public State defaultToken(Token token)
	{
		// Kept in line with the ten case methods; a token not listed there is rejected with this
		// message.
		throw new Parser.ErrorException(token, "Unexpected token "+token.getText()+" expecting: 'edge', '{', string, 'subgraph', 'graph', identifier, '}', html, 'node' or number");
	}
	
	@Override
	Lexer.TokenSet getValidLookahead()
	{
		// Shared constant set, not rebuilt per instance.
		return LOOKAHEAD;
	}
	
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(4309649367L);

	@Override
	public String toString()
	{
		// Debug text: the parsed prefix, the completed PStmt item and its reduce actions.
		return "55 :  TGraph PId TLBrace PNodeStmt TSemicolon \n  [ PStmt = PNodeStmt TSemicolon * ]\n  TEdge =REDUCE=> [ PStmt = PNodeStmt TSemicolon * ]\n  TLBrace =REDUCE=> [ PStmt = PNodeStmt TSemicolon * ]\n  TString =REDUCE=> [ PStmt = PNodeStmt TSemicolon * ]\n  TSubgraph =REDUCE=> [ PStmt = PNodeStmt TSemicolon * ]\n  TGraph =REDUCE=> [ PStmt = PNodeStmt TSemicolon * ]\n  TIdentifier =REDUCE=> [ PStmt = PNodeStmt TSemicolon * ]\n  TRBrace =REDUCE=> [ PStmt = PNodeStmt TSemicolon * ]\n  THtml =REDUCE=> [ PStmt = PNodeStmt TSemicolon * ]\n  TNode =REDUCE=> [ PStmt = PNodeStmt TSemicolon * ]\n  TNumber =REDUCE=> [ PStmt = PNodeStmt TSemicolon * ]\n";
	}
}
