/*
 * Decides for tree searches which nodes to collect (accept) and where a descent or climb stops
 * (guard).
 */
package dk.brics.dot.parser.node;

public interface NodeFilter<T extends NodeInterface> {
	
	boolean accept(Node node);
	
	boolean guard(Node node);
}
