/*
 * Walks a query syntax tree depth-first and visits the children of each node last to first, with
 * an entry hook and an exit hook around each node. Each case method calls its in-hook, applies
 * each non-null child from last to first, and then calls its out-hook. Each child calls
 * apply(this), so the recursion comes back into this object's case methods. The hooks chain
 * upward: an alternative's hook calls its category's defaultIn or defaultOut, which calls the
 * node-wide defaultIn or defaultOut, both empty here. The category default methods are final and
 * do nothing, so subclasses attach behaviour only through the in and out hooks.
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
import java.util.Collections;
import java.util.List;

/**
 * No token case methods are defined here. Applying a token child therefore runs the case inherited
 * from AnalysisAdapter, not an in/out hook pair from this class.
 */
public class ReversedDepthFirstAdapter extends AnalysisAdapter
{
    /**
     * The root has no category, so its entry hook forwards straight to the node-wide defaultIn.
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
     * End of every in-hook chain defined in this class. Overriding only this method sees each
     * non-token node on entry, before any of its children.
     */
    public void defaultIn(Node node)
    {
    }
    
    /**
     * Exit counterpart of defaultIn. It runs for a node only after all of that node's children
     * have been visited.
     */
    public void defaultOut(Node node)
    {
    }
    
    /**
     * Applies the end-of-file token before the expression, in line with the last-to-first order.
     * Neither child is tested for null, so both must be set before a Start node is visited.
     */
    @Override public void caseStart(Start node)
    {
        this.inStart(node);
        node.getEOF().apply(this);
        node.getExp().apply(this);
        this.outStart(node);
    }
    
    public void inAEmptyExp(AEmptyExp node)
    {
        defaultInPExp(node);
    }
    
    public void outAEmptyExp(AEmptyExp node)
    {
        defaultOutPExp(node);
    }
    
    /**
     * An empty expression has no children, so only its entry and exit hooks run, one after the
     * other.
     */
    @Override public void caseAEmptyExp(AEmptyExp node)
    {
        this.inAEmptyExp(node);
        this.outAEmptyExp(node);
    }
    
    public void inAEmptySet(AEmptySet node)
    {
        defaultInPSet(node);
    }
    
    public void outAEmptySet(AEmptySet node)
    {
        defaultOutPSet(node);
    }
    
    /**
     * The single token child is applied only when it is non-null. The hooks run either way.
     */
    @Override public void caseAEmptySet(AEmptySet node)
    {
        this.inAEmptySet(node);
        if(node.getToken() != null)
        {
            node.getToken().apply(this);
        }
        this.outAEmptySet(node);
    }
    
    public void inAGroupModifiedPred(AGroupModifiedPred node)
    {
        defaultInPPred(node);
    }
    
    public void outAGroupModifiedPred(AGroupModifiedPred node)
    {
        defaultOutPPred(node);
    }
    
    @Override public void caseAGroupModifiedPred(AGroupModifiedPred node)
    {
        this.inAGroupModifiedPred(node);
        if(node.getToken() != null)
        {
            node.getToken().apply(this);
        }
        this.outAGroupModifiedPred(node);
    }
    
    public void inASubsetSetOp(ASubsetSetOp node)
    {
        defaultInPSetOp(node);
    }
    
    public void outASubsetSetOp(ASubsetSetOp node)
    {
        defaultOutPSetOp(node);
    }
    
    @Override public void caseASubsetSetOp(ASubsetSetOp node)
    {
        this.inASubsetSetOp(node);
        if(node.getToken() != null)
        {
            node.getToken().apply(this);
        }
        this.outASubsetSetOp(node);
    }
    
    public void inAStringId(AStringId node)
    {
        defaultInPId(node);
    }
    
    public void outAStringId(AStringId node)
    {
        defaultOutPId(node);
    }
    
    @Override public void caseAStringId(AStringId node)
    {
        this.inAStringId(node);
        if(node.getString() != null)
        {
            node.getString().apply(this);
        }
        this.outAStringId(node);
    }
    
