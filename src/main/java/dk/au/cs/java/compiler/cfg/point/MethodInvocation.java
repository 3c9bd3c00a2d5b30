/*
 * Common view of call commands, giving access to the receiver, the called method or constructor
 * and the argument variables.
 */
package dk.au.cs.java.compiler.cfg.point;

import dk.au.cs.java.compiler.type.members.MethodOrConstructor;

import java.util.List;

public interface MethodInvocation extends Command, LinkedExpression {
  Variable getReceiver();

  MethodOrConstructor<?> getMethod();

  List<? extends Variable> getArguments();
}
