package dk.au.cs.java.compiler.cfg.point;

import dk.au.cs.java.compiler.node.ANewArrayPrimary;
import dk.au.cs.java.compiler.node.Node;
import dk.au.cs.java.compiler.node.Token;
import dk.au.cs.java.compiler.type.ArrayType;
import dk.brics.util.string.StringUtility;

import java.util.Collections;
import java.util.List;

/**
 * Allocation of an array with the given dimension sizes.
 */
public class NewArray implements Expression {
	protected final ArrayType type;
	protected final List<? extends Variable> dims;

	/**
	 * For an array initializer: one dimension of the given size.
	 */
	public NewArray(final Node node, final Token token, final ArrayType type, final Variable size) {
		this.type = type;
		this.dims = Collections.singletonList(size);
	}

	public NewArray(final ANewArrayPrimary primary, final ArrayType type, final List<? extends Variable> dims) {
		this.type = type;
		this.dims = dims;
	}

	/**
	 * Prints as "new int[][](#1,#2)", the sizes in parentheses.
	 */
	public String toString() {
		return new StringBuilder("new ").append(type).append("(").append(StringUtility.listToString(dims, ",")).append(")").toString();
	}
}
