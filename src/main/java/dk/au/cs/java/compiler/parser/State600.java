/*
 * Handles a generic interface method with a return type once its name has been read, so the formal
 * parameter list must follow. Only '(' is shifted; it opens the list in State307. The reduced list
 * returns through shiftPFormalParameters. The item set allows four endings after the parameters:
 * bracket pairs, a throws clause, both, or just the semicolon. The name, type state and
 * type-parameter state are held so the state after the parameters can reach them.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ALocalDecl;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TLParen;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State600
extends State
implements StateTIdentifier, ReducePFormalParameters
{
    /**
     * Method name, read by later states through getTIdentifier.
     */
    final Parser.Data1<TIdentifier> identifier;
    /**
     * State that read the return type, kept only to hand forward.
     */
    final StatePType typeState;
    final StatePTypeParameters typeParametersState;
    final ReducePAbstractMethodDecl abstractMethodDecl;
    
    State600(Parser.Data1<TIdentifier> identifier, StatePType typeState, StatePTypeParameters typeParametersState, ReducePAbstractMethodDecl abstractMethodDecl)
    {
        this.identifier = identifier;
        this.typeState = typeState;
        this.typeParametersState = typeParametersState;
        this.abstractMethodDecl = abstractMethodDecl;
    }
    
    @Override public Parser.Data1<TIdentifier> getTIdentifier()
    {
        return identifier;
    }
    
    @Override public State caseTLParen(TLParen token)
    {
        return new State307(new Parser.Data1<>(token), this);
    }
    
    @Override public State defaultToken(Token token)
    {
        // For example, <T> int m; fails here because a method name must be followed by '('.
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: '('");
    }
    
    @Override public State shiftPFormalParameters(Parser.Data1<List<? extends ALocalDecl>> node)
    {
        // State844 receives the type and type-parameter states as well, since any of the four
        // endings still has to build the full declaration.
        return new State844(node, this, typeState, typeParametersState, abstractMethodDecl);
    }
    
    @Override Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }
    /**
     * Fixed token set shared by every instance and handed out by getValidLookahead.
     */
    static private final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(288230376151711759l, 0);
    
    @Override public String toString()
    {
        return "600 :  TInterface TIdentifier TLBrace PTypeParameters PType TIdentifier \n"+
               "  [ PAbstractMethodDecl = PTypeParameters PType TIdentifier * PFormalParameters TSemicolon ]\n"+
               "  [ PAbstractMethodDecl = PTypeParameters PType TIdentifier * PFormalParameters PDim+ TSemicolon ]\n"+
               "  [ PAbstractMethodDecl = PTypeParameters PType TIdentifier * PFormalParameters PDim+ PThrowsException TSemicolon ]\n"+
               "  [ PAbstractMethodDecl = PTypeParameters PType TIdentifier * PFormalParameters PThrowsException TSemicolon ]\n"+
               "  TLParen =SHIFT=> 307 :  TClazz TIdentifier TLBrace TIdentifier TLParen \n";
    }
}
