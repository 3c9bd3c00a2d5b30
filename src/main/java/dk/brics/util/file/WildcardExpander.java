package dk.brics.util.file;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Expands the wildcards of file names: in each part of a path, "*" matches any sequence of
 * characters and "?" any single character.
 */
public final class WildcardExpander {

	private WildcardExpander() {
	}

	/**
	 * Returns the existing files whose paths match the given path, sorted by name. A path without
	 * wildcards is returned as it is, whether the file exists or not.
	 */
	public static List<File> expandWildcards(String path) {
		List<File> result = new ArrayList<File>();
		if (path.indexOf('*') < 0 && path.indexOf('?') < 0) {
			result.add(new File(path));
			return result;
		}
		String[] parts = path.split(Pattern.quote(File.separator), -1);
		File start;
		int first;
		if (parts[0].isEmpty()) {
			// absolute path
			start = new File(File.separator);
			first = 1;
		} else if (new File(parts[0] + File.separator).isAbsolute()) {
			// drive letter
			start = new File(parts[0] + File.separator);
			first = 1;
		} else {
			start = null;
			first = 0;
		}
		expand(start, parts, first, result);
		return result;
	}

	private static void expand(File dir, String[] parts, int index, List<File> result) {
		if (index == parts.length) {
			if (dir != null && dir.exists()) {
				result.add(dir);
			}
			return;
		}
		String part = parts[index];
		if (part.indexOf('*') < 0 && part.indexOf('?') < 0) {
			expand(dir == null ? new File(part) : new File(dir, part), parts, index + 1, result);
			return;
		}
		Pattern pattern = toPattern(part);
		String[] names = (dir == null ? new File(".") : dir).list();
		if (names == null) {
			return;
		}
		Arrays.sort(names);
		for (String name : names) {
			if (pattern.matcher(name).matches()) {
				expand(dir == null ? new File(name) : new File(dir, name), parts, index + 1, result);
			}
		}
	}

	private static Pattern toPattern(String wildcard) {
		StringBuilder sb = new StringBuilder();
		for (char c : wildcard.toCharArray()) {
			if (c == '*') {
				sb.append(".*");
			} else if (c == '?') {
				sb.append('.');
			} else {
				sb.append(Pattern.quote(String.valueOf(c)));
			}
		}
		return Pattern.compile(sb.toString());
	}
}
