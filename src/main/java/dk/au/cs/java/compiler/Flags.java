/*
 * Defines the compiler's command-line switches as enum constants that implement the Flag interface
 * from the dk.brics command-line utility. Each constant carries its option text, a help
 * description and a boolean default, exposed through getOption, getDescription and isDefault. The
 * static getArguments builds an argument array from flags to enable, flags to disable and plain
 * arguments.
 */
package dk.au.cs.java.compiler;

import dk.brics.util.commandline.Flag;

import java.util.ArrayList;
import java.util.List;

/**
 * An enum of all the flags used by the compilers.
 */
public enum Flags implements Flag 
{
	/**
	 * Each constant passes, in order, its option text, its description and its default value to
	 * the constructor; only SHOW_ERRORS and SHOW_WARNINGS pass true.
	 */
	USAGE("usage", "Show full usage description", false),
    
    //display compilation information
    SHOW_ERRORS("errors", "Show error messages", true),
    SHOW_WARNINGS("warnings", "Show warning messages", true),
    SHOW_DEBUG("debug", "Show debug output", false),

    SHOW_PROGRESS("progress", "Show phase progress", false),
    SHOW_STATS("stats", "Show compilation statistics", false),
    SHOW_TRACE("trace", "Print stack traces on errors", false),
    SHOW_SOURCE_ERROR_TRACE("source-error-trace", "Print stack traces on source errors", false),

    //show abstract syntax trees
    SHOW_PARSER_DISPLAY("parser", "Show AST after parsing", false),
    SHOW_WEEDING_DISPLAY("weeding", "Show AST after weeding", false),
    SHOW_ENVIRONMENTS_DISPLAY("environments", "Show AST after environment building", false),
    SHOW_TYPELINKING_DISPLAY("typelinking", "Show AST after type linking", false),
    SHOW_HIERARCHY_DISPLAY("hierarchy", "Show AST after hierarchy construction", false),
    SHOW_DISAMBIGUATION_DISPLAY("disambiguation", "Show AST after disambiguation", false),
    SHOW_TYPECHECKING_DISPLAY("typechecking", "Show AST after type checking", false),

    //generate analysis reports
    GENERATE_XML_REPORTS("report-xml", "Generate XML-reports", false),

    //static analysis modes
    XACT("xact", "Enable XACT features", false),
    SELF_TYPE("self", "Enable Self type features", false),
    RELATED_TYPING("related", "Enable Related Types features", false),
    COLLECTION_TYPEVAR("collection-typevar", "Use type variables in containsKey(K) etc.", false),
    TYPE_IMMUTABLE("immutable", "Enable Type Immutability features", false),
    TYPE_PROMOTION("promotion", "Enable Guarded Type Promotion features", false),
    SIMULATE_TYPE_PROMOTION("simulate-promotion", "Enable simulation of castlessness for Guarded Type Promotion", false),
    IFDEF("ifdef", "Enable ifdef features", false),
    
    TYPE_PROMOTION_INFERENCE("promotion-inference", "Generates inferred Type Promotion information", false),

    // html informations
    CLASS_HTML("class-html", "Generate html info for generated class files", false),
    CVCFG("cvcfg", "Generate CodeVisualizer CFG file for methods", false),
    
    WAIT("wait", "Wait for enter key to begin compilation. (Useful for profiling)", false)
    ;

    private final String optionString;
    private final String description;
    private final boolean defaultValue;

    private Flags(String option, String desc, boolean defaultValue) {
        this.optionString = option;
        this.defaultValue = defaultValue;
        this.description = desc;
    }

    /**
     * Returns the default fixed at construction, not any value set later on a command line.
     */
    public boolean isDefault() {
        return defaultValue;
    }

    public String getOption() {
        return optionString;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the command line arguments corresponding to the given arguments
     * given a set of positive and negative flags.
     */
    public static String[] getArguments(Flags[] add, Flags[] remove, String[] arguments) {
        // The result keeps a fixed order: every enabling option, then every disabling option, then
        // the given arguments unchanged. For example, add {SHOW_DEBUG}, remove {SHOW_WARNINGS} and
        // arguments {"A.java"} give {"+debug", "-warnings", "A.java"}. Each array is iterated
        // directly, so none may be null; an empty array adds nothing.
        List<String> argumentList = new ArrayList<String>();
        for (Flags flag : add) {
            argumentList.add("+"+flag.getOption());
        }
        for (Flags flag : remove) {
            argumentList.add("-"+flag.getOption());
        }
        for (String argument : arguments) {
            argumentList.add(argument);
        }
        // The target array is sized to the list, so toArray fills and returns that array instead
        // of allocating a new one.
        return argumentList.toArray(new String[argumentList.size()]);
    }
}
