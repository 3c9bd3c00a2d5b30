/*
 * Command point for a return without a value. Like ValueReturn, its public constructor takes the
 * token from the return statement and delegates to a package-private one.
 */
package dk.au.cs.java.compiler.cfg.point;

import dk.au.cs.java.compiler.cfg.analysis.PointVisitor;
import dk.au.cs.java.compiler.cfg.gen.PointContext;
import dk.au.cs.java.compiler.node.AReturnStm;
import dk.au.cs.java.compiler.node.Token;

public class VoidReturn extends AbstractCommand {
  protected final AReturnStm returnStm;

  public VoidReturn(final AReturnStm returnStm, final PointContext context) {
    // The statement supplies its own token, so position and statement stay tied together.
    this(returnStm.getToken(), context, returnStm);
  }

  /**
   * Package-private entry that lets this package pass a token apart from the statement.
   */
  VoidReturn(final Token token, final PointContext context, final AReturnStm returnStm) {
    super(token, context);
    this.returnStm = returnStm;
  }

  public AReturnStm getReturnStm() {
    return returnStm;
  }

  public String toString() {
    return getLabelText();
  }

  public String getLabelText() {
    return getCommand();
  }

  public String getType() {
    return "VoidReturn";
  }

  public String getLinkedNameDescriptor() {
    return null;
  }

  public String getCommand() {
    // The label is always the fixed text return;, because there is no value to print.
    return "return;";
  }

  public <Q, A> A apply(PointVisitor<Q, A> visitor, Q question) {
    return visitor.caseVoidReturn(this, question);
  }
}
