package dk.brics.dot;

import java.awt.Color;

/**
 * It contains a single color. 
 */
public interface DotColor extends DotColors {
    
    /**
     * Creates an AWT color.
     * @return the AWT color
     */
    public Color createAwtColor();

    /**
     * @return the color as HTML color text
     */
    public String htmlColorText();

}
