package dk.brics.dot.output;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Source of dot text, such as a {@link dk.brics.dot.DotGraph} or a {@link StringGenerator}.
 */
public interface Generator {

	/**
	 * Writes the complete dot text of a graph.
	 * @param stream the stream to write to; it is not closed
	 * @throws IOException if writing fails
	 */
	public void generateOutput(OutputStream stream) throws IOException;
}
