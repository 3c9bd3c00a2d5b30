/*
 * LR parser state inside an annotation type body after an element's type, its name and '('. Only
 * ')' is valid because annotation elements take no parameters. The type and name links pass with
 * the parenthesis to State1026, where either a default value or ';' follows.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.TLParen;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.Token;

@SuppressWarnings("hiding")
class State849 extends State implements StateTLParen
{
    State849(Parser.Data1<TLParen> symbol, StateTIdentifier identifier, StatePType type, ReducePAnnotationTypeElementDecl annotationTypeElementDecl)
    {
        this.symbol = symbol;
        this.identifier = identifier;
        this.type = type;
        this.annotationTypeElementDecl = annotationTypeElementDecl;
    }
    
    /**
     * Opening parenthesis token, returned by getTLParen.
     */
    final Parser.Data1<TLParen> symbol;
    final StateTIdentifier identifier;
    final StatePType type;
    final ReducePAnnotationTypeElementDecl annotationTypeElementDecl;
    
    public Parser.Data1<TLParen> getTLParen ()
    {
        return symbol;
    }
    
    public State caseTRParen(TRParen token)
    {
        // After ')' both pending items stay possible, 'TRParen PDefaultValue TSemicolon' and
        // 'TRParen TSemicolon', so State1026 gets every link.
        return new State1026(new Parser.Data1<TRParen>(token), this, identifier, type, annotationTypeElementDecl);
    }

    public State defaultToken(Token token)
    {
        // For 'String value(int x)' the 'int' gives "Unexpected token int expecting: ')'".
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: ')'");
    }

    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(576460752303423503L, 0L);

    public String toString()
    {
        return "849 : "
            + " TAt TInterface TIdentifier TLBrace PType TIdentifier TLParen \n"
            + "  [ PAnnotationTypeElementDecl = PType TIdentifier TLParen * TRParen PDefaultValue TSemicolon ]\n"
            + "  [ PAnnotationTypeElementDecl = PType TIdentifier TLParen * TRParen TSemicolon ]\n"
            + "  TRParen =SHIFT=> 1026 : "
                       + " TAt TInterface TIdentifier TLBrace PType TIdentifier TLParen TRParen \n";
    }
}
