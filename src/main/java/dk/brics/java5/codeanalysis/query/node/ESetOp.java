/*
 * Lists the four kinds that a PSetOp node reports through kindPSetOp.
 */
package dk.brics.java5.codeanalysis.query.node;

public enum ESetOp 
{
  NEQ,
  SUBSET,
  SUPERSET,
  EQ
}
