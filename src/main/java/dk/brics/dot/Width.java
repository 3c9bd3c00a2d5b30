package dk.brics.dot;

/**
 * Representation of the Dot Width object in Java.
 */
public class Width implements Size {
	
	
	protected double width;
	
	
	/**
	 * Constructor which expects a width as parameter. This parameter is not 
	 * checked for validity!
	 * @param width the width of this Size.
	 */
	public Width(double width) {
		this.width = width;
	}


	@Override
	public String sizeText() {
		// Java's double formatting is used, so a width of 2 is written as 2.0.
		return width+"";
	}
}
