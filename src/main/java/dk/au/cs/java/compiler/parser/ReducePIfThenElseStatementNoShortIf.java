/*
 * Single-method contract: it takes an AIfStm wrapped in Parser.Data1 and yields a State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.AIfStm;

interface ReducePIfThenElseStatementNoShortIf
{
    State shiftPIfThenElseStatementNoShortIf(Parser.Data1<AIfStm> d);
}
