package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.Token;

/**
 * Thrown by the parser on a syntax error. The token is the one that could not be accepted; its
 * line and position locate the error.
 */
@SuppressWarnings("serial")
public class ParserException extends Exception
{
    private final Token token;

    public ParserException(Token token, String message)
    {
        super(message);
        this.token = token;
    }

    public Token getToken()
    {
        return this.token;
    }
}
