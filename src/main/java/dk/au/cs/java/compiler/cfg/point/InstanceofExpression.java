/*
 * Models the test of whether a variable's value is an instance of a reference type, as an
 * Expression a Read can evaluate and print in labels.
 */
package dk.au.cs.java.compiler.cfg.point;

import dk.au.cs.java.compiler.node.AInstanceofExp;
import dk.au.cs.java.compiler.type.ReferenceType;

public class InstanceofExpression implements Expression {
	protected final ReferenceType type;
	protected final Variable value;

	public InstanceofExpression(final AInstanceofExp instanceofExp, final ReferenceType type, final Variable value) {
		this.type = type;
		this.value = value;
	}

	/**
	 * Prints as "#1 instanceof T".
	 */
	public String toString() {
		return value + " instanceof " + type;
	}
}
