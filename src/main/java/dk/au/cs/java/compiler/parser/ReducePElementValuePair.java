/*
 * Package-private contract whose one method takes an AValuePairExp wrapped in Parser.Data1 and
 * gives back a State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.AValuePairExp;

interface ReducePElementValuePair
{
    State shiftPElementValuePair(Parser.Data1<AValuePairExp> d);
}
