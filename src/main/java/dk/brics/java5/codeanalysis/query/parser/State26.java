/*
 * Parser state after an id and a set operator, waiting for the set expression that completes a
 * predicate. Incoming string, 'Ø', identifier and '%' tokens are shifted into new states that keep
 * this one as their predecessor. When those states reduce, they call back into the shift methods
 * here, which push the next state for the finished name, id or set expression.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.lexer.Lexer;
import dk.brics.java5.codeanalysis.query.node.PId;
import dk.brics.java5.codeanalysis.query.node.PName;
import dk.brics.java5.codeanalysis.query.node.PSet;
import dk.brics.java5.codeanalysis.query.node.PSetOp;
import dk.brics.java5.codeanalysis.query.node.TEmpty;
import dk.brics.java5.codeanalysis.query.node.TIdentifier;
import dk.brics.java5.codeanalysis.query.node.TPercent;
import dk.brics.java5.codeanalysis.query.node.TString;
import dk.brics.java5.codeanalysis.query.node.Token;

class State26 extends State implements StatePSetOperator, ReducePName, ReducePSetExp, ReducePId
{
	final Parser.Data1<PSetOp> symbol;
	/**
	 * Not read by this state's own transitions; this field and predState are only passed on to
	 * State34.
	 */
	final StatePId idState;
	final ReducePPred predState;
	
	State26(Parser.Data1<PSetOp> symbol, StatePId idState, ReducePPred predState)
	{
		this.symbol = symbol;
		this.idState = idState;
		this.predState = predState;
	}

	public Parser.Data1<PSetOp> getPSetOperator() 
	{
		return this.symbol;
	}

	@Override
	public State caseTString(TString node)
	{
		return new State4(new Parser.Data1<TString>(node), this);
	}

	@Override
	public State caseTEmpty(TEmpty node)
	{
		return new State33(new Parser.Data1<TEmpty>(node), this);
	}

	@Override
	public State caseTIdentifier(TIdentifier node)
	{
		return new State3(new Parser.Data1<TIdentifier>(node), this);
	}

	@Override
	public State caseTPercent(TPercent node)
	{
		return new State27(new Parser.Data1<TPercent>(node), this);
	}

	@Override
	public State defaultToken(Token node)
	{
		throw new Parser.ErrorException( node, "Unexpected token " + node.getText() + " expecting: string, 'Ø', identifier or '%'");
	}

	@Override
	public State shiftPName(Parser.Data1<PName> node)
	{
		return new State35(node,this);
	}

	@Override
	public State shiftPSetExp(Parser.Data1<PSet> node)
	{
		// State34 receives this state and both saved ancestors; it is the only successor here
		// built with more than one link back.
		return new State34(node,this,this.idState, this.predState);
	}

	@Override
	public State shiftPId(Parser.Data1<PId> node)
	{
		// A reduced id goes to State28, which turns it into a name and gives it back through
		// shiftPName, so it then lands in State35.
		return new State28(node,this);
	}
	@Override
	Lexer.TokenSet getValidLookahead()
	{
		return LOOKAHEAD; 
	}
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(
		65791L
	);
	public String toString() 
	{
		return "26 : " + " PId PSetOperator \n" +
"  [ PPred = PId PSetOperator * PSetExp ]\n" + 
"  TString =SHIFT=> 4 : " + " TString \n" +
"  TEmpty =SHIFT=> 33 : " + " PId PSetOperator TEmpty \n" +
"  TIdentifier =SHIFT=> 3 : " + " TIdentifier \n" +
"  TPercent =SHIFT=> 27 : " + " TGroup PEqOperator TPercent \n";
	}
}
