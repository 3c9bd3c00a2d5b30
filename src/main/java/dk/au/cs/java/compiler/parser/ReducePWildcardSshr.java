/*
 * Package-private contract whose one method takes a PWildcard wrapped in Parser.Data1 and returns
 * a State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.PWildcard;

interface ReducePWildcardSshr
{
    State shiftPWildcardSshr(Parser.Data1<PWildcard> d);
}
