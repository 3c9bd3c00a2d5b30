/*
 * Declares one method that receives an AArrayInitializerExp wrapped in Parser.Data1 and returns a
 * State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.AArrayInitializerExp;

interface ReducePElementValueArrayInitializer
{
    State shiftPElementValueArrayInitializer(Parser.Data1<AArrayInitializerExp> d);
}
