/*
 * Lets later states read the class-body declaration list held by a parser state.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.PDecl;

import java.util.List;

interface StateLPClassBodyDecl
{
  public abstract Parser.Data1<List<? extends PDecl>> getLPClassBodyDecl();
}
