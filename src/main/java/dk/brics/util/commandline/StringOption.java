package dk.brics.util.commandline;

/**
 * An option whose value is a string.
 */
public class StringOption extends Option {

	private final String defaultValue;

	private String value;

	/**
	 * Constructs a new option.
	 * @param names the names of the option, such as "-cp"
	 * @param description the description for the usage text
	 * @param defaultValue the value when the option is not given, possibly null
	 * @param argumentName the name of the value for the usage text
	 */
	public StringOption(String[] names, String description, String defaultValue, String argumentName) {
		super(names, description, argumentName);
		this.defaultValue = defaultValue;
		this.value = defaultValue;
	}

	/**
	 * Returns the value given on the command line, or the default value if the option was not
	 * given.
	 */
	public String getValue() {
		return value;
	}

	@Override
	protected void parseValue(String value) {
		this.value = value;
	}

	@Override
	protected void resetValue() {
		value = defaultValue;
	}
}
