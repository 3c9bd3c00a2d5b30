/*
 * Describes a label that can be written as DOT text or built into a view element.
 */
package dk.brics.dot;

import dk.brics.dot.view.LabelElement;

import java.awt.Color;
import java.awt.geom.Rectangle2D;

public interface DotLabel {

    /**
     * DotGraph appends this text unquoted after "label=", so it must already be valid DOT syntax.
     */
    public String getLabelText();

    public LabelElement createElement(FontAttributes attributes, Rectangle2D.Double rect, Color fillColor);

    public LabelElement createElement(FontAttributes attributes, Color color);
}
