package dk.au.cs.java.compiler.phases;

import dk.au.cs.java.compiler.ErrorType;
import dk.au.cs.java.compiler.Errors;
import dk.au.cs.java.compiler.node.ABreakStm;
import dk.au.cs.java.compiler.node.AContinueStm;
import dk.au.cs.java.compiler.node.ALabelStm;
import dk.au.cs.java.compiler.node.ASwitchStm;
import dk.au.cs.java.compiler.node.IBreakable;
import dk.au.cs.java.compiler.node.IContinuable;
import dk.au.cs.java.compiler.node.Node;
import dk.au.cs.java.compiler.node.PStm;
import dk.au.cs.java.compiler.node.PTypeDecl;
import dk.au.cs.java.compiler.node.TIdentifier;

/**
 * Links every break and continue statement to the statement it leaves or continues, and adds it
 * to that statement's sources. A break without label leaves the nearest loop or switch, a continue
 * without label continues the nearest loop, and a statement with a label goes to the labelled
 * statement of that name, which for a continue must label a loop. Jumps with no such target, and
 * labels used again inside their own statement, are reported.
 */
public class TargetResolver extends AbstractPhase {

	private static void error(Node node, TIdentifier label, String message) {
		Errors.error(ErrorType.DISAMBIGUATION, label != null ? label : ((PStm)node).getToken(), message, false);
	}

	/**
	 * Returns the labelled statement of the name around the node, within its type declaration.
	 */
	private static ALabelStm findLabel(Node node, String name) {
		for (Node n = node.parent(); n != null && !(n instanceof PTypeDecl); n = n.parent()) {
			if (n instanceof ALabelStm && ((ALabelStm)n).getIdentifier().getText().equals(name)) {
				return (ALabelStm)n;
			}
		}
		return null;
	}

	private static boolean isLoop(Node node) {
		return node instanceof IContinuable && !(node instanceof ALabelStm);
	}

	@Override
	public void inALabelStm(ALabelStm node) {
		if (findLabel(node, node.getIdentifier().getText()) != null) {
			error(node, node.getIdentifier(), "Label " + node.getIdentifier().getText() + " already in use");
		}
	}

	@Override
	public void inABreakStm(ABreakStm node) {
		IBreakable target = null;
		if (node.getIdentifier() != null) {
			target = findLabel(node, node.getIdentifier().getText());
			if (target == null) {
				error(node, node.getIdentifier(), "Undefined label: " + node.getIdentifier().getText());
				return;
			}
		} else {
			for (Node n = node.parent(); n != null && !(n instanceof PTypeDecl); n = n.parent()) {
				if (isLoop(n) || n instanceof ASwitchStm) {
					target = (IBreakable)n;
					break;
				}
			}
			if (target == null) {
				error(node, null, "Break outside switch or loop");
				return;
			}
		}
		node.setBreakTarget(target);
		target.getBreakSource().add(node);
	}

	@Override
	public void inAContinueStm(AContinueStm node) {
		IContinuable target = null;
		if (node.getIdentifier() != null) {
			ALabelStm label = findLabel(node, node.getIdentifier().getText());
			if (label == null) {
				error(node, node.getIdentifier(), "Undefined label: " + node.getIdentifier().getText());
				return;
			}
			Node stm = label.getStm();
			while (stm instanceof ALabelStm) {
				stm = ((ALabelStm)stm).getStm();
			}
			if (!isLoop(stm)) {
				error(node, node.getIdentifier(), "Not a loop label: " + node.getIdentifier().getText());
				return;
			}
			target = label;
		} else {
			for (Node n = node.parent(); n != null && !(n instanceof PTypeDecl); n = n.parent()) {
				if (isLoop(n)) {
					target = (IContinuable)n;
					break;
				}
			}
			if (target == null) {
				error(node, null, "Continue outside of loop");
				return;
			}
		}
		node.setContinueTarget(target);
		target.getContinueSource().add(node);
	}
}
