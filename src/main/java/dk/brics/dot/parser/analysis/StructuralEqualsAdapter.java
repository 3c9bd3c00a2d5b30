/*
 * Decides whether two DOT syntax trees have the same shape and token text by walking them in
 * parallel. Each case method is chosen by the type of the receiver node. It passes the other node
 * through convertNode, rejects it if it is not the same node class, and then compares children
 * field by field, recursing through apply with this same adapter and the matching child of the
 * other tree. Tokens whose text varies (identifiers, numbers, strings, HTML, whitespace, comments,
 * strict) are compared by text; the other fixed keywords and punctuation are compared only by
 * class. Lists are compared by length and then in order, and the first mismatch ends the whole
 * walk with false.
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

import java.util.Iterator;

/**
 * Each case answers whether the argument is structurally equal to the receiver node, returning a
 * Boolean. No state is kept between calls, so one instance can compare many tree pairs. Only the
 * argument side passes through convertNode, so an override can make the result depend on which
 * tree is the receiver.
 */
public class StructuralEqualsAdapter extends QuestionAnswerAdapter<Node,Boolean> {
	
	// hook for subclasses to map the compared node before each check
	protected Node convertNode(Node node) {
		// Returning the argument unchanged makes every case a plain class-and-content comparison.
		// Each case method calls this before its instanceof test, so an override sees each node of
		// the second tree that a case reaches, including null when that tree lacks a child the
		// first tree has.
		return node;
	}
	
	/**
	 * Compares by null-aware equals rather than by structure. Unlike the case methods, it does not
	 * pass the other node through convertNode.
	 */
	public Boolean defaultNode(Node node,Node o) {
		return node==null ? o==null : node.equals(o);
	}

    /**
     * Root comparison: the dot child and the end-of-file token are both compared unconditionally,
     * without the null branches the other cases use for optional children.
     */
    public Boolean caseStart(Start node,Node o) {
        o=convertNode(o);
        if(!(o instanceof Start)) return false;
        Start _o=(Start)o;

        // With the default convertNode, a graph root never matches a digraph root, because
        // caseAGraphDot and caseADigraphDot each reject the other's class.
        if(!node.getDot().apply(this,_o.getDot()).booleanValue()) return false;
        if(!node.getEOF().apply(this,_o.getEOF()).booleanValue()) return false;
        return true;
    }

    /**
     * Token text is the only thing compared, so two tokens at different source positions with the
     * same text are equal; the same holds for every text-comparing token case below.
     */
    public Boolean caseTWhiteSpace(TWhiteSpace node,Node o) {
        o=convertNode(o);
        if(!(o instanceof TWhiteSpace)) return false;
        TWhiteSpace _o=(TWhiteSpace)o;

        if(!node.getText().equals(_o.getText())) return false;
        return true;
    }

    public Boolean caseTCommentSingle(TCommentSingle node,Node o) {
        o=convertNode(o);
        if(!(o instanceof TCommentSingle)) return false;
        TCommentSingle _o=(TCommentSingle)o;

        if(!node.getText().equals(_o.getText())) return false;
        return true;
    }

    public Boolean caseTCommentBlock(TCommentBlock node,Node o) {
        o=convertNode(o);
        if(!(o instanceof TCommentBlock)) return false;
        TCommentBlock _o=(TCommentBlock)o;

        if(!node.getText().equals(_o.getText())) return false;
        return true;
    }

    /**
     * Unlike the graph, digraph, node, edge and subgraph keyword cases, the strict keyword is
     * compared by its text. Two strict tokens whose text is written differently would therefore
     * not match.
     */
    public Boolean caseTStrict(TStrict node,Node o) {
        o=convertNode(o);
        if(!(o instanceof TStrict)) return false;
        TStrict _o=(TStrict)o;

        if(!node.getText().equals(_o.getText())) return false;
        return true;
    }

    /**
     * Class alone decides this case and the other fixed-token cases that follow: any two TGraph
     * tokens are equal, whatever their text.
     */
    public Boolean caseTGraph(TGraph node,Node o) {
        o=convertNode(o);
        if(!(o instanceof TGraph)) return false;
        return true;
    }

