/*
 * The last state of a graph declaration, reached after its closing brace, in which EOF is the only
 * accepted token. On EOF it collects the five symbols of the rule from the states chained below it
 * and builds the PGraphDecl with Parser.reduce2. It shifts the result into graphDecl and replays
 * EOF on the state that graphDecl returns.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.EOF;
import dk.brics.dot.parser.node.TRBrace;
import dk.brics.dot.parser.node.Token;

@SuppressWarnings("all")
class State48 extends State implements StateTRBrace {  

  final Parser.Data1<TRBrace> symbol;
  final StatePStmtList pStmtList;
  final StateTLBrace lBrace;
  final StatePId id;
  final StateTGraph graph;
  final ReducePGraphDecl graphDecl;

  
  State48(Parser.Data1<TRBrace> symbol, StatePStmtList pStmtList, StateTLBrace lBrace, StatePId id, 
        StateTGraph graph, ReducePGraphDecl graphDecl) {
    this.symbol = symbol;
    this.pStmtList = pStmtList;
    this.lBrace = lBrace;
    this.id = id;
    this.graph = graph;
    this.graphDecl = graphDecl;
    
  }

  @Override
  public Parser.Data1<TRBrace> getTRBrace() {
    return this.symbol;
  }

  @Override 
  public State caseEOF(EOF token) {
    // Each field is the state holding one symbol of the rule, so each getter walks one step down
    // the chain. token.apply re-dispatches the same EOF to the new state, which sees it as its own
    // lookahead.
    return token.apply(this.graphDecl.shiftPGraphDecl(Parser.reduce2(this.graph.getTGraph(), 
            this.id.getPId(), this.lBrace.getTLBrace(), this.pStmtList.getPStmtList(), this.symbol)));
  }

  @Override 
  public State defaultToken(Token token) {
    // A closing brace that is followed by anything other than end of input is rejected.
    throw new Parser.ErrorException(token, "Unexpected token " + 
                                           token.getText() + 
                                           " expecting: EOF");
  }

  @Override
  Lexer.TokenSet getValidLookahead() {
    return LOOKAHEAD;
  }

  private final static Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(0x7L);

  @Override
  public String toString() {
    return "48 :  TGraph PId TLBrace PStmtList TRBrace \n" +
           "  [ PGraphDecl = TGraph PId TLBrace PStmtList TRBrace * ]\n" +
           "  EOF =REDUCE=> [ PGraphDecl = TGraph PId TLBrace PStmtList TRBrace * ]\n";
  }
}
