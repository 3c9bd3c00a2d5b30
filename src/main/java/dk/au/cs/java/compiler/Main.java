/*
 * Runs the whole compiler from command-line arguments to optional output. parseArguments fills
 * static option values and FLAGS, and parseProgram gathers every source file into one AProgram.
 * compile then applies a fixed series of passes to that shared tree, each followed by an error
 * check, in this order: weeding, desugaring, environments, type linking, hierarchy,
 * disambiguation, target resolution, folding, reachability, type checking, control flow graphs and
 * static analyses. After that come optional interprocedural analysis, pretty printing and code
 * generation. The public static fields are shared state that later phases and the error handlers
 * read, so compile clears them first through resetCompiler.
 */
package dk.au.cs.java.compiler;

import dk.au.cs.java.compiler.cfg.Worklist;
import dk.au.cs.java.compiler.cfg.analysis.InterproceduralAnalysis;
import dk.au.cs.java.compiler.cfg.gen.CFGGenerator;
import dk.au.cs.java.compiler.check.DisambiguationCheck;
import dk.au.cs.java.compiler.check.EnvironmentsCheck;
import dk.au.cs.java.compiler.check.HierarchyCheck;
import dk.au.cs.java.compiler.check.TypeCheckingCheck;
import dk.au.cs.java.compiler.check.TypeLinkingCheck;
import dk.au.cs.java.compiler.check.WeedingCheck;
import dk.au.cs.java.compiler.display.DisambiguationDisplay;
import dk.au.cs.java.compiler.display.EnvironmentsDisplay;
import dk.au.cs.java.compiler.display.HierarchyDisplay;
import dk.au.cs.java.compiler.display.ParserDisplay;
import dk.au.cs.java.compiler.display.TypeCheckingDisplay;
import dk.au.cs.java.compiler.display.TypeLinkingDisplay;
import dk.au.cs.java.compiler.ifdef.IfDefBDDAssigner;
import dk.au.cs.java.compiler.ifdef.IfDefUtil;
import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.lexer.LexerException;
import dk.au.cs.java.compiler.node.ACompilationUnit;
import dk.au.cs.java.compiler.node.AProgram;
import dk.au.cs.java.compiler.node.Start;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.Token;
import dk.au.cs.java.compiler.node.TreeInvariantException;
import dk.au.cs.java.compiler.parser.Parser;
import dk.au.cs.java.compiler.parser.ParserException;
import dk.au.cs.java.compiler.phases.ConstantFolding;
import dk.au.cs.java.compiler.phases.Disambiguation;
import dk.au.cs.java.compiler.phases.Environments;
import dk.au.cs.java.compiler.phases.Hierarchy;
import dk.au.cs.java.compiler.phases.Reachability;
import dk.au.cs.java.compiler.phases.Resources;
import dk.au.cs.java.compiler.phases.StaticAnalyses;
import dk.au.cs.java.compiler.phases.TargetResolver;
import dk.au.cs.java.compiler.phases.TypeChecking;
import dk.au.cs.java.compiler.phases.TypeLinking;
import dk.au.cs.java.compiler.phases.Weeding;
import dk.au.cs.java.compiler.phases.XACTDesugaring;
import dk.au.cs.java.compiler.phases.codegen.CodeGeneration;
import dk.au.cs.java.compiler.phases.promotion.PromotedTypeChecking;
import dk.au.cs.java.compiler.phases.promotion.PromotionInference;
import dk.au.cs.java.compiler.phases.promotion.SimulatedPromotedTypeChecking;
import dk.au.cs.java.compiler.type.environment.ClassEnvironment;
import dk.au.cs.java.compiler.type.util.Types;
import dk.au.cs.java.compiler.util.PrettyPrinter;
import dk.brics.util.commandline.AllpassOptionFilter;
import dk.brics.util.commandline.CommandLineParser;
import dk.brics.util.commandline.FileOption;
import dk.brics.util.commandline.Option;
import dk.brics.util.commandline.OptionFilter;
import dk.brics.util.commandline.StringOption;
import dk.brics.util.file.WildcardExpander;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedList;
import java.util.List;

public class Main {

