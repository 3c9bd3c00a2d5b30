/*
 * Package-private contract whose one method takes an AEmptyStm wrapped in Parser.Data1 and returns
 * a State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.AEmptyStm;

interface ReducePEmptyStatement
{
    State shiftPEmptyStatement(Parser.Data1<AEmptyStm> d);
}
