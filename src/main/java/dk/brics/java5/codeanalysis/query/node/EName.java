/*
 * Lists the two kinds that a PName node reports through kindPName.
 */
package dk.brics.java5.codeanalysis.query.node;

public enum EName 
{
  PERCENT,
  ID
}
