/*
 * Command point for calling a constructor on an existing receiver variable with a list of argument
 * variables. Through MethodInvocation it exposes receiver, constructor and arguments alike, and it
 * links to the constructor through its full name descriptor. Its label and toString both come from
 * getCommand.
 */
package dk.au.cs.java.compiler.cfg.point;

import dk.au.cs.java.compiler.cfg.analysis.PointVisitor;
import dk.au.cs.java.compiler.cfg.gen.PointContext;
import dk.au.cs.java.compiler.node.Token;
import dk.au.cs.java.compiler.type.members.Constructor;
import dk.brics.util.string.StringUtility;

import java.util.List;

public class ConstructorInvocation extends AbstractCommand implements MethodInvocation {
  /**
   * The called constructor, also returned by getMethod so it can be handled like a method target.
   */
  protected final Constructor constructor;
  protected final Variable receiver;
  protected final List<? extends Variable> arguments;

  public ConstructorInvocation(final Token token,
                               final PointContext context,
                               final Variable receiver,
                               final Constructor constructor,
                               final List<? extends Variable> arguments) {
    super(token, context);
    this.constructor = constructor;
    this.receiver = receiver;
    this.arguments = arguments;
  }

  public List<? extends Variable> getArguments() {
    return arguments;
  }

  public Constructor getMethod() {
    return constructor;
  }

  public Variable getReceiver() {
    return receiver;
  }

  public String toString() {
    return getLabelText();
  }

  public String getLabelText() {
    return getCommand();
  }

  public String getType() {
    // The type name reports it as a nonstatic invocation, not as a separate constructor kind.
    return "NonstaticInvocation";
  }

  public String getLinkedNameDescriptor() {
    // Unlike most points here, this one returns a real descriptor, naming the constructor that is
    // called.
    return constructor.getFullNameDescriptor();
  }

  public String getCommand() {
    final StringBuilder sb = new StringBuilder();
    // Builds receiver.name(args) with the arguments joined by commas; receiver #1 with arguments
    // #2 and #3 gives #1.name(#2,#3), where name is the constructor's name.
    sb.append(receiver).append(".").append(constructor.getName()).append("(").append(StringUtility.listToString(arguments, ",")).append(")");
    return sb.toString();
  }

  public <Q, A> A apply(PointVisitor<Q, A> visitor, Q question) {
    return visitor.caseConstructorInvocation(this, question);
  }
}
