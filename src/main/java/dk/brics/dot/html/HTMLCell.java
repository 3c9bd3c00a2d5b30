/*
 * Contract for table cells: a cell yields its TD text, builds its layout element from font and
 * table attributes, and exposes each cell attribute as a nullable get/set pair. The alignment
 * types are HTMLAbstractCell's nested enums, not the package-level Align. Attribute setting by
 * string comes through HTMLElement.
 */
package dk.brics.dot.html;

import dk.brics.dot.DotColor;
import dk.brics.dot.FontAttributes;
import dk.brics.dot.view.LabelElement;

/**
 * HTML table cell.
 */
public interface HTMLCell extends HTMLElement
{
  String getHTMLCellText();
  
  LabelElement createElement(FontAttributes attr, TableAttributes tableAttributes);

  /**
   * This Align is the nested one, which adds TEXT to the package-level values.
   */
  HTMLAbstractCell.Align getAlign();
  void setAlign(HTMLAbstractCell.Align align);
  HTMLAbstractCell.BAlign getBAlign();
  void setBAlign(HTMLAbstractCell.BAlign balign);
  DotColor getBgColor();
  void setBgColor(DotColor bgcolor);
  Integer getBorder();
  void setBorder(Integer border);
  Integer getCellPadding();
  void setCellPadding(Integer cellpadding);
  Integer getCellSpacing();
  void setCellSpacing(Integer cellspacing);
  Boolean getFixedsize();
  void setFixedsize(Boolean fixedsize);
  Integer getHeight();
  void setHeight(Integer height);
  String getHref();
  void setHref(String href);
  String getPort();
  void setPort(String port);
  String getTarget();
  void setTarget(String target);
  String getTitle();
  void setTitle(String title);
  String getTooltip();
  void setTooltip(String tooltip);
  HTMLAbstractCell.VAlign getVAlign();
  void setVAlign(HTMLAbstractCell.VAlign valign);
  Integer getWidth();
  void setWidth(Integer width);
  Integer getColSpan();
  void setColSpan(Integer colspan);
  Integer getRowSpan();
  void setRowSpan(Integer rowspan);
}
