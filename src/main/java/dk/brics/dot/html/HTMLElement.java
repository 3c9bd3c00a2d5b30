/*
 * Common contract for setting one named attribute from its string value.
 */
package dk.brics.dot.html;

/**
 * HTML element.
 */
public interface HTMLElement
{
  void setAttribute(String name, String value);
}
