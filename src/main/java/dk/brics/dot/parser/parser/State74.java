/*
 * Parser state for a fully defined subgraph in edge-operand position. Its only job is a
 * single-symbol reduce: on ';', '--', '->' or '[' Parser.reduce47 turns the subgraph into a
 * PSubgraphDecl, which reducePSubgraphDecl shifts before the same lookahead is replayed on the
 * resulting state. Any other token raises Parser.ErrorException.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.ASubgraphStm;
import dk.brics.dot.parser.node.TDir;
import dk.brics.dot.parser.node.TLBracket;
import dk.brics.dot.parser.node.TSemicolon;
import dk.brics.dot.parser.node.TUndir;
import dk.brics.dot.parser.node.Token;

class State74 extends State implements StatePSubgraphDeclDefined {
	/**
	 * Subgraph statement carried as the value of the PSubgraphDeclDefined symbol.
	 */
	final Parser.Data1<ASubgraphStm> subgraphDeclDefined;
	/**
	 * State beneath the subgraph, which receives the PSubgraphDecl after this entry is popped.
	 */
	final ReducePSubgraphDecl reducePSubgraphDecl;

	State74(Parser.Data1<ASubgraphStm> subgraphDeclDefined, ReducePSubgraphDecl reducePSubgraphDecl) {
		this.subgraphDeclDefined = subgraphDeclDefined;
		this.reducePSubgraphDecl = reducePSubgraphDecl;
	}

	@Override
	public Parser.Data1<ASubgraphStm> getPSubgraphDeclDefined() {
		return subgraphDeclDefined;
	}

	/**
	 * The ';' is not consumed by this reduce; it passes on to the returned state, where further
	 * single-symbol reduces may follow before some state shifts it.
	 */
	@Override
	public State caseTSemicolon(TSemicolon token) {
		return token.apply(reducePSubgraphDecl.shiftPSubgraphDecl(Parser.reduce47(subgraphDeclDefined)));
	}

	@Override
	public State caseTUndir(TUndir token) {
		return token.apply(reducePSubgraphDecl.shiftPSubgraphDecl(Parser.reduce47(subgraphDeclDefined)));
	}

	@Override
	public State caseTDir(TDir token) {
		return token.apply(reducePSubgraphDecl.shiftPSubgraphDecl(Parser.reduce47(subgraphDeclDefined)));
	}

	@Override
	public State caseTLBracket(TLBracket token) {
		return token.apply(reducePSubgraphDecl.shiftPSubgraphDecl(Parser.reduce47(subgraphDeclDefined)));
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
		return "74 : " +
		" TGraph PId TLBrace PEdgeConnection PEdgeOp PSubgraphDeclDefined \n" +
		"  [ PSubgraphDecl = PSubgraphDeclDefined * ]\n" +
		"  TSemicolon =REDUCE=> [ PSubgraphDecl = PSubgraphDeclDefined * ]\n" +
		"  TUndir =REDUCE=> [ PSubgraphDecl = PSubgraphDeclDefined * ]\n" +
		"  TDir =REDUCE=> [ PSubgraphDecl = PSubgraphDeclDefined * ]\n" +
		"  TLBracket =REDUCE=> [ PSubgraphDecl = PSubgraphDeclDefined * ]\n";
	}
}
