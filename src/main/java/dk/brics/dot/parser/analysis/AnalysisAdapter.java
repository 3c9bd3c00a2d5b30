/*
 * Gives each syntax-tree node and token kind a handler that, unless overridden, passes the node
 * along a fixed chain of fallbacks, so a visitor subclass writes only the cases it cares about. It
 * also holds two per-node tables, in and out, which a subclass can fill and read back through the
 * getters and setters while it walks a tree. The tables and the dispatch methods are independent:
 * no case or default method here reads or writes them.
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
import dk.brics.dot.parser.node.EOF;
import dk.brics.dot.parser.node.Node;
import dk.brics.dot.parser.node.PAttr;
import dk.brics.dot.parser.node.PCompass;
import dk.brics.dot.parser.node.PDot;
import dk.brics.dot.parser.node.PEdgeConnection;
import dk.brics.dot.parser.node.PEdgeOp;
import dk.brics.dot.parser.node.PEdgeRhs;
import dk.brics.dot.parser.node.PId;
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
import dk.brics.dot.parser.node.Token;
import java.util.Hashtable;

/**
 * Analysis in which every case falls back to a default, so a subclass overrides only the cases it
 * needs. Alternatives route through the default of their production, for example caseAEdgeStm to
 * defaultPStm to defaultNode. Tokens route through defaultToken to defaultNode, which does nothing.
 * Nothing here visits child nodes.
 */
public class AnalysisAdapter implements Analysis
{
    /**
     * The in/out maps are created on the first set; a null value removes the node's entry.
     */
    private Hashtable<Node,Object> in;
    /**
     * Kept apart from in, so a node can carry one in value and one out value at the same time.
     * Once the table exists, Hashtable throws NullPointerException for a null node key.
     */
    private Hashtable<Node,Object> out;

    /**
     * Returns null both when no table exists yet and when the node has no entry. A caller
     * therefore cannot tell an unset node from one cleared with null. With no table, even a null
     * node gives null rather than throwing.
     */
    public Object getIn(Node node)
    {
        if(this.in == null)
        {
            return null;
        }

        return this.in.get(node);
    }

    /**
     * The table is created before the null test, so even a first call with a null value leaves an
     * empty table behind.
     */
    public void setIn(Node node, Object o)
    {
        if(this.in == null)
        {
            // Initial capacity 1; Hashtable grows as more nodes are stored.
            this.in = new Hashtable<Node,Object>(1);
        }

        // Hashtable rejects null values, so null is turned into a removal. For example, setIn(n,
        // x) followed by setIn(n, null) makes getIn(n) return null again.
        if(o != null)
        {
            this.in.put(node, o);
        }
        else
        {
            this.in.remove(node);
        }
    }

    /**
     * Same lookup as getIn, but on the separate out table; a value stored with setIn is not seen
     * here.
     */
    public Object getOut(Node node)
    {
        if(this.out == null)
        {
            return null;
        }

        return this.out.get(node);
    }

    /**
     * Mirrors setIn for the out table: the table is created on the first call, and a null value
     * removes the node's entry.
     */
    public void setOut(Node node, Object o)
    {
        if(this.out == null)
        {
            this.out = new Hashtable<Node,Object>(1);
        }

        if(o != null)
        {
            this.out.put(node, o);
        }
        else
        {
            this.out.remove(node);
        }
    }

    /**
     * End of every fallback chain. It does nothing. Overriding this one method changes the effect
     * for every node and token not handled more specifically.
     */
    public void defaultNode(Node node) {
        // Do nothing
    }

    /**
     * Shared fallback for all token cases, EOF included. Overriding it handles every token kind at
     * once, while production nodes still reach defaultNode through their category defaults.
     */
    public void defaultToken(Token token) {
        defaultNode(token);
    }

    /**
     * The root skips any category default and goes straight to defaultNode.
     */
    public void caseStart(Start node)
    {
        defaultNode(node);
    }

    public void caseAAttr(AAttr node)
    {
        defaultPAttr(node);
    }

    public void caseAUndirectedEdgeOp(AUndirectedEdgeOp node)
    {
        defaultPEdgeOp(node);
    }

    /**
     * Number, HTML, identifier and string ids all fall back to defaultPId, so one override there
     * covers every id form.
     */
    public void caseANumberId(ANumberId node)
    {
        defaultPId(node);
    }

    /**
     * All seven statement alternatives in this adapter (node-attr, subgraph, edge-attr, edge, eq,
     * graph-attr and node) land in defaultPStm.
     */
    public void caseANodeAttrStm(ANodeAttrStm node)
    {
        defaultPStm(node);
    }

    public void caseASubgraphStm(ASubgraphStm node)
    {
        defaultPStm(node);
    }

    public void caseAEdgeAttrStm(AEdgeAttrStm node)
    {
        defaultPStm(node);
    }

    /**
     * Directed and undirected edge operators share defaultPEdgeOp.
     */
    public void caseADirectedEdgeOp(ADirectedEdgeOp node)
    {
        defaultPEdgeOp(node);
    }

    public void caseAEdgeStm(AEdgeStm node)
    {
        defaultPStm(node);
    }

    public void caseANodeEdgeConnection(ANodeEdgeConnection node)
    {
        defaultPEdgeConnection(node);
    }

