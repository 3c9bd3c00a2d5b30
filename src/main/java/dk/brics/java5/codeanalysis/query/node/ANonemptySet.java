/*
 * Holds an ordered, non-empty list of PName children as a set node of kind NONEMPTY. The list
 * object is owned by this node for its whole life: setNames replaces its contents instead of the
 * reference. The node's own token is taken from the first name. replaceChild and removeChild find
 * entries by position in that list. Traversal and invariant checks iterate over a snapshot copy of
 * the list.
 */
package dk.brics.java5.codeanalysis.query.node;

import dk.brics.java5.codeanalysis.query.analysis.Analysis;
import dk.brics.java5.codeanalysis.query.analysis.Answer;
import dk.brics.java5.codeanalysis.query.analysis.Question;
import dk.brics.java5.codeanalysis.query.analysis.QuestionAnswer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

@SuppressWarnings("nls")
public final class ANonemptySet extends PSet
{
    /**
     * The field is final, so any reference a caller got from getNames stays live and reflects
     * every later change.
     */
    private final NodeList<PName> _names_ = new NodeList<PName>(this, "getNames()", false);

    public ANonemptySet()
    {
        // Constructor
    }

    public ANonemptySet(
        @SuppressWarnings("hiding") List< ? extends PName> _names_)
    {
        // Constructor
        setNames(_names_);

    }

    @Override
    public ANonemptySet clone()
    {
        return new ANonemptySet(
            cloneList(this._names_));
    }

    @Override
    public ANonemptySet clone(Map<Node, Node> oldToNewMap)
    {
        ANonemptySet node =
            new ANonemptySet(
                cloneList(this._names_, oldToNewMap));

        oldToNewMap.put(this, node);

        return node;
    }



    @Override
    public String toString()
    {
        return ""
            + toString(this._names_)
            ;
    }


    @Override
    public ESet kindPSet()
    {
        return ESet.NONEMPTY;
    }

    public LinkedList<PName> getNames()
    {
        return this._names_;
    }

    public void setNames(List< ? extends PName> list)
    {
    	// Passing the list obtained from getNames back in is a no-op. Without this check, setAll
    	// would get the same list as both target and source.
    	if (list == this._names_) {
    		return;
    	}
        this._names_.setAll(list);
    }

    @Override
    public Token getToken()
    {
        // Depends on the list holding at least one name. checkOptionalInvariant is where an empty
        // list is reported.
        return this._names_.getFirst().getToken();
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._names_.remove(child))
        {
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        for(ListIterator<PName> i = this._names_.listIterator(); i.hasNext();)
        {
            if(i.next() == oldChild)
            {
                // A non-null replacement takes the old entry's position, while null deletes the
                // entry. For example, names [a, b, c] with replaceChild(b, d) become [a, d, c],
                // and replaceChild(b, null) leaves [a, c].
                if(newChild != null)
                {
                    i.set((PName) newChild);
                    return;
                }

                i.remove();
                return;
            }
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends NodeInterface> void getDescendants(Collection<T> collection, NodeFilter<T> filter)
    {
        if (filter.accept(this))
        {
        	collection.add((T) this);
        }
        
        if (filter.guard(this))
            return;
        
        //Make a copy of the collection to prevent concurrent modification
        final ArrayList<PName> _names = new ArrayList<PName>(this._names_);
        for(PName e : _names)
        {
            e.getDescendants(collection, filter);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends NodeInterface> void getChildren(Collection<T> collection, NodeFilter<T> filter)
    {
        // Iterates over a snapshot for the same reason as getDescendants, so filter callbacks
        // cannot disturb the loop.
        final ArrayList<PName> _names = new ArrayList<PName>(this._names_);
        for(PName e : _names)
        {
        	if(filter.accept(e))
        		collection.add((T) e);
        }
    }

    @Override
    public void checkOptionalInvariant()
    {
        // Under the flag an empty list is an error. With the flag off, an empty list passes, and
        // getToken would then have no first name to read.
        if(is_optional_invariant && this._names_.isEmpty())
        {
            throw new TreeInvariantException(this,
                ".getNames() is empty");
        }

        //Make a copy of the collection to prevent concurrent modification
        final ArrayList<PName> _names = new ArrayList<PName>(this._names_);
        for(PName e : _names)
        {
            e.setOptionalInvariant(is_optional_invariant);
        }
    }


    @Override
    public void apply(Analysis caller)
    {
        caller.caseANonemptySet(this);
    }

    @Override
    public <A> A apply(Answer<A> caller)
    {
        return caller.caseANonemptySet(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question)
    {
        caller.caseANonemptySet(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question)
    {
        return caller.caseANonemptySet(this, question);
    }
}
