/*
 * Renders keyword tokens in bold dark magenta by wrapping the base Token HTML in a styled span.
 */
package dk.brics.java5.codeanalysis.doc;

class KeywordToken extends Token {

    public KeywordToken(final String text, final int line, final int pos) {
        super(text, line, pos);
    }

    @Override
    public void toHTML(final StringBuilder sb) {
        sb.append("<span style=\"color:#7F0055;font-weight:bold;\">");
        super.toHTML(sb);
        sb.append("</span>");
    }

}
