/*
 * Parser state right after the 'import' keyword, where all four import declaration forms are still
 * open. An identifier or 'static' is shifted. Nothing is reduced here, so any other token ends in
 * Parser.ErrorException. Once a name has been built by later states, the shiftPName,
 * shiftPQualifiedName and shiftPSimpleName gotos pick the next state. outer, which can reduce
 * every import form, travels with the shifts that lead toward the end of the declaration.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TImport;
import dk.au.cs.java.compiler.node.TStatic;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

/*package*/ class State5<R extends ReducePSingleTypeImportDecl & ReducePSingleStaticImportDecl & ReducePTypeImportOnDemandDecl & ReducePStaticImportOnDemandDecl> extends State implements StateTImport, ReducePName, ReducePQualifiedName, ReducePSimpleName {
	final Parser.Data1<TImport> symbol;
	/**
	 * The state below 'import'. Its four reduce bounds match the four declaration rules printed by
	 * toString. It is passed to State42 and State44 but not to State43.
	 */
	final R outer;
	/*package*/ State5(Parser.Data1<TImport> symbol, R outer) {
		this.symbol = symbol;
		this.outer = outer;
	}

	public Parser.Data1<TImport> getTImport() {
		return this.symbol;
	}

	/**
	 * An identifier begins the imported name. State43 gets only this state, to which the finished
	 * name returns through the goto methods below.
	 */
	public State caseTIdentifier(TIdentifier node) {
		return new State43(new Parser.Data1<TIdentifier>(node), this);
	}
	/**
	 * 'static' leaves only the two static import forms, so State42 also carries outer for the
	 * final reduce of the declaration.
	 */
	public State caseTStatic(TStatic node) {
		return new State42<>(new Parser.Data1<TStatic>(node), this, this.outer);
	}
	/**
	 * The message names exactly the two tokens that have case methods here.
	 */
	public State defaultToken(Token token) {
		throw new Parser.ErrorException(token, "Unexpected token "+token.getText()+" expecting: identifier or 'static'");
	}
	/**
	 * Goto after a whole PName, e.g. once a.b is built in 'import a.b;'. What follows, ';' or '.'
	 * '*', is parsed from State44, which also gets outer.
	 */
	public State shiftPName(Parser.Data1<List<? extends TIdentifier>> symbol) {
		return new State44<>(symbol, this, this.outer);
	}
	/**
	 * Gotos for the two narrower name forms. Each new state keeps this state as the place its
	 * result is delivered.
	 */
	public State shiftPQualifiedName(Parser.Data1<List<? extends TIdentifier>> symbol) {
		return new State46(symbol, this);
	}
	public State shiftPSimpleName(Parser.Data1<TIdentifier> symbol) {
		return new State45(symbol, this);
	}
	/*package*/ Lexer.TokenSet getValidLookahead() {
		return LOOKAHEAD;
	}
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(288230376151711743L, 4503599627370496L);
	public String toString() {
		StringBuilder result = new StringBuilder("5 : ");
		result.append(" TImport");
		result.append(" \n");
		result.append("  [ PSingleStaticImportDecl = TImport * TStatic PName TSemicolon ]");
		result.append("\n");
		result.append("  [ PTypeImportOnDemandDecl = TImport * PName TDot TStar TSemicolon ]");
		result.append("\n");
		result.append("  [ PSingleTypeImportDecl = TImport * PName TSemicolon ]");
		result.append("\n");
		result.append("  [ PStaticImportOnDemandDecl = TImport * TStatic PName TDot TStar TSemicolon ]");
		result.append("\n");
		result.append("  TIdentifier =SHIFT=> 43 : ");
		result.append(" TImport");
		result.append(" TIdentifier");
		result.append(" \n");
		result.append("  TStatic =SHIFT=> 42 : ");
		result.append(" TImport");
		result.append(" TStatic");
		result.append(" \n");
		return result.toString();
	}
}