    public Boolean caseTDigraph(TDigraph node,Node o) {
        o=convertNode(o);
        if(!(o instanceof TDigraph)) return false;
        return true;
    }

    public Boolean caseTNode(TNode node,Node o) {
        o=convertNode(o);
        if(!(o instanceof TNode)) return false;
        return true;
    }

    public Boolean caseTEdge(TEdge node,Node o) {
        o=convertNode(o);
        if(!(o instanceof TEdge)) return false;
        return true;
    }

    public Boolean caseTSubgraph(TSubgraph node,Node o) {
        o=convertNode(o);
        if(!(o instanceof TSubgraph)) return false;
        return true;
    }

    public Boolean caseTLBrace(TLBrace node,Node o) {
        o=convertNode(o);
        if(!(o instanceof TLBrace)) return false;
        return true;
    }

    public Boolean caseTRBrace(TRBrace node,Node o) {
        o=convertNode(o);
        if(!(o instanceof TRBrace)) return false;
        return true;
    }

    public Boolean caseTLBracket(TLBracket node,Node o) {
        o=convertNode(o);
        if(!(o instanceof TLBracket)) return false;
        return true;
    }

    public Boolean caseTRBracket(TRBracket node,Node o) {
        o=convertNode(o);
        if(!(o instanceof TRBracket)) return false;
        return true;
    }

    public Boolean caseTColon(TColon node,Node o) {
        o=convertNode(o);
        if(!(o instanceof TColon)) return false;
        return true;
    }

    public Boolean caseTSemicolon(TSemicolon node,Node o) {
        o=convertNode(o);
        if(!(o instanceof TSemicolon)) return false;
        return true;
    }

    public Boolean caseTComma(TComma node,Node o) {
        o=convertNode(o);
        if(!(o instanceof TComma)) return false;
        return true;
    }

    public Boolean caseTEq(TEq node,Node o) {
        o=convertNode(o);
        if(!(o instanceof TEq)) return false;
        return true;
    }

    public Boolean caseTLt(TLt node,Node o) {
        o=convertNode(o);
        if(!(o instanceof TLt)) return false;
        return true;
    }

    public Boolean caseTGt(TGt node,Node o) {
        o=convertNode(o);
        if(!(o instanceof TGt)) return false;
        return true;
    }

    public Boolean caseTUndir(TUndir node,Node o) {
        o=convertNode(o);
        if(!(o instanceof TUndir)) return false;
        return true;
    }

    public Boolean caseTDir(TDir node,Node o) {
        o=convertNode(o);
        if(!(o instanceof TDir)) return false;
        return true;
    }

    /**
     * Identifier tokens must match in exact text, and String.equals is case-sensitive, so for
     * example color and Color differ.
     */
    public Boolean caseTIdentifier(TIdentifier node,Node o) {
        o=convertNode(o);
        if(!(o instanceof TIdentifier)) return false;
        TIdentifier _o=(TIdentifier)o;

        if(!node.getText().equals(_o.getText())) return false;
        return true;
    }

    public Boolean caseTNumber(TNumber node,Node o) {
        o=convertNode(o);
        if(!(o instanceof TNumber)) return false;
        TNumber _o=(TNumber)o;

        if(!node.getText().equals(_o.getText())) return false;
        return true;
    }

    /**
     * String tokens compare their token text as stored, so two strings that differ only in how
     * their text is written do not match.
     */
    public Boolean caseTString(TString node,Node o) {
        o=convertNode(o);
        if(!(o instanceof TString)) return false;
        TString _o=(TString)o;

        if(!node.getText().equals(_o.getText())) return false;
        return true;
    }

    public Boolean caseTLtSlash(TLtSlash node,Node o) {
        o=convertNode(o);
        if(!(o instanceof TLtSlash)) return false;
        return true;
    }

