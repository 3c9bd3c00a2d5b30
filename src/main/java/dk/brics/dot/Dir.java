package dk.brics.dot;

/**
 * represents the <tt>dir</tt> keyword's legal values.
 */
public enum Dir {

  /**
   * arrowhead at the head end
   */
  forward,
  /**
   * arrowhead at the tail end
   */
  back,
  /**
   * arrowheads at both ends
   */
  both,
  /**
   * no arrowheads
   */
  none
}
