/*
 * Command point that branches on one variable's value. Its label and toString both read switch
 * (variable), and the visitor's switch case handles it.
 */
package dk.au.cs.java.compiler.cfg.point;

import dk.au.cs.java.compiler.cfg.analysis.PointVisitor;
import dk.au.cs.java.compiler.cfg.gen.PointContext;
import dk.au.cs.java.compiler.node.Token;

public class Switch extends AbstractCommand {
  protected final Variable value;

  public Switch(final Token token, final PointContext context, final Variable value) {
    super(token, context);
    this.value = value;
  }

  public Variable getValue() {
    return value;
  }

  public String toString() {
    // Gives the same text as the label, so debug output and graph labels match.
    return getLabelText();
  }

  public String getLabelText() {
    return getCommand();
  }

  public String getType() {
    return "Switch";
  }

  public String getLinkedNameDescriptor() {
    return null;
  }

  public String getCommand() {
    // Builds switch ( variable ), for example switch (#5).
    return new StringBuilder("switch (").append(value).append(")").toString();
  }

  public <Q, A> A apply(PointVisitor<Q, A> visitor, Q question) {
    return visitor.caseSwitch(this, question);
  }
}
