package dk.brics.dot.parser.lexer;

/**
 * Thrown by the lexer when no token matches the input at the given line and position (both count
 * from 1).
 */
@SuppressWarnings("serial")
public class LexerException extends Exception
{
    public LexerException(int line, int pos, String message)
    {
        super(message);
    }
}
