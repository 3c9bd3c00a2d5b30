package dk.brics.util.string;

import java.util.List;

/**
 * Text utilities.
 */
public final class StringUtility {

	private StringUtility() {
	}

	/**
	 * Returns the texts of the elements of the list, separated by the separator.
	 */
	public static String listToString(List<?> list, String separator) {
		StringBuilder sb = new StringBuilder();
		boolean first = true;
		for (Object element : list) {
			if (!first) {
				sb.append(separator);
			}
			sb.append(element);
			first = false;
		}
		return sb.toString();
	}
}
