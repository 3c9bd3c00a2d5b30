/*
 * Decides for each node whether to collect it (accept) and whether traversal stops there (guard).
 */
package dk.brics.java5.codeanalysis.query.node;

public interface NodeFilter<T extends NodeInterface>
{
  boolean accept(Node node);
  boolean guard(Node node);
}
