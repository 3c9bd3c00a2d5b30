/*
 * Handles the parser state that holds an or-expression. '|' shifts to State21 to extend it. EOF
 * reduces the or-expression to the whole PExp with reduce0 and replays EOF on the state that
 * shiftPExp returns. A ')' here falls through to defaultToken.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.lexer.Lexer;
import dk.brics.java5.codeanalysis.query.node.EOF;
import dk.brics.java5.codeanalysis.query.node.PExp;
import dk.brics.java5.codeanalysis.query.node.TOr;
import dk.brics.java5.codeanalysis.query.node.Token;

@SuppressWarnings("incomplete-switch")
class State11<P extends ReducePExp & ReducePOrExp>
  extends State
  implements StatePOrExp
{
  final Parser.Data1<PExp> symbol;
  final P previous;

  State11
  (Parser.Data1<PExp> symbol
  ,P previous)
  {
    this.symbol   = symbol;
    this.previous = previous;
  }

  public Parser.Data1<PExp> getPOrExp()
  {
    return symbol;
  }

  public State caseTOr(TOr token)
  {
    // previous is passed on as the goto target for the later reduction POrExp = POrExp '|'
    // PAndExp, and this state supplies the left operand.
    return new State21(new Parser.Data1<TOr>(token)
                    ,this
                    ,(ReducePOrExp)previous);
  }

  public State caseEOF(EOF token)
  {
    // When previous is State0, shiftPExp yields State7, where the replayed EOF finishes the parse.
    return token.apply(previous.shiftPExp(Parser.reduce0(symbol)));
  }

  public State defaultToken(Token token)
  {
    throw new Parser.ErrorException(token,
        "Unexpected token "
        + token.getText()
        + " expecting: '|' or EOF");
  }

  @Override
  Lexer.TokenSet getValidLookahead()
  {
    return LOOKAHEAD;
  }

  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(4097L);

  public String toString()
  {
    StringBuilder result = new StringBuilder();
    result.append("11 :  POrExp \n  [ PExp = POrExp * ]\n");
    result.append("  [ POrExp = POrExp * TOr PAndExp ]\n");
    result.append("  TOr =SHIFT=> 21 :  POrExp TOr \n");
    result.append("  EOF =REDUCE=> [ PExp = POrExp * ]\n");
    return result.toString();
  }
}
