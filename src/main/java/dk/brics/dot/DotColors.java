package dk.brics.dot;

import java.awt.Color;

/**
 * it contains a list of colors. For the actual colors, 
 * it contains <tt>DotColor</tt> implementations.
 */
public interface DotColors {

    /**
     * Returns the colors as text.
     * @param quotes <tt>true</tt>, if it should be embedded in quotes
     * @return the colors as text
     */
    public String colorText(boolean quotes);

    /**
     * Returns every color in an AWT array.
     * @return the AWT color array
     */
    public Color[] createAwtColors();
}
