/*
 * Parser state after 'strict digraph' and a name, accepting only '{'. That token is shifted into
 * State18 together with this state, the 'digraph' and 'strict' keyword states and the receiver.
 * State18 can then assemble the full directed declaration. All other tokens produce a parse error
 * that expects '{'.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.PId;
import dk.brics.dot.parser.node.TLBrace;
import dk.brics.dot.parser.node.Token;

/*
14 :  TStrict TDigraph PId 
  [ PGraphDecl = TStrict TDigraph PId * TLBrace TRBrace ]
  [ PGraphDecl = TStrict TDigraph PId * TLBrace PStmtList TRBrace ]
  TLBrace =SHIFT=> 18 :  TStrict TDigraph PId TLBrace 
*/
class State14
    extends State
    implements StatePId {

    final Parser.Data1<PId> symbol;
    /**
     * Both keyword states are held only to be forwarded, because the strict directed declaration
     * rule includes each keyword.
     */
    final StateTDigraph digraphState;
    final StateTStrict strictState;
    /**
     * Receiver of the completed declaration, unused here and passed on to State18.
     */
    final ReducePGraphDecl parent;

    State14(final Parser.Data1<PId> symbol,
            final StateTDigraph digraphState,
            final StateTStrict strictState,
            final ReducePGraphDecl parent) {
        this.symbol = symbol;
        this.digraphState = digraphState;
        this.strictState = strictState;
        this.parent = parent;
    }

    public Parser.Data1<PId> getPId() {
        return this.symbol;
    }

    @Override
    public State caseTLBrace(final TLBrace node) {
        // This state serves State18 as the source of the graph name through getPId.
        return new State18(
            new Parser.Data1<>(node),
            this,
            this.digraphState,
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
            "14 :  TStrict TDigraph PId \n" +
            "  [ PGraphDecl = TStrict TDigraph PId * TLBrace TRBrace ]\n" +
            "  [ PGraphDecl = TStrict TDigraph PId * TLBrace PStmtList TRBrace ]\n" +
            "  TLBrace =SHIFT=> 18 :  TStrict TDigraph PId TLBrace \n";
    }
}
