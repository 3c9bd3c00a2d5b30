package dk.au.cs.java.compiler.cfg.point;

import dk.au.cs.java.compiler.cfg.analysis.PointVisitor;
import dk.au.cs.java.compiler.cfg.gen.PointContext;
import dk.au.cs.java.compiler.node.Token;
import dk.au.cs.java.compiler.type.members.Method;
import dk.brics.util.string.StringUtility;

import java.util.List;

/**
 * Call of an instance method on a receiver variable. As a command its result is dropped; as the
 * expression of a Read its result goes into the Read's variable.
 */
public class NonstaticInvocation extends AbstractCommand implements MethodInvocation {
	protected final Variable receiver;
	protected final Method method;
	protected final List<? extends Variable> arguments;

	public NonstaticInvocation(final Token token, final PointContext context, final Variable receiver, final Method method,
			final List<? extends Variable> arguments) {
		super(token, context);
		this.receiver = receiver;
		this.method = method;
		this.arguments = arguments;
	}

	public Variable getReceiver() {
		return receiver;
	}

	public Method getMethod() {
		return method;
	}

	public List<? extends Variable> getArguments() {
		return arguments;
	}

	public String getLabelText() {
		return getCommand();
	}

	public String getType() {
		return "NonstaticInvocation";
	}

	public String getLinkedNameDescriptor() {
		return method.getFullNameDescriptor();
	}

	/**
	 * Prints as "#1.append(#2)".
	 */
	public String getCommand() {
		return new StringBuilder().append(receiver).append(".").append(method.getName()).append("(")
				.append(StringUtility.listToString(arguments, ",")).append(")").toString();
	}

	public <Q, A> A apply(final PointVisitor<Q, A> visitor, final Q question) {
		return visitor.caseNonstaticInvocation(this, question);
	}
}
