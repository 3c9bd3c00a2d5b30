/*
 * Single-method contract: it accepts a PExp element value wrapped in Parser.Data1 and yields a
 * State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.PExp;

interface ReducePElementValue
{
    State shiftPElementValue(Parser.Data1<PExp> d);
}
