package dk.au.cs.java.compiler;

import dk.au.cs.java.compiler.node.ACompilationUnit;
import dk.au.cs.java.compiler.node.Token;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects the errors of a compilation. Each error is printed when it is reported (if the errors
 * flag is set) and kept; {@link #check()} then stops the compilation with a {@link SourceError}
 * when any error was reported.
 */
public class Errors {

	private static final List<Result> errors = new ArrayList<Result>();

	/**
	 * Forgets all reported errors.
	 */
	public static void reset() {
		errors.clear();
	}

	/**
	 * Throws a {@link SourceError} holding every error reported so far, if there is one.
	 */
	public static void check() {
		if (!errors.isEmpty()) {
			throw new SourceError(new ArrayList<Result>(errors));
		}
	}

	/**
	 * Reports an error at the given token; a null token gives a message without location. A fatal
	 * error stops the compilation at once.
	 */
	public static void error(ErrorType type, Token token, String message, boolean fatal) {
		String text;
		if (token == null) {
			text = message;
		} else {
			ACompilationUnit unit = token.getAncestor(ACompilationUnit.class);
			if (unit == null) {
				unit = Main.current_compilation_unit;
			}
			text = generateMessage(unit, token, message);
		}
		report(type, text, fatal);
	}

	/**
	 * Reports an error at the given line and position of a file. A fatal error stops the
	 * compilation at once.
	 */
	public static void error(ErrorType type, File file, int line, int pos, String message, boolean fatal) {
		report(type, generateMessage(file, line, pos, message), fatal);
	}

	/**
	 * Reports an error that belongs to no place in the source.
	 */
	public static void errorMessage(ErrorType type, String message) {
		report(type, message, false);
	}

	/**
	 * Returns the message located at the token in the given compilation unit, as
	 * "file [line,pos] message".
	 */
	public static String generateMessage(ACompilationUnit unit, Token token, String message) {
		File file = unit == null ? null : unit.getFile();
		return generateMessage(file, token.getLine(), token.getPos(), message);
	}

	private static String generateMessage(File file, int line, int pos, String message) {
		StringBuilder sb = new StringBuilder();
		if (file != null) {
			sb.append(file.getPath()).append(" ");
		}
		sb.append("[").append(line).append(",").append(pos).append("] ").append(message);
		return sb.toString();
	}

	private static void report(ErrorType type, String text, boolean fatal) {
		errors.add(new Result(type, text));
		Output.printlnErrorErr(text);
		if (fatal) {
			check();
		}
	}
}
