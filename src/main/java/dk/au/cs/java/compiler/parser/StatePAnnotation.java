/*
 * Exposes the annotation node a parser state holds to later reductions.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.AAnnotation;

abstract interface StatePAnnotation
{
  public abstract Parser.Data1<AAnnotation> getPAnnotation();
}
