package dk.brics.dot;

/**
 * The named values of the graph "ratio" attribute.
 */
public class StandardRatio implements Ratio {

	/**
	 * Scales the drawing up to fill the given size.
	 */
	public static final StandardRatio fill = new StandardRatio("fill");

	/**
	 * Compresses the initial layout to fit the given size.
	 */
	public static final StandardRatio compress = new StandardRatio("compress");

	/**
	 * Expands the drawing to the given size.
	 */
	public static final StandardRatio expand = new StandardRatio("expand");

	/**
	 * Lets the page attribute decide.
	 */
	public static final StandardRatio auto = new StandardRatio("auto");

	private static final StandardRatio[] values = { fill, compress, expand, auto };

	protected final String name;

	private StandardRatio(String name) {
		this.name = name;
	}

	/**
	 * @param name the ratio name
	 * @return the named ratio, or null when the name is none of fill, compress, expand and auto
	 */
	public static StandardRatio valueOf(String name) {
		for (StandardRatio ratio : values) {
			if (ratio.name.equals(name))
				return ratio;
		}
		return null;
	}

	@Override
	public String ratioText() {
		return name;
	}

	@Override
	public String toString() {
		return name;
	}
}
