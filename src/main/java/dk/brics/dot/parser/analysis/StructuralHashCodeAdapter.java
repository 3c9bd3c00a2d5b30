/*
 * Computes a content-based hash for a parsed DOT syntax tree by visiting it through the
 * AnswerAdapter dispatch. Each case method returns an Integer, and composite cases call
 * apply(this) on their children, which routes back into the matching case here, so hashing
 * recurses from the root down to the tokens. Tokens contribute only their text, and composite
 * nodes fold their child hashes in a fixed order, starting from 1 and multiplying by 31 before
 * adding each child. Because only text and structure feed the result, two separately parsed but
 * identical fragments hash equally. The adapter keeps no state between calls, and every case
 * returns 0 for a null node.
 */
package dk.brics.dot.parser.analysis;

import dk.brics.dot.parser.node.AAttr;
import dk.brics.dot.parser.node.ACompass;
import dk.brics.dot.parser.node.ADigraphDot;
import dk.brics.dot.parser.node.ADirectedEdgeOp;
import dk.brics.dot.parser.node.AEdgeAttrStm;
import dk.brics.dot.parser.node.AEdgeRhs;
import dk.brics.dot.parser.node.AEdgeStm;
import dk.brics.dot.parser.node.AEqStm;
import dk.brics.dot.parser.node.AGraphAttrStm;
import dk.brics.dot.parser.node.AGraphDot;
import dk.brics.dot.parser.node.AHtmlId;
import dk.brics.dot.parser.node.AIdentifierId;
import dk.brics.dot.parser.node.ANodeAttrStm;
import dk.brics.dot.parser.node.ANodeEdgeConnection;
import dk.brics.dot.parser.node.ANodeStm;
import dk.brics.dot.parser.node.ANumberId;
import dk.brics.dot.parser.node.AStringId;
import dk.brics.dot.parser.node.ASubgraphEdgeConnection;
import dk.brics.dot.parser.node.ASubgraphStm;
import dk.brics.dot.parser.node.AUndirectedEdgeOp;
import dk.brics.dot.parser.node.Node;
import dk.brics.dot.parser.node.PStm;
import dk.brics.dot.parser.node.Start;
import dk.brics.dot.parser.node.TBrTag;
import dk.brics.dot.parser.node.TColon;
import dk.brics.dot.parser.node.TComma;
import dk.brics.dot.parser.node.TCommentBlock;
import dk.brics.dot.parser.node.TCommentSingle;
import dk.brics.dot.parser.node.TDigraph;
import dk.brics.dot.parser.node.TDir;
import dk.brics.dot.parser.node.TEdge;
import dk.brics.dot.parser.node.TEq;
import dk.brics.dot.parser.node.TFontTag;
import dk.brics.dot.parser.node.TGraph;
import dk.brics.dot.parser.node.TGt;
import dk.brics.dot.parser.node.THtml;
import dk.brics.dot.parser.node.TIdentifier;
import dk.brics.dot.parser.node.TImgTag;
import dk.brics.dot.parser.node.TLBrace;
import dk.brics.dot.parser.node.TLBracket;
import dk.brics.dot.parser.node.TLt;
import dk.brics.dot.parser.node.TLtSlash;
import dk.brics.dot.parser.node.TNode;
import dk.brics.dot.parser.node.TNumber;
import dk.brics.dot.parser.node.TRBrace;
import dk.brics.dot.parser.node.TRBracket;
import dk.brics.dot.parser.node.TSemicolon;
import dk.brics.dot.parser.node.TSlashGt;
import dk.brics.dot.parser.node.TStrict;
import dk.brics.dot.parser.node.TString;
import dk.brics.dot.parser.node.TSubgraph;
import dk.brics.dot.parser.node.TTableTag;
import dk.brics.dot.parser.node.TTdTag;
import dk.brics.dot.parser.node.TTrTag;
import dk.brics.dot.parser.node.TUndir;
import dk.brics.dot.parser.node.TWhiteSpace;

