/*
 * Exposes the accumulated list of annotation type element declarations held by a parser state.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.PDecl;

import java.util.List;

abstract interface StatePAnnotationTypeElementDecls
{
  public abstract Parser.Data1<List<? extends PDecl>> getPAnnotationTypeElementDecls();
}
