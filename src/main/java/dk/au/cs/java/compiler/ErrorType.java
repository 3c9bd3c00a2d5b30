package dk.au.cs.java.compiler;

/**
 * The kinds of errors the compiler reports, one per source of errors: the command line, the
 * files, the front end and each phase.
 */
public enum ErrorType {
	ARGUMENT_ERROR,
	FILE_OPEN_ERROR,
	IO_ERROR,
	LEXER_EXCEPTION,
	PARSER_EXCEPTION,
	WEEDING,
	ENVIRONMENTS,
	TYPE_LINKING,
	HIERARCHY,
	DISAMBIGUATION,
	REACHABILITY,
	TYPE_CHECKING,
	DEFINITE_ASSIGNMENT,
	INTERNAL_COMPILER_ERROR,
	UNKNOWN
}