	/**
	 * Set by parseProgram and cleared by resetCompiler; each phase is applied to this one tree.
	 */
	public static AProgram program;
	/**
	 * Read together with last_visited_token by the exception handlers in compile, which give a
	 * source position only when both are non-null.
	 */
	public static ACompilationUnit current_compilation_unit;
	public static Token last_visited_token;
	/**
	 * Counts files whose stream opened, including files that later fail to parse.
	 */
	public static int fileCount;
	/**
	 * Sum of the end-of-file line of each successfully parsed file.
	 */
	public static int lineCount;
	/**
	 * Starts empty and is replaced by parseArguments, so flag tests made before argument parsing
	 * always see no flags.
	 */
	public static EnumSet<? extends Flags> FLAGS = EnumSet.noneOf(Flags.class);
	 
	private static final FileOption PRETTY_PRINT_OPTION = 
		new FileOption("-prettyprint", "Print the compiled files to the given path", "<dir>");
	
	private static final StringOption CLASSPATH_OPTION =
		new StringOption(new String[]{"-cp", "-classpath"}, "Specifies the classpath for the compilation", null, "<path>");

	private static final StringOption REPORT_PREFIX_OPTION =
		new StringOption(new String[]{"-report"}, "Specifies the prefix used for XML-reports", "", "<prefix>");
	
	private static final FileOption OUTPUT_DIRECTORY_OPTION = 
		new FileOption("-d", "Output the compiled files in the given path", "<dir>");

	private static final FileOption REPORT_DIRECTORY_OPTION = 
		new FileOption("-report-dir", "Output report files in the given path", "<dir>");

	private static final FileOption IFDEF_CONFIGURATION_OPTION =
		new FileOption("-ifdef-config", "Sets the ifdef-config configuration file (implicitly enables ifdef-statements)", "< file>");

	private static final StringOption INTERPROCEDURAL_ANALYSIS_OPTION = 
		new StringOption(new String[]{"-inter"}, "Runs the interprocedural analysis from the given entry point", null, "<entry-point>");
	
	/**
	 * Registers every option above; their getValue results are only meaningful after
	 * parseArguments has run.
	 */
	private static final CommandLineParser<Flags> commandLineParser = 
		new CommandLineParser<Flags>(Flags.class, CLASSPATH_OPTION, PRETTY_PRINT_OPTION, REPORT_PREFIX_OPTION, OUTPUT_DIRECTORY_OPTION, 
			REPORT_DIRECTORY_OPTION, IFDEF_CONFIGURATION_OPTION, INTERPROCEDURAL_ANALYSIS_OPTION);
	
	/**
	 * Main entry point
	 * @param args Commandline arguments
	 */
	public static void main(String[] args) {
		// The exit code is 0 with no errors, 10 if any error is an internal compiler error, and 5
		// otherwise. For example, the errors [PARSER_EXCEPTION, INTERNAL_COMPILER_ERROR] give 10.
		List<Result> errors;
		int exitcode = 5;

		errors = compile(args);	
		
		if (errors.isEmpty())
			exitcode = 0;
		else {
			for (Result result : errors)
				if (result.getErrorType() == ErrorType.INTERNAL_COMPILER_ERROR)
					exitcode = 10;
		}
		
		// Reports are written whether or not compilation failed.
		Report.generateReports();
		System.exit(exitcode);
	}

