/*
 * Implements every Answer case as a chain of fallbacks, so a subclass can override behaviour at
 * whatever level of detail it needs. An alternative's case calls the default for its abstract
 * parent, such as defaultPStm or defaultPId. Token cases and EOF call defaultToken, and Start goes
 * straight to defaultNode. Every chain ends in defaultNode, which returns null. For example,
 * caseAEqStm calls defaultPStm, which calls defaultNode and yields null unless one of those three
 * methods is overridden.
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
 * No state is kept, so one instance can be reused across traversals. Subclasses should expect null
 * from any case they do not override.
 */
public class AnswerAdapter<A> implements Answer<A>
{
    /**
     * This is the last stop of every fallback chain. Overriding it changes the result for every
     * node kind that has no more specific override, including tokens, unless defaultToken is
     * overridden.
     */
    public A defaultNode(Node node) {
        return null;
    }

    /**
     * Routing tokens through this method lets a subclass treat all leaf tokens alike, for example
     * by returning their text, with one override. Without an override, tokens fall through to
     * defaultNode.
     */
    public A defaultToken(Token token) {
        return defaultNode(token);
    }

    /**
     * Start has no abstract parent default, so it goes directly to defaultNode.
     */
    public A caseStart(Start node)
    {
        return defaultNode(node);
    }

    /**
     * AAttr is the only variant of PAttr here, so overriding either method affects the same nodes.
     */
    public A caseAAttr(AAttr node)
    {
        return defaultPAttr(node);
    }

    /**
     * Both edge operators, undirected here and directed below, share defaultPEdgeOp, so one
     * override can handle either kind of edge.
     */
    public A caseAUndirectedEdgeOp(AUndirectedEdgeOp node)
    {
        return defaultPEdgeOp(node);
    }

    /**
     * Four identifier variants (number, HTML, identifier and string) funnel into defaultPId, which
     * is the natural place to handle every identifier form at once.
     */
    public A caseANumberId(ANumberId node)
    {
        return defaultPId(node);
    }

    /**
     * Seven statement variants share defaultPStm: node-attribute, subgraph, edge-attribute, edge,
     * equality, graph-attribute and node statements.
     */
    public A caseANodeAttrStm(ANodeAttrStm node)
    {
        return defaultPStm(node);
    }

    public A caseASubgraphStm(ASubgraphStm node)
    {
        return defaultPStm(node);
    }

    public A caseAEdgeAttrStm(AEdgeAttrStm node)
    {
        return defaultPStm(node);
    }

    public A caseADirectedEdgeOp(ADirectedEdgeOp node)
    {
        return defaultPEdgeOp(node);
    }

    public A caseAEdgeStm(AEdgeStm node)
    {
        return defaultPStm(node);
    }

    /**
     * The node and subgraph edge-connection variants both fall back to defaultPEdgeConnection.
     */
    public A caseANodeEdgeConnection(ANodeEdgeConnection node)
    {
        return defaultPEdgeConnection(node);
    }

    public A caseASubgraphEdgeConnection(ASubgraphEdgeConnection node)
    {
        return defaultPEdgeConnection(node);
    }

    public A caseAHtmlId(AHtmlId node)
    {
        return defaultPId(node);
    }

    public A caseAIdentifierId(AIdentifierId node)
    {
        return defaultPId(node);
    }

    public A caseAEdgeRhs(AEdgeRhs node)
    {
        return defaultPEdgeRhs(node);
    }

    /**
     * AGraphDot and ADigraphDot both fall back to defaultPDot, so the graph kind is only
     * distinguished if their own cases are overridden.
     */
    public A caseAGraphDot(AGraphDot node)
    {
        return defaultPDot(node);
    }

    public A caseAEqStm(AEqStm node)
    {
        return defaultPStm(node);
    }

    public A caseAStringId(AStringId node)
    {
        return defaultPId(node);
    }

    public A caseAGraphAttrStm(AGraphAttrStm node)
    {
        return defaultPStm(node);
    }

    /**
     * ACompass is the only variant that reaches defaultPCompass.
     */
    public A caseACompass(ACompass node)
    {
        return defaultPCompass(node);
    }

    public A caseADigraphDot(ADigraphDot node)
    {
        return defaultPDot(node);
    }

    public A caseANodeStm(ANodeStm node)
    {
        return defaultPStm(node);
    }

