/*
 * Parser state reached when a start tag with at least one attribute pair has been closed by TGt.
 * Its fields hold the TGt, the state carrying the attribute pair list, the TXmlName state and the
 * TLt state. Deepest is the state that will take the finished PXmlSTag. On any of seven lookaheads
 * it builds the tag through Parser.reduce391, passes it to stack4.shiftPXmlSTag and applies the
 * lookahead to the state that call returns. Other tokens raise Parser.ErrorException.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.TCdata;
import dk.au.cs.java.compiler.node.TContentData;
import dk.au.cs.java.compiler.node.TGt;
import dk.au.cs.java.compiler.node.TLt;
import dk.au.cs.java.compiler.node.TLtBracketString;
import dk.au.cs.java.compiler.node.TLtLBrace;
import dk.au.cs.java.compiler.node.TLtSlash;
import dk.au.cs.java.compiler.node.TRrBracket;
import dk.au.cs.java.compiler.node.Token;

/**
 * Implements StateTGt so the shifted TGt is readable through getTGt.
 */
class State1145
extends State
implements StateTGt
{
  final Parser.Data1<TGt> symbol;
  /**
   * Holds the whole (TXmlS PXmlAttribute)+ sequence as one list value, so reduce391 always gets
   * four arguments however many attributes were written.
   */
  final StateL_TXmlS_PXmlAttribute stack1;
  final StateTXmlName stack2;
  final StateTLt stack3;
  /**
   * State under the TLt; shiftPXmlSTag on it chooses the state that follows a complete start tag.
   */
  final ReducePXmlSTag stack4;
  
  State1145
    (Parser.Data1<TGt> symbol,
     StateL_TXmlS_PXmlAttribute stack1,
     StateTXmlName stack2,
     StateTLt stack3,
     ReducePXmlSTag stack4)
  {
    this.symbol = symbol;
    this.stack1 = stack1;
    this.stack2 = stack2;
    this.stack3 = stack3;
    this.stack4 = stack4;
  }
  
  public Parser.Data1<TGt> getTGt()
  {
    return this.symbol;
  }
  
  /**
   * Example: after TLt, TXmlName, two TXmlS PXmlAttribute pairs and TGt, a TCdata lookahead makes
   * reduce391 receive the TLt, the TXmlName, one list value holding both pairs, and the TGt.
   * stack4 then returns its state after a PXmlSTag, and the TCdata is applied to it, not consumed
   * here.
   */
  public State caseTCdata(TCdata token)
  {
    return token
      .apply(this.stack4
               .shiftPXmlSTag(
                 Parser.reduce391(this.stack3.getTLt(),
                                  this.stack2.getTXmlName(),
                                  this.stack1.getL_TXmlS_PXmlAttribute(),
                                  this.symbol)));
  }
  
  /**
   * The remaining case methods repeat this reduction for the rest of the seven tokens named in the
   * defaultToken message.
   */
  public State caseTContentData(TContentData token)
  {
    return token
      .apply(this.stack4
               .shiftPXmlSTag(
                 Parser.reduce391(this.stack3.getTLt(),
                                  this.stack2.getTXmlName(),
                                  this.stack1.getL_TXmlS_PXmlAttribute(),
                                  this.symbol)));
  }
  
  public State caseTRrBracket(TRrBracket token)
  {
    return token
      .apply(this.stack4
               .shiftPXmlSTag(
                 Parser.reduce391(this.stack3.getTLt(),
                                  this.stack2.getTXmlName(),
                                  this.stack1.getL_TXmlS_PXmlAttribute(),
                                  this.symbol)));
  }
  
  public State caseTLt(TLt token)
  {
    return token
      .apply(this.stack4
               .shiftPXmlSTag(
                 Parser.reduce391(this.stack3.getTLt(),
                                  this.stack2.getTXmlName(),
                                  this.stack1.getL_TXmlS_PXmlAttribute(),
                                  this.symbol)));
  }
  
  public State caseTLtSlash(TLtSlash token)
  {
    return token
      .apply(this.stack4
               .shiftPXmlSTag(
                 Parser.reduce391(this.stack3.getTLt(),
                                  this.stack2.getTXmlName(),
                                  this.stack1.getL_TXmlS_PXmlAttribute(),
                                  this.symbol)));
  }
  
  public State caseTLtLBrace(TLtLBrace token)
  {
    return token
      .apply(this.stack4
               .shiftPXmlSTag(
                 Parser.reduce391(this.stack3.getTLt(),
                                  this.stack2.getTXmlName(),
                                  this.stack1.getL_TXmlS_PXmlAttribute(),
                                  this.symbol)));
  }
  
  public State caseTLtBracketString(TLtBracketString token)
  {
    return token
      .apply(this.stack4
               .shiftPXmlSTag(
                 Parser.reduce391(this.stack3.getTLt(),
                                  this.stack2.getTXmlName(),
                                  this.stack1.getL_TXmlS_PXmlAttribute(),
                                  this.symbol)));
  }
  
  /**
   * Error path for tokens this state does not accept, such as another TXmlS or a TXmlName after
   * the TGt.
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
   * Same token set as State1143 and State1147, whose reductions accept the same seven lookaheads.
   */
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(15L,3891285999908552720L);
  /**
   * The + in the description stands for the attribute pairs already folded into stack1's list.
   */
  public String toString()
  {
    return "1145 :  TAt PName TLParen TLlBracket PXmlContent TLt TXmlName (TXmlS PXmlAttribute)+ TGt \n  [ PXmlSTag = TLt TXmlName (TXmlS PXmlAttribute)+ TGt * ]\n  TCdata =REDUCE=> [ PXmlSTag = TLt TXmlName (TXmlS PXmlAttribute)+ TGt * ]\n  TContentData =REDUCE=> [ PXmlSTag = TLt TXmlName (TXmlS PXmlAttribute)+ TGt * ]\n  TRrBracket =REDUCE=> [ PXmlSTag = TLt TXmlName (TXmlS PXmlAttribute)+ TGt * ]\n  TLt =REDUCE=> [ PXmlSTag = TLt TXmlName (TXmlS PXmlAttribute)+ TGt * ]\n  TLtSlash =REDUCE=> [ PXmlSTag = TLt TXmlName (TXmlS PXmlAttribute)+ TGt * ]\n  TLtLBrace =REDUCE=> [ PXmlSTag = TLt TXmlName (TXmlS PXmlAttribute)+ TGt * ]\n  TLtBracketString =REDUCE=> [ PXmlSTag = TLt TXmlName (TXmlS PXmlAttribute)+ TGt * ]\n";
  }
}
