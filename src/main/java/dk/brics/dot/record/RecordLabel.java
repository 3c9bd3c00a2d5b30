package dk.brics.dot.record;

import dk.brics.dot.DotLabel;
import dk.brics.dot.DotShape;
import dk.brics.dot.FontAttributes;
import dk.brics.dot.html.TextParagraph;
import dk.brics.dot.view.LabelElement;

import java.awt.Color;
import java.awt.geom.Rectangle2D;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/** 
 * A record-based label.
 * <P>
 * Whenever a record-based label is attached to a node with an explicit DotShape,
 * the DotShape is ignored, and it is set to 'record' in the generated dot file.
 * <P>
 * A record label consists of a list of fields, such as a
 * {@link RecordStringField} storing some text. The fields are
 * separated by '|' in the label text.
 */
public class RecordLabel implements DotLabel {

  /**
   * Always 'record', whatever fields are added, so any explicit node shape is overridden.
   */
  private static final DotShape forcedShape = DotShape.record;

  protected List<RecordField> fields = new LinkedList<RecordField>();
  
  public RecordLabel() {
    
  }
  
  /**
   * Starts the label with a single string field.
   */
  public RecordLabel(String str) {
    fields.add(new RecordStringField(str));   
  }
  
  public void addField(RecordField field) {
    fields.add(field);
  }
  
  /**
   * Joins the field texts with '|' inside double quotes, the form dot reads after "label=", and
   * adds no leading or trailing separator. Fields "a", "b", "c" give "\"a|b|c\"".
   */
  public String getLabelText() {
    StringBuffer sb = new StringBuffer("\"");
    Iterator<RecordField> i = fields.iterator();
    while (i.hasNext()) {
      RecordField field = i.next();
      sb.append(field);
      // Appends the separator only when another field follows.
      if (i.hasNext()) {
        sb.append("|");
      }
    }

    return sb.append("\"").toString();
  }
  
  public DotShape getForcedShape() {
    return forcedShape;
  }
  
  /**
   * Return the record label as a dot attribute (i.e., as "recordtext").
   */
  public String toString() {
    return getLabelText();
  }

  /* (non-Javadoc)
   * @see dk.brics.dot.DotLabel#createElement(dk.brics.dot.FontAttributes, java.awt.Color)
   */
  @Override
  public LabelElement createElement(FontAttributes attr, Color borderColor) {
    return new TextParagraph();
  }

  /* (non-Javadoc)
   * @see dk.brics.dot.DotLabel#createElement(dk.brics.dot.FontAttributes, java.awt.geom.Rectangle2D.Double, java.awt.Color)
   */
  @Override
  public LabelElement createElement(FontAttributes attr,
      Rectangle2D.Double rect, Color borderColor) {
    return new TextParagraph();
  }

}
