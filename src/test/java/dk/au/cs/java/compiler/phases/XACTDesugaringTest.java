/*
 * Compiles one source that builds XML templates under +xact, with the XACT runtime on the class
 * path, and writes its class files to a temporary folder. It then runs the compiled Page.main in a
 * child class loader while System.out is redirected into a buffer. The captured text must equal
 * the expected markup, so the test checks two things: that the desugared code compiles with no
 * errors, and that building templates, plugging gaps and escaping work at run time.
 */
package dk.au.cs.java.compiler.phases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import dk.au.cs.java.compiler.Main;
import dk.au.cs.java.compiler.Result;

/**
 * <code>+xact</code> through {@link Main#compile(String[])}: a program that builds and plugs XML
 * templates compiles with <code>-d</code> against the XACT runtime and prints the expected XML.
 */
public class XACTDesugaringTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Worked through: item("tea", 1) gets class short because length 3 is not above 3, and its
	 * price is 1 * 2 = 2. item("coffee", 2) gets long and 4. Plugging "" into the last ITEMS gap
	 * ends the list, "Shop & co" is escaped to &amp; in the title, and 7 fills the ID attribute.
	 */
	private static final String SOURCE = "import xact.XML;\n"
			+ "public class Page {\n"
			+ "\tstatic XML item(String name, int price) {\n"
			+ "\t\treturn [[<li class={name.length() > 3 ? \"long\" : \"short\"}><{name}> costs <{price * 2}></li>]];\n"
			+ "\t}\n"
			+ "\tpublic static void main(String[] args) {\n"
			+ "\t\tXML page = [[<html><title><[TITLE]></title><ul><[ITEMS]></ul><p id=[ID] title=\"a &lt; b\">End &amp; bye</p></html>]];\n"
			+ "\t\tpage = page <[ \"Shop & co\";\n"
			+ "\t\tXML items = [[<[ITEMS]>]];\n"
			+ "\t\tString[] names = {\"tea\", \"coffee\"};\n"
			+ "\t\tfor (int i = 0; i < names.length; i++)\n"
			+ "\t\t\titems <[= [[<{item(names[i], i + 1)}><[ITEMS]>]];\n"
			+ "\t\tpage = page <[ items <[ \"\";\n"
			+ "\t\tpage <[= 7;\n"
			+ "\t\tSystem.out.println(page);\n"
			+ "\t\tSystem.out.println([[<br/>]] + \"|\" + [[text <![CDATA[<raw>]]>]]);\n"
			+ "\t}\n"
			+ "}\n";

	@Test
	public void templatesAreBuiltAndPlugged() throws Exception {
		File source = folder.newFile("Page.java");
		Files.write(source.toPath(), SOURCE.getBytes(StandardCharsets.ISO_8859_1));
		File out = folder.newFolder("out");
		// the XACT runtime is a library of the compiled program
		File runtime = new File(xact.XML.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		// The assertion message is the list of errors, so a failing compile shows what the
		// compiler reported.
		List<Result> errors = Main.compile(new String[] { "+xact", "-cp", runtime.getPath(), "-d", out.getPath(), source.getPath() });
		assertTrue(errors.toString(), errors.isEmpty());

		// The parent is the test's own loader, so xact.XML resolves to the same runtime the
		// compiler was given on -cp.
		URLClassLoader loader = new URLClassLoader(new URL[] { out.toURI().toURL() }, getClass().getClassLoader());
		PrintStream stdout = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// The stream autoflushes and encodes as UTF-8, the same charset used to decode the buffer
		// below.
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		try {
			// The cast to Object passes the empty array as main's single argument instead of
			// spreading it as varargs.
			loader.loadClass("Page").getMethod("main", String[].class).invoke(null, (Object)new String[0]);
		} finally {
			// Restoring in finally keeps later tests printing to the real stdout even if main
			// throws.
			System.setOut(stdout);
			loader.close();
		}
		// Removing carriage returns lets the expected text use only \n, whatever line separator
		// println writes.
		assertEquals("<html><title>Shop &amp; co</title><ul><li class=\"short\">tea costs 2</li>"
				+ "<li class=\"long\">coffee costs 4</li></ul><p id=\"7\" title=\"a &lt; b\">End &amp; bye</p></html>\n"
				+ "<br/>|text <![CDATA[<raw>]]>\n", buffer.toString("UTF-8").replace("\r", ""));
	}
}
