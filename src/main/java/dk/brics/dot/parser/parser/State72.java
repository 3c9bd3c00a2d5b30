/*
 * Parser state holding a node id that serves as an edge's right operand, such as the 'b' of 'a ->
 * b'. On ';', '--', '->' or '[' it wraps the id as an edge connection with Parser.reduce34, passes
 * it to the state below, and replays the token there; other tokens raise Parser.ErrorException.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.ACompass;
import dk.brics.dot.parser.node.PId;
import dk.brics.dot.parser.node.TDir;
import dk.brics.dot.parser.node.TLBracket;
import dk.brics.dot.parser.node.TSemicolon;
import dk.brics.dot.parser.node.TUndir;
import dk.brics.dot.parser.node.Token;

class State72 extends State implements StatePNodeId {
	/**
	 * Three-part node id produced by an earlier reduce; it is passed whole to reduce34 without
	 * being inspected.
	 */
	final Parser.Data3<PId, PId, ACompass> nodeId;
	final ReducePEdgeConnection reducePEdgeConnection;

	State72(Parser.Data3<PId, PId, ACompass> nodeId, ReducePEdgeConnection reducePEdgeConnection) {
		this.nodeId = nodeId;
		this.reducePEdgeConnection = reducePEdgeConnection;
	}

	@Override
	public Parser.Data3<PId, PId, ACompass> getPNodeId() {
		return nodeId;
	}

	/**
	 * The token is not consumed here: for 'a -> b;' the ';' triggers the reduce and is then
	 * handled by the state returned from shiftPEdgeConnection.
	 */
	@Override
	public State caseTSemicolon(TSemicolon token) {
		return token.apply(reducePEdgeConnection.shiftPEdgeConnection(Parser.reduce34(nodeId)));
	}

	@Override
	public State caseTUndir(TUndir token) {
		return token.apply(reducePEdgeConnection.shiftPEdgeConnection(Parser.reduce34(nodeId)));
	}

	@Override
	public State caseTDir(TDir token) {
		return token.apply(reducePEdgeConnection.shiftPEdgeConnection(Parser.reduce34(nodeId)));
	}

	@Override
	public State caseTLBracket(TLBracket token) {
		return token.apply(reducePEdgeConnection.shiftPEdgeConnection(Parser.reduce34(nodeId)));
	}

	@Override
	public State defaultToken(Token token) {
		throw new Parser.ErrorException(token, "Unexpected token " + token.getText() +
		" expecting: ';', '--', '->' or '['");
	}

	@Override
	Lexer.TokenSet getValidLookahead() { return LOOKAHEAD; };
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(1591303l);

	@Override
	public String toString() {
		return "72 : " +
		" TGraph PId TLBrace PEdgeConnection PEdgeOp PNodeId \n" +
		"  [ PEdgeConnection = PNodeId * ]\n" +
		"  TSemicolon =REDUCE=> [ PEdgeConnection = PNodeId * ]\n" +
		"  TUndir =REDUCE=> [ PEdgeConnection = PNodeId * ]\n" +
		"  TDir =REDUCE=> [ PEdgeConnection = PNodeId * ]\n" +
		"  TLBracket =REDUCE=> [ PEdgeConnection = PNodeId * ]\n";
	}
}
