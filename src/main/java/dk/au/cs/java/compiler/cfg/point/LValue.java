package dk.au.cs.java.compiler.cfg.point;

/**
 * The target of a Write: a local, a field or an array element. Reading one is done by a Read with
 * the l-value as its expression, so every read of a local is a point of its own.
 */
public interface LValue extends Expression {
}
