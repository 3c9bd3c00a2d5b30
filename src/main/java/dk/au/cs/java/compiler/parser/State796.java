/*
 * Parser state reached after the type list of a throws clause, as in a constructor header, where
 * the next token decides whether the list goes on. A comma extends the list by shifting to state
 * 244. A '{' or ';' ends it: the throws keyword and the list are reduced with reduce141, the
 * result is shifted onto parent, and the same token is then passed through apply to the state that
 * returns. Any other token raises an ErrorException.
 */
package dk.au.cs.java.compiler.parser;

import static dk.au.cs.java.compiler.parser.Parser.reduce141;

import dk.au.cs.java.compiler.lexer.Lexer.TokenSet;
import dk.au.cs.java.compiler.node.AReferenceType;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TLBrace;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;
import dk.au.cs.java.compiler.parser.Parser.Data1;
import dk.au.cs.java.compiler.parser.Parser.ErrorException;

import java.util.List;

/**
 * The bound on T lets the state below both supply the throws token and accept a list that is
 * continued after a comma.
 */
class State796<T extends StateTThrows & ReducePClassOrInterfaceTypeList> extends State implements StatePClassOrInterfaceTypeList
{
    final Data1<List<? extends AReferenceType>> symbol;
    final T previous;
    /**
     * Receives the finished throws node, so the reduction goes back past the throws keyword's
     * state held in previous.
     */
    final ReducePThrowsException parent;

    State796(Data1<List<? extends AReferenceType>> symbol, T previous, ReducePThrowsException parent) {
        this.symbol = symbol;
        this.previous = previous;
        this.parent = parent;
    }

    @Override
    public Data1<List<? extends AReferenceType>> getPClassOrInterfaceTypeList() {
        return symbol;
    }

    @Override
    public State caseTComma(TComma token) {
        // The cast always succeeds because T is bounded by ReducePClassOrInterfaceTypeList; state
        // 244 then reads the type that follows the comma.
        State state = new State244(new Data1<TComma>(token), this, (ReducePClassOrInterfaceTypeList)previous);
        return state;
    }

    @Override
    public State caseTLBrace(TLBrace token) {
        // The brace is not consumed here: it is applied to whatever state the shift of the throws
        // node yields.
        return token.apply(this.parent.shiftPThrowsException(reduce141(this.previous.getTThrows(), symbol)));
    }

    @Override
    public State caseTSemicolon(TSemicolon token) {
        // Same reduce-then-replay path as for '{', for a header ending in a semicolon.
        return token.apply(this.parent.shiftPThrowsException(reduce141(this.previous.getTThrows(), symbol)));
    }

    public State defaultToken(Token token)
    {
        throw new ErrorException(token, "Unexpected token " + token.getText() + " expecting: ',', '{' or ';'");
    }

    @Override
    TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    private static final TokenSet LOOKAHEAD = new TokenSet(1152921504606846991l, 3l);

    public String toString()
    {
        return "796 : " +
        " TClazz TIdentifier TLBrace TIdentifier PFormalParameters TThrows PClassOrInterfaceTypeList \n" +
                "  [ PClassOrInterfaceTypeList = PClassOrInterfaceTypeList * TComma PClassOrInterfaceType ]\n" +
                "  [ PThrowsException = TThrows PClassOrInterfaceTypeList * ]\n" +
                "  TComma =SHIFT=> 244 :"	+ " TClazz TIdentifier TImplements PClassOrInterfaceTypeList TComma \n" +
                "  TLBrace =REDUCE=> [ PThrowsException = TThrows PClassOrInterfaceTypeList * ]\n" +
                "  TSemicolon =REDUCE=> [ PThrowsException = TThrows PClassOrInterfaceTypeList * ]\n";
    }
}
