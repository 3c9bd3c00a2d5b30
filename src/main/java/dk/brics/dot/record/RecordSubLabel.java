/*
 * Wraps one RecordLabel in braces for output.
 */
package dk.brics.dot.record;

/**
 * A sub-label for a Record label at DotNode. 
 */
public class RecordSubLabel {

  protected RecordLabel label;
  
  public RecordLabel getLabel() {
    return label;
  }

  public void setLabel(RecordLabel label) {
    this.label = label;
  }
  
  /**
   * A null label gives "{ }"; fields a and b give "{ "a|b"}", with no space before the closing
   * brace.
   */
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("{ ");
    if (label != null) {
      sb.append(label);
    }
    sb.append("}");
    return sb.toString();
  }
}
