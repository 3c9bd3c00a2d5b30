/*
 * Parser state reached once a conditional expression of the form short-or-expression '?'
 * expression ':' conditional-expression has been fully read. Each field is an earlier state on the
 * parse path or the last symbol read. The four accepted lookahead tokens (',', ')', '}' and ';')
 * all trigger the same reduction: the five parts are fetched from those states and combined by
 * Parser.reduce558. The result goes to the reducer, which returns the state to continue from, and
 * the lookahead token is then applied to that state. Any other token raises a
 * Parser.ErrorException listing the four expected tokens.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

class State1052
        extends State
        implements StatePConditionalExp
{
    /**
     * The final conditional expression, the last symbol of the rule's right-hand side.
     * getPConditionalExp returns it so this state can serve as a StatePConditionalExp.
     */
    final Parser.Data1<PExp> symbol;
    /**
     * Earlier states on the path. Each supplies exactly one right-hand side symbol through its
     * getter when the rule is reduced, and none of them is changed here.
     */
    final StateTColon colon;
    final StatePExp expression;
    final StateTQuestion question;
    final StatePShortOrExpNn shortOrExp;
    /**
     * Takes the reduced PConditionalExpNn through shiftPConditionalExpNn and returns the state
     * that parsing resumes in.
     */
    final ReducePConditionalExpNn reducer;

    State1052 ( final Parser.Data1<PExp> symbol,
                final StateTColon colon,
                final StatePExp exp,
                final StateTQuestion question,
                final StatePShortOrExpNn shortOrExp,
                final ReducePConditionalExpNn reducer )
    {
        this.symbol = symbol;
        this.colon = colon;
        this.expression = exp;
        this.question = question;
        this.shortOrExp = shortOrExp;
        this.reducer = reducer;
    }

    @Override
    public Parser.Data1<PExp> getPConditionalExp ( )
    {
        return this.symbol;
    }

    @Override
    public State caseTComma ( final TComma t )
    {
        // Reduce without consuming the comma. The arguments follow the rule's right-hand side from
        // left to right (short-or-expression, '?', expression, ':', conditional expression), so
        // reordering them would build the wrong node. The comma is then applied to the returned
        // state, which handles it from there.
        return t.apply ( this.reducer.shiftPConditionalExpNn ( Parser.reduce558 ( this.shortOrExp.getPShortOrExpNn ( ),
                                                                                  this.question.getTQuestion ( ),
                                                                                  this.expression.getPExp ( ),
                                                                                  this.colon.getTColon ( ),
                                                                                  this.symbol ) ) );
    }

    @Override
    public State caseTRParen ( final TRParen t )
    {
        // Same reduction as for ','. A closing parenthesis also ends the conditional expression
        // and is applied again to the state after the goto.
        return t.apply ( this.reducer.shiftPConditionalExpNn ( Parser.reduce558 ( this.shortOrExp.getPShortOrExpNn ( ),
                                                                                  this.question.getTQuestion ( ),
                                                                                  this.expression.getPExp ( ),
                                                                                  this.colon.getTColon ( ),
                                                                                  this.symbol ) ) );
    }

    @Override
    public State caseTRBrace ( final TRBrace t )
    {
        // A closing brace reduces exactly as ',' and ')' do.
        return t.apply ( this.reducer.shiftPConditionalExpNn ( Parser.reduce558 ( this.shortOrExp.getPShortOrExpNn ( ),
                                                                                  this.question.getTQuestion ( ),
                                                                                  this.expression.getPExp ( ),
                                                                                  this.colon.getTColon ( ),
                                                                                  this.symbol ) ) );
    }

    @Override
    public State caseTSemicolon ( final TSemicolon t )
    {
        // A semicolon reduces the same way; the token is not shifted in this state.
        return t.apply ( this.reducer.shiftPConditionalExpNn ( Parser.reduce558 ( this.shortOrExp.getPShortOrExpNn ( ),
                                                                                  this.question.getTQuestion ( ),
                                                                                  this.expression.getPExp ( ),
                                                                                  this.colon.getTColon ( ),
                                                                                  this.symbol ) ) );
    }

    @Override
    public State defaultToken ( final Token t )
    {
        // The message is built from the token text, so a stray ':' yields "Unexpected token :
        // expecting: ',', ')', '}' or ';'".
        throw new Parser.ErrorException ( t, "Unexpected token "
                                            + t.getText ( )
                                            + " expecting: ','"
                                            + ", ')'"
                                            + ", '}'"
                                            + " or ';'" );
    }

    @Override
    Lexer.TokenSet getValidLookahead ()
    {
        // Returns the shared static set, so every instance reports the same lookahead without
        // allocating a new one.
        return LOOKAHEAD;
    }

    /**
     * Built once from two constant bit words; the words are not derived at run time.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet ( 2882303761517117455L,
            3L );

    @Override
    public String toString ()
    {
        // Debug text: the symbols on the stack, then the completed item with '*' at its end, and
        // one line for each token that reduces it.
        final StringBuilder res = new StringBuilder ( );
        res.append ( "1052" ).append ( " :  " );
        res.append ( "TAt" ).append ( ' ' );
        res.append ( "PName" ).append ( ' ' );
        res.append ( "TLParen" ).append ( ' ' );
        res.append ( "PShortOrExpNn" ).append ( ' ' );
        res.append ( "TQuestion" ).append ( ' ' );
        res.append ( "PExp" ).append ( ' ' );
        res.append ( "TColon" ).append ( ' ' );
        res.append ( "PConditionalExp" ).append ( ' ' );
        res.append ( '\n' );
        res.append ( "  [ PConditionalExpNn = PShortOrExpNn TQuestion PExp TColon PConditionalExp * ]" ).append ( '\n' );
        res.append ( "  TComma =REDUCE=> [ PConditionalExpNn = PShortOrExpNn TQuestion PExp TColon PConditionalExp * ]" ).append ( '\n' );
        res.append ( "  TRParen =REDUCE=> [ PConditionalExpNn = PShortOrExpNn TQuestion PExp TColon PConditionalExp * ]" ).append ( '\n' );
        res.append ( "  TRBrace =REDUCE=> [ PConditionalExpNn = PShortOrExpNn TQuestion PExp TColon PConditionalExp * ]" ).append ( '\n' );
        res.append ( "  TSemicolon =REDUCE=> [ PConditionalExpNn = PShortOrExpNn TQuestion PExp TColon PConditionalExp * ]" ).append ( '\n' );
        return res.toString ( );
    }
}
