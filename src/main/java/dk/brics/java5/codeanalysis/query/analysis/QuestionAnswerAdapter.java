/*
 * Gives a question-and-answer visitor over the query syntax tree a default for every case, so a
 * subclass overrides only the cases it needs. Each method takes a node and an input of type Q and
 * returns an answer of type A. Each alternative case forwards to its category default (expression,
 * predicate, op, set op, set, name or id). Each token case forwards to defaultToken. Each category
 * default, defaultToken and caseStart end in defaultNode, which returns null. Overriding a method
 * at any level of this chain changes the answer for every case that falls through to it.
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

/**
 * Has no fields, so the results depend only on the node, the input and any overrides.
 */
public class QuestionAnswerAdapter<Q,A> implements QuestionAnswer<Q,A> {

    /**
     * Root of every fallback chain; returns null whatever the node or input. A caller that
     * dereferences the answer must treat null as meaning that no override handled the node.
     */
    public A defaultNode(Node node, Q in) {
        return null;
    }
    
    /**
     * Shared fallback for all token cases, including EOF; overriding it gives tokens an answer
     * without changing the default for non-token nodes.
     */
    public A defaultToken(Token token, Q in) {
        return this.defaultNode(token, in);
    }
    
    /**
     * The root node belongs to no category, so it goes straight to defaultNode with no
     * intermediate default.
     */
    public A caseStart(Start node, Q in) {
        return this.defaultNode(node, in);
    }

    /**
     * Catch-all for the expression alternatives AEmptyExp, ANotExp, APredExp, AOrExp and AAndExp.
     */
    public A defaultPExp(PExp node, Q in) {
        return this.defaultNode(node, in);
    }

    public A caseAEmptyExp(AEmptyExp node, Q in) {
        return this.defaultPExp(node, in);
    }

    /**
     * Both set alternatives, empty and non-empty, meet at defaultPSet. One override there covers
     * sets of either form.
     */
    public A caseAEmptySet(AEmptySet node, Q in) {
        return this.defaultPSet(node, in);
    }

    /**
     * AGroupModifiedPred, ATagPred, AModifiedPred and AGroupPred all fall back to defaultPPred.
     */
    public A caseAGroupModifiedPred(AGroupModifiedPred node, Q in) {
        return this.defaultPPred(node, in);
    }

    public A caseASubsetSetOp(ASubsetSetOp node, Q in) {
        return this.defaultPSetOp(node, in);
    }

    /**
     * The string and identifier forms of an id share defaultPId, so one override answers for both.
     */
    public A caseAStringId(AStringId node, Q in) {
        return this.defaultPId(node, in);
    }

    /**
     * ANeqOp and AEqOp are the only cases that reach defaultPOp. The set comparisons have their
     * own category, defaultPSetOp.
     */
    public A caseANeqOp(ANeqOp node, Q in) {
        return this.defaultPOp(node, in);
    }

    public A caseATagPred(ATagPred node, Q in) {
        return this.defaultPPred(node, in);
    }

    public A caseANotExp(ANotExp node, Q in) {
        return this.defaultPExp(node, in);
    }

    /**
     * AIdName and APercentName share defaultPName.
     */
    public A caseAIdName(AIdName node, Q in) {
        return this.defaultPName(node, in);
    }

    public A caseAEqSetOp(AEqSetOp node, Q in) {
        return this.defaultPSetOp(node, in);
    }

    public A caseASupersetSetOp(ASupersetSetOp node, Q in) {
        return this.defaultPSetOp(node, in);
    }

    public A caseAPredExp(APredExp node, Q in) {
        return this.defaultPExp(node, in);
    }

    public A caseAModifiedPred(AModifiedPred node, Q in) {
        return this.defaultPPred(node, in);
    }

    public A caseAPercentName(APercentName node, Q in) {
        return this.defaultPName(node, in);
    }

    public A caseANeqSetOp(ANeqSetOp node, Q in) {
        return this.defaultPSetOp(node, in);
    }

    public A caseANonemptySet(ANonemptySet node, Q in) {
        return this.defaultPSet(node, in);
    }

    public A caseAId(AId node, Q in) {
        return this.defaultPId(node, in);
    }

    public A caseAOrExp(AOrExp node, Q in) {
        return this.defaultPExp(node, in);
    }

    public A caseAGroupPred(AGroupPred node, Q in) {
        return this.defaultPPred(node, in);
    }

    public A caseAEqOp(AEqOp node, Q in) {
        return this.defaultPOp(node, in);
    }

    public A caseAAndExp(AAndExp node, Q in) {
        return this.defaultPExp(node, in);
    }

    /**
     * Whitespace tokens pass through the same default as every other token. An answer for them
     * comes only from overriding this method or defaultToken.
     */
    public A caseTWhitespace(TWhitespace node, Q in) {
        return this.defaultToken(node, in);
    }

    public A caseTSubset(TSubset node, Q in) {
        return this.defaultToken(node, in);
    }

    public A caseTSuperset(TSuperset node, Q in) {
        return this.defaultToken(node, in);
    }

    public A caseTEmpty(TEmpty node, Q in) {
        return this.defaultToken(node, in);
    }

    public A caseTGroup(TGroup node, Q in) {
        return this.defaultToken(node, in);
    }

    public A caseTModified(TModified node, Q in) {
        return this.defaultToken(node, in);
    }

    public A caseTIdentifier(TIdentifier node, Q in) {
        return this.defaultToken(node, in);
    }

    public A caseTString(TString node, Q in) {
        return this.defaultToken(node, in);
    }

    public A caseTEq(TEq node, Q in) {
        return this.defaultToken(node, in);
    }

    public A caseTNeq(TNeq node, Q in) {
        return this.defaultToken(node, in);
    }

    public A caseTNot(TNot node, Q in) {
        return this.defaultToken(node, in);
    }

    public A caseTAnd(TAnd node, Q in) {
        return this.defaultToken(node, in);
    }

    public A caseTOr(TOr node, Q in) {
        return this.defaultToken(node, in);
    }

    public A caseTLParen(TLParen node, Q in) {
        return this.defaultToken(node, in);
    }

    public A caseTRParen(TRParen node, Q in) {
        return this.defaultToken(node, in);
    }

    public A caseTComma(TComma node, Q in) {
        return this.defaultToken(node, in);
    }

    public A caseTPercent(TPercent node, Q in) {
        return this.defaultToken(node, in);
    }

    /**
     * A category default forwards to defaultNode rather than returning null itself, so an override
     * of defaultNode also reaches nodes of this category.
     */
    public A defaultPPred(PPred node, Q in) {
        return this.defaultNode(node, in);
    }

    public A defaultPOp(POp node, Q in) {
        return this.defaultNode(node, in);
    }

    public A defaultPSetOp(PSetOp node, Q in) {
        return this.defaultNode(node, in);
    }

    public A defaultPSet(PSet node, Q in) {
        return this.defaultNode(node, in);
    }

    public A defaultPName(PName node, Q in) {
        return this.defaultNode(node, in);
    }

    public A defaultPId(PId node, Q in) {
        return this.defaultNode(node, in);
    }

    /**
     * The end-of-file token is handled like any other token, through defaultToken.
     */
    public A caseEOF(EOF node, Q in) {
        return this.defaultToken(node, in);
    }
    
}
