package dk.au.cs.java.compiler.cfg.point;

/**
 * An expression that needs no computation: a constant or a variable.
 */
public interface Value extends Expression {
}
