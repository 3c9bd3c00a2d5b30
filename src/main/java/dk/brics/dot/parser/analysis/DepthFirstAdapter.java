/*
 * Walks a parsed DOT syntax tree depth-first, visiting each node's children in the order its
 * fields are declared. For every alternative, caseX calls inX, applies this visitor to each child
 * field and each list element, skips null optional children, and then calls outX. Entry hooks
 * therefore fire before any descendant is visited, and exit hooks fire after all of them. Each inX
 * or outX falls through to a category hook such as defaultInPStm, which falls through to defaultIn
 * or defaultOut, so a subclass can intercept one alternative, one category or every node. The
 * visitor holds no state of its own.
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
import dk.brics.dot.parser.node.PAttr;
import dk.brics.dot.parser.node.PCompass;
import dk.brics.dot.parser.node.PDot;
import dk.brics.dot.parser.node.PEdgeConnection;
import dk.brics.dot.parser.node.PEdgeOp;
import dk.brics.dot.parser.node.PEdgeRhs;
import dk.brics.dot.parser.node.PId;
import dk.brics.dot.parser.node.PStm;
import dk.brics.dot.parser.node.Start;
import dk.brics.dot.parser.node.TDigraph;
import dk.brics.dot.parser.node.TDir;
import dk.brics.dot.parser.node.TEdge;
import dk.brics.dot.parser.node.TGraph;
import dk.brics.dot.parser.node.THtml;
import dk.brics.dot.parser.node.TIdentifier;
import dk.brics.dot.parser.node.TNode;
import dk.brics.dot.parser.node.TNumber;
import dk.brics.dot.parser.node.TStrict;
import dk.brics.dot.parser.node.TString;
import dk.brics.dot.parser.node.TUndir;

import java.util.ArrayList;
import java.util.List;

/**
 * Overriding a case method replaces the whole descent for that alternative, so its children are
 * reached only if the override applies this visitor to them itself.
 */
public class DepthFirstAdapter extends AnalysisAdapter
{
    public void inStart(Start node)
    {
        // Start is the only node whose entry hook goes straight to defaultIn, with no category
        // hook in between.
        defaultIn(node);
    }

    public void outStart(Start node)
    {
        defaultOut(node);
    }

    /**
     * Empty catch-all entry hook. Every in method in this class ends up here, so an override sees
     * each node the walk enters, before its children. Indexer relies on this to number nodes in
     * pre-order.
     */
    public void defaultIn(Node node)
    {
    }

    /**
     * Empty catch-all exit hook, reached from every out method after the node's whole subtree has
     * been walked, so a post-order action belongs here.
     */
    public void defaultOut(Node node)
    {
    }

    @Override
    public void caseStart(Start node)
    {
        inStart(node);
        // Both children are applied without a null check, so a Start must hold a dot node and an
        // EOF. The EOF is visited last, after the whole graph.
        node.getDot().apply(this);
        node.getEOF().apply(this);
        outStart(node);
    }

    public void inAAttr(AAttr node)
    {
        defaultInPAttr(node);
    }

    public void outAAttr(AAttr node)
    {
        defaultOutPAttr(node);
    }

    @Override
    public void caseAAttr(AAttr node)
    {
        inAAttr(node);
        {
            // The attribute name is visited before its value, and either side that is null is
            // skipped.
            PId temp = node.getAttribute();
            if(temp != null)
            {
                temp.apply(this);
            }
        }
        {
            PId temp = node.getValue();
            if(temp != null)
            {
                temp.apply(this);
            }
        }
        outAAttr(node);
    }

    public void inAUndirectedEdgeOp(AUndirectedEdgeOp node)
    {
        defaultInPEdgeOp(node);
    }

    public void outAUndirectedEdgeOp(AUndirectedEdgeOp node)
    {
        defaultOutPEdgeOp(node);
    }

    @Override
    public void caseAUndirectedEdgeOp(AUndirectedEdgeOp node)
    {
        inAUndirectedEdgeOp(node);
        {
            // An edge operator's only child is its token, so the walk reaches TUndir here and TDir
            // in caseADirectedEdgeOp.
            TUndir temp = node.getUndir();
            if(temp != null)
            {
                temp.apply(this);
            }
        }
        outAUndirectedEdgeOp(node);
    }

