/*
 * A dead point is shown in dot output as a plain label with no shape, and semiDead picks between
 * the Dead and SemiDead type names and labels.
 */
package dk.au.cs.java.compiler.cfg.point;

import dk.au.cs.java.compiler.cfg.analysis.PointVisitor;
import dk.au.cs.java.compiler.cfg.gen.PointContext;
import dk.au.cs.java.compiler.node.Token;

/**
 * Non-reachable points or points that are treated as non-reachable.
 */
public class DeadPoint extends NormalPoint {
  /**
   * True for points that are treated as unreachable, false for ones that really are; it changes
   * only the type name and label text.
   */
  private final boolean semiDead;

  public DeadPoint(final Token token, final PointContext context, final boolean semiDead) {
    super(token, context);
    this.semiDead = semiDead;
  }

  public boolean isSemiDead() {
    return semiDead;
  }

  public <Q, A> A apply(PointVisitor<Q, A> visitor, Q question) {
      return visitor.caseDead(this, question);
  }

  public String toDot() {
    // Dot node attributes with shape=none, so the dead point is drawn as bare text, for example
    // [shape=none,label="<dead>"].
    return new StringBuilder("[shape=none,label=\"").append(getLabelText()).append("\"]").toString();
  }

  public String getLabelText() {
    return getCommand();
  }

  public String getType() {
    // Semi-dead points report SemiDead and the others report Dead, matching the label chosen in
    // getCommand.
    return semiDead ? "SemiDead" : "Dead";
  }

  public String getLinkedNameDescriptor() {
    return null;
  }

  public String getCommand() {
    return semiDead ? "<semi-dead>" : "<dead>";
  }
}
