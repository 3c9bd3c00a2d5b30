/*
 * Parser state reached after "elif (" inside an ifdef elif statement, where an ifdef condition
 * must begin. An identifier, '(' or '!' is shifted by building a successor state that links back
 * to this one, and any other token fails. When a simple, and-level or full ifdef expression has
 * been reduced, the matching shift method builds the next state. Only the full-expression path
 * carries the elif token state and the elif-statement reducer forward, so those states can later
 * finish the elif statement.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PIfdefExp;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TLParen;
import dk.au.cs.java.compiler.node.TNot;
import dk.au.cs.java.compiler.node.Token;

/**
 * [PElifStatement = TElif TLParen * PIfdefExpression TRParen PStatementNoShortIf PElifStatement]
 * [PElifStatement = TElif TLParen * PIfdefExpression TRParen PStatementNoShortIf TElse PStm]
 * [PElifStatement = TElif TLParen * PIfdefExpression TRParen PStm]
 */
class State1235 extends State implements StateTLParen, ReducePSimpleIfdefExpression, 
	ReducePAndIfdefExpression, ReducePIfdefExpression {
	/**
	 * Keeps the shifted '(' and the earlier states needed once the condition and body are parsed
	 * and the elif statement is reduced.
	 */
	State1235(Parser.Data1<TLParen> symbol, StateTElif elif, ReducePElifStatement elifStatement) {
		this.symbol = symbol;
		this.elif = elif;
		this.elifStatement = elifStatement;
	}
	final Parser.Data1<TLParen> symbol;
	final StateTElif elif;
	final ReducePElifStatement elifStatement;
	public Parser.Data1<TLParen> getTLParen() { return symbol; }
	public State caseTIdentifier(TIdentifier node) {
		return new State777(new Parser.Data1<TIdentifier>(node), this);
	}
	public State caseTLParen(TLParen node) {
		return new State775(new Parser.Data1<TLParen>(node), this);
	}
	public State caseTNot(TNot node) {
		return new State776(new Parser.Data1<TNot>(node), this);
	}
	/**
	 * Reached for every token without its own case method; the message names the same three tokens
	 * the case methods accept.
	 */
	public State defaultToken(Token node) {
		throw new Parser.ErrorException(node,
				"Unexpected token " + node.getText() + " expecting: "
						+ "identifier, '(' or '!'");
	}
	/**
	 * The simple and and-level results are only partial conditions, so their successor states get
	 * just this state as predecessor.
	 */
	@Override
	public State shiftPSimpleIfdefExpression(Parser.Data1<PIfdefExp> node) {
		return new State780(node, this);
	}
	@Override
	public State shiftPAndIfdefExpression(Parser.Data1<PIfdefExp> node) {
		return new State779<>(node, this);
	}
	/**
	 * The full condition is the one path toward the closing ')' and the statement body, so the
	 * elif and reducer references are passed on here.
	 */
	@Override
	public State shiftPIfdefExpression(Parser.Data1<PIfdefExp> node) {
		return new State1258<>(node, this, elif, elifStatement);
	}
	@Override
	Lexer.TokenSet getValidLookahead() {
		return LOOKAHEAD;
	}
	private final static Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(
			576460752303423487L,4503599627370560L);
	/**
	 * Shows the parsed prefix, the three grammar items with the dot after '(', and each shift
	 * transition, which helps when reading parse errors.
	 */
	@Override
	public String toString() {
	        return
                "1235 : "
				+ " TClazz TIdentifier TLBrace TLBrace TIfdef TLParen PIfdefExpression TRParen PStatementNoShortIf TElif TLParen \n"
				+ "  [ PElifStatement = TElif TLParen * PIfdefExpression TRParen PStatementNoShortIf PElifStatement ]\n"
				+ "  [ PElifStatement = TElif TLParen * PIfdefExpression TRParen PStatementNoShortIf TElse PStm ]\n"
				+ "  [ PElifStatement = TElif TLParen * PIfdefExpression TRParen PStm ]\n"
				+ "  TIdentifier =SHIFT=> 777 :  TClazz TIdentifier TLBrace TLBrace TIfdef TLParen TIdentifier \n"
				+ "  TLParen =SHIFT=> 775 :  TClazz TIdentifier TLBrace TLBrace TIfdef TLParen TLParen \n"
				+ "  TNot =SHIFT=> 776 :  TClazz TIdentifier TLBrace TLBrace TIfdef TLParen TNot \n";
	}
}
