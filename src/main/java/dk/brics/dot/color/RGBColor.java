package dk.brics.dot.color;

import dk.brics.dot.DotColor;

import java.awt.Color;

/**
 * RGB color, each channel from 0 to 255.
 */
public class RGBColor implements DotColor
{
	protected int red, green, blue;

	public RGBColor(int red, int green, int blue)
	{
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	/**
	 * @return the colour as #rrggbb, in double quotes on request
	 */
	public String colorText(boolean quoted)
	{
		if (quoted)
			return "\"" + htmlColorText() + "\"";
		else
			return htmlColorText();
	}

	public String htmlColorText()
	{
		return String.format("#%02x%02x%02x", red, green, blue);
	}

	public Color createAwtColor()
	{
		return new Color(red, green, blue);
	}

	public Color[] createAwtColors()
	{
		return new Color[] {createAwtColor()};
	}
}
