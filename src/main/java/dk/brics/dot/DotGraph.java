package dk.brics.dot;

import dk.brics.dot.output.Generator;
import dk.brics.dot.output.OutputUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Top-level dot graph. Holds its nodes, subgraphs, edges and attribute statements in the order
 * they are written out. It also holds the graph-level attributes; a null attribute is left out of
 * the output.
 */
public class DotGraph extends GraphAttributes implements Generator {

    /* --- Identifier handling --- */

    protected static int node_counter = 0;

    protected static int subgraph_counter = 0;

    /** The map from objects (as passed to createNodeForObject) to DotNodes. */
    protected Map<Object, DotNode> external_nodeMap = new HashMap<Object, DotNode>();

    /** The name of this graph. */
    protected String name;

    /** Does this graph use strict-semantics? */
    protected boolean strict = false;

    /** Is this graph directed? */
    protected boolean directed = false;

    /** Maps node names to DotNode objects. */
    protected Map<String, DotNode> nodeMap = new TreeMap<String, DotNode>();

    /** Maps subgraph names to Subgraph objects. */
    protected Map<String, Subgraph> subgraphMap = new TreeMap<String, Subgraph>();

    /** The GraphItems owned by this graph, in output order. */
    protected List<GraphItem> items = new LinkedList<GraphItem>();

    /* --- Attributes --- */

    /** If true, the drawing is centered. */
    protected Boolean center = null;

    /** Specifies the method to detect clusters. */
    protected ClusterRank clusterrank = null;

    /** Comments are inserted into output. Device-dependent. */
    protected String comment = null;

    /** If true, allow edges between clusters. */
    protected Boolean compound = null;

    /** If true, use edge concentrators. */
    protected Boolean concentrate = null;

    /** Text label attached to objects. */
    protected DotLabel label = null;

    /** Margin included in page, inches. */
    protected Size margin = null;

    /** Specifies the number of iterations used in the mincross algorithm. */
    protected Double mclimit = null;

    /** Separation between nodes, in inches. */
    protected Double nodesep = null;

    /** Limit on the number of iterations in the network simplex application. */
    protected Double nslimit = null;

    /** second limit for network simplex */
    protected Double nslimit1 = null;

    /** direction of edge ordering */
    protected Ordering ordering = null;

    /** List of pagination sizes, in inches. */
    protected Dim page = null;

    /** The order in which pages are emitted. */
    protected PageDir pagedir = null;

    /** If quantum > 0.0, node label dimensions will be rounded to integral multiples of the quantum. */
    protected Double quantum = null;

    /** Sets direction of graph layout. */
    protected RankDir rankdir = null;

    /** Separation between ranks, in inches. */
    protected Double ranksep = null;

    /** If true, "equally" is appended to the ranksep value. */
    protected Boolean ranksep_equally = null;

    /** Sets the aspect ratio (drawing height/drawing width). */
    protected Ratio ratio = null;

    /** Use virtual nodes to improve order. */
    protected Boolean remincross = null;

    /** Render plot in landscape mode. */
    protected Boolean landscape = null;

    /** Number of points used to represent ellipses and circles on output. */
    protected Integer samplepoints = null;

    /** Number of entries in the priority queue used for searching overlap removal and shortest path calculations. */
    protected Integer searchsize = null;

    /** Constrains drawing to the given size, in inches. */
    protected Dim size = null;

    /** if "size" is given and /size_desired/ is true, then the drawing is scaled to fill the "size" box */
    protected Boolean size_desired = null;

    /* --- explicit graph style --- */

    /** The explicitly set graph style */
    protected GraphAttributes explicit_graphstyle = new GraphAttributes();

    /**
     * Constructs a new empty undirected graph with the given name.
     */
    public DotGraph(String name) {
        this.name = name;
    }

    /**
     * Constructs a graph with the given name and directedness.
     */
    public DotGraph(String name, boolean directed) {
        this.name = name;
        this.directed = directed;
    }

