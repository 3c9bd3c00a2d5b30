package dk.au.cs.java.compiler.cfg.point;

/**
 * An expression linked to a member, named by its full name and descriptor.
 */
public interface LinkedExpression extends Expression {
	String getLinkedNameDescriptor();
}
