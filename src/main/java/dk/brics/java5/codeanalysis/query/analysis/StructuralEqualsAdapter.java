/*
 * Compares two query syntax trees for structural equality: each case method receives one node plus
 * its counterpart from the other tree and returns true only when the two match in type and,
 * recursively, in every child. Recursion runs through apply(this, otherChild), which dispatches
 * back into the case method for the child's own type, carrying the matching child of the other
 * tree as the second argument. Each case passes the counterpart through convertNode before
 * checking its type. It then returns false at the first mismatch without visiting the remaining
 * children. Tokens whose text varies are compared by text, and fixed-text tokens by type alone;
 * the adapter keeps no state between calls.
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

import java.util.Iterator;

/**
 * This class recursively visits an AST and compares every node with the node
 * in the second argument, which must be of the same type.
 */
public class StructuralEqualsAdapter extends QuestionAnswerAdapter<Node, Boolean> {

	/**
	 * Hook applied to every counterpart before its type check; it returns the node unchanged here,
	 * so the second tree is compared exactly as given. A subclass can override it to map
	 * counterparts into comparable nodes, and whatever it returns must pass the instanceof test
	 * that follows.
	 */
	protected Node convertNode(Node x) {
		return x;
	}

	public Boolean defaultNode(Node x, Node q) {
		// Fallback for node types without a case method below, relying on the node's own equals.
		// Two nulls count as equal, and a null node against a non-null one is unequal.
		return x == null ? q == null : x.equals(q);
	}

    /**
     * @param node
     * @return iff Start    [exp]:PExp    [EOF]:EOF
     */
	public Boolean caseStart(final Start node, Node o) {
        // Conversion happens before the type test, so the test sees the mapped node rather than
        // the raw argument.
        o = convertNode(o);
        // A null counterpart fails instanceof, so comparing against a missing node yields false
        // instead of throwing.
        if (!(o instanceof Start))
            return false;
        final Start other = (Start) o;
        // The expression subtree is compared before the end-of-file token, and the && style early
        // return skips EOF whenever the expressions already differ.
        if(!node.getExp().apply(this, other.getExp())) return false;
        if(!node.getEOF().apply(this, other.getEOF())) return false;
            
        return true;

	}



    /**
     * @param node
     * @return iff TWhitespace with equal text
     */
	public Boolean caseTWhitespace(final TWhitespace node, Node o) {
        o = convertNode(o);
        if (!(o instanceof TWhitespace))
            return false;
        final TWhitespace other = (TWhitespace) o;
        // Whitespace text must match exactly, so a single space and two spaces make the nodes
        // unequal even though both are whitespace tokens.
        if(!node.getText().equals(other.getText())) return false;

        return true;

	}

    /**
     * @param node
     * @return iff TSubset
     */
	public Boolean caseTSubset(final TSubset node, Node o) {
        o = convertNode(o);
        if (!(o instanceof TSubset))
            return false;
        // A subset token always carries the same text, so matching types is all the comparison
        // needs. The node's text is never read.
        return true;
	}



    /**
     * @param node
     * @return iff TSuperset
     */
	public Boolean caseTSuperset(final TSuperset node, Node o) {
        o = convertNode(o);
        if (!(o instanceof TSuperset))
            return false;
        // The superset operator token has fixed text, so the type check alone decides equality.
        return true;

	}


    /**
     * @param node
     * @return iff TEmpty
     */
	public Boolean caseTEmpty(final TEmpty node, Node o) {
        o = convertNode(o);
        if (!(o instanceof TEmpty))
            return false;
        // The same type-only rule applies to the other fixed-text keyword and operator tokens in
        // this class.
        return true;
    }

    /**
     * @param node
     * @return iff TGroup
     */
	public Boolean caseTGroup(final TGroup node, Node o) {
        o = convertNode(o);
        if (!(o instanceof TGroup))
            return false;
        return true;
    }


    /**
     * @param node
     * @return iff TModified
     */
	public Boolean caseTModified(final TModified node, Node o) {
        o = convertNode(o);
        if (!(o instanceof TModified))
            return false;
        return true;
	

	}

