/*
 * Holds a parser state reached once a for-loop body without a short if is complete. On an elif or
 * else token it builds the for-statement node from the held pieces, hands it to the reducer's
 * shift method, and replays the same token on the state that method returns. Any other token is a
 * syntax error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PStm;
import dk.au.cs.java.compiler.node.TElif;
import dk.au.cs.java.compiler.node.TElse;
import dk.au.cs.java.compiler.node.Token;

class State1252 extends State
    implements StatePStatementNoShortIf
{
    /**
     * The parsed loop body; the other fields are the earlier states whose symbols are read back
     * when reducing.
     */
    final Parser.Data1<PStm> statement;
    final StateTRParen rParen;
    final StatePForUpdate forUpdate;
    final StatePForInit forInit;
    final StateTLParen lParen;
    final StateTFor forToken;
    final ReducePForStatementNoShortIf reducer;
    State1252( Parser.Data1<PStm> statement,
               StateTRParen rParen,
               StatePForUpdate forUpdate,
               StatePForInit forInit,
               StateTLParen lParen,
               StateTFor forToken,
               ReducePForStatementNoShortIf recuer

    )
    {
        this.statement = statement;
        this.rParen = rParen;
        this.forUpdate = forUpdate;
        this.forInit = forInit;
        this.lParen = lParen;
        this.forToken = forToken;
        this.reducer = recuer;
    }

    @Override
    public Parser.Data1<PStm> getPStatementNoShortIf() { return statement; }

/**
 * The token is not consumed here: after reducing, apply passes it to the new state, which decides
 * what to do with it.
 */
@Override
public State caseTElif(TElif token)
{ return token.apply(reducer.shiftPForStatementNoShortIf(Parser.reduce326(forToken.getTFor(),lParen.getTLParen(),forInit.getPForInit(),forUpdate.getPForUpdate(),rParen.getTRParen(),statement))); }


@Override
public State caseTElse(TElse token)
{ return token.apply(reducer.shiftPForStatementNoShortIf(Parser.reduce326(forToken.getTFor(),lParen.getTLParen(),forInit.getPForInit(),forUpdate.getPForUpdate(),rParen.getTRParen(),statement))); }

 /**
  * Only elif and else may follow here, so every other token stops parsing with an error naming the
  * expected tokens.
  */
 public State defaultToken(Token token) { throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: '#elif' or 'else'"); }
    
 @Override
 Lexer.TokenSet getValidLookahead()
 {
     // The set is built once and shared by every instance.
     return LOOKAHEAD;
 } private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(144115188076118031L,0L);

 /**
  * Shows the symbol stack, the completed rule, and the reduce action for each allowed lookahead.
  */
 public String toString()
 {
     return "1252 :  TClazz TIdentifier TLBrace TLBrace TIf PCondition TFor TLParen PForInit PForUpdate TRParen PStatementNoShortIf \n  [ PForStatementNoShortIf = TFor TLParen PForInit PForUpdate TRParen PStatementNoShortIf * ]\n  TElif =REDUCE=> [ PForStatementNoShortIf = TFor TLParen PForInit PForUpdate TRParen PStatementNoShortIf * ]\n  TElse =REDUCE=> [ PForStatementNoShortIf = TFor TLParen PForInit PForUpdate TRParen PStatementNoShortIf * ]\n";
 }
}
