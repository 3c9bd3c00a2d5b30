/*
 * Maps each token kind to a fixed integer through the AnswerAdapter visitor, so a token can be
 * turned into an index by visiting it. The order is subset 0, superset 1, empty 2, group 3,
 * modified 4, identifier 5, string 6, eq 7, neq 8, not 9, and 10, or 11, left and right paren 12
 * and 13, comma 14, percent 15 and EOF 16. Any token without its own case gets -1.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.analysis.AnswerAdapter;
import dk.brics.java5.codeanalysis.query.node.EOF;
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
import dk.brics.java5.codeanalysis.query.node.Token;

/**
 * Has no fields, so one instance gives the same answers wherever it is used.
 */
class TokenIndex extends AnswerAdapter<Integer> {

	public TokenIndex() {	
	}

	public Integer caseTSubset(TSubset node) {
		return 0;
	}

	public Integer caseTSuperset(TSuperset node) {
		return 1;
	}

	public Integer caseTEmpty(TEmpty node) {
		return 2;
	}

	public Integer caseTGroup(TGroup node) {
		return 3;
	}

	public Integer caseTModified(TModified node) {
		return 4;
	}

	public Integer caseTIdentifier(TIdentifier node) {
		return 5;
	}

	public Integer caseTString(TString node) {
		return 6;
	}

	public Integer caseTEq(TEq node) {
		return 7;
	}

	public Integer caseTNeq(TNeq node) {
		return 8;
	}

	public Integer caseTNot(TNot node) {
		return 9;
	}

	public Integer caseTAnd(TAnd node) {
		return 10;
	}

	public Integer caseTOr(TOr node) {
		return 11;
	}

	public Integer caseTLParen(TLParen node) {
		return 12;
	}

	public Integer caseTRParen(TRParen node) {
		return 13;
	}

	public Integer caseTComma(TComma node) {
		return 14;
	}

	public Integer caseTPercent(TPercent node) {
		return 15;
	}

	/**
	 * EOF takes the last index, so the indices 0 to 16 cover seventeen token kinds.
	 */
	public Integer caseEOF(EOF node) {
		return 16;
	}

	/**
	 * Fallback for any Token subclass without a case above; -1 lies outside 0 to 16, so it never
	 * clashes with a real index.
	 */
	public Integer defaultToken(Token node) {
		return -1;
	}
}
