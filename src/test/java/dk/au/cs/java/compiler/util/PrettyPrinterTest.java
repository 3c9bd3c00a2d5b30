/*
 * Writes a Java source into the temporary folder, compiles it through Main.compile with -d and
 * -prettyprint, and runs the compiled main in a new class loader to capture what it prints. The
 * printed file is then compiled again, both with this compiler and with the system javac; each
 * build must print the same text, and printing the printed file must give the same bytes. The
 * helpers path, compile, run and read all resolve names against the same TemporaryFolder root, so
 * every test names its folders relative to that root.
 */
package dk.au.cs.java.compiler.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import dk.au.cs.java.compiler.Main;
import dk.au.cs.java.compiler.Result;

/**
 * <code>-prettyprint</code> through {@link Main#compile(String[])}: the printed program compiles
 * again, with this compiler and with javac, to a program that behaves the same, and printing it
 * again gives the same text.
 */
public class PrettyPrinterTest {

	/**
	 * JUnit creates a fresh folder for each test and deletes it afterwards, so the out and pp
	 * folders never hold classes or printed files from another test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static final String SOURCE = "package p;\n"
			+ "import java.util.*;\n"
			+ "public class Shop {\n"
			+ "\tenum Kind { FOOD, TOOL }\n"
			+ "\tprivate final Map<String, Integer> stock = new TreeMap<String, Integer>();\n"
			+ "\tShop(String... names) {\n"
			+ "\t\tfor (String n : names) add(n, n.length());\n"
			+ "\t}\n"
			+ "\tvoid add(String name, int amount) {\n"
			+ "\t\tInteger old = stock.get(name);\n"
			+ "\t\tstock.put(name, old == null ? amount : old + amount);\n"
			+ "\t}\n"
			// a bound ending with the parameter list, a captured element type
			+ "\tstatic <T extends Comparable<? super T> > T largest(Collection<? extends T> xs) {\n"
			+ "\t\tT best = null;\n"
			+ "\t\tfor (T x : xs) if (best == null || x.compareTo(best) > 0) best = x;\n"
			+ "\t\treturn best;\n"
			+ "\t}\n"
			// a blank final, a labelled enhanced for over an array and an Iterable of a type variable, a qualified case
			+ "\tstatic final int LIMIT;\n"
			+ "\tstatic { LIMIT = 2; }\n"
			+ "\tstatic <E extends Enum<E> > String names(Class<E> type) {\n"
			+ "\t\tString s = \"\";\n"
			+ "\t\teach: for (E e : type.getEnumConstants()) {\n"
			+ "\t\t\tfor (E f : EnumSet.allOf(type)) if (f.ordinal() > e.ordinal()) continue each; else s += f.ordinal();\n"
			+ "\t\t\ts += e.name();\n"
			+ "\t\t}\n"
			+ "\t\tswitch (LIMIT) { case Integer.MAX_VALUE: return s; default: return s + LIMIT; }\n"
			+ "\t}\n"
			+ "\tstatic String describe(Kind k) {\n"
			+ "\t\tswitch (k) { case FOOD: return \"food\"; default: return \"tool\"; }\n"
			+ "\t}\n"
			+ "\tpublic static void main(String[] args) {\n"
			+ "\t\tShop s = new Shop(\"apple\", \"saw\");\n"
			+ "\t\ts.add(\"apple\", 2);\n"
			+ "\t\tlong big = 1L << 40;\n"
			+ "\t\tchar c = 'x';\n"
			+ "\t\tdouble d = 1.5 / 2;\n"
			+ "\t\tSystem.out.println(s.stock + \" \" + largest(s.stock.keySet()) + big + c + d + \"\\t\\\"q\\\"\");\n"
			+ "\t\tSystem.out.println(describe(Kind.FOOD) + (c > 'y' ? -1 : ~2) + (-7 >> 1) + (-7 >>> 28) + names(Kind.class));\n"
			+ "\t\touter: for (int i = 0, j; i < 3; i++) {\n"
			+ "\t\t\tj = 0;\n"
			+ "\t\t\twhile (true) { if (j > i) continue outer; if (i == 2) break outer; j++; }\n"
			+ "\t\t}\n"
			+ "\t\ttry {\n"
			+ "\t\t\tObject o = args.length > 5 ? null : \"x\";\n"
			+ "\t\t\tif (o instanceof String && ((String) o).length() == 1) throw new IllegalStateException(\"boom\");\n"
			+ "\t\t} catch (IllegalStateException e) {\n"
			+ "\t\t\tSystem.out.println(e.getMessage());\n"
			+ "\t\t} finally {\n"
			+ "\t\t\tSystem.out.println(new Runnable() { public void run() {} } != null);\n"
			+ "\t\t}\n"
			+ "\t}\n"
			+ "}\n";

	/**
	 * A name with slashes such as "src/p/Shop.java" becomes a nested path under the root.
	 */
	private File path(String name) {
		return new File(folder.getRoot(), name);
	}

