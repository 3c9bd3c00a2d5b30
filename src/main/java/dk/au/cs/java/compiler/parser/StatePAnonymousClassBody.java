/*
 * Exposes the anonymous type declaration built from an anonymous class body.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.AAnonymousTypeDecl;

abstract interface StatePAnonymousClassBody
{
  public abstract Parser.Data1<AAnonymousTypeDecl> getPAnonymousClassBody();
}
