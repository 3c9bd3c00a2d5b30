/*
 * Parser state after a closing parenthesis that ends a bracketed or-expression. On '&', ')', '|'
 * or EOF it uses reduce3 to build a simple expression from three parts: the '(' held by
 * lParenState, the or-expression held by orExpState and its own ')'. It passes the result to
 * simpleExpState.shiftPSimpleExp and applies the same token to the returned state.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.lexer.Lexer;
import dk.brics.java5.codeanalysis.query.node.EOF;
import dk.brics.java5.codeanalysis.query.node.TAnd;
import dk.brics.java5.codeanalysis.query.node.TOr;
import dk.brics.java5.codeanalysis.query.node.TRParen;
import dk.brics.java5.codeanalysis.query.node.Token;

class State30 extends State implements StateTRParen
{
	final Parser.Data1<TRParen> symbol;
	final StatePOrExp orExpState;
	final StateTLParen lParenState;
	/**
	 * Receives the finished simple expression; it is the state that the parenthesised group
	 * reduces into.
	 */
	final ReducePSimpleExp simpleExpState;
	
	State30(Parser.Data1<TRParen> symbol, StatePOrExp orExpState, StateTLParen lParenState, ReducePSimpleExp simpleExpState)
	{
		this.symbol = symbol;
		this.orExpState = orExpState;
		this.lParenState = lParenState;
		this.simpleExpState = simpleExpState;
	}

	public Parser.Data1<TRParen> getTRParen() 
	{
		return this.symbol;
	}

	@Override
	public State caseTAnd(TAnd node)
	{
		return node.apply(simpleExpState.shiftPSimpleExp(Parser.reduce3(lParenState.getTLParen(), orExpState.getPOrExp(), this.symbol)));
	}

	@Override
	public State caseTRParen(TRParen node)
	{
		// A further ')' reduces this group first, so with nested parentheses the inner group
		// becomes a simple expression before the outer ')' is matched.
		return node.apply(simpleExpState.shiftPSimpleExp(Parser.reduce3(lParenState.getTLParen(), orExpState.getPOrExp(), this.symbol)));
	}

	@Override
	public State caseTOr(TOr node)
	{
		return node.apply(simpleExpState.shiftPSimpleExp(Parser.reduce3(lParenState.getTLParen(), orExpState.getPOrExp(), this.symbol)));
	}

	@Override
	public State caseEOF(EOF node)
	{
		return node.apply(simpleExpState.shiftPSimpleExp(Parser.reduce3(lParenState.getTLParen(), orExpState.getPOrExp(), this.symbol)));
	}

	@Override
	public State defaultToken(Token node)
	{
		// A token such as ',' or an identifier right after ')' ends parsing with this error.
		throw new Parser.ErrorException( node, "Unexpected token " + node.getText() + " expecting: '&', ')', '|' or EOF");
	}

	@Override
	Lexer.TokenSet getValidLookahead()
	{
		return LOOKAHEAD; 
	}
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(
		22529L
	);
	public String toString() 
	{
		return "30 : " + " TLParen POrExp TRParen \n" +
"  [ PSimpleExp = TLParen POrExp TRParen * ]\n" + 
"  TAnd =REDUCE=> [ PSimpleExp = TLParen POrExp TRParen * ]\n" + 
"  TRParen =REDUCE=> [ PSimpleExp = TLParen POrExp TRParen * ]\n" + 
"  TOr =REDUCE=> [ PSimpleExp = TLParen POrExp TRParen * ]\n" + 
"  EOF =REDUCE=> [ PSimpleExp = TLParen POrExp TRParen * ]\n";
	}
}