    /**
     * @param node
     * @return iff TIdentifier
     */

	public Boolean caseTIdentifier(final TIdentifier node, Node o) {
        o = convertNode(o);
        if (!(o instanceof TIdentifier))
            return false;
        final TIdentifier other = (TIdentifier) o;
        // Identifiers compare by String.equals, which is case-sensitive. For example, "foo"
        // against "Foo" returns false.
        if(!node.getText().equals(other.getText())) return false;

        return true;

	}

    /**
     * @param node
     * @return iff TString
     */
	public Boolean caseTString(final TString node, Node o) {
        o = convertNode(o);
        if (!(o instanceof TString))
            return false;
        final TString other = (TString) o;
        // String tokens compare by their full token text, so any difference in the literal makes
        // the trees unequal.
        if(!node.getText().equals(other.getText())) return false;

        return true;

	}

    /**
     * @param node
     * @return iff TEq
     */
	public Boolean caseTEq(final TEq node, Node o) {
        o = convertNode(o);
        if (!(o instanceof TEq))
            return false;
        return true;

	}

    /**
     * @param node
     * @return iff TNeq
     */
	public Boolean caseTNeq(final TNeq node, Node o) {
        o = convertNode(o);
        if (!(o instanceof TNeq))
            return false;
        return true;

	}

    /**
     * @param node
     * @return iff TNot
     */
	public Boolean caseTNot(final TNot node, Node o) {
        o = convertNode(o);
        if (!(o instanceof TNot))
            return false;
        return true;

	}

    /**
     * @param node
     * @return iff TAnd
     */
	public Boolean caseTAnd(final TAnd node, Node o) {
        o = convertNode(o);
        if (!(o instanceof TAnd))
            return false;
        return true;

	}


    /**
     * @param node
     * @return iff TOr
     */
	public Boolean caseTOr(final TOr node, Node o) {
        o = convertNode(o);
        if (!(o instanceof TOr))
            return false;
        return true;

	}

    /**
     * @param node
     * @return iff TLParen
     */
	public Boolean caseTLParen(final TLParen node, Node o) {
        o = convertNode(o);
        if (!(o instanceof TLParen))
            return false;
        return true;

	}

    /**
     * @param node
     * @return iff TRParen
     */
	public Boolean caseTRParen(final TRParen node, Node o) {
        o = convertNode(o);
        if (!(o instanceof TRParen))
            return false;
        return true;

	}

    /**
     * @param node
     * @return iff TComma
     */
	public Boolean caseTComma(final TComma node, Node o) {
        o = convertNode(o);
        if (!(o instanceof TComma))
            return false;
        return true;

	}
    
    /**
     * @param node
     * @return iff TPercent
     */
	public Boolean caseTPercent(final TPercent node, Node o) {
        o = convertNode(o);
        if (!(o instanceof TPercent))
            return false;
        return true;

	}

    /**
     * @param node
     * @return iff AEmptyExp {}
     */
	public Boolean caseAEmptyExp(final AEmptyExp node, Node o) {
        o = convertNode(o);
        if (!(o instanceof AEmptyExp))
            return false;
        // An empty expression has no children to compare, so matching types is enough and the cast
        // result goes unused.
        final AEmptyExp other = (AEmptyExp) o;
        
        return true;

	}

    /**
     * @param node
     * @return iff AEmptySet {}
     */
	public Boolean caseAEmptySet(final AEmptySet node, Node o) {
        o = convertNode(o);
        if (!(o instanceof AEmptySet))
            return false;
        final AEmptySet other = (AEmptySet) o;
        
        // Null-aware child comparison used throughout: when this side's child exists, it recurses
        // with the other side's child even if that child is null. The recursive call then fails
        // the instanceof check and returns false. When this side's child is null, the other's must
        // be null too.
        if(node.getToken() != null){
            if(!node.getToken().apply(this, other.getToken())) return false;
        } else {
            if(other.getToken() != null) return false;
        }

        return true;

	}

