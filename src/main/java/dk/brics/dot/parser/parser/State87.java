/*
 * Parser state after a complete 'left connection, edge operator, right connection, attribute list'
 * edge statement, e.g. 'a -> b [color=red]'. A ';' reduces the four parts through Parser.reduce29
 * into a PEdgeStmt, hands it to edgeStmtReducer and applies the ';' again to the state that comes
 * back. A '[' instead opens another bracket group through State69, so more attributes can be added
 * before the statement ends.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.AAttr;
import dk.brics.dot.parser.node.TLBracket;
import dk.brics.dot.parser.node.TSemicolon;
import dk.brics.dot.parser.node.Token;

import java.util.List;

/**
 * State 87:
 * <pre>
 * TGraph PId TLBrace PEdgeConnection PEdgeOp PEdgeConnection PAttrList 
 *   [ PAttrList = PAttrList * TLBracket PAList TRBracket ]
 *   [ PEdgeStmt = PEdgeConnection PEdgeOp PEdgeConnection PAttrList * ]
 *   TSemicolon =REDUCE=> [ PEdgeStmt = PEdgeConnection PEdgeOp PEdgeConnection PAttrList * ]
 *   TLBracket =SHIFT=> 69 :  TGraph PId TLBrace TGraph PAttrList TLBracket 
 * </pre>
 */
class State87<R extends StatePEdgeConnection & ReducePAttrList>
        extends State implements StatePAttrList {

    final Parser.Data1<List<? extends AAttr>> symbol;
    /**
     * Right-hand connection state. Its bound also requires ReducePAttrList, because it is the
     * state just before the attribute list, where a merged 'PAttrList TLBracket PAList TRBracket'
     * result must return.
     */
    final R rightConnection;
    final StatePEdgeOp edgeOpState;
    /**
     * Fields run from nearest to farthest on the parse stack, the reverse of source order, so the
     * left connection is stored last.
     */
    final StatePEdgeConnection leftConnection;
    final ReducePEdgeStmt edgeStmtReducer;

    State87(Parser.Data1<List<? extends AAttr>> symbol, R rightConnection,
            StatePEdgeOp edgeOpState, StatePEdgeConnection leftConnection,
            ReducePEdgeStmt edgeStmtReducer) {
        this.symbol = symbol;
        this.rightConnection = rightConnection;
        this.edgeOpState = edgeOpState;
        this.leftConnection = leftConnection;
        this.edgeStmtReducer = edgeStmtReducer;
    }

    @Override
    public Parser.Data1<List<? extends AAttr>> getPAttrList() {
        return this.symbol;
    }

    @Override
    public State caseTSemicolon(TSemicolon token) {
        return token.apply(edgeStmtReducer.shiftPEdgeStmt(Parser.reduce29(this.leftConnection.getPEdgeConnection(),
                this.edgeOpState.getPEdgeOp(),
                this.rightConnection.getPEdgeConnection(),
                this.symbol)));
    }

    @Override
    public State caseTLBracket(TLBracket token) {
        return new State69(
                new Parser.Data1<>(token),
                this, this.rightConnection);
    }

    @Override
    public State defaultToken(Token token) {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: ';' or '['");
    }

    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    private final static Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(18439L);

    @Override
    public String toString() {
        return "87 :  TGraph PId TLBrace PEdgeConnection PEdgeOp PEdgeConnection PAttrList \n"
                + "  [ PAttrList = PAttrList * TLBracket PAList TRBracket ]\n"
                + "  [ PEdgeStmt = PEdgeConnection PEdgeOp PEdgeConnection PAttrList * ]\n"
                + "  TSemicolon =REDUCE=> [ PEdgeStmt = PEdgeConnection PEdgeOp PEdgeConnection PAttrList * ]\n"
                + "  TLBracket =SHIFT=> 69 :  TGraph PId TLBrace TGraph PAttrList TLBracket \n";
    }
}
