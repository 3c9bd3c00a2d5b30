package dk.au.cs.java.compiler.display;

import dk.au.cs.java.compiler.node.Node;
import dk.au.cs.java.compiler.node.PType;

/**
 * Prints the tree with the type that each type in the source denotes.
 */
public class TypeLinkingDisplay extends EnvironmentsDisplay {

	@Override
	protected String getInfo(Node node) {
		if (node instanceof PType) {
			return "type=" + ((PType)node).getType();
		}
		return super.getInfo(node);
	}
}
