package dk.brics.dot.color;

import dk.brics.dot.DotColor;

/**
 * Brewer colour schemes of Graphviz, as colour lists. A scheme colour is written "/scheme/n" in dot
 * text, with n counting from 1.
 */
public class ColorBrewer extends ColorList
{
	/**
	 * The qualitative scheme "accent" with three colours.
	 */
	public static final ColorBrewer accent3 = new ColorBrewer("accent3",
			new RGBColor(0x7f, 0xc9, 0x7f), new RGBColor(0xbe, 0xae, 0xd4), new RGBColor(0xfd, 0xc0, 0x86));

	private static final ColorBrewer[] schemes = { accent3 };

	protected final String name;

	private ColorBrewer(String name, DotColor... colors)
	{
		super();
		this.name = name;
		for (DotColor color : colors)
			addColor(color);
	}

	/**
	 * @param scheme the scheme name, such as accent3
	 * @return the scheme of that name
	 * @throws IllegalArgumentException if there is no scheme of that name
	 */
	public static ColorBrewer valueOf(String scheme)
	{
		for (ColorBrewer colorBrewer : schemes)
			if (colorBrewer.name.equals(scheme))
				return colorBrewer;
		throw new IllegalArgumentException("Unknown color scheme '" + scheme + "'.");
	}
}
