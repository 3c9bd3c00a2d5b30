/*
 * Parses XML strings with JDOM and loads them with CodeCollection or CodeGroup, then saves them
 * back to compare the text. Further tests write a log file into the temporary folder and read
 * entries from it, including a path whose folder name contains a comma and a log file that does
 * not exist.
 */
package dk.brics.java5.codeanalysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;

import org.jdom.Document;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Collections load from and save to XML; Scan Log reads a compiler report and a text log.
 */
public class CodeCollectionTest {

	/**
	 * JUnit creates a fresh folder for each test, which holds its source and log files.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static Document parse(String xml) throws Exception {
		return new SAXBuilder().build(new StringReader(xml));
	}

	/**
	 * Pretty format gives a stable text, so saved documents can be compared as strings.
	 */
	private static String print(Document doc) {
		return new XMLOutputter(Format.getPrettyFormat()).outputString(doc);
	}

	@Test
	public void loadAndSaveRoundTrip() throws Exception {
		// The XML holds three entries, one with line "x", yet getSize gives 2 after loading. The
		// tag "Beta,alpha" comes back lower-cased and sorted as "alpha,beta".
		CodeCollection collection = CodeCollection.loadFromDocument(parse("<collection>"
				+ "<group name=\"run1\"><entry file=\"/src/A.java\" line=\"2\" pos=\"7\">"
				+ "<tag name=\"kind\" value=\"Beta,alpha\"/><tag name=\"tag\" value=\"\"/><comment> look here </comment></entry>"
				+ "<entry file=\"/src/A.java\" line=\"x\" pos=\"1\"/></group>"
				+ "<group name=\"run2\"><entry file=\"/src/B.java\" line=\"5\" pos=\"1\"/></group></collection>"));
		// Loading leaves the collection marked as modified; setModified(false) clears the mark.
		assertTrue(collection.isModified());
		collection.setModified(false);
		assertFalse(collection.isModified());
		assertEquals(2, collection.getCodeGroupList().size());
		assertEquals(2, collection.getSize());
		CodeEntry entry = collection.getCodeGroupList().get(0).getCodeEntryList().get(0);
		assertEquals("alpha,beta", entry.getTag("kind"));
		assertEquals("look here", entry.getComment());
		// A new CodeEntry with the same file, line and position finds the loaded instance itself,
		// as the identity check shows.
		assertTrue(entry == collection.getCodeEntry(new CodeEntry(new File("/src/A.java"), 2, 7)));

		String saved = print(CodeCollection.saveToDocument(collection));
		assertTrue(saved, saved.contains("<tag name=\"kind\" value=\"alpha,beta\" />"));
		// Save, load and save again must give the same text.
		assertEquals(saved, print(CodeCollection.saveToDocument(CodeCollection.loadFromDocument(parse(saved)))));
	}

	@Test
	public void scanReportAndLog() throws Exception {
		File source = folder.newFile("A.java");
		// A report whose root is not a named group gets the name "<untitled>".
		CodeGroup report = CodeGroup.loadFromDocument(parse("<nullness><entry file=\"" + source + "\" line=\"1\" pos=\"3\">"
				+ "<tag name=\"kind\" value=\"npe\"/></entry></nullness>"));
		assertEquals("<untitled>", report.getName());
		assertEquals("npe", report.getCodeEntryList().get(0).getTag("kind"));

		File log = folder.newFile("run.log");
		FileWriter writer = new FileWriter(log);
		writer.write(source + " [4,2]\tA,b\tsee this\n" + source + " 4,2\n/missing/B.java [1,1]\n");
		writer.close();
		CodeGroup group = CodeGroup.readCodeGroup(log);
		assertEquals("run.log", group.getName());
		assertEquals(1, group.getSize());
		CodeEntry entry = group.getCodeEntryList().get(0);
		assertEquals(4, entry.getLine());
		assertEquals("a,b", entry.getTag("tag"));
		assertEquals("see this", entry.getComment());
	}

	@Test
	public void scanLogWithCommaInFolderName() throws Exception {
		File source = new File(folder.newFolder("a,b"), "A.java");
		source.createNewFile();
		CodeEntry entry = CodeEntry.readCodeEntry(source + " [4,2]");
		assertEquals(4, entry.getLine());
		assertEquals(2, entry.getPos());
	}

	@Test(expected = IOException.class)
	public void scanMissingLogFails() throws Exception {
		CodeGroup.readCodeGroup(new File(folder.getRoot(), "missing.log"));
	}
}