	/**
	 * The list returned is read by the tests as the compile errors: an empty list means the source
	 * compiled and the printed copy was written under the printed folder.
	 */
	private List<Result> compile(String out, String printed, File source) {
		return Main.compile(new String[] { "-d", path(out).getPath(), "-prettyprint", path(printed).getPath(), source.getPath() });
	}

	/**
	 * Loads p.Shop from the given class folder with a new loader and invokes its main, returning
	 * everything main printed.
	 */
	private String run(String classes) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { path(classes).toURI().toURL() });
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// The buffer is UTF-8 with autoflush, and it is decoded with the same charset. The finally
		// block restores System.out and closes the loader even when main throws, so later output
		// is not lost in the buffer.
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		try {
			// The cast to Object passes the empty String[] as main's one argument; without it,
			// invoke would spread the array as its own varargs and call main with no arguments.
			loader.loadClass("p.Shop").getMethod("main", String[].class).invoke(null, (Object)new String[0]);
		} finally {
			System.setOut(out);
			loader.close();
		}
		return buffer.toString("UTF-8");
	}

	private String read(String name) throws IOException {
		// ISO-8859-1 maps each byte to exactly one char, so comparing two read texts compares the
		// files byte for byte.
		return new String(Files.readAllBytes(path(name).toPath()), StandardCharsets.ISO_8859_1);
	}

	@Test
	public void printedProgramCompilesAgainAndBehavesTheSame() throws Exception {
		File source = path("src/p/Shop.java");
		source.getParentFile().mkdirs();
		// The source sits in the folder src/p, which matches its package p.
		Files.write(source.toPath(), SOURCE.getBytes(StandardCharsets.ISO_8859_1));
		List<Result> errors = compile("out1", "pp1", source);
		assertTrue(errors.toString(), errors.isEmpty());
		String expected = run("out1");
		// Trace of the second line: describe gives "food"; 'x' > 'y' is false, so ~2 gives -3; -7
		// >> 1 gives -4; -7 >>> 28 gives 15. In names, FOOD appends "0" and then skips its own
		// name through continue each; TOOL appends "0", "1" and "TOOL". LIMIT 2 takes the default
		// branch, which gives "001TOOL2". Removing '\r' lets the text match on platforms whose
		// line separator is "\r\n".
		assertEquals("{apple=7, saw=3} saw1099511627776x0.75\t\"q\"\nfood-3-415001TOOL2\nboom\ntrue\n", expected.replace("\r", ""));

		// the printed file is in its package's folder, and compiles with this compiler ...
		File printed = path("pp1/p/Shop.java");
		// Printing the printed file again into pp2 lets the read comparison below check that
		// printing is stable.
		errors = compile("out2", "pp2", printed);
		assertTrue(errors.toString(), errors.isEmpty());
		assertEquals(expected, run("out2"));
		assertEquals(read("pp1/p/Shop.java"), read("pp2/p/Shop.java"));

		// ... and with javac
		path("out3").mkdirs();
		// Null streams give javac's defaults for input and output, and its diagnostics go to a
		// discarded buffer; an exit code of 0 means it compiled the file.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, new ByteArrayOutputStream(), "-nowarn", "-d", path("out3").getPath(), printed.getPath()));
		assertEquals(expected, run("out3"));
	}

	/**
	 * The cast that type checking adds for a method of a later bound of a type variable names the
	 * bound with its type arguments, so that javac types the call as this compiler did.
	 */
	@Test
	public void castToLaterBoundKeepsTypeArguments() throws Exception {
		File source = path("src/p/Bound.java");
		source.getParentFile().mkdirs();
		Files.write(source.toPath(), ("package p;\n"
			+ "public class Bound {\n"
			+ "\tinterface Info<T> { java.util.List<T> similar(); }\n"
			+ "\tstatic <V extends Enum<V> & Info<V> > V first(V value) {\n"
			+ "\t\treturn value.similar().get(0);\n"
			+ "\t}\n"
			+ "}\n").getBytes(StandardCharsets.ISO_8859_1));
		List<Result> errors = compile("out1", "pp1", source);
		assertTrue(errors.toString(), errors.isEmpty());
		// The whole printed file is the assertion message, so a failure shows what was printed in
		// place of the cast.
		assertTrue(read("pp1/p/Bound.java"), read("pp1/p/Bound.java").contains("((p.Bound.Info<V>) value).similar().get(0)"));
		path("out3").mkdirs();
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, new ByteArrayOutputStream(), "-nowarn", "-d", path("out3").getPath(),
				path("pp1/p/Bound.java").getPath()));
	}
}
