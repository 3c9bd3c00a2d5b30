/*
 * Base for HTML-like table cells. It keeps each optional cell attribute as a nullable field, where
 * null means unset, and writes a TD tag that carries only the set attributes around the content
 * the subclass supplies through htmlCellText. setAttribute is the string entry point: it maps a
 * case-insensitive name to one setter and parses the value into that field's type. getHTMLCellText
 * goes the other way and always emits attributes in one fixed order, whatever order they were set
 * in.
 */
package dk.brics.dot.html;

import dk.brics.dot.DotColor;
import dk.brics.dot.Util;

/**
 * Abstract HTML table cell.
 */
public abstract class HTMLAbstractCell implements HTMLCell
{
  /**
   * Constant names serve both as the keys that setAttribute parses and as the text written into
   * ALIGN; TEXT is the one value BAlign lacks.
   */
  public enum Align 
  {
    CENTER, 
    LEFT, 
    RIGHT, 
    TEXT
  }

  /**
   * Parsed from and printed to BALIGN by constant name.
   */
  public enum BAlign 
  {
    CENTER, 
    LEFT, 
    RIGHT
  }

  /**
   * Parsed from and printed to VALIGN by constant name.
   */
  public enum VAlign 
  {
    MIDDLE, 
    BOTTOM, 
    TOP
  }

  /**
   * Every field starts null, and getHTMLCellText treats null as "omit this attribute".
   */
  protected Align align;
  protected BAlign balign;
  protected DotColor bgcolor;
  protected Integer border;
  protected Integer cellborder;
  protected Integer cellpadding;
  protected Integer cellspacing;
  protected Integer colspan;
  protected Boolean fixedsize;
  protected Integer height;
  protected String href;
  protected String port;
  protected Integer rowspan;
  protected String target;
  protected String title;
  protected String tooltip;
  protected VAlign valign;
  protected Integer width;

  public Align getAlign()
  {
    return align;
  }

  public void setAlign(Align align)
  {
    this.align = align;
  }

  public BAlign getBAlign()
  {
    return balign;
  }

  public void setBAlign(BAlign balign)
  {
    this.balign = balign;
  }

  public DotColor getBgColor()
  {
    return bgcolor;
  }

  public void setBgColor(DotColor bgcolor)
  {
    this.bgcolor = bgcolor;
  }

  public Integer getBorder()
  {
    return border;
  }

  public void setBorder(Integer border)
  {
    this.border = border;
  }

  public Integer getCellPadding()
  {
    return cellpadding;
  }

  public void setCellPadding(Integer cellpadding)
  {
    this.cellpadding = cellpadding;
  }

  public Integer getCellSpacing()
  {
    return cellspacing;
  }

  public void setCellSpacing(Integer cellspacing)
  {
    this.cellspacing = cellspacing;
  }

  public Boolean getFixedsize()
  {
    return fixedsize;
  }

  public void setFixedsize(Boolean fixedsize)
  {
    this.fixedsize = fixedsize;
  }

  public Integer getHeight()
  {
    return height;
  }

  public void setHeight(Integer height)
  {
    this.height = height;
  }

  public String getHref()
  {
    return href;
  }

  public void setHref(String href)
  {
    this.href = href;
  }

  public String getPort()
  {
    return port;
  }

  public void setPort(String port)
  {
    this.port = port;
  }

  public String getTarget()
  {
    return target;
  }

  public void setTarget(String target)
  {
    this.target = target;
  }

  public String getTitle()
  {
    return title;
  }

  public void setTitle(String title)
  {
    this.title = title;
  }

  public String getTooltip()
  {
    return tooltip;
  }

  public void setTooltip(String tooltip)
  {
    this.tooltip = tooltip;
  }

  public VAlign getVAlign()
  {
    return valign;
  }

  public void setVAlign(VAlign valign)
  {
    this.valign = valign;
  }

  public Integer getWidth()
  {
    return width;
  }

  public void setWidth(Integer width)
  {
    this.width = width;
  }

