/*
 * Lets a state expose the additive expression value it holds to later reductions.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.PExp;

abstract interface StatePAdditiveExpNn
{
  public abstract Parser.Data1<PExp> getPAdditiveExpNn();
}
