/*
 * Handles the parser state reached when an opening brace is followed directly by a closing brace
 * in an array initializer, as in the field `int[] a = {}`. Every token in its lookahead set
 * triggers the same reduction. Parser.reduce246 folds the two brace symbols into a
 * PArrayInitializer, and that value is shifted into the state that was waiting for an array
 * initializer. The current token is then passed to token.apply together with the state that the
 * shift returns. Any other token ends parsing with Parser.ErrorException, and toString prints the
 * stack prefix and the item for debugging.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.TAnd;
import dk.au.cs.java.compiler.node.TAndAnd;
import dk.au.cs.java.compiler.node.TAndAssign;
import dk.au.cs.java.compiler.node.TAssign;
import dk.au.cs.java.compiler.node.TColon;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TDiv;
import dk.au.cs.java.compiler.node.TDivAssign;
import dk.au.cs.java.compiler.node.TDot;
import dk.au.cs.java.compiler.node.TEq;
import dk.au.cs.java.compiler.node.TGt;
import dk.au.cs.java.compiler.node.TGtEq;
import dk.au.cs.java.compiler.node.TInstanceof;
import dk.au.cs.java.compiler.node.TLBracket;
import dk.au.cs.java.compiler.node.TLt;
import dk.au.cs.java.compiler.node.TLtEq;
import dk.au.cs.java.compiler.node.TMinus;
import dk.au.cs.java.compiler.node.TMinusAssign;
import dk.au.cs.java.compiler.node.TMinusMinus;
import dk.au.cs.java.compiler.node.TMod;
import dk.au.cs.java.compiler.node.TModAssign;
import dk.au.cs.java.compiler.node.TNeq;
import dk.au.cs.java.compiler.node.TOr;
import dk.au.cs.java.compiler.node.TOrAssign;
import dk.au.cs.java.compiler.node.TOrOr;
import dk.au.cs.java.compiler.node.TPlug;
import dk.au.cs.java.compiler.node.TPlugAssign;
import dk.au.cs.java.compiler.node.TPlus;
import dk.au.cs.java.compiler.node.TPlusAssign;
import dk.au.cs.java.compiler.node.TPlusPlus;
import dk.au.cs.java.compiler.node.TQuestion;
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.TRBracket;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.TShl;
import dk.au.cs.java.compiler.node.TShlAssign;
import dk.au.cs.java.compiler.node.TSshr;
import dk.au.cs.java.compiler.node.TSshrAssign;
import dk.au.cs.java.compiler.node.TStar;
import dk.au.cs.java.compiler.node.TStarAssign;
import dk.au.cs.java.compiler.node.TUshr;
import dk.au.cs.java.compiler.node.TUshrAssign;
import dk.au.cs.java.compiler.node.TXor;
import dk.au.cs.java.compiler.node.TXorAssign;
import dk.au.cs.java.compiler.node.Token;

class State983
  extends State
  implements
    StateTRBrace

{
  /**
   * Data for the '}' token that moved the parser into this state; it is the second argument of the
   * reduction and is also exposed through getTRBrace.
   */
  final Parser.Data1<TRBrace> symbol;
  /**
   * Earlier state that holds the matching '{'; its getTLBrace() is read only at reduction time, so
   * it must still carry that token whenever any case method runs.
   */
  final StateTLBrace lbrace;
  /**
   * State that was expecting a PArrayInitializer; its shiftPArrayInitializer turns the reduced
   * value into the next state, acting as the goto step for this rule.
   */
  final ReducePArrayInitializer arrayInitializer;

  /**
   * All three references come from the state that shifted the '}'. None of them is checked for
   * null, so a null here only shows up as a NullPointerException when the first lookahead token
   * arrives.
   */
  State983(Parser.Data1<TRBrace> symbol, StateTLBrace lbrace, ReducePArrayInitializer arrayInitializer)
  {
    this.symbol = symbol;
    this.lbrace = lbrace;
    this.arrayInitializer = arrayInitializer;
  }

  /**
   * Fulfils StateTRBrace, so code that sees this object only through that interface can still read
   * the closing brace data.
   */
  public Parser.Data1<TRBrace> getTRBrace(){ return symbol; }

  /**
   * The order inside the expression matters: getTLBrace() and the stored '}' go to reduce246
   * first, and the result is shifted into arrayInitializer. Only then is the current token applied
   * to the returned state, so the token is only looked at here, matching the TPlug =REDUCE=> line
   * in toString.
   */
  public State caseTPlug(TPlug token){ return token.apply(arrayInitializer.shiftPArrayInitializer(Parser.reduce246(lbrace.getTLBrace(), symbol))); }

  /**
   * Example: in `int[] a = {}, b;` the ',' arrives here. The empty braces become a
   * PArrayInitializer, and the ',' is then given to the state that arrayInitializer returns.
   */
  public State caseTComma(TComma token){ return token.apply(arrayInitializer.shiftPArrayInitializer(Parser.reduce246(lbrace.getTLBrace(), symbol))); }

  public State caseTColon(TColon token){ return token.apply(arrayInitializer.shiftPArrayInitializer(Parser.reduce246(lbrace.getTLBrace(), symbol))); }

  public State caseTDot(TDot token){ return token.apply(arrayInitializer.shiftPArrayInitializer(Parser.reduce246(lbrace.getTLBrace(), symbol))); }

  public State caseTXor(TXor token){ return token.apply(arrayInitializer.shiftPArrayInitializer(Parser.reduce246(lbrace.getTLBrace(), symbol))); }

  public State caseTSshrAssign(TSshrAssign token){ return token.apply(arrayInitializer.shiftPArrayInitializer(Parser.reduce246(lbrace.getTLBrace(), symbol))); }

  public State caseTInstanceof(TInstanceof token){ return token.apply(arrayInitializer.shiftPArrayInitializer(Parser.reduce246(lbrace.getTLBrace(), symbol))); }

  public State caseTDiv(TDiv token){ return token.apply(arrayInitializer.shiftPArrayInitializer(Parser.reduce246(lbrace.getTLBrace(), symbol))); }

  public State caseTXorAssign(TXorAssign token){ return token.apply(arrayInitializer.shiftPArrayInitializer(Parser.reduce246(lbrace.getTLBrace(), symbol))); }

  public State caseTPlus(TPlus token){ return token.apply(arrayInitializer.shiftPArrayInitializer(Parser.reduce246(lbrace.getTLBrace(), symbol))); }

  public State caseTStar(TStar token){ return token.apply(arrayInitializer.shiftPArrayInitializer(Parser.reduce246(lbrace.getTLBrace(), symbol))); }

  public State caseTUshrAssign(TUshrAssign token){ return token.apply(arrayInitializer.shiftPArrayInitializer(Parser.reduce246(lbrace.getTLBrace(), symbol))); }

  public State caseTLt(TLt token){ return token.apply(arrayInitializer.shiftPArrayInitializer(Parser.reduce246(lbrace.getTLBrace(), symbol))); }

  public State caseTShl(TShl token){ return token.apply(arrayInitializer.shiftPArrayInitializer(Parser.reduce246(lbrace.getTLBrace(), symbol))); }

  public State caseTAndAssign(TAndAssign token){ return token.apply(arrayInitializer.shiftPArrayInitializer(Parser.reduce246(lbrace.getTLBrace(), symbol))); }

  public State caseTEq(TEq token){ return token.apply(arrayInitializer.shiftPArrayInitializer(Parser.reduce246(lbrace.getTLBrace(), symbol))); }

  public State caseTGtEq(TGtEq token){ return token.apply(arrayInitializer.shiftPArrayInitializer(Parser.reduce246(lbrace.getTLBrace(), symbol))); }

  public State caseTAndAnd(TAndAnd token){ return token.apply(arrayInitializer.shiftPArrayInitializer(Parser.reduce246(lbrace.getTLBrace(), symbol))); }

  public State caseTGt(TGt token){ return token.apply(arrayInitializer.shiftPArrayInitializer(Parser.reduce246(lbrace.getTLBrace(), symbol))); }

  public State caseTOrAssign(TOrAssign token){ return token.apply(arrayInitializer.shiftPArrayInitializer(Parser.reduce246(lbrace.getTLBrace(), symbol))); }

  public State caseTStarAssign(TStarAssign token){ return token.apply(arrayInitializer.shiftPArrayInitializer(Parser.reduce246(lbrace.getTLBrace(), symbol))); }

  /**
   * Every case method in this class has the same body, and only the parameter type differs. When
   * the lookahead set changes, keep these methods, the defaultToken message, LOOKAHEAD and the
   * toString lines in step.
   */
  public State caseTMinusMinus(TMinusMinus token){ return token.apply(arrayInitializer.shiftPArrayInitializer(Parser.reduce246(lbrace.getTLBrace(), symbol))); }

  public State caseTPlusPlus(TPlusPlus token){ return token.apply(arrayInitializer.shiftPArrayInitializer(Parser.reduce246(lbrace.getTLBrace(), symbol))); }

  public State caseTShlAssign(TShlAssign token){ return token.apply(arrayInitializer.shiftPArrayInitializer(Parser.reduce246(lbrace.getTLBrace(), symbol))); }

  public State caseTAnd(TAnd token){ return token.apply(arrayInitializer.shiftPArrayInitializer(Parser.reduce246(lbrace.getTLBrace(), symbol))); }

  public State caseTLtEq(TLtEq token){ return token.apply(arrayInitializer.shiftPArrayInitializer(Parser.reduce246(lbrace.getTLBrace(), symbol))); }

  /**
   * A '[' is reduced like the rest, so the empty pair becomes a PArrayInitializer first and the
   * '[' is handled afterwards by the returned state, not here.
   */
  public State caseTLBracket(TLBracket token){ return token.apply(arrayInitializer.shiftPArrayInitializer(Parser.reduce246(lbrace.getTLBrace(), symbol))); }

  public State caseTMinus(TMinus token){ return token.apply(arrayInitializer.shiftPArrayInitializer(Parser.reduce246(lbrace.getTLBrace(), symbol))); }

  /**
   * This state keeps no count of open parentheses, so a ')' is treated as plain lookahead and
   * triggers the same reduction as every other listed token.
   */
  public State caseTRParen(TRParen token){ return token.apply(arrayInitializer.shiftPArrayInitializer(Parser.reduce246(lbrace.getTLBrace(), symbol))); }

  public State caseTMinusAssign(TMinusAssign token){ return token.apply(arrayInitializer.shiftPArrayInitializer(Parser.reduce246(lbrace.getTLBrace(), symbol))); }

  public State caseTAssign(TAssign token){ return token.apply(arrayInitializer.shiftPArrayInitializer(Parser.reduce246(lbrace.getTLBrace(), symbol))); }

  public State caseTSshr(TSshr token){ return token.apply(arrayInitializer.shiftPArrayInitializer(Parser.reduce246(lbrace.getTLBrace(), symbol))); }

  public State caseTUshr(TUshr token){ return token.apply(arrayInitializer.shiftPArrayInitializer(Parser.reduce246(lbrace.getTLBrace(), symbol))); }

  /**
   * Even a '}' is only lookahead here. The empty pair is reduced first, and the new '}' goes to
   * the returned state without being paired with the '{' held by lbrace.
   */
  public State caseTRBrace(TRBrace token){ return token.apply(arrayInitializer.shiftPArrayInitializer(Parser.reduce246(lbrace.getTLBrace(), symbol))); }

  public State caseTMod(TMod token){ return token.apply(arrayInitializer.shiftPArrayInitializer(Parser.reduce246(lbrace.getTLBrace(), symbol))); }

  public State caseTModAssign(TModAssign token){ return token.apply(arrayInitializer.shiftPArrayInitializer(Parser.reduce246(lbrace.getTLBrace(), symbol))); }

  public State caseTPlusAssign(TPlusAssign token){ return token.apply(arrayInitializer.shiftPArrayInitializer(Parser.reduce246(lbrace.getTLBrace(), symbol))); }

  public State caseTOr(TOr token){ return token.apply(arrayInitializer.shiftPArrayInitializer(Parser.reduce246(lbrace.getTLBrace(), symbol))); }

  public State caseTOrOr(TOrOr token){ return token.apply(arrayInitializer.shiftPArrayInitializer(Parser.reduce246(lbrace.getTLBrace(), symbol))); }

  public State caseTNeq(TNeq token){ return token.apply(arrayInitializer.shiftPArrayInitializer(Parser.reduce246(lbrace.getTLBrace(), symbol))); }

  public State caseTDivAssign(TDivAssign token){ return token.apply(arrayInitializer.shiftPArrayInitializer(Parser.reduce246(lbrace.getTLBrace(), symbol))); }

  /**
   * For a field such as `int[] a = {};` the ';' reduces the braces into a PArrayInitializer and is
   * then handled by the state that the shift returns.
   */
  public State caseTSemicolon(TSemicolon token){ return token.apply(arrayInitializer.shiftPArrayInitializer(Parser.reduce246(lbrace.getTLBrace(), symbol))); }

  public State caseTRBracket(TRBracket token){ return token.apply(arrayInitializer.shiftPArrayInitializer(Parser.reduce246(lbrace.getTLBrace(), symbol))); }

  public State caseTPlugAssign(TPlugAssign token){ return token.apply(arrayInitializer.shiftPArrayInitializer(Parser.reduce246(lbrace.getTLBrace(), symbol))); }

  public State caseTQuestion(TQuestion token){ return token.apply(arrayInitializer.shiftPArrayInitializer(Parser.reduce246(lbrace.getTLBrace(), symbol))); }

  /**
   * Reached for a token that has no case method above. The message lists the expected tokens as
   * text in the same order as those methods, so it must be edited along with them. Throwing means
   * no new state is returned for that token.
   */
  public State defaultToken(Token token)
  {
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: '<[', ',', ':', '.', '^', '>>=', 'instanceof', '/', '^=', '+', '*', '>>>=', '<', '<<', '&=', '==', '>=', '&&', '>', '|=', '*=', '--', '++', '<<=', '&', '<=', '[', '-', ')', '-=', '=', '>>', '>>>', '}', '%', '%=', '+=', '|', '||', '!=', '/=', ';', ']', '<[=' or '?'");
  }

  /**
   * Returns the shared constant, so every State983 reports the same lookahead set without building
   * a new one.
   */
  Lexer.TokenSet getValidLookahead(){ return LOOKAHEAD; }

  /**
   * Built once per class from two longs passed straight to Lexer.TokenSet; keep it matching the
   * case methods when the accepted tokens change.
   */
  private final static Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(-1729382256373399537L, 79164837196607L);

  /**
   * Debug text only. It shows the symbols on the stack up to this state, then the item with '*'
   * marking the position after TRBrace, then one REDUCE line per accepted token. It has no effect
   * on parsing.
   */
  public String toString()
  {
    return "983 : " +
      " TClazz" +
      " TIdentifier" +
      " TLBrace" +
      " PType" +
      " PVariableDeclaratorId" +
      " TAssign" +
      " TLBrace" +
      " TRBrace" +
      " \n" +"  [ PArrayInitializer = TLBrace TRBrace * ]" +
      "\n" +"  TPlug =REDUCE=> [ PArrayInitializer = TLBrace TRBrace * ]" +
      "\n" +"  TComma =REDUCE=> [ PArrayInitializer = TLBrace TRBrace * ]" +
      "\n" +"  TColon =REDUCE=> [ PArrayInitializer = TLBrace TRBrace * ]" +
      "\n" +"  TDot =REDUCE=> [ PArrayInitializer = TLBrace TRBrace * ]" +
      "\n" +"  TXor =REDUCE=> [ PArrayInitializer = TLBrace TRBrace * ]" +
      "\n" +"  TSshrAssign =REDUCE=> [ PArrayInitializer = TLBrace TRBrace * ]" +
      "\n" +"  TInstanceof =REDUCE=> [ PArrayInitializer = TLBrace TRBrace * ]" +
      "\n" +"  TDiv =REDUCE=> [ PArrayInitializer = TLBrace TRBrace * ]" +
      "\n" +"  TXorAssign =REDUCE=> [ PArrayInitializer = TLBrace TRBrace * ]" +
      "\n" +"  TPlus =REDUCE=> [ PArrayInitializer = TLBrace TRBrace * ]" +
      "\n" +"  TStar =REDUCE=> [ PArrayInitializer = TLBrace TRBrace * ]" +
      "\n" +"  TUshrAssign =REDUCE=> [ PArrayInitializer = TLBrace TRBrace * ]" +
      "\n" +"  TLt =REDUCE=> [ PArrayInitializer = TLBrace TRBrace * ]" +
      "\n" +"  TShl =REDUCE=> [ PArrayInitializer = TLBrace TRBrace * ]" +
      "\n" +"  TAndAssign =REDUCE=> [ PArrayInitializer = TLBrace TRBrace * ]" +
      "\n" +"  TEq =REDUCE=> [ PArrayInitializer = TLBrace TRBrace * ]" +
      "\n" +"  TGtEq =REDUCE=> [ PArrayInitializer = TLBrace TRBrace * ]" +
      "\n" +"  TAndAnd =REDUCE=> [ PArrayInitializer = TLBrace TRBrace * ]" +
      "\n" +"  TGt =REDUCE=> [ PArrayInitializer = TLBrace TRBrace * ]" +
      "\n" +"  TOrAssign =REDUCE=> [ PArrayInitializer = TLBrace TRBrace * ]" +
      "\n" +"  TStarAssign =REDUCE=> [ PArrayInitializer = TLBrace TRBrace * ]" +
      "\n" +"  TMinusMinus =REDUCE=> [ PArrayInitializer = TLBrace TRBrace * ]" +
      "\n" +"  TPlusPlus =REDUCE=> [ PArrayInitializer = TLBrace TRBrace * ]" +
      "\n" +"  TShlAssign =REDUCE=> [ PArrayInitializer = TLBrace TRBrace * ]" +
      "\n" +"  TAnd =REDUCE=> [ PArrayInitializer = TLBrace TRBrace * ]" +
      "\n" +"  TLtEq =REDUCE=> [ PArrayInitializer = TLBrace TRBrace * ]" +
      "\n" +"  TLBracket =REDUCE=> [ PArrayInitializer = TLBrace TRBrace * ]" +
      "\n" +"  TMinus =REDUCE=> [ PArrayInitializer = TLBrace TRBrace * ]" +
      "\n" +"  TRParen =REDUCE=> [ PArrayInitializer = TLBrace TRBrace * ]" +
      "\n" +"  TMinusAssign =REDUCE=> [ PArrayInitializer = TLBrace TRBrace * ]" +
      "\n" +"  TAssign =REDUCE=> [ PArrayInitializer = TLBrace TRBrace * ]" +
      "\n" +"  TSshr =REDUCE=> [ PArrayInitializer = TLBrace TRBrace * ]" +
      "\n" +"  TUshr =REDUCE=> [ PArrayInitializer = TLBrace TRBrace * ]" +
      "\n" +"  TRBrace =REDUCE=> [ PArrayInitializer = TLBrace TRBrace * ]" +
      "\n" +"  TMod =REDUCE=> [ PArrayInitializer = TLBrace TRBrace * ]" +
      "\n" +"  TModAssign =REDUCE=> [ PArrayInitializer = TLBrace TRBrace * ]" +
      "\n" +"  TPlusAssign =REDUCE=> [ PArrayInitializer = TLBrace TRBrace * ]" +
      "\n" +"  TOr =REDUCE=> [ PArrayInitializer = TLBrace TRBrace * ]" +
      "\n" +"  TOrOr =REDUCE=> [ PArrayInitializer = TLBrace TRBrace * ]" +
      "\n" +"  TNeq =REDUCE=> [ PArrayInitializer = TLBrace TRBrace * ]" +
      "\n" +"  TDivAssign =REDUCE=> [ PArrayInitializer = TLBrace TRBrace * ]" +
      "\n" +"  TSemicolon =REDUCE=> [ PArrayInitializer = TLBrace TRBrace * ]" +
      "\n" +"  TRBracket =REDUCE=> [ PArrayInitializer = TLBrace TRBrace * ]" +
      "\n" +"  TPlugAssign =REDUCE=> [ PArrayInitializer = TLBrace TRBrace * ]" +
      "\n" +"  TQuestion =REDUCE=> [ PArrayInitializer = TLBrace TRBrace * ]" +
      "\n";
  }
}
