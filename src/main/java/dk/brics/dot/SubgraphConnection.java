package dk.brics.dot;

/**
 * A subgraph connection. Always contains a subgraph.
 */
public class SubgraphConnection implements EdgeConnection {


	protected Subgraph subgraph;


	/**
	 * Constructor which expects a non-null subgraph as parameter.
	 * @param subgraph the subgraph of this connection.
	 */
	public SubgraphConnection(Subgraph subgraph) {
		this.subgraph = subgraph;
	}



	@Override
	public String connectionText() {
		// For a subgraph named s1 this yields subgraph "s1", which serves as one end of an edge.
		return "subgraph "+ Util.stringToId(subgraph.getName());
	}


}
