/*
 * Parser state reached once a PPlugExp is on the stack, in the assert-in-class-body context that
 * toString prints. On '<[' (TPlug) it shifts to State736 so the plug expression can take another
 * operand. On ',', ':', ')', '}', ';' or ']' it reduces the PPlugExp to a PConditionalExp with
 * Parser.reduce555, and outer supplies the next state. Any other token raises
 * Parser.ErrorException.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TColon;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TPlug;
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.TRBracket;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

/*package*/ class State499<R extends ReducePConditionalExp & ReducePPlugExp> extends State implements StatePPlugExp {
	/**
	 * The PPlugExp on top of the parse stack: returned by getPPlugExp and consumed by each reduce
	 * below.
	 */
	final Parser.Data1<PExp> symbol;
	/**
	 * The state beneath this one: it receives the reduced PConditionalExp through
	 * shiftPConditionalExp and is handed on unchanged when '<[' is shifted.
	 */
	final R outer;
	/*package*/ State499(Parser.Data1<PExp> symbol, R outer) {
		this.symbol = symbol;
		this.outer = outer;
	}

	public Parser.Data1<PExp> getPPlugExp() {
		return this.symbol;
	}

	/**
	 * Shift: the '<[' token is wrapped and pushed as State736. That state gets this state, which
	 * holds the left operand, and outer, so the item PPlugExp = PPlugExp * TPlug PShortOrExp can
	 * continue.
	 */
	public State caseTPlug(TPlug node) {
		return new State736(new Parser.Data1<TPlug>(node), this, this.outer);
	}
	/**
	 * Reduce: reduce555 builds the PConditionalExp from the PPlugExp, and outer returns the goto
	 * state for it. The comma is then applied to that state, because a reduce consumes no token.
	 * The five methods below do the same for ':', ')', '}', ';' and ']'.
	 */
	public State caseTComma(TComma node) {
		return node.apply(this.outer.shiftPConditionalExp(Parser.reduce555(this.symbol)));
	}
	public State caseTColon(TColon node) {
		return node.apply(this.outer.shiftPConditionalExp(Parser.reduce555(this.symbol)));
	}
	public State caseTRParen(TRParen node) {
		return node.apply(this.outer.shiftPConditionalExp(Parser.reduce555(this.symbol)));
	}
	public State caseTRBrace(TRBrace node) {
		return node.apply(this.outer.shiftPConditionalExp(Parser.reduce555(this.symbol)));
	}
	public State caseTSemicolon(TSemicolon node) {
		return node.apply(this.outer.shiftPConditionalExp(Parser.reduce555(this.symbol)));
	}
	public State caseTRBracket(TRBracket node) {
		return node.apply(this.outer.shiftPConditionalExp(Parser.reduce555(this.symbol)));
	}
	/**
	 * Every token without its own case method ends here, so only '<[' and the six reduce tokens
	 * get past this state.
	 */
	public State defaultToken(Token token) {
		throw new Parser.ErrorException(token, "Unexpected token "+token.getText()+" expecting: '<[', ',', ':', ')', '}', ';' or ']'");
	}
	/*package*/ Lexer.TokenSet getValidLookahead() {
		return LOOKAHEAD;
	}
	/**
	 * One token set shared by every State499 and returned by getValidLookahead.
	 */
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(-6341068275337658353L, 2147484163L);
	/**
	 * Debug text with three parts: the stack symbols that lead here, the two LR items with * at
	 * the parse position, and each token's SHIFT or REDUCE action. It only describes the case
	 * methods and plays no part in parsing.
	 */
	public String toString() {
		StringBuilder result = new StringBuilder("499 : ");
		result.append(" TClazz");
		result.append(" TIdentifier");
		result.append(" TLBrace");
		result.append(" TLBrace");
		result.append(" TAssert");
		result.append(" PPlugExp");
		result.append(" \n");
		result.append("  [ PConditionalExp = PPlugExp * ]");
		result.append("\n");
		result.append("  [ PPlugExp = PPlugExp * TPlug PShortOrExp ]");
		result.append("\n");
		result.append("  TPlug =SHIFT=> 736 : ");
		result.append(" TClazz");
		result.append(" TIdentifier");
		result.append(" TLBrace");
		result.append(" TLBrace");
		result.append(" TAssert");
		result.append(" PPlugExp");
		result.append(" TPlug");
		result.append(" \n");
		result.append("  TComma =REDUCE=> [ PConditionalExp = PPlugExp * ]");
		result.append("\n");
		result.append("  TColon =REDUCE=> [ PConditionalExp = PPlugExp * ]");
		result.append("\n");
		result.append("  TRParen =REDUCE=> [ PConditionalExp = PPlugExp * ]");
		result.append("\n");
		result.append("  TRBrace =REDUCE=> [ PConditionalExp = PPlugExp * ]");
		result.append("\n");
		result.append("  TSemicolon =REDUCE=> [ PConditionalExp = PPlugExp * ]");
		result.append("\n");
		result.append("  TRBracket =REDUCE=> [ PConditionalExp = PPlugExp * ]");
		result.append("\n");
		return result.toString();
	}
}
