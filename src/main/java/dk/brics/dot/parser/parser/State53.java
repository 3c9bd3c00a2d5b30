/*
 * Parser state after a TDir token that follows a PEdgeConnection in a graph body, mirroring the
 * TUndir case but reducing through Parser.reduce36. For each of the six tokens that may open the
 * right-hand endpoint, it builds the PEdgeOp and shifts it into edgeOpState. It then re-applies
 * that token to the resulting state. Anything else throws Parser.ErrorException.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.TDir;
import dk.brics.dot.parser.node.THtml;
import dk.brics.dot.parser.node.TIdentifier;
import dk.brics.dot.parser.node.TLBrace;
import dk.brics.dot.parser.node.TNumber;
import dk.brics.dot.parser.node.TString;
import dk.brics.dot.parser.node.TSubgraph;
import dk.brics.dot.parser.node.Token;

class State53
	extends State
	implements StateTDir
{
	/**
	 * State that takes the reduced PEdgeOp and continues the edge statement.
	 */
	final ReducePEdgeOp edgeOpState;
	final Parser.Data1<TDir> symbol;
	
	State53(final Parser.Data1<TDir> symbol, final ReducePEdgeOp edgeOpState)
	{
		this.symbol = symbol;
		this.edgeOpState = edgeOpState;
	}
	
	@Override
	public Parser.Data1<TDir> getTDir()
	{
		return this.symbol;
	}

	@Override
	public State caseTLBrace(TLBrace token)
	{
		// Reduce first, then hand the untouched token onward; the lookahead is read only by the
		// state that shiftPEdgeOp returns.
		return token.apply(this.edgeOpState.shiftPEdgeOp(Parser.reduce36(this.symbol)));
	}

	@Override
	public State caseTString(TString token)
	{
		return token.apply(this.edgeOpState.shiftPEdgeOp(Parser.reduce36(this.symbol)));
	}

	@Override
	public State caseTSubgraph(TSubgraph token)
	{
		return token.apply(this.edgeOpState.shiftPEdgeOp(Parser.reduce36(this.symbol)));
	}

	@Override
	public State caseTIdentifier(TIdentifier token)
	{
		return token.apply(this.edgeOpState.shiftPEdgeOp(Parser.reduce36(this.symbol)));
	}

	@Override
	public State caseTHtml(THtml token)
	{
		return token.apply(this.edgeOpState.shiftPEdgeOp(Parser.reduce36(this.symbol)));
	}

	@Override
	public State caseTNumber(TNumber token)
	{
		return token.apply(this.edgeOpState.shiftPEdgeOp(Parser.reduce36(this.symbol)));
	}

	@Override
	public State defaultToken(Token token)
	{
		// Expected kinds match the six case methods above.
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
		// Debug text describing this state's single item and its reduce actions.
		return "53 :  TGraph PId TLBrace PEdgeConnection TDir \n  [ PEdgeOp = TDir * ]\n  TLBrace =REDUCE=> [ PEdgeOp = TDir * ]\n  TString =REDUCE=> [ PEdgeOp = TDir * ]\n  TSubgraph =REDUCE=> [ PEdgeOp = TDir * ]\n  TIdentifier =REDUCE=> [ PEdgeOp = TDir * ]\n  THtml =REDUCE=> [ PEdgeOp = TDir * ]\n  TNumber =REDUCE=> [ PEdgeOp = TDir * ]\n";
	}
}
