/*
 * Models an assignment of a computed expression to a variable. The printed form "variable =
 * expression" serves as both the command and the label. Visitors reach this point through
 * caseRead. A member link exists only when the expression is a LinkedExpression.
 */
package dk.au.cs.java.compiler.cfg.point;

import dk.au.cs.java.compiler.cfg.analysis.PointVisitor;
import dk.au.cs.java.compiler.cfg.gen.PointContext;
import dk.au.cs.java.compiler.node.Token;

/**
 * Evaluates an expression into a variable: "#1 = expression".
 */
public class Read extends AbstractCommand {
	protected final Variable variable;
	protected final Expression expression;

	public Read(final Token token, final PointContext context, final Variable variable, final Expression expression) {
		super(token, context);
		this.variable = variable;
		this.expression = expression;
	}

	public Variable getVariable() {
		return variable;
	}

	public Expression getExpression() {
		return expression;
	}

	public String getLabelText() {
		return getCommand();
	}

	public String getType() {
		return "Read";
	}

	/**
	 * The member of an invocation read into the variable, otherwise null.
	 */
	public String getLinkedNameDescriptor() {
		// Any expression that is not a LinkedExpression, such as a plain value, gives null, and
		// the CVCFG writer then leaves the node's "link" property unset.
		return expression instanceof LinkedExpression ? ((LinkedExpression)expression).getLinkedNameDescriptor() : null;
	}

	public String getCommand() {
		// Both sides print through their own toString, so a variable that prints "#1" gives "#1 =
		// " followed by the expression's text.
		return new StringBuilder().append(variable).append(" = ").append(expression).toString();
	}

	public <Q, A> A apply(final PointVisitor<Q, A> visitor, final Q question) {
		return visitor.caseRead(this, question);
	}
}
