/*
 * Single-method contract: it takes a PTypeDecl wrapped in Parser.Data1 and returns a State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.PTypeDecl;

interface ReducePTypeDecl
{
    State shiftPTypeDecl(Parser.Data1<PTypeDecl> d);
}
