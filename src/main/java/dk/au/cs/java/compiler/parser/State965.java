/*
 * A parser state in which one more declarator-with-comma has been read after a non-empty list of
 * them. On ',' or ';' it reduces both into a longer list with reduce678, shifts the result through
 * the stored reducer, and replays the same token against the state returned. Any other token is a
 * parse error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ALocalDeclStm;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

class State965 extends State implements StatePLocalDeclaratorAdditional {
	/**
	 * The element just read; previousState holds the list it will join.
	 */
	final Parser.Data1<ALocalDeclStm> symbol;
	/**
	 * Supplies the list so far through getLPLocalDeclaratorAdditional.
	 */
	final StateLPLocalDeclaratorAdditional previousState;
	final ReduceLPLocalDeclaratorAdditional reducer;
	
	State965(Parser.Data1<ALocalDeclStm> symbol, StateLPLocalDeclaratorAdditional previousState, ReduceLPLocalDeclaratorAdditional reducer) {
		this.symbol = symbol;
		this.previousState = previousState;
		this.reducer = reducer;
	}
	
	@Override
	public Parser.Data1<ALocalDeclStm> getPLocalDeclaratorAdditional() {
		return symbol;
	}

	@Override
	public State caseTComma(TComma token) {
		// reduce678 combines the earlier list with this element; the comma is then applied again
		// so the list state can shift it.
		return token.apply(reducer.shiftLPLocalDeclaratorAdditional(Parser.reduce678(previousState.getLPLocalDeclaratorAdditional(), symbol)));
	}

	@Override
	public State caseTSemicolon(TSemicolon token) {
		// ';' takes the same reduction before it is replayed.
		return token.apply(reducer.shiftLPLocalDeclaratorAdditional(Parser.reduce678(previousState.getLPLocalDeclaratorAdditional(), symbol)));
	}

	@Override
	public State defaultToken(Token token) {
		// Only ',' or ';' may follow a completed list element.
		throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: ',' or ';'");
	}

	@Override
	Lexer.TokenSet getValidLookahead() {
		return LOOKAHEAD;
	}
	
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(15l, 3l);

	@Override
	public String toString() {
		return "965 :  TClazz TIdentifier TLBrace TLBrace PType PFieldDeclarator PLocalDeclaratorAdditional+ PLocalDeclaratorAdditional \n  [ PLocalDeclaratorAdditional+ = PLocalDeclaratorAdditional+ PLocalDeclaratorAdditional * ]\n  TComma =REDUCE=> [ PLocalDeclaratorAdditional+ = PLocalDeclaratorAdditional+ PLocalDeclaratorAdditional * ]\n  TSemicolon =REDUCE=> [ PLocalDeclaratorAdditional+ = PLocalDeclaratorAdditional+ PLocalDeclaratorAdditional * ]\n";
	}
}
