/*
 * Parser state reached after reading "import static" and a name. It keeps the name's identifier
 * list and the states beneath it on the parse stack, and passes that whole chain to the next
 * state. A '.' shifts to State153, a ';' shifts to State152, and any other token throws a parse
 * error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.TDot;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

/**
 * V1 is the state holding the static keyword that can also reduce a qualified name. V3 is the
 * state below the import that can reduce either static import declaration.
 */
class State74<V1 extends StateTStatic & ReducePQualifiedName, V3 extends ReducePSingleStaticImportDecl & ReducePStaticImportOnDemandDecl> extends State implements StatePName {
	/**
	 * Identifier list of the name read so far, exposed through getPName.
	 */
	final Parser.Data1<List<? extends TIdentifier>>   symbol;
	final                                             V1 stack1;
	final                                             StateTImport stack2;
	final                                             V3 stack3;

	State74(Parser.Data1<List<? extends TIdentifier>> symbol, V1 stack1, StateTImport stack2, V3 stack3) {
		this.symbol = symbol;
		this.stack1 = stack1;
		this.stack2 = stack2;
		this.stack3 = stack3;
	}

	@Override
	public Parser.Data1<List<? extends TIdentifier>> getPName() {
		return symbol;
	}

	@Override
	public State caseTDot(TDot token) {
		// A dot may begin the ".*;" on-demand form or extend the qualified name, so State153
		// receives this state to decide later.
		return new State153<>(new Parser.Data1<>(token), this, stack1, stack2, stack3);
	}

	@Override
	public State caseTSemicolon(TSemicolon token) {
		// A semicolon completes a single static import, and State152 gets the full stack to reduce
		// it.
		return new State152(new Parser.Data1<>(token), this, stack1, stack2, stack3);
	}

	@Override
	public State defaultToken(Token token) { throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: '.' or ';'"); }

	@Override
	Lexer.TokenSet getValidLookahead() { return LOOKAHEAD; }
	// Valid lookahead tokens: '.' and ';'
	private static final Lexer.TokenSet LOOKAHEAD         = new Lexer.TokenSet(15L, 5L);

	/**
	 * Lists this state's grammar items and shift targets.
	 */
	@Override public String toString() {
		return ""+
				"74 :  TImport TStatic PName \n" +
				"  [ PSingleStaticImportDecl = TImport TStatic PName * TSemicolon ]\n" +
				"  [ PStaticImportOnDemandDecl = TImport TStatic PName * TDot TStar TSemicolon ]\n" +
				"  [ PQualifiedName = PName * TDot TIdentifier ]\n" +
				"  TDot =SHIFT=> 153 :  TImport TStatic PName TDot \n" +
				"  TSemicolon =SHIFT=> 152 :  TImport TStatic PName TSemicolon \n" +
				"";
	}
}
