/*
 * Parser state after a fully defined subgraph, deciding from the next token alone whether the
 * subgraph is a statement by itself or part of something larger. Tokens that can only follow a
 * finished statement, such as '}', 'node', 'edge', 'graph', 'subgraph', '{' or an identifier form,
 * reduce it with reduce15 directly to a PStmt. A semicolon or an edge operator instead reduces it
 * with reduce47 to a PSubgraphDecl, to be handled by whatever state stack1.shiftPSubgraphDecl
 * returns. In both cases the token is not consumed here; it is applied to the returned state.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.ASubgraphStm;
import dk.brics.dot.parser.node.TDir;
import dk.brics.dot.parser.node.TEdge;
import dk.brics.dot.parser.node.TGraph;
import dk.brics.dot.parser.node.THtml;
import dk.brics.dot.parser.node.TIdentifier;
import dk.brics.dot.parser.node.TLBrace;
import dk.brics.dot.parser.node.TNode;
import dk.brics.dot.parser.node.TNumber;
import dk.brics.dot.parser.node.TRBrace;
import dk.brics.dot.parser.node.TSemicolon;
import dk.brics.dot.parser.node.TString;
import dk.brics.dot.parser.node.TSubgraph;
import dk.brics.dot.parser.node.TUndir;
import dk.brics.dot.parser.node.Token;

@SuppressWarnings("all")
class State33<V1 extends ReducePStmt & ReducePSubgraphDecl> extends State implements StatePSubgraphDeclDefined {

    /**
     * Passed unchanged to reduce15 or reduce47, whichever one the token selects.
     */
    final Parser.Data1<ASubgraphStm> symbol;
    /**
     * Predecessor typed to take both a statement and a subgraph declaration, so every case below
     * can shift without a runtime check; the casts to ReducePSubgraphDecl only restate that bound.
     */
    final V1 stack1;

    State33(final Parser.Data1<ASubgraphStm> symbol, final V1 stack1) {
        this.symbol = symbol;
        this.stack1 = stack1;
    }

    @Override
    public Parser.Data1<ASubgraphStm> getPSubgraphDeclDefined() {
        return this.symbol;
    }

    @Override
    public State caseTEdge(final TEdge t) {
        // Example: in 'subgraph { } edge', the 'edge' token after the closing brace reduces the
        // subgraph to a statement here, and 'edge' then starts the next statement in the returned
        // state.
        return t.apply(this.stack1.shiftPStmt(Parser.reduce15(this.symbol)));
    }

    @Override
    public State caseTLBrace(final TLBrace t) {
        return t.apply(this.stack1.shiftPStmt(Parser.reduce15(this.symbol)));
    }

    @Override
    public State caseTSemicolon(final TSemicolon t) {
        // Example: for 'subgraph { } ;' the semicolon selects reduce47 instead, so the statement
        // is completed by the declaration path that consumes ';'.
        return t.apply(((ReducePSubgraphDecl) this.stack1).shiftPSubgraphDecl(Parser.reduce47(this.symbol)));
    }

    @Override
    public State caseTUndir(final TUndir t) {
        // An edge operator after the closing brace makes the subgraph an edge endpoint, so it too
        // becomes a PSubgraphDecl first.
        return t.apply(((ReducePSubgraphDecl) this.stack1).shiftPSubgraphDecl(Parser.reduce47(this.symbol)));
    }

    @Override
    public State caseTString(final TString t) {
        return t.apply(this.stack1.shiftPStmt(Parser.reduce15(this.symbol)));
    }

    @Override
    public State caseTSubgraph(final TSubgraph t) {
        return t.apply(this.stack1.shiftPStmt(Parser.reduce15(this.symbol)));
    }

    @Override
    public State caseTGraph(final TGraph t) {
        return t.apply(this.stack1.shiftPStmt(Parser.reduce15(this.symbol)));
    }

    @Override
    public State caseTDir(final TDir t) {
        return t.apply(((ReducePSubgraphDecl) this.stack1).shiftPSubgraphDecl(Parser.reduce47(this.symbol)));
    }

    @Override
    public State caseTIdentifier(final TIdentifier t) {
        return t.apply(this.stack1.shiftPStmt(Parser.reduce15(this.symbol)));
    }

    @Override
    public State caseTRBrace(final TRBrace t) {
        // A '}' closes the enclosing body, so the subgraph is reduced as that body's last
        // statement.
        return t.apply(this.stack1.shiftPStmt(Parser.reduce15(this.symbol)));
    }

    @Override
    public State caseTHtml(final THtml t) {
        return t.apply(this.stack1.shiftPStmt(Parser.reduce15(this.symbol)));
    }

    @Override
    public State caseTNode(final TNode t) {
        return t.apply(this.stack1.shiftPStmt(Parser.reduce15(this.symbol)));
    }

    @Override
    public State caseTNumber(final TNumber t) {
        return t.apply(this.stack1.shiftPStmt(Parser.reduce15(this.symbol)));
    }

    /**
     * Any token not listed, such as '[', reaches this error; the message names all thirteen
     * accepted tokens.
     */
    @Override
    public State defaultToken(final Token t) {
        throw new Parser.ErrorException(t, "Unexpected token " + t.getText() + " expecting: 'edge', '{', ';', '--', string, 'subgraph', 'graph', '->', identifier, '}', html, 'node' or number");
    }

    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(4311238615L);

    @Override
    public String toString() {
        return "33 : "
                + " TGraph"
                + " PId"
                + " TLBrace"
                + " PSubgraphDeclDefined"
                + " \n  [ PSubgraphDecl = PSubgraphDeclDefined * ]"
                + "\n  [ PStmt = PSubgraphDeclDefined * ]"
                + "\n  TEdge =REDUCE=> [ PStmt = PSubgraphDeclDefined * ]"
                + "\n  TLBrace =REDUCE=> [ PStmt = PSubgraphDeclDefined * ]"
                + "\n  TSemicolon =REDUCE=> [ PSubgraphDecl = PSubgraphDeclDefined * ]"
                + "\n  TUndir =REDUCE=> [ PSubgraphDecl = PSubgraphDeclDefined * ]"
                + "\n  TString =REDUCE=> [ PStmt = PSubgraphDeclDefined * ]"
                + "\n  TSubgraph =REDUCE=> [ PStmt = PSubgraphDeclDefined * ]"
                + "\n  TGraph =REDUCE=> [ PStmt = PSubgraphDeclDefined * ]"
                + "\n  TDir =REDUCE=> [ PSubgraphDecl = PSubgraphDeclDefined * ]"
                + "\n  TIdentifier =REDUCE=> [ PStmt = PSubgraphDeclDefined * ]"
                + "\n  TRBrace =REDUCE=> [ PStmt = PSubgraphDeclDefined * ]"
                + "\n  THtml =REDUCE=> [ PStmt = PSubgraphDeclDefined * ]"
                + "\n  TNode =REDUCE=> [ PStmt = PSubgraphDeclDefined * ]"
                + "\n  TNumber =REDUCE=> [ PStmt = PSubgraphDeclDefined * ]"
                + "\n"
                ;
    }
}
