/*
 * Handles the point inside an interface body where a void method's name and formal parameters have
 * been read, so only a throws clause or the closing semicolon may follow. Each accepted token
 * builds the next state, and this state is passed to it as predecessor, so the chain of states
 * serves as the parse stack. The identifier, void and declaration-target references are not used
 * here. They travel forward unchanged so the state that finishes the declaration can still reach
 * them.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ALocalDecl;
import dk.au.cs.java.compiler.node.AReferenceType;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.TThrows;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State597
extends State
implements StatePFormalParameters, ReducePThrowsException
{
    /**
     * Parsed parameter list, exposed through getPFormalParameters so later states can read it when
     * the whole declaration is assembled.
     */
    final Parser.Data1<List<? extends ALocalDecl>> formalParameters;
    final StateTIdentifier identifierState;
    final StateTVoid voidState;
    final ReducePAbstractMethodDecl abstractMethodDecl;
    
    State597(Parser.Data1<List<? extends ALocalDecl>> formalParameters, StateTIdentifier identifierState, StateTVoid voidState, ReducePAbstractMethodDecl abstractMethodDecl)
    {
        this.formalParameters = formalParameters;
        this.identifierState = identifierState;
        this.voidState = voidState;
        this.abstractMethodDecl = abstractMethodDecl;
    }
    
    @Override public Parser.Data1<List<? extends ALocalDecl>> getPFormalParameters()
    {
        return formalParameters;
    }
    
    @Override public State caseTThrows(TThrows token)
    {
        // In void m(int x) throws E; the throws keyword shifts to State552, which keeps only this
        // state as its predecessor.
        return new State552(new Parser.Data1<>(token), this);
    }
    
    @Override public State caseTSemicolon(TSemicolon token)
    {
        return new State838(new Parser.Data1<>(token), this, identifierState, voidState, abstractMethodDecl);
    }
    
    @Override public State defaultToken(Token token)
    {
        // The expected list matches the two case methods above; any other token, such as '[' or an
        // identifier, stops parsing with this message.
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: 'throws' or ';'");
    }
    
    /**
     * Once the whole throws clause has been reduced to its list of exception types, parsing moves
     * to State839, which still needs the semicolon.
     */
    @Override public State shiftPThrowsException(Parser.Data1<List<? extends AReferenceType>> node)
    {
        return new State839(node, this, identifierState, voidState, abstractMethodDecl);
    }
    
    @Override Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }
    /**
     * Fixed token set shared by every instance and handed out by getValidLookahead.
     */
    static private final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(281474976710671L, 1L);
    
    @Override public String toString()
    {
        return "597 :  TInterface TIdentifier TLBrace TVoid TIdentifier PFormalParameters \n"+
               "  [ PAbstractMethodDecl = TVoid TIdentifier PFormalParameters * PThrowsException TSemicolon ]\n"+
               "  [ PAbstractMethodDecl = TVoid TIdentifier PFormalParameters * TSemicolon ]\n"+
               "  TThrows =SHIFT=> 552 :  TClazz TIdentifier TLBrace TIdentifier PFormalParameters TThrows \n"+
               "  TSemicolon =SHIFT=> 838 :  TInterface TIdentifier TLBrace TVoid TIdentifier PFormalParameters TSemicolon \n";
    }
}
