package dk.au.cs.codevisualizer.graph;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

/**
 * Node in a graph.
 * 
 */
public class Node extends AbstractGraphElement {

    private Rectangle2D.Double bounds;

    private String label;

    /**
     * Stays null until the first ingoing edge is added.
     */
    private List<Edge> ingoingEdges;

    /**
     * Stays null until the first outgoing edge is added.
     */
    private List<Edge> outgoingEdges;

    /*
     * Constructors.
     */

    /**
     * Constructs a new node.
     * 
     * @param id
     *            Identity of node
     * @param label
     *            Label
     */
    public Node(String id, String label) {
        super(id);
        this.label = label;
    }

    /*
     * Methods.
     */

    /**
     * Returns the label of the node.
     */
    public String getLabel() {
        return label;
    }

    /**
     * Package-private. The Edge constructor calls it to register itself.
     */
    void addIngoingEdge(Edge e) {
        if (ingoingEdges == null) {
            ingoingEdges = new ArrayList<Edge>();
        }
        ingoingEdges.add(e);
    }

    /**
     * Returns the list of ingoing edges.
     */
    public List<? extends Edge> getIngoingEdges() {
        // Returns null, not an empty list, for a node with no ingoing edges.
        return ingoingEdges;
    }

    void addOutgoingEdge(Edge e) {
        if (outgoingEdges == null) {
            outgoingEdges = new ArrayList<Edge>();
        }
        outgoingEdges.add(e);
    }

    /**
     * Returns the list of outgoing edges.
     */
    public List<? extends Edge> getOutgoingEdges() {
        // Returns null, not an empty list, for a node with no outgoing edges.
        return outgoingEdges;
    }

    /**
     * Sets the bounding box, in layout coordinates.
     */
    public void setBounds(Rectangle2D.Double bounds) {
        // The rectangle is stored as given, not copied.
        this.bounds = bounds;
    }

    @Override
    public Rectangle2D.Double getBounds() {
        return bounds;
    }

    /**
     * Returns the id, as the graph file lists it.
     */
    @Override
    public String toString() {
        return getId();
    }
}
