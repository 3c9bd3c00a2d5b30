/*
 * Holds what a method has on entry: the this variable, which may be null, and the formal
 * parameters. It draws as a normal labelled dot node and can be cloned as an EntryPoint.
 */
package dk.au.cs.java.compiler.cfg.point;

import dk.au.cs.java.compiler.cfg.analysis.PointVisitor;
import dk.au.cs.java.compiler.cfg.gen.PointContext;
import dk.au.cs.java.compiler.node.Token;
import dk.au.cs.java.compiler.type.members.Local;

import java.util.List;

/**
 * The method entry point.
 */
public class EntryPoint extends NormalPoint {
  /**
   * May be null; getCommand then prints <entry> instead of naming a this variable.
   */
  private final Variable thisVariable;
  private final List<? extends Local> formals;

  public EntryPoint(final Token token, final PointContext context, final Variable thisVariable, final List<? extends Local> formals) {
    super(token, context);
    this.thisVariable = thisVariable;
    this.formals = formals;
  }

  public Variable getThisVariable() {
    return thisVariable;
  }

  public List<? extends Local> getFormals() {
    return formals;
  }

  public String toDot() {
    return new StringBuilder("[label=\"").append(getLabelText()).append("\"]").toString();
  }

  public String getLabelText() {
    return getCommand();
  }

  public String getType() {
    return "Entry";
  }

  public String getLinkedNameDescriptor() {
    return null;
  }

  public String getCommand() {
    // With a this variable #0 the label is <entry:this=#0>, and without one it is plain <entry>.
    return thisVariable != null ? new StringBuilder("<entry:this=").append(thisVariable).append(">").toString() : "<entry>";
  }

  public <Q, A> A apply(final PointVisitor<Q, A> visitor, final Q question) {
    return visitor.caseEntry(this, question);
  }

  /**
   * Narrows the result of the inherited clone to EntryPoint so callers need no cast.
   */
  public EntryPoint clone() {
    return (EntryPoint)super.clone();
  }
}
