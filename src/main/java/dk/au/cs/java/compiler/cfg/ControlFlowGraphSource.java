package dk.au.cs.java.compiler.cfg;

import dk.au.cs.java.compiler.type.environment.TypeDeclaration;
import dk.au.cs.java.compiler.type.members.MethodOrConstructor;

/**
 * What a control flow graph was made from: the method or constructor and its type. Clones of a graph
 * share the source, so it identifies the method (it is compared by identity).
 */
public class ControlFlowGraphSource {
	private final String name;
	private final String fileName;
	private final MethodOrConstructor<?> methodOrConstructor;
	private final TypeDeclaration typeDeclaration;

	/**
	 * @param name the name of the graph, e.g. "a.B.m(I)V"
	 * @param fileName the path of the graph's output files relative to the report directory, without
	 *            extension
	 */
	public ControlFlowGraphSource(String name, String fileName, MethodOrConstructor<?> methodOrConstructor,
			TypeDeclaration typeDeclaration) {
		this.name = name;
		this.fileName = fileName;
		this.methodOrConstructor = methodOrConstructor;
		this.typeDeclaration = typeDeclaration;
	}

	public String getName() {
		return name;
	}

	public String getFileName() {
		return fileName;
	}

	public MethodOrConstructor<?> getMethodOrConstructor() {
		return methodOrConstructor;
	}

	public TypeDeclaration getTypeDeclaration() {
		return typeDeclaration;
	}

	@Override
	public String toString() {
		return name;
	}
}
