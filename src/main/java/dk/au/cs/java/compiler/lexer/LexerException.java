package dk.au.cs.java.compiler.lexer;

/**
 * Thrown by the lexer when no token matches the input at the given line and position (both count
 * from 1).
 */
@SuppressWarnings("serial")
public class LexerException extends Exception
{
    private final int line;
    private final int pos;

    public LexerException(int line, int pos, String message)
    {
        super(message);
        this.line = line;
        this.pos = pos;
    }

    public int getLine()
    {
        return this.line;
    }

    public int getPos()
    {
        return this.pos;
    }
}
