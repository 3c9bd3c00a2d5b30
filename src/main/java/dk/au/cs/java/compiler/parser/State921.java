/*
 * Parser state for a `!=` comparison whose right operand, an instanceof expression, has just been
 * completed. Most lookahead tokens close the comparison: Parser.reduce522 combines the left
 * equality operand, the `!=` token and this operand. The reducer turns the result into the next
 * state, and the same token is then applied to that state. An instanceof token shifts to State727
 * instead, so the right operand keeps growing. Tokens outside the accepted set make defaultToken
 * throw.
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

class State921<T extends StateTNeq & ReducePInstanceofExp> extends State implements StatePInstanceofExp {
  /**
   * Completed right operand of the `!=`. It is returned by getPInstanceofExp because this state is
   * passed to State727 as the StatePInstanceofExp on an instanceof shift.
   */
  final Parser.Data1<PExp> symbol;
  /**
   * State that shifted the `!=` token. getTNeq returns that token, and its ReducePInstanceofExp
   * side is handed to State727 for a longer right operand.
   */
  final T operatorState;
  /**
   * State under the `!=` that holds the left operand, read through getPEqualityExp.
   */
  final StatePEqualityExp equalityState;
  /**
   * Takes the finished equality expression in shiftPEqualityExp and answers with the next state.
   */
  final ReducePEqualityExp reducer;
  /**
   * No argument is validated, so a null state surfaces only when a token makes this state use it.
   */
  State921(Parser.Data1<PExp> symbol, T operatorState, StatePEqualityExp equalityState, ReducePEqualityExp reducer) { this.symbol = symbol; this.operatorState = operatorState; this.equalityState = equalityState; this.reducer = reducer; }

  /**
   * Lets later states read the right operand from this state.
   */
  public Parser.Data1<PExp> getPInstanceofExp() { return symbol; }

  /**
   * Reduce on `<[`: reduce522 builds left `!=` right, the reducer chooses the successor state, and
   * token.apply passes the unconsumed token on to it. All the REDUCE cases here are identical.
   */
  public State caseTPlug(TPlug token) { return token.apply(reducer.shiftPEqualityExp(Parser.reduce522(equalityState.getPEqualityExp(), operatorState.getTNeq(), symbol))); }
  public State caseTComma(TComma token) { return token.apply(reducer.shiftPEqualityExp(Parser.reduce522(equalityState.getPEqualityExp(), operatorState.getTNeq(), symbol))); }
  public State caseTColon(TColon token) { return token.apply(reducer.shiftPEqualityExp(Parser.reduce522(equalityState.getPEqualityExp(), operatorState.getTNeq(), symbol))); }
  public State caseTXor(TXor token) { return token.apply(reducer.shiftPEqualityExp(Parser.reduce522(equalityState.getPEqualityExp(), operatorState.getTNeq(), symbol))); }
  /**
   * Shift, because instanceof binds tighter than `!=`: `a != b instanceof C` must group as `a !=
   * (b instanceof C)`, so b is left open for State727. The bound on T guarantees that the cast
   * succeeds.
   */
  public State caseTInstanceof(TInstanceof token) { return new State727(new Parser.Data1<>(token), this, (ReducePInstanceofExp) operatorState); }
  /**
   * A following `==` reduces first, so `a != b == c` groups as `(a != b) == c`, and the `==` is
   * then replayed on the new state.
   */
  public State caseTEq(TEq token) { return token.apply(reducer.shiftPEqualityExp(Parser.reduce522(equalityState.getPEqualityExp(), operatorState.getTNeq(), symbol))); }
  public State caseTAndAnd(TAndAnd token) { return token.apply(reducer.shiftPEqualityExp(Parser.reduce522(equalityState.getPEqualityExp(), operatorState.getTNeq(), symbol))); }
  public State caseTAnd(TAnd token) { return token.apply(reducer.shiftPEqualityExp(Parser.reduce522(equalityState.getPEqualityExp(), operatorState.getTNeq(), symbol))); }
  public State caseTRParen(TRParen token) { return token.apply(reducer.shiftPEqualityExp(Parser.reduce522(equalityState.getPEqualityExp(), operatorState.getTNeq(), symbol))); }
  public State caseTRBrace(TRBrace token) { return token.apply(reducer.shiftPEqualityExp(Parser.reduce522(equalityState.getPEqualityExp(), operatorState.getTNeq(), symbol))); }
  public State caseTOr(TOr token) { return token.apply(reducer.shiftPEqualityExp(Parser.reduce522(equalityState.getPEqualityExp(), operatorState.getTNeq(), symbol))); }
  public State caseTOrOr(TOrOr token) { return token.apply(reducer.shiftPEqualityExp(Parser.reduce522(equalityState.getPEqualityExp(), operatorState.getTNeq(), symbol))); }
  /**
   * The same holds for another `!=`: `a != b != c` becomes `(a != b) != c`.
   */
  public State caseTNeq(TNeq token) { return token.apply(reducer.shiftPEqualityExp(Parser.reduce522(equalityState.getPEqualityExp(), operatorState.getTNeq(), symbol))); }
  /**
   * A semicolon ends the operand, so the comparison is built before the enclosing statement
   * handles the token.
   */
  public State caseTSemicolon(TSemicolon token) { return token.apply(reducer.shiftPEqualityExp(Parser.reduce522(equalityState.getPEqualityExp(), operatorState.getTNeq(), symbol))); }
  public State caseTRBracket(TRBracket token) { return token.apply(reducer.shiftPEqualityExp(Parser.reduce522(equalityState.getPEqualityExp(), operatorState.getTNeq(), symbol))); }
  public State caseTQuestion(TQuestion token) { return token.apply(reducer.shiftPEqualityExp(Parser.reduce522(equalityState.getPEqualityExp(), operatorState.getTNeq(), symbol))); }
  
  /**
   * Any token not listed above falls here and throws with its text, so no recovery is attempted in
   * this state.
   */
  public State defaultToken(Token token) {
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: '<[', ',', ':', '^', 'instanceof', '==', '&&', '&', ')', '}', '|', '||', '!=', ';', ']' or '?'");
  }
  /**
   * Each instance returns the one static set.
   */
  Lexer.TokenSet getValidLookahead() { return LOOKAHEAD; };
  // Bit set of the tokens accepted as lookahead in this state
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(-6341068274800787441L, 2265158403L);

  /**
   * Debug text: the stack prefix, the items with their dot positions, and the shift or reduce
   * chosen for each token.
   */
  public String toString() {
    return "921 :  TClazz TIdentifier TLBrace TLBrace TAssert PEqualityExp TNeq PInstanceofExp \n" +
      "  [ PInstanceofExp = PInstanceofExp * TInstanceof PReferenceType ]\n" +
      "  [ PEqualityExp = PEqualityExp TNeq PInstanceofExp * ]\n" +
      "  TPlug =REDUCE=> [ PEqualityExp = PEqualityExp TNeq PInstanceofExp * ]\n" +
      "  TComma =REDUCE=> [ PEqualityExp = PEqualityExp TNeq PInstanceofExp * ]\n" +
      "  TColon =REDUCE=> [ PEqualityExp = PEqualityExp TNeq PInstanceofExp * ]\n" +
      "  TXor =REDUCE=> [ PEqualityExp = PEqualityExp TNeq PInstanceofExp * ]\n" +
      "  TInstanceof =SHIFT=> 727 :  TClazz TIdentifier TLBrace TLBrace TAssert PInstanceofExp TInstanceof \n" +
      "  TEq =REDUCE=> [ PEqualityExp = PEqualityExp TNeq PInstanceofExp * ]\n" +
      "  TAndAnd =REDUCE=> [ PEqualityExp = PEqualityExp TNeq PInstanceofExp * ]\n" +
      "  TAnd =REDUCE=> [ PEqualityExp = PEqualityExp TNeq PInstanceofExp * ]\n" +
      "  TRParen =REDUCE=> [ PEqualityExp = PEqualityExp TNeq PInstanceofExp * ]\n" +
      "  TRBrace =REDUCE=> [ PEqualityExp = PEqualityExp TNeq PInstanceofExp * ]\n" +
      "  TOr =REDUCE=> [ PEqualityExp = PEqualityExp TNeq PInstanceofExp * ]\n" +
      "  TOrOr =REDUCE=> [ PEqualityExp = PEqualityExp TNeq PInstanceofExp * ]\n" +
      "  TNeq =REDUCE=> [ PEqualityExp = PEqualityExp TNeq PInstanceofExp * ]\n" +
      "  TSemicolon =REDUCE=> [ PEqualityExp = PEqualityExp TNeq PInstanceofExp * ]\n" +
      "  TRBracket =REDUCE=> [ PEqualityExp = PEqualityExp TNeq PInstanceofExp * ]\n" +
      "  TQuestion =REDUCE=> [ PEqualityExp = PEqualityExp TNeq PInstanceofExp * ]\n" +
      "";
  }
}
