/*
 * Renders string literal tokens in blue by enclosing the HTML from the base Token class in a span.
 */
package dk.brics.java5.codeanalysis.doc;

class StringToken extends Token {

    public StringToken(final String text, final int line, final int pos) {
        super(text, line, pos);
    }

    @Override
    public void toHTML(final StringBuilder sb) {
        sb.append("<span style=\"color:#2A00FF;\">");
        super.toHTML(sb);
        sb.append("</span>");
    }
}
