/*
 * Parser state holding the operand that follows a '<[' (TPlug) token, which either extends that
 * operand with || or folds the earlier PPlugExp, the '<[' token and the operand into a new
 * PPlugExp. The left side and the token are not popped from a stack; they are read from the
 * earlier states referenced in the fields. Reductions go through Parser.reduce554, the result is
 * shifted into plugExpShifter, and the current token is replayed against the state that call
 * returns. A || starts State735 with this state as its left operand.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TColon;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TOrOr;
import dk.au.cs.java.compiler.node.TPlug;
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.TRBracket;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

//   928 :  TClazz TIdentifier TLBrace TLBrace TAssert PPlugExp TPlug PShortOrExp 
//     [ PShortOrExp = PShortOrExp * TOrOr PShortAndExp ]
//     [ PPlugExp = PPlugExp TPlug PShortOrExp * ]
//     TPlug =REDUCE=> [ PPlugExp = PPlugExp TPlug PShortOrExp * ]
//     TComma =REDUCE=> [ PPlugExp = PPlugExp TPlug PShortOrExp * ]
//     TColon =REDUCE=> [ PPlugExp = PPlugExp TPlug PShortOrExp * ]
//     TRParen =REDUCE=> [ PPlugExp = PPlugExp TPlug PShortOrExp * ]
//     TRBrace =REDUCE=> [ PPlugExp = PPlugExp TPlug PShortOrExp * ]
//     TOrOr =SHIFT=> 735
//     TSemicolon =REDUCE=> [ PPlugExp = PPlugExp TPlug PShortOrExp * ]
//     TRBracket =REDUCE=> [ PPlugExp = PPlugExp TPlug PShortOrExp * ]
class State928<V1 extends StateTPlug & ReducePShortOrExp> extends State implements StatePShortOrExp
{

    /**
     * Operand after '<['; getPShortOrExp exposes it so State735 can use it as the left side of a
     * ||.
     */
    final Parser.Data1<PExp> symbol;

    @Override
    public Parser.Data1<PExp> getPShortOrExp() {return this.symbol;}

    /**
     * State that shifted '<[', read through getTPlug on reduction; its bound also makes it a
     * ReducePShortOrExp, and it is forwarded to State735.
     */
    final V1 plugState;
    /**
     * State holding the PPlugExp to the left of '<[', read only when this state reduces.
     */
    final StatePPlugExp plugExpState;

    State928(

    Parser.Data1<PExp> p_symbol, V1 p_plugState, StatePPlugExp p_plugExpState, ReducePPlugExp p_s_plugExpState_as_ReduceX

    )
    {
        super();
        symbol = p_symbol;
        plugState = p_plugState;
        plugExpState = p_plugExpState;
        plugExpShifter = p_s_plugExpState_as_ReduceX;
    }

    /**
     * Takes the reduced PPlugExp; its shiftPPlugExp chooses the next state.
     */
    final ReducePPlugExp plugExpShifter;

    /**
     * A second '<[' reduces first, so p <[ a <[ b groups as (p <[ a) <[ b; the same token is then
     * applied to the state shiftPPlugExp returns.
     */
    public State caseTPlug(TPlug token) 
    {
       return token.apply(this.plugExpShifter.shiftPPlugExp( Parser.reduce554(this.plugExpState.getPPlugExp(), this.plugState.getTPlug(), this.symbol)));
    }

    public State caseTComma(TComma token) 
    {
       return token.apply(this.plugExpShifter.shiftPPlugExp( Parser.reduce554(this.plugExpState.getPPlugExp(), this.plugState.getTPlug(), this.symbol)));
    }

    public State caseTColon(TColon token) 
    {
       return token.apply(this.plugExpShifter.shiftPPlugExp( Parser.reduce554(this.plugExpState.getPPlugExp(), this.plugState.getTPlug(), this.symbol)));
    }

    public State caseTRParen(TRParen token) 
    {
       return token.apply(this.plugExpShifter.shiftPPlugExp( Parser.reduce554(this.plugExpState.getPPlugExp(), this.plugState.getTPlug(), this.symbol)));
    }

    public State caseTRBrace(TRBrace token) 
    {
       return token.apply(this.plugExpShifter.shiftPPlugExp( Parser.reduce554(this.plugExpState.getPPlugExp(), this.plugState.getTPlug(), this.symbol)));
    }

    /**
     * Shifting || keeps it inside the operand: p <[ a || b parses as p <[ (a || b), because a
     * stays here and b is joined before any reduction.
     */
    public State caseTOrOr(TOrOr token) 
    {
        return new State735(
          new Parser.Data1<>(token),
          this,
          this.plugState);
    }

    public State caseTSemicolon(TSemicolon token) 
    {
       return token.apply(this.plugExpShifter.shiftPPlugExp( Parser.reduce554(this.plugExpState.getPPlugExp(), this.plugState.getTPlug(), this.symbol)));
    }

    public State caseTRBracket(TRBracket token) 
    {
       return token.apply(this.plugExpShifter.shiftPPlugExp( Parser.reduce554(this.plugExpState.getPPlugExp(), this.plugState.getTPlug(), this.symbol)));
    }

    /**
     * Tokens without a case abort with a Parser.ErrorException listing what this state accepts.
     */
    public State defaultToken(Token token) {
        throw new Parser.ErrorException(token,"Unexpected token "+token.getText()+" expecting: '<[', ',', ':', ')', '}', '||', ';' or ']'");
    }
    Lexer.TokenSet getValidLookahead() { return LOOKAHEAD; }
    /**
     * Static constant shared by all instances and returned by getValidLookahead.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(-6341068275337658353L,2147615235L);

    public String toString() {
         return "928 :  TClazz TIdentifier TLBrace TLBrace TAssert PPlugExp TPlug PShortOrExp \n  [ PShortOrExp = PShortOrExp * TOrOr PShortAndExp ]\n  [ PPlugExp = PPlugExp TPlug PShortOrExp * ]\n  TPlug =REDUCE=> [ PPlugExp = PPlugExp TPlug PShortOrExp * ]\n  TComma =REDUCE=> [ PPlugExp = PPlugExp TPlug PShortOrExp * ]\n  TColon =REDUCE=> [ PPlugExp = PPlugExp TPlug PShortOrExp * ]\n  TRParen =REDUCE=> [ PPlugExp = PPlugExp TPlug PShortOrExp * ]\n  TRBrace =REDUCE=> [ PPlugExp = PPlugExp TPlug PShortOrExp * ]\n  TOrOr =SHIFT=> 735 :  TClazz TIdentifier TLBrace TLBrace TAssert PShortOrExp TOrOr \n  TSemicolon =REDUCE=> [ PPlugExp = PPlugExp TPlug PShortOrExp * ]\n  TRBracket =REDUCE=> [ PPlugExp = PPlugExp TPlug PShortOrExp * ]\n";
    }

}
