/*
 * Models object allocation as a command of its own that puts a new instance of a class into a
 * variable; its label is the command text, and visitors dispatch to caseNew.
 */
package dk.au.cs.java.compiler.cfg.point;

import dk.au.cs.java.compiler.cfg.analysis.PointVisitor;
import dk.au.cs.java.compiler.cfg.gen.PointContext;
import dk.au.cs.java.compiler.node.Node;
import dk.au.cs.java.compiler.node.Token;
import dk.au.cs.java.compiler.type.ClassOrInterface;

/**
 * Allocation of an object into a variable, "#1 = new C". The constructor call on the variable is a
 * ConstructorInvocation after this point.
 */
public class New extends AbstractCommand {
	/**
	 * Holds the allocation's target itself, unlike NewArray, which is an Expression and gets its
	 * target from the Read around it.
	 */
	protected final Variable variable;
	protected final ClassOrInterface type;

	public New(final Node node, final Token token, final PointContext context, final Variable variable, final ClassOrInterface type) {
		super(token, context);
		this.variable = variable;
		this.type = type;
	}

	public String getLabelText() {
		return getCommand();
	}

	public String getType() {
		return "New";
	}

	public String getLinkedNameDescriptor() {
		return null;
	}

	public String getCommand() {
		return new StringBuilder().append(variable).append(" = new ").append(type).toString();
	}

	public <Q, A> A apply(final PointVisitor<Q, A> visitor, final Q question) {
		return visitor.caseNew(this, question);
	}
}
