/*
 * Holds the source text of a generated node package as string constants, with %NODE% and
 * %ANALYSIS% left for the package names. In that package, Node keeps one parent link and copies
 * its optional-invariant flag from that parent. NodeList owns a list of children: it moves each
 * added node away from its old parent and clears the parent of each removed one. NodeFilter,
 * SubTypeFilter and GuardedSubTypeFilter steer the ancestor and descendant searches, and Token and
 * EOF are leaves. ANALYSIS_IN_OUT is not a whole file but fields and methods to splice into a
 * class body.
 */
package generator.nodes;

/**
 * The framework classes of a node package that do not depend on the specification beyond the
 * package names: %NODE% and %ANALYSIS% stand for them.
 */
final class Templates {

	/**
	 * The private constructor keeps anyone from creating instances; the class only carries static
	 * text.
	 */
	private Templates() {
	}

	/**
	 * Node template. parent(Node) copies the new parent's flag, or false for a null parent, and
	 * setOptionalInvariant calls checkOptionalInvariant only on a real change, so attaching a node
	 * under a flagged parent checks it at once. replaceBy needs a non-null parent and hands the
	 * work to that parent's replaceChild. The map-taking clone helpers record each old node
	 * against its copy after the copy is made. getAncestor starts at the node itself and tests
	 * accept before guard, so a node passing both is returned, while a guard hit first yields
	 * null. toString(List) joins elements with no separator.
	 */
	static final String NODE = """
package %NODE%;

import %ANALYSIS%.Analysis;
import %ANALYSIS%.Answer;
import %ANALYSIS%.Question;
import %ANALYSIS%.QuestionAnswer;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Base tree node with a single parent link and an optional-invariant flag inherited from that
 * parent.
 */
public abstract class Node implements Cloneable, NodeInterface
{
	private Node parent;

	/**
	 * While true, required children must be present; setters, removeChild and NodeList throw
	 * TreeInvariantException otherwise.
	 */
	protected boolean is_optional_invariant;

	@Override
	public abstract Node clone();

	@Override
	public abstract Node clone(Map<Node, Node> oldToNewMap);

	public abstract NodeEnum kindNode();

	@Override
	public Node parent()
	{
		return this.parent;
	}

	void parent(Node parent)
	{
		this.parent = parent;
		if(this.parent == null)
		{
			setOptionalInvariant(false);
		}
		else
		{
			setOptionalInvariant(this.parent.isOptionalInvariant());
		}
	}

	abstract void removeChild(Node child);

	abstract void replaceChild(Node oldChild, Node newChild);

	@Override
	public void replaceBy(Node node)
	{
		this.parent.replaceChild(this, node);
	}

	protected String toString(Node node)
	{
		if(node != null)
		{
			return node.toString();
		}
		return "";
	}

	protected String toString(List<?> list)
	{
		StringBuffer s = new StringBuffer();
		for(Object elem : list)
		{
			s.append(elem);
		}
		return s.toString();
	}

	@SuppressWarnings("unchecked")
	protected <T extends Node> T cloneNode(T node)
	{
		if(node != null)
		{
			return (T) node.clone();
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	protected <T extends Node> T cloneNode(T node, Map<Node, Node> oldToNewMap)
	{
		if(node != null)
		{
			T clone = (T) node.clone(oldToNewMap);
			oldToNewMap.put(node, clone);
			return clone;
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	protected <T extends Node> List<T> cloneList(List<T> list)
	{
		List<T> clone = new LinkedList<T>();
		for(T n : list)
		{
			clone.add((T) n.clone());
		}
		return clone;
	}

	@SuppressWarnings("unchecked")
	protected <T extends Node> List<T> cloneList(List<T> list, Map<Node, Node> oldToNewMap)
	{
		List<T> clone = new LinkedList<T>();
		for(T n : list)
		{
			T cloneNode = (T) n.clone(oldToNewMap);
			oldToNewMap.put(n, cloneNode);
			clone.add(cloneNode);
		}
		return clone;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends NodeInterface> T getAncestor(NodeFilter<T> filter)
	{
		Node n = this;
		do
		{
			if(filter.accept(n))
			{
				return (T) n;
			}
			if(filter.guard(n))
			{
				return null;
			}
			n = n.parent();
		}
		while(n != null);
		return null;
	}

	@Override
	public <T extends NodeInterface> T getAncestor(Class<T> classType)
	{
		Node n = this;
		do
		{
			if(classType.isInstance(n))
			{
				return classType.cast(n);
			}
			n = n.parent();
		}
		while(n != null);
		return null;
	}

	@Override
	public <T extends NodeInterface> T getAncestor(Class<T> classType, Class<? extends NodeInterface> guardClass)
	{
		Node n = this;
		do
		{
			if(classType.isInstance(n))
			{
				return classType.cast(n);
			}
			if(guardClass.isInstance(n))
			{
				return null;
			}
			n = n.parent();
		}
		while(n != null);
		return null;
	}

	@Override
	public abstract <T extends NodeInterface> void getDescendants(Collection<T> collection, NodeFilter<T> filter);

	@Override
	public <T extends NodeInterface> Collection<T> getDescendants(NodeFilter<T> filter)
	{
		List<T> list = new LinkedList<T>();
		getDescendants(list, filter);
		return list;
	}

	@Override
	public <T extends NodeInterface> Collection<T> getDescendants(Class<T> classType)
	{
		return getDescendants(new SubTypeFilter<T>(classType));
	}

	@Override
	public <T extends NodeInterface> Collection<T> getDescendants(Class<T> classType, Class<? extends NodeInterface> guardClass)
	{
		return getDescendants(new GuardedSubTypeFilter<T>(classType, guardClass));
	}

	@Override
	public abstract <T extends NodeInterface> void getChildren(Collection<T> collection, NodeFilter<T> filter);

	@Override
	public <T extends NodeInterface> List<T> getChildren(NodeFilter<T> filter)
	{
		List<T> list = new LinkedList<T>();
		getChildren(list, filter);
		return list;
	}

	@Override
	public <T extends NodeInterface> List<T> getChildren(Class<T> classType)
	{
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
	public boolean isOptionalInvariant()
	{
		return this.is_optional_invariant;
	}

	@Override
	public void setOptionalInvariant(boolean value)
	{
		if(this.is_optional_invariant != value)
		{
			this.is_optional_invariant = value;
			checkOptionalInvariant();
		}
	}

	@Override
	public abstract void checkOptionalInvariant();
}
""";

