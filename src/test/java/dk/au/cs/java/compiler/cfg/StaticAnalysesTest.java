package dk.au.cs.java.compiler.cfg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import dk.au.cs.codevisualizer.graph.Edge;
import dk.au.cs.codevisualizer.graph.Graph;
import dk.au.cs.codevisualizer.graph.GraphBuilder;
import dk.au.cs.codevisualizer.graph.Node;
import dk.au.cs.codevisualizer.graph.Property;
import dk.au.cs.java.compiler.ErrorType;
import dk.au.cs.java.compiler.Main;
import dk.au.cs.java.compiler.Result;

/**
 * The control flow graphs and their analyses, run from {@link Main#compile(String[])}: definite
 * assignment, the CVCFG files of +cvcfg and the interprocedural analysis of -inter.
 */
public class StaticAnalysesTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static final String CALLS = "public class Calls {\n"
			+ "\tstatic int twice(int v) {\n\t\tint r = v * 2;\n\t\treturn r;\n\t}\n"
			+ "\tpublic static void main(String[] args) {\n\t\tint a = twice(3);\n\t\tSystem.out.println(a);\n\t}\n}\n";

	private List<Result> compile(String name, String source, String... options) throws IOException {
		File file = new File(folder.getRoot(), name);
		Files.write(file.toPath(), source.getBytes(StandardCharsets.ISO_8859_1));
		String[] args = new String[options.length + 1];
		System.arraycopy(options, 0, args, 0, options.length);
		args[options.length] = file.getPath();
		return Main.compile(args);
	}

	/**
	 * A read of a local that is not definitely assigned and a second assignment of a final local
	 * are reported at their place, as is a read after a catch entered before the try block
	 * assigned; with the assignments in order the program is accepted.
	 */
	@Test
	public void definiteAssignment() throws Exception {
		List<Result> errors = compile("A.java", "class A {\n\tvoid m(boolean b) {\n\t\tint x;\n\t\tif (b) {\n\t\t\tx = 1;\n\t\t}\n"
				+ "\t\tSystem.out.println(x);\n\t\tfinal int y = 2;\n\t\ty = 3;\n\t}\n}\n");
		assertEquals(errors.toString(), 2, errors.size());
		assertEquals(ErrorType.DEFINITE_ASSIGNMENT, errors.get(0).getErrorType());
		assertTrue(errors.get(0).getMessage(), errors.get(0).getMessage().endsWith("[7,22] Local variable x is not definitely assigned."));
		assertTrue(errors.get(1).getMessage(), errors.get(1).getMessage().endsWith("[9,3] Final local variable y is not definitely unassigned."));
		errors = compile("A.java", "class A {\n\tint m() {\n\t\tint t;\n\t\ttry {\n\t\t\tt = m();\n\t\t} catch (RuntimeException e) {\n\t\t}\n\t\treturn t;\n\t}\n}\n");
		assertTrue(errors.toString(), errors.get(0).getMessage().endsWith("[8,10] Local variable t is not definitely assigned."));

		errors = compile("A.java", "class A {\n\tvoid m(boolean b) {\n\t\tint x;\n\t\tif (b) {\n\t\t\tx = 1;\n\t\t} else {\n\t\t\tx = 2;\n\t\t}\n"
				+ "\t\tSystem.out.println(x);\n\t\tfinal int y;\n\t\ty = 3;\n\t}\n}\n");
		assertTrue(errors.toString(), errors.isEmpty());
	}

	/**
	 * An exception thrown in a catch body is not caught by the same try: its edge leads out of the
	 * try, not back into the catch, so a final local assigned in the catch before the throw is
	 * accepted.
	 */
	@Test
	public void exceptionInCatchBodyLeavesTheTry() throws Exception {
		File dir = folder.newFolder("report");
		assertTrue(compile("T.java", "class T {\n\tvoid m() {\n\t\ttry {\n\t\t\tf();\n\t\t} catch (RuntimeException e) {\n"
				+ "\t\t\tthrow new IllegalStateException();\n\t\t}\n\t}\n\tvoid f() {\n\t}\n}\n",
				"+cvcfg", "-report-dir", dir.getPath()).isEmpty());
		Graph graph = GraphBuilder.loadCVCFG(new File(dir, "T.m()V.cvcfg"));
		int throwEdges = 0;
		for (Node node : graph.getNodes()) {
			if (node.getLabel().startsWith("throw ")) {
				for (Edge edge : node.getOutgoingEdges()) {
					assertTrue(edge.getTarget().getLabel(), edge.getTarget().getLabel().startsWith("<exit"));
					throwEdges++;
				}
			}
		}
		assertEquals(1, throwEdges);
		List<Result> errors = compile("U.java", "class U {\n\tvoid m() {\n\t\tfinal int y;\n\t\ttry {\n\t\t\tm();\n"
				+ "\t\t} catch (RuntimeException e) {\n\t\t\ty = 1;\n\t\t\tthrow new IllegalStateException();\n\t\t}\n\t}\n}\n");
		assertTrue(errors.toString(), errors.isEmpty());
	}

	/**
	 * A read after two branches that meet is checked once, so its error is reported once.
	 */
	@Test
	public void readAfterJoinIsReportedOnce() throws Exception {
		List<Result> errors = compile("A.java", "class A {\n\tvoid m(boolean b) {\n\t\tint x;\n\t\tif (b) {\n\t\t\tm(b);\n\t\t} else {\n\t\t\tm(b);\n\t\t}\n"
				+ "\t\tSystem.out.println(x);\n\t}\n}\n");
		assertEquals(errors.toString(), 1, errors.size());
	}

	/**
	 * In a CVCFG file a read shows only the writes that reach it, and an int in a string
	 * concatenation is passed to append(int) as it is.
	 */
	@Test
	public void cvcfgShowsReachingWritesAndAppendedInts() throws Exception {
		File dir = folder.newFolder("report");
		assertTrue(compile("W.java", "public class W {\n\tstatic void m() {\n\t\tint x = 1;\n\t\tx = 2;\n\t\tSystem.out.println(\"n\" + x);\n\t}\n}\n",
				"+cvcfg", "-report-dir", dir.getPath()).isEmpty());
		Graph graph = GraphBuilder.loadCVCFG(new File(dir, "W.m()V.cvcfg"));
		Property reaching = graph.getProperties().get(graph.getProperties().size() - 1);
		assertEquals("ReachingDefinitions", reaching.getTitle());
		StringBuilder labels = new StringBuilder();
		for (Node node : graph.getNodes()) {
			labels.append(node.getLabel()).append('\n');
			if (node.getLabel().startsWith("#") && node.getLabel().endsWith(" = x")) {
				Set<?> writes = (Set<?>)node.getPropertyValue(reaching).getValue();
				assertEquals(1, writes.size());
				assertEquals(4, ((Node)writes.iterator().next()).getLine());
			}
		}
		assertTrue(labels.toString(), labels.toString().contains(" = x\n") && !labels.toString().contains("valueOf"));
	}

	/**
	 * +cvcfg writes one file per method that the code visualizer reads, with the analyses as
	 * properties; -inter replaces the entry's file by the graph with the callee spliced in.
	 */
	@Test
	public void cvcfgFilesAndInterproceduralAnalysis() throws Exception {
		File dir = folder.newFolder("report");
		assertTrue(compile("Calls.java", CALLS, "+cvcfg", "-report-dir", dir.getPath()).isEmpty());
		Graph graph = GraphBuilder.loadCVCFG(new File(dir, "Calls.twice(I)I.cvcfg"));
		assertEquals("<entry>", graph.getNodes().get(0).getLabel());
		StringBuilder titles = new StringBuilder();
		for (Property property : graph.getProperties()) {
			titles.append(property.getTitle()).append(' ');
		}
		assertEquals("Type Link DefiniteAssignment DefiniteUnassignment Liveness ReachingDefinitions ", titles.toString());
		assertTrue(new File(dir, "Calls.main([Ljava.lang.String;)V.cvcfg").isFile());
		assertTrue(new File(dir, "Calls._init_()V.cvcfg").isFile());

		assertTrue(compile("Calls.java", CALLS, "+cvcfg", "-report-dir", dir.getPath(), "-inter", "Calls").isEmpty());
		graph = GraphBuilder.loadCVCFG(new File(dir, "Calls.main([Ljava.lang.String;)V.cvcfg"));
		StringBuilder labels = new StringBuilder();
		for (Node node : graph.getNodes()) {
			labels.append(node.getLabel()).append('\n');
		}
		assertTrue(labels.toString(), labels.toString().contains("v = #") && labels.toString().contains("r = #"));
		assertEquals("ReachingDefinitions", graph.getProperties().get(graph.getProperties().size() - 1).getTitle());

		List<Result> errors = compile("Calls.java", CALLS, "+cvcfg", "-report-dir", dir.getPath(), "-inter", "Calls.thrice(I)I");
		assertEquals(ErrorType.ARGUMENT_ERROR, errors.get(0).getErrorType());
		assertEquals("Method for entry point Calls.thrice(I)I not found", errors.get(0).getMessage());
	}
}
