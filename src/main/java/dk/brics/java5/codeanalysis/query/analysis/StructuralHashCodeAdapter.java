/*
 * Computes a hash code for a parsed query tree by visiting it, so that trees with the same shape
 * and token spelling get the same value. Each case method starts from 1 and, for each child in a
 * fixed order, multiplies by 31 and adds that child's hash. It gets each child's hash by calling
 * apply(this), so the recursion runs through this same adapter. Leaf tokens contribute the String
 * hash of their text. Int overflow simply wraps, which does no harm to a hash value.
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
import dk.brics.java5.codeanalysis.query.node.PName;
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
 * Helper class for calculating hash codes for a parsed query.
 */
public class StructuralHashCodeAdapter extends AnswerAdapter<Integer> {

	/**
	 * Returns the node's own hashCode, or 0 for null. Unlike the case methods below, it ignores
	 * structure, so whether two similar-looking nodes agree here depends on that node type's
	 * hashCode.
	 */
	@Override
	public Integer defaultNode(Node node) {
		return node==null ? 0 : node.hashCode();
	}
	
	/**
	 * Combines the root expression and then the end-of-file token, giving 31*(31 + h(exp)) +
	 * h(eof). Unlike the other composite cases, it does not null-check its children, so both must
	 * be present or a NullPointerException is thrown.
	 */
	@Override
	public Integer caseStart(Start node) {
		// A null argument hashes to 0 rather than throwing; every case method below follows the
		// same convention.
		if (node == null)
			return 0;
		final int prime = 31;
		int result = 1;
		result = prime * result + node.getExp().apply(this); // Node
		result = prime * result + node.getEOF().apply(this); // TEOF
		return result;
	}

	/**
	 * Every token case from here through caseTPercent hashes as 31 + getText().hashCode().
	 * String.hashCode depends only on the characters, so two separately parsed tokens with the
	 * same spelling agree. For example, an identifier spelled "a" gives 31 + 97 = 128. getText()
	 * must not return null.
	 */
	@Override
	public Integer caseTWhitespace(TWhitespace node) {
		if (node == null)
			return 0;
		final int prime = 31;
		int result = 1;
		result = prime * result + node.getText().hashCode();
		return result;
	}

	@Override
	public Integer caseTSubset(TSubset node) {
		if (node == null)
			return 0;
		final int prime = 31;
		int result = 1;
		result = prime * result + node.getText().hashCode();
		return result;
	}

	@Override
	public Integer caseTSuperset(TSuperset node) {
		if (node == null)
			return 0;
		final int prime = 31;
		int result = 1;
		result = prime * result + node.getText().hashCode();
		return result;
	}

	@Override
	public Integer caseTEmpty(TEmpty node) {
		if (node == null)
			return 0;
		final int prime = 31;
		int result = 1;
		result = prime * result + node.getText().hashCode();
		return result;
	}

	@Override
	public Integer caseTGroup(TGroup node) {
		if (node == null)
			return 0;
		final int prime = 31;
		int result = 1;
		result = prime * result + node.getText().hashCode();
		return result;
	}

	@Override
	public Integer caseTModified(TModified node) {
		if (node == null)
			return 0;
		final int prime = 31;
		int result = 1;
		result = prime * result + node.getText().hashCode();
		return result;
	}

	@Override
	public Integer caseTIdentifier(TIdentifier node) {
		if (node == null)
			return 0;
		final int prime = 31;
		int result = 1;
		result = prime * result + node.getText().hashCode();
		return result;
	}

	@Override
	public Integer caseTString(TString node) {
		if (node == null)
			return 0;
		final int prime = 31;
		int result = 1;
		result = prime * result + node.getText().hashCode();
		return result;
	}

	@Override
	public Integer caseTEq(TEq node) {
		if (node == null)
			return 0;
		final int prime = 31;
		int result = 1;
		result = prime * result + node.getText().hashCode();
		return result;
	}

	@Override
	public Integer caseTNeq(TNeq node) {
		if (node == null)
			return 0;
		final int prime = 31;
		int result = 1;
		result = prime * result + node.getText().hashCode();
		return result;
	}

	@Override
	public Integer caseTNot(TNot node) {
		if (node == null)
			return 0;
		final int prime = 31;
		int result = 1;
		result = prime * result + node.getText().hashCode();
		return result;
	}

	@Override
	public Integer caseTAnd(TAnd node) {
		if (node == null)
			return 0;
		final int prime = 31;
		int result = 1;
		result = prime * result + node.getText().hashCode();
		return result;
	}

	@Override
	public Integer caseTOr(TOr node) {
		if (node == null)
			return 0;
		final int prime = 31;
		int result = 1;
		result = prime * result + node.getText().hashCode();
		return result;
	}

	@Override
	public Integer caseTLParen(TLParen node) {
		if (node == null)
			return 0;
		final int prime = 31;
		int result = 1;
		result = prime * result + node.getText().hashCode();
		return result;
	}

