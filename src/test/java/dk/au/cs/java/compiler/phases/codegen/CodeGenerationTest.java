/*
 * Each test writes Java source into a temporary folder, compiles it with Main.compile and -d, and
 * loads the output in a new URLClassLoader. It runs main with System.out captured and compares the
 * printed text with the expected output. write, compile and execute are the building blocks, and
 * run chains them for one self-contained class; the class-path test calls compile twice and
 * executes with both output folders. compile fails the test on any reported error, and execute
 * restores System.out and closes its loader in finally.
 */
package dk.au.cs.java.compiler.phases.codegen;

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
 * Code generation through {@link Main#compile(String[])} with <code>-d</code>: the class files
 * load in a fresh class loader (so the JVM verifies them), and the program prints what the
 * build of the same source by javac prints.
 */
public class CodeGenerationTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Each file goes into its own fresh subfolder, so two sources with the same name never
	 * overwrite each other.
	 */
	private File write(String name, String source) throws Exception {
		File file = new File(folder.newFolder(), name);
		Files.write(file.toPath(), source.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	/**
	 * Builds the arguments as the flags, then -d, the output folder and the source. For flags
	 * {"-cp", lib} that is -cp lib -d out source. The assertion message lists the reported errors.
	 */
	private void compile(File source, File out, String... flags) {
		String[] args = new String[flags.length + 3];
		System.arraycopy(flags, 0, args, 0, flags.length);
		args[flags.length] = "-d";
		args[flags.length + 1] = out.getPath();
		args[flags.length + 2] = source.getPath();
		List<Result> errors = Main.compile(args);
		assertTrue(errors.toString(), errors.isEmpty());
	}

	/**
	 * Runs the main method of the class from the folders with assertions enabled, in a fresh
	 * class loader, and returns what it printed.
	 */
	private String execute(String mainClass, File... folders) throws Exception {
		// URLs keep the order of the folders, and the loader searches them in that order.
		URL[] urls = new URL[folders.length];
		for (int i = 0; i < folders.length; i++) {
			urls[i] = folders[i].toURI().toURL();
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		PrintStream saved = System.out;
		// With the platform loader as parent, the test's class path is hidden, so the program's
		// classes come from the given folders and are verified as they load.
		URLClassLoader loader = new URLClassLoader(urls, ClassLoader.getPlatformClassLoader());
		// Set before any class is loaded, so the assert statements in the programs are executed
		// rather than skipped.
		loader.setDefaultAssertionStatus(true);
		try {
			System.setOut(new PrintStream(bytes, true, "UTF-8"));
			// Casting to Object passes the empty array as the single argument of main.
			loader.loadClass(mainClass).getMethod("main", String[].class).invoke(null, (Object)new String[0]);
		} finally {
			// Restored in finally so a failing program does not leave System.out redirected for
			// other tests.
			System.setOut(saved);
			loader.close();
		}
		// Replacing the platform line separator lets the expected strings use \n only.
		return bytes.toString("UTF-8").replace(System.lineSeparator(), "\n");
	}

	/**
	 * Compiles the source of the class into a new folder and runs it.
	 */
	private String run(String mainClass, String source) throws Exception {
		// A fresh output folder per call keeps the class files of different programs apart.
		File out = folder.newFolder();
		compile(write(mainClass + ".java", source), out);
		return execute(mainClass, out);
	}

	/**
	 * One program with operators, conversions, strings, arrays, labels, switch over ints and
	 * enums, try/catch/finally, synchronized, assert, initializers, interfaces, local and
	 * anonymous classes, enums, generics, boxing, varargs and the enhanced for.
	 */
	@Test
	public void programPrintsWhatJavacsBuildPrints() throws Exception {
		// Some expected values traced: 17 / -5 is -3 and 17 % -5 is 2, since division truncates
		// toward zero. -5 >>> 28 keeps the top four one bits, giving 15, and 17 ^ -5 is -22. (1L
		// << 40) >> 3 is 2^37, (byte) 300 wraps to 44, and (long) 1e19 saturates to
		// Long.MAX_VALUE. The labelled loops append i * j for j up to i and stop at i == 3, giving
		// 001024. The shapes sort by area to anon 3.0, Sq 4.0 and Tri 4.5, and the box value 41 is
		// incremented to 42, plus 1 gives n=43.
		assertEquals(
			"-3 2 4 15 -22 -18 137438953472 1.5\n"
			+ "44 B -3 9223372036854775807 0.1 true\n"
			+ "8x3ycnull1.5306\n"
			+ "001024seventeen!smallsbigB\n"
			+ "cce+finally a=17 1 static;\n"
			+ "[anon3.0, Sq1:4.0, Tri2:4.5]\n"
			+ "{n=43} 3\n",
			run("Tour",
			"import java.util.*;\n"
			+ "\n"
			+ "public class Tour {\n"
			+ "\tinterface Shape { double area(); }\n"
			+ "\tenum Kind { SMALL, BIG { String tag() { return \"B\"; } }; String tag() { return \"s\"; } }\n"
			+ "\tstatic abstract class Base implements Shape {\n"
			+ "\t\tstatic int made;\n"
			+ "\t\tfinal int id;\n"
			+ "\t\t{ id = ++made; }\n"
			+ "\t\tpublic String toString() { return getClass().getSimpleName() + id + \":\" + area(); }\n"
			+ "\t}\n"
			+ "\tstatic class Sq extends Base {\n"
			+ "\t\tfinal double s;\n"
			+ "\t\tSq(double s) { this.s = s; }\n"
			+ "\t\tpublic double area() { return s * s; }\n"
			+ "\t}\n"
			+ "\tstatic class Box<T> {\n"
			+ "\t\tT v;\n"
			+ "\t\tBox(T v) { this.v = v; }\n"
			+ "\t\tT get() { return v; }\n"
			+ "\t}\n"
			+ "\tstatic final StringBuilder LOG = new StringBuilder();\n"
			+ "\tstatic { LOG.append(\"static;\"); }\n"
			+ "\tint count;\n"
			+ "\n"
			+ "\tstatic int sum(int... xs) {\n"
			+ "\t\tint t = 0;\n"
			+ "\t\tfor (int x : xs) t += x;\n"
			+ "\t\treturn t;\n"
			+ "\t}\n"
			+ "\n"
			+ "\tstatic String kind(Kind k) {\n"
			+ "\t\tswitch (k) { case BIG: return \"big\" + k.tag(); default: return \"small\" + k.tag(); }\n"
			+ "\t}\n"
			+ "\n"
			+ "\tpublic static void main(String[] args) {\n"
			+ "\t\tint a = 17, b = -5;\n"
			+ "\t\tlong l = 1L << 40;\n"
			+ "\t\tdouble d = 7.5;\n"
			+ "\t\tSystem.out.println((a / b) + \" \" + (a % b) + \" \" + (a >> 2) + \" \" + (b >>> 28) + \" \" + (a ^ b) + \" \" + ~a + \" \" + (l >> 3) + \" \" + (d % 2));\n"
			+ "\t\tSystem.out.println((byte) 300 + \" \" + (char) 66 + \" \" + (int) -3.9 + \" \" + (long) 1e19 + \" \" + (float) 0.1 + \" \" + (a < b || d > 7 && !(l == 0)));\n"
			+ "\t\tint[][] grid = new int[3][2];\n"
			+ "\t\tgrid[2][1] = 5;\n"
			+ "\t\tgrid[2][1] += 3;\n"
			+ "\t\tString s = \"x\";\n"
			+ "\t\ts += 1 + 2 + \"y\" + 'c' + null + 1.5f;\n"
			+ "\t\tSystem.out.println(grid[2][1] + s + grid.length + sum() + sum(1, 2, 3));\n"
			+ "\t\tString r = \"\";\n"
			+ "\t\touter: for (int i = 0; i < 4; i++) {\n"
			+ "\t\t\tfor (int j = 0; j < 4; j++) {\n"
			+ "\t\t\t\tif (j > i) continue outer;\n"
			+ "\t\t\t\tif (i == 3) break outer;\n"
			+ "\t\t\t\tr += i * j;\n"
			+ "\t\t\t}\n"
			+ "\t\t}\n"
			+ "\t\tswitch (a) { case 1: r += \"one\"; break; case 17: r += \"seventeen\"; default: r += \"!\"; }\n"
			+ "\t\tSystem.out.println(r + kind(Kind.SMALL) + kind(Kind.BIG));\n"
			+ "\t\ttry {\n"
			+ "\t\t\tObject o = \"str\";\n"
			+ "\t\t\tInteger bad = (Integer) o;\n"
			+ "\t\t} catch (ClassCastException e) {\n"
			+ "\t\t\tr = \"cce\";\n"
			+ "\t\t} finally {\n"
			+ "\t\t\tr += \"+finally\";\n"
			+ "\t\t}\n"
			+ "\t\tTour t = new Tour();\n"
			+ "\t\tsynchronized (t) { t.count++; }\n"
			+ "\t\ttry {\n"
			+ "\t\t\tassert a < 0 : \"a=\" + a;\n"
			+ "\t\t} catch (AssertionError e) {\n"
			+ "\t\t\tr += \" \" + e.getMessage();\n"
			+ "\t\t}\n"
			+ "\t\tSystem.out.println(r + \" \" + t.count + \" \" + LOG);\n"
			+ "\t\tList<Shape> shapes = new ArrayList<Shape>();\n"
			+ "\t\tshapes.add(new Sq(2));\n"
			+ "\t\tfinal int k = 3;\n"
			+ "\t\tclass Tri extends Base { public double area() { return k * 1.5; } }\n"
			+ "\t\tshapes.add(new Tri());\n"
			+ "\t\tshapes.add(new Shape() { public double area() { return k; } public String toString() { return \"anon\" + area(); } });\n"
			+ "\t\tCollections.sort(shapes, new Comparator<Shape>() {\n"
			+ "\t\t\tpublic int compare(Shape x, Shape y) { return Double.compare(x.area(), y.area()); }\n"
			+ "\t\t});\n"
			+ "\t\tSystem.out.println(shapes);\n"
			+ "\t\tBox<Integer> box = new Box<Integer>(41);\n"
			+ "\t\tInteger boxed = box.get();\n"
			+ "\t\tboxed++;\n"
			+ "\t\tint sumBoxed = 0;\n"
			+ "\t\tfor (Integer i : Arrays.asList(boxed, 1)) sumBoxed += i;\n"
			+ "\t\tMap<String, Integer> m = new TreeMap<String, Integer>();\n"
			+ "\t\tm.put(\"n\", sumBoxed);\n"
			+ "\t\tSystem.out.println(m + \" \" + new Box<String>(\"gen\").get().length());\n"
			+ "\t}\n"
			+ "}\n"));
	}

	/**
	 * Returns, exceptions, break and continue through finally blocks and synchronized statements.
	 */
	@Test
	public void tryFinallyPaths() throws Exception {
		// ret(0), ret(1) and ret(2) return 1, 2 and 3, and each finally logs, so 1 + 20 + 300 =
		// 321 with log f0f1f2. loop adds 111, 101, 111 and 101 for i = 0 to 3, 424 in total,
		// because continue and break still run both finally blocks. value returns 2^33 because the
		// returned value is fixed before finally sets v to 0. npe(true), npe(false) and always()
		// give 2, 1 and 4. Each locked call appends |, and no lock on o is held once they return.
		assertEquals(
			"321 f0f1f2\n"
			+ "424 second 8589934592 214\n"
			+ "true true falsef0f1f2||\n",
			run("Fin",
			"public class Fin {\n"
			+ "\tstatic String log = \"\";\n"
			+ "\tstatic int ret(int k) {\n"
			+ "\t\ttry {\n"
			+ "\t\t\tif (k == 0) return 1;\n"
			+ "\t\t\tif (k == 1) throw new IllegalStateException(\"s\");\n"
			+ "\t\t} catch (IllegalStateException e) {\n"
			+ "\t\t\treturn 2;\n"
			+ "\t\t} finally {\n"
			+ "\t\t\tlog += \"f\" + k;\n"
			+ "\t\t}\n"
			+ "\t\treturn 3;\n"
			+ "\t}\n"
			+ "\tstatic int loop() {\n"
			+ "\t\tint r = 0;\n"
			+ "\t\touter: for (int i = 0; i < 4; i++) {\n"
			+ "\t\t\ttry {\n"
			+ "\t\t\t\ttry {\n"
			+ "\t\t\t\t\tif (i == 1) continue;\n"
			+ "\t\t\t\t\tif (i == 3) break outer;\n"
			+ "\t\t\t\t\tr += 10;\n"
			+ "\t\t\t\t} finally {\n"
			+ "\t\t\t\t\tr++;\n"
			+ "\t\t\t\t}\n"
			+ "\t\t\t} finally {\n"
			+ "\t\t\t\tr += 100;\n"
			+ "\t\t\t}\n"
			+ "\t\t}\n"
			+ "\t\treturn r;\n"
			+ "\t}\n"
			+ "\t@SuppressWarnings(\"finally\")\n"
			+ "\tstatic String override() {\n"
			+ "\t\ttry {\n"
			+ "\t\t\ttry {\n"
			+ "\t\t\t\tthrow new RuntimeException(\"first\");\n"
			+ "\t\t\t} finally {\n"
			+ "\t\t\t\tthrow new IllegalStateException(\"second\");\n"
			+ "\t\t\t}\n"
			+ "\t\t} catch (RuntimeException e) {\n"
			+ "\t\t\treturn e.getMessage();\n"
			+ "\t\t}\n"
			+ "\t}\n"
			+ "\tstatic int npe(boolean b) {\n"
			+ "\t\ttry {\n"
			+ "\t\t\tif (b) throw null;\n"
			+ "\t\t\treturn 1;\n"
			+ "\t\t} catch (NullPointerException e) {\n"
			+ "\t\t\treturn 2;\n"
			+ "\t\t}\n"
			+ "\t}\n"
			+ "\t@SuppressWarnings(\"finally\")\n"
			+ "\tstatic int always() {\n"
			+ "\t\ttry {\n"
			+ "\t\t\treturn 1;\n"
			+ "\t\t} finally {\n"
			+ "\t\t\treturn 4;\n"
			+ "\t\t}\n"
			+ "\t}\n"
			+ "\tstatic long value() {\n"
			+ "\t\tlong v = 1L << 33;\n"
			+ "\t\ttry {\n"
			+ "\t\t\treturn v;\n"
			+ "\t\t} finally {\n"
			+ "\t\t\tv = 0;\n"
			+ "\t\t}\n"
			+ "\t}\n"
			+ "\tstatic boolean locked(Object a, Object b) {\n"
			+ "\t\tboolean r = false;\n"
			+ "\t\tsynchronized (a) {\n"
			+ "\t\t\ttry {\n"
			+ "\t\t\t\tsynchronized (b) {\n"
			+ "\t\t\t\t\tif (a == b) return Thread.holdsLock(b);\n"
			+ "\t\t\t\t}\n"
			+ "\t\t\t\tthrow new RuntimeException();\n"
			+ "\t\t\t} catch (RuntimeException e) {\n"
			+ "\t\t\t\tr = Thread.holdsLock(a) && !Thread.holdsLock(b);\n"
			+ "\t\t\t} finally {\n"
			+ "\t\t\t\tlog += \"|\";\n"
			+ "\t\t\t}\n"
			+ "\t\t}\n"
			+ "\t\treturn r;\n"
			+ "\t}\n"
			+ "\tpublic static void main(String[] args) {\n"
			+ "\t\tSystem.out.println(ret(0) + ret(1) * 10 + ret(2) * 100 + \" \" + log);\n"
			+ "\t\tSystem.out.println(loop() + \" \" + override() + \" \" + value() + \" \" + npe(true) + npe(false) + always());\n"
			+ "\t\tObject o = new Object();\n"
			+ "\t\tSystem.out.println(locked(o, o) + \" \" + locked(o, \"x\") + \" \" + Thread.holdsLock(o) + log);\n"
			+ "\t}\n"
			+ "}\n"));
	}

	/**
	 * Fall through, default in the middle, sparse and negative cases, chars, enums, boxed values,
	 * labelled break and continue out of a switch.
	 */
	@Test
	public void switches() throws Exception {
		// dense traced: -1 matches case -1 and falls into case 0, giving mz. 1 and 4 take the
		// default placed in the middle and fall through to 23, 2 gives 23 and 3 gives 3. sparse
		// maps 7, 100000, -100000 and 1 to 1230. In the char loop, b continues and d breaks the
		// labelled loop, so only a and c print. The empty switch on the boxed value must still
		// compile and run.
		assertEquals(
			"mz,z,d23,23,3,d23,1230\n"
			+ "up e down w \n"
			+ "ac boxed\n",
			run("Sw",
			"public class Sw {\n"
			+ "\tenum Dir { N, E, S, W }\n"
			+ "\tstatic String dense(int v) {\n"
			+ "\t\tString s = \"\";\n"
			+ "\t\tswitch (v) {\n"
			+ "\t\tcase -1: s += \"m\";\n"
			+ "\t\tcase 0: s += \"z\"; break;\n"
			+ "\t\tdefault: s += \"d\";\n"
			+ "\t\tcase 2: s += \"2\";\n"
			+ "\t\tcase 3: s += \"3\"; break;\n"
			+ "\t\t}\n"
			+ "\t\treturn s;\n"
			+ "\t}\n"
			+ "\tstatic int sparse(long v) {\n"
			+ "\t\tswitch ((int) v) {\n"
			+ "\t\tcase 7: return 1;\n"
			+ "\t\tcase 100000: return 2;\n"
			+ "\t\tcase -100000: return 3;\n"
			+ "\t\t}\n"
			+ "\t\treturn 0;\n"
			+ "\t}\n"
			+ "\tstatic String dir(Dir d) {\n"
			+ "\t\tswitch (d) {\n"
			+ "\t\tcase N: return \"up\";\n"
			+ "\t\tcase S: return \"down\";\n"
			+ "\t\tdefault: return d.name().toLowerCase();\n"
			+ "\t\t}\n"
			+ "\t}\n"
			+ "\tpublic static void main(String[] args) {\n"
			+ "\t\tString r = \"\";\n"
			+ "\t\tfor (int v = -1; v <= 4; v++) r += dense(v) + \",\";\n"
			+ "\t\tSystem.out.println(r + sparse(7) + sparse(100000) + sparse(-100000) + sparse(1));\n"
			+ "\t\tfor (Dir d : Dir.values()) System.out.print(dir(d) + \" \");\n"
			+ "\t\tSystem.out.println();\n"
			+ "\t\tloop: for (char c = 'a'; c < 'f'; c++) {\n"
			+ "\t\t\tswitch (c) {\n"
			+ "\t\t\tcase 'b': continue loop;\n"
			+ "\t\t\tcase 'd': break loop;\n"
			+ "\t\t\t}\n"
			+ "\t\t\tSystem.out.print(c);\n"
			+ "\t\t}\n"
			+ "\t\tInteger boxed = 2;\n"
			+ "\t\tswitch (boxed) { case 2: System.out.println(\" boxed\"); }\n"
			+ "\t\tswitch (boxed) { }\n"
			+ "\t}\n"
			+ "}\n"));
	}

	/**
	 * Enclosing instances, Outer.super calls, locals captured through a local subclass and an
	 * anonymous subclass of a local class, simple names, protected members of a class of another package
	 * used in a nested class, and the bridge for an inherited method.
	 */
	@Test
	public void innerClassesAndBridges() throws Exception {
		// in is created before o.secret++, so its field x is 7 while Outer.this.secret reads 8,
		// and who() inside Deep resolves to Outer's override. capture("pq") has k = 2, giving Bpq2
		// and anon:pq2. The anonymous Object subclass has an empty simple name, so only B shows.
		// g.get() must reach Named.get through a bridge for Getter.get. The list had two adds and
		// one removeRange, so modCount is 3 and [b] remains; Trim reaches both protected members
		// from the nested class.
		assertEquals(
			"7 8 base outer Bpq2 anon:pq2 B\n"
			+ "named Deep [b]3\n",
			run("Outer",
			"class Base {\n"
			+ "\tString who() { return \"base\"; }\n"
			+ "}\n"
			+ "\n"
			+ "interface Getter<T> { T get(); }\n"
			+ "\n"
			+ "class Named { public String get() { return \"named\"; } }\n"
			+ "\n"
			+ "class Bridged extends Named implements Getter<String> { }\n"
			+ "\n"
			+ "public class Outer extends Base {\n"
			+ "\tprivate int secret = 7;\n"
			+ "\tString who() { return \"outer\"; }\n"
			+ "\tclass In {\n"
			+ "\t\tint x = secret;\n"
			+ "\t\tclass Deep {\n"
			+ "\t\t\tString all() { return x + \" \" + Outer.this.secret + \" \" + Outer.super.who() + \" \" + who(); }\n"
			+ "\t\t}\n"
			+ "\t}\n"
			+ "\tstatic class Names extends java.util.ArrayList<String> {\n"
			+ "\t\tclass Trim { int go() { removeRange(0, 1); return modCount; } }\n"
			+ "\t}\n"
			+ "\tstatic String capture(final String p) {\n"
			+ "\t\tfinal int k = p.length();\n"
			+ "\t\tclass A { String a() { return p + k; } }\n"
			+ "\t\tclass B extends A { String b() { return \"B\" + a(); } }\n"
			+ "\t\tA anon = new A() { String a() { return \"anon:\" + super.a(); } };\n"
			+ "\t\treturn new B().b() + \" \" + anon.a() + \" \" + B.class.getSimpleName() + new Object() { }.getClass().getSimpleName();\n"
			+ "\t}\n"
			+ "\tpublic static void main(String[] args) {\n"
			+ "\t\tOuter o = new Outer();\n"
			+ "\t\tOuter.In in = o.new In();\n"
			+ "\t\to.secret++;\n"
			+ "\t\tSystem.out.println(in.new Deep().all() + \" \" + capture(\"pq\"));\n"
			+ "\t\tGetter<String> g = new Bridged();\n"
			+ "\t\tNames n = new Names();\n"
			+ "\t\tn.add(\"a\");\n"
			+ "\t\tn.add(\"b\");\n"
			+ "\t\tint changes = n.new Trim().go();\n"
			+ "\t\tSystem.out.println(g.get() + \" \" + Outer.In.Deep.class.getSimpleName() + \" \" + n + changes);\n"
			+ "\t}\n"
			+ "}\n"));
	}

	/**
	 * A static method called through Outer.super, and a long or double class literal that is only
	 * the prefix of a static call.
	 */
	@Test
	public void staticCallsThroughQualifiedSuperAndClassLiterals() throws Exception {
		// Sub.super.s() must call the static Base.s. long.class and double.class only qualify the
		// static Class.forName, so the two lookups yield String and Integer.
		assertEquals("s String Integer\n",
			run("Stat",
			"public class Stat {\n"
			+ "\tstatic class Base { static String s() { return \"s\"; } }\n"
			+ "\tstatic class Sub extends Base {\n"
			+ "\t\tclass In { String t() { return Sub.super.s(); } }\n"
			+ "\t}\n"
			+ "\tpublic static void main(String[] args) throws Exception {\n"
			+ "\t\tSystem.out.println(new Sub().new In().t() + \" \" + long.class.forName(\"java.lang.String\").getSimpleName()\n"
			+ "\t\t\t+ \" \" + double.class.forName(\"java.lang.Integer\").getSimpleName());\n"
			+ "\t}\n"
			+ "}\n"));
	}

	/**
	 * Compound assignment to strings and boxed fields and array elements, constant and null parts
	 * of a concatenation, and unboxing in conditionals and loops.
	 */
	@Test
	public void stringConcatenationAndBoxing() throws Exception {
		// count goes 0, 1, 6, arr[1] becomes 20, l = 1 + 6 = 7, c goes from a to b, and 0 + 1 + 4
		// sums to 5. t.s starts null, so += yields nullx, then nullx3 (1 + 2 is added before
		// appending), then nullx3c. parts[i++] picks index 0 before i becomes 1, giving a!1. 'a' +
		// 'b' adds to 195 before the empty string turns the rest into text, and 1 + 2 + "3" + 4 +
		// 5 is 3345.
		assertEquals(
			"6 20 7 b null 5 true\n"
			+ "nullx3c a!1b 195ab 3345\n"
			+ "o=null 1.52true3hisb-0.0\n",
			run("Str",
			"import java.util.*;\n"
			+ "\n"
			+ "public class Str {\n"
			+ "\tInteger count = 0;\n"
			+ "\tString s;\n"
			+ "\tpublic static void main(String[] args) {\n"
			+ "\t\tStr t = new Str();\n"
			+ "\t\tt.count++;\n"
			+ "\t\tt.count += 5;\n"
			+ "\t\tInteger[] arr = { 1, 2 };\n"
			+ "\t\tarr[1] *= 10;\n"
			+ "\t\tlong l = arr[0] + t.count;\n"
			+ "\t\tCharacter c = 'a';\n"
			+ "\t\tc++;\n"
			+ "\t\tInteger none = args.length > 0 ? 1 : null;\n"
			+ "\t\tList<Integer> list = new ArrayList<Integer>();\n"
			+ "\t\tfor (int i = 0; i < 3; i++) list.add(i * i);\n"
			+ "\t\tint sum = 0;\n"
			+ "\t\tfor (int v : list) sum += v;\n"
			+ "\t\tSystem.out.println(t.count + \" \" + arr[1] + \" \" + l + \" \" + c + \" \" + none + \" \" + sum + \" \" + (list.get(2) == 4));\n"
			+ "\t\tt.s += \"x\";\n"
			+ "\t\tt.s += 1 + 2;\n"
			+ "\t\tt.s += 'c';\n"
			+ "\t\tString[] parts = { \"a\", \"b\" };\n"
			+ "\t\tint i = 0;\n"
			+ "\t\tparts[i++] += \"!\" + i;\n"
			+ "\t\tSystem.out.println(t.s + \" \" + parts[0] + parts[1] + \" \" + ('a' + 'b' + \"\" + 'a' + 'b') + \" \" + (1 + 2 + \"3\" + 4 + 5));\n"
			+ "\t\tObject o = null;\n"
			+ "\t\tchar[] cs = { 'h', 'i' };\n"
			+ "\t\tSystem.out.println(\"o=\" + o + \" \" + 1.5f + 2L + true + (byte) 3 + String.valueOf(cs) + new StringBuilder(\"sb\") + -0.0);\n"
			+ "\t}\n"
			+ "}\n"));
	}

	/**
	 * Folded constants: unary plus promotes a char to int, and an int or a char shifted by a long
	 * distance is an int shifted by the low five bits of the distance. A conditional of a char
	 * and an int constant that fits in a char is a char.
	 */
	@Test
	public void foldedUnaryPlusAndShiftsByLong() throws Exception {
		// +'a' is the int 97. 1 << 33L shifts by 33 & 31 = 1, giving 2, and 'a' << 33L gives 97 *
		// 2 = 194. The conditional prints the char a, not 97.
		assertEquals("s97 2 194 a\n",
			run("Fold",
			"public class Fold {\n"
			+ "\tpublic static void main(String[] args) {\n"
			+ "\t\tSystem.out.println(\"s\" + +'a' + \" \" + (1 << 33L) + \" \" + ('a' << 33L) + \" \" + (true ? 'a' : 0));\n"
			+ "\t}\n"
			+ "}\n"));
	}

	/**
	 * A generic class compiled on its own is used from the class path: its class file keeps the
	 * type parameters, the generic types of its members and its throws clauses.
	 */
	@Test
	public void classPathKeepsSignaturesAndThrows() throws Exception {
		// lib receives the compiled q.Pair, and out receives the user class compiled against it.
		File lib = folder.newFolder();
		File out = folder.newFolder();
		compile(write("Pair.java", "package q;\n"
			+ "public class Pair<A, B extends Comparable<B> > {\n"
			+ "\tpublic A a;\n"
			+ "\tpublic B b;\n"
			+ "\tpublic Pair(A a, B b) { this.a = a; this.b = b; }\n"
			+ "\tpublic <C> java.util.List<C> twice(C c) throws java.io.IOException {\n"
			+ "\t\tif (c == null) throw new java.io.IOException(\"null\");\n"
			+ "\t\treturn java.util.Arrays.asList(c, c);\n"
			+ "\t}\n"
			+ "}\n"), lib);
		// User relies on Pair's class file alone: p.b + 1 needs B read as Integer, and catching
		// IOException is only legal because twice declares it.
		compile(write("User.java", "public class User {\n"
			+ "\tpublic static void main(String[] args) {\n"
			+ "\t\tq.Pair<String, Integer> p = new q.Pair<String, Integer>(\"x\", 2);\n"
			+ "\t\tString s = p.a.toUpperCase() + (p.b + 1);\n"
			+ "\t\ttry {\n"
			+ "\t\t\ts += p.twice(\"yz\").get(1).length();\n"
			+ "\t\t\tp.twice(null);\n"
			+ "\t\t} catch (java.io.IOException e) {\n"
			+ "\t\t\ts += e.getMessage();\n"
			+ "\t\t}\n"
			+ "\t\tSystem.out.println(s);\n"
			+ "\t}\n"
			+ "}\n"), out, "-cp", lib.getPath());
		// Both folders are on the run class path. The output is "X" + 3, then 2 (the length of
		// yz), then the exception message null.
		assertEquals("X32null\n", execute("User", lib, out));
	}

	/**
	 * +class-html writes an html file beside each class file with its fields and bytecode.
	 */
	@Test
	public void classHtml() throws Exception {
		File out = folder.newFolder();
		// Package p puts the outputs at p/H.class and p/H.html under the output folder.
		compile(write("H.java", "package p;\npublic class H {\n\tint f;\n\tint g() { return f + 1; }\n}\n"), out, "+class-html");
		assertTrue(new File(out, "p/H.class").isFile());
		String html = new String(Files.readAllBytes(new File(out, "p/H.html").toPath()), StandardCharsets.UTF_8);
		// Checks for the class heading, the field, and the getfield and iadd instructions that g's
		// body f + 1 uses.
		assertTrue(html, html.contains("<h1>p.H</h1>") && html.contains("int f") && html.contains("getfield") && html.contains("iadd"));
	}

	/**
	 * Annotations go into the class file with the retention of their type: reflection sees the
	 * RUNTIME ones with their values and defaults, and JUnit runs a test class built by the
	 * compiler.
	 */
	@Test
	public void annotations() throws Exception {
		// The class annotation gives x, 1 + 2 folded to 3, 7, String, FIELD, two tags and the
		// default nested Retention value CLASS. f's bare @M shows the defaults y, 0 and 1. Kept
		// has no Retention of its own, so it is not visible at run time and prints false. The
		// parameter annotation gives p.
		assertEquals("x 3 7 java.lang.String FIELD 2 CLASS|y 0 1 false|p\n", run("Ann", "import java.lang.annotation.*;\n"
			+ "@Retention(RetentionPolicy.RUNTIME) @interface M {\n"
			+ "\tString value() default \"y\"; int count() default 0; long big() default 1; Class<?> type() default Object.class;\n"
			+ "\tElementType kind() default ElementType.TYPE; String[] tags() default {}; Retention inner() default @Retention(RetentionPolicy.CLASS);\n"
			+ "}\n"
			+ "@interface Kept {}\n"
			+ "@M(value = \"x\", count = 1 + 2, big = 7, type = String.class, kind = ElementType.FIELD, tags = {\"a\", \"b\"}) @Kept\n"
			+ "public class Ann {\n"
			+ "\t@M @SuppressWarnings(\"all\") public void f(@M(\"p\") int a) {}\n"
			+ "\tpublic static void main(String[] args) throws Exception {\n"
			+ "\t\tM m = Ann.class.getAnnotation(M.class);\n"
			+ "\t\tSystem.out.print(m.value() + \" \" + m.count() + \" \" + m.big() + \" \" + m.type().getName() + \" \" + m.kind() + \" \" + m.tags().length + \" \" + m.inner().value());\n"
			+ "\t\tjava.lang.reflect.Method f = Ann.class.getMethod(\"f\", int.class);\n"
			+ "\t\tm = f.getAnnotation(M.class);\n"
			+ "\t\tSystem.out.println(\"|\" + m.value() + \" \" + m.count() + \" \" + m.big() + \" \" + Ann.class.isAnnotationPresent(Kept.class)\n"
			+ "\t\t\t+ \"|\" + ((M)f.getParameterAnnotations()[0][0]).value());\n"
			+ "\t}\n"
			+ "}\n"));
		File out = folder.newFolder();
		// T is compiled against the JUnit location found from the code source of the Test
		// annotation class.
		compile(write("T.java", "import org.junit.*;\n"
			+ "public class T {\n"
			+ "\t@Test public void passes() { Assert.assertEquals(2, 1 + 1); }\n"
			+ "\t@Test(expected = IllegalStateException.class, timeout = 1000) public void fails() {}\n"
			+ "}\n"), out, "-cp", new File(Test.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath());
		// The parent is the test's loader, so T's @Test is the same annotation class that
		// JUnitCore looks for.
		try (URLClassLoader loader = new URLClassLoader(new URL[] { out.toURI().toURL() }, getClass().getClassLoader())) {
			org.junit.runner.Result result = org.junit.runner.JUnitCore.runClasses(loader.loadClass("T"));
			// fails expects an IllegalStateException but returns normally, so both tests run and
			// only fails is reported.
			assertEquals(2, result.getRunCount());
			assertEquals("fails(T)", result.getFailures().get(0).getDescription().getDisplayName());
		}
	}
}
