/*
 * Declares forty cases, twenty-two from Start to AAndExp and eighteen from TWhitespace to EOF,
 * each taking a node and a Q and returning an A. Both type parameters are fixed per implementer,
 * so every case answers with the same A type and results that differ by node kind must fit it. The
 * cases match those of Question name for name and in order, so a node class added there needs a
 * matching case here.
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
 * Visitor that passes a value of type Q into each case and returns a value of type A, with one
 * method per concrete node class. QuestionAnswerAdapter provides a default for all of them.
 */
public interface QuestionAnswer<Q,A> {
	/**
	 * Results are returned rather than stored, so an implementation can build the answer for a
	 * node from answers it computes for its parts without shared state.
	 */
	A caseStart(Start node, Q question);
	A caseAEmptyExp(AEmptyExp node, Q question);
	A caseAEmptySet(AEmptySet node, Q question);
	A caseAGroupModifiedPred(AGroupModifiedPred node, Q question);
	/**
	 * The set comparisons are separate from AEqOp and ANeqOp, so an implementer answering equality
	 * alike in both forms must cover each class.
	 */
	A caseASubsetSetOp(ASubsetSetOp node, Q question);
	A caseAStringId(AStringId node, Q question);
	A caseANeqOp(ANeqOp node, Q question);
	A caseATagPred(ATagPred node, Q question);
	A caseANotExp(ANotExp node, Q question);
	A caseAIdName(AIdName node, Q question);
	A caseAEqSetOp(AEqSetOp node, Q question);
	A caseASupersetSetOp(ASupersetSetOp node, Q question);
	/**
	 * Each expression class returns its own A, so combining the answers of the operands of AAndExp
	 * or AOrExp is left to the implementation.
	 */
	A caseAPredExp(APredExp node, Q question);
	A caseAModifiedPred(AModifiedPred node, Q question);
	A caseAPercentName(APercentName node, Q question);
	A caseANeqSetOp(ANeqSetOp node, Q question);
	A caseANonemptySet(ANonemptySet node, Q question);
	A caseAId(AId node, Q question);
	A caseAOrExp(AOrExp node, Q question);
	A caseAGroupPred(AGroupPred node, Q question);
	A caseAEqOp(AEqOp node, Q question);
	A caseAAndExp(AAndExp node, Q question);
	/**
	 * Tokens are cases too, so an answer can be produced even for whitespace and EOF.
	 */
	A caseTWhitespace(TWhitespace node, Q question);
	/**
	 * Token cases must return an A too, so an implementer has to pick some answer, such as null,
	 * even for tokens it ignores.
	 */
	A caseTSubset(TSubset node, Q question);
	A caseTSuperset(TSuperset node, Q question);
	A caseTEmpty(TEmpty node, Q question);
	A caseTGroup(TGroup node, Q question);
	A caseTModified(TModified node, Q question);
	A caseTIdentifier(TIdentifier node, Q question);
	A caseTString(TString node, Q question);
	A caseTEq(TEq node, Q question);
	A caseTNeq(TNeq node, Q question);
	A caseTNot(TNot node, Q question);
	A caseTAnd(TAnd node, Q question);
	A caseTOr(TOr node, Q question);
	A caseTLParen(TLParen node, Q question);
	A caseTRParen(TRParen node, Q question);
	A caseTComma(TComma node, Q question);
	A caseTPercent(TPercent node, Q question);
	/**
	 * EOF gets its own case and answer like every other token.
	 */
	A caseEOF(EOF node, Q question);
}
