/*
 * LR parser state for a finished statement of the form PId '=' PId ';', such as 'a = b;'. Once the
 * lookahead shows what follows, it reduces the four symbols with reduce13 into a PStmt, shifts
 * that onto stack4, and passes the unconsumed token to the state the shift returns. Unexpected
 * tokens raise an ErrorException.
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

@SuppressWarnings("all")
class State92 extends State implements StateTSemicolon
{
	/**
	 * The ';' just shifted, passed as the last argument of reduce13.
	 */
	final Parser.Data1<TSemicolon> symbol;
	
	/**
	 * stack3 holds the left identifier, stack2 the '=' and stack1 the right identifier. They are
	 * read in that order so that reduce13 gets the right-hand side from left to right. stack4 is
	 * the state beneath them that receives the PStmt.
	 */
	final StatePId stack1;
	final StateTEq stack2;
	final StatePId stack3;
	final ReducePStmt stack4;
	
	State92(Parser.Data1<TSemicolon> symbol, StatePId stack1, StateTEq stack2, StatePId stack3, ReducePStmt stack4)
	{
		this.symbol = symbol;
		
		this.stack1 = stack1;
		this.stack2 = stack2;
		this.stack3 = stack3;
		this.stack4 = stack4;
	}
	
	@Override
	public Parser.Data1<TSemicolon> getTSemicolon()
	{
		return symbol;
	}
	
	@Override
	public State caseTEdge(TEdge token)
	{
		// Lookahead 'edge' starts the next statement. For 'a = b; edge [...]', the finished 'a =
		// b;' is reduced before 'edge' is replayed on the returned state. The methods below differ
		// only in token type.
		return (token.apply(stack4.shiftPStmt(Parser.reduce13(stack3.getPId(), stack2.getTEq(), stack1.getPId(), symbol))));
	}
	
	@Override
	public State caseTLBrace(TLBrace token)
	{
		return (token.apply(stack4.shiftPStmt(Parser.reduce13(stack3.getPId(), stack2.getTEq(), stack1.getPId(), symbol))));
	}
	
	@Override
	public State caseTString(TString token)
	{
		return (token.apply(stack4.shiftPStmt(Parser.reduce13(stack3.getPId(), stack2.getTEq(), stack1.getPId(), symbol))));
	}
	
	@Override
	public State caseTSubgraph(TSubgraph token)
	{
		return (token.apply(stack4.shiftPStmt(Parser.reduce13(stack3.getPId(), stack2.getTEq(), stack1.getPId(), symbol))));
	}
	
	@Override
	public State caseTGraph(TGraph token)
	{
		return (token.apply(stack4.shiftPStmt(Parser.reduce13(stack3.getPId(), stack2.getTEq(), stack1.getPId(), symbol))));
	}
	
	@Override
	public State caseTIdentifier(TIdentifier token)
	{
		return (token.apply(stack4.shiftPStmt(Parser.reduce13(stack3.getPId(), stack2.getTEq(), stack1.getPId(), symbol))));
	}
	
	@Override
	public State caseTRBrace(TRBrace token)
	{
		// '}' is accepted because the statement can be the last one in its block.
		return (token.apply(stack4.shiftPStmt(Parser.reduce13(stack3.getPId(), stack2.getTEq(), stack1.getPId(), symbol))));
	}
	
	@Override
	public State caseTHtml(THtml token)
	{
		return (token.apply(stack4.shiftPStmt(Parser.reduce13(stack3.getPId(), stack2.getTEq(), stack1.getPId(), symbol))));
	}
	
	@Override
	public State caseTNode(TNode token)
	{
		return (token.apply(stack4.shiftPStmt(Parser.reduce13(stack3.getPId(), stack2.getTEq(), stack1.getPId(), symbol))));
	}
	
	@Override
	public State caseTNumber(TNumber token)
	{
		return (token.apply(stack4.shiftPStmt(Parser.reduce13(stack3.getPId(), stack2.getTEq(), stack1.getPId(), symbol))));
	}
	
	/**
	 * The message lists the ten tokens that have case methods; ';', '--', '->' and '[' are not
	 * among them.
	 */
	@Override
	public State defaultToken(Token token)
	{
		throw new Parser.ErrorException(token,
			new StringBuilder()
				.append("Unexpected token ")
				.append(token.getText())
				.append(" expecting: 'edge', '{', string, 'subgraph', 'graph', identifier, '}', html, 'node' or number")
				.toString());
	}

	@Override
	Lexer.TokenSet getValidLookahead()
	{
		return LOOKAHEAD;
	}

	/**
	 * Shared accepted-lookahead set; the set, the case methods and the error text must all
	 * describe the same tokens.
	 */
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(4309649367L);

	@Override
	public String toString()
	{
		// Debug text: the symbol stack ending in ';', the completed item, and the lookaheads that
		// reduce by it.
		return "92 : "
			+ " TGraph"
			+ " PId"
			+ " TLBrace"
			+ " PId"
			+ " TEq"
			+ " PId"
			+ " TSemicolon"
			+ " \n"
			+ "  [ PStmt = PId TEq PId TSemicolon * ]\n"
			+ "  TEdge =REDUCE=> [ PStmt = PId TEq PId TSemicolon * ]\n"
			+ "  TLBrace =REDUCE=> [ PStmt = PId TEq PId TSemicolon * ]\n"
			+ "  TString =REDUCE=> [ PStmt = PId TEq PId TSemicolon * ]\n"
			+ "  TSubgraph =REDUCE=> [ PStmt = PId TEq PId TSemicolon * ]\n"
			+ "  TGraph =REDUCE=> [ PStmt = PId TEq PId TSemicolon * ]\n"
			+ "  TIdentifier =REDUCE=> [ PStmt = PId TEq PId TSemicolon * ]\n"
			+ "  TRBrace =REDUCE=> [ PStmt = PId TEq PId TSemicolon * ]\n"
			+ "  THtml =REDUCE=> [ PStmt = PId TEq PId TSemicolon * ]\n"
			+ "  TNode =REDUCE=> [ PStmt = PId TEq PId TSemicolon * ]\n"
			+ "  TNumber =REDUCE=> [ PStmt = PId TEq PId TSemicolon * ]\n"
			;
	}
}
