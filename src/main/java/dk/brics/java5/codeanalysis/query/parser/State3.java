/*
 * Parser state for a single identifier token. For every one of the ten follow tokens it accepts,
 * EOF included, it turns the identifier into an id. reduce23 wraps it, idState.shiftPId supplies
 * the next state, and the same token is applied to that state. Nothing is shifted here, so the
 * identifier never joins the next token directly. State26 and State27 both create this state with
 * themselves as idState.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.lexer.Lexer;
import dk.brics.java5.codeanalysis.query.node.EOF;
import dk.brics.java5.codeanalysis.query.node.TAnd;
import dk.brics.java5.codeanalysis.query.node.TComma;
import dk.brics.java5.codeanalysis.query.node.TEq;
import dk.brics.java5.codeanalysis.query.node.TIdentifier;
import dk.brics.java5.codeanalysis.query.node.TNeq;
import dk.brics.java5.codeanalysis.query.node.TOr;
import dk.brics.java5.codeanalysis.query.node.TPercent;
import dk.brics.java5.codeanalysis.query.node.TRParen;
import dk.brics.java5.codeanalysis.query.node.TSubset;
import dk.brics.java5.codeanalysis.query.node.TSuperset;
import dk.brics.java5.codeanalysis.query.node.Token;

class State3 extends State implements StateTIdentifier
{
	final Parser.Data1<TIdentifier> symbol;
	/**
	 * The state that shifted the identifier. Its shiftPId picks the follow-up, which depends on
	 * that state: State26 yields State28 and State27 yields State36.
	 */
	final ReducePId idState;
	
	State3(Parser.Data1<TIdentifier> symbol, ReducePId idState)
	{
		this.symbol = symbol;
		this.idState = idState;
	}

	public Parser.Data1<TIdentifier> getTIdentifier() 
	{
		return this.symbol;
	}

	@Override
	public State caseTEq(TEq node)
	{
		return node.apply(idState.shiftPId(Parser.reduce23(this.symbol)));
	}

	@Override
	public State caseTAnd(TAnd node)
	{
		return node.apply(idState.shiftPId(Parser.reduce23(this.symbol)));
	}

	@Override
	public State caseTComma(TComma node)
	{
		return node.apply(idState.shiftPId(Parser.reduce23(this.symbol)));
	}

	@Override
	public State caseTRParen(TRParen node)
	{
		return node.apply(idState.shiftPId(Parser.reduce23(this.symbol)));
	}

	@Override
	public State caseTSuperset(TSuperset node)
	{
		return node.apply(idState.shiftPId(Parser.reduce23(this.symbol)));
	}

	@Override
	public State caseTOr(TOr node)
	{
		return node.apply(idState.shiftPId(Parser.reduce23(this.symbol)));
	}

	@Override
	public State caseTNeq(TNeq node)
	{
		return node.apply(idState.shiftPId(Parser.reduce23(this.symbol)));
	}

	@Override
	public State caseTPercent(TPercent node)
	{
		// Example: after '%' and then an identifier, the closing '%' arrives here. The identifier
		// is reduced to an id, State27.shiftPId builds State36, and the '%' is applied to State36.
		return node.apply(idState.shiftPId(Parser.reduce23(this.symbol)));
	}

	@Override
	public State caseEOF(EOF node)
	{
		return node.apply(idState.shiftPId(Parser.reduce23(this.symbol)));
	}

	@Override
	public State caseTSubset(TSubset node)
	{
		return node.apply(idState.shiftPId(Parser.reduce23(this.symbol)));
	}

	@Override
	public State defaultToken(Token node)
	{
		// Any token outside the ten listed, such as a string or a second identifier, ends parsing
		// with this error.
		throw new Parser.ErrorException( node, "Unexpected token " + node.getText() + " expecting: '=', '&', ',', ')', 'SUPERSET', '|', '!=', '%', EOF or 'SUBSET'");
	}

	@Override
	Lexer.TokenSet getValidLookahead()
	{
		return LOOKAHEAD; 
	}
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(
		121607L
	);
	/**
	 * Each line after the item names one accepted token, and each of them reduces by the same
	 * rule.
	 */
	public String toString() 
	{
		return "3 : " + " TIdentifier \n" +
"  [ PId = TIdentifier * ]\n" + 
"  TEq =REDUCE=> [ PId = TIdentifier * ]\n" + 
"  TAnd =REDUCE=> [ PId = TIdentifier * ]\n" + 
"  TComma =REDUCE=> [ PId = TIdentifier * ]\n" + 
"  TRParen =REDUCE=> [ PId = TIdentifier * ]\n" + 
"  TSuperset =REDUCE=> [ PId = TIdentifier * ]\n" + 
"  TOr =REDUCE=> [ PId = TIdentifier * ]\n" + 
"  TNeq =REDUCE=> [ PId = TIdentifier * ]\n" + 
"  TPercent =REDUCE=> [ PId = TIdentifier * ]\n" + 
"  EOF =REDUCE=> [ PId = TIdentifier * ]\n" + 
"  TSubset =REDUCE=> [ PId = TIdentifier * ]\n";
	}
}
