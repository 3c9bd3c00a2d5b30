/*
 * Single callback that receives an AForStm wrapped in Parser.Data1 and returns a State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.AForStm;

interface ReducePForStatement
{
    State shiftPForStatement(Parser.Data1<AForStm> d);
}
