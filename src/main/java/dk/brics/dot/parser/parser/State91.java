/*
 * LR parser state reached once a port of the form ':' PId PPortSuffix is complete. On ';', '--',
 * '->' or '[' it reduces those three symbols with reduce42, shifts the resulting PPort onto stack3
 * and replays the same token on the returned state; any other token raises an ErrorException.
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
class State91 extends State implements StatePPortSuffix
{
	/**
	 * The port suffix value, carried as an ACompass, is the last argument of reduce42.
	 */
	final Parser.Data1<ACompass> symbol;
	
	/**
	 * stack2 supplies the ':' and stack1 the port name, which are passed to reduce42 in that
	 * left-to-right order before symbol. stack3 sits below the whole rule and receives the PPort.
	 */
	final StatePId stack1;
	final StateTColon stack2;
	final ReducePPort stack3;
	
	State91(Parser.Data1<ACompass> symbol, StatePId stack1, StateTColon stack2, ReducePPort stack3)
	{
		this.symbol = symbol;
		
		this.stack1 = stack1;
		this.stack2 = stack2;
		this.stack3 = stack3;
	}
	
	@Override
	public Parser.Data1<ACompass> getPPortSuffix()
	{
		return symbol;
	}
	
	@Override
	public State caseTSemicolon(TSemicolon token)
	{
		// For 'a:p:n;', the ';' arrives here and reduce42 builds the port from ':', p and the
		// suffix for n. The ';' is then handled by the state that stack3 returns.
		return (token.apply(stack3.shiftPPort(Parser.reduce42(stack2.getTColon(), stack1.getPId(), symbol))));
	}
	
	@Override
	public State caseTUndir(TUndir token)
	{
		return (token.apply(stack3.shiftPPort(Parser.reduce42(stack2.getTColon(), stack1.getPId(), symbol))));
	}
	
	@Override
	public State caseTDir(TDir token)
	{
		return (token.apply(stack3.shiftPPort(Parser.reduce42(stack2.getTColon(), stack1.getPId(), symbol))));
	}
	
	@Override
	public State caseTLBracket(TLBracket token)
	{
		return (token.apply(stack3.shiftPPort(Parser.reduce42(stack2.getTColon(), stack1.getPId(), symbol))));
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
		return "91 : "
			+ " TGraph"
			+ " PId"
			+ " TLBrace"
			+ " PId"
			+ " TColon"
			+ " PId"
			+ " PPortSuffix"
			+ " \n"
			+ "  [ PPort = TColon PId PPortSuffix * ]\n"
			+ "  TSemicolon =REDUCE=> [ PPort = TColon PId PPortSuffix * ]\n"
			+ "  TUndir =REDUCE=> [ PPort = TColon PId PPortSuffix * ]\n"
			+ "  TDir =REDUCE=> [ PPort = TColon PId PPortSuffix * ]\n"
			+ "  TLBracket =REDUCE=> [ PPort = TColon PId PPortSuffix * ]\n"
			;
	}
}
