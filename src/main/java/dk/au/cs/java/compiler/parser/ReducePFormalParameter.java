/*
 * Single-method contract: it takes an ALocalDecl wrapped in Parser.Data1 and returns a State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.ALocalDecl;

interface ReducePFormalParameter
{
    State shiftPFormalParameter(Parser.Data1<ALocalDecl> d);
}
