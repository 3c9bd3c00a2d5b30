package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.EOF;
import dk.brics.dot.parser.node.TRBrace;
import dk.brics.dot.parser.node.Token;

/*
 * This StateClass instance represents the following LR(0) item set:
 * 64 :  TStrict TGraph PId TLBrace PStmtList TRBrace 
 *   [ PGraphDecl = TStrict TGraph PId TLBrace PStmtList TRBrace * ]
 *   EOF =REDUCE=> [ PGraphDecl = TStrict TGraph PId TLBrace PStmtList TRBrace * ]
 */
class State64 extends State implements StateTRBrace
{
  /**
   * Same chain-of-states layout as the plain digraph case, with an extra link for the leading
   * strict keyword.
   */
  final Parser.Data1<TRBrace> trBrace;
  final StatePStmtList pStmtList;
  final StateTLBrace tlBrace;
  final StatePId pId;
  final StateTGraph tGraph;
  final StateTStrict tStrict;
  final ReducePGraphDecl reducePGraphDecl;
  State64(Parser.Data1<TRBrace> trBrace,
      StatePStmtList pStmtList,
      StateTLBrace tlBrace,
      StatePId pId,
      StateTGraph tGraph,
      StateTStrict tStrict,
      ReducePGraphDecl reducePGraphDecl)
  {
    this.trBrace = trBrace;
    this.pStmtList = pStmtList;
    this.tlBrace = tlBrace;
    this.pId = pId;
    this.tGraph = tGraph;
    this.tStrict = tStrict;
    this.reducePGraphDecl = reducePGraphDecl;
  }
  @Override
  public Parser.Data1<TRBrace> getTRBrace()
  {
    return trBrace;
  }
  @Override
  public State caseEOF(final EOF token)
  {
    // The strict graph alternative uses reduce0, strict digraph uses reduce1 and plain digraph
    // uses reduce3. Swapping them would build the wrong declaration. Arguments follow the
    // production order, starting with strict.
    return //[ PGraphDecl = TStrict TGraph PId TLBrace PStmtList TRBrace * ]
    token.apply(//[ PGraphDecl = TStrict TGraph PId TLBrace PStmtList TRBrace * ]
    this.reducePGraphDecl.shiftPGraphDecl(//[ PGraphDecl = TStrict TGraph PId TLBrace PStmtList TRBrace * ]
    Parser.reduce0(//[ PGraphDecl = TStrict TGraph PId TLBrace PStmtList TRBrace * ]
    this.tStrict.getTStrict(),
   
    this.tGraph.getTGraph(),
   
    this.pId.getPId(),
   
    this.tlBrace.getTLBrace(),
   
    this.pStmtList.getPStmtList(),
   
    this.trBrace
    )));
  }
  @Override
  public State defaultToken(final Token token)
  {
    // Only EOF may follow the closing brace.
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: EOF");
  }
  @Override
  Lexer.TokenSet getValidLookahead()
  {
    return LOOKAHEAD;
  }
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(0x7L);
  public String toString()
  {
    return
      "64 :  TStrict TGraph PId TLBrace PStmtList TRBrace \n" +
      "  [ PGraphDecl = TStrict TGraph PId TLBrace PStmtList TRBrace * ]\n" +
      "  EOF =REDUCE=> [ PGraphDecl = TStrict TGraph PId TLBrace PStmtList TRBrace * ]\n";
  }
}
