/*
 * Declares a visitor over the DOT syntax tree in which every callback returns a value of type A,
 * so one traversal can compute a result rather than only perform side effects. There are 55
 * callbacks: one for the Start root, twenty for the alternative (A-prefixed) node classes,
 * thirty-three for token (T-prefixed) classes, and one for EOF. AnswerAdapter supplies defaults
 * for all of them, so an implementation overrides only the cases it needs.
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
 * The type parameter A is the result each case hands back; an implementation that only needs side
 * effects can return null. Every concrete node class has exactly one case here, so adding a node
 * class means adding a case to this interface and to every implementation.
 */
public interface Answer<A> {
    /**
     * Start is the tree root, so a whole-tree computation usually begins in this case.
     */
    A caseStart(Start node);
    /**
     * Cases for alternative nodes, named for their abstract parent plus a variant. For example,
     * ANumberId, AHtmlId, AIdentifierId and AStringId are the four variants of an identifier.
     */
    A caseAAttr(AAttr node);
    A caseAUndirectedEdgeOp(AUndirectedEdgeOp node);
    A caseANumberId(ANumberId node);
    A caseANodeAttrStm(ANodeAttrStm node);
    A caseASubgraphStm(ASubgraphStm node);
    A caseAEdgeAttrStm(AEdgeAttrStm node);
    A caseADirectedEdgeOp(ADirectedEdgeOp node);
    A caseAEdgeStm(AEdgeStm node);
    A caseANodeEdgeConnection(ANodeEdgeConnection node);
    A caseASubgraphEdgeConnection(ASubgraphEdgeConnection node);
    A caseAHtmlId(AHtmlId node);
    A caseAIdentifierId(AIdentifierId node);
    A caseAEdgeRhs(AEdgeRhs node);
    A caseAGraphDot(AGraphDot node);
    A caseAEqStm(AEqStm node);
    A caseAStringId(AStringId node);
    A caseAGraphAttrStm(AGraphAttrStm node);
    A caseACompass(ACompass node);
    A caseADigraphDot(ADigraphDot node);
    A caseANodeStm(ANodeStm node);

    /**
     * Cases for leaf tokens, including whitespace, comments and HTML-label tags, so a visitor can
     * also see lexical detail and not only structure.
     */
    A caseTWhiteSpace(TWhiteSpace node);
    A caseTCommentSingle(TCommentSingle node);
    A caseTCommentBlock(TCommentBlock node);
    A caseTStrict(TStrict node);
    A caseTGraph(TGraph node);
    A caseTDigraph(TDigraph node);
    A caseTNode(TNode node);
    A caseTEdge(TEdge node);
    A caseTSubgraph(TSubgraph node);
    A caseTLBrace(TLBrace node);
    A caseTRBrace(TRBrace node);
    A caseTLBracket(TLBracket node);
    A caseTRBracket(TRBracket node);
    A caseTColon(TColon node);
    A caseTSemicolon(TSemicolon node);
    A caseTComma(TComma node);
    A caseTEq(TEq node);
    A caseTLt(TLt node);
    A caseTGt(TGt node);
    A caseTUndir(TUndir node);
    A caseTDir(TDir node);
    A caseTIdentifier(TIdentifier node);
    A caseTNumber(TNumber node);
    A caseTString(TString node);
    A caseTLtSlash(TLtSlash node);
    A caseTSlashGt(TSlashGt node);
    A caseTTableTag(TTableTag node);
    A caseTFontTag(TFontTag node);
    A caseTTrTag(TTrTag node);
    A caseTTdTag(TTdTag node);
    A caseTImgTag(TImgTag node);
    A caseTBrTag(TBrTag node);
    A caseTHtml(THtml node);
    /**
     * The end-of-input marker has its own case, separate from the other tokens.
     */
    A caseEOF(EOF node);
}
