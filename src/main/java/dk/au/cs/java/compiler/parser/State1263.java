/*
 * Handles the point just after a whole for statement whose body is a statement with no short if,
 * when the lookahead is '#elif' or 'else'. The body is this state's symbol, and each earlier
 * symbol of the production, from the for token to the right parenthesis, is reached through its
 * own linked state. On either accepted token it gathers the seven parts in grammar order, builds
 * the for statement through Parser.reduce325, and gives the result to its reducer, whose returned
 * state then receives the same lookahead token. Other tokens reach defaultToken, which throws a
 * parse error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PStm;
import dk.au.cs.java.compiler.node.TElif;
import dk.au.cs.java.compiler.node.TElse;
import dk.au.cs.java.compiler.node.Token;

class State1263 extends State
        implements StatePStatementNoShortIf
{
    /**
     * The body statement just shifted; it becomes the last right-hand-side part passed to the
     * reduction.
     */
    final Parser.Data1<PStm> symbol;

    final StateTRParen rParen;
    final StatePForUpdate forUpdate;
    final StatePExp exp;
    final StatePForInit forInit;
    final StateTLParen lParen;
    final StateTFor forToken;

    /**
     * Takes the built for statement and picks the state that follows it, so this state never
     * chooses its own successor.
     */
    final ReducePForStatementNoShortIf reducer;

    State1263(Parser.Data1<PStm> symbol, StateTRParen rParen, StatePForUpdate forUpdate, StatePExp exp, StatePForInit forInit, StateTLParen lParen, StateTFor forToken, ReducePForStatementNoShortIf reducer)
    {
        this.symbol = symbol;

        this.rParen = rParen;
        this.forUpdate = forUpdate;
        this.exp = exp;
        this.forInit = forInit;
        this.lParen = lParen;
        this.forToken = forToken;

        this.reducer = reducer;

    }

    public Parser.Data1<PStm> getPStatementNoShortIf()
    {
        return this.symbol;
    }

    public State caseTElif(TElif token)
    {
        {
            return token.apply(reducer.shiftPForStatementNoShortIf(Parser.reduce325(forToken.getTFor(),lParen.getTLParen(),forInit.getPForInit(),exp.getPExp(),forUpdate.getPForUpdate(),rParen.getTRParen(),symbol)));
        }

    }

    public State caseTElse(TElse token)
    {
        {
            return token.apply(reducer.shiftPForStatementNoShortIf(Parser.reduce325(forToken.getTFor(),lParen.getTLParen(),forInit.getPForInit(),exp.getPExp(),forUpdate.getPForUpdate(),rParen.getTRParen(),symbol)));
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
        return "1263 :  TClazz TIdentifier TLBrace TLBrace TIf PCondition TFor TLParen PForInit PExp PForUpdate TRParen PStatementNoShortIf \n"+
                "  [ PForStatementNoShortIf = TFor TLParen PForInit PExp PForUpdate TRParen PStatementNoShortIf * ]\n"+
                "  TElif =REDUCE=> [ PForStatementNoShortIf = TFor TLParen PForInit PExp PForUpdate TRParen PStatementNoShortIf * ]\n"+
                "  TElse =REDUCE=> [ PForStatementNoShortIf = TFor TLParen PForInit PExp PForUpdate TRParen PStatementNoShortIf * ]\n";
    }
}
