/*
 * Command point for throwing the exception held in one variable. All constructors go through the
 * package-private one, which stores the node, the optional throw statement and the thrown value.
 * Its label and toString read throw value;.
 */
package dk.au.cs.java.compiler.cfg.point;

import dk.au.cs.java.compiler.cfg.analysis.PointVisitor;
import dk.au.cs.java.compiler.cfg.gen.PointContext;
import dk.au.cs.java.compiler.node.AThrowStm;
import dk.au.cs.java.compiler.node.Node;
import dk.au.cs.java.compiler.node.Token;

public class Throw extends AbstractCommand {
  protected final Node node;
  protected final AThrowStm throwStm;
  protected final Variable value;

  public Throw(final Node node, final Token token, final PointContext context, final Variable value) {
    // No throw statement exists for this form, so getThrowStm returns null.
    this(node, token, context, null, value);
  }

  public Throw(final AThrowStm throwStm, final PointContext context, final Variable value) {
    // The throw statement serves as both the node and the kept statement, and its own token is
    // used.
    this(throwStm, throwStm.getToken(), context, throwStm, value);
  }

  /**
   * Package-private so that only code in this package can pass node, token and statement
   * separately.
   */
  Throw(final Node node, final Token token, final PointContext context, final AThrowStm throwStm, final Variable value) {
    super(token, context);
    this.node = node;
    this.throwStm = throwStm;
    this.value = value;
  }

  public Node getNode() {
    return node;
  }

  public AThrowStm getThrowStm() {
    return throwStm;
  }

  public Variable getValue() {
    return value;
  }

  public String toString() {
    return getLabelText();
  }

  public String getLabelText() {
    return getCommand();
  }

  public String getType() {
    return "Throw";
  }

  public String getLinkedNameDescriptor() {
    return null;
  }

  public String getCommand() {
    // Builds throw followed by the value and a semicolon, for example throw #4;.
    return new StringBuilder("throw ").append(value).append(";").toString();
  }

  public <Q, A> A apply(final PointVisitor<Q, A> visitor, final Q question) {
    return visitor.caseThrow(this, question);
  }
}
