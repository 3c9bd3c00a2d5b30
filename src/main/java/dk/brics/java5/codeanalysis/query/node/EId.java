/*
 * Two kinds of id node; AStringId reports itself as STRING.
 */
package dk.brics.java5.codeanalysis.query.node;

@SuppressWarnings("nls")
public enum EId {
  _unnamed_,
  STRING;
}
