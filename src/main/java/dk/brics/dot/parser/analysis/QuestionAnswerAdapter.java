/*
 * Lets a visitor that takes an argument of type Q and returns a result of type A implement only
 * some node kinds. Each case hands its node and argument, unchanged, one level up and returns
 * whatever that level returns. The Q value travels untouched along the whole chain, so an override
 * at any level receives exactly the caller's argument. The adapter itself holds no fields, so
 * calls do not affect one another.
 */
package dk.brics.dot.parser.analysis;

import dk.brics.dot.parser.node.AAttr;
import dk.brics.dot.parser.node.ACompass;
import dk.brics.dot.parser.node.ADigraphDot;
import dk.brics.dot.parser.node.ADirectedEdgeOp;
import dk.brics.dot.parser.node.AEdgeAttrStm;
import dk.brics.dot.parser.node.AEdgeRhs;
import dk.brics.dot.parser.node.AEdgeStm;
import dk.brics.dot.parser.node.AEqStm;
import dk.brics.dot.parser.node.AGraphAttrStm;
import dk.brics.dot.parser.node.AGraphDot;
import dk.brics.dot.parser.node.AHtmlId;
import dk.brics.dot.parser.node.AIdentifierId;
import dk.brics.dot.parser.node.ANodeAttrStm;
import dk.brics.dot.parser.node.ANodeEdgeConnection;
import dk.brics.dot.parser.node.ANodeStm;
import dk.brics.dot.parser.node.ANumberId;
import dk.brics.dot.parser.node.AStringId;
import dk.brics.dot.parser.node.ASubgraphEdgeConnection;
import dk.brics.dot.parser.node.ASubgraphStm;
import dk.brics.dot.parser.node.AUndirectedEdgeOp;
import dk.brics.dot.parser.node.EOF;
import dk.brics.dot.parser.node.Node;
import dk.brics.dot.parser.node.PAttr;
import dk.brics.dot.parser.node.PCompass;
import dk.brics.dot.parser.node.PDot;
import dk.brics.dot.parser.node.PEdgeConnection;
import dk.brics.dot.parser.node.PEdgeOp;
import dk.brics.dot.parser.node.PEdgeRhs;
import dk.brics.dot.parser.node.PId;
import dk.brics.dot.parser.node.PStm;
import dk.brics.dot.parser.node.Start;
import dk.brics.dot.parser.node.TBrTag;
import dk.brics.dot.parser.node.TColon;
import dk.brics.dot.parser.node.TComma;
import dk.brics.dot.parser.node.TCommentBlock;
import dk.brics.dot.parser.node.TCommentSingle;
import dk.brics.dot.parser.node.TDigraph;
import dk.brics.dot.parser.node.TDir;
import dk.brics.dot.parser.node.TEdge;
import dk.brics.dot.parser.node.TEq;
import dk.brics.dot.parser.node.TFontTag;
import dk.brics.dot.parser.node.TGraph;
import dk.brics.dot.parser.node.TGt;
import dk.brics.dot.parser.node.THtml;
import dk.brics.dot.parser.node.TIdentifier;
import dk.brics.dot.parser.node.TImgTag;
import dk.brics.dot.parser.node.TLBrace;
import dk.brics.dot.parser.node.TLBracket;
import dk.brics.dot.parser.node.TLt;
import dk.brics.dot.parser.node.TLtSlash;
import dk.brics.dot.parser.node.TNode;
import dk.brics.dot.parser.node.TNumber;
import dk.brics.dot.parser.node.TRBrace;
import dk.brics.dot.parser.node.TRBracket;
import dk.brics.dot.parser.node.TSemicolon;
import dk.brics.dot.parser.node.TSlashGt;
import dk.brics.dot.parser.node.TStrict;
import dk.brics.dot.parser.node.TString;
import dk.brics.dot.parser.node.TSubgraph;
import dk.brics.dot.parser.node.TTableTag;
import dk.brics.dot.parser.node.TTdTag;
import dk.brics.dot.parser.node.TTrTag;
import dk.brics.dot.parser.node.TUndir;
import dk.brics.dot.parser.node.TWhiteSpace;
import dk.brics.dot.parser.node.Token;

/**
 * Base class for QuestionAnswer visitors that handle only some node kinds. Each case method passes
 * its node to the default for the node's category, and every default ends in defaultNode, which
 * returns null. No method here descends into children.
 */
public class QuestionAnswerAdapter<Q,A> implements QuestionAnswer<Q,A>
{
  /**
   * Overriding this one method sets the answer for every node kind not handled more specifically.
   * Callers must expect null from any case left at its default.
   */
  public A defaultNode(Node node, Q arg)
  {
    return null;
  }

