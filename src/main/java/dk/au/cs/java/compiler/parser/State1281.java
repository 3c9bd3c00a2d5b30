/*
 * Parser state for the elif form that ends in 'else' and a statement, with that final statement on
 * top of the stack. On '#elif' or 'else' it reduces the seven-symbol handle with reduce310. It
 * then passes the result to stack7 through shiftPElifStatementNoShortIf and re-dispatches the
 * token to the resulting state. The stored states are the handle in reverse order, from the 'else'
 * down to the elif token.
 */
package dk.au.cs.java.compiler.parser;

import static dk.au.cs.java.compiler.parser.Parser.reduce310;

import dk.au.cs.java.compiler.lexer.Lexer.TokenSet;
import dk.au.cs.java.compiler.node.PStm;
import dk.au.cs.java.compiler.node.TElif;
import dk.au.cs.java.compiler.node.TElse;
import dk.au.cs.java.compiler.node.Token;
import dk.au.cs.java.compiler.parser.Parser.Data1;
import dk.au.cs.java.compiler.parser.Parser.ErrorException;

class State1281
    extends State
    implements
        StatePStatementNoShortIf
{
    /**
     * The statement after 'else', which is the last symbol of the handle.
     */
    final  Data1<PStm> symbol;
    /**
     * stack1 to stack6 hold 'else', the elif statement, ')', the condition, '(' and the elif
     * token, nearest first.
     */
    final  StateTElse stack1;
    final  StatePStatementNoShortIf stack2;
    final  StateTRParen stack3;
    final  StatePIfdefExpression stack4;
    final  StateTLParen stack5;
    final  StateTElif stack6;
    /**
     * The state beneath the elif token, which receives the reduced chain.
     */
    final  ReducePElifStatementNoShortIf stack7;

    State1281(Data1<PStm> symbol,
        StateTElse stack1,
        StatePStatementNoShortIf stack2,
        StateTRParen stack3,
        StatePIfdefExpression stack4,
        StateTLParen stack5,
        StateTElif stack6,
        ReducePElifStatementNoShortIf stack7)
    {
        this.symbol = symbol;
        this.stack1 = stack1;
        this.stack2 = stack2;
        this.stack3 = stack3;
        this.stack4 = stack4;
        this.stack5 = stack5;
        this.stack6 = stack6;
        this.stack7 = stack7;
    }


    @Override
    public Data1<PStm> getPStatementNoShortIf()
    {
        return this.symbol;
    }


    /**
     * Reads the symbols from stack6 down to stack1 and then symbol, so reduce310 gets the seven
     * symbols in source order.
     */
    @Override
    public State caseTElif(TElif token)
    {
        // REDUCE with action(310)
        {
            State newState;
            newState = this.stack7.shiftPElifStatementNoShortIf(
                reduce310(
                            this.stack6.getTElif()
                            ,
                            this.stack5.getTLParen()
                            ,
                            this.stack4.getPIfdefExpression()
                            ,
                            this.stack3.getTRParen()
                            ,
                            this.stack2.getPStatementNoShortIf()
                            ,
                            this.stack1.getTElse()
                            ,
                        this.symbol));
            // The lookahead was not consumed by the reduction, so it is applied again to the new
            // state.
            return token.apply(newState);
        }
    }

    /**
     * Performs the same reduction as caseTElif, since both lookahead tokens select this rule.
     */
    @Override
    public State caseTElse(TElse token)
    {
        // REDUCE with action(310)
        {
            State newState;
            newState = this.stack7.shiftPElifStatementNoShortIf(
                reduce310(
                            this.stack6.getTElif()
                            ,
                            this.stack5.getTLParen()
                            ,
                            this.stack4.getPIfdefExpression()
                            ,
                            this.stack3.getTRParen()
                            ,
                            this.stack2.getPStatementNoShortIf()
                            ,
                            this.stack1.getTElse()
                            ,
                        this.symbol));
            return token.apply(newState);
        }
    }

    /**
     * Throws for any token outside '#elif' and 'else', naming the two accepted tokens.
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
		return "1281 :  TClazz TIdentifier TLBrace TLBrace TIf PCondition TIfdef TLParen " +
			"PIfdefExpression TRParen PStatementNoShortIf TElif TLParen PIfdefExpression " +
			"TRParen PStatementNoShortIf TElse PStatementNoShortIf \n" +
			"  [ PElifStatementNoShortIf = TElif TLParen PIfdefExpression TRParen " +
			"PStatementNoShortIf TElse PStatementNoShortIf * ]\n" +
			"  TElif =REDUCE=> [ PElifStatementNoShortIf = TElif TLParen PIfdefExpression " +
			"TRParen PStatementNoShortIf TElse PStatementNoShortIf * ]" +
			"\n  TElse =REDUCE=> [ PElifStatementNoShortIf = TElif TLParen PIfdefExpression " +
			"TRParen PStatementNoShortIf TElse PStatementNoShortIf * ]" +
			"\n";
	}
}
