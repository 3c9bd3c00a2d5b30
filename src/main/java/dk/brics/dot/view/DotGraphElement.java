/*
 * Builds a flat list of drawable elements from a laid-out dot graph by visiting its items in
 * order. Each attribute statement met along the way is merged into the stored default node, edge
 * or graph attributes, and the merge result replaces that default. A default therefore affects
 * only the nodes, edges and clusters visited after it, and a default changed inside a subgraph
 * stays in effect for the items that follow the subgraph. Each node, edge and cluster gets its own
 * element, with its geometry converted through the graph's bounding box, and the result is read
 * back through getElements.
 */
package dk.brics.dot.view;

import dk.brics.dot.ArrowShape;
import dk.brics.dot.DotEdge;
import dk.brics.dot.DotGraph;
import dk.brics.dot.DotLabel;
import dk.brics.dot.DotNode;
import dk.brics.dot.DotShape;
import dk.brics.dot.EdgeAttributes;
import dk.brics.dot.EdgeStyle;
import dk.brics.dot.FontAttributes;
import dk.brics.dot.GraphAttributes;
import dk.brics.dot.GraphItem;
import dk.brics.dot.GraphItemVisitor;
import dk.brics.dot.NodeAttributes;
import dk.brics.dot.Rect;
import dk.brics.dot.Spline;
import dk.brics.dot.Subgraph;
import dk.brics.dot.Util;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class DotGraphElement implements GraphItemVisitor, AttributeHolder, ComponentLayer {

    // =========================================================================
    // private / protected fields

    protected final double margin = 0d;

    protected final AffineTransform at =
            AffineTransform.getScaleInstance(1d, 1d);

    /**
     * Bounding box of the whole graph. Every node position, spline point, label point and cluster
     * rectangle is converted through it, and it also gives the height and bounds reported for the
     * graph.
     */
    protected Rect boundingBox;

    /**
     * Running defaults start from the library's values and are replaced each time an attribute
     * statement is visited. The edge defaults depend on whether the graph is directed.
     */
    protected NodeAttributes defaultNodeAttributes;
    protected EdgeAttributes defaultEdgeAttributes;
    protected GraphAttributes defaultGraphAttributes;

    /**
     * Elements in visit order, with each cluster appended after the elements of its own items.
     */
    protected List<Element> elements = new LinkedList<Element>();


    // =========================================================================
    // constructor and related methods

    public DotGraphElement(DotGraph graph) {
        // The bounding box and the starting defaults are set before the visit, since every case
        // method reads them.
        this.boundingBox = graph.getBoundingBox();
        defaultNodeAttributes = Util.getDefaultNodeAttributes();
        defaultEdgeAttributes = Util.getDefaultEdgeAttributes(graph.isDirected());
        defaultGraphAttributes = Util.getDefaultGraphAttributes(false);

        // Visiting comes last so that the fields above are ready for whichever case methods it
        // reaches.
        graph.applyVisitor(this);
    }

    // =========================================================================
    // methods

    @Override
    public Collection<? extends Element> getElements() {
        // Returns the list itself, not a copy, so callers see the element order built during the
        // visit.
        return elements;
    }

    public double getHeight() {
        // Height in layout units; for example, a box from y 10 to y 60 gives 50.
        return boundingBox.getUpperRightY() - boundingBox.getLowerLeftY();
    }

    public boolean isSelectable() {
        return true;
    }

    public Rectangle2D.Double getBoundingBox() {
        // The origin is the lower-left corner, which Rect's conversion maps to the top of the
        // view. For example, a box (0,0)-(100,50) gives x 0, y 0, width 100, height 50.
        return new Rectangle2D.Double(
                boundingBox.getLowerLeftX(),
                boundingBox.getLowerLeftY(),
                boundingBox.getUpperRightX() - boundingBox.getLowerLeftX(),
                boundingBox.getUpperRightY() - boundingBox.getLowerLeftY());
    }

    public NodeAttributes getDefaultNodeAttributes() {
        return defaultNodeAttributes.clone();
    }

    public EdgeAttributes getDefaultEdgeAttributes() {
        return defaultEdgeAttributes.clone();
    }

    public GraphAttributes getDefaultGraphAttributes() {
        return defaultGraphAttributes.clone();
    }

    public void updateDefaultNodeAttributes(NodeAttributes attributes) {
        // The merge result replaces the stored default, so items visited later start from the
        // combined value.
        defaultNodeAttributes = defaultNodeAttributes.merge(attributes);
    }

    public void updateDefaultEdgeAttributes(EdgeAttributes attributes) {
        defaultEdgeAttributes = defaultEdgeAttributes.merge(attributes);
    }

    public void updateDefaultGraphAttributes(GraphAttributes attributes) {
        defaultGraphAttributes = defaultGraphAttributes.merge(attributes);
    }


    // =========================================================================
    // methods for implementing GraphItemVisitor

    public void caseGraphAttributes(GraphAttributes graphAttributes) {
        // Attribute statements only update defaults and produce no element of their own.
        updateDefaultGraphAttributes(graphAttributes);
    }

    public void caseNodeAttributes(NodeAttributes nodeAttributes) {
        updateDefaultNodeAttributes(nodeAttributes);
    }

    public void caseEdgeAttributes(EdgeAttributes edgeAttributes) {
        updateDefaultEdgeAttributes(edgeAttributes);
    }

    public void caseDotGraph(DotGraph graph) {
        // Apply visitor to all items
        for (GraphItem item : graph.getItems()) {
            // Items are visited in list order, which fixes both the element order and which
            // attribute statements each node or edge sees.
            item.applyVisitor(this);
        }
    }

    public void caseDotNode(DotNode node) {
        NodeElement element = new NodeElement(node.getName());

        // set node attributes
        element.setNodeAttributes(getDefaultNodeAttributes().merge(node));
        // Node attributes are the current defaults merged with the node's own, and every later
        // step reads this combined value back from the element.
        NodeAttributes nodeAttributes = element.getNodeAttributes();
        FontAttributes fontAttributes = nodeAttributes.getFontStyle();

        // The node's rectangle is built from its position and the combined width and height,
        // converted through the graph's bounding box. The shapes and the label are laid into this
        // same rectangle.
        element.setRect(boundingBox.convertBounds(node.getPosition(), nodeAttributes.getWidth(), nodeAttributes.getHeight()));
        Rectangle2D.Double rect = element.getRect();

        // set shape/painter
        element.setShape(nodeAttributes.getShape());
        element.setShapes(DotShape.createShapes(nodeAttributes, rect));

        // An unfilled node gets a null fill color, while the border color is always set.
        element.setFillColor(nodeAttributes.getFilled() ? nodeAttributes.getFillColor().createAwtColor() : null);
        element.setBorderColor(nodeAttributes.getColor().createAwtColor());
        Color borderColor = element.getBorderColor();

        // points are always drawn with a solid stroke
        element.setStroke(EdgeStyle.createStroke(
                (element.getShape() == DotShape.point) ? EdgeStyle.solid : nodeAttributes.getEdgeStyle(),
                nodeAttributes.getLineWidth()));

        // Label
        DotLabel label = node.getLabel();
        if (label != null) {
            // The label takes the node's font, its rectangle and the border color; a node without
            // a label gets no label element.
            element.setLabelElement(label.createElement(fontAttributes, rect, borderColor));
        }

        elements.add(element);
    }

    public void caseDotEdge(DotEdge edge) {
        // Edges get an empty id, so EdgeElement.toString returns an empty string for them.
        EdgeElement element = new EdgeElement("");

        // set edge attributes
        element.setEdgeAttributes(getDefaultEdgeAttributes().merge(edge));
        EdgeAttributes edgeAttributes = element.getEdgeAttributes();

        // path
        Spline pos = edge.getPosition();
        Path2D.Double spline = new Path2D.Double();

        // The spline starts at the converted first point of the edge's position data.
        Point2D.Double point = boundingBox.convertPoint(pos.getPoint());
        Point2D.Double end_point = point; // works when the path has no segments by itself
        spline.moveTo(point.x, point.y);

        // Each triple adds one cubic Bezier segment: two control points and an end point. For
        // example, a position with two triples yields one moveTo and two curveTo calls, and
        // end_point ends as the second triple's converted third point.
        for (Spline.Triple triple : pos.getTripleList()) {
            Point2D.Double p1 = boundingBox.convertPoint(triple.getP1());
            Point2D.Double p2 = boundingBox.convertPoint(triple.getP2());
            end_point = boundingBox.convertPoint(triple.getP3());
            spline.curveTo(p1.x, p1.y, p2.x, p2.y, end_point.x, end_point.y);
        }
        element.setSpline(spline);

        // colors
        element.setEdgeColors(edgeAttributes.getColor().createAwtColors());
        // Only the first color is passed to the labels below.
        Color[] edgeColors = element.getEdgeColors();

        // Stroke
        element.setEdgeStroke(EdgeStyle.createStroke(edgeAttributes.getStyle(), edgeAttributes.getLineWidth()));

        // Arrowheads
        ArrowShape arrowtailShape = edgeAttributes.getArrowTail();
        // A tail arrow needs both an explicit start point in the position data and an arrowtail
        // shape. It is built from that start point toward the first spline point.
        if (pos.getStartPoint() != null && arrowtailShape != null) {
            Point2D.Double startp = boundingBox.convertPoint(pos.getStartPoint());
            element.setArrowtail(arrowtailShape.createShapes(startp, point));
        }
        
        ArrowShape arrowheadShape = edgeAttributes.getArrowHead();
        // The head arrow likewise runs from the explicit end point to the spline's last point,
        // which is why end_point is tracked through the loop.
        if (pos.getEndPoint() != null && arrowheadShape != null) {
            Point2D.Double endp = boundingBox.convertPoint(pos.getEndPoint());
            element.setArrowhead(arrowheadShape.createShapes(endp, end_point));
        }

        // Label
        FontAttributes fontAttributes = edgeAttributes.getEffectiveFontStyle();
        // The main label uses the effective font style and is placed at the converted label point.
        if (edge.getLabel() != null) {
            element.setLabelElement(edge.getLabel().createElement(fontAttributes, edgeColors[0]));
            element.setLabelPoint(boundingBox.convertPoint(edge.getLabelPoint()));
        }

        // Head and tail labels share a separate label font style, and each is set only when that
        // label exists.
        FontAttributes labelFontAttributes = edgeAttributes.getEffectiveLabelFontStyle();
        if (edge.getHeadLabel() != null) {
            element.setHeadLabelElement(edge.getHeadLabel().createElement(labelFontAttributes, edgeColors[0]));
            element.setHeadLabelPoint(boundingBox.convertPoint(edge.getHeadLabelPoint()));
        }

        if (edge.getTailLabel() != null) {
            element.setTailLabelElement(edge.getTailLabel().createElement(labelFontAttributes, edgeColors[0]));
            element.setTailLabelPoint(boundingBox.convertPoint(edge.getTailLabelPoint()));
        }

        elements.add(element);
    }

    public void caseDotSubgraph(Subgraph node) {

        // A subgraph that is no cluster has no bounding box of its own; only its items are shown.
        if (node.getBoundingBox() == null) {
            for (GraphItem item : node.getItems()) {
                item.applyVisitor(this);
            }
            return;
        }

        SubgraphElement element = new SubgraphElement();

        // set graph attributes
        element.setGraphAttributes(getDefaultGraphAttributes().merge(node));
        // Cluster attributes are the current graph defaults merged with the subgraph's own.
        GraphAttributes graphAttributes = element.getGraphAttributes();
        FontAttributes fontAttributes = graphAttributes.getFontStyle();

        // The cluster's box is converted through the graph's bounding box, like all other
        // geometry.
        element.setRect(boundingBox.convertRect(node.getBoundingBox().toRectangle2D()));
        Rectangle2D.Double rect = element.getRect();

        // set shape
        element.setShapes(new Shape[]{rect, rect});

        // Unlike for nodes, a cluster always gets a fill color, with no check for filled.
        element.setFillColor(graphAttributes.getFillColor().createAwtColor());
        element.setBorderColor(graphAttributes.getColor().createAwtColor());
        Color borderColor = element.getBorderColor();

        // Clusters use a default BasicStroke (solid, width 1) rather than a style taken from their
        // attributes.
        element.setStroke(new BasicStroke());

        // Label
        DotLabel label = node.getLabel();
        if (label != null) {
            element.setLabelElement(label.createElement(fontAttributes, rect, borderColor));
        }

        // Process subnodes
        for (GraphItem item : node.getItems()) {
            // Items inside the cluster are visited before the cluster element is appended, so
            // their elements come earlier in the list.
            item.applyVisitor(this);
        }

        elements.add(element);
    }
}
