/*
 * Parser state after a node id and an attribute list in a graph body. A ';' reduces both into a
 * PNodeStmt via Parser.reduce38, shifts it into nodeStmtState, and applies the ';' to the
 * resulting state. A '[' instead shifts into State69 to read one more bracketed list, and any
 * other token throws Parser.ErrorException.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.AAttr;
import dk.brics.dot.parser.node.TLBracket;
import dk.brics.dot.parser.node.TSemicolon;
import dk.brics.dot.parser.node.Token;

import java.util.List;

/**
 * The bound lets nodeIdState both supply the PNodeId for the reduction and be handed to State69 as
 * a state that accepts a PAttrList.
 */
class State56<NodeId extends StatePNodeId & ReducePAttrList>
	extends State
	implements
		StatePAttrList
{
	final NodeId nodeIdState;
	final ReducePNodeStmt nodeStmtState;
	final Parser.Data1<List<? extends AAttr>> symbol;
	
	State56(final Parser.Data1<List<? extends AAttr>> symbol, final NodeId nodeIdState, final ReducePNodeStmt nodeStmtState)
	{
		this.symbol = symbol;
		this.nodeIdState = nodeIdState;
		this.nodeStmtState = nodeStmtState;
	}
	
	@Override
	public Parser.Data1<List<? extends AAttr>> getPAttrList()
	{
		return this.symbol;
	}

	@Override
	public State caseTSemicolon(TSemicolon token)
	{
		// The ';' is not consumed here; it is applied again after the shift, where a rule ending
		// in TSemicolon can take it.
		return token.apply(this.nodeStmtState.shiftPNodeStmt(Parser.reduce38(this.nodeIdState.getPNodeId(), this.symbol)));
	}

	@Override
	public State caseTLBracket(TLBracket token)
	{
		// Lists can repeat, so another '[' extends the current list rather than ending the
		// statement.
		return new State69(new Parser.Data1<>(token), this, this.nodeIdState);
	}

	@Override
	public State defaultToken(Token token)
	{
		throw new Parser.ErrorException(token, "Unexpected token "+token.getText()+" expecting: ';' or '['");
	}
	
	@Override
	Lexer.TokenSet getValidLookahead()
	{
		return LOOKAHEAD;
	}
	
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(18439L);

	@Override
	public String toString()
	{
		return "56 :  TGraph PId TLBrace PNodeId PAttrList \n  [ PNodeStmt = PNodeId PAttrList * ]\n  [ PAttrList = PAttrList * TLBracket PAList TRBracket ]\n  TSemicolon =REDUCE=> [ PNodeStmt = PNodeId PAttrList * ]\n  TLBracket =SHIFT=> 69 :  TGraph PId TLBrace TGraph PAttrList TLBracket \n";
	}
}
