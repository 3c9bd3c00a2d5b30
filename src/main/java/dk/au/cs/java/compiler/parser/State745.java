/*
 * Parser state for one statement expression just read after the opening parenthesis of a for
 * header, where the only move is to reduce it to a statement-expression list. On ',', ')' or ';'
 * the held expression goes through Parser.reduce336, the result is shifted into the previous
 * state, and the same token is then applied to whatever state that shift returns, so the token is
 * not consumed here. Every other token stops parsing with an error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

@SuppressWarnings("all")
class State745 extends State
         implements
            StatePStatementExp{
    /**
     * Expression already parsed, which getPStatementExp exposes and each reduction wraps.
     */
    final Parser.Data1<PExp> symbol;
    /**
     * State below on the stack; it must accept a PStatementExpList because that is what the
     * reduction hands it.
     */
    final ReducePStatementExpList previous;
    State745(Parser.Data1<PExp> symbol, ReducePStatementExpList previous) {
        this.symbol = symbol;
        this.previous = previous;
    }
    @Override 
    public Parser.Data1<PExp> getPStatementExp() {return symbol;}

    @Override public State caseTComma(TComma token) {
        return token.apply(previous.shiftPStatementExpList(Parser.reduce336(symbol)));
    }
    @Override public State caseTRParen(TRParen token) {
        return token.apply(previous.shiftPStatementExpList(Parser.reduce336(symbol)));
    }
    @Override public State caseTSemicolon(TSemicolon token) {
        return token.apply(previous.shiftPStatementExpList(Parser.reduce336(symbol)));
    }

    @Override
    public State defaultToken(Token token)
    {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: ',', ')' or ';'");
    }

    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(576460752303423503L, 3L);

    @Override
    public String toString() {
        return "745 :  TClazz TIdentifier TLBrace TLBrace TFor TLParen PStatementExp \n"
                + "  [ PStatementExpList = PStatementExp * ]\n"
                + "  TComma =REDUCE=> [ PStatementExpList = PStatementExp * ]\n"
                + "  TRParen =REDUCE=> [ PStatementExpList = PStatementExp * ]\n"
                + "  TSemicolon =REDUCE=> [ PStatementExpList = PStatementExp * ]\n"
                ;
    }
}
