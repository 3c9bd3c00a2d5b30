/*
 * Exposes the declaration list built for one annotation type element and held by a state.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.PDecl;

import java.util.List;

abstract interface StatePAnnotationTypeElementDecl
{
  public abstract Parser.Data1<List<? extends PDecl>> getPAnnotationTypeElementDecl();
}
