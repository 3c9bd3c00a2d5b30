/*
 * Parser state reached just after a PId at the start of a statement. From the next token it
 * decides whether that PId is a whole node id, the start of a port, or the left side of an
 * assignment. The separator tokens reduce PNodeId = PId and pass the same token on to the state
 * returned by the goto on stack1. ':', '=' and the tokens that begin a new id are shifted into new
 * states that keep this one as their predecessor. toString lists the item set and actions for
 * debugging.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.ACompass;
import dk.brics.dot.parser.node.PId;
import dk.brics.dot.parser.node.TColon;
import dk.brics.dot.parser.node.TDir;
import dk.brics.dot.parser.node.TEq;
import dk.brics.dot.parser.node.THtml;
import dk.brics.dot.parser.node.TIdentifier;
import dk.brics.dot.parser.node.TLBracket;
import dk.brics.dot.parser.node.TNumber;
import dk.brics.dot.parser.node.TSemicolon;
import dk.brics.dot.parser.node.TString;
import dk.brics.dot.parser.node.TUndir;
import dk.brics.dot.parser.node.Token;

/**
 * V1 must accept both a PNodeId and a PStmt goto: a reduction here sends PNodeId to it, and the
 * '=' branch through State60 eventually hands it a complete PStmt.
 */
class State35<V1 extends ReducePNodeId & ReducePStmt>
    extends State implements StatePId, ReducePPort, ReducePId {

    /**
     * Wrapped PId just shifted; it is the right-hand side given to reduce41, and successors read
     * it back through getPId.
     */
    final Parser.Data1<PId> symbol;

    /**
     * State beneath this PId; it is the goto target for every reduction started here.
     */
    final V1 stack1;

    State35(Parser.Data1<PId> symbol, V1 stack1) {
	this.symbol = symbol;
	this.stack1 = stack1;
    }

    @Override
    public Parser.Data1<PId> getPId() { return symbol; }

    @Override
    public State caseTColon(TColon token) {
	return new State59(new Parser.Data1<TColon>(token),this);
    }

    @Override
    public State caseTSemicolon(TSemicolon token) {
	// A ';' ends a bare node statement. The PId becomes a PNodeId, stack1 moves to its goto state,
	// and the ';' is applied again to that state, because a reduction consumes no token. '--',
	// '->' and '[' take the same path.
	return token.apply(stack1.shiftPNodeId(Parser.reduce41(symbol)));
    }

    @Override
    public State caseTEq(TEq token) {
	// stack1 is passed along so the assignment branch can later shift its finished PStmt straight
	// onto it.
	return new State60(new Parser.Data1<TEq>(token),this,stack1);
    }

    @Override
    public State caseTUndir(TUndir token) {
	return token.apply(stack1.shiftPNodeId(Parser.reduce41(symbol)));
    }

    @Override
    public State caseTString(TString token) {
	return new State9(new Parser.Data1<TString>(token),this);
    }

    @Override
    public State caseTDir(TDir token) {
	return token.apply(stack1.shiftPNodeId(Parser.reduce41(symbol)));
    }

    @Override
    public State caseTLBracket(TLBracket token) {
	return token.apply(stack1.shiftPNodeId(Parser.reduce41(symbol)));
    }

    @Override
    public State caseTIdentifier(TIdentifier token) {
	return new State7(new Parser.Data1<TIdentifier>(token),this);
    }

    @Override
    public State caseTHtml(THtml token) {
	return new State10(new Parser.Data1<THtml>(token),this);
    }

    @Override
    public State caseTNumber(TNumber token) {
	return new State8(new Parser.Data1<TNumber>(token),this);
    }

    @Override
    public State defaultToken(Token token) {
	throw new Parser.ErrorException(token,
	    new StringBuilder("Unexpected token ")
	    .append(token.getText())
	    .append(" expecting: ':', ';', '=', '--', string, '->', '[', identifier, html or number")
	    .toString());
    }

    @Override
    public State shiftPPort(Parser.Data2<PId,ACompass> node) {
	// State61 also gets stack1 so it can reduce PNodeId = PId PPort and shift the result onto the
	// state below this one.
	return new State61(node,this,stack1);
    }

    @Override
    public State shiftPId(Parser.Data1<PId> node) {
	return new State62(node,this);
    }

    @Override
    Lexer.TokenSet getValidLookahead() { return LOOKAHEAD; }
    /**
     * Valid-next-token set for this state, built once and shared by every instance.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(4311312391L);

    @Override
    public String toString() {
	return "35 :  TGraph PId TLBrace PId \n"
	    + "  [ PNodeId = PId * ]\n"
	    + "  [ PNodeId = PId * PPort ]\n"
	    + "  [ PStmt = PId * TEq PId TSemicolon ]\n"
	    + "  TColon =SHIFT=> 59 :  TGraph PId TLBrace PId TColon \n"
	    + "  TSemicolon =REDUCE=> [ PNodeId = PId * ]\n"
	    + "  TEq =SHIFT=> 60 :  TGraph PId TLBrace PId TEq \n"
	    + "  TUndir =REDUCE=> [ PNodeId = PId * ]\n"
	    + "  TString =SHIFT=> 9 :  TGraph TString \n"
	    + "  TDir =REDUCE=> [ PNodeId = PId * ]\n"
	    + "  TLBracket =REDUCE=> [ PNodeId = PId * ]\n"
	    + "  TIdentifier =SHIFT=> 7 :  TGraph TIdentifier \n"
	    + "  THtml =SHIFT=> 10 :  TGraph THtml \n"
	    + "  TNumber =SHIFT=> 8 :  TGraph TNumber \n";
    }
}