    /**
     * @param node
     * @return iff AGroupModifiedPred
     */
	public Boolean caseAGroupModifiedPred(final AGroupModifiedPred node, Node o) {
        o = convertNode(o);
        if (!(o instanceof AGroupModifiedPred))
            return false;
        final AGroupModifiedPred other = (AGroupModifiedPred) o;
        
        // Only the keyword token is compared for this predicate form.
        if(node.getToken() != null){
            if(!node.getToken().apply(this, other.getToken())) return false;
        } else {
            if(other.getToken() != null) return false;
        }

        return true;

	}
	
    /**
     * @param node
     * @return iff ASubsetSetOp
     */
	public Boolean caseASubsetSetOp(final ASubsetSetOp node, Node o) {
        o = convertNode(o);
        if (!(o instanceof ASubsetSetOp))
            return false;
        final ASubsetSetOp other = (ASubsetSetOp) o;
        
        if(node.getToken() != null){
            if(!node.getToken().apply(this, other.getToken())) return false;
        } else {
            if(other.getToken() != null) return false;
        }

        return true;

	}
	
    /**
     * @param node
     * @return iff AStringId
     */
	public Boolean caseAStringId(final AStringId node, Node o) {
        o = convertNode(o);
        if (!(o instanceof AStringId))
            return false;
        final AStringId other = (AStringId) o;
        
        // A string id matches when its string token texts match, as caseTString decides.
        if(node.getString() != null){
            if(!node.getString().apply(this, other.getString())) return false;
        } else {
            if(other.getString() != null) return false;
        }

        return true;

	}
	
    /**
     * @param node
     * @return iff ANeqOp
     */
	public Boolean caseANeqOp(final ANeqOp node, Node o) {
        o = convertNode(o);
        if (!(o instanceof ANeqOp))
            return false;
        final ANeqOp other = (ANeqOp) o;
        
        if(node.getToken() != null){
            if(!node.getToken().apply(this, other.getToken())) return false;
        } else {
            if(other.getToken() != null) return false;
        }

        return true;

	}

    /**
     * @param node
     * @return iff ATagPred
     */
	public Boolean caseATagPred(final ATagPred node, Node o) {
        o = convertNode(o);
        if (!(o instanceof ATagPred))
            return false;
        final ATagPred other = (ATagPred) o;
        
        // Compares the tag predicate's id, then its operator, then its set, stopping at the first
        // mismatch. A different operator under an equal id therefore returns false without
        // visiting the sets.
        if(node.getId() != null){
            if(!node.getId().apply(this, other.getId())) return false;
        } else {
            if(other.getId() != null) return false;
        }

        if(node.getOp() != null){
            if(!node.getOp().apply(this, other.getOp())) return false;
        } else {
            if(other.getOp() != null) return false;
        }
        
        if(node.getSet() != null){
            if(!node.getSet().apply(this, other.getSet())) return false;
        } else {
            if(other.getSet() != null) return false;
        }

        return true;

	}
	
    /**
     * @param node
     * @return iff ANotExp    [token]:TNot    [exp]:PExp
     */
	public Boolean caseANotExp(final ANotExp node, Node o) {
        o = convertNode(o);
        if (!(o instanceof ANotExp))
            return false;
        final ANotExp other = (ANotExp) o;
        
        // The not token is compared before the negated expression. Because every step only returns
        // false early, the order affects which mismatch is found first but not the result.
        if(node.getToken() != null){
            if(!node.getToken().apply(this, other.getToken())) return false;
        } else {
            if(other.getToken() != null) return false;
        }

        if(node.getExp() != null){
            if(!node.getExp().apply(this, other.getExp())) return false;
        } else {
            if(other.getExp() != null) return false;
        }
        
        return true;

	}
	
    /**
     * @param node
     * @return iff AIdName
     */
	public Boolean caseAIdName(final AIdName node, Node o) {
        o = convertNode(o);
        if (!(o instanceof AIdName))
            return false;
        final AIdName other = (AIdName) o;

        // Delegates to caseAId, which in turn compares identifier text, so two name nodes are
        // equal when their identifiers are spelled the same.
        if(node.getId() != null){
            if(!node.getId().apply(this, other.getId())) return false;
        } else {
            if(other.getId() != null) return false;
        }
        
        return true;

	}
	
