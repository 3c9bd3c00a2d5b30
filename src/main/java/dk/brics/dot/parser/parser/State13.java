/*
 * Parser state after 'strict graph' and a name, where the opening brace is the only valid next
 * token. Shifting '{' creates State17 with this state, the 'graph' and 'strict' keyword states and
 * the receiver. Those states let the declaration later be reduced from all of its parts. Any other
 * token raises a parse error that expects '{'.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.PId;
import dk.brics.dot.parser.node.TLBrace;
import dk.brics.dot.parser.node.Token;

/*
13 :  TStrict TGraph PId 
  [ PGraphDecl = TStrict TGraph PId * TLBrace PStmtList TRBrace ]
  [ PGraphDecl = TStrict TGraph PId * TLBrace TRBrace ]
  TLBrace =SHIFT=> 17 :  TStrict TGraph PId TLBrace 
*/
class State13
    extends State
    implements StatePId {

    final Parser.Data1<PId> symbol;
    /**
     * Both keyword states are held only to be forwarded, because the strict declaration rule
     * includes each keyword as a child.
     */
    final StateTGraph graphState;
    final StateTStrict strictState;
    /**
     * Receiver of the finished declaration, unused here and forwarded to State17.
     */
    final ReducePGraphDecl parent;

    State13(final Parser.Data1<PId> symbol,
            final StateTGraph graphState,
            final StateTStrict strictState,
            final ReducePGraphDecl parent) {
        this.symbol = symbol;
        this.graphState = graphState;
        this.strictState = strictState;
        this.parent = parent;
    }

    public Parser.Data1<PId> getPId() {
        return this.symbol;
    }

    @Override
    public State caseTLBrace(final TLBrace node) {
        // The forwarded states together form the left context State17 needs to reduce 'strict
        // graph id { ... }'.
        return new State17(
            new Parser.Data1<>(node),
            this,
            this.graphState,
            this.strictState,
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
            "13 :  TStrict TGraph PId \n" +
            "  [ PGraphDecl = TStrict TGraph PId * TLBrace PStmtList TRBrace ]\n" +
            "  [ PGraphDecl = TStrict TGraph PId * TLBrace TRBrace ]\n" +
            "  TLBrace =SHIFT=> 17 :  TStrict TGraph PId TLBrace \n";
    }
}
