/*
 * Parser state reached once a for-loop header's init part and condition expression have been read,
 * waiting for the ';' that opens the update part. Each state keeps its parsed symbol plus the
 * states beneath it, so the fields form the parse stack. A semicolon shifts to State932; when the
 * update list is later reduced back here, shiftPForUpdate carries the whole chain on to State1229.
 * Any other token raises an error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AListStm;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

/**
 * V4 must reduce both for-statement forms, because the plain and the NoShortIf production are
 * still both open at this point.
 */
class State1174<V4 extends ReducePForStatement & ReducePForStatementNoShortIf> extends State
    implements StatePExp, ReducePForUpdate
{
  final Parser.Data1<PExp> symbol;
  final StatePForInit forInit;
  final StateTLParen lParen;
  final StateTFor forToken;
  final V4 forStatement;
  

  State1174(Parser.Data1<PExp> symbol, StatePForInit forInit,
      StateTLParen lParen, StateTFor forToken, V4 forStatement)
  {
    this.symbol = symbol;
    this.forInit = forInit;
    this.lParen = lParen;
    this.forToken = forToken;
    this.forStatement = forStatement;
  }

  @Override
  public Parser.Data1<PExp> getPExp()
  {
    return this.symbol;
  }

  @Override
  public State caseTSemicolon(TSemicolon token)
  {
    // This state is passed as predecessor so that the later reduction of the update part can
    // return here.
    return new State932(new Parser.Data1<TSemicolon>(token), this);
  }

  @Override
  public State defaultToken(Token token)
  {
    throw new Parser.ErrorException(token, "Unexpected token "+token.getText()+" expecting: ';'");
  }
  
  @Override
  public State shiftPForUpdate(Parser.Data1<AListStm> node)
  {
    // The stored init, paren, for-token and statement states are forwarded so the next state can
    // eventually reduce the complete for statement.
    return new State1229<V4>(node, this, forInit, lParen, forToken, forStatement);
  }

  @Override
  Lexer.TokenSet getValidLookahead()
  {
    return LOOKAHEAD;
  }
  
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(15L, 1L);
  
  @Override
  public String toString()
  {
    return "1174 : "+
        " TClazz TIdentifier TLBrace TLBrace TIf PCondition TFor TLParen PForInit PExp \n "+
        " [ PForStatement = TFor TLParen PForInit PExp * PForUpdate TRParen PStm ]\n "+
        " [ PForStatementNoShortIf = TFor TLParen PForInit PExp * PForUpdate TRParen PStatementNoShortIf ]\n "+
        " TSemicolon =SHIFT=> 932 : "+
        " TClazz TIdentifier TLBrace TLBrace TFor TLParen PForInit TSemicolon \n";
  }

}
