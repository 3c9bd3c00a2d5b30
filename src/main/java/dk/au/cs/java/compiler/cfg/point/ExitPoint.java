package dk.au.cs.java.compiler.cfg.point;

import dk.au.cs.java.compiler.cfg.analysis.PointVisitor;
import dk.au.cs.java.compiler.cfg.gen.PointContext;
import dk.au.cs.java.compiler.node.Token;

/**
 * The method exit point. A value return reads its result into the exit variable first.
 */
public class ExitPoint extends NormalPoint {
	private final Variable exitVariable;

	public ExitPoint(final Token token, final PointContext context, final Variable exitVariable) {
		super(token, context);
		this.exitVariable = exitVariable;
	}

	public Variable getExitVariable() {
		return exitVariable;
	}

	public String getLabelText() {
		return getCommand();
	}

	public String getType() {
		return "Exit";
	}

	public String getLinkedNameDescriptor() {
		return null;
	}

	/**
	 * With an exit variable of index 4 this gives "<exit:#4>".
	 */
	public String getCommand() {
		return new StringBuilder("<exit:").append(exitVariable).append(">").toString();
	}

	public <Q, A> A apply(final PointVisitor<Q, A> visitor, final Q question) {
		return visitor.caseExit(this, question);
	}

	public ExitPoint clone() {
		return (ExitPoint)super.clone();
	}
}
