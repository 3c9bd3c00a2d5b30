/*
 * Parser state for a generic constructor declaration once its modifiers, type parameters, name,
 * formal parameters and throws clause have been read; only a constructor body may follow. It
 * shifts '{' into State553. Once that body has been reduced and comes back through
 * shiftPConstructorBody, it passes the full chain of predecessor states to State1116, so the whole
 * constructor declaration can be reduced.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ABody;
import dk.au.cs.java.compiler.node.AReferenceType;
import dk.au.cs.java.compiler.node.TLBrace;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State1002 extends State implements StatePThrowsException, ReducePConstructorBody
{
    final Parser.Data1<List<? extends AReferenceType>> symbol;
    final StatePFormalParameters formalParameters;
    final StateTIdentifier identifier;
    final StatePTypeParameters typeParameters;
    final StateLPModifier modifier;
    final ReducePConstructorDecl reduceConstructorDecl;

    State1002(final Parser.Data1<List<? extends AReferenceType>> symbol, final StatePFormalParameters formalParameters, final StateTIdentifier identifier, final StatePTypeParameters typeParameters, final StateLPModifier modifier, final ReducePConstructorDecl reduceConstructorDecl)
    {
        this.symbol = symbol;
        this.formalParameters = formalParameters;
        this.identifier = identifier;
        this.typeParameters = typeParameters;
        this.modifier = modifier;
        this.reduceConstructorDecl = reduceConstructorDecl;
    }

    @Override
    public Parser.Data1<List<? extends AReferenceType>> getPThrowsException()
    {
        return symbol;
    }

    @Override
    public State caseTLBrace(final TLBrace token)
    {
        return new State553(new Parser.Data1<>(token), this);
    }

    @Override
    public State defaultToken(final Token token)
    {
        // Anything but '{' fails here; no ';' is accepted after the throws clause in this state.
        throw new Parser.ErrorException(token, new StringBuilder("Unexpected token ").append(token.getText()).append(" expecting: '{'").toString());
    }

    @Override
    public State shiftPConstructorBody(final Parser.Data1<ABody> node)
    {
        // The constructor body and every stored predecessor go to State1116, and
        // reduceConstructorDecl is kept so the finished declaration can be handed on.
        return new State1116(node, this, formalParameters, identifier, typeParameters, modifier, reduceConstructorDecl);
    }

    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(1152921504606846991L, 0L);

    @Override
    public String toString()
    {
        return "1002 :  TClazz TIdentifier TLBrace PModifier+ PTypeParameters TIdentifier PFormalParameters PThrowsException \n  [ PConstructorDecl = PModifier+ PTypeParameters TIdentifier PFormalParameters PThrowsException * PConstructorBody ]\n  TLBrace =SHIFT=> 553 :  TClazz TIdentifier TLBrace TIdentifier PFormalParameters TLBrace \n";
    }
}