    public void inANumberId(ANumberId node)
    {
        defaultInPId(node);
    }

    public void outANumberId(ANumberId node)
    {
        defaultOutPId(node);
    }

    @Override
    public void caseANumberId(ANumberId node)
    {
        inANumberId(node);
        {
            TNumber temp = node.getNumber();
            if(temp != null)
            {
                temp.apply(this);
            }
        }
        outANumberId(node);
    }

    public void inANodeAttrStm(ANodeAttrStm node)
    {
        defaultInPStm(node);
    }

    public void outANodeAttrStm(ANodeAttrStm node)
    {
        defaultOutPStm(node);
    }

    @Override
    public void caseANodeAttrStm(ANodeAttrStm node)
    {
        inANodeAttrStm(node);
        {
            TNode temp = node.getNode();
            if(temp != null)
            {
                temp.apply(this);
            }
        }
        {
            // The list is copied first so the loop runs over a snapshot. A visit that adds or
            // removes attributes on this node changes the live list without altering which
            // elements this loop reaches and without raising ConcurrentModificationException.
            List<AAttr> copy = new ArrayList<AAttr>(node.getAttr());
            for(AAttr e : copy)
            {
                e.apply(this);
            }
        }
        outANodeAttrStm(node);
    }

    public void inASubgraphStm(ASubgraphStm node)
    {
        defaultInPStm(node);
    }

    public void outASubgraphStm(ASubgraphStm node)
    {
        defaultOutPStm(node);
    }

    @Override
    public void caseASubgraphStm(ASubgraphStm node)
    {
        inASubgraphStm(node);
        {
            // The subgraph id is optional; when it is null, the walk goes straight to the
            // statements.
            PId temp = node.getId();
            if(temp != null)
            {
                temp.apply(this);
            }
        }
        {
            // Each nested statement is applied in list order, so a subgraph inside this one is
            // walked completely before the next sibling statement starts.
            List<PStm> copy = new ArrayList<PStm>(node.getStm());
            for(PStm e : copy)
            {
                e.apply(this);
            }
        }
        outASubgraphStm(node);
    }

    public void inAEdgeAttrStm(AEdgeAttrStm node)
    {
        defaultInPStm(node);
    }

    public void outAEdgeAttrStm(AEdgeAttrStm node)
    {
        defaultOutPStm(node);
    }

    @Override
    public void caseAEdgeAttrStm(AEdgeAttrStm node)
    {
        inAEdgeAttrStm(node);
        {
            // The keyword token is visited before the attribute list, the same order used by
            // caseANodeAttrStm and caseAGraphAttrStm.
            TEdge temp = node.getEdge();
            if(temp != null)
            {
                temp.apply(this);
            }
        }
        {
            List<AAttr> copy = new ArrayList<AAttr>(node.getAttr());
            for(AAttr e : copy)
            {
                e.apply(this);
            }
        }
        outAEdgeAttrStm(node);
    }

    public void inADirectedEdgeOp(ADirectedEdgeOp node)
    {
        defaultInPEdgeOp(node);
    }

    public void outADirectedEdgeOp(ADirectedEdgeOp node)
    {
        defaultOutPEdgeOp(node);
    }

    @Override
    public void caseADirectedEdgeOp(ADirectedEdgeOp node)
    {
        inADirectedEdgeOp(node);
        {
            TDir temp = node.getDir();
            if(temp != null)
            {
                temp.apply(this);
            }
        }
        outADirectedEdgeOp(node);
    }

    public void inAEdgeStm(AEdgeStm node)
    {
        defaultInPStm(node);
    }

    public void outAEdgeStm(AEdgeStm node)
    {
        defaultOutPStm(node);
    }

