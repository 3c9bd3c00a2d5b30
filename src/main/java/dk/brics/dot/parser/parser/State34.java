/*
 * Parser state after a subgraph identifier, which must be followed by '{' opening the subgraph
 * body. The brace is shifted into State58 with this state and the ReducePSubgraphDeclDefined
 * target, so that once the statement list and '}' are read, the defined subgraph can be reduced
 * into that target. Any other token is an error naming '{'.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.PId;
import dk.brics.dot.parser.node.TLBrace;
import dk.brics.dot.parser.node.Token;

@SuppressWarnings("all")
class State34 extends State implements StatePSubgraphId {

    final Parser.Data1<PId> symbol;
    /**
     * Only forwarded; no reduction happens in this state.
     */
    final ReducePSubgraphDeclDefined stack1;

    State34(final Parser.Data1<PId> symbol, final ReducePSubgraphDeclDefined stack1) {
        this.symbol = symbol;
        this.stack1 = stack1;
    }

    @Override
    public Parser.Data1<PId> getPSubgraphId() {
        return this.symbol;
    }

    @Override
    public State caseTLBrace(final TLBrace t) {
        return new State58(new Parser.Data1<TLBrace>(t), this, this.stack1);
    }

    /**
     * Reached for every token except '{', so an identifier here must always start a body.
     */
    @Override
    public State defaultToken(final Token t) {
        throw new Parser.ErrorException(t, "Unexpected token " + t.getText() + " expecting: '{'");
    }

    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    /**
     * Shared lookahead set for this state, returned by getValidLookahead.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(519L);

    @Override
    public String toString() {
        return "34 : "
                + " TGraph"
                + " PId"
                + " TLBrace"
                + " PSubgraphId"
                + " \n  [ PSubgraphDeclDefined = PSubgraphId * TLBrace PStmtList TRBrace ]"
                + "\n  TLBrace =SHIFT=> "
                + "58"
                + " : "
                + " TGraph"
                + " PId"
                + " TLBrace"
                + " PSubgraphId"
                + " TLBrace"
                + " \n"
                + ""
                ;
    }
}
