/*
 * Exposes the AND expression value a parser state holds to states that reduce with it.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.PExp;

abstract interface StatePAndExp
{
  public abstract Parser.Data1<PExp> getPAndExp();
}
