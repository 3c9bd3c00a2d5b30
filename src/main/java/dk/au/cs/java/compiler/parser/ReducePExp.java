/*
 * Package-private contract whose one method takes a PExp wrapped in Parser.Data1 and returns a
 * State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.PExp;

interface ReducePExp
{
    State shiftPExp(Parser.Data1<PExp> d);
}