	/**
	 * NodeInterface template: the tree API that both Node and the node interfaces expose, so code
	 * holding an interface type can still clone, search, replace and dispatch analyses. Note that
	 * clone returns Node, not the interface type. getDescendants with a collection fills the
	 * caller's collection, while Node's other forms create a new LinkedList and fill it through
	 * that method. Extending Serializable makes every node class serializable.
	 */
	static final String NODE_INTERFACE = """
package %NODE%;

import %ANALYSIS%.Analysis;
import %ANALYSIS%.Answer;
import %ANALYSIS%.Question;
import %ANALYSIS%.QuestionAnswer;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Common tree API of nodes and of the interfaces the node classes implement.
 */
public interface NodeInterface extends Serializable
{
	Node clone();

	Node clone(Map<Node, Node> oldToNewMap);

	Node parent();

	void replaceBy(Node node);

	<T extends NodeInterface> T getAncestor(NodeFilter<T> filter);

	<T extends NodeInterface> T getAncestor(Class<T> classType);

	<T extends NodeInterface> T getAncestor(Class<T> classType, Class<? extends NodeInterface> guardClass);

	<T extends NodeInterface> void getDescendants(Collection<T> collection, NodeFilter<T> filter);

	<T extends NodeInterface> Collection<T> getDescendants(NodeFilter<T> filter);

	<T extends NodeInterface> Collection<T> getDescendants(Class<T> classType);

	<T extends NodeInterface> Collection<T> getDescendants(Class<T> classType, Class<? extends NodeInterface> guardClass);

	<T extends NodeInterface> void getChildren(Collection<T> collection, NodeFilter<T> filter);

	<T extends NodeInterface> List<T> getChildren(NodeFilter<T> filter);

	<T extends NodeInterface> List<T> getChildren(Class<T> classType);

	void apply(Analysis caller);

	<A> A apply(Answer<A> caller);

	<Q> void apply(Question<Q> caller, Q question);

	<Q, A> A apply(QuestionAnswer<Q, A> caller, Q question);

	boolean isOptionalInvariant();

	void setOptionalInvariant(boolean value);

	void checkOptionalInvariant();
}
""";

