package dk.brics.dot;

/** 
 * Support for attributes in the graphviz modelled graph data structure.
 */
public interface Attributes {

  /**
   * Sets a named attribute.
   * @param name the name of the attribute
   * @param value the value of the attribute
   */
  public void setAttribute(String name, String value);

}