    /**
     * Constructs a graph with the given name and with the given semantics.
     */
    public DotGraph(String name, boolean directed, boolean strict) {
        this.name = name;
        this.directed = directed;
        this.strict = strict;
    }

    /**
     * Returns the name of this graph.
     */
    public String getName() {
        return name;
    }

    /**
     * Edge operator in dot syntax. It depends only on the directed flag at call time, so it
     * changes if setDirected is called later.
     */
    protected String getEdgeOp() {
        if (directed)
            return "->";
        else
            return "--";
    }

    /**
     * Skips any counter value whose name is already taken in this graph. With graph "g", counter 3
     * and "g_NODE_3" taken, this returns "g_NODE_4" and leaves the counter at 5.
     */
    protected String createNodeName() {
        String nodeNamePrefix = name + "_NODE_";
        while (nodeMap.get(nodeNamePrefix + node_counter) != null) node_counter++;
        return nodeNamePrefix + (node_counter++);
    }

    /**
     * A "cluster" prefix makes dot draw the subgraph as a cluster. For graph "g":
     * "clusterg_SUBGRAPH_0" when cluster is true, otherwise "g_SUBGRAPH_0". Taken names are
     * skipped as in createNodeName.
     */
    protected String createSubgraphName(boolean cluster) {
        String subgraphNamePrefix = (cluster ? "cluster" : "") + name
                + "_SUBGRAPH_";
        while (subgraphMap.get(subgraphNamePrefix + subgraph_counter) != null)
            subgraph_counter++;
        return subgraphNamePrefix + (subgraph_counter++);
    }

    @Override
    public void applyVisitor(GraphItemVisitor visitor) {
        visitor.caseDotGraph(this);
    }

    /**
     * Creates a new DotNode going to this graph.
     */
    public DotNode createNode() {
        return createNodeInternal(createNodeName(), true);
    }

    /**
     * Creates a new DotNode with the given name going to this graph.
     * If another node with the same name exists, a new name will be created.
     */
    public DotNode createNode(String nodeName) {
        return createNodeInternal(nodeName, true);
    }

    /**
     * The label is built from the requested name before any renaming. A node renamed because of a
     * duplicate name still shows the name the caller asked for. With owned false the node can be
     * looked up by name but is not in items, so this graph's output does not emit it.
     */
    protected DotNode createNodeInternal(String nodeName, boolean owned) {
        EscStringLabel nodeLabel = new EscStringLabel(nodeName);
        if (nodeMap.containsKey(nodeName))
            nodeName = createNodeName();
        // Stored under the final, unique name, so an existing entry is never replaced.
        DotNode node = new DotNode(this, nodeName);
        nodeMap.put(nodeName, node);
        if (owned)
            items.add(node);
        node.setLabel(nodeLabel);
        return node;
    }

    /**
     * Obtains the node with the given name.
     */
    public DotNode getNode(String nodeName) {
        return nodeMap.get(nodeName);
    }

    /**
     * Returns the node associated with the given object.
     * The same node will always be returned. This allows you to build e.g.
     * a tree without having to create the DotNode objects yourself.
     */
    public DotNode getNodeForObject(Object ref) {
        return external_nodeMap.get(ref);
    }

    /**
     * Creates a node associated with the given reference in this graph. If a
     * node had previously been created for this reference, the node will be
     * returned.
     */
    public DotNode createNodeForObject(Object ref) {
        return createNodeForObjectInternal(ref, true);
    }

    /**
     * external_nodeMap is a HashMap, so refs are matched by equals/hashCode, not identity. A new
     * node always gets a generated name, and that name is also its label.
     */
    protected DotNode createNodeForObjectInternal(Object ref,
            boolean owned) {
        DotNode node = external_nodeMap.get(ref);
        if (node == null) {
            node = createNodeInternal(createNodeName(), owned);
            external_nodeMap.put(ref, node);
        }
        return node;
    }

