/*
 * Parser state reached once an equality operand, a `==` token and an instanceof operand are on the
 * stack. Each accepted lookahead token except instanceof reduces the three pieces into one
 * equality expression through Parser.reduce521. The reducer then picks the next state, and the
 * same token is applied to that state. An instanceof token instead shifts to State727 so the right
 * operand can grow first. Any other token reaches defaultToken, which throws an error listing the
 * expected tokens.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TAnd;
import dk.au.cs.java.compiler.node.TAndAnd;
import dk.au.cs.java.compiler.node.TColon;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TEq;
import dk.au.cs.java.compiler.node.TInstanceof;
import dk.au.cs.java.compiler.node.TNeq;
import dk.au.cs.java.compiler.node.TOr;
import dk.au.cs.java.compiler.node.TOrOr;
import dk.au.cs.java.compiler.node.TPlug;
import dk.au.cs.java.compiler.node.TQuestion;
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.TRBracket;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.TXor;
import dk.au.cs.java.compiler.node.Token;

class State920<T extends StateTEq & ReducePInstanceofExp> extends State implements StatePInstanceofExp {
  /**
   * Right operand of the `==`, just completed. It is exposed through getPInstanceofExp because
   * this state is handed to State727 as the StatePInstanceofExp when instanceof is shifted.
   */
  final Parser.Data1<PExp> symbol;
  /**
   * State that shifted the `==` token. It supplies that token through getTEq and is passed to
   * State727 as the ReducePInstanceofExp for a longer right operand.
   */
  final T operatorState;
  /**
   * State below the `==` whose getPEqualityExp supplies the left operand of the reduction.
   */
  final StatePEqualityExp equalityState;
  /**
   * Receives the combined equality expression through shiftPEqualityExp and returns the state that
   * follows it.
   */
  final ReducePEqualityExp reducer;
  /**
   * The references are stored as given and nothing is checked, so a null state only fails when a
   * token makes this state call it.
   */
  State920(Parser.Data1<PExp> symbol, T operatorState, StatePEqualityExp equalityState, ReducePEqualityExp reducer) { this.symbol = symbol; this.operatorState = operatorState; this.equalityState = equalityState; this.reducer = reducer; }

  public Parser.Data1<PExp> getPInstanceofExp() { return symbol; }

  /**
   * Reduce on `<[`: reduce521 joins left operand, `==` token and right operand, shiftPEqualityExp
   * yields the next state, and the same token is applied to it, so the token is not consumed here.
   * Every other REDUCE case below follows this same pattern.
   */
  public State caseTPlug(TPlug token) { return token.apply(reducer.shiftPEqualityExp(Parser.reduce521(equalityState.getPEqualityExp(), operatorState.getTEq(), symbol))); }
  public State caseTComma(TComma token) { return token.apply(reducer.shiftPEqualityExp(Parser.reduce521(equalityState.getPEqualityExp(), operatorState.getTEq(), symbol))); }
  public State caseTColon(TColon token) { return token.apply(reducer.shiftPEqualityExp(Parser.reduce521(equalityState.getPEqualityExp(), operatorState.getTEq(), symbol))); }
  public State caseTXor(TXor token) { return token.apply(reducer.shiftPEqualityExp(Parser.reduce521(equalityState.getPEqualityExp(), operatorState.getTEq(), symbol))); }
  /**
   * Shift, because instanceof binds tighter than `==`. For `a == b instanceof C`, the operand b
   * stays open while State727 goes on to build `b instanceof C`, and only later does `a == (b
   * instanceof C)` reduce. The cast cannot fail because T is bounded by ReducePInstanceofExp.
   */
  public State caseTInstanceof(TInstanceof token) { return new State727(new Parser.Data1<>(token), this, (ReducePInstanceofExp) operatorState); }
  /**
   * A second `==` reduces first, which makes equality left-associative. For `a == b == c`, `a ==
   * b` is built, and then the `==` token is replayed against the resulting state to continue with
   * c.
   */
  public State caseTEq(TEq token) { return token.apply(reducer.shiftPEqualityExp(Parser.reduce521(equalityState.getPEqualityExp(), operatorState.getTEq(), symbol))); }
  public State caseTAndAnd(TAndAnd token) { return token.apply(reducer.shiftPEqualityExp(Parser.reduce521(equalityState.getPEqualityExp(), operatorState.getTEq(), symbol))); }
  public State caseTAnd(TAnd token) { return token.apply(reducer.shiftPEqualityExp(Parser.reduce521(equalityState.getPEqualityExp(), operatorState.getTEq(), symbol))); }
  public State caseTRParen(TRParen token) { return token.apply(reducer.shiftPEqualityExp(Parser.reduce521(equalityState.getPEqualityExp(), operatorState.getTEq(), symbol))); }
  public State caseTRBrace(TRBrace token) { return token.apply(reducer.shiftPEqualityExp(Parser.reduce521(equalityState.getPEqualityExp(), operatorState.getTEq(), symbol))); }
  public State caseTOr(TOr token) { return token.apply(reducer.shiftPEqualityExp(Parser.reduce521(equalityState.getPEqualityExp(), operatorState.getTEq(), symbol))); }
  public State caseTOrOr(TOrOr token) { return token.apply(reducer.shiftPEqualityExp(Parser.reduce521(equalityState.getPEqualityExp(), operatorState.getTEq(), symbol))); }
  public State caseTNeq(TNeq token) { return token.apply(reducer.shiftPEqualityExp(Parser.reduce521(equalityState.getPEqualityExp(), operatorState.getTEq(), symbol))); }
  /**
   * A semicolon, like the closing brackets, ends the operand, so the equality is completed before
   * the enclosing construct handles the token.
   */
  public State caseTSemicolon(TSemicolon token) { return token.apply(reducer.shiftPEqualityExp(Parser.reduce521(equalityState.getPEqualityExp(), operatorState.getTEq(), symbol))); }
  public State caseTRBracket(TRBracket token) { return token.apply(reducer.shiftPEqualityExp(Parser.reduce521(equalityState.getPEqualityExp(), operatorState.getTEq(), symbol))); }
  public State caseTQuestion(TQuestion token) { return token.apply(reducer.shiftPEqualityExp(Parser.reduce521(equalityState.getPEqualityExp(), operatorState.getTEq(), symbol))); }
  
  /**
   * Reached for any token without a case above. It throws, so parsing stops at the first
   * unexpected token and its text appears in the message.
   */
  public State defaultToken(Token token) {
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: '<[', ',', ':', '^', 'instanceof', '==', '&&', '&', ')', '}', '|', '||', '!=', ';', ']' or '?'");
  }
  /**
   * Returns the shared static set, so every instance of this state reports the same lookahead.
   */
  Lexer.TokenSet getValidLookahead() { return LOOKAHEAD; };
  // Bit set of the tokens accepted as lookahead in this state
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(-6341068274800787441L, 2265158403L);

  /**
   * Debug text showing the symbol stack prefix, the two items with their dot positions, and the
   * action taken for each accepted token.
   */
  public String toString() {
    return "920 :  TClazz TIdentifier TLBrace TLBrace TAssert PEqualityExp TEq PInstanceofExp \n" +
      "  [ PEqualityExp = PEqualityExp TEq PInstanceofExp * ]\n" +
      "  [ PInstanceofExp = PInstanceofExp * TInstanceof PReferenceType ]\n" +
      "  TPlug =REDUCE=> [ PEqualityExp = PEqualityExp TEq PInstanceofExp * ]\n" +
      "  TComma =REDUCE=> [ PEqualityExp = PEqualityExp TEq PInstanceofExp * ]\n" +
      "  TColon =REDUCE=> [ PEqualityExp = PEqualityExp TEq PInstanceofExp * ]\n" +
      "  TXor =REDUCE=> [ PEqualityExp = PEqualityExp TEq PInstanceofExp * ]\n" +
      "  TInstanceof =SHIFT=> 727 :  TClazz TIdentifier TLBrace TLBrace TAssert PInstanceofExp TInstanceof \n" +
      "  TEq =REDUCE=> [ PEqualityExp = PEqualityExp TEq PInstanceofExp * ]\n" +
      "  TAndAnd =REDUCE=> [ PEqualityExp = PEqualityExp TEq PInstanceofExp * ]\n" +
      "  TAnd =REDUCE=> [ PEqualityExp = PEqualityExp TEq PInstanceofExp * ]\n" +
      "  TRParen =REDUCE=> [ PEqualityExp = PEqualityExp TEq PInstanceofExp * ]\n" +
      "  TRBrace =REDUCE=> [ PEqualityExp = PEqualityExp TEq PInstanceofExp * ]\n" +
      "  TOr =REDUCE=> [ PEqualityExp = PEqualityExp TEq PInstanceofExp * ]\n" +
      "  TOrOr =REDUCE=> [ PEqualityExp = PEqualityExp TEq PInstanceofExp * ]\n" +
      "  TNeq =REDUCE=> [ PEqualityExp = PEqualityExp TEq PInstanceofExp * ]\n" +
      "  TSemicolon =REDUCE=> [ PEqualityExp = PEqualityExp TEq PInstanceofExp * ]\n" +
      "  TRBracket =REDUCE=> [ PEqualityExp = PEqualityExp TEq PInstanceofExp * ]\n" +
      "  TQuestion =REDUCE=> [ PEqualityExp = PEqualityExp TEq PInstanceofExp * ]\n" +
      "";
  }
}
