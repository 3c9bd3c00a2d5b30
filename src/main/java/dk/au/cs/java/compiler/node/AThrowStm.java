/*
 * Models a throw statement in the syntax tree: it owns a throw keyword token and the thrown
 * expression as child nodes and also stores reachability and completion flags and sets, before and
 * after type maps and a synthetic flag. Child setters keep parent links consistent by unlinking
 * the old child and pulling the new one out of any previous parent. removeChild and replaceChild
 * let other nodes and setters unlink or swap either child. When is_optional_invariant is set, a
 * null child raises TreeInvariantException. The four apply overloads route visitors to
 * caseAThrowStm.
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
public final class AThrowStm extends PStm
{
	private TThrow _token_;
	private PExp _exp_;
	private IfDefVarSet _reachable_set_;
	private IfDefVarSet _completes_set_;
	private boolean _reachable_;
	private boolean _completes_;
	private TypeMap _type_map_before_;
	private TypeMap _type_map_after_;
	private boolean _is_synthetic_;

	public AThrowStm()
	{
	}

	/**
	 * Routes both children through their setters so their parent links point here; every other
	 * field keeps its Java default.
	 */
	public AThrowStm(
		@SuppressWarnings("hiding") TThrow _token_,
		@SuppressWarnings("hiding") PExp _exp_)
	{
		setToken(_token_);

		setExp(_exp_);

	}

	public AThrowStm(
		@SuppressWarnings("hiding") TThrow _token_,
		@SuppressWarnings("hiding") PExp _exp_,
		@SuppressWarnings("hiding") IfDefVarSet _reachable_set_,
		@SuppressWarnings("hiding") IfDefVarSet _completes_set_,
		@SuppressWarnings("hiding") boolean _reachable_,
		@SuppressWarnings("hiding") boolean _completes_,
		@SuppressWarnings("hiding") boolean _is_synthetic_)
	{
		setToken(_token_);

		setExp(_exp_);

		setReachableSet(_reachable_set_);

		setCompletesSet(_completes_set_);

		setReachable(_reachable_);

		setCompletes(_completes_);

		setSynthetic(_is_synthetic_);

	}

	/**
	 * The only constructor that takes the before and after type maps; all values pass through
	 * their setters.
	 */
	public AThrowStm(
		@SuppressWarnings("hiding") TThrow _token_,
		@SuppressWarnings("hiding") PExp _exp_,
		@SuppressWarnings("hiding") IfDefVarSet _reachable_set_,
		@SuppressWarnings("hiding") IfDefVarSet _completes_set_,
		@SuppressWarnings("hiding") boolean _reachable_,
		@SuppressWarnings("hiding") boolean _completes_,
		@SuppressWarnings("hiding") TypeMap _type_map_before_,
		@SuppressWarnings("hiding") TypeMap _type_map_after_,
		@SuppressWarnings("hiding") boolean _is_synthetic_)
	{
		setToken(_token_);

		setExp(_exp_);

		setReachableSet(_reachable_set_);

		setCompletesSet(_completes_set_);

		setReachable(_reachable_);

		setCompletes(_completes_);

		setTypeMapBefore(_type_map_before_);

		setTypeMapAfter(_type_map_after_);

		setSynthetic(_is_synthetic_);

	}

	/**
	 * Clones token and expression via cloneNode; the IfDefVarSet references are handed over
	 * unchanged and so are shared with the copy.
	 */
	@Override
	public AThrowStm clone()
	{
		return new AThrowStm(
			cloneNode(this._token_),
			cloneNode(this._exp_),
			this._reachable_set_,
			this._completes_set_,
			this._reachable_,
			this._completes_,
			this._is_synthetic_);
	}

	/**
	 * Also stores the pair this-to-copy in the map so later lookups can translate references from
	 * the original tree.
	 */
	@Override
	public AThrowStm clone(
		@SuppressWarnings("hiding") Map<Node, Node> oldToNewMap)
	{
		AThrowStm node = new AThrowStm(
			cloneNode(this._token_, oldToNewMap),
			cloneNode(this._exp_, oldToNewMap),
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
		return ""
			+ toString(this._token_)
			+ toString(this._exp_);
	}

	@Override
	public EStm kindPStm()
	{
		return EStm.THROW;
	}

	public TThrow getToken()
	{
		return this._token_;
	}

	/**
	 * Unlinks the current token, removes the new one from any former parent (that parent's
	 * removeChild may itself throw under its own invariant flag), and links it here. With the flag
	 * on, a null argument throws before the field changes.
	 */
	public void setToken(TThrow node)
	{
		if(this._token_ != null)
		{
			this._token_.parent(null);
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
			throw new TreeInvariantException(this, ".getToken() is null");
		}

		this._token_ = node;
	}

	public PExp getExp()
	{
		return this._exp_;
	}

	/**
	 * Same detach, relink and null-check order as setToken, for the thrown expression.
	 */
	public void setExp(PExp node)
	{
		if(this._exp_ != null)
		{
			this._exp_.parent(null);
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
			throw new TreeInvariantException(this, ".getExp() is null");
		}

		this._exp_ = node;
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
	 * The matching field is cleared before the invariant check, so the child is removed even when
	 * the exception follows; an unknown node throws "Not a child.".
	 */
	@Override
	void removeChild(Node child)
	{
		if(this._token_ == child)
		{
			this._token_ = null;
			if (is_optional_invariant) {
				throw new TreeInvariantException(this, ".getToken() is null");
			}
			return;
		}

		if(this._exp_ == child)
		{
			this._exp_ = null;
			if (is_optional_invariant) {
				throw new TreeInvariantException(this, ".getExp() is null");
			}
			return;
		}

		throw new RuntimeException("Not a child.");
	}

	/**
	 * Delegates to the typed setter, so a newChild that is not a TThrow or PExp respectively fails
	 * the cast with ClassCastException.
	 */
	@Override
	void replaceChild(Node oldChild, Node newChild)
	{
		if(this._token_ == oldChild)
		{
			setToken((TThrow) newChild);
			return;
		}

		if(this._exp_ == oldChild)
		{
			setExp((PExp) newChild);
			return;
		}

		throw new RuntimeException("Not a child.");
	}

	/**
	 * Pre-order: this node, then the token's subtree, then the expression's; a true guard skips
	 * both subtrees after this node has been considered.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public <T extends NodeInterface> void getDescendants(Collection<T> collection, NodeFilter<T> filter)
	{
		if (filter.accept(this)) ((Collection) collection).add(this);
		if (filter.guard(this)) return;
		if(this._token_ != null)
		{
			this._token_.getDescendants(collection, filter);
		}

		if(this._exp_ != null)
		{
			this._exp_.getDescendants(collection, filter);
		}

	}

	/**
	 * Direct children only; the token comes before the expression in the collection.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public <T extends NodeInterface> void getChildren(Collection<T> collection, NodeFilter<T> filter)
	{
		if(this._token_ != null && filter.accept(this._token_))
		{
			((Collection) collection).add(this._token_);
		}

		if(this._exp_ != null && filter.accept(this._exp_))
		{
			((Collection) collection).add(this._exp_);
		}

	}

	/**
	 * With the flag on, requires both children; in either case it passes the flag to each child
	 * that exists.
	 */
	@Override public void checkOptionalInvariant() {
		if (is_optional_invariant) {
			if (this._token_ == null) {
				throw new TreeInvariantException(this, ".getToken() is null");
			}
			if (this._exp_ == null) {
				throw new TreeInvariantException(this, ".getExp() is null");
			}
		}
		if (this._token_ != null) {
			this._token_.setOptionalInvariant(is_optional_invariant);
		}
		if (this._exp_ != null) {
			this._exp_.setOptionalInvariant(is_optional_invariant);
		}
	}

	/**
	 * Double dispatch to the visitor's case method for throw statements.
	 */
	@Override
	public void apply(Analysis caller)
	{
		caller.caseAThrowStm(this);
	}

	@Override
	public <A> A apply(Answer<A> caller)
	{
		return caller.caseAThrowStm(this);
	}

	@Override
	public <Q> void apply(Question<Q> caller, Q question)
	{
		caller.caseAThrowStm(this, question);
	}

	@Override
	public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question)
	{
		return caller.caseAThrowStm(this, question);
	}
}
