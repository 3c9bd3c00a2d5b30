/*
 * Represents a class literal for a type, such as T.class, as an expression with its source node
 * and token.
 */
package dk.au.cs.java.compiler.cfg.point;

import dk.au.cs.java.compiler.node.Node;
import dk.au.cs.java.compiler.node.Token;
import dk.au.cs.java.compiler.type.Type;

public class ClassExpression implements Expression {
  protected final Node node;
  protected final Token token;
  protected final Type type;

  public ClassExpression(final Node node, final Token token, final Type type) {
    this.node = node;
    this.token = token;
    this.type = type;
  }

  public String toString() {
    // Appends .class to the type's text.
    return type + ".class";
  }
}
