/*
 * Reads an XML graph description with JDOM and builds a Graph in four passes: the file table, the
 * nodes, the edges, and then the attribute definitions with their values for each element. The
 * passes must run in this order, because nodes refer to file ids, edges look up nodes by id, and
 * attribute values look up nodes or edges through the graph. doDotLayout then mirrors the graph
 * into a DotGraph, runs Graphviz dot, and writes node bounds and edge geometry back into the Node
 * and Edge objects. GraphGenerator later reads that geometry.
 */
package dk.au.cs.codevisualizer.graph;

import dk.brics.dot.DotEdge;
import dk.brics.dot.DotGraph;
import dk.brics.dot.DotNode;
import dk.brics.dot.DotShape;
import dk.brics.dot.EdgeAttributes;
import dk.brics.dot.Engine;
import dk.brics.dot.EscStringLabel;
import dk.brics.dot.GraphItem;
import dk.brics.dot.NodeAttributes;
import dk.brics.dot.Point;
import dk.brics.dot.Rect;
import dk.brics.dot.Spline;
import dk.brics.dot.output.OutputUtil;
import dk.brics.util.collection.CollectionUtil;
import dk.brics.util.log.Log;

import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

/**
 * Converts graph files to {@link Graph}. Generates layout using DOT, stored in
 * the nodes and edges of the graph.
 * 
 */
public class GraphBuilder {

    /**
     * The same font is used for dot's layout here and for label rendering in GraphGenerator.
     */
    public static final String FONTNAME = "Verdana";

