/*
 * LR parser state reached after the '}' that closes a subgraph body PSubgraphId '{' PStmtList '}'.
 * It keeps that '}' with the three states beneath it. On any accepted lookahead it builds a
 * PSubgraphDeclDefined from the four symbols with reduce49, shifts the result onto stack4, and
 * passes the same token on to the state that shift returns. Other tokens raise an ErrorException.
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

@SuppressWarnings("all")
class State90 extends State implements StateTRBrace
{
	/**
	 * The '}' just shifted, passed last to reduce49 and exposed through getTRBrace.
	 */
	final Parser.Data1<TRBrace> symbol;
	
	/**
	 * Earlier states, nearest first: stack1 holds the statement list, stack2 the '{' and stack3
	 * the subgraph id. reduce49 reads them as stack3, stack2, stack1 so that it gets the
	 * right-hand side from left to right.
	 */
	final StatePStmtList stack1;
	final StateTLBrace stack2;
	final StatePSubgraphId stack3;
	/**
	 * Sits below the whole rule and receives the reduced PSubgraphDeclDefined; the state it
	 * returns, not this one, decides what the lookahead means.
	 */
	final ReducePSubgraphDeclDefined stack4;
	
	/**
	 * Every case method dereferences all four stack references, so none of them may be null.
	 */
	State90(Parser.Data1<TRBrace> symbol, StatePStmtList stack1, StateTLBrace stack2, StatePSubgraphId stack3, ReducePSubgraphDeclDefined stack4)
	{
		this.symbol = symbol;
		
		this.stack1 = stack1;
		this.stack2 = stack2;
		this.stack3 = stack3;
		this.stack4 = stack4;
	}
	
	@Override
	public Parser.Data1<TRBrace> getTRBrace()
	{
		return symbol;
	}
	
	/**
	 * Reduces without consuming the lookahead. For '{ a; }' followed by 'edge', reduce49 gets the
	 * id, '{', the list for 'a;' and this '}'; stack4 shifts the result, and 'edge' is applied to
	 * the returned state. The thirteen methods below do the same for their own token types.
	 */
	@Override
	public State caseTEdge(TEdge token)
	{
		return (token.apply(stack4.shiftPSubgraphDeclDefined(Parser.reduce49(stack3.getPSubgraphId(), stack2.getTLBrace(), stack1.getPStmtList(), symbol))));
	}
	
	@Override
	public State caseTLBrace(TLBrace token)
	{
		return (token.apply(stack4.shiftPSubgraphDeclDefined(Parser.reduce49(stack3.getPSubgraphId(), stack2.getTLBrace(), stack1.getPStmtList(), symbol))));
	}
	
	@Override
	public State caseTSemicolon(TSemicolon token)
	{
		return (token.apply(stack4.shiftPSubgraphDeclDefined(Parser.reduce49(stack3.getPSubgraphId(), stack2.getTLBrace(), stack1.getPStmtList(), symbol))));
	}
	
	@Override
	public State caseTUndir(TUndir token)
	{
		return (token.apply(stack4.shiftPSubgraphDeclDefined(Parser.reduce49(stack3.getPSubgraphId(), stack2.getTLBrace(), stack1.getPStmtList(), symbol))));
	}
	
	@Override
	public State caseTString(TString token)
	{
		return (token.apply(stack4.shiftPSubgraphDeclDefined(Parser.reduce49(stack3.getPSubgraphId(), stack2.getTLBrace(), stack1.getPStmtList(), symbol))));
	}
	
	@Override
	public State caseTSubgraph(TSubgraph token)
	{
		return (token.apply(stack4.shiftPSubgraphDeclDefined(Parser.reduce49(stack3.getPSubgraphId(), stack2.getTLBrace(), stack1.getPStmtList(), symbol))));
	}
	
	@Override
	public State caseTGraph(TGraph token)
	{
		return (token.apply(stack4.shiftPSubgraphDeclDefined(Parser.reduce49(stack3.getPSubgraphId(), stack2.getTLBrace(), stack1.getPStmtList(), symbol))));
	}
	
	@Override
	public State caseTDir(TDir token)
	{
		return (token.apply(stack4.shiftPSubgraphDeclDefined(Parser.reduce49(stack3.getPSubgraphId(), stack2.getTLBrace(), stack1.getPStmtList(), symbol))));
	}
	
	@Override
	public State caseTLBracket(TLBracket token)
	{
		return (token.apply(stack4.shiftPSubgraphDeclDefined(Parser.reduce49(stack3.getPSubgraphId(), stack2.getTLBrace(), stack1.getPStmtList(), symbol))));
	}
	
	@Override
	public State caseTIdentifier(TIdentifier token)
	{
		return (token.apply(stack4.shiftPSubgraphDeclDefined(Parser.reduce49(stack3.getPSubgraphId(), stack2.getTLBrace(), stack1.getPStmtList(), symbol))));
	}
	
	/**
	 * A second '}' is accepted because the subgraph may end an enclosing block, as in '{ subgraph
	 * s { a; } }'; the outer '}' goes to the state reached after the shift.
	 */
	@Override
	public State caseTRBrace(TRBrace token)
	{
		return (token.apply(stack4.shiftPSubgraphDeclDefined(Parser.reduce49(stack3.getPSubgraphId(), stack2.getTLBrace(), stack1.getPStmtList(), symbol))));
	}
	
	@Override
	public State caseTHtml(THtml token)
	{
		return (token.apply(stack4.shiftPSubgraphDeclDefined(Parser.reduce49(stack3.getPSubgraphId(), stack2.getTLBrace(), stack1.getPStmtList(), symbol))));
	}
	
	@Override
	public State caseTNode(TNode token)
	{
		return (token.apply(stack4.shiftPSubgraphDeclDefined(Parser.reduce49(stack3.getPSubgraphId(), stack2.getTLBrace(), stack1.getPStmtList(), symbol))));
	}
	
	@Override
	public State caseTNumber(TNumber token)
	{
		return (token.apply(stack4.shiftPSubgraphDeclDefined(Parser.reduce49(stack3.getPSubgraphId(), stack2.getTLBrace(), stack1.getPStmtList(), symbol))));
	}
	
	/**
	 * Error path for tokens without a case method; the message lists the fourteen tokens handled
	 * above.
	 */
	@Override
	public State defaultToken(Token token)
	{
		throw new Parser.ErrorException(token,
			new StringBuilder()
				.append("Unexpected token ")
				.append(token.getText())
				.append(" expecting: 'edge', '{', ';', '--', string, 'subgraph', 'graph', '->', '[', identifier, '}', html, 'node' or number")
				.toString());
	}

	@Override
	Lexer.TokenSet getValidLookahead()
	{
		return LOOKAHEAD;
	}

	/**
	 * Accepted-lookahead set shared by all instances; change it together with the case methods and
	 * the error text.
	 */
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(4311240663L);

	@Override
	public String toString()
	{
		// Debug text: a stack of symbols ending in '}', the completed item marked by '*', and each
		// lookahead that reduces by it.
		return "90 : "
			+ " TGraph"
			+ " PId"
			+ " TLBrace"
			+ " PSubgraphId"
			+ " TLBrace"
			+ " PStmtList"
			+ " TRBrace"
			+ " \n"
			+ "  [ PSubgraphDeclDefined = PSubgraphId TLBrace PStmtList TRBrace * ]\n"
			+ "  TEdge =REDUCE=> [ PSubgraphDeclDefined = PSubgraphId TLBrace PStmtList TRBrace * ]\n"
			+ "  TLBrace =REDUCE=> [ PSubgraphDeclDefined = PSubgraphId TLBrace PStmtList TRBrace * ]\n"
			+ "  TSemicolon =REDUCE=> [ PSubgraphDeclDefined = PSubgraphId TLBrace PStmtList TRBrace * ]\n"
			+ "  TUndir =REDUCE=> [ PSubgraphDeclDefined = PSubgraphId TLBrace PStmtList TRBrace * ]\n"
			+ "  TString =REDUCE=> [ PSubgraphDeclDefined = PSubgraphId TLBrace PStmtList TRBrace * ]\n"
			+ "  TSubgraph =REDUCE=> [ PSubgraphDeclDefined = PSubgraphId TLBrace PStmtList TRBrace * ]\n"
			+ "  TGraph =REDUCE=> [ PSubgraphDeclDefined = PSubgraphId TLBrace PStmtList TRBrace * ]\n"
			+ "  TDir =REDUCE=> [ PSubgraphDeclDefined = PSubgraphId TLBrace PStmtList TRBrace * ]\n"
			+ "  TLBracket =REDUCE=> [ PSubgraphDeclDefined = PSubgraphId TLBrace PStmtList TRBrace * ]\n"
			+ "  TIdentifier =REDUCE=> [ PSubgraphDeclDefined = PSubgraphId TLBrace PStmtList TRBrace * ]\n"
			+ "  TRBrace =REDUCE=> [ PSubgraphDeclDefined = PSubgraphId TLBrace PStmtList TRBrace * ]\n"
			+ "  THtml =REDUCE=> [ PSubgraphDeclDefined = PSubgraphId TLBrace PStmtList TRBrace * ]\n"
			+ "  TNode =REDUCE=> [ PSubgraphDeclDefined = PSubgraphId TLBrace PStmtList TRBrace * ]\n"
			+ "  TNumber =REDUCE=> [ PSubgraphDeclDefined = PSubgraphId TLBrace PStmtList TRBrace * ]\n"
			;
	}
}
