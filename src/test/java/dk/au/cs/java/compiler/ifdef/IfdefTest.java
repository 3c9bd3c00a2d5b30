package dk.au.cs.java.compiler.ifdef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import dk.au.cs.java.compiler.ErrorType;
import dk.au.cs.java.compiler.Main;
import dk.au.cs.java.compiler.Result;

/**
 * #ifdef programs compiled with -ifdef-config, run from {@link Main#compile(String[])}: errors that
 * occur in some configurations of the model only.
 */
public class IfdefTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static final String ASSIGNED_UNDER_A = "class A {\n\tint m() {\n\t\tint x;\n\t\t#ifdef (A) {\n\t\t\tx = 1;\n\t\t}%s\n\t\treturn x;\n\t}\n}\n";

	private static final String RETURN_UNDER_B = "class A {\n\tint m(int v) {\n\t\t#ifdef (B) {\n\t\t\treturn v;\n\t\t}%s\n\t\tv = v + 1;\n\t\treturn v;\n\t}\n}\n";

	private List<Result> compile(String model, String source, String... options) throws IOException {
		File config = new File(folder.getRoot(), "features.cfg");
		Files.write(config.toPath(), model.getBytes(StandardCharsets.ISO_8859_1));
		File file = new File(folder.getRoot(), "A.java");
		Files.write(file.toPath(), source.getBytes(StandardCharsets.ISO_8859_1));
		String[] args = new String[options.length + 3];
		System.arraycopy(options, 0, args, 0, options.length);
		args[options.length] = "-ifdef-config";
		args[options.length + 1] = config.getPath();
		args[options.length + 2] = file.getPath();
		return Main.compile(args);
	}

	/**
	 * A local assigned only under #ifdef (A) and read after it is not definitely assigned where A
	 * is off; it is accepted when the model has A always on, or with an else that assigns it.
	 */
	@Test
	public void assignedInSomeConfigurations() throws Exception {
		List<Result> errors = compile("A\nB\nA B\n-\n", String.format(ASSIGNED_UNDER_A, ""));
		assertEquals(errors.toString(), 1, errors.size());
		assertEquals(ErrorType.DEFINITE_ASSIGNMENT, errors.get(0).getErrorType());
		assertTrue(errors.get(0).getMessage(), errors.get(0).getMessage().endsWith("[7,10] Local variable x is not definitely assigned."));
		assertTrue(compile("A\nA B\n", String.format(ASSIGNED_UNDER_A, "")).isEmpty());
		assertTrue(compile("A\nB\nA B\n-\n", String.format(ASSIGNED_UNDER_A, " else {\n\t\t\tx = 2;\n\t\t}")).isEmpty());
	}

	/**
	 * A statement after a return under #ifdef (B) is unreachable where B holds, in the
	 * configurations of the model; with the statements in the else part the program is accepted
	 * and its CVCFG file gives each point its configurations.
	 */
	@Test
	public void unreachableInSomeConfigurations() throws Exception {
		List<Result> errors = compile("A\nB\nA B\n-\n", String.format(RETURN_UNDER_B, ""));
		assertEquals(errors.toString(), 2, errors.size());
		assertEquals(ErrorType.REACHABILITY, errors.get(0).getErrorType());
		assertTrue(errors.get(0).getMessage(), errors.get(0).getMessage().endsWith("[6,5] Unreachable statement in configuration B"));
		errors = compile("A\nA B\n", String.format(RETURN_UNDER_B, ""));
		assertTrue(errors.get(0).getMessage(), errors.get(0).getMessage().endsWith("Unreachable statement in configuration A && B"));
		assertTrue(compile("A\n-\n", String.format(RETURN_UNDER_B, "")).isEmpty());

		File dir = folder.newFolder("report");
		String fixed = String.format(RETURN_UNDER_B, " else {").replace("return v;\n\t}\n}", "return v;\n\t\t}\n\t}\n}");
		assertTrue(compile("A\nB\nA B\n-\n", fixed, "+cvcfg", "-report-dir", dir.getPath()).isEmpty());
		String cvcfg = new String(Files.readAllBytes(new File(dir, "A.m(I)I.cvcfg").toPath()), StandardCharsets.UTF_8);
		assertTrue(cvcfg, cvcfg.contains("title=\"Configurations\"") && cvcfg.contains("value=\"B\"") && cvcfg.contains("value=\"!B\""));
	}

	/**
	 * The body of a while or for loop whose condition is constant false is unreachable, as without
	 * #ifdef; a do loop left by a break completes.
	 */
	@Test
	public void constantFalseLoopsAndBreakingDoLoop() throws Exception {
		for (String loop : new String[] { "while (false)", "for (; false; )" }) {
			List<Result> errors = compile("A\n-\n", "class A {\n\tvoid m(int v) {\n\t\t" + loop + " v++;\n\t}\n}\n");
			assertTrue(errors.toString(), !errors.isEmpty());
			for (Result error : errors) {
				assertEquals(error.getMessage(), ErrorType.REACHABILITY, error.getErrorType());
				assertTrue(error.getMessage(), error.getMessage().endsWith("Unreachable statement"));
			}
		}
		List<Result> errors = compile("A\n-\n", "class A {\n\tint m(int v) {\n\t\tdo {\n\t\t\tif (v > 3) break;\n\t\t\treturn 1;\n\t\t} while (v > 0);\n\t\treturn 2;\n\t}\n}\n");
		assertTrue(errors.toString(), errors.isEmpty());
	}

	/**
	 * The set algebra over the features A and B, with the model {A}, {A, B}, {}.
	 */
	@Test
	public void setAlgebra() {
		List<Set<String>> model = Arrays.<Set<String>>asList(new HashSet<String>(Arrays.asList("A")), new HashSet<String>(Arrays.asList("A", "B")), new HashSet<String>());
		IfDefVarSet.setFeatureModel(Arrays.asList("A", "B"), model);
		IfDefVarSet a = IfDefVarSet.getFeature("A"), b = IfDefVarSet.getFeature("B");
		assertEquals(IfDefVarSet.getAll(), a.or(a.not()));
		assertTrue(a.and(a.not()).isEmpty());
		assertEquals(a.xor(b), a.or(b).minus(a.and(b)));
		assertEquals(b.not().or(a), b.minus(a).not());
		assertTrue(IfDefVarSet.getModel().minus(a.or(b.not())).isEmpty());
		assertTrue(!IfDefVarSet.getModel().isAll() && IfDefVarSet.getModel().isModel() && !b.isModel());
		assertTrue(IfDefVarSet.getFeature("C").isEmpty());
	}
}
