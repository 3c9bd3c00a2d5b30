/*
 * Walks the tree after the hierarchy phase and throws InternalCompilerError at the first
 * declaration whose member link is null. It only inspects the tree and changes nothing. Field
 * declarations and enum constants are both checked for a field.
 */
package dk.au.cs.java.compiler.check;

import dk.au.cs.java.compiler.InternalCompilerError;
import dk.au.cs.java.compiler.node.AConstructorDecl;
import dk.au.cs.java.compiler.node.AEnumConstant;
import dk.au.cs.java.compiler.node.AFieldDecl;
import dk.au.cs.java.compiler.node.AMethodDecl;
import dk.au.cs.java.compiler.phases.AbstractPhase;

/**
 * Checks what the hierarchy phase promises: every field, enum constant, method and constructor is
 * linked to its member.
 */
public class HierarchyCheck extends AbstractPhase {

	@Override
	public void inAFieldDecl(AFieldDecl node) {
		if (node.getField() == null) {
			throw new InternalCompilerError("No field for " + node.getName().getText());
		}
	}

	@Override
	public void inAEnumConstant(AEnumConstant node) {
		// Enum constants get the same message as fields, so the message alone does not tell which
		// kind of declaration failed.
		if (node.getField() == null) {
			throw new InternalCompilerError("No field for " + node.getName().getText());
		}
	}

	@Override
	public void inAMethodDecl(AMethodDecl node) {
		if (node.getMethod() == null) {
			throw new InternalCompilerError("No method for " + node.getName().getText());
		}
	}

	@Override
	public void inAConstructorDecl(AConstructorDecl node) {
		// Constructors are checked separately because their link is read through getConstructor,
		// not getMethod.
		if (node.getConstructor() == null) {
			throw new InternalCompilerError("No constructor for " + node.getName().getText());
		}
	}
}
