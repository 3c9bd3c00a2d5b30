/*
 * Declares the visitor contract for the query syntax tree: a case method for each node and token
 * class named in its signatures, from Start through EOF. getIn, setIn, getOut and setOut attach
 * values to nodes. ASTDisplay reaches these through the depth-first adapter it extends. The
 * evaluators in Query instead extend adapters whose case methods take a question and return an
 * answer.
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

public interface Analysis {

	/**
	 * Each node has an in slot and an out slot typed as Object, so code reading a stored value
	 * must cast it.
	 */
	Object getIn(Node node);

	void setIn(Node node, Object o);

	Object getOut(Node node);

	void setOut(Node node, Object o);

	/**
	 * Start is the root of a parsed query; ParseExp takes the query expression from it with
	 * getExp.
	 */
	void caseStart(Start node);

	/**
	 * The empty expression is what a blank query produces, and Query's Evaluator answers it with
	 * true.
	 */
	void caseAEmptyExp(AEmptyExp node);

	/**
	 * Set literals are either empty or a nonempty list of names, each name plain or percent.
	 */
	void caseAEmptySet(AEmptySet node);

	/**
	 * Predicates cover group modified, group name, tag comparison and entry modified, each tested
	 * against a CodeEntry by Query's Evaluator.
	 */
	void caseAGroupModifiedPred(AGroupModifiedPred node);

	/**
	 * Subset, superset, set equality and set inequality belong to tag predicates, while the plain
	 * equality and inequality operators belong to group predicates.
	 */
	void caseASubsetSetOp(ASubsetSetOp node);

	/**
	 * A quoted identifier, whose quotes and escapes NameEvaluator removes; plain identifiers are
	 * taken verbatim.
	 */
	void caseAStringId(AStringId node);

	void caseANeqOp(ANeqOp node);

	void caseATagPred(ATagPred node);

	/**
	 * Negation, answered by Query's Evaluator as the inverse of its operand.
	 */
	void caseANotExp(ANotExp node);

	void caseAIdName(AIdName node);

	void caseAEqSetOp(AEqSetOp node);

	void caseASupersetSetOp(ASupersetSetOp node);

	void caseAPredExp(APredExp node);

	void caseAModifiedPred(AModifiedPred node);

	/**
	 * A percent name matches by substring against the values under test instead of naming one
	 * value.
	 */
	void caseAPercentName(APercentName node);

	void caseANeqSetOp(ANeqSetOp node);

	void caseANonemptySet(ANonemptySet node);

	void caseAId(AId node);

	/**
	 * Disjunction and conjunction are both binary nodes with left and right operands.
	 */
	void caseAOrExp(AOrExp node);

	void caseAGroupPred(AGroupPred node);

	void caseAEqOp(AEqOp node);

	void caseAAndExp(AAndExp node);

	/**
	 * Token cases follow, one per terminal kind of the query language, whitespace included.
	 */
	void caseTWhitespace(TWhitespace node);

	void caseTSubset(TSubset node);

	void caseTSuperset(TSuperset node);

	void caseTEmpty(TEmpty node);

	void caseTGroup(TGroup node);

	void caseTModified(TModified node);

	void caseTIdentifier(TIdentifier node);

	void caseTString(TString node);

	void caseTEq(TEq node);

	void caseTNeq(TNeq node);

	void caseTNot(TNot node);

	void caseTAnd(TAnd node);

	void caseTOr(TOr node);

	void caseTLParen(TLParen node);

	void caseTRParen(TRParen node);

	void caseTComma(TComma node);

	void caseTPercent(TPercent node);

	/**
	 * The end-of-input token.
	 */
	void caseEOF(EOF node);
}
