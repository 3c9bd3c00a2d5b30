/*
 * Parser state holding an attribute name followed by its '=value' part, ready to become the first
 * entry of an attribute list. On ']' or ',' it reduces. Parser.reduce21 combines the name from
 * pIdState with the value held here, and paListReducer.shiftPAList picks the next state. The same
 * token is then applied to that state, so it is read again there.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.PId;
import dk.brics.dot.parser.node.TComma;
import dk.brics.dot.parser.node.TRBracket;
import dk.brics.dot.parser.node.Token;

/**
 * State 85:
 * <pre>
 * TGraph PId TLBrace TGraph TLBracket PId PAEq 
 *   [ PAList = PId PAEq * ]
 *   TRBracket =REDUCE=> [ PAList = PId PAEq * ]
 *   TComma =REDUCE=> [ PAList = PId PAEq * ]
 * </pre>
 */
class State85 extends State implements StatePAEq {

    /**
     * Value of the PAEq, which is itself a PId; getPAEq returns it.
     */
    final Parser.Data1<PId> symbol;
    final StatePId pIdState;
    final ReducePAList paListReducer;

    State85(Parser.Data1<PId> symbol, StatePId pIdState,
            ReducePAList paListReducer) {
        this.symbol = symbol;
        this.pIdState = pIdState;
        this.paListReducer = paListReducer;
    }

    @Override
    public Parser.Data1<PId> getPAEq() {
        return this.symbol;
    }

    @Override
    public State caseTRBracket(TRBracket token) {
        return token.apply(paListReducer.shiftPAList(Parser.reduce21(this.pIdState.getPId(), this.symbol)));
    }

    @Override
    public State caseTComma(TComma token) {
        return token.apply(paListReducer.shiftPAList(Parser.reduce21(this.pIdState.getPId(), this.symbol)));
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
        return "85 :  TGraph PId TLBrace TGraph TLBracket PId PAEq \n"
                + "  [ PAList = PId PAEq * ]\n"
                + "  TRBracket =REDUCE=> [ PAList = PId PAEq * ]\n"
                + "  TComma =REDUCE=> [ PAList = PId PAEq * ]\n";
    }
}
