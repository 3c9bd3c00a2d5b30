package dk.brics.dot;

/** 
 * The compass point directions.
 */
public enum CompassPoint {

  /**
   * Listed clockwise from north, so ordinals follow that order.
   */
  n, ne, e, se, s, sw, w, nw
}
