/*
 * A parser state for a class header in which one type has just been read after 'implements'. Each
 * accepted lookahead (',', '{' or ';') triggers the same reduction. reduce33 wraps the type as a
 * PClassOrInterfaceTypeList, the stored reducer shifts that list into the next state, and the same
 * token is then applied to that state. Any other token is a parse error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AGenericIdentifier;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TLBrace;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State96 extends State implements StatePClassOrInterfaceType {
	final Parser.Data1<List<? extends AGenericIdentifier>> symbol;
	/**
	 * Receives the reduced list, so it decides which state follows.
	 */
	final ReducePClassOrInterfaceTypeList classListReducer;
	
	State96(Parser.Data1<List<? extends AGenericIdentifier>> symbol, ReducePClassOrInterfaceTypeList classListReducer) {
		this.symbol = symbol;
		this.classListReducer = classListReducer;
	}

	@Override
	public Parser.Data1<List<? extends AGenericIdentifier>> getPClassOrInterfaceType() {
		return symbol;
	}

	@Override
	public State caseTComma(TComma token) {
		// The comma is not consumed here: token.apply replays it against the state returned after
		// the reduction, and that state shifts it.
		return token.apply(classListReducer.shiftPClassOrInterfaceTypeList(Parser.reduce33(symbol)));
	}

	@Override
	public State caseTLBrace(TLBrace token) {
		// '{' reduces the same way; the state after the list decides what the brace starts.
		return token.apply(classListReducer.shiftPClassOrInterfaceTypeList(Parser.reduce33(symbol)));
	}

	@Override
	public State caseTSemicolon(TSemicolon token) {
		// ';' gets the identical reduce-then-replay treatment.
		return token.apply(classListReducer.shiftPClassOrInterfaceTypeList(Parser.reduce33(symbol)));
	}
	

	@Override
	public State defaultToken(Token token) {
		// Any token outside ',', '{' and ';' cannot follow the type, so parsing stops here.
		throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: ',', '{' or ';'");
	}

	@Override
	Lexer.TokenSet getValidLookahead() {
		return LOOKAHEAD;
	}
	
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(1152921504606846991l, 3l);

	@Override
	public String toString() {
		return "96 :  TClazz TIdentifier TImplements PClassOrInterfaceType \n  [ PClassOrInterfaceTypeList = PClassOrInterfaceType * ]\n  TComma =REDUCE=> [ PClassOrInterfaceTypeList = PClassOrInterfaceType * ]\n  TLBrace =REDUCE=> [ PClassOrInterfaceTypeList = PClassOrInterfaceType * ]\n  TSemicolon =REDUCE=> [ PClassOrInterfaceTypeList = PClassOrInterfaceType * ]\n";
	}

}
