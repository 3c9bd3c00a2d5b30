/*
 * Parser state for a comma followed by one more field declarator in a field declaration. On ',' or
 * ';' it combines the stored comma token and declarator into one additional-declarator value with
 * Parser.reduce103. It shifts that value into the additional state and replays the token on the
 * state that returns. Any other token is a syntax error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ABracketDim;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State808 extends State
implements StatePFieldDeclarator
{
    /**
     * Name, bracket dimension list and expression of the declarator, bundled in one Parser.Data3
     * and passed as it is to reduce103.
     */
    final Parser.Data3<TIdentifier, List<? extends ABracketDim>, PExp> fieldDeclarator;
    /**
     * State holding the comma that came before this declarator; its token is read only when the
     * reduction runs.
     */
    final StateTComma comma;
    final ReducePFieldDeclaratorAdditional additional;

    State808(Parser.Data3<TIdentifier, List<? extends ABracketDim>, PExp> fieldDeclarator, StateTComma comma, ReducePFieldDeclaratorAdditional additional)
    {
        this.fieldDeclarator = fieldDeclarator;
        this.comma = comma;
        this.additional = additional;
    }

    public Parser.Data3<TIdentifier, List<? extends ABracketDim>, PExp> getPFieldDeclarator()
    {
        return fieldDeclarator;
    }

    /**
     * Worked case: in 'int a, b, c;', when the comma before c arrives, the earlier ',' and
     * declarator b are reduced into one additional entry. The new comma is then handled by the
     * returned state, so each pair is reduced once and in order.
     */
    public State caseTComma(TComma node)
    {
        return node.apply(additional.shiftPFieldDeclaratorAdditional(Parser.reduce103(comma.getTComma(), fieldDeclarator)));
    }

    /**
     * The closing ';' triggers the same reduction, so the last ', declarator' pair is complete
     * before the declaration ends.
     */
    public State caseTSemicolon(TSemicolon node)
    {
        return node.apply(additional.shiftPFieldDeclaratorAdditional(Parser.reduce103(comma.getTComma(), fieldDeclarator)));
    }

    /**
     * Only ',' and ';' may follow a field declarator here, and the message matches the two
     * handlers.
     */
    public State defaultToken(final Token node)
    {
        throw new Parser.ErrorException(node, new StringBuilder().append("Unexpected token ").append(node.getText()).append(" expecting: ',' or ';'").toString());
    }

    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(15L, 3L);

    public String toString()
    {
        return "808 :  TClazz TIdentifier TLBrace PType PFieldDeclarator TComma PFieldDeclarator \n  [ PFieldDeclaratorAdditional = TComma PFieldDeclarator * ]\n  TComma =REDUCE=> [ PFieldDeclaratorAdditional = TComma PFieldDeclarator * ]\n  TSemicolon =REDUCE=> [ PFieldDeclaratorAdditional = TComma PFieldDeclarator * ]\n";
    }
}
