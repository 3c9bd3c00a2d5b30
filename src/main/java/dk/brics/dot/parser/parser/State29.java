/*
 * Parser state after an edge connection, waiting for the operator of an edge statement. An
 * undirected '--' or directed '->' token is shifted into its own state, which keeps this one as
 * predecessor. Once that operator has been reduced to a PEdgeOp, it comes back through
 * shiftPEdgeOp, which opens State54 and forwards the ReducePEdgeStmt target. Any other token is a
 * parse error, because every edge statement listed in toString continues with an operator at this
 * point.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.PEdgeConnection;
import dk.brics.dot.parser.node.PEdgeOp;
import dk.brics.dot.parser.node.TDir;
import dk.brics.dot.parser.node.TUndir;
import dk.brics.dot.parser.node.Token;

@SuppressWarnings("all")
class State29 extends State implements StatePEdgeConnection, ReducePEdgeOp {

    final Parser.Data1<PEdgeConnection> symbol;
    /**
     * Where the whole edge statement is eventually shifted; this state only forwards it to
     * State54.
     */
    final ReducePEdgeStmt stack1;

    State29(final Parser.Data1<PEdgeConnection> symbol, final ReducePEdgeStmt stack1) {
        this.symbol = symbol;
        this.stack1 = stack1;
    }

    @Override
    public Parser.Data1<PEdgeConnection> getPEdgeConnection() {
        return this.symbol;
    }

    @Override
    public State caseTUndir(final TUndir t) {
        return new State52(new Parser.Data1<TUndir>(t), this);
    }

    @Override
    public State caseTDir(final TDir t) {
        return new State53(new Parser.Data1<TDir>(t), this);
    }

    @Override
    public State defaultToken(final Token t) {
        throw new Parser.ErrorException(t, "Unexpected token " + t.getText() + " expecting: '--' or '->'");
    }

    /**
     * Return point after the operator's reduction: State54 receives the operator, this state as
     * the left connection, and the statement target.
     */
    @Override
    public State shiftPEdgeOp(final Parser.Data1<PEdgeOp> t) {
        return new State54(t, this, this.stack1);
    }

    /**
     * Fixed token set returned as this state's valid lookahead; it is shared by all instances.
     */
    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(1572871L);

    @Override
    public String toString() {
        return "29 : "
                + " TGraph"
                + " PId"
                + " TLBrace"
                + " PEdgeConnection"
                + " \n  [ PEdgeStmt = PEdgeConnection * PEdgeOp PEdgeConnection PEdgeRhs PAttrList ]"
                + "\n  [ PEdgeStmt = PEdgeConnection * PEdgeOp PEdgeConnection PEdgeRhs ]"
                + "\n  [ PEdgeStmt = PEdgeConnection * PEdgeOp PEdgeConnection ]"
                + "\n  [ PEdgeStmt = PEdgeConnection * PEdgeOp PEdgeConnection PAttrList ]"
                + "\n  TUndir =SHIFT=> "
                + "52"
                + " : "
                + " TGraph"
                + " PId"
                + " TLBrace"
                + " PEdgeConnection"
                + " TUndir"
                + " "
                + "\n  TDir =SHIFT=> "
                + "53"
                + " : "
                + " TGraph"
                + " PId"
                + " TLBrace"
                + " PEdgeConnection"
                + " TDir"
                + " \n"
                + ""
                ;
    }
}
