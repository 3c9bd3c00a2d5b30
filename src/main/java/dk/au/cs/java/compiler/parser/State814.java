/*
 * Turns an expression into a variable initializer, used both for elements such as the 1 in {1, 2}
 * and for field initializers. On ',', '}' or ';' it applies Parser.reduce106 to the held
 * expression, passes the result to stack1.shiftPVariableInitializer, and re-applies the token to
 * the returned state. Other tokens raise Parser.ErrorException.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

class State814
        extends State
        implements
        StatePExp
{
    final Parser.Data1<PExp> symbol;
    /**
     * Receiver of the result; for an array element it is the State811 that shifted the expression
     * through shiftPExp.
     */
    final ReducePVariableInitializer stack1;

    State814(Parser.Data1<PExp> symbol, ReducePVariableInitializer stack1)
    {
        this.symbol = symbol;
        this.stack1 = stack1;
    }

    @Override
    public Parser.Data1<PExp> getPExp()
    {
        return this.symbol;
    }

    @Override
    public State caseTComma(TComma node)
    {
        // Trace for {1, 2}: at the ',' this reduces 1, the enclosing State811 moves to State985,
        // and node.apply gives that same ',' to State985.
        return node.apply(this.stack1.shiftPVariableInitializer(Parser.reduce106(this.symbol)));
    }

    @Override
    public State caseTRBrace(TRBrace node)
    {
        return node.apply(this.stack1.shiftPVariableInitializer(Parser.reduce106(this.symbol)));
    }

    @Override
    public State caseTSemicolon(TSemicolon node)
    {
        return node.apply(this.stack1.shiftPVariableInitializer(Parser.reduce106(this.symbol)));
    }

    @Override
    public State defaultToken(Token node)
    {
        throw new Parser.ErrorException(node, new StringBuilder("Unexpected token ").append(node.getText()).append(" expecting: ',', '}' or ';'").toString());
    }

    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return State814.LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(2305843009213693967L, 0x0000000000000003L);

    public String toString()
    {
        return "814 :  TClazz TIdentifier TLBrace PType PVariableDeclaratorId TAssign PExp \n  [ PVariableInitializer = PExp * ]\n  TComma =REDUCE=> [ PVariableInitializer = PExp * ]\n  TRBrace =REDUCE=> [ PVariableInitializer = PExp * ]\n  TSemicolon =REDUCE=> [ PVariableInitializer = PExp * ]\n";
    }
}
