/*
 * Parser state just after the keyword 'boolean' in a class body. For each of '.', an identifier,
 * '[', '...' or ')', it reduces the keyword to a primitive type with Parser.reduce24. It then lets
 * reducePrimitiveType choose the next state and re-applies the same token to that state. This
 * state does not decide whether a field, method, array type or varargs parameter follows; every
 * accepted token leads to the same reduction, and the choice is made afterwards.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.TBoolean;
import dk.au.cs.java.compiler.node.TDot;
import dk.au.cs.java.compiler.node.TEllipsis;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TLBracket;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.Token;

class State97 
    extends State
    implements StateTBoolean
{
    /**
     * Wrapper around the 'boolean' token; it is the only input to the reduction.
     */
    final Parser.Data1<TBoolean> booleanToken;
    /**
     * Receiver of the reduced primitive type; its shiftPPrimitiveType result becomes the next
     * state.
     */
    final ReducePPrimitiveType reducePrimitiveType;

    State97(
        Parser.Data1<TBoolean> booleanToken,
        ReducePPrimitiveType reducePrimitiveType)
    {
        this.booleanToken =booleanToken;
        this.reducePrimitiveType =reducePrimitiveType;
    }

    @Override
    public Parser.Data1<TBoolean> getTBoolean()
    {
        return booleanToken;
    }


    
    @Override
    public State caseTDot(TDot token)
    {
        // All five case methods run the identical reduction and differ only in the token kind. Any
        // change to the reduction has to be repeated in each of them.
        return token.apply(reducePrimitiveType.shiftPPrimitiveType(Parser.reduce24(booleanToken)));
    }
    
    @Override
    public State caseTIdentifier(TIdentifier token)
    {
        // For example, 'boolean flag' lands here: the identifier is not consumed yet, but passed
        // on after the reduction.
        return token.apply(reducePrimitiveType.shiftPPrimitiveType(Parser.reduce24(booleanToken)));
    }
    
    @Override
    public State caseTLBracket(TLBracket token)
    {
        return token.apply(reducePrimitiveType.shiftPPrimitiveType(Parser.reduce24(booleanToken)));
    }
    
    @Override
    public State caseTEllipsis(TEllipsis token)
    {
        // 'boolean... xs' reaches this case, and the ellipsis is left for the state returned by
        // the reduction.
        return token.apply(reducePrimitiveType.shiftPPrimitiveType(Parser.reduce24(booleanToken)));
    }
    
    @Override
    public State caseTRParen(TRParen token)
    {
        return token.apply(reducePrimitiveType.shiftPPrimitiveType(Parser.reduce24(booleanToken)));
    }
    
    @Override
    public State defaultToken(Token token)
    {   
        // For example, 'boolean;' gives "Unexpected token ; expecting: '.', identifier, '[', '...'
        // or ')'".
        throw new Parser.ErrorException(token, new StringBuilder("Unexpected token ").append(token.getText()).append(" expecting: '.', identifier, '[', '...'").append(" or ").append("')'").toString());
    }
    
    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }
    
    /**
     * Set returned by getValidLookahead, created once as a shared constant so every call returns
     * the same instance.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(
        5476377146882523135L,
        4503599627371524L);

    @Override
    public String toString()
    {
        // Debug text listing the stack prefix, the rule 'PPrimitiveType = TBoolean' and the five
        // reduce actions.
        return "97 : " +
                " TClazz" +
                " TIdentifier" +
                " TLBrace" +
                " TBoolean" +
                " \n" +
                "  [ PPrimitiveType = TBoolean * ]\n" +
                "  TDot =REDUCE=> [ PPrimitiveType = TBoolean * ]\n" +
                "  TIdentifier =REDUCE=> [ PPrimitiveType = TBoolean * ]\n" +
                "  TLBracket =REDUCE=> [ PPrimitiveType = TBoolean * ]\n" +
                "  TEllipsis =REDUCE=> [ PPrimitiveType = TBoolean * ]\n" +
                "  TRParen =REDUCE=> [ PPrimitiveType = TBoolean * ]\n";
    }
}