	/**
	 * NodeFilter template. T is only a cast target: getAncestor and Token.getDescendants cast each
	 * accepted node to T without checking. So accept must pass only instances of T, or a
	 * ClassCastException surfaces where the caller uses the result. In getAncestor, guard is
	 * consulted only after accept fails for that node.
	 */
	static final String NODE_FILTER = """
package %NODE%;

/**
 * accept picks the nodes to collect; guard stops descent below a node, or the ancestor search at
 * it.
 */
public interface NodeFilter<T extends NodeInterface>
{
	boolean accept(NodeInterface node);

	boolean guard(NodeInterface node);
}
""";

	/**
	 * SubTypeFilter template, used by getDescendants(Class) and getChildren(Class). Because guard
	 * is always false, getAncestor with this filter climbs until a match or past the root, where
	 * it returns null. It holds no state beyond the class, so one instance can serve many
	 * searches.
	 */
	static final String SUB_TYPE_FILTER = """
package %NODE%;

/**
 * Accepts instances of classT and guards nothing.
 */
public class SubTypeFilter<T extends NodeInterface> implements NodeFilter<T>
{
	protected final Class<T> classT;

	public SubTypeFilter(Class<T> classT)
	{
		this.classT = classT;
	}

	@Override
	public boolean accept(NodeInterface node)
	{
		return this.classT.isInstance(node);
	}

	@Override
	public boolean guard(NodeInterface node)
	{
		return false;
	}
}
""";

	/**
	 * GuardedSubTypeFilter template, used by getDescendants(Class, Class). A node that is an
	 * instance of both classes counts as accepted in getAncestor, since accept is tested before
	 * guard there. A null guardClass makes guard throw NullPointerException the first time it is
	 * called.
	 */
	static final String GUARDED_SUB_TYPE_FILTER = """
package %NODE%;

/**
 * Accepts instances of classT and stops traversal at instances of guardClass.
 */
public class GuardedSubTypeFilter<T extends NodeInterface> implements NodeFilter<T>
{
	protected final Class<T> classT;
	protected final Class<? extends NodeInterface> guardClass;

	public GuardedSubTypeFilter(Class<T> classT, Class<? extends NodeInterface> guardClass)
	{
		this.classT = classT;
		this.guardClass = guardClass;
	}

	@Override
	public boolean accept(NodeInterface node)
	{
		return this.classT.isInstance(node);
	}

	@Override
	public boolean guard(NodeInterface node)
	{
		return this.guardClass.isInstance(node);
	}
}
""";