/**
 * <p>
 * A simple {@link AnswerAdapter} to calculate hash codes of nodes
 * in the abstract syntax tree.
 * </p>
 * 
 * <p>
 * The hash code is determined using the content of the node. 
 * This ensures that the hash code of two identical parts of an
 * AST will be equal. 
 * </p>
 * 
 * @see Node#hashCode()
 */
public class StructuralHashCodeAdapter extends AnswerAdapter<Integer> {
	
	/**
	 * Reached for any node type without its own case method below. It returns the node's own
	 * hashCode rather than a structural value, and 0 for null.
	 */
	@Override
	public Integer defaultNode(Node node) {
		if (node == null) return 0;
		return node.hashCode();
	}
	
	/**
	 * Root of a parsed tree: folds the graph body and then the end-of-file token. Unlike the other
	 * composite cases, neither child is checked for null before apply is called, so both must be
	 * present.
	 */
	@Override
	public Integer caseStart(Start node) {
		if (node==null) return 0;
		final int prime = 31;
		// For a body hashing to d and an end-of-file token hashing to e, the two steps give
		// 31*(31+d)+e = 961+31d+e. The same multiply-then-add fold appears in every case, so child
		// order always matters.
		int result = 1;
	    result = prime * result + node.getDot().apply(this);
	    result = prime * result + node.getEOF().apply(this);
		return result;
	}
	
	/**
	 * Every token case reduces to 31 + text.hashCode(). For the text "a", String.hashCode gives
	 * 97, so the result is 128. The token class is not mixed in, so two different token kinds with
	 * the same text hash equally.
	 */
	@Override
	public Integer caseTWhiteSpace(TWhiteSpace node) {
		if (node==null) return 0;
		final int prime = 31;
		int result = 1;
	    // Int arithmetic wraps silently on overflow here and in every fold below. The result is
	    // still a usable hash value, and no exception is thrown for long texts or deep trees.
	    result = prime * result + node.getText().hashCode();
		return result;
	}
	
	/**
	 * Comment text is hashed in full, so any edit inside a comment changes the value whenever such
	 * a token is visited.
	 */
	@Override
	public Integer caseTCommentSingle(TCommentSingle node) {
		if (node==null) return 0;
		final int prime = 31;
		int result = 1;
	    result = prime * result + node.getText().hashCode();
		return result;
	}
	
	@Override
	public Integer caseTCommentBlock(TCommentBlock node) {
		if (node==null) return 0;
		final int prime = 31;
		int result = 1;
	    result = prime * result + node.getText().hashCode();
		return result;
	}
	
	/**
	 * Keyword tokens follow the same rule: only their exact text counts, so differing spellings of
	 * the same keyword give different values.
	 */
	@Override
	public Integer caseTStrict(TStrict node) {
		if (node==null) return 0;
		final int prime = 31;
		int result = 1;
	    result = prime * result + node.getText().hashCode();
		return result;
	}
	
	@Override
	public Integer caseTGraph(TGraph node) {
		if (node==null) return 0;
		final int prime = 31;
		int result = 1;
	    result = prime * result + node.getText().hashCode();
		return result;
	}
	
	@Override
	public Integer caseTDigraph(TDigraph node) {
		if (node==null) return 0;
		final int prime = 31;
		int result = 1;
	    result = prime * result + node.getText().hashCode();
		return result;
	}
	
	@Override
	public Integer caseTNode(TNode node) {
		if (node==null) return 0;
		final int prime = 31;
		int result = 1;
	    result = prime * result + node.getText().hashCode();
		return result;
	}
	
	@Override
	public Integer caseTEdge(TEdge node) {
		if (node==null) return 0;
		final int prime = 31;
		int result = 1;
	    result = prime * result + node.getText().hashCode();
		return result;
	}
	
	@Override
	public Integer caseTSubgraph(TSubgraph node) {
		if (node==null) return 0;
		final int prime = 31;
		int result = 1;
	    result = prime * result + node.getText().hashCode();
		return result;
	}
	