  /**
   * Covers all token kinds, including EOF; each token case passes this method's result back
   * unchanged.
   */
  public A defaultToken(Token node, Q arg)
  {
    return defaultNode(node, arg);
  }

  /**
   * The root's answer comes straight from defaultNode, with no category level in between.
   */
  @Override
  public A caseStart(Start node, Q arg)
  {
    return defaultNode(node, arg);
  }

  /**
   * In this adapter this is the only case routed to defaultPAttr, so overriding either one has the
   * same effect.
   */
  @Override
  public A caseAAttr(AAttr node, Q arg)
  {
    return defaultPAttr(node, arg);
  }

  /**
   * Directed and undirected edge operators both answer through defaultPEdgeOp.
   */
  @Override
  public A caseAUndirectedEdgeOp(AUndirectedEdgeOp node, Q arg)
  {
    return defaultPEdgeOp(node, arg);
  }

  /**
   * Number, HTML, identifier and string ids all answer through defaultPId.
   */
  @Override
  public A caseANumberId(ANumberId node, Q arg)
  {
    return defaultPId(node, arg);
  }

  /**
   * All seven statement cases here share defaultPStm, so one override there gives a single answer
   * for every statement form.
   */
  @Override
  public A caseANodeAttrStm(ANodeAttrStm node, Q arg)
  {
    return defaultPStm(node, arg);
  }

  @Override
  public A caseASubgraphStm(ASubgraphStm node, Q arg)
  {
    return defaultPStm(node, arg);
  }

  @Override
  public A caseAEdgeAttrStm(AEdgeAttrStm node, Q arg)
  {
    return defaultPStm(node, arg);
  }

  @Override
  public A caseADirectedEdgeOp(ADirectedEdgeOp node, Q arg)
  {
    return defaultPEdgeOp(node, arg);
  }

  @Override
  public A caseAEdgeStm(AEdgeStm node, Q arg)
  {
    return defaultPStm(node, arg);
  }

  /**
   * Node and subgraph connections both answer through defaultPEdgeConnection.
   */
  @Override
  public A caseANodeEdgeConnection(ANodeEdgeConnection node, Q arg)
  {
    return defaultPEdgeConnection(node, arg);
  }

  @Override
  public A caseASubgraphEdgeConnection(ASubgraphEdgeConnection node, Q arg)
  {
    return defaultPEdgeConnection(node, arg);
  }

  @Override
  public A caseAHtmlId(AHtmlId node, Q arg)
  {
    return defaultPId(node, arg);
  }

  @Override
  public A caseAIdentifierId(AIdentifierId node, Q arg)
  {
    return defaultPId(node, arg);
  }

  /**
   * The only case here routed to defaultPEdgeRhs.
   */
  @Override
  public A caseAEdgeRhs(AEdgeRhs node, Q arg)
  {
    return defaultPEdgeRhs(node, arg);
  }

  /**
   * Graph and digraph roots share defaultPDot; override the case itself to answer them
   * differently.
   */
  @Override
  public A caseAGraphDot(AGraphDot node, Q arg)
  {
    return defaultPDot(node, arg);
  }

  @Override
  public A caseAEqStm(AEqStm node, Q arg)
  {
    return defaultPStm(node, arg);
  }

  @Override
  public A caseAStringId(AStringId node, Q arg)
  {
    return defaultPId(node, arg);
  }

  @Override
  public A caseAGraphAttrStm(AGraphAttrStm node, Q arg)
  {
    return defaultPStm(node, arg);
  }

  /**
   * The only case here routed to defaultPCompass.
   */
  @Override
  public A caseACompass(ACompass node, Q arg)
  {
    return defaultPCompass(node, arg);
  }

  @Override
  public A caseADigraphDot(ADigraphDot node, Q arg)
  {
    return defaultPDot(node, arg);
  }

  @Override
  public A caseANodeStm(ANodeStm node, Q arg)
  {
    return defaultPStm(node, arg);
  }

  /**
   * Whitespace and comment tokens answer like other tokens, through defaultToken.
   */
  @Override
  public A caseTWhiteSpace(TWhiteSpace node, Q arg)
  {
    return defaultToken(node, arg);
  }

  @Override
  public A caseTCommentSingle(TCommentSingle node, Q arg)
  {
    return defaultToken(node, arg);
  }

  @Override
  public A caseTCommentBlock(TCommentBlock node, Q arg)
  {
    return defaultToken(node, arg);
  }

  @Override
  public A caseTStrict(TStrict node, Q arg)
  {
    return defaultToken(node, arg);
  }

  @Override
  public A caseTGraph(TGraph node, Q arg)
  {
    return defaultToken(node, arg);
  }

