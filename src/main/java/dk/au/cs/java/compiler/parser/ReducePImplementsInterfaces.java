/*
 * Declares one method that receives a wildcard-typed list of AReferenceType nodes wrapped in
 * Parser.Data1 and returns a State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.AReferenceType;

import java.util.List;

interface ReducePImplementsInterfaces
{
    State shiftPImplementsInterfaces(Parser.Data1<List<? extends AReferenceType>> d);
}
