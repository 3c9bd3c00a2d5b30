/*
 * Package-private contract whose one method takes an AFieldDecl wrapped in Parser.Data1 and
 * returns a State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.AFieldDecl;

interface ReducePFieldDeclaratorAdditional
{
    State shiftPFieldDeclaratorAdditional(Parser.Data1<AFieldDecl> d);
}
