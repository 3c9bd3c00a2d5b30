/*
 * Parser state reached after a PXmlAttribute has been read following a TXmlS, completing one
 * (TXmlS PXmlAttribute) pair inside a tag. On each of its four lookaheads it passes the TXmlS from
 * stack1 and the attribute to Parser.reduce659. The pair is given to stack2 through
 * shift_TXmlS_PXmlAttribute, and the lookahead is then applied to the state returned.
 * State1146.shiftPXmlAttribute builds this state, passing itself as stack1 and its own stack1 as
 * stack2.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AXmlAttribute;
import dk.au.cs.java.compiler.node.TGt;
import dk.au.cs.java.compiler.node.TSlashGt;
import dk.au.cs.java.compiler.node.TXmlName;
import dk.au.cs.java.compiler.node.TXmlS;
import dk.au.cs.java.compiler.node.Token;

class State1144
extends State
implements StatePXmlAttribute 
{
  final Parser.Data1<AXmlAttribute> symbol;
  final StateTXmlS stack1;
  /**
   * State below the TXmlS; it absorbs the reduced pair, which is how the (TXmlS PXmlAttribute)+
   * sequence grows.
   */
  final Reduce_TXmlS_PXmlAttribute stack2;
  
  State1144
    (Parser.Data1<AXmlAttribute> symbol,
     StateTXmlS stack1,
     Reduce_TXmlS_PXmlAttribute stack2)
  {
    this.symbol = symbol;
    this.stack1 = stack1;
    this.stack2 = stack2;
  }
  
  public Parser.Data1<AXmlAttribute> getPXmlAttribute()
  {
    return this.symbol;
  }
  
  /**
   * A further TXmlS, a TXmlName, TGt or TSlashGt may each follow a finished pair, and each gets
   * this same reduction.
   */
  public State caseTXmlS(TXmlS token)
  {
    return token
      .apply(this.stack2
               .shift_TXmlS_PXmlAttribute(
                 Parser.reduce659(this.stack1.getTXmlS(), 
                                  this.symbol)));
  }
  
  public State caseTGt(TGt token)
  {
    return token
      .apply(this.stack2
               .shift_TXmlS_PXmlAttribute(
                 Parser.reduce659(this.stack1.getTXmlS(), 
                                  this.symbol)));
  }
  
  public State caseTXmlName(TXmlName token)
  {
    return token
      .apply(this.stack2
               .shift_TXmlS_PXmlAttribute(
                 Parser.reduce659(this.stack1.getTXmlS(), 
                                  this.symbol)));
  }
  
  public State caseTSlashGt(TSlashGt token)
  {
    return token
      .apply(this.stack2
               .shift_TXmlS_PXmlAttribute(
                 Parser.reduce659(this.stack1.getTXmlS(), 
                                  this.symbol)));
  }
  
  /**
   * Any other token after an attribute stops the parse with Parser.ErrorException.
   */
  public State defaultToken(Token token)
  {
    throw new Parser.ErrorException(token, "Unexpected token " + token
      .getText() + " expecting: xml s, '>', xml name or '/>'");
  }
  
  Lexer.TokenSet getValidLookahead()
  {
    return LOOKAHEAD;
  }
  
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(15L,603482350067646496L);
  public String toString()
  {
    return "1144 :  TAt PName TLParen TLlBracket PXmlContent TLt TXmlName TXmlS PXmlAttribute \n  [ (TXmlS PXmlAttribute) = TXmlS PXmlAttribute * ]\n  TXmlS =REDUCE=> [ (TXmlS PXmlAttribute) = TXmlS PXmlAttribute * ]\n  TGt =REDUCE=> [ (TXmlS PXmlAttribute) = TXmlS PXmlAttribute * ]\n  TXmlName =REDUCE=> [ (TXmlS PXmlAttribute) = TXmlS PXmlAttribute * ]\n  TSlashGt =REDUCE=> [ (TXmlS PXmlAttribute) = TXmlS PXmlAttribute * ]\n";
  }
}
