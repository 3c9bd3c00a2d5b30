/*
 * Parser state after the init and update parts of a basic for header nested inside an if, holding
 * the update list and the states below it. Only ')' is accepted: it shifts to State1228, which
 * receives this state plus the stored init, '(' and for states and the pending statement state.
 * Any other token raises Parser.ErrorException.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AListStm;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.Token;

/*
 * 1173 : 
 * 	TClazz TIdentifier TLBrace TLBrace TIf PCondition TFor TLParen PForInit PForUpdate
 * 	[ PForStatement = TFor TLParen PForInit PForUpdate * TRParen PStm ]
 * 	[ PForStatementNoShortIf = TFor TLParen PForInit PForUpdate * TRParen PStatementNoShortIf ]
 * 	TRParen => 1228
 */
class State1173<V4 extends ReducePForStatement & ReducePForStatementNoShortIf> extends State implements StatePForUpdate
{ 
    /**
     * The update part as an AListStm node, exposed through getPForUpdate to the states built on
     * top of this one.
     */
    final Parser.Data1<AListStm> forUpdate;
    final StatePForInit forInit;
    final StateTLParen lparen;
    final StateTFor forKeyword;
    /**
     * Accepts either for reduction, since whether the body is a no-short-if statement is known
     * only after the body has been parsed.
     */
    final V4 statement;

    State1173(Parser.Data1<AListStm> forUpdate, StatePForInit forInit, StateTLParen lparen, StateTFor forKeyword, V4 statement)
    {
        this.forUpdate = forUpdate;
        this.forInit = forInit;
        this.lparen = lparen;
        this.forKeyword = forKeyword;
        this.statement = statement;
    }

    @Override
    public Parser.Data1<AListStm> getPForUpdate()
    {
        return forUpdate;
    }

    /**
     * Same shift shape as elsewhere, except that all stored states move forward with the ')', so
     * the full for statement can be reduced further on.
     */
    @Override
    public State caseTRParen(TRParen token)
    {
        return new State1228(new Parser.Data1<TRParen>(token), this, forInit, lparen, forKeyword, statement);
    }

        
    @Override
    public State defaultToken(Token token)
    {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: ')'");
    }
	
    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }
    
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(
        0x80000000000000fL,
        0x0L
    );
    
    @Override
    public String toString()
    {
        return
            "1173 : " + " TClazz TIdentifier TLBrace TLBrace TIf PCondition TFor TLParen PForInit PForUpdate \n" + 
            "  [ PForStatement = TFor TLParen PForInit PForUpdate * TRParen PStm ]\n" + 
            "  [ PForStatementNoShortIf = TFor TLParen PForInit PForUpdate * TRParen PStatementNoShortIf ]\n" + 
            "  TRParen =SHIFT=> 1228 : " + " TClazz TIdentifier TLBrace TLBrace TIf PCondition TFor TLParen PForInit PForUpdate TRParen \n" + 
            "";
    }	    	    
}
