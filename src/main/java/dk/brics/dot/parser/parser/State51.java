/*
 * Parser state reached once an edge statement has been followed by a semicolon inside a graph
 * body; the toString item puts its marker after TSemicolon. On each of ten lookahead tokens it
 * reduces two things into a PStmt via Parser.reduce11: the edge statement, read from
 * edgeStmtState, and the semicolon. It hands that PStmt to stmtState through shiftPStmt, then
 * passes the same lookahead token on to the state that comes back. No token is consumed here, and
 * any other token ends the parse with Parser.ErrorException.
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

class State51
	extends State
	implements StateTSemicolon
{
	/**
	 * Earlier state in the chain of state objects that holds the PEdgeStmt; it is only read at
	 * reduction time.
	 */
	final StatePEdgeStmt edgeStmtState;
	/**
	 * State that accepts the reduced PStmt and returns the state in which parsing continues.
	 */
	final ReducePStmt stmtState;
	/**
	 * The shifted semicolon; it is the second argument to Parser.reduce11.
	 */
	final Parser.Data1<TSemicolon> symbol;
	
	State51(final Parser.Data1<TSemicolon> symbol, final StatePEdgeStmt edgeStmtState, final ReducePStmt stmtState)
	{
		this.symbol = symbol;
		this.edgeStmtState = edgeStmtState;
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
		// The reduction happens before the lookahead is read. Example: an identifier after the ';'
		// is not handled here; once the PStmt is shifted, the identifier is applied to the
		// returned state, where it can start the next statement.
		return token.apply(this.stmtState.shiftPStmt(Parser.reduce11(this.edgeStmtState.getPEdgeStmt(), this.symbol)));
	}

	@Override
	public State caseTLBrace(TLBrace token)
	{
		return token.apply(this.stmtState.shiftPStmt(Parser.reduce11(this.edgeStmtState.getPEdgeStmt(), this.symbol)));
	}

	@Override
	public State caseTString(TString token)
	{
		return token.apply(this.stmtState.shiftPStmt(Parser.reduce11(this.edgeStmtState.getPEdgeStmt(), this.symbol)));
	}

	@Override
	public State caseTSubgraph(TSubgraph token)
	{
		return token.apply(this.stmtState.shiftPStmt(Parser.reduce11(this.edgeStmtState.getPEdgeStmt(), this.symbol)));
	}

	@Override
	public State caseTGraph(TGraph token)
	{
		return token.apply(this.stmtState.shiftPStmt(Parser.reduce11(this.edgeStmtState.getPEdgeStmt(), this.symbol)));
	}

	@Override
	public State caseTIdentifier(TIdentifier token)
	{
		return token.apply(this.stmtState.shiftPStmt(Parser.reduce11(this.edgeStmtState.getPEdgeStmt(), this.symbol)));
	}

	@Override
	public State caseTRBrace(TRBrace token)
	{
		return token.apply(this.stmtState.shiftPStmt(Parser.reduce11(this.edgeStmtState.getPEdgeStmt(), this.symbol)));
	}

	@Override
	public State caseTHtml(THtml token)
	{
		return token.apply(this.stmtState.shiftPStmt(Parser.reduce11(this.edgeStmtState.getPEdgeStmt(), this.symbol)));
	}

	@Override
	public State caseTNode(TNode token)
	{
		return token.apply(this.stmtState.shiftPStmt(Parser.reduce11(this.edgeStmtState.getPEdgeStmt(), this.symbol)));
	}

	@Override
	public State caseTNumber(TNumber token)
	{
		return token.apply(this.stmtState.shiftPStmt(Parser.reduce11(this.edgeStmtState.getPEdgeStmt(), this.symbol)));
	}

	@Override
	public State defaultToken(Token token)
	{
		// The message lists exactly the ten token kinds that have case methods above, so the two
		// must be kept in step when cases change.
		throw new Parser.ErrorException(token, "Unexpected token "+token.getText()+" expecting: 'edge', '{', string, 'subgraph', 'graph', identifier, '}', html, 'node' or number");
	}
	
	@Override
	Lexer.TokenSet getValidLookahead()
	{
		// One set per class, shared by every instance.
		return LOOKAHEAD;
	}
	
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(4309649367L);

	@Override
	public String toString()
	{
		// Debug text showing the parsed prefix, the single completed item and the reduce action
		// taken for each lookahead kind.
		return "51 :  TGraph PId TLBrace PEdgeStmt TSemicolon \n  [ PStmt = PEdgeStmt TSemicolon * ]\n  TEdge =REDUCE=> [ PStmt = PEdgeStmt TSemicolon * ]\n  TLBrace =REDUCE=> [ PStmt = PEdgeStmt TSemicolon * ]\n  TString =REDUCE=> [ PStmt = PEdgeStmt TSemicolon * ]\n  TSubgraph =REDUCE=> [ PStmt = PEdgeStmt TSemicolon * ]\n  TGraph =REDUCE=> [ PStmt = PEdgeStmt TSemicolon * ]\n  TIdentifier =REDUCE=> [ PStmt = PEdgeStmt TSemicolon * ]\n  TRBrace =REDUCE=> [ PStmt = PEdgeStmt TSemicolon * ]\n  THtml =REDUCE=> [ PStmt = PEdgeStmt TSemicolon * ]\n  TNode =REDUCE=> [ PStmt = PEdgeStmt TSemicolon * ]\n  TNumber =REDUCE=> [ PStmt = PEdgeStmt TSemicolon * ]\n";
	}
}
