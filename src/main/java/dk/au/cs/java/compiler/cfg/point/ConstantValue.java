/*
 * Wraps a constant as a value, together with the token it was read from.
 */
package dk.au.cs.java.compiler.cfg.point;

import dk.au.cs.java.compiler.node.Token;
import dk.au.cs.java.compiler.type.constant.Constant;

public class ConstantValue implements Value {
  protected final Token token;
  protected final Constant constant;

  public ConstantValue(final Token token, final Constant constant) {
    this.token = token;
    this.constant = constant;
  }

  public String toString() {
    // Prints the constant's own text rather than any variable name.
    return constant.getText();
  }
}
