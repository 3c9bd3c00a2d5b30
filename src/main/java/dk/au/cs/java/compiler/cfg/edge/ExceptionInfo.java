package dk.au.cs.java.compiler.cfg.edge;

import dk.au.cs.java.compiler.type.ReferenceType;

/**
 * An edge taken when an exception of the given type is thrown.
 */
public class ExceptionInfo implements EdgeInfo {
	private final ReferenceType type;

	public ExceptionInfo(ReferenceType type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "exception " + type;
	}
}
