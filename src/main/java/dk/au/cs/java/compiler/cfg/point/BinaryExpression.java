/*
 * Represents a binary operation on two variables in the control-flow representation. It stores the
 * operator kind separately, so a point can be made either from a parsed binary expression or from
 * a node, token and operator given directly.
 */
package dk.au.cs.java.compiler.cfg.point;

import dk.au.cs.java.compiler.Util;
import dk.au.cs.java.compiler.node.ABinaryExp;
import dk.au.cs.java.compiler.node.EBinop;
import dk.au.cs.java.compiler.node.Node;
import dk.au.cs.java.compiler.node.Token;

public class BinaryExpression implements Expression {
  protected final Node node;
  protected final Token token;
  protected final EBinop op;
  protected final ABinaryExp binaryExp;
  protected final Variable leftValue;
  protected final Variable rightValue;

  public BinaryExpression(final Node node, final Token token, final EBinop op, final Variable leftValue, final Variable rightValue) {
    this.node = node;
    this.token = token;
    this.op = op;
    // With an explicit operator there is no binary expression node to keep, so this stays null and
    // op is the only record of the operator.
    this.binaryExp = null;
    this.leftValue = leftValue;
    this.rightValue = rightValue;
  }

  public BinaryExpression(final ABinaryExp binaryExp, final Variable leftValue, final Variable rightValue) {
    this.node = binaryExp;
    this.token = binaryExp.getToken();
    // The operator kind is taken from the syntax node, so op always agrees with binaryExp when
    // this constructor is used.
    this.op = binaryExp.getOp().kindPBinop();
    this.binaryExp = binaryExp;
    this.leftValue = leftValue;
    this.rightValue = rightValue;
  }

  public String toString() {
    // The operands are joined by single spaces around the operator text from Util.binopToString,
    // giving for example #1 op #2.
    return leftValue + " " + Util.binopToString(op) + " " + rightValue;
  }
}
