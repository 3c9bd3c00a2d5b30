package dk.au.cs.java.compiler.cfg.edge;

import dk.au.cs.java.compiler.cfg.point.Variable;

/**
 * An edge on which the monitor of the variable is exited.
 */
public class MonitorExit implements EdgeInfo {
	private final Variable monitor;

	public MonitorExit(Variable monitor) {
		this.monitor = monitor;
	}

	@Override
	public String toString() {
		return "monitorexit " + monitor;
	}
}
