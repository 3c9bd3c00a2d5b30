/*
 * Compiles one source file per case through the command-line entry point and checks which phase
 * rejects what, with the error type, place and message. Further tests cover on-demand imports
 * against the class path, the tree printouts that each display option adds, and constant folding.
 * The folding is checked by loading the compiled class and running it. Every test writes its files
 * into a fresh temporary folder and reads the result list, where an empty list means the program
 * was accepted.
 */
package dk.au.cs.java.compiler.phases;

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

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import dk.au.cs.java.compiler.ErrorType;
import dk.au.cs.java.compiler.Main;
import dk.au.cs.java.compiler.Result;

/**
 * The phases from weeding to reachability, run from {@link Main#compile(String[])}: what each
 * accepts and rejects, the tree displays after them, and the folded constants.
 */
public class PhasesTest {

	/**
	 * JUnit gives each test a new, empty folder, so files written by one test never reach another.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The options go first and the source path last. The file is written as ISO-8859-1 and
	 * overwrites any earlier file with the same name.
	 */
	private List<Result> compile(String name, String source, String... options) throws IOException {
		File file = new File(folder.getRoot(), name);
		Files.write(file.toPath(), source.getBytes(StandardCharsets.ISO_8859_1));
		String[] args = new String[options.length + 1];
		System.arraycopy(options, 0, args, 0, options.length);
		args[options.length] = file.getPath();
		return Main.compile(args);
	}

	/**
	 * Per phase a program it accepts and one it rejects, with the error's type, place and text.
	 */
	@Test
	public void eachPhaseAcceptsAndRejects() throws Exception {
		// Each row holds an accepted source, a rejected source, the name of an ErrorType constant,
		// and a fragment of the expected message. A fragment such as "[2,9] ..." gives the line
		// and the column of the error.
		String[][] cases = {
			{ "abstract class A {\n\tprotected static final int X = 1;\n\tabstract void m(String... s);\n}\n",
				"public class A {\n\tpublic private int x;\n}\n", "WEEDING", "[2,9] Illegal combination of modifiers" },
			{ "class A {\n\tvoid m() {\n\t\t{ int a; }\n\t\tint a = 1;\n\t}\n}\n",
				"class A {\n\tvoid m(int a) {\n\t\tint a = 1;\n\t}\n}\n", "ENVIRONMENTS", "[3,7] Variable a is already defined" },
			{ "import java.util.*;\nimport java.awt.*;\nimport java.util.List;\nabstract class A<T> {\n\tList<T> l;\n\tabstract class I implements Comparable<T> {}\n}\n"
				+ "abstract class B extends A<String> {\n\tabstract class J extends I {}\n\tComparable<String> c = (J)null;\n}\n",
				"import java.util.*;\nimport java.awt.*;\nclass A {\n\tList l;\n}\n", "TYPE_LINKING", "[4,2] Reference to List is ambiguous" },
			{ "class A<T> {\n\tT t;\n\tstatic <T> T n(T a) {\n\t\treturn a;\n\t}\n\tclass I {\n\t\tT f;\n\t}\n}\n",
				"class A<T> {\n\tstatic T t;\n}\n", "TYPE_LINKING", "[2,9] Non-static type variable T cannot be referenced from a static context" },
			{ "abstract class A implements Runnable {}\nclass B extends A {\n\tpublic void run() {}\n}\n",
				"class A extends B {}\nclass B extends A {}\n", "HIERARCHY", "Cyclic inheritance involving" },
			{ "interface I { Object a(); }\ninterface J { String a(); }\nabstract class K implements I, J {}\n",
				"interface I { void a(); }\ninterface J { int a(); }\nabstract class K implements I, J {}\n", "HIERARCHY", "[3,16] Types I and J are incompatible" },
			{ "class A {\n\tstatic int x;\n\tint m(A a) {\n\t\tint y = A.x + a.x;\n\t\treturn java.lang.Math.abs(y) + Math.max(y, x);\n\t}\n}\n",
				"class A {\n\tint m() {\n\t\treturn x;\n\t}\n}\n", "DISAMBIGUATION", "[3,10] Cannot find symbol: variable x" },
			{ "class A {\n\tint a;\n\t{ b = 1; }\n\tint b = a + this.c;\n\tint c;\n}\n",
				"class A {\n\tint a = b;\n\tint b;\n}\n", "DISAMBIGUATION", "[2,10] Illegal forward reference" },
			{ "class A {\n\tvoid m() {\n\t\tl: for (;;) {\n\t\t\twhile (true) continue l;\n\t\t}\n\t}\n}\n",
				"class A {\n\tvoid m() {\n\t\tl: { continue l; }\n\t}\n}\n", "DISAMBIGUATION", "[3,17] Not a loop label: l" },
			{ "class A {\n\tint m(int v) {\n\t\tdo {\n\t\t\tif (v > 3) break;\n\t\t\treturn 1;\n\t\t} while (v > 0);\n\t\treturn 2;\n\t}\n}\n",
				"class A {\n\tvoid m(int v) {\n\t\twhile (false) v++;\n\t}\n}\n", "REACHABILITY", "[3,18] Unreachable statement" },
		};
		for (String[] c : cases) {
			// Both sources of a row are written to the same A.java, so the rejected source
			// replaces the accepted one before the second compile.
			List<Result> errors = compile("A.java", c[0]);
			assertTrue(c[0] + errors, errors.isEmpty());
			errors = compile("A.java", c[1]);
			assertEquals(c[1] + errors, 1, errors.size());
			// valueOf throws IllegalArgumentException if the third entry is not an ErrorType
			// constant name, which makes the test fail.
			assertEquals(ErrorType.valueOf(c[2]), errors.get(0).getErrorType());
			String message = errors.get(0).getMessage();
			// Every message begins with the file path and a space, and the place and text come
			// after that.
			assertTrue(message, message.startsWith(new File(folder.getRoot(), "A.java").getPath() + " ") && message.contains(c[3]));
		}
	}

