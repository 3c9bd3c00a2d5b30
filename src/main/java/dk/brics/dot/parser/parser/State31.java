/*
 * Parser state after a node identifier in a graph body, where that identifier may start either a
 * node statement or an edge. A semicolon reduces it to a node statement, while '--' or '->' reduce
 * it to an edge connection. A '[' opens an attribute list, whose result comes back through
 * shiftPAttrList. Reductions do not consume the token: after the reduced symbol is shifted into
 * stack1, the same token is applied to the state that shift returns.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.AAttr;
import dk.brics.dot.parser.node.ACompass;
import dk.brics.dot.parser.node.PId;
import dk.brics.dot.parser.node.TDir;
import dk.brics.dot.parser.node.TLBracket;
import dk.brics.dot.parser.node.TSemicolon;
import dk.brics.dot.parser.node.TUndir;
import dk.brics.dot.parser.node.Token;

import java.util.List;

@SuppressWarnings("all")
class State31<V1 extends ReducePNodeStmt & ReducePEdgeConnection> extends State implements StatePNodeId,
                                                                                           ReducePAttrList {

    /**
     * The node identifier as a triple of two PId values and an ACompass, passed whole to reduce39
     * or reduce34.
     */
    final Parser.Data3<PId, PId, ACompass> symbol;
    /**
     * Predecessor bound to both reduction targets, so either reduction can shift into it.
     */
    final V1 stack1;

    State31(final Parser.Data3<PId, PId, ACompass> symbol, final V1 stack1) {
        this.symbol = symbol;
        this.stack1 = stack1;
    }

    @Override
    public Parser.Data3<PId, PId, ACompass> getPNodeId() {
        return this.symbol;
    }

    @Override
    public State caseTSemicolon(final TSemicolon t) {
        // Example: for 'a;' the node identifier 'a' is reduced by reduce39 into a node statement,
        // stack1 shifts it, and ';' is then handled by the state that shift returns.
        return t.apply(this.stack1.shiftPNodeStmt(Parser.reduce39(this.symbol)));
    }

    @Override
    public State caseTUndir(final TUndir t) {
        return t.apply(((ReducePEdgeConnection) this.stack1).shiftPEdgeConnection(Parser.reduce34(this.symbol)));
    }

    @Override
    public State caseTDir(final TDir t) {
        return t.apply(((ReducePEdgeConnection) this.stack1).shiftPEdgeConnection(Parser.reduce34(this.symbol)));
    }

    @Override
    public State caseTLBracket(final TLBracket t) {
        return new State42(new Parser.Data1<TLBracket>(t), this);
    }

    @Override
    public State defaultToken(final Token t) {
        throw new Parser.ErrorException(t, "Unexpected token " + t.getText() + " expecting: ';', '--', '->' or '['");
    }

    @Override
    public State shiftPAttrList(final Parser.Data1<List<? extends AAttr>> t) {
        // A node with attributes: State56 keeps the list, this state and stack1, so the node
        // statement with attributes still reaches the same target.
        return new State56<>(t, this, this.stack1);
    }

    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(1591303L);

    @Override
    public String toString() {
        return "31 : "
                + " TGraph"
                + " PId"
                + " TLBrace"
                + " PNodeId"
                + " \n  [ PEdgeConnection = PNodeId * ]"
                + "\n  [ PNodeStmt = PNodeId * PAttrList ]"
                + "\n  [ PNodeStmt = PNodeId * ]"
                + "\n  TSemicolon =REDUCE=> [ PNodeStmt = PNodeId * ]"
                + "\n  TUndir =REDUCE=> [ PEdgeConnection = PNodeId * ]"
                + "\n  TDir =REDUCE=> [ PEdgeConnection = PNodeId * ]"
                + "\n  TLBracket =SHIFT=> "
                + "42"
                + " : "
                + " TGraph"
                + " PId"
                + " TLBrace"
                + " TGraph"
                + " TLBracket"
                + " \n"
                + ""
                ;
    }
}
