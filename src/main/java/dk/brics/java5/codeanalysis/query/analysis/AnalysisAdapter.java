/*
 * Gives a do-nothing base for handling each node and token kind of the query tree, plus two
 * per-node tables for attaching values. Every case method forwards to a default method for its
 * node's category (expression, predicate, operator, set operator, set, name, id or token), and
 * each of those forwards to defaultNode, which does nothing; Start skips the category step. A
 * subclass can override one case to handle a single kind, a category default to catch every kind
 * in that group, or defaultNode to catch everything. The in and out tables are created on first
 * write and look nodes up through their equals and hashCode.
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
import dk.brics.java5.codeanalysis.query.node.EOF;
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
import dk.brics.java5.codeanalysis.query.node.TComma;
import dk.brics.java5.codeanalysis.query.node.TEmpty;
import dk.brics.java5.codeanalysis.query.node.TEq;
import dk.brics.java5.codeanalysis.query.node.TGroup;
import dk.brics.java5.codeanalysis.query.node.TIdentifier;
import dk.brics.java5.codeanalysis.query.node.TLParen;
import dk.brics.java5.codeanalysis.query.node.TModified;
import dk.brics.java5.codeanalysis.query.node.TNeq;
import dk.brics.java5.codeanalysis.query.node.TNot;
import dk.brics.java5.codeanalysis.query.node.TOr;
import dk.brics.java5.codeanalysis.query.node.TPercent;
import dk.brics.java5.codeanalysis.query.node.TRParen;
import dk.brics.java5.codeanalysis.query.node.TString;
import dk.brics.java5.codeanalysis.query.node.TSubset;
import dk.brics.java5.codeanalysis.query.node.TSuperset;
import dk.brics.java5.codeanalysis.query.node.TWhitespace;
import dk.brics.java5.codeanalysis.query.node.Token;

import java.util.Hashtable;

public class AnalysisAdapter implements Analysis
{
    /**
     * Values attached to nodes through setIn; this stays null until the first setIn call, so reads
     * before then take the early null return in getIn.
     */
    private Hashtable<Node,Object> in;
    /**
     * Same scheme as in, but for setOut and getOut; the two tables are independent, so one node
     * can carry different in and out values.
     */
    private Hashtable<Node,Object> out;

    /**
     * Returns the value last stored for the node, or null if none was stored, if it was cleared,
     * or if no setIn has happened yet. Once the table exists, a null node makes Hashtable.get
     * throw NullPointerException; before that, a null node just yields null.
     */
    public Object getIn(Node node)
    {
        if(this.in == null)
        {
            return null;
        }

        return this.in.get(node);
    }

    /**
     * The table is created on first use, even when the call only clears a value. A null node makes
     * Hashtable throw NullPointerException.
     */
    public void setIn(Node node, Object o)
    {
        if(this.in == null)
        {
            // Capacity 1 is only a starting size; Hashtable grows as entries are added.
            this.in = new Hashtable<Node,Object>(1);
        }

        // Hashtable rejects null values, so null means "remove": after setIn(n, x) and then
        // setIn(n, null), getIn(n) returns null, the same as for a node that was never set.
        if(o != null)
        {
            this.in.put(node, o);
        }
        else
        {
            this.in.remove(node);
        }
    }

    /**
     * Mirrors getIn over the out table, with the same null results and the same
     * NullPointerException for a null node once the table exists.
     */
    public Object getOut(Node node)
    {
        if(this.out == null)
        {
            return null;
        }

        return this.out.get(node);
    }

    /**
     * Mirrors setIn over the out table: the table is created lazily, and a null value removes the
     * node's entry.
     */
    public void setOut(Node node, Object o)
    {
        if(this.out == null)
        {
            this.out = new Hashtable<Node,Object>(1);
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

    /**
     * Start is the only case that bypasses a category default and goes straight to defaultNode.
     */
    public void caseStart(Start node)
    {
        defaultNode(node);
    }

    /**
     * The five expression kinds (empty, not, predicate, or, and) all route through defaultPExp, so
     * overriding that one method covers them together.
     */
    public void caseAEmptyExp(AEmptyExp node)
    {
        defaultPExp(node);
    }

    public void caseAEmptySet(AEmptySet node)
    {
        defaultPSet(node);
    }

    /**
     * Four predicate kinds (group-modified, tag, modified, group) share defaultPPred.
     */
    public void caseAGroupModifiedPred(AGroupModifiedPred node)
    {
        defaultPPred(node);
    }

    /**
     * Subset, eq, superset and neq set operators all share defaultPSetOp.
     */
    public void caseASubsetSetOp(ASubsetSetOp node)
    {
        defaultPSetOp(node);
    }

    public void caseAStringId(AStringId node)
    {
        defaultPId(node);
    }

    public void caseANeqOp(ANeqOp node)
    {
        defaultPOp(node);
    }

    public void caseATagPred(ATagPred node)
    {
        defaultPPred(node);
    }

    public void caseANotExp(ANotExp node)
    {
        defaultPExp(node);
    }

    public void caseAIdName(AIdName node)
    {
        defaultPName(node);
    }

    public void caseAEqSetOp(AEqSetOp node)
    {
        defaultPSetOp(node);
    }

    public void caseASupersetSetOp(ASupersetSetOp node)
    {
        defaultPSetOp(node);
    }

    public void caseAPredExp(APredExp node)
    {
        defaultPExp(node);
    }

    public void caseAModifiedPred(AModifiedPred node)
    {
        defaultPPred(node);
    }

    public void caseAPercentName(APercentName node)
    {
        defaultPName(node);
    }

    public void caseANeqSetOp(ANeqSetOp node)
    {
        defaultPSetOp(node);
    }

    public void caseANonemptySet(ANonemptySet node)
    {
        defaultPSet(node);
    }

    public void caseAId(AId node)
    {
        defaultPId(node);
    }

    public void caseAOrExp(AOrExp node)
    {
        defaultPExp(node);
    }

    public void caseAGroupPred(AGroupPred node)
    {
        defaultPPred(node);
    }

    public void caseAEqOp(AEqOp node)
    {
        defaultPOp(node);
    }

    public void caseAAndExp(AAndExp node)
    {
        defaultPExp(node);
    }

    /**
     * All eighteen token kinds, including EOF at the end of the list, route through defaultToken.
     */
    public void caseTWhitespace(TWhitespace node)
    {
        defaultToken(node);
    }

    public void caseTSubset(TSubset node)
    {
        defaultToken(node);
    }

    public void caseTSuperset(TSuperset node)
    {
        defaultToken(node);
    }

    public void caseTEmpty(TEmpty node)
    {
        defaultToken(node);
    }

    public void caseTGroup(TGroup node)
    {
        defaultToken(node);
    }

    public void caseTModified(TModified node)
    {
        defaultToken(node);
    }

    public void caseTIdentifier(TIdentifier node)
    {
        defaultToken(node);
    }

    public void caseTString(TString node)
    {
        defaultToken(node);
    }

    public void caseTEq(TEq node)
    {
        defaultToken(node);
    }

    public void caseTNeq(TNeq node)
    {
        defaultToken(node);
    }

    public void caseTNot(TNot node)
    {
        defaultToken(node);
    }

    public void caseTAnd(TAnd node)
    {
        defaultToken(node);
    }

    public void caseTOr(TOr node)
    {
        defaultToken(node);
    }

    public void caseTLParen(TLParen node)
    {
        defaultToken(node);
    }

    public void caseTRParen(TRParen node)
    {
        defaultToken(node);
    }

    public void caseTComma(TComma node)
    {
        defaultToken(node);
    }

    public void caseTPercent(TPercent node)
    {
        defaultToken(node);
    }

    public void caseEOF(EOF node)
    {
        defaultToken(node);
    }

    /**
     * Each category default forwards to defaultNode. Overriding one changes every case that routes
     * to it, except cases that are themselves overridden.
     */
    public void defaultPExp(PExp node)
    {
        defaultNode(node);
    }

    public void defaultPPred(PPred node)
    {
        defaultNode(node);
    }

    public void defaultPOp(POp node)
    {
        defaultNode(node);
    }

    public void defaultPSetOp(PSetOp node)
    {
        defaultNode(node);
    }

    public void defaultPSet(PSet node)
    {
        defaultNode(node);
    }

    public void defaultPName(PName node)
    {
        defaultNode(node);
    }

    public void defaultPId(PId node)
    {
        defaultNode(node);
    }

    public void defaultToken(Token node)
    {
        defaultNode(node);
    }

    /**
     * Final fallback for every case. It is empty, so any node kind not overridden somewhere along
     * its chain is silently ignored.
     */
    public void defaultNode(Node node)
    {
    }
}
