/*
 * Turns a finished array initializer into a variable initializer. On ',', '}' or ';' it wraps the
 * held node with Parser.reduce107, hands the result to stack1.shiftPVariableInitializer and
 * re-applies the token to the state that returns, which then decides whether that token fits
 * there. Any other token raises Parser.ErrorException.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AArrayInitializerExp;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

class State813
        extends State
        implements
        StatePArrayInitializer
{
    final Parser.Data1<AArrayInitializerExp> symbol;
    /**
     * State below the initializer, e.g. the enclosing State811 for {{1}, 2}, whose
     * shiftPVariableInitializer then moves on to State985.
     */
    final ReducePVariableInitializer stack1;

    State813(Parser.Data1<AArrayInitializerExp> symbol, ReducePVariableInitializer stack1)
    {
        this.symbol = symbol;
        this.stack1 = stack1;
    }

    @Override
    public Parser.Data1<AArrayInitializerExp> getPArrayInitializer()
    {
        return this.symbol;
    }

    @Override
    public State caseTComma(TComma node)
    {
        // ',' and '}' occur when the initializer is an element of an enclosing one, and ';' when
        // it ends a field declaration such as int[] a = {1};.
        return node.apply(this.stack1.shiftPVariableInitializer(Parser.reduce107(this.symbol)));
    }

    @Override
    public State caseTRBrace(TRBrace node)
    {
        return node.apply(this.stack1.shiftPVariableInitializer(Parser.reduce107(this.symbol)));
    }

    @Override
    public State caseTSemicolon(TSemicolon node)
    {
        return node.apply(this.stack1.shiftPVariableInitializer(Parser.reduce107(this.symbol)));
    }

    @Override
    public State defaultToken(Token node)
    {
        throw new Parser.ErrorException(node, new StringBuilder("Unexpected token ").append(node.getText()).append(" expecting: ',', '}' or ';'").toString());
    }

    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return State813.LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(2305843009213693967L, 0x0000000000000003L);

    public String toString()
    {
        return "813 :  TClazz TIdentifier TLBrace PType PVariableDeclaratorId TAssign PArrayInitializer \n  [ PVariableInitializer = PArrayInitializer * ]\n  TComma =REDUCE=> [ PVariableInitializer = PArrayInitializer * ]\n  TRBrace =REDUCE=> [ PVariableInitializer = PArrayInitializer * ]\n  TSemicolon =REDUCE=> [ PVariableInitializer = PArrayInitializer * ]\n";
    }
}
