/*
 * Renders an annotation token in grey by wrapping whatever HTML the base Token class produces for
 * it in a coloured span.
 */
package dk.brics.java5.codeanalysis.doc;

/**
 * A token representing an annotation.
 */
class AnnotationToken extends Token {

    public AnnotationToken(final String text, final int line, final int pos) {
        super(text, line, pos);
    }

    @Override
    public void toHTML(final StringBuilder sb) {
        sb.append("<span style=\"color:#646464;\">");
        super.toHTML(sb);
        sb.append("</span>");
    }
}
