package dk.brics.util.commandline;

/**
 * An option of a program: one of its names on the command line, followed by the value as the
 * next argument.
 */
public abstract class Option {

	private final String[] names;

	private final String description;

	private final String argumentName;

	private boolean set;

	/**
	 * Constructs a new option.
	 * @param names the names of the option, such as "-d"
	 * @param description the description for the usage text
	 * @param argumentName the name of the value for the usage text, such as "&lt;dir&gt;"
	 */
	protected Option(String[] names, String description, String argumentName) {
		this.names = names.clone();
		this.description = description;
		this.argumentName = argumentName;
	}

	/**
	 * Returns the names of the option.
	 */
	String[] getNames() {
		return names.clone();
	}

	String getDescription() {
		return description;
	}

	String getArgumentName() {
		return argumentName;
	}

	/**
	 * Returns whether the option was given on the command line.
	 */
	public boolean isSet() {
		return set;
	}

	/**
	 * Sets the value given on the command line.
	 * @throws IllegalArgumentException if the value is not valid for this option
	 */
	void set(String value) {
		parseValue(value);
		set = true;
	}

	/**
	 * Forgets a value given on an earlier command line.
	 */
	void reset() {
		set = false;
		resetValue();
	}

	/**
	 * Takes the value given on the command line.
	 * @throws IllegalArgumentException if the value is not valid for this option
	 */
	protected abstract void parseValue(String value);

	/**
	 * Returns the value to its default.
	 */
	protected abstract void resetValue();
}
