package dk.au.cs.java.compiler.cfg.point;

import dk.au.cs.java.compiler.node.Token;
import dk.au.cs.java.compiler.type.members.Local;

/**
 * A local variable as an l-value. Two local values are equal when they name the same local, so
 * reads and writes of a local can be matched.
 */
public class LocalValue implements LValue {
	protected final Token token;
	protected final Local local;

	public LocalValue(final Token token, final Local local) {
		this.token = token;
		this.local = local;
	}

	public Local getLocalDecl() {
		return local;
	}

	/**
	 * The token of the use, not of the declaration.
	 */
	public Token getToken() {
		return token;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof LocalValue && ((LocalValue)obj).local.equals(local);
	}

	@Override
	public int hashCode() {
		return local.hashCode();
	}

	public String toString() {
		return local.getName();
	}
}
