/*
 * Represents a unary operation or a widening numeric conversion on one variable, using the
 * operator kind read from the parsed unary expression.
 */
package dk.au.cs.java.compiler.cfg.point;

import dk.au.cs.java.compiler.InternalCompilerError;
import dk.au.cs.java.compiler.node.AUnaryExp;
import dk.au.cs.java.compiler.node.EUnop;

public class UnaryExpression implements Expression {
  protected final EUnop op;
  protected final AUnaryExp unaryExp;
  protected final Variable value;

  public UnaryExpression(final AUnaryExp unaryExp, final Variable value) {
    // The operator kind is fixed at construction from the syntax node.
    this.op = unaryExp.getOp().kindPUnop();
    this.unaryExp = unaryExp;
    this.value = value;
  }

  public String toString() {
    final StringBuilder sb = new StringBuilder();

    // Complement and minus print as ~ and -, and each widening kind prints as a cast to its target
    // type, so LONG_TO_DOUBLE applied to #3 gives (double)#3.
    switch (op) {
      case COMPLEMENT:
        sb.append("~");
        break;
      case MINUS:
        sb.append("-");
        break;
      case INT_TO_LONG:
        sb.append("(long)");
        break;
      case INT_TO_FLOAT:
        sb.append("(float)");
        break;
      case INT_TO_DOUBLE:
        sb.append("(double)");
        break;
      case LONG_TO_FLOAT:
        sb.append("(float)");
        break;
      case LONG_TO_DOUBLE:
        sb.append("(double)");
        break;
      case FLOAT_TO_DOUBLE:
        sb.append("(double)");
        break;
      default:
        // Any operator kind not listed above makes toString throw instead of printing.
        throw new InternalCompilerError("Unexpected unary expression operator " + op);
    }

    sb.append(value);

    return sb.toString();
  }
}
