/*
 * Parses one argument list that mixes flags, options and source files, then reads each result back
 * from the parser and from the option objects, which hold their own parsed values. A second test
 * feeds an unknown option. JUnit makes a new instance per test, so the fields start unparsed in
 * each.
 */
package dk.brics.util.commandline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import dk.au.cs.java.compiler.Flags;

import java.io.File;
import java.util.Arrays;
import java.util.EnumSet;

import org.junit.Test;

/**
 * The compiler's command line: flags switched from their defaults, options with values, free
 * arguments and a bad option.
 */
public class CommandLineParserTest {

	private final FileOption output = new FileOption("-d", "Output directory", "<dir>");

	/**
	 * Two names for one option, and no default value.
	 */
	private final StringOption classpath = new StringOption(new String[] { "-cp", "-classpath" }, "Classpath", null, "<path>");

	/**
	 * Its default is the empty string, which getValue returns while the option is not given.
	 */
	private final StringOption report = new StringOption(new String[] { "-report" }, "Report prefix", "", "<prefix>");

	private final CommandLineParser<Flags> parser = new CommandLineParser<Flags>(Flags.class, classpath, output, report);

	@Test
	public void parsesFlagsOptionsAndFreeArguments() {
		// "+" switches a flag on and "-" switches it off; the files before and after the options
		// are kept, in order, as free arguments.
		parser.parseArguments(new String[] { "+debug", "-warnings", "A.java", "-classpath", "lib", "-d", "out", "B.java" });
		EnumSet<Flags> flags = parser.getFlags();
		assertTrue(flags.contains(Flags.SHOW_DEBUG));
		// SHOW_ERRORS is not named in the arguments, so it holds by default.
		assertTrue(flags.contains(Flags.SHOW_ERRORS));
		assertFalse(flags.contains(Flags.SHOW_WARNINGS));
		assertEquals(Arrays.asList("A.java", "B.java"), parser.getFreeArguments());
		assertEquals(new File("out"), output.getValue());
		assertEquals("lib", classpath.getValue());
		assertFalse(report.isSet());
		assertEquals("", report.getValue());
		// The usage text lists every name of an option with its value placeholder, joined by a
		// comma.
		assertTrue(parser.getUsage(new AllpassOptionFilter<Flags>()).contains("-cp <path>, -classpath <path>"));
	}

	@Test(expected = IllegalArgumentException.class)
	public void rejectsUnknownOption() {
		parser.parseArguments(new String[] { "-nosuchflag", "A.java" });
	}
}
