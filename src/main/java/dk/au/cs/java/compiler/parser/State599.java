/*
 * Handles a generic interface method returning void, once its name has been read, so the formal
 * parameter list must come next. Only '(' is shifted; it opens the parameter list in State307.
 * When that list has been reduced, it comes back through shiftPFormalParameters. State843 then
 * continues with an optional throws clause and the semicolon. The name, void state and
 * type-parameter state are kept so that later state can assemble the declaration.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ALocalDecl;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TLParen;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State599
extends State
implements StateTIdentifier, ReducePFormalParameters
{
    /**
     * Method name, read by later states through getTIdentifier.
     */
    final Parser.Data1<TIdentifier> identifier;
    final StateTVoid voidState;
    final StatePTypeParameters typeParametersState;
    final ReducePAbstractMethodDecl abstractMethodDecl;
    
    State599(Parser.Data1<TIdentifier> identifier, StateTVoid voidState, StatePTypeParameters typeParametersState, ReducePAbstractMethodDecl abstractMethodDecl)
    {
        this.identifier = identifier;
        this.voidState = voidState;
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
        // A missing parenthesis, as in <T> void m;, fails here.
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: '('");
    }
    
    @Override public State shiftPFormalParameters(Parser.Data1<List<? extends ALocalDecl>> node)
    {
        // The void and type-parameter states are handed on with this state, since the final state
        // needs all of them.
        return new State843(node, this, voidState, typeParametersState, abstractMethodDecl);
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
        return "599 :  TInterface TIdentifier TLBrace PTypeParameters TVoid TIdentifier \n"+
               "  [ PAbstractMethodDecl = PTypeParameters TVoid TIdentifier * PFormalParameters PThrowsException TSemicolon ]\n"+
               "  [ PAbstractMethodDecl = PTypeParameters TVoid TIdentifier * PFormalParameters TSemicolon ]\n"+
               "  TLParen =SHIFT=> 307 :  TClazz TIdentifier TLBrace TIdentifier TLParen \n";
    }
}
