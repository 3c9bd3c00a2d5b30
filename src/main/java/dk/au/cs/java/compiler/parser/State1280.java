/*
 * Parser state in which a full elif chain of the no-short-if form has been read and its nested
 * PElifStatementNoShortIf is on top of the stack. Seeing '#elif' or 'else' as lookahead, it
 * reduces the whole handle with reduce311. It then hands the result to the state below through
 * shiftPElifStatementNoShortIf and re-applies the same token to the state that comes back. The six
 * stored states are the handle in reverse order, with stack6 as the receiver below it.
 */
package dk.au.cs.java.compiler.parser;

import static dk.au.cs.java.compiler.parser.Parser.reduce311;

import dk.au.cs.java.compiler.lexer.Lexer.TokenSet;
import dk.au.cs.java.compiler.node.AIfdefStm;
import dk.au.cs.java.compiler.node.TElif;
import dk.au.cs.java.compiler.node.TElse;
import dk.au.cs.java.compiler.node.Token;
import dk.au.cs.java.compiler.parser.Parser.Data1;
import dk.au.cs.java.compiler.parser.Parser.ErrorException;

/**
 * Because the rule ends in another PElifStatementNoShortIf, chains nest to the right. In 'elif (A)
 * S1 elif (B) S2 else S3', the inner 'elif (B) S2 else S3' is reduced first, and then this state
 * reduces the outer one.
 */
class State1280
    extends State
    implements
        StatePElifStatementNoShortIf
{
    /**
     * The nested elif chain that ends the handle.
     */
    final  Data1<AIfdefStm> symbol;
    /**
     * stack1 to stack5 hold the statement, ')', the condition, '(' and the elif token, with the
     * nearest state first.
     */
    final  StatePStatementNoShortIf stack1;
    final  StateTRParen stack2;
    final  StatePIfdefExpression stack3;
    final  StateTLParen stack4;
    final  StateTElif stack5;
    /**
     * The state below the handle, which accepts the reduced elif chain.
     */
    final  ReducePElifStatementNoShortIf stack6;

    State1280(Data1<AIfdefStm> symbol,
        StatePStatementNoShortIf stack1,
        StateTRParen stack2,
        StatePIfdefExpression stack3,
        StateTLParen stack4,
        StateTElif stack5,
        ReducePElifStatementNoShortIf stack6)
    {
        this.symbol = symbol;
        this.stack1 = stack1;
        this.stack2 = stack2;
        this.stack3 = stack3;
        this.stack4 = stack4;
        this.stack5 = stack5;
        this.stack6 = stack6;
    }


    @Override
    public Data1<AIfdefStm> getPElifStatementNoShortIf()
    {
        return this.symbol;
    }


    /**
     * Reads the symbols from stack5 down to stack1 and then symbol, so reduce311 receives them in
     * source order.
     */
    @Override
    public State caseTElif(TElif token)
    {
        // REDUCE with action(311)
        {
            State newState;
            newState = this.stack6.shiftPElifStatementNoShortIf(
                reduce311(
                            this.stack5.getTElif()
                            ,
                            this.stack4.getTLParen()
                            ,
                            this.stack3.getPIfdefExpression()
                            ,
                            this.stack2.getTRParen()
                            ,
                            this.stack1.getPStatementNoShortIf()
                            ,
                        this.symbol));
            // A reduce consumes no input, so the same token is dispatched again to the state that
            // the goto produced.
            return token.apply(newState);
        }
    }

    /**
     * Performs the same reduction as caseTElif; both tokens in the lookahead set select this rule.
     */
    @Override
    public State caseTElse(TElse token)
    {
        // REDUCE with action(311)
        {
            State newState;
            newState = this.stack6.shiftPElifStatementNoShortIf(
                reduce311(
                            this.stack5.getTElif()
                            ,
                            this.stack4.getTLParen()
                            ,
                            this.stack3.getPIfdefExpression()
                            ,
                            this.stack2.getTRParen()
                            ,
                            this.stack1.getPStatementNoShortIf()
                            ,
                        this.symbol));
            return token.apply(newState);
        }
    }

    /**
     * Throws for any token other than the two that trigger the reduction.
     */
    @Override
    public State defaultToken(Token token)
    {
        throw new ErrorException(token, "Unexpected token "+token.getText()+" expecting: '#elif' or 'else'");
    }



    @Override
    TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }
    /**
     * The two long arguments are the packed words of a TokenSet, whose layout belongs to the
     * lexer.
     */
    private final static TokenSet LOOKAHEAD = new TokenSet(
        144115188076118031L,
        0L);
	
	@Override
	public String toString()
	{
		return "1280 :  TClazz TIdentifier TLBrace TLBrace TIf PCondition TIfdef TLParen " +
			"PIfdefExpression TRParen PStatementNoShortIf TElif TLParen PIfdefExpression " +
			"TRParen PStatementNoShortIf PElifStatementNoShortIf \n" +
			"  [ PElifStatementNoShortIf = TElif TLParen " +
			"PIfdefExpression TRParen PStatementNoShortIf PElifStatementNoShortIf * ]" +
			"\n  TElif =REDUCE=> [ PElifStatementNoShortIf = TElif TLParen PIfdefExpression " +
			"TRParen PStatementNoShortIf PElifStatementNoShortIf * ]" +
			"\n  TElse =REDUCE=> [ PElifStatementNoShortIf = TElif TLParen PIfdefExpression " +
			"TRParen PStatementNoShortIf PElifStatementNoShortIf * ]" +
			"\n";
	}
}
