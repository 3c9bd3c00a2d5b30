/*
 * LR parser state in an interface body after modifiers, type parameters, a return type and a
 * method name. It accepts only '(', which moves to the shared parameter-list state. When the list
 * has been reduced, control returns through shiftPFormalParameters. That goto hands the type, type
 * parameter and modifier links to State1025, where brackets, a throws clause or ';' may follow.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ALocalDecl;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TLParen;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

@SuppressWarnings("hiding")
class State848 extends State implements StateTIdentifier, ReducePFormalParameters
{
    State848(Parser.Data1<TIdentifier> symbol, StatePType type, StatePTypeParameters typeParameters, StateLPModifier modifiers, ReducePAbstractMethodDecl abstractMethodDecl)
    {
        this.symbol = symbol;
        this.type = type;
        this.typeParameters = typeParameters;
        this.modifiers = modifiers;
        this.abstractMethodDecl = abstractMethodDecl;
    }
    
    /**
     * Method name token; successors read it through getTIdentifier.
     */
    final Parser.Data1<TIdentifier> symbol;
    final StatePType type;
    final StatePTypeParameters typeParameters;
    final StateLPModifier modifiers;
    final ReducePAbstractMethodDecl abstractMethodDecl;
    
    public Parser.Data1<TIdentifier> getTIdentifier ()
    {
        return symbol;
    }
    
    public State caseTLParen(TLParen token)
    {
        // State307 is shared across contexts, so it receives only this state as its predecessor.
        return new State307(new Parser.Data1<TLParen>(token), this);
    }

    public State defaultToken(Token token)
    {
        // For 'public <T> T f;' the ';' gives "Unexpected token ; expecting: '('".
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: '('");
    }
    
    public State shiftPFormalParameters(Parser.Data1<List<? extends ALocalDecl>> node)
    {
        // All four pending items continue after the parameter list. This includes forms with PDim+
        // such as 'public <T> T f()[];', so State1025 gets the full set of links.
        return new State1025(node, this, type, typeParameters, modifiers, abstractMethodDecl);
    }

    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(288230376151711759L, 0L);

    public String toString()
    {
        return "848 : "
            + " TInterface TIdentifier TLBrace PModifier+ PTypeParameters PType TIdentifier \n"
            + "  [ PAbstractMethodDecl = PModifier+ PTypeParameters PType TIdentifier * PFormalParameters TSemicolon ]\n"
            + "  [ PAbstractMethodDecl = PModifier+ PTypeParameters PType TIdentifier * PFormalParameters PThrowsException TSemicolon ]\n"
            + "  [ PAbstractMethodDecl = PModifier+ PTypeParameters PType TIdentifier * PFormalParameters PDim+ TSemicolon ]\n"
            + "  [ PAbstractMethodDecl = PModifier+ PTypeParameters PType TIdentifier * PFormalParameters PDim+ PThrowsException TSemicolon ]\n"
            + "  TLParen =SHIFT=> 307 : "
                       + " TClazz TIdentifier TLBrace TIdentifier TLParen \n";
    }
}
