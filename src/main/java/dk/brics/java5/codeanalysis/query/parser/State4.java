/*
 * Handles the parser state reached right after a string token, where the only possible move is to
 * reduce that token to an identifier node. Each accepted lookahead builds the PId through
 * Parser.reduce24 and hands it to the predecessor's shiftPId, which returns the goto state. The
 * same token is then replayed on that state through token.apply, so it is not consumed here. Any
 * other token stops parsing with a Parser.ErrorException.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.lexer.Lexer;
import dk.brics.java5.codeanalysis.query.node.EOF;
import dk.brics.java5.codeanalysis.query.node.TAnd;
import dk.brics.java5.codeanalysis.query.node.TComma;
import dk.brics.java5.codeanalysis.query.node.TEq;
import dk.brics.java5.codeanalysis.query.node.TNeq;
import dk.brics.java5.codeanalysis.query.node.TOr;
import dk.brics.java5.codeanalysis.query.node.TPercent;
import dk.brics.java5.codeanalysis.query.node.TRParen;
import dk.brics.java5.codeanalysis.query.node.TString;
import dk.brics.java5.codeanalysis.query.node.TSubset;
import dk.brics.java5.codeanalysis.query.node.TSuperset;
import dk.brics.java5.codeanalysis.query.node.Token;

class State4
    extends State
  implements StateTString
{
  /**
   * The shifted string token wrapped in a Parser.Data1; the reduction reads it, and so can later
   * states through getTString.
   */
  final Parser.Data1<TString> symbol;
  /**
   * The state that was on top before the string was shifted; its shiftPId decides which state
   * follows once the PId exists.
   */
  final ReducePId prev;
  
  State4(final Parser.Data1<TString> symbol, final ReducePId prev) {
    this.symbol = symbol;
    this.prev = prev;
  }

  @Override public Parser.Data1<TString> getTString() {return this.symbol;}
  /**
   * Reduce then re-dispatch: when '=' arrives after a string, the string becomes a PId, the
   * predecessor builds its goto state, and '=' is applied again to that new state.
   */
  @Override public State caseTEq(final TEq token) {return token.apply(prev.shiftPId(Parser.reduce24(symbol)));}
  @Override public State caseTAnd(final TAnd token) {return token.apply(prev.shiftPId(Parser.reduce24(symbol)));}
  @Override public State caseTComma(final TComma token) {return token.apply(prev.shiftPId(Parser.reduce24(symbol)));}
  @Override public State caseTRParen(final TRParen token) {return token.apply(prev.shiftPId(Parser.reduce24(symbol)));}
  @Override public State caseTSuperset(final TSuperset token) {return token.apply(prev.shiftPId(Parser.reduce24(symbol)));}
  @Override public State caseTOr(final TOr token) {return token.apply(prev.shiftPId(Parser.reduce24(symbol)));}
  @Override public State caseTNeq(final TNeq token) {return token.apply(prev.shiftPId(Parser.reduce24(symbol)));}
  @Override public State caseTPercent(final TPercent token) {return token.apply(prev.shiftPId(Parser.reduce24(symbol)));}
  @Override public State caseEOF(final EOF token) {return token.apply(prev.shiftPId(Parser.reduce24(symbol)));}
  @Override public State caseTSubset(final TSubset token) {return token.apply(prev.shiftPId(Parser.reduce24(symbol)));}
  /**
   * Reached for any token without its own case; the message lists the ten tokens that trigger the
   * reduction.
   */
  @Override public State defaultToken(final Token token) {
    throw new Parser.ErrorException(
      token,
        "Unexpected token " + token.getText()
      + " expecting: '=', '&', ',', ')', 'SUPERSET', '|', '!=', '%', EOF or 'SUBSET'");}

  
  @Override
  Lexer.TokenSet getValidLookahead() {
    return LOOKAHEAD;
  }
  
  /**
   * Token set built from a fixed mask, shared by all instances and returned by getValidLookahead.
   */
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(121607L);
  
  @Override
  public String toString() {
    return "4 :  TString \n  [ PId = TString * ]\n  TEq =REDUCE=> [ PId = TString * ]\n  TAnd =REDUCE=> [ PId = TString * ]\n  TComma =REDUCE=> [ PId = TString * ]\n  TRParen =REDUCE=> [ PId = TString * ]\n  TSuperset =REDUCE=> [ PId = TString * ]\n  TOr =REDUCE=> [ PId = TString * ]\n  TNeq =REDUCE=> [ PId = TString * ]\n  TPercent =REDUCE=> [ PId = TString * ]\n  EOF =REDUCE=> [ PId = TString * ]\n  TSubset =REDUCE=> [ PId = TString * ]\n";
  }
}
