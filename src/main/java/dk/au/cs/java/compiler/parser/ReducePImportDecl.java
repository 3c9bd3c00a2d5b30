/*
 * Single callback that takes a PImportDecl wrapped in Parser.Data1 and returns a State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.PImportDecl;

interface ReducePImportDecl
{
    State shiftPImportDecl(Parser.Data1<PImportDecl> d);
}
