/*
 * Declares one method that receives an AEnumTypeDecl wrapped in Parser.Data1 and returns a State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.AEnumTypeDecl;

interface ReducePEnumDecl
{
    State shiftPEnumDecl(Parser.Data1<AEnumTypeDecl> d);
}
