/*
 * Parser state after the 'finally' keyword of a try statement, expecting the block of the finally
 * clause. A '{' is shifted to State107 with this state as predecessor. When that block has been
 * reduced back here as PBlock, shiftPBlock moves to State953 and hands on the finally-clause
 * reducer so the clause can be built.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ABlock;
import dk.au.cs.java.compiler.node.TFinally;
import dk.au.cs.java.compiler.node.TLBrace;
import dk.au.cs.java.compiler.node.Token;

class State770
        extends State
        implements StateTFinally,
        ReducePBlock {
    /**
     * The wrapped 'finally' token, returned through getTFinally for the later reduction.
     */
    final Parser.Data1<TFinally> symbol;
    /**
     * Only forwarded, to State953, which completes the finally clause.
     */
    final ReducePFinallyClause finallyClause;

    State770(final Parser.Data1<TFinally> symbol,
             final ReducePFinallyClause finallyClause) {
        this.symbol = symbol;
        this.finallyClause = finallyClause;
    }

    public Parser.Data1<TFinally> getTFinally() {
        return symbol;
    }

    public State caseTLBrace(final TLBrace token) {
        // An opening brace is the only token accepted, since the finally clause must be followed
        // by a block.
        return new State107(new Parser.Data1<TLBrace>(token), this);
    }

    public State defaultToken(final Token token) {
        // Any other token stops parsing with an error that states '{' was expected.
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: '{'");
    }

    public State shiftPBlock(final Parser.Data1<ABlock> node) {
        // Called once the block after 'finally' has been reduced; the block and this state go to
        // State953.
        return new State953(node, this, finallyClause);
    }

    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    // Tokens accepted as lookahead in this state
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(1152921504606846991L, 0L);

    public String toString() {
        return "770 :  TClazz TIdentifier TLBrace TLBrace TTry PBlock TFinally \n" +
                "  [ PFinallyClause = TFinally * PBlock ]\n" +
                "  TLBrace =SHIFT=> 107 :  TClazz TIdentifier TLBrace TLBrace \n";
    }
}
