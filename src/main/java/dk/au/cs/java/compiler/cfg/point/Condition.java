/*
 * Command point for a branch on a single variable's value. Its label shows the tested variable,
 * and the visitor's condition case handles it.
 */
package dk.au.cs.java.compiler.cfg.point;

import dk.au.cs.java.compiler.cfg.analysis.PointVisitor;
import dk.au.cs.java.compiler.cfg.gen.PointContext;
import dk.au.cs.java.compiler.node.Token;

public class Condition extends AbstractCommand {
  protected final Variable value;

  public Condition(final Token token, final PointContext context, final Variable value) {
    super(token, context);
    this.value = value;
  }

  public Variable getValue() {
    return value;
  }

  public String getLabelText() {
    return getCommand();
  }

  public String getType() {
    return "Condition";
  }

  public String getLinkedNameDescriptor() {
    return null;
  }

  public String getCommand() {
    // Builds the label as if ( variable ), for example if (#2).
    return new StringBuilder("if (").append(value).append(")").toString();
  }

  public <Q, A> A apply(PointVisitor<Q, A> visitor, Q question) {
    return visitor.caseCondition(this, question);
  }
}
