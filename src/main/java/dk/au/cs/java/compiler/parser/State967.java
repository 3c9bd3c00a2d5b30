/*
 * A parser state for a declaration with modifiers, a type, a first declarator and one or more ',
 * declarator' parts. A ',' shifts into State784 to read another declarator, while ';' shifts into
 * State1093, which gets the modifier, type and declarator states to finish the declaration
 * statement. When another list element has been reduced it comes back through
 * shiftPLocalDeclaratorAdditional, and State965 joins it to this list.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ALocalDeclStm;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

/**
 * T must be both the first declarator's state and the list reducer, because the same object is
 * passed on in both roles.
 */
class State967<T extends StatePFieldDeclarator & ReduceLPLocalDeclaratorAdditional> extends State implements StateLPLocalDeclaratorAdditional, ReducePLocalDeclaratorAdditional {
	final Parser.Data1<List<? extends ALocalDeclStm>> symbol;
	/**
	 * The first declarator's state; it also reduces the extended list once State965 combines it.
	 */
	final T declarator;
	final StatePType typeState;
	final StateLPModifier modifierState;
	final ReducePLocalDeclStm declStmReducer;
	
	State967(Parser.Data1<List<? extends ALocalDeclStm>> symbol, T declarator, StatePType typeState, StateLPModifier modifierState, ReducePLocalDeclStm declStmReducer) {
		this.symbol = symbol;
		this.declarator = declarator;
		this.typeState = typeState;
		this.modifierState = modifierState;
		this.declStmReducer = declStmReducer;
	}

	@Override
	public Parser.Data1<List<? extends ALocalDeclStm>> getLPLocalDeclaratorAdditional() {
		return symbol;
	}

	@Override
	public State caseTComma(TComma token) {
		// The comma starts another declarator; State784 keeps this state so the new element can be
		// shifted back here.
		return new State784(new Parser.Data1<TComma>(token), this);
	}

	@Override
	public State caseTSemicolon(TSemicolon token) {
		// ';' ends the statement; State1093 receives every piece needed to build it.
		return new State1093(new Parser.Data1<TSemicolon>(token), this, declarator, typeState, modifierState, declStmReducer);
	}

	@Override
	public State defaultToken(Token token) {
		throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: ',' or ';'");
	}

	@Override
	public State shiftPLocalDeclaratorAdditional(Parser.Data1<ALocalDeclStm> node) {
		// declarator is passed as the list reducer, so the longer list is shifted from the first
		// declarator's state.
		return new State965(node, this, declarator);
	}

	@Override
	Lexer.TokenSet getValidLookahead() {
		return LOOKAHEAD;
	}
	
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(15l, 3l);

	@Override
	public String toString() {
		return "967 :  TClazz TIdentifier TLBrace TLBrace PModifier+ PType PFieldDeclarator PLocalDeclaratorAdditional+ \n  [ PLocalDeclStm = PModifier+ PType PFieldDeclarator PLocalDeclaratorAdditional+ * TSemicolon ]\n  [ PLocalDeclaratorAdditional+ = PLocalDeclaratorAdditional+ * PLocalDeclaratorAdditional ]\n  TComma =SHIFT=> 784 :  TClazz TIdentifier TLBrace TLBrace PType PFieldDeclarator TComma \n  TSemicolon =SHIFT=> 1093 :  TClazz TIdentifier TLBrace TLBrace PModifier+ PType PFieldDeclarator PLocalDeclaratorAdditional+ TSemicolon \n";
	}
}
