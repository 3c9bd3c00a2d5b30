/*
 * Node categories that kindNode returns, for example _EXP for PExp and _START_ for Start.
 */
package dk.brics.java5.codeanalysis.query.node;

public enum NodeEnum 
{
  _TOKEN_,
  _EXP,
  _SET,
  _START_,
  _PRED,
  _SETOP,
  _OP,
  _NAME,
  _ID
}