	/**
	 * Compiles the source
	 * @param args Arguments
	 * @return A list containing all errors
	 */
	public static List<Result> compile(String[] args)
	{
		// Clears state left by an earlier call in the same JVM before anything is parsed.
		resetCompiler();
		
		List<Result> errors = new LinkedList<Result>();
		List<File> sourceFiles;
		
		// May end the process itself, when no arguments are given or the arguments are invalid.
		sourceFiles = Main.parseArguments(args);
		
		try  {			
			// WAIT blocks until one byte is read from standard input; a read failure is ignored
			// and compilation continues.
			if (FLAGS.contains(Flags.WAIT)) {
				try {
					System.out.print("Press enter to continue compilation...");
					System.in.read();
					System.out.println("continuing");
				} 
				catch(IOException e) {}
			}

			// The ifdef configuration is read before parsing, so it is in place for the
			// IfDefBDDAssigner pass below.
			if (IFDEF_CONFIGURATION_OPTION.getValue() != null)
				IfDefUtil.parseIfDefSpecification(IFDEF_CONFIGURATION_OPTION.getValue());
			
			// Parsing and weeding
			Util.startPhaseProgress("Parsing");
			Main.program = parseProgram(sourceFiles);
			Util.endPhaseProgress();
			
			if (FLAGS.contains(Flags.SHOW_PARSER_DISPLAY)) {
				Output.printlnProgressOut("Showing ParserDisplay...");
				Main.program.apply(new ParserDisplay());
			}
			// Each pass is followed by Errors.check so that a later pass never runs on a tree an
			// earlier pass has reported errors in.
			Errors.check();

			Util.startPhaseProgress("Weeding");
			Main.program.apply(new Weeding());
			Util.endPhaseProgress();

			if (FLAGS.contains(Flags.SHOW_WEEDING_DISPLAY)) {
				Output.printlnProgressOut("Showing WeedingDisplay...");
				Main.program.apply(new ParserDisplay());
			}
			Errors.check();
			
			Main.program.apply(new WeedingCheck());
			Errors.check();
			
			// XML templates and plugging become plain Java before any later phase sees them.
			Main.program.apply(new XACTDesugaring());
			Errors.check();
			
			// IFDEF is also turned on by parseArguments whenever -ifdef-config is given.
			if (FLAGS.contains(Flags.IFDEF))
				Main.program.apply(new IfDefBDDAssigner());
			
			// Phase 2: Environments and unique identification
			Util.startPhaseProgress("Environments");
			Main.program.apply(new Environments());
			Util.endPhaseProgress();

			if (FLAGS.contains(Flags.SHOW_ENVIRONMENTS_DISPLAY)) {
				Output.printlnProgressOut("Showing EnvironmentsDisplay...");
				Main.program.apply(new EnvironmentsDisplay());
			}
			Errors.check();
			
			Main.program.apply(new EnvironmentsCheck());
			Errors.check();
					
			// Phase 3: Type linking and qualified members
			Util.startPhaseProgress("TypeLinking");
			Main.program.apply(new TypeLinking());
			Util.endPhaseProgress();

			if (FLAGS.contains(Flags.SHOW_TYPELINKING_DISPLAY)) {
				Output.printlnProgressOut("Showing TypeLinkingDisplay...");
				Main.program.apply(new TypeLinkingDisplay());
			}
			Errors.check();
			
			Main.program.apply(new TypeLinkingCheck());
			Errors.check();
				
			// Phase 4: Type hierarchy construction
			Util.startPhaseProgress("Hierarchy");
			Main.program.apply(new Hierarchy());
			Util.endPhaseProgress();

			if (FLAGS.contains(Flags.SHOW_HIERARCHY_DISPLAY)) {
				Output.printlnProgressOut("Showing HierarchyDisplay...");
				Main.program.apply(new HierarchyDisplay());
			}
			Errors.check();
			
			Main.program.apply(new HierarchyCheck());
			Errors.check();
					
			
			// Name disambiguation
			Util.startPhaseProgress("Disambiguation");
			Main.program.apply(new Disambiguation());
			Util.endPhaseProgress();

			if (FLAGS.contains(Flags.SHOW_DISAMBIGUATION_DISPLAY)) {
				Output.printlnProgressOut("Showing DisambiguationDisplay...");
				Main.program.apply(new DisambiguationDisplay());
			}
			Errors.check();
			
			Main.program.apply(new DisambiguationCheck());
			Errors.check();
																		
			Util.startPhaseProgress("Resolving Targets");
			Main.program.apply(new TargetResolver());
			Util.endPhaseProgress();
			Errors.check();
			
			Util.startPhaseProgress("ConstantFolding");
			Main.program.apply(new ConstantFolding());
			Util.endPhaseProgress();
			Errors.check();
			
			Util.startPhaseProgress("Reachability");
			Main.program.apply(new Reachability());
			Util.endPhaseProgress();
			Errors.check();
										
			Util.startPhaseProgress("TypeChecking");
			// SIMULATE_TYPE_PROMOTION takes precedence over TYPE_PROMOTION; with neither flag,
			// plain TypeChecking is used.
			TypeChecking typeChecking = null;
			if (FLAGS.contains(Flags.SIMULATE_TYPE_PROMOTION))
				typeChecking = new SimulatedPromotedTypeChecking();
			else if (FLAGS.contains(Flags.TYPE_PROMOTION))
				typeChecking = new PromotedTypeChecking();
			else
				typeChecking = new TypeChecking();
			Main.program.apply(typeChecking);
			Util.endPhaseProgress();
			
			if (FLAGS.contains(Flags.SHOW_TYPECHECKING_DISPLAY)) {
				Output.printlnProgressOut("Showing TypeCheckingDisplay...");
				Main.program.apply(new TypeCheckingDisplay());
			}
			Errors.check();
			
			Main.program.apply(new TypeCheckingCheck());
			Errors.check();
					
			// Generate control flow graph
			Main.program.apply(new CFGGenerator());
			
			// Performed inference of promotable types
			if (FLAGS.contains(Flags.TYPE_PROMOTION_INFERENCE)) {
				Util.startPhaseProgress("TypePromotion");
				Main.program.apply(new PromotionInference());
				Util.endPhaseProgress();
			}
			
			Util.startPhaseProgress("DefiniteAssignment");
			Main.program.apply(new StaticAnalyses());
			Util.endPhaseProgress();
			
			if (FLAGS.contains(Flags.SHOW_STATS))
				Output.printlnOut("Worklist time: " + Worklist.time + "ns");
			
			Util.startPhaseProgress("Resources");
			Main.program.apply(new Resources());
			Util.endPhaseProgress();
			
			// The option value is handed to the analysis as its entry point.
			if (INTERPROCEDURAL_ANALYSIS_OPTION.getValue() != null)
				InterproceduralAnalysis.run(INTERPROCEDURAL_ANALYSIS_OPTION.getValue());
			
			// The printer is only constructed here, with the output directory and the program, and
			// the object is not kept.
			if (Main.PRETTY_PRINT_OPTION.getValue()!=null)	
				new PrettyPrinter(Main.PRETTY_PRINT_OPTION.getValue(), Main.program);
			
			// Code generation happens only when -d is given; otherwise compilation ends after the
			// analyses.
			if (Main.OUTPUT_DIRECTORY_OPTION.getValue() != null)
				Main.program.apply(new CodeGeneration(OUTPUT_DIRECTORY_OPTION.getValue()));
		}
		
		catch (SourceError e) {
			if (FLAGS.contains(Flags.SHOW_SOURCE_ERROR_TRACE))
				Output.printStackTrace(e);
			
			Output.printlnErrorErr("Errors during compilation.");

			errors = e.getErrors();
		}
		catch (InternalCompilerError e) {
			String message;
			if (current_compilation_unit != null && last_visited_token != null)
				message = Errors.generateMessage(current_compilation_unit, last_visited_token, "Internal compiler error: " + e.getMessage());
			else
				message = "Internal compiler error: " + e.getMessage() + "\n";
			// Recorded as INTERNAL_COMPILER_ERROR, so main turns it into exit code 10.
			errors.add(new Result(ErrorType.INTERNAL_COMPILER_ERROR, message));
			
			if (FLAGS.contains(Flags.SHOW_TRACE))
				Output.printStackTrace(e);
			
			Output.printlnErrorErr(message);
		}
		catch (UnsupportedOperationException e) {
			// Ends the process with -1 at once, so main never runs and no reports are written.
			Output.printStackTrace(e);
			System.exit(-1);
		}
		catch (TreeInvariantException e) {
			String message;
			if (current_compilation_unit != null && last_visited_token != null)
				message = Errors.generateMessage(current_compilation_unit, last_visited_token, e.getMessage());
			else
				message = e.getMessage() + "\n";
			// The result is added, but the exit below means the list is never returned.
			errors.add(new Result(ErrorType.UNKNOWN, message));
			Output.printStackTrace(e);
			Output.printlnErrorErr(message);
			System.exit(-1);
		}
		catch (NullPointerException e) {
			String message;
			if (current_compilation_unit != null && last_visited_token != null)
				message = Errors.generateMessage(current_compilation_unit, last_visited_token, e.getMessage());
			else
				message = e.getMessage() +"\n";
			errors.add(new Result(ErrorType.UNKNOWN, message));
			Output.printStackTrace(e);
			Output.printlnErr(message);
			System.exit(-1);
		}
		catch (OutOfMemoryError e) {
			// After the key press the list is returned with one UNKNOWN entry, so main exits with
			// 5.
			errors.add(new Result(ErrorType.UNKNOWN, "Out of memory: " + e.getMessage() + "\n"));
			Output.printStackTrace(e);
			Output.printlnOut("Press any key to terminate");
			try {System.in.read();} catch(IOException x) {}
		}
		catch (Exception e) {
			// The exception class name is included only in the positioned message; the plain
			// message holds just the exception text.
			String message;
			if (current_compilation_unit != null && last_visited_token != null)
				message = Errors.generateMessage(current_compilation_unit, last_visited_token, e.getClass() + ": " + e.getMessage());
			else
				message = e.getMessage()  +"\n";
			errors.add(new Result(ErrorType.UNKNOWN, message));
			if (FLAGS.contains(Flags.SHOW_TRACE))
				Output.printStackTrace(e);
			Output.printlnErr(message);
		}
		
		if (FLAGS.contains(Flags.SHOW_STATS))
			Types.printStats();
					
		return errors;
	}
	
