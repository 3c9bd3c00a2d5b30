/*
 * Handles the end of an ifdef statement with an else branch in its no-short-if form, reached once
 * the else body has been read and the lookahead is '#elif' or 'else'. The else body is this
 * state's symbol, while the then body, parentheses, condition and ifdef token come from the linked
 * earlier states. Either accepted token triggers the same reduction: Parser.reduce305 receives the
 * seven parts in grammar order, and the built statement goes to the reducer, whose returned state
 * then receives the lookahead token. Other tokens reach defaultToken, which throws a parse error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PStm;
import dk.au.cs.java.compiler.node.TElif;
import dk.au.cs.java.compiler.node.TElse;
import dk.au.cs.java.compiler.node.Token;

class State1265 extends State
        implements StatePStatementNoShortIf
{
    /**
     * The statement after 'else', kept apart from the statement field, which holds the body before
     * it.
     */
    final Parser.Data1<PStm> symbol;

    final StateTElse elseToken;
    final StatePStatementNoShortIf statement;
    final StateTRParen rParen;
    final StatePIfdefExpression expression;
    final StateTLParen lParen;
    final StateTIfdef ifdefToken;

    final ReducePIfdefStatementNoShortIf reducer;

    State1265(Parser.Data1<PStm> symbol, StateTElse elseToken, StatePStatementNoShortIf statement, StateTRParen rParen, StatePIfdefExpression expression, StateTLParen lParen, StateTIfdef ifdefToken, ReducePIfdefStatementNoShortIf reducer)
    {
        this.symbol = symbol;

        this.elseToken = elseToken;
        this.statement = statement;
        this.rParen = rParen;
        this.expression = expression;
        this.lParen = lParen;
        this.ifdefToken = ifdefToken;

        this.reducer = reducer;

    }

    public Parser.Data1<PStm> getPStatementNoShortIf()
    {
        return this.symbol;
    }

    public State caseTElif(TElif token)
    {
        {
            // Argument order follows the right-hand side, so the then body comes from statement
            // and the else body from symbol; swapping them would exchange the two branches.
            return token.apply(reducer.shiftPIfdefStatementNoShortIf(Parser.reduce305(ifdefToken.getTIfdef(),lParen.getTLParen(),expression.getPIfdefExpression(),rParen.getTRParen(),statement.getPStatementNoShortIf(),elseToken.getTElse(),symbol)));
        }

    }

    public State caseTElse(TElse token)
    {
        {
            return token.apply(reducer.shiftPIfdefStatementNoShortIf(Parser.reduce305(ifdefToken.getTIfdef(),lParen.getTLParen(),expression.getPIfdefExpression(),rParen.getTRParen(),statement.getPStatementNoShortIf(),elseToken.getTElse(),symbol)));
        }

    }

    public State defaultToken(Token token)
    {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: '#elif' or 'else'");
    }

    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(0x020000000004000FL, 0x0L);

    public String toString() {
        return "1265 :  TClazz TIdentifier TLBrace TLBrace TIf PCondition TIfdef TLParen PIfdefExpression TRParen PStatementNoShortIf TElse PStatementNoShortIf \n"+
                "  [ PIfdefStatementNoShortIf = TIfdef TLParen PIfdefExpression TRParen PStatementNoShortIf TElse PStatementNoShortIf * ]\n"+
                "  TElif =REDUCE=> [ PIfdefStatementNoShortIf = TIfdef TLParen PIfdefExpression TRParen PStatementNoShortIf TElse PStatementNoShortIf * ]\n"+
                "  TElse =REDUCE=> [ PIfdefStatementNoShortIf = TIfdef TLParen PIfdefExpression TRParen PStatementNoShortIf TElse PStatementNoShortIf * ]\n";
    }
}
