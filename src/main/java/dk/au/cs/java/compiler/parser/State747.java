/*
 * Parser state holding a statement-expression list inside a for header, waiting to learn whether
 * the list goes on or ends the init part. A ',' shifts to State936 to read another statement
 * expression. A ';' shifts to State935, which per the item set completes PForInit =
 * PStatementExpList ';'. Any other token is a parse error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

@SuppressWarnings("all")
class State747<V extends ReducePForInit & ReducePStatementExpList> extends State
         implements
            StatePStatementExpList{
    final Parser.Data1<List<? extends PExp>> symbol;
    final V previous;
    State747(Parser.Data1<List<? extends PExp>> symbol, V previous) {
        this.symbol = symbol;
        this.previous = previous;
    }
    @Override 
    public Parser.Data1<List<? extends PExp>> getPStatementExpList() {return symbol;}

    @Override public State caseTComma(TComma token) {
        // Only the list-extending side of previous is needed on this path, so it is passed as a
        // ReducePStatementExpList.
        return new State936(new Parser.Data1<TComma>(token), this, (ReducePStatementExpList) previous);
    }
    @Override public State caseTSemicolon(TSemicolon token) {
        return new State935(new Parser.Data1<TSemicolon>(token), this, previous);
    }

    @Override
    public State defaultToken(Token token)
    {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: ',' or ';'");
    }

    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(15L, 3L);

    @Override
    public String toString() {
        return "747 :  TClazz TIdentifier TLBrace TLBrace TFor TLParen PStatementExpList \n"
                + "  [ PStatementExpList = PStatementExpList * TComma PStatementExp ]\n"
                + "  [ PForInit = PStatementExpList * TSemicolon ]\n"
                + "  TComma =SHIFT=> 936 :  TClazz TIdentifier TLBrace TLBrace TFor TLParen PStatementExpList TComma \n"
                + "  TSemicolon =SHIFT=> 935 :  TClazz TIdentifier TLBrace TLBrace TFor TLParen PStatementExpList TSemicolon \n"
                ;
    }
}
