/*
 * Turns the token stream from a Lexer into a syntax tree rooted at Start. parse pulls tokens one
 * at a time and passes the current state's valid lookahead to the lexer. It drops any token the
 * TokenIndex maps to -1 and hands each other token to the state, which returns the state to use
 * next. The run ends only by exception: an AcceptException carries the finished tree out, an
 * ErrorException becomes a ParserException, and lexer or I/O exceptions propagate. The static
 * reduceN methods take the values of a matched rule, each wrapped in a Data1, Data2 or Data3
 * holder, and build tree nodes from them, returning a new holder for the result.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.lexer.LexerException;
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
import dk.brics.dot.parser.node.PDot;
import dk.brics.dot.parser.node.PEdgeConnection;
import dk.brics.dot.parser.node.PEdgeOp;
import dk.brics.dot.parser.node.PId;
import dk.brics.dot.parser.node.PStm;
import dk.brics.dot.parser.node.Start;
import dk.brics.dot.parser.node.TColon;
import dk.brics.dot.parser.node.TComma;
import dk.brics.dot.parser.node.TDigraph;
import dk.brics.dot.parser.node.TDir;
import dk.brics.dot.parser.node.TEdge;
import dk.brics.dot.parser.node.TEq;
import dk.brics.dot.parser.node.TGraph;
import dk.brics.dot.parser.node.THtml;
import dk.brics.dot.parser.node.TIdentifier;
import dk.brics.dot.parser.node.TLBrace;
import dk.brics.dot.parser.node.TLBracket;
import dk.brics.dot.parser.node.TNode;
import dk.brics.dot.parser.node.TNumber;
import dk.brics.dot.parser.node.TRBrace;
import dk.brics.dot.parser.node.TRBracket;
import dk.brics.dot.parser.node.TSemicolon;
import dk.brics.dot.parser.node.TStrict;
import dk.brics.dot.parser.node.TString;
import dk.brics.dot.parser.node.TSubgraph;
import dk.brics.dot.parser.node.TUndir;
import dk.brics.dot.parser.node.Token;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * The only instance state is the lexer and the token converter; parse keeps its current state in a
 * local, so each call begins again from State0.
 */
public class Parser
{
    /**
     * Visitor applied to every token to get an int index; parse treats -1 as a token to skip and
     * any other value as one to hand to the current state.
     */
    private final TokenIndex converter = new TokenIndex();

    private final Lexer lexer;

    /**
     * Only stores the lexer; no token is requested until parse runs.
     */
    public Parser(Lexer lexer)
    {
        this.lexer = lexer;
    }

    public Start parse()
        throws ParserException, LexerException, IOException
    {
        // Parsing always starts in State0; the current state is the only record of progress and is
        // replaced after each token it receives.
        State s = new State0();
        try
        {
            // The first token is read before the loop so the skip check inside the loop sees it
            // too; the lexer is given the lookahead that the current state accepts.
            Token t = this.lexer.nextToken(s.getValidLookahead());
            int l = t.apply(this.converter);

            // This loop has no exit of its own: success and failure both leave it by exception,
            // caught below.
            for(;;)
            {
                // Skips tokens indexed -1; e.g. if the first two tokens map to -1 and the third to
                // 4, the lexer is called twice more here and only the third token reaches the
                // state.
                for(;;)
                {
                    if(l != -1)
                    {
                        break;
                    }
                    // The lookahead is asked of the same state again, since a skipped token never
                    // changes the state.
                    t = this.lexer.nextToken(s.getValidLookahead());
                    l = t.apply(this.converter);
                }

                // The token dispatches on the state, which returns the state to use next; the
                // following read must come after this so its lookahead is taken from the new
                // state.
                s = t.apply(s);
                t = this.lexer.nextToken(s.getValidLookahead());
                l = t.apply(this.converter);
            }
        }
        catch(ErrorException e)
        {
            // Keeps the token where parsing failed so the ParserException can report it.
            throw new ParserException(e.token, e.getMessage());
        }
        catch(AcceptException e)
        {
            // Success exits by exception; the Start it carries is the whole tree.
            return e.start;
        }
    }

    // reductions

