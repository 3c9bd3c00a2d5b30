/*
 * Handles the parser state reached once an XML element's start tag, content and end tag have all
 * been read, where the only possible action is to collapse them into one element. Each of the
 * seven accepted lookahead tokens triggers the same reduction. Parser.reduce384 combines the three
 * pieces, the result goes to the waiting element state, and the token is replayed against the
 * state that comes back, so the lookahead is not consumed here. Any other token raises a parse
 * error.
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
import dk.au.cs.java.compiler.node.TXmlName;
import dk.au.cs.java.compiler.node.Token;

class State1044 extends State implements StatePXmlETag
{
  /**
   * Parsed end-tag name, also exposed through getPXmlETag for the StatePXmlETag role.
   */
  final Parser.Data1<TXmlName> eTag;
  /**
   * Earlier states in the chain before this one; reduce384 takes the content and the start tag
   * from them.
   */
  final StatePXmlContent content;
  final StatePXmlSTag sTag;
  /**
   * State that receives the finished element and yields the state where parsing continues.
   */
  final ReducePXmlElement element;

  State1044(Parser.Data1<TXmlName> eTag, StatePXmlContent content, StatePXmlSTag sTag, ReducePXmlElement element)
  {
    this.eTag = eTag;
    this.content = content;
    this.sTag = sTag;
    this.element = element;
  }

  public Parser.Data1<TXmlName> getPXmlETag()
  {
    return this.eTag;
  }

  /**
   * Reduce, then replay: the element is built and shifted, and this token is re-applied to the
   * returned state, since it belongs to whatever follows the element (for example text after a
   * closing tag). The six other case methods do exactly the same.
   */
  public State caseTCdata(TCdata token)
  {
    return token.apply(element.shiftPXmlElement(Parser.reduce384(sTag.getPXmlSTag(), content.getPXmlContent(), eTag)));
  }

  public State caseTContentData(TContentData token)
  {
    return token.apply(element.shiftPXmlElement(Parser.reduce384(sTag.getPXmlSTag(), content.getPXmlContent(), eTag)));
  }

  public State caseTRrBracket(TRrBracket token)
  {
    return token.apply(element.shiftPXmlElement(Parser.reduce384(sTag.getPXmlSTag(), content.getPXmlContent(), eTag)));
  }

  public State caseTLt(TLt token)
  {
    return token.apply(element.shiftPXmlElement(Parser.reduce384(sTag.getPXmlSTag(), content.getPXmlContent(), eTag)));
  }

  public State caseTLtSlash(TLtSlash token)
  {
    return token.apply(element.shiftPXmlElement(Parser.reduce384(sTag.getPXmlSTag(), content.getPXmlContent(), eTag)));
  }

  public State caseTLtLBrace(TLtLBrace token)
  {
    return token.apply(element.shiftPXmlElement(Parser.reduce384(sTag.getPXmlSTag(), content.getPXmlContent(), eTag)));
  }

  public State caseTLtBracketString(TLtBracketString token)
  {
    return token.apply(element.shiftPXmlElement(Parser.reduce384(sTag.getPXmlSTag(), content.getPXmlContent(), eTag)));
  }

  /**
   * Reached for any token without a case method here; the message lists the same seven tokens the
   * case methods accept.
   */
  public State defaultToken(Token token)
  {
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: cdata, content data, ']]', '<', '</', '<{' or lt bracket string");
  }

  Lexer.TokenSet getValidLookahead()
  {
    return LOOKAHEAD;
  }

  /**
   * One set shared by all instances, describing the token kinds this state accepts;
   * getValidLookahead returns it.
   */
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(15L, 3891285999908552720L);

  /**
   * Describes the item with the dot after PXmlETag, and the REDUCE action taken for each accepted
   * token.
   */
  public String toString()
  {
    return "1044 : " +
           " TAt PName TLParen TLlBracket PXmlContent PXmlSTag PXmlContent PXmlETag " +
           "\n" + "  [ PXmlElement = PXmlSTag PXmlContent PXmlETag * ]" +
           "\n" + "  TCdata =REDUCE=> [ PXmlElement = PXmlSTag PXmlContent PXmlETag * ]" +
           "\n" + "  TContentData =REDUCE=> [ PXmlElement = PXmlSTag PXmlContent PXmlETag * ]" +
           "\n" + "  TRrBracket =REDUCE=> [ PXmlElement = PXmlSTag PXmlContent PXmlETag * ]" +
           "\n" + "  TLt =REDUCE=> [ PXmlElement = PXmlSTag PXmlContent PXmlETag * ]" +
           "\n" + "  TLtSlash =REDUCE=> [ PXmlElement = PXmlSTag PXmlContent PXmlETag * ]" +
           "\n" + "  TLtLBrace =REDUCE=> [ PXmlElement = PXmlSTag PXmlContent PXmlETag * ]" +
           "\n" + "  TLtBracketString =REDUCE=> [ PXmlElement = PXmlSTag PXmlContent PXmlETag * ]" +
           "\n";
  }
}
