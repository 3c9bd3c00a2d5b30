/*
 * Parser state holding an id that stands alone as a name. On '&', ',', ')', '|' or EOF it wraps
 * the id with reduce25, passes the result to nameState.shiftPName, and applies the same token
 * again to the returned state. When State26 is the predecessor, that call yields State35.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.lexer.Lexer;
import dk.brics.java5.codeanalysis.query.node.EOF;
import dk.brics.java5.codeanalysis.query.node.PId;
import dk.brics.java5.codeanalysis.query.node.TAnd;
import dk.brics.java5.codeanalysis.query.node.TComma;
import dk.brics.java5.codeanalysis.query.node.TOr;
import dk.brics.java5.codeanalysis.query.node.TRParen;
import dk.brics.java5.codeanalysis.query.node.Token;

class State28 extends State implements StatePId
{
	final Parser.Data1<PId> symbol;
	/**
	 * The state that created this one; State26 passes itself here.
	 */
	final ReducePName nameState;
	
	State28(Parser.Data1<PId> symbol, ReducePName nameState)
	{
		this.symbol = symbol;
		this.nameState = nameState;
	}

	public Parser.Data1<PId> getPId() 
	{
		return this.symbol;
	}

	@Override
	public State caseTAnd(TAnd node)
	{
		// The '&' is not shifted here; after the reduction it is applied again to whatever state
		// shiftPName returns, and that state decides how '&' continues.
		return node.apply(nameState.shiftPName(Parser.reduce25(this.symbol)));
	}

	@Override
	public State caseTComma(TComma node)
	{
		return node.apply(nameState.shiftPName(Parser.reduce25(this.symbol)));
	}

	@Override
	public State caseTRParen(TRParen node)
	{
		return node.apply(nameState.shiftPName(Parser.reduce25(this.symbol)));
	}

	@Override
	public State caseTOr(TOr node)
	{
		return node.apply(nameState.shiftPName(Parser.reduce25(this.symbol)));
	}

	@Override
	public State caseEOF(EOF node)
	{
		return node.apply(nameState.shiftPName(Parser.reduce25(this.symbol)));
	}

	@Override
	public State defaultToken(Token node)
	{
		// Tokens that could follow an id elsewhere, such as '%' or a set operator, are not
		// accepted here, so they end in this error.
		throw new Parser.ErrorException( node, "Unexpected token " + node.getText() + " expecting: '&', ',', ')', '|' or EOF");
	}

	@Override
	Lexer.TokenSet getValidLookahead()
	{
		return LOOKAHEAD; 
	}
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(
		55297L
	);
	public String toString() 
	{
		return "28 : " + " TGroup PEqOperator PId \n" +
"  [ PName = PId * ]\n" + 
"  TAnd =REDUCE=> [ PName = PId * ]\n" + 
"  TComma =REDUCE=> [ PName = PId * ]\n" + 
"  TRParen =REDUCE=> [ PName = PId * ]\n" + 
"  TOr =REDUCE=> [ PName = PId * ]\n" + 
"  EOF =REDUCE=> [ PName = PId * ]\n";
	}
}
