/*
 * Parser state reached after the 'catch' keyword of a try statement, partway through a catch
 * clause. The only valid next token is '(', which moves to State952. This state passes itself and
 * the catch-clause reducer forward, so the rest of the clause can later reach the keyword and the
 * place to deliver the finished clause.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.TCatch;
import dk.au.cs.java.compiler.node.TLParen;
import dk.au.cs.java.compiler.node.Token;

class State769
        extends State
        implements StateTCatch {
    /**
     * The wrapped 'catch' token, read back through getTCatch by later states that need it.
     */
    final Parser.Data1<TCatch> symbol;
    /**
     * Receiver of the finished catch clause; it is only passed along here, not used.
     */
    final ReducePCatchClause catchClause;

    State769(final Parser.Data1<TCatch> symbol,
             final ReducePCatchClause catchClause) {
        this.symbol = symbol;
        this.catchClause = catchClause;
    }

    public Parser.Data1<TCatch> getTCatch() {
        return symbol;
    }

    public State caseTLParen(final TLParen token) {
        // Passes this as the predecessor so the parenthesised parameter part can return to the
        // clause.
        return new State952(new Parser.Data1<TLParen>(token), this, catchClause);
    }

    public State defaultToken(final Token token) {
        // Any token other than '(' ends parsing with an exception that names the offending text.
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: '('");
    }

    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    // Tokens accepted as lookahead in this state
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(288230376151711759L, 0L);

    public String toString() {
        return "769 :  TClazz TIdentifier TLBrace TLBrace TTry PBlock TCatch \n" +
                "  [ PCatchClause = TCatch * TLParen PFormalParameter TRParen PBlock ]\n" +
                "  TLParen =SHIFT=> 952 :  TClazz TIdentifier TLBrace TLBrace TTry PBlock TCatch TLParen \n";
    }
}
