/*
 * Lists the two kinds that a POp node reports through kindPOp.
 */
package dk.brics.java5.codeanalysis.query.node;

public enum EOp 
{
  EQ,
  NEQ
}
