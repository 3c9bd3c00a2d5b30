/*
 * Walks the tree after weeding and throws InternalCompilerError when a method or constructor lacks
 * its modifier set or access.
 */
package dk.au.cs.java.compiler.check;

import dk.au.cs.java.compiler.InternalCompilerError;
import dk.au.cs.java.compiler.node.AConstructorDecl;
import dk.au.cs.java.compiler.node.AMethodDecl;
import dk.au.cs.java.compiler.node.IMethodOrConstructor;
import dk.au.cs.java.compiler.phases.AbstractPhase;

/**
 * Checks what weeding promises: every method and constructor has its modifier set and access.
 */
public class WeedingCheck extends AbstractPhase {

	private static void check(IMethodOrConstructor node) {
		// Either value being null fails, so a declaration that has modifiers but no access is also
		// reported.
		if (node.getEModifiers() == null || node.getAccess() == null) {
			throw new InternalCompilerError("Modifiers of " + node.getName().getText() + " not weeded");
		}
	}

	@Override
	public void inAMethodDecl(AMethodDecl node) {
		check(node);
	}

	@Override
	public void inAConstructorDecl(AConstructorDecl node) {
		check(node);
	}
}