    /**
     * @param node
     * @return iff AEqSetOp
     */
	public Boolean caseAEqSetOp(final AEqSetOp node, Node o) {
        o = convertNode(o);
        if (!(o instanceof AEqSetOp))
            return false;
        final AEqSetOp other = (AEqSetOp) o;
        
        if(node.getToken() != null){
            if(!node.getToken().apply(this, other.getToken())) return false;
        } else {
            if(other.getToken() != null) return false;
        }

        return true;

	}
	
    /**
     * @param node
     * @return iff ASupersetSetOp
     */
	public Boolean caseASupersetSetOp(final ASupersetSetOp node, Node o) {
        o = convertNode(o);
        if (!(o instanceof ASupersetSetOp))
            return false;
        final ASupersetSetOp other = (ASupersetSetOp) o;
        
        if(node.getToken() != null){
            if(!node.getToken().apply(this, other.getToken())) return false;
        } else {
            if(other.getToken() != null) return false;
        }

        return true;

	}
	
    /**
     * @param node
     * @return iff APredExp    [pred]:PPred
     */
	public Boolean caseAPredExp(final APredExp node, Node o) {
        o = convertNode(o);
        if (!(o instanceof APredExp))
            return false;
        final APredExp other = (APredExp) o;
        
        // The wrapper carries no token of its own here, so equality rests entirely on the wrapped
        // predicate subtree.
        if(node.getPred() != null){
            if(!node.getPred().apply(this, other.getPred())) return false;
        } else {
            if(other.getPred() != null) return false;
        }

        return true;

	}
	
    /**
     * @param node
     * @return iff AModifiedPred
     */
	public Boolean caseAModifiedPred(final AModifiedPred node, Node o) {
        o = convertNode(o);
        if (!(o instanceof AModifiedPred))
            return false;
        final AModifiedPred other = (AModifiedPred) o;
        
        if(node.getToken() != null){
            if(!node.getToken().apply(this, other.getToken())) return false;
        } else {
            if(other.getToken() != null) return false;
        }

        return true;

	}
	
    /**
     * @param node
     * @return iff APercentName    [token]:TPercent    [id]:PId
     */
	public Boolean caseAPercentName(final APercentName node, Node o) {
        o = convertNode(o);
        if (!(o instanceof APercentName))
            return false;
        final APercentName other = (APercentName) o;
        
        // Compares the percent token, which is equal by type alone, and then the id. In effect,
        // two percent names match when their ids match.
        if(node.getToken() != null){
            if(!node.getToken().apply(this, other.getToken())) return false;
        } else {
            if(other.getToken() != null) return false;
        }

        if(node.getId() != null){
            if(!node.getId().apply(this, other.getId())) return false;
        } else {
            if(other.getId() != null) return false;
        }

        return true;

	}
	
    /**
     * @param node
     * @return iff ANeqSetOp
     */
	public Boolean caseANeqSetOp(final ANeqSetOp node, Node o) {
        o = convertNode(o);
        if (!(o instanceof ANeqSetOp))
            return false;
        final ANeqSetOp other = (ANeqSetOp) o;
        
        if(node.getToken() != null){
            if(!node.getToken().apply(this, other.getToken())) return false;
        } else {
            if(other.getToken() != null) return false;
        }

        return true;

	}
	
    /**
     * @param node
     * @return iff ANonemptySet    [names]:PName*
     */
	public Boolean caseANonemptySet(final ANonemptySet node, Node o) {
        o = convertNode(o);
        if (!(o instanceof ANonemptySet))
            return false;
        final ANonemptySet other = (ANonemptySet) o;
        
        // The size check rejects lists of different lengths before any element is visited. For
        // example, two names against three returns false immediately, and after it the loop below
        // runs exactly size() times on both lists.
        if(node.getNames().size() != other.getNames().size())
            return false;
        

        Iterator<? extends PName> it1 = node.getNames().iterator();
        Iterator<? extends PName> it2 = other.getNames().iterator();
        while (it1.hasNext() && it2.hasNext()) {
            // Names are paired by position, so order matters: a set written with a then b differs
            // from one written with b then a, even though both hold the same names.
            if(!it1.next().apply(this, it2.next())) return false;
        }

        return true;

	}
	
