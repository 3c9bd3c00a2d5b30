/*
 * Completes a field declarator that has an initializer, as in the a = 1 part of int a = 1, b;. It
 * holds the initializer and links to the states holding '=' and the declarator id. On ',' or ';'
 * it builds a PFieldDeclarator with Parser.reduce102 from those three symbols, gives it to stack3,
 * and re-applies the same token to the state that returns. Any other token raises
 * Parser.ErrorException.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

class State812
        extends State
        implements
        StatePVariableInitializer
{
    final Parser.Data1<PExp> symbol;
    /**
     * Three stack links, nearest first: stack1 holds '=', stack2 holds the declarator id, and
     * stack3 is the state that accepts the finished PFieldDeclarator.
     */
    final StateTAssign stack1;
    final StatePVariableDeclaratorId stack2;
    final ReducePFieldDeclarator stack3;

    State812(Parser.Data1<PExp> symbol, StateTAssign stack1, StatePVariableDeclaratorId stack2, ReducePFieldDeclarator stack3)
    {
        this.symbol = symbol;
        this.stack1 = stack1;
        this.stack2 = stack2;
        this.stack3 = stack3;
    }

    @Override
    public Parser.Data1<PExp> getPVariableInitializer()
    {
        return this.symbol;
    }

    @Override
    public State caseTComma(TComma node)
    {
        // Both ',' (another declarator follows) and ';' (end of the declaration) trigger the same
        // reduction; the token is not consumed here, node.apply passes it on to the state stack3
        // returns.
        return node.apply(this.stack3.shiftPFieldDeclarator(Parser.reduce102(this.stack2.getPVariableDeclaratorId(), this.stack1.getTAssign(), this.symbol)));
    }

    @Override
    public State caseTSemicolon(TSemicolon node)
    {
        return node.apply(this.stack3.shiftPFieldDeclarator(Parser.reduce102(this.stack2.getPVariableDeclaratorId(), this.stack1.getTAssign(), this.symbol)));
    }

    @Override
    public State defaultToken(Token node)
    {
        throw new Parser.ErrorException(node, new StringBuilder("Unexpected token ").append(node.getText()).append(" expecting: ',' or ';'").toString());
    }

    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return State812.LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(0x000000000000000FL, 0x0000000000000003L);

    public String toString()
    {
        return "812 :  TClazz TIdentifier TLBrace PType PVariableDeclaratorId TAssign PVariableInitializer \n  [ PFieldDeclarator = PVariableDeclaratorId TAssign PVariableInitializer * ]\n  TComma =REDUCE=> [ PFieldDeclarator = PVariableDeclaratorId TAssign PVariableInitializer * ]\n  TSemicolon =REDUCE=> [ PFieldDeclarator = PVariableDeclaratorId TAssign PVariableInitializer * ]\n";
    }
}
