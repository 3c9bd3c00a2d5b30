/*
 * Accepts a node exactly when it is an instance of the class given at construction, and its guard
 * never holds.
 */
package dk.brics.dot.parser.node;

public class SubTypeFilter<T extends NodeInterface> implements NodeFilter<T> {
	protected final Class<T> classT;
	
	public SubTypeFilter(Class<T> classT) {
		this.classT = classT;
	}
	
	@Override
	public boolean accept(Node node) {
		return classT.isInstance(node);
	}

	@Override
	public boolean guard(Node node) {
		return false;
	}
}
