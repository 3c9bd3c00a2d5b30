/*
 * Handles the parser state that holds a completed and-expression. '&' shifts to State20 to extend
 * the and-chain. ')', '|' or EOF instead reduce the and-expression to an or-expression with
 * reduce8, hand it to the predecessor's shiftPOrExp, and replay the same token on the resulting
 * state. The type parameter P requires the predecessor to accept both gotos, because either
 * reduction may return there.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.lexer.Lexer;
import dk.brics.java5.codeanalysis.query.node.EOF;
import dk.brics.java5.codeanalysis.query.node.PExp;
import dk.brics.java5.codeanalysis.query.node.TAnd;
import dk.brics.java5.codeanalysis.query.node.TOr;
import dk.brics.java5.codeanalysis.query.node.TRParen;
import dk.brics.java5.codeanalysis.query.node.Token;

@SuppressWarnings("incomplete-switch")
class State10<P extends ReducePOrExp & ReducePAndExp>
  extends State
  implements StatePAndExp
{
  final Parser.Data1<PExp> symbol;
  final P previous;

  State10
  (Parser.Data1<PExp> symbol
  ,P previous)
  {
    this.symbol   = symbol;
    this.previous = previous;
  }

  public Parser.Data1<PExp> getPAndExp()
  {
    return symbol;
  }

  public State caseTAnd(TAnd token)
  {
    return new State20(new Parser.Data1<TAnd>(token)
                    ,this
                    ,(ReducePAndExp)previous);
  }

  public State caseTRParen(TRParen token)
  {
    // Reduce first and then replay the token; with input x | y, the '|' reaches this state after
    // x, reduces x to POrExp, and is then shifted by the or-expression state.
    return token.apply(previous.shiftPOrExp(Parser.reduce8(symbol)));
  }

  public State caseTOr(TOr token)
  {
    return token.apply(previous.shiftPOrExp(Parser.reduce8(symbol)));
  }

  public State caseEOF(EOF token)
  {
    return token.apply(previous.shiftPOrExp(Parser.reduce8(symbol)));
  }

  public State defaultToken(Token token)
  {
    // Any other token, such as an identifier directly after an operand, ends the parse with this
    // error.
    throw new Parser.ErrorException(token,
        "Unexpected token "
        + token.getText()
        + " expecting: '&', ')', '|' or EOF");
  }

  @Override
  Lexer.TokenSet getValidLookahead()
  {
    return LOOKAHEAD;
  }

  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(22529L);

  public String toString()
  {
    StringBuilder result = new StringBuilder();
    result.append("10 :  PAndExp \n  [ PAndExp = PAndExp * TAnd PUnaryExp ]\n");
    result.append("  [ POrExp = PAndExp * ]\n");
    result.append("  TAnd =SHIFT=> 20 :  PAndExp TAnd \n");
    result.append("  TRParen =REDUCE=> [ POrExp = PAndExp * ]\n");
    result.append("  TOr =REDUCE=> [ POrExp = PAndExp * ]\n");
    result.append("  EOF =REDUCE=> [ POrExp = PAndExp * ]\n");
    return result.toString();
  }
}
