/*
 * Package-private contract whose one method takes an AReferenceType wrapped in Parser.Data1 and
 * returns a State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.AReferenceType;

interface ReducePExtendsClass
{
    State shiftPExtendsClass(Parser.Data1<AReferenceType> d);
}
