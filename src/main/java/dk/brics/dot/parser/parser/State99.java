/*
 * Parser state that closes an edge statement of two connections, an edge operator, an edge
 * right-hand side and an attribute list. On ';' it reduces the five parts in grammar order via
 * Parser.reduce28, passes the edge statement to reducePEdgeStmt, and re-applies the ';' to the
 * state that call returns. On '[' it shifts to State69 so that another bracket group can extend
 * the attribute list. Other tokens raise Parser.ErrorException.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.AAttr;
import dk.brics.dot.parser.node.TLBracket;
import dk.brics.dot.parser.node.TSemicolon;
import dk.brics.dot.parser.node.Token;

import java.util.List;

/*
 *  99 :  TGraph PId TLBrace PEdgeConnection PEdgeOp PEdgeConnection PEdgeRhs PAttrList 
 *    [ PEdgeStmt = PEdgeConnection PEdgeOp PEdgeConnection PEdgeRhs PAttrList * ]
 *    [ PAttrList = PAttrList * TLBracket PAList TRBracket ]
 *    TSemicolon =REDUCE=> [ PEdgeStmt = PEdgeConnection PEdgeOp PEdgeConnection PEdgeRhs PAttrList * ]
 *    TLBracket =SHIFT=> 69
 */
@SuppressWarnings("all")
class State99<V1 extends StatePEdgeRhs & ReducePAttrList> extends State implements StatePAttrList
{
	final Parser.Data1<List<? extends AAttr>> symbol;
	/**
	 * Its type must both supply the PEdgeRhs value at reduce time and accept a shifted PAttrList
	 * through ReducePAttrList.
	 */
	final V1 edgeRhs;
	final StatePEdgeConnection secondConnection;
	final StatePEdgeOp edgeOp;
	final StatePEdgeConnection firstConnection;
	final ReducePEdgeStmt reducePEdgeStmt;
	/**
	 * Constructor arguments run from the top of the stack downward, so the second connection comes
	 * before the first.
	 */
	State99(Parser.Data1<List<? extends AAttr>> symbol, V1 edgeRhs, StatePEdgeConnection secondConnection, StatePEdgeOp edgeOp, StatePEdgeConnection firstConnection, ReducePEdgeStmt reducePEdgeStmt) {
		this.symbol=symbol;
		this.edgeRhs=edgeRhs;
		this.secondConnection=secondConnection;
		this.edgeOp=edgeOp;
		this.firstConnection=firstConnection;
		this.reducePEdgeStmt=reducePEdgeStmt;
	}
	@Override
	public Parser.Data1<List<? extends AAttr>> getPAttrList() {
		return this.symbol;
	}
	@Override
	public State caseTSemicolon(TSemicolon node) {
		// Builds the edge statement from firstConnection, edgeOp, secondConnection, edgeRhs and
		// the attribute list. The ';' is left for the next state.
		return node.apply(this.reducePEdgeStmt.shiftPEdgeStmt(Parser.reduce28(this.firstConnection.getPEdgeConnection(),this.edgeOp.getPEdgeOp(),this.secondConnection.getPEdgeConnection(),this.edgeRhs.getPEdgeRhs(),this.symbol)));
	}
	@Override
	public State caseTLBracket(TLBracket node) {
		// Shift: this state becomes the list so far, and edgeRhs is handed along with it to
		// State69.
		return new State69(new Parser.Data1<TLBracket>(node),this,this.edgeRhs);
	}
	@Override
	public State defaultToken(Token node) {
		throw new Parser.ErrorException(node,"Unexpected token "+node.getText()+" expecting: ';' or '['");
	}
	@Override
	Lexer.TokenSet getValidLookahead() {
		return LOOKAHEAD;
	}
	/**
	 * Fixed lookahead set returned by getValidLookahead.
	 */
	private static final Lexer.TokenSet LOOKAHEAD=new Lexer.TokenSet(0x4807);
	@Override
	public String toString() {
		StringBuilder builder=new StringBuilder();
		builder.append("99 : ");
		builder.append(" TGraph");
		builder.append(" PId");
		builder.append(" TLBrace");
		builder.append(" PEdgeConnection");
		builder.append(" PEdgeOp");
		builder.append(" PEdgeConnection");
		builder.append(" PEdgeRhs");
		builder.append(" PAttrList");
		builder.append(" ");
		builder.append("\n  [ PEdgeStmt = PEdgeConnection PEdgeOp PEdgeConnection PEdgeRhs PAttrList * ]");
		builder.append("\n  [ PAttrList = PAttrList * TLBracket PAList TRBracket ]");
		builder.append("\n  TSemicolon =REDUCE=> [ PEdgeStmt = PEdgeConnection PEdgeOp PEdgeConnection PEdgeRhs PAttrList * ]");
		builder.append("\n  TLBracket =SHIFT=> 69");
		builder.append(" : ");
		builder.append(" TGraph");
		builder.append(" PId");
		builder.append(" TLBrace");
		builder.append(" TGraph");
		builder.append(" PAttrList");
		builder.append(" TLBracket");
		builder.append(" ");
		builder.append("\n");
		return builder.toString();
	}
}
