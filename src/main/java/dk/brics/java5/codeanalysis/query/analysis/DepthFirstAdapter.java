/*
 * Walks a query syntax tree depth first, giving each node kind an entry hook that runs before its
 * children and an exit hook that runs after them. A node's apply(this) reaches its caseX method,
 * which calls inX, applies each child in the order the node stores them, then calls outX. Each inX
 * and outX forwards to a per-category default such as defaultInPExp or defaultOutPSet, and those
 * forward to defaultIn or defaultOut. A subclass can therefore react to one node kind, one
 * category or every node. Every hook here is empty, so the adapter on its own only traverses.
 */
package dk.brics.java5.codeanalysis.query.analysis;

import dk.brics.java5.codeanalysis.query.node.AAndExp;
import dk.brics.java5.codeanalysis.query.node.AEmptyExp;
import dk.brics.java5.codeanalysis.query.node.AEmptySet;
import dk.brics.java5.codeanalysis.query.node.AEqOp;
import dk.brics.java5.codeanalysis.query.node.AEqSetOp;
import dk.brics.java5.codeanalysis.query.node.AGroupModifiedPred;
import dk.brics.java5.codeanalysis.query.node.AGroupPred;
import dk.brics.java5.codeanalysis.query.node.AId;
import dk.brics.java5.codeanalysis.query.node.AIdName;
import dk.brics.java5.codeanalysis.query.node.AModifiedPred;
import dk.brics.java5.codeanalysis.query.node.ANeqOp;
import dk.brics.java5.codeanalysis.query.node.ANeqSetOp;
import dk.brics.java5.codeanalysis.query.node.ANonemptySet;
import dk.brics.java5.codeanalysis.query.node.ANotExp;
import dk.brics.java5.codeanalysis.query.node.AOrExp;
import dk.brics.java5.codeanalysis.query.node.APercentName;
import dk.brics.java5.codeanalysis.query.node.APredExp;
import dk.brics.java5.codeanalysis.query.node.AStringId;
import dk.brics.java5.codeanalysis.query.node.ASubsetSetOp;
import dk.brics.java5.codeanalysis.query.node.ASupersetSetOp;
import dk.brics.java5.codeanalysis.query.node.ATagPred;
import dk.brics.java5.codeanalysis.query.node.Node;
import dk.brics.java5.codeanalysis.query.node.PExp;
import dk.brics.java5.codeanalysis.query.node.PId;
import dk.brics.java5.codeanalysis.query.node.PName;
import dk.brics.java5.codeanalysis.query.node.POp;
import dk.brics.java5.codeanalysis.query.node.PPred;
import dk.brics.java5.codeanalysis.query.node.PSet;
import dk.brics.java5.codeanalysis.query.node.PSetOp;
import dk.brics.java5.codeanalysis.query.node.Start;
import dk.brics.java5.codeanalysis.query.node.TAnd;
import dk.brics.java5.codeanalysis.query.node.TEmpty;
import dk.brics.java5.codeanalysis.query.node.TEq;
import dk.brics.java5.codeanalysis.query.node.TGroup;
import dk.brics.java5.codeanalysis.query.node.TIdentifier;
import dk.brics.java5.codeanalysis.query.node.TModified;
import dk.brics.java5.codeanalysis.query.node.TNeq;
import dk.brics.java5.codeanalysis.query.node.TNot;
import dk.brics.java5.codeanalysis.query.node.TOr;
import dk.brics.java5.codeanalysis.query.node.TPercent;
import dk.brics.java5.codeanalysis.query.node.TString;
import dk.brics.java5.codeanalysis.query.node.TSubset;
import dk.brics.java5.codeanalysis.query.node.TSuperset;

import java.util.ArrayList;

/**
 * Overriding a caseX method replaces the descent into that node's children. Overriding inX or outX
 * keeps the descent and only adds work before or after it.
 */
public class DepthFirstAdapter extends AnalysisAdapter
{
    /**
     * Start has no category default, so its entry hook goes straight to the global fallback.
     */
    public void inStart(Start node)
    {
        defaultIn(node);
    }

    public void outStart(Start node)
    {
        defaultOut(node);
    }

