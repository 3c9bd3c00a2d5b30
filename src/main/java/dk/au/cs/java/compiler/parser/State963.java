/*
 * A parser state reached after ', declarator' in a declaration list, per its toString. On ',' or
 * ';' it reduces the comma and this declarator into one PLocalDeclaratorAdditional with reduce259
 * and shifts it through the stored reducer. The same token is then applied to the state that comes
 * back. Other tokens are parse errors.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ABracketDim;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State963 extends State implements StatePFieldDeclarator {
	/**
	 * Parts of one declarator: its name, its bracket dimensions and an expression.
	 */
	final Parser.Data3<TIdentifier, List<? extends ABracketDim>, PExp> symbol;
	/**
	 * The state holding the preceding comma, read only during the reduction.
	 */
	final StateTComma commaState;
	final ReducePLocalDeclaratorAdditional additionalReducer;
	
	State963(Parser.Data3<TIdentifier, List<? extends ABracketDim>, PExp> symbol, StateTComma commaState, ReducePLocalDeclaratorAdditional additionalReducer) {
		this.symbol = symbol;
		this.commaState = commaState;
		this.additionalReducer = additionalReducer;
	}

	@Override
	public Parser.Data3<TIdentifier, List<? extends ABracketDim>, PExp> getPFieldDeclarator() {
		return symbol;
	}

	@Override
	public State caseTComma(TComma token) {
		// The comma comes from the earlier state, not from this token; the current ',' is replayed
		// afterwards to start the next declarator.
		return token.apply(additionalReducer.shiftPLocalDeclaratorAdditional(Parser.reduce259(commaState.getTComma(), symbol)));
	}

	@Override
	public State caseTSemicolon(TSemicolon token) {
		// ';' reduces the same way, then is replayed so a later state can end the declaration.
		return token.apply(additionalReducer.shiftPLocalDeclaratorAdditional(Parser.reduce259(commaState.getTComma(), symbol)));
	}

	@Override
	public State defaultToken(Token token) {
		// Only ',' or ';' can end a declarator here.
		throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: ',' or ';'");
	}

	
	@Override
	Lexer.TokenSet getValidLookahead() {
		return LOOKAHEAD;
	}
	
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(15l, 3l);

	@Override
	public String toString() {
		return "963 :  TClazz TIdentifier TLBrace TLBrace PType PFieldDeclarator TComma PFieldDeclarator \n  [ PLocalDeclaratorAdditional = TComma PFieldDeclarator * ]\n  TComma =REDUCE=> [ PLocalDeclaratorAdditional = TComma PFieldDeclarator * ]\n  TSemicolon =REDUCE=> [ PLocalDeclaratorAdditional = TComma PFieldDeclarator * ]\n";
	}
}