    /**
     * Loads the given graph file. Generates the layout using DOT. Returns the
     * corresponding graph.
     * 
     * @param file
     *            graph file to load
     * @return the corresponding graph
     */
    public static Graph loadCVCFG(File file) throws IOException,
            JDOMException {
        // External general and parameter entities and external DTD loading are switched off, so
        // parsing reads only the given file.
        SAXBuilder b = new SAXBuilder();
        b.setFeature("http://xml.org/sax/features/external-general-entities",
                false);
        b.setFeature(
                "http://xml.org/sax/features/external-parameter-entities",
                false);
        b.setFeature(
                "http://apache.org/xml/features/nonvalidating/load-external-dtd",
                false);
        Document doc = b.build(file);

        Graph g = new Graph(file.getName());

        Element rootElement = doc.getRootElement();
        // The root must have a graph child; if it is missing, graphElement is null and the next
        // getChild call throws NullPointerException.
        Element graphElement = rootElement.getChild("graph");

        // Files
        Map<Integer, File> fileMap = new LinkedHashMap<Integer, File>();
        Element filesElement = graphElement.getChild("files");
        if (filesElement != null) {
            // A non-numeric id throws NumberFormatException; a repeated id replaces the earlier
            // path.
            for (Element fileElement : (List<Element>) filesElement.getChildren("file")) {
                Integer id = Integer.valueOf(fileElement
                        .getAttributeValue("id"));
                String name = fileElement.getAttributeValue("path");
                fileMap.put(id, new File(name));
            }
        }

        // Nodes
        Map<String, Node> nodeMap = CollectionUtil.newMap();
        Map<String, Edge> edgeMap = CollectionUtil.newMap();
        Element nodesElement = graphElement.getChild("nodes");
        if (nodesElement != null) {
            for (Element n : (List<Element>) nodesElement.getChildren("node")) {
                String nid = n.getAttributeValue("id");
                String nlabel = n.getAttributeValue("label");
                // A missing label becomes the empty string, so nodes built here never have a null
                // label.
                Node node = g.addNode(new Node(nid, nlabel != null ? nlabel
                        : ""));
                nodeMap.put(nid, node);

                String fileId = n.getAttributeValue("file");
                if (fileId != null) {
                    // A file id that is absent from the table sets a null file, and
                    // getFileLinePosition then returns null.
                    node.setFile(fileMap.get(Integer.valueOf(fileId)));
                }

                String line = n.getAttributeValue("line");
                if (line != null) {
                    node.setLine(Integer.valueOf(line));
                }

                String pos = n.getAttributeValue("pos");
                if (pos != null) {
                    node.setPos(Integer.valueOf(pos));
                }
            }
        }

        // Edges
        Element edgesElement = graphElement.getChild("edges");
        if (edgesElement != null) {
            for (Element e : (List<Element>) edgesElement.getChildren("edge")) {
                String eid = e.getAttributeValue("id");
                String source = e.getAttributeValue("source");
                String target = e.getAttributeValue("target");
                // An unknown source or target id yields null, and the Edge constructor then throws
                // NullPointerException.
                Node src = nodeMap.get(source);
                Node dst = nodeMap.get(target);
                Edge edge = g.addEdge(new Edge(eid, src, dst));

                String elabel = e.getAttributeValue("label");
                if (elabel != null) {
                    edge.setLabel(elabel);
                }

                edgeMap.put(eid, edge);
            }
        }

        // Attributes
        List<Element> atsElements = graphElement.getChildren("attributes");
        // The graph may contain several attributes blocks; all of them are processed in order.
        for (Element atsElement : atsElements) {
            for (Element atElement : (List<Element>) atsElement.getChildren("attribute")) {
                String atId = atElement.getAttributeValue("id");
                String atTitle = atElement.getAttributeValue("title");
                String atType = atElement.getAttributeValue("type");
                // Only the exact mode value internal marks a property internal; a missing or
                // different mode means not internal.
                boolean internal = "internal".equals(atElement
                        .getAttributeValue("mode"));
                Property property = null;
                // The type attribute picks the Property subclass; any other value aborts the whole
                // load with IllegalArgumentException.
                if (atType.equals("string")) {
                    // String
                    property = new StringProperty(atId, atTitle, internal);
                } else if (atType.equals("integer")) {
                    // Integer
                    property = new IntegerProperty(atId, atTitle, internal);
                } else if (atType.equals("nodeSet")) {
                    // NodeSet
                    property = new NodeProperty(atId, atTitle, internal);
                } else {
                    throw new IllegalArgumentException("Unknown property type "
                            + atType);
                }
                g.addProperty(property);

                for (Element avElement : (List<Element>) atElement.getChildren("attvalue")) {
                    String nodeId = avElement.getAttributeValue("id");
                    // An id that names neither a node nor an edge is logged and skipped, so one
                    // bad value does not stop loading.
                    NodeOrEdge nodeOrEdge = g.getNodeOrEdge(nodeId);
                    if (nodeOrEdge == null) {
                        Log.warning(GraphBuilder.class, "Unknown node id '"
                                + nodeId + "'");
                    } else {
                        String value = avElement.getAttributeValue("value");
                        // Values are parsed only after every node and edge exists, and parseValue
                        // receives the graph itself.
                        PropertyValue propertyValue = property.parseValue(g,
                                value);
                        nodeOrEdge.addProperty(propertyValue);
                    }
                }
            }
        }

        // Layout graph
        doDotLayout(g);

        // After layout, every node has bounds and every edge has a path, which GraphGenerator
        // requires.
        return g;
    }

