/*
 * Package-private contract whose one method takes an AWhileStm wrapped in Parser.Data1 and returns
 * a State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.AWhileStm;

interface ReducePWhileStatement
{
    State shiftPWhileStatement(Parser.Data1<AWhileStm> d);
}