    public void inANeqOp(ANeqOp node)
    {
        defaultInPOp(node);
    }
    
    public void outANeqOp(ANeqOp node)
    {
        defaultOutPOp(node);
    }
    
    @Override public void caseANeqOp(ANeqOp node)
    {
        this.inANeqOp(node);
        if(node.getToken() != null)
        {
            node.getToken().apply(this);
        }
        this.outANeqOp(node);
    }
    
    public void inATagPred(ATagPred node)
    {
        defaultInPPred(node);
    }
    
    public void outATagPred(ATagPred node)
    {
        defaultOutPPred(node);
    }
    
    /**
     * Visits the set, then the operator, then the id. A missing child is skipped without affecting
     * the others, so the order of nested visits for a full tag predicate is set, op, id.
     */
    @Override public void caseATagPred(ATagPred node)
    {
        this.inATagPred(node);
        if(node.getSet() != null)
        {
            node.getSet().apply(this);
        }
        if(node.getOp() != null)
        {
            node.getOp().apply(this);
        }
        if(node.getId() != null)
        {
            node.getId().apply(this);
        }
        this.outATagPred(node);
    }
    
    public void inANotExp(ANotExp node)
    {
        defaultInPExp(node);
    }
    
    public void outANotExp(ANotExp node)
    {
        defaultOutPExp(node);
    }
    
    /**
     * The operand expression is visited before the negation token. Hooks fired by the whole
     * negated subtree therefore come before the token's.
     */
    @Override public void caseANotExp(ANotExp node)
    {
        this.inANotExp(node);
        if(node.getExp() != null)
        {
            node.getExp().apply(this);
        }
        if(node.getToken() != null)
        {
            node.getToken().apply(this);
        }
        this.outANotExp(node);
    }
    
    public void inAIdName(AIdName node)
    {
        defaultInPName(node);
    }
    
    public void outAIdName(AIdName node)
    {
        defaultOutPName(node);
    }
    
    @Override public void caseAIdName(AIdName node)
    {
        this.inAIdName(node);
        if(node.getId() != null)
        {
            node.getId().apply(this);
        }
        this.outAIdName(node);
    }
    
    public void inAEqSetOp(AEqSetOp node)
    {
        defaultInPSetOp(node);
    }
    
    public void outAEqSetOp(AEqSetOp node)
    {
        defaultOutPSetOp(node);
    }
    
    @Override public void caseAEqSetOp(AEqSetOp node)
    {
        this.inAEqSetOp(node);
        if(node.getToken() != null)
        {
            node.getToken().apply(this);
        }
        this.outAEqSetOp(node);
    }
    
    public void inASupersetSetOp(ASupersetSetOp node)
    {
        defaultInPSetOp(node);
    }
    
    public void outASupersetSetOp(ASupersetSetOp node)
    {
        defaultOutPSetOp(node);
    }
    
    @Override public void caseASupersetSetOp(ASupersetSetOp node)
    {
        this.inASupersetSetOp(node);
        if(node.getToken() != null)
        {
            node.getToken().apply(this);
        }
        this.outASupersetSetOp(node);
    }
    
    public void inAPredExp(APredExp node)
    {
        defaultInPExp(node);
    }
    
    public void outAPredExp(APredExp node)
    {
        defaultOutPExp(node);
    }
    
    @Override public void caseAPredExp(APredExp node)
    {
        this.inAPredExp(node);
        if(node.getPred() != null)
        {
            node.getPred().apply(this);
        }
        this.outAPredExp(node);
    }
    
    public void inAModifiedPred(AModifiedPred node)
    {
        defaultInPPred(node);
    }
    
    public void outAModifiedPred(AModifiedPred node)
    {
        defaultOutPPred(node);
    }
    
