/*
 * Parser state for an attribute statement after an id, '=' and a second id have been read. Only
 * ';' may follow. That token is shifted into State92 together with the three predecessor states so
 * that State92 can reduce the whole statement and hand it to stmtState.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.PId;
import dk.brics.dot.parser.node.TSemicolon;
import dk.brics.dot.parser.node.Token;

@SuppressWarnings({"unchecked","unused"})
class State78
    extends State
    implements
        StatePId
{

    final Parser.Data1<PId> symbol;
    // Holds the '=' token, reached when the statement is reduced.
    final StateTEq eqState;
    // Holds the id to the left of '=', the first operand of the statement.
    final StatePId idState;
    final ReducePStmt stmtState;
    

    State78(Parser.Data1<PId> symbol, StateTEq eqState, StatePId idState, ReducePStmt stmtState)
    {
        this.symbol = symbol;
        this.eqState = eqState;
        this.idState = idState;
        this.stmtState = stmtState;
    }

    @Override
    public Parser.Data1<PId> getPId()
    {
        return this.symbol;
    }


    @Override
    public State caseTSemicolon(TSemicolon token)
    {
        // No reduction happens here; every stored state is passed on because the statement is
        // reduced only after its semicolon.
        return new State92(new Parser.Data1(token), this, this.eqState, this.idState, this.stmtState);
    }

    @Override
    public State defaultToken(Token token) {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: ';'");
    }

    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD =
        new Lexer.TokenSet(16391L);

    public String toString()
    {
        return "78 :  TGraph PId TLBrace PId TEq PId "+
            "\n  [ PStmt = PId TEq PId * TSemicolon ]"+
            "\n  TSemicolon =SHIFT=> 92 :  TGraph PId TLBrace PId TEq PId TSemicolon "+
            "\n";
    }
}
