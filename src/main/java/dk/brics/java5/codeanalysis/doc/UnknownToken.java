package dk.brics.java5.codeanalysis.doc;

/**
 * A token representing a token unrecognized by the Java grammar.
 */
class UnknownToken extends Token {

    /**
     * Overrides nothing, so its HTML and offsets follow the base token.
     */
    public UnknownToken(final String text, final int line, final int pos) {
        super(text, line, pos);
    }

}