    static Data1<PDot> reduce0(Data1<TStrict> elem0, Data1<TGraph> elem1, Data1<PId> elem2, Data1<TLBrace> elem3, Data1<List<? extends PStm>> elem4, Data1<TRBrace> elem5)
    {
        // Builds a strict graph from strict, graph, id, braces and statements; the brace tokens
        // are dropped and the statements are copied into a fresh LinkedList that the node
        // receives.
        List<PStm> nodeList49 = new LinkedList<PStm>();
        TStrict node46 = elem0.elem0;
        TGraph node47 = elem1.elem0;
        PId node48 = elem2.elem0;
        List<? extends PStm> node10 = elem4.elem0;
        nodeList49.addAll(node10);
        AGraphDot node45 = new AGraphDot(
            node46,
            node47,
            node48,
            nodeList49);
        return new Data1<PDot>(node45);
    }

    /**
     * Same as reduce0 with the digraph keyword, giving an ADigraphDot.
     */
    static Data1<PDot> reduce1(Data1<TStrict> elem0, Data1<TDigraph> elem1, Data1<PId> elem2, Data1<TLBrace> elem3, Data1<List<? extends PStm>> elem4, Data1<TRBrace> elem5)
    {
        List<PStm> nodeList52 = new LinkedList<PStm>();
        TStrict node50 = elem0.elem0;
        TDigraph node51 = elem1.elem0;
        PId node48 = elem2.elem0;
        List<? extends PStm> node10 = elem4.elem0;
        nodeList52.addAll(node10);
        ADigraphDot node45 = new ADigraphDot(
            node50,
            node51,
            node48,
            nodeList52);
        return new Data1<PDot>(node45);
    }

    /**
     * Without the strict keyword, null takes its slot in the AGraphDot.
     */
    static Data1<PDot> reduce2(Data1<TGraph> elem0, Data1<PId> elem1, Data1<TLBrace> elem2, Data1<List<? extends PStm>> elem3, Data1<TRBrace> elem4)
    {
        List<PStm> nodeList54 = new LinkedList<PStm>();
        TGraph node47 = elem0.elem0;
        PId node48 = elem1.elem0;
        List<? extends PStm> node10 = elem3.elem0;
        nodeList54.addAll(node10);
        AGraphDot node45 = new AGraphDot(
            null,
            node47,
            node48,
            nodeList54);
        return new Data1<PDot>(node45);
    }

    /**
     * Digraph without strict: null fills the strict slot.
     */
    static Data1<PDot> reduce3(Data1<TDigraph> elem0, Data1<PId> elem1, Data1<TLBrace> elem2, Data1<List<? extends PStm>> elem3, Data1<TRBrace> elem4)
    {
        List<PStm> nodeList56 = new LinkedList<PStm>();
        TDigraph node51 = elem0.elem0;
        PId node48 = elem1.elem0;
        List<? extends PStm> node10 = elem3.elem0;
        nodeList56.addAll(node10);
        ADigraphDot node45 = new ADigraphDot(
            null,
            node51,
            node48,
            nodeList56);
        return new Data1<PDot>(node45);
    }

    /**
     * Empty braces: the node receives Collections.emptyList(), which is immutable, where the forms
     * with statements hand over a mutable LinkedList.
     */
    static Data1<PDot> reduce4(Data1<TStrict> elem0, Data1<TGraph> elem1, Data1<PId> elem2, Data1<TLBrace> elem3, Data1<TRBrace> elem4)
    {
        TStrict node46 = elem0.elem0;
        TGraph node47 = elem1.elem0;
        PId node48 = elem2.elem0;
        AGraphDot node45 = new AGraphDot(
            node46,
            node47,
            node48,
            Collections.<PStm>emptyList());
        return new Data1<PDot>(node45);
    }

    /**
     * Strict digraph with empty braces, again given the immutable empty list.
     */
    static Data1<PDot> reduce5(Data1<TStrict> elem0, Data1<TDigraph> elem1, Data1<PId> elem2, Data1<TLBrace> elem3, Data1<TRBrace> elem4)
    {
        TStrict node50 = elem0.elem0;
        TDigraph node51 = elem1.elem0;
        PId node48 = elem2.elem0;
        ADigraphDot node45 = new ADigraphDot(
            node50,
            node51,
            node48,
            Collections.<PStm>emptyList());
        return new Data1<PDot>(node45);
    }

