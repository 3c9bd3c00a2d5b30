/*
 * Parser state reached once the condition of a do-while loop has been parsed, waiting for the
 * closing ';'. Shifting that ';' hands the condition, the while, body and do states, and the
 * statement reducer to State1061; any other token raises a parse error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

//   930 :  TClazz TIdentifier TLBrace TLBrace TDo PStm TWhile PCondition 
//     [ PDoStatement = TDo PStm TWhile PCondition * TSemicolon ]
//     TSemicolon =SHIFT=> 1061
class State930 extends State implements StatePCondition
{

    /**
     * Parsed loop condition, exposed through getPCondition.
     */
    final Parser.Data1<PExp> symbol;

    @Override
    public Parser.Data1<PExp> getPCondition() {return this.symbol;}

    /**
     * Earlier states are kept only to be handed on to State1061, which reads the body and keywords
     * back from them.
     */
    final StateTWhile whileState;
    final StatePStm stmState;
    final StateTDo doState;

    State930(

    Parser.Data1<PExp> p_symbol, StateTWhile p_whileState, StatePStm p_stmState, StateTDo p_doState, ReducePDoStatement p_s_doState_as_ReduceX

    )
    {
        super();
        symbol = p_symbol;
        whileState = p_whileState;
        stmState = p_stmState;
        doState = p_doState;
        doStatementReducer = p_s_doState_as_ReduceX;
    }

    /**
     * Reducer for the finished PDoStatement, passed on to State1061 and not called here.
     */
    final ReducePDoStatement doStatementReducer;

    /**
     * Only a ';' advances; no reduction takes place in this state.
     */
    public State caseTSemicolon(TSemicolon token) 
    {
        return new State1061(
          new Parser.Data1<>(token),
          this,
          this.whileState,
          this.stmState,
          this.doState,
          this.doStatementReducer);
    }

    /**
     * Any other token ends the parse with a Parser.ErrorException naming it.
     */
    public State defaultToken(Token token) {
        throw new Parser.ErrorException(token,"Unexpected token "+token.getText()+" expecting: ';'");
    }
    Lexer.TokenSet getValidLookahead() { return LOOKAHEAD; }
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(15L,1L);

    public String toString() {
         return "930 :  TClazz TIdentifier TLBrace TLBrace TDo PStm TWhile PCondition \n  [ PDoStatement = TDo PStm TWhile PCondition * TSemicolon ]\n  TSemicolon =SHIFT=> 1061 :  TClazz TIdentifier TLBrace TLBrace TDo PStm TWhile PCondition TSemicolon \n";
    }

}