    public Boolean caseTSlashGt(TSlashGt node,Node o) {
        o=convertNode(o);
        if(!(o instanceof TSlashGt)) return false;
        return true;
    }

    public Boolean caseTTableTag(TTableTag node,Node o) {
        o=convertNode(o);
        if(!(o instanceof TTableTag)) return false;
        return true;
    }

    public Boolean caseTFontTag(TFontTag node,Node o) {
        o=convertNode(o);
        if(!(o instanceof TFontTag)) return false;
        return true;
    }

    public Boolean caseTTrTag(TTrTag node,Node o) {
        o=convertNode(o);
        if(!(o instanceof TTrTag)) return false;
        return true;
    }

    public Boolean caseTTdTag(TTdTag node,Node o) {
        o=convertNode(o);
        if(!(o instanceof TTdTag)) return false;
        return true;
    }

    public Boolean caseTImgTag(TImgTag node,Node o) {
        o=convertNode(o);
        if(!(o instanceof TImgTag)) return false;
        return true;
    }

    public Boolean caseTBrTag(TBrTag node,Node o) {
        o=convertNode(o);
        if(!(o instanceof TBrTag)) return false;
        return true;
    }

    public Boolean caseTHtml(THtml node,Node o) {
        o=convertNode(o);
        if(!(o instanceof THtml)) return false;
        THtml _o=(THtml)o;

        if(!node.getText().equals(_o.getText())) return false;
        return true;
    }

    /**
     * Attribute pair such as color=red: the name and then the value are compared, each through the
     * id cases. Because the id kinds must match too, color=red against color="red" fails on the
     * value, where an identifier id meets a string id.
     */
    public Boolean caseAAttr(AAttr node,Node o) {
        o=convertNode(o);
        if(!(o instanceof AAttr)) return false;
        AAttr _o=(AAttr)o;

        // Pattern used for every optional child below. A present child recurses with the other
        // tree's child, which may be null and then fails the instanceof test in the child's case.
        // An absent child requires the other side to be absent too.
        if(node.getAttribute()!=null) {
            if(!node.getAttribute().apply(this,_o.getAttribute()).booleanValue()) return false;
        } else {
            if(_o.getAttribute()!=null) return false;
        }

        if(node.getValue()!=null) {
            if(!node.getValue().apply(this,_o.getValue()).booleanValue()) return false;
        } else {
            if(_o.getValue()!=null) return false;
        }
        return true;
    }
    /**
     * Edge operators are told apart by class, so an undirected operator never equals a directed
     * one; the operator token inside only needs the same class.
     */
    public Boolean caseAUndirectedEdgeOp(AUndirectedEdgeOp node,Node o) {
        o=convertNode(o);
        if(!(o instanceof AUndirectedEdgeOp)) return false;
        AUndirectedEdgeOp _o=(AUndirectedEdgeOp)o;

        if(node.getUndir()!=null) {
            if(!node.getUndir().apply(this,_o.getUndir()).booleanValue()) return false;
        } else {
            if(_o.getUndir()!=null) return false;
        }
        return true;
    }

    /**
     * Numbers are compared as token text, not as numeric values, so 1 and 1.0 are different ids.
     */
    public Boolean caseANumberId(ANumberId node,Node o) {
        o=convertNode(o);
        if(!(o instanceof ANumberId)) return false;
        ANumberId _o=(ANumberId)o;

        if(node.getNumber()!=null) {
            if(!node.getNumber().apply(this,_o.getNumber()).booleanValue()) return false;
        } else {
            if(_o.getNumber()!=null) return false;
        }
        return true;
    }

