/*
 * Turns one source line into a TokenLine of whitespace, keyword, identifier, annotation, string,
 * comment, delimiter and unknown tokens, each stamped with the line number and its 1-based column.
 * The parse state passed in is only read: it decides whether the line opens with the rest of a
 * comment, and nothing here works out the state for the next line.
 */
package dk.brics.java5.codeanalysis.doc;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Splits one source line into tokens, in order and with nothing left out. A line that starts
 * inside a block comment begins with the rest of that comment.
 */
class TokenLineParser {

    /**
     * The literals true, false and null are listed too, so they become KeywordToken; any other
     * word, including a number such as 42, becomes an IdentifierToken.
     */
    private static final Set<String> KEYWORDS = new HashSet<String>(Arrays.asList("abstract", "assert", "boolean",
            "break", "byte", "case", "catch", "char", "class", "const", "continue", "default", "do", "double", "else",
            "enum", "extends", "final", "finally", "float", "for", "goto", "if", "implements", "import", "instanceof",
            "int", "interface", "long", "native", "new", "package", "private", "protected", "public", "return",
            "short", "static", "strictfp", "super", "switch", "synchronized", "this", "throw", "throws", "transient",
            "try", "void", "volatile", "while", "true", "false", "null"));

    /**
     * Operators, longest first, so that the longest one at a position is taken.
     */
    private static final String[] OPERATORS = { ">>>=", "<<=", ">>=", ">>>", "...", "==", "<=", ">=", "!=", "&&",
            "||", "++", "--", "<<", ">>", "+=", "-=", "*=", "/=", "&=", "|=", "^=", "%=" };

    /**
     * Every operator's first character is in this string, so the operator table is only tried from
     * the delimiter branch; '.' is here as well, which splits 3.14 into 3, . and 14.
     */
    private static final String DELIMITERS = "(){}[];,.=<>!~?:+-*/&|^%";

    private final ParseState state;
    private final int lineNo;
    private final String line;
    private int index;

    public TokenLineParser(final ParseState state, final int lineNo, final String line) {
        this.state = state;
        this.lineNo = lineNo;
        this.line = line;
    }

    public TokenLine parse() {
        final TokenLine tokenLine = new TokenLine(state, lineNo);
        index = 0;
        if (line.length() > 0 && state != ParseState.NORMAL) {
            final int end = commentEnd(0);
            if (state == ParseState.JAVADOC_COMMENT) {
                tokenLine.addToken(new JavaDocCommentToken(line.substring(0, end), lineNo, 1));
            } else {
                tokenLine.addToken(new MultilineCommentToken(line.substring(0, end), lineNo, 1));
            }
            index = end;
        }
        while (index < line.length()) {
            tokenLine.addToken(nextToken());
        }
        return tokenLine;
    }

    /**
     * Index after the first comment end mark at or after from, or the line length if the comment
     * is not closed on this line.
     */
    private int commentEnd(final int from) {
        final int end = line.indexOf("*/", from);
        return end < 0 ? line.length() : end + 2;
    }

    private Token nextToken() {
        final int start = index;
        // Columns are 1-based: a token starting at index 4 gets position 5.
        final int pos = start + 1;
        final char c = line.charAt(start);
        if (c == ' ' || c == '\t' || c == '\f') {
            do {
                ++index;
            } while (index < line.length() && (line.charAt(index) == ' ' || line.charAt(index) == '\t' || line.charAt(index) == '\f'));
            return new WhitespaceToken(line.substring(start, index), lineNo, pos);
        }
        if (Character.isJavaIdentifierPart(c)) {
            // identifiers, keywords and number literals
            do {
                ++index;
            } while (index < line.length() && Character.isJavaIdentifierPart(line.charAt(index)));
            final String word = line.substring(start, index);
            if (KEYWORDS.contains(word)) {
                return new KeywordToken(word, lineNo, pos);
            }
            return new IdentifierToken(word, lineNo, pos);
        }
        // A lone @ falls through to UnknownToken, and only a simple name is taken, so @a.b yields
        // @a, . and b.
        if (c == '@' && start + 1 < line.length() && Character.isJavaIdentifierStart(line.charAt(start + 1))) {
            index = start + 1;
            do {
                ++index;
            } while (index < line.length() && Character.isJavaIdentifierPart(line.charAt(index)));
            return new AnnotationToken(line.substring(start, index), lineNo, pos);
        }
        if (c == '"' || c == '\'') {
            ++index;
            // A backslash skips the next character, so an escaped quote does not end the literal.
            while (index < line.length() && line.charAt(index) != c) {
                if (line.charAt(index) == '\\') {
                    ++index;
                }
                ++index;
            }
            // Clamped because an unclosed literal, or one ending in a backslash, leaves index at
            // or past the line end: for "ab with no closing quote index is 3 and the token is "ab.
            index = Math.min(index + 1, line.length());
            return new StringToken(line.substring(start, index), lineNo, pos);
        }
        if (line.startsWith("//", start)) {
            index = line.length();
            return new SinglelineCommentToken(line.substring(start), lineNo, pos);
        }
        if (line.startsWith("/**", start) && !line.startsWith("/**/", start)) {
            index = commentEnd(start + 3);
            return new JavaDocCommentToken(line.substring(start, index), lineNo, pos);
        }
        if (line.startsWith("/*", start)) {
            index = commentEnd(start + 2);
            return new MultilineCommentToken(line.substring(start, index), lineNo, pos);
        }
        if (DELIMITERS.indexOf(c) >= 0) {
            index = start + 1;
            // The longest match wins, so >>>= takes four characters; with no match the delimiter
            // is the single character.
            for (final String operator : OPERATORS) {
                if (line.startsWith(operator, start)) {
                    index = start + operator.length();
                    break;
                }
            }
            return new DelimiterToken(line.substring(start, index), lineNo, pos);
        }
        // Any other character becomes a one-character token; every branch advances index by at
        // least one, which keeps the parse loop finite.
        index = start + 1;
        return new UnknownToken(line.substring(start, index), lineNo, pos);
    }
}
