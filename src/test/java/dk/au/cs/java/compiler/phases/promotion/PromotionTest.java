/*
 * Compiles the same source twice with Main.compile. The first, plain build must report errors
 * where an Object variable is used as the String or Integer that an instanceof test established.
 * The second build adds the promotion flags, XML report output and -d. Its class is loaded and
 * run, and the XML report written by Report.generateReports is checked for the promoted type.
 */
package dk.au.cs.java.compiler.phases.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import dk.au.cs.java.compiler.Main;
import dk.au.cs.java.compiler.Report;
import dk.au.cs.java.compiler.Result;

/**
 * Guarded type promotion: a use that an instanceof test guards needs no cast under
 * <code>+promotion</code>, is an error without it, and <code>+promotion-inference</code> reports
 * the promotions.
 */
public class PromotionTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void guardedUseNeedsNoCastOnlyWithPromotion() throws Exception {
		File source = folder.newFile("P.java");
		Files.write(source.toPath(), ("public class P {\n\tpublic static int len(Object o) {\n"
				+ "\t\tif (o instanceof String && o.length() > 0) return o.length();\n"
				+ "\t\tif (!(o instanceof Integer)) return -1;\n\t\treturn o.intValue();\n\t}\n}\n").getBytes(StandardCharsets.ISO_8859_1));
		List<Result> errors = Main.compile(new String[] { source.getPath() });
		assertEquals(3, errors.size());
		assertTrue(errors.get(0).getMessage(), errors.get(0).getMessage().endsWith("[3,32] Cannot find symbol: length() in java.lang.Object"));

		File out = folder.newFolder("out");
		File reports = folder.newFolder("reports");
		errors = Main.compile(new String[] { "+promotion", "+promotion-inference", "+report-xml", "-report", "p", "-report-dir",
				reports.getPath(), "-d", out.getPath(), source.getPath() });
		assertTrue(errors.toString(), errors.isEmpty());
		// The reports are written only here, so this call must come before the report file is
		// read.
		Report.generateReports();
		URLClassLoader loader = new URLClassLoader(new URL[] { out.toURI().toURL() });
		// "abc" takes the String branch and returns 3, while the Integer 7 passes the negated test
		// and is returned through intValue.
		assertEquals(3, loader.loadClass("P").getMethod("len", Object.class).invoke(null, "abc"));
		assertEquals(7, loader.loadClass("P").getMethod("len", Object.class).invoke(null, 7));
		loader.close();
		// The report file name is derived from the -report name p.
		String report = new String(Files.readAllBytes(new File(reports, "-p-promotion-inference.xml").toPath()), StandardCharsets.UTF_8);
		assertTrue(report, report.contains("line=\"3\" pos=\"30\"") && report.contains("<tag name=\"promoted\" value=\"java.lang.Integer\" />"));
	}
}