    /**
     * Node attribute statement such as node [shape=box]: the keyword token is compared first, then
     * the attribute list.
     */
    public Boolean caseANodeAttrStm(ANodeAttrStm node,Node o) {
        o=convertNode(o);
        if(!(o instanceof ANodeAttrStm)) return false;
        ANodeAttrStm _o=(ANodeAttrStm)o;

        if(node.getNode()!=null) {
            if(!node.getNode().apply(this,_o.getNode()).booleanValue()) return false;
        } else {
            if(_o.getNode()!=null) return false;
        }

        // The size check must come first. The loop below stops when either iterator runs out, so
        // without this check a list that is a prefix of the other would pass.
        if(node.getAttr().size()!=_o.getAttr().size()) return false;
        // Elements are paired by position, so order matters: [a=1, b=2] and [b=2, a=1] are unequal
        // even though they set the same attributes.
        for(Iterator<?> i1=node.getAttr().iterator(),i2=_o.getAttr().iterator(); i1.hasNext() && i2.hasNext(); ) {
            AAttr e1=(AAttr) i1.next();
            AAttr e2=(AAttr) i2.next();
            if(!e1.apply(this,e2).booleanValue()) return false;
        }
        return true;
    }

    /**
     * Subgraph statement: the optional name, then its nested statements. These recurse through the
     * statement cases and can reach further subgraphs to any depth.
     */
    public Boolean caseASubgraphStm(ASubgraphStm node,Node o) {
        o=convertNode(o);
        if(!(o instanceof ASubgraphStm)) return false;
        ASubgraphStm _o=(ASubgraphStm)o;

        // An anonymous subgraph (null id) equals only another anonymous one.
        if(node.getId()!=null) {
            if(!node.getId().apply(this,_o.getId()).booleanValue()) return false;
        } else {
            if(_o.getId()!=null) return false;
        }

        if(node.getStm().size()!=_o.getStm().size()) return false;
        for(Iterator<?> i1=node.getStm().iterator(),i2=_o.getStm().iterator(); i1.hasNext() && i2.hasNext(); ) {
            PStm e1=(PStm) i1.next();
            PStm e2=(PStm) i2.next();
            if(!e1.apply(this,e2).booleanValue()) return false;
        }
        return true;
    }

    /**
     * Edge attribute statement such as edge [color=red], checked the same way as the node and
     * graph attribute statements.
     */
    public Boolean caseAEdgeAttrStm(AEdgeAttrStm node,Node o) {
        o=convertNode(o);
        if(!(o instanceof AEdgeAttrStm)) return false;
        AEdgeAttrStm _o=(AEdgeAttrStm)o;

        if(node.getEdge()!=null) {
            if(!node.getEdge().apply(this,_o.getEdge()).booleanValue()) return false;
        } else {
            if(_o.getEdge()!=null) return false;
        }

        if(node.getAttr().size()!=_o.getAttr().size()) return false;
        for(Iterator<?> i1=node.getAttr().iterator(),i2=_o.getAttr().iterator(); i1.hasNext() && i2.hasNext(); ) {
            AAttr e1=(AAttr) i1.next();
            AAttr e2=(AAttr) i2.next();
            if(!e1.apply(this,e2).booleanValue()) return false;
        }
        return true;
    }

    public Boolean caseADirectedEdgeOp(ADirectedEdgeOp node,Node o) {
        o=convertNode(o);
        if(!(o instanceof ADirectedEdgeOp)) return false;
        ADirectedEdgeOp _o=(ADirectedEdgeOp)o;

        if(node.getDir()!=null) {
            if(!node.getDir().apply(this,_o.getDir()).booleanValue()) return false;
        } else {
            if(_o.getDir()!=null) return false;
        }
        return true;
    }