	/**
	 * An import on demand names a package of the JDK or of the class path; any other is reported.
	 */
	@Test
	public void importOnDemandNeedsAPackage() throws Exception {
		// The call creates lib/p, and lib is passed with -cp. That makes p a package on the class
		// path even though it holds no classes.
		File lib = folder.newFolder("lib", "p");
		List<Result> errors = compile("A.java", "import java.util.concurrent.*;\nimport p.*;\nimport nothere.*;\nclass A {}\n",
				"-cp", lib.getParent());
		assertEquals(errors.toString(), 1, errors.size());
		assertEquals(ErrorType.TYPE_LINKING, errors.get(0).getErrorType());
		// Only "nothere" is reported. Column 8 is where the name starts, just after "import ".
		assertTrue(errors.get(0).getMessage(), errors.get(0).getMessage().endsWith("[3,8] Package nothere does not exist"));
	}

	/**
	 * Each display prints the tree after its phase, with what that phase found.
	 */
	@Test
	public void displaysPrintTheTree() throws Exception {
		// Each display prints to System.out, so output is captured in a buffer. The original
		// stream is put back in finally, even if the compile throws.
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		try {
			assertTrue(compile("D.java", "class D {\n\tint f = 1 + 2;\n\tint m(int a) {\n\t\treturn a;\n\t}\n}\n",
					"+parser", "+environments", "+typelinking", "+hierarchy", "+disambiguation", "+typechecking").isEmpty());
		} finally {
			System.setOut(out);
		}
		String text = buffer.toString("UTF-8");
		// Each fragment comes from a different display. For example, "constant=3" shows that 1 + 2
		// was folded by the type checking display.
		String[] expected = { "AClassTypeDecl\n", "TIdentifier 'D' [1,7]", "AClassTypeDecl declaration=D\n", "ALocalDecl local=a",
			"AIntType type=int", "extends=java.lang.Object", "AMethodDecl method=int m(int)", "ALocalAccessPrimary local=a",
			"ABinaryExp type=int constant=3" };
		for (String line : expected) {
			assertTrue(line, text.contains(line));
		}
	}

	/**
	 * Literals, operators, casts, conditionals, final variables and constants of class files fold as
	 * type.constant says; a folded label counts as a constant, a variable does not.
	 */
	@Test
	public void foldsConstants() throws Exception {
		File out = new File(folder.getRoot(), "out");
		List<Result> errors = compile("C.java", "public class C {\n"
				+ "\tstatic final int A = 10;\n"
				+ "\tstatic final String S = \"s\" + A + 'c' + 1.5f + true;\n"
				+ "\tstatic final byte B = (byte)300;\n"
				+ "\tpublic static String run() {\n"
				+ "\t\tfinal int k = 2;\n"
				+ "\t\tString r = \"\";\n"
				+ "\t\tfor (int i = 0; i < 5; i++) {\n"
				+ "\t\t\tswitch (i) {\n"
				+ "\t\t\tcase k: r += \"k\"; break;\n"
				+ "\t\t\tcase A > 3 ? 'a' - 96 : 0: r += \"a\"; break;\n"
				+ "\t\t\tcase (byte)259: r += \"b\"; break;\n"
				+ "\t\t\tcase Character.MAX_RADIX - 32: r += \"m\"; break;\n"
				+ "\t\t\tdefault: r += i;\n"
				+ "\t\t\t}\n"
				+ "\t\t}\n"
				+ "\t\treturn r + S + (S == \"s10c1.5true\") + B + (char)('a' + 1) + (1 / 2 + 1.0 / 4) + (-1 >>> 28)\n"
				+ "\t\t\t+ (0x7fffffff + 1) + (017 + 0xFFL) + (int)3.9e10 + \"\\t\\101\\u0042\" + (5 % -3) + 1.0f / 3;\n"
				+ "\t}\n}\n", "-d", out.getPath());
		assertTrue(errors.toString(), errors.isEmpty());
		// The class C compiled into out is loaded and run as a static method with a null receiver.
		URLClassLoader loader = new URLClassLoader(new URL[] { out.toURI().toURL() });
		// r is "0akbm": i=0 hits default; 'a'-96=1; k=2; (byte)259=3; MAX_RADIX-32=36-32=4. After
		// that come S, true (equal constants are interned), (byte)300=44, b, 0.25, -1>>>28=15,
		// overflow to -2147483648, 15+255=270, and (int)3.9e10 clamped to 2147483647. Then tab, A
		// and B from the escapes, 5%-3=2, and 0.33333334.
		assertEquals("0akbms10c1.5truetrue44b0.2515-21474836482702147483647\tAB20.33333334", loader.loadClass("C").getMethod("run").invoke(null));
		loader.close();

		errors = compile("E.java", "class E {\n\tvoid m(int i, int j) {\n\t\tswitch (i) {\n\t\tcase j:\n\t\t}\n\t}\n}\n");
		assertEquals(1, errors.size());
		assertTrue(errors.get(0).getMessage(), errors.get(0).getMessage().contains("[4,3] Constant expression required"));
	}
}
