/*
 * Lists the two kinds that a PSet node reports through kindPSet.
 */
package dk.brics.java5.codeanalysis.query.node;

public enum ESet 
{
  NONEMPTY,
  EMPTY
}
