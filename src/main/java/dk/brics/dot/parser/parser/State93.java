/*
 * LR parser state holding an identifier read after a port ':', which is reduced on its own to a
 * compass point. On ';', '--', '->' or '[', reduce53 wraps the identifier as a PCompassPt, stack1
 * shifts it, and the same token is replayed on the resulting state; other tokens raise an
 * ErrorException.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.TDir;
import dk.brics.dot.parser.node.TIdentifier;
import dk.brics.dot.parser.node.TLBracket;
import dk.brics.dot.parser.node.TSemicolon;
import dk.brics.dot.parser.node.TUndir;
import dk.brics.dot.parser.node.Token;

@SuppressWarnings("all")
class State93 extends State implements StateTIdentifier
{
	final Parser.Data1<TIdentifier> symbol;
	
	/**
	 * The only stack reference kept, since the rule has one symbol; it is the state below the
	 * identifier, and it takes the PCompassPt.
	 */
	final ReducePCompassPt stack1;
	
	State93(Parser.Data1<TIdentifier> symbol, ReducePCompassPt stack1)
	{
		this.symbol = symbol;
		
		this.stack1 = stack1;
	}
	
	@Override
	public Parser.Data1<TIdentifier> getTIdentifier()
	{
		return symbol;
	}
	
	@Override
	public State caseTSemicolon(TSemicolon token)
	{
		// For 'a:p:n;', n sits here when ';' arrives. After the reduction, the ';' reaches the
		// state returned by shiftPCompassPt.
		return (token.apply(stack1.shiftPCompassPt(Parser.reduce53(symbol))));
	}
	
	@Override
	public State caseTUndir(TUndir token)
	{
		return (token.apply(stack1.shiftPCompassPt(Parser.reduce53(symbol))));
	}
	
	@Override
	public State caseTDir(TDir token)
	{
		return (token.apply(stack1.shiftPCompassPt(Parser.reduce53(symbol))));
	}
	
	@Override
	public State caseTLBracket(TLBracket token)
	{
		return (token.apply(stack1.shiftPCompassPt(Parser.reduce53(symbol))));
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
		return "93 : "
			+ " TGraph"
			+ " PId"
			+ " TLBrace"
			+ " PId"
			+ " PId"
			+ " TColon"
			+ " TIdentifier"
			+ " \n"
			+ "  [ PCompassPt = TIdentifier * ]\n"
			+ "  TSemicolon =REDUCE=> [ PCompassPt = TIdentifier * ]\n"
			+ "  TUndir =REDUCE=> [ PCompassPt = TIdentifier * ]\n"
			+ "  TDir =REDUCE=> [ PCompassPt = TIdentifier * ]\n"
			+ "  TLBracket =REDUCE=> [ PCompassPt = TIdentifier * ]\n"
			;
	}
}
