/*
 * Base class for tree nodes, holding the parent link and an optional-invariant flag that parents
 * push down to their children. Concrete nodes supply cloning, child removal and replacement,
 * traversal and visitor dispatch. Node builds ancestor and descendant searches, clone helpers and
 * replaceBy on top of those. Linking a node through parent(Node) copies the parent's flag, and
 * setOptionalInvariant reruns checkOptionalInvariant only when the flag actually changes. In
 * Start, that check validates required children and pushes the flag further down.
 */
package dk.brics.dot.parser.node;

import dk.brics.dot.parser.analysis.Analysis;
import dk.brics.dot.parser.analysis.Answer;
import dk.brics.dot.parser.analysis.Question;
import dk.brics.dot.parser.analysis.QuestionAnswer;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public abstract class Node implements Cloneable, NodeInterface {
	
	/**
	 * Changed only through the package-private parent(Node), which setters and node lists call
	 * when they link or unlink a child.
	 */
	private Node parent;
    /**
     * When true, required children may not become null or empty; setters and node lists throw
     * TreeInvariantException instead.
     */
    protected boolean is_optional_invariant;

    @Override
	public abstract Node clone();

    @Override
	public abstract Node clone(Map<Node, Node> oldToNewMap);

    public abstract NodeEnum kindNode();
    
    @Override
	public Node parent() {
    	return parent;
    }
    
    /**
     * A detached node leaves invariant mode, while an attached node takes its parent's flag; a
     * change in the flag triggers checkOptionalInvariant through setOptionalInvariant.
     */
    void parent(Node parent) {
    	this.parent = parent;
    	if (this.parent == null) {
    		/* Default to not be in invariant. */
    		setOptionalInvariant(false);
    	} else {
    		setOptionalInvariant(this.parent.isOptionalInvariant());
    	}
    }
    
    abstract void removeChild(Node child);

    abstract void replaceChild(Node oldChild, Node newChild);

    @Override
	public void replaceBy(Node node) {
    	// Requires an attached node: the parent's replaceChild does the swap, and parent is null
    	// on a root.
    	parent.replaceChild(this, node);
    }

    /**
     * A null child prints as empty text, so toString methods can concatenate optional children
     * directly.
     */
    protected String toString(Node node) {
        if (node != null) {
            return node.toString();
        }
        return "";
    }

    /**
     * Elements are appended without separators.
     */
    protected String toString(List<?> list) {
        StringBuffer s = new StringBuffer();
        for (Object elem : list) {
            s.append(elem);
        }
        return s.toString();
    }

    protected <T extends Node> T cloneNode(T node) {
        if (node != null) {
            @SuppressWarnings("unchecked")
			T clone = (T) node.clone();
            return clone;
        }
        return null;
    }

    /**
     * The pair is put here even when node.clone(map) has already recorded it, as Start and EOF do;
     * the second put stores the same pair again.
     */
    protected <T extends Node> T cloneNode(T node, Map<Node, Node> oldToNewMap) {
        if (node != null) {
        	@SuppressWarnings("unchecked")
			T clone = (T) node.clone(oldToNewMap);
        	oldToNewMap.put(node, clone);
            return clone;
        }
        return null;
    }

    /**
     * Each element is cloned through its own clone into a fresh LinkedList; adding to that plain
     * list links no parents.
     */
    @SuppressWarnings("unchecked")
    protected <T extends Node> List<T> cloneList(List<T> list) {
    	List<T> clone = new LinkedList<T>();
    	for (T n : list) clone.add((T) n.clone());
        return clone;
    }

    @SuppressWarnings("unchecked")
    protected <T extends Node> List<T> cloneList(List<T> list, Map<Node, Node> oldToNewMap) {
    	List<T> clone = new LinkedList<T>();
        for (T n : list) {
        	T cloneNode = (T) n.clone(oldToNewMap);
        	oldToNewMap.put(n, cloneNode);
        	clone.add(cloneNode);
        }
        return clone;
    }

	@Override
	public <T extends NodeInterface> T getAncestor(NodeFilter<T> filter) {
		// The search starts at this node itself and tests accept before guard, so a node matching
		// both is returned rather than ending the climb.
		Node n = this;
		do {
			if (filter.accept(n)) return (T)n;
			if (filter.guard(n)) return null;
			n = n.parent();
		} while (n != null);
		return null;
	}

	@Override
	public <T extends NodeInterface> T getAncestor(Class<T> classType) {
		// Climbs from this node through the parents and returns the first instance of classType,
		// or null after passing the root.
		Node n = this;
		do {
			if (classType.isInstance(n)) return classType.cast(n);
			n = n.parent();
		} while (n != null);
		return null;
	}
	
	@Override
	public <T extends NodeInterface> T getAncestor(Class<T> classType, Class<? extends NodeInterface> guardClass) {
		// Same order as the filter version: a node that is both a target and a guard is returned.
		Node n = this;
		do {
			if (classType.isInstance(n)) return classType.cast(n);
			if (guardClass.isInstance(n)) return null;
			n = n.parent();
		} while (n != null);
		return null;
	}
	
	@Override
	public abstract <T extends NodeInterface> void getDescendants(Collection<T> collection, NodeFilter<T> filter);
	
	@Override
	public <T extends NodeInterface> Collection<T> getDescendants(NodeFilter<T> filter) {
		// Collects into a LinkedList in the order the subclass traversal adds nodes; for Start
		// that is itself, then dot's subtree, then eof's.
		List<T> list = new LinkedList<T>();
    	getDescendants(list, filter);
		return list;
	}
	
	@Override
	public <T extends NodeInterface> Collection<T> getDescendants(Class<T> classType) {
		return getDescendants(new SubTypeFilter<T>(classType));
	}

	@Override
	public <T extends NodeInterface> Collection<T> getDescendants(Class<T> classType, Class<? extends NodeInterface> guardClass) {
		return getDescendants(new GuardedSubTypeFilter<T>(classType, guardClass));
	}
	
	@Override
	public abstract <T extends NodeInterface> void getChildren(Collection<T> collection, NodeFilter<T> filter);
	
	@Override
	public <T extends NodeInterface> List<T> getChildren(NodeFilter<T> filter) {
		List<T> list = new LinkedList<T>();
    	getChildren(list, filter);
		return list;
	}
	
	@Override
	public <T extends NodeInterface> List<T> getChildren(Class<T> classType) {
		return getChildren(new SubTypeFilter<T>(classType));
	}

    @Override
	public abstract void apply(Analysis caller);

    @Override
	public abstract <A> A apply(Answer<A> caller);

    @Override
	public abstract <Q> void apply(Question<Q> caller, Q question);

    @Override
	public abstract <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question);
    
    @Override
    public boolean isOptionalInvariant() {
    	return is_optional_invariant;
    }
    
    @Override
    public void setOptionalInvariant(boolean value) {
    	// Ignoring an unchanged value stops propagation at subtrees that already carry that flag.
    	if (is_optional_invariant != value) {
    		is_optional_invariant = value;
    		checkOptionalInvariant();
    	}
    }
    
    @Override
	public abstract void checkOptionalInvariant();
}
