package dk.brics.util.commandline;

import java.io.File;

/**
 * An option whose value is a file.
 */
public class FileOption extends Option {

	private File value;

	/**
	 * Constructs a new option without a default value.
	 * @param name the name of the option, such as "-d"
	 * @param description the description for the usage text
	 * @param argumentName the name of the value for the usage text
	 */
	public FileOption(String name, String description, String argumentName) {
		super(new String[] { name }, description, argumentName);
	}

	/**
	 * Returns the file given on the command line, or null if the option was not given.
	 */
	public File getValue() {
		return value;
	}

	@Override
	protected void parseValue(String value) {
		this.value = new File(value);
	}

	@Override
	protected void resetValue() {
		value = null;
	}
}
