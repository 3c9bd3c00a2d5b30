/*
 * Whitespace token that expands tabs to spaces in preprocess, then uses the expanded text for both
 * its HTML and its length, so offsets match the displayed text.
 */
package dk.brics.java5.codeanalysis.doc;

class WhitespaceToken extends Token {

    public WhitespaceToken(final String text, final int line, final int pos) {
        super(text, line, pos);
    }

    /**
     * Set by preprocess and null before it runs, so toHTML and getLength depend on preprocess
     * being called first.
     */
    protected String untabbed;

    @Override
    public void toHTML(final StringBuilder sb) {
        sb.append(escape(untabbed));
    }

    @Override
    public int getLength() {
        return untabbed.length();
    }

    @Override
    public int preprocess(final int offset, final int indent) {
        loc = offset;
        final StringBuilder sb = new StringBuilder();
        int count = 0;
        // indent is the code column where this token starts, not counting the line-number prefix;
        // for example, a tab at indent 6 expands to 4 - 6 % 4 = 2 spaces.
        for (int i = 0; i < text.length(); ++i) {
            if (text.charAt(i) == '\t') {
                // expand the tab to the next multiple of 4
                for (int tab = 4 - (indent + count) % 4; tab > 0; --tab) {
                    sb.append(" ");
                    ++count;
                }
            } else {
                sb.append(text.charAt(i));
                ++count;
            }
        }
        untabbed = sb.toString();
        return offset + count;
    }
}
