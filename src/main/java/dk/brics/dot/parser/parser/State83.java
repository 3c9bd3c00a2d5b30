/*
 * Parser state reached after a comma inside an attribute bracket, where the next attribute name
 * must be read. A string, identifier, html or number token is shifted into State9, State7, State10
 * or State8, with this state as the receiver of the reduced PId. That PId comes back through
 * shiftPId and moves, along with the earlier list and its reducer, to State96, which carries on
 * the 'PAList TComma PId' rules with or without a following PAEq. Other tokens end the parse with
 * an error.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.PId;
import dk.brics.dot.parser.node.TComma;
import dk.brics.dot.parser.node.THtml;
import dk.brics.dot.parser.node.TIdentifier;
import dk.brics.dot.parser.node.TNumber;
import dk.brics.dot.parser.node.TString;
import dk.brics.dot.parser.node.Token;

/**
 * State 83:
 * <pre>
 * TGraph PId TLBrace TGraph TLBracket PAList TComma 
 *   [ PAList = PAList TComma * PId PAEq ]
 *   [ PAList = PAList TComma * PId ]
 *   TString =SHIFT=> 9 :  TGraph TString 
 *   TIdentifier =SHIFT=> 7 :  TGraph TIdentifier 
 *   THtml =SHIFT=> 10 :  TGraph THtml 
 *   TNumber =SHIFT=> 8 :  TGraph TNumber 
 * </pre>
 */
class State83 extends State implements StateTComma, ReducePId {

    final Parser.Data1<TComma> symbol;
    /**
     * State holding the attribute list to the left of the comma; it is handed on to State96 so the
     * extended list can include it.
     */
    final StatePAList paList;
    /**
     * Receives the extended PAList once the rule completes; State86 passes its bracket state here,
     * so the rebuilt list returns to the same '[' it started from.
     */
    final ReducePAList paListReducer;

    State83(Parser.Data1<TComma> symbol, StatePAList paList,
            ReducePAList paListReducer) {
        this.symbol = symbol;
        this.paList = paList;
        this.paListReducer = paListReducer;
    }

    @Override
    public Parser.Data1<TComma> getTComma() {
        return this.symbol;
    }

    /**
     * Each of the four id tokens is shifted the same way: wrapped in a Data1 and given to a new
     * state that keeps this one as its ReducePId, so the reduced id comes back here.
     */
    @Override
    public State caseTString(TString token) {
        return new State9(
                new Parser.Data1<>(token),
                this);
    }

    @Override
    public State caseTIdentifier(TIdentifier token) {
        return new State7(
                new Parser.Data1<>(token),
                this);
    }

    @Override
    public State caseTHtml(THtml token) {
        return new State10(
                new Parser.Data1<>(token),
                this);
    }

    @Override
    public State caseTNumber(TNumber token) {
        return new State8(
                new Parser.Data1<>(token),
                this);
    }

    @Override
    public State defaultToken(Token token) {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: string, identifier, html or number");
    }

    @Override
    public State shiftPId(Parser.Data1<PId> param) {
        return new State96(
                param,
                this, this.paList, this.paListReducer);
    }

    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    /**
     * Lookahead bitmask returned by getValidLookahead; it is the same value State84 uses, and both
     * states shift the same four token kinds.
     */
    private final static Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(4309647367L);

    @Override
    public String toString() {
        return "83 :  TGraph PId TLBrace TGraph TLBracket PAList TComma \n"
                + "  [ PAList = PAList TComma * PId PAEq ]\n"
                + "  [ PAList = PAList TComma * PId ]\n"
                + "  TString =SHIFT=> 9 :  TGraph TString \n"
                + "  TIdentifier =SHIFT=> 7 :  TGraph TIdentifier \n"
                + "  THtml =SHIFT=> 10 :  TGraph THtml \n"
                + "  TNumber =SHIFT=> 8 :  TGraph TNumber \n";
    }
}
