/*
 * Parser state after a type and the first declarator of a local declaration statement. A ';'
 * shifts into State783, which receives the declarator holder, typeState and declStmState so that
 * it can complete the statement. A ',' shifts into State784 to start another declarator. Extra
 * declarators come back through shiftPLocalDeclaratorAdditional. A finished list goes to State786
 * together with typeState and declStmState, so the type and the target state reach the end on
 * either path.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ABracketDim;
import dk.au.cs.java.compiler.node.ALocalDeclStm;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State524 extends State implements StatePFieldDeclarator,
		ReducePLocalDeclaratorAdditional, ReduceLPLocalDeclaratorAdditional {
	/**
	 * Identifier, bracket dimensions and expression of the first declarator, exposed through
	 * getPFieldDeclarator.
	 */
	final Parser.Data3<TIdentifier, List<? extends ABracketDim>, PExp> declarator;
	/**
	 * State holding the type that begins the statement.
	 */
	final StatePType typeState;
	/**
	 * State that will receive the reduced PLocalDeclStm.
	 */
	final ReducePLocalDeclStm declStmState;

	State524(Parser.Data3<TIdentifier, List<? extends ABracketDim>, PExp> declarator,
			StatePType typeState, ReducePLocalDeclStm declStmState) {
		this.declarator = declarator;
		this.typeState = typeState;
		this.declStmState = declStmState;
	}

	@Override
	public Parser.Data3<TIdentifier, List<? extends ABracketDim>, PExp> getPFieldDeclarator() {
		return declarator;
	}

	@Override
	public State caseTComma(final TComma token) {
		// Only this state is passed to State784; typeState and declStmState stay here until the
		// list of extra declarators is complete.
		return new State784(new Parser.Data1<>(token), this);
	}

	@Override
	public State caseTSemicolon(final TSemicolon token) {
		return new State783(new Parser.Data1<>(token), this, typeState,
				declStmState);
	}

	@Override
	public State defaultToken(final Token token) {
		// Only ',' or ';' may follow the first declarator.
		throw new Parser.ErrorException(token, "Unexpected token " + token.getText()
				+ " expecting: ',' or ';'");
	}

	@Override
	public State shiftPLocalDeclaratorAdditional(
			final Parser.Data1<ALocalDeclStm> node) {
		// A single additional declarator, such as ", y = 2", moves to State785.
		return new State785(node, this);
	}

	@Override
	public State shiftLPLocalDeclaratorAdditional(
			final Parser.Data1<List<? extends ALocalDeclStm>> node) {
		// The accumulated extra declarators, together with the saved type and target states, go to
		// State786, which expects the closing ';'.
		return new State786<>(node, this, typeState, declStmState);
	}

	@Override
	Lexer.TokenSet getValidLookahead() {
		return LOOKAHEAD;
	}

	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(15L, 3L);

	@Override
	public String toString() {
		return "524 :" + "  TClazz TIdentifier TLBrace TLBrace PType PFieldDeclarator \n"
				+ "  [ PLocalDeclStm = PType PFieldDeclarator * TSemicolon ]\n"
				+ "  [ PLocalDeclStm = PType PFieldDeclarator * PLocalDeclaratorAdditional+ TSemicolon ]\n"
				+ "  TComma =SHIFT=> 784 :  TClazz TIdentifier TLBrace TLBrace PType PFieldDeclarator TComma \n"
				+ "  TSemicolon =SHIFT=> 783 :  TClazz TIdentifier TLBrace TLBrace PType PFieldDeclarator TSemicolon \n";
	}

}
