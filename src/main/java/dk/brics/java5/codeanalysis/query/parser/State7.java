/*
 * Final parser state, holding the complete top-level expression. Only end of input is valid here.
 * It raises Parser.AcceptException carrying a Start node built from the expression and the EOF
 * token, so a successful parse leaves the loop by exception rather than by a returned state. Any
 * other token is an error.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.lexer.Lexer;
import dk.brics.java5.codeanalysis.query.node.EOF;
import dk.brics.java5.codeanalysis.query.node.PExp;
import dk.brics.java5.codeanalysis.query.node.Start;
import dk.brics.java5.codeanalysis.query.node.Token;

class State7
    extends State
  implements StatePExp
{
  final Parser.Data1<PExp> symbol;
  
  State7(final Parser.Data1<PExp> symbol) {
    this.symbol = symbol;
  }

  @Override public Parser.Data1<PExp> getPExp() {return this.symbol;}
  /**
   * Acceptance is signalled by throwing, so the caller has to catch Parser.AcceptException to
   * obtain the Start tree.
   */
  @Override public State caseEOF(final EOF token) {throw new Parser.AcceptException(new Start(symbol.elem0, token));}
  @Override public State defaultToken(final Token token) {
    throw new Parser.ErrorException(
      token,
        "Unexpected token " + token.getText()
      + " expecting: EOF");}

  
  @Override
  Lexer.TokenSet getValidLookahead() {
    return LOOKAHEAD;
  }
  
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(1L);
  
  @Override
  public String toString() {
    return "7 :  PExp \n  [ START = PExp * ]\n  EOF ACCEPT\n";
  }
}