    /**
     * Neither strict nor statements: null strict slot and immutable empty list.
     */
    static Data1<PDot> reduce6(Data1<TGraph> elem0, Data1<PId> elem1, Data1<TLBrace> elem2, Data1<TRBrace> elem3)
    {
        TGraph node47 = elem0.elem0;
        PId node48 = elem1.elem0;
        AGraphDot node45 = new AGraphDot(
            null,
            node47,
            node48,
            Collections.<PStm>emptyList());
        return new Data1<PDot>(node45);
    }

    /**
     * Plain digraph with empty braces: null strict slot and immutable empty list.
     */
    static Data1<PDot> reduce7(Data1<TDigraph> elem0, Data1<PId> elem1, Data1<TLBrace> elem2, Data1<TRBrace> elem3)
    {
        TDigraph node51 = elem0.elem0;
        PId node48 = elem1.elem0;
        ADigraphDot node45 = new ADigraphDot(
            null,
            node51,
            node48,
            Collections.<PStm>emptyList());
        return new Data1<PDot>(node45);
    }

    /**
     * Starts a statement list; a null statement is left out, so one null statement gives an empty
     * list.
     */
    static Data1<List<? extends PStm>> reduce8(Data1<PStm> elem0)
    {
        LinkedList<PStm> nodeList60 = new LinkedList<PStm>();
        PStm node58 = elem0.elem0;
        if(node58 != null)
        {
            nodeList60.add(node58);
        }
        return new Data1<List<? extends PStm>>(nodeList60);
    }

    /**
     * Appends to a copy of the list built so far, leaving the incoming list untouched; e.g. [s1,
     * s2] with s3 gives a new [s1, s2, s3], and with null gives [s1, s2].
     */
    static Data1<List<? extends PStm>> reduce9(Data1<List<? extends PStm>> elem0, Data1<PStm> elem1)
    {
        LinkedList<PStm> nodeList62 = new LinkedList<PStm>();
        List<? extends PStm> node61 = elem0.elem0;
        PStm node58 = elem1.elem0;
        nodeList62.addAll(node61);
        if(node58 != null)
        {
            nodeList62.add(node58);
        }
        return new Data1<List<? extends PStm>>(nodeList62);
    }

    /**
     * The semicolon is discarded; only the node statement is kept, widened to PStm.
     */
    static Data1<PStm> reduce10(Data1<ANodeStm> elem0, Data1<TSemicolon> elem1)
    {
        ANodeStm node63 = elem0.elem0;
        return new Data1<PStm>(node63);
    }

    /**
     * The semicolon is discarded; the edge statement is returned as a PStm.
     */
    static Data1<PStm> reduce11(Data1<AEdgeStm> elem0, Data1<TSemicolon> elem1)
    {
        AEdgeStm node64 = elem0.elem0;
        return new Data1<PStm>(node64);
    }

    /**
     * A statement already built followed by a semicolon yields that same statement, so the
     * semicolon leaves no trace in the tree.
     */
    static Data1<PStm> reduce12(Data1<PStm> elem0, Data1<TSemicolon> elem1)
    {
        PStm node59 = elem0.elem0;
        return new Data1<PStm>(node59);
    }

    /**
     * The = and semicolon tokens are dropped; the two ids become the two sides of an AEqStm.
     */
    static Data1<PStm> reduce13(Data1<PId> elem0, Data1<TEq> elem1, Data1<PId> elem2, Data1<TSemicolon> elem3)
    {
        PId node65 = elem0.elem0;
        PId node66 = elem2.elem0;
        AEqStm node58 = new AEqStm(
            node65,
            node66);
        return new Data1<PStm>(node58);
    }

    /**
     * With or without the trailing semicolon (see reduce15) a subgraph statement gives the same
     * value.
     */
    static Data1<PStm> reduce14(Data1<ASubgraphStm> elem0, Data1<TSemicolon> elem1)
    {
        ASubgraphStm node67 = elem0.elem0;
        return new Data1<PStm>(node67);
    }

    static Data1<PStm> reduce15(Data1<ASubgraphStm> elem0)
    {
        ASubgraphStm node68 = elem0.elem0;
        return new Data1<PStm>(node68);
    }

