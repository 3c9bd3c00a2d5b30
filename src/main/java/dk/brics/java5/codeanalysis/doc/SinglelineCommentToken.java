/*
 * Renders a line comment token in the same green as block comments by wrapping the base Token
 * HTML.
 */
package dk.brics.java5.codeanalysis.doc;

class SinglelineCommentToken extends Token {

    public SinglelineCommentToken(final String text, final int line, final int pos) {
        super(text, line, pos);
    }

    @Override
    public void toHTML(final StringBuilder sb) {
        sb.append("<span style=\"color:#3F7F5F;\">");
        super.toHTML(sb);
        sb.append("</span>");
    }

}
