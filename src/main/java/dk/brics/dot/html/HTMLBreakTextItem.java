/*
 * Represents a line break inside an HTML-like string, with an optional alignment, and writes it as
 * a self-closing BR tag. It carries no text and accepts no attributes.
 */
package dk.brics.dot.html;

import dk.brics.dot.FontAttributes;

import java.util.LinkedList;
import java.util.List;

/**
 * Part of an HTML-like string: line break (&lt;BR/&gt;)
 */
public class HTMLBreakTextItem implements HTMLTextItem
{
  public enum Align 
  {
    CENTER, 
    LEFT, 
    RIGHT
  }

  protected Align align;
  
  /**
   * A null align means the tag is written without ALIGN.
   */
  public HTMLBreakTextItem()
  {
    align = null;
  }

  public HTMLBreakTextItem(Align align)
  {
    this.align = align;
  }

  public Align getAlign()
  {
    return align;
  }

  public void setAlign(Align align)
  {
    this.align = align;
  }

  /**
   * LEFT gives <BR ALIGN="LEFT"/>, and null gives <BR/>.
   */
  public String getHTMLTextItemText()
  {
    StringBuffer sb = new StringBuffer();
    sb.append("<BR");
    if (align != null)
    {
      sb.append(" ALIGN=\"");
      sb.append(align);
      sb.append("\"");
    }
    sb.append("/>");
    return sb.toString();
  }

  public void setAttribute(String name, String value)
  {
    throw new IllegalArgumentException("Unsupported attribute '" + name + "'.");
  }

  /**
   * Returns two empty inner lists and no text parts; the font attributes are ignored, and each
   * call builds fresh lists.
   */
  public List<List<TextPart>> getTextParts(FontAttributes attr)
  {
    List<List<TextPart>> textParts = new LinkedList<List<TextPart>>();
    textParts.add(new LinkedList<TextPart>());
    textParts.add(new LinkedList<TextPart>());
    return textParts;
  }
}
