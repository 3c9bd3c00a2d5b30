/*
 * Lists the four values PId.kindPId returns to tell identifier node kinds apart.
 */
package dk.brics.dot.parser.node;

public enum EId
{ HTML, STRING, NUMBER, IDENTIFIER }
