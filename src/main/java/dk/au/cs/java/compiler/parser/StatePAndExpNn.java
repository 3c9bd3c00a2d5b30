/*
 * Exposes the AndExpNn expression value a parser state holds to states that reduce with it.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.PExp;

abstract interface StatePAndExpNn
{
  public abstract Parser.Data1<PExp> getPAndExpNn();
}
