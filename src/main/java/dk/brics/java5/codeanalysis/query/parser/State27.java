/*
 * Parser state after an opening '%' of a percent-quoted name. It shifts a string or identifier
 * into State4 or State3, with itself as the predecessor. When that token has become an id,
 * shiftPId pushes State36 and hands it both this state and the saved state below the '%'.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.lexer.Lexer;
import dk.brics.java5.codeanalysis.query.node.PId;
import dk.brics.java5.codeanalysis.query.node.TIdentifier;
import dk.brics.java5.codeanalysis.query.node.TPercent;
import dk.brics.java5.codeanalysis.query.node.TString;
import dk.brics.java5.codeanalysis.query.node.Token;

class State27 extends State implements StateTPercent, ReducePId
{
	final Parser.Data1<TPercent> symbol;
	/**
	 * State below the '%'; it is not used here and is only passed on to State36.
	 */
	final ReducePName nameState;
	
	State27(Parser.Data1<TPercent> symbol, ReducePName nameState)
	{
		this.symbol = symbol;
		this.nameState = nameState;
	}

	public Parser.Data1<TPercent> getTPercent() 
	{
		return this.symbol;
	}

	@Override
	public State caseTString(TString node)
	{
		return new State4(new Parser.Data1<TString>(node), this);
	}

	@Override
	public State caseTIdentifier(TIdentifier node)
	{
		return new State3(new Parser.Data1<TIdentifier>(node), this);
	}

	@Override
	public State defaultToken(Token node)
	{
		// Only strings and identifiers are accepted, so a second '%' right after the first is
		// rejected here.
		throw new Parser.ErrorException( node, "Unexpected token " + node.getText() + " expecting: string or identifier");
	}

	@Override
	public State shiftPId(Parser.Data1<PId> node)
	{
		return new State36(node,this,this.nameState);
	}
	@Override
	Lexer.TokenSet getValidLookahead()
	{
		return LOOKAHEAD; 
	}
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(
		255L
	);
	public String toString() 
	{
		return "27 : " + " TGroup PEqOperator TPercent \n" +
"  [ PName = TPercent * PId TPercent ]\n" + 
"  TString =SHIFT=> 4 : " + " TString \n" +
"  TIdentifier =SHIFT=> 3 : " + " TIdentifier \n";
	}
}