	/**
	 * Punctuation tokens also hash only their characters, so every instance of the same symbol
	 * yields the same value.
	 */
	@Override
	public Integer caseTLBrace(TLBrace node) {
		if (node==null) return 0;
		final int prime = 31;
		int result = 1;
	    result = prime * result + node.getText().hashCode();
		return result;
	}
	
	@Override
	public Integer caseTRBrace(TRBrace node) {
		if (node==null) return 0;
		final int prime = 31;
		int result = 1;
	    result = prime * result + node.getText().hashCode();
		return result;
	}
	
	@Override
	public Integer caseTLBracket(TLBracket node) {
		if (node==null) return 0;
		final int prime = 31;
		int result = 1;
	    result = prime * result + node.getText().hashCode();
		return result;
	}
	
	@Override
	public Integer caseTRBracket(TRBracket node) {
		if (node==null) return 0;
		final int prime = 31;
		int result = 1;
	    result = prime * result + node.getText().hashCode();
		return result;
	}
	
	@Override
	public Integer caseTColon(TColon node) {
		if (node==null) return 0;
		final int prime = 31;
		int result = 1;
	    result = prime * result + node.getText().hashCode();
		return result;
	}
	
	@Override
	public Integer caseTSemicolon(TSemicolon node) {
		if (node==null) return 0;
		final int prime = 31;
		int result = 1;
	    result = prime * result + node.getText().hashCode();
		return result;
	}
	
	@Override
	public Integer caseTComma(TComma node) {
		if (node==null) return 0;
		final int prime = 31;
		int result = 1;
	    result = prime * result + node.getText().hashCode();
		return result;
	}
	
	@Override
	public Integer caseTEq(TEq node) {
		if (node==null) return 0;
		final int prime = 31;
		int result = 1;
	    result = prime * result + node.getText().hashCode();
		return result;
	}
	
	@Override
	public Integer caseTLt(TLt node) {
		if (node==null) return 0;
		final int prime = 31;
		int result = 1;
	    result = prime * result + node.getText().hashCode();
		return result;
	}
	
	@Override
	public Integer caseTGt(TGt node) {
		if (node==null) return 0;
		final int prime = 31;
		int result = 1;
	    result = prime * result + node.getText().hashCode();
		return result;
	}
	
	@Override
	public Integer caseTUndir(TUndir node) {
		if (node==null) return 0;
		final int prime = 31;
		int result = 1;
	    result = prime * result + node.getText().hashCode();
		return result;
	}
	
	@Override
	public Integer caseTDir(TDir node) {
		if (node==null) return 0;
		final int prime = 31;
		int result = 1;
	    result = prime * result + node.getText().hashCode();
		return result;
	}
	
	/**
	 * Identifier text feeds in directly. Wrapped by caseAIdentifierId, the identifier "a" becomes
	 * 31*1 + 128 = 159.
	 */
	@Override
	public Integer caseTIdentifier(TIdentifier node) {
		if (node==null) return 0;
		final int prime = 31;
		int result = 1;
	    result = prime * result + node.getText().hashCode();
		return result;
	}
	
	@Override
	public Integer caseTNumber(TNumber node) {
		if (node==null) return 0;
		final int prime = 31;
		int result = 1;
	    result = prime * result + node.getText().hashCode();
		return result;
	}
	
	@Override
	public Integer caseTString(TString node) {
		if (node==null) return 0;
		final int prime = 31;
		int result = 1;
	    result = prime * result + node.getText().hashCode();
		return result;
	}
	
	@Override
	public Integer caseTLtSlash(TLtSlash node) {
		if (node==null) return 0;
		final int prime = 31;
		int result = 1;
	    result = prime * result + node.getText().hashCode();
		return result;
	}
	
	@Override
	public Integer caseTSlashGt(TSlashGt node) {
		if (node==null) return 0;
		final int prime = 31;
		int result = 1;
	    result = prime * result + node.getText().hashCode();
		return result;
	}
	
