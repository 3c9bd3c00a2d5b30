package dk.au.cs.java.compiler.check;

import dk.au.cs.java.compiler.InternalCompilerError;
import dk.au.cs.java.compiler.Util;
import dk.au.cs.java.compiler.node.ACompilationUnit;
import dk.au.cs.java.compiler.node.PType;
import dk.au.cs.java.compiler.node.PTypeDecl;
import dk.au.cs.java.compiler.phases.AbstractPhase;
import dk.au.cs.java.compiler.phases.Environments;

/**
 * Checks what type linking promises: every type in the program is linked, and every declared
 * type but java.lang.Object has a super class.
 */
public class TypeLinkingCheck extends AbstractPhase {

	@Override
	public void caseACompilationUnit(ACompilationUnit node) {
		// Imports and the package name hold names, not types.
		for (PTypeDecl typeDecl : node.getTypeDecls()) {
			typeDecl.apply(this);
		}
	}

	@Override
	public void defaultInPType(PType node) {
		if (node.getType() == null) {
			throw new InternalCompilerError("Type not linked: " + Util.getTypeName(node));
		}
	}

	@Override
	public void defaultInPTypeDecl(PTypeDecl node) {
		if (Environments.getDeclaration(node).getSuperClass() == null
				&& !Environments.getDeclaration(node).getCanonicalName().equals("java.lang.Object")) {
			throw new InternalCompilerError("No super class for the type " + Environments.getDeclaration(node));
		}
	}
}