    /**
     * The graph keyword token is kept in the node; the attribute list is copied into a fresh
     * LinkedList.
     */
    static Data1<PStm> reduce16(Data1<TGraph> elem0, Data1<List<? extends AAttr>> elem1)
    {
        List<AAttr> nodeList70 = new LinkedList<AAttr>();
        TGraph node69 = elem0.elem0;
        List<? extends AAttr> node53 = elem1.elem0;
        nodeList70.addAll(node53);
        AGraphAttrStm node58 = new AGraphAttrStm(
            node69,
            nodeList70);
        return new Data1<PStm>(node58);
    }

    /**
     * Node keyword plus a copied attribute list gives an ANodeAttrStm.
     */
    static Data1<PStm> reduce17(Data1<TNode> elem0, Data1<List<? extends AAttr>> elem1)
    {
        List<AAttr> nodeList72 = new LinkedList<AAttr>();
        TNode node71 = elem0.elem0;
        List<? extends AAttr> node53 = elem1.elem0;
        nodeList72.addAll(node53);
        ANodeAttrStm node58 = new ANodeAttrStm(
            node71,
            nodeList72);
        return new Data1<PStm>(node58);
    }

    /**
     * Edge keyword plus a copied attribute list gives an AEdgeAttrStm.
     */
    static Data1<PStm> reduce18(Data1<TEdge> elem0, Data1<List<? extends AAttr>> elem1)
    {
        List<AAttr> nodeList74 = new LinkedList<AAttr>();
        TEdge node73 = elem0.elem0;
        List<? extends AAttr> node53 = elem1.elem0;
        nodeList74.addAll(node53);
        AEdgeAttrStm node58 = new AEdgeAttrStm(
            node73,
            nodeList74);
        return new Data1<PStm>(node58);
    }

    /**
     * Strips the brackets and returns a copy of the inner attribute list.
     */
    static Data1<List<? extends AAttr>> reduce19(Data1<TLBracket> elem0, Data1<List<? extends AAttr>> elem1, Data1<TRBracket> elem2)
    {
        LinkedList<AAttr> nodeList76 = new LinkedList<AAttr>();
        List<? extends AAttr> node75 = elem1.elem0;
        nodeList76.addAll(node75);
        return new Data1<List<? extends AAttr>>(nodeList76);
    }

    /**
     * Concatenates attribute lists in source order; e.g. a list [color=red] followed by a
     * bracketed [shape=box] gives [color=red, shape=box].
     */
    static Data1<List<? extends AAttr>> reduce20(Data1<List<? extends AAttr>> elem0, Data1<TLBracket> elem1, Data1<List<? extends AAttr>> elem2, Data1<TRBracket> elem3)
    {
        LinkedList<AAttr> nodeList80 = new LinkedList<AAttr>();
        List<? extends AAttr> node77 = elem0.elem0;
        List<? extends AAttr> node78 = elem2.elem0;
        nodeList80.addAll(node77);
        nodeList80.addAll(node78);
        return new Data1<List<? extends AAttr>>(nodeList80);
    }

    /**
     * Starts an attribute list from a name id and a value id.
     */
    static Data1<List<? extends AAttr>> reduce21(Data1<PId> elem0, Data1<PId> elem1)
    {
        LinkedList<AAttr> nodeList83 = new LinkedList<AAttr>();
        PId node81 = elem0.elem0;
        PId node82 = elem1.elem0;
        AAttr node53 = new AAttr(
            node81,
            node82);
        nodeList83.add(node53);
        return new Data1<List<? extends AAttr>>(nodeList83);
    }

    /**
     * Appends a name and value that follow a comma to a copy of the earlier list.
     */
    static Data1<List<? extends AAttr>> reduce22(Data1<List<? extends AAttr>> elem0, Data1<TComma> elem1, Data1<PId> elem2, Data1<PId> elem3)
    {
        LinkedList<AAttr> nodeList85 = new LinkedList<AAttr>();
        List<? extends AAttr> node84 = elem0.elem0;
        PId node81 = elem2.elem0;
        PId node82 = elem3.elem0;
        AAttr node53 = new AAttr(
            node81,
            node82);
        nodeList85.addAll(node84);
        nodeList85.add(node53);
        return new Data1<List<? extends AAttr>>(nodeList85);
    }

    /**
     * An attribute with only a name is stored with a null value.
     */
    static Data1<List<? extends AAttr>> reduce23(Data1<PId> elem0)
    {
        LinkedList<AAttr> nodeList87 = new LinkedList<AAttr>();
        PId node81 = elem0.elem0;
        AAttr node53 = new AAttr(
            node81,
            null);
        nodeList87.add(node53);
        return new Data1<List<? extends AAttr>>(nodeList87);
    }