    /**
     * Generates DOT graph, runs graphviz and stores the layout data in the
     * graph.
     * 
     * @param g
     *            Graph
     */
    public static void doDotLayout(Graph g) throws IOException {
        // Generate DOT graph
        DotGraph dg = new DotGraph(g.getName(), true);

        // Set node separation
        dg.setNodeSep(2.0);

        // Set default node and edge attributes
        NodeAttributes nodeAttributes = new NodeAttributes();
        // The default node statement makes every node a rectangle in FONTNAME.
        nodeAttributes.setShape(DotShape.rectangle);
        nodeAttributes.setFontName(FONTNAME);
        dg.createNodeStatement(nodeAttributes);
        EdgeAttributes edgeAttributes = new EdgeAttributes();
        // A minimum length of 2 keeps connected nodes at least two ranks apart.
        edgeAttributes.setMinLen(2);
        edgeAttributes.setFontName(FONTNAME);
        dg.createEdgeStatement(edgeAttributes);

        // Create nodes
        Map<Node, String> nodeToNameMap = CollectionUtil.newMap();
        Map<String, Node> nameToNodeMap = CollectionUtil.newMap();
        Map<Node, DotNode> nodeToDotNodeMap = CollectionUtil.newMap();

        for (Node n : g.getNodes()) {
            // The prefixes keep node and edge names apart in the dot file, e.g. node id 7 becomes
            // node7 and edge id 7 becomes edge7.
            String id = "node" + n.getId();
            String label = n.getLabel();

            DotNode dn = dg.createNode(id);
            dn.setLabel(new EscStringLabel(label));

            nodeToNameMap.put(n, id);
            nameToNodeMap.put(id, n);
            nodeToDotNodeMap.put(n, dn);
        }

        // Create edges
        Map<Edge, String> edgeToNameMap = CollectionUtil.newMap();
        Map<String, Edge> nameToEdgeMap = CollectionUtil.newMap();

        for (Edge e : g.getEdges()) {
            String id = "edge" + e.getId();
            String label = e.getLabel();

            // Nodes are all created before any edge, so both endpoints already have a DotNode
            // here.
            DotEdge de = dg.createEdge(nodeToDotNodeMap.get(e.getSource()),
                    nodeToDotNodeMap.get(e.getTarget()));
            if (label != null) {
                de.setLabel(new EscStringLabel(label));
            }

            edgeToNameMap.put(e, id);
            nameToEdgeMap.put(id, e);
            // The edge's name goes into its comment, and after layout that comment is how a
            // laid-out DotEdge is matched back to its Edge.
            de.setComment(id);
        }

        // Do layout of graph
        dg = OutputUtil.doLayout(dg, Engine.DOT);

        // Extract layout info
        Rect bb = dg.getBoundingBox();
        for (GraphItem item : dg.getItems()) {
            if (item instanceof DotNode) {
                DotNode dn = (DotNode) item;
                String name = dn.getName();
                Node n = nameToNodeMap.get(name);

                Point pos = dn.getPosition();
                Double width = dn.getWidth();
                Double height = dn.getHeight();
                // The bounding box converts dot's center position and width and height into a
                // rectangle in layout coordinates.
                n.setBounds(bb.convertBounds(pos, width, height));
            } else if (item instanceof DotEdge) {
                DotEdge de = (DotEdge) item;
                String name = de.getComment();
                Edge e = nameToEdgeMap.get(name);
                // The label point is read only for non-empty labels, the same test GraphGenerator
                // uses before drawing a label.
                if (e.getLabel() != null && !e.getLabel().isEmpty()) {
                    Point lp = de.getLabelPoint();
                    e.setLabelPosition(bb.convertPoint(lp));
                }

                Spline spline = de.getPosition();
                Point2D.Double headPoint = null;
                // Dot splines carry optional start and end points; when one is absent, the
                // matching head or tail point stays null.
                if (spline.getStartPoint() != null) {
                    headPoint = bb.convertPoint(spline.getStartPoint());
                }
                Point2D.Double tailPoint = null;
                if (spline.getEndPoint() != null) {
                    tailPoint = bb.convertPoint(spline.getEndPoint());
                }

                Path2D.Double path = new Path2D.Double();
                // The path starts at the spline's first point, and each triple adds a cubic curve
                // with two control points and an end point. For example, P0 followed by two
                // triples gives moveTo(P0) and two curveTo calls, and lastPoint becomes the second
                // triple's third point.
                Point2D.Double firstPoint = bb.convertPoint(spline.getPoint());
                Point2D.Double lastPoint = firstPoint;
                path.moveTo(firstPoint.x, firstPoint.y);
                for (Spline.Triple t : spline.getTripleList()) {
                    Point2D.Double p1 = bb.convertPoint(t.getP1());
                    Point2D.Double p2 = bb.convertPoint(t.getP2());
                    Point2D.Double p3 = bb.convertPoint(t.getP3());
                    path.curveTo(p1.x, p1.y, p2.x, p2.y, p3.x, p3.y);
                    lastPoint = p3;
                }
                // Head and tail come from the spline's start and end points, while first and last
                // are the path's own endpoints.
                e.setPath(headPoint, firstPoint, path, lastPoint, tailPoint);
            }
        }
    }

}
