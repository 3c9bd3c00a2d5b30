/*
 * LR parser state in an interface body after modifiers, type parameters, 'void' and a method name.
 * Only '(' is accepted here, and it starts the formal parameter list in a shared state. The
 * reduced list returns through shiftPFormalParameters. Then the stored 'void', type parameter and
 * modifier links pass to State1024 together with this state.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ALocalDecl;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TLParen;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

@SuppressWarnings("hiding")
class State847 extends State implements StateTIdentifier, ReducePFormalParameters
{
    State847(Parser.Data1<TIdentifier> symbol, StateTVoid tVoid, StatePTypeParameters typeParameters, StateLPModifier modifiers, ReducePAbstractMethodDecl abstractMethodDecl)
    {
        this.symbol = symbol;
        this.tVoid = tVoid;
        this.typeParameters = typeParameters;
        this.modifiers = modifiers;
        this.abstractMethodDecl = abstractMethodDecl;
    }
    
    /**
     * Method name token; successors read it through getTIdentifier.
     */
    final Parser.Data1<TIdentifier> symbol;
    final StateTVoid tVoid;
    final StatePTypeParameters typeParameters;
    final StateLPModifier modifiers;
    final ReducePAbstractMethodDecl abstractMethodDecl;
    
    public Parser.Data1<TIdentifier> getTIdentifier ()
    {
        return symbol;
    }
    
    public State caseTLParen(TLParen token)
    {
        // State307 is shared with class-body method headers and gets only this state. The reduced
        // parameter list comes back here afterwards.
        return new State307(new Parser.Data1<TLParen>(token), this);
    }

    public State defaultToken(Token token)
    {
        // For 'public <T> void f;' the ';' gives "Unexpected token ; expecting: '('".
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: '('");
    }
    
    public State shiftPFormalParameters(Parser.Data1<List<? extends ALocalDecl>> node)
    {
        // Both items still pending need a parameter list, so State1024 gets every link needed to
        // finish either one.
        return new State1024(node, this, tVoid, typeParameters, modifiers, abstractMethodDecl);
    }

    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(288230376151711759L, 0L);

    public String toString()
    {
        return "847 : "
            + " TInterface TIdentifier TLBrace PModifier+ PTypeParameters TVoid TIdentifier \n"
            + "  [ PAbstractMethodDecl = PModifier+ PTypeParameters TVoid TIdentifier * PFormalParameters PThrowsException TSemicolon ]\n"
            + "  [ PAbstractMethodDecl = PModifier+ PTypeParameters TVoid TIdentifier * PFormalParameters TSemicolon ]\n"
            + "  TLParen =SHIFT=> 307 : "
                       + " TClazz TIdentifier TLBrace TIdentifier TLParen \n";
    }
}
