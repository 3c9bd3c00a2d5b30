package dk.au.cs.java.compiler.cfg.point;

/**
 * A temporary holding a computed value; operands of commands and expressions are variables.
 */
public interface Variable extends Value {
}
