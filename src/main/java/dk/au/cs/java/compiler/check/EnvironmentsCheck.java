package dk.au.cs.java.compiler.check;

import dk.au.cs.java.compiler.InternalCompilerError;
import dk.au.cs.java.compiler.node.ALocalDecl;
import dk.au.cs.java.compiler.node.PTypeDecl;
import dk.au.cs.java.compiler.phases.AbstractPhase;
import dk.au.cs.java.compiler.phases.Environments;

/**
 * Checks what the environments phase promises: every type declaration has its declaration and
 * every variable and parameter its local.
 */
public class EnvironmentsCheck extends AbstractPhase {

	@Override
	public void defaultInPTypeDecl(PTypeDecl node) {
		if (Environments.getDeclaration(node) == null) {
			throw new InternalCompilerError("No declaration for the type " + node.getToken().getText());
		}
	}

	@Override
	public void inALocalDecl(ALocalDecl node) {
		if (node.getLocal() == null) {
			throw new InternalCompilerError("No local for the variable " + node.getName().getText());
		}
	}
}
