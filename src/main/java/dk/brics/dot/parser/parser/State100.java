/*
 * Parser state reached after an edge operator and one more edge connection inside a graph body,
 * where the edge chain either continues or ends. On '--' or '->' it shifts a new operator state
 * linked back to this one. On ';' or '[' it folds the stored operator and this connection into an
 * edge right-hand side with reduce33. It hands the result to edgeRhsState and replays the same
 * token on the state that comes back. Because it also accepts a finished right-hand side, a chain
 * such as a -- b -- c unwinds from the innermost link outward through State102.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.AEdgeRhs;
import dk.brics.dot.parser.node.PEdgeConnection;
import dk.brics.dot.parser.node.PEdgeOp;
import dk.brics.dot.parser.node.TDir;
import dk.brics.dot.parser.node.TLBracket;
import dk.brics.dot.parser.node.TSemicolon;
import dk.brics.dot.parser.node.TUndir;
import dk.brics.dot.parser.node.Token;

/*
100 :  TGraph PId TLBrace PEdgeConnection PEdgeOp PEdgeConnection PEdgeOp PEdgeConnection 
  [ PEdgeRhs = PEdgeOp PEdgeConnection * PEdgeRhs ]
  [ PEdgeRhs = PEdgeOp PEdgeConnection * ]
  TSemicolon =REDUCE=> [ PEdgeRhs = PEdgeOp PEdgeConnection * ]
  TUndir =SHIFT=> 52 :  TGraph PId TLBrace PEdgeConnection TUndir 
  TDir =SHIFT=> 53 :  TGraph PId TLBrace PEdgeConnection TDir 
  TLBracket =REDUCE=> [ PEdgeRhs = PEdgeOp PEdgeConnection * ]
*/
class State100
    extends State
    implements StatePEdgeConnection, ReducePEdgeRhs, ReducePEdgeOp {

    /**
     * The connection parsed here; it becomes the second child of the reduced right-hand side and
     * is read by later states through getPEdgeConnection.
     */
    final Parser.Data1<PEdgeConnection> symbol;
    /**
     * Earlier state holding the operator that precedes this connection.
     */
    final StatePEdgeOp edgeOpState;
    /**
     * Receiver of the reduced right-hand side; it is also handed to State102 so the enclosing
     * reduction goes to the same receiver.
     */
    final ReducePEdgeRhs edgeRhsState;

    State100(final Parser.Data1<PEdgeConnection> symbol,
             final StatePEdgeOp edgeOpState,
             final ReducePEdgeRhs edgeRhsState) {
        this.symbol = symbol;
        this.edgeOpState = edgeOpState;
        this.edgeRhsState = edgeRhsState;
    }

    public Parser.Data1<PEdgeConnection> getPEdgeConnection() {
        return this.symbol;
    }

    @Override
    public State caseTSemicolon(final TSemicolon node) {
        // The token is not consumed here: after the reduction, the ';' is applied again to the
        // returned state, which then handles it.
        return node.apply(this.edgeRhsState.shiftPEdgeRhs(
            Parser.reduce33(this.edgeOpState.getPEdgeOp(), this.symbol)));
    }

    @Override
    public State caseTUndir(final TUndir node) {
        return new State52(
            new Parser.Data1<>(node), this);
    }

    @Override
    public State caseTDir(final TDir node) {
        return new State53(
            new Parser.Data1<>(node), this);
    }

    @Override
    public State caseTLBracket(final TLBracket node) {
        return node.apply(this.edgeRhsState.shiftPEdgeRhs(
            Parser.reduce33(this.edgeOpState.getPEdgeOp(), this.symbol)));
    }

    @Override
    public State defaultToken(final Token node) {
        throw new Parser.ErrorException(node,
            "Unexpected token " + node.getText() +
            " expecting: ';', '--', '->' or '['");
    }

    @Override
    public State shiftPEdgeRhs(Parser.Data1<AEdgeRhs> subNode) {
        // A nested right-hand side finished after this connection. State102 takes this state as
        // its connection source and keeps the same operator and receiver, so the three later
        // combine into one larger right-hand side.
        return new State102(subNode, this, this.edgeOpState, this.edgeRhsState);
    }

    @Override
    public State shiftPEdgeOp(Parser.Data1<PEdgeOp> subNode) {
        return new State89(subNode, this);
    }

    /**
     * Precomputed token set built once and shared by every instance, returned by
     * getValidLookahead.
     */
    static private final Lexer.TokenSet LOOKAHEAD =
        new Lexer.TokenSet(1591303L);

    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    public String toString() {
        return "" +
            "100 :  TGraph PId TLBrace PEdgeConnection PEdgeOp PEdgeConnection PEdgeOp PEdgeConnection \n" +
            "  [ PEdgeRhs = PEdgeOp PEdgeConnection * PEdgeRhs ]\n" +
            "  [ PEdgeRhs = PEdgeOp PEdgeConnection * ]\n" +
            "  TSemicolon =REDUCE=> [ PEdgeRhs = PEdgeOp PEdgeConnection * ]\n" +
            "  TUndir =SHIFT=> 52 :  TGraph PId TLBrace PEdgeConnection TUndir \n" +
            "  TDir =SHIFT=> 53 :  TGraph PId TLBrace PEdgeConnection TDir \n" +
            "  TLBracket =REDUCE=> [ PEdgeRhs = PEdgeOp PEdgeConnection * ]\n";
    }
}
