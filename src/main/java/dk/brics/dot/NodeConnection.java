package dk.brics.dot;

/**
 * A node connection: one end of an edge at a node, optionally at one of its ports.
 */
public class NodeConnection implements EdgeConnection {

	protected DotNode node;

	protected String port;

	/**
	 * @param node the node of this connection
	 * @param port the port of the node, or null for the node itself
	 */
	public NodeConnection(DotNode node, String port) {
		this.node = node;
		this.port = port;
	}

	@Override
	public String connectionText() {
		// For node n1 this yields "n1", and with port p1 it yields "n1":p1.
		if (port == null)
			return Util.stringToId(node.getName());
		return Util.stringToId(node.getName()) + ":" + port;
	}
}
