/*
 * Parser state after 'case' and an expression inside a switch block. On ':', Parser.reduce580
 * reduces the expression to a PConstantExp and hands it to constantReducer, and then the ':' is
 * applied to the returned state. Any other token is a parse error, so in this state no operator
 * can continue the expression.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TColon;
import dk.au.cs.java.compiler.node.Token;

class State1076
extends State
implements StatePExp
{
    final Parser.Data1<PExp> symbol;
    final ReducePConstantExp constantReducer;

    State1076(
        Parser.Data1<PExp> symbol,
        ReducePConstantExp constantReducer)
    {
        this.symbol = symbol;
        this.constantReducer = constantReducer;
    }

    public Parser.Data1<PExp> getPExp() {
        return this.symbol; }

    /**
     * The colon is applied after the reduction, so it is shifted by the state that now holds the
     * constant expression, not by this state.
     */
    public State caseTColon(TColon token) {
        return token.apply(
            this.constantReducer.shiftPConstantExp(
                Parser.reduce580(this.symbol))); }

    public State defaultToken(Token token) {
        throw new Parser.ErrorException(token, "Unexpected token " +
                                 token.getText() + " expecting: " +
                                 "':'");
    }

    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD; }

    private static final Lexer.TokenSet LOOKAHEAD =
        new Lexer.TokenSet(15L,512L);

    public String toString() {
        return "1076 : " +
               " TClazz TIdentifier TLBrace TLBrace TSwitch " +
               "PCondition TLBrace TCase PExp \n" +
               "  [ PConstantExp = PExp * ]\n" +
               "  TColon =REDUCE=> [ PConstantExp = PExp * ]\n";
    }
}
