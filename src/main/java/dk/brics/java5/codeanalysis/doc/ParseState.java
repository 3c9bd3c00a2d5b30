/*
 * Lexer state carried from line to line: plain code, inside a block comment, or inside Javadoc.
 */
package dk.brics.java5.codeanalysis.doc;

enum ParseState {
    NORMAL, MULTILINE_COMMENT, JAVADOC_COMMENT;
}
