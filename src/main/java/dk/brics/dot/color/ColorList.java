/*
 * Holds an ordered, growable sequence of colors and renders it either as one colon-separated dot
 * color list or as an array of AWT colors. Each public constructor first runs the protected
 * no-argument one, so the backing list exists before any color is added. addColor appends later
 * colors, and getColor wraps its index around the list length.
 */
package dk.brics.dot.color;

import dk.brics.dot.DotColor;
import dk.brics.dot.DotColors;

import java.awt.Color;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * List of colors.
 */
public class ColorList implements DotColors, Iterable<DotColor>
{
  protected List<DotColor> colors;
  
  protected ColorList()
  {
    colors = new LinkedList<DotColor>();
  }
  
  public ColorList(DotColor color)
  {
    this();
    colors.add(color);
  }

  public ColorList(DotColor[] colors)
  {
    this();
    for (DotColor color : colors)
      this.colors.add(color);
  }

  public ColorList(Iterable<DotColor> colors)
  {
    this();
    for (DotColor color : colors)
      this.colors.add(color);
  }

  public void addColor(DotColor color)
  {
    colors.add(color);
  }
  
  public Iterator<DotColor> iterator()
  {
    return colors.iterator();
  }
  
  public int size()
  {
    return colors.size();
  }
  
  public DotColor getColor(int index)
  {
    // The index wraps modulo the count, so with 3 colors index 4 gives the second. An empty list
    // makes size() zero, and the modulo then throws ArithmeticException.
    return colors.get(index % size());
  }
  
  public String colorText(boolean quoted)
  {
    StringBuffer sb = new StringBuffer();
    if (quoted)
      sb.append("\"");
    // Each color is written unquoted, with a colon only between entries, so two colors give "a:b".
    // An empty list gives "" or just a pair of quotes.
    for (Iterator<DotColor> i = colors.iterator(); i.hasNext(); )
    {
      sb.append(i.next().colorText(false));
      if (i.hasNext())
        sb.append(":");
    }
    if (quoted)
      sb.append("\"");
    return sb.toString();
  }
  
  public Color[] createAwtColors()
  {
    Color[] array = new Color[size()];
    for (int i = 0; i < size(); i++)
      array[i] = getColor(i).createAwtColor();
    return array;
  }
}
