/*
 * Parser state reached once an ifdef condition has been read inside a second opening parenthesis;
 * it waits for ')', '|' or '||'. It keeps the expression parsed so far and the earlier states it
 * must hand on. Each accepted token is shifted by building the successor state from that token,
 * this state and those earlier states. Any other token stops parsing with an error that names the
 * three expected tokens.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PIfdefExp;
import dk.au.cs.java.compiler.node.TOr;
import dk.au.cs.java.compiler.node.TOrOr;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.Token;

class State956<T extends StateTLParen & ReducePIfdefExpression> extends State implements StatePIfdefExpression {
    /**
     * Expression parsed so far; getPIfdefExpression exposes it to states that receive this one.
     */
    final Parser.Data1<PIfdefExp> expression;
    /**
     * State for the opening parenthesis before this expression; passed unchanged to every
     * successor state.
     */
    final T lParenState;
    /**
     * Only the ')' successor receives this, since only that path completes a parenthesised simple
     * expression.
     */
    final ReducePSimpleIfdefExpression simpleIfdefState;

    State956(Parser.Data1<PIfdefExp> expression, T lParenState, ReducePSimpleIfdefExpression simpleIfdefState) {
        this.expression = expression;
        this.lParenState = lParenState;
        this.simpleIfdefState = simpleIfdefState;
    }

    @Override
    public Parser.Data1<PIfdefExp> getPIfdefExpression() {
        return this.expression;
    }

    @Override
    public State caseTRParen(TRParen node) {
        return new State1086(new Parser.Data1<>(node), this, this.lParenState, this.simpleIfdefState);
    }

    @Override
    public State caseTOr(TOr node) {
        return new State960(new Parser.Data1<>(node), this, this.lParenState);
    }

    @Override
    public State caseTOrOr(TOrOr node) {
        return new State959(new Parser.Data1<>(node), this, this.lParenState);
    }

    public State defaultToken(Token token) {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: "
                + "')', '|' or '||'");
    }

    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    /**
     * Built once and shared by every instance of this state.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(576460752303423503L, 33685504L);

    public String toString() {
        return "956 :  TClazz TIdentifier TLBrace TLBrace TIfdef TLParen TLParen PIfdefExpression \n" +
                "  [ PIfdefExpression = PIfdefExpression * TOr PAndIfdefExpression ]\n" +
                "  [ PIfdefExpression = PIfdefExpression * TOrOr PAndIfdefExpression ]\n" +
                "  [ PSimpleIfdefExpression = TLParen PIfdefExpression * TRParen ]\n" +
                "  TRParen =SHIFT=> 1086 :  TClazz TIdentifier TLBrace TLBrace TIfdef TLParen TLParen PIfdefExpression TRParen \n" +
                "  TOr =SHIFT=> 960 :  TClazz TIdentifier TLBrace TLBrace TIfdef TLParen PIfdefExpression TOr \n" +
                "  TOrOr =SHIFT=> 959 :  TClazz TIdentifier TLBrace TLBrace TIfdef TLParen PIfdefExpression TOrOr \n";
    }

}
