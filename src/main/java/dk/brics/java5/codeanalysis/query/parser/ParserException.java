package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.node.Token;

/**
 * Thrown by the parser for a token that the current state does not accept.
 */
@SuppressWarnings("serial")
public class ParserException extends Exception {
    public ParserException(Token token, String message) {
        super(message);
    }
}
