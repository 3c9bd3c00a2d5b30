package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.EOF;
import dk.brics.dot.parser.node.TRBrace;
import dk.brics.dot.parser.node.Token;

/*
 * This StateClass instance represents the following LR(0) item set:
 * 65 :  TStrict TDigraph PId TLBrace PStmtList TRBrace 
 *   [ PGraphDecl = TStrict TDigraph PId TLBrace PStmtList TRBrace * ]
 *   EOF =REDUCE=> [ PGraphDecl = TStrict TDigraph PId TLBrace PStmtList TRBrace * ]
 */
class State65 extends State implements StateTRBrace
{
  /**
   * Holds the full strict digraph prefix, so the reduction can read every symbol without a
   * separate stack.
   */
  final Parser.Data1<TRBrace> trBrace;
  final StatePStmtList pStmtList;
  final StateTLBrace tlBrace;
  final StatePId pId;
  final StateTDigraph tDigraph;
  final StateTStrict tStrict;
  final ReducePGraphDecl reducePGraphDecl;
  State65(Parser.Data1<TRBrace> trBrace,
      StatePStmtList pStmtList,
      StateTLBrace tlBrace,
      StatePId pId,
      StateTDigraph tDigraph,
      StateTStrict tStrict,
      ReducePGraphDecl reducePGraphDecl)
  {
    this.trBrace = trBrace;
    this.pStmtList = pStmtList;
    this.tlBrace = tlBrace;
    this.pId = pId;
    this.tDigraph = tDigraph;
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
    // Reduced with reduce1, which differs from the same-shaped strict graph case in State64 that
    // uses reduce0. The node is handed to reducePGraphDecl, and EOF is applied again to the state
    // it returns.
    return //[ PGraphDecl = TStrict TDigraph PId TLBrace PStmtList TRBrace * ]
    token.apply(//[ PGraphDecl = TStrict TDigraph PId TLBrace PStmtList TRBrace * ]
    this.reducePGraphDecl.shiftPGraphDecl(//[ PGraphDecl = TStrict TDigraph PId TLBrace PStmtList TRBrace * ]
    Parser.reduce1(//[ PGraphDecl = TStrict TDigraph PId TLBrace PStmtList TRBrace * ]
    this.tStrict.getTStrict(),
   
    this.tDigraph.getTDigraph(),
   
    this.pId.getPId(),
   
    this.tlBrace.getTLBrace(),
   
    this.pStmtList.getPStmtList(),
   
    this.trBrace
    )));
  }
  @Override
  public State defaultToken(final Token token)
  {
    // Only EOF is legal here.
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
      "65 :  TStrict TDigraph PId TLBrace PStmtList TRBrace \n" +
      "  [ PGraphDecl = TStrict TDigraph PId TLBrace PStmtList TRBrace * ]\n" +
      "  EOF =REDUCE=> [ PGraphDecl = TStrict TDigraph PId TLBrace PStmtList TRBrace * ]\n";
  }
}
