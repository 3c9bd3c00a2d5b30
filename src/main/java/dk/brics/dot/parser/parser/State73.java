/*
 * Parser state holding a subgraph used as an edge's right operand, that is, a subgraph following
 * the edge operator. For the four allowed lookahead tokens it turns the subgraph statement into an
 * edge connection with Parser.reduce35. It shifts that connection into reducePEdgeConnection and
 * replays the token on the resulting state, while any other token raises Parser.ErrorException.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.ASubgraphStm;
import dk.brics.dot.parser.node.TDir;
import dk.brics.dot.parser.node.TLBracket;
import dk.brics.dot.parser.node.TSemicolon;
import dk.brics.dot.parser.node.TUndir;
import dk.brics.dot.parser.node.Token;

class State73 extends State implements StatePSubgraphDecl {
	/**
	 * Subgraph statement carried as the value of the PSubgraphDecl symbol on top of the stack.
	 */
	final Parser.Data1<ASubgraphStm> subgraphDecl;
	/**
	 * State beneath the subgraph, which accepts the finished edge connection.
	 */
	final ReducePEdgeConnection reducePEdgeConnection;

	State73(Parser.Data1<ASubgraphStm> subgraphDecl, ReducePEdgeConnection reducePEdgeConnection) {
		this.subgraphDecl = subgraphDecl;
		this.reducePEdgeConnection = reducePEdgeConnection;
	}

	@Override
	public Parser.Data1<ASubgraphStm> getPSubgraphDecl() {
		return subgraphDecl;
	}

	@Override
	public State caseTSemicolon(TSemicolon token) {
		// The connection goes to reducePEdgeConnection rather than to this state, because the
		// subgraph entry is popped by the reduce; the state below then continues with the same
		// lookahead.
		return token.apply(reducePEdgeConnection.shiftPEdgeConnection(Parser.reduce35(subgraphDecl)));
	}

	@Override
	public State caseTUndir(TUndir token) {
		return token.apply(reducePEdgeConnection.shiftPEdgeConnection(Parser.reduce35(subgraphDecl)));
	}

	@Override
	public State caseTDir(TDir token) {
		return token.apply(reducePEdgeConnection.shiftPEdgeConnection(Parser.reduce35(subgraphDecl)));
	}

	@Override
	public State caseTLBracket(TLBracket token) {
		return token.apply(reducePEdgeConnection.shiftPEdgeConnection(Parser.reduce35(subgraphDecl)));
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
		return "73 : " +
		" TGraph PId TLBrace PEdgeConnection PEdgeOp PSubgraphDecl \n" +
		"  [ PEdgeConnection = PSubgraphDecl * ]\n" +
		"  TSemicolon =REDUCE=> [ PEdgeConnection = PSubgraphDecl * ]\n" +
		"  TUndir =REDUCE=> [ PEdgeConnection = PSubgraphDecl * ]\n" +
		"  TDir =REDUCE=> [ PEdgeConnection = PSubgraphDecl * ]\n" +
		"  TLBracket =REDUCE=> [ PEdgeConnection = PSubgraphDecl * ]\n";
	}
}
