/*
 * Models the point where a synchronized statement acquires the lock of the object held in a
 * variable; its label is the command text, and visitors dispatch to caseMonitorEnter.
 */
package dk.au.cs.java.compiler.cfg.point;

import dk.au.cs.java.compiler.cfg.analysis.PointVisitor;
import dk.au.cs.java.compiler.cfg.gen.PointContext;
import dk.au.cs.java.compiler.node.ASynchronizedStm;

/**
 * Monitor enter command of a synchronized statement on the monitor variable.
 */
public class MonitorEnter extends AbstractCommand {
	protected final Variable monitor;

	public MonitorEnter(final ASynchronizedStm synchronizedStm, final PointContext context, final Variable monitor) {
		// The point takes the synchronized statement's token rather than a token of the monitor
		// expression.
		super(synchronizedStm.getToken(), context);
		this.monitor = monitor;
	}

	public String getLabelText() {
		return getCommand();
	}

	public String getType() {
		return "MonitorEnter";
	}

	public String getLinkedNameDescriptor() {
		return null;
	}

	/**
	 * Prints as "monitorenter(#3)".
	 */
	public String getCommand() {
		return new StringBuilder("monitorenter(").append(monitor).append(")").toString();
	}

	public <Q, A> A apply(final PointVisitor<Q, A> visitor, final Q question) {
		return visitor.caseMonitorEnter(this, question);
	}
}