	@Override
	public Integer caseTTableTag(TTableTag node) {
		if (node==null) return 0;
		final int prime = 31;
		int result = 1;
	    result = prime * result + node.getText().hashCode();
		return result;
	}
	
	@Override
	public Integer caseTFontTag(TFontTag node) {
		if (node==null) return 0;
		final int prime = 31;
		int result = 1;
	    result = prime * result + node.getText().hashCode();
		return result;
	}
	
	@Override
	public Integer caseTTrTag(TTrTag node) {
		if (node==null) return 0;
		final int prime = 31;
		int result = 1;
	    result = prime * result + node.getText().hashCode();
		return result;
	}
	
	@Override
	public Integer caseTTdTag(TTdTag node) {
		if (node==null) return 0;
		final int prime = 31;
		int result = 1;
	    result = prime * result + node.getText().hashCode();
		return result;
	}
	
	@Override
	public Integer caseTImgTag(TImgTag node) {
		if (node==null) return 0;
		final int prime = 31;
		int result = 1;
	    result = prime * result + node.getText().hashCode();
		return result;
	}
	
	@Override
	public Integer caseTBrTag(TBrTag node) {
		if (node==null) return 0;
		final int prime = 31;
		int result = 1;
	    result = prime * result + node.getText().hashCode();
		return result;
	}
	
	/**
	 * An HTML label arrives as a single token, so its whole text, tags included, goes into one
	 * String.hashCode call.
	 */
	@Override
	public Integer caseTHtml(THtml node) {
		if (node==null) return 0;
		final int prime = 31;
		int result = 1;
	    result = prime * result + node.getText().hashCode();
		return result;
	}
	
	/**
	 * Folds the attribute and then the value: result = 31*(31+a)+v = 961+31a+v. Swapping the two
	 * sides therefore generally changes the hash.
	 */
	@Override
	public Integer caseAAttr(AAttr node) {
		if (node==null) return 0;
		final int prime = 31;
		int result = 1;
		// A null child is skipped rather than counted as 0. It adds nothing and does not advance
		// the multiplier, so the next present child takes its place in the fold.
		if (node.getAttribute() != null) {
		    result = prime * result + node.getAttribute().apply(this);
		}
		if (node.getValue() != null) {
		    result = prime * result + node.getValue().apply(this);
		}
		return result;
	}
	
	/**
	 * Single-child wrapper: the result is 31 plus the operator token's hash, or 1 when the token
	 * is absent.
	 */
	@Override
	public Integer caseAUndirectedEdgeOp(AUndirectedEdgeOp node) {
		if (node==null) return 0;
		final int prime = 31;
		int result = 1;
		if (node.getUndir() != null) {
		    result = prime * result + node.getUndir().apply(this);
		}
		return result;
	}
	
	@Override
	public Integer caseANumberId(ANumberId node) {
		if (node==null) return 0;
		final int prime = 31;
		int result = 1;
		if (node.getNumber() != null) {
		    result = prime * result + node.getNumber().apply(this);
		}
		return result;
	}
	
	/**
	 * Folds the keyword and then each attribute in list order, so reordering attributes changes
	 * the hash.
	 */
	@Override
	public Integer caseANodeAttrStm(ANodeAttrStm node) {
		if (node==null) return 0;
		final int prime = 31;
		int result = 1;
		if (node.getNode() != null) {
		    result = prime * result + node.getNode().apply(this);
		}
	    // An empty attribute list adds nothing, leaving 31 + k for a keyword that hashes to k.
	    for (AAttr e : node.getAttr()) {
		    result = prime * result + e.apply(this);
	    }
		return result;
	}
	
	/**
	 * Folds the optional id and then every nested statement. With no id and no statements the
	 * result stays 1. Each nested subgraph recurses through apply, adding one level of call depth.
	 */
	@Override
	public Integer caseASubgraphStm(ASubgraphStm node) {
		if (node==null) return 0;
		final int prime = 31;
		int result = 1;
		if (node.getId() != null) {
		    result = prime * result + node.getId().apply(this);
		}
	    for (PStm e : node.getStm()) {
		    result = prime * result + e.apply(this);
	    }
		return result;
	}
	