	@Override
	public Integer caseTRParen(TRParen node) {
		if (node == null)
			return 0;
		final int prime = 31;
		int result = 1;
		result = prime * result + node.getText().hashCode();
		return result;
	}

	@Override
	public Integer caseTComma(TComma node) {
		if (node == null)
			return 0;
		final int prime = 31;
		int result = 1;
		result = prime * result + node.getText().hashCode();
		return result;
	}

	@Override
	public Integer caseTPercent(TPercent node) {
		if (node == null)
			return 0;
		final int prime = 31;
		int result = 1;
		result = prime * result + node.getText().hashCode();
		return result;
	}

	/**
	 * Has no children, so it always hashes to the seed value 1. An ANonemptySet with an empty name
	 * list also yields 1.
	 */
	@Override
	public Integer caseAEmptyExp(AEmptyExp node) {
		if (node == null)
			return 0;
		final int prime = 31;
		int result = 1;
		return result;
	}

	/**
	 * Wrapper cases like this one hash as 31 + h(token). For a token whose own hash is 128, that
	 * gives 159.
	 */
	@Override
	public Integer caseAEmptySet(AEmptySet node) {
		if (node == null)
			return 0;
		final int prime = 31;
		int result = 1;
		// A null token is skipped rather than folded in as 0. The result then stays 1 instead of
		// becoming 31.
		if (node.getToken() != null) {
			result = prime * result + node.getToken().apply(this); // TEmpty
		}
		return result;
	}

	/**
	 * Only the token's hash is used, never the node's class. This node and an AModifiedPred with
	 * the same token text therefore hash alike, and the same holds for the ANeqOp/ANeqSetOp and
	 * AEqOp/AEqSetOp pairs.
	 */
	@Override
	public Integer caseAGroupModifiedPred(AGroupModifiedPred node) {
		if (node == null)
			return 0;
		final int prime = 31;
		int result = 1;
		if (node.getToken() != null) {
			result = prime * result + node.getToken().apply(this); // TModified
		}
		return result;
	}

	@Override
	public Integer caseASubsetSetOp(ASubsetSetOp node) {
		if (node == null)
			return 0;
		final int prime = 31;
		int result = 1;
		if (node.getToken() != null) {
			result = prime * result + node.getToken().apply(this); // TSubset
		}
		return result;
	}

	/**
	 * Hashes the string token, so string ids with identical token text always get identical
	 * values.
	 */
	@Override
	public Integer caseAStringId(AStringId node) {
		if (node == null)
			return 0;
		final int prime = 31;
		int result = 1;
		if (node.getString() != null) {
			result = prime * result + node.getString().apply(this); // TString
		}
		return result;
	}

	@Override
	public Integer caseANeqOp(ANeqOp node) {
		if (node == null)
			return 0;
		final int prime = 31;
		int result = 1;
		if (node.getToken() != null) {
			result = prime * result + node.getToken().apply(this); // TNeq
		}
		return result;
	}

	/**
	 * Folds id, operator and set, in that order. With child hashes a, b and c all present, the
	 * result is ((31 + a)*31 + b)*31 + c. Reordering the children changes the value, and a skipped
	 * null child shifts the weights of the later children instead of adding 0.
	 */
	@Override
	public Integer caseATagPred(ATagPred node) {
		if (node == null)
			return 0;
		final int prime = 31;
		int result = 1;
		if (node.getId() != null) {
			result = prime * result + node.getId().apply(this); // PId
		}
		if (node.getOp() != null) {
			result = prime * result + node.getOp().apply(this); // PTagOp
		}
		if (node.getSet() != null) {
			result = prime * result + node.getSet().apply(this); // PSet
		}
		return result;
	}

	/**
	 * Folds the negation token first, then the operand expression. The operand's hash is computed
	 * recursively through the same adapter.
	 */
	@Override
	public Integer caseANotExp(ANotExp node) {
		if (node == null)
			return 0;
		final int prime = 31;
		int result = 1;
		if (node.getToken() != null) {
			result = prime * result + node.getToken().apply(this); // TNot
		}
		if (node.getExp() != null) {
			result = prime * result + node.getExp().apply(this); // PExp
		}
		return result;
	}

	/**
	 * Wraps an id. For an identifier spelled "a", the chain is token 128, then AId 31 + 128 = 159,
	 * then this name 31 + 159 = 190.
	 */
	@Override
	public Integer caseAIdName(AIdName node) {
		if (node == null)
			return 0;
		final int prime = 31;
		int result = 1;
		if (node.getId() != null) {
			result = prime * result + node.getId().apply(this); // PId
		}
		return result;
	}

	/**
	 * Same scheme as AEqOp: 31 plus the hash of the equality token.
	 */
	@Override
	public Integer caseAEqSetOp(AEqSetOp node) {
		if (node == null)
			return 0;
		final int prime = 31;
		int result = 1;
		if (node.getToken() != null) {
			result = prime * result + node.getToken().apply(this); // TEq
		}
		return result;
	}