	/**
	 * Prefers -report-dir and falls back to -d; returns null when neither is given.
	 */
	public static File getReportDir() {
		File dir = REPORT_DIRECTORY_OPTION.getValue();

		if (dir == null)
			dir = OUTPUT_DIRECTORY_OPTION.getValue();

		return dir;
	}

	private static void printVersion()
	{
		Output.printlnOut("Experimental Java Compiler, version 0.1 - 2011.08.04");
	}
	
	
	/**
	 * With usageFlag true, only the USAGE, SHOW_DEBUG, RELATED_TYPING and TYPE_PROMOTION flags and
	 * the classpath and -d options are listed; otherwise the AllpassOptionFilter is used for the
	 * full listing. Both branches end the process with -1.
	 */
	private static void printUsage(boolean usageFlag)
	{		
    	printVersion();

		if (usageFlag) {
    		Output.printlnOut(commandLineParser.getUsage(new OptionFilter<Flags>() {
				public boolean showFlag(Flags f) {
					switch(f) {
					case USAGE:
					case SHOW_DEBUG:
					case RELATED_TYPING:
					case TYPE_PROMOTION:
						return true;
					default:
						return false;
					}
				}
				public boolean showOption(Option o) {
	               if (o == CLASSPATH_OPTION)
					   return true;					
                   if (o == OUTPUT_DIRECTORY_OPTION)
					   return true;					
                   return false;					
				}
			}));
		} else
			Output.printlnOut(commandLineParser.getUsage(new AllpassOptionFilter<Flags>()));

		System.exit(-1);	
	}
	
