package dk.au.cs.java.compiler.type;

/**
 * Marks the types that are declared by a name in the program: type variables.
 */
public interface TypeDecl extends Type {
}