	/**
	 * TreeInvariantException template. The message is the node's simple class name with the given
	 * text appended directly, so callers supply their own separator: NodeList passes "." + name +
	 * " is empty", which for a parent of class X and list name items gives "X.items is empty". The
	 * message field keeps only the appended text, while getMessage returns the whole string. The
	 * node must not be null, since the constructor reads its class.
	 */
	static final String TREE_INVARIANT_EXCEPTION = """
package %NODE%;

/**
 * RuntimeException thrown when a tree invariant has been violated.
 */
public class TreeInvariantException extends RuntimeException
{
	/**
	 * Node that caused the failure.
	 */
	protected final Node node;

	/**
	 * Error message describing the failure.
	 */
	protected final String message;

	public TreeInvariantException(Node node, String message)
	{
		super(node.getClass().getSimpleName() + message);
		this.node = node;
		this.message = message;
	}

	/**
	 * Returns the Node that triggered this exception.
	 */
	public Node getNode()
	{
		return this.node;
	}
}
""";

	/**
	 * NodeList template. add(index, o) and set lower the index once for each occurrence of o ahead
	 * of it. This is because setParent first detaches o, and when o is already here its parent is
	 * the owner, whose removeChild can take it out of this list. For example, adding a at 2 to [a,
	 * b, c] gives index 1, then [b, c] after detaching, then [b, a, c]. set with o already at
	 * index returns o untouched. Removal methods clear the parent before checkOptionalInvariant,
	 * so an empty required list throws after the element is gone. clone copies references into a
	 * plain LinkedList, leaving parents unchanged.
	 */
	static final String NODE_LIST = """
package %NODE%;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/**
 * Child list that keeps parent links in step. Added nodes are detached from any old parent and
 * reparented to the owner, and removed nodes get a null parent.
 */
@SuppressWarnings("serial")
public class NodeList<E extends Node> extends LinkedList<E>
{
	private class NodeListIterator implements ListIterator<E>
	{
		ListIterator<E> iterator;
		E last_returned;
		boolean previous;

		NodeListIterator(ListIterator<E> iterator)
		{
			this.iterator = iterator;
		}

		@Override
		public boolean hasNext()
		{
			return this.iterator.hasNext();
		}

		@Override
		public E next()
		{
			this.previous = false;
			return this.last_returned = this.iterator.next();
		}

		@Override
		public boolean hasPrevious()
		{
			return this.iterator.hasPrevious();
		}

		@Override
		public E previous()
		{
			this.previous = true;
			return this.last_returned = this.iterator.previous();
		}

		@Override
		public int nextIndex()
		{
			return this.iterator.nextIndex();
		}

		@Override
		public int previousIndex()
		{
			return this.iterator.previousIndex();
		}

		@Override
		public void remove()
		{
			this.iterator.remove();
			this.last_returned.parent(null);
			checkOptionalInvariant();
		}

		@Override
		public void set(E o)
		{
			this.iterator.set(this.last_returned);
			if(o != this.last_returned)
			{
				int index = this.previous ? this.iterator.nextIndex() : this.iterator.previousIndex();
				NodeList.this.set(index, o);
				if(index > 0 && NodeList.this.get(index - 1) == o)
				{
					index--;
				}
				this.iterator = NodeList.super.listIterator(this.previous ? index + 1 : index);
				this.last_returned = this.previous ? this.iterator.previous() : this.iterator.next();
			}
		}

		@Override
		public void add(E o)
		{
			int index = this.iterator.nextIndex();
			NodeList.this.add(index, o);
			if(index > 0 && NodeList.this.get(index - 1) == o)
			{
				index--;
			}
			this.iterator = NodeList.super.listIterator(index + 1);
		}
	}

	private void setParent(Node n)
	{
		Node p = n.parent();
		if(p != null)
		{
			p.removeChild(n);
		}
		n.parent(this.parent);
	}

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
	{
		if(super.remove(o))
		{
			((Node) o).parent(null);
			checkOptionalInvariant();
			return true;
		}
		return false;
	}

	@Override
	public E removeFirst()
	{
		E o = super.removeFirst();
		o.parent(null);
		checkOptionalInvariant();
		return o;
	}

	@Override
	public E removeLast()
	{
		E o = super.removeLast();
		o.parent(null);
		checkOptionalInvariant();
		return o;
	}

	@Override
	public void clear()
	{
		for(E o : this)
		{
			o.parent(null);
		}
		super.clear();
		checkOptionalInvariant();
	}

	@Override
	public Object clone()
	{
		LinkedList<E> clone = new LinkedList<E>();
		clone.addAll(this);
		return clone;
	}

	@Override
	public E remove(int index)
	{
		E old = super.remove(index);
		old.parent(null);
		checkOptionalInvariant();
		return old;
	}

	/**
	 * A null list leaves this list empty.
	 */
	public void setAll(List<? extends E> list)
	{
		for(E o : this)
		{
			o.parent(null);
		}
		super.clear();
		if(list != null)
		{
			addAll(list);
		}
		checkOptionalInvariant();
	}

	@Override
	public boolean addAll(int index, Collection<? extends E> c)
	{
		if(index < 0 || index > size())
		{
			throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + size());
		}
		if(c == this)
		{
			return false;
		}
		int i = 0;
		for(E elem : this)
		{
			if(i >= index)
			{
				break;
			}
			if(c.contains(elem))
			{
				index--;
			}
			i++;
		}
		ArrayList<E> copy = new ArrayList<E>(c);
		for(E o : copy)
		{
			setParent(o);
		}
		return super.addAll(index, copy);
	}

	@Override
	public void add(int index, E o)
	{
		if(index < 0 || index > size())
		{
			throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + size());
		}
		int i = 0;
		for(E elem : this)
		{
			if(i >= index)
			{
				break;
			}
			if(elem == o)
			{
				index--;
			}
			i++;
		}
		setParent(o);
		super.add(index, o);
	}

	@Override
	public E set(int index, E o)
	{
		if(index < 0 || index >= size())
		{
			throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + size());
		}
		int i = 0;
		for(E elem : this)
		{
			if(i == index && elem == o)
			{
				return o;
			}
			if(i >= index)
			{
				break;
			}
			if(elem == o)
			{
				index--;
			}
			i++;
		}
		setParent(o);
		E old = super.set(index, o);
		old.parent(null);
		return old;
	}

	void checkOptionalInvariant()
	{
		if(isEmpty() && !this.empty_allowed && this.parent.isOptionalInvariant())
		{
			throw new TreeInvariantException(this.parent, "." + this.name + " is empty");
		}
	}

	@Override
	public ListIterator<E> listIterator(int index)
	{
		return new NodeListIterator(super.listIterator(index));
	}
}
""";

