/*
 * Represents an array element access, base[index], as an assignable value in the control-flow
 * representation. It holds the base and index variables plus the syntax node and token it stems
 * from.
 */
package dk.au.cs.java.compiler.cfg.point;

import dk.au.cs.java.compiler.node.AArrayAccessPrimary;
import dk.au.cs.java.compiler.node.Node;
import dk.au.cs.java.compiler.node.Token;

public class ArrayAccess implements LValue {
  protected final Node node;
  protected final Token token;
  protected final AArrayAccessPrimary arrayAccess;
  protected final Variable base;
  protected final Variable index;

  public ArrayAccess(final Node node, final Token token, final Variable base, final Variable index) {
    this.node = node;
    this.token = token;
    // This constructor takes an arbitrary node and token, so there is no array-access primary to
    // keep and the field stays null.
    this.arrayAccess = null;
    this.base = base;
    this.index = index;
  }

  public ArrayAccess(final AArrayAccessPrimary arrayAccess, final Variable base, final Variable index) {
    this.node = arrayAccess;
    // Here the token is read from the primary itself, so node, token and arrayAccess all describe
    // the same syntax.
    this.token = arrayAccess.getToken();
    this.arrayAccess = arrayAccess;
    this.base = base;
    this.index = index;
  }

  public String toString() {
    return base + "[" + index + "]";
  }
}
