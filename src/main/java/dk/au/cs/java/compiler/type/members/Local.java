package dk.au.cs.java.compiler.type.members;

import dk.au.cs.java.compiler.node.Token;
import dk.au.cs.java.compiler.type.Type;

/**
 * A local variable or parameter. Two locals are equal only if they are the same declaration.
 */
public class Local {

	private final Token token;
	private final String name;
	private final boolean parameter;
	private final boolean isFinal;
	private Type type;

	public Local(Token token, String name, boolean parameter, boolean isFinal) {
		this.token = token;
		this.name = name;
		this.parameter = parameter;
		this.isFinal = isFinal;
	}

	/**
	 * Returns the token of the declaration.
	 */
	public Token getToken() {
		return token;
	}

	public String getName() {
		return name;
	}

	public boolean isParameter() {
		return parameter;
	}

	public boolean isFinal() {
		return isFinal;
	}

	public Type getType() {
		return type;
	}

	public void setType(Type type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return name;
	}
}