    /**
     * Creates a new edge going from one node to another in this graph.
     * WARNING: The arguments are not checked to satisfy this graph's
     * directedness.
     */
    public DotEdge createEdge(EdgeConnection from, EdgeConnection to) {
        return createEdgeInternal(from,to,true);
    }

    /**
     * Both ends are checked for null here. Nothing checks whether they belong to this graph or fit
     * its directedness.
     */
    protected DotEdge createEdgeInternal(EdgeConnection from, EdgeConnection to,
            boolean owned) {
        if (from == null || to == null)
            throw new IllegalArgumentException("Arguments to createEdge must be non-null.");
        DotEdge edge = new DotEdge(this, from, to);
        if (owned)
            items.add(edge);
        return edge;
    }

    /**
     * Creates a new edge going from one node to another in this graph.
     * WARNING: The arguments are not checked to satisfy this graph's
     * directedness.
     */
    public DotEdge createEdge(DotNode from, DotNode to) {
        if (from == null || to == null)
            throw new IllegalArgumentException(
                    "Arguments to createEdge must be non-null.");
        // Null ports give plain node-to-node connections.
        return createEdge(from,(String) null,to,(String) null);
    }

    /**
     * Creates a new edge going from one node (with the given port) to another
     * node (with the given port) in this graph. WARNING: The arguments are not
     * checked to satisfy this graph's directedness.
     */
    public DotEdge createEdge(DotNode from, String from_id, DotNode to, String to_id) {
        if (from == null || to == null)
            throw new IllegalArgumentException("'from' and 'to'-arguments to createEdge must be non-null.");
        return createEdge(new NodeConnection(from,from_id),new NodeConnection(to,to_id));
    }

    /**
     * Creates a new subgraph of this graph
     */
    public Subgraph createSubgraph(boolean cluster) {
        return createSubgraphInternal(cluster,true);
    }

    /**
     * The subgraph is registered under a generated name. It is in items only when owned, and only
     * items are emitted.
     */
    protected Subgraph createSubgraphInternal(boolean cluster,boolean owned) {
        String subgraphName = createSubgraphName(cluster);
        Subgraph subgraph = new Subgraph(this, subgraphName);
        subgraphMap.put(subgraphName, subgraph);
        if (owned)
            items.add(subgraph);
        return subgraph;
    }

    /**
     * Attribute statements are written at their position in items. In dot a "node [...]" statement
     * applies to nodes that come after it, so calling order matters. The same holds for the two
     * methods below.
     */
    public void createNodeStatement(NodeAttributes attribute) {
        items.add(attribute);
    }

    public void createEdgeStatement(EdgeAttributes attribute) {
        items.add(attribute);
    }

    public void createGraphStatement(GraphAttributes attribute) {
        items.add(attribute);
    }

    /**
     * Writes the complete graph, header and closing brace included, to the named file.
     */
    public void outputToFile(String filename) throws IOException {
        OutputStream stream = new FileOutputStream(filename);
        try {
            generateOutput(stream);
        } finally {
            stream.close();
        }
    }

    /**
     * Header, body, then closing brace. For a strict directed graph "g" the header is "strict
     * digraph g {".
     */
    @Override
    public void generateOutput(OutputStream stream) throws IOException {
        PrintStream out = new PrintStream(stream, false, StandardCharsets.UTF_8);
        if (strict)
            out.print("strict ");
        if (directed)
            out.print("digraph");
        else
            out.print("graph");
        out.print(" ");
        out.print(Util.stringToId(name));
        out.print(" {");
        out.println();
        // Indentation 0 here still puts the body one level in, because the body method adds one.
        generateOutput(stream, 0);
        out.print("}");
        out.println();
    }

