/*
 * Single-method contract: it receives an AWhileStm wrapped in Parser.Data1 and yields a State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.AWhileStm;

interface ReducePWhileStatementNoShortIf
{
    State shiftPWhileStatementNoShortIf(Parser.Data1<AWhileStm> d);
}
