package dk.brics.dot;

/**
 * A size value, such as the graph margin: either a single number or a width and a height.
 */
public interface Size {

	/**
	 * @return the size as dot attribute text
	 */
	public String sizeText();
}
