package dk.brics.util.commandline;

/**
 * A flag of a program: an on/off switch given on the command line as "+option" (on) or
 * "-option" (off). Flags are the constants of an enum.
 */
public interface Flag {

	/**
	 * Returns whether the flag is on when not given.
	 */
	boolean isDefault();

	/**
	 * Returns the name of the flag, without the "+" or "-".
	 */
	String getOption();

	/**
	 * Returns a description of the flag for the usage text.
	 */
	String getDescription();
}
