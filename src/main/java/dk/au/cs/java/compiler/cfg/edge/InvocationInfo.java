package dk.au.cs.java.compiler.cfg.edge;

import dk.au.cs.java.compiler.type.members.MethodOrConstructor;

/**
 * An edge into the body of a called method or constructor in an interprocedural graph.
 */
public class InvocationInfo implements EdgeInfo {
	private final MethodOrConstructor<?> method;

	public InvocationInfo(MethodOrConstructor<?> method) {
		this.method = method;
	}

	@Override
	public String toString() {
		return "call " + method.getName();
	}
}
