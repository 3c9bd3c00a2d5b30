/*
 * Parser state after modifiers, a type and '...' in a parameter, as in 'final String... args',
 * waiting for the parameter name. An identifier is shifted into a new State523 that keeps a link
 * back to this state. When a declarator id is later shifted back into this state, it builds
 * State1094 and passes along the declarator id, itself, the type, the modifiers and
 * reduceFormalParameter. This state therefore both holds the ellipsis value and serves as the goto
 * target for the declarator id.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ABracketDim;
import dk.au.cs.java.compiler.node.AEllipsisDim;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State971 
    extends State
    implements StatePEllipsisOperator, ReducePVariableDeclaratorId
{
    /**
     * The reduced '...' operator, exposed to later states by getPEllipsisOperator.
     */
    final Parser.Data1<AEllipsisDim> ellipsisOperator;
    final StatePType type;     
    final StateLPModifier modifiers;
    /**
     * Not called here; it is handed unchanged to State1094.
     */
    final ReducePFormalParameter reduceFormalParameter;

    State971(
        Parser.Data1<AEllipsisDim> ellipsisOperator,
        StatePType type,
        StateLPModifier modifiers,
        ReducePFormalParameter reduceFormalParameter)
    {
        this.ellipsisOperator =ellipsisOperator;
        this.type =type;
        this.modifiers =modifiers;
        this.reduceFormalParameter =reduceFormalParameter;
    }

    @Override
    public Parser.Data1<AEllipsisDim> getPEllipsisOperator()
    {
        return ellipsisOperator;
    }


    
    @Override
    public State caseTIdentifier(TIdentifier token)
    {
        // Shift: the identifier is consumed and wrapped, and this state is passed as the place to
        // return to once the declarator id is complete.
        return new State523(new Parser.Data1<TIdentifier>(token), this);
    }
    
    @Override
    public State defaultToken(Token token)
    {   
        // For example, 'String... )' gives "Unexpected token ) expecting: identifier".
        throw new Parser.ErrorException(token, new StringBuilder("Unexpected token ").append(token.getText()).append(" expecting: identifier").toString());
    }
    
    @Override
    public State shiftPVariableDeclaratorId(
        Parser.Data2<TIdentifier,List<? extends ABracketDim>> node)
    {
        // Goto on the reduced declarator id. The new state receives the id, this state as the
        // ellipsis holder, and the type, modifiers and reducer, so every part the rule needs is
        // reachable from it.
        return new State1094(node, this, type, modifiers, reduceFormalParameter);
    }
    
    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }
    
    /**
     * Set returned by getValidLookahead, created once and shared across calls.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(
        288230376151711743L,
        4503599627370496L);

    @Override
    public String toString()
    {
        // Debug text with the rule, the '*' position before the declarator id, and the shift
        // target's own stack prefix.
        return "971 : " +
                " TClazz" +
                " TIdentifier" +
                " TLBrace" +
                " TIdentifier" +
                " TLParen" +
                " PModifier+" +
                " PType" +
                " PEllipsisOperator" +
                " \n" +
                "  [ PFormalParameter = PModifier+ PType PEllipsisOperator * PVariableDeclaratorId ]\n" +
                "  TIdentifier =SHIFT=> 523 : " +
                " TClazz" +
                " TIdentifier" +
                " TLBrace" +
                " TLBrace" +
                " PType" +
                " TIdentifier" +
                " \n";
    }
}