    @Override
    public void caseAEdgeStm(AEdgeStm node)
    {
        inAEdgeStm(node);
        {
            // Children are visited as source, operator, destination, chain, then attributes. For a
            // -> b -> c [w=1], the walk reaches a, the first operator, b, then the chained
            // AEdgeRhs holding the second operator and c, and only then the attribute w=1.
            PEdgeConnection temp = node.getSource();
            if(temp != null)
            {
                temp.apply(this);
            }
        }
        {
            PEdgeOp temp = node.getEdgeOp();
            if(temp != null)
            {
                temp.apply(this);
            }
        }
        {
            PEdgeConnection temp = node.getDestination();
            if(temp != null)
            {
                temp.apply(this);
            }
        }
        {
            AEdgeRhs temp = node.getEdgeRhs();
            if(temp != null)
            {
                temp.apply(this);
            }
        }
        {
            List<AAttr> copy = new ArrayList<AAttr>(node.getAttr());
            for(AAttr e : copy)
            {
                e.apply(this);
            }
        }
        outAEdgeStm(node);
    }

    public void inANodeEdgeConnection(ANodeEdgeConnection node)
    {
        defaultInPEdgeConnection(node);
    }

    public void outANodeEdgeConnection(ANodeEdgeConnection node)
    {
        defaultOutPEdgeConnection(node);
    }

    @Override
    public void caseANodeEdgeConnection(ANodeEdgeConnection node)
    {
        inANodeEdgeConnection(node);
        {
            // An endpoint visits its id, then its port, then its compass. For an endpoint with
            // only an id, port and compass are null and are skipped.
            PId temp = node.getId();
            if(temp != null)
            {
                temp.apply(this);
            }
        }
        {
            PId temp = node.getPort();
            if(temp != null)
            {
                temp.apply(this);
            }
        }
        {
            ACompass temp = node.getCompass();
            if(temp != null)
            {
                temp.apply(this);
            }
        }
        outANodeEdgeConnection(node);
    }

    public void inASubgraphEdgeConnection(ASubgraphEdgeConnection node)
    {
        defaultInPEdgeConnection(node);
    }

    public void outASubgraphEdgeConnection(ASubgraphEdgeConnection node)
    {
        defaultOutPEdgeConnection(node);
    }

    @Override
    public void caseASubgraphEdgeConnection(ASubgraphEdgeConnection node)
    {
        inASubgraphEdgeConnection(node);
        {
            // The subgraph endpoint is applied as an ASubgraphStm, so its own statement hooks fire
            // nested inside this connection's in and out hooks.
            ASubgraphStm temp = node.getStm();
            if(temp != null)
            {
                temp.apply(this);
            }
        }
        outASubgraphEdgeConnection(node);
    }

    public void inAHtmlId(AHtmlId node)
    {
        defaultInPId(node);
    }

    public void outAHtmlId(AHtmlId node)
    {
        defaultOutPId(node);
    }

    @Override
    public void caseAHtmlId(AHtmlId node)
    {
        inAHtmlId(node);
        {
            // An HTML id reaches the walk as one THtml token, and no finer structure below it is
            // visited.
            THtml temp = node.getHtml();
            if(temp != null)
            {
                temp.apply(this);
            }
        }
        outAHtmlId(node);
    }

    public void inAIdentifierId(AIdentifierId node)
    {
        defaultInPId(node);
    }

    public void outAIdentifierId(AIdentifierId node)
    {
        defaultOutPId(node);
    }

    @Override
    public void caseAIdentifierId(AIdentifierId node)
    {
        inAIdentifierId(node);
        {
            TIdentifier temp = node.getIdentifier();
            if(temp != null)
            {
                temp.apply(this);
            }
        }
        outAIdentifierId(node);
    }

    public void inAEdgeRhs(AEdgeRhs node)
    {
        defaultInPEdgeRhs(node);
    }

    public void outAEdgeRhs(AEdgeRhs node)
    {
        defaultOutPEdgeRhs(node);
    }

    @Override
    public void caseAEdgeRhs(AEdgeRhs node)
    {
        inAEdgeRhs(node);
        {
            PEdgeOp temp = node.getEdgeOp();
            if(temp != null)
            {
                temp.apply(this);
            }
        }
        {
            PEdgeConnection temp = node.getEdgeConnection();
            if(temp != null)
            {
                temp.apply(this);
            }
        }
        {
            // Each link holds one operator, one endpoint and the next link, so a chain of n extra
            // edges is walked by n nested calls that stop when getEdgeRhs returns null. The exit
            // hook of the last link therefore fires first.
            AEdgeRhs temp = node.getEdgeRhs();
            if(temp != null)
            {
                temp.apply(this);
            }
        }
        outAEdgeRhs(node);
    }

