/*
 * Represents a brace-delimited block: an opening-brace token and an ordered list of statements. It
 * also carries two name-keyed environments (type declarations and locals) and the same
 * reachability, completion, type-map and synthetic annotations that statement nodes carry. The
 * statements live in a NodeList owned by this block, so edits made through getStatements go
 * straight into the tree. The environments are TreeMaps sorted by name and are never null, because
 * their setters replace null with an empty map. Traversals copy the statement list before walking
 * it.
 */
package dk.au.cs.java.compiler.node;

import dk.au.cs.java.compiler.analysis.Analysis;
import dk.au.cs.java.compiler.analysis.Answer;
import dk.au.cs.java.compiler.analysis.Question;
import dk.au.cs.java.compiler.analysis.QuestionAnswer;
import dk.au.cs.java.compiler.ifdef.IfDefVarSet;
import dk.au.cs.java.compiler.phases.promotion.TypeMap;
import dk.au.cs.java.compiler.type.environment.TypeDeclaration;
import dk.au.cs.java.compiler.type.members.Local;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.TreeMap;

@SuppressWarnings("nls")
public final class ABlock extends PBlock
{
    private TLBrace _token_;
    /**
     * Owned list of statements: this block and a name string are handed to NodeList. The field is
     * final, so setStatements refills the list rather than swapping it.
     */
    private final NodeList<PStm> _statements_ = new NodeList<PStm>(this, "getStatements()", true);
    /**
     * Keyed by name in TreeMap's string order; the constructors replace this initial map with a
     * fresh empty one or the given one.
     */
    private Map<String, TypeDeclaration> _type_env_ = new TreeMap<String, TypeDeclaration>();
    private Map<String, Local> _local_env_ = new TreeMap<String, Local>();

    private IfDefVarSet _reachable_set_;
    private IfDefVarSet _completes_set_;
    private boolean _reachable_;
    private boolean _completes_;
    private TypeMap _type_map_before_;
    private TypeMap _type_map_after_;
    private boolean _is_synthetic_;

    public ABlock()
    {
        // Constructor
        setTypeEnv(null);
        setLocalEnv(null);

    }

    /**
     * Both environments start empty and all analysis results stay unset.
     */
    public ABlock(
        @SuppressWarnings("hiding") TLBrace _token_,
        @SuppressWarnings("hiding") List<? extends PStm> _statements_)
    {
        // Constructor
        setToken(_token_);

        setStatements(_statements_);

        setTypeEnv(null);
        setLocalEnv(null);
    }

    public ABlock(
        @SuppressWarnings("hiding") TLBrace _token_,
        @SuppressWarnings("hiding") List<? extends PStm> _statements_,
        @SuppressWarnings("hiding") Map<String, TypeDeclaration> _type_env_,
        @SuppressWarnings("hiding") Map<String, Local> _local_env_,
        @SuppressWarnings("hiding") IfDefVarSet _reachable_set_,
        @SuppressWarnings("hiding") IfDefVarSet _completes_set_,
        @SuppressWarnings("hiding") boolean _reachable_,
        @SuppressWarnings("hiding") boolean _completes_,
        @SuppressWarnings("hiding") boolean _is_synthetic_)
    {
        // Constructor
        setToken(_token_);

        setStatements(_statements_);

        setTypeEnv(_type_env_);

        setLocalEnv(_local_env_);

        setReachableSet(_reachable_set_);

        setCompletesSet(_completes_set_);

        setReachable(_reachable_);

        setCompletes(_completes_);

        setSynthetic(_is_synthetic_);

    }

