/*
 * Start state of the graph parser: the first token must be digraph, graph or strict, and each one
 * shifts into a new state that keeps this one as its stack. When the whole declaration has been
 * reduced, shiftPGraphDecl moves to State4 with the resulting PDot.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.PDot;
import dk.brics.dot.parser.node.TDigraph;
import dk.brics.dot.parser.node.TGraph;
import dk.brics.dot.parser.node.TStrict;
import dk.brics.dot.parser.node.Token;

@SuppressWarnings("javadoc")
class State0
  extends State
  implements ReducePGraphDecl
{

  /**
   * Passes this as the stack entry, so the later reduction of the declaration can come back here
   * through shiftPGraphDecl.
   */
  @Override
  public State caseTDigraph(TDigraph node) {
    return new State3(new Parser.Data1<>(node), this);
  }

  @Override
  public State caseTGraph(TGraph node) {
    return new State2(new Parser.Data1<>(node), this);
  }

  @Override
  public State caseTStrict(TStrict node) {
    return new State1(new Parser.Data1<>(node), this);
  }

  /**
   * Replaces the generic message with the three tokens that may open a graph.
   */
  @Override
  public State defaultToken(Token node) {
    throw new Parser.ErrorException(node, "Unexpected token " + node.getText() + " expecting: 'digraph', 'graph' or strict");
  }

  /**
   * Goto after a complete graph declaration; State4 gets only the data and no stack link.
   */
  @Override
  public State shiftPGraphDecl(Parser.Data1<PDot> data) {
    return new State4(data);
  }

  @Override
  Lexer.TokenSet getValidLookahead() {
    return LOOKAHEAD;
  }

  /**
   * One fixed token set, shared by all instances.
   */
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(0x3fL);

  @Override()
  public String toString() {
    return "0 :  \n" +
      "  [ START = * PGraphDecl ]\n" +
      "  TDigraph =SHIFT=> 3 :  TDigraph \n" +
      "  TGraph =SHIFT=> 2 :  TGraph \n" +
      "  TStrict =SHIFT=> 1 :  TStrict \n";
  }
}
