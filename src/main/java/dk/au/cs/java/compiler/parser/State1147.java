/*
 * Parser state reached when a tag with at least one attribute pair ends with TSlashGt, closing an
 * empty element. It mirrors State1145, except that Parser.reduce387 builds a PXmlEmptyElemTag and
 * stack4 receives it through shiftPXmlEmptyElemTag. For any of seven lookaheads the four saved
 * symbols go to the reduction in source order, and the lookahead is applied to the state stack4
 * returns. Other tokens raise Parser.ErrorException. The fields never change, so one instance
 * describes a fixed slice of the parse stack.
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
 * Implements StateTSlashGt, as State1143 does, exposing the token through getTSlashGt.
 */
class State1147
extends State
implements StateTSlashGt 
{
  final Parser.Data1<TSlashGt> symbol;
  /**
   * One list value for every attribute pair read after the TXmlName; the reduction takes it as a
   * single argument.
   */
  final StateL_TXmlS_PXmlAttribute stack1;
  final StateTXmlName stack2;
  final StateTLt stack3;
  /**
   * Receiver of the finished empty element tag; it sat on the stack before the TLt.
   */
  final ReducePXmlEmptyElemTag stack4;
  
  State1147
    (Parser.Data1<TSlashGt> symbol,
     StateL_TXmlS_PXmlAttribute stack1,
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
   * Example: TLt, TXmlName, one TXmlS PXmlAttribute pair and TSlashGt, followed by TCdata, give
   * reduce387 four values: the TLt from stack3, the TXmlName from stack2, the one-pair list from
   * stack1 and this TSlashGt. stack4 then returns its state after a PXmlEmptyElemTag, and the
   * TCdata is applied there.
   */
  public State caseTCdata(TCdata token)
  {
    return token
      .apply(this.stack4
               .shiftPXmlEmptyElemTag(
                 Parser.reduce387(this.stack3.getTLt(),
                                  this.stack2.getTXmlName(),
                                  this.stack1.getL_TXmlS_PXmlAttribute(),
                                  this.symbol)));
  }
  
  /**
   * Differs from caseTCdata only in the token type it is dispatched on.
   */
  public State caseTContentData(TContentData token)
  {
    return token
      .apply(this.stack4
               .shiftPXmlEmptyElemTag(
                 Parser.reduce387(this.stack3.getTLt(),
                                  this.stack2.getTXmlName(),
                                  this.stack1.getL_TXmlS_PXmlAttribute(),
                                  this.symbol)));
  }
  
  public State caseTRrBracket(TRrBracket token)
  {
    return token
      .apply(this.stack4
               .shiftPXmlEmptyElemTag(
                 Parser.reduce387(this.stack3.getTLt(),
                                  this.stack2.getTXmlName(),
                                  this.stack1.getL_TXmlS_PXmlAttribute(),
                                  this.symbol)));
  }
  
  /**
   * A TLt is reduced on, not shifted, here; only the state reached after the reduction acts on it.
   */
  public State caseTLt(TLt token)
  {
    return token
      .apply(this.stack4
               .shiftPXmlEmptyElemTag(
                 Parser.reduce387(this.stack3.getTLt(),
                                  this.stack2.getTXmlName(),
                                  this.stack1.getL_TXmlS_PXmlAttribute(),
                                  this.symbol)));
  }
  
  public State caseTLtSlash(TLtSlash token)
  {
    return token
      .apply(this.stack4
               .shiftPXmlEmptyElemTag(
                 Parser.reduce387(this.stack3.getTLt(),
                                  this.stack2.getTXmlName(),
                                  this.stack1.getL_TXmlS_PXmlAttribute(),
                                  this.symbol)));
  }
  
  public State caseTLtLBrace(TLtLBrace token)
  {
    return token
      .apply(this.stack4
               .shiftPXmlEmptyElemTag(
                 Parser.reduce387(this.stack3.getTLt(),
                                  this.stack2.getTXmlName(),
                                  this.stack1.getL_TXmlS_PXmlAttribute(),
                                  this.symbol)));
  }
  
  public State caseTLtBracketString(TLtBracketString token)
  {
    return token
      .apply(this.stack4
               .shiftPXmlEmptyElemTag(
                 Parser.reduce387(this.stack3.getTLt(),
                                  this.stack2.getTXmlName(),
                                  this.stack1.getL_TXmlS_PXmlAttribute(),
                                  this.symbol)));
  }
  
  /**
   * Tokens outside the seven lookaheads stop the parse, and the message lists the ones that would
   * have been accepted.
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
   * Shared with State1143 and State1145.
   */
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(15L,3891285999908552720L);
  /**
   * Text form showing the stack prefix, the completed item and the REDUCE action for each of the
   * seven lookaheads.
   */
  public String toString()
  {
    return "1147 :  TAt PName TLParen TLlBracket PXmlContent TLt TXmlName (TXmlS PXmlAttribute)+ TSlashGt \n  [ PXmlEmptyElemTag = TLt TXmlName (TXmlS PXmlAttribute)+ TSlashGt * ]\n  TCdata =REDUCE=> [ PXmlEmptyElemTag = TLt TXmlName (TXmlS PXmlAttribute)+ TSlashGt * ]\n  TContentData =REDUCE=> [ PXmlEmptyElemTag = TLt TXmlName (TXmlS PXmlAttribute)+ TSlashGt * ]\n  TRrBracket =REDUCE=> [ PXmlEmptyElemTag = TLt TXmlName (TXmlS PXmlAttribute)+ TSlashGt * ]\n  TLt =REDUCE=> [ PXmlEmptyElemTag = TLt TXmlName (TXmlS PXmlAttribute)+ TSlashGt * ]\n  TLtSlash =REDUCE=> [ PXmlEmptyElemTag = TLt TXmlName (TXmlS PXmlAttribute)+ TSlashGt * ]\n  TLtLBrace =REDUCE=> [ PXmlEmptyElemTag = TLt TXmlName (TXmlS PXmlAttribute)+ TSlashGt * ]\n  TLtBracketString =REDUCE=> [ PXmlEmptyElemTag = TLt TXmlName (TXmlS PXmlAttribute)+ TSlashGt * ]\n";
  }
}
