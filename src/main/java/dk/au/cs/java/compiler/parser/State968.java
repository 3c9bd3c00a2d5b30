/*
 * Parser state reached once a formal parameter's type, '...' operator and declarator id have all
 * been read, as in 'int... xs' inside a parameter list. On ',' or ')' it combines the three values
 * into a formal parameter with Parser.reduce137. It then asks reduceFormalParameter for the
 * follow-up state and hands the same token to that state, because a reduce consumes no input. The
 * type and ellipsis values are not stored here; they are read through the earlier states held in
 * the type and ellipsisOperator fields.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ABracketDim;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State968 
    extends State
    implements StatePVariableDeclaratorId
{
    /**
     * Identifier plus any trailing bracket dimensions of the declarator, exposed to later states
     * through getPVariableDeclaratorId.
     */
    final Parser.Data2<TIdentifier,List<? extends ABracketDim>> declaratorId;
    final StatePEllipsisOperator ellipsisOperator;     
    final StatePType type;
    /**
     * The state that the reduced parameter is shifted into; the result of its
     * shiftPFormalParameter becomes the next state.
     */
    final ReducePFormalParameter reduceFormalParameter;

    State968(
        Parser.Data2<TIdentifier,List<? extends ABracketDim>> declaratorId,
        StatePEllipsisOperator ellipsisOperator,
        StatePType type,
        ReducePFormalParameter reduceFormalParameter)
    {
        this.declaratorId =declaratorId;
        this.ellipsisOperator =ellipsisOperator;
        this.type =type;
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
        // Reduce on ','. The values are passed in rule order (type, ellipsis, declarator), and the
        // returned state then receives the comma.
        return token.apply(reduceFormalParameter.shiftPFormalParameter(Parser.reduce137(type.getPType(), ellipsisOperator.getPEllipsisOperator(), declaratorId)));
    }
    
    @Override
    public State caseTRParen(TRParen token)
    {
        // Same reduction as for ','. The state returned from the shift decides what to do with the
        // closing parenthesis.
        return token.apply(reduceFormalParameter.shiftPFormalParameter(Parser.reduce137(type.getPType(), ellipsisOperator.getPEllipsisOperator(), declaratorId)));
    }
    
    @Override
    public State defaultToken(Token token)
    {   
        // Any other token is a syntax error; for example, a stray '=' yields "Unexpected token =
        // expecting: ',' or ')'".
        throw new Parser.ErrorException(token, new StringBuilder("Unexpected token ").append(token.getText()).append(" expecting: ','").append(" or ").append("')'").toString());
    }
    
    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }
    
    /**
     * Set returned by getValidLookahead, built once and shared by every call. The same two values
     * appear in State969 and State970, whose only accepted tokens are also ',' and ')'.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(
        576460752303423503L,
        2L);

    @Override
    public String toString()
    {
        // Debug text: the symbols on the stack, the rule with '*' marking how far it has been
        // read, and the action taken for each accepted token.
        return "968 : " +
                " TClazz" +
                " TIdentifier" +
                " TLBrace" +
                " TIdentifier" +
                " TLParen" +
                " PType" +
                " PEllipsisOperator" +
                " PVariableDeclaratorId" +
                " \n" +
                "  [ PFormalParameter = PType PEllipsisOperator PVariableDeclaratorId * ]\n" +
                "  TComma =REDUCE=> [ PFormalParameter = PType PEllipsisOperator PVariableDeclaratorId * ]\n" +
                "  TRParen =REDUCE=> [ PFormalParameter = PType PEllipsisOperator PVariableDeclaratorId * ]\n";
    }
}