    /**
     * Global fallback for every entry hook in this class, reached unless a more specific hook in
     * the chain is overridden. Overriding it therefore affects every node kind, Start included.
     */
    public void defaultIn(@SuppressWarnings("unused") Node node)
    {
        // Do nothing
    }

    /**
     * Global fallback for every exit hook. It mirrors defaultIn and runs once per node, after that
     * node's children are finished.
     */
    public void defaultOut(@SuppressWarnings("unused") Node node)
    {
        // Do nothing
    }

    @Override
	public void caseStart(Start node)
    {
        // Unlike the other case methods, neither child is null-checked here, so a Start must carry
        // both an expression and an EOF token. The EOF token is visited after the whole expression
        // tree and before outStart.
        inStart(node);
        node.getExp().apply(this);
        node.getEOF().apply(this);
        outStart(node);
    }

    public void inAEmptyExp(AEmptyExp node)
    {
        defaultInPExp(node);
    }

    public void outAEmptyExp(AEmptyExp node)
    {
        defaultOutPExp(node);
    }

    @Override
	public void caseAEmptyExp(AEmptyExp node)
    {
        // An empty expression has no children, so its two hooks run back to back.
        inAEmptyExp(node);
        outAEmptyExp(node);
    }

    public void inAEmptySet(AEmptySet node)
    {
        defaultInPSet(node);
    }

    public void outAEmptySet(AEmptySet node)
    {
        defaultOutPSet(node);
    }

    @Override
	public void caseAEmptySet(AEmptySet node)
    {
        inAEmptySet(node);
        {
            // A missing token is skipped without error, and outAEmptySet still runs. The same
            // null-skip rule holds for every optional child in the methods below.
            TEmpty token = node.getToken();
            if (token != null)
            {
                token.apply(this);
            }
        }
        outAEmptySet(node);
    }

    public void inAGroupModifiedPred(AGroupModifiedPred node)
    {
        defaultInPPred(node);
    }

    public void outAGroupModifiedPred(AGroupModifiedPred node)
    {
        defaultOutPPred(node);
    }

    @Override
	public void caseAGroupModifiedPred(AGroupModifiedPred node)
    {
        inAGroupModifiedPred(node);
        {
            // Holds the same TGroup token type as AGroupPred. A token-level hook sees them alike,
            // and only the enclosing modified-predicate or group-predicate hooks tell them apart.
            TGroup token = node.getToken();
            if (token != null)
            {
                token.apply(this);
            }
        }
        outAGroupModifiedPred(node);
    }

    public void inASubsetSetOp(ASubsetSetOp node)
    {
        defaultInPSetOp(node);
    }

    public void outASubsetSetOp(ASubsetSetOp node)
    {
        defaultOutPSetOp(node);
    }

    @Override
	public void caseASubsetSetOp(ASubsetSetOp node)
    {
        inASubsetSetOp(node);
        {
            // Set operators carry only their token, so in and out bracket a single token visit.
            TSubset token = node.getToken();
            if (token != null)
            {
                token.apply(this);
            }
        }
        outASubsetSetOp(node);
    }

    public void inAStringId(AStringId node)
    {
        defaultInPId(node);
    }

    public void outAStringId(AStringId node)
    {
        defaultOutPId(node);
    }

    @Override
	public void caseAStringId(AStringId node)
    {
        inAStringId(node);
        {
            // This identifier form wraps a string token, while AId wraps an identifier token. Both
            // report through the PId category hooks.
            TString string = node.getString();
            if (string != null)
            {
                string.apply(this);
            }
        }
        outAStringId(node);
    }

    public void inANeqOp(ANeqOp node)
    {
        defaultInPOp(node);
    }

    public void outANeqOp(ANeqOp node)
    {
        defaultOutPOp(node);
    }

    @Override
	public void caseANeqOp(ANeqOp node)
    {
        inANeqOp(node);
        {
            // TNeq also appears under ANeqSetOp. Here it is reported through defaultInPOp, and
            // there through defaultInPSetOp.
            TNeq token = node.getToken();
            if (token != null)
            {
                token.apply(this);
            }
        }
        outANeqOp(node);
    }

    public void inATagPred(ATagPred node)
    {
        defaultInPPred(node);
    }

