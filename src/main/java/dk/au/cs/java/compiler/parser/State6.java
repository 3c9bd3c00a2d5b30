/*
 * Handles the point right after the interface keyword, where the interface name must come next. An
 * identifier shifts to State47, which gets this state and the target for the finished interface
 * declaration. Every other token raises an error naming the expected identifier. The four item
 * lines in toString show the forms still open: with or without type parameters, and with or
 * without an extends clause.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TInterface;
import dk.au.cs.java.compiler.node.Token;

class State6
extends State
implements StateTInterface
{
    /**
     * The interface keyword, read back through getTInterface by later states building the
     * declaration.
     */
    final Parser.Data1<TInterface> interfaceToken;
    /**
     * Target for the completed interface declaration, only carried forward to State47.
     */
    final ReducePInterfaceDecl interfaceDecl;
    
    State6(Parser.Data1<TInterface> interfaceToken, ReducePInterfaceDecl interfaceDecl)
    {
        this.interfaceToken = interfaceToken;
        this.interfaceDecl = interfaceDecl;
    }
    
    @Override public Parser.Data1<TInterface> getTInterface()
    {
        return interfaceToken;
    }
    
    @Override public State caseTIdentifier(TIdentifier token)
    {
        return new State47(new Parser.Data1<>(token), this, interfaceDecl);
    }
    
    @Override public State defaultToken(Token token)
    {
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
        return "6 :  TInterface \n"+
               "  [ PInterfaceDecl = TInterface * TIdentifier PTypeParameters PInterfaceBody ]\n"+
               "  [ PInterfaceDecl = TInterface * TIdentifier PExtendsInterfaces PInterfaceBody ]\n"+
               "  [ PInterfaceDecl = TInterface * TIdentifier PInterfaceBody ]\n"+
               "  [ PInterfaceDecl = TInterface * TIdentifier PTypeParameters PExtendsInterfaces PInterfaceBody ]\n"+
               "  TIdentifier =SHIFT=> 47 :  TInterface TIdentifier \n";
    }
}
