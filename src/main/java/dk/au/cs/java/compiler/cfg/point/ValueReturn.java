/*
 * Command point for returning the value held in one variable. The public constructor reads its
 * token from the return statement and forwards to the package-private one, which stores the
 * statement and value.
 */
package dk.au.cs.java.compiler.cfg.point;

import dk.au.cs.java.compiler.cfg.analysis.PointVisitor;
import dk.au.cs.java.compiler.cfg.gen.PointContext;
import dk.au.cs.java.compiler.node.AReturnStm;
import dk.au.cs.java.compiler.node.Token;

public class ValueReturn extends AbstractCommand {
  protected final AReturnStm returnStm;
  protected final Variable value;

  public ValueReturn(final AReturnStm returnStm, final PointContext context, final Variable value) {
    // Takes the token from the return statement so the point and the statement share a source
    // position.
    this(returnStm.getToken(), context, returnStm, value);
  }

  /**
   * Package-private so that only this package can pass a token apart from the statement.
   */
  ValueReturn(final Token token, final PointContext context, final AReturnStm returnStm, final Variable value) {
    super(token, context);
    this.returnStm = returnStm;
    this.value = value;
  }

  public AReturnStm getReturnStm() {
    return returnStm;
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
    return "ValueReturn";
  }

  public String getLinkedNameDescriptor() {
    return null;
  }

  public String getCommand() {
    // Builds return followed by the value and a semicolon, for example return #6;.
    return new StringBuilder("return ").append(value).append(";").toString();
  }

  public <Q, A> A apply(PointVisitor<Q, A> visitor, Q question) {
    return visitor.caseValueReturn(this, question);
  }
}