    public ABlock(
        @SuppressWarnings("hiding") TLBrace _token_,
        @SuppressWarnings("hiding") List<? extends PStm> _statements_,
        @SuppressWarnings("hiding") Map<String, TypeDeclaration> _type_env_,
        @SuppressWarnings("hiding") Map<String, Local> _local_env_,
        @SuppressWarnings("hiding") IfDefVarSet _reachable_set_,
        @SuppressWarnings("hiding") IfDefVarSet _completes_set_,
        @SuppressWarnings("hiding") boolean _reachable_,
        @SuppressWarnings("hiding") boolean _completes_,
        @SuppressWarnings("hiding") TypeMap _type_map_before_,
        @SuppressWarnings("hiding") TypeMap _type_map_after_,
        @SuppressWarnings("hiding") boolean _is_synthetic_)
    {
        // Constructor
        setToken(_token_);

        setStatements(_statements_);

        setTypeEnv(_type_env_);

        setLocalEnv(_local_env_);

        setReachableSet(_reachable_set_);

        setCompletesSet(_completes_set_);

        setReachable(_reachable_);

        setCompletes(_completes_);

        setTypeMapBefore(_type_map_before_);

        setTypeMapAfter(_type_map_after_);

        setSynthetic(_is_synthetic_);

    }

    @Override
    public ABlock clone()
    {
        // Statements are copied through cloneList, but the two environment maps and the
        // reachability sets are passed as the same objects. A name later put into the copy's local
        // environment therefore also appears in the original's. Type maps are not passed and stay
        // null in the copy.
        return new ABlock(
            cloneNode(this._token_),
            cloneList(this._statements_),
            this._type_env_,
            this._local_env_,
            this._reachable_set_,
            this._completes_set_,
            this._reachable_,
            this._completes_,
            this._is_synthetic_);
    }

    @Override
    public ABlock clone(Map<Node, Node> oldToNewMap)
    {
        // Also records this block's original-to-copy pair after its token and statements are
        // cloned, so callers can remap references into the copy.
        ABlock node =
            new ABlock(
                cloneNode(this._token_, oldToNewMap),
                cloneList(this._statements_, oldToNewMap),
                this._type_env_,
                this._local_env_,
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
            + toString(this._statements_);
    }

    public TLBrace getToken()
    {
        return this._token_;
    }

    public void setToken(TLBrace node)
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
        else if (is_optional_invariant)
        {
            throw new TreeInvariantException(this, ".getToken() is null");
        }

        this._token_ = node;
    }

    /**
     * Returns the live owned list, not a copy; adding to it or removing from it changes this
     * block.
     */
    public LinkedList<PStm> getStatements()
    {
        return this._statements_;
    }

    public void setStatements(List<? extends PStm> list)
    {
        // Handing back the block's own list would otherwise run setAll with the list as its own
        // source; the early return leaves it unchanged.
        if(list == this._statements_)
        {
            return;
        }
        this._statements_.setAll(list);
    }

    public Map<String, TypeDeclaration> getTypeEnv() {
        return _type_env_;
    }

    public void setTypeEnv(Map<String, TypeDeclaration> _type_env_) {
        // Null means start with an empty sorted map, so getTypeEnv never returns null; a non-null
        // map is kept as given, not copied.
        if (_type_env_ == null) {
            _type_env_ = new TreeMap<String, TypeDeclaration>();
        }
        this._type_env_ = _type_env_;
    }

    public Map<String, Local> getLocalEnv() {
        return _local_env_;
    }

    public void setLocalEnv(Map<String, Local> _local_env_) {
        // Same null rule as setTypeEnv, so getLocalEnv never returns null.
        if (_local_env_ == null) {
            _local_env_ = new TreeMap<String, Local>();
        }
        this._local_env_ = _local_env_;
    }

    public IfDefVarSet getReachableSet() {
        return _reachable_set_;
    }

    public void setReachableSet(IfDefVarSet _reachable_set_) {
        this._reachable_set_ = _reachable_set_;
    }

    public IfDefVarSet getCompletesSet() {
        return _completes_set_;
    }

    public void setCompletesSet(IfDefVarSet _completes_set_) {
        this._completes_set_ = _completes_set_;
    }

    public boolean getReachable() {
        return _reachable_;
    }

    public void setReachable(boolean _reachable_) {
        this._reachable_ = _reachable_;
    }

    public boolean getCompletes() {
        return _completes_;
    }

    public void setCompletes(boolean _completes_) {
        this._completes_ = _completes_;
    }

    public TypeMap getTypeMapBefore() {
        return _type_map_before_;
    }

