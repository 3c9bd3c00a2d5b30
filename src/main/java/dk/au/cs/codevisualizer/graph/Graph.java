package dk.au.cs.codevisualizer.graph;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A graph of nodes and edges, with the properties that its elements have
 * values of.
 */
public class Graph {

    private final String name;

    private final List<Node> nodes = new ArrayList<Node>();

    private final List<Edge> edges = new ArrayList<Edge>();

    /**
     * Nodes and edges by id; they share one id space.
     */
    private final Map<String, NodeOrEdge> elements = new LinkedHashMap<String, NodeOrEdge>();

    private final List<Property> properties = new ArrayList<Property>();

    public Graph(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Adds the node and returns it.
     */
    public Node addNode(Node node) {
        nodes.add(node);
        elements.put(node.getId(), node);
        return node;
    }

    /**
     * Adds the edge and returns it.
     */
    public Edge addEdge(Edge edge) {
        edges.add(edge);
        elements.put(edge.getId(), edge);
        return edge;
    }

    public void addProperty(Property property) {
        properties.add(property);
    }

    /**
     * Returns the node or edge with the given id, or null if none has it.
     */
    public NodeOrEdge getNodeOrEdge(String id) {
        return elements.get(id);
    }

    public List<Node> getNodes() {
        return nodes;
    }

    public List<Edge> getEdges() {
        return edges;
    }

    /**
     * Returns the nodes and edges, in the order they were added.
     */
    public Iterable<NodeOrEdge> getGraphElements() {
        return elements.values();
    }

    /**
     * Returns the properties, in the order they were added.
     */
    public List<? extends Property> getProperties() {
        return properties;
    }

    /**
     * Returns the union of the bounds of all elements, in layout coordinates.
     */
    public Rectangle2D.Double getBounds() {
        Rectangle2D.Double bounds = null;
        for (NodeOrEdge element : elements.values()) {
            Rectangle2D.Double b = element.getBounds();
            if (b == null) {
                continue;
            }
            if (bounds == null) {
                bounds = new Rectangle2D.Double(b.x, b.y, b.width, b.height);
            } else {
                bounds.add(b);
            }
        }
        return bounds != null ? bounds : new Rectangle2D.Double();
    }
}
