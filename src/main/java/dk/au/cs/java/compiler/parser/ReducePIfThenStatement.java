/*
 * Single callback that accepts an AIfStm wrapped in Parser.Data1 and returns a State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.AIfStm;

interface ReducePIfThenStatement
{
    State shiftPIfThenStatement(Parser.Data1<AIfStm> d);
}
