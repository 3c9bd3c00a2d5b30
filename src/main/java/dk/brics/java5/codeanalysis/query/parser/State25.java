/*
 * Parser state reached after a '!=' token that follows an id; it holds that token and the state
 * beneath it. When the next token is a string, 'Ø', an identifier or '%', it turns the '!=' into a
 * set-operator node with reduce17. It passes that node to the earlier state through
 * shiftPSetOperator and then applies the same token to the state that call returns, so the token
 * is not used up here.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.lexer.Lexer;
import dk.brics.java5.codeanalysis.query.node.TEmpty;
import dk.brics.java5.codeanalysis.query.node.TIdentifier;
import dk.brics.java5.codeanalysis.query.node.TNeq;
import dk.brics.java5.codeanalysis.query.node.TPercent;
import dk.brics.java5.codeanalysis.query.node.TString;
import dk.brics.java5.codeanalysis.query.node.Token;

class State25 extends State implements StateTNeq
{
	final Parser.Data1<TNeq> symbol;
	/**
	 * State below this one on the parse path; it receives the reduced set operator and picks the
	 * next state.
	 */
	final ReducePSetOperator previous;
	
	State25(Parser.Data1<TNeq> symbol, ReducePSetOperator previous)
	{
		this.symbol = symbol;
		this.previous = previous;
	}

	public Parser.Data1<TNeq> getTNeq() 
	{
		return this.symbol;
	}

	@Override
	public State caseTString(TString node)
	{
		return node.apply(previous.shiftPSetOperator(Parser.reduce17(this.symbol)));
	}

	@Override
	public State caseTEmpty(TEmpty node)
	{
		return node.apply(previous.shiftPSetOperator(Parser.reduce17(this.symbol)));
	}

	@Override
	public State caseTIdentifier(TIdentifier node)
	{
		return node.apply(previous.shiftPSetOperator(Parser.reduce17(this.symbol)));
	}

	@Override
	public State caseTPercent(TPercent node)
	{
		return node.apply(previous.shiftPSetOperator(Parser.reduce17(this.symbol)));
	}

	@Override
	public State defaultToken(Token node)
	{
		// Any other token, EOF included, ends parsing with an error naming the four accepted
		// kinds.
		throw new Parser.ErrorException( node, "Unexpected token " + node.getText() + " expecting: string, 'Ø', identifier or '%'");
	}

	@Override
	Lexer.TokenSet getValidLookahead()
	{
		return LOOKAHEAD; 
	}
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(
		65791L
	);
	/**
	 * The text lists the symbols on the path, the item with '*' marking how far it has been read,
	 * and the action taken for each accepted token.
	 */
	public String toString() 
	{
		return "25 : " + " PId TNeq \n" +
"  [ PSetOperator = TNeq * ]\n" + 
"  TString =REDUCE=> [ PSetOperator = TNeq * ]\n" + 
"  TEmpty =REDUCE=> [ PSetOperator = TNeq * ]\n" + 
"  TIdentifier =REDUCE=> [ PSetOperator = TNeq * ]\n" + 
"  TPercent =REDUCE=> [ PSetOperator = TNeq * ]\n";
	}
}
