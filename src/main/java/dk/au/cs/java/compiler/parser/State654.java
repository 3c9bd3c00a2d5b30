/*
 * Parser state reached after a name, '?' and an expression, waiting for the ':' of a conditional
 * expression. Only ':' is handled: it is wrapped and sent with this state, the '?' state, the name
 * state and the conditional target to State884, which still has the operand after ':' to read.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TColon;
import dk.au.cs.java.compiler.node.Token;

/*
State for shifting PConditionalExpNn = PName TQuestion PExp
*/
class State654
    extends State implements StatePExp
{
  /**
   * Middle operand, exposed through getPExp to the states that follow.
   */
  final Parser.Data1<PExp> symbol;
  final StateTQuestion question;
  final StatePName pName;
  final ReducePConditionalExpNn conditional;

  State654(Parser.Data1<PExp> symbol,
           StateTQuestion question,
           StatePName pName,
           ReducePConditionalExpNn conditional)
  {
    this.symbol = symbol;
    this.question = question;
    this.pName = pName;
    this.conditional = conditional;
  }

  @Override
  public Parser.Data1<PExp> getPExp()
  {
    return this.symbol;
  }

  @Override
  public State caseTColon(TColon token)
  {
    Parser.Data1<TColon> nextSymbol = new Parser.Data1<TColon>(token);
    // Nothing is reduced yet; every link is forwarded because the rule still needs the operand
    // after ':'.
    return new State884(nextSymbol, this, this.question,
        this.pName, this.conditional);
  }

  @Override
  public State defaultToken(Token oops)
  {
    // Any token reaching defaultToken here is an error, since ':' is the only expected one.
    throw new Parser.ErrorException(oops,
      "Unexpected token " + oops.getText() +
      " expecting: ':'"
    );
  }

  @Override Lexer.TokenSet getValidLookahead() { return LOOKAHEAD; }
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(15L, 512L);

  @Override
  public String toString()
  {
    return
      "654 :  TAt PName TLParen PName TQuestion PExp \n" +
      "  [ PConditionalExpNn = PName TQuestion PExp * TColon PConditionalExp ]\n" +
      "  TColon =SHIFT=> 884 :  TAt PName TLParen PName TQuestion PExp TColon \n";
  }

}
