/*
 * Single callback that takes an AFieldAccessPrimary wrapped in Parser.Data1 and returns a State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.AFieldAccessPrimary;

interface ReducePFieldAccess
{
    State shiftPFieldAccess(Parser.Data1<AFieldAccessPrimary> d);
}
