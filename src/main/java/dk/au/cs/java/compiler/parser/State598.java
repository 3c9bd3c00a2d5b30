/*
 * Handles the point inside an interface body where a typed method's return type, name and formal
 * parameters have been read. The declaration may still continue with array brackets or a throws
 * clause, or end with a semicolon. Tokens are shifted into new states that receive this one as
 * predecessor. Nonterminals completed further on come back through the shift methods, which pick
 * the following state. The identifier, type and declaration-target references are held only to be
 * passed forward, so the final state can build the declaration from the chain.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ABracketDim;
import dk.au.cs.java.compiler.node.ALocalDecl;
import dk.au.cs.java.compiler.node.AReferenceType;
import dk.au.cs.java.compiler.node.TLBracket;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.TThrows;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State598
extends State
implements StatePFormalParameters, ReducePDim, ReducePThrowsException, ReduceLPDim
{
    /**
     * Parameter list returned by getPFormalParameters when a later state builds the declaration.
     */
    final Parser.Data1<List<? extends ALocalDecl>> formalParameters;
    final StateTIdentifier identifierState;
    final StatePType typeState;
    final ReducePAbstractMethodDecl abstractMethodDecl;
    
    State598(Parser.Data1<List<? extends ALocalDecl>> formalParameters, StateTIdentifier identifierState, StatePType typeState, ReducePAbstractMethodDecl abstractMethodDecl)
    {
        this.formalParameters = formalParameters;
        this.identifierState = identifierState;
        this.typeState = typeState;
        this.abstractMethodDecl = abstractMethodDecl;
    }
    
    @Override public Parser.Data1<List<? extends ALocalDecl>> getPFormalParameters()
    {
        return formalParameters;
    }
    
    @Override public State caseTThrows(TThrows token)
    {
        return new State552(new Parser.Data1<>(token), this);
    }
    
    @Override public State caseTLBracket(TLBracket token)
    {
        // Starts a bracket pair after the parameters, as in int m()[];, which is the PDim+ form in
        // the item set below.
        return new State312(new Parser.Data1<>(token), this);
    }
    
    @Override public State caseTSemicolon(TSemicolon token)
    {
        // The plain case int m(); goes straight to State840, which receives every reference needed
        // to build the declaration.
        return new State840(new Parser.Data1<>(token), this, identifierState, typeState, abstractMethodDecl);
    }
    
    @Override public State defaultToken(Token token)
    {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: 'throws', '[' or ';'");
    }
    
    /**
     * A single finished bracket pair moves to State313 together with this state.
     */
    @Override public State shiftPDim(Parser.Data1<ABracketDim> node)
    {
        return new State313(node, this);
    }
    
    @Override public State shiftPThrowsException(Parser.Data1<List<? extends AReferenceType>> node)
    {
        return new State841(node, this, identifierState, typeState, abstractMethodDecl);
    }
    
    /**
     * After the whole PDim+ list, such as the [][] in int m()[][];, State842 takes over; per the
     * item set, a throws clause or the semicolon may still follow.
     */
    @Override public State shiftLPDim(Parser.Data1<List<? extends ABracketDim>> node)
    {
        return new State842<>(node, this, identifierState, typeState, abstractMethodDecl);
    }
    
    @Override Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }
    /**
     * Fixed token set shared by every instance and handed out by getValidLookahead.
     */
    static private final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(4611967493404098575L, 1L);
    
    @Override public String toString()
    {
        return "598 :  TInterface TIdentifier TLBrace PType TIdentifier PFormalParameters \n"+
               "  [ PAbstractMethodDecl = PType TIdentifier PFormalParameters * PThrowsException TSemicolon ]\n"+
               "  [ PAbstractMethodDecl = PType TIdentifier PFormalParameters * PDim+ TSemicolon ]\n"+
               "  [ PAbstractMethodDecl = PType TIdentifier PFormalParameters * PDim+ PThrowsException TSemicolon ]\n"+
               "  [ PAbstractMethodDecl = PType TIdentifier PFormalParameters * TSemicolon ]\n"+
               "  TThrows =SHIFT=> 552 :  TClazz TIdentifier TLBrace TIdentifier PFormalParameters TThrows \n"+
               "  TLBracket =SHIFT=> 312 :  TClazz TIdentifier TLBrace PPrimitiveType TLBracket \n"+
               "  TSemicolon =SHIFT=> 840 :  TInterface TIdentifier TLBrace PType TIdentifier PFormalParameters TSemicolon \n";
    }
}
