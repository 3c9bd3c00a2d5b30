/*
 * Builds one comma-prefixed element of a name list. When a PName has followed a comma and a token
 * that can end the element arrives, Parser.reduce27 pairs the comma from the tComma state with
 * this PName. The pair goes to reducer.shift_TComma_PName, which returns the state to continue in,
 * and the lookahead token is dispatched again there. The accepted tokens match those of State40
 * and State42.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.lexer.Lexer;
import dk.brics.java5.codeanalysis.query.node.EOF;
import dk.brics.java5.codeanalysis.query.node.PName;
import dk.brics.java5.codeanalysis.query.node.TAnd;
import dk.brics.java5.codeanalysis.query.node.TComma;
import dk.brics.java5.codeanalysis.query.node.TOr;
import dk.brics.java5.codeanalysis.query.node.TRParen;
import dk.brics.java5.codeanalysis.query.node.Token;

class State41
    extends State
  implements StatePName
{
  /**
   * The PName just completed after the comma.
   */
  final Parser.Data1<PName> symbol;
  /**
   * State that shifted the comma; read only during the reduction.
   */
  final StateTComma tComma;
  /**
   * State that receives the reduced comma-and-name element.
   */
  final Reduce_TComma_PName reducer;
  
  State41(final Parser.Data1<PName> symbol, final StateTComma tComma, final Reduce_TComma_PName reducer) {
    this.symbol = symbol;
    this.tComma = tComma;
    this.reducer = reducer;
  }

  @Override public Parser.Data1<PName> getPName() {return this.symbol;}
  /**
   * For a list such as a, b, the comma before b was shifted earlier; when '&' or ')' arrives after
   * b, the pair ', b' is reduced here before the operator itself is handled.
   */
  @Override public State caseTAnd(final TAnd token) {return token.apply(reducer.shift_TComma_PName(Parser.reduce27(tComma.getTComma(), symbol)));}
  @Override public State caseTComma(final TComma token) {return token.apply(reducer.shift_TComma_PName(Parser.reduce27(tComma.getTComma(), symbol)));}
  @Override public State caseTRParen(final TRParen token) {return token.apply(reducer.shift_TComma_PName(Parser.reduce27(tComma.getTComma(), symbol)));}
  @Override public State caseTOr(final TOr token) {return token.apply(reducer.shift_TComma_PName(Parser.reduce27(tComma.getTComma(), symbol)));}
  @Override public State caseEOF(final EOF token) {return token.apply(reducer.shift_TComma_PName(Parser.reduce27(tComma.getTComma(), symbol)));}
  @Override public State defaultToken(final Token token) {
    throw new Parser.ErrorException(
      token,
        "Unexpected token " + token.getText()
      + " expecting: '&', ',', ')', '|' or EOF");}

  
  @Override
  Lexer.TokenSet getValidLookahead() {
    return LOOKAHEAD;
  }
  
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(55297L);
  
  @Override
  public String toString() {
    return "41 :  PId PSetOperator PName TComma PName \n  [ (TComma PName) = TComma PName * ]\n  TAnd =REDUCE=> [ (TComma PName) = TComma PName * ]\n  TComma =REDUCE=> [ (TComma PName) = TComma PName * ]\n  TRParen =REDUCE=> [ (TComma PName) = TComma PName * ]\n  TOr =REDUCE=> [ (TComma PName) = TComma PName * ]\n  EOF =REDUCE=> [ (TComma PName) = TComma PName * ]\n";
  }
}
