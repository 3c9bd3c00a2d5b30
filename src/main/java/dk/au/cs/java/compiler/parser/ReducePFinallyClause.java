/*
 * Single-method contract: it receives an AFinallyClause wrapped in Parser.Data1 and returns a
 * State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.AFinallyClause;

interface ReducePFinallyClause
{
    State shiftPFinallyClause(Parser.Data1<AFinallyClause> d);
}
