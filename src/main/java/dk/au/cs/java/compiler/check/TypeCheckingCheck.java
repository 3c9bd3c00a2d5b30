package dk.au.cs.java.compiler.check;

import dk.au.cs.java.compiler.InternalCompilerError;
import dk.au.cs.java.compiler.node.AAnnotation;
import dk.au.cs.java.compiler.node.AAnnotationDecl;
import dk.au.cs.java.compiler.node.AConstructorInvocationStm;
import dk.au.cs.java.compiler.node.AFieldAccessPrimary;
import dk.au.cs.java.compiler.node.AMethodInvocationPrimary;
import dk.au.cs.java.compiler.node.ANamePrimary;
import dk.au.cs.java.compiler.node.ANewPrimary;
import dk.au.cs.java.compiler.node.ATypePrimary;
import dk.au.cs.java.compiler.node.IPromotable;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.PPrimary;
import dk.au.cs.java.compiler.phases.AbstractPhase;

/**
 * Checks what type checking promises: no name or type primary is left, every expression outside
 * annotations has a type and a constant, and every field access, invocation and instance
 * creation is linked to its member.
 */
public class TypeCheckingCheck extends AbstractPhase {

	@Override
	public void caseAAnnotation(AAnnotation node) {
		// The values of annotations are only checked against their elements: nested annotations
		// and array values get no type.
	}

	@Override
	public void caseAAnnotationDecl(AAnnotationDecl node) {
		// Nor the default values of annotation elements.
	}

	private static void check(IPromotable node) {
		if (node.getType() == null) {
			throw new InternalCompilerError("No type for " + node.getClass().getSimpleName() + " " + node);
		}
		if (node.getConstant() == null) {
			throw new InternalCompilerError("No constant for " + node.getClass().getSimpleName() + " " + node);
		}
	}

	@Override
	public void defaultInPExp(PExp node) {
		check(node);
	}

	@Override
	public void defaultInPPrimary(PPrimary node) {
		if (node instanceof ANamePrimary || node instanceof ATypePrimary) {
			throw new InternalCompilerError("Name or type left after type checking: " + node);
		}
		check(node);
	}

	@Override
	public void inAFieldAccessPrimary(AFieldAccessPrimary node) {
		defaultInPPrimary(node);
		if (node.getField() == null) {
			throw new InternalCompilerError("Field not linked: " + node.getName().getText());
		}
	}

	@Override
	public void inAMethodInvocationPrimary(AMethodInvocationPrimary node) {
		defaultInPPrimary(node);
		if (node.getMethod() == null) {
			throw new InternalCompilerError("Method not linked: " + node.getName().getText());
		}
	}

	@Override
	public void inANewPrimary(ANewPrimary node) {
		defaultInPPrimary(node);
		if (node.getConstructor() == null) {
			throw new InternalCompilerError("Constructor not linked: " + node);
		}
	}

	@Override
	public void inAConstructorInvocationStm(AConstructorInvocationStm node) {
		if (node.getConstructor() == null) {
			throw new InternalCompilerError("Constructor not linked: " + node);
		}
	}
}
