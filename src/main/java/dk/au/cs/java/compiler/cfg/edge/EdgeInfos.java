package dk.au.cs.java.compiler.cfg.edge;

/**
 * Edge infos without data: the edge from the entry, edges to the exit and edges out of dead code.
 */
public enum EdgeInfos implements EdgeInfo {
	ENTRY("entry"),
	EXIT("exit"),
	DEAD("dead");

	private final String text;

	private EdgeInfos(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return text;
	}
}
