/*
 * Command point for entering an exception handler. It records the variable that receives the
 * caught exception and the node it came from, and it dispatches to the visitor's catch case.
 */
package dk.au.cs.java.compiler.cfg.point;

import dk.au.cs.java.compiler.cfg.analysis.PointVisitor;
import dk.au.cs.java.compiler.cfg.gen.PointContext;
import dk.au.cs.java.compiler.node.Node;
import dk.au.cs.java.compiler.node.Token;

public class Catch extends AbstractCommand {
  private Node node;
  private Variable variable;

  public Catch(final Node node, final Token token, final PointContext context, final Variable variable) {
    super(token, context);
    this.node = node;
    this.variable = variable;
  }

  public Node getNode() {
    return node;
  }

  public Variable getVariable() {
    return variable;
  }

  /**
   * Double dispatch: the visitor's caseCatch gets this point and the caller's question and returns
   * its answer unchanged.
   */
  public <Q, A> A apply(PointVisitor<Q, A> visitor, Q question) {
    return visitor.caseCatch(this, question);
  }

  public String getLabelText() {
    return getCommand();
  }

  public String getType() {
    return "Catch";
  }

  public String getLinkedNameDescriptor() {
    return null;
  }

  /**
   * The label is catch( followed by the variable and ), for example catch(#7).
   */
  public String getCommand() {
    return new StringBuilder("catch(").append(variable).append(")").toString();
  }
}
