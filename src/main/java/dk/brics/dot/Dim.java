package dk.brics.dot;

/**
 * A size given by a width and a height.
 */
public class Dim implements Size {

    protected double width;
    protected double height;

    /**
     * Width and height are set to zero
     */
    public Dim() {
        width = height = 0;
    }

    /**
     * @param width the width
     * @param height the height
     */
    public Dim(double width, double height) {
        this.width = width;
        this.height = height;
    }

    /**
     * @return the width and the height in W,H format
     */
    @Override
    public String sizeText() {
        // %f prints six decimals, so Dim(2, 1.5) gives "2.000000,1.500000" with the quotes
        // included.
        return String.format(java.util.Locale.ROOT, "\"%f,%f\"", width, height);
    }
}