    public void inAGraphDot(AGraphDot node)
    {
        defaultInPDot(node);
    }

    public void outAGraphDot(AGraphDot node)
    {
        defaultOutPDot(node);
    }

    @Override
    public void caseAGraphDot(AGraphDot node)
    {
        inAGraphDot(node);
        {
            // The strict keyword is optional and is skipped when null. The graph keyword, the id
            // and the statements follow in that order.
            TStrict temp = node.getStrict();
            if(temp != null)
            {
                temp.apply(this);
            }
        }
        {
            TGraph temp = node.getGraph();
            if(temp != null)
            {
                temp.apply(this);
            }
        }
        {
            PId temp = node.getId();
            if(temp != null)
            {
                temp.apply(this);
            }
        }
        {
            // Top-level statements are walked in list order, after the header tokens and the id.
            List<PStm> copy = new ArrayList<PStm>(node.getStm());
            for(PStm e : copy)
            {
                e.apply(this);
            }
        }
        outAGraphDot(node);
    }

    public void inAEqStm(AEqStm node)
    {
        defaultInPStm(node);
    }

    public void outAEqStm(AEqStm node)
    {
        defaultOutPStm(node);
    }

    @Override
    public void caseAEqStm(AEqStm node)
    {
        inAEqStm(node);
        {
            // The left id is visited before the right one, and a null side is skipped.
            PId temp = node.getLeft();
            if(temp != null)
            {
                temp.apply(this);
            }
        }
        {
            PId temp = node.getRight();
            if(temp != null)
            {
                temp.apply(this);
            }
        }
        outAEqStm(node);
    }

    public void inAStringId(AStringId node)
    {
        defaultInPId(node);
    }

    public void outAStringId(AStringId node)
    {
        defaultOutPId(node);
    }

    @Override
    public void caseAStringId(AStringId node)
    {
        inAStringId(node);
        {
            TString temp = node.getString();
            if(temp != null)
            {
                temp.apply(this);
            }
        }
        outAStringId(node);
    }

    public void inAGraphAttrStm(AGraphAttrStm node)
    {
        defaultInPStm(node);
    }

    public void outAGraphAttrStm(AGraphAttrStm node)
    {
        defaultOutPStm(node);
    }

    @Override
    public void caseAGraphAttrStm(AGraphAttrStm node)
    {
        inAGraphAttrStm(node);
        {
            TGraph temp = node.getGraph();
            if(temp != null)
            {
                temp.apply(this);
            }
        }
        {
            List<AAttr> copy = new ArrayList<AAttr>(node.getAttr());
            for(AAttr e : copy)
            {
                e.apply(this);
            }
        }
        outAGraphAttrStm(node);
    }

    public void inACompass(ACompass node)
    {
        defaultInPCompass(node);
    }

    public void outACompass(ACompass node)
    {
        defaultOutPCompass(node);
    }

    @Override
    public void caseACompass(ACompass node)
    {
        inACompass(node);
        {
            // The compass child is a raw identifier token rather than a PId, so the AIdentifierId
            // hooks do not fire for it.
            TIdentifier temp = node.getIdentifier();
            if(temp != null)
            {
                temp.apply(this);
            }
        }
        outACompass(node);
    }

    public void inADigraphDot(ADigraphDot node)
    {
        defaultInPDot(node);
    }

    public void outADigraphDot(ADigraphDot node)
    {
        defaultOutPDot(node);
    }

    @Override
    public void caseADigraphDot(ADigraphDot node)
    {
        inADigraphDot(node);
        {
            // The walk is the same as in caseAGraphDot except that the keyword child is a
            // TDigraph. Overriding inADigraphDot and inAGraphDot separately tells the two kinds
            // apart.
            TStrict temp = node.getStrict();
            if(temp != null)
            {
                temp.apply(this);
            }
        }
        {
            TDigraph temp = node.getDigraph();
            if(temp != null)
            {
                temp.apply(this);
            }
        }
        {
            PId temp = node.getId();
            if(temp != null)
            {
                temp.apply(this);
            }
        }
        {
            List<PStm> copy = new ArrayList<PStm>(node.getStm());
            for(PStm e : copy)
            {
                e.apply(this);
            }
        }
        outADigraphDot(node);
    }

