/*
 * Extends a left-recursive list of comma-and-name elements by one. The list accumulated so far,
 * read from the list state, and the newest element held here are joined by Parser.reduce29. The
 * longer list is handed to reducer.shiftL_TComma_PName, and the lookahead token is replayed on the
 * state that comes back. Because each element is folded in as soon as it is complete, the list
 * grows by exactly one element per reduction.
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

class State42
    extends State
  implements State_TComma_PName
{
  /**
   * The newest comma-and-name element, typed as Parser.Data1<PName>.
   */
  final Parser.Data1<PName> symbol;
  /**
   * State holding the list built so far; its value is the first argument to reduce29.
   */
  final StateL_TComma_PName list;
  /**
   * State that takes the lengthened list as its goto.
   */
  final ReduceL_TComma_PName reducer;
  
  State42(final Parser.Data1<PName> symbol, final StateL_TComma_PName list, final ReduceL_TComma_PName reducer) {
    this.symbol = symbol;
    this.list = list;
    this.reducer = reducer;
  }

  @Override public Parser.Data1<PName> get_TComma_PName() {return this.symbol;}
  /**
   * Example: in a, b, c the element ', c' lands here and joins the list already holding ', b' once
   * the next token is '&', ',', ')', '|' or end of input.
   */
  @Override public State caseTAnd(final TAnd token) {return token.apply(reducer.shiftL_TComma_PName(Parser.reduce29(list.getL_TComma_PName(), symbol)));}
  @Override public State caseTComma(final TComma token) {return token.apply(reducer.shiftL_TComma_PName(Parser.reduce29(list.getL_TComma_PName(), symbol)));}
  @Override public State caseTRParen(final TRParen token) {return token.apply(reducer.shiftL_TComma_PName(Parser.reduce29(list.getL_TComma_PName(), symbol)));}
  @Override public State caseTOr(final TOr token) {return token.apply(reducer.shiftL_TComma_PName(Parser.reduce29(list.getL_TComma_PName(), symbol)));}
  @Override public State caseEOF(final EOF token) {return token.apply(reducer.shiftL_TComma_PName(Parser.reduce29(list.getL_TComma_PName(), symbol)));}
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
    return "42 :  PId PSetOperator PName (TComma PName)+ (TComma PName) \n  [ (TComma PName)+ = (TComma PName)+ (TComma PName) * ]\n  TAnd =REDUCE=> [ (TComma PName)+ = (TComma PName)+ (TComma PName) * ]\n  TComma =REDUCE=> [ (TComma PName)+ = (TComma PName)+ (TComma PName) * ]\n  TRParen =REDUCE=> [ (TComma PName)+ = (TComma PName)+ (TComma PName) * ]\n  TOr =REDUCE=> [ (TComma PName)+ = (TComma PName)+ (TComma PName) * ]\n  EOF =REDUCE=> [ (TComma PName)+ = (TComma PName)+ (TComma PName) * ]\n";
  }
}
