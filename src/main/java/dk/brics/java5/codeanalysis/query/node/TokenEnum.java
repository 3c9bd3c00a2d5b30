/*
 * Token kinds reported by kindToken, e.g. SUBSET for TSubset and WHITESPACE for TWhitespace.
 */
package dk.brics.java5.codeanalysis.query.node;

public enum TokenEnum {
    WHITESPACE,
    SUBSET,
    SUPERSET,
    EMPTY,
    GROUP,
    MODIFIED,
    IDENTIFIER,
    STRING,
    EQ,
    NEQ,
    NOT,
    AND,
    OR,
    LPAREN,
    RPAREN,
    COMMA,
    PERCENT,
    _EOF_
}
