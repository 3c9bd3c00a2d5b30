/*
 * Parser state after a TUndir token that follows a PEdgeConnection in a graph body. On any of six
 * tokens that can begin the next endpoint, it reduces the stored token into a PEdgeOp via
 * Parser.reduce37 and shifts that into edgeOpState. It then passes the same token on to the
 * returned state, so the token is read again there. Other tokens throw Parser.ErrorException.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.THtml;
import dk.brics.dot.parser.node.TIdentifier;
import dk.brics.dot.parser.node.TLBrace;
import dk.brics.dot.parser.node.TNumber;
import dk.brics.dot.parser.node.TString;
import dk.brics.dot.parser.node.TSubgraph;
import dk.brics.dot.parser.node.TUndir;
import dk.brics.dot.parser.node.Token;

class State52
	extends State
	implements StateTUndir
{
	/**
	 * Predecessor that receives the PEdgeOp; per the toString prefix it sits right after the
	 * PEdgeConnection.
	 */
	final ReducePEdgeOp edgeOpState;
	final Parser.Data1<TUndir> symbol;
	
	State52(final Parser.Data1<TUndir> symbol, final ReducePEdgeOp edgeOpState)
	{
		this.symbol = symbol;
		this.edgeOpState = edgeOpState;
	}
	
	@Override
	public Parser.Data1<TUndir> getTUndir()
	{
		return this.symbol;
	}

	@Override
	public State caseTLBrace(TLBrace token)
	{
		// The lookahead is not consumed by the reduction; applying it to the shifted state lets
		// that state shift it as the start of the right-hand endpoint.
		return token.apply(this.edgeOpState.shiftPEdgeOp(Parser.reduce37(this.symbol)));
	}

	@Override
	public State caseTString(TString token)
	{
		return token.apply(this.edgeOpState.shiftPEdgeOp(Parser.reduce37(this.symbol)));
	}

	@Override
	public State caseTSubgraph(TSubgraph token)
	{
		return token.apply(this.edgeOpState.shiftPEdgeOp(Parser.reduce37(this.symbol)));
	}

	@Override
	public State caseTIdentifier(TIdentifier token)
	{
		return token.apply(this.edgeOpState.shiftPEdgeOp(Parser.reduce37(this.symbol)));
	}

	@Override
	public State caseTHtml(THtml token)
	{
		return token.apply(this.edgeOpState.shiftPEdgeOp(Parser.reduce37(this.symbol)));
	}

	@Override
	public State caseTNumber(TNumber token)
	{
		return token.apply(this.edgeOpState.shiftPEdgeOp(Parser.reduce37(this.symbol)));
	}

	@Override
	public State defaultToken(Token token)
	{
		// Lists the same six kinds that have case methods here.
		throw new Parser.ErrorException(token, "Unexpected token "+token.getText()+" expecting: '{', string, 'subgraph', identifier, html or number");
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
		// Debug text: prefix, the one completed item, and a reduce action per lookahead kind.
		return "52 :  TGraph PId TLBrace PEdgeConnection TUndir \n  [ PEdgeOp = TUndir * ]\n  TLBrace =REDUCE=> [ PEdgeOp = TUndir * ]\n  TString =REDUCE=> [ PEdgeOp = TUndir * ]\n  TSubgraph =REDUCE=> [ PEdgeOp = TUndir * ]\n  TIdentifier =REDUCE=> [ PEdgeOp = TUndir * ]\n  THtml =REDUCE=> [ PEdgeOp = TUndir * ]\n  TNumber =REDUCE=> [ PEdgeOp = TUndir * ]\n";
	}
}