    @Override public void caseAModifiedPred(AModifiedPred node)
    {
        this.inAModifiedPred(node);
        if(node.getToken() != null)
        {
            node.getToken().apply(this);
        }
        this.outAModifiedPred(node);
    }
    
    public void inAPercentName(APercentName node)
    {
        defaultInPName(node);
    }
    
    public void outAPercentName(APercentName node)
    {
        defaultOutPName(node);
    }
    
    /**
     * The id inside a percent name is visited before the percent token.
     */
    @Override public void caseAPercentName(APercentName node)
    {
        this.inAPercentName(node);
        if(node.getId() != null)
        {
            node.getId().apply(this);
        }
        if(node.getToken() != null)
        {
            node.getToken().apply(this);
        }
        this.outAPercentName(node);
    }
    
    public void inANeqSetOp(ANeqSetOp node)
    {
        defaultInPSetOp(node);
    }
    
    public void outANeqSetOp(ANeqSetOp node)
    {
        defaultOutPSetOp(node);
    }
    
    @Override public void caseANeqSetOp(ANeqSetOp node)
    {
        this.inANeqSetOp(node);
        if(node.getToken() != null)
        {
            node.getToken().apply(this);
        }
        this.outANeqSetOp(node);
    }
    
    public void inANonemptySet(ANonemptySet node)
    {
        defaultInPSet(node);
    }
    
    public void outANonemptySet(ANonemptySet node)
    {
        defaultOutPSet(node);
    }
    
    /**
     * The in-hook fires before any name is visited, and the out-hook only after the last one. An
     * empty names list leaves just the two hooks.
     */
    @Override public void caseANonemptySet(ANonemptySet node)
    {
        this.inANonemptySet(node);
        {
            // The names are copied before reversing, so Collections.reverse reorders only the copy
            // and the node keeps its own order. The loop also runs over the copy, so changes to
            // the node's list during the visit don't affect which names are visited. For names a,
            // b, c the visits are c, b, a.
            List<PName> copy = new ArrayList<PName>(node.getNames());
            Collections.reverse(copy);
            for(PName e : copy)
            {
                e.apply(this);
            }
        }
        this.outANonemptySet(node);
    }
    
    public void inAId(AId node)
    {
        defaultInPId(node);
    }
    
    public void outAId(AId node)
    {
        defaultOutPId(node);
    }
    
    @Override public void caseAId(AId node)
    {
        this.inAId(node);
        if(node.getIdentifier() != null)
        {
            node.getIdentifier().apply(this);
        }
        this.outAId(node);
    }
    
    public void inAOrExp(AOrExp node)
    {
        defaultInPExp(node);
    }
    
    public void outAOrExp(AOrExp node)
    {
        defaultOutPExp(node);
    }
    
    /**
     * Right operand first, then left, then the operator token. For "x or y", the subtree of y is
     * fully visited before that of x. A subclass that pushes results in its out-hooks therefore
     * finds the left result on top when the outOr hook runs.
     */
    @Override public void caseAOrExp(AOrExp node)
    {
        this.inAOrExp(node);
        if(node.getRight() != null)
        {
            node.getRight().apply(this);
        }
        if(node.getLeft() != null)
        {
            node.getLeft().apply(this);
        }
        if(node.getToken() != null)
        {
            node.getToken().apply(this);
        }
        this.outAOrExp(node);
    }
    
    public void inAGroupPred(AGroupPred node)
    {
        defaultInPPred(node);
    }
    
    public void outAGroupPred(AGroupPred node)
    {
        defaultOutPPred(node);
    }
    