	/**
	 * Turns raw arguments into the list of source files and sets FLAGS, the report prefix and the
	 * class environment along the way. Invalid arguments lead to a usage message and exit, while
	 * an empty file list is reported through Errors and the method still returns.
	 */
	private static List<File> parseArguments(String[] args)
	{
		if (args.length == 0)
			printUsage(true);
		
		String classpath = null;
		
		List<String> sourceFileArgs = new ArrayList<String>();
		List<File> sourceFiles = new LinkedList<File>();
		
		try {
			commandLineParser.parseArguments(args);
			
			Main.FLAGS = commandLineParser.getFlags();
			
			if (Main.FLAGS.contains(Flags.USAGE)) {
				printUsage(false);
				System.exit(0);
			}
			
			// Free arguments are the ones not taken by a flag or option; each one names a source
			// path or pattern.
			sourceFileArgs = commandLineParser.getFreeArguments();
				
			// Expand the source files
			for (String sourceFileArg : sourceFileArgs) {				
				// Every expanded file is added in argument order, so one pattern can contribute
				// many files.
				sourceFiles.addAll(
					WildcardExpander.expandWildcards(new File(sourceFileArg).getPath())
					);
			}

			classpath = Main.CLASSPATH_OPTION.getValue();

			// Without -report the prefix is set to the empty string explicitly, so a prefix never
			// carries over between calls.
			if (REPORT_PREFIX_OPTION.isSet())
				Report.setDocumentPrefix(REPORT_PREFIX_OPTION.getValue());
			else
				Report.setDocumentPrefix("");

			if (IFDEF_CONFIGURATION_OPTION.getValue() != null) {
				// FLAGS has a wildcard element type and cannot take an add, so a set is fetched
				// from the parser, extended with IFDEF and stored back.
				EnumSet<Flags> flags = commandLineParser.getFlags();
				flags.add(Flags.IFDEF);
				Main.FLAGS = flags;
			}
		}
		catch (IllegalArgumentException e) {
			Output.printlnErr(e.getMessage());
			printUsage(true);
		}
		
		// Make sure we have source files
		if (sourceFiles.size() == 0) {		
			StringBuilder sb = new StringBuilder();
			
			if (!sourceFileArgs.isEmpty()) {
				sb.append("No source files found at: ");
				
				boolean first = true;
				
				for (String arg : sourceFileArgs) {
					if (!first)
						sb.append(File.pathSeparatorChar);
					sb.append(arg);
					first = false;
				}
			}
			else
				sb.append("No source files given");
			
			Errors.errorMessage(ErrorType.ARGUMENT_ERROR, sb.toString());
		}
		
		// Set the class path if provided
		if (classpath == null) {
			// Read the environment variable CLASSPATH
			classpath = System.getenv("CLASSPATH");
			// When -cp is absent, the CLASSPATH environment variable is used and true is passed;
			// an explicit -cp passes false.
			ClassEnvironment.init(classpath, true);
		}
		else
			ClassEnvironment.init(classpath, false);
		
		return sourceFiles;
	}
	
