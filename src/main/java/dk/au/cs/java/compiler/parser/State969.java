/*
 * Parser state after one more parameter has been read behind an existing list and a comma, as in
 * the second parameter of 'f(int a, int b)'. On ',' or ')' it folds the earlier list, the comma
 * and the new parameter into a longer list with Parser.reduce135. It then takes the next state
 * from reduceFormalParameterList and re-applies the same token there. The list is therefore built
 * left to right, one comma-separated parameter per reduction.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ALocalDecl;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.Token;

class State969 
    extends State
    implements StatePFormalParameter
{
    /**
     * The parameter just reduced, exposed by getPFormalParameter.
     */
    final Parser.Data1<ALocalDecl> formalParameter;
    /**
     * Earlier state holding the separating comma token, read back with getTComma during the
     * reduction.
     */
    final StateTComma comma;
    /**
     * Earlier state holding the list built so far, which becomes the left operand of the
     * reduction.
     */
    final StatePFormalParameterList formalParameterList;
    final ReducePFormalParameterList reduceFormalParameterList;

    State969(
        Parser.Data1<ALocalDecl> formalParameter,
        StateTComma comma,
        StatePFormalParameterList formalParameterList,
        ReducePFormalParameterList reduceFormalParameterList)
    {
        this.formalParameter =formalParameter;
        this.comma =comma;
        this.formalParameterList =formalParameterList;
        this.reduceFormalParameterList =reduceFormalParameterList;
    }

    @Override
    public Parser.Data1<ALocalDecl> getPFormalParameter()
    {
        return formalParameter;
    }


    
    @Override
    public State caseTComma(TComma token)
    {
        // Reduce on ','. The arguments follow the rule order (list, comma, parameter), and the
        // returned state then receives this comma, so the next parameter can follow it.
        return token.apply(reduceFormalParameterList.shiftPFormalParameterList(Parser.reduce135(formalParameterList.getPFormalParameterList(), comma.getTComma(), formalParameter)));
    }
    
    @Override
    public State caseTRParen(TRParen token)
    {
        // The ')' case runs the identical reduction, and the returned state handles the closing
        // parenthesis.
        return token.apply(reduceFormalParameterList.shiftPFormalParameterList(Parser.reduce135(formalParameterList.getPFormalParameterList(), comma.getTComma(), formalParameter)));
    }
    
    @Override
    public State defaultToken(Token token)
    {   
        // For example, 'int a, int b;' stops here with "Unexpected token ; expecting: ',' or ')'".
        throw new Parser.ErrorException(token, new StringBuilder("Unexpected token ").append(token.getText()).append(" expecting: ','").append(" or ").append("')'").toString());
    }
    
    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }
    
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(
        576460752303423503L,
        2L);

    @Override
    public String toString()
    {
        // Debug text describing the stack prefix, the rule with its '*' position, and the reduce
        // actions on ',' and ')'.
        return "969 : " +
                " TClazz" +
                " TIdentifier" +
                " TLBrace" +
                " TIdentifier" +
                " TLParen" +
                " PFormalParameterList" +
                " TComma" +
                " PFormalParameter" +
                " \n" +
                "  [ PFormalParameterList = PFormalParameterList TComma PFormalParameter * ]\n" +
                "  TComma =REDUCE=> [ PFormalParameterList = PFormalParameterList TComma PFormalParameter * ]\n" +
                "  TRParen =REDUCE=> [ PFormalParameterList = PFormalParameterList TComma PFormalParameter * ]\n";
    }
}
