/*
 * Gives a value-returning counterpart of AnalysisAdapter. It implements every Answer case by
 * forwarding to a category default, which forwards to defaultNode, which returns null. A subclass
 * can override a single case, a category default such as defaultPExp, or defaultNode to supply
 * results for one kind, one group or all nodes. A case left untouched returns whatever the nearest
 * override along its chain returns. Unlike AnalysisAdapter it keeps no per-node tables, so results
 * travel only through return values.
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
 * The class is not abstract, so an instance with nothing overridden answers null for every node.
 */
public class AnswerAdapter<A>
implements Answer<A>
{
    /**
     * End of every forwarding chain; whatever a subclass returns here becomes the result for all
     * cases it does not intercept earlier.
     */
    public A defaultNode(Node node) {
    	return null;
    }
    
    /**
     * Catches all eighteen token cases, including caseEOF at the end of the class.
     */
    public A defaultToken(Token node) {
    	return defaultNode(node);
    }
    
    /**
     * Start goes straight to defaultNode, with no category hook in between.
     */
    public A caseStart(Start node) {
    	return defaultNode(node);
    }
    
    /**
     * defaultPExp serves the empty, not, predicate, or and and expressions.
     */
    public A caseAEmptyExp(AEmptyExp node) {
    	return defaultPExp(node);
    }
    
    public A caseAEmptySet(AEmptySet node) {
    	return defaultPSet(node);
    }
    
    /**
     * defaultPPred serves four predicate kinds. For example, an override that returns Boolean.TRUE
     * there makes caseATagPred and caseAGroupPred both return TRUE, while caseAEqOp still returns
     * null through defaultPOp.
     */
    public A caseAGroupModifiedPred(AGroupModifiedPred node) {
    	return defaultPPred(node);
    }

    /**
     * defaultPSetOp serves the subset, equality, superset and non-equality set operators.
     */
    public A caseASubsetSetOp(ASubsetSetOp node) {
    	return defaultPSetOp(node);
    }
    
    public A caseAStringId(AStringId node) {
    	return defaultPId(node);
    }
    
    public A caseANeqOp(ANeqOp node) {
    	return defaultPOp(node);
    }
    
    public A caseATagPred(ATagPred node) {
    	return defaultPPred(node);
    }

    public A caseANotExp(ANotExp node) {
    	return defaultPExp(node);
    }
    
    public A caseAIdName(AIdName node) {
    	return defaultPName(node);
    }
    
    public A caseAEqSetOp(AEqSetOp node) {
    	return defaultPSetOp(node);
    }
    
    public A caseASupersetSetOp(ASupersetSetOp node) {
    	return defaultPSetOp(node);
    }
    
    public A caseAPredExp(APredExp node) {
    	return defaultPExp(node);
    }
    
    public A caseAModifiedPred(AModifiedPred node) {
    	return defaultPPred(node);
    }
    
    public A caseAPercentName(APercentName node) {
    	return defaultPName(node);
    }
    
    public A caseANeqSetOp(ANeqSetOp node) {
    	return defaultPSetOp(node);
    }

    public A caseANonemptySet(ANonemptySet node) {
    	return defaultPSet(node);
    }
    
    public A caseAId(AId node) {
    	return defaultPId(node);
    }
    
    public A caseAOrExp(AOrExp node) {
    	return defaultPExp(node);
    }
    
    public A caseAGroupPred(AGroupPred node) {
    	return defaultPPred(node);
    }
    
    public A caseAEqOp(AEqOp node) {
    	return defaultPOp(node);
    }
    
    public A caseAAndExp(AAndExp node) {
		return defaultPExp(node);
	}
    
    public A caseTWhitespace(TWhitespace node) {
		return defaultToken(node);
	}

    public A caseTSubset(TSubset node) {
    	return defaultToken(node);
    }
    
    public A caseTSuperset(TSuperset node) {
    	return defaultToken(node);
    }
    
    public A caseTEmpty(TEmpty node) {
    	return defaultToken(node);
    }
    
    public A caseTGroup(TGroup node) {
    	return defaultToken(node);
    }
    
    public A caseTModified(TModified node) {
    	return defaultToken(node);
    }
    
    public A caseTIdentifier(TIdentifier node) {
    	return defaultToken(node);
    }
    
    public A caseTString(TString node) {
    	return defaultToken(node);
    }
    
    public A caseTEq(TEq node) {
    	return defaultToken(node);
    }
    
    public A caseTNeq(TNeq node) {
    	return defaultToken(node);
    }
    
    public A caseTNot(TNot node) {
    	return defaultToken(node);
    }

    public A caseTAnd(TAnd node) {
    	return defaultToken(node);
    }
    
    public A caseTOr(TOr node) {
    	return defaultToken(node);
    }
    
    public A caseTLParen(TLParen node) {
    	return defaultToken(node);
    }
    
    public A caseTRParen(TRParen node) {
    	return defaultToken(node);
    }
    
    public A caseTComma(TComma node) {
    	return defaultToken(node);
    }
    
    public A caseTPercent(TPercent node) {
    	return defaultToken(node);
    }

    /**
     * Each category default forwards to defaultNode, and overriding one affects every case that
     * routes to it.
     */
    public A defaultPExp(PExp node) {
    	return defaultNode(node);
    }
    
    public A defaultPPred(PPred node) {
    	return defaultNode(node);
    }

    public A defaultPOp(POp node) {
    	return defaultNode(node);
    }

    public A defaultPSetOp(PSetOp node) {
    	return defaultNode(node);
    }

    public A defaultPSet(PSet node) {
    	return defaultNode(node);
    }

    public A defaultPName(PName node) {
    	return defaultNode(node);
    }

    public A defaultPId(PId node) {
    	return defaultNode(node);
    }
    
    /**
     * EOF is routed through defaultToken like every other token.
     */
    public A caseEOF(EOF node) {
    	return defaultToken(node);
    }
}
