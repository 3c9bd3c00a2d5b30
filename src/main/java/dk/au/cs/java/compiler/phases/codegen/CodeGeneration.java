package dk.au.cs.java.compiler.phases.codegen;

import dk.au.cs.java.compiler.ErrorType;
import dk.au.cs.java.compiler.Errors;
import dk.au.cs.java.compiler.Flags;
import dk.au.cs.java.compiler.Main;
import dk.au.cs.java.compiler.node.AProgram;
import dk.au.cs.java.compiler.node.PTypeDecl;
import dk.au.cs.java.compiler.phases.AbstractPhase;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import org.apache.bcel.classfile.Code;
import org.apache.bcel.classfile.Field;
import org.apache.bcel.classfile.JavaClass;
import org.apache.bcel.classfile.Method;

/**
 * Code generation: writes a class file for every class and interface of the program into the
 * output directory, in the folders of their packages. With +class-html an html file beside each
 * class file lists its fields and methods with their bytecode.
 */
public class CodeGeneration extends AbstractPhase {

	private final File directory;

	public CodeGeneration(File directory) {
		this.directory = directory;
	}

	@Override
	public void inAProgram(AProgram node) {
		CGUtil.reset();
	}

	@Override
	public void defaultInPTypeDecl(PTypeDecl node) {
		Main.last_visited_token = node.getToken();
		JavaClass javaClass = new ClassGenerator(node).generate();
		String path = javaClass.getClassName().replace('.', File.separatorChar);
		File file = new File(directory, path + ".class");
		try {
			if (file.getParentFile() != null) {
				file.getParentFile().mkdirs();
			}
			javaClass.dump(file);
			if (Main.FLAGS.contains(Flags.CLASS_HTML)) {
				writeHtml(javaClass, new File(directory, path + ".html"));
			}
		} catch (IOException e) {
			Errors.error(ErrorType.IO_ERROR, node.getToken(), "Could not write " + file + ": " + e.getMessage(), true);
		}
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/**
	 * Writes the fields and methods of the class, with the bytecode of the methods.
	 */
	private static void writeHtml(JavaClass javaClass, File file) throws IOException {
		PrintWriter out = new PrintWriter(new FileWriter(file));
		try {
			out.println("<html>");
			out.println("<head><title>" + escape(javaClass.getClassName()) + "</title></head>");
			out.println("<body>");
			out.println("<h1>" + escape(javaClass.getClassName()) + "</h1>");
			out.println("<h2>Fields</h2>");
			out.println("<ul>");
			for (Field field : javaClass.getFields()) {
				out.println("<li>" + escape(field.toString()) + "</li>");
			}
			out.println("</ul>");
			out.println("<h2>Methods</h2>");
			for (Method method : javaClass.getMethods()) {
				out.println("<h3>" + escape(method.toString()) + "</h3>");
				Code code = method.getCode();
				if (code != null) {
					out.println("<pre>" + escape(code.toString(false)) + "</pre>");
				}
			}
			out.println("</body>");
			out.println("</html>");
		} finally {
			out.close();
		}
	}
}
