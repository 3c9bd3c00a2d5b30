package dk.brics.util.commandline;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * Parses the arguments of a program. An argument "+name" turns the flag with that name on and
 * "-name" turns it off; flags not given keep their default. An argument that is a name of an
 * option takes the next argument as the option's value. All other arguments are free
 * arguments, kept in their order. Each parse starts afresh: flags, options and free arguments
 * of an earlier parse are forgotten.
 * @param <F> the enum of the flags
 */
public class CommandLineParser<F extends Enum<F> & Flag> {

	private final Class<F> flagClass;

	private final Option[] options;

	private EnumSet<F> flags;

	private final List<String> freeArguments = new ArrayList<String>();

	/**
	 * Constructs a new parser.
	 * @param flagClass the enum of the flags
	 * @param options the options
	 */
	public CommandLineParser(Class<F> flagClass, Option... options) {
		this.flagClass = flagClass;
		this.options = options.clone();
		this.flags = defaultFlags();
	}

	private EnumSet<F> defaultFlags() {
		EnumSet<F> result = EnumSet.noneOf(flagClass);
		for (F flag : flagClass.getEnumConstants()) {
			if (flag.isDefault()) {
				result.add(flag);
			}
		}
		return result;
	}

	/**
	 * Parses the arguments.
	 * @throws IllegalArgumentException if an argument starting with "+" or "-" names no flag or
	 *         option, or an option has no value
	 */
	public void parseArguments(String[] args) {
		flags = defaultFlags();
		freeArguments.clear();
		for (Option option : options) {
			option.reset();
		}
		for (int i = 0; i < args.length; i++) {
			String arg = args[i];
			Option option = findOption(arg);
			if (option != null) {
				if (i + 1 >= args.length) {
					throw new IllegalArgumentException("Missing value " + option.getArgumentName() + " for option " + arg);
				}
				option.set(args[++i]);
			} else if (arg.startsWith("+") || arg.startsWith("-")) {
				F flag = findFlag(arg.substring(1));
				if (flag == null) {
					throw new IllegalArgumentException("Unknown option " + arg);
				}
				if (arg.startsWith("+")) {
					flags.add(flag);
				} else {
					flags.remove(flag);
				}
			} else {
				freeArguments.add(arg);
			}
		}
	}

	private Option findOption(String arg) {
		for (Option option : options) {
			for (String name : option.getNames()) {
				if (name.equals(arg)) {
					return option;
				}
			}
		}
		return null;
	}

	private F findFlag(String name) {
		for (F flag : flagClass.getEnumConstants()) {
			if (flag.getOption().equals(name)) {
				return flag;
			}
		}
		return null;
	}

	/**
	 * Returns a new set of the flags that are on after the last parse (the defaults before any
	 * parse).
	 */
	public EnumSet<F> getFlags() {
		return EnumSet.copyOf(flags);
	}

	/**
	 * Returns the free arguments of the last parse, in their order.
	 */
	public List<String> getFreeArguments() {
		return new ArrayList<String>(freeArguments);
	}

	/**
	 * Returns the usage text: the flags and options that the filter shows, one per line, with
	 * their descriptions.
	 */
	public String getUsage(OptionFilter<F> filter) {
		List<String> heads = new ArrayList<String>();
		List<String> descriptions = new ArrayList<String>();
		StringBuilder sb = new StringBuilder();
		for (F flag : flagClass.getEnumConstants()) {
			if (filter.showFlag(flag)) {
				heads.add("+/-" + flag.getOption());
				descriptions.add(flag.getDescription() + (flag.isDefault() ? " (default on)" : ""));
			}
		}
		int flagCount = heads.size();
		for (Option option : options) {
			if (filter.showOption(option)) {
				StringBuilder head = new StringBuilder();
				for (String name : option.getNames()) {
					if (head.length() > 0) {
						head.append(", ");
					}
					head.append(name).append(' ').append(option.getArgumentName());
				}
				heads.add(head.toString());
				descriptions.add(option.getDescription());
			}
		}
		int width = 0;
		for (String head : heads) {
			width = Math.max(width, head.length());
		}
		for (int i = 0; i < heads.size(); i++) {
			if (i == 0 && flagCount > 0) {
				sb.append("Flags (+ turns on, - turns off):\n");
			}
			if (i == flagCount) {
				sb.append("Options:\n");
			}
			sb.append("  ").append(heads.get(i));
			for (int k = heads.get(i).length(); k < width + 2; k++) {
				sb.append(' ');
			}
			sb.append(descriptions.get(i)).append('\n');
		}
		return sb.toString();
	}
}
