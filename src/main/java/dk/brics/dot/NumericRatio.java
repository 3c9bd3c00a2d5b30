package dk.brics.dot;

/**
 * A numeric aspect ratio (drawing height / drawing width).
 */
public class NumericRatio implements Ratio {

	protected Double ratio;

	public NumericRatio(Double ratio) {
		this.ratio = ratio;
	}

	@Override
	public String ratioText() {
		return String.valueOf(ratio);
	}
}