  /**
   * With align LEFT, colspan 2 and content "x", this gives <TD ALIGN="LEFT" COLSPAN="2">x</TD>.
   */
  public String getHTMLCellText()
  {
    StringBuffer sb = new StringBuffer();
    sb.append("<TD");
    if (align != null)
    {
      sb.append(" ALIGN=\"");
      sb.append(align);
      sb.append("\"");
    }
    if (balign != null)
    {
      sb.append(" BALIGN=\"");
      sb.append(balign);
      sb.append("\"");
    }
    if (bgcolor != null)
    {
      sb.append(" BGCOLOR=\"");
      // The color supplies its own HTML form, for instance a hex string from an HSV color.
      sb.append(bgcolor.htmlColorText()); 
      sb.append("\"");
    }
    if (border != null)
    {
      sb.append(" BORDER=\"");
      sb.append(border);
      sb.append("\"");
    }
    if (cellpadding != null)
    {
      sb.append(" CELLPADDING=\"");
      sb.append(cellpadding);
      sb.append("\"");
    }
    if (cellspacing != null)
    {
      sb.append(" CELLSPACING=\"");
      sb.append(cellspacing);
      sb.append("\"");
    }
    if (colspan != null)
    {
      sb.append(" COLSPAN=\"");
      sb.append(colspan);
      sb.append("\"");
    }
    if (fixedsize != null)
    {
      sb.append(" FIXEDSIZE=\"");
      // Boolean.toString gives "true" or "false", which becomes TRUE or FALSE.
      sb.append(fixedsize.toString().toUpperCase());
      sb.append("\"");
    }
    if (height != null)
    {
      sb.append(" HEIGHT=\"");
      sb.append(height);
      sb.append("\"");
    }
    if (href != null)
    {
      sb.append(" HREF=\"");
      // Free-text values pass through Util.stringToHTMLattribute before quoting, while enums and
      // numbers are written raw.
      sb.append(Util.stringToHTMLattribute(href));
      sb.append("\"");
    }
    if (port != null)
    {
      sb.append(" PORT=\"");
      sb.append(Util.stringToHTMLattribute(port));
      sb.append("\"");
    }
    if (rowspan != null)
    {
      sb.append(" ROWSPAN=\"");
      sb.append(rowspan);
      sb.append("\"");
    }
    if (target != null)
    {
      sb.append(" TARGET=\"");
      sb.append(Util.stringToHTMLattribute(target));
      sb.append("\"");
    }
    if (title != null)
    {
      sb.append(" TITLE=\"");
      sb.append(Util.stringToHTMLattribute(title));
      sb.append("\"");
    }
    if (tooltip != null)
    {
      sb.append(" TOOLTIP=\"");
      sb.append(Util.stringToHTMLattribute(tooltip));
      sb.append("\"");
    }
    if (valign != null)
    {
      sb.append(" VALIGN=\"");
      sb.append(valign);
      sb.append("\"");
    }
    if (width != null)
    {
      sb.append(" WIDTH=\"");
      sb.append(width); 
      sb.append("\"");
    }
    sb.append(">");
    // The subclass content sits between the opening and closing tags.
    sb.append(htmlCellText());
    sb.append("</TD>");
    return sb.toString();
  }

  protected abstract String htmlCellText();

  public void setAttribute(String name, String value)
  {
    if (name == null)
      throw new IllegalArgumentException("null is an invalid attribute name.");
    // Uppercasing the name lets "colspan" and "ColSpan" match the same branch.
    name = name.toUpperCase();
    // The original spelling is kept in text for the free-text attributes HREF, PORT, TARGET, TITLE
    // and TOOLTIP. The uppercased copy feeds the enum, color, number and boolean parsing. A null
    // value throws NullPointerException here.
    String text = value;
    value = value.toUpperCase();
    if (name.equals("ALIGN"))
    {
      // Enum valueOf throws IllegalArgumentException for any unknown name, such as "JUSTIFY".
      setAlign(Align.valueOf(value));
    }
    else if (name.equals("BALIGN"))
    {
      setBAlign(BAlign.valueOf(value));
    }
    else if (name.equals("BGCOLOR"))
    {
      // The color is parsed from the uppercased value, not from the original text.
      setBgColor(Util.parseColor(value));
    }
    else if (name.equals("BORDER"))
    {
      setBorder(Util.parseInteger(value));
    }
    else if (name.equals("CELLPADDING"))
    {
      setCellPadding(Util.parseInteger(value));
    }
    else if (name.equals("CELLSPACING"))
    {
      setCellSpacing(Util.parseInteger(value));
    }
    else if (name.equals("COLSPAN"))
    {
      setColSpan(Util.parseInteger(value));
    }
    else if (name.equals("FIXEDSIZE"))
    {
      setFixedsize(Util.parseBoolean(value));
    }
    else if (name.equals("HEIGHT"))
    {
      setHeight(Util.parseInteger(value));
    }
    else if (name.equals("HREF"))
    {
      setHref(text);
    }
    else if (name.equals("PORT"))
    {
      setPort(text);
    }
    else if (name.equals("ROWSPAN"))
    {
      setRowSpan(Util.parseInteger(value));
    }
    else if (name.equals("TARGET"))
    {
      setTarget(text);
    }
    else if (name.equals("TITLE"))
    {
      setTitle(text);
    }
    else if (name.equals("TOOLTIP"))
    {
      setTooltip(text);
    }
    else if (name.equals("VALIGN"))
    {
      setVAlign(VAlign.valueOf(value));
    }
    else if (name.equals("WIDTH"))
    {
      setWidth(Util.parseInteger(value));
    }
    else
    {
      // The message shows the name uppercased, not as the caller spelled it.
      throw new IllegalArgumentException("Unsupported attribute '" + name + "'.");
    }
  }

  public Integer getColSpan()
  {
    return colspan;
  }

  public void setColSpan(Integer colspan)
  {
    this.colspan = colspan;
  }

  public Integer getRowSpan()
  {
    return rowspan;
  }

  public void setRowSpan(Integer rowspan)
  {
    this.rowspan = rowspan;
  }
}
