/*
 * Represents a cast of one variable to a type. It keeps the target type, the operand and the
 * originating syntax, and exposes them through getters for later passes.
 */
package dk.au.cs.java.compiler.cfg.point;

import dk.au.cs.java.compiler.node.ACastExp;
import dk.au.cs.java.compiler.node.Node;
import dk.au.cs.java.compiler.node.Token;
import dk.au.cs.java.compiler.type.Type;

public class CastExpression implements Expression {
  protected final Node node;
  protected final Token token;
  protected final ACastExp castExp;
  protected final Type type;
  protected final Variable value;

  public CastExpression(final Node node, final Token token, final Type type, final Variable value) {
    this.node = node;
    this.token = token;
    // The node-and-token form has no cast expression to keep, so getCastExp returns null for
    // points built this way.
    this.castExp = null;
    this.type = type;
    this.value = value;
  }

  public CastExpression(final ACastExp castExp, final Type type, final Variable value) {
    this.node = castExp;
    // The token is taken from the cast expression, so node and token both refer to the same parsed
    // cast.
    this.token = castExp.getToken();
    this.castExp = castExp;
    this.type = type;
    this.value = value;
  }

  public ACastExp getCastExp() {
    return castExp;
  }

  public Node getNode() {
    return node;
  }

  public Token getToken() {
    return token;
  }

  public Type getType() {
    return type;
  }

  public Variable getValue() {
    return value;
  }

  public String toString() {
    // Puts the type text in parentheses before the value; type text T with synthetic variable 4
    // prints as (T)#4.
    return new StringBuilder("(").append(type).append(")").append(value).toString();
  }
}
