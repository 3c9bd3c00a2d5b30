/*
 * Parser state after a string token in any position where an id is allowed. It acts the same way
 * for each of its thirteen lookahead tokens. Parser.reduce56 turns the stored string into a PId,
 * idReducer.shiftPId selects the state that follows the id, and token.apply hands that same
 * lookahead to the new state, so the reduction does not consume the token. Many states shift
 * strings here, and idReducer is what returns the result to the right one.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.TColon;
import dk.brics.dot.parser.node.TComma;
import dk.brics.dot.parser.node.TDir;
import dk.brics.dot.parser.node.TEq;
import dk.brics.dot.parser.node.THtml;
import dk.brics.dot.parser.node.TIdentifier;
import dk.brics.dot.parser.node.TLBrace;
import dk.brics.dot.parser.node.TLBracket;
import dk.brics.dot.parser.node.TNumber;
import dk.brics.dot.parser.node.TRBracket;
import dk.brics.dot.parser.node.TSemicolon;
import dk.brics.dot.parser.node.TString;
import dk.brics.dot.parser.node.TUndir;
import dk.brics.dot.parser.node.Token;

/**
 * State 9:
 * <pre>
 * TGraph TString 
 *   [ PId = TString * ]
 *   TColon =REDUCE=> [ PId = TString * ]
 *   TLBrace =REDUCE=> [ PId = TString * ]
 *   TSemicolon =REDUCE=> [ PId = TString * ]
 *   TEq =REDUCE=> [ PId = TString * ]
 *   TRBracket =REDUCE=> [ PId = TString * ]
 *   TUndir =REDUCE=> [ PId = TString * ]
 *   TString =REDUCE=> [ PId = TString * ]
 *   TDir =REDUCE=> [ PId = TString * ]
 *   TComma =REDUCE=> [ PId = TString * ]
 *   TLBracket =REDUCE=> [ PId = TString * ]
 *   TIdentifier =REDUCE=> [ PId = TString * ]
 *   THtml =REDUCE=> [ PId = TString * ]
 *   TNumber =REDUCE=> [ PId = TString * ]
 * </pre>
 */
class State9 extends State implements StateTString {

    /**
     * String token shifted by the predecessor state; reduce56 wraps it into a PId.
     */
    final Parser.Data1<TString> symbol;
    /**
     * State that shifted the string; it chooses the next state for the reduced id, e.g. State89
     * moves to State75 and State84 moves to State97.
     */
    final ReducePId idReducer;

    State9(Parser.Data1<TString> symbol, ReducePId idReducer) {
        this.symbol = symbol;
        this.idReducer = idReducer;
    }

    @Override
    public Parser.Data1<TString> getTString() {
        return this.symbol;
    }

    /**
     * A ':' after the string still reduces first, so the colon is handled only once the id exists.
     */
    @Override
    public State caseTColon(TColon token) {
        return token.apply(idReducer.shiftPId(Parser.reduce56(this.symbol)));
    }

    @Override
    public State caseTLBrace(TLBrace token) {
        return token.apply(idReducer.shiftPId(Parser.reduce56(this.symbol)));
    }

    @Override
    public State caseTSemicolon(TSemicolon token) {
        return token.apply(idReducer.shiftPId(Parser.reduce56(this.symbol)));
    }

    @Override
    public State caseTEq(TEq token) {
        return token.apply(idReducer.shiftPId(Parser.reduce56(this.symbol)));
    }

    @Override
    public State caseTRBracket(TRBracket token) {
        return token.apply(idReducer.shiftPId(Parser.reduce56(this.symbol)));
    }

    @Override
    public State caseTUndir(TUndir token) {
        return token.apply(idReducer.shiftPId(Parser.reduce56(this.symbol)));
    }

    /**
     * A second string as lookahead, as in two ids side by side, also triggers the reduction; the
     * new string is then shifted by whichever state follows.
     */
    @Override
    public State caseTString(TString token) {
        return token.apply(idReducer.shiftPId(Parser.reduce56(this.symbol)));
    }

    /**
     * For '"a" -> b' the string is read, then '->' arrives; the id is reduced and '->' is offered
     * again to the state chosen by idReducer.
     */
    @Override
    public State caseTDir(TDir token) {
        return token.apply(idReducer.shiftPId(Parser.reduce56(this.symbol)));
    }

    @Override
    public State caseTComma(TComma token) {
        return token.apply(idReducer.shiftPId(Parser.reduce56(this.symbol)));
    }

    @Override
    public State caseTLBracket(TLBracket token) {
        return token.apply(idReducer.shiftPId(Parser.reduce56(this.symbol)));
    }

    @Override
    public State caseTIdentifier(TIdentifier token) {
        return token.apply(idReducer.shiftPId(Parser.reduce56(this.symbol)));
    }

    @Override
    public State caseTHtml(THtml token) {
        return token.apply(idReducer.shiftPId(Parser.reduce56(this.symbol)));
    }

    @Override
    public State caseTNumber(TNumber token) {
        return token.apply(idReducer.shiftPId(Parser.reduce56(this.symbol)));
    }

    @Override
    public State defaultToken(Token token) {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: ':', '{', ';', '=', ']', '--', string, '->', ',', '[', identifier, html or number");
    }

    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    /**
     * Static, so every State9 instance reports the same valid lookahead, whichever state shifted
     * the string.
     */
    private final static Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(4311349767L);

    @Override
    public String toString() {
        return "9 :  TGraph TString \n"
                + "  [ PId = TString * ]\n"
                + "  TColon =REDUCE=> [ PId = TString * ]\n"
                + "  TLBrace =REDUCE=> [ PId = TString * ]\n"
                + "  TSemicolon =REDUCE=> [ PId = TString * ]\n"
                + "  TEq =REDUCE=> [ PId = TString * ]\n"
                + "  TRBracket =REDUCE=> [ PId = TString * ]\n"
                + "  TUndir =REDUCE=> [ PId = TString * ]\n"
                + "  TString =REDUCE=> [ PId = TString * ]\n"
                + "  TDir =REDUCE=> [ PId = TString * ]\n"
                + "  TComma =REDUCE=> [ PId = TString * ]\n"
                + "  TLBracket =REDUCE=> [ PId = TString * ]\n"
                + "  TIdentifier =REDUCE=> [ PId = TString * ]\n"
                + "  THtml =REDUCE=> [ PId = TString * ]\n"
                + "  TNumber =REDUCE=> [ PId = TString * ]\n";
    }
}
