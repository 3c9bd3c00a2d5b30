package dk.au.cs.java.compiler.type;

/**
 * Marks the types whose values are objects of a class: class and interface types and type
 * variables.
 */
public interface ObjectType extends Type {
}
