/*
 * Parser state after a complete PConditionalExp, in the assert context shown by toString. Its only
 * item is PAssignmentExp = PConditionalExp *, so every accepted token triggers the same reduce.
 * Parser.reduce560 wraps the expression, outer.shiftPAssignmentExp returns the next state, and the
 * token is applied to that state again. There is no shift action, and any other token raises
 * Parser.ErrorException.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TColon;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.TRBracket;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

/*package*/ class State500 extends State implements StatePConditionalExp {
	/**
	 * The PConditionalExp on top of the stack, returned by getPConditionalExp and consumed by the
	 * reduce.
	 */
	final Parser.Data1<PExp> symbol;
	/**
	 * The state beneath the expression. It supplies the goto state once the expression has become
	 * a PAssignmentExp.
	 */
	final ReducePAssignmentExp outer;
	/*package*/ State500(Parser.Data1<PExp> symbol, ReducePAssignmentExp outer) {
		this.symbol = symbol;
		this.outer = outer;
	}

	public Parser.Data1<PExp> getPConditionalExp() {
		return this.symbol;
	}

	/**
	 * Reduce on ','. The reduce consumes no input, so the comma is re-dispatched to the state
	 * returned by outer. The five methods below differ only in the token.
	 */
	public State caseTComma(TComma node) {
		return node.apply(this.outer.shiftPAssignmentExp(Parser.reduce560(this.symbol)));
	}
	/**
	 * Example: in 'assert x : m;', when ':' arrives, x is wrapped as an assignment expression
	 * here, and the ':' is then handled by outer's goto state.
	 */
	public State caseTColon(TColon node) {
		return node.apply(this.outer.shiftPAssignmentExp(Parser.reduce560(this.symbol)));
	}
	public State caseTRParen(TRParen node) {
		return node.apply(this.outer.shiftPAssignmentExp(Parser.reduce560(this.symbol)));
	}
	public State caseTRBrace(TRBrace node) {
		return node.apply(this.outer.shiftPAssignmentExp(Parser.reduce560(this.symbol)));
	}
	public State caseTSemicolon(TSemicolon node) {
		return node.apply(this.outer.shiftPAssignmentExp(Parser.reduce560(this.symbol)));
	}
	public State caseTRBracket(TRBracket node) {
		return node.apply(this.outer.shiftPAssignmentExp(Parser.reduce560(this.symbol)));
	}
	/**
	 * Tokens outside the six below are errors. Unlike State499, this state does not accept '<['.
	 */
	public State defaultToken(Token token) {
		throw new Parser.ErrorException(token, "Unexpected token "+token.getText()+" expecting: ',', ':', ')', '}', ';' or ']'");
	}
	/*package*/ Lexer.TokenSet getValidLookahead() {
		return LOOKAHEAD;
	}
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(-6341068275337658353L, 515L);
	/**
	 * Debug text with three parts: the stack symbols, the single item, and the six REDUCE actions.
	 */
	public String toString() {
		StringBuilder result = new StringBuilder("500 : ");
		result.append(" TClazz");
		result.append(" TIdentifier");
		result.append(" TLBrace");
		result.append(" TLBrace");
		result.append(" TAssert");
		result.append(" PConditionalExp");
		result.append(" \n");
		result.append("  [ PAssignmentExp = PConditionalExp * ]");
		result.append("\n");
		result.append("  TComma =REDUCE=> [ PAssignmentExp = PConditionalExp * ]");
		result.append("\n");
		result.append("  TColon =REDUCE=> [ PAssignmentExp = PConditionalExp * ]");
		result.append("\n");
		result.append("  TRParen =REDUCE=> [ PAssignmentExp = PConditionalExp * ]");
		result.append("\n");
		result.append("  TRBrace =REDUCE=> [ PAssignmentExp = PConditionalExp * ]");
		result.append("\n");
		result.append("  TSemicolon =REDUCE=> [ PAssignmentExp = PConditionalExp * ]");
		result.append("\n");
		result.append("  TRBracket =REDUCE=> [ PAssignmentExp = PConditionalExp * ]");
		result.append("\n");
		return result.toString();
	}
}
