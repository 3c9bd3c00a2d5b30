package dk.brics.java5.codeanalysis.doc;

/**
 * A token representing a delimiter.
 */
class DelimiterToken extends Token {

    /**
     * Overrides nothing, so its HTML and offsets follow the base token.
     */
    public DelimiterToken(final String text, final int line, final int pos) {
        super(text, line, pos);
    }

}
