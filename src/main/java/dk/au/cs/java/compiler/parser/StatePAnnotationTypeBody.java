/*
 * Exposes the declaration list of an annotation type body held by a parser state.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.PDecl;

import java.util.List;

abstract interface StatePAnnotationTypeBody
{
  public abstract Parser.Data1<List<? extends PDecl>> getPAnnotationTypeBody();
}
