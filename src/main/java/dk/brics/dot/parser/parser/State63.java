package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.EOF;
import dk.brics.dot.parser.node.TRBrace;
import dk.brics.dot.parser.node.Token;

/*
 * This StateClass instance represents the following LR(0) item set:
 * 63 :  TDigraph PId TLBrace PStmtList TRBrace 
 *   [ PGraphDecl = TDigraph PId TLBrace PStmtList TRBrace * ]
 *   EOF =REDUCE=> [ PGraphDecl = TDigraph PId TLBrace PStmtList TRBrace * ]
 */
class State63 extends State implements StateTRBrace
{
  /**
   * The parse stack is kept as a chain of predecessor states. Each field is the state that shifted
   * one symbol of the production, and its getter yields that symbol's value.
   */
  final Parser.Data1<TRBrace> trBrace;
  final StatePStmtList pStmtList;
  final StateTLBrace tlBrace;
  final StatePId pId;
  final StateTDigraph tDigraph;
  final ReducePGraphDecl reducePGraphDecl;
  State63(Parser.Data1<TRBrace> trBrace,
      StatePStmtList pStmtList,
      StateTLBrace tlBrace,
      StatePId pId,
      StateTDigraph tDigraph,
      ReducePGraphDecl reducePGraphDecl)
  {
    this.trBrace = trBrace;
    this.pStmtList = pStmtList;
    this.tlBrace = tlBrace;
    this.pId = pId;
    this.tDigraph = tDigraph;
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
    // Reduces only on EOF. The operands go to reduce3 in right-hand-side order, and the
    // declaration is shifted into reducePGraphDecl. EOF is then applied again to the returned
    // state rather than consumed here.
    return //[ PGraphDecl = TDigraph PId TLBrace PStmtList TRBrace * ]
    token.apply(//[ PGraphDecl = TDigraph PId TLBrace PStmtList TRBrace * ]
    this.reducePGraphDecl.shiftPGraphDecl(//[ PGraphDecl = TDigraph PId TLBrace PStmtList TRBrace * ]
    Parser.reduce3(//[ PGraphDecl = TDigraph PId TLBrace PStmtList TRBrace * ]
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
    // Anything other than EOF after the closing brace is a syntax error.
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
      "63 :  TDigraph PId TLBrace PStmtList TRBrace \n" +
      "  [ PGraphDecl = TDigraph PId TLBrace PStmtList TRBrace * ]\n" +
      "  EOF =REDUCE=> [ PGraphDecl = TDigraph PId TLBrace PStmtList TRBrace * ]\n";
  }
}
