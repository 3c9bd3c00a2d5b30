/*
 * Declares one method that takes a PExp wrapped in Parser.Data1 and returns a State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.PExp;

interface ReducePExpressionNn
{
    State shiftPExpressionNn(Parser.Data1<PExp> d);
}
