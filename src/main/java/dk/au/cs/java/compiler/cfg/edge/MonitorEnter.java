package dk.au.cs.java.compiler.cfg.edge;

import dk.au.cs.java.compiler.cfg.point.Variable;

/**
 * An edge on which the monitor of the variable is entered.
 */
public class MonitorEnter implements EdgeInfo {
	private final Variable monitor;

	public MonitorEnter(Variable monitor) {
		this.monitor = monitor;
	}

	@Override
	public String toString() {
		return "monitorenter " + monitor;
	}
}
