/*
 * Parser state inside a bracketed attribute list after ',' and an id. An '=' shifts to State84 so
 * that a value can be read; when that value returns through shiftPAEq, State95 handles the longer
 * list entry. A ']' or ',' instead ends this entry as a bare id: Parser.reduce26 builds it from
 * the stored comma and id, aListState.shiftPAList returns the next state, and the same token is
 * applied to it.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.PId;
import dk.brics.dot.parser.node.TComma;
import dk.brics.dot.parser.node.TEq;
import dk.brics.dot.parser.node.TRBracket;
import dk.brics.dot.parser.node.Token;

@SuppressWarnings({"unchecked","unused"})
class State81
    extends State
    implements
        StatePId,
        ReducePAEq
{

    final Parser.Data1<PId> symbol;
    // Holds the comma that introduces this entry; its token is read back by both reductions.
    final StateTComma commaState;
    // Receives the reduced list entry, whether or not it has a value.
    final ReducePAList aListState;
    

    State81(Parser.Data1<PId> symbol, StateTComma commaState, ReducePAList aListState)
    {
        this.symbol = symbol;
        this.commaState = commaState;
        this.aListState = aListState;
    }

    @Override
    public Parser.Data1<PId> getPId()
    {
        return this.symbol;
    }


    @Override
    public State caseTEq(TEq token)
    {
        // Shifting on '=' postpones the short reduction until the value after it has been parsed.
        return new State84(new Parser.Data1(token), this);
    }

    @Override
    public State caseTRBracket(TRBracket token)
    {
        // ']' and ',' reduce in the same way; a following ',' is then handled by the state that
        // receives the list, so entries chain one after another.
        return token.apply(this.aListState.shiftPAList(Parser.reduce26(this.commaState.getTComma(), this.symbol)));
    }

    @Override
    public State caseTComma(TComma token)
    {
        return token.apply(this.aListState.shiftPAList(Parser.reduce26(this.commaState.getTComma(), this.symbol)));
    }

    @Override
    public State defaultToken(Token token) {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: '=', ']' or ','");
    }

    @Override
    public State shiftPAEq(Parser.Data1<PId> node)
    {
        // State95 gets the comma and list states as well, so it can reduce the entry with its
        // value without going back through this state.
        return new State95(node, this, this.commaState, this.aListState);
    }

    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD =
        new Lexer.TokenSet(102407L);

    public String toString()
    {
        return "81 :  TGraph PId TLBrace TGraph TLBracket TComma PId "+
            "\n  [ PAList = TComma PId * PAEq ]"+
            "\n  [ PAList = TComma PId * ]"+
            "\n  TEq =SHIFT=> 84 :  TGraph PId TLBrace TGraph TLBracket PId TEq "+
            "\n  TRBracket =REDUCE=> [ PAList = TComma PId * ]"+
            "\n  TComma =REDUCE=> [ PAList = TComma PId * ]"+
            "\n";
    }
}
