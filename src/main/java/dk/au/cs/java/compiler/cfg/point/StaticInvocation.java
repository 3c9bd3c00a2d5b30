/*
 * Models a call to a static method whose arguments are variables. The type declaration supplies
 * the printed qualifier, the method supplies the link descriptor, and the argument list is kept as
 * given. Through MethodInvocation it can be handled like other calls, except that its receiver is
 * always null. Visitors reach it through caseStaticInvocation.
 */
package dk.au.cs.java.compiler.cfg.point;

import dk.au.cs.java.compiler.cfg.analysis.PointVisitor;
import dk.au.cs.java.compiler.cfg.gen.PointContext;
import dk.au.cs.java.compiler.node.Token;
import dk.au.cs.java.compiler.type.environment.TypeDeclaration;
import dk.au.cs.java.compiler.type.members.Method;
import dk.brics.util.string.StringUtility;

import java.util.List;

/**
 * Call of a static method. It has no receiver, so getReceiver returns null.
 */
public class StaticInvocation extends AbstractCommand implements MethodInvocation {
	protected final TypeDeclaration typeDeclaration;
	protected final Method method;
	protected final List<? extends Variable> arguments;

	public StaticInvocation(final Token token, final PointContext context, final TypeDeclaration typeDeclaration, final Method method,
			final List<? extends Variable> arguments) {
		super(token, context);
		this.typeDeclaration = typeDeclaration;
		this.method = method;
		// The list is stored without copying, so later changes to the caller's list show up in
		// this point.
		this.arguments = arguments;
	}

	public Variable getReceiver() {
		// Any code that handles MethodInvocation in general must expect this null.
		return null;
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
		return "StaticInvocation";
	}

	public String getLinkedNameDescriptor() {
		// Unlike Read and Write, the link does not depend on an expression; it always comes from
		// the method.
		return method.getFullNameDescriptor();
	}

	/**
	 * Prints as "java.lang.String.valueOf(#2)".
	 */
	public String getCommand() {
		// The qualifier is the canonical name of the stored type declaration and the arguments are
		// joined with commas by listToString, so a call printed as "java.lang.String.valueOf(#2)"
		// names the type given at creation.
		return new StringBuilder().append(typeDeclaration.getCanonicalName()).append(".").append(method.getName()).append("(")
				.append(StringUtility.listToString(arguments, ",")).append(")").toString();
	}

	public <Q, A> A apply(final PointVisitor<Q, A> visitor, final Q question) {
		return visitor.caseStaticInvocation(this, question);
	}
}
