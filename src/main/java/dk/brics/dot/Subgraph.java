package dk.brics.dot;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

/**
 * A subgraph of a Dot graph. Nodes, edges and nested subgraphs are created
 * in the parent graph and registered with this subgraph.
 */
public class Subgraph extends DotGraph {
	
	
	protected DotGraph graph;
    
	
	/**
	 * Constructs a sub graph with the given name.
     * The created subgraph is empty.
	 * @param graph the parent graph
	 * @param name The name of the sub graph.
	 */
	protected Subgraph(DotGraph graph, String name) {
		super(name, false);
        this.graph = graph;
        // Directedness is copied from the parent once, at construction, so this subgraph writes
        // edges the same way the parent does.
        this.directed = graph.directed;
    }



    /**
	 * Creates a named node in the parent graph and registers it with this
	 * subgraph. If owned, the node is also added to the items of this subgraph.
	 * @param name The name of the node.
	 * @return the created node.
	 */
	@Override
	protected DotNode createNodeInternal(String name, boolean owned) {
        // The parent creates the node with owned set to false. This subgraph then keys it under
        // the name the parent assigned, so both graphs hold the same node object.
        DotNode node = graph.createNodeInternal(name, false);
        nodeMap.put(node.getName(), node);
		if (owned)
            items.add(node);
        return node;
	}

    
    /**
	 * Convenient method to get the corresponding node for an object. Delegates
	 * to the parent graph.
	 */
	@Override
	public DotNode getNodeForObject(Object ref) {
		// Lookups go to the parent rather than this subgraph's own map, so the result is not
		// limited to nodes registered here.
		return graph.getNodeForObject(ref);
	}
	

    @Override
	public DotNode getNode(String name) {
		return graph.getNode(name);
	}
		

	/**
	 * Creates a node for the given object in the parent graph and registers
	 * it with this sub graph. If owned, the node is also added to the items
	 * of this subgraph.
	 * @param ref The reference object for which a node is created.
	 * @return the created node.
	 */
	@Override
	protected DotNode createNodeForObjectInternal(Object ref, boolean owned) {
        DotNode node = graph.createNodeForObjectInternal(ref, false);
        nodeMap.put(node.getName(), node);
		if (owned)
            items.add(node);
        return node;
	}


    @Override
	protected DotEdge createEdgeInternal(EdgeConnection from, EdgeConnection to, boolean owned) {
		// Edges are not kept in a map here. Whether owned or not, the edge is created by the
		// parent, and this subgraph lists it only when owned.
		DotEdge edge = graph.createEdgeInternal(from, to, false);
		if (owned)
            items.add(edge);
        return edge;
	}


    @Override
    protected Subgraph createSubgraphInternal(boolean cluster, boolean owned) {
        // A nested subgraph is also created by the parent and keyed here by its name. It is listed
        // among the items only when owned.
        Subgraph subgraph = graph.createSubgraphInternal(cluster, false);
        subgraphMap.put(subgraph.getName(), subgraph);
        if (owned)
            items.add(subgraph);
		return subgraph;
	}


	@Override
	public void generateOutput(OutputStream out) {
		// no styles at the subgraph
	}

	@Override
	public void generateOutput(OutputStream out, int indent) throws IOException {
        // The header and closing brace wrap the body that super writes at the same indent. With
        // indent 1 the first line is a tab, then subgraph, then the quoted name and an opening
        // brace.
        PrintStream stream = new PrintStream(out, false, StandardCharsets.UTF_8);
        stream.print(Util.makeIndentation(indent));
		stream.print("subgraph ");
        stream.print(Util.stringToId(this.name));
        stream.print(" {");
        stream.println();
		super.generateOutput(out, indent);
		stream.print(Util.makeIndentation(indent));
        stream.print("}");
        stream.println();
	}


	@Override
	public void setAttribute(String name, String value) {
        if (name == null)
            throw new IllegalArgumentException("Illegal attribute name.");
        // A null name is rejected before any style is touched. The value goes only into the
        // explicit graph style.
        explicit_graphstyle.setAttribute(name, value);
    }


    @Override
    public void applyVisitor(GraphItemVisitor visitor) {
        visitor.caseDotSubgraph(this);
    }



}
