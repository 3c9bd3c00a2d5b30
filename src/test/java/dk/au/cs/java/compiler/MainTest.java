package dk.au.cs.java.compiler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The compiler as a user runs it: through {@link Main#compile(String[])} for the compilations,
 * and as a program of its own for the exit codes, the usage and the closing line.
 */
public class MainTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private File write(String name, String source) throws IOException {
		File file = new File(folder.getRoot(), name);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), source.getBytes(StandardCharsets.ISO_8859_1));
		return file;
	}

	private File path(String name) {
		return new File(folder.getRoot(), name);
	}

	@Test
	public void compilesFilesGivenByWildcardsToRunnableClasses() throws Exception {
		write("src/A.java", "public class A {\n\tpublic static String run() {\n\t\treturn B.twice(\"ab\") + new java.util.ArrayList<Integer>(4).size();\n\t}\n}\n");
		write("src/B.java", "class B {\n\tstatic String twice(String s) {\n\t\treturn s + s;\n\t}\n}\n");
		List<Result> errors = Main.compile(new String[] { "-d", path("out").getPath(), path("src").getPath() + File.separator + "?.java" });
		assertTrue(errors.toString(), errors.isEmpty());
		URLClassLoader loader = new URLClassLoader(new URL[] { path("out").toURI().toURL() });
		assertEquals("abab0", loader.loadClass("A").getMethod("run").invoke(null));
		loader.close();
	}

	@Test
	public void reportsErrorsWithFileLineAndPosition() throws Exception {
		File bad = write("Bad.java", "public class Bad {\n\tvoid m() {\n\t\tint x = \"no\";\n\t}\n}\n");
		List<Result> errors = Main.compile(new String[] { bad.getPath() });
		assertEquals(1, errors.size());
		assertEquals(ErrorType.TYPE_CHECKING, errors.get(0).getErrorType());
		assertTrue(errors.get(0).getMessage(), errors.get(0).getMessage().startsWith(bad.getPath() + " [3,11] "));

		File syntax = write("Syntax.java", "public class Syntax {\n\tint x = 1 ` 2;\n}\n");
		errors = Main.compile(new String[] { syntax.getPath() });
		assertEquals(ErrorType.LEXER_EXCEPTION, errors.get(0).getErrorType());
		assertTrue(errors.get(0).getMessage(), errors.get(0).getMessage().startsWith(syntax.getPath() + " [2,12] "));

		assertEquals(ErrorType.FILE_OPEN_ERROR, Main.compile(new String[] { path("Missing.java").getPath() }).get(0).getErrorType());
		assertEquals(ErrorType.ARGUMENT_ERROR, Main.compile(new String[] { path("none") + File.separator + "*.java" }).get(0).getErrorType());
	}

	@Test
	public void findsLibraryClassesOnTheClassPath() throws Exception {
		write("lib/p/Lib.java", "package p;\npublic class Lib {\n\tpublic String value;\n\tpublic static int answer() {\n\t\treturn 42;\n\t}\n}\n");
		assertTrue(Main.compile(new String[] { "-d", path("classes").getPath(), path("lib/p/Lib.java").getPath() }).isEmpty());
		File jar = path("lib.jar");
		JarOutputStream out = new JarOutputStream(new FileOutputStream(jar));
		out.putNextEntry(new JarEntry("p/Lib.class"));
		out.write(Files.readAllBytes(path("classes/p/Lib.class").toPath()));
		out.close();
		File user = write("User.java", "import p.Lib;\npublic class User {\n\tString s = new Lib().value + Lib.answer();\n}\n");
		assertTrue(Main.compile(new String[] { "-cp", path("classes").getPath(), user.getPath() }).isEmpty());
		assertTrue(Main.compile(new String[] { "-classpath", jar.getPath(), user.getPath() }).isEmpty());
		folder.newFolder("empty");
		assertEquals(ErrorType.TYPE_LINKING, Main.compile(new String[] { "-cp", path("empty").getPath(), user.getPath() }).get(0).getErrorType());
	}

	private String[] run(String... args) throws Exception {
		String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
		String[] command = new String[args.length + 4];
		command[0] = new File(System.getProperty("java.home"), "bin" + File.separator + "java").getPath();
		command[1] = "-cp";
		command[2] = classPath;
		command[3] = Main.class.getName();
		System.arraycopy(args, 0, command, 4, args.length);
		Process process = new ProcessBuilder(command).directory(folder.getRoot()).redirectError(path("err.txt")).start();
		InputStream in = process.getInputStream();
		String out = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		String err = new String(Files.readAllBytes(path("err.txt").toPath()), StandardCharsets.UTF_8);
		return new String[] { String.valueOf(process.waitFor()), out, err };
	}

	@Test
	public void exitCodesUsageAndClosingLine() throws Exception {
		write("Good.java", "public class Good {\n}\n");
		write("Bad.java", "public class Bad {\n\tint x = \"no\";\n}\n");
		String[] good = run("Good.java");
		assertEquals("0", good[0]);
		assertTrue(good[1], good[1].endsWith("1 file, 3 lines" + System.lineSeparator()));
		// -errors keeps the error messages from being printed; they are still errors
		String[] bad = run("-errors", "Bad.java");
		assertEquals("5", bad[0]);
		assertEquals("", bad[2]);
		// a class file that cannot be read is an internal compiler error
		write("broken/q/Broken.class", "\u00ca\u00fe\u00ba\u00be\u0000");
		write("UseBroken.java", "class UseBroken {\n\tq.Broken b;\n}\n");
		String[] broken = run("-cp", "broken", "UseBroken.java");
		assertEquals("10", broken[0]);
		assertTrue(broken[2], broken[2].contains("Internal compiler error"));
		// no arguments print the short usage, +usage the full one, an unknown flag is an error
		String[] none = run();
		assertEquals("255", none[0]);
		assertTrue(none[1].contains("-cp <path>") && !none[1].contains("-prettyprint"));
		assertTrue(run("+usage")[1].contains("-prettyprint <dir>"));
		String[] unknown = run("+nosuchflag", "Good.java");
		assertEquals("255", unknown[0]);
		assertTrue(unknown[2], unknown[2].contains("Unknown option +nosuchflag"));
	}
}
