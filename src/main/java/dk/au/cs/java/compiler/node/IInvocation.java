package dk.au.cs.java.compiler.node;

import java.util.LinkedList;

/**
 * An invocation with a name and argument expressions.
 */
public interface IInvocation extends NodeInterface
{
	TIdentifier getName();

	LinkedList<PExp> getArguments();
}
