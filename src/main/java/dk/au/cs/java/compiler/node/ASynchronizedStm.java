/*
 * Models a synchronized statement in the syntax tree: it owns a monitor expression and a block as
 * child nodes and also stores analysis results (two int indices, reachability and completion flags
 * and sets, before and after type maps, a synthetic flag). Each child setter detaches the old
 * child, takes the new one from any previous parent and links it here, so a node has only one
 * parent. removeChild and replaceChild are the paths other nodes and setters use to unlink or swap
 * a child. When is_optional_invariant is set, a missing child raises TreeInvariantException.
 * Visitors reach the node through four apply overloads, each calling caseASynchronizedStm.
 */
package dk.au.cs.java.compiler.node;

import dk.au.cs.java.compiler.analysis.Analysis;
import dk.au.cs.java.compiler.analysis.Answer;
import dk.au.cs.java.compiler.analysis.Question;
import dk.au.cs.java.compiler.analysis.QuestionAnswer;
import dk.au.cs.java.compiler.ifdef.IfDefVarSet;
import dk.au.cs.java.compiler.phases.promotion.TypeMap;

import java.util.Collection;
import java.util.Map;

@SuppressWarnings("nls")
public final class ASynchronizedStm extends PStm implements
		ITargetable
{
	private PExp _monitor_;
	private ABlock _block_;
	private int _catch_any_index_;
	private int _monitor_index_;
	private IfDefVarSet _reachable_set_;
	private IfDefVarSet _completes_set_;
	private boolean _reachable_;
	private boolean _completes_;
	private TypeMap _type_map_before_;
	private TypeMap _type_map_after_;
	private boolean _is_synthetic_;

	public ASynchronizedStm()
	{
	}

	/**
	 * Goes through the setters so both children get their parent link; the index, flag, set and
	 * type map fields keep their Java defaults (0, false, null).
	 */
	public ASynchronizedStm(
		@SuppressWarnings("hiding") PExp _monitor_,
		@SuppressWarnings("hiding") ABlock _block_)
	{
		setMonitor(_monitor_);

		setBlock(_block_);

	}

	public ASynchronizedStm(
		@SuppressWarnings("hiding") PExp _monitor_,
		@SuppressWarnings("hiding") ABlock _block_,
		@SuppressWarnings("hiding") int _catch_any_index_,
		@SuppressWarnings("hiding") int _monitor_index_,
		@SuppressWarnings("hiding") IfDefVarSet _reachable_set_,
		@SuppressWarnings("hiding") IfDefVarSet _completes_set_,
		@SuppressWarnings("hiding") boolean _reachable_,
		@SuppressWarnings("hiding") boolean _completes_,
		@SuppressWarnings("hiding") boolean _is_synthetic_)
	{
		setMonitor(_monitor_);

		setBlock(_block_);

		setCatchAnyIndex(_catch_any_index_);

		setMonitorIndex(_monitor_index_);

		setReachableSet(_reachable_set_);

		setCompletesSet(_completes_set_);

		setReachable(_reachable_);

		setCompletes(_completes_);

		setSynthetic(_is_synthetic_);

	}

	/**
	 * Only constructor that also accepts the before and after type maps; each value is still
	 * routed through its setter.
	 */
	public ASynchronizedStm(
		@SuppressWarnings("hiding") PExp _monitor_,
		@SuppressWarnings("hiding") ABlock _block_,
		@SuppressWarnings("hiding") int _catch_any_index_,
		@SuppressWarnings("hiding") int _monitor_index_,
		@SuppressWarnings("hiding") IfDefVarSet _reachable_set_,
		@SuppressWarnings("hiding") IfDefVarSet _completes_set_,
		@SuppressWarnings("hiding") boolean _reachable_,
		@SuppressWarnings("hiding") boolean _completes_,
		@SuppressWarnings("hiding") TypeMap _type_map_before_,
		@SuppressWarnings("hiding") TypeMap _type_map_after_,
		@SuppressWarnings("hiding") boolean _is_synthetic_)
	{
		setMonitor(_monitor_);

		setBlock(_block_);

		setCatchAnyIndex(_catch_any_index_);

		setMonitorIndex(_monitor_index_);

		setReachableSet(_reachable_set_);

		setCompletesSet(_completes_set_);

		setReachable(_reachable_);

		setCompletes(_completes_);

		setTypeMapBefore(_type_map_before_);

		setTypeMapAfter(_type_map_after_);

		setSynthetic(_is_synthetic_);

	}

	/**
	 * Deep-copies the two children via cloneNode, but passes the IfDefVarSet references as they
	 * are, so original and copy share the same set objects.
	 */
	@Override
	public ASynchronizedStm clone()
	{
		return new ASynchronizedStm(
			cloneNode(this._monitor_),
			cloneNode(this._block_),
			this._catch_any_index_,
			this._monitor_index_,
			this._reachable_set_,
			this._completes_set_,
			this._reachable_,
			this._completes_,
			this._is_synthetic_);
	}

	/**
	 * Same as clone() but records old-to-new pairs in the map, so callers can later find the copy
	 * of this node (and, through cloneNode, of its children).
	 */
	@Override
	public ASynchronizedStm clone(
		@SuppressWarnings("hiding") Map<Node, Node> oldToNewMap)
	{
		ASynchronizedStm node = new ASynchronizedStm(
			cloneNode(this._monitor_, oldToNewMap),
			cloneNode(this._block_, oldToNewMap),
			this._catch_any_index_,
			this._monitor_index_,
			this._reachable_set_,
			this._completes_set_,
			this._reachable_,
			this._completes_,
			this._is_synthetic_);
		oldToNewMap.put(this, node);
		return node;
	}

	@Override
	public String toString()
	{
		// Concatenates the children's text with no keyword or separator between them.
		return ""
			+ toString(this._monitor_)
			+ toString(this._block_);
	}

	@Override
	public EStm kindPStm()
	{
		return EStm.SYNCHRONIZED;
	}

	public PExp getMonitor()
	{
		return this._monitor_;
	}

	/**
	 * Order matters: the old monitor is unlinked first; then, if the new node still sits under
	 * another parent, that parent's removeChild drops it. Example: moving expression E from
	 * statement S into this node calls S.removeChild(E), which clears S's field and throws if S
	 * has the invariant flag on. A null node with the flag on throws before the field is assigned.
	 */
	public void setMonitor(PExp node)
	{
		if(this._monitor_ != null)
		{
			this._monitor_.parent(null);
		}

		if(node != null)
		{
			if(node.parent() != null)
			{
				node.parent().removeChild(node);
			}

			node.parent(this);
		}
		else if (is_optional_invariant) {
			throw new TreeInvariantException(this, ".getMonitor() is null");
		}

		this._monitor_ = node;
	}

	public ABlock getBlock()
	{
		return this._block_;
	}

	/**
	 * Same detach, relink and null-check sequence as setMonitor, applied to the block child.
	 */
	public void setBlock(ABlock node)
	{
		if(this._block_ != null)
		{
			this._block_.parent(null);
		}

		if(node != null)
		{
			if(node.parent() != null)
			{
				node.parent().removeChild(node);
			}

			node.parent(this);
		}
		else if (is_optional_invariant) {
			throw new TreeInvariantException(this, ".getBlock() is null");
		}

		this._block_ = node;
	}

	/**
	 * Takes its token from the block, so a node with no block throws NullPointerException here.
	 */
	@Override
	public Token getToken()
	{
		return this.getBlock().getToken();
	}

	public int getCatchAnyIndex()
	{
		return this._catch_any_index_;
	}

	public void setCatchAnyIndex(int value)
	{
		this._catch_any_index_ = value;
	}

	public int getMonitorIndex()
	{
		return this._monitor_index_;
	}

	public void setMonitorIndex(int value)
	{
		this._monitor_index_ = value;
	}

	public IfDefVarSet getReachableSet()
	{
		return this._reachable_set_;
	}

	public void setReachableSet(IfDefVarSet value)
	{
		this._reachable_set_ = value;
	}

	public IfDefVarSet getCompletesSet()
	{
		return this._completes_set_;
	}

	public void setCompletesSet(IfDefVarSet value)
	{
		this._completes_set_ = value;
	}

	public boolean getReachable()
	{
		return this._reachable_;
	}

	public void setReachable(boolean value)
	{
		this._reachable_ = value;
	}

	public boolean getCompletes()
	{
		return this._completes_;
	}

	public void setCompletes(boolean value)
	{
		this._completes_ = value;
	}

	public TypeMap getTypeMapBefore()
	{
		return this._type_map_before_;
	}

	public void setTypeMapBefore(TypeMap value)
	{
		this._type_map_before_ = value;
	}

	public TypeMap getTypeMapAfter()
	{
		return this._type_map_after_;
	}

	public void setTypeMapAfter(TypeMap value)
	{
		this._type_map_after_ = value;
	}

	public boolean isSynthetic()
	{
		return this._is_synthetic_;
	}

	public void setSynthetic(boolean value)
	{
		this._is_synthetic_ = value;
	}

	/**
	 * Called when a child is being moved elsewhere; the field is cleared before the invariant
	 * check, so even when the exception is thrown the child is already gone. An argument that is
	 * neither child throws "Not a child.".
	 */
	@Override
	void removeChild(Node child)
	{
		if(this._monitor_ == child)
		{
			this._monitor_ = null;
			if (is_optional_invariant) {
				throw new TreeInvariantException(this, ".getMonitor() is null");
			}
			return;
		}

		if(this._block_ == child)
		{
			this._block_ = null;
			if (is_optional_invariant) {
				throw new TreeInvariantException(this, ".getBlock() is null");
			}
			return;
		}

		throw new RuntimeException("Not a child.");
	}

	/**
	 * Delegates to the setter, so the new child gets the full relinking; a newChild of the wrong
	 * node type fails the cast with ClassCastException.
	 */
	@Override
	void replaceChild(Node oldChild, Node newChild)
	{
		if(this._monitor_ == oldChild)
		{
			setMonitor((PExp) newChild);
			return;
		}

		if(this._block_ == oldChild)
		{
			setBlock((ABlock) newChild);
			return;
		}

		throw new RuntimeException("Not a child.");
	}

	/**
	 * Pre-order walk: this node is added first if accepted; a true guard stops descent below it,
	 * but the node itself may still have been added. Then the monitor's subtree is visited before
	 * the block's.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public <T extends NodeInterface> void getDescendants(Collection<T> collection, NodeFilter<T> filter)
	{
		if (filter.accept(this)) ((Collection) collection).add(this);
		if (filter.guard(this)) return;

		if(this._monitor_ != null)
		{
			this._monitor_.getDescendants(collection, filter);
		}

		if(this._block_ != null)
		{
			this._block_.getDescendants(collection, filter);
		}

	}

	/**
	 * Only direct children are examined; this node itself is never added and there is no
	 * recursion.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public <T extends NodeInterface> void getChildren(Collection<T> collection, NodeFilter<T> filter)
	{
		if(this._monitor_ != null && filter.accept(this._monitor_))
		{
			((Collection) collection).add(this._monitor_);
		}

		if(this._block_ != null && filter.accept(this._block_))
		{
			((Collection) collection).add(this._block_);
		}

	}

	/**
	 * Checks that both children are present only while the flag is on, then passes the current
	 * flag value down to each child that exists.
	 */
	@Override public void checkOptionalInvariant() {
		if (is_optional_invariant) {
			if (this._monitor_ == null) {
				throw new TreeInvariantException(this, ".getMonitor() is null");
			}
			if (this._block_ == null) {
				throw new TreeInvariantException(this, ".getBlock() is null");
			}
		}
		if (this._monitor_ != null) {
			this._monitor_.setOptionalInvariant(is_optional_invariant);
		}
		if (this._block_ != null) {
			this._block_.setOptionalInvariant(is_optional_invariant);
		}
	}

	/**
	 * Double dispatch: the visitor's case method for this node type is selected here, without any
	 * instanceof test.
	 */
	@Override
	public void apply(Analysis caller)
	{
		caller.caseASynchronizedStm(this);
	}

	@Override
	public <A> A apply(Answer<A> caller)
	{
		return caller.caseASynchronizedStm(this);
	}

	@Override
	public <Q> void apply(Question<Q> caller, Q question)
	{
		caller.caseASynchronizedStm(this, question);
	}

	@Override
	public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question)
	{
		return caller.caseASynchronizedStm(this, question);
	}
}
