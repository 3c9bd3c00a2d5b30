package dk.au.cs.java.compiler;

/**
 * Thrown when the compiler meets a state that it should never reach, i.e. a fault of the compiler
 * rather than of the compiled program.
 */
public class InternalCompilerError extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public InternalCompilerError(String message) {
		super(message);
	}
}
