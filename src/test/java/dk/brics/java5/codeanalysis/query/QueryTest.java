/*
 * Builds a group named "core-util" holding three entries in the constructor. Each test parses
 * query text with ParseExp, wraps it in a Query and filters the entries; select reports the lines
 * of the selected entries as a string such as "13". Other tests move names within a parsed name
 * list through its ListIterator and check the messages of syntax and token errors.
 */
package dk.brics.java5.codeanalysis.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;

import org.junit.Test;

import dk.brics.java5.codeanalysis.CodeEntry;
import dk.brics.java5.codeanalysis.CodeGroup;
import dk.brics.java5.codeanalysis.query.node.ANonemptySet;
import dk.brics.java5.codeanalysis.query.node.PName;

/**
 * The query language: each operator filters a small group of entries, and bad text is refused.
 * Needs a UTF-8 default charset for the Ø token.
 */
public class QueryTest {

	/**
	 * JUnit creates a new instance for each test, so every test starts from these three entries
	 * unchanged.
	 */
	private final CodeEntry[] entries = new CodeEntry[3];

	public QueryTest() {
		CodeGroup group = new CodeGroup("core-util");
		for (int i = 0; i < entries.length; i++) {
			entries[i] = new CodeEntry(new File("A.java"), i + 1, 1);
			group.addCodeEntry(entries[i]);
		}
		entries[0].setTag("kind", "Beta,alpha");
		entries[1].setTag("kind", "gamma");
		entries[0].setModified(false);
		entries[2].setModified(false);
	}

	/** Returns the lines of the entries that the query selects, e.g. "13". */
	private String select(String text) {
		Query query = new Query(ParseExp.parse(text));
		StringBuilder sb = new StringBuilder();
		for (CodeEntry entry : entries) {
			if (query.filter(entry)) {
				sb.append(entry.getLine());
			}
		}
		return sb.toString();
	}

	@Test
	public void operatorsFilterEntries() {
		assertEquals("123", select(""));
		assertEquals("1", select("kind = alpha, beta"));
		assertEquals("23", select("kind != \"beta\", alpha"));
		assertEquals("13", select("kind SUBSET alpha, beta"));
		// The pattern %a% matches alpha and gamma, and the second clause drops any entry whose
		// kind set is empty.
		assertEquals("12", select("kind SUPERSET %a% & !(kind = Ø)"));
		assertEquals("3", select("kind = Ø"));
		assertEquals("12", select("kind SUPERSET beta | kind SUPERSET gamma"));
		assertEquals("123", select("GROUP = %core%"));
		assertEquals("", select("GROUP != \"core-util\""));
		assertEquals("2", select("MODIFIED & GROUP MODIFIED"));
	}

	@Test
	public void listIteratorMovesNamesWithinTheirList() {
		// The names come from the parsed tree. Trace from [a, b, c]: set(c) replaces a and removes
		// c from index 2, giving [c, b]. next returns b, and add(c) moves c after it, giving [b,
		// c]. The replaced a is left with no parent.
		List<PName> names = ParseExp.parse("kind = a, b, c").getDescendants(ANonemptySet.class).iterator().next().getNames();
		PName a = names.get(0), b = names.get(1), c = names.get(2);
		ListIterator<PName> it = names.listIterator();
		it.next();
		it.set(c);
		assertSame(b, it.next());
		it.add(c);
		assertFalse(it.hasNext());
		assertEquals(Arrays.asList(b, c), names);
		assertNull(a.parent());
	}

	@Test
	public void syntaxErrorIsRefused() {
		try {
			ParseExp.parse("(kind = alpha");
			fail();
		} catch (IllegalArgumentException e) {
			// The closing ')' is missing, so the unexpected token is the empty end of input.
			assertEquals("Unexpected token  expecting: ')' or '|'", e.getMessage());
		}
		try {
			ParseExp.parse("kind = #");
			fail();
		} catch (IllegalArgumentException e) {
			// "kind = #" has the '#' at column 8.
			assertEquals("Unknown token '#' @ [1,8]", e.getMessage());
		}
	}
}