	@Override
	public Integer caseAEdgeAttrStm(AEdgeAttrStm node) {
		if (node==null) return 0;
		final int prime = 31;
		int result = 1;
		if (node.getEdge() != null) {
		    result = prime * result + node.getEdge().apply(this);
		}
	    for (AAttr e : node.getAttr()) {
		    result = prime * result + e.apply(this);
	    }
		return result;
	}
	
	/**
	 * Mirrors caseAUndirectedEdgeOp. The two operators are told apart only by their token text,
	 * because the node class is not part of the fold.
	 */
	@Override
	public Integer caseADirectedEdgeOp(ADirectedEdgeOp node) {
		if (node==null) return 0;
		final int prime = 31;
		int result = 1;
		if (node.getDir() != null) {
		    result = prime * result + node.getDir().apply(this);
		}
		return result;
	}
	
	/**
	 * Folds source, operator, destination, the rest of the edge chain and then the attributes, in
	 * that order. The chain part is an AEdgeRhs that may itself nest further AEdgeRhs nodes, each
	 * hashed recursively before the attributes are added.
	 */
	@Override
	public Integer caseAEdgeStm(AEdgeStm node) {
		if (node==null) return 0;
		final int prime = 31;
		int result = 1;
		if (node.getSource() != null) {
		    result = prime * result + node.getSource().apply(this);
		}
		if (node.getEdgeOp() != null) {
		    result = prime * result + node.getEdgeOp().apply(this);
		}
		if (node.getDestination() != null) {
		    result = prime * result + node.getDestination().apply(this);
		}
		if (node.getEdgeRhs() != null) {
		    result = prime * result + node.getEdgeRhs().apply(this);
		}
	    for (AAttr e : node.getAttr()) {
		    result = prime * result + e.apply(this);
	    }
		return result;
	}
	
	/**
	 * Edge endpoint made of id, port and compass, each optional and folded in that order when
	 * present.
	 */
	@Override
	public Integer caseANodeEdgeConnection(ANodeEdgeConnection node) {
		if (node==null) return 0;
		final int prime = 31;
		int result = 1;
		if (node.getId() != null) {
		    result = prime * result + node.getId().apply(this);
		}
		if (node.getPort() != null) {
		    result = prime * result + node.getPort().apply(this);
		}
		if (node.getCompass() != null) {
		    result = prime * result + node.getCompass().apply(this);
		}
		return result;
	}
	
	/**
	 * A subgraph used as an edge endpoint takes its value from its wrapped statement, plus the
	 * usual fold step.
	 */
	@Override
	public Integer caseASubgraphEdgeConnection(ASubgraphEdgeConnection node) {
		if (node==null) return 0;
		final int prime = 31;
		int result = 1;
		if (node.getStm() != null) {
		    result = prime * result + node.getStm().apply(this);
		}
		return result;
	}
	
	@Override
	public Integer caseAHtmlId(AHtmlId node) {
		if (node==null) return 0;
		final int prime = 31;
		int result = 1;
		if (node.getHtml() != null) {
		    result = prime * result + node.getHtml().apply(this);
		}
		return result;
	}
	
	@Override
	public Integer caseAIdentifierId(AIdentifierId node) {
		if (node==null) return 0;
		final int prime = 31;
		int result = 1;
		if (node.getIdentifier() != null) {
		    result = prime * result + node.getIdentifier().apply(this);
		}
		return result;
	}
	
	/**
	 * Walks an edge chain recursively through getEdgeRhs. Each further hop adds one nested call,
	 * and the innermost link, with no continuation, is folded from only its operator and
	 * connection.
	 */
	@Override
	public Integer caseAEdgeRhs(AEdgeRhs node) {
		if (node==null) return 0;
		final int prime = 31;
		int result = 1;
		if (node.getEdgeOp() != null) {
		    result = prime * result + node.getEdgeOp().apply(this);
		}
		if (node.getEdgeConnection() != null) {
		    result = prime * result + node.getEdgeConnection().apply(this);
		}
		if (node.getEdgeRhs() != null) {
		    result = prime * result + node.getEdgeRhs().apply(this);
		}
		return result;
	}
	
