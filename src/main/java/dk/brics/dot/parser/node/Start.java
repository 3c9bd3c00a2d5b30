/*
 * Root of a parsed tree, pairing the graph node with the end-of-file token. Both setters unlink
 * the replaced child, detach the incoming node from any former parent and link it here, and they
 * refuse null in invariant mode. removeChild and replaceChild are the hooks through which
 * replaceBy and other owners' setters change these two slots. checkOptionalInvariant validates
 * both slots and pushes the flag down to them. Traversals visit the graph before the end token.
 */
package dk.brics.dot.parser.node;

import dk.brics.dot.parser.analysis.Analysis;
import dk.brics.dot.parser.analysis.Answer;
import dk.brics.dot.parser.analysis.Question;
import dk.brics.dot.parser.analysis.QuestionAnswer;

import java.util.Collection;
import java.util.Map;

public final class Start extends Node {
	private PDot dot;
	private EOF eof;

	public Start() {
		// Constructor
	}

	/**
	 * Goes through the setters so both children are detached from any earlier parent and linked to
	 * this root.
	 */
	public Start(PDot dot, EOF eof) {
		// Constructor
		setDot(dot);
		setEOF(eof);
	}

	@Override
	public Start clone() {
		// Clones both children; the new Start links the copies as its own children through its
		// constructor.
		return new Start(cloneNode(this.dot), cloneNode(this.eof));
	}

	@Override
	public Start clone(Map<Node, Node> oldToNewMap) {
		// Children record their own pairs in the map, and the root adds its pair last.
		Start node = new Start(cloneNode(this.dot, oldToNewMap), cloneNode(this.eof, oldToNewMap));

		oldToNewMap.put(this, node);

		return node;
	}

	@Override
	public String toString() {
		// Concatenates the children's text, and a null child adds nothing.
		return ("" + toString(this.dot) + toString(this.eof));
	}

	@Override
	public NodeEnum kindNode() {
		return NodeEnum._START_;
	}

	public PDot getDot() {
		return this.dot;
	}

	public void setDot(PDot node) {
		// Unlinks the old child first, which also clears its invariant flag.
		if (this.dot != null) {
			this.dot.parent(null);
		}

		if (node != null) {
			// Setting the current child again still works: it was just unlinked, so removeChild is
			// skipped and the child is linked again.
			if (node.parent() != null) {
				node.parent().removeChild(node);
			}

			// Linking copies this root's invariant flag into the node.
			node.parent(this);
		} else if (is_optional_invariant) {
			throw new TreeInvariantException(this, ".getDot() is null");
		}
		
		this.dot = node;
	}

	public EOF getEOF() {
		return this.eof;
	}

	public void setEOF(EOF node) {
		if (this.eof != null) {
			this.eof.parent(null);
		}

		if (node != null) {
			if (node.parent() != null) {
				node.parent().removeChild(node);
			}

			node.parent(this);
		} else if (is_optional_invariant) {
			throw new TreeInvariantException(this, ".getEOF() is null");
		}
		
		this.eof = node;
	}

	/**
	 * Called when another owner takes one of these children; the slot is cleared before the
	 * invariant check can throw.
	 */
	@Override
	void removeChild(Node child) {
		// Remove child
		if (this.dot == child) {

			this.dot = null;
			if (is_optional_invariant) {
				throw new TreeInvariantException(this, ".getDot() is null");
			}
			return;
		}

		if (this.eof == child) {

			this.eof = null;
			if (is_optional_invariant) {
				throw new TreeInvariantException(this, ".getEOF() is null");
			}
			return;
		}

		// Any node not held in either slot is rejected.
		throw new RuntimeException("Not a child.");
	}

	@Override
	void replaceChild(Node oldChild, Node newChild) {
		// Replace child
		if (this.dot == oldChild) {
			// Routes through the setters, so the new child is detached and linked; the casts throw
			// ClassCastException for a node of the wrong category.
			setDot((PDot) newChild);
			return;
		}

		if (this.eof == oldChild) {
			setEOF((EOF) newChild);
			return;
		}

		throw new RuntimeException("Not a child.");
	}

	@Override
	public <T extends NodeInterface> void getDescendants(Collection<T> collection, NodeFilter<T> filter) {
		// Adds this node if it is accepted; if it is a guard, the search stops before dot and eof,
		// and otherwise it recurses into dot and then eof.
		if (filter.accept(this)) {
			collection.add((T)this);
		}
		if (filter.guard(this)) {
			return;
		}
		if (this.dot != null) {
			this.dot.getDescendants(collection, filter);
		}
		if (this.eof != null) {
			this.eof.getDescendants(collection, filter);
		}
	}

	@Override
	public <T extends NodeInterface> void getChildren(Collection<T> collection, NodeFilter<T> filter) {
		// Tests only the direct children, with no guard check and no recursion.
		if (this.dot != null) {
			if (filter.accept(this.dot)) {
				collection.add((T)this.dot);
			}
		}
		if (this.eof != null) {
			if (filter.accept(this.eof)) {
				collection.add((T)this.eof);
			}
		}
	}

	@Override
	public void apply(Analysis caller) {
		// Each apply variant forwards to the caseStart method of its caller type.
		caller.caseStart(this);
	}

	@Override
	public <A> A apply(Answer<A> caller) {
		return caller.caseStart(this);
	}

	@Override
	public <Q> void apply(Question<Q> caller, Q question) {
		caller.caseStart(this, question);
	}

	@Override
	public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question) {
		return caller.caseStart(this, question);
	}

	@Override
	public void checkOptionalInvariant() {
		// Throws when either slot is empty in invariant mode, then passes the current flag to both
		// children; each child continues the check only if its own flag changes.
		if (is_optional_invariant) {
			if (this.dot == null) {
				throw new TreeInvariantException(this, ".getDot() is null");
			}
			if (this.eof == null) {
				throw new TreeInvariantException(this, ".getEOF() is null");
			}
		}
		if (this.dot != null) {
			this.dot.setOptionalInvariant(is_optional_invariant);
		}
		if (this.eof != null) {
			this.eof.setOptionalInvariant(is_optional_invariant);
		}
	}
}
