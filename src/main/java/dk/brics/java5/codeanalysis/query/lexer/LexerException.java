package dk.brics.java5.codeanalysis.query.lexer;

/**
 * Thrown by the lexer when no token matches the input. The message names the text and its
 * 1-based line and position.
 */
@SuppressWarnings("serial")
public class LexerException extends Exception {
    public LexerException(int line, int pos, String message) {
        super(message);
    }
}
