/*
 * Supplies a do-nothing default for every case method of Question<Q>, arranged in levels so a
 * subclass overrides only the level it needs. Each alternative node case forwards to the default
 * method of its abstract category, such as defaultPStm or defaultPId. Each token case forwards to
 * defaultToken. Every category default and defaultToken ends in the empty defaultNode. The
 * argument arg is passed unchanged down each chain and nothing is returned. No method here visits
 * a node's children, so an analysis that must walk the tree has to descend by itself.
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
 * Overriding defaultNode alone catches every case not overridden at a more specific level.
 * Overriding a category default such as defaultPStm catches all of that category's alternatives at
 * once, while tokens and the other categories still reach defaultNode.
 */
public class QuestionAdapter<Q> implements Question<Q>
{
  /**
   * This is the bottom of every forwarding chain. It is empty, so any case that no level overrides
   * has no effect and leaves arg as it is.
   */
  public void defaultNode(Node node, Q arg)
  {
  }

  /**
   * All token cases, EOF included, take this path. Override it to treat every token alike without
   * touching tree nodes. By default it adds nothing and falls through to defaultNode.
   */
  public void defaultToken(Token node, Q arg)
  {
    defaultNode(node, arg);
  }

  /**
   * Start skips the category level and goes straight to defaultNode, so overriding defaultPDot
   * does not catch the root.
   */
  @Override
  public void caseStart(Start node, Q arg)
  {
    defaultNode(node, arg);
  }

  /**
   * AAttr is the only alternative that forwards to defaultPAttr.
   */
  @Override
  public void caseAAttr(AAttr node, Q arg)
  {
    defaultPAttr(node, arg);
  }

  /**
   * This case and caseADirectedEdgeOp both forward to defaultPEdgeOp, so a subclass can handle
   * both kinds of edge operator in one place.
   */
  @Override
  public void caseAUndirectedEdgeOp(AUndirectedEdgeOp node, Q arg)
  {
    defaultPEdgeOp(node, arg);
  }

  /**
   * Number, HTML, identifier and string ids all forward to defaultPId.
   */
  @Override
  public void caseANumberId(ANumberId node, Q arg)
  {
    defaultPId(node, arg);
  }

  /**
   * Node-attr, subgraph, edge-attr, edge, eq, graph-attr and node statements, seven in all,
   * forward to defaultPStm.
   */
  @Override
  public void caseANodeAttrStm(ANodeAttrStm node, Q arg)
  {
    defaultPStm(node, arg);
  }

  @Override
  public void caseASubgraphStm(ASubgraphStm node, Q arg)
  {
    defaultPStm(node, arg);
  }

  @Override
  public void caseAEdgeAttrStm(AEdgeAttrStm node, Q arg)
  {
    defaultPStm(node, arg);
  }

  @Override
  public void caseADirectedEdgeOp(ADirectedEdgeOp node, Q arg)
  {
    defaultPEdgeOp(node, arg);
  }

  @Override
  public void caseAEdgeStm(AEdgeStm node, Q arg)
  {
    defaultPStm(node, arg);
  }

  /**
   * Node and subgraph edge connections both forward to defaultPEdgeConnection.
   */
  @Override
  public void caseANodeEdgeConnection(ANodeEdgeConnection node, Q arg)
  {
    defaultPEdgeConnection(node, arg);
  }

  @Override
  public void caseASubgraphEdgeConnection(ASubgraphEdgeConnection node, Q arg)
  {
    defaultPEdgeConnection(node, arg);
  }

  @Override
  public void caseAHtmlId(AHtmlId node, Q arg)
  {
    defaultPId(node, arg);
  }

  @Override
  public void caseAIdentifierId(AIdentifierId node, Q arg)
  {
    defaultPId(node, arg);
  }

  /**
   * AEdgeRhs is the only alternative that forwards to defaultPEdgeRhs.
   */
  @Override
  public void caseAEdgeRhs(AEdgeRhs node, Q arg)
  {
    defaultPEdgeRhs(node, arg);
  }

  /**
   * AGraphDot and ADigraphDot both forward to defaultPDot, so code that treats graph and digraph
   * alike can override just that method.
   */
  @Override
  public void caseAGraphDot(AGraphDot node, Q arg)
  {
    defaultPDot(node, arg);
  }

  @Override
  public void caseAEqStm(AEqStm node, Q arg)
  {
    defaultPStm(node, arg);
  }

  @Override
  public void caseAStringId(AStringId node, Q arg)
  {
    defaultPId(node, arg);
  }

  @Override
  public void caseAGraphAttrStm(AGraphAttrStm node, Q arg)
  {
    defaultPStm(node, arg);
  }

  /**
   * ACompass is the only alternative that forwards to defaultPCompass.
   */
  @Override
  public void caseACompass(ACompass node, Q arg)
  {
    defaultPCompass(node, arg);
  }

  @Override
  public void caseADigraphDot(ADigraphDot node, Q arg)
  {
    defaultPDot(node, arg);
  }

  @Override
  public void caseANodeStm(ANodeStm node, Q arg)
  {
    defaultPStm(node, arg);
  }

  /**
   * Whitespace and both comment kinds take the same defaultToken path as every other token. An
   * override of defaultToken therefore also sees these layout tokens whenever they are dispatched
   * here.
   */
  @Override
  public void caseTWhiteSpace(TWhiteSpace node, Q arg)
  {
    defaultToken(node, arg);
  }

