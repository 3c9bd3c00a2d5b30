/*
 * Package-private contract whose one method takes an ACompilationUnit wrapped in Parser.Data1 and
 * returns a State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.ACompilationUnit;

interface ReducePGoal
{
    State shiftPGoal(Parser.Data1<ACompilationUnit> d);
}
