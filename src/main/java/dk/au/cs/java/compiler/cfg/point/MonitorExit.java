/*
 * Models the point where a synchronized statement releases the lock of the object held in a
 * variable, the counterpart of MonitorEnter; visitors dispatch to caseMonitorExit.
 */
package dk.au.cs.java.compiler.cfg.point;

import dk.au.cs.java.compiler.cfg.analysis.PointVisitor;
import dk.au.cs.java.compiler.cfg.gen.PointContext;
import dk.au.cs.java.compiler.node.ASynchronizedStm;

/**
 * Monitor exit command of a synchronized statement on the monitor variable.
 */
public class MonitorExit extends AbstractCommand {
	protected final Variable monitor;

	public MonitorExit(final ASynchronizedStm synchronizedStm, final PointContext context, final Variable monitor) {
		super(synchronizedStm.getToken(), context);
		this.monitor = monitor;
	}

	public String getLabelText() {
		return getCommand();
	}

	public String getType() {
		return "MonitorExit";
	}

	public String getLinkedNameDescriptor() {
		// No member is linked, so this returns null, unlike NonstaticInvocation, which returns its
		// method's full name and descriptor.
		return null;
	}

	/**
	 * Prints as "monitorexit(#3)".
	 */
	public String getCommand() {
		return new StringBuilder("monitorexit(").append(monitor).append(")").toString();
	}

	public <Q, A> A apply(final PointVisitor<Q, A> visitor, final Q question) {
		return visitor.caseMonitorExit(this, question);
	}
}
