/*
 * Node filter that accepts instances of classT and treats instances of guardClass as guards, where
 * upward and downward searches stop. A node matching both classes is accepted, because callers
 * test accept before guard.
 */
package dk.brics.java5.codeanalysis.query.node;

public class GuardedSubTypeFilter<T extends NodeInterface>
  implements NodeFilter<T>
{
  protected final Class<T> classT;
  protected final Class<? extends NodeInterface> guardClass;

  public GuardedSubTypeFilter(
    Class<T> classT,Class<? extends NodeInterface> guardClass)
  {
    this.classT = classT;
    this.guardClass = guardClass;
  }
  
  @Override
  public boolean accept(Node node) 
  { 
    return classT.isInstance(node);
  }
  
  @Override
  public boolean guard(Node node) 
  { 
    return guardClass.isInstance(node); 
  }
}
