/*
 * Parser state after 'graph' and a graph name, where only '{' is valid. It shifts to State15 and
 * passes along the name state, the keyword state and the declaration's receiver, so that later
 * states can build the whole graph declaration. Any other token raises a parse error that names
 * '{'.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.PId;
import dk.brics.dot.parser.node.TLBrace;
import dk.brics.dot.parser.node.Token;

/*
11 :  TGraph PId 
  [ PGraphDecl = TGraph PId * TLBrace TRBrace ]
  [ PGraphDecl = TGraph PId * TLBrace PStmtList TRBrace ]
  TLBrace =SHIFT=> 15 :  TGraph PId TLBrace 
*/
class State11
    extends State
    implements StatePId {

    final Parser.Data1<PId> symbol;
    final StateTGraph graphState;
    /**
     * Receiver of the finished graph declaration; it is not used here but is forwarded to State15.
     */
    final ReducePGraphDecl parent;

    State11(final Parser.Data1<PId> symbol,
            final StateTGraph graphState,
            final ReducePGraphDecl parent) {
        this.symbol = symbol;
        this.graphState = graphState;
        this.parent = parent;
    }

    public Parser.Data1<PId> getPId() {
        return this.symbol;
    }

    @Override
    public State caseTLBrace(final TLBrace node) {
        // This state becomes State15's name source, so getPId supplies the graph name when the
        // declaration is reduced.
        return new State15(
            new Parser.Data1<>(node),
            this,
            this.graphState,
            this.parent);
    }

    @Override
    public State defaultToken(final Token node) {
        throw new Parser.ErrorException(node,
            "Unexpected token " + node.getText() +
            " expecting: '{'");
    }

    static private final Lexer.TokenSet LOOKAHEAD =
        new Lexer.TokenSet(519L);

    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    public String toString() {
        return "" +
            "11 :  TGraph PId \n" +
            "  [ PGraphDecl = TGraph PId * TLBrace TRBrace ]\n" +
            "  [ PGraphDecl = TGraph PId * TLBrace PStmtList TRBrace ]\n" +
            "  TLBrace =SHIFT=> 15 :  TGraph PId TLBrace \n";
    }
}
