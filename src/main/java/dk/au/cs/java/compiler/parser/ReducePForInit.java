/*
 * Declares one method that takes a list of PStm wrapped in Parser.Data1 and returns a State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.PStm;

import java.util.List;

interface ReducePForInit
{
    State shiftPForInit(Parser.Data1<List<? extends PStm>> d);
}
