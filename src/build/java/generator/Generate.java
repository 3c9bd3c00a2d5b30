package generator;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The build's generation step: for each front end whose inputs are in <code>src/build/specs</code>,
 * writes <code>lexer.dat</code> from <code>NAME.lex</code> into
 * <code>BUILDDIR/generated-resources</code> and checks <code>NAME.grammar</code> against the
 * existing parser states, writing the missing ones into
 * <code>BUILDDIR/generated-sources/parser</code>. Inputs that do not exist yet are skipped.
 */
public class Generate {

	/** Base package of each front end, by the name of its input files. */
	private static final Map<String, String> PACKAGES = new LinkedHashMap<String, String>();

	static {
		PACKAGES.put("query", "dk.brics.java5.codeanalysis.query");
		PACKAGES.put("dot", "dk.brics.dot.parser");
		PACKAGES.put("compiler", "dk.au.cs.java.compiler");
	}

	/**
	 * @param args the project root and the build directory
	 * @throws IOException if a file cannot be read or written
	 */
	public static void main(String[] args) throws IOException {
		if (args.length != 2) {
			System.err.println("usage: Generate PROJECTROOT BUILDDIR");
			System.exit(2);
		}
		File root = new File(args[0]);
		File build = new File(args[1]);
		File specs = new File(root, "src/build/specs");
		File sources = new File(build, "generated-sources/parser");
		File resources = new File(build, "generated-resources");
		sources.mkdirs();
		resources.mkdirs();
		try {
			for (Map.Entry<String, String> e : PACKAGES.entrySet()) {
				String path = e.getValue().replace('.', File.separatorChar);
				File lex = new File(specs, e.getKey() + ".lex");
				if (lex.exists())
					System.out.println(LexerGenerator.generate(lex, new File(resources, path + File.separator + "lexer" + File.separator + "lexer.dat")));
				File grammar = new File(specs, e.getKey() + ".grammar");
				if (grammar.exists())
					System.out.println(ParserGenerator.generate(grammar, e.getValue(), new File(root, "src/main/java"), sources, lex));
			}
		} catch (GeneratorException e) {
			System.err.println(e.getMessage());
			System.exit(1);
		}
	}
}