    public void outATagPred(ATagPred node)
    {
        defaultOutPPred(node);
    }

    @Override
	public void caseATagPred(ATagPred node)
    {
        // Children are visited as id, then operator, then set. By the time outATagPred runs, all
        // three have completed their own in and out hooks.
        inATagPred(node);
        {
            PId id = node.getId();
            if (id != null)
            {
                id.apply(this);
            }
        }
        {
            PSetOp op = node.getOp();
            if (op != null)
            {
                op.apply(this);
            }
        }
        {
            PSet set = node.getSet();
            if (set != null)
            {
                set.apply(this);
            }
        }
        outATagPred(node);
    }

    public void inANotExp(ANotExp node)
    {
        defaultInPExp(node);
    }

    public void outANotExp(ANotExp node)
    {
        defaultOutPExp(node);
    }

    @Override
	public void caseANotExp(ANotExp node)
    {
        inANotExp(node);
        {
            // The not token is visited before the negated expression. An analysis keyed on tokens
            // therefore meets the operator first, in prefix order.
            TNot token = node.getToken();
            if (token != null)
            {
                token.apply(this);
            }
        }
        {
            PExp exp = node.getExp();
            if (exp != null)
            {
                exp.apply(this);
            }
        }
        outANotExp(node);
    }

    public void inAIdName(AIdName node)
    {
        defaultInPName(node);
    }

    public void outAIdName(AIdName node)
    {
        defaultOutPName(node);
    }

    @Override
	public void caseAIdName(AIdName node)
    {
        // A name built from an identifier has just the id child, so its hooks bracket exactly one
        // PId visit.
        inAIdName(node);
        {
            PId id = node.getId();
            if (id != null)
            {
                id.apply(this);
            }
        }
        outAIdName(node);
    }

    public void inAEqSetOp(AEqSetOp node)
    {
        defaultInPSetOp(node);
    }

    public void outAEqSetOp(AEqSetOp node)
    {
        defaultOutPSetOp(node);
    }

    @Override
	public void caseAEqSetOp(AEqSetOp node)
    {
        inAEqSetOp(node);
        {
            // TEq is shared with AEqOp, so set equality and plain equality differ only by which
            // category hooks enclose the token.
            TEq token = node.getToken();
            if (token != null)
            {
                token.apply(this);
            }
        }
        outAEqSetOp(node);
    }

    public void inASupersetSetOp(ASupersetSetOp node)
    {
        defaultInPSetOp(node);
    }

    public void outASupersetSetOp(ASupersetSetOp node)
    {
        defaultOutPSetOp(node);
    }

    @Override
	public void caseASupersetSetOp(ASupersetSetOp node)
    {
        inASupersetSetOp(node);
        {
            TSuperset token = node.getToken();
            if (token != null)
            {
                token.apply(this);
            }
        }
        outASupersetSetOp(node);
    }

    public void inAPredExp(APredExp node)
    {
        defaultInPExp(node);
    }

    public void outAPredExp(APredExp node)
    {
        defaultOutPExp(node);
    }

    @Override
	public void caseAPredExp(APredExp node)
    {
        // Wraps a predicate as an expression. The PPred subtree is fully visited between the
        // PExp-category in and out hooks.
        inAPredExp(node);
        {
            PPred pred = node.getPred();
            if (pred != null)
            {
                pred.apply(this);
            }
        }
        outAPredExp(node);
    }

    public void inAModifiedPred(AModifiedPred node)
    {
        defaultInPPred(node);
    }

    public void outAModifiedPred(AModifiedPred node)
    {
        defaultOutPPred(node);
    }

    @Override
	public void caseAModifiedPred(AModifiedPred node)
    {
        inAModifiedPred(node);
        {
            // A modified predicate carries only its token, so no further structure lies below it.
            TModified token = node.getToken();
            if (token != null)
            {
                token.apply(this);
            }
        }
        outAModifiedPred(node);
    }

    public void inAPercentName(APercentName node)
    {
        defaultInPName(node);
    }

    public void outAPercentName(APercentName node)
    {
        defaultOutPName(node);
    }

