/*
 * LR parser state in an interface body after a modifier list, a return type, a method name and the
 * complete formal parameter list. It holds the list and forwards the name, type and modifier links
 * to the successors that can finish the abstract method declaration. 'throws' and '[' shift to
 * shared states that receive only this state. ';', a reduced throws clause or a reduced PDim+ list
 * move to states that also get the header links. Other tokens raise a syntax error.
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

@SuppressWarnings("hiding")
class State846 extends State implements StatePFormalParameters, ReducePDim, ReducePThrowsException, ReduceLPDim
{
    State846(Parser.Data1<List<? extends ALocalDecl>> symbol, StateTIdentifier identifier, StatePType type, StateLPModifier modifiers, ReducePAbstractMethodDecl abstractMethodDecl)
    {
        this.symbol = symbol;
        this.identifier = identifier;
        this.type = type;
        this.modifiers = modifiers;
        this.abstractMethodDecl = abstractMethodDecl;
    }
    
    /**
     * Parsed parameter list, exposed through getPFormalParameters.
     */
    final Parser.Data1<List<? extends ALocalDecl>> symbol;
    final StateTIdentifier identifier;
    final StatePType type;
    final StateLPModifier modifiers;
    /**
     * Passed unchanged to the three successors that can end the declaration.
     */
    final ReducePAbstractMethodDecl abstractMethodDecl;
    
    public Parser.Data1<List<? extends ALocalDecl>> getPFormalParameters ()
    {
        return symbol;
    }
    
    public State caseTThrows(TThrows token)
    {
        return new State552(new Parser.Data1<TThrows> (token), this);
    }

    public State shiftPDim(Parser.Data1<ABracketDim> node)
    {
        // One dimension goes to State313 with only this state as context. The accumulated PDim+
        // list returns through shiftLPDim.
        return new State313(node, this);
    }

    public State shiftPThrowsException(Parser.Data1<List<? extends AReferenceType>> node)
    {
        return new State1022(node, this, identifier, type, modifiers, abstractMethodDecl);
    }

    public State shiftLPDim(Parser.Data1<List<? extends ABracketDim>> node)
    {
        // After 'public int f()[]' the declaration can still end with ';' or a throws clause, so
        // State1023 gets all header links.
        return new State1023<>(node, this, identifier, type, modifiers, abstractMethodDecl);
    }

    public State caseTLBracket(TLBracket token)
    {
        return new State312(new Parser.Data1<TLBracket>(token), this);
    }

    public State caseTSemicolon(TSemicolon token)
    {
        // ';' completes the form 'PModifier+ PType TIdentifier PFormalParameters TSemicolon' with
        // no brackets or throws clause.
        return new State1021(new Parser.Data1<TSemicolon>(token), this, identifier, type, modifiers, abstractMethodDecl);
    }

    public State defaultToken(Token token)
    {
        // Example: 'public int f() {' gives "Unexpected token { expecting: 'throws', '[' or ';'".
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: 'throws', '[' or ';'");
    }

    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }
    /**
     * Static, shared by all instances; same words as State844, which accepts the same tokens.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(4611967493404098575L, 1L);

    public String toString()
    {
        return "846 : "
            + " TInterface TIdentifier TLBrace PModifier+ PType TIdentifier PFormalParameters \n"
            + "  [ PAbstractMethodDecl = PModifier+ PType TIdentifier PFormalParameters * PDim+ PThrowsException TSemicolon ]\n"
            + "  [ PAbstractMethodDecl = PModifier+ PType TIdentifier PFormalParameters * PThrowsException TSemicolon ]\n"
            + "  [ PAbstractMethodDecl = PModifier+ PType TIdentifier PFormalParameters * TSemicolon ]\n"
            + "  [ PAbstractMethodDecl = PModifier+ PType TIdentifier PFormalParameters * PDim+ TSemicolon ]\n"
            + "  TThrows =SHIFT=> 552 : "
                       + " TClazz TIdentifier TLBrace TIdentifier PFormalParameters TThrows \n"
            + "  TLBracket =SHIFT=> 312 : "
                       + " TClazz TIdentifier TLBrace PPrimitiveType TLBracket \n"
            + "  TSemicolon =SHIFT=> 1021 : "
                       + " TInterface TIdentifier TLBrace PModifier+ PType TIdentifier PFormalParameters TSemicolon \n";
    }
}
