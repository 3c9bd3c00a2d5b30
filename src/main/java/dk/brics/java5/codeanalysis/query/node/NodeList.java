/*
 * Child list of an AST node that keeps each element's parent link in step with its membership.
 * Every insertion first detaches the node from its old parent through setParent, then adopts it
 * under this list's owner. Every removal clears the node's parent and then checks that a list
 * which may not be empty still has elements while the owner is under the optional invariant.
 * Index-based add and set lower the target index when the node already sits earlier in this list,
 * so the index still names the intended slot once setParent has detached the node. Iterators from
 * listIterator are wrapped so that changes made through them follow the same bookkeeping.
 */
package dk.brics.java5.codeanalysis.query.node;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class NodeList<E extends Node>
  extends LinkedList<E>
{
  /**
   * Wraps super's list iterator so that remove, set and add made through the iterator update
   * parent links. After a set with a different node, or after an add, the underlying iterator is
   * replaced, because the change goes through NodeList.this and invalidates the old one.
   */
  private class NodeListIterator
    implements ListIterator<E>
  {
    ListIterator<E> iterator;
    /**
     * Element returned by the latest next or previous call; remove detaches it and set puts it
     * back in place.
     */
    E last_returned;
    boolean previous; // true if returned value was a call to previous, false if next
  
    NodeListIterator(ListIterator<E> iterator)
    {
      this.iterator = iterator;
    }
    
    @Override
    public boolean hasNext()
    {
      return iterator.hasNext();
    }
    
    @Override
    public E next()
    {
      previous = false;
      return last_returned = iterator.next();
    }
    
    @Override
    public boolean hasPrevious()
    {
      return iterator.hasPrevious();
    }
    
    @Override
    public E previous()
    {
      previous = true;
      return last_returned = iterator.previous();
    }
    
    @Override
    public int nextIndex()
    {
      return iterator.nextIndex();
    }
    
    @Override
    public int previousIndex() 
    {
      return iterator.previousIndex();
    }
    
    @Override
    public void remove()
    {
      iterator.remove();
      last_returned.parent(null);
      checkOptionalInvariant();
    }
    
    @Override
    public void set(E o)
    {
      // Writing back the same element leaves the list unchanged, but makes the underlying iterator
      // throw if there is no current element.
      iterator.set(last_returned);
      // After next, the current element is at previousIndex; after previous, it is at nextIndex.
      if(o != last_returned) {
        // remove parent for last_returned, add parent for 'o'
        int index = previous ? iterator.nextIndex() : iterator.previousIndex();
        NodeList.this.set(index, o);
        // If o sat earlier in the list, detaching it moved the slot down by one.
        if(index > 0 && NodeList.this.get(index - 1) == o) {
          index--;
        }
        // The fresh iterator is placed so that repeating the last move returns o again, which
        // restores both last_returned and the cursor.
        iterator = NodeList.super.listIterator(previous ? index + 1 : index);
        last_returned = previous ? iterator.previous() : iterator.next();
      }
    }
    
    @Override
    public void add(E o)
    {
      // Inserts through NodeList.this so the new node is reparented; the index correction mirrors
      // the one in set.
      int index = iterator.nextIndex();
      NodeList.this.add(index, o);
      if(index > 0 && NodeList.this.get(index - 1) == o) {
        index--;
      }
      // Places the cursor just after the inserted node, as ListIterator.add requires.
      iterator = NodeList.super.listIterator(index + 1);
    }
  }
  
  /**
   * Detaches n from its current parent, if it has one, before adopting it. Node.parent also copies
   * the owner's invariant flag onto n, which can throw if n's subtree is incomplete.
   */
  private void setParent(Node n)
  {
    Node p = n.parent();
    if(p != null) {
      p.removeChild(n);
    }
    n.parent(parent);
  }

  /**
   * This owner becomes the parent of each element. The name and empty_allowed fields only feed
   * checkOptionalInvariant and its error message.
   */
  Node parent;
  String name;
  boolean empty_allowed; 

  public NodeList(Node parent, String name, boolean empty_allowed)
  {
    this.parent = parent;
    this.name = name;
    this.empty_allowed = empty_allowed;
  }

  public NodeList(Node parent, String name, boolean empty_allowed, Collection<? extends E> c)
  {
    this(parent, name, empty_allowed);
    addAll(c);
  }

  @Override
  public boolean add(E o)
  {
    setParent(o);
    return super.add(o);
  }

  @Override
  public void addFirst(E o)
  {
    setParent(o);
    super.addFirst(o);
  }

  @Override
  public void addLast(E o)
  {
    setParent(o);
    super.addLast(o);
  }

  @Override
  public boolean remove(Object o)
  // checks invariant after removal
  {
    // The parent is cleared only when the object was actually in the list.
    if(super.remove(o)) {
      ((Node)o).parent(null);
      checkOptionalInvariant();
      return true;
    }
    else {
      return false;
    }
  }

  @Override
  public E removeFirst()
  // checks invariant after removal
  {
    E o = super.removeFirst();
    o.parent(null);
    checkOptionalInvariant();
    return o;
  }

  @Override
  public E removeLast()
  // checks invariant after removal
  {
    E o = super.removeLast();
    o.parent(null);
    checkOptionalInvariant();
    return o;
  }

  @Override
  public void clear()
  // checks invariant after removal
  {
    // The check runs after the elements are gone, so a TreeInvariantException leaves the list
    // already empty.
    for(E o : this) {
      o.parent(null);
    }
    super.clear();
    checkOptionalInvariant();
  }

  /**
   * Returns a plain LinkedList holding the same node objects, not copies and not a NodeList, so
   * changing it leaves parent links untouched.
   */
  @Override
  public Object clone()
  {
    LinkedList<E> clone = new LinkedList<E>();
    clone.addAll(this);
    return clone;
  }

  // index additions

  @Override
  public E remove(int index)
    // checks invariant after removal
  {
    E old = super.remove(index);
    old.parent(null);
    checkOptionalInvariant();
    return old;
  }

  public void setAll(List<? extends E> list)
    // checks invariant after set all
  {
    // Detaches and clears without checking, so the list may be empty for a moment; the single
    // check after addAll judges only the final contents.
    for(E o : this) {
      o.parent(null);
    }
    super.clear();
    addAll(list);
    checkOptionalInvariant();
  }

  @Override
  public boolean addAll(int index,
                   Collection<? extends E> c)
    // checks invariant on changing parent
  {
    if (index < 0 || index > size()) {
      throw 
        new IndexOutOfBoundsException(
          "Index: "+index+", Size: "+size());
    }
    // Adding a list to itself is refused and reports no change.
    if(c == this) {
      return false;
    }
    // Counts the members of c that sit before index, since setParent removes them ahead of the
    // insertion point.
    int i = 0;
    for(E elem : this) {
      if(i >= index) {
        break;
      }
      if(c.contains(elem)) {
        index--;
      }
      i++;
    }

    // Works on a copy so that detaching elements from their old parents cannot disturb the
    // iteration over c.
    ArrayList<E> copy = new ArrayList<E>(c);
    for(E o : copy) {
      setParent(o);
    }
    return super.addAll(index, copy);
  }

  @Override
  public void add(int index,
             E o)
     // checks invariant on changing parent
  {
    if (index < 0 || index > size()) {
      throw 
        new IndexOutOfBoundsException(
          "Index: "+index+", Size: "+size());
    }
    // Example: in [a,b,c], add(2,a) passes a at position 0, so index becomes 1; once a is
    // detached, [b,c] becomes [b,a,c].
    int i = 0;
    for(E elem : this) {
      if(i >= index) {
        break;
      }
      if(elem == o) {
        index--;
      }
      i++;
    }
    setParent(o);
    super.add(index, o);
  }

  @Override
  public E set(int index,
           E o)
    // checks invariant on changing parent
  {
    if (index < 0 || index >= size()) {
      throw 
        new IndexOutOfBoundsException(
          "Index: "+index+", Size: "+size());
    }
    int i = 0;
    for(E elem : this) {
      // Setting a node into the slot it already holds changes nothing and returns that same node.
      if(i == index && elem == o) {
        return o;
      }
      if(i >= index) {
        break;
      }
      if(elem == o) {
        index--;
      }
      i++;
    }
    setParent(o);
    E old = super.set(index, o);
    // The size does not change, so no emptiness check is needed; only the displaced node loses its
    // parent.
    old.parent(null);
    return old;
  }

  void checkOptionalInvariant()
  {
    // Fails only when the list is empty, emptiness is not allowed, and the owner is under the
    // optional invariant.
    if(isEmpty() &&
       !empty_allowed &&
       parent.isOptionalInvariant()) {
      throw 
        new TreeInvariantException(
          parent,
          "." + name + " is empty");
    }
  }

  @Override
  public ListIterator<E> listIterator(int index)
    // returns a wrapper around super's list iterator
  {
    return new NodeListIterator(super.listIterator(index));
  }
}
