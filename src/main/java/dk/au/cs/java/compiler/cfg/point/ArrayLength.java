/*
 * Represents reading an array's length as an expression over one variable, remembering the syntax
 * node and token it came from.
 */
package dk.au.cs.java.compiler.cfg.point;

import dk.au.cs.java.compiler.node.AArrayLengthPrimary;
import dk.au.cs.java.compiler.node.Node;
import dk.au.cs.java.compiler.node.Token;

public class ArrayLength implements Expression {
  protected final Node node;
  protected final Token token;
  protected final AArrayLengthPrimary primary;
  protected final Variable variable;

  public ArrayLength(final Node node, final Token token, final Variable variable) {
    this.node = node;
    this.token = token;
    // When built from a plain node and token, no length primary exists and this field is left
    // null.
    this.primary = null;
    this.variable = variable;
  }

  public ArrayLength(final AArrayLengthPrimary primary, final Variable variable) {
    this.node = primary;
    this.token = primary.getToken();
    this.primary = primary;
    this.variable = variable;
  }

  public String toString() {
    // Prints the variable followed by .length; for example, synthetic variable 3 prints as
    // #3.length.
    return variable + ".length";
  }
}
