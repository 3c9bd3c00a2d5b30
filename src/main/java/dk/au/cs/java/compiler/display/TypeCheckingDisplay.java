package dk.au.cs.java.compiler.display;

import dk.au.cs.java.compiler.node.AMethodInvocationPrimary;
import dk.au.cs.java.compiler.node.ANewPrimary;
import dk.au.cs.java.compiler.node.IPromotable;
import dk.au.cs.java.compiler.node.Node;

/**
 * Prints the tree with the type and constant value of each expression and the member that each
 * invocation calls.
 */
public class TypeCheckingDisplay extends DisambiguationDisplay {

	@Override
	protected String getInfo(Node node) {
		String info = super.getInfo(node);
		if (node instanceof AMethodInvocationPrimary) {
			info = "method=" + ((AMethodInvocationPrimary)node).getMethod();
		} else if (node instanceof ANewPrimary) {
			info = "constructor=" + ((ANewPrimary)node).getConstructor();
		}
		if (node instanceof IPromotable) {
			IPromotable exp = (IPromotable)node;
			info = (info + " type=" + exp.getType()).trim();
			if (exp.getConstant() != null && exp.getConstant().isConstant()) {
				info += " constant=" + exp.getConstant().getText();
			}
		}
		return info;
	}
}