    /**
     * @param node
     * @return iff AId
     */
	public Boolean caseAId(final AId node, Node o) {
        o = convertNode(o);
        if (!(o instanceof AId))
            return false;
        final AId other = (AId) o;
        
        // Compares the identifier token through caseTIdentifier, which makes the text comparison
        // case-sensitive.
        if(node.getIdentifier() != null){
            if(!node.getIdentifier().apply(this, other.getIdentifier())) return false;
        } else {
            if(other.getIdentifier() != null) return false;
        }

        return true;

	}
	
    /**
     * @param node
     * @return iff AOrExp    [left]:PExp    [token]:TOr    [right]:PExp
     */
	public Boolean caseAOrExp(final AOrExp node, Node o) {
        o = convertNode(o);
        if (!(o instanceof AOrExp))
            return false;
        final AOrExp other = (AOrExp) o;

        // The or token is compared first, then left and right operands in place. Operands are not
        // swapped, so "x or y" against "y or x" is false.
        if(node.getToken() != null){
            if(!node.getToken().apply(this, other.getToken())) return false;
        } else {
            if(other.getToken() != null) return false;
        }
        
        if(node.getLeft() != null){
            if(!node.getLeft().apply(this, other.getLeft())) return false;
        } else {
            if(other.getLeft() != null) return false;
        }
        
        if(node.getRight() != null){
            if(!node.getRight().apply(this, other.getRight())) return false;
        } else {
            if(other.getRight() != null) return false;
        }

        return true;

	}
	
    /**
     * @param node
     * @return iff AGroupPred    [token]:TGroup    [op]:POp    [name]:PName
     */
	public Boolean caseAGroupPred(final AGroupPred node, Node o) {
        o = convertNode(o);
        if (!(o instanceof AGroupPred))
            return false;
        final AGroupPred other = (AGroupPred) o;
        
        // Compares the group keyword, then the operator, then the name. The operator and name are
        // reached through apply, so each is checked by the case method for its concrete subtype.
        if(node.getToken() != null){
            if(!node.getToken().apply(this, other.getToken())) return false;
        } else {
            if(other.getToken() != null) return false;
        }

        if(node.getOp() != null){
            if(!node.getOp().apply(this, other.getOp())) return false;
        } else {
            if(other.getOp() != null) return false;
        }

        if(node.getName() != null){
            if(!node.getName().apply(this, other.getName())) return false;
        } else {
            if(other.getName() != null) return false;
        }

        return true;

	}
	
    /**
     * @param node
     * @return iff AEqOp
     */
	public Boolean caseAEqOp(final AEqOp node, Node o) {
        o = convertNode(o);
        if (!(o instanceof AEqOp))
            return false;
        final AEqOp other = (AEqOp) o;
        
        if(node.getToken() != null){
            if(!node.getToken().apply(this, other.getToken())) return false;
        } else {
            if(other.getToken() != null) return false;
        }

        return true;

	}
	
    /**
     * @param node
     * @return iff AAndExp    [left]:PExp    [token]:TAnd    [right]:PExp
     */
	public Boolean caseAAndExp(final AAndExp node, Node o) {
        o = convertNode(o);
        if (!(o instanceof AAndExp))
            return false;
        final AAndExp other = (AAndExp) o;

        // As with or-expressions, operands are matched position by position without commutativity,
        // so swapping the left and right sides of an and makes the trees unequal.
        if(node.getToken() != null){
            if(!node.getToken().apply(this, other.getToken())) return false;
        } else {
            if(other.getToken() != null) return false;
        }
        
        if(node.getLeft() != null){
            if(!node.getLeft().apply(this, other.getLeft())) return false;
        } else {
            if(other.getLeft() != null) return false;
        }
        
        if(node.getRight() != null){
            if(!node.getRight().apply(this, other.getRight())) return false;
        } else {
            if(other.getRight() != null) return false;
        }

        // Reached only after every child pair matched, or was null on both sides.
        return true;

	}
	

}
