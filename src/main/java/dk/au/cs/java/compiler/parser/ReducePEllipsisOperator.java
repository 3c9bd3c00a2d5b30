/*
 * Single callback that takes an AEllipsisDim node wrapped in Parser.Data1 and returns a State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.AEllipsisDim;

interface ReducePEllipsisOperator
{
    State shiftPEllipsisOperator(Parser.Data1<AEllipsisDim> d);
}