	@Override
	public Integer caseASupersetSetOp(ASupersetSetOp node) {
		if (node == null)
			return 0;
		final int prime = 31;
		int result = 1;
		if (node.getToken() != null) {
			result = prime * result + node.getToken().apply(this); // TSuperset
		}
		return result;
	}

	/**
	 * Adds one level of nesting, 31 + h(pred), so a predicate used as an expression hashes
	 * differently from the bare predicate.
	 */
	@Override
	public Integer caseAPredExp(APredExp node) {
		if (node == null)
			return 0;
		final int prime = 31;
		int result = 1;
		if (node.getPred() != null) {
			result = prime * result + node.getPred().apply(this); // PPred
		}
		return result;
	}

	@Override
	public Integer caseAModifiedPred(AModifiedPred node) {
		if (node == null)
			return 0;
		final int prime = 31;
		int result = 1;
		if (node.getToken() != null) {
			result = prime * result + node.getToken().apply(this); // TModified
		}
		return result;
	}

	/**
	 * Folds the percent token, then the id. With both present the result is (31 + h(percent))*31 +
	 * h(id).
	 */
	@Override
	public Integer caseAPercentName(APercentName node) {
		if (node == null)
			return 0;
		final int prime = 31;
		int result = 1;
		if (node.getToken() != null) {
			result = prime * result + node.getToken().apply(this); // TPercent
		}
		if (node.getId() != null) {
			result = prime * result + node.getId().apply(this); // PId
		}
		return result;
	}

	@Override
	public Integer caseANeqSetOp(ANeqSetOp node) {
		if (node == null)
			return 0;
		final int prime = 31;
		int result = 1;
		if (node.getToken() != null) {
			result = prime * result + node.getToken().apply(this); // TNeq
		}
		return result;
	}

	/**
	 * Folds the names in list order, so the same names in a different order usually hash
	 * differently. Unlike the single children elsewhere, list elements are not null-checked, so a
	 * null element would throw.
	 */
	@Override
	public Integer caseANonemptySet(ANonemptySet node) {
		if (node == null)
			return 0;
		final int prime = 31;
		int result = 1;
		for (PName e : node.getNames()) {
			result = prime * result + e.apply(this); // PName
		}
		return result;
	}

	/**
	 * Hashes the identifier token, 31 + h(identifier). This value is what AIdName, APercentName
	 * and ATagPred fold in for their id child.
	 */
	@Override
	public Integer caseAId(AId node) {
		if (node == null)
			return 0;
		final int prime = 31;
		int result = 1;
		if (node.getIdentifier() != null) {
			result = prime * result + node.getIdentifier().apply(this); // TIdentifier
		}
		return result;
	}

	/**
	 * Folds the operator token, then the left operand, then the right. Left ends up weighted by
	 * one more factor of 31 than right, so swapping the operands generally changes the hash even
	 * though the operator is symmetric. The token text is what separates this from an AAndExp with
	 * the same operands.
	 */
	@Override
	public Integer caseAOrExp(AOrExp node) {
		if (node == null)
			return 0;
		final int prime = 31;
		int result = 1;
		if (node.getToken() != null) {
			result = prime * result + node.getToken().apply(this); // TOr
		}
		if (node.getLeft() != null) {
			result = prime * result + node.getLeft().apply(this); // PExp
		}
		if (node.getRight() != null) {
			result = prime * result + node.getRight().apply(this); // POp_exp
		}
		return result;
	}

	/**
	 * Folds the group token, the set operator and the name, in that order. The result for all
	 * three present is ((31 + g)*31 + o)*31 + n.
	 */
	@Override
	public Integer caseAGroupPred(AGroupPred node) {
		if (node == null)
			return 0;
		final int prime = 31;
		int result = 1;
		if (node.getToken() != null) {
			result = prime * result + node.getToken().apply(this); // TGroup
		}
		if (node.getOp() != null) {
			result = prime * result + node.getOp().apply(this); // PSetOp
		}
		if (node.getName() != null) {
			result = prime * result + node.getName().apply(this); // PName
		}
		return result;
	}

	/**
	 * Same value as AEqSetOp for the same token text, since only the token's hash contributes.
	 */
	@Override
	public Integer caseAEqOp(AEqOp node) {
		if (node == null)
			return 0;
		final int prime = 31;
		int result = 1;
		if (node.getToken() != null) {
			result = prime * result + node.getToken().apply(this); // TEq
		}
		return result;
	}

	/**
	 * Uses the same three-step fold as AOrExp: token, left, then right. Only the token text
	 * distinguishes a conjunction from a disjunction over identical operands.
	 */
	@Override
	public Integer caseAAndExp(AAndExp node) {
		if (node == null)
			return 0;
		final int prime = 31;
		int result = 1;
		if (node.getToken() != null) {
			result = prime * result + node.getToken().apply(this); // TAnd
		}
		if (node.getLeft() != null) {
			result = prime * result + node.getLeft().apply(this); // PExp
		}
		if (node.getRight() != null) {
			result = prime * result + node.getRight().apply(this); // PPred_exp
		}
		return result;
	}
}
