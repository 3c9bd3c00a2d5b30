package dk.brics.dot;

/** 
 * The corner style of node shapes.
 */
public enum CornerStyle {

    /**
     * cuts off across the corners 
     */
    diagonals,
    /**
     * rounds the corners 
     */
    rounded,
    /**
     * leaves the corners unchanged
     */
    normal
}
