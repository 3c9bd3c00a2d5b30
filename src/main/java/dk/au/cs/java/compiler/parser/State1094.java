/*
 * Parser state reached once a formal parameter's modifiers, type, ellipsis operator and declarator
 * id have all been read, where a ',' or ')' completes the parameter. reduce136 combines the
 * modifier list, the type, the ellipsis and the identifier-with-dimensions pair, all fetched from
 * the predecessor states and this state's own symbol. reduceState.shiftPFormalParameter gives the
 * next state, and the lookahead token is applied to it so it is dispatched again. Any other token
 * is a parse error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ABracketDim;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State1094 extends State
        implements StatePVariableDeclaratorId {

    /**
     * Declarator id, held as its identifier paired with a list of ABracketDim nodes.
     */
    final Parser.Data2<TIdentifier, List<? extends ABracketDim>> symbol;
    final StatePEllipsisOperator ellipsisState;
    final StatePType typeState;
    /**
     * Deepest predecessor used here; supplies the PModifier+ list, the first argument of
     * reduce136.
     */
    final StateLPModifier modifierState;
    /**
     * State receiving the finished PFormalParameter and deciding where parsing continues.
     */
    final ReducePFormalParameter reduceState;

    State1094(Parser.Data2<TIdentifier, List<? extends ABracketDim>> symbol, StatePEllipsisOperator ellipsisState, StatePType typeState, StateLPModifier modifierState, ReducePFormalParameter reduceState) {
        this.symbol = symbol;
        this.ellipsisState = ellipsisState;
        this.typeState = typeState;
        this.modifierState = modifierState;
        this.reduceState = reduceState;
    }

    @Override
    public Parser.Data2<TIdentifier, List<? extends ABracketDim>> getPVariableDeclaratorId() {
        return symbol;
    }

    /**
     * Both accepted tokens reduce identically; the token is replayed on the state returned by
     * shiftPFormalParameter.
     */
    @Override
    public State caseTComma(TComma token) {
        return token.apply(reduceState.shiftPFormalParameter(Parser.reduce136(modifierState.getLPModifier(), typeState.getPType(), ellipsisState.getPEllipsisOperator(), symbol)));
    }

    @Override
    public State caseTRParen(TRParen token) {
        return token.apply(reduceState.shiftPFormalParameter(Parser.reduce136(modifierState.getLPModifier(), typeState.getPType(), ellipsisState.getPEllipsisOperator(), symbol)));
    }

    /**
     * Any token other than ',' or ')' throws an ErrorException naming its text.
     */
    @Override
    public State defaultToken(Token token) {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: ',' or ')'");
    }

    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    /**
     * Created once per class and returned by getValidLookahead.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(0x080000000000000FL, 0x2L);

    @Override
    public String toString() {
        return "1094 : " +
            " TClazz TIdentifier TLBrace TIdentifier TLParen PModifier+ PType PEllipsisOperator PVariableDeclaratorId \n" +
            "  [ PFormalParameter = PModifier+ PType PEllipsisOperator PVariableDeclaratorId * ]\n" +
            "  TComma =REDUCE=> [ PFormalParameter = PModifier+ PType PEllipsisOperator PVariableDeclaratorId * ]\n" +
            "  TRParen =REDUCE=> [ PFormalParameter = PModifier+ PType PEllipsisOperator PVariableDeclaratorId * ]\n";
    }
}
