/*
 * Parser state reached once an empty XML element tag without attributes has been read in full: a
 * TLt, a TXmlName, a TXmlS and the TSlashGt just shifted. Every accepted lookahead triggers the
 * same reduction. The four saved symbols go to Parser.reduce386 in source order, and the resulting
 * PXmlEmptyElemTag is handed to stack4 through shiftPXmlEmptyElemTag. The lookahead token is then
 * applied to the state that call returns. The fields are final, so the object is a fixed slice of
 * the parse stack, and any token outside the accepted set ends parsing with Parser.ErrorException.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.TCdata;
import dk.au.cs.java.compiler.node.TContentData;
import dk.au.cs.java.compiler.node.TLt;
import dk.au.cs.java.compiler.node.TLtBracketString;
import dk.au.cs.java.compiler.node.TLtLBrace;
import dk.au.cs.java.compiler.node.TLtSlash;
import dk.au.cs.java.compiler.node.TRrBracket;
import dk.au.cs.java.compiler.node.TSlashGt;
import dk.au.cs.java.compiler.node.Token;

/**
 * Implements StateTSlashGt, so the shifted token is exposed through getTSlashGt as that interface
 * requires.
 */
class State1143
extends State
implements StateTSlashGt 
{
  /**
   * Value of the TSlashGt whose shift created this state; it becomes the last argument of the
   * reduction.
   */
  final Parser.Data1<TSlashGt> symbol;
  /**
   * stack1 to stack3 hold the TXmlS, TXmlName and TLt states, nearest first, so stack3 carries the
   * first symbol of the production.
   */
  final StateTXmlS stack1;
  final StateTXmlName stack2;
  final StateTLt stack3;
  /**
   * State that sat on the stack before the TLt; it receives the reduced PXmlEmptyElemTag and
   * chooses the next state.
   */
  final ReducePXmlEmptyElemTag stack4;
  
  State1143
    (Parser.Data1<TSlashGt> symbol,
     StateTXmlS stack1,
     StateTXmlName stack2,
     StateTLt stack3,
     ReducePXmlEmptyElemTag stack4)
  {
    this.symbol = symbol;
    this.stack1 = stack1;
    this.stack2 = stack2;
    this.stack3 = stack3;
    this.stack4 = stack4;
  }
  
  public Parser.Data1<TSlashGt> getTSlashGt()
  {
    return this.symbol;
  }
  
  /**
   * Example: for TLt, TXmlName, TXmlS, TSlashGt followed by TCdata, reduce386 gets the four values
   * read from stack3, stack2, stack1 and symbol. stack4 returns its state after a
   * PXmlEmptyElemTag, and the TCdata is applied to that new state instead of being consumed here.
   */
  public State caseTCdata(TCdata token)
  {
    return token
      .apply(this.stack4
               .shiftPXmlEmptyElemTag(
                 Parser.reduce386(this.stack3.getTLt(),
                                  this.stack2.getTXmlName(),
                                  this.stack1.getTXmlS(),
                                  this.symbol)));
  }
  
  /**
   * This and the next four case methods repeat the caseTCdata reduction unchanged; the lookahead
   * only picks the method, not what is built, and the seven accepted tokens are the ones named in
   * the defaultToken message.
   */
  public State caseTContentData(TContentData token)
  {
    return token
      .apply(this.stack4
               .shiftPXmlEmptyElemTag(
                 Parser.reduce386(this.stack3.getTLt(),
                                  this.stack2.getTXmlName(),
                                  this.stack1.getTXmlS(),
                                  this.symbol)));
  }
  
  public State caseTRrBracket(TRrBracket token)
  {
    return token
      .apply(this.stack4
               .shiftPXmlEmptyElemTag(
                 Parser.reduce386(this.stack3.getTLt(),
                                  this.stack2.getTXmlName(),
                                  this.stack1.getTXmlS(),
                                  this.symbol)));
  }
  
  public State caseTLt(TLt token)
  {
    return token
      .apply(this.stack4
               .shiftPXmlEmptyElemTag(
                 Parser.reduce386(this.stack3.getTLt(),
                                  this.stack2.getTXmlName(),
                                  this.stack1.getTXmlS(),
                                  this.symbol)));
  }
  
  public State caseTLtSlash(TLtSlash token)
  {
    return token
      .apply(this.stack4
               .shiftPXmlEmptyElemTag(
                 Parser.reduce386(this.stack3.getTLt(),
                                  this.stack2.getTXmlName(),
                                  this.stack1.getTXmlS(),
                                  this.symbol)));
  }
  
  public State caseTLtLBrace(TLtLBrace token)
  {
    return token
      .apply(this.stack4
               .shiftPXmlEmptyElemTag(
                 Parser.reduce386(this.stack3.getTLt(),
                                  this.stack2.getTXmlName(),
                                  this.stack1.getTXmlS(),
                                  this.symbol)));
  }
  
  public State caseTLtBracketString(TLtBracketString token)
  {
    return token
      .apply(this.stack4
               .shiftPXmlEmptyElemTag(
                 Parser.reduce386(this.stack3.getTLt(),
                                  this.stack2.getTXmlName(),
                                  this.stack1.getTXmlS(),
                                  this.symbol)));
  }
  
  /**
   * Error path for tokens this state does not accept; the message carries the offending text and
   * the seven expected tokens.
   */
  public State defaultToken(Token token)
  {
    throw new Parser.ErrorException(token, "Unexpected token " + token
      .getText() + " expecting: cdata, content data, ']]', '<', '</', '<{' or lt bracket string");
  }
  
  Lexer.TokenSet getValidLookahead()
  {
    return LOOKAHEAD;
  }
  
  /**
   * Accepted token set; State1145 and State1147 hold the same two values, matching their identical
   * expected-token messages.
   */
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(15L,3891285999908552720L);
  /**
   * Text form of the state: the symbol prefix on the stack, the completed item marked by the
   * trailing *, and the REDUCE action for each lookahead.
   */
  public String toString()
  {
    return "1143 :  TAt PName TLParen TLlBracket PXmlContent TLt TXmlName TXmlS TSlashGt \n  [ PXmlEmptyElemTag = TLt TXmlName TXmlS TSlashGt * ]\n  TCdata =REDUCE=> [ PXmlEmptyElemTag = TLt TXmlName TXmlS TSlashGt * ]\n  TContentData =REDUCE=> [ PXmlEmptyElemTag = TLt TXmlName TXmlS TSlashGt * ]\n  TRrBracket =REDUCE=> [ PXmlEmptyElemTag = TLt TXmlName TXmlS TSlashGt * ]\n  TLt =REDUCE=> [ PXmlEmptyElemTag = TLt TXmlName TXmlS TSlashGt * ]\n  TLtSlash =REDUCE=> [ PXmlEmptyElemTag = TLt TXmlName TXmlS TSlashGt * ]\n  TLtLBrace =REDUCE=> [ PXmlEmptyElemTag = TLt TXmlName TXmlS TSlashGt * ]\n  TLtBracketString =REDUCE=> [ PXmlEmptyElemTag = TLt TXmlName TXmlS TSlashGt * ]\n";
  }
}
