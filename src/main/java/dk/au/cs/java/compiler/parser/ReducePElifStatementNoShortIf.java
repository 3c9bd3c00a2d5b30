/*
 * Declares one method that takes an AIfdefStm wrapped in Parser.Data1 and returns a State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.AIfdefStm;

interface ReducePElifStatementNoShortIf
{
    State shiftPElifStatementNoShortIf(Parser.Data1<AIfdefStm> d);
}