	/**
	 * Token template. A token has no children: getChildren adds nothing, getDescendants tests only
	 * the token itself, and removeChild and replaceChild throw. checkOptionalInvariant does
	 * nothing, so flag changes on a token never throw. All tokens report the single node kind
	 * _TOKEN_ and differ only through kindToken. toString appends a space to the text, which
	 * spaces tokens apart when Node.toString(List) joins them. The copy constructor takes no
	 * parent, so the copy starts detached. With the no-argument constructor, line and pos start at
	 * zero and text at null, so toString gives "null ".
	 */
	static final String TOKEN = """
package %NODE%;

import java.util.Collection;
import java.util.Map;

/**
 * Leaf of the tree: a piece of source text with its line and position.
 */
@SuppressWarnings("nls")
public abstract class Token extends Node
{
	private String text;
	private int line;
	private int pos;

	public Token()
	{
	}

	/**
	 * Copies text, line and position of token.
	 */
	public Token(Token token)
	{
		this.text = token.text;
		this.line = token.line;
		this.pos = token.pos;
	}

	@Override
	public abstract Token clone();

	@Override
	public abstract Token clone(Map<Node, Node> oldToNewMap);

	public abstract TokenEnum kindToken();

	@Override
	public NodeEnum kindNode()
	{
		return NodeEnum._TOKEN_;
	}

	public String getText()
	{
		return this.text;
	}

	public void setText(String text)
	{
		this.text = text;
	}

	public int getLine()
	{
		return this.line;
	}

	public void setLine(int line)
	{
		this.line = line;
	}

	public int getPos()
	{
		return this.pos;
	}

	public void setPos(int pos)
	{
		this.pos = pos;
	}

	@Override
	public String toString()
	{
		return this.text + " ";
	}

	@Override
	void removeChild(Node child)
	{
		throw new RuntimeException("Not a child.");
	}

	@Override
	void replaceChild(Node oldChild, Node newChild)
	{
		throw new RuntimeException("Not a child.");
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends NodeInterface> void getDescendants(Collection<T> collection, NodeFilter<T> filter)
	{
		if(filter.accept(this))
		{
			collection.add((T) this);
		}
	}

	@Override
	public <T extends NodeInterface> void getChildren(Collection<T> collection, NodeFilter<T> filter)
	{
	}

	@Override
	public void checkOptionalInvariant()
	{
	}
}
""";

