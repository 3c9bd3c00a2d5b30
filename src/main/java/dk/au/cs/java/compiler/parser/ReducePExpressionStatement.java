/*
 * Single-method contract: it receives an AExpStm wrapped in Parser.Data1 and returns a State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.AExpStm;

interface ReducePExpressionStatement
{
    State shiftPExpressionStatement(Parser.Data1<AExpStm> d);
}
