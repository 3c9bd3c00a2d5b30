package dk.brics.dot;

import java.io.IOException;
import java.io.OutputStream;

/**
 * An item of a dot graph: a node, an edge, a subgraph or an attribute statement. Items are written
 * in the order the graph holds them.
 */
public interface GraphItem extends Attributes {

	/**
	 * Writes the dot text of this item.
	 * @param out the stream to write to
	 * @param indent the number of tabs to indent with
	 * @throws IOException if writing fails
	 */
	public void generateOutput(OutputStream out, int indent) throws IOException;

	/**
	 * Calls the case method of the visitor that matches this item.
	 * @param visitor the visitor
	 */
	public void applyVisitor(GraphItemVisitor visitor);
}
