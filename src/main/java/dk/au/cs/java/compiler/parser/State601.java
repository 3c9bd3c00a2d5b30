/*
 * Handles an interface method with modifiers and a void result once its name has been read, so '('
 * must come next. '(' shifts to State307 to parse the parameters. The finished list returns
 * through shiftPFormalParameters and moves to State845. Per the item set, that state allows a
 * throws clause or the semicolon. The void state, modifiers and declaration target are carried so
 * the final state can assemble the declaration.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ALocalDecl;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TLParen;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State601
extends State
implements StateTIdentifier, ReducePFormalParameters
{
    /**
     * Method name, read by later states through getTIdentifier.
     */
    final Parser.Data1<TIdentifier> identifier;
    final StateTVoid voidState;
    /**
     * Modifier list, such as public abstract, kept only to pass forward.
     */
    final StateLPModifier modifiers;
    final ReducePAbstractMethodDecl abstractMethodDecl;
    
    State601(Parser.Data1<TIdentifier> identifier, StateTVoid voidState, StateLPModifier modifiers, ReducePAbstractMethodDecl abstractMethodDecl)
    {
        this.identifier = identifier;
        this.voidState = voidState;
        this.modifiers = modifiers;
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
        // public void m; fails here since no parameter list follows the name.
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: '('");
    }
    
    @Override public State shiftPFormalParameters(Parser.Data1<List<? extends ALocalDecl>> node)
    {
        return new State845(node, this, voidState, modifiers, abstractMethodDecl);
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
        return "601 :  TInterface TIdentifier TLBrace PModifier+ TVoid TIdentifier \n"+
               "  [ PAbstractMethodDecl = PModifier+ TVoid TIdentifier * PFormalParameters TSemicolon ]\n"+
               "  [ PAbstractMethodDecl = PModifier+ TVoid TIdentifier * PFormalParameters PThrowsException TSemicolon ]\n"+
               "  TLParen =SHIFT=> 307 :  TClazz TIdentifier TLBrace TIdentifier TLParen \n";
    }
}
