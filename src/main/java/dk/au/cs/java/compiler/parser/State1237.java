/*
 * Parser state reached after "primary . typeArguments super arguments" in a constructor body,
 * where only the closing ';' of an explicit constructor invocation may follow. Shifting ';' builds
 * State1259, which receives every earlier state reference kept here so it can reduce the whole
 * invocation.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

/**
 * [PExplicitConstructorInvocation = PPrimary TDot PTypeArguments TSuper PArguments * TSemicolon]
 */
class State1237 extends State implements StatePArguments {
	/**
	 * Each argument is a predecessor state or value that the reduction needs later.
	 */
	State1237(Parser.Data1<List<? extends PExp>> arguments, StateTSuper superToken, StatePTypeArguments typeArguments, StateTDot dot, StatePPrimary primary, ReducePExplicitConstructorInvocation constructorInvocation) {
		this.arguments = arguments;
		this.superToken = superToken;
		this.typeArguments = typeArguments;
		this.dot = dot;
		this.primary = primary;
		this.constructorInvocation = constructorInvocation;
	}
	final Parser.Data1<List<? extends PExp>> arguments;
	final StateTSuper superToken;
	final StatePTypeArguments typeArguments;
	final StateTDot dot;
	final StatePPrimary primary;
	final ReducePExplicitConstructorInvocation constructorInvocation;
	public Parser.Data1<List<? extends PExp>> getPArguments() { return arguments; }
	/**
	 * Passes all stored references unchanged to State1259, which has everything required to reduce
	 * the invocation.
	 */
	public State caseTSemicolon(TSemicolon node) {
		return new State1259(new Parser.Data1<TSemicolon>(node), this, superToken, typeArguments, dot, primary, constructorInvocation);
	}
	/**
	 * Every other token is a syntax error, because the semicolon is the only valid continuation.
	 */
	public State defaultToken(Token node) {
		throw new Parser.ErrorException(node,
				"Unexpected token " + node.getText() + " expecting: "
						+ "';'");
	}
	@Override
	Lexer.TokenSet getValidLookahead() {
		return LOOKAHEAD;
	}
	private final static Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(
			15L,1L);
	@Override
	public String toString() {
	        return
                "1237 : "
				+ " TClazz TIdentifier TLBrace TIdentifier PFormalParameters TLBrace PPrimary TDot PTypeArguments TSuper PArguments \n"
				+ "  [ PExplicitConstructorInvocation = PPrimary TDot PTypeArguments TSuper PArguments * TSemicolon ]\n"
				+ "  TSemicolon =SHIFT=> 1259 :  TClazz TIdentifier TLBrace TIdentifier PFormalParameters TLBrace PPrimary TDot PTypeArguments TSuper PArguments TSemicolon \n";
	}
}
