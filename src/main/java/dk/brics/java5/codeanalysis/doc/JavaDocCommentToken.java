/*
 * Renders a Javadoc comment token, which may be one line of a longer comment, in blue around the
 * base Token HTML.
 */
package dk.brics.java5.codeanalysis.doc;

/**
 * A token representing a Javadoc comment.
 */
class JavaDocCommentToken extends Token {

    public JavaDocCommentToken(final String text, final int line, final int pos) {
        super(text, line, pos);
    }

    @Override
    public void toHTML(final StringBuilder sb) {
        sb.append("<span style=\"color:#5F7ABF;\">");
        super.toHTML(sb);
        sb.append("</span>");
    }

}
