/*
 * Completes a name written as percent, identifier, percent. When a token that may follow a name
 * arrives, Parser.reduce26 combines the opening percent, the PId and the closing percent into a
 * PName. The result goes to nameReducer.shiftPName, which yields the next state, and the current
 * token is re-applied to that state. The two percent tokens come from different states, tPercent
 * and this one, so they are read through separate predecessor links.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.lexer.Lexer;
import dk.brics.java5.codeanalysis.query.node.EOF;
import dk.brics.java5.codeanalysis.query.node.TAnd;
import dk.brics.java5.codeanalysis.query.node.TComma;
import dk.brics.java5.codeanalysis.query.node.TOr;
import dk.brics.java5.codeanalysis.query.node.TPercent;
import dk.brics.java5.codeanalysis.query.node.TRParen;
import dk.brics.java5.codeanalysis.query.node.Token;

class State40
    extends State
  implements StateTPercent
{
  /**
   * The closing percent token, the one just shifted.
   */
  final Parser.Data1<TPercent> symbol;
  /**
   * State holding the PId between the two percent signs.
   */
  final StatePId pId;
  /**
   * State holding the opening percent; its getTPercent supplies the first argument of reduce26.
   */
  final StateTPercent tPercent;
  /**
   * State that accepts the finished PName as its goto.
   */
  final ReducePName nameReducer;
  
  State40(final Parser.Data1<TPercent> symbol, final StatePId pId, final StateTPercent tPercent, final ReducePName nameReducer) {
    this.symbol = symbol;
    this.pId = pId;
    this.tPercent = tPercent;
    this.nameReducer = nameReducer;
  }

  @Override public Parser.Data1<TPercent> getTPercent() {return this.symbol;}
  @Override public State caseTAnd(final TAnd token) {return token.apply(nameReducer.shiftPName(Parser.reduce26(tPercent.getTPercent(), pId.getPId(), symbol)));}
  @Override public State caseTComma(final TComma token) {return token.apply(nameReducer.shiftPName(Parser.reduce26(tPercent.getTPercent(), pId.getPId(), symbol)));}
  @Override public State caseTRParen(final TRParen token) {return token.apply(nameReducer.shiftPName(Parser.reduce26(tPercent.getTPercent(), pId.getPId(), symbol)));}
  @Override public State caseTOr(final TOr token) {return token.apply(nameReducer.shiftPName(Parser.reduce26(tPercent.getTPercent(), pId.getPId(), symbol)));}
  @Override public State caseEOF(final EOF token) {return token.apply(nameReducer.shiftPName(Parser.reduce26(tPercent.getTPercent(), pId.getPId(), symbol)));}
  /**
   * Only '&', ',', ')', '|' and end of input may follow a complete name here; anything else,
   * including another percent, is an error.
   */
  @Override public State defaultToken(final Token token) {
    throw new Parser.ErrorException(
      token,
        "Unexpected token " + token.getText()
      + " expecting: '&', ',', ')', '|' or EOF");}

  
  @Override
  Lexer.TokenSet getValidLookahead() {
    return LOOKAHEAD;
  }
  
  /**
   * Same mask as in State41 and State42, matching the identical set of accepted tokens.
   */
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(55297L);
  
  @Override
  public String toString() {
    return "40 :  TGroup PEqOperator TPercent PId TPercent \n  [ PName = TPercent PId TPercent * ]\n  TAnd =REDUCE=> [ PName = TPercent PId TPercent * ]\n  TComma =REDUCE=> [ PName = TPercent PId TPercent * ]\n  TRParen =REDUCE=> [ PName = TPercent PId TPercent * ]\n  TOr =REDUCE=> [ PName = TPercent PId TPercent * ]\n  EOF =REDUCE=> [ PName = TPercent PId TPercent * ]\n";
  }
}
