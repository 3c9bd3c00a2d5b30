/*
 * Base of the parser states: each is an Answer visitor over tokens that returns the next state,
 * and any token without its own case fails with ErrorException naming the token and the state.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.analysis.AnswerAdapter;
import dk.brics.java5.codeanalysis.query.lexer.Lexer;
import dk.brics.java5.codeanalysis.query.node.Token;

abstract class State extends AnswerAdapter<State> {
    @Override
    public State defaultToken(Token token) {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getClass().getSimpleName() + " in state " + getClass().getSimpleName());
    }

    /**
     * Token kinds the lexer is asked for while this state is current.
     */
    abstract Lexer.TokenSet getValidLookahead();
}
