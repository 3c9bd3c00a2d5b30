/*
 * Parser state after a primary expression and a dot inside a constructor body, such as `outer.` in
 * `outer.super();` or `outer.new Inner()`. Each accepted token is shifted into a new state that
 * carries the primary's state and the member target forward. `<` first parses type arguments,
 * which return through shiftPTypeArguments. Other tokens raise Parser.ErrorException.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PTypeArgument;
import dk.au.cs.java.compiler.node.TDot;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TLt;
import dk.au.cs.java.compiler.node.TNew;
import dk.au.cs.java.compiler.node.TSuper;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

/**
 * M must accept four kinds of reduction, because until the token after the dot is seen the parser
 * cannot tell a field access, method call, qualified constructor call or inner class creation
 * apart.
 */
class State976<M extends ReducePFieldAccess & 
                         ReducePMethodInvocation & 
                         ReducePExplicitConstructorInvocation & 
                         ReducePNewClassExp>
    
    extends State
    implements StateTDot, ReducePTypeArguments
{
    final Parser.Data1<TDot> symbol;

    final StatePPrimary primary;
    /**
     * Reduction target passed on unchanged; it is narrowed by a cast only where the next state
     * needs just one of its roles.
     */
    final M member;

    State976(Parser.Data1<TDot> symbol, 
             StatePPrimary primary, 
             M member) 
    {
        this.symbol = symbol;

        this.primary = primary;
        this.member = member;
        
    }

    public Parser.Data1<TDot> getTDot()
    {
        return this.symbol;
    }

    /**
     * `super` rules out field access, method call and class creation, so only the
     * constructor-invocation role of member is handed on.
     */
    public State caseTSuper(TSuper node)
    {
        return new State1098(new Parser.Data1<>(node), this, this.primary, (ReducePExplicitConstructorInvocation) this.member);
    }

    public State caseTIdentifier(TIdentifier node)
    {
        return new State674<>(new Parser.Data1<>(node), this, this.primary, this.member);
    }

    /**
     * `<` is shifted into a state given only this one, because the type arguments do not depend on
     * the primary; their result comes back through shiftPTypeArguments.
     */
    public State caseTLt(TLt node)
    {
        return new State242(new Parser.Data1<>(node), this);
    }

    public State caseTNew(TNew node)
    {
        // `new` keeps only the class-creation role, matching `outer.new Inner()`.
        return new State673(new Parser.Data1<>(node), this, this.primary, (ReducePNewClassExp) this.member);
    }

    public State defaultToken(Token node)
    {
        throw new Parser.ErrorException(node, new StringBuilder().append("Unexpected token ").append(node.getText()).append(" expecting: 'super', identifier, '<' or 'new'").toString());
    }

    /**
     * After `.<T>`, either `super` or a method name may follow, so member keeps all its roles for
     * State1099.
     */
    public State shiftPTypeArguments(Parser.Data1<List<? extends PTypeArgument>> node)
    {
        return new State1099<>(node, this, this.primary, this.member);
    }

    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(288230376151711743L, 4503599627370512L);

    public String toString()
    {
        return  "976 :  TClazz TIdentifier TLBrace TIdentifier PFormalParameters TLBrace PPrimary TDot \n  [ PFieldAccess = PPrimary TDot * TIdentifier ]\n  [ PExplicitConstructorInvocation = PPrimary TDot * TSuper PArguments TSemicolon ]\n  [ PMethodInvocation = PPrimary TDot * TIdentifier PArguments ]\n  [ PExplicitConstructorInvocation = PPrimary TDot * PTypeArguments TSuper PArguments TSemicolon ]\n  [ PNewClassExp = PPrimary TDot * TNew TIdentifier PArguments PAnonymousClassBody ]\n  [ PNewClassExp = PPrimary TDot * TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody ]\n  [ PMethodInvocation = PPrimary TDot * PTypeArguments TIdentifier PArguments ]\n  TSuper =SHIFT=> 1098 :  TClazz TIdentifier TLBrace TIdentifier PFormalParameters TLBrace PPrimary TDot TSuper \n  TIdentifier =SHIFT=> 674 :  TAt PName TLParen PPrimary TDot TIdentifier \n  TLt =SHIFT=> 242 :  TClazz TIdentifier TExtends PClassOrInterfaceName TLt \n  TNew =SHIFT=> 673 :  TAt PName TLParen PPrimary TDot TNew \n";
    }
}
