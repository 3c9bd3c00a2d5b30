/*
 * The state after the keywords "strict graph" (TStrict TGraph in toString), which expects the
 * graph's name. A string, identifier, html or number token each pushes a state for the name. Once
 * that name is reduced to a PId, shiftPId continues to State13. The strict state and graphDecl are
 * carried along so the full declaration can be reduced later.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.PId;
import dk.brics.dot.parser.node.TGraph;
import dk.brics.dot.parser.node.THtml;
import dk.brics.dot.parser.node.TIdentifier;
import dk.brics.dot.parser.node.TNumber;
import dk.brics.dot.parser.node.TString;
import dk.brics.dot.parser.node.Token;

@SuppressWarnings("all")
class State5 extends State implements StateTGraph, ReducePId {  

  final Parser.Data1<TGraph> symbol;
  /**
   * The state holding the strict keyword. It is never read here, only forwarded to State13.
   */
  final StateTStrict strict;
  /**
   * The receiver for the finished graph declaration, passed unchanged down the chain.
   */
  final ReducePGraphDecl graphDecl;

  
  State5(Parser.Data1<TGraph> symbol, StateTStrict strict, ReducePGraphDecl graphDecl) {
    this.symbol = symbol;
    this.strict = strict;
    this.graphDecl = graphDecl;
    
  }

  @Override
  public Parser.Data1<TGraph> getTGraph() {
    return this.symbol;
  }

  @Override 
  public State caseTString(TString token) {
    return new State9(new Parser.Data1<>(token), this);
  }

  @Override 
  public State caseTIdentifier(TIdentifier token) {
    return new State7(new Parser.Data1<>(token), this);
  }

  @Override 
  public State caseTHtml(THtml token) {
    return new State10(new Parser.Data1<>(token), this);
  }

  @Override 
  public State caseTNumber(TNumber token) {
    return new State8(new Parser.Data1<>(token), this);
  }

  @Override 
  public State defaultToken(Token token) {
    // A name is required after "strict graph". A brace at this point is rejected, since every
    // production listed in toString has PId next.
    throw new Parser.ErrorException(token, "Unexpected token " + 
                                           token.getText() + 
                                           " expecting: string, identifier, html or number");
  }

  @Override 
  public State shiftPId(Parser.Data1<PId> node) {
    // State13 continues both listed productions, with and without a statement list. This state is
    // passed as the graph keyword holder, alongside strict and graphDecl.
    return new State13(node, this, this.strict, this.graphDecl);
  }

  @Override
  Lexer.TokenSet getValidLookahead() {
    return LOOKAHEAD;
  }

  /**
   * This literal differs from the statement states' set and is paired with the four name tokens
   * handled above.
   */
  private final static Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(0x100e00007L);

  @Override
  public String toString() {
    return "5 :  TStrict TGraph \n" +
           "  [ PGraphDecl = TStrict TGraph * PId TLBrace PStmtList TRBrace ]\n" +
           "  [ PGraphDecl = TStrict TGraph * PId TLBrace TRBrace ]\n" +
           "  TString =SHIFT=> 9 :  TGraph TString \n" +
           "  TIdentifier =SHIFT=> 7 :  TGraph TIdentifier \n" +
           "  THtml =SHIFT=> 10 :  TGraph THtml \n" +
           "  TNumber =SHIFT=> 8 :  TGraph TNumber \n";
  }
}
