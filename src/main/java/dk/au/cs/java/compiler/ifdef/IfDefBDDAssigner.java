package dk.au.cs.java.compiler.ifdef;

import dk.au.cs.java.compiler.InternalCompilerError;
import dk.au.cs.java.compiler.node.AAndIfdefExp;
import dk.au.cs.java.compiler.node.AIdIfdefExp;
import dk.au.cs.java.compiler.node.AIfdefStm;
import dk.au.cs.java.compiler.node.ANotIfdefExp;
import dk.au.cs.java.compiler.node.AOrIfdefExp;
import dk.au.cs.java.compiler.node.PIfdefExp;
import dk.au.cs.java.compiler.phases.AbstractPhase;

/**
 * Gives every #ifdef statement the set of configurations in which its condition holds, over the
 * features of the configuration file. A name that the file does not mention is never on. The
 * analyses restrict the sets to the configurations of the model themselves.
 */
public class IfDefBDDAssigner extends AbstractPhase {

	@Override
	public void inAIfdefStm(AIfdefStm node) {
		node.setVarSet(getVarSet(node.getExp()));
	}

	/**
	 * Returns the configurations in which the condition holds.
	 */
	private static IfDefVarSet getVarSet(PIfdefExp exp) {
		switch (exp.kindPIfdefExp()) {
		case ID:
			return IfDefVarSet.getFeature(((AIdIfdefExp)exp).getToken().getText());
		case NOT:
			return getVarSet(((ANotIfdefExp)exp).getExp()).not();
		case AND:
			return getVarSet(((AAndIfdefExp)exp).getLeft()).and(getVarSet(((AAndIfdefExp)exp).getRight()));
		case OR:
			return getVarSet(((AOrIfdefExp)exp).getLeft()).or(getVarSet(((AOrIfdefExp)exp).getRight()));
		default:
			throw new InternalCompilerError("Unknown ifdef expression: " + exp.kindPIfdefExp());
		}
	}
}
