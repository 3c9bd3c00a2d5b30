package dk.brics.dot.html;

/**
 * Text alignment.
 */
public enum Align 
{
  /**
   * Unlike HTMLAbstractCell.Align, there is no TEXT value.
   */
  LEFT, 
  CENTER, 
  RIGHT
}