    public void caseASubgraphEdgeConnection(ASubgraphEdgeConnection node)
    {
        defaultPEdgeConnection(node);
    }

    public void caseAHtmlId(AHtmlId node)
    {
        defaultPId(node);
    }

    public void caseAIdentifierId(AIdentifierId node)
    {
        defaultPId(node);
    }

    public void caseAEdgeRhs(AEdgeRhs node)
    {
        defaultPEdgeRhs(node);
    }

    /**
     * Graph and digraph roots share defaultPDot; override caseAGraphDot or caseADigraphDot to tell
     * them apart.
     */
    public void caseAGraphDot(AGraphDot node)
    {
        defaultPDot(node);
    }

    public void caseAEqStm(AEqStm node)
    {
        defaultPStm(node);
    }

    public void caseAStringId(AStringId node)
    {
        defaultPId(node);
    }

    public void caseAGraphAttrStm(AGraphAttrStm node)
    {
        defaultPStm(node);
    }

    public void caseACompass(ACompass node)
    {
        defaultPCompass(node);
    }

    public void caseADigraphDot(ADigraphDot node)
    {
        defaultPDot(node);
    }

    public void caseANodeStm(ANodeStm node)
    {
        defaultPStm(node);
    }

    /**
     * Whitespace and comment tokens dispatch like any other token, so a subclass that overrides
     * defaultToken sees them too whenever they reach it.
     */
    public void caseTWhiteSpace(TWhiteSpace node)
    {
        defaultToken(node);
    }

    public void caseTCommentSingle(TCommentSingle node)
    {
        defaultToken(node);
    }

    public void caseTCommentBlock(TCommentBlock node)
    {
        defaultToken(node);
    }

    public void caseTStrict(TStrict node)
    {
        defaultToken(node);
    }

    public void caseTGraph(TGraph node)
    {
        defaultToken(node);
    }

    public void caseTDigraph(TDigraph node)
    {
        defaultToken(node);
    }

    public void caseTNode(TNode node)
    {
        defaultToken(node);
    }

    public void caseTEdge(TEdge node)
    {
        defaultToken(node);
    }

    public void caseTSubgraph(TSubgraph node)
    {
        defaultToken(node);
    }

    public void caseTLBrace(TLBrace node)
    {
        defaultToken(node);
    }

    public void caseTRBrace(TRBrace node)
    {
        defaultToken(node);
    }

    public void caseTLBracket(TLBracket node)
    {
        defaultToken(node);
    }

    public void caseTRBracket(TRBracket node)
    {
        defaultToken(node);
    }

    public void caseTColon(TColon node)
    {
        defaultToken(node);
    }

    public void caseTSemicolon(TSemicolon node)
    {
        defaultToken(node);
    }

    public void caseTComma(TComma node)
    {
        defaultToken(node);
    }

    public void caseTEq(TEq node)
    {
        defaultToken(node);
    }

    public void caseTLt(TLt node)
    {
        defaultToken(node);
    }

    public void caseTGt(TGt node)
    {
        defaultToken(node);
    }

    public void caseTUndir(TUndir node)
    {
        defaultToken(node);
    }

    public void caseTDir(TDir node)
    {
        defaultToken(node);
    }

    public void caseTIdentifier(TIdentifier node)
    {
        defaultToken(node);
    }

    public void caseTNumber(TNumber node)
    {
        defaultToken(node);
    }

    public void caseTString(TString node)
    {
        defaultToken(node);
    }

    public void caseTLtSlash(TLtSlash node)
    {
        defaultToken(node);
    }

    public void caseTSlashGt(TSlashGt node)
    {
        defaultToken(node);
    }

    public void caseTTableTag(TTableTag node)
    {
        defaultToken(node);
    }

    public void caseTFontTag(TFontTag node)
    {
        defaultToken(node);
    }

    public void caseTTrTag(TTrTag node)
    {
        defaultToken(node);
    }

    public void caseTTdTag(TTdTag node)
    {
        defaultToken(node);
    }

    public void caseTImgTag(TImgTag node)
    {
        defaultToken(node);
    }

    public void caseTBrTag(TBrTag node)
    {
        defaultToken(node);
    }

    public void caseTHtml(THtml node)
    {
        defaultToken(node);
    }

    /**
     * Category defaults are the middle layer of the chain. Overriding one catches every
     * alternative of that production that is not overridden itself, and the other productions
     * still reach defaultNode.
     */
    public void defaultPDot(PDot node)
    {
        defaultNode(node);
    }

    public void defaultPAttr(PAttr node)
    {
        defaultNode(node);
    }

    public void defaultPStm(PStm node)
    {
        defaultNode(node);
    }

    public void defaultPEdgeConnection(PEdgeConnection node)
    {
        defaultNode(node);
    }

    public void defaultPEdgeRhs(PEdgeRhs node)
    {
        defaultNode(node);
    }

    public void defaultPEdgeOp(PEdgeOp node)
    {
        defaultNode(node);
    }

    public void defaultPCompass(PCompass node)
    {
        defaultNode(node);
    }

    public void defaultPId(PId node)
    {
        defaultNode(node);
    }

    /**
     * The end-of-input token goes through defaultToken like the other tokens.
     */
    public void caseEOF(EOF node)
    {
        defaultToken(node);
    }


}
