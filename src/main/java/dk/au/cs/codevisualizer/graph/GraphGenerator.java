/*
 * Turns a laid-out Graph into view elements for the dot viewer: one NodeElement per node, built
 * from the bounds computed by GraphBuilder.doDotLayout, and one EdgeElement per edge, built from
 * its path, label position and arrowhead points. All elements are built once in the constructor,
 * so layout must already be done. Later changes to the graph do not reach the elements. Two maps
 * link each element and its node or edge in both directions, so a selection in the view can be
 * resolved to a graph object and back.
 */
package dk.au.cs.codevisualizer.graph;

import dk.brics.dot.ArrowShape;
import dk.brics.dot.DotShape;
import dk.brics.dot.EdgeAttributes;
import dk.brics.dot.FontAttributes;
import dk.brics.dot.NodeAttributes;
import dk.brics.dot.Util;
import dk.brics.dot.html.HTMLUtil;
import dk.brics.dot.view.ComponentLayer;
import dk.brics.dot.view.EdgeElement;
import dk.brics.dot.view.Element;
import dk.brics.dot.view.NodeElement;
import dk.brics.util.collection.CollectionUtil;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class GraphGenerator implements ComponentLayer {

    private Graph graph;

    /**
     * Filled together with elementMap, so the two maps are inverse to each other.
     */
    private Map<Element, NodeOrEdge> nodeOrEdgeMap = CollectionUtil.newMap();

    private Map<NodeOrEdge, Element> elementMap = CollectionUtil.newMap();

    private List<Element> elements;

    private FontAttributes fontAttributes;

    private NodeAttributes nodeAttributes;

    private EdgeAttributes edgeAttributes;

    public GraphGenerator(Graph graph) {
        this.elements = new ArrayList<Element>();

        this.graph = graph;

        // Prepare attributes
        this.fontAttributes = Util.getDefaultFontAttributes();
        this.fontAttributes.setFontName(GraphBuilder.FONTNAME);
        this.nodeAttributes = Util.getDefaultNodeAttributes();
        this.edgeAttributes = Util.getDefaultEdgeAttributes(true);
        // Taken from the default edge attributes and reused for the arrowhead of every edge.
        ArrowShape arrowShape = edgeAttributes.getArrowHead();
        nodeAttributes.setShape(DotShape.rectangle);

        // Add nodes
        for (Node n : graph.getNodes()) {
            NodeElement ne = new NodeElement(n.getId() + "");
            ne.setRect(n.getBounds());
            ne.setShape(DotShape.rectangle);
            ne.setBorderColor(Color.BLACK);
            ne.setStroke(new BasicStroke());
            // Shapes are built from the node's bounds, so getBounds must not be null; for nodes
            // that means layout has run.
            ne.setShapes(DotShape.createShapes(nodeAttributes, ne.getRect()));
            ne.setLabelElement(HTMLUtil.getTextParagraph(HTMLUtil
                    .getTextParts(fontAttributes, n.getLabel())));
            elements.add(ne);

            nodeOrEdgeMap.put(ne, n);
            elementMap.put(n, ne);
        }

        // Add edges
        for (Edge e : graph.getEdges()) {
            // The element is named after its endpoint ids, for example 3 -> 5.
            EdgeElement ee = new EdgeElement(e.getSource().getId() + " -> "
                    + e.getTarget().getId());
            ee.setSpline(e.getPath());
            if (e.getLabel() != null && !e.getLabel().isEmpty()) {
                ee.setLabelElement(HTMLUtil.getTextParagraph(HTMLUtil
                        .getTextParts(fontAttributes, e.getLabel())));
                ee.setLabelPoint(e.getLabelPosition());
            }
            // An arrowhead is built only when the last path point and dot's end point both exist;
            // it spans from the tail point to the last point, and edges without an end point get
            // no arrow.
            if (e.getLastPoint() != null && e.getTailPoint() != null) {
                ee.setArrowhead(arrowShape.createShapes(e.getTailPoint(),
                        e.getLastPoint()));
            }
            elements.add(ee);

            nodeOrEdgeMap.put(ee, e);
            elementMap.put(e, ee);
        }
    }

    /*
     * Methods
     */

    public EdgeAttributes getEdgeAttributes() {
        return edgeAttributes;
    }

    public FontAttributes getFontAttributes() {
        return fontAttributes;
    }

    public NodeAttributes getNodeAttributes() {
        return nodeAttributes;
    }

    /**
     * Returns the represented graph.
     */
    public Graph getGraph() {
        return graph;
    }

    /**
     * Layout items are selectable.
     */
    @Override
    public boolean isSelectable() {
        return true;
    }

    /**
     * Returns the node or edge corresponding to the item, or null if no such
     * exists.
     */
    public NodeOrEdge getNodeOrEdge(Element element) {
        return nodeOrEdgeMap.get(element);
    }

    /**
     * Returns the DOT element corresponding to the given node or edge, or null
     * if no such exists.
     */
    public Element getElement(NodeOrEdge node) {
        return elementMap.get(node);
    }

    /**
     * Returns the bounding box.
     */
    @Override
    public Rectangle2D.Double getBoundingBox() {
        return graph.getBounds();
    }

    @Override
    public Collection<? extends Element> getElements() {
        // Returns the internal list itself, with all nodes first and then all edges, in graph
        // order.
        return elements;
    }

}
