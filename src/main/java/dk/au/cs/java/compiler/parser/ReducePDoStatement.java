/*
 * Package-private contract with a single method: it takes one ADoStm node wrapped in Parser.Data1
 * and returns a State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.ADoStm;

interface ReducePDoStatement
{
    State shiftPDoStatement(Parser.Data1<ADoStm> d);
}
