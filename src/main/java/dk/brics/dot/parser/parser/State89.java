/*
 * Parser state after an edge operator that follows a right-hand connection, where the next
 * endpoint of an edge chain must begin. Tokens that can start an endpoint are shifted: '{' to
 * State23, 'subgraph' to State22, and string, identifier, html or number to State9, State7,
 * State10 and State8. Those states reduce to one of several nonterminals and return through the
 * matching shift method here, which is why this class implements six Reduce interfaces. Once a
 * full PEdgeConnection returns, State100 continues the PEdgeRhs rule with edgeRhsReducer.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.ACompass;
import dk.brics.dot.parser.node.ASubgraphStm;
import dk.brics.dot.parser.node.PEdgeConnection;
import dk.brics.dot.parser.node.PEdgeOp;
import dk.brics.dot.parser.node.PId;
import dk.brics.dot.parser.node.THtml;
import dk.brics.dot.parser.node.TIdentifier;
import dk.brics.dot.parser.node.TLBrace;
import dk.brics.dot.parser.node.TNumber;
import dk.brics.dot.parser.node.TString;
import dk.brics.dot.parser.node.TSubgraph;
import dk.brics.dot.parser.node.Token;

/**
 * State 89:
 * <pre>
 * TGraph PId TLBrace PEdgeConnection PEdgeOp PEdgeConnection PEdgeOp 
 *   [ PEdgeRhs = PEdgeOp * PEdgeConnection PEdgeRhs ]
 *   [ PEdgeRhs = PEdgeOp * PEdgeConnection ]
 *   TLBrace =SHIFT=> 23 :  TGraph PId TLBrace TLBrace 
 *   TString =SHIFT=> 9 :  TGraph TString 
 *   TSubgraph =SHIFT=> 22 :  TGraph PId TLBrace TSubgraph 
 *   TIdentifier =SHIFT=> 7 :  TGraph TIdentifier 
 *   THtml =SHIFT=> 10 :  TGraph THtml 
 *   TNumber =SHIFT=> 8 :  TGraph TNumber 
 * </pre>
 */
class State89 extends State implements StatePEdgeOp, ReducePNodeId,
        ReducePSubgraphId, ReducePSubgraphDeclDefined, ReducePId,
        ReducePSubgraphDecl, ReducePEdgeConnection {

    /**
     * Edge operator just read; later states reach it through getPEdgeOp.
     */
    final Parser.Data1<PEdgeOp> symbol;
    /**
     * Receives the finished PEdgeRhs; this state passes it unchanged to State100.
     */
    final ReducePEdgeRhs edgeRhsReducer;

    State89(Parser.Data1<PEdgeOp> symbol, ReducePEdgeRhs edgeRhsReducer) {
        this.symbol = symbol;
        this.edgeRhsReducer = edgeRhsReducer;
    }

    @Override
    public Parser.Data1<PEdgeOp> getPEdgeOp() {
        return this.symbol;
    }

    @Override
    public State caseTLBrace(TLBrace token) {
        return new State23(
                new Parser.Data1<>(token),
                this);
    }

    @Override
    public State caseTString(TString token) {
        return new State9(
                new Parser.Data1<>(token),
                this);
    }

    @Override
    public State caseTSubgraph(TSubgraph token) {
        return new State22<>(
                new Parser.Data1<>(token),
                this);
    }

    @Override
    public State caseTIdentifier(TIdentifier token) {
        return new State7(
                new Parser.Data1<>(token),
                this);
    }

    @Override
    public State caseTHtml(THtml token) {
        return new State10(
                new Parser.Data1<>(token),
                this);
    }

    @Override
    public State caseTNumber(TNumber token) {
        return new State8(
                new Parser.Data1<>(token),
                this);
    }

    @Override
    public State defaultToken(Token token) {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: '{', string, 'subgraph', identifier, html or number");
    }

    @Override
    public State shiftPNodeId(Parser.Data3<PId, PId, ACompass> param) {
        return new State72(
                param,
                this);
    }

    @Override
    public State shiftPSubgraphId(Parser.Data1<PId> param) {
        return new State34(
                param,
                this);
    }

    @Override
    public State shiftPSubgraphDeclDefined(Parser.Data1<ASubgraphStm> param) {
        return new State74(
                param,
                this);
    }

    @Override
    public State shiftPId(Parser.Data1<PId> param) {
        return new State75(
                param,
                this);
    }

    @Override
    public State shiftPSubgraphDecl(Parser.Data1<ASubgraphStm> param) {
        return new State73(
                param,
                this);
    }

    @Override
    public State shiftPEdgeConnection(Parser.Data1<PEdgeConnection> param) {
        return new State100(
                param,
                this, this.edgeRhsReducer);
    }

    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    /**
     * Lookahead bitmask for this state, returned by getValidLookahead.
     */
    private final static Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(4309648135L);

    @Override
    public String toString() {
        return "89 :  TGraph PId TLBrace PEdgeConnection PEdgeOp PEdgeConnection PEdgeOp \n"
                + "  [ PEdgeRhs = PEdgeOp * PEdgeConnection PEdgeRhs ]\n"
                + "  [ PEdgeRhs = PEdgeOp * PEdgeConnection ]\n"
                + "  TLBrace =SHIFT=> 23 :  TGraph PId TLBrace TLBrace \n"
                + "  TString =SHIFT=> 9 :  TGraph TString \n"
                + "  TSubgraph =SHIFT=> 22 :  TGraph PId TLBrace TSubgraph \n"
                + "  TIdentifier =SHIFT=> 7 :  TGraph TIdentifier \n"
                + "  THtml =SHIFT=> 10 :  TGraph THtml \n"
                + "  TNumber =SHIFT=> 8 :  TGraph TNumber \n";
    }
}