    public void inANodeStm(ANodeStm node)
    {
        defaultInPStm(node);
    }

    public void outANodeStm(ANodeStm node)
    {
        defaultOutPStm(node);
    }

    @Override
    public void caseANodeStm(ANodeStm node)
    {
        inANodeStm(node);
        {
            // A node statement visits its id, port and compass in the same order as
            // ANodeEdgeConnection, then visits its attributes.
            PId temp = node.getId();
            if(temp != null)
            {
                temp.apply(this);
            }
        }
        {
            PId temp = node.getPort();
            if(temp != null)
            {
                temp.apply(this);
            }
        }
        {
            ACompass temp = node.getCompass();
            if(temp != null)
            {
                temp.apply(this);
            }
        }
        {
            List<AAttr> copy = new ArrayList<AAttr>(node.getAttr());
            for(AAttr e : copy)
            {
                e.apply(this);
            }
        }
        outANodeStm(node);
    }

    /**
     * Category hook shared by AGraphDot and ADigraphDot, so overriding it catches the root graph
     * of either kind on entry.
     */
    public void defaultInPDot(PDot node)
    {
        defaultIn(node);
    }

    /**
     * Final and empty, so subclasses cannot change these category defaults and must react to a
     * category through the in and out hooks. The same holds for each defaultP method below.
     */
    @Override
    public final void defaultPDot(PDot node)
    {
        // Do nothing
    }

    public void defaultOutPDot(PDot node)
    {
        defaultOut(node);
    }

    public void defaultInPAttr(PAttr node)
    {
        defaultIn(node);
    }

    @Override
    public final void defaultPAttr(PAttr node)
    {
        // Do nothing
    }

    public void defaultOutPAttr(PAttr node)
    {
        defaultOut(node);
    }

    /**
     * Reached on entry by all seven statement alternatives: ANodeStm, ANodeAttrStm, AEdgeStm,
     * AEdgeAttrStm, AGraphAttrStm, AEqStm and ASubgraphStm.
     */
    public void defaultInPStm(PStm node)
    {
        defaultIn(node);
    }

    @Override
    public final void defaultPStm(PStm node)
    {
        // Do nothing
    }

    public void defaultOutPStm(PStm node)
    {
        defaultOut(node);
    }

    /**
     * Reached by both endpoint kinds, ANodeEdgeConnection and ASubgraphEdgeConnection.
     */
    public void defaultInPEdgeConnection(PEdgeConnection node)
    {
        defaultIn(node);
    }

    @Override
    public final void defaultPEdgeConnection(PEdgeConnection node)
    {
        // Do nothing
    }

    public void defaultOutPEdgeConnection(PEdgeConnection node)
    {
        defaultOut(node);
    }

    public void defaultInPEdgeRhs(PEdgeRhs node)
    {
        defaultIn(node);
    }

    @Override
    public final void defaultPEdgeRhs(PEdgeRhs node)
    {
        // Do nothing
    }

    public void defaultOutPEdgeRhs(PEdgeRhs node)
    {
        defaultOut(node);
    }

    /**
     * Reached by ADirectedEdgeOp and AUndirectedEdgeOp, so one override sees every edge operator
     * of either kind.
     */
    public void defaultInPEdgeOp(PEdgeOp node)
    {
        defaultIn(node);
    }

    @Override
    public final void defaultPEdgeOp(PEdgeOp node)
    {
        // Do nothing
    }

    public void defaultOutPEdgeOp(PEdgeOp node)
    {
        defaultOut(node);
    }

    public void defaultInPCompass(PCompass node)
    {
        defaultIn(node);
    }

    @Override
    public final void defaultPCompass(PCompass node)
    {
        // Do nothing
    }

    public void defaultOutPCompass(PCompass node)
    {
        defaultOut(node);
    }

    /**
     * Reached on entry by ANumberId, AHtmlId, AIdentifierId and AStringId. The compass identifier
     * does not pass through here.
     */
    public void defaultInPId(PId node)
    {
        defaultIn(node);
    }

    @Override
    public final void defaultPId(PId node)
    {
        // Do nothing
    }

    public void defaultOutPId(PId node)
    {
        defaultOut(node);
    }
}
