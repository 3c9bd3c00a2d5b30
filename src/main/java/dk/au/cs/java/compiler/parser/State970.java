/*
 * Parser state reached once one or more modifiers, a type and a declarator id have been read, as
 * in 'final int x' inside a parameter list. On ',' or ')' it builds a formal parameter from those
 * three parts with Parser.reduce138. It then obtains the next state from reduceFormalParameter and
 * hands it the same token. The modifiers and type are read through the earlier states held in the
 * modifiers and type fields.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ABracketDim;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State970 
    extends State
    implements StatePVariableDeclaratorId
{
    /**
     * Parameter name plus any bracket dimensions after it, exposed via getPVariableDeclaratorId.
     */
    final Parser.Data2<TIdentifier,List<? extends ABracketDim>> declaratorId;
    final StatePType type;     
    /**
     * Earlier state holding the list of modifiers (one or more, such as 'final'), read with
     * getLPModifier.
     */
    final StateLPModifier modifiers;
    final ReducePFormalParameter reduceFormalParameter;

    State970(
        Parser.Data2<TIdentifier,List<? extends ABracketDim>> declaratorId,
        StatePType type,
        StateLPModifier modifiers,
        ReducePFormalParameter reduceFormalParameter)
    {
        this.declaratorId =declaratorId;
        this.type =type;
        this.modifiers =modifiers;
        this.reduceFormalParameter =reduceFormalParameter;
    }

    @Override
    public Parser.Data2<TIdentifier,List<? extends ABracketDim>> getPVariableDeclaratorId()
    {
        return declaratorId;
    }


    
    @Override
    public State caseTComma(TComma token)
    {
        // Reduce on ','. Arguments go in rule order (modifiers, type, declarator); State968, whose
        // rule has no modifiers, uses reduce137 instead.
        return token.apply(reduceFormalParameter.shiftPFormalParameter(Parser.reduce138(modifiers.getLPModifier(), type.getPType(), declaratorId)));
    }
    
    @Override
    public State caseTRParen(TRParen token)
    {
        // The identical reduction for ')'; the returned state deals with the closing parenthesis.
        return token.apply(reduceFormalParameter.shiftPFormalParameter(Parser.reduce138(modifiers.getLPModifier(), type.getPType(), declaratorId)));
    }
    
    @Override
    public State defaultToken(Token token)
    {   
        // For example, 'final int x y' fails here with "Unexpected token y expecting: ',' or ')'".
        throw new Parser.ErrorException(token, new StringBuilder("Unexpected token ").append(token.getText()).append(" expecting: ','").append(" or ").append("')'").toString());
    }
    
    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }
    
    /**
     * Set returned by getValidLookahead, the same pair of values as in the other states that
     * accept only ',' and ')'.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(
        576460752303423503L,
        2L);

    @Override
    public String toString()
    {
        // Debug text showing the stack prefix, the rule with its '*' position, and the reduce
        // actions.
        return "970 : " +
                " TClazz" +
                " TIdentifier" +
                " TLBrace" +
                " TIdentifier" +
                " TLParen" +
                " PModifier+" +
                " PType" +
                " PVariableDeclaratorId" +
                " \n" +
                "  [ PFormalParameter = PModifier+ PType PVariableDeclaratorId * ]\n" +
                "  TComma =REDUCE=> [ PFormalParameter = PModifier+ PType PVariableDeclaratorId * ]\n" +
                "  TRParen =REDUCE=> [ PFormalParameter = PModifier+ PType PVariableDeclaratorId * ]\n";
    }
}
