/*
 * Declares one method that accepts an AListStm wrapped in Parser.Data1 and returns a State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.AListStm;

interface ReducePForUpdate
{
    State shiftPForUpdate(Parser.Data1<AListStm> d);
}
