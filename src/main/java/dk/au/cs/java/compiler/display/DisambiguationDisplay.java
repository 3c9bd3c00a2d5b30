package dk.au.cs.java.compiler.display;

import dk.au.cs.java.compiler.node.AFieldAccessPrimary;
import dk.au.cs.java.compiler.node.ALocalAccessPrimary;
import dk.au.cs.java.compiler.node.ATypePrimary;
import dk.au.cs.java.compiler.node.Node;

/**
 * Prints the tree with what each name turned out to be: a local, a field or a type.
 */
public class DisambiguationDisplay extends HierarchyDisplay {

	@Override
	protected String getInfo(Node node) {
		if (node instanceof ALocalAccessPrimary) {
			return "local=" + ((ALocalAccessPrimary)node).getLocal();
		} else if (node instanceof AFieldAccessPrimary) {
			return "field=" + ((AFieldAccessPrimary)node).getField();
		} else if (node instanceof ATypePrimary) {
			return "type=" + ((ATypePrimary)node).getReferencedType().getType();
		}
		return super.getInfo(node);
	}
}
