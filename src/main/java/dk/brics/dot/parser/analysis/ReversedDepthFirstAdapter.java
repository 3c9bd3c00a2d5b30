/*
 * A visitor that walks a DOT syntax tree depth first but visits each node's children in reverse
 * order: the last child first, and list children from the last element to the first. Each concrete
 * node kind has a case method that calls its in hook, applies this visitor to its non-null
 * children in reverse, then calls its out hook. The in and out hooks forward to per-category
 * defaults such as defaultInPStm, which forward to defaultIn and defaultOut. Both of those are
 * empty here, so a subclass can override hooks at whichever level it needs without changing the
 * traversal.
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
import java.util.Collections;
import java.util.List;

/**
 * Subclasses normally override in/out hooks, because overriding a case method replaces the
 * reversed traversal of that whole subtree unless it applies the children itself.
 */
public class ReversedDepthFirstAdapter extends AnalysisAdapter
{
    public void inStart(Start node)
    {
        defaultIn(node);
    }

    public void outStart(Start node)
    {
        defaultOut(node);
    }

    /**
     * Root of the entry-hook chain: each in method here reaches it, directly or through a category
     * default, so overriding it observes every production node before its children.
     */
    public void defaultIn(Node node)
    {
    }

    /**
     * Exit counterpart of defaultIn, reached after all of a node's children have been visited.
     */
    public void defaultOut(Node node)
    {
    }

