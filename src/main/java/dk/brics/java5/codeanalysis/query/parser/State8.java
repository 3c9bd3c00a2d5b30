/*
 * Turns a simple expression into a unary expression through Parser.reduce4 when '&', ')', '|' or
 * end of input follows. The result goes to outer.shiftPUnaryExp, which picks the next state, and
 * the same token is then applied to that state.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.lexer.Lexer;
import dk.brics.java5.codeanalysis.query.node.EOF;
import dk.brics.java5.codeanalysis.query.node.PExp;
import dk.brics.java5.codeanalysis.query.node.TAnd;
import dk.brics.java5.codeanalysis.query.node.TOr;
import dk.brics.java5.codeanalysis.query.node.TRParen;
import dk.brics.java5.codeanalysis.query.node.Token;

class State8
    extends State
  implements StatePSimpleExp
{
  /**
   * The completed simple expression.
   */
  final Parser.Data1<PExp> symbol;
  /**
   * State that was current before the simple expression began; it acts as the goto for the
   * PUnaryExp.
   */
  final ReducePUnaryExp outer;
  
  State8(final Parser.Data1<PExp> symbol, final ReducePUnaryExp outer) {
    this.symbol = symbol;
    this.outer = outer;
  }

  @Override public Parser.Data1<PExp> getPSimpleExp() {return this.symbol;}
  /**
   * For (a) & b, the '&' after ')' triggers this reduction; the '&' itself is handled only by the
   * state returned from outer.
   */
  @Override public State caseTAnd(final TAnd token) {return token.apply(outer.shiftPUnaryExp(Parser.reduce4(symbol)));}
  @Override public State caseTRParen(final TRParen token) {return token.apply(outer.shiftPUnaryExp(Parser.reduce4(symbol)));}
  @Override public State caseTOr(final TOr token) {return token.apply(outer.shiftPUnaryExp(Parser.reduce4(symbol)));}
  @Override public State caseEOF(final EOF token) {return token.apply(outer.shiftPUnaryExp(Parser.reduce4(symbol)));}
  /**
   * A token that may not follow a simple expression, such as a string directly after it, is
   * reported with the four expected tokens.
   */
  @Override public State defaultToken(final Token token) {
    throw new Parser.ErrorException(
      token,
        "Unexpected token " + token.getText()
      + " expecting: '&', ')', '|' or EOF");}

  
  @Override
  Lexer.TokenSet getValidLookahead() {
    return LOOKAHEAD;
  }
  
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(22529L);
  
  @Override
  public String toString() {
    return "8 :  PSimpleExp \n  [ PUnaryExp = PSimpleExp * ]\n  TAnd =REDUCE=> [ PUnaryExp = PSimpleExp * ]\n  TRParen =REDUCE=> [ PUnaryExp = PSimpleExp * ]\n  TOr =REDUCE=> [ PUnaryExp = PSimpleExp * ]\n  EOF =REDUCE=> [ PUnaryExp = PSimpleExp * ]\n";
  }
}
