/*
 * Handles the first PVariableInitializer, an expression, directly after the '{' of an array
 * initializer. On ',' or '}' it reduces that expression into a one-element
 * PVariableInitializerList with Parser.reduce247. It hands the list to
 * shiftPVariableInitializerList on variableInitializerList and passes the current token on through
 * token.apply. Any other token throws Parser.ErrorException.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.Token;

class State985
  extends State
  implements
    StatePVariableInitializer

{
  final Parser.Data1<PExp> symbol;
  final ReducePVariableInitializerList variableInitializerList;

  State985(Parser.Data1<PExp> symbol, ReducePVariableInitializerList variableInitializerList)
  {
    this.symbol = symbol;
    this.variableInitializerList = variableInitializerList;
  }

  public Parser.Data1<PExp> getPVariableInitializer(){ return symbol; }

  /**
   * Example: in `{1, 2}` the ',' after 1 arrives here, and 1 becomes a list of one. The ',' is
   * then handled by the state the shift returns, where the list can grow by another element.
   */
  public State caseTComma(TComma token){ return token.apply(variableInitializerList.shiftPVariableInitializerList(Parser.reduce247(symbol))); }

  public State caseTRBrace(TRBrace token){ return token.apply(variableInitializerList.shiftPVariableInitializerList(Parser.reduce247(symbol))); }

  public State defaultToken(Token token)
  {
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: ',' or '}'");
  }

  Lexer.TokenSet getValidLookahead(){ return LOOKAHEAD; }

  private final static Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(2305843009213693967L, 2L);

  public String toString()
  {
    return "985 : " +
      " TClazz" +
      " TIdentifier" +
      " TLBrace" +
      " PType" +
      " PVariableDeclaratorId" +
      " TAssign" +
      " TLBrace" +
      " PVariableInitializer" +
      " \n" +"  [ PVariableInitializerList = PVariableInitializer * ]" +
      "\n" +"  TComma =REDUCE=> [ PVariableInitializerList = PVariableInitializer * ]" +
      "\n" +"  TRBrace =REDUCE=> [ PVariableInitializerList = PVariableInitializer * ]" +
      "\n";
  }
}
