/*
 * Node filter that accepts instances of classT and never guards, so a descendant search using it
 * visits the whole subtree.
 */
package dk.brics.java5.codeanalysis.query.node;

public class SubTypeFilter<T extends NodeInterface>
  implements NodeFilter<T>
{
  protected final Class<T> classT;

  public SubTypeFilter(
    Class<T> classT)
  {
    this.classT = classT;
  }

  @Override
  public boolean accept(Node node)
  {
    return this.classT.isInstance(node);
  }

  @Override
  public boolean guard(Node node)
  {
    return false;
  }
}