    /**
     * The EOF token is applied before the graph body, so reversed order holds even at the root;
     * outStart runs only after both.
     */
    public void caseStart(Start node)
    {
        inStart(node);
        node.getEOF().apply(this);
        node.getDot().apply(this);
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

    /**
     * The value is visited before the attribute name, for example "color=red" visits red and then
     * color; each child is skipped when null, so a missing part is simply not visited.
     */
    public void caseAAttr(AAttr node)
    {
        inAAttr(node);
        {
            PId e = node.getValue();
            if (e != null)
            {
                e.apply(this);
            }
        }
        {
            PId e = node.getAttribute();
            if (e != null)
            {
                e.apply(this);
            }
        }
        outAAttr(node);
    }

    /**
     * Shares defaultInPEdgeOp with the directed variant, so one override there sees both edge
     * operators.
     */
    public void inAUndirectedEdgeOp(AUndirectedEdgeOp node)
    {
        defaultInPEdgeOp(node);
    }

    public void outAUndirectedEdgeOp(AUndirectedEdgeOp node)
    {
        defaultOutPEdgeOp(node);
    }

    public void caseAUndirectedEdgeOp(AUndirectedEdgeOp node)
    {
        inAUndirectedEdgeOp(node);
        {
            TUndir e = node.getUndir();
            if (e != null)
            {
                e.apply(this);
            }
        }
        outAUndirectedEdgeOp(node);
    }

    /**
     * Like the other three id kinds, this forwards to defaultInPId, the single place to observe
     * every id.
     */
    public void inANumberId(ANumberId node)
    {
        defaultInPId(node);
    }

    public void outANumberId(ANumberId node)
    {
        defaultOutPId(node);
    }

    public void caseANumberId(ANumberId node)
    {
        inANumberId(node);
        {
            TNumber e = node.getNumber();
            if (e != null)
            {
                e.apply(this);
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

    /**
     * Applying the visitor to a fresh, reversed copy leaves the node's own attribute order
     * unchanged, and the loop does not iterate the node's list itself. Attributes [a, b, c] are
     * visited c, b, a, and the node keyword token comes after them.
     */
    public void caseANodeAttrStm(ANodeAttrStm node)
    {
        inANodeAttrStm(node);
        {
            List<AAttr> copy = new ArrayList<AAttr>(node.getAttr());
            Collections.reverse(copy);
            for(AAttr e : copy)
            {
                e.apply(this);
            }
        }
        {
            TNode e = node.getNode();
            if (e != null)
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

    /**
     * Statements are visited last to first, then the subgraph id; nested subgraph statements
     * reverse their own lists in the same way when they are reached.
     */
    public void caseASubgraphStm(ASubgraphStm node)
    {
        inASubgraphStm(node);
        {
            List<PStm> copy = new ArrayList<PStm>(node.getStm());
            Collections.reverse(copy);
            for(PStm e : copy)
            {
                e.apply(this);
            }
        }
        {
            PId e = node.getId();
            if (e != null)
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

    /**
     * Reverses the attribute list as in caseANodeAttrStm, then visits the edge keyword token last.
     */
    public void caseAEdgeAttrStm(AEdgeAttrStm node)
    {
        inAEdgeAttrStm(node);
        {
            List<AAttr> copy = new ArrayList<AAttr>(node.getAttr());
            Collections.reverse(copy);
            for(AAttr e : copy)
            {
                e.apply(this);
            }
        }
        {
            TEdge e = node.getEdge();
            if (e != null)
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

    public void caseADirectedEdgeOp(ADirectedEdgeOp node)
    {
        inADirectedEdgeOp(node);
        {
            TDir e = node.getDir();
            if (e != null)
            {
                e.apply(this);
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

    /**
     * Forward order is source, operator, destination, edge tail, attributes; this method runs it
     * backwards. For "x -> y -> z [color=red]", color=red is visited first, then the tail that
     * holds z, then y, the operator, and finally x. A null source, destination or tail is skipped
     * without error.
     */
    public void caseAEdgeStm(AEdgeStm node)
    {
        inAEdgeStm(node);
        {
            List<AAttr> copy = new ArrayList<AAttr>(node.getAttr());
            Collections.reverse(copy);
            for(AAttr e : copy)
            {
                e.apply(this);
            }
        }
        {
            AEdgeRhs e = node.getEdgeRhs();
            if (e != null)
            {
                e.apply(this);
            }
        }
        {
            PEdgeConnection e = node.getDestination();
            if (e != null)
            {
                e.apply(this);
            }
        }
        {
            PEdgeOp e = node.getEdgeOp();
            if (e != null)
            {
                e.apply(this);
            }
        }
        {
            PEdgeConnection e = node.getSource();
            if (e != null)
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

    /**
     * The compass is visited first, then the port, then the node id, so a handler sees the id
     * last.
     */
    public void caseANodeEdgeConnection(ANodeEdgeConnection node)
    {
        inANodeEdgeConnection(node);
        {
            ACompass e = node.getCompass();
            if (e != null)
            {
                e.apply(this);
            }
        }
        {
            PId e = node.getPort();
            if (e != null)
            {
                e.apply(this);
            }
        }
        {
            PId e = node.getId();
            if (e != null)
            {
                e.apply(this);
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

    /**
     * Applying the wrapped ASubgraphStm runs that node's own case method. The subgraph statement
     * hooks therefore fire for subgraphs used as edge endpoints as well as for standalone ones.
     */
    public void caseASubgraphEdgeConnection(ASubgraphEdgeConnection node)
    {
        inASubgraphEdgeConnection(node);
        {
            ASubgraphStm e = node.getStm();
            if (e != null)
            {
                e.apply(this);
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

    public void caseAHtmlId(AHtmlId node)
    {
        inAHtmlId(node);
        {
            THtml e = node.getHtml();
            if (e != null)
            {
                e.apply(this);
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

    public void caseAIdentifierId(AIdentifierId node)
    {
        inAIdentifierId(node);
        {
            TIdentifier e = node.getIdentifier();
            if (e != null)
            {
                e.apply(this);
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

    /**
     * The nested tail is applied first, and this recursion means a chain of n tails is visited
     * from its final link back to the first. Within each link, the connection is visited before
     * its operator.
     */
    public void caseAEdgeRhs(AEdgeRhs node)
    {
        inAEdgeRhs(node);
        {
            AEdgeRhs e = node.getEdgeRhs();
            if (e != null)
            {
                e.apply(this);
            }
        }
        {
            PEdgeConnection e = node.getEdgeConnection();
            if (e != null)
            {
                e.apply(this);
            }
        }
        {
            PEdgeOp e = node.getEdgeOp();
            if (e != null)
            {
                e.apply(this);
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

    /**
     * The statements are reversed first, then the graph id, the graph keyword and the optional
     * strict keyword. A graph without "strict" has a null strict child, which is skipped.
     */
    public void caseAGraphDot(AGraphDot node)
    {
        inAGraphDot(node);
        {
            List<PStm> copy = new ArrayList<PStm>(node.getStm());
            Collections.reverse(copy);
            for(PStm e : copy)
            {
                e.apply(this);
            }
        }
        {
            PId e = node.getId();
            if (e != null)
            {
                e.apply(this);
            }
        }
        {
            TGraph e = node.getGraph();
            if (e != null)
            {
                e.apply(this);
            }
        }
        {
            TStrict e = node.getStrict();
            if (e != null)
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

    /**
     * The right-hand id is visited before the left, so for "rankdir=LR" LR is seen before rankdir.
     */
    public void caseAEqStm(AEqStm node)
    {
        inAEqStm(node);
        {
            PId e = node.getRight();
            if (e != null)
            {
                e.apply(this);
            }
        }
        {
            PId e = node.getLeft();
            if (e != null)
            {
                e.apply(this);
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

    public void caseAStringId(AStringId node)
    {
        inAStringId(node);
        {
            TString e = node.getString();
            if (e != null)
            {
                e.apply(this);
            }
        }
        outAStringId(node);
    }

    /**
     * Attributes are visited in reverse, then the graph keyword token.
     */
    public void inAGraphAttrStm(AGraphAttrStm node)
    {
        defaultInPStm(node);
    }

    public void outAGraphAttrStm(AGraphAttrStm node)
    {
        defaultOutPStm(node);
    }

    public void caseAGraphAttrStm(AGraphAttrStm node)
    {
        inAGraphAttrStm(node);
        {
            List<AAttr> copy = new ArrayList<AAttr>(node.getAttr());
            Collections.reverse(copy);
            for(AAttr e : copy)
            {
                e.apply(this);
            }
        }
        {
            TGraph e = node.getGraph();
            if (e != null)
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

    /**
     * The compass holds a single identifier token, which is applied between this node's in and out
     * hooks.
     */
    public void caseACompass(ACompass node)
    {
        inACompass(node);
        {
            TIdentifier e = node.getIdentifier();
            if (e != null)
            {
                e.apply(this);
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

    /**
     * Follows the same order as caseAGraphDot, with the digraph keyword in place of the graph
     * keyword, and both forward to the same PDot category hooks.
     */
    public void caseADigraphDot(ADigraphDot node)
    {
        inADigraphDot(node);
        {
            List<PStm> copy = new ArrayList<PStm>(node.getStm());
            Collections.reverse(copy);
            for(PStm e : copy)
            {
                e.apply(this);
            }
        }
        {
            PId e = node.getId();
            if (e != null)
            {
                e.apply(this);
            }
        }
        {
            TDigraph e = node.getDigraph();
            if (e != null)
            {
                e.apply(this);
            }
        }
        {
            TStrict e = node.getStrict();
            if (e != null)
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

    /**
     * The attribute list is reversed first, then the compass, port and id are visited in that
     * order. The node id is therefore the last child a handler sees.
     */
    public void caseANodeStm(ANodeStm node)
    {
        inANodeStm(node);
        {
            List<AAttr> copy = new ArrayList<AAttr>(node.getAttr());
            Collections.reverse(copy);
            for(AAttr e : copy)
            {
                e.apply(this);
            }
        }
        {
            ACompass e = node.getCompass();
            if (e != null)
            {
                e.apply(this);
            }
        }
        {
            PId e = node.getPort();
            if (e != null)
            {
                e.apply(this);
            }
        }
        {
            PId e = node.getId();
            if (e != null)
            {
                e.apply(this);
            }
        }
        outANodeStm(node);
    }

    /**
     * Category hook shared by the graph and digraph roots; overriding it catches entry to either
     * kind of top-level graph.
     */
    public void defaultInPDot(PDot node)
    {
        defaultIn(node);
    }

    /**
     * Declared final, so subclasses cannot override this per-category method.
     */
    public final void defaultPDot(PDot node)
    {
    }

    public void defaultOutPDot(PDot node)
    {
        defaultOut(node);
    }

    /**
     * Reached only through inAAttr, since AAttr is the only attribute kind handled here.
     */
    public void defaultInPAttr(PAttr node)
    {
        defaultIn(node);
    }

    public final void defaultPAttr(PAttr node)
    {
    }

    public void defaultOutPAttr(PAttr node)
    {
        defaultOut(node);
    }

    /**
     * Shared entry hook for all six statement kinds: node, edge, equality, subgraph, and the three
     * attribute statements.
     */
    public void defaultInPStm(PStm node)
    {
        defaultIn(node);
    }

    public final void defaultPStm(PStm node)
    {
    }

    public void defaultOutPStm(PStm node)
    {
        defaultOut(node);
    }

    /**
     * Shared by node and subgraph edge connections. A subgraph endpoint passes through here and
     * then again through defaultInPStm for its wrapped statement.
     */
    public void defaultInPEdgeConnection(PEdgeConnection node)
    {
        defaultIn(node);
    }

    public final void defaultPEdgeConnection(PEdgeConnection node)
    {
    }

    public void defaultOutPEdgeConnection(PEdgeConnection node)
    {
        defaultOut(node);
    }

    /**
     * Entered once per link of an edge chain, because caseAEdgeRhs recurses into nested tails.
     */
    public void defaultInPEdgeRhs(PEdgeRhs node)
    {
        defaultIn(node);
    }

    public final void defaultPEdgeRhs(PEdgeRhs node)
    {
    }

    public void defaultOutPEdgeRhs(PEdgeRhs node)
    {
        defaultOut(node);
    }

    /**
     * Shared entry hook for the directed and undirected edge operators.
     */
    public void defaultInPEdgeOp(PEdgeOp node)
    {
        defaultIn(node);
    }

    public final void defaultPEdgeOp(PEdgeOp node)
    {
    }

    public void defaultOutPEdgeOp(PEdgeOp node)
    {
        defaultOut(node);
    }

    /**
     * Reached only from inACompass, after the port is handled and before the id, when the compass
     * belongs to an edge connection.
     */
    public void defaultInPCompass(PCompass node)
    {
        defaultIn(node);
    }

    public final void defaultPCompass(PCompass node)
    {
    }

    public void defaultOutPCompass(PCompass node)
    {
        defaultOut(node);
    }

    /**
     * Shared entry hook for number, HTML, identifier and string ids, so one override sees every id
     * whatever its form.
     */
    public void defaultInPId(PId node)
    {
        defaultIn(node);
    }

    public final void defaultPId(PId node)
    {
    }

    /**
     * Runs after the id's token has been visited, and then forwards to defaultOut.
     */
    public void defaultOutPId(PId node)
    {
        defaultOut(node);
    }
}
