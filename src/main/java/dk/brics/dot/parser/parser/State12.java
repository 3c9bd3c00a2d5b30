/*
 * Parser state after 'digraph' and a graph name, which accepts only '{'. On that token it moves to
 * State16 and forwards the name, keyword and receiver states needed later to reduce the directed
 * graph declaration. Every other token fails with a parse error that expects '{'.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.PId;
import dk.brics.dot.parser.node.TLBrace;
import dk.brics.dot.parser.node.Token;

/*
12 :  TDigraph PId 
  [ PGraphDecl = TDigraph PId * TLBrace TRBrace ]
  [ PGraphDecl = TDigraph PId * TLBrace PStmtList TRBrace ]
  TLBrace =SHIFT=> 16 :  TDigraph PId TLBrace 
*/
class State12
    extends State
    implements StatePId {

    final Parser.Data1<PId> symbol;
    final StateTDigraph digraphState;
    /**
     * Receiver of the completed declaration, kept only so it can be handed on to State16.
     */
    final ReducePGraphDecl parent;

    State12(final Parser.Data1<PId> symbol,
            final StateTDigraph digraphState,
            final ReducePGraphDecl parent) {
        this.symbol = symbol;
        this.digraphState = digraphState;
        this.parent = parent;
    }

    public Parser.Data1<PId> getPId() {
        return this.symbol;
    }

    @Override
    public State caseTLBrace(final TLBrace node) {
        // Passing this state along lets State16 read the graph name through getPId at reduction
        // time.
        return new State16(
            new Parser.Data1<>(node),
            this,
            this.digraphState,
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
            "12 :  TDigraph PId \n" +
            "  [ PGraphDecl = TDigraph PId * TLBrace TRBrace ]\n" +
            "  [ PGraphDecl = TDigraph PId * TLBrace PStmtList TRBrace ]\n" +
            "  TLBrace =SHIFT=> 16 :  TDigraph PId TLBrace \n";
    }
}
