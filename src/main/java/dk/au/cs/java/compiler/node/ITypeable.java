package dk.au.cs.java.compiler.node;

import dk.au.cs.java.compiler.type.Type;

/**
 * A node that carries the type found for it by type checking.
 */
public interface ITypeable extends NodeInterface
{
	Type getType();

	void setType(Type value);
}
