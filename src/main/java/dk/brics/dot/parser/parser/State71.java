/*
 * Parser state after an edge's left operand, operator and right operand, as in 'a -> b'. A ';'
 * reduces the three stored symbols through Parser.reduce31 to an edge statement with no
 * continuation and no attributes. '--' or '->' is shifted to continue the edge chain, and '[' is
 * shifted to start an attribute list. When a continuation, an operator or an attribute list is
 * later reduced above this state, the parser returns here through the shift callbacks, which build
 * the next state and pass along the stack links needed for the final edge-statement reduce.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.AAttr;
import dk.brics.dot.parser.node.AEdgeRhs;
import dk.brics.dot.parser.node.PEdgeConnection;
import dk.brics.dot.parser.node.PEdgeOp;
import dk.brics.dot.parser.node.TDir;
import dk.brics.dot.parser.node.TLBracket;
import dk.brics.dot.parser.node.TSemicolon;
import dk.brics.dot.parser.node.TUndir;
import dk.brics.dot.parser.node.Token;

import java.util.List;

class State71 extends State implements StatePEdgeConnection, ReducePAttrList, ReducePEdgeRhs, ReducePEdgeOp {
	/**
	 * Right-hand operand, the symbol on top of the stack in this state.
	 */
	final Parser.Data1<PEdgeConnection> edgeConnection;
	final StatePEdgeOp edgeOp;
	/**
	 * Left operand, two entries further down, read only when the edge statement is reduced.
	 */
	final StatePEdgeConnection leftEdgeConnection;
	final ReducePEdgeStmt reducePEdgeStmt;

	State71(Parser.Data1<PEdgeConnection> edgeConnection, StatePEdgeOp edgeOp, StatePEdgeConnection leftEdgeConnection, ReducePEdgeStmt reducePEdgeStmt) {
		this.edgeConnection = edgeConnection;
		this.edgeOp = edgeOp;
		this.leftEdgeConnection = leftEdgeConnection;
		this.reducePEdgeStmt = reducePEdgeStmt;
	}

	@Override
	public Parser.Data1<PEdgeConnection> getPEdgeConnection() {
		return edgeConnection;
	}

	@Override
	public State caseTSemicolon(TSemicolon token) {
		return token.apply(reducePEdgeStmt.shiftPEdgeStmt(Parser.reduce31(leftEdgeConnection.getPEdgeConnection(), edgeOp.getPEdgeOp(), edgeConnection)));
	}

	@Override
	public State caseTUndir(TUndir token) {
		// This state is passed as the entry beneath the new operator token, so results reduced
		// above it come back to the callbacks below.
		return new State52(new Parser.Data1<>(token), this);
	}

	@Override
	public State caseTDir(TDir token) {
		return new State53(new Parser.Data1<>(token), this);
	}

	@Override
	public State caseTLBracket(TLBracket token) {
		return new State42(new Parser.Data1<>(token), this);
	}

	@Override
	public State defaultToken(Token token) {
		throw new Parser.ErrorException(token, "Unexpected token " + token.getText() +
		" expecting: ';', '--', '->' or '['");
	}

	/**
	 * Goto after an attribute list is reduced: State87 receives the left operand, operator and
	 * this state, everything needed to reduce the edge statement with its attributes.
	 */
	@Override
	public State shiftPAttrList(Parser.Data1<List<? extends AAttr>> node) {
		return new State87<>(node, this, edgeOp, leftEdgeConnection, reducePEdgeStmt);
	}
	/**
	 * Same for a continued chain: State88 keeps the links so the edge statement can still be
	 * reduced with the rest of the chain attached.
	 */
	@Override
	public State shiftPEdgeRhs(Parser.Data1<AEdgeRhs> node) {
		return new State88(node, this, edgeOp, leftEdgeConnection, reducePEdgeStmt);
	}
	@Override
	public State shiftPEdgeOp(Parser.Data1<PEdgeOp> node) {
		return new State89(node, this);
	}

	@Override
	Lexer.TokenSet getValidLookahead() { return LOOKAHEAD; };
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(1591303l);

	@Override
	public String toString() {
		return "71 : " +
		" TGraph PId TLBrace PEdgeConnection PEdgeOp PEdgeConnection \n" +
		"  [ PEdgeStmt = PEdgeConnection PEdgeOp PEdgeConnection * PEdgeRhs PAttrList ]\n" +
		"  [ PEdgeStmt = PEdgeConnection PEdgeOp PEdgeConnection * PEdgeRhs ]\n" +
		"  [ PEdgeStmt = PEdgeConnection PEdgeOp PEdgeConnection * ]\n" +
		"  [ PEdgeStmt = PEdgeConnection PEdgeOp PEdgeConnection * PAttrList ]\n" +
		"  TSemicolon =REDUCE=> [ PEdgeStmt = PEdgeConnection PEdgeOp PEdgeConnection * ]\n" +
		"  TUndir =SHIFT=> 52 : " + " TGraph PId TLBrace PEdgeConnection TUndir \n" +
		"  TDir =SHIFT=> 53 : " + " TGraph PId TLBrace PEdgeConnection TDir \n" +
		"  TLBracket =SHIFT=> 42 : " + " TGraph PId TLBrace TGraph TLBracket \n";
	}
}