	/**
	 * Parses each file on its own and wraps all resulting compilation units in one AProgram. Lexer
	 * and parser errors are recorded and the loop moves on, so several broken files are all
	 * reported, and compile checks them after this returns. Open and read failures call
	 * Errors.check straight away. For example, with three files where the second has a syntax
	 * error, two units are kept and one error is recorded.
	 */
	private static AProgram parseProgram(List<File> sourceFiles)
	{
		List<ACompilationUnit> sources = new ArrayList<ACompilationUnit>();
		
		// Parse each file
		for (File file : sourceFiles) {
			try {
				Util.showPhaseProgress();
				FileInputStream fis = new FileInputStream(file);
				Parser parser = new Parser(new Lexer(fis));
                // Incremented after the stream has opened but before parsing, so files with syntax
                // errors are counted as well.
                Main.fileCount++;
				Start startsym;
				try {
					startsym = parser.parse();
				} finally {
					// The stream is closed even when parse throws, before the exception reaches
					// the handlers below.
					fis.close();
				}
                Main.lineCount += startsym.getEOF().getLine();
				ACompilationUnit cu = startsym.getCompilationUnit();
				// Each unit gets a token named after its file path at position 0,0, plus the file
				// itself.
				cu.setToken(new TIdentifier(file.getPath(), 0, 0));
				cu.setFile(file);
				sources.add(cu);
			}
			catch(FileNotFoundException e) {
				Errors.errorMessage(ErrorType.FILE_OPEN_ERROR, "File " + file.getPath() + " not found");
				Errors.check();
			}
			catch(LexerException e) {
				Errors.error(ErrorType.LEXER_EXCEPTION, file, e.getLine(), e.getPos(), 
						"Syntax error at " + file.getPath() + " " + e.getMessage(),
						false);
			}
			catch(ParserException e) {
				Errors.error(ErrorType.PARSER_EXCEPTION, file, e.getToken().getLine(), e.getToken().getPos(),
						"Syntax error at " + file.getPath() + " " + e.getMessage(),
						false);
			}
			catch(IOException e) {
				Errors.errorMessage(ErrorType.IO_ERROR,
						"Error reading file " + file.getPath() + ": " + e.getMessage());
				Errors.check();
			}
		}

		// The root node gets a synthetic token, since it does not come from any source file.
		AProgram node = new AProgram(new TIdentifier("AProgram", 0, 0), sources);
		node.setOptionalInvariant(true);

		return node;
	}

	/**
	 * Clears the shared program tree and the static state held in Errors, ClassEnvironment and
	 * TypeLinking. fileCount, lineCount and FLAGS are left as they are; FLAGS is replaced later in
	 * parseArguments.
	 */
	public static void resetCompiler()
	{
		Main.program = null;
		Errors.reset();
		ClassEnvironment.reset();
		TypeLinking.reset();
	}
}
