package dk.brics.util.swing;

/**
 * The constraints of a component in an {@link AbsoluteLayout}: how it is aligned within the
 * container.
 */
public class Constraints {

	private final HAlign hAlign;

	private final VAlign vAlign;

	/**
	 * Constructs new constraints.
	 * @param hAlign the horizontal alignment
	 * @param vAlign the vertical alignment
	 */
	public Constraints(HAlign hAlign, VAlign vAlign) {
		this.hAlign = hAlign;
		this.vAlign = vAlign;
	}

	HAlign getHAlign() {
		return hAlign;
	}

	VAlign getVAlign() {
		return vAlign;
	}
}
