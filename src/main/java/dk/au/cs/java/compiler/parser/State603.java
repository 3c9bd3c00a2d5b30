/*
 * Handles an interface method with modifiers and type parameters once void has been read; the
 * method name is the only token accepted. An identifier moves to State847, carrying this state,
 * the type-parameter and modifier states, and the target for the completed abstract method
 * declaration. Any other token raises an error. Both remaining forms, with and without a throws
 * clause, continue through State847.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TVoid;
import dk.au.cs.java.compiler.node.Token;

class State603
extends State
implements StateTVoid
{
    /**
     * The void token, read back through getTVoid by later states.
     */
    final Parser.Data1<TVoid> voidToken;
    /**
     * State that read the type parameters, kept only to hand forward.
     */
    final StatePTypeParameters typeParametersState;
    final StateLPModifier modifiers;
    final ReducePAbstractMethodDecl abstractMethodDecl;
    
    State603(Parser.Data1<TVoid> voidToken, StatePTypeParameters typeParametersState, StateLPModifier modifiers, ReducePAbstractMethodDecl abstractMethodDecl)
    {
        this.voidToken = voidToken;
        this.typeParametersState = typeParametersState;
        this.modifiers = modifiers;
        this.abstractMethodDecl = abstractMethodDecl;
    }
    
    @Override public Parser.Data1<TVoid> getTVoid()
    {
        return voidToken;
    }
    
    @Override public State caseTIdentifier(TIdentifier token)
    {
        return new State847(new Parser.Data1<>(token), this, typeParametersState, modifiers, abstractMethodDecl);
    }
    
    @Override public State defaultToken(Token token)
    {
        // For instance public <T> void (); fails here because the name is missing.
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: identifier");
    }
    
    @Override Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }
    /**
     * Fixed token set shared by every instance and handed out by getValidLookahead.
     */
    static private final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(288230376151711743l, 4503599627370496l);
    
    @Override public String toString()
    {
        return "603 :  TInterface TIdentifier TLBrace PModifier+ PTypeParameters TVoid \n"+
               "  [ PAbstractMethodDecl = PModifier+ PTypeParameters TVoid * TIdentifier PFormalParameters PThrowsException TSemicolon ]\n"+
               "  [ PAbstractMethodDecl = PModifier+ PTypeParameters TVoid * TIdentifier PFormalParameters TSemicolon ]\n"+
               "  TIdentifier =SHIFT=> 847 :  TInterface TIdentifier TLBrace PModifier+ PTypeParameters TVoid TIdentifier \n";
    }
}