    /**
     * Edge statement: source, operator, destination, the optional chain of further hops, and
     * finally the attribute list, in that order; the first differing part returns false without
     * looking at the rest. Example: a -> b [color=red] against a -> b [color=blue] passes the
     * source, operator, destination and the null chain, both lists have size 1, and then the
     * values red and blue fail in caseTIdentifier.
     */
    public Boolean caseAEdgeStm(AEdgeStm node,Node o) {
        o=convertNode(o);
        if(!(o instanceof AEdgeStm)) return false;
        AEdgeStm _o=(AEdgeStm)o;

        if(node.getSource()!=null) {
            if(!node.getSource().apply(this,_o.getSource()).booleanValue()) return false;
        } else {
            if(_o.getSource()!=null) return false;
        }

        if(node.getEdgeOp()!=null) {
            if(!node.getEdgeOp().apply(this,_o.getEdgeOp()).booleanValue()) return false;
        } else {
            if(_o.getEdgeOp()!=null) return false;
        }

        if(node.getDestination()!=null) {
            if(!node.getDestination().apply(this,_o.getDestination()).booleanValue()) return false;
        } else {
            if(_o.getDestination()!=null) return false;
        }

        // For a -> b -> c the chain holds the -> c hop. Comparing a -> b with a -> b -> c fails
        // here, because one chain is null and the other is not.
        if(node.getEdgeRhs()!=null) {
            if(!node.getEdgeRhs().apply(this,_o.getEdgeRhs()).booleanValue()) return false;
        } else {
            if(_o.getEdgeRhs()!=null) return false;
        }

        if(node.getAttr().size()!=_o.getAttr().size()) return false;
        for(Iterator<?> i1=node.getAttr().iterator(),i2=_o.getAttr().iterator(); i1.hasNext() && i2.hasNext(); ) {
            AAttr e1=(AAttr) i1.next();
            AAttr e2=(AAttr) i2.next();
            if(!e1.apply(this,e2).booleanValue()) return false;
        }
        return true;
    }

    /**
     * Endpoint given by a node id with an optional port and compass point. a -> b:p is not equal
     * to a -> b, because the port is present on only one side.
     */
    public Boolean caseANodeEdgeConnection(ANodeEdgeConnection node,Node o) {
        o=convertNode(o);
        if(!(o instanceof ANodeEdgeConnection)) return false;
        ANodeEdgeConnection _o=(ANodeEdgeConnection)o;

        if(node.getId()!=null) {
            if(!node.getId().apply(this,_o.getId()).booleanValue()) return false;
        } else {
            if(_o.getId()!=null) return false;
        }

        if(node.getPort()!=null) {
            if(!node.getPort().apply(this,_o.getPort()).booleanValue()) return false;
        } else {
            if(_o.getPort()!=null) return false;
        }

        if(node.getCompass()!=null) {
            if(!node.getCompass().apply(this,_o.getCompass()).booleanValue()) return false;
        } else {
            if(_o.getCompass()!=null) return false;
        }
        return true;
    }

    /**
     * Endpoint given by an inline subgraph statement, compared through the case its statement
     * class selects.
     */
    public Boolean caseASubgraphEdgeConnection(ASubgraphEdgeConnection node,Node o) {
        o=convertNode(o);
        if(!(o instanceof ASubgraphEdgeConnection)) return false;
        ASubgraphEdgeConnection _o=(ASubgraphEdgeConnection)o;

        if(node.getStm()!=null) {
            if(!node.getStm().apply(this,_o.getStm()).booleanValue()) return false;
        } else {
            if(_o.getStm()!=null) return false;
        }
        return true;
    }
     /**
      * HTML label id: it wraps one THtml token, so equality comes down to the HTML token text.
      */
     public Boolean caseAHtmlId(AHtmlId node,Node o) {
        o=convertNode(o);
         if(!(o instanceof AHtmlId)) return false;
         AHtmlId _o=(AHtmlId)o;

         if(node.getHtml()!=null) {
             if(!node.getHtml().apply(this,_o.getHtml()).booleanValue()) return false;
         } else {
             if(_o.getHtml()!=null) return false;
         }
         return true;
     }

    public Boolean caseAIdentifierId(AIdentifierId node,Node o) {
        o=convertNode(o);
        if(!(o instanceof AIdentifierId)) return false;
        AIdentifierId _o=(AIdentifierId)o;

        if(node.getIdentifier()!=null) {
            if(!node.getIdentifier().apply(this,_o.getIdentifier()).booleanValue()) return false;
        } else {
            if(_o.getIdentifier()!=null) return false;
        }
        return true;
    }

