/*
 * Declares a visitor in which every case method takes a second argument of a caller-chosen type Q
 * besides the node, so one implementation can run with different context values without storing
 * them in fields. There is a method for Start, for each tree alternative, for each token kind and
 * for EOF. Each returns void, so any result has to be kept in the implementation or in the Q
 * argument.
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

public interface Question<Q>
{
    /**
     * Entry point for a whole parse tree, whose children in DepthFirstAdapter are the dot node and
     * EOF.
     */
    void caseStart(Start node, Q question);

    void caseAAttr(AAttr node, Q question);

    void caseAUndirectedEdgeOp(AUndirectedEdgeOp node, Q question);

    void caseANumberId(ANumberId node, Q question);

    void caseANodeAttrStm(ANodeAttrStm node, Q question);

    void caseASubgraphStm(ASubgraphStm node, Q question);

    void caseAEdgeAttrStm(AEdgeAttrStm node, Q question);

    void caseADirectedEdgeOp(ADirectedEdgeOp node, Q question);

    void caseAEdgeStm(AEdgeStm node, Q question);

    void caseANodeEdgeConnection(ANodeEdgeConnection node, Q question);

    void caseASubgraphEdgeConnection(ASubgraphEdgeConnection node, Q question);

    void caseAHtmlId(AHtmlId node, Q question);

    void caseAIdentifierId(AIdentifierId node, Q question);

    /**
     * Receives one link of an edge chain. Its next link is a child AEdgeRhs, so an implementation
     * that recurses here handles chains of any length.
     */
    void caseAEdgeRhs(AEdgeRhs node, Q question);

    void caseAGraphDot(AGraphDot node, Q question);

    void caseAEqStm(AEqStm node, Q question);

    void caseAStringId(AStringId node, Q question);

    void caseAGraphAttrStm(AGraphAttrStm node, Q question);

    void caseACompass(ACompass node, Q question);

    void caseADigraphDot(ADigraphDot node, Q question);

    void caseANodeStm(ANodeStm node, Q question);

    /**
     * Whitespace and the two comment kinds have methods here even though no case in
     * DepthFirstAdapter applies itself to such tokens as children.
     */
    void caseTWhiteSpace(TWhiteSpace node, Q question);

    void caseTCommentSingle(TCommentSingle node, Q question);

    void caseTCommentBlock(TCommentBlock node, Q question);

    void caseTStrict(TStrict node, Q question);

    void caseTGraph(TGraph node, Q question);

    void caseTDigraph(TDigraph node, Q question);

    void caseTNode(TNode node, Q question);

    void caseTEdge(TEdge node, Q question);

    /**
     * Unlike the graph, node and edge keywords, the subgraph keyword is not among the fields
     * DepthFirstAdapter visits.
     */
    void caseTSubgraph(TSubgraph node, Q question);

    /**
     * The braces, brackets and punctuation tokens that follow are likewise never reached as
     * children by DepthFirstAdapter, whose case methods visit only keyword, operator and value
     * tokens.
     */
    void caseTLBrace(TLBrace node, Q question);

    void caseTRBrace(TRBrace node, Q question);

    void caseTLBracket(TLBracket node, Q question);

    void caseTRBracket(TRBracket node, Q question);

    void caseTColon(TColon node, Q question);

    void caseTSemicolon(TSemicolon node, Q question);

    void caseTComma(TComma node, Q question);

    void caseTEq(TEq node, Q question);

    void caseTLt(TLt node, Q question);

    void caseTGt(TGt node, Q question);

    void caseTUndir(TUndir node, Q question);

    void caseTDir(TDir node, Q question);

    void caseTIdentifier(TIdentifier node, Q question);

    void caseTNumber(TNumber node, Q question);

    void caseTString(TString node, Q question);

    /**
     * The tag tokens from here through TBrTag are not visited by DepthFirstAdapter either; an HTML
     * id there reaches only its single THtml token.
     */
    void caseTLtSlash(TLtSlash node, Q question);

    void caseTSlashGt(TSlashGt node, Q question);

    void caseTTableTag(TTableTag node, Q question);

    void caseTFontTag(TFontTag node, Q question);

    void caseTTrTag(TTrTag node, Q question);

    void caseTTdTag(TTdTag node, Q question);

    void caseTImgTag(TImgTag node, Q question);

    void caseTBrTag(TBrTag node, Q question);

    void caseTHtml(THtml node, Q question);

    /**
     * End-of-input marker, the last child visited under Start.
     */
    void caseEOF(EOF node, Q question);
}
