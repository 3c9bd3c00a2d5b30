/*
 * Parser state after an and-expression, an '&' and a unary expression. On '&', ')', '|' or EOF it
 * joins the three into a new and-expression with reduce7, reading the left operand from
 * andExpState and the '&' from andState. It hands the result to andExpReduce.shiftPAndExp and
 * applies the same token again to the returned state.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.lexer.Lexer;
import dk.brics.java5.codeanalysis.query.node.EOF;
import dk.brics.java5.codeanalysis.query.node.PExp;
import dk.brics.java5.codeanalysis.query.node.TAnd;
import dk.brics.java5.codeanalysis.query.node.TOr;
import dk.brics.java5.codeanalysis.query.node.TRParen;
import dk.brics.java5.codeanalysis.query.node.Token;

class State31 extends State implements StatePUnaryExp
{
	final Parser.Data1<PExp> symbol;
	final StateTAnd andState;
	final StatePAndExp andExpState;
	/**
	 * State below the left operand; it takes the combined and-expression.
	 */
	final ReducePAndExp andExpReduce;
	
	State31(Parser.Data1<PExp> symbol, StateTAnd andState, StatePAndExp andExpState, ReducePAndExp andExpReduce)
	{
		this.symbol = symbol;
		this.andState = andState;
		this.andExpState = andExpState;
		this.andExpReduce = andExpReduce;
	}

	public Parser.Data1<PExp> getPUnaryExp() 
	{
		return this.symbol;
	}

	@Override
	public State caseTAnd(TAnd node)
	{
		// Reducing before the next '&' is shifted groups chains to the left. For p & q & r, p & q
		// is built first, and the second '&' is then applied to the state that holds that result.
		return node.apply(andExpReduce.shiftPAndExp(Parser.reduce7(andExpState.getPAndExp(), andState.getTAnd(), this.symbol)));
	}

	@Override
	public State caseTRParen(TRParen node)
	{
		return node.apply(andExpReduce.shiftPAndExp(Parser.reduce7(andExpState.getPAndExp(), andState.getTAnd(), this.symbol)));
	}

	@Override
	public State caseTOr(TOr node)
	{
		return node.apply(andExpReduce.shiftPAndExp(Parser.reduce7(andExpState.getPAndExp(), andState.getTAnd(), this.symbol)));
	}

	@Override
	public State caseEOF(EOF node)
	{
		return node.apply(andExpReduce.shiftPAndExp(Parser.reduce7(andExpState.getPAndExp(), andState.getTAnd(), this.symbol)));
	}

	@Override
	public State defaultToken(Token node)
	{
		// A token such as ',' or a string right after the unary expression ends parsing with this
		// error.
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
		return "31 : " + " PAndExp TAnd PUnaryExp \n" +
"  [ PAndExp = PAndExp TAnd PUnaryExp * ]\n" + 
"  TAnd =REDUCE=> [ PAndExp = PAndExp TAnd PUnaryExp * ]\n" + 
"  TRParen =REDUCE=> [ PAndExp = PAndExp TAnd PUnaryExp * ]\n" + 
"  TOr =REDUCE=> [ PAndExp = PAndExp TAnd PUnaryExp * ]\n" + 
"  EOF =REDUCE=> [ PAndExp = PAndExp TAnd PUnaryExp * ]\n";
	}
}
