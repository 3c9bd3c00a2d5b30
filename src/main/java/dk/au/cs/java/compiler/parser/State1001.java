/*
 * Parser state reached after a method declaration's modifiers, type parameters, 'void', name and
 * formal parameter list, waiting for a throws clause or the method body. It shifts '{', 'throws'
 * or ';' into new states. When a block, throws clause or method body has been reduced above it,
 * the matching shift method moves on and passes along the predecessor states needed to build the
 * final PMethodDecl.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ABlock;
import dk.au.cs.java.compiler.node.ABody;
import dk.au.cs.java.compiler.node.ALocalDecl;
import dk.au.cs.java.compiler.node.AReferenceType;
import dk.au.cs.java.compiler.node.TLBrace;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.TThrows;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

/**
 * Implements the Reduce interfaces so that reductions of a block, throws clause or method body
 * begun above this state return here.
 */
class State1001 extends State implements StatePFormalParameters, ReducePBlock, ReducePThrowsException, ReducePMethodBody
{
    final Parser.Data1<List<? extends ALocalDecl>> symbol;
    final StateTIdentifier identifier;
    final StateTVoid voidType;
    final StatePTypeParameters typeParameters;
    final StateLPModifier modifier;
    final ReducePMethodDecl reduceMethodDecl;

    State1001(final Parser.Data1<List<? extends ALocalDecl>> symbol, final StateTIdentifier identifier, final StateTVoid voidType, final StatePTypeParameters typeParameters, final StateLPModifier modifier, final ReducePMethodDecl reduceMethodDecl)
    {
        this.symbol = symbol;
        this.identifier = identifier;
        this.voidType = voidType;
        this.typeParameters = typeParameters;
        this.modifier = modifier;
        this.reduceMethodDecl = reduceMethodDecl;
    }

    @Override
    public Parser.Data1<List<? extends ALocalDecl>> getPFormalParameters()
    {
        return symbol;
    }

    /**
     * '{' starts a block, 'throws' a throws clause and ';' a declaration without a body; each new
     * state receives this state as its predecessor.
     */
    @Override
    public State caseTLBrace(final TLBrace token)
    {
        return new State107(new Parser.Data1<>(token), this);
    }

    @Override
    public State caseTThrows(final TThrows token)
    {
        return new State552(new Parser.Data1<>(token), this);
    }

    @Override
    public State caseTSemicolon(final TSemicolon token)
    {
        return new State711(new Parser.Data1<>(token), this);
    }

    @Override
    public State defaultToken(final Token token)
    {
        // Only '{', 'throws' and ';' are accepted; any other token stops parsing with this error.
        throw new Parser.ErrorException(token, new StringBuilder("Unexpected token ").append(token.getText()).append(" expecting: '{', 'throws' or ';'").toString());
    }

    @Override
    public State shiftPBlock(final Parser.Data1<ABlock> node)
    {
        // After a block reduces, only this state is passed on. The two shifts below instead carry
        // the whole chain down to reduceMethodDecl, so the declaration can be reduced later.
        return new State714(node, this);
    }

    @Override
    public State shiftPThrowsException(final Parser.Data1<List<? extends AReferenceType>> node)
    {
        // With the throws clause read, the method body is still to come; the chain is passed along
        // with this state added in front.
        return new State1114(node, this, identifier, voidType, typeParameters, modifier, reduceMethodDecl);
    }

    @Override
    public State shiftPMethodBody(final Parser.Data1<ABody> node)
    {
        return new State1115(node, this, identifier, voidType, typeParameters, modifier, reduceMethodDecl);
    }

    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(1153202979583557647L, 1L);

    @Override
    public String toString()
    {
        return "1001 :  TClazz TIdentifier TLBrace PModifier+ PTypeParameters TVoid TIdentifier PFormalParameters \n  [ PMethodDecl = PModifier+ PTypeParameters TVoid TIdentifier PFormalParameters * PThrowsException PMethodBody ]\n  [ PMethodDecl = PModifier+ PTypeParameters TVoid TIdentifier PFormalParameters * PMethodBody ]\n  TLBrace =SHIFT=> 107 :  TClazz TIdentifier TLBrace TLBrace \n  TThrows =SHIFT=> 552 :  TClazz TIdentifier TLBrace TIdentifier PFormalParameters TThrows \n  TSemicolon =SHIFT=> 711 :  TClazz TIdentifier TLBrace TVoid TIdentifier PFormalParameters TSemicolon \n";
    }
}
