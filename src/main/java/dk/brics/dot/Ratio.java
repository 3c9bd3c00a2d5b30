package dk.brics.dot;

/**
 * The graph "ratio" value: a named ratio or a number.
 */
public interface Ratio {

	/**
	 * @return the ratio as dot attribute text
	 */
	public String ratioText();
}
