/*
 * Parser state reached after the identifier of a variable declarator; it decides whether the
 * declarator ends here or continues with array dimensions. On ',', ')', '=' or ';' it reduces the
 * bare identifier through Parser.reduce104 into a PVariableDeclaratorId. It hands that to
 * declaratorIdState and then re-dispatches the same token on the state returned. On '[' it shifts
 * into State312. Dimensions read from there come back through shiftPDim and shiftLPDim, and
 * State557 then carries declaratorIdState onward.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ABracketDim;
import dk.au.cs.java.compiler.node.TAssign;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TLBracket;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State523 extends State implements StateTIdentifier, ReducePDim,
		ReduceLPDim {
	/**
	 * Wrapped identifier token, also exposed through getTIdentifier.
	 */
	final Parser.Data1<TIdentifier> identifier;
	/**
	 * State that receives the reduced PVariableDeclaratorId, whether it is built here or later by
	 * State557 with dimensions.
	 */
	final ReducePVariableDeclaratorId declaratorIdState;

	State523(Parser.Data1<TIdentifier> identifier,
			ReducePVariableDeclaratorId declaratorIdState) {
		this.identifier = identifier;
		this.declaratorIdState = declaratorIdState;
	}

	@Override
	public Parser.Data1<TIdentifier> getTIdentifier() {
		return identifier;
	}

	@Override
	public State caseTComma(final TComma token) {
		// A reduction consumes no input, so token.apply replays the comma on the state produced by
		// the shift; ')', '=' and ';' follow the same pattern.
		return token.apply(declaratorIdState
				.shiftPVariableDeclaratorId(Parser.reduce104(identifier)));
	}

	@Override
	public State caseTLBracket(final TLBracket token) {
		// This state becomes the predecessor, so the finished bracket pair returns through
		// shiftPDim.
		return new State312(new Parser.Data1<>(token), this);
	}

	@Override
	public State caseTRParen(final TRParen token) {
		return token.apply(declaratorIdState
				.shiftPVariableDeclaratorId(Parser.reduce104(identifier)));
	}

	@Override
	public State caseTAssign(final TAssign token) {
		return token.apply(declaratorIdState
				.shiftPVariableDeclaratorId(Parser.reduce104(identifier)));
	}

	@Override
	public State caseTSemicolon(final TSemicolon token) {
		return token.apply(declaratorIdState
				.shiftPVariableDeclaratorId(Parser.reduce104(identifier)));
	}

	@Override
	public State defaultToken(final Token token) {
		// The message names exactly the five tokens that have a case method above.
		throw new Parser.ErrorException(token, "Unexpected token " + token.getText()
				+ " expecting: ',', '[', ')', '=' or ';'");
	}

	@Override
	public State shiftPDim(final Parser.Data1<ABracketDim> node) {
		return new State313(node, this);
	}

	@Override
	public State shiftLPDim(final Parser.Data1<List<? extends ABracketDim>> node) {
		// A completed dimension list, as in "x[][]", moves to State557, which also gets
		// declaratorIdState so it can finish the declarator with those dimensions.
		return new State557<>(node, this, declaratorIdState);
	}

	@Override
	Lexer.TokenSet getValidLookahead() {
		return LOOKAHEAD;
	}

	/**
	 * Bit set of accepted tokens, returned by getValidLookahead.
	 */
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(5188146770730811407L,
			11L);

	@Override
	public String toString() {
		return "523 :" + "  TClazz TIdentifier TLBrace TLBrace PType TIdentifier \n"
				+ "  [ PVariableDeclaratorId = TIdentifier * PDim+ ]\n"
				+ "  [ PVariableDeclaratorId = TIdentifier * ]\n"
				+ "  TComma =REDUCE=> [ PVariableDeclaratorId = TIdentifier * ]\n"
				+ "  TLBracket =SHIFT=> 312 :  TClazz TIdentifier TLBrace PPrimitiveType TLBracket \n"
				+ "  TRParen =REDUCE=> [ PVariableDeclaratorId = TIdentifier * ]\n"
				+ "  TAssign =REDUCE=> [ PVariableDeclaratorId = TIdentifier * ]\n"
				+ "  TSemicolon =REDUCE=> [ PVariableDeclaratorId = TIdentifier * ]\n";
	}

}
