package dk.brics.dot;

import java.awt.BasicStroke;
import java.awt.Stroke;

/**
 * Edge styles.
 */
public enum EdgeStyle {

    /**
     * Draw a dashed edge.
     */
    dashed,

    /**
     * Draw a dotted edge.
     */
    dotted,

    /**
     * Draw a solid edge (normal line).
     */
    solid,

    /**
     * Invisible edge.
     */
    invis;

    /**
     * Create stroke to use for a specific edge style.
     * 
     * @param style edge style to create stroke for.
     * @param linewidth the line width.
     * 
     * @return stroke to use for the specified edge style.
     */
    public static Stroke createStroke(EdgeStyle style, Double linewidth) {
        // A missing line width defaults to 1.
        if (linewidth == null)
            linewidth = 1d;
        // A null style throws NullPointerException at this switch.
        switch (style) {
        case dashed:
            // Dash pattern: 8 units drawn, 8 skipped. 10 is the miter limit; BasicStroke rejects
            // values below 1.
            return new BasicStroke(linewidth.floatValue(),
                    BasicStroke.CAP_BUTT,
                    BasicStroke.JOIN_MITER,
                    10,
                    new float[] { 8, 8 },
                    0);
        case dotted:
            // Dot pattern: 2 units drawn, 6 skipped.
            return new BasicStroke(linewidth.floatValue(),
                    BasicStroke.CAP_BUTT,
                    BasicStroke.JOIN_MITER,
                    10,
                    new float[] { 2, 6 },
                    0);
        case solid:
            return new BasicStroke(linewidth.floatValue());
        case invis:
            // An invisible edge has no stroke. Callers must check for null before drawing.
            return null;
        default:
            throw new IllegalArgumentException("Unsupported edge style '"
                    + style + "'.");
        }
    }
}
