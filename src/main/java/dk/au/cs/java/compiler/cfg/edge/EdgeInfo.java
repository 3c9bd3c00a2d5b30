package dk.au.cs.java.compiler.cfg.edge;

/**
 * Information attached to an edge: why or under which condition control passes along it. toString
 * gives its text in edge labels.
 */
public interface EdgeInfo {
}
