package generator;

/**
 * A fault in a generator input, or a disagreement between the generated automaton and an existing
 * file; the build stops with its message.
 */
public class GeneratorException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * @param message what is wrong and where
	 */
	public GeneratorException(String message) {
		super(message);
	}
}
