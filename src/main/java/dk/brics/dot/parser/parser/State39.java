/*
 * Parser state for the statement list inside a 'strict graph' body, after 'strict' 'graph' id '{'
 * PStmtList. It works like the 'digraph' list state. Statement-starting tokens are shifted with
 * this state as predecessor, and reductions in those states come back through the shiftP… goto
 * methods. A finished PStmt is passed to State49 with the '{' state so the list can grow. It
 * carries one more stack reference, for 'strict', and '}' leads to State64 with the whole chain;
 * any other token raises a parse error naming the expected tokens.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.ACompass;
import dk.brics.dot.parser.node.AEdgeStm;
import dk.brics.dot.parser.node.ANodeStm;
import dk.brics.dot.parser.node.ASubgraphStm;
import dk.brics.dot.parser.node.PEdgeConnection;
import dk.brics.dot.parser.node.PId;
import dk.brics.dot.parser.node.PStm;
import dk.brics.dot.parser.node.TEdge;
import dk.brics.dot.parser.node.TGraph;
import dk.brics.dot.parser.node.THtml;
import dk.brics.dot.parser.node.TIdentifier;
import dk.brics.dot.parser.node.TLBrace;
import dk.brics.dot.parser.node.TNode;
import dk.brics.dot.parser.node.TNumber;
import dk.brics.dot.parser.node.TRBrace;
import dk.brics.dot.parser.node.TString;
import dk.brics.dot.parser.node.TSubgraph;
import dk.brics.dot.parser.node.Token;

import java.util.List;

/**
 * V1, the '{' state, must also take the PStmtList goto, since the grown list is shifted back onto
 * it and not onto this state.
 */