    /**
     * One hop in an edge chain: operator, target endpoint, then the next hop. Comparing the head
     * of the chain therefore compares the whole chain link by link, with recursion depth growing
     * with the number of hops. A mix of directed and undirected operators must also line up hop
     * for hop.
     */
    public Boolean caseAEdgeRhs(AEdgeRhs node,Node o) {
        o=convertNode(o);
        if(!(o instanceof AEdgeRhs)) return false;
        AEdgeRhs _o=(AEdgeRhs)o;

        if(node.getEdgeOp()!=null) {
            if(!node.getEdgeOp().apply(this,_o.getEdgeOp()).booleanValue()) return false;
        } else {
            if(_o.getEdgeOp()!=null) return false;
        }

        if(node.getEdgeConnection()!=null) {
            if(!node.getEdgeConnection().apply(this,_o.getEdgeConnection()).booleanValue()) return false;
        } else {
            if(_o.getEdgeConnection()!=null) return false;
        }

        if(node.getEdgeRhs()!=null) {
            if(!node.getEdgeRhs().apply(this,_o.getEdgeRhs()).booleanValue()) return false;
        } else {
            if(_o.getEdgeRhs()!=null) return false;
        }
        return true;
    }

    /**
     * Undirected root graph: strict flag, graph keyword, optional name, then the top-level
     * statements in order.
     */
    public Boolean caseAGraphDot(AGraphDot node,Node o) {
        o=convertNode(o);
        if(!(o instanceof AGraphDot)) return false;
        AGraphDot _o=(AGraphDot)o;

        // A strict flag on only one side makes the graphs unequal, since one getStrict is null and
        // the other is not.
        if(node.getStrict()!=null) {
            if(!node.getStrict().apply(this,_o.getStrict()).booleanValue()) return false;
        } else {
            if(_o.getStrict()!=null) return false;
        }

        if(node.getGraph()!=null) {
            if(!node.getGraph().apply(this,_o.getGraph()).booleanValue()) return false;
        } else {
            if(_o.getGraph()!=null) return false;
        }

        if(node.getId()!=null) {
            if(!node.getId().apply(this,_o.getId()).booleanValue()) return false;
        } else {
            if(_o.getId()!=null) return false;
        }

        // Statement order counts here just as attribute order does, so reordering two top-level
        // statements yields unequal trees.
        if(node.getStm().size()!=_o.getStm().size()) return false;
        for(Iterator<?> i1=node.getStm().iterator(),i2=_o.getStm().iterator(); i1.hasNext() && i2.hasNext(); ) {
            PStm e1=(PStm) i1.next();
            PStm e2=(PStm) i2.next();
            if(!e1.apply(this,e2).booleanValue()) return false;
        }
        return true;
    }

    /**
     * Assignment statement such as rankdir=LR at statement level: the left id and then the right
     * id are compared.
     */
    public Boolean caseAEqStm(AEqStm node,Node o) {
        o=convertNode(o);
        if(!(o instanceof AEqStm)) return false;
        AEqStm _o=(AEqStm)o;

        if(node.getLeft()!=null) {
            if(!node.getLeft().apply(this,_o.getLeft()).booleanValue()) return false;
        } else {
            if(_o.getLeft()!=null) return false;
        }

        if(node.getRight()!=null) {
            if(!node.getRight().apply(this,_o.getRight()).booleanValue()) return false;
        } else {
            if(_o.getRight()!=null) return false;
        }
        return true;
    }

    /**
     * Quoted-string id. Together with caseAIdentifierId this means "a" and a are different ids,
     * since each case rejects the other's class.
     */
    public Boolean caseAStringId(AStringId node,Node o) {
        o=convertNode(o);
        if(!(o instanceof AStringId)) return false;
        AStringId _o=(AStringId)o;

        if(node.getString()!=null) {
            if(!node.getString().apply(this,_o.getString()).booleanValue()) return false;
        } else {
            if(_o.getString()!=null) return false;
        }
        return true;
    }