    public void setTypeMapBefore(TypeMap _type_map_before_) {
        this._type_map_before_ = _type_map_before_;
    }

    public TypeMap getTypeMapAfter() {
        return _type_map_after_;
    }

    public void setTypeMapAfter(TypeMap _type_map_after_) {
        this._type_map_after_ = _type_map_after_;
    }

    public boolean isSynthetic() {
        return _is_synthetic_;
    }

    public void setSynthetic(boolean _is_synthetic_) {
        this._is_synthetic_ = _is_synthetic_;
    }

    /* package */ void removeChild(Node child)
    {
        // Remove child
        if(this._token_ == child)
        {
            // The token is cleared before the invariant check, so after a throw the block has no
            // token.
            this._token_ = null;
            if (is_optional_invariant)
            {
                throw new TreeInvariantException(this, ".getToken() is null");
            }
            return;
        }

        // Statements are searched only after the token; the list's remove reports whether it held
        // the child.
        if(this._statements_.remove(child))
        {
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /* package */ void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._token_ == oldChild)
        {
            setToken((TLBrace) newChild);
            return;
        }

        // Walks the statements by position so a replacement keeps the old statement's place. With
        // [s1, s2, s3], replaceChild(s2, s4) gives [s1, s4, s3], while replaceChild(s2, null)
        // drops the entry and gives [s1, s3].
        for(ListIterator<PStm> i = this._statements_.listIterator(); i.hasNext();)
        {
            if(i.next() == oldChild)
            {
                if(newChild != null)
                {
                    i.set((PStm) newChild);
                    return;
                }

                i.remove();
                return;
            }
        }

        throw new RuntimeException("Not a child.");
    }

    public <T extends NodeInterface>void getDescendants(Collection<T> coll, NodeFilter<T> predicate)
    {
        if(predicate.accept(this)) ((Collection) coll).add(this);
        if(predicate.guard(this)) return;
        if(this._token_ != null)
        {
            this._token_.getDescendants(coll, predicate);
        }
        // Iterates over a snapshot copy, so statements added or removed during the walk do not
        // disturb this loop and are not visited.
        for(Iterator<?> i = new ArrayList<Object>(this._statements_).iterator(); i.hasNext();)
        {
            ((Node) i.next()).getDescendants(coll, predicate);
        }
    }

    public <T extends NodeInterface>void getChildren(Collection<T> coll, NodeFilter<T> predicate)
    {
        if(this._token_ != null)
        {
            if(predicate.accept(this._token_))
            {
                ((Collection) coll).add(this._token_);
            }
        }

        // Uses the same snapshot; only the direct statements are tested, not their children.
        for(Iterator<?> i = new ArrayList<Object>(this._statements_).iterator(); i.hasNext();)
        {
            NodeInterface node = (NodeInterface) i.next();
            if(predicate.accept(node)) ((Collection) coll).add(node);
        }

    }

    /**
     * Only the token is required, and an empty statement list passes. The flag is then pushed to
     * the token and to every statement.
     */
    public void checkOptionalInvariant() {
        if(is_optional_invariant)
        {

            if(this._token_ == null)
            {
                throw new TreeInvariantException(this, ".getToken() is null");
            }

        }

        if(this._token_ != null)
        {
            this._token_.setOptionalInvariant(is_optional_invariant);
        }

        for(Iterator<?> i = new ArrayList<Object>(this._statements_).iterator(); i.hasNext();)
        {
            ((Node) i.next()).setOptionalInvariant(is_optional_invariant);
        }

    }

    /**
     * Visitors enter through caseABlock in each of the four apply forms.
     */
    public void apply(Analysis caller)
    {
        caller.caseABlock(this);
    }

    public <A> A apply(Answer<A> caller)
    {
        return caller.caseABlock(this);
    }

    public <Q> void apply(Question<Q> caller, Q question)
    {
        caller.caseABlock(this, question);
    }

    public <Q,A> A apply(QuestionAnswer<Q,A> caller, Q question)
    {
        return caller.caseABlock(this, question);
    }

}
