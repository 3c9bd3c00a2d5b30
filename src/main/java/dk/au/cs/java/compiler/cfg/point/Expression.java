package dk.au.cs.java.compiler.cfg.point;

/**
 * Right-hand side of a Read: something that can be evaluated. toString gives its text in labels.
 */
public interface Expression {
}
