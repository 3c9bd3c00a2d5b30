/*
 * Keeps an owner node's child list and the tree links in step. Each element added is first
 * detached from any former parent and then linked to the owner, and each element removed is
 * unlinked. Index-based add, set and addAll lower the index for matching elements that sit earlier
 * in this list, since setParent detaches them first and later positions shift. Removal paths rerun
 * checkOptionalInvariant, which throws when the list has become empty although the owner forbids
 * that in invariant mode. List iterators wrap the underlying iterator so their edits go through
 * these same methods.
 */
package dk.brics.dot.parser.node;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class NodeList<E extends Node> extends LinkedList<E> {
	
	private class NodeListIterator implements ListIterator<E> {
		ListIterator<E> iterator;
		/**
		 * Records the element returned by the last next or previous call; remove and set need it.
		 */
		E last_returned;
		/**
		 * Records the direction of the last move, which decides where last_returned sits relative
		 * to the cursor.
		 */
		boolean previous;
		
		NodeListIterator(ListIterator<E> iterator) {
			this.iterator = iterator;
		}

		@Override
		public boolean hasNext() {
			return iterator.hasNext();
		}

		@Override
		public E next() {
			previous = false;
			return last_returned = iterator.next();
		}

		@Override
	    public boolean hasPrevious() {
	        return iterator.hasPrevious();
	    }
	
		@Override
	    public E previous() {
	    	previous = true;
			return last_returned = iterator.previous();
	    }
	
		@Override
		public int nextIndex() {
	        return iterator.nextIndex();
	    }
	
		@Override
		public int previousIndex() {
	        return iterator.previousIndex();
	    }

		@Override
		public void remove() {
			iterator.remove();
			// Unlinks the removed element, then lets the owner check whether an emptied list
			// breaks the invariant.
			last_returned.parent(null);
			checkOptionalInvariant();
		}

		@Override
		public void set(E o) {
			// Writing the current element back first makes the underlying iterator throw
			// IllegalStateException when set is not allowed, without changing the list.
			iterator.set(last_returned);
			if (o != last_returned) {
				// After previous the element sits at nextIndex, and after next it sits at
				// previousIndex; for example, after next returns index 2, previousIndex is 2.
				int index = previous ? iterator.nextIndex() : iterator.previousIndex();
				// Goes through the outer set so o gets linked; if o sat earlier in the list it
				// ends one place lower, which the following check detects.
				NodeList.this.set(index, o);
				if (index > 0 && NodeList.this.get(index - 1) == o) {
					index--;
				}
				// The outer change invalidates the old iterator, so a new one is placed so that
				// re-reading in the same direction returns o as last_returned.
				iterator = NodeList.super.listIterator(previous ? index + 1 : index);
				last_returned = previous ? iterator.previous() : iterator.next();
			}
		}

		@Override
		public void add(E o) {
			// Inserts through the outer add so o is linked, adjusts for o having moved down from
			// an earlier position, and reopens an iterator just past o.
			int index = iterator.nextIndex();
			NodeList.this.add(index, o);
			if (index > 0 && NodeList.this.get(index - 1) == o) {
				index--;
			}
			iterator = NodeList.super.listIterator(index + 1);
		}
	}
	
	/**
	 * Detaches n from its current parent before linking it to this list's owner, so it does not
	 * stay in its old place.
	 */
	private void setParent(Node n) {
		Node p = n.parent();
		if (p != null) {
			p.removeChild(n);
		}
		n.parent(parent);
	}
	
	/**
	 * Owner of the elements, whose invariant flag decides whether emptiness is checked.
	 */
	Node parent;
	/**
	 * Used only to name the list in the emptiness exception message.
	 */
	String name;
	/**
	 * When false, the list may not be empty while the owner is in invariant mode.
	 */
	boolean empty_allowed;
	
	public NodeList(Node parent, String name, boolean empty_allowed) {
		this.parent = parent;
		this.name = name;
		this.empty_allowed = empty_allowed;
	}
	
	public NodeList(Node parent, String name, boolean empty_allowed, Collection<? extends E> c) {
		this(parent, name, empty_allowed);
		addAll(c);
	}
	
	@Override
	public boolean add(E o) {
		// Adding cannot empty the list, so no invariant check follows.
		setParent(o);
		return super.add(o);
	}

	@Override
	public void addFirst(E o) {
		setParent(o);
		super.addFirst(o);
	}

	@Override
	public void addLast(E o) {
		setParent(o);
		super.addLast(o);
	}

	@Override
	public boolean remove(Object o) {
		// Only a successful removal unlinks the element and rechecks emptiness; the cast assumes a
		// found element is a Node.
		if (super.remove(o)) {
			((Node)o).parent(null);
			checkOptionalInvariant();
			return true;
		}
		return false;
	}

	@Override
	public E removeFirst() {
		E o = super.removeFirst();
		o.parent(null);
		checkOptionalInvariant();
		return o;
	}

	@Override
	public E removeLast() {
		E o = super.removeLast();
		o.parent(null);
		checkOptionalInvariant();
		return o;
	}

	@Override
	public void clear() {
		// Unlinks every element before clearing, then checks once for the now-empty list.
		for (E o : this) {
			o.parent(null);
		}
		super.clear();
		checkOptionalInvariant();
	}

	@Override
	public Object clone() {
		LinkedList<E> clone = new LinkedList<E>();
		clone.addAll(this);
		return clone;
	}

	@Override
	public E remove(int index) {
		E old = super.remove(index);
		old.parent(null);
		checkOptionalInvariant();
		return old;
	}

	public void setAll(List<? extends E> list) {
		// Old elements are unlinked and the new ones linked, with a single emptiness check at the
		// end, so no check runs on the list while it is briefly empty.
		for (E o : this) {
			o.parent(null);
		}
		super.clear();
		addAll(list);
		checkOptionalInvariant();
	}
	
	@Override
	public boolean addAll(int index, Collection<? extends E> c) {
		if (index < 0 || index > size()) {
			throw new IndexOutOfBoundsException("Index: "+index+", Size: "+size());
		}
		// Adding a list to itself is refused and reported as no change.
		if (c == this) {
			return false;
		}
		// Lowers the index once per element of c found before the insertion point; for example,
		// inserting at 3 when element 1 belongs to c gives index 2, matching the shift after
		// setParent detaches it.
		int i = 0;
		for (E elem: this) {
			if (i >= index) {
				break;
			}
			if (c.contains(elem)) {
				index--;
			}
			i++;
		}
		// Copies c before linking, since detaching elements from their old parent may change c
		// while it is being read.
		ArrayList<E> copy = new ArrayList<E>(c);
		for (E o: copy) {
			setParent(o);
		}
		return super.addAll(index, copy);
	}

	@Override
	public void add(int index, E o) {
		if (index < 0 || index > size()) {
			throw new IndexOutOfBoundsException("Index: "+index+", Size: "+size());
		}
		// Lowers the index if o sits before it; for example, adding o at 4 when o sits at 1
		// inserts it at 3.
		int i = 0;
		for (E elem: this) {
			if (i >= index) {
				break;
			}
			if (elem == o) {
				index--;
			}
			i++;
		}
		setParent(o);
		super.add(index, o);
	}

	@Override
	public E set(int index, E o) {
		// set only replaces an existing slot, so the index must be below size.
		if (index < 0 || index >= size()) {
			throw new IndexOutOfBoundsException("Index: "+index+", Size: "+size());
		}
		int i = 0;
		for (E elem: this) {
			// Setting an element into the slot it already occupies changes nothing and returns
			// that element.
			if (i == index && elem == o) {
				return o;
			}
			if (i >= index) {
				break;
			}
			if (elem == o) {
				index--;
			}
			i++;
		}
		setParent(o);
		E old = super.set(index, o);
		// The displaced element is unlinked; o stays in the list, so it cannot become empty here.
		old.parent(null);
		return old;
	}

	void checkOptionalInvariant() {
		// Throws only when all three hold: the list is empty, emptiness is not allowed, and the
		// owner is in invariant mode.
		if (isEmpty() && !empty_allowed && parent.isOptionalInvariant()) {
			throw new TreeInvariantException(parent, "."+name+" is empty");
		}
	}

	@Override
	public ListIterator<E> listIterator(int index) {
		// Each list iterator, including the one behind iterator() and for-each loops, is wrapped
		// so its edits keep the parent links.
		return new NodeListIterator(super.listIterator(index));
	}
}
