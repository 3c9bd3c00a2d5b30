/*
 * Forces the plaintext node shape for every implicit HTML label, using one shared static constant.
 */
package dk.brics.dot.html;

import dk.brics.dot.DotShape;

/**
 * Abstract implicit HTML label.
 */
public abstract class HTMLAbstractLabel implements HTMLLabel
{
  private static final DotShape forcedShape = DotShape.plaintext;

  public DotShape getForcedShape()
  {
    return forcedShape;
  }
}
