/*
 * LR parser state after ':' PCompassPt, the second colon part of a port. On ';', '--', '->' or '['
 * it passes the ':' from stack1 and the compass value to reduce46, shifts the resulting
 * PPortSuffix onto stack2, and replays the token on the returned state. Any other token raises an
 * ErrorException.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.ACompass;
import dk.brics.dot.parser.node.TDir;
import dk.brics.dot.parser.node.TLBracket;
import dk.brics.dot.parser.node.TSemicolon;
import dk.brics.dot.parser.node.TUndir;
import dk.brics.dot.parser.node.Token;

@SuppressWarnings("all")
class State94 extends State implements StatePCompassPt
{
	/**
	 * Compass point value, typed ACompass; it is the second argument of reduce46.
	 */
	final Parser.Data1<ACompass> symbol;
	
	/**
	 * stack1 holds the ':' that precedes the compass point, and stack2 is the state below both,
	 * which receives the suffix.
	 */
	final StateTColon stack1;
	final ReducePPortSuffix stack2;
	
	State94(Parser.Data1<ACompass> symbol, StateTColon stack1, ReducePPortSuffix stack2)
	{
		this.symbol = symbol;
		
		this.stack1 = stack1;
		this.stack2 = stack2;
	}
	
	@Override
	public Parser.Data1<ACompass> getPCompassPt()
	{
		return symbol;
	}
	
	@Override
	public State caseTSemicolon(TSemicolon token)
	{
		// For 'a:p:n->b', '->' triggers the reduction of ':n' into a suffix. The arrow itself is
		// not consumed and is handled by the state that stack2 returns.
		return (token.apply(stack2.shiftPPortSuffix(Parser.reduce46(stack1.getTColon(), symbol))));
	}
	
	@Override
	public State caseTUndir(TUndir token)
	{
		return (token.apply(stack2.shiftPPortSuffix(Parser.reduce46(stack1.getTColon(), symbol))));
	}
	
	@Override
	public State caseTDir(TDir token)
	{
		return (token.apply(stack2.shiftPPortSuffix(Parser.reduce46(stack1.getTColon(), symbol))));
	}
	
	@Override
	public State caseTLBracket(TLBracket token)
	{
		return (token.apply(stack2.shiftPPortSuffix(Parser.reduce46(stack1.getTColon(), symbol))));
	}
	
	@Override
	public State defaultToken(Token token)
	{
		throw new Parser.ErrorException(token,
			new StringBuilder()
				.append("Unexpected token ")
				.append(token.getText())
				.append(" expecting: ';', '--', '->' or '['")
				.toString());
	}

	@Override
	Lexer.TokenSet getValidLookahead()
	{
		return LOOKAHEAD;
	}

	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(1591303L);

	@Override
	public String toString()
	{
		return "94 : "
			+ " TGraph"
			+ " PId"
			+ " TLBrace"
			+ " PId"
			+ " PId"
			+ " TColon"
			+ " PCompassPt"
			+ " \n"
			+ "  [ PPortSuffix = TColon PCompassPt * ]\n"
			+ "  TSemicolon =REDUCE=> [ PPortSuffix = TColon PCompassPt * ]\n"
			+ "  TUndir =REDUCE=> [ PPortSuffix = TColon PCompassPt * ]\n"
			+ "  TDir =REDUCE=> [ PPortSuffix = TColon PCompassPt * ]\n"
			+ "  TLBracket =REDUCE=> [ PPortSuffix = TColon PCompassPt * ]\n"
			;
	}
}
