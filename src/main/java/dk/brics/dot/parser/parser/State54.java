/*
 * Parser state after an edge endpoint and an edge operator, waiting for the right-hand endpoint.
 * Each of six tokens is shifted into a new state that keeps this one as its predecessor, so the
 * chain of state objects serves as the parse stack. When that endpoint is later reduced, the
 * nonterminal returns through one of the shiftP methods, which act as goto entries and build the
 * next state with this as parent. shiftPEdgeConnection also forwards connectionState and
 * edgeStmtState, so later states can reach the left endpoint and the target for a finished
 * PEdgeStmt.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.ACompass;
import dk.brics.dot.parser.node.ASubgraphStm;
import dk.brics.dot.parser.node.PEdgeConnection;
import dk.brics.dot.parser.node.PEdgeOp;
import dk.brics.dot.parser.node.PId;
import dk.brics.dot.parser.node.THtml;
import dk.brics.dot.parser.node.TIdentifier;
import dk.brics.dot.parser.node.TLBrace;
import dk.brics.dot.parser.node.TNumber;
import dk.brics.dot.parser.node.TString;
import dk.brics.dot.parser.node.TSubgraph;
import dk.brics.dot.parser.node.Token;

class State54
	extends State
	implements
		StatePEdgeOp,
		ReducePNodeId,
		ReducePSubgraphId,
		ReducePSubgraphDeclDefined,
		ReducePId,
		ReducePSubgraphDecl,
		ReducePEdgeConnection
{
	/**
	 * Holds the left-hand PEdgeConnection; not read here, only forwarded to State71.
	 */
	final StatePEdgeConnection connectionState;
	/**
	 * Target for the PEdgeStmt completed further on; likewise only forwarded.
	 */
	final ReducePEdgeStmt edgeStmtState;
	/**
	 * The edge operator nonterminal exposed through getPEdgeOp.
	 */
	final Parser.Data1<PEdgeOp> symbol;
	
	State54(final Parser.Data1<PEdgeOp> symbol, final StatePEdgeConnection connectionState, final ReducePEdgeStmt edgeStmtState)
	{
		this.symbol = symbol;
		this.connectionState = connectionState;
		this.edgeStmtState = edgeStmtState;
	}
	
	@Override
	public Parser.Data1<PEdgeOp> getPEdgeOp()
	{
		return this.symbol;
	}

	@Override
	public State caseTLBrace(TLBrace token)
	{
		// Unlike the reduce-only states, these cases consume the token by shifting it, with this
		// state as the new state's predecessor.
		return new State23(new Parser.Data1<>(token), this);
	}

	@Override
	public State caseTString(TString token)
	{
		return new State9(new Parser.Data1<>(token), this);
	}

	@Override
	public State caseTSubgraph(TSubgraph token)
	{
		return new State22<>(new Parser.Data1<>(token), this);
	}

	@Override
	public State caseTIdentifier(TIdentifier token)
	{
		return new State7(new Parser.Data1<>(token), this);
	}

	@Override
	public State caseTHtml(THtml token)
	{
		return new State10(new Parser.Data1<>(token), this);
	}

	@Override
	public State caseTNumber(TNumber token)
	{
		return new State8(new Parser.Data1<>(token), this);
	}

	@Override
	public State defaultToken(Token token)
	{
		throw new Parser.ErrorException(token, "Unexpected token "+token.getText()+" expecting: '{', string, 'subgraph', identifier, html or number");
	}
	
	@Override
	public State shiftPNodeId(final Parser.Data3<PId, PId, ACompass> node)
	{
		return new State72(node, this);
	}

	@Override
	public State shiftPSubgraphId(final Parser.Data1<PId> node)
	{
		return new State34(node, this);
	}

	@Override
	public State shiftPSubgraphDeclDefined(final Parser.Data1<ASubgraphStm> node)
	{
		return new State74(node, this);
	}

	@Override
	public State shiftPId(final Parser.Data1<PId> node)
	{
		return new State75(node, this);
	}

	@Override
	public State shiftPSubgraphDecl(final Parser.Data1<ASubgraphStm> node)
	{
		return new State73(node, this);
	}

	@Override
	public State shiftPEdgeConnection(final Parser.Data1<PEdgeConnection> node)
	{
		// Only this goto needs the extra references, because every item listed in toString
		// completes a PEdgeStmt only after the right-hand PEdgeConnection has been parsed.
		return new State71(node, this, this.connectionState, this.edgeStmtState);
	}
	
	@Override
	Lexer.TokenSet getValidLookahead()
	{
		return LOOKAHEAD;
	}
	
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(4309648135L);

	@Override
	public String toString()
	{
		// Four items share the position after PEdgeOp; they differ in whether a PEdgeRhs, a
		// PAttrList, or both follow the right-hand connection.
		return "54 :  TGraph PId TLBrace PEdgeConnection PEdgeOp \n  [ PEdgeStmt = PEdgeConnection PEdgeOp * PEdgeConnection PEdgeRhs PAttrList ]\n  [ PEdgeStmt = PEdgeConnection PEdgeOp * PEdgeConnection PEdgeRhs ]\n  [ PEdgeStmt = PEdgeConnection PEdgeOp * PEdgeConnection ]\n  [ PEdgeStmt = PEdgeConnection PEdgeOp * PEdgeConnection PAttrList ]\n  TLBrace =SHIFT=> 23 :  TGraph PId TLBrace TLBrace \n  TString =SHIFT=> 9 :  TGraph TString \n  TSubgraph =SHIFT=> 22 :  TGraph PId TLBrace TSubgraph \n  TIdentifier =SHIFT=> 7 :  TGraph TIdentifier \n  THtml =SHIFT=> 10 :  TGraph THtml \n  TNumber =SHIFT=> 8 :  TGraph TNumber \n";
	}
}
