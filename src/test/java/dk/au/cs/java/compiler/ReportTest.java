/*
 * Compiles one class with +simulate-promotion and XML reports aimed at a temporary folder. It then
 * calls Report.generateReports, which the test runs only after compiling, to write the report. The
 * file is loaded back through the code analysis tool's CodeGroup, and its single entry is checked:
 * source file, line, the local and promoted-type tags, and the message.
 */
package dk.au.cs.java.compiler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.jdom.input.SAXBuilder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import dk.brics.java5.codeanalysis.CodeEntry;
import dk.brics.java5.codeanalysis.CodeGroup;

/**
 * <code>+report-xml -report &lt;prefix&gt; -report-dir &lt;dir&gt;</code>: the reports that a
 * pass makes are written as the code analysis tool's Scan Log reads them.
 */
public class ReportTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void reportOpensInTheCodeAnalysisTool() throws Exception {
		File source = folder.newFile("Promo.java");
		Files.write(source.toPath(), ("public class Promo {\n\tint len(Object o) {\n\t\tif (o instanceof String)\n"
				+ "\t\t\treturn ((String) o).length();\n\t\treturn -1;\n\t}\n}\n").getBytes(StandardCharsets.ISO_8859_1));
		File dir = folder.newFolder("reports");
		List<Result> errors = Main.compile(new String[] { "+report-xml", "-report", "promo", "-report-dir", dir.getPath(),
				"+simulate-promotion", source.getPath() });
		assertTrue(errors.toString(), errors.isEmpty());
		Report.generateReports();

		// The file name is a hyphen, the -report prefix "promo", another hyphen, and the pass flag
		// without its plus sign.
		File report = new File(dir, "-promo-simulate-promotion.xml");
		CodeGroup group = CodeGroup.loadFromDocument(new SAXBuilder().build(report));
		assertEquals(1, group.getSize());
		CodeEntry entry = group.getCodeEntryList().get(0);
		assertEquals(source.getAbsoluteFile(), entry.getFile());
		assertEquals(4, entry.getLine());
		assertEquals("o", entry.getTag("local"));
		// the tool keeps tag values in lower case
		assertEquals("java.lang.string", entry.getTag("promoted"));
		assertEquals("Cast not needed with guarded type promotion", entry.getComment());
	}
}
