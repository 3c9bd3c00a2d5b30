/*
 * Parser state reached just after a unary expression, at a point where an and-expression may end.
 * On '&', ')', '|' or EOF it reduces the held value with Parser.reduce6 and asks the saved
 * ReducePAndExp to shift the result, which returns the next state. It then re-applies the same
 * token to that new state, so the reduction does not consume the lookahead. Any other token raises
 * Parser.ErrorException.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.lexer.Lexer;
import dk.brics.java5.codeanalysis.query.node.EOF;
import dk.brics.java5.codeanalysis.query.node.PExp;
import dk.brics.java5.codeanalysis.query.node.TAnd;
import dk.brics.java5.codeanalysis.query.node.TOr;
import dk.brics.java5.codeanalysis.query.node.TRParen;
import dk.brics.java5.codeanalysis.query.node.Token;

// PAndExp = PUnaryExp * 
// TAnd =REDUCE=> [ PAndExp = PUnaryExp * ]
// TRParen =REDUCE=> [ PAndExp = PUnaryExp * ]
// TOr =REDUCE=> [ PAndExp = PUnaryExp * ]
// EOF =REDUCE=> [ PAndExp = PUnaryExp * ]
class State9 
	extends State
	  implements StatePUnaryExp {
	/**
	 * Unary-expression value on top of the parse stack, also exposed through getPUnaryExp.
	 */
	final Parser.Data1<PExp> symbol;
	/**
	 * Stack below this state; shifting the reduced and-expression onto it yields the state that
	 * follows.
	 */
	final ReducePAndExp stack1;

	State9(final Parser.Data1<PExp> symbol, final ReducePAndExp stack1) {
		this.symbol = symbol;
		this.stack1 = stack1;
	}

	public Parser.Data1<PExp> getPUnaryExp() {
		return this.symbol;
	}

	@Override
	public State caseTAnd(TAnd token) {
		// REDUCE
		return token.apply(this.stack1.shiftPAndExp(Parser.reduce6(this.symbol)));
	}

	@Override
	public State caseTRParen(TRParen token) {
		// REDUCE
		return token.apply(this.stack1.shiftPAndExp(Parser.reduce6(this.symbol)));
	}

	@Override
	public State caseTOr(TOr token) {
		// REDUCE
		return token.apply(this.stack1.shiftPAndExp(Parser.reduce6(this.symbol)));
	}

	@Override
	public State caseEOF(EOF token) {
		// REDUCE
		return token.apply(this.stack1.shiftPAndExp(Parser.reduce6(this.symbol)));
	}

	@Override
	public State defaultToken(Token token) {
		// The message lists the four tokens this state accepts; any other token is rejected with
		// an error that carries it.
		throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: '&', ')', '|' or EOF");
	}

	@Override
	Lexer.TokenSet getValidLookahead() {
		return LOOKAHEAD;
	}

	/**
	 * Shared constant set returned by getValidLookahead, built once rather than on each call.
	 */
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(22529L);

	public String toString() {
			return	 "9 :  PUnaryExp " + '\n' +
				 "  [ PAndExp = PUnaryExp * ]" + '\n' +
				 "  TAnd =REDUCE=> [ PAndExp = PUnaryExp * ]" + '\n' +
				 "  TRParen =REDUCE=> [ PAndExp = PUnaryExp * ]" + '\n' +
				 "  TOr =REDUCE=> [ PAndExp = PUnaryExp * ]" + '\n' +
				 "  EOF =REDUCE=> [ PAndExp = PUnaryExp * ]" + '\n';
	}
}
