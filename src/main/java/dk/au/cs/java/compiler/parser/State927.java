/*
 * Parser state reached once the right operand of a || has been parsed, which decides from the next
 * token whether that operand grows through && or is folded with the left operand and the || into
 * one PShortOrExp. Instead of a separate stack, the state keeps references to the earlier states
 * holding the left operand and the || token, and reads them back only when it reduces. Reducing
 * hands the new node to shortOrExpShifter and replays the same token against whatever state that
 * returns. Shifting && builds State733 on top of this state instead.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TAndAnd;
import dk.au.cs.java.compiler.node.TColon;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TOrOr;
import dk.au.cs.java.compiler.node.TPlug;
import dk.au.cs.java.compiler.node.TQuestion;
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.TRBracket;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

//   927 :  TClazz TIdentifier TLBrace TLBrace TAssert PShortOrExp TOrOr PShortAndExp 
//     [ PShortOrExp = PShortOrExp TOrOr PShortAndExp * ]
//     [ PShortAndExp = PShortAndExp * TAndAnd POrExp ]
//     TPlug =REDUCE=> [ PShortOrExp = PShortOrExp TOrOr PShortAndExp * ]
//     TComma =REDUCE=> [ PShortOrExp = PShortOrExp TOrOr PShortAndExp * ]
//     TColon =REDUCE=> [ PShortOrExp = PShortOrExp TOrOr PShortAndExp * ]
//     TAndAnd =SHIFT=> 733
//     TRParen =REDUCE=> [ PShortOrExp = PShortOrExp TOrOr PShortAndExp * ]
//     TRBrace =REDUCE=> [ PShortOrExp = PShortOrExp TOrOr PShortAndExp * ]
//     TOrOr =REDUCE=> [ PShortOrExp = PShortOrExp TOrOr PShortAndExp * ]
//     TSemicolon =REDUCE=> [ PShortOrExp = PShortOrExp TOrOr PShortAndExp * ]
//     TRBracket =REDUCE=> [ PShortOrExp = PShortOrExp TOrOr PShortAndExp * ]
//     TQuestion =REDUCE=> [ PShortOrExp = PShortOrExp TOrOr PShortAndExp * ]
class State927<V1 extends StateTOrOr & ReducePShortAndExp> extends State implements StatePShortAndExp
{

    /**
     * Right operand of the ||; exposed through getPShortAndExp so the state built on && can read
     * it back.
     */
    final Parser.Data1<PExp> symbol;

    @Override
    public Parser.Data1<PExp> getPShortAndExp() {return this.symbol;}

    /**
     * State that shifted the || token, read through getTOrOr when reducing; its bound also makes
     * it a ReducePShortAndExp, and it is forwarded to State733 on &&.
     */
    final V1 orState;
    /**
     * State holding the left operand, read through getPShortOrExp only at reduction time.
     */
    final StatePShortOrExp shortOrExpState;

    State927(

    Parser.Data1<PExp> p_symbol, V1 p_orState__as_TOrOr, StatePShortOrExp p_shortOrExpState, ReducePShortOrExp p_s_shortOrExpState_as_ReduceX

    )
    {
        super();
        symbol = p_symbol;
        orState = p_orState__as_TOrOr;
        shortOrExpState = p_shortOrExpState;
        shortOrExpShifter = p_s_shortOrExpState_as_ReduceX;
    }

    /**
     * Receives the combined PShortOrExp after a reduction; its shiftPShortOrExp picks the state
     * that follows.
     */
    final ReducePShortOrExp shortOrExpShifter;

    /**
     * Every reducing case works the same way: Parser.reduce549 combines left operand, || token and
     * right operand, the result is shifted into shortOrExpShifter, and token.apply sends this same
     * token to the returned state, so the lookahead is not consumed here.
     */
    public State caseTPlug(TPlug token) 
    {
       return token.apply(this.shortOrExpShifter.shiftPShortOrExp( Parser.reduce549(this.shortOrExpState.getPShortOrExp(), this.orState.getTOrOr(), this.symbol)));
    }

    public State caseTComma(TComma token) 
    {
       return token.apply(this.shortOrExpShifter.shiftPShortOrExp( Parser.reduce549(this.shortOrExpState.getPShortOrExp(), this.orState.getTOrOr(), this.symbol)));
    }

    public State caseTColon(TColon token) 
    {
       return token.apply(this.shortOrExpShifter.shiftPShortOrExp( Parser.reduce549(this.shortOrExpState.getPShortOrExp(), this.orState.getTOrOr(), this.symbol)));
    }

    /**
     * Shifting here makes && bind tighter than ||: for a || b && c, with b held in this state, &&
     * is shifted and c joins b first, giving a || (b && c).
     */
    public State caseTAndAnd(TAndAnd token) 
    {
        return new State733(
          new Parser.Data1<>(token),
          this,
          this.orState);
    }

    public State caseTRParen(TRParen token) 
    {
       return token.apply(this.shortOrExpShifter.shiftPShortOrExp( Parser.reduce549(this.shortOrExpState.getPShortOrExp(), this.orState.getTOrOr(), this.symbol)));
    }

    public State caseTRBrace(TRBrace token) 
    {
       return token.apply(this.shortOrExpShifter.shiftPShortOrExp( Parser.reduce549(this.shortOrExpState.getPShortOrExp(), this.orState.getTOrOr(), this.symbol)));
    }

    /**
     * Reducing on a second || makes || left-associative: in a || b || c, a || b is folded before
     * the next || is shifted, giving (a || b) || c.
     */
    public State caseTOrOr(TOrOr token) 
    {
       return token.apply(this.shortOrExpShifter.shiftPShortOrExp( Parser.reduce549(this.shortOrExpState.getPShortOrExp(), this.orState.getTOrOr(), this.symbol)));
    }

    public State caseTSemicolon(TSemicolon token) 
    {
       return token.apply(this.shortOrExpShifter.shiftPShortOrExp( Parser.reduce549(this.shortOrExpState.getPShortOrExp(), this.orState.getTOrOr(), this.symbol)));
    }

    public State caseTRBracket(TRBracket token) 
    {
       return token.apply(this.shortOrExpShifter.shiftPShortOrExp( Parser.reduce549(this.shortOrExpState.getPShortOrExp(), this.orState.getTOrOr(), this.symbol)));
    }

    public State caseTQuestion(TQuestion token) 
    {
       return token.apply(this.shortOrExpShifter.shiftPShortOrExp( Parser.reduce549(this.shortOrExpState.getPShortOrExp(), this.orState.getTOrOr(), this.symbol)));
    }

    /**
     * Any token without its own case ends the parse with a Parser.ErrorException that names the
     * token's text and the tokens this state accepts.
     */
    public State defaultToken(Token token) {
        throw new Parser.ErrorException(token,"Unexpected token "+token.getText()+" expecting: '<[', ',', ':', '&&', ')', '}', '||', ';', ']' or '?'");
    }
    Lexer.TokenSet getValidLookahead() { return LOOKAHEAD; }
    /**
     * Built once as a static constant and shared by every instance; getValidLookahead returns it
     * unchanged.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(-6341068275337658353L,2147681027L);

    /**
     * Returns a text dump of the item set and actions, naming the target state of the shift.
     */
    public String toString() {
         return "927 :  TClazz TIdentifier TLBrace TLBrace TAssert PShortOrExp TOrOr PShortAndExp \n  [ PShortOrExp = PShortOrExp TOrOr PShortAndExp * ]\n  [ PShortAndExp = PShortAndExp * TAndAnd POrExp ]\n  TPlug =REDUCE=> [ PShortOrExp = PShortOrExp TOrOr PShortAndExp * ]\n  TComma =REDUCE=> [ PShortOrExp = PShortOrExp TOrOr PShortAndExp * ]\n  TColon =REDUCE=> [ PShortOrExp = PShortOrExp TOrOr PShortAndExp * ]\n  TAndAnd =SHIFT=> 733 :  TClazz TIdentifier TLBrace TLBrace TAssert PShortAndExp TAndAnd \n  TRParen =REDUCE=> [ PShortOrExp = PShortOrExp TOrOr PShortAndExp * ]\n  TRBrace =REDUCE=> [ PShortOrExp = PShortOrExp TOrOr PShortAndExp * ]\n  TOrOr =REDUCE=> [ PShortOrExp = PShortOrExp TOrOr PShortAndExp * ]\n  TSemicolon =REDUCE=> [ PShortOrExp = PShortOrExp TOrOr PShortAndExp * ]\n  TRBracket =REDUCE=> [ PShortOrExp = PShortOrExp TOrOr PShortAndExp * ]\n  TQuestion =REDUCE=> [ PShortOrExp = PShortOrExp TOrOr PShortAndExp * ]\n";
    }

}
