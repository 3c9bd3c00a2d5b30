/*
 * Marker interface for points that are commands; it adds no methods to Point.
 */
package dk.au.cs.java.compiler.cfg.point;

public interface Command extends Point {
}
