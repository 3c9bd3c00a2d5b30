/*
 * Compiles sources through the command-line entry point to check type checking. Some programs must
 * be accepted, compiled into a temporary folder, loaded with a class loader and run, and their
 * run() result compared. Others must be rejected, and their messages, stripped of the file path,
 * are compared with the place and text expected. The errors helper also requires every reported
 * result to be a type checking error. Several tests switch on typing extensions with flags such as
 * +self, +related, +immutable, +collection-typevar and +promotion, and compare the results with
 * and without them.
 */
package dk.au.cs.java.compiler.phases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import dk.au.cs.java.compiler.ErrorType;
import dk.au.cs.java.compiler.Main;
import dk.au.cs.java.compiler.Result;

/**
 * Type checking run from {@link Main#compile(String[])}: a Java 5 program that it accepts and
 * that runs, the groups of type errors with their places, and the typing extensions.
 */
public class TypeCheckingTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The file is written as ISO-8859-1 into the per-test folder. It replaces any earlier file of
	 * the same name, which errors relies on when it reuses A.java.
	 */
	private File write(String name, String source) throws IOException {
		File file = new File(folder.getRoot(), name);
		Files.write(file.toPath(), source.getBytes(StandardCharsets.ISO_8859_1));
		return file;
	}

	/** The messages of the errors, without the file name; all must be type checking errors. */
	private List<String> errors(String source, String... flags) throws IOException {
		File file = write("A.java", source);
		// The flags go first and the file path last, matching the order the other compile helpers
		// use.
		String[] args = new String[flags.length + 1];
		System.arraycopy(flags, 0, args, 0, flags.length);
		args[flags.length] = file.getPath();
		List<String> messages = new ArrayList<String>();
		for (Result result : Main.compile(args)) {
			// A result of any other error type fails the test at once, so a source that is
			// rejected by an earlier phase cannot pass.
			assertEquals(result.getMessage(), ErrorType.TYPE_CHECKING, result.getErrorType());
			// The prefix dropped is the path plus the one separator character after it, which
			// leaves the "[line,column] text" part.
			messages.add(result.getMessage().substring(file.getPath().length() + 1));
		}
		return messages;
	}

	@Test
	public void genericProgramIsAcceptedAndRuns() throws Exception {
		// The program uses enum constants with bodies, a bounded generic class with an inner
		// class, varargs, both kinds of wildcard, a generic method, boxing, an anonymous
		// Comparator and a conditional mixing Integer and Double.
		File source = write("G.java", "import java.util.*;\n"
				+ "public class G {\n"
				+ "\tenum Op {\n"
				+ "\t\tADD { int apply(int a, int b) { return a + b; } },\n"
				+ "\t\tMUL { int apply(int a, int b) { return a * b; } };\n"
				+ "\t\tabstract int apply(int a, int b);\n"
				+ "\t}\n"
				+ "\tstatic class Box<T extends Comparable<T> > {\n"
				+ "\t\tprivate final List<T> items = new ArrayList<T>();\n"
				+ "\t\tBox<T> add(T... ts) { items.addAll(Arrays.asList(ts)); return this; }\n"
				+ "\t\tT max() { return Collections.max(items); }\n"
				+ "\t\tclass View { T first() { return items.get(0); } }\n"
				+ "\t}\n"
				+ "\tstatic double sum(Collection<? extends Number> ns) {\n"
				+ "\t\tdouble d = 0;\n"
				+ "\t\tfor (Number n : ns) d += n.doubleValue();\n"
				+ "\t\treturn d;\n"
				+ "\t}\n"
				+ "\tstatic <E> void fill(List<? super E> l, E e, int n) {\n"
				+ "\t\tfor (int i = 0; i < n; i++) l.add(e);\n"
				+ "\t}\n"
				+ "\tpublic static String run() {\n"
				+ "\t\tBox<String> b = new Box<String>().add(\"pear\", \"apple\");\n"
				+ "\t\tList<Integer> li = new ArrayList<Integer>();\n"
				+ "\t\tfill(li, 7, 2);\n"
				+ "\t\tint x = li.get(0) + li.get(1);\n"
				+ "\t\tInteger boxed = x;\n"
				+ "\t\tboxed++;\n"
				+ "\t\tList<String> l = new ArrayList<String>(Arrays.asList(\"ccc\", \"a\", \"bb\"));\n"
				+ "\t\tCollections.sort(l, new Comparator<String>() {\n"
				+ "\t\t\tpublic int compare(String s, String t) { return s.length() - t.length(); }\n"
				+ "\t\t});\n"
				+ "\t\tNumber n = true ? boxed : Double.valueOf(0);\n"
				+ "\t\treturn b.max() + \" \" + b.new View().first().length() + \" \" + x + \" \" + sum(li) + \" \" + Op.MUL.apply(boxed, 2)\n"
				+ "\t\t\t\t+ \" \" + l + \" \" + n;\n"
				+ "\t}\n"
				+ "}\n");
		File out = folder.newFolder("out");
		List<Result> errors = Main.compile(new String[] { "-d", out.getPath(), source.getPath() });
		assertTrue(errors.toString(), errors.isEmpty());
		URLClassLoader loader = new URLClassLoader(new URL[] { out.toURI().toURL() });
		// max of pear and apple is "pear", and its length is 4. fill gives [7, 7], so x = 14 and
		// boxed becomes 15 after ++. The sum is 14.0, MUL gives 15*2 = 30, and sorting by length
		// gives [a, bb, ccc]. The conditional promotes Integer and Double to double, so n prints
		// as 15.0.
		assertEquals("pear 4 14 14.0 30 [a, bb, ccc] 15.0", loader.loadClass("G").getMethod("run").invoke(null));
		loader.close();
	}

	@Test
	public void typeErrorsAreReportedAtTheirPlaces() throws Exception {
		List<String> errors = errors("import java.util.*;\n"
				+ "class A {\n"
				+ "\tstatic class Num<T extends Number> { }\n"
				+ "\tstatic void f(int a, String b) { }\n"
				+ "\tstatic void g(Integer a, long b) { }\n"
				+ "\tstatic void g(long a, Integer b) { }\n"
				+ "\tvoid h() throws Exception { }\n"
				+ "\tvoid m(Object o) {\n"
				+ "\t\tint x = \"s\";\n"
				+ "\t\tf(\"a\", 1);\n"
				+ "\t\tg(1, 2);\n"
				+ "\t\tboolean b = 1 + true;\n"
				+ "\t\to.foo();\n"
				+ "\t\th();\n"
				+ "\t\ttry { x = 1; } catch (java.io.IOException e) { }\n"
				+ "\t\tNum<String> n = null;\n"
				+ "\t\tList<? extends Number> l = new ArrayList<Integer>();\n"
				+ "\t\tl.add(x);\n"
				+ "\t\tswitch (x) { case 1: case 1: }\n"
				+ "\t}\n"
				+ "\tA() { this(1); }\n"
				+ "\tA(int i) { this(); }\n"
				+ "}\n");
		String[] expected = {
			"[9,11] Incompatible types: found java.lang.String, required int",
			"[10,3] No applicable method or constructor: f(java.lang.String,int) in A",
			"[11,3] Reference to g is ambiguous in A",
			"[12,17] Bad operand types for binary operator '+': int and boolean",
			"[13,5] Cannot find symbol: foo() in java.lang.Object",
			"[14,3] Unreported exception java.lang.Exception; must be caught or declared to be thrown",
			"[15,18] Exception java.io.IOException is never thrown in body of corresponding try statement",
			"[16,3] Type argument java.lang.String is not within bounds of type variable T",
			"[18,5] No applicable method or constructor: add(int) in java.util.List<? extends java.lang.Number>",
			"[19,24] Duplicate case label",
			"[21,2] Recursive constructor invocation" };
		for (String message : expected) {
			assertTrue(errors.toString(), errors.contains(message));
		}
		// contains ignores order, so the exact count is what rules out extra or duplicated errors.
		assertEquals(expected.length, errors.size());
	}

	/**
	 * Of the methods of an array only clone throws nothing (JLS 10.7); an instance initializer may
	 * throw what each constructor declares, whatever their order (JLS 8.6).
	 */
	@Test
	public void exceptionsOfArrayMethodsAndInitializers() throws Exception {
		// wait on an array throws InterruptedException at [3,5], while clone throws nothing and
		// returns int[] without a cast.
		assertEquals("[[3,5] Unreported exception java.lang.InterruptedException; must be caught or declared to be thrown]",
				errors("class A {\n\tvoid m(int[] a) {\n\t\ta.wait();\n\t\tint[] b = a.clone();\n\t}\n}\n").toString());
		// Both constructors declare a supertype of IOException or IOException itself, so the
		// initializer's throw is covered and no error is expected.
		assertEquals("[]", errors("import java.io.*;\nclass A {\n\t{ if (true) throw new IOException(); }\n"
				+ "\tA() throws Exception { }\n\tA(int i) throws IOException { }\n}\n").toString());
	}

	/**
	 * A type variable with several bounds has the members of each and is a subtype of each; its
	 * erasure is the first. A labelled continue in an enhanced for goes to the rewritten loop.
	 */
	@Test
	public void multipleBoundsAndLabelledEnhancedFor() throws Exception {
		String source = "import java.util.*;\n"
				+ "public class M {\n"
				+ "\tinterface Flag { String letter(); }\n"
				+ "\tenum Opt implements Flag { A, B; public String letter() { return name().toLowerCase(); } }\n"
				+ "\tstatic class Box<T extends Number & Comparable<T> > {\n"
				+ "\t\tT v;\n"
				+ "\t\tBox(T v) { this.v = v; }\n"
				+ "\t\tboolean above(T o) { Comparable<T> c = v; return c.compareTo(o) > 0 && v.intValue() == v.compareTo(o); }\n"
				+ "\t}\n"
				+ "\tstatic <F extends Enum<F> & Flag> String letters(Class<F> type) {\n"
				+ "\t\tString s = \"\";\n"
				+ "\t\touter: for (F f : EnumSet.allOf(type)) {\n"
				+ "\t\t\tfor (int i = 0; i < 3; i++) { if (f.ordinal() > 0) continue outer; s += i; }\n"
				+ "\t\t\ts += f.letter();\n"
				+ "\t\t}\n"
				+ "\t\treturn s;\n"
				+ "\t}\n"
				+ "\tpublic static String run() { return letters(Opt.class) + new Box<Integer>(1).above(0); }\n"
				+ "}\n";
		File out = folder.newFolder("out");
		List<Result> errors = Main.compile(new String[] { "-d", out.getPath(), write("M.java", source).getPath() });
		assertTrue(errors.toString(), errors.isEmpty());
		URLClassLoader loader = new URLClassLoader(new URL[] { out.toURI().toURL() });
		// For A (ordinal 0), the inner loop appends 0, 1, 2 and then the letter a. For B (ordinal
		// 1), the inner loop continues the outer loop at once. Then 1 compared with 0 gives 1,
		// which is greater than 0 and equal to intValue() 1, so the result is "012atrue".
		assertEquals("012atrue", loader.loadClass("M").getMethod("run").invoke(null));
		loader.close();
		assertEquals("[[3,2] Type argument java.lang.Object is not within bounds of type variable T]",
				errors("class A<T extends Object & Runnable> {\n\tA<Thread> a;\n\tA<Object> b;\n"
						+ "\tstatic <V extends Number & Runnable> V u() { u(); Number n = u(); return null; }\n}\n").toString());
	}

	/**
	 * A wildcard argument fixes a type variable through its capture; a local class assigns its
	 * final fields in its constructor; static methods of library interfaces are not inherited.
	 */
	@Test
	public void captureLocalFinalsAndInterfaceStatics() throws Exception {
		// Seven arguments to EnumSet.of go past its fixed-arity overloads and reach the varargs
		// form.
		assertEquals("[]", errors("import java.util.*;\n"
				+ "class A {\n"
				+ "\tenum E { A, B, C, D, F, G, H }\n"
				+ "\tstatic <V> V first(List<V> l) { return l.get(0); }\n"
				+ "\tstatic <T extends Comparable<T> > T max(Collection<? extends T> c) { return null; }\n"
				+ "\tvoid m(List<?> l, List<? extends Number> n, Set<? extends Integer> s) {\n"
				+ "\t\tObject o = first(l);\n"
				+ "\t\tNumber x = first(n);\n"
				+ "\t\tInteger i = max(s);\n"
				+ "\t\tEnumSet<E> all = EnumSet.of(E.A, E.B, E.C, E.D, E.F, E.G, E.H);\n"
				+ "\t\tclass Data {\n\t\t\tfinal int v;\n\t\t\tData(int v) { this.v = v; }\n\t\t}\n"
				+ "\t}\n"
				+ "}\n").toString());
	}

	@Test
	public void selfTypes() throws Exception {
		String shapes = "class A {\n"
				+ "\tstatic abstract class Shape<#S> {\n\t\tabstract S scaled(int f);\n\t\tS twice() { return scaled(2); }\n\t}\n"
				+ "\tstatic class Square extends Shape<Square> {\n\t\tSquare scaled(int f) { return this; }\n\t}\n"
				+ "\tSquare s = new Square().twice();\n";
		// Square extends Shape<Square>, so twice() returns Square and the field's initializer
		// type-checks.
		assertEquals("[]", errors(shapes + "}\n", "+self").toString());
		assertEquals("[[10,15] Incompatible types: the self type argument of A.Shape must be A.Bad, found A.Square]",
				errors(shapes + "\tstatic class Bad extends Shape<Square> {\n\t\tSquare scaled(int f) { return null; }\n\t}\n}\n", "+self").toString());
	}

	@Test
	public void relatedTypes() throws Exception {
		String source = "import java.util.*;\n"
				+ "class A {\n"
				+ "\tstatic boolean has(List<String> l, ~String s) { return l.contains(s); }\n"
				+ "\tvoid m(List<String> l, Object o, Integer i) {\n"
				+ "\t\thas(l, o);\n"
				+ "\t\tl.contains(i);\n"
				+ "\t\thas(l, i);\n"
				+ "\t}\n"
				+ "}\n";
		// Passing an Object to the ~String parameter is accepted. Under +related,
		// contains(Integer) on a List<String> is reported at [6,5], and has(l, i) finds no
		// applicable method.
		assertEquals("[[6,5] Incompatible types: java.lang.Integer is not related to java.lang.String, "
				+ "[7,3] No applicable method or constructor: has(java.util.List<java.lang.String>,java.lang.Integer) in A]",
				errors(source, "+related").toString());
	}

	@Test
	public void typeImmutability() throws Exception {
		String source = "class A {\n"
				+ "\tstatic class Pair<X, Y> {\n\t\tprivate final X x;\n\t\tprivate final Y y;\n"
				+ "\t\tPair(X x, Y y) { this.x = x; this.y = y; }\n\t\tX first() { return x; }\n\t}\n"
				+ "\tstatic class Cell<T> {\n\t\tT v;\n\t\tvoid set(T t) { v = t; }\n\t}\n"
				+ "\tPair<Object, Number> p = new Pair<String, Integer>(\"x\", 2);\n"
				+ "\tCell<Object> c = new Cell<String>();\n"
				+ "}\n";
		assertEquals("[[13,19] Incompatible types: found A.Cell<java.lang.String>, required A.Cell<java.lang.Object>]",
				errors(source, "+immutable").toString());
		// Without the flag, both assignments break ordinary invariance of type arguments, which
		// gives two errors.
		assertEquals(2, errors(source).size());
	}

	@Test
	public void collectionMethodsTakeTheTypeVariable() throws Exception {
		String source = "import java.util.*;\n"
				+ "class A {\n"
				+ "\tvoid m(Map<String, Integer> m, List<Integer> l) {\n"
				+ "\t\tm.containsKey(\"a\");\n"
				+ "\t\tm.containsKey(3);\n"
				+ "\t\tl.indexOf(\"x\");\n"
				+ "\t}\n"
				+ "}\n";
		assertEquals("[]", errors(source).toString());
		// With the flag, containsKey takes the key type String and indexOf takes Integer. That
		// rejects 3 at [5,5] and "x" at [6,5], where the default Object parameters allowed both.
		assertEquals("[[5,5] Incompatible types: found int, required java.lang.String, "
				+ "[6,5] Incompatible types: found java.lang.String, required java.lang.Integer]",
				errors(source, "+collection-typevar").toString());
	}

	/**
	 * Under +promotion an instanceof test in an assert promotes nothing after it, as assertions may
	 * be off; a case block entered by falling through keeps only what holds at both entries.
	 */
	@Test
	public void promotionOnlyWhereTheTestHeld() throws Exception {
		assertEquals("[[4,13] Cannot find symbol: length() in java.lang.Object, [8,21] Cannot find symbol: length() in java.lang.Object]",
				errors("class A {\n\tint m(Object o, int k) {\n\t\tassert o instanceof String;\n\t\tint n = o.length();\n"
						+ "\t\tif (o instanceof String) {\n\t\t\tswitch (k) {\n\t\t\tcase 1: o = null;\n\t\t\tcase 2: return o.length();\n"
						+ "\t\t\tcase 3: return o.length();\n\t\t\t}\n\t\t}\n\t\treturn n;\n\t}\n}\n", "+promotion").toString());
	}
}
