/*
 * Parser state holding an id just after an edge operator, where the id either forms the node id by
 * itself or is followed by a port. ':' and the id tokens (string, identifier, html and number) are
 * shifted into new states with this state underneath. ';', '--', '->' and '[' instead end the node
 * id at once through Parser.reduce41 and replay the token on the state that reducePNodeId returns.
 * Reductions above this state come back through shiftPPort or shiftPId.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.ACompass;
import dk.brics.dot.parser.node.PId;
import dk.brics.dot.parser.node.TColon;
import dk.brics.dot.parser.node.TDir;
import dk.brics.dot.parser.node.THtml;
import dk.brics.dot.parser.node.TIdentifier;
import dk.brics.dot.parser.node.TLBracket;
import dk.brics.dot.parser.node.TNumber;
import dk.brics.dot.parser.node.TSemicolon;
import dk.brics.dot.parser.node.TString;
import dk.brics.dot.parser.node.TUndir;
import dk.brics.dot.parser.node.Token;

class State75 extends State implements StatePId, ReducePPort, ReducePId {
	final Parser.Data1<PId> id;
	/**
	 * State beneath the id; it receives the finished node id, whether that id was reduced here
	 * without a port or later in State61 with one.
	 */
	final ReducePNodeId reducePNodeId;

	State75(Parser.Data1<PId> id, ReducePNodeId reducePNodeId) {
		this.id = id;
		this.reducePNodeId = reducePNodeId;
	}

	@Override
	public Parser.Data1<PId> getPId() {
		return id;
	}

	/**
	 * Starts a port after the id; the reduced port returns to this state through shiftPPort.
	 */
	@Override
	public State caseTColon(TColon token) {
		return new State59(new Parser.Data1<>(token), this);
	}

	/**
	 * No port follows, so the id alone becomes the node id and the ';' is replayed afterwards.
	 */
	@Override
	public State caseTSemicolon(TSemicolon token) {
		return token.apply(reducePNodeId.shiftPNodeId(Parser.reduce41(id)));
	}

	@Override
	public State caseTUndir(TUndir token) {
		return token.apply(reducePNodeId.shiftPNodeId(Parser.reduce41(id)));
	}

	/**
	 * An id token here is shifted rather than reduced, so the new state receives this state as its
	 * predecessor and any id reduced from it comes back through shiftPId.
	 */
	@Override
	public State caseTString(TString token) {
		return new State9(new Parser.Data1<>(token), this);
	}

	@Override
	public State caseTDir(TDir token) {
		return token.apply(reducePNodeId.shiftPNodeId(Parser.reduce41(id)));
	}

	@Override
	public State caseTLBracket(TLBracket token) {
		return token.apply(reducePNodeId.shiftPNodeId(Parser.reduce41(id)));
	}

	@Override
	public State caseTIdentifier(TIdentifier token) {
		return new State7(new Parser.Data1<>(token), this);
	}

	@Override
	public State caseTHtml(THtml token) {
		return new State10(new Parser.Data1<>(token), this);
	}

	@Override
	public State caseTNumber(TNumber token) {
		return new State8(new Parser.Data1<>(token), this);
	}

	@Override
	public State defaultToken(Token token) {
		throw new Parser.ErrorException(token, "Unexpected token " + token.getText() +
		" expecting: ':', ';', '--', string, '->', '[', identifier, html or number");
	}

	@Override
	public State shiftPPort(Parser.Data2<PId, ACompass> node) {
		return new State61(node, this, reducePNodeId);
	}
	@Override
	public State shiftPId(Parser.Data1<PId> node) {
		return new State62(node, this);
	}

	@Override
	Lexer.TokenSet getValidLookahead() { return LOOKAHEAD; };
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(4311246855l);

	@Override
	public String toString() {
		return "75 : " +
		" TGraph PId TLBrace PEdgeConnection PEdgeOp PId \n" +
		"  [ PNodeId = PId * ]\n" +
		"  [ PNodeId = PId * PPort ]\n" +
		"  TColon =SHIFT=> 59 : " + " TGraph PId TLBrace PId TColon \n" +
		"  TSemicolon =REDUCE=> [ PNodeId = PId * ]\n" +
		"  TUndir =REDUCE=> [ PNodeId = PId * ]\n" +
		"  TString =SHIFT=> 9 : " + " TGraph TString \n" +
		"  TDir =REDUCE=> [ PNodeId = PId * ]\n" +
		"  TLBracket =REDUCE=> [ PNodeId = PId * ]\n" +
		"  TIdentifier =SHIFT=> 7 : " + " TGraph TIdentifier \n" +
		"  THtml =SHIFT=> 10 : " + " TGraph THtml \n" +
		"  TNumber =SHIFT=> 8 : " + " TGraph TNumber \n";
	}
}
