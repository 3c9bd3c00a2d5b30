/*
 * Holds the tokens of one source line, together with its line number and the parse state the line
 * began in. preprocess must run before toHTML or any highlighting, because it sets the line-number
 * width, the line's start offset and length in the rendered text, and each token's offset. toHTML
 * emits an anchor named by the line number, then a right-aligned grey number, then the tokens'
 * HTML. getEndState tells the parser which state the next line starts in.
 */
package dk.brics.java5.codeanalysis.doc;

import java.util.ArrayList;
import java.util.List;

class TokenLine {

    private final ParseState startState;
    private final int lineNo;
    private int lineCountWidth;
    private int loc;
    private int length;
    private List<Token> tokenList = new ArrayList<Token>();

    public TokenLine(final ParseState state, final int lineNo) {
        this.startState = state;
        this.lineNo = lineNo;
    }

    public List<? extends Token> getTokens() {
        return tokenList;
    }

    public int preprocess(final int pos, final int lineCountWidth) {
        loc = pos;
        this.lineCountWidth = lineCountWidth;
        // Skips the line number, padded to lineCountWidth, and its trailing space; for example,
        // pos 10 with width 3 puts the code at 14. Each token also gets its column within the
        // code, which tab expansion uses.
        int currentPos = pos + lineCountWidth + 1;
        final int codeStart = currentPos;
        for (final Token token : tokenList) {
            currentPos = token.preprocess(currentPos, currentPos - codeStart);
        }
        // Covers the number prefix and the code, but not the newline that follows the line.
        length = currentPos - loc;
        return currentPos;
    }

    public int getLength() {
        return length;
    }

    public int getLoc() {
        return loc;
    }

    public void addToken(final Token token) {
        tokenList.add(token);
    }

    public void toHTML(final StringBuilder sb, boolean highlighted) {
        sb.append("<span id=\"line" + lineNo + "\"");
        if (highlighted) {
            sb.append(" style=\"background-color:#E0E0E0;\"");
        }
        sb.append(">");
        sb.append("<a name=\"" + lineNo + "\">");
        sb.append("<span style=\"color:#787878;\">");
        final String lineNoText = lineNo + "";
        for (int i = lineNoText.length(); i < lineCountWidth; ++i) {
            sb.append(" ");
        }
        sb.append(lineNoText);
        sb.append(" </span></a>");
        for (final Token token : tokenList) {
            token.toHTML(sb);
        }
        sb.append("</span>");
    }

    public ParseState getEndState() {
        // A line with no tokens passes its start state on unchanged.
        if (tokenList.isEmpty()) {
            return startState;
        }
        final Token token = tokenList.get(tokenList.size() - 1);
        if (token instanceof MultilineCommentToken) {
            return token.getText().endsWith("*/") ? ParseState.NORMAL : ParseState.MULTILINE_COMMENT;
        }
        if (token instanceof JavaDocCommentToken) {
            return token.getText().endsWith("*/") ? ParseState.NORMAL : ParseState.JAVADOC_COMMENT;
        }
        return ParseState.NORMAL;
    }
}
