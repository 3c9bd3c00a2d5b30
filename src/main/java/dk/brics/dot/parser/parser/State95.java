/*
 * LR parser state after ',' PId PAEq inside an attribute list, as in the ', color=red' part of
 * '[shape=box, color=red]'. On ']' or ',' it reduces the three symbols with reduce24 into a
 * PAList, shifts that onto stack3, and replays the token on the returned state. Other tokens raise
 * an ErrorException.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.PId;
import dk.brics.dot.parser.node.TComma;
import dk.brics.dot.parser.node.TRBracket;
import dk.brics.dot.parser.node.Token;

@SuppressWarnings("all")
class State95 extends State implements StatePAEq
{
	/**
	 * The PAEq part is carried as a PId and passed last to reduce24.
	 */
	final Parser.Data1<PId> symbol;
	
	final StatePId stack1;
	final StateTComma stack2;
	final ReducePAList stack3;
	
	State95(Parser.Data1<PId> symbol, StatePId stack1, StateTComma stack2, ReducePAList stack3)
	{
		this.symbol = symbol;
		
		this.stack1 = stack1;
		this.stack2 = stack2;
		this.stack3 = stack3;
	}
	
	@Override
	public Parser.Data1<PId> getPAEq()
	{
		return symbol;
	}
	
	@Override
	public State caseTRBracket(TRBracket token)
	{
		// ']' closes the list and ',' begins another entry; in either case the entry ending here
		// is reduced first.
		return (token.apply(stack3.shiftPAList(Parser.reduce24(stack2.getTComma(), stack1.getPId(), symbol))));
	}
	
	@Override
	public State caseTComma(TComma token)
	{
		return (token.apply(stack3.shiftPAList(Parser.reduce24(stack2.getTComma(), stack1.getPId(), symbol))));
	}
	
	@Override
	public State defaultToken(Token token)
	{
		throw new Parser.ErrorException(token,
			new StringBuilder()
				.append("Unexpected token ")
				.append(token.getText())
				.append(" expecting: ']' or ','")
				.toString());
	}

	@Override
	Lexer.TokenSet getValidLookahead()
	{
		return LOOKAHEAD;
	}

	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(36871L);

	@Override
	public String toString()
	{
		return "95 : "
			+ " TGraph"
			+ " PId"
			+ " TLBrace"
			+ " TGraph"
			+ " TLBracket"
			+ " TComma"
			+ " PId"
			+ " PAEq"
			+ " \n"
			+ "  [ PAList = TComma PId PAEq * ]\n"
			+ "  TRBracket =REDUCE=> [ PAList = TComma PId PAEq * ]\n"
			+ "  TComma =REDUCE=> [ PAList = TComma PId PAEq * ]\n"
			;
	}
}
