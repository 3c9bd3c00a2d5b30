/*
 * Point that does nothing. It copies its position from another point, draws as bare <empty> text
 * in dot output and goes to the visitor's empty case.
 */
package dk.au.cs.java.compiler.cfg.point;

import dk.au.cs.java.compiler.cfg.analysis.PointVisitor;

public class EmptyPoint extends NormalPoint {
  public EmptyPoint(final Point point) {
    // Built from an existing point, so it shares that point's setup through the NormalPoint
    // constructor.
    super(point);
  }

  public <Q, A> A apply(final PointVisitor<Q, A> visitor, final Q question) {
    return visitor.caseEmpty(this, question);
  }

  public String toDot() {
    // shape=none makes the node plain text, giving [shape=none,label="<empty>"].
    return new StringBuilder("[shape=none,label=\"").append(getLabelText()).append("\"]").toString();
  }

  public String getLabelText() {
    return getCommand();
  }

  public String getType() {
    return "Empty";
  }

  public String getLinkedNameDescriptor() {
    return null;
  }

  public String getCommand() {
    return "<empty>";
  }
}
