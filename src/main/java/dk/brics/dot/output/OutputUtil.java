package dk.brics.dot.output;

import dk.brics.dot.DotGraph;
import dk.brics.dot.Engine;
import dk.brics.dot.OutputType;
import dk.brics.dot.Util;
import dk.brics.dot.parser.DotParser;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Runs the Graphviz programs. The program of an engine is looked up in {@link Util#getDotPath()};
 * when no Graphviz directory is known, it is started by name from the search path.
 */
public class OutputUtil {

	/**
	 * Lays out the dot text of the generator with the engine and writes the result to a file.
	 * @param generator the dot text
	 * @param file the output file
	 * @param engine the layout engine
	 * @param type the output format
	 * @throws IOException if Graphviz cannot be run or fails
	 */
	public static void generateOutput(Generator generator, File file, Engine engine, OutputType type) throws IOException {
		byte[] output = run(generator, engine, type);
		OutputStream out = new FileOutputStream(file);
		try {
			out.write(output);
		} finally {
			out.close();
		}
	}

	/**
	 * Lays out the dot text of the generator with the engine.
	 * @param generator the dot text
	 * @param engine the layout engine
	 * @param type the output format
	 * @return the output of Graphviz
	 * @throws IOException if Graphviz cannot be run or fails
	 */
	public static InputStream generateOutput(Generator generator, Engine engine, OutputType type) throws IOException {
		return new ByteArrayInputStream(run(generator, engine, type));
	}

	/**
	 * Lays out a graph: runs the engine with dot output and parses the result.
	 * @param graph the graph
	 * @param engine the layout engine
	 * @return the laid out graph, with positions, sizes and the bounding box set
	 * @throws IOException if Graphviz cannot be run or fails, or its output cannot be parsed
	 */
	public static DotGraph doLayout(DotGraph graph, Engine engine) throws IOException {
		return DotParser.parse(generateOutput(graph, engine, OutputType.dot));
	}

	/**
	 * Runs "engine -Ttype" with the dot text on its standard input. The input is written by a
	 * thread of its own and the error output collected by another, so that no pipe can block.
	 */
	private static byte[] run(final Generator generator, Engine engine, OutputType type) throws IOException {
		File dir = Util.getDotPath();
		String command = dir != null ? new File(dir, engine.getCommand()).getPath() : engine.getCommand();
		final Process process = new ProcessBuilder(command, "-T" + type).start();
		final IOException[] writeError = new IOException[1];
		Thread writer = new Thread() {
			@Override
			public void run() {
				try {
					OutputStream in = new BufferedOutputStream(process.getOutputStream());
					generator.generateOutput(in);
					in.close();
				} catch (IOException e) {
					writeError[0] = e;
				}
			}
		};
		final ByteArrayOutputStream errors = new ByteArrayOutputStream();
		Thread errorReader = new Thread() {
			@Override
			public void run() {
				try {
					copy(process.getErrorStream(), errors);
				} catch (IOException e) {
					// the error text is only used for the message
				}
			}
		};
		writer.start();
		errorReader.start();
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		copy(process.getInputStream(), output);
		try {
			writer.join();
			errorReader.join();
			int exitValue = process.waitFor();
			if (exitValue != 0)
				throw new IOException(command + " exited with " + exitValue + ": " + errors.toString().trim());
		} catch (InterruptedException e) {
			throw new IOException(command + " was interrupted");
		}
		if (writeError[0] != null)
			throw writeError[0];
		return output.toByteArray();
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) != -1)
			out.write(buffer, 0, n);
		in.close();
	}
}