  @Override
  public void caseTCommentSingle(TCommentSingle node, Q arg)
  {
    defaultToken(node, arg);
  }

  @Override
  public void caseTCommentBlock(TCommentBlock node, Q arg)
  {
    defaultToken(node, arg);
  }

  @Override
  public void caseTStrict(TStrict node, Q arg)
  {
    defaultToken(node, arg);
  }

  @Override
  public void caseTGraph(TGraph node, Q arg)
  {
    defaultToken(node, arg);
  }

  @Override
  public void caseTDigraph(TDigraph node, Q arg)
  {
    defaultToken(node, arg);
  }

  @Override
  public void caseTNode(TNode node, Q arg)
  {
    defaultToken(node, arg);
  }

  @Override
  public void caseTEdge(TEdge node, Q arg)
  {
    defaultToken(node, arg);
  }

  @Override
  public void caseTSubgraph(TSubgraph node, Q arg)
  {
    defaultToken(node, arg);
  }

  @Override
  public void caseTLBrace(TLBrace node, Q arg)
  {
    defaultToken(node, arg);
  }

  @Override
  public void caseTRBrace(TRBrace node, Q arg)
  {
    defaultToken(node, arg);
  }

  @Override
  public void caseTLBracket(TLBracket node, Q arg)
  {
    defaultToken(node, arg);
  }

  @Override
  public void caseTRBracket(TRBracket node, Q arg)
  {
    defaultToken(node, arg);
  }

  @Override
  public void caseTColon(TColon node, Q arg)
  {
    defaultToken(node, arg);
  }

  @Override
  public void caseTSemicolon(TSemicolon node, Q arg)
  {
    defaultToken(node, arg);
  }

  @Override
  public void caseTComma(TComma node, Q arg)
  {
    defaultToken(node, arg);
  }

  @Override
  public void caseTEq(TEq node, Q arg)
  {
    defaultToken(node, arg);
  }

  @Override
  public void caseTLt(TLt node, Q arg)
  {
    defaultToken(node, arg);
  }

  @Override
  public void caseTGt(TGt node, Q arg)
  {
    defaultToken(node, arg);
  }

  @Override
  public void caseTUndir(TUndir node, Q arg)
  {
    defaultToken(node, arg);
  }

  @Override
  public void caseTDir(TDir node, Q arg)
  {
    defaultToken(node, arg);
  }

  @Override
  public void caseTIdentifier(TIdentifier node, Q arg)
  {
    defaultToken(node, arg);
  }

  @Override
  public void caseTNumber(TNumber node, Q arg)
  {
    defaultToken(node, arg);
  }

  @Override
  public void caseTString(TString node, Q arg)
  {
    defaultToken(node, arg);
  }

  @Override
  public void caseTLtSlash(TLtSlash node, Q arg)
  {
    defaultToken(node, arg);
  }

  @Override
  public void caseTSlashGt(TSlashGt node, Q arg)
  {
    defaultToken(node, arg);
  }

  /**
   * The HTML tag tokens get no separate category and also go through defaultToken.
   */
  @Override
  public void caseTTableTag(TTableTag node, Q arg)
  {
    defaultToken(node, arg);
  }

  @Override
  public void caseTFontTag(TFontTag node, Q arg)
  {
    defaultToken(node, arg);
  }

  @Override
  public void caseTTrTag(TTrTag node, Q arg)
  {
    defaultToken(node, arg);
  }

  @Override
  public void caseTTdTag(TTdTag node, Q arg)
  {
    defaultToken(node, arg);
  }

  @Override
  public void caseTImgTag(TImgTag node, Q arg)
  {
    defaultToken(node, arg);
  }

  @Override
  public void caseTBrTag(TBrTag node, Q arg)
  {
    defaultToken(node, arg);
  }

  @Override
  public void caseTHtml(THtml node, Q arg)
  {
    defaultToken(node, arg);
  }

  /**
   * Each category default receives every alternative of its category and forwards to defaultNode.
   * Override one to handle the whole category while the other categories keep the empty behaviour.
   */
  public void defaultPDot(PDot node, Q arg)
  {
    defaultNode(node, arg);
  }

  public void defaultPAttr(PAttr node, Q arg)
  {
    defaultNode(node, arg);
  }

  /**
   * This method receives all seven statement alternatives, so an override here sees each of them
   * unless the matching case method is overridden too.
   */
  public void defaultPStm(PStm node, Q arg)
  {
    defaultNode(node, arg);
  }

  public void defaultPEdgeConnection(PEdgeConnection node, Q arg)
  {
    defaultNode(node, arg);
  }

  public void defaultPEdgeRhs(PEdgeRhs node, Q arg)
  {
    defaultNode(node, arg);
  }

  public void defaultPEdgeOp(PEdgeOp node, Q arg)
  {
    defaultNode(node, arg);
  }

  public void defaultPCompass(PCompass node, Q arg)
  {
    defaultNode(node, arg);
  }

  /**
   * This method receives all four id alternatives: number, HTML, identifier and string.
   */
  public void defaultPId(PId node, Q arg)
  {
    defaultNode(node, arg);
  }

  /**
   * EOF takes the token path, so an override of defaultToken runs for it as well.
   */
  @Override
  public void caseEOF(EOF node, Q arg)
  {
    defaultToken(node, arg);
  }
}
