/*
 * Parser state that completes a predicate made of a group token, an equality operator and a name.
 * On '&', ')', '|' or EOF it builds the predicate with reduce10 from three parts: the group token
 * fetched from groupState, the operator from eqOperatorState and its own name. The predicate goes
 * to predState.shiftPPred, and the same token is then applied to the state that returns.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.lexer.Lexer;
import dk.brics.java5.codeanalysis.query.node.EOF;
import dk.brics.java5.codeanalysis.query.node.PName;
import dk.brics.java5.codeanalysis.query.node.TAnd;
import dk.brics.java5.codeanalysis.query.node.TOr;
import dk.brics.java5.codeanalysis.query.node.TRParen;
import dk.brics.java5.codeanalysis.query.node.Token;

class State29 extends State implements StatePName
{
	final Parser.Data1<PName> symbol;
	/**
	 * Earlier states on the parse path are held as typed references instead of a shared stack; the
	 * reduction gathers its operands by reading their symbols through the getters.
	 */
	final StatePEqOperator eqOperatorState;
	final StateTGroup groupState;
	final ReducePPred predState;
	
	State29(Parser.Data1<PName> symbol, StatePEqOperator eqOperatorState, StateTGroup groupState, ReducePPred predState)
	{
		this.symbol = symbol;
		this.eqOperatorState = eqOperatorState;
		this.groupState = groupState;
		this.predState = predState;
	}

	public Parser.Data1<PName> getPName() 
	{
		return this.symbol;
	}

	@Override
	public State caseTAnd(TAnd node)
	{
		return node.apply(predState.shiftPPred(Parser.reduce10(groupState.getTGroup(), eqOperatorState.getPEqOperator(), this.symbol)));
	}

	@Override
	public State caseTRParen(TRParen node)
	{
		return node.apply(predState.shiftPPred(Parser.reduce10(groupState.getTGroup(), eqOperatorState.getPEqOperator(), this.symbol)));
	}

	@Override
	public State caseTOr(TOr node)
	{
		return node.apply(predState.shiftPPred(Parser.reduce10(groupState.getTGroup(), eqOperatorState.getPEqOperator(), this.symbol)));
	}

	@Override
	public State caseEOF(EOF node)
	{
		return node.apply(predState.shiftPPred(Parser.reduce10(groupState.getTGroup(), eqOperatorState.getPEqOperator(), this.symbol)));
	}

	@Override
	public State defaultToken(Token node)
	{
		// Unlike State28, a ',' is not accepted here, so a comma right after a completed predicate
		// raises this error.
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
		return "29 : " + " TGroup PEqOperator PName \n" +
"  [ PPred = TGroup PEqOperator PName * ]\n" + 
"  TAnd =REDUCE=> [ PPred = TGroup PEqOperator PName * ]\n" + 
"  TRParen =REDUCE=> [ PPred = TGroup PEqOperator PName * ]\n" + 
"  TOr =REDUCE=> [ PPred = TGroup PEqOperator PName * ]\n" + 
"  EOF =REDUCE=> [ PPred = TGroup PEqOperator PName * ]\n";
	}
}
