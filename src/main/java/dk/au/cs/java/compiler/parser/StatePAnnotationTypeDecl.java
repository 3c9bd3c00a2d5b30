/*
 * Exposes the annotation type declaration node a parser state holds to later reductions.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.AAnnotationTypeDecl;

abstract interface StatePAnnotationTypeDecl
{
  public abstract Parser.Data1<AAnnotationTypeDecl> getPAnnotationTypeDecl();
}
