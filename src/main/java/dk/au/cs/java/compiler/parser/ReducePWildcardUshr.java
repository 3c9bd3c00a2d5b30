/*
 * Declares one method that accepts a PWildcard wrapped in Parser.Data1 and returns a State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.PWildcard;

interface ReducePWildcardUshr
{
    State shiftPWildcardUshr(Parser.Data1<PWildcard> d);
}
