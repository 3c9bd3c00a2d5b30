/*
 * Parser state inside a cast, reached after '(' name type-arguments '.' and a class-or-interface
 * type, where the next token decides whether array dimensions follow. A '[' shifts to a dimension
 * state, and a ')' shifts to the state that will read the cast operand. The goto methods take back
 * either one dimension or the finished dimension list. Whenever the cast continues, the stored
 * earlier states are passed on so that the final cast reduction can reach them. Other tokens raise
 * a Parser.ErrorException.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ABracketDim;
import dk.au.cs.java.compiler.node.AGenericIdentifier;
import dk.au.cs.java.compiler.node.TLBracket;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

/**
 * ReducePDim and ReduceLPDim make this state the goto target for a single dimension and for a list
 * of dimensions.
 */
class State1032 extends State implements StatePClassOrInterfaceType, ReducePDim, ReduceLPDim
{
    final Parser.Data1<List<? extends AGenericIdentifier>> symbol;
    final StateTDot dot;
    final StatePTypeArguments typeArguments;
    final StatePName name;
    final StateTLParen lParen;
    final ReducePCastExp castExp;
    
    State1032(Parser.Data1<List<? extends AGenericIdentifier>> symbol0, StateTDot dot1, StatePTypeArguments typeArguments2, StatePName name3, StateTLParen lParen4, ReducePCastExp castExp5)
    {
        symbol = symbol0;
        dot = dot1;
        typeArguments = typeArguments2;
        name = name3;
        lParen = lParen4;
        castExp = castExp5;
    }
    
    public Parser.Data1<List<? extends AGenericIdentifier>> getPClassOrInterfaceType()
    {
        return symbol;
    }
    
    public State caseTLBracket(TLBracket token)
    {
        // Opens a dimension; State312 is given only this state, because a single '[' ']' does not
        // need the cast prefix.
        return new State312(new Parser.Data1<>(token), this);
    }
    
    public State caseTRParen(TRParen token)
    {
        // No dimensions: ')' goes straight to the state that expects the operand, carrying the
        // whole cast prefix.
        return new State1138(new Parser.Data1<TRParen>(token), this, dot, typeArguments, name, lParen, castExp);
    }
    
    public State defaultToken(Token token)
    {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: \'[\' or \')\'");
    }
    
    public State shiftPDim(Parser.Data1<ABracketDim> node)
    {
        // A single finished dimension goes to State313, which gathers any further ones.
        return new State313(node, this);
    }
    
    public State shiftLPDim(Parser.Data1<List<? extends ABracketDim>> node)
    {
        // Once the dimension list is complete, parsing continues toward the rule form with PDim+,
        // so the full cast context is passed on again.
        return new State1139<>(node, this, dot, typeArguments, name, lParen, castExp);
    }
    
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }
    
    private static final Lexer.TokenSet LOOKAHEAD;
    
    static {
        LOOKAHEAD = new Lexer.TokenSet(5188146770730811407L, 0L);
    }
    
    public String toString()
    {
        return "1032 :  TAt PName TLParen TLParen PName PTypeArguments TDot PClassOrInterfaceType \n  [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType * TRParen PUnaryExpNotPlusMinus ]\n  [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType * PDim+ TRParen PUnaryExpNotPlusMinus ]\n  TLBracket =SHIFT=> 312 :  TClazz TIdentifier TLBrace PPrimitiveType TLBracket \n  TRParen =SHIFT=> 1138 :  TAt PName TLParen TLParen PName PTypeArguments TDot PClassOrInterfaceType TRParen \n";
    }
}
