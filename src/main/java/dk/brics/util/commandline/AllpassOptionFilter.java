package dk.brics.util.commandline;

/**
 * Shows all flags and options.
 * @param <F> the type of the flags
 */
public class AllpassOptionFilter<F> implements OptionFilter<F> {

	public boolean showFlag(F flag) {
		return true;
	}

	public boolean showOption(Option option) {
		return true;
	}
}