    @Override
	public void caseAPercentName(APercentName node)
    {
        inAPercentName(node);
        {
            // The percent token comes before the id. Hooks on the two children fire in that order,
            // both inside the PName-category hooks.
            TPercent token = node.getToken();
            if (token != null)
            {
                token.apply(this);
            }
        }
        {
            PId id = node.getId();
            if (id != null)
            {
                id.apply(this);
            }
        }
        outAPercentName(node);
    }

    public void inANeqSetOp(ANeqSetOp node)
    {
        defaultInPSetOp(node);
    }

    public void outANeqSetOp(ANeqSetOp node)
    {
        defaultOutPSetOp(node);
    }

    @Override
	public void caseANeqSetOp(ANeqSetOp node)
    {
        inANeqSetOp(node);
        {
            // Same token type as ANeqOp, but reported through the PSetOp category.
            TNeq token = node.getToken();
            if (token != null)
            {
                token.apply(this);
            }
        }
        outANeqSetOp(node);
    }

    public void inANonemptySet(ANonemptySet node)
    {
        defaultInPSet(node);
    }

    public void outANonemptySet(ANonemptySet node)
    {
        defaultOutPSet(node);
    }

    @Override
	public void caseANonemptySet(ANonemptySet node)
    {
        // Names are visited in list order. Elements are not null-checked, and each is cast to
        // PName, so the list is expected to hold only non-null PName nodes.
        inANonemptySet(node);
        {
            // Make a copy to enable modification of the list.
            ArrayList<Object> temp = new ArrayList<Object>(node.getNames());
            // Because the loop walks the snapshot, names a hook adds to the node's list during
            // this loop are not visited here. Names it removes are still visited.
            for(Object e : temp)
            {
                ((PName) e).apply(this);
            }
        }
        outANonemptySet(node);
    }

    public void inAId(AId node)
    {
        defaultInPId(node);
    }

    public void outAId(AId node)
    {
        defaultOutPId(node);
    }

    @Override
	public void caseAId(AId node)
    {
        inAId(node);
        {
            // Identifier ids hold a single identifier token. Compare AStringId, which holds a
            // string token under the same PId hooks.
            TIdentifier identifier = node.getIdentifier();
            if (identifier != null)
            {
                identifier.apply(this);
            }
        }
        outAId(node);
    }

    public void inAOrExp(AOrExp node)
    {
        defaultInPExp(node);
    }

    public void outAOrExp(AOrExp node)
    {
        defaultOutPExp(node);
    }

    @Override
	public void caseAOrExp(AOrExp node)
    {
        // The operator token is visited before either operand. The left subtree is finished, exit
        // hook included, before the right subtree starts.
        inAOrExp(node);
        {
            TOr token = node.getToken();
            if (token != null)
            {
                token.apply(this);
            }
        }
        {
            PExp left = node.getLeft();
            if (left != null)
            {
                left.apply(this);
            }
        }
        {
            PExp right = node.getRight();
            if (right != null)
            {
                right.apply(this);
            }
        }
        outAOrExp(node);
    }

    public void inAGroupPred(AGroupPred node)
    {
        defaultInPPred(node);
    }

    public void outAGroupPred(AGroupPred node)
    {
        defaultOutPPred(node);
    }

    @Override
	public void caseAGroupPred(AGroupPred node)
    {
        // Children are visited as the group token, then the comparison operator, then the name.
        // Each is skipped if null.
        inAGroupPred(node);
        {
            TGroup token = node.getToken();
            if (token != null)
            {
                token.apply(this);
            }
        }
        {
            POp op = node.getOp();
            if (op != null)
            {
                op.apply(this);
            }
        }
        {
            PName name = node.getName();
            if (name != null)
            {
                name.apply(this);
            }
        }
        outAGroupPred(node);
    }

    public void inAEqOp(AEqOp node)
    {
        defaultInPOp(node);
    }

    public void outAEqOp(AEqOp node)
    {
        defaultOutPOp(node);
    }

    @Override
	public void caseAEqOp(AEqOp node)
    {
        // Equality operator nodes hold only their token, reported through the POp hooks.
        inAEqOp(node);
        {
            TEq token = node.getToken();
            if (token != null)
            {
                token.apply(this);
            }
        }
        outAEqOp(node);
    }

