/*
 * State after a leading strict keyword: only graph or digraph may follow. Each shift builds the
 * next state from the TStrict symbol held here plus the same stack1, so the rule being parsed can
 * still reach back to the state that will receive the reduced PGraphDecl.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.TDigraph;
import dk.brics.dot.parser.node.TGraph;
import dk.brics.dot.parser.node.TStrict;
import dk.brics.dot.parser.node.Token;

@SuppressWarnings("javadoc")
class State1
  extends State
  implements StateTStrict
{
  /**
   * The shifted strict token, exposed through getTStrict.
   */
  final Parser.Data1<TStrict> symbol;
  /**
   * The state that was below strict, which receives the finished PGraphDecl.
   */
  final ReducePGraphDecl stack1;

  State1(Parser.Data1<TStrict> symbol, ReducePGraphDecl stack1)
  {
    this.symbol = symbol;
    this.stack1 = stack1;
  }

  @Override
  public Parser.Data1<TStrict> getTStrict()
  {
    return this.symbol;
  }

  /**
   * Hands on both this state and stack1, so the later state can read the TStrict symbol and still
   * return the PDot to stack1.
   */
  @Override
  public State caseTDigraph(TDigraph node)
  {
    return new State6(new Parser.Data1<>(node), this, stack1);
  }

  @Override
  public State caseTGraph(TGraph node)
  {
    return new State5(new Parser.Data1<>(node), this, stack1);
  }

  /**
   * Only graph or digraph can follow strict; any other token is reported with its text.
   */
  @Override
  public State defaultToken(Token node)
  {
    throw new Parser.ErrorException(node, "Unexpected token " + node.getText() + " expecting: 'digraph' or 'graph'");
  }

  @Override
  Lexer.TokenSet getValidLookahead()
  {
    return LOOKAHEAD;
  }

  /**
   * Fixed token set returned by getValidLookahead.
   */
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(0x37L);

  @Override()
  public String toString()
  {
    return "1 :  TStrict \n" +
      "  [ PGraphDecl = TStrict * TGraph PId TLBrace PStmtList TRBrace ]\n" +
      "  [ PGraphDecl = TStrict * TDigraph PId TLBrace TRBrace ]\n" +
      "  [ PGraphDecl = TStrict * TGraph PId TLBrace TRBrace ]\n" +
      "  [ PGraphDecl = TStrict * TDigraph PId TLBrace PStmtList TRBrace ]\n" +
      "  TDigraph =SHIFT=> 6 :  TStrict TDigraph \n" +
      "  TGraph =SHIFT=> 5 :  TStrict TGraph \n";
  }
}
