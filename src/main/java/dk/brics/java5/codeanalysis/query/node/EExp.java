/*
 * Kinds of query expression, one of them PRED for APredExp.
 */
package dk.brics.java5.codeanalysis.query.node;

@SuppressWarnings("nls")
public enum EExp {
  OR,
  PRED,
  AND,
  EMPTY,
  NOT;
}