    public void inAAndExp(AAndExp node)
    {
        defaultInPExp(node);
    }

    public void outAAndExp(AAndExp node)
    {
        defaultOutPExp(node);
    }

    @Override
	public void caseAAndExp(AAndExp node)
    {
        // Same order as AOrExp: token, then left operand, then right operand, each fully walked
        // before the next.
        inAAndExp(node);
        {
            TAnd token = node.getToken();
            if (token != null)
            {
                token.apply(this);
            }
        }
        {
            PExp left = node.getLeft();
            if (left != null)
            {
                left.apply(this);
            }
        }
        {
            PExp right = node.getRight();
            if (right != null)
            {
                right.apply(this);
            }
        }
        outAAndExp(node);
    }

    /**
     * Shared entry hook for the five expression kinds: empty, not, predicate, or and and.
     * Overriding it reacts to any expression without touching the other categories.
     */
    public void defaultInPExp(PExp node)
    {
        defaultIn(node);
    }

    /**
     * Final and empty, so subclasses cannot hook here. Nothing in this class calls it, and
     * category-wide behaviour for expressions goes through defaultInPExp and defaultOutPExp
     * instead.
     */
    @Override
	public final void defaultPExp(@SuppressWarnings("unused") PExp node)
    {
        // Do nothing
    }

    /**
     * Shared exit hook for the same five expression kinds. It runs after each one's children.
     */
    public void defaultOutPExp(PExp node)
    {
        defaultOut(node);
    }

    /**
     * Shared entry hook for the four predicate kinds: group-modified, tag, modified and group.
     */
    public void defaultInPPred(PPred node)
    {
        defaultIn(node);
    }

    /**
     * Final and unused within this class, like the other final category defaults. Predicate-wide
     * work belongs in defaultInPPred or defaultOutPPred.
     */
    @Override
	public final void defaultPPred(@SuppressWarnings("unused") PPred node)
    {
        // Do nothing
    }

    public void defaultOutPPred(PPred node)
    {
        defaultOut(node);
    }

    /**
     * Shared entry hook for the two comparison operators, equal and not equal, but not for the set
     * operators.
     */
    public void defaultInPOp(POp node)
    {
        defaultIn(node);
    }

    @Override
	public final void defaultPOp(@SuppressWarnings("unused") POp node)
    {
        // Do nothing
    }

    public void defaultOutPOp(POp node)
    {
        defaultOut(node);
    }

    /**
     * Shared entry hook for the four set operators: subset, superset, equal and not equal.
     */
    public void defaultInPSetOp(PSetOp node)
    {
        defaultIn(node);
    }

    @Override
	public final void defaultPSetOp(@SuppressWarnings("unused") PSetOp node)
    {
        // Do nothing
    }

    public void defaultOutPSetOp(PSetOp node)
    {
        defaultOut(node);
    }

    /**
     * Shared entry hook for both set forms, empty and non-empty. For a non-empty set it runs
     * before any of its names.
     */
    public void defaultInPSet(PSet node)
    {
        defaultIn(node);
    }

    @Override
	public final void defaultPSet(@SuppressWarnings("unused") PSet node)
    {
        // Do nothing
    }

    public void defaultOutPSet(PSet node)
    {
        defaultOut(node);
    }

    /**
     * Shared entry hook for both name forms, plain id and percent id.
     */
    public void defaultInPName(PName node)
    {
        defaultIn(node);
    }

    @Override
	public final void defaultPName(@SuppressWarnings("unused") PName node)
    {
        // Do nothing
    }

    public void defaultOutPName(PName node)
    {
        defaultOut(node);
    }

    /**
     * Shared entry hook for both id forms, string and identifier. It fires below tag predicates
     * and names alike, since both contain ids.
     */
    public void defaultInPId(PId node)
    {
        defaultIn(node);
    }

    @Override
	public final void defaultPId(@SuppressWarnings("unused") PId node)
    {
        // Do nothing
    }

    public void defaultOutPId(PId node)
    {
        // Ends the chain for PId exits. Every category's exit hook terminates in defaultOut the
        // same way.
        defaultOut(node);
    }
}