	/**
	 * EOF template. The constructors set the empty text through super.setText because EOF's own
	 * setText always throws. EOF(Token) copies the other token's fields and then overwrites its
	 * text. Both clone methods build a fresh, detached EOF with the same line and position, and
	 * the map form also records it against this token. Each apply overload forwards to the
	 * matching caseEOF method of the caller.
	 */
	static final String EOF = """
package %NODE%;

import %ANALYSIS%.Analysis;
import %ANALYSIS%.Answer;
import %ANALYSIS%.Question;
import %ANALYSIS%.QuestionAnswer;

import java.util.Map;

/**
 * End-of-input token whose text is always the empty string.
 */
@SuppressWarnings("nls")
public final class EOF extends Token
{
	public EOF()
	{
		super.setText("");
	}

	public EOF(int line, int pos)
	{
		super.setText("");
		setLine(line);
		setPos(pos);
	}

	public EOF(Token token)
	{
		super(token);
		super.setText("");
		setLine(token.getLine());
		setPos(token.getPos());
	}

	@Override
	public EOF clone()
	{
		return new EOF(getLine(), getPos());
	}

	@Override
	public EOF clone(Map<Node, Node> oldToNewMap)
	{
		EOF token = new EOF(getLine(), getPos());
		oldToNewMap.put(this, token);
		return token;
	}

	@Override
	public TokenEnum kindToken()
	{
		return TokenEnum._EOF_;
	}

	@Override
	public void setText(String text)
	{
		throw new RuntimeException("Cannot change EOF text.");
	}

	@Override
	public void apply(Analysis caller)
	{
		caller.caseEOF(this);
	}

	@Override
	public <A> A apply(Answer<A> caller)
	{
		return caller.caseEOF(this);
	}

	@Override
	public <Q> void apply(Question<Q> caller, Q question)
	{
		caller.caseEOF(this, question);
	}

	@Override
	public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question)
	{
		return caller.caseEOF(this, question);
	}
}
""";

	static final String ANALYSIS_IN_OUT = """
	private Hashtable<Node, Object> in;
	private Hashtable<Node, Object> out;

	@Override
	public Object getIn(Node node)
	{
		if(this.in == null)
		{
			return null;
		}

		return this.in.get(node);
	}

	@Override
	public void setIn(Node node, Object o)
	{
		if(this.in == null)
		{
			this.in = new Hashtable<Node, Object>(1);
		}

		if(o != null)
		{
			this.in.put(node, o);
		}
		else
		{
			this.in.remove(node);
		}
	}

	@Override
	public Object getOut(Node node)
	{
		if(this.out == null)
		{
			return null;
		}

		return this.out.get(node);
	}

	@Override
	public void setOut(Node node, Object o)
	{
		if(this.out == null)
		{
			this.out = new Hashtable<Node, Object>(1);
		}

		if(o != null)
		{
			this.out.put(node, o);
		}
		else
		{
			this.out.remove(node);
		}
	}
""";
}
