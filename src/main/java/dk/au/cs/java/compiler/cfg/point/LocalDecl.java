package dk.au.cs.java.compiler.cfg.point;

import dk.au.cs.java.compiler.cfg.analysis.PointVisitor;
import dk.au.cs.java.compiler.cfg.gen.PointContext;
import dk.au.cs.java.compiler.node.ALocalDeclStm;
import dk.au.cs.java.compiler.node.Token;
import dk.au.cs.java.compiler.type.members.Local;

/**
 * Declaration of a local; its initializer, if any, is a Write after this point.
 */
public class LocalDecl extends AbstractCommand {
	protected final Local local;

	public LocalDecl(final ALocalDeclStm localDeclStm, final Token token, final PointContext context, final Local local) {
		super(token, context);
		this.local = local;
	}

	public Local getLocal() {
		return local;
	}

	public String getLabelText() {
		return getCommand();
	}

	public String getType() {
		return "LocalDecl";
	}

	public String getLinkedNameDescriptor() {
		return null;
	}

	/**
	 * Prints as "int x;", or "x;" when the local has no type.
	 */
	public String getCommand() {
		StringBuilder sb = new StringBuilder();
		if (local.getType() != null) {
			sb.append(local.getType()).append(" ");
		}
		return sb.append(local.getName()).append(";").toString();
	}

	public <Q, A> A apply(final PointVisitor<Q, A> visitor, final Q question) {
		return visitor.caseLocalDecl(this, question);
	}
}