    /**
     * Writes only the body: the graph's own properties first, each ending with ";", then each item
     * in insertion order. Both sit one level deeper than the given indentation.
     */
    @Override
    public void generateOutput(OutputStream stream, int indentation)
            throws IOException {

        PrintStream out = new PrintStream(stream, false, StandardCharsets.UTF_8);

        List<String> propertyList = new LinkedList<String>();
        addProperties(propertyList);
        if (propertyList.size() > 0) {
            Iterator<String> i = propertyList.iterator();
            while (i.hasNext()) {
                String entry = i.next();
                out.print(Util.makeIndentation(indentation + 1));
                out.print(entry);
                out.print(";");
                out.println();
            }
        }

        for (GraphItem item : items)
            item.generateOutput(stream,indentation + 1);
    }

    public void saveToFile(File file) throws IOException {
        OutputStream stream = new FileOutputStream(file);
        try {
            generateOutput(stream);
        } finally {
            stream.close();
        }
    }

    public void generateOutput(File file, Engine engine, OutputType type)
            throws IOException {
        OutputUtil.generateOutput(this, file, engine, type);
    }

    public InputStream generateOutput(Engine engine, OutputType type)
            throws IOException {
        return OutputUtil.generateOutput(this, engine, type);
    }

    @Override
    public String toString() {
        // Renders the same text as generateOutput into memory.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            generateOutput(stream);
        } catch (IOException e) {
            // not expected for an in-memory stream
        }
        return stream.toString(StandardCharsets.UTF_8);
    }

    private static String escapeQuoted(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * Inherited attributes are added first, then the graph-level attributes below. Only non-null
     * fields produce an entry.
     */
    @Override
    public void addProperties(List<String> propertyList) {
        super.addProperties(propertyList);

        if (center != null) {
            propertyList.add("center=" + center);
        }
        if (clusterrank != null) {
            propertyList.add("clusterrank=" + clusterrank);
        }
        if (comment != null) {
            propertyList.add("comment=\"" + escapeQuoted(comment) + "\"");
        }
        if (compound != null) {
            propertyList.add("compound=" + compound);
        }
        if (concentrate != null) {
            propertyList.add("concentrate=" + concentrate);
        }
        if (label != null) {
            propertyList.add("label=" + label.getLabelText());
        }
        if (margin != null) {
            propertyList.add("margin=" + margin.sizeText());
        }
        if (mclimit != null) {
            propertyList.add("mclimit=" + mclimit);
        }
        if (nodesep != null) {
            propertyList.add("nodesep=" + nodesep);
        }
        if (nslimit != null) {
            propertyList.add("nslimit=" + nslimit);
        }
        if (nslimit1 != null) {
            propertyList.add("nslimit1=" + nslimit1);
        }
        if (ordering != null) {
            propertyList.add("ordering=" + ordering);
        }
        if (page != null) {
            propertyList.add("page=" + page.sizeText());
        }
        if (pagedir != null) {
            propertyList.add("pagedir=" + pagedir);
        }
        if (quantum != null) {
            propertyList.add("quantum=" + quantum);
        }
        if (rankdir != null) {
            propertyList.add("rankdir=" + rankdir);
        }
        // ranksep and ranksep_equally are merged into one quoted value. Ranksep 0.5 with equally
        // set gives ranksep="0.5 equally". With only equally set, trim removes the leading space
        // and gives ranksep="equally".
        String ranksep_value = "";
        if (ranksep != null) {
            ranksep_value += ranksep;
        }
        if (ranksep_equally != null && ranksep_equally) {
            ranksep_value += " equally";
        }
        if (ranksep_value.length() > 0) {
            propertyList.add("ranksep=\"" + ranksep_value.trim() + "\"");
        }
        if (ratio != null) {
            propertyList.add("ratio=" + ratio.ratioText());
        }
        if (remincross != null) {
            propertyList.add("remincross=" + remincross);
        }
        if (landscape != null) {
            propertyList.add("landscape=" + landscape);
        }
        if (samplepoints != null) {
            propertyList.add("samplepoints=" + samplepoints);
        }
        if (searchsize != null) {
            propertyList.add("searchsize=" + searchsize);
        }
        if (size != null) {
            String sizeText = size.sizeText();
            // The size text comes quoted; with size_desired true a "!" goes before its closing quote.
            if (size_desired != null && size_desired) // Scale to fill the size box
                sizeText = sizeText.substring(0, sizeText.length() - 1) + "!\"";
            propertyList.add("size=" + sizeText);
        }
    }

    /**
     * A null name throws. Enum-typed values use valueOf, which throws IllegalArgumentException for
     * a value that is not a constant name. Names not matched here are passed to
     * explicit_graphstyle.
     */
    @Override
    public void setAttribute(String name, String value) {
        if (name == null) {
            throw new IllegalArgumentException("Illegal attribute name.");
        }
        if (name.equals("center")) {
            setCenter(Util.parseBoolean(value));
        } else if (name.equals("clusterrank")) {
            setClusterRank(ClusterRank.valueOf(value));
        } else if (name.equals("comment")) {
            setComment(value);
        } else if (name.equals("compound")) {
            setCompound(Util.parseBoolean(value));
        } else if (name.equals("concentrate")) {
            setConcentrate(Util.parseBoolean(value));
        } else if (name.equals("label")) {
            setLabel(Util.parseLabel(value));
        } else if (name.equals("margin")) {
            setMargin(Util.parseSize(value));
        } else if (name.equals("mclimit")) {
            setMcLimit(Util.parseDouble(value));
        } else if (name.equals("nodesep")) {
            setNodeSep(Util.parseDouble(value));
        } else if (name.equals("nslimit")) {
            setNsLimit(Util.parseDouble(value));
        } else if (name.equals("nslimit1")) {
            setNsLimit1(Util.parseDouble(value));
        } else if (name.equals("ordering")) {
            setOrdering(Ordering.valueOf(value));
        } else if (name.equals("page")) {
            setPage(Util.parseDim(value));
        } else if (name.equals("pagedir")) {
            setPageDir(PageDir.valueOf(value));
        } else if (name.equals("quantum")) {
            setQuantum(Util.parseDouble(value));
        } else if (name.equals("rankdir")) {
            setRankDir(RankDir.valueOf(value));
        } else if (name.equals("ranksep")) {
            // ignored
        } else if (name.equals("ratio")) {
            setRatio(Util.parseRatio(value));
        } else if (name.equals("remincross")) {
            setReMinCross(Util.parseBoolean(value));
        } else if (name.equals("landscape")) {
            setLandscape(Util.parseBoolean(value));
        } else if (name.equals("samplepoints")) {
            setSamplePoints(Util.parseInteger(value));
        } else if (name.equals("searchsize")) {
            setSearchSize(Util.parseInteger(value));
        } else if (name.equals("size")) {
            // ignored
        } else {
            // Attributes stored here are not written by addProperties. getBoundingBox reads them.
            explicit_graphstyle.setAttribute(name,value);
        }
    }

    /**
     * Is this graph directed?
     */
    public boolean isDirected() {
        return directed;
    }

    /**
     * Sets the directedness of this graph.
     * WARNING: Any edges created to this graph have to satisfy the new
     * directedness.
     */
    public void setDirected(boolean directed) {
        this.directed = directed;
    }

    public Boolean getCenter() {
        return center;
    }

    public void setCenter(Boolean center) {
        this.center = center;
    }

    public ClusterRank getClusterRank() {
        return clusterrank;
    }

    public void setClusterRank(ClusterRank clusterrank) {
        this.clusterrank = clusterrank;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Boolean getCompound() {
        return compound;
    }

    public void setCompound(Boolean compound) {
        this.compound = compound;
    }

    public Boolean getConcentrate() {
        return concentrate;
    }

    public void setConcentrate(Boolean concentrate) {
        this.concentrate = concentrate;
    }

    public DotLabel getLabel() {
        return label;
    }

    public void setLabel(DotLabel label) {
        this.label = label;
    }

    public Boolean getLandscape() {
        return landscape;
    }

    public void setLandscape(Boolean landscape) {
        this.landscape = landscape;
    }

    public Size getMargin() {
        return margin;
    }

    public void setMargin(Size margin) {
        this.margin = margin;
    }

    public Double getMcLimit() {
        return mclimit;
    }

    public void setMcLimit(Double mclimit) {
        this.mclimit = mclimit;
    }

    public Double getNodeSep() {
        return nodesep;
    }

    public void setNodeSep(Double nodesep) {
        this.nodesep = nodesep;
    }

    public Double getNsLimit() {
        return nslimit;
    }

    public void setNsLimit(Double nslimit) {
        this.nslimit = nslimit;
    }

    public Double getNsLimit1() {
        return nslimit1;
    }

    public void setNsLimit1(Double nslimit1) {
        this.nslimit1 = nslimit1;
    }

    public Ordering getOrdering() {
        return ordering;
    }

    public void setOrdering(Ordering ordering) {
        this.ordering = ordering;
    }

    public Dim getPage() {
        return page;
    }

    public void setPage(Dim page) {
        this.page = page;
    }

    public PageDir getPageDir() {
        return pagedir;
    }

    public void setPageDir(PageDir pagedir) {
        this.pagedir = pagedir;
    }

    public Double getQuantum() {
        return quantum;
    }

    public void setQuantum(Double quantum) {
        this.quantum = quantum;
    }

    @Override
    public RankDir getRankDir() {
        return rankdir;
    }

    @Override
    public void setRankDir(RankDir rankdir) {
        this.rankdir = rankdir;
    }

    public Double getRankSep() {
        return ranksep;
    }

    public void setRankSep(Double ranksep) {
        this.ranksep = ranksep;
    }

    public Boolean getRankSepEqually() {
        return ranksep_equally;
    }

    public void setRankSepEqually(Boolean ranksep_equally) {
        this.ranksep_equally = ranksep_equally;
    }

    public Ratio getRatio() {
        return ratio;
    }

    public void setRatio(Ratio ratio) {
        this.ratio = ratio;
    }

    public Boolean getReMinCross() {
        return remincross;
    }

    public void setReMinCross(Boolean remincross) {
        this.remincross = remincross;
    }

    public Integer getSamplePoints() {
        return samplepoints;
    }

    public void setSamplePoints(Integer samplepoints) {
        this.samplepoints = samplepoints;
    }

    public Integer getSearchSize() {
        return searchsize;
    }

    public void setSearchSize(Integer searchsize) {
        this.searchsize = searchsize;
    }

    public Dim getSize() {
        return size;
    }

    public void setSize(Dim size) {
        this.size = size;
    }

    public Boolean getSizeDesired() {
        return size_desired;
    }

    public void setSizeDesired(Boolean size_desired) {
        this.size_desired = size_desired;
    }

    /**
     * Does this graph use strict-semantics?
     */
    public boolean isStrict() {
        return strict;
    }

    /**
     * Sets the strict-semantics of this graph.
     * WARNING: Any edges created to this graph have to satisfy the new
     * strict-semantics.
     */
    public void setStrict(boolean strict) {
        this.strict = strict;
    }

    /**
     * Affects the output header and names generated from now on. Existing node and subgraph names
     * keep the old prefix.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the internal list itself. Changes to it change what is written out.
     */
    public Collection<GraphItem> getItems() {
        return items;
    }

    /**
     * Read from explicitly set attributes, for example a parsed "bb", not from this object's own
     * fields.
     */
    @Override
    public Rect getBoundingBox() {
        return explicit_graphstyle.getBoundingBox();
    }
}
