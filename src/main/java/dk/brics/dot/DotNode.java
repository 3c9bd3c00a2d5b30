package dk.brics.dot;

import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * A named node of a DotGraph. It is written as one dot node statement carrying its own attributes.
 */
public class DotNode extends NodeAttributes {

    protected DotGraph graph;

    /** The name of this node. */
    protected String name;

    protected NodeAttributes nodestyle = null;

    protected Point pos = null;

    /**
     * Protected. The DotGraph create methods build nodes and register them under their name.
     */
    protected DotNode(DotGraph graph, String name) {
        this.graph = graph;
        this.name = name;
    }

    /**
     * Returns the name of this node.
     */
    public String getName() {
        return name;
    }

    @Override
    public void generateOutput(OutputStream stream, int indentation) {
        PrintStream out = new PrintStream(stream, false, StandardCharsets.UTF_8);

        out.print(Util.makeIndentation(indentation));
        out.print(Util.stringToId(name));

        List<String> propertyList = new LinkedList<String>();
        if (pos != null) {
            propertyList.add("pos=\"" + pos + "\"");
        }
        // If an explicit nodestyle is given, merge it with the local
        // definition - otherwise use the local definition only
        NodeAttributes _nodestyle = nodestyle != null ? nodestyle.merge(this) : this;
        if (_nodestyle != null)
            _nodestyle.addProperties(propertyList);

        if (propertyList.size() > 0) {
            out.print(" [");
            Iterator<String> i = propertyList.iterator();
            while (i.hasNext()) {
                String entry = i.next();
                out.print(entry);
                if (i.hasNext())
                    out.print(",");
            }
            out.print("]");
        }

        out.print(";");
        out.println();
    }

    @Override
    public void setAttribute(String name, String value) {
        if (name == null) {
            throw new IllegalArgumentException("Illegal attribute name.");
        }
        if (name.equals("pos")) {
            pos = Util.parsePoint(value);
        } else {
            super.setAttribute(name, value);
        }
    }

    @Override
    public void applyVisitor(GraphItemVisitor visitor) {
        visitor.caseDotNode(this);
    }

    /**
     * Obtains the presentation attributes for this node.
     * Does not merge in global graph-styles.
     * @return the NodeAttributes or null if not set.
     */
    public NodeAttributes getNodeAttributes() {
        return nodestyle;
    }

    /**
     * Sets the NodeAttributes to the given object.
     * Provides a shortcut for setting multiple node attributes at once or
     * re-using node styles. If specified, this style is merged with the
     * node's own attributes on output.
     * @param nodestyle NodeAttributes or null to unset the value.
     */
    public void setNodeAttributes(NodeAttributes nodestyle) {
        this.nodestyle = nodestyle;
    }

    public Point getPosition() {
        return pos;
    }

    public void setPosition(Point pos) {
        this.pos = pos;
    }
}
