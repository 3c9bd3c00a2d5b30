/*
 * LR parser state reached in an interface body once a generic method header (type parameters,
 * return type, name) has its complete formal parameter list. It keeps that list and holds links to
 * the states that parsed the name, return type and type parameters. It passes those links on only
 * to the successors that can finish the declaration: ';', a reduced throws clause or a reduced
 * PDim+ list. 'throws' and '[' go to shared states that receive just this state. Any other token
 * raises a syntax error.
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
class State844 extends State implements StatePFormalParameters, ReducePDim, ReducePThrowsException, ReduceLPDim
{
    State844(Parser.Data1<List<? extends ALocalDecl>> symbol, StateTIdentifier identifier, StatePType type, StatePTypeParameters typeParameters, ReducePAbstractMethodDecl abstractMethodDecl)
    {
        this.symbol = symbol;
        this.identifier = identifier;
        this.type = type;
        this.typeParameters = typeParameters;
        this.abstractMethodDecl = abstractMethodDecl;
    }
    
    /**
     * Parameter list shifted into this state; later states read it back through
     * getPFormalParameters.
     */
    final Parser.Data1<List<? extends ALocalDecl>> symbol;
    final StateTIdentifier identifier;
    final StatePType type;
    final StatePTypeParameters typeParameters;
    final ReducePAbstractMethodDecl abstractMethodDecl;
    
    public Parser.Data1<List<? extends ALocalDecl>> getPFormalParameters ()
    {
        return symbol;
    }
    
    public State caseTThrows(TThrows token)
    {
        // The trace in toString labels State552 with a class-body prefix, so it is shared across
        // contexts and gets only this state as its predecessor. The parsed throws clause comes
        // back here through shiftPThrowsException.
        return new State552(new Parser.Data1<TThrows> (token), this);
    }

    public State shiftPDim(Parser.Data1<ABracketDim> node)
    {
        return new State313(node, this);
    }

    public State shiftPThrowsException(Parser.Data1<List<? extends AReferenceType>> node)
    {
        return new State1017(node, this, identifier, type, typeParameters, abstractMethodDecl);
    }

    public State shiftLPDim(Parser.Data1<List<? extends ABracketDim>> node)
    {
        // PDim+ allows brackets after the parameters, as in 'T f()[];'. The rule can still end
        // after this list, so State1018 needs all the header links.
        return new State1018<>(node, this, identifier, type, typeParameters, abstractMethodDecl);
    }

    public State caseTLBracket(TLBracket token)
    {
        return new State312(new Parser.Data1<TLBracket>(token), this);
    }

    public State caseTSemicolon(TSemicolon token)
    {
        // ';' completes the shortest alternative, 'PTypeParameters PType TIdentifier
        // PFormalParameters TSemicolon'.
        return new State1016(new Parser.Data1<TSemicolon>(token), this, identifier, type, typeParameters, abstractMethodDecl);
    }

    public State defaultToken(Token token)
    {
        // Example: for '<T> T f() {' the '{' reaches here and gives "Unexpected token { expecting:
        // 'throws', '[' or ';'".
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: 'throws', '[' or ';'");
    }

    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }
    /**
     * Static, so every instance returns the same set object. State846 uses the same pair of words
     * and accepts the same three tokens.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(4611967493404098575L, 1L);

    public String toString()
    {
        // Debug text: the state's prefix, its LR items with '*' marking the parse position, and
        // each token shift with its target state.
        return "844 : "
            + " TInterface TIdentifier TLBrace PTypeParameters PType TIdentifier PFormalParameters \n"
            + "  [ PAbstractMethodDecl = PTypeParameters PType TIdentifier PFormalParameters * TSemicolon ]\n"
            + "  [ PAbstractMethodDecl = PTypeParameters PType TIdentifier PFormalParameters * PDim+ TSemicolon ]\n"
            + "  [ PAbstractMethodDecl = PTypeParameters PType TIdentifier PFormalParameters * PDim+ PThrowsException TSemicolon ]\n"
            + "  [ PAbstractMethodDecl = PTypeParameters PType TIdentifier PFormalParameters * PThrowsException TSemicolon ]\n"
            + "  TThrows =SHIFT=> 552 : "
                       + " TClazz TIdentifier TLBrace TIdentifier PFormalParameters TThrows \n"
            + "  TLBracket =SHIFT=> 312 : "
                       + " TClazz TIdentifier TLBrace PPrimitiveType TLBracket \n"
            + "  TSemicolon =SHIFT=> 1016 : "
                       + " TInterface TIdentifier TLBrace PTypeParameters PType TIdentifier PFormalParameters TSemicolon \n";
    }
}
