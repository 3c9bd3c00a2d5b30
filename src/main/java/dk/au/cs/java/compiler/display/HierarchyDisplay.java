/*
 * Extends the type-linking display with hierarchy results. For type declarations it prints the
 * superclass and the interfaces, and for fields, enum constants, methods and constructors it
 * prints the linked member. Any other node falls back to the inherited info.
 */
package dk.au.cs.java.compiler.display;

import dk.au.cs.java.compiler.node.AConstructorDecl;
import dk.au.cs.java.compiler.node.AEnumConstant;
import dk.au.cs.java.compiler.node.AFieldDecl;
import dk.au.cs.java.compiler.node.AMethodDecl;
import dk.au.cs.java.compiler.node.Node;
import dk.au.cs.java.compiler.node.PTypeDecl;
import dk.au.cs.java.compiler.phases.Environments;
import dk.au.cs.java.compiler.type.environment.TypeDeclaration;

/**
 * Prints the tree with the super types of each declared type and the member of each field,
 * method and constructor declaration.
 */
public class HierarchyDisplay extends TypeLinkingDisplay {

	@Override
	protected String getInfo(Node node) {
		if (node instanceof PTypeDecl) {
			TypeDeclaration declaration = Environments.getDeclaration((PTypeDecl)node);
			// String concatenation prints a missing superclass, as for java.lang.Object, as
			// "null".
			return "declaration=" + declaration + " extends=" + declaration.getSuperClass() + " implements=" + declaration.getInterfaces();
		} else if (node instanceof AFieldDecl) {
			return "field=" + ((AFieldDecl)node).getField();
		} else if (node instanceof AEnumConstant) {
			return "field=" + ((AEnumConstant)node).getField();
		} else if (node instanceof AMethodDecl) {
			return "method=" + ((AMethodDecl)node).getMethod();
		} else if (node instanceof AConstructorDecl) {
			return "constructor=" + ((AConstructorDecl)node).getConstructor();
		}
		// Only the nodes not matched above reach TypeLinkingDisplay; a node matched here never
		// shows the inherited info.
		return super.getInfo(node);
	}
}
