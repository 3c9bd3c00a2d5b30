/*
 * Turns query text into an expression tree by running the string's bytes through the lexer and
 * parser and returning the expression held by the start node. Lexer and parser errors become
 * IllegalArgumentException with the same message, and I/O errors become RuntimeException.
 */
package dk.brics.java5.codeanalysis.query;

import dk.brics.java5.codeanalysis.query.lexer.Lexer;
import dk.brics.java5.codeanalysis.query.lexer.LexerException;
import dk.brics.java5.codeanalysis.query.node.PExp;
import dk.brics.java5.codeanalysis.query.node.Start;
import dk.brics.java5.codeanalysis.query.parser.Parser;
import dk.brics.java5.codeanalysis.query.parser.ParserException;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class ParseExp {

	public static PExp parse(String input) {
		try {
			// getBytes uses the platform default charset, so how non-ASCII query text is lexed
			// depends on the JVM's encoding.
			Parser p = new Parser(new Lexer(new ByteArrayInputStream(input
					.getBytes())));
			Start s = p.parse();
			return s.getExp();
		} catch (LexerException le) {
			throw new IllegalArgumentException(le.getMessage());
		} catch (ParserException pe) {
			throw new IllegalArgumentException(pe.getMessage());
		} catch (IOException ioe) {
			throw new RuntimeException(ioe.getMessage());
		}
	}
}
