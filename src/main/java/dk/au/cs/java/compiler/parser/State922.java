/*
 * Parser state holding a `&` expression whose right operand, an equality expression, has just been
 * completed. Most lookahead tokens reduce the left and-operand, the `&` token and this operand
 * into one and-expression through Parser.reduce529. The reducer then picks the next state, and the
 * same token is applied to it. A `==` or `!=` token instead shifts to State728 or State729,
 * extending the right operand first. Instanceof is not accepted here, so it reaches defaultToken
 * and throws.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TAnd;
import dk.au.cs.java.compiler.node.TAndAnd;
import dk.au.cs.java.compiler.node.TColon;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TEq;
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

class State922<T extends StateTAnd & ReducePEqualityExp> extends State implements StatePEqualityExp {
  /**
   * Right operand of the `&`, the equality expression just completed. It is returned by
   * getPEqualityExp because this state is passed on when `==` or `!=` is shifted.
   */
  final Parser.Data1<PExp> symbol;
  /**
   * State that shifted the `&` token. It supplies that token through getTAnd and is handed to
   * State728 or State729 as the ReducePEqualityExp.
   */
  final T operatorState;
  /**
   * State below the `&` whose getPAndExp gives the left operand.
   */
  final StatePAndExp andState;
  /**
   * Takes the finished and-expression through shiftPAndExp and returns the following state.
   */
  final ReducePAndExp reducer;
  /**
   * The references are kept unchecked, so a null state fails only when a token makes this state
   * use it.
   */
  State922(Parser.Data1<PExp> symbol, T operatorState, StatePAndExp andState, ReducePAndExp reducer) { this.symbol = symbol; this.operatorState = operatorState; this.andState = andState; this.reducer = reducer; }

  public Parser.Data1<PExp> getPEqualityExp() { return symbol; }

  /**
   * Reduce on `<[`: reduce529 builds left `&` right, the reducer yields the next state, and the
   * same token is applied to it without being consumed. Every REDUCE case in this state does the
   * same.
   */
  public State caseTPlug(TPlug token) { return token.apply(reducer.shiftPAndExp(Parser.reduce529(andState.getPAndExp(), operatorState.getTAnd(), symbol))); }
  public State caseTComma(TComma token) { return token.apply(reducer.shiftPAndExp(Parser.reduce529(andState.getPAndExp(), operatorState.getTAnd(), symbol))); }
  public State caseTColon(TColon token) { return token.apply(reducer.shiftPAndExp(Parser.reduce529(andState.getPAndExp(), operatorState.getTAnd(), symbol))); }
  public State caseTXor(TXor token) { return token.apply(reducer.shiftPAndExp(Parser.reduce529(andState.getPAndExp(), operatorState.getTAnd(), symbol))); }
  /**
   * Shift, because `==` binds tighter than `&`: `a & b == c` must group as `a & (b == c)`, so b is
   * kept for State728. The cast always succeeds because T is bounded by ReducePEqualityExp.
   */
  public State caseTEq(TEq token) { return new State728(new Parser.Data1<>(token), this, (ReducePEqualityExp) operatorState); }
  public State caseTAndAnd(TAndAnd token) { return token.apply(reducer.shiftPAndExp(Parser.reduce529(andState.getPAndExp(), operatorState.getTAnd(), symbol))); }
  /**
   * A second `&` reduces first, making `&` left-associative: `a & b & c` becomes `(a & b) & c`.
   */
  public State caseTAnd(TAnd token) { return token.apply(reducer.shiftPAndExp(Parser.reduce529(andState.getPAndExp(), operatorState.getTAnd(), symbol))); }
  public State caseTRParen(TRParen token) { return token.apply(reducer.shiftPAndExp(Parser.reduce529(andState.getPAndExp(), operatorState.getTAnd(), symbol))); }
  public State caseTRBrace(TRBrace token) { return token.apply(reducer.shiftPAndExp(Parser.reduce529(andState.getPAndExp(), operatorState.getTAnd(), symbol))); }
  /**
   * `|`, like `^`, `&&` and `||`, binds looser than `&`, so `a & b | c` reduces to `(a & b)`
   * before the `|` is handled.
   */
  public State caseTOr(TOr token) { return token.apply(reducer.shiftPAndExp(Parser.reduce529(andState.getPAndExp(), operatorState.getTAnd(), symbol))); }
  public State caseTOrOr(TOrOr token) { return token.apply(reducer.shiftPAndExp(Parser.reduce529(andState.getPAndExp(), operatorState.getTAnd(), symbol))); }
  /**
   * Same shift as for `==`, here to State729, so `a & b != c` groups as `a & (b != c)`.
   */
  public State caseTNeq(TNeq token) { return new State729(new Parser.Data1<>(token), this, (ReducePEqualityExp) operatorState); }
  public State caseTSemicolon(TSemicolon token) { return token.apply(reducer.shiftPAndExp(Parser.reduce529(andState.getPAndExp(), operatorState.getTAnd(), symbol))); }
  public State caseTRBracket(TRBracket token) { return token.apply(reducer.shiftPAndExp(Parser.reduce529(andState.getPAndExp(), operatorState.getTAnd(), symbol))); }
  public State caseTQuestion(TQuestion token) { return token.apply(reducer.shiftPAndExp(Parser.reduce529(andState.getPAndExp(), operatorState.getTAnd(), symbol))); }
  
  /**
   * Unlisted tokens, instanceof among them, throw with the token text and the expected tokens.
   */
  public State defaultToken(Token token) {
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: '<[', ',', ':', '^', '==', '&&', '&', ')', '}', '|', '||', '!=', ';', ']' or '?'");
  }
  /**
   * Returns the shared static set, which is the same for all instances.
   */
  Lexer.TokenSet getValidLookahead() { return LOOKAHEAD; };
  // Bit set of the tokens accepted as lookahead in this state
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(-6341068275337658353L, 2265158403L);

  /**
   * Debug text showing the stack prefix, the three items, and the action for each accepted token.
   */
  public String toString() {
    return "922 :  TClazz TIdentifier TLBrace TLBrace TAssert PAndExp TAnd PEqualityExp \n" +
      "  [ PAndExp = PAndExp TAnd PEqualityExp * ]\n" +
      "  [ PEqualityExp = PEqualityExp * TEq PInstanceofExp ]\n" +
      "  [ PEqualityExp = PEqualityExp * TNeq PInstanceofExp ]\n" +
      "  TPlug =REDUCE=> [ PAndExp = PAndExp TAnd PEqualityExp * ]\n" +
      "  TComma =REDUCE=> [ PAndExp = PAndExp TAnd PEqualityExp * ]\n" +
      "  TColon =REDUCE=> [ PAndExp = PAndExp TAnd PEqualityExp * ]\n" +
      "  TXor =REDUCE=> [ PAndExp = PAndExp TAnd PEqualityExp * ]\n" +
      "  TEq =SHIFT=> 728 :  TClazz TIdentifier TLBrace TLBrace TAssert PEqualityExp TEq \n" +
      "  TAndAnd =REDUCE=> [ PAndExp = PAndExp TAnd PEqualityExp * ]\n" +
      "  TAnd =REDUCE=> [ PAndExp = PAndExp TAnd PEqualityExp * ]\n" +
      "  TRParen =REDUCE=> [ PAndExp = PAndExp TAnd PEqualityExp * ]\n" +
      "  TRBrace =REDUCE=> [ PAndExp = PAndExp TAnd PEqualityExp * ]\n" +
      "  TOr =REDUCE=> [ PAndExp = PAndExp TAnd PEqualityExp * ]\n" +
      "  TOrOr =REDUCE=> [ PAndExp = PAndExp TAnd PEqualityExp * ]\n" +
      "  TNeq =SHIFT=> 729 :  TClazz TIdentifier TLBrace TLBrace TAssert PEqualityExp TNeq \n" +
      "  TSemicolon =REDUCE=> [ PAndExp = PAndExp TAnd PEqualityExp * ]\n" +
      "  TRBracket =REDUCE=> [ PAndExp = PAndExp TAnd PEqualityExp * ]\n" +
      "  TQuestion =REDUCE=> [ PAndExp = PAndExp TAnd PEqualityExp * ]\n" +
      "";
  }
}
