/*
 * Parser state holding a complete nested edge right-hand side that follows an operator and a
 * connection. On ';' or '[' it combines the operator, the connection and the nested right-hand
 * side into one larger right-hand side with reduce32. It gives that result to parentState and
 * replays the token on the state returned. Any other token is a parse error. Repeating this once
 * per link unwinds a chain like a -- b -- c from the inside out.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.AEdgeRhs;
import dk.brics.dot.parser.node.TLBracket;
import dk.brics.dot.parser.node.TSemicolon;
import dk.brics.dot.parser.node.Token;

/*
102 :  TGraph PId TLBrace PEdgeConnection PEdgeOp PEdgeConnection PEdgeOp PEdgeConnection PEdgeRhs 
  [ PEdgeRhs = PEdgeOp PEdgeConnection PEdgeRhs * ]
  TSemicolon =REDUCE=> [ PEdgeRhs = PEdgeOp PEdgeConnection PEdgeRhs * ]
  TLBracket =REDUCE=> [ PEdgeRhs = PEdgeOp PEdgeConnection PEdgeRhs * ]
*/
class State102
    extends State
    implements StatePEdgeRhs {

    /**
     * The inner right-hand side, which becomes the third child of the combined one.
     */
    final Parser.Data1<AEdgeRhs> symbol;
    /**
     * Source of the connection that precedes the inner right-hand side; when State100 creates this
     * state, that State100 is passed here.
     */
    final StatePEdgeConnection connState;
    final StatePEdgeOp opState;
    /**
     * Receiver of the combined right-hand side; when State100 creates this state, it passes along
     * its own receiver.
     */
    final ReducePEdgeRhs parentState;

    State102(final Parser.Data1<AEdgeRhs> symbol,
             final StatePEdgeConnection connState,
             final StatePEdgeOp opState,
             final ReducePEdgeRhs parentState) {
        this.symbol = symbol;
        this.connState = connState;
        this.opState = opState;
        this.parentState = parentState;
    }

    public Parser.Data1<AEdgeRhs> getPEdgeRhs() {
        return this.symbol;
    }

    @Override
    public State caseTSemicolon(final TSemicolon node) {
        return node.apply(this.parentState.shiftPEdgeRhs(
            Parser.reduce32(this.opState.getPEdgeOp(),
                            this.connState.getPEdgeConnection(),
                            this.symbol)));
    }

    @Override
    public State caseTLBracket(final TLBracket node) {
        // Same reduction as for ';'; '[' is then replayed so the receiving state can begin an
        // attribute list.
        return node.apply(this.parentState.shiftPEdgeRhs(
            Parser.reduce32(this.opState.getPEdgeOp(),
                            this.connState.getPEdgeConnection(),
                            this.symbol)));
    }

    @Override
    public State defaultToken(final Token node) {
        throw new Parser.ErrorException(node,
            "Unexpected token " + node.getText() +
            " expecting: ';' or '['");
    }

    static private final Lexer.TokenSet LOOKAHEAD =
        new Lexer.TokenSet(18439L);

    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    public String toString() {
        return "" +
            "102 :  TGraph PId TLBrace PEdgeConnection PEdgeOp PEdgeConnection PEdgeOp PEdgeConnection PEdgeRhs \n" +
            "  [ PEdgeRhs = PEdgeOp PEdgeConnection PEdgeRhs * ]\n" +
            "  TSemicolon =REDUCE=> [ PEdgeRhs = PEdgeOp PEdgeConnection PEdgeRhs * ]\n" +
            "  TLBracket =REDUCE=> [ PEdgeRhs = PEdgeOp PEdgeConnection PEdgeRhs * ]\n";
    }
}
