/*
 * Parser state after an edge chain of three or more endpoints, e.g. 'a -> b -> c', where the part
 * after the second endpoint is already reduced to a PEdgeRhs. A ';' reduces the left connection,
 * operator, right connection and rhs through Parser.reduce30 into a PEdgeStmt for edgeStmtReducer,
 * then applies the ';' again. A '[' starts an attribute list through State42, with this state as
 * its ReducePAttrList. When that list comes back through shiftPAttrList, State99 takes over with
 * every stored part.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.AAttr;
import dk.brics.dot.parser.node.AEdgeRhs;
import dk.brics.dot.parser.node.TLBracket;
import dk.brics.dot.parser.node.TSemicolon;
import dk.brics.dot.parser.node.Token;

import java.util.List;

/**
 * State 88:
 * <pre>
 * TGraph PId TLBrace PEdgeConnection PEdgeOp PEdgeConnection PEdgeRhs 
 *   [ PEdgeStmt = PEdgeConnection PEdgeOp PEdgeConnection PEdgeRhs * PAttrList ]
 *   [ PEdgeStmt = PEdgeConnection PEdgeOp PEdgeConnection PEdgeRhs * ]
 *   TSemicolon =REDUCE=> [ PEdgeStmt = PEdgeConnection PEdgeOp PEdgeConnection PEdgeRhs * ]
 *   TLBracket =SHIFT=> 42 :  TGraph PId TLBrace TGraph TLBracket 
 * </pre>
 */
class State88 extends State implements StatePEdgeRhs, ReducePAttrList {

    /**
     * Reduced rest of the chain; for 'a -> b -> c' this holds '-> c'.
     */
    final Parser.Data1<AEdgeRhs> symbol;
    /**
     * State of the second endpoint, 'b' in the example above.
     */
    final StatePEdgeConnection rightConnection;
    final StatePEdgeOp edgeOpState;
    final StatePEdgeConnection leftConnection;
    final ReducePEdgeStmt edgeStmtReducer;

    State88(Parser.Data1<AEdgeRhs> symbol, StatePEdgeConnection rightConnection,
            StatePEdgeOp edgeOpState, StatePEdgeConnection leftConnection,
            ReducePEdgeStmt edgeStmtReducer) {
        this.symbol = symbol;
        this.rightConnection = rightConnection;
        this.edgeOpState = edgeOpState;
        this.leftConnection = leftConnection;
        this.edgeStmtReducer = edgeStmtReducer;
    }

    @Override
    public Parser.Data1<AEdgeRhs> getPEdgeRhs() {
        return this.symbol;
    }

    @Override
    public State caseTSemicolon(TSemicolon token) {
        return token.apply(this.edgeStmtReducer.shiftPEdgeStmt(Parser.reduce30(this.leftConnection.getPEdgeConnection(),
                this.edgeOpState.getPEdgeOp(),
                this.rightConnection.getPEdgeConnection(),
                this.symbol)));
    }

    @Override
    public State caseTLBracket(TLBracket token) {
        return new State42(
                new Parser.Data1<>(token),
                this);
    }

    @Override
    public State defaultToken(Token token) {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: ';' or '['");
    }

    @Override
    public State shiftPAttrList(Parser.Data1<List<? extends AAttr>> param) {
        return new State99<>(
                param,
                this, this.rightConnection, this.edgeOpState, this.leftConnection, this.edgeStmtReducer);
    }

    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    /**
     * Lookahead bitmask returned by getValidLookahead; it holds the same value as State87, which
     * also accepts ';' and '['.
     */
    private final static Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(18439L);

    @Override
    public String toString() {
        return "88 :  TGraph PId TLBrace PEdgeConnection PEdgeOp PEdgeConnection PEdgeRhs \n"
                + "  [ PEdgeStmt = PEdgeConnection PEdgeOp PEdgeConnection PEdgeRhs * PAttrList ]\n"
                + "  [ PEdgeStmt = PEdgeConnection PEdgeOp PEdgeConnection PEdgeRhs * ]\n"
                + "  TSemicolon =REDUCE=> [ PEdgeStmt = PEdgeConnection PEdgeOp PEdgeConnection PEdgeRhs * ]\n"
                + "  TLBracket =SHIFT=> 42 :  TGraph PId TLBrace TGraph TLBracket \n";
    }
}
