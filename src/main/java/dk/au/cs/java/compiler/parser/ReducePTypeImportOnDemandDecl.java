/*
 * Single method that receives a Parser.Data2 holding a TImport token followed by an AName, and
 * returns a State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.AName;
import dk.au.cs.java.compiler.node.TImport;

interface ReducePTypeImportOnDemandDecl
{
    State shiftPTypeImportOnDemandDecl(Parser.Data2<TImport, AName> d);
}