    /**
     * Every T-prefixed case, from whitespace through THtml, delegates to defaultToken and never to
     * a parent-specific default, because tokens have no abstract parent here.
     */
    public A caseTWhiteSpace(TWhiteSpace node)
    {
        return defaultToken(node);
    }

    public A caseTCommentSingle(TCommentSingle node)
    {
        return defaultToken(node);
    }

    public A caseTCommentBlock(TCommentBlock node)
    {
        return defaultToken(node);
    }

    public A caseTStrict(TStrict node)
    {
        return defaultToken(node);
    }

    public A caseTGraph(TGraph node)
    {
        return defaultToken(node);
    }

    public A caseTDigraph(TDigraph node)
    {
        return defaultToken(node);
    }

    public A caseTNode(TNode node)
    {
        return defaultToken(node);
    }

    public A caseTEdge(TEdge node)
    {
        return defaultToken(node);
    }

    public A caseTSubgraph(TSubgraph node)
    {
        return defaultToken(node);
    }

    public A caseTLBrace(TLBrace node)
    {
        return defaultToken(node);
    }

    public A caseTRBrace(TRBrace node)
    {
        return defaultToken(node);
    }

    public A caseTLBracket(TLBracket node)
    {
        return defaultToken(node);
    }

    public A caseTRBracket(TRBracket node)
    {
        return defaultToken(node);
    }

    public A caseTColon(TColon node)
    {
        return defaultToken(node);
    }

    public A caseTSemicolon(TSemicolon node)
    {
        return defaultToken(node);
    }

    public A caseTComma(TComma node)
    {
        return defaultToken(node);
    }

    public A caseTEq(TEq node)
    {
        return defaultToken(node);
    }

    public A caseTLt(TLt node)
    {
        return defaultToken(node);
    }

    public A caseTGt(TGt node)
    {
        return defaultToken(node);
    }

    public A caseTUndir(TUndir node)
    {
        return defaultToken(node);
    }

    public A caseTDir(TDir node)
    {
        return defaultToken(node);
    }

    public A caseTIdentifier(TIdentifier node)
    {
        return defaultToken(node);
    }

    public A caseTNumber(TNumber node)
    {
        return defaultToken(node);
    }

    public A caseTString(TString node)
    {
        return defaultToken(node);
    }

    public A caseTLtSlash(TLtSlash node)
    {
        return defaultToken(node);
    }

    public A caseTSlashGt(TSlashGt node)
    {
        return defaultToken(node);
    }

    public A caseTTableTag(TTableTag node)
    {
        return defaultToken(node);
    }

    public A caseTFontTag(TFontTag node)
    {
        return defaultToken(node);
    }

    public A caseTTrTag(TTrTag node)
    {
        return defaultToken(node);
    }

    public A caseTTdTag(TTdTag node)
    {
        return defaultToken(node);
    }

    public A caseTImgTag(TImgTag node)
    {
        return defaultToken(node);
    }

    public A caseTBrTag(TBrTag node)
    {
        return defaultToken(node);
    }

    public A caseTHtml(THtml node)
    {
        return defaultToken(node);
    }

    /**
     * This is the shared fallback for both top-level graph forms. Its result is also what
     * caseAGraphDot and caseADigraphDot return unless those cases are overridden.
     */
    public A defaultPDot(PDot node)
    {
        return defaultNode(node);
    }

    public A defaultPAttr(PAttr node)
    {
        return defaultNode(node);
    }

    /**
     * Overriding this one method gives uniform handling of all seven statement kinds, while a
     * specific case override still takes precedence for its own variant.
     */
    public A defaultPStm(PStm node)
    {
        return defaultNode(node);
    }

    public A defaultPEdgeConnection(PEdgeConnection node)
    {
        return defaultNode(node);
    }

    public A defaultPEdgeRhs(PEdgeRhs node)
    {
        return defaultNode(node);
    }

    public A defaultPEdgeOp(PEdgeOp node)
    {
        return defaultNode(node);
    }

    public A defaultPCompass(PCompass node)
    {
        return defaultNode(node);
    }

    /**
     * This is the fallback for all four identifier variants. If it is left alone, identifiers
     * yield whatever defaultNode returns, which is null by default.
     */
    public A defaultPId(PId node)
    {
        return defaultNode(node);
    }

    /**
     * EOF goes through defaultToken like the T-prefixed tokens, so a token-wide override in
     * defaultToken also sees the end-of-input marker.
     */
    public A caseEOF(EOF node)
    {
        return defaultToken(node);
    }


}
