/*
 * Lists the four kinds that a PPred node reports through kindPPred.
 */
package dk.brics.java5.codeanalysis.query.node;

public enum EPred 
{
  GROUP,
  GROUP_MODIFIED,
  TAG,
  MODIFIED
}