class State39<V1 extends StateTLBrace & ReducePStmtList>
    extends State implements StatePStmtList, ReducePEdgeStmt,
			     ReducePNodeId,ReducePSubgraphId,
			     ReducePSubgraphDeclDefined,ReducePId,
			     ReducePNodeStmt,ReducePAttrStmt,
			     ReducePSubgraphDecl,ReducePEdgeConnection,
			     ReducePStmt {

    /**
     * List of statement nodes reduced so far; successors read it through getPStmtList.
     */
    final Parser.Data1<List<? extends PStm>> symbol;

    final V1 stack1;

    final StatePId stack2;

    final StateTGraph stack3;

    /**
     * 'strict' state; here it is only carried forward so State64 can include the keyword in the
     * declaration it reduces.
     */
    final StateTStrict stack4;

    /**
     * State below 'strict'; the final PGraphDecl is shifted onto it.
     */
    final ReducePGraphDecl stack5;

    State39(Parser.Data1<List<? extends PStm>> symbol, V1 stack1,
	    StatePId stack2, StateTGraph stack3,
	    StateTStrict stack4, ReducePGraphDecl stack5) {
	this.symbol = symbol;
	this.stack1 = stack1;
	this.stack2 = stack2;
	this.stack3 = stack3;
	this.stack4 = stack4;
	this.stack5 = stack5;
    }

    @Override
    public Parser.Data1<List<? extends PStm>> getPStmtList() { return symbol; }

    @Override
    public State caseTEdge(TEdge token) {
	return new State21(new Parser.Data1<TEdge>(token),this);
    }

    @Override
    public State caseTLBrace(TLBrace token) {
	return new State23(new Parser.Data1<TLBrace>(token),this);
    }

    @Override
    public State caseTString(TString token) {
	return new State9(new Parser.Data1<TString>(token),this);
    }

    @Override
    public State caseTSubgraph(TSubgraph token) {
	return new State22<>(new Parser.Data1<TSubgraph>(token),this);
    }

    @Override
    public State caseTGraph(TGraph token) {
	return new State19(new Parser.Data1<TGraph>(token),this);
    }

    @Override
    public State caseTIdentifier(TIdentifier token) {
	return new State7(new Parser.Data1<TIdentifier>(token),this);
    }

    @Override
    public State caseTRBrace(TRBrace token) {
	// State64 receives every stack reference because its item spans 'strict', 'graph', the id,
	// '{', this list and '}'.
	return new State64(new Parser.Data1<TRBrace>(token),this,stack1,stack2,
	    stack3,stack4,stack5);
    }

    @Override
    public State caseTHtml(THtml token) {
	return new State10(new Parser.Data1<THtml>(token),this);
    }

    @Override
    public State caseTNode(TNode token) {
	return new State20(new Parser.Data1<TNode>(token),this);
    }

    @Override
    public State caseTNumber(TNumber token) {
	return new State8(new Parser.Data1<TNumber>(token),this);
    }

    @Override
    public State defaultToken(Token token) {
	throw new Parser.ErrorException(token,
	    new StringBuilder("Unexpected token ")
	    .append(token.getText())
	    .append(" expecting: 'edge', '{', string, 'subgraph', 'graph', identifier, '}', html, 'node' or number")
	    .toString());
    }

    @Override
    public State shiftPEdgeStmt(Parser.Data1<AEdgeStm> node) {
	return new State28(node,this);
    }

    @Override
    public State shiftPNodeId(Parser.Data3<PId,PId,ACompass> node) {
	return new State31<>(node,this);
    }

    @Override
    public State shiftPSubgraphId(Parser.Data1<PId> node) {
	return new State34(node,this);
    }

    @Override
    public State shiftPSubgraphDeclDefined(Parser.Data1<ASubgraphStm> node) {
	return new State33<>(node,this);
    }

    @Override
    public State shiftPId(Parser.Data1<PId> node) {
	// Diamond inference works here because this class implements both ReducePNodeId and
	// ReducePStmt, the bound State35 places on its predecessor.
	return new State35<>(node,this);
    }

    @Override
    public State shiftPNodeStmt(Parser.Data1<ANodeStm> node) {
	return new State30(node,this);
    }

    @Override
    public State shiftPAttrStmt(Parser.Data1<PStm> node) {
	return new State27(node,this);
    }

    @Override
    public State shiftPSubgraphDecl(Parser.Data1<ASubgraphStm> node) {
	return new State32<>(node,this);
    }

    @Override
    public State shiftPEdgeConnection(Parser.Data1<PEdgeConnection> node) {
	return new State29(node,this);
    }

    @Override
    public State shiftPStmt(Parser.Data1<PStm> node) {
	// The '{' state goes along as well, so that State49 can append this PStmt and shift the longer
	// list back there.
	return new State49(node,this,stack1);
    }

    @Override
    Lexer.TokenSet getValidLookahead() { return LOOKAHEAD; }
    /**
     * Same set as the 'digraph' statement-list state, which has the same case methods.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(4309649367L);

    @Override
    public String toString() {
	// Debug listing of the item set and actions; the two items show that this state both continues
	// the list and waits for '}'.
	return "39 :  TStrict TGraph PId TLBrace PStmtList \n"
	    + "  [ PGraphDecl = TStrict TGraph PId TLBrace PStmtList * TRBrace ]\n"
	    + "  [ PStmtList = PStmtList * PStmt ]\n"
	    + "  TEdge =SHIFT=> 21 :  TGraph PId TLBrace TEdge \n"
	    + "  TLBrace =SHIFT=> 23 :  TGraph PId TLBrace TLBrace \n"
	    + "  TString =SHIFT=> 9 :  TGraph TString \n"
	    + "  TSubgraph =SHIFT=> 22 :  TGraph PId TLBrace TSubgraph \n"
	    + "  TGraph =SHIFT=> 19 :  TGraph PId TLBrace TGraph \n"
	    + "  TIdentifier =SHIFT=> 7 :  TGraph TIdentifier \n"
	    + "  TRBrace =SHIFT=> 64 :  TStrict TGraph PId TLBrace PStmtList TRBrace \n"
	    + "  THtml =SHIFT=> 10 :  TGraph THtml \n"
	    + "  TNode =SHIFT=> 20 :  TGraph PId TLBrace TNode \n"
	    + "  TNumber =SHIFT=> 8 :  TGraph TNumber \n";
    }
}
