package dk.brics.dot.color;

import dk.brics.dot.DotColor;

import java.awt.Color;

/**
 * RGB color with an alpha channel, each channel from 0 to 255; alpha 0 is fully transparent.
 */
public class RGBAColor implements DotColor
{
	protected int red, green, blue, alpha;

	public RGBAColor(int red, int green, int blue, int alpha)
	{
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.alpha = alpha;
	}

	/**
	 * @return the colour as #rrggbbaa, in double quotes on request
	 */
	public String colorText(boolean quoted)
	{
		String text = String.format("#%02x%02x%02x%02x", red, green, blue, alpha);
		if (quoted)
			return "\"" + text + "\"";
		else
			return text;
	}

	/**
	 * HTML colours have no alpha channel, so this is #rrggbb.
	 */
	public String htmlColorText()
	{
		return String.format("#%02x%02x%02x", red, green, blue);
	}

	public Color createAwtColor()
	{
		return new Color(red, green, blue, alpha);
	}

	public Color[] createAwtColors()
	{
		return new Color[] {createAwtColor()};
	}
}