    /**
     * A list that begins with a comma: the comma is discarded and the list holds just this
     * attribute.
     */
    static Data1<List<? extends AAttr>> reduce24(Data1<TComma> elem0, Data1<PId> elem1, Data1<PId> elem2)
    {
        LinkedList<AAttr> nodeList89 = new LinkedList<AAttr>();
        PId node81 = elem1.elem0;
        PId node82 = elem2.elem0;
        AAttr node53 = new AAttr(
            node81,
            node82);
        nodeList89.add(node53);
        return new Data1<List<? extends AAttr>>(nodeList89);
    }

    /**
     * Appends a value-less attribute after a comma; its value slot is null.
     */
    static Data1<List<? extends AAttr>> reduce25(Data1<List<? extends AAttr>> elem0, Data1<TComma> elem1, Data1<PId> elem2)
    {
        LinkedList<AAttr> nodeList91 = new LinkedList<AAttr>();
        List<? extends AAttr> node90 = elem0.elem0;
        PId node81 = elem2.elem0;
        AAttr node53 = new AAttr(
            node81,
            null);
        nodeList91.addAll(node90);
        nodeList91.add(node53);
        return new Data1<List<? extends AAttr>>(nodeList91);
    }

    /**
     * Leading comma and a name only: a one-element list whose attribute has a null value.
     */
    static Data1<List<? extends AAttr>> reduce26(Data1<TComma> elem0, Data1<PId> elem1)
    {
        LinkedList<AAttr> nodeList93 = new LinkedList<AAttr>();
        PId node81 = elem1.elem0;
        AAttr node53 = new AAttr(
            node81,
            null);
        nodeList93.add(node53);
        return new Data1<List<? extends AAttr>>(nodeList93);
    }

    /**
     * Drops the = token and returns the id after it unchanged.
     */
    static Data1<PId> reduce27(Data1<TEq> elem0, Data1<PId> elem1)
    {
        PId node92 = elem1.elem0;
        return new Data1<PId>(node92);
    }

    /**
     * Edge with a continuing chain and attributes: first connection, operator, second connection,
     * the rest of the chain as an AEdgeRhs, then a copied attribute list.
     */
    static Data1<AEdgeStm> reduce28(Data1<PEdgeConnection> elem0, Data1<PEdgeOp> elem1, Data1<PEdgeConnection> elem2, Data1<AEdgeRhs> elem3, Data1<List<? extends AAttr>> elem4)
    {
        List<AAttr> nodeList114 = new LinkedList<AAttr>();
        PEdgeConnection node110 = elem0.elem0;
        PEdgeOp node111 = elem1.elem0;
        PEdgeConnection node112 = elem2.elem0;
        AEdgeRhs node113 = elem3.elem0;
        List<? extends AAttr> node53 = elem4.elem0;
        nodeList114.addAll(node53);
        AEdgeStm node109 = new AEdgeStm(
            node110,
            node111,
            node112,
            node113,
            nodeList114);
        return new Data1<AEdgeStm>(node109);
    }

    /**
     * No further chain: null fills the AEdgeRhs slot.
     */
    static Data1<AEdgeStm> reduce29(Data1<PEdgeConnection> elem0, Data1<PEdgeOp> elem1, Data1<PEdgeConnection> elem2, Data1<List<? extends AAttr>> elem3)
    {
        List<AAttr> nodeList116 = new LinkedList<AAttr>();
        PEdgeConnection node110 = elem0.elem0;
        PEdgeOp node111 = elem1.elem0;
        PEdgeConnection node112 = elem2.elem0;
        List<? extends AAttr> node53 = elem3.elem0;
        nodeList116.addAll(node53);
        AEdgeStm node109 = new AEdgeStm(
            node110,
            node111,
            node112,
            null,
            nodeList116);
        return new Data1<AEdgeStm>(node109);
    }

    /**
     * No attributes: the node receives the immutable empty list.
     */
    static Data1<AEdgeStm> reduce30(Data1<PEdgeConnection> elem0, Data1<PEdgeOp> elem1, Data1<PEdgeConnection> elem2, Data1<AEdgeRhs> elem3)
    {
        PEdgeConnection node110 = elem0.elem0;
        PEdgeOp node111 = elem1.elem0;
        PEdgeConnection node112 = elem2.elem0;
        AEdgeRhs node113 = elem3.elem0;
        AEdgeStm node109 = new AEdgeStm(
            node110,
            node111,
            node112,
            node113,
            Collections.<AAttr>emptyList());
        return new Data1<AEdgeStm>(node109);
    }

