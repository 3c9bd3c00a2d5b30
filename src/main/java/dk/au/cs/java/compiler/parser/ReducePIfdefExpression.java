/*
 * Declares one method that takes a PIfdefExp wrapped in Parser.Data1 and returns a State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.PIfdefExp;

interface ReducePIfdefExpression
{
    State shiftPIfdefExpression(Parser.Data1<PIfdefExp> d);
}
