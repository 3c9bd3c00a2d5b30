package dk.brics.java5.codeanalysis.doc;

/**
 * A piece of one source line. pos is its 1-based column in the source, loc its offset in the
 * rendered text, which preprocess sets.
 */
abstract class Token {

    protected String text;
    protected int loc;
    private final int pos;

    public Token(final String text, final int line, final int pos) {
        this.text = text;
        this.pos = pos;
    }

    public String getText() {
        return text;
    }

    public int getPos() {
        return pos;
    }

    public int getLoc() {
        return loc;
    }

    /**
     * Length in the rendered text.
     */
    public int getLength() {
        return text.length();
    }

    /**
     * Length in the source line.
     */
    public int getTokenLength() {
        return text.length();
    }

    /**
     * Places the token at offset in the rendered text and returns the offset after it.
     */
    public int preprocess(final int offset, final int indent) {
        loc = offset;
        return offset + getLength();
    }

    public void toHTML(final StringBuilder sb) {
        sb.append(escape(text));
    }

    protected static String escape(final String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
