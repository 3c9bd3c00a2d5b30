package dk.brics.dot.output;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Generator of a given dot text, e.g. one typed by the user.
 */
public class StringGenerator implements Generator {

	protected String text;

	/**
	 * @param text the dot text
	 */
	public StringGenerator(String text) {
		this.text = text;
	}

	@Override
	public void generateOutput(OutputStream stream) throws IOException {
		stream.write(text.getBytes(StandardCharsets.UTF_8));
	}
}
