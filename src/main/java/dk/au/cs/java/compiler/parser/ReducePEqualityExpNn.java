/*
 * Declares one method that accepts a PExp wrapped in Parser.Data1 and yields a State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.PExp;

interface ReducePEqualityExpNn
{
    State shiftPEqualityExpNn(Parser.Data1<PExp> d);
}