    /**
     * Two endpoints only: null chain and immutable empty attribute list.
     */
    static Data1<AEdgeStm> reduce31(Data1<PEdgeConnection> elem0, Data1<PEdgeOp> elem1, Data1<PEdgeConnection> elem2)
    {
        PEdgeConnection node110 = elem0.elem0;
        PEdgeOp node111 = elem1.elem0;
        PEdgeConnection node112 = elem2.elem0;
        AEdgeStm node109 = new AEdgeStm(
            node110,
            node111,
            node112,
            null,
            Collections.<AAttr>emptyList());
        return new Data1<AEdgeStm>(node109);
    }

    /**
     * Each AEdgeRhs holds one operator, one connection and the next AEdgeRhs; reduce33 ends a
     * chain with null, so three links become three nested nodes whose innermost next is null.
     */
    static Data1<AEdgeRhs> reduce32(Data1<PEdgeOp> elem0, Data1<PEdgeConnection> elem1, Data1<AEdgeRhs> elem2)
    {
        PEdgeOp node122 = elem0.elem0;
        PEdgeConnection node123 = elem1.elem0;
        AEdgeRhs node124 = elem2.elem0;
        AEdgeRhs node121 = new AEdgeRhs(
            node122,
            node123,
            node124);
        return new Data1<AEdgeRhs>(node121);
    }

    /**
     * Last link of a chain, so its next slot is null.
     */
    static Data1<AEdgeRhs> reduce33(Data1<PEdgeOp> elem0, Data1<PEdgeConnection> elem1)
    {
        PEdgeOp node122 = elem0.elem0;
        PEdgeConnection node123 = elem1.elem0;
        AEdgeRhs node121 = new AEdgeRhs(
            node122,
            node123,
            null);
        return new Data1<AEdgeRhs>(node121);
    }

    /**
     * Unpacks the node id, port and compass triple into a node endpoint; port and compass may be
     * null, as reduce41 and reduce44 produce.
     */
    static Data1<PEdgeConnection> reduce34(Data3<PId, PId, ACompass> elem0)
    {
        PId node133 = elem0.elem0;
        PId node134 = elem0.elem1;
        ACompass node135 = elem0.elem2;
        ANodeEdgeConnection node132 = new ANodeEdgeConnection(
            node133,
            node134,
            node135);
        return new Data1<PEdgeConnection>(node132);
    }

    /**
     * Wraps a subgraph so it can stand as an edge endpoint.
     */
    static Data1<PEdgeConnection> reduce35(Data1<ASubgraphStm> elem0)
    {
        ASubgraphStm node137 = elem0.elem0;
        ASubgraphEdgeConnection node136 = new ASubgraphEdgeConnection(
            node137);
        return new Data1<PEdgeConnection>(node136);
    }

    /**
     * Directed operator token becomes an ADirectedEdgeOp.
     */
    static Data1<PEdgeOp> reduce36(Data1<TDir> elem0)
    {
        TDir node125 = elem0.elem0;
        ADirectedEdgeOp node126 = new ADirectedEdgeOp(
            node125);
        return new Data1<PEdgeOp>(node126);
    }

    /**
     * Undirected operator token becomes an AUndirectedEdgeOp.
     */
    static Data1<PEdgeOp> reduce37(Data1<TUndir> elem0)
    {
        TUndir node128 = elem0.elem0;
        AUndirectedEdgeOp node129 = new AUndirectedEdgeOp(
            node128);
        return new Data1<PEdgeOp>(node129);
    }

    /**
     * Node statement from the id triple plus a copied attribute list.
     */
    static Data1<ANodeStm> reduce38(Data3<PId, PId, ACompass> elem0, Data1<List<? extends AAttr>> elem1)
    {
        List<AAttr> nodeList160 = new LinkedList<AAttr>();
        PId node156 = elem0.elem0;
        PId node157 = elem0.elem1;
        ACompass node158 = elem0.elem2;
        List<? extends AAttr> node53 = elem1.elem0;
        nodeList160.addAll(node53);
        ANodeStm node155 = new ANodeStm(
            node156,
            node157,
            node158,
            nodeList160);
        return new Data1<ANodeStm>(node155);
    }

