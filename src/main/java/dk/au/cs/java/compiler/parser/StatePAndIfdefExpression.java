/*
 * Exposes the ifdef AND expression value a parser state holds to later reductions.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.PIfdefExp;

abstract interface StatePAndIfdefExpression
{
  public abstract Parser.Data1<PIfdefExp> getPAndIfdefExpression();
}