  @Override
  public A caseTDigraph(TDigraph node, Q arg)
  {
    return defaultToken(node, arg);
  }

  @Override
  public A caseTNode(TNode node, Q arg)
  {
    return defaultToken(node, arg);
  }

  @Override
  public A caseTEdge(TEdge node, Q arg)
  {
    return defaultToken(node, arg);
  }

  @Override
  public A caseTSubgraph(TSubgraph node, Q arg)
  {
    return defaultToken(node, arg);
  }

  @Override
  public A caseTLBrace(TLBrace node, Q arg)
  {
    return defaultToken(node, arg);
  }

  @Override
  public A caseTRBrace(TRBrace node, Q arg)
  {
    return defaultToken(node, arg);
  }

  @Override
  public A caseTLBracket(TLBracket node, Q arg)
  {
    return defaultToken(node, arg);
  }

  @Override
  public A caseTRBracket(TRBracket node, Q arg)
  {
    return defaultToken(node, arg);
  }

  @Override
  public A caseTColon(TColon node, Q arg)
  {
    return defaultToken(node, arg);
  }

  @Override
  public A caseTSemicolon(TSemicolon node, Q arg)
  {
    return defaultToken(node, arg);
  }

  @Override
  public A caseTComma(TComma node, Q arg)
  {
    return defaultToken(node, arg);
  }

  @Override
  public A caseTEq(TEq node, Q arg)
  {
    return defaultToken(node, arg);
  }

  @Override
  public A caseTLt(TLt node, Q arg)
  {
    return defaultToken(node, arg);
  }

  @Override
  public A caseTGt(TGt node, Q arg)
  {
    return defaultToken(node, arg);
  }

  @Override
  public A caseTUndir(TUndir node, Q arg)
  {
    return defaultToken(node, arg);
  }

  @Override
  public A caseTDir(TDir node, Q arg)
  {
    return defaultToken(node, arg);
  }

  @Override
  public A caseTIdentifier(TIdentifier node, Q arg)
  {
    return defaultToken(node, arg);
  }

  @Override
  public A caseTNumber(TNumber node, Q arg)
  {
    return defaultToken(node, arg);
  }

  @Override
  public A caseTString(TString node, Q arg)
  {
    return defaultToken(node, arg);
  }

  @Override
  public A caseTLtSlash(TLtSlash node, Q arg)
  {
    return defaultToken(node, arg);
  }

  @Override
  public A caseTSlashGt(TSlashGt node, Q arg)
  {
    return defaultToken(node, arg);
  }

  @Override
  public A caseTTableTag(TTableTag node, Q arg)
  {
    return defaultToken(node, arg);
  }

  @Override
  public A caseTFontTag(TFontTag node, Q arg)
  {
    return defaultToken(node, arg);
  }

  @Override
  public A caseTTrTag(TTrTag node, Q arg)
  {
    return defaultToken(node, arg);
  }

  @Override
  public A caseTTdTag(TTdTag node, Q arg)
  {
    return defaultToken(node, arg);
  }

  @Override
  public A caseTImgTag(TImgTag node, Q arg)
  {
    return defaultToken(node, arg);
  }

  @Override
  public A caseTBrTag(TBrTag node, Q arg)
  {
    return defaultToken(node, arg);
  }

  @Override
  public A caseTHtml(THtml node, Q arg)
  {
    return defaultToken(node, arg);
  }

  /**
   * Middle layer of the chain. For example, with only defaultPStm overridden to return a value,
   * caseAEqStm returns that value while caseAAttr still returns null.
   */
  public A defaultPDot(PDot node, Q arg)
  {
    return defaultNode(node, arg);
  }

  public A defaultPAttr(PAttr node, Q arg)
  {
    return defaultNode(node, arg);
  }

  public A defaultPStm(PStm node, Q arg)
  {
    return defaultNode(node, arg);
  }

  public A defaultPEdgeConnection(PEdgeConnection node, Q arg)
  {
    return defaultNode(node, arg);
  }

  public A defaultPEdgeRhs(PEdgeRhs node, Q arg)
  {
    return defaultNode(node, arg);
  }

  public A defaultPEdgeOp(PEdgeOp node, Q arg)
  {
    return defaultNode(node, arg);
  }

  public A defaultPCompass(PCompass node, Q arg)
  {
    return defaultNode(node, arg);
  }

  public A defaultPId(PId node, Q arg)
  {
    return defaultNode(node, arg);
  }

  /**
   * End of input returns whatever defaultToken returns, which is null unless overridden.
   */
  @Override
  public A caseEOF(EOF node, Q arg)
  {
    return defaultToken(node, arg);
  }
}
