/*
 * Parser state after the value of a name = value pair in an annotation's argument list. On ',' or
 * ')' it reduces PElementValuePair = TIdentifier TAssign PElementValue with reduce647, reading the
 * identifier and '=' from the earlier states it holds. It then hands the pair to pairReduce and
 * passes the token on; no other token is accepted.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.Token;

class State641 extends State  implements StatePElementValue {
    final Parser.Data1<PExp> symbol;
    /**
     * Earlier states on the parse stack; their getters supply the '=' and identifier symbols for
     * reduce647.
     */
    final StateTAssign assignState;
    final StateTIdentifier identifierState;
    final ReducePElementValuePair pairReduce;

    State641(Parser.Data1<PExp> symbol, StateTAssign assignState, StateTIdentifier identifierState, ReducePElementValuePair pairReduce) {
        this.symbol = symbol;
        this.assignState = assignState;
        this.identifierState = identifierState;
        this.pairReduce = pairReduce;
    }

    @Override
    public Parser.Data1<PExp> getPElementValue() {
        return symbol;
    }

    @Override
    public State caseTComma(TComma token) {
        // The pair ends at ',' (another pair follows) or ')' (the list closes). Both reduce
        // identically, and the token is then applied to the state that pairReduce returns.
        return token.apply(pairReduce.shiftPElementValuePair(Parser.reduce647(identifierState.getTIdentifier(), assignState.getTAssign(), symbol)));
    }

    @Override
    public State caseTRParen(TRParen token) {
        return token.apply(pairReduce.shiftPElementValuePair(Parser.reduce647(identifierState.getTIdentifier(), assignState.getTAssign(), symbol)));
    }

    @Override
    public State defaultToken(Token token) {
        // Any token besides ',' or ')' after a pair value is a syntax error.
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: ',' or ')'");
    }


    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(576460752303423503L, 0x2L);

    @Override
    public String toString() {
        return "641 :  TAt PName TLParen TIdentifier TAssign PElementValue \n" +
        "  [ PElementValuePair = TIdentifier TAssign PElementValue * ]\n" +
        "  TComma =REDUCE=> [ PElementValuePair = TIdentifier TAssign PElementValue * ]\n" +
        "  TRParen =REDUCE=> [ PElementValuePair = TIdentifier TAssign PElementValue * ]\n";
    }
}
