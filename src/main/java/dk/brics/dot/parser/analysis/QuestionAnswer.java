/*
 * Declares a visitor over the DOT syntax tree that passes an argument of type Q into each case and
 * returns a result of type A from it. It has one method per concrete node class: the Start root,
 * every alternative class for dots, statements, attributes, edges, ids and compass points, and
 * every token class through EOF. None of the methods has a default, so an implementer must write
 * every case, even for nodes it does not care about.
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

/**
 * Q flows in and A flows out. The interface puts no bound on either, so they may be the same type
 * or unrelated.
 */
public interface QuestionAnswer<Q, A>
{
  /**
   * This is the case for the tree root. Nothing here descends, so an implementation that walks
   * down from the root must call into the children itself and combine their A results.
   */
  public A caseStart(Start node, Q arg);

  /**
   * From here through caseANodeStm, each method answers for a single grammar alternative rather
   * than a whole category. Related alternatives, such as the seven statement kinds, therefore need
   * separate methods, which may share a helper.
   */
  public A caseAAttr(AAttr node, Q arg);

  public A caseAUndirectedEdgeOp(AUndirectedEdgeOp node, Q arg);

  public A caseANumberId(ANumberId node, Q arg);

  public A caseANodeAttrStm(ANodeAttrStm node, Q arg);

  public A caseASubgraphStm(ASubgraphStm node, Q arg);

  public A caseAEdgeAttrStm(AEdgeAttrStm node, Q arg);

  public A caseADirectedEdgeOp(ADirectedEdgeOp node, Q arg);

  public A caseAEdgeStm(AEdgeStm node, Q arg);

  public A caseANodeEdgeConnection(ANodeEdgeConnection node, Q arg);

  public A caseASubgraphEdgeConnection(ASubgraphEdgeConnection node, Q arg);

  public A caseAHtmlId(AHtmlId node, Q arg);

  public A caseAIdentifierId(AIdentifierId node, Q arg);

  public A caseAEdgeRhs(AEdgeRhs node, Q arg);

  public A caseAGraphDot(AGraphDot node, Q arg);

  public A caseAEqStm(AEqStm node, Q arg);

  public A caseAStringId(AStringId node, Q arg);

  public A caseAGraphAttrStm(AGraphAttrStm node, Q arg);

  public A caseACompass(ACompass node, Q arg);

  public A caseADigraphDot(ADigraphDot node, Q arg);

  public A caseANodeStm(ANodeStm node, Q arg);

  /**
   * The token cases start here. Whitespace and both comment kinds have cases too, so an
   * implementation must return some A even for layout tokens.
   */
  public A caseTWhiteSpace(TWhiteSpace node, Q arg);

  public A caseTCommentSingle(TCommentSingle node, Q arg);

  public A caseTCommentBlock(TCommentBlock node, Q arg);

  public A caseTStrict(TStrict node, Q arg);

  public A caseTGraph(TGraph node, Q arg);

  public A caseTDigraph(TDigraph node, Q arg);

  public A caseTNode(TNode node, Q arg);

  public A caseTEdge(TEdge node, Q arg);

  public A caseTSubgraph(TSubgraph node, Q arg);

  public A caseTLBrace(TLBrace node, Q arg);

  public A caseTRBrace(TRBrace node, Q arg);

  public A caseTLBracket(TLBracket node, Q arg);

  public A caseTRBracket(TRBracket node, Q arg);

  public A caseTColon(TColon node, Q arg);

  public A caseTSemicolon(TSemicolon node, Q arg);

  public A caseTComma(TComma node, Q arg);

  public A caseTEq(TEq node, Q arg);

  public A caseTLt(TLt node, Q arg);

  public A caseTGt(TGt node, Q arg);

  public A caseTUndir(TUndir node, Q arg);

  public A caseTDir(TDir node, Q arg);

  public A caseTIdentifier(TIdentifier node, Q arg);

  public A caseTNumber(TNumber node, Q arg);

  public A caseTString(TString node, Q arg);

  /**
   * The HTML label markers and tag tokens each have their own case.
   */
  public A caseTLtSlash(TLtSlash node, Q arg);

  public A caseTSlashGt(TSlashGt node, Q arg);

  public A caseTTableTag(TTableTag node, Q arg);

  public A caseTFontTag(TFontTag node, Q arg);

  public A caseTTrTag(TTrTag node, Q arg);

  public A caseTTdTag(TTdTag node, Q arg);

  public A caseTImgTag(TImgTag node, Q arg);

  public A caseTBrTag(TBrTag node, Q arg);

  public A caseTHtml(THtml node, Q arg);

  /**
   * This is the end-of-input token. It takes and returns the same types as every other case.
   */
  public A caseEOF(EOF node, Q arg);
}
