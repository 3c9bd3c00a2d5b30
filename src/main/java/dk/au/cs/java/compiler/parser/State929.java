/*
 * Parser state reached after the message expression that follows the colon of a long assert, with
 * ';' as its only valid token. Shifting that ';' passes the symbol and every held state, along
 * with the reducer, to State1060, which completes the statement; any other token raises a parse
 * error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

//   929 :  TClazz TIdentifier TLBrace TLBrace TAssert PExp TColon PExp 
//     [ PAssertStatementLong = TAssert PExp TColon PExp * TSemicolon ]
//     TSemicolon =SHIFT=> 1060
class State929 extends State implements StatePExp
{

    /**
     * Expression after the colon; getPExp exposes it to State1060.
     */
    final Parser.Data1<PExp> symbol;

    @Override
    public Parser.Data1<PExp> getPExp() {return this.symbol;}

    /**
     * Colon, condition expression and assert keyword states are kept only so State1060 can read
     * every part of the statement back.
     */
    final StateTColon colonState;
    final StatePExp expState;
    final StateTAssert assertState;

    State929(

    Parser.Data1<PExp> p_symbol, StateTColon p_colonState, StatePExp p_expState, StateTAssert p_assertState, ReducePAssertStatementLong p_s_assertState_as_ReduceX

    )
    {
        super();
        symbol = p_symbol;
        colonState = p_colonState;
        expState = p_expState;
        assertState = p_assertState;
        assertStatementReducer = p_s_assertState_as_ReduceX;
    }

    /**
     * Reducer for the finished PAssertStatementLong; this state never calls it itself but passes
     * it on to State1060.
     */
    final ReducePAssertStatementLong assertStatementReducer;

    /**
     * No reduction happens here: a ';' only advances to State1060, which receives this state and
     * all the earlier ones.
     */
    public State caseTSemicolon(TSemicolon token) 
    {
        return new State1060(
          new Parser.Data1<>(token),
          this,
          this.colonState,
          this.expState,
          this.assertState,
          this.assertStatementReducer);
    }

    /**
     * Anything but ';' ends the parse with a Parser.ErrorException naming the token.
     */
    public State defaultToken(Token token) {
        throw new Parser.ErrorException(token,"Unexpected token "+token.getText()+" expecting: ';'");
    }
    Lexer.TokenSet getValidLookahead() { return LOOKAHEAD; }
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(15L,1L);

    public String toString() {
         return "929 :  TClazz TIdentifier TLBrace TLBrace TAssert PExp TColon PExp \n  [ PAssertStatementLong = TAssert PExp TColon PExp * TSemicolon ]\n  TSemicolon =SHIFT=> 1060 :  TClazz TIdentifier TLBrace TLBrace TAssert PExp TColon PExp TSemicolon \n";
    }

}
