/*
 * Renders a block comment token, which may be one line of a longer comment, in green around the
 * base Token HTML.
 */
package dk.brics.java5.codeanalysis.doc;

class MultilineCommentToken extends Token {

    public MultilineCommentToken(final String text, final int line, final int pos) {
        super(text, line, pos);
    }

    @Override
    public void toHTML(final StringBuilder sb) {
        sb.append("<span style=\"color:#3F7F5F;\">");
        super.toHTML(sb);
        sb.append("</span>");
    }

}
