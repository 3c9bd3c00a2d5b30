/*
 * Filters nodes by runtime type for ancestor and descendant searches. accept picks instances of
 * classT, and guard stops the search at instances of guardClass.
 */
package dk.brics.dot.parser.node;

public class GuardedSubTypeFilter<T extends NodeInterface> implements NodeFilter<T> {
	protected final Class<T> classT;
	protected final Class<? extends NodeInterface> guardClass;
	
	public GuardedSubTypeFilter(Class<T> classT, Class<? extends NodeInterface> guardClass) {
		this.classT = classT;
		this.guardClass = guardClass;
	}
	
	@Override
	public boolean accept(Node node) {
		return classT.isInstance(node);
	}
	
	@Override
	public boolean guard(Node node) {
		return guardClass.isInstance(node);
	}
}
