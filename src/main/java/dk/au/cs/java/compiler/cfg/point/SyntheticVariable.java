/*
 * Variable made by the control-flow builder itself, identified by a number rather than a name.
 */
package dk.au.cs.java.compiler.cfg.point;

import dk.au.cs.java.compiler.node.Token;

public class SyntheticVariable implements Variable {
  /**
   * Shared by all instances; each new variable takes the current value and increments it, so
   * numbers start at 0 and rise in creation order.
   */
  private static int INDEX = 0;

  protected final Token token;
  protected final int index = INDEX++;

  public SyntheticVariable(final Token token) {
    this.token = token;
  }

  public String toString() {
    // Variable 12 prints as #12.
    return new StringBuilder("#").append(index).toString();
  }
}
