/*
 * Package-private contract whose one method receives an AIfdefStm wrapped in Parser.Data1 and
 * returns a State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.AIfdefStm;

interface ReducePIfdefStatement
{
    State shiftPIfdefStatement(Parser.Data1<AIfdefStm> d);
}
