package dk.brics.util.log;

import java.io.PrintStream;

/**
 * Static log used by the libraries and tools. Every message is written as one line to standard
 * error, tagged with its level and the name of its source. A throwable logged as an error is
 * written with its stack trace; one logged as information only as text.
 */
public final class Log {

	private static final PrintStream out = System.err;

	private Log() {
	}

	/**
	 * Logs an informative message.
	 * @param source the object or class the message comes from
	 * @param message the message
	 */
	public static void log(Object source, String message) {
		print("LOG", source, message, null);
	}

	/**
	 * Logs a throwable that is not an error.
	 */
	public static void log(Throwable t) {
		print("LOG", null, null, t);
	}

	/**
	 * Logs a throwable that is not an error, with a message.
	 */
	public static void log(Throwable t, String message) {
		print("LOG", null, message, t);
	}

	/**
	 * Logs a warning.
	 * @param source the object or class the warning comes from
	 * @param message the message
	 */
	public static void warning(Object source, String message) {
		print("WARNING", source, message, null);
	}

	/**
	 * Logs an error.
	 * @param source the object or class the error comes from
	 * @param message the message
	 */
	public static void error(Object source, String message) {
		print("ERROR", source, message, null);
	}

	/**
	 * Logs a throwable as an error.
	 */
	public static void error(Throwable t) {
		print("ERROR", null, null, t);
	}

	/**
	 * Logs a throwable as an error, with a message.
	 */
	public static void error(Throwable t, String message) {
		print("ERROR", null, message, t);
	}

	/**
	 * Writes one entry: "[LEVEL] source: message (throwable)", then the stack trace of an error.
	 */
	private static synchronized void print(String level, Object source, String message, Throwable t) {
		StringBuilder sb = new StringBuilder();
		sb.append('[').append(level).append(']');
		if (source != null) {
			sb.append(' ').append(source instanceof Class ? ((Class<?>) source).getName() : source.getClass().getName()).append(':');
		}
		if (message != null) {
			sb.append(' ').append(message);
		} else if (t != null) {
			sb.append(' ').append(t);
		}
		if (t != null && message != null) {
			sb.append(" (").append(t).append(')');
		}
		out.println(sb);
		if (t != null && level.equals("ERROR")) {
			t.printStackTrace(out);
		}
	}
}
