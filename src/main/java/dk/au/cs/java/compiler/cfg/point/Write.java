/*
 * Models a store of a variable into an l-value. It prints as "lvalue = variable", never links a
 * member, and visitors reach it through caseWrite.
 */
package dk.au.cs.java.compiler.cfg.point;

import dk.au.cs.java.compiler.cfg.analysis.PointVisitor;
import dk.au.cs.java.compiler.cfg.gen.PointContext;
import dk.au.cs.java.compiler.node.Token;

/**
 * Stores a variable into an l-value: "x = #1".
 */
public class Write extends AbstractCommand {
	protected final LValue lvalue;
	protected final Variable variable;

	public Write(final Token token, final PointContext context, final LValue lvalue, final Variable variable) {
		super(token, context);
		this.lvalue = lvalue;
		this.variable = variable;
	}

	public LValue getLValue() {
		return lvalue;
	}

	public String getLabelText() {
		return getCommand();
	}

	public String getType() {
		return "Write";
	}

	public String getLinkedNameDescriptor() {
		// Because this is always null, the CVCFG writer never gives a Write node a "link" value.
		return null;
	}

	public String getCommand() {
		// The l-value comes first, mirroring the source assignment, so "x" and "#1" give "x = #1".
		return new StringBuilder().append(lvalue).append(" = ").append(variable).toString();
	}

	public <Q, A> A apply(final PointVisitor<Q, A> visitor, final Q question) {
		return visitor.caseWrite(this, question);
	}
}
