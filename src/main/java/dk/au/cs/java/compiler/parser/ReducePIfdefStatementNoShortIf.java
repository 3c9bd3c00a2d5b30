/*
 * Single-method contract: it takes an AIfdefStm wrapped in Parser.Data1 and returns a State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.AIfdefStm;

interface ReducePIfdefStatementNoShortIf
{
    State shiftPIfdefStatementNoShortIf(Parser.Data1<AIfdefStm> d);
}
