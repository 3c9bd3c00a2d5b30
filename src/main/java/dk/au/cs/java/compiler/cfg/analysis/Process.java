package dk.au.cs.java.compiler.cfg.analysis;

/**
 * The transfer function of a point: maps the joined input value to the output value.
 */
public interface Process<V> {
	V process(V value);
}
