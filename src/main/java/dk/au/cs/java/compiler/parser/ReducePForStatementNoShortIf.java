/*
 * Package-private contract whose one method takes an AForStm wrapped in Parser.Data1 and yields a
 * State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.AForStm;

interface ReducePForStatementNoShortIf
{
    State shiftPForStatementNoShortIf(Parser.Data1<AForStm> d);
}
