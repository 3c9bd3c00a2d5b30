package dk.au.cs.java.compiler.cfg.edge;

import dk.au.cs.java.compiler.cfg.point.Variable;

/**
 * The branch taken when the condition variable has the given value.
 */
public class ConditionInfo implements EdgeInfo {
	private final boolean value;

	public ConditionInfo(Variable variable, boolean value) {
		this.value = value;
	}

	/**
	 * Prints as "true" or "false".
	 */
	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
