package dk.brics.dot;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * An edge of a <code>DotGraph</code>.
 * 
 * Edges consist of a list of {@link EdgeConnection}s. The GraphViz edge
 * attributes are maintained and parsed by the {@link EdgeAttributes} class.
 * 
 */
public class DotEdge extends EdgeAttributes {

    /**
     * The <code>DotGraph</code>, which contains this edge.
     */
    protected DotGraph graph;

    /**
     * The ordered list of {@link EdgeConnection}s, which are all of the edge's
     * endpoints.
     */
    protected List<EdgeConnection> connections;

    /**
     * Attributes merged with this edge's own attributes on output;
     * may be <tt>null</tt>.
     */
    protected EdgeAttributes edgestyle;
    /**
     * The edge position in the Graphviz drawing.
     */
    protected Spline pos;
    /**
     * The edge label point in the Graphviz drawing.
     */
    protected Point lp;
    /**
     * The arrowhead label point
     */
    protected Point head_lp;
    /**
     * The arrowtail label point
     */
    protected Point tail_lp;

    /**
     * Builds an edge from a <code>DotGraph</code> and 
     * two {@link EdgeConnection}s.
     * 
     * @param graph The <code>DotGraph</code>, which contains the edge.
     * @param from The first connection of the edge
     * @param to The second connection of the edge
     */
    protected DotEdge(DotGraph graph, EdgeConnection from, EdgeConnection to) {
        // An edge always starts with its two endpoints, in from-to order. addConnection can extend
        // it into a chain.
        connections = new LinkedList<EdgeConnection>();
        edgestyle = null;

        this.graph = graph;

        connections.add(from);
        connections.add(to);
    }

    /**
     * Adds a
     * {@link EdgeConnection} to the list.
     * @param connection The edge's connection
     */
    public void addConnection(EdgeConnection connection) {
        // The connection is appended after the existing endpoints, so a third one prints as a
        // chain of three.
        connections.add(connection);
    }

    /**
     * Prints the edge, including its endpoints and attributes, to the output
     * stream.
     * @param stream The stream to which the edge is printed.
     * @param indentation The indentation of dot text.
     * @throws IOException If the OutputStream cannot be accessed
     */
    @Override
    public void generateOutput(OutputStream stream, int indentation) throws IOException {
        // The PrintStream is not closed here, so the caller's stream stays open.
        PrintStream out = new PrintStream(stream, false, StandardCharsets.UTF_8);
        out.print(Util.makeIndentation(indentation));

        // Print the endpoints
        Iterator<EdgeConnection> i = connections.iterator();
        // The graph's edge operator goes between consecutive endpoints only, never after the last
        // one.
        while (i.hasNext()) {
            EdgeConnection connection = i.next();
            out.print(connection.connectionText());
            if (i.hasNext()) {
                out.print(" " + graph.getEdgeOp() + " ");
            }
        }

        // Print the properties
        List<String> propertyList = new LinkedList<String>();

        // Layout values are quoted and listed before all style attributes.
        if (this.pos != null) {
            propertyList.add("pos=\"" + this.pos + "\"");
        }

        if (this.lp != null) {
            propertyList.add("lp=\"" + this.lp + "\"");
        }
        
        if (this.head_lp != null) {
            propertyList.add("head_lp=\"" + this.head_lp + "\"");
        }
        
        if (this.tail_lp != null) {
            propertyList.add("tail_lp=\"" + this.tail_lp + "\"");
        }

        // When a shared style is set, the merge result is written in place of this edge's own
        // attributes. A null merge result adds none.
        EdgeAttributes _edgestyle = (this.edgestyle != null) ? this.edgestyle.merge(this) : this;

        if (_edgestyle != null) {
            _edgestyle.addProperties(propertyList);
        }


        // With no properties, the bracket list is left out entirely, leaving just the endpoints
        // and ";".
        if (propertyList.size() > 0) {
            out.print(" [");

            Iterator<String> propertyIterator = propertyList.iterator();
            while (propertyIterator.hasNext()) {
                String entry = propertyIterator.next();
                out.print(entry);
                if (propertyIterator.hasNext()) out.print(",");
            }

            out.print("]");
        }

        // Print edge delimiter and line feed.
        out.print(";");
        out.println();
    }

    /**
     * Sets a Graphviz property attribute. The edge position and label point
     * attributes are set directly; all others are passed on to
     * <code>EdgeAttributes</code>.
     * 
     * @param name The name of the property
     * @param value The property's value
     */
    @Override
    public void setAttribute(String name, String value) {
        // pos and the three label points are parsed and kept here, outside EdgeAttributes.
        // generateOutput writes them itself.
        if (name == null) {
            throw new IllegalArgumentException("Illegal attribute name.");
        } else if (name.equals("pos")) {
            this.pos = Util.parseSpline(value);
        } else if (name.equals("lp")) {
            this.lp = Util.parsePoint(value);
        } else if (name.equals("head_lp")) {
            this.head_lp = Util.parsePoint(value);
        } else if (name.equals("tail_lp")) {
            this.tail_lp = Util.parsePoint(value);
        } else {
            super.setAttribute(name, value);
        }
    }

    /**
     * Applies a visitor to this edge.
     * 
     * @param visitor The visitor to apply.
     */
    @Override
    public void applyVisitor(GraphItemVisitor visitor) {
        visitor.caseDotEdge(this);
    }

    /**
     * Returns the <code>EdgeAttributes</code> object merged with this edge's
     * own attributes on output.
     * 
     * @return The edge's shared properties.
     */
    public EdgeAttributes getEdgeAttributes() {
        return this.edgestyle;
    }

    /**
     * Sets the <code>EdgeAttributes</code> object merged with this edge's
     * own attributes on output.
     * 
     * @param edgestyle The edge's shared properties.
     */
    public void setEdgeAttributes(EdgeAttributes edgestyle) {
        this.edgestyle = edgestyle;
    }

    /**
     * @return the edge position Spline
     */
    public Spline getPosition() {
        return this.pos;
    }

    /**
     * @return the label Point
     */
    public Point getLabelPoint() {
        return this.lp;
    }

    /**
     * @return the head label Point
     */
    public Point getHeadLabelPoint() {
        return this.head_lp;
    }

    /**
     * @return the tail label point
     */
    public Point getTailLabelPoint() {
        return this.tail_lp;
    }
}
