package dk.brics.util.commandline;

/**
 * Selects the flags and options shown in a usage text.
 * @param <F> the type of the flags
 */
public interface OptionFilter<F> {

	/**
	 * Returns whether the flag is shown.
	 */
	boolean showFlag(F flag);

	/**
	 * Returns whether the option is shown.
	 */
	boolean showOption(Option option);
}
