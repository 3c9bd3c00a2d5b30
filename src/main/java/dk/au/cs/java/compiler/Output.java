/*
 * Routes console messages by category: each flagged method prints only when its flag is in
 * Main.FLAGS, the Out variants writing to standard output and the Err variants to standard error,
 * while printlnOut and printlnErr print unconditionally.
 */
package dk.au.cs.java.compiler;

public class Output {
	public static void printlnDebugOut(String line){
		if(Main.FLAGS.contains(Flags.SHOW_DEBUG)){
			printlnOut(line);
		}
	}

	public static void printlnDebugErr(String line){
		if(Main.FLAGS.contains(Flags.SHOW_DEBUG)){
			printlnErr(line);
		}
	}

	public static void printlnProgressOut(String line){
		if(Main.FLAGS.contains(Flags.SHOW_PROGRESS)){
			printlnOut(line);
		}		
	}
	public static void printlnWarningErr(String line){
		if(Main.FLAGS.contains(Flags.SHOW_WARNINGS)){
			printlnErr(line);
		}
	}

	public static void printlnErrorErr(String line){
		if(Main.FLAGS.contains(Flags.SHOW_ERRORS)){
			printlnErr(line);
		}
	}


	public static void printlnStatsOut(String line){
		if(Main.FLAGS.contains(Flags.SHOW_STATS)){
			printlnOut(line);
		}		
	}

	public static void printlnOut(String line){
		System.out.println(line);
	}

	public static void printlnErr(String line){
		System.err.println(line);
	}

	/**
	 * Writes the trace to standard error, the same stream the Err methods use.
	 */
	public static void printStackTrace(Throwable t){
		t.printStackTrace(System.err);		
	}
}