    /**
     * Node statement with no attributes gets the immutable empty list.
     */
    static Data1<ANodeStm> reduce39(Data3<PId, PId, ACompass> elem0)
    {
        PId node156 = elem0.elem0;
        PId node157 = elem0.elem1;
        ACompass node158 = elem0.elem2;
        ANodeStm node155 = new ANodeStm(
            node156,
            node157,
            node158,
            Collections.<AAttr>emptyList());
        return new Data1<ANodeStm>(node155);
    }

    /**
     * Joins the node id with the port and compass pair; e.g. id a with pair (p, n) gives (a, p,
     * n).
     */
    static Data3<PId, PId, ACompass> reduce40(Data1<PId> elem0, Data2<PId, ACompass> elem1)
    {
        PId node168 = elem0.elem0;
        PId node169 = elem1.elem0;
        ACompass node170 = elem1.elem1;
        Data3<PId, PId, ACompass> node167 = new Data3<PId, PId, ACompass>(
            node168,
            node169,
            node170);
        return node167;
    }

    /**
     * A bare node id: port and compass are both null.
     */
    static Data3<PId, PId, ACompass> reduce41(Data1<PId> elem0)
    {
        PId node168 = elem0.elem0;
        Data3<PId, PId, ACompass> node167 = new Data3<PId, PId, ACompass>(
            node168,
            null,
            null);
        return node167;
    }

    /**
     * The colon is discarded; the port id and compass form the pair.
     */
    static Data2<PId, ACompass> reduce42(Data1<TColon> elem0, Data1<PId> elem1, Data1<ACompass> elem2)
    {
        PId node171 = elem1.elem0;
        ACompass node172 = elem2.elem0;
        Data2<PId, ACompass> node138 = new Data2<PId, ACompass>(
            node171,
            node172);
        return node138;
    }

    /**
     * Same pair built from an id and a compass with no colon token among the inputs.
     */
    static Data2<PId, ACompass> reduce43(Data1<PId> elem0, Data1<ACompass> elem1)
    {
        PId node171 = elem0.elem0;
        ACompass node172 = elem1.elem0;
        Data2<PId, ACompass> node138 = new Data2<PId, ACompass>(
            node171,
            node172);
        return node138;
    }

    /**
     * Colon and port id only: the compass is null.
     */
    static Data2<PId, ACompass> reduce44(Data1<TColon> elem0, Data1<PId> elem1)
    {
        PId node171 = elem1.elem0;
        Data2<PId, ACompass> node138 = new Data2<PId, ACompass>(
            node171,
            null);
        return node138;
    }

    /**
     * Port id alone, with a null compass.
     */
    static Data2<PId, ACompass> reduce45(Data1<PId> elem0)
    {
        PId node171 = elem0.elem0;
        Data2<PId, ACompass> node138 = new Data2<PId, ACompass>(
            node171,
            null);
        return node138;
    }

    /**
     * Drops the colon in front of the compass.
     */
    static Data1<ACompass> reduce46(Data1<TColon> elem0, Data1<ACompass> elem1)
    {
        ACompass node174 = elem1.elem0;
        return new Data1<ACompass>(node174);
    }

    /**
     * Passes the subgraph statement through unchanged in a new holder.
     */
    static Data1<ASubgraphStm> reduce47(Data1<ASubgraphStm> elem0)
    {
        ASubgraphStm node182 = elem0.elem0;
        return new Data1<ASubgraphStm>(node182);
    }

    /**
     * Keyword and id with no body: the statement list is the immutable empty list.
     */
    static Data1<ASubgraphStm> reduce48(Data1<TSubgraph> elem0, Data1<PId> elem1)
    {
        PId node186 = elem1.elem0;
        ASubgraphStm node185 = new ASubgraphStm(
            node186,
            Collections.<PStm>emptyList());
        return new Data1<ASubgraphStm>(node185);
    }

