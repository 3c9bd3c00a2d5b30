/*
 * LR parser state in an interface body after a modifier list, 'void', a method name and a complete
 * formal parameter list. It stores the list and forwards the name, 'void' and modifier links to
 * the successors that end the abstract method declaration. Only 'throws' and ';' are accepted.
 * Unlike the states for declared return types, there is no '[' transition and no dimension list.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ALocalDecl;
import dk.au.cs.java.compiler.node.AReferenceType;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.TThrows;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

@SuppressWarnings("hiding")
class State845 extends State implements StatePFormalParameters, ReducePThrowsException
{
    State845(Parser.Data1<List<? extends ALocalDecl>> symbol, StateTIdentifier identifier, StateTVoid tVoid, StateLPModifier modifiers, ReducePAbstractMethodDecl abstractMethodDecl)
    {
        this.symbol = symbol;
        this.identifier = identifier;
        this.tVoid = tVoid;
        this.modifiers = modifiers;
        this.abstractMethodDecl = abstractMethodDecl;
    }
    
    /**
     * Completed parameter list; successors read it through getPFormalParameters.
     */
    final Parser.Data1<List<? extends ALocalDecl>> symbol;
    final StateTIdentifier identifier;
    final StateTVoid tVoid;
    final StateLPModifier modifiers;
    final ReducePAbstractMethodDecl abstractMethodDecl;
    
    public Parser.Data1<List<? extends ALocalDecl>> getPFormalParameters ()
    {
        return symbol;
    }
    
    public State caseTThrows(TThrows token)
    {
        // State552 is the shared throws state and gets only this state. The reduced throws clause
        // returns through shiftPThrowsException and then reaches State1020 with the header links.
        return new State552(new Parser.Data1<TThrows> (token), this);
    }

    public State shiftPThrowsException(Parser.Data1<List<? extends AReferenceType>> node)
    {
        return new State1020(node, this, identifier, tVoid, modifiers, abstractMethodDecl);
    }

    public State caseTSemicolon(TSemicolon token)
    {
        // ';' ends the alternative 'PModifier+ TVoid TIdentifier PFormalParameters TSemicolon', so
        // State1019 receives every link needed to build the declaration.
        return new State1019(new Parser.Data1<TSemicolon>(token), this, identifier, tVoid, modifiers, abstractMethodDecl);
    }

    public State defaultToken(Token token)
    {
        // For 'public void run() {' the '{' gives "Unexpected token { expecting: 'throws' or ';'".
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: 'throws' or ';'");
    }

    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }
    /**
     * Static, so every instance returns the same set object.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(281474976710671L, 1L);

    public String toString()
    {
        return "845 : "
            + " TInterface TIdentifier TLBrace PModifier+ TVoid TIdentifier PFormalParameters \n"
            + "  [ PAbstractMethodDecl = PModifier+ TVoid TIdentifier PFormalParameters * TSemicolon ]\n"
            + "  [ PAbstractMethodDecl = PModifier+ TVoid TIdentifier PFormalParameters * PThrowsException TSemicolon ]\n"
            + "  TThrows =SHIFT=> 552 : "
                       + " TClazz TIdentifier TLBrace TIdentifier PFormalParameters TThrows \n"
            + "  TSemicolon =SHIFT=> 1019 : "
                       + " TInterface TIdentifier TLBrace PModifier+ TVoid TIdentifier PFormalParameters TSemicolon \n";
    }
}
