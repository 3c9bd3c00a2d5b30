/*
 * Declares forty cases, twenty-two from Start to AAndExp and eighteen from TWhitespace to EOF,
 * each receiving the node and a value of type Q. Q is fixed once per implementing class, so all
 * cases share one question type and data that differs by node kind has to fit it. The interface
 * has no default bodies, so a class that is not abstract must define all forty, and a new node
 * class needs a new case here and in every implementer.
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

/**
 * Visitor that passes a value of type Q into each case, with one method per concrete node class.
 * Cases return nothing, so results travel through the question or the implementer's own state.
 */
public interface Question<Q> {
	void caseStart(Start node, Q question);
	void caseAEmptyExp(AEmptyExp node, Q question);
	void caseAEmptySet(AEmptySet node, Q question);
	void caseAGroupModifiedPred(AGroupModifiedPred node, Q question);
	/**
	 * The four set comparisons have cases of their own, apart from AEqOp and ANeqOp, so an
	 * implementer treating equality alike in both forms must handle each class.
	 */
	void caseASubsetSetOp(ASubsetSetOp node, Q question);
	void caseAStringId(AStringId node, Q question);
	void caseANeqOp(ANeqOp node, Q question);
	void caseATagPred(ATagPred node, Q question);
	/**
	 * ANotExp, APredExp, AOrExp, AAndExp and AEmptyExp each get a separate case, so logic shared
	 * by expressions has to be written or delegated by the implementer.
	 */
	void caseANotExp(ANotExp node, Q question);
	/**
	 * AIdName and APercentName are distinct cases, as are AId and AStringId, all taking the same
	 * question type.
	 */
	void caseAIdName(AIdName node, Q question);
	void caseAEqSetOp(AEqSetOp node, Q question);
	void caseASupersetSetOp(ASupersetSetOp node, Q question);
	void caseAPredExp(APredExp node, Q question);
	void caseAModifiedPred(AModifiedPred node, Q question);
	void caseAPercentName(APercentName node, Q question);
	void caseANeqSetOp(ANeqSetOp node, Q question);
	void caseANonemptySet(ANonemptySet node, Q question);
	void caseAId(AId node, Q question);
	void caseAOrExp(AOrExp node, Q question);
	void caseAGroupPred(AGroupPred node, Q question);
	void caseAEqOp(AEqOp node, Q question);
	void caseAAndExp(AAndExp node, Q question);
	/**
	 * Tokens are cases too, so a question reaches whitespace and EOF as well.
	 */
	void caseTWhitespace(TWhitespace node, Q question);
	/**
	 * Punctuation and keyword tokens such as TLParen and TComma also need a body, even an empty
	 * one, because no default is declared.
	 */
	void caseTSubset(TSubset node, Q question);
	void caseTSuperset(TSuperset node, Q question);
	void caseTEmpty(TEmpty node, Q question);
	void caseTGroup(TGroup node, Q question);
	void caseTModified(TModified node, Q question);
	void caseTIdentifier(TIdentifier node, Q question);
	void caseTString(TString node, Q question);
	void caseTEq(TEq node, Q question);
	void caseTNeq(TNeq node, Q question);
	void caseTNot(TNot node, Q question);
	void caseTAnd(TAnd node, Q question);
	void caseTOr(TOr node, Q question);
	void caseTLParen(TLParen node, Q question);
	void caseTRParen(TRParen node, Q question);
	void caseTComma(TComma node, Q question);
	void caseTPercent(TPercent node, Q question);
	/**
	 * EOF closes the list with its own case rather than a shared token fallback.
	 */
	void caseEOF(EOF node, Q question);
}
