/*
 * Declares one method that receives an AEnhancedForStm wrapped in Parser.Data1 and returns a
 * State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.AEnhancedForStm;

interface ReducePEnhancedForStatement
{
    State shiftPEnhancedForStatement(Parser.Data1<AEnhancedForStm> d);
}