	/**
	 * Folds the optional strict token, the graph keyword, the optional id and then all top-level
	 * statements in source order.
	 */
	@Override
	public Integer caseAGraphDot(AGraphDot node) {
		if (node==null) return 0;
		final int prime = 31;
		int result = 1;
		if (node.getStrict() != null) {
		    result = prime * result + node.getStrict().apply(this);
		}
		if (node.getGraph() != null) {
		    result = prime * result + node.getGraph().apply(this);
		}
		if (node.getId() != null) {
		    result = prime * result + node.getId().apply(this);
		}
	    for (PStm e : node.getStm()) {
		    result = prime * result + e.apply(this);
	    }
		return result;
	}
	
	/**
	 * Folds the left side and then the right side, so a=b and b=a generally hash differently.
	 */
	@Override
	public Integer caseAEqStm(AEqStm node) {
		if (node==null) return 0;
		final int prime = 31;
		int result = 1;
		if (node.getLeft() != null) {
		    result = prime * result + node.getLeft().apply(this);
		}
		if (node.getRight() != null) {
		    result = prime * result + node.getRight().apply(this);
		}
		return result;
	}
	
	@Override
	public Integer caseAStringId(AStringId node) {
		if (node==null) return 0;
		final int prime = 31;
		int result = 1;
		if (node.getString() != null) {
		    result = prime * result + node.getString().apply(this);
		}
		return result;
	}
	
	/**
	 * Graph-level attribute statement: the keyword token, then each attribute in list order.
	 */
	@Override
	public Integer caseAGraphAttrStm(AGraphAttrStm node) {
		if (node==null) return 0;
		final int prime = 31;
		int result = 1;
		if (node.getGraph() != null) {
		    result = prime * result + node.getGraph().apply(this);
		}
	    for (AAttr e : node.getAttr()) {
		    result = prime * result + e.apply(this);
	    }
		return result;
	}
	
	/**
	 * Wraps a single identifier: 31 plus its hash, or 1 when it is absent.
	 */
	@Override
	public Integer caseACompass(ACompass node) {
		if (node==null) return 0;
		final int prime = 31;
		int result = 1;
		if (node.getIdentifier() != null) {
		    result = prime * result + node.getIdentifier().apply(this);
		}
		return result;
	}
	
	/**
	 * Same fold as caseAGraphDot. The only difference between a graph and a digraph input is the
	 * keyword token's text.
	 */
	@Override
	public Integer caseADigraphDot(ADigraphDot node) {
		if (node==null) return 0;
		final int prime = 31;
		int result = 1;
		if (node.getStrict() != null) {
		    result = prime * result + node.getStrict().apply(this);
		}
		if (node.getDigraph() != null) {
		    result = prime * result + node.getDigraph().apply(this);
		}
		if (node.getId() != null) {
		    result = prime * result + node.getId().apply(this);
		}
	    for (PStm e : node.getStm()) {
		    result = prime * result + e.apply(this);
	    }
		return result;
	}
	
	/**
	 * Uses the same id, port and compass prefix as caseANodeEdgeConnection, followed by the
	 * attributes. With an empty attribute list it gives the same value as an endpoint with equal
	 * parts, because the node class is not mixed in.
	 */
	@Override
	public Integer caseANodeStm(ANodeStm node) {
		if (node==null) return 0;
		final int prime = 31;
		int result = 1;
		if (node.getId() != null) {
		    result = prime * result + node.getId().apply(this);
		}
		if (node.getPort() != null) {
		    result = prime * result + node.getPort().apply(this);
		}
		if (node.getCompass() != null) {
		    result = prime * result + node.getCompass().apply(this);
		}
	    for (AAttr e : node.getAttr()) {
		    result = prime * result + e.apply(this);
	    }
		return result;
	}
	
}
