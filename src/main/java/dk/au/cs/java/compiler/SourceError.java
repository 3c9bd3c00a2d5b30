package dk.au.cs.java.compiler;

import java.util.List;

/**
 * Thrown by {@link Errors#check()} to stop the compilation once errors in the source have been
 * reported; it carries all of them.
 */
public class SourceError extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private final List<Result> errors;

	public SourceError(List<Result> errors) {
		super(errors.size() + (errors.size() == 1 ? " error" : " errors"));
		this.errors = errors;
	}

	public List<Result> getErrors() {
		return errors;
	}
}
