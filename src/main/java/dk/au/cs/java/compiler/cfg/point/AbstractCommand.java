/*
 * Base class for command points; it adds nothing of its own and only passes the source token and
 * point context up to NormalPoint.
 */
package dk.au.cs.java.compiler.cfg.point;

import dk.au.cs.java.compiler.cfg.gen.PointContext;
import dk.au.cs.java.compiler.node.Token;

public abstract class AbstractCommand extends NormalPoint implements Command {
  public AbstractCommand(final Token token, final PointContext context) {
    super(token, context);
  }
}
