/*
 * Parser state holding an attribute list, then '[', then an inner list of attributes, as in the
 * second group of 'a -> b [x=1][y=2]'. A ']' shifts to State98, passing every stored state so it
 * can complete 'PAttrList TLBracket PAList TRBracket'. A ',' shifts to State83 to extend the inner
 * list.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.AAttr;
import dk.brics.dot.parser.node.TComma;
import dk.brics.dot.parser.node.TRBracket;
import dk.brics.dot.parser.node.Token;

import java.util.List;

/**
 * State 86:
 * <pre>
 * TGraph PId TLBrace TGraph PAttrList TLBracket PAList 
 *   [ PAList = PAList * TComma PId PAEq ]
 *   [ PAList = PAList * TComma PId ]
 *   [ PAttrList = PAttrList TLBracket PAList * TRBracket ]
 *   TRBracket =SHIFT=> 98 :  TGraph PId TLBrace TGraph PAttrList TLBracket PAList TRBracket 
 *   TComma =SHIFT=> 83 :  TGraph PId TLBrace TGraph TLBracket PAList TComma 
 * </pre>
 */
class State86<P extends StateTLBracket & ReducePAList>
        extends State implements StatePAList {

    /**
     * Current attribute list inside this bracket, returned by getPAList for the states that
     * follow.
     */
    final Parser.Data1<List<? extends AAttr>> symbol;
    /**
     * State of the '[' token. Its type bound makes it both a StateTLBracket and a ReducePAList, so
     * it can serve as the holder of '[' and as the receiver of any list rebuilt after a comma.
     */
    final P bracketState;
    final StatePAttrList attrListState;
    /**
     * Receives the combined PAttrList once ']' closes this group.
     */
    final ReducePAttrList attrListReducer;

    State86(Parser.Data1<List<? extends AAttr>> symbol, P bracketState,
            StatePAttrList attrListState, ReducePAttrList attrListReducer) {
        this.symbol = symbol;
        this.bracketState = bracketState;
        this.attrListState = attrListState;
        this.attrListReducer = attrListReducer;
    }

    @Override
    public Parser.Data1<List<? extends AAttr>> getPAList() {
        return this.symbol;
    }

    @Override
    public State caseTRBracket(TRBracket token) {
        return new State98(
                new Parser.Data1<>(token),
                this, this.bracketState, this.attrListState, this.attrListReducer);
    }

    @Override
    public State caseTComma(TComma token) {
        return new State83(
                new Parser.Data1<>(token),
                this, this.bracketState);
    }

    @Override
    public State defaultToken(Token token) {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: ']' or ','");
    }

    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    private final static Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(36871L);

    @Override
    public String toString() {
        return "86 :  TGraph PId TLBrace TGraph PAttrList TLBracket PAList \n"
                + "  [ PAList = PAList * TComma PId PAEq ]\n"
                + "  [ PAList = PAList * TComma PId ]\n"
                + "  [ PAttrList = PAttrList TLBracket PAList * TRBracket ]\n"
                + "  TRBracket =SHIFT=> 98 :  TGraph PId TLBrace TGraph PAttrList TLBracket PAList TRBracket \n"
                + "  TComma =SHIFT=> 83 :  TGraph PId TLBrace TGraph TLBracket PAList TComma \n";
    }
}
