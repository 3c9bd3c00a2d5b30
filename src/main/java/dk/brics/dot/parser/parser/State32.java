/*
 * Parser state after a subgraph declaration in a graph body, where the subgraph either ends a
 * statement with ';' or is the left end of an edge. A semicolon is shifted into State57 along with
 * the ReducePStmt view of stack1. An '--' or '->' instead reduces the subgraph to an edge
 * connection via reduce35 and re-dispatches the operator to the state that stack1 returns. Any
 * other token raises a parse error.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.ASubgraphStm;
import dk.brics.dot.parser.node.TDir;
import dk.brics.dot.parser.node.TSemicolon;
import dk.brics.dot.parser.node.TUndir;
import dk.brics.dot.parser.node.Token;

@SuppressWarnings("all")
class State32<V1 extends ReducePEdgeConnection & ReducePStmt> extends State implements StatePSubgraphDecl {

    final Parser.Data1<ASubgraphStm> symbol;
    /**
     * Predecessor typed to accept both an edge connection and a statement, which covers both
     * continuations.
     */
    final V1 stack1;

    State32(final Parser.Data1<ASubgraphStm> symbol, final V1 stack1) {
        this.symbol = symbol;
        this.stack1 = stack1;
    }

    @Override
    public Parser.Data1<ASubgraphStm> getPSubgraphDecl() {
        return this.symbol;
    }

    @Override
    public State caseTSemicolon(final TSemicolon t) {
        // Only the statement path needs stack1 forwarded; the edge path shifts into it immediately
        // below.
        return new State57(new Parser.Data1<TSemicolon>(t), this, (ReducePStmt) this.stack1);
    }

    @Override
    public State caseTUndir(final TUndir t) {
        // The operator is not consumed here; it is applied again to the state produced by shifting
        // the edge connection.
        return t.apply(this.stack1.shiftPEdgeConnection(Parser.reduce35(this.symbol)));
    }

    @Override
    public State caseTDir(final TDir t) {
        return t.apply(this.stack1.shiftPEdgeConnection(Parser.reduce35(this.symbol)));
    }

    @Override
    public State defaultToken(final Token t) {
        throw new Parser.ErrorException(t, "Unexpected token " + t.getText() + " expecting: ';', '--' or '->'");
    }

    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(1589255L);

    @Override
    public String toString() {
        return "32 : "
                + " TGraph"
                + " PId"
                + " TLBrace"
                + " PSubgraphDecl"
                + " \n  [ PEdgeConnection = PSubgraphDecl * ]"
                + "\n  [ PStmt = PSubgraphDecl * TSemicolon ]"
                + "\n  TSemicolon =SHIFT=> "
                + "57"
                + " : "
                + " TGraph"
                + " PId"
                + " TLBrace"
                + " PSubgraphDecl"
                + " TSemicolon"
                + " "
                + "\n  TUndir =REDUCE=> [ PEdgeConnection = PSubgraphDecl * ]"
                + "\n  TDir =REDUCE=> [ PEdgeConnection = PSubgraphDecl * ]"
                + "\n"
                ;
    }
}
