/*
 * Declares a visitor over the query tree that returns a value of type A for each node kind. It has
 * one method for Start, one for each concrete production node and one for each token kind
 * including EOF, forty in all. It holds no state and has no fallback methods, so a direct
 * implementation must supply every method; AnswerAdapter supplies defaults that return null.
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
 * Every case returns the same A, so one implementation yields a single result type for the whole
 * tree.
 */
public interface Answer<A> {
	A caseStart(Start node);
	/**
	 * Each concrete node class gets its own method rather than one per category, so an
	 * implementation tells, for example, AEqSetOp from ANeqSetOp by which method is called.
	 */
	A caseAEmptyExp(AEmptyExp node);
	A caseAEmptySet(AEmptySet node);
	A caseAGroupModifiedPred(AGroupModifiedPred node);
	A caseASubsetSetOp(ASubsetSetOp node);
	A caseAStringId(AStringId node);
	A caseANeqOp(ANeqOp node);
	A caseATagPred(ATagPred node);
	A caseANotExp(ANotExp node);
	A caseAIdName(AIdName node);
	A caseAEqSetOp(AEqSetOp node);
	A caseASupersetSetOp(ASupersetSetOp node);
	A caseAPredExp(APredExp node);
	A caseAModifiedPred(AModifiedPred node);
	A caseAPercentName(APercentName node);
	A caseANeqSetOp(ANeqSetOp node);
	A caseANonemptySet(ANonemptySet node);
	A caseAId(AId node);
	A caseAOrExp(AOrExp node);
	A caseAGroupPred(AGroupPred node);
	A caseAEqOp(AEqOp node);
	A caseAAndExp(AAndExp node);
	/**
	 * Token cases, one per token class, with EOF last.
	 */
	A caseTWhitespace(TWhitespace node);
	A caseTSubset(TSubset node);
	A caseTSuperset(TSuperset node);
	A caseTEmpty(TEmpty node);
	A caseTGroup(TGroup node);
	A caseTModified(TModified node);
	A caseTIdentifier(TIdentifier node);
	A caseTString(TString node);
	A caseTEq(TEq node);
	A caseTNeq(TNeq node);
	A caseTNot(TNot node);
	A caseTAnd(TAnd node);
	A caseTOr(TOr node);
	A caseTLParen(TLParen node);
	A caseTRParen(TRParen node);
	A caseTComma(TComma node);
	A caseTPercent(TPercent node);
	A caseEOF(EOF node);
}
