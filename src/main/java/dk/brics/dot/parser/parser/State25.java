/*
 * Parser state for a graph declaration whose body already holds at least one statement. It keeps
 * the states for the graph keyword, the name and the '{', so that when '}' arrives the whole
 * declaration can be built in one step. Tokens that start another statement are shifted with this
 * state as the one to return to. The statement built from them comes back through the shift
 * methods here, and a finished statement goes to State49 together with the '{' state.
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
 * Body of a graph, holding the statement list read so far. The next token either starts another
 * statement or closes the graph with '}'. stack1 must be the '{' state and accept a reduced list,
 * because each new statement is joined on to it.
 */
class State25<V1 extends StateTLBrace & ReducePStmtList>
    extends State implements StatePStmtList, ReducePEdgeStmt,
			     ReducePNodeId,ReducePSubgraphId,
			     ReducePSubgraphDeclDefined,ReducePId,
			     ReducePNodeStmt,ReducePAttrStmt,
			     ReducePSubgraphDecl,ReducePEdgeConnection,
			     ReducePStmt {

    /**
     * The statement list read so far; getPStmtList hands it to the state built next.
     */
    final Parser.Data1<List<? extends PStm>> symbol;

    /**
     * Used in both roles: as StateTLBrace it supplies the '{' token to the final reduction, and as
     * ReducePStmtList it is passed to State49.
     */
    final V1 stack1;

    /**
     * State holding the graph name.
     */
    final StatePId stack2;

    /**
     * State holding the 'graph' keyword.
     */
    final StateTGraph stack3;

    /**
     * Receives the finished graph declaration.
     */
    final ReducePGraphDecl stack4;

    State25(Parser.Data1<List<? extends PStm>> symbol, V1 stack1,
	    StatePId stack2, StateTGraph stack3,
	    ReducePGraphDecl stack4) {
	this.symbol = symbol;
	this.stack1 = stack1;
	this.stack2 = stack2;
	this.stack3 = stack3;
	this.stack4 = stack4;
    }

    @Override
    public Parser.Data1<List<? extends PStm>> getPStmtList() { return symbol; }

    @Override
    public State caseTEdge(TEdge token) {
	return new State21(new Parser.Data1<TEdge>(token),this);
    }

    @Override
    public State caseTLBrace(TLBrace token) {
	// A '{' here opens an anonymous subgraph; State23 gets this state as its parent, so the
	// subgraph returns as a statement through shiftPSubgraphDeclDefined.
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
	// All saved states go to State48, so the whole declaration can be reduced there without
	// walking back through the stack.
	return new State48(new Parser.Data1<TRBrace>(token),this,stack1,stack2,
	    stack3,stack4);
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

    /**
     * Unlike State23, '}' is listed here, because a body that already has statements may close.
     */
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
	// In State23 the first statement goes to State26 alone. A later statement goes to State49 with
	// both this list state and stack1, so the list and the new statement can be combined and
	// handed back to the '{' state.
	return new State49(node,this,stack1);
    }

    @Override
    Lexer.TokenSet getValidLookahead() { return LOOKAHEAD; }
    /**
     * One set shared by all instances and returned by getValidLookahead.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(0x100e007d7L);

    @Override
    public String toString() {
	// The two items show the double role of this state: * before PStmt means another statement may
	// follow, and * before TRBrace means the body may end.
	return "25 :  TGraph PId TLBrace PStmtList \n"
	    + "  [ PStmtList = PStmtList * PStmt ]\n"
	    + "  [ PGraphDecl = TGraph PId TLBrace PStmtList * TRBrace ]\n"
	    + "  TEdge =SHIFT=> 21 :  TGraph PId TLBrace TEdge \n"
	    + "  TLBrace =SHIFT=> 23 :  TGraph PId TLBrace TLBrace \n"
	    + "  TString =SHIFT=> 9 :  TGraph TString \n"
	    + "  TSubgraph =SHIFT=> 22 :  TGraph PId TLBrace TSubgraph \n"
	    + "  TGraph =SHIFT=> 19 :  TGraph PId TLBrace TGraph \n"
	    + "  TIdentifier =SHIFT=> 7 :  TGraph TIdentifier \n"
	    + "  TRBrace =SHIFT=> 48 :  TGraph PId TLBrace PStmtList TRBrace \n"
	    + "  THtml =SHIFT=> 10 :  TGraph THtml \n"
	    + "  TNode =SHIFT=> 20 :  TGraph PId TLBrace TNode \n"
	    + "  TNumber =SHIFT=> 8 :  TGraph TNumber \n";
    }
}