    /**
     * Graph attribute statement such as graph [rankdir=LR]: the keyword token and then the
     * attribute list, in order.
     */
    public Boolean caseAGraphAttrStm(AGraphAttrStm node,Node o) {
        o=convertNode(o);
        if(!(o instanceof AGraphAttrStm)) return false;
        AGraphAttrStm _o=(AGraphAttrStm)o;

        if(node.getGraph()!=null) {
            if(!node.getGraph().apply(this,_o.getGraph()).booleanValue()) return false;
        } else {
            if(_o.getGraph()!=null) return false;
        }

        if(node.getAttr().size()!=_o.getAttr().size()) return false;
        for(Iterator<?> i1=node.getAttr().iterator(),i2=_o.getAttr().iterator(); i1.hasNext() && i2.hasNext(); ) {
            AAttr e1=(AAttr) i1.next();
            AAttr e2=(AAttr) i2.next();
            if(!e1.apply(this,e2).booleanValue()) return false;
        }
        return true;
    }

    /**
     * Compass point after a colon, such as the n in a:n, compared through its identifier's text.
     */
    public Boolean caseACompass(ACompass node,Node o) {
        o=convertNode(o);
        if(!(o instanceof ACompass)) return false;
        ACompass _o=(ACompass)o;

        if(node.getIdentifier()!=null) {
            if(!node.getIdentifier().apply(this,_o.getIdentifier()).booleanValue()) return false;
        } else {
            if(_o.getIdentifier()!=null) return false;
        }
        return true;
    }

    /**
     * Directed root graph, checked in the same order as caseAGraphDot but with the digraph
     * keyword.
     */
    public Boolean caseADigraphDot(ADigraphDot node,Node o) {
        o=convertNode(o);
        if(!(o instanceof ADigraphDot)) return false;
        ADigraphDot _o=(ADigraphDot)o;

        if(node.getStrict()!=null) {
            if(!node.getStrict().apply(this,_o.getStrict()).booleanValue()) return false;
        } else {
            if(_o.getStrict()!=null) return false;
        }

        if(node.getDigraph()!=null) {
            if(!node.getDigraph().apply(this,_o.getDigraph()).booleanValue()) return false;
        } else {
            if(_o.getDigraph()!=null) return false;
        }

        if(node.getId()!=null) {
            if(!node.getId().apply(this,_o.getId()).booleanValue()) return false;
        } else {
            if(_o.getId()!=null) return false;
        }

        if(node.getStm().size()!=_o.getStm().size()) return false;
        for(Iterator<?> i1=node.getStm().iterator(),i2=_o.getStm().iterator(); i1.hasNext() && i2.hasNext(); ) {
            PStm e1=(PStm) i1.next();
            PStm e2=(PStm) i2.next();
            if(!e1.apply(this,e2).booleanValue()) return false;
        }
        return true;
    }

    /**
     * Node statement such as a:p:n [shape=box]: id, port, compass and attributes must all match. a
     * [shape=box] and a bare a differ, because the attribute list sizes are 1 and 0.
     */
    public Boolean caseANodeStm(ANodeStm node,Node o) {
        o=convertNode(o);
        if(!(o instanceof ANodeStm)) return false;
        ANodeStm _o=(ANodeStm)o;

        if(node.getId()!=null) {
            if(!node.getId().apply(this,_o.getId()).booleanValue()) return false;
        } else {
            if(_o.getId()!=null) return false;
        }

        if(node.getPort()!=null) {
            if(!node.getPort().apply(this,_o.getPort()).booleanValue()) return false;
        } else {
            if(_o.getPort()!=null) return false;
        }

        if(node.getCompass()!=null) {
            if(!node.getCompass().apply(this,_o.getCompass()).booleanValue()) return false;
        } else {
            if(_o.getCompass()!=null) return false;
        }

        if(node.getAttr().size()!=_o.getAttr().size()) return false;
        for(Iterator<?> i1=node.getAttr().iterator(),i2=_o.getAttr().iterator(); i1.hasNext() && i2.hasNext(); ) {
            AAttr e1=(AAttr) i1.next();
            AAttr e2=(AAttr) i2.next();
            if(!e1.apply(this,e2).booleanValue()) return false;
        }
        return true;
    }

}
