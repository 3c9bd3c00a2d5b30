/*
 * Declares one method that receives an AIfStm wrapped in Parser.Data1 and returns a State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.AIfStm;

interface ReducePIfThenElseStatement
{
    State shiftPIfThenElseStatement(Parser.Data1<AIfStm> d);
}
