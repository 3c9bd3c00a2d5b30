/*
 * Parser state after '=' in an attribute assignment, where the value must be read. Value tokens of
 * type string, identifier, html and number are shifted into State9, State7, State10 and State8.
 * Each of those reduces to a PId and returns it through shiftPId. That moves to State97, which
 * holds this state and paEqReducer so it can close the 'PAEq = TEq PId' rule.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.PId;
import dk.brics.dot.parser.node.TEq;
import dk.brics.dot.parser.node.THtml;
import dk.brics.dot.parser.node.TIdentifier;
import dk.brics.dot.parser.node.TNumber;
import dk.brics.dot.parser.node.TString;
import dk.brics.dot.parser.node.Token;

/**
 * State 84:
 * <pre>
 * TGraph PId TLBrace TGraph TLBracket PId TEq 
 *   [ PAEq = TEq * PId ]
 *   TString =SHIFT=> 9 :  TGraph TString 
 *   TIdentifier =SHIFT=> 7 :  TGraph TIdentifier 
 *   THtml =SHIFT=> 10 :  TGraph THtml 
 *   TNumber =SHIFT=> 8 :  TGraph TNumber 
 * </pre>
 */
class State84 extends State implements StateTEq, ReducePId {

    /**
     * Stored '=' token; later states reach it through the StateTEq interface this class
     * implements.
     */
    final Parser.Data1<TEq> symbol;
    /**
     * State that receives the finished PAEq; State97 gets it unchanged, because this state sits in
     * the middle of the rule and does not reduce anything itself.
     */
    final ReducePAEq paEqReducer;

    State84(Parser.Data1<TEq> symbol, ReducePAEq paEqReducer) {
        this.symbol = symbol;
        this.paEqReducer = paEqReducer;
    }

    @Override
    public Parser.Data1<TEq> getTEq() {
        return this.symbol;
    }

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
        return new State97(
                param,
                this, this.paEqReducer);
    }

    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    private final static Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(4309647367L);

    @Override
    public String toString() {
        return "84 :  TGraph PId TLBrace TGraph TLBracket PId TEq \n"
                + "  [ PAEq = TEq * PId ]\n"
                + "  TString =SHIFT=> 9 :  TGraph TString \n"
                + "  TIdentifier =SHIFT=> 7 :  TGraph TIdentifier \n"
                + "  THtml =SHIFT=> 10 :  TGraph THtml \n"
                + "  TNumber =SHIFT=> 8 :  TGraph TNumber \n";
    }
}
