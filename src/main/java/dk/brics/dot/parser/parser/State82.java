/*
 * Parser state after the ']' that closes a bracketed attribute list. On ';' or '[',
 * Parser.reduce19 rebuilds the attribute list from the '[' token, the parsed entries and this ']',
 * passes it to attrListState.shiftPAttrList, and applies the same token to the state that returns.
 * A '[' is therefore handled after the finished list is in place, so a further bracketed list can
 * follow.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.TLBracket;
import dk.brics.dot.parser.node.TRBracket;
import dk.brics.dot.parser.node.TSemicolon;
import dk.brics.dot.parser.node.Token;

@SuppressWarnings({"unchecked","unused"})
class State82
    extends State
    implements
        StateTRBracket
{

    final Parser.Data1<TRBracket> symbol;
    // Holds the entries parsed between the brackets.
    final StatePAList aListState;
    // Holds the opening '[' token matched by this ']'.
    final StateTLBracket bracketState;
    // Receives the finished attribute list, usually the state that began the '['.
    final ReducePAttrList attrListState;
    

    State82(Parser.Data1<TRBracket> symbol, StatePAList aListState, StateTLBracket bracketState, ReducePAttrList attrListState)
    {
        this.symbol = symbol;
        this.aListState = aListState;
        this.bracketState = bracketState;
        this.attrListState = attrListState;
    }

    @Override
    public Parser.Data1<TRBracket> getTRBracket()
    {
        return this.symbol;
    }


    @Override
    public State caseTSemicolon(TSemicolon token)
    {
        // The ';' and '[' cases are identical; the reduction uses three stored pieces, and their
        // order in the call follows the rule's left-to-right order.
        return token.apply(this.attrListState.shiftPAttrList(Parser.reduce19(this.bracketState.getTLBracket(), this.aListState.getPAList(), this.symbol)));
    }

    @Override
    public State caseTLBracket(TLBracket token)
    {
        return token.apply(this.attrListState.shiftPAttrList(Parser.reduce19(this.bracketState.getTLBracket(), this.aListState.getPAList(), this.symbol)));
    }

    @Override
    public State defaultToken(Token token) {
        // Only ';' or another '[' may follow a closed attribute list here; other tokens stop the
        // parse with this error.
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: ';' or '['");
    }

    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD =
        new Lexer.TokenSet(18439L);

    public String toString()
    {
        return "82 :  TGraph PId TLBrace TGraph TLBracket PAList TRBracket "+
            "\n  [ PAttrList = TLBracket PAList TRBracket * ]"+
            "\n  TSemicolon =REDUCE=> [ PAttrList = TLBracket PAList TRBracket * ]"+
            "\n  TLBracket =REDUCE=> [ PAttrList = TLBracket PAList TRBracket * ]"+
            "\n";
    }
}