    /**
     * The id, which may be null, is followed by a braced body copied into a fresh list.
     */
    static Data1<ASubgraphStm> reduce49(Data1<PId> elem0, Data1<TLBrace> elem1, Data1<List<? extends PStm>> elem2, Data1<TRBrace> elem3)
    {
        List<PStm> nodeList191 = new LinkedList<PStm>();
        PId node186 = elem0.elem0;
        List<? extends PStm> node10 = elem2.elem0;
        nodeList191.addAll(node10);
        ASubgraphStm node185 = new ASubgraphStm(
            node186,
            nodeList191);
        return new Data1<ASubgraphStm>(node185);
    }

    /**
     * A body with no header: the subgraph id is null.
     */
    static Data1<ASubgraphStm> reduce50(Data1<TLBrace> elem0, Data1<List<? extends PStm>> elem1, Data1<TRBrace> elem2)
    {
        List<PStm> nodeList193 = new LinkedList<PStm>();
        List<? extends PStm> node10 = elem1.elem0;
        nodeList193.addAll(node10);
        ASubgraphStm node185 = new ASubgraphStm(
            null,
            nodeList193);
        return new Data1<ASubgraphStm>(node185);
    }

    /**
     * Drops the subgraph keyword and keeps the id.
     */
    static Data1<PId> reduce51(Data1<TSubgraph> elem0, Data1<PId> elem1)
    {
        PId node195 = elem1.elem0;
        return new Data1<PId>(node195);
    }

    /**
     * The keyword with no id gives a holder whose id is null.
     */
    static Data1<PId> reduce52(Data1<TSubgraph> elem0)
    {
        return new Data1<PId>(null);
    }

    /**
     * The compass point keeps the raw identifier token; its text is not checked here.
     */
    static Data1<ACompass> reduce53(Data1<TIdentifier> elem0)
    {
        TIdentifier node200 = elem0.elem0;
        ACompass node199 = new ACompass(
            node200);
        return new Data1<ACompass>(node199);
    }

    /**
     * Each id form wraps its token in its own PId subclass, so the token kind stays visible in the
     * tree.
     */
    static Data1<PId> reduce54(Data1<TIdentifier> elem0)
    {
        TIdentifier node202 = elem0.elem0;
        AIdentifierId node201 = new AIdentifierId(
            node202);
        return new Data1<PId>(node201);
    }

    static Data1<PId> reduce55(Data1<TNumber> elem0)
    {
        TNumber node204 = elem0.elem0;
        ANumberId node203 = new ANumberId(
            node204);
        return new Data1<PId>(node203);
    }

    static Data1<PId> reduce56(Data1<TString> elem0)
    {
        TString node206 = elem0.elem0;
        AStringId node205 = new AStringId(
            node206);
        return new Data1<PId>(node205);
    }

    static Data1<PId> reduce57(Data1<THtml> elem0)
    {
        THtml node208 = elem0.elem0;
        AHtmlId node207 = new AHtmlId(
            node208);
        return new Data1<PId>(node207);
    }

    /**
     * Holder that carries no values.
     */
    static class Data0
    {
    }

    /**
     * Immutable holder for one value, which may be null, as reduce52 returns.
     */
    static class Data1<T>
    {
        public final T elem0;

        Data1(T elem0)
        {
            this.elem0 = elem0;
        }
    }

    /**
     * Immutable pair, used here for a port id and its compass.
     */
    static class Data2<T, U>
    {
        public final T elem0;
        public final U elem1;

        Data2(T elem0, U elem1)
        {
            this.elem0 = elem0;
            this.elem1 = elem1;
        }
    }

    /**
     * Immutable triple, used here for node id, port id and compass.
     */
    static class Data3<T, U, V>
    {
        public final T elem0;
        public final U elem1;
        public final V elem2;

        Data3(T elem0, U elem1, V elem2)
        {
            this.elem0 = elem0;
            this.elem1 = elem1;
            this.elem2 = elem2;
        }
    }

    /**
     * Unchecked, so it can pass through methods that have no throws clause; parse catches it and
     * rethrows a ParserException.
     */
    static class ErrorException
        extends RuntimeException
    {
        /**
         * Token at which the error arose, handed on to the ParserException.
         */
        final Token token;

        ErrorException(Token token, String message)
        {
            super(message);
            this.token = token;
        }
    }

    /**
     * Unchecked signal of success; parse catches it and returns the tree it carries.
     */
    static class AcceptException
        extends RuntimeException
    {
        final Start start;

        /**
         * No message is given, so the exception carries only the tree.
         */
        AcceptException(Start start)
        {
            this.start = start;
        }
    }
}
