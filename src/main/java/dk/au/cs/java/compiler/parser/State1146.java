/*
 * Parser state reached after a TXmlS that follows TLt, TXmlName and at least one attribute pair,
 * where three continuations are possible. TGt and TSlashGt are shifted into State1212 and
 * State1213, which receive this state and all four states beneath it. TXmlName is shifted into
 * State1036 holding only this state, beginning another attribute. When that attribute is reduced,
 * shiftPXmlAttribute pairs it with this TXmlS in State1144. Other tokens raise
 * Parser.ErrorException.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AXmlAttribute;
import dk.au.cs.java.compiler.node.TGt;
import dk.au.cs.java.compiler.node.TSlashGt;
import dk.au.cs.java.compiler.node.TXmlName;
import dk.au.cs.java.compiler.node.TXmlS;
import dk.au.cs.java.compiler.node.Token;

/**
 * V1 must both hold the attribute list and accept a reduced pair, and V4 must accept either kind
 * of finished tag, since at this point the tag could still end as a start tag or an empty element
 * tag.
 */
class State1146<V1 extends StateL_TXmlS_PXmlAttribute & Reduce_TXmlS_PXmlAttribute, V4 extends ReducePXmlSTag & ReducePXmlEmptyElemTag>
extends State
implements StateTXmlS, ReducePXmlAttribute
{
  final Parser.Data1<TXmlS> symbol;
  final V1 stack1;
  final StateTXmlName stack2;
  final StateTLt stack3;
  final V4 stack4;
  
  State1146
    (Parser.Data1<TXmlS> symbol,
     V1 stack1,
     StateTXmlName stack2,
     StateTLt stack3,
     V4 stack4)
  {
    this.symbol = symbol;
    this.stack1 = stack1;
    this.stack2 = stack2;
    this.stack3 = stack3;
    this.stack4 = stack4;
  }
  
  public Parser.Data1<TXmlS> getTXmlS()
  {
    return this.symbol;
  }
  
  public State caseTGt(TGt token)
  {
    return new State1212(
      new Parser.Data1<>(token),
      this,
      this.stack1,
      this.stack2,
      this.stack3,
      this.stack4);
  }
  
  /**
   * Only this state is passed, since the attribute begun here needs just the TXmlS below it;
   * deeper states stay reachable through this object.
   */
  public State caseTXmlName(TXmlName token)
  {
    return new State1036(
      new Parser.Data1<>(token),
      this);
  }
  
  /**
   * The cast cannot fail because V4 is bounded by ReducePXmlEmptyElemTag; State1213 takes only
   * that interface.
   */
  public State caseTSlashGt(TSlashGt token)
  {
    return new State1213(
      new Parser.Data1<>(token),
      this,
      this.stack1,
      this.stack2,
      this.stack3,
      (ReducePXmlEmptyElemTag)this.stack4);
  }
  
  public State defaultToken(Token token)
  {
    throw new Parser.ErrorException(token, "Unexpected token " + token
      .getText() + " expecting: '>', xml name or '/>'");
  }
  
  /**
   * Goto on PXmlAttribute, reached through the ReducePXmlAttribute interface; stack1 becomes the
   * receiver of the completed pair, and the cast holds by V1's bound.
   */
  public State shiftPXmlAttribute(Parser.Data1<AXmlAttribute> node)
  {
    return new State1144(node, this, (Reduce_TXmlS_PXmlAttribute)this.stack1);
  }
  
  Lexer.TokenSet getValidLookahead()
  {
    return LOOKAHEAD;
  }
  
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(15L,585467951558164512L);
  public String toString()
  {
    return "1146 :  TAt PName TLParen TLlBracket PXmlContent TLt TXmlName (TXmlS PXmlAttribute)+ TXmlS \n  [ (TXmlS PXmlAttribute) = TXmlS * PXmlAttribute ]\n  [ PXmlSTag = TLt TXmlName (TXmlS PXmlAttribute)+ TXmlS * TGt ]\n  [ PXmlEmptyElemTag = TLt TXmlName (TXmlS PXmlAttribute)+ TXmlS * TSlashGt ]\n  TGt =SHIFT=> 1212 :  TAt PName TLParen TLlBracket PXmlContent TLt TXmlName (TXmlS PXmlAttribute)+ TXmlS TGt \n  TXmlName =SHIFT=> 1036 :  TAt PName TLParen TLlBracket PXmlContent TLt TXmlName TXmlName \n  TSlashGt =SHIFT=> 1213 :  TAt PName TLParen TLlBracket PXmlContent TLt TXmlName (TXmlS PXmlAttribute)+ TXmlS TSlashGt \n";
  }
}
