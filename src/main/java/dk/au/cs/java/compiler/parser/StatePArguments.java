/*
 * Exposes the argument expression list a parser state holds to later reductions.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.PExp;

import java.util.List;

abstract interface StatePArguments
{
  public abstract Parser.Data1<List<? extends PExp>> getPArguments();
}