    /**
     * Visits the name, then the operator, then the token, each only when non-null.
     */
    @Override public void caseAGroupPred(AGroupPred node)
    {
        this.inAGroupPred(node);
        if(node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(node.getOp() != null)
        {
            node.getOp().apply(this);
        }
        if(node.getToken() != null)
        {
            node.getToken().apply(this);
        }
        this.outAGroupPred(node);
    }
    
    public void inAEqOp(AEqOp node)
    {
        defaultInPOp(node);
    }
    
    public void outAEqOp(AEqOp node)
    {
        defaultOutPOp(node);
    }
    
    @Override public void caseAEqOp(AEqOp node)
    {
        this.inAEqOp(node);
        if(node.getToken() != null)
        {
            node.getToken().apply(this);
        }
        this.outAEqOp(node);
    }
    
    public void inAAndExp(AAndExp node)
    {
        defaultInPExp(node);
    }
    
    public void outAAndExp(AAndExp node)
    {
        defaultOutPExp(node);
    }
    
    /**
     * Same order as the or-expression: right operand, left operand, then the token.
     */
    @Override public void caseAAndExp(AAndExp node)
    {
        this.inAAndExp(node);
        if(node.getRight() != null)
        {
            node.getRight().apply(this);
        }
        if(node.getLeft() != null)
        {
            node.getLeft().apply(this);
        }
        if(node.getToken() != null)
        {
            node.getToken().apply(this);
        }
        this.outAAndExp(node);
    }
    
    /**
     * Shared entry hook for AEmptyExp, ANotExp, APredExp, AOrExp and AAndExp. It forwards to
     * defaultIn, so an override here stops that forwarding unless it calls super.
     */
    public void defaultInPExp(PExp node)
    {
        defaultIn(node);
    }
    
    /**
     * Final and empty, as is each category default below. Behaviour for a whole category belongs
     * in the matching defaultIn or defaultOut method.
     */
    @Override final public void defaultPExp(PExp node)
    {
        // Do nothing
    }
    
    /**
     * Shared exit hook for the expression alternatives. It runs after the node's children, just
     * before defaultOut.
     */
    public void defaultOutPExp(PExp node)
    {
        defaultOut(node);
    }
    
    /**
     * Entry hook for all four predicate forms: tag, group, modified and group-modified.
     */
    public void defaultInPPred(PPred node)
    {
        defaultIn(node);
    }
    
    @Override final public void defaultPPred(PPred node)
    {
        // Do nothing
    }
    
    public void defaultOutPPred(PPred node)
    {
        defaultOut(node);
    }
    
    public void defaultInPOp(POp node)
    {
        defaultIn(node);
    }
    
    @Override final public void defaultPOp(POp node)
    {
        // Do nothing
    }
    
    public void defaultOutPOp(POp node)
    {
        defaultOut(node);
    }
    
    /**
     * Entry hook shared by the subset, superset, equal and not-equal set operators.
     */
    public void defaultInPSetOp(PSetOp node)
    {
        defaultIn(node);
    }
    
    @Override final public void defaultPSetOp(PSetOp node)
    {
        // Do nothing
    }
    
    public void defaultOutPSetOp(PSetOp node)
    {
        defaultOut(node);
    }
    
    /**
     * Entry hook for both the empty and the non-empty set forms.
     */
    public void defaultInPSet(PSet node)
    {
        defaultIn(node);
    }
    
    @Override final public void defaultPSet(PSet node)
    {
        // Do nothing
    }
    
    public void defaultOutPSet(PSet node)
    {
        defaultOut(node);
    }
    
    /**
     * Entry hook for id names and percent names.
     */
    public void defaultInPName(PName node)
    {
        defaultIn(node);
    }
    
    @Override final public void defaultPName(PName node)
    {
        // Do nothing
    }
    
    public void defaultOutPName(PName node)
    {
        defaultOut(node);
    }
    
    public void defaultInPId(PId node)
    {
        defaultIn(node);
    }
    
    /**
     * Last of the final, empty category defaults. Id behaviour goes in defaultInPId or
     * defaultOutPId.
     */
    @Override final public void defaultPId(PId node)
    {
        // Do nothing
    }
    
    /**
     * Exit hook for both the identifier and the string form of an id. It runs after the id's
     * single token child.
     */
    public void defaultOutPId(PId node)
    {
        defaultOut(node);
    }

    
}
