package dk.brics.java5.codeanalysis.doc;

/**
 * A token representing an identifier.
 */
class IdentifierToken extends Token {

    /**
     * Overrides nothing, so its HTML and offsets follow the base token.
     */
    public IdentifierToken(final String text, final int line, final int pos) {
        super(text, line, pos);
    }

}
