/*
 * Holds the parser position after 'new' and a primitive type in an array creation expression,
 * where the only allowed next token is '['. The bracket leads to dimension states. Lists of
 * dimension expressions or empty dimensions come back through the list shift methods, which
 * forward both lower states so the whole PNewArrayExp can later be reduced onto stack2.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ABracketDim;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.PType;
import dk.au.cs.java.compiler.node.TLBracket;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State367  extends State
	implements StatePPrimitiveType, ReducePDimExpr, ReduceLPDimExpr, ReducePDim, ReduceLPDim{
	final Parser.Data1<PType> symbol;
	/**
	 * The state holding the 'new' token, which is kept so it is available when the array creation
	 * expression is completed.
	 */
	final StateTNew stack1;
	/**
	 * The state that will receive the finished PNewArrayExp once all its parts are reduced.
	 */
	final ReducePNewArrayExp stack2;

	State367(Parser.Data1<PType> symbol, StateTNew stack1, ReducePNewArrayExp stack2) {
		this.symbol = symbol;
		this.stack1 = stack1;
		this.stack2 = stack2;
	}

	@Override
	public Parser.Data1<PType> getPPrimitiveType() {
		return symbol;
	}
	
	@Override
	public State caseTLBracket(TLBracket token) {
		return new State409<>(new Parser.Data1<TLBracket>(token), this);
	}

	/**
	 * Any token other than '[', for example '(' after 'new int', is rejected here.
	 */
	@Override
	public State defaultToken(Token token) {
		throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: " + "'['");
	}
	/**
	 * A single dimension expression or empty dimension is the first element of its list, so only
	 * this state is passed on. The list shifts below also forward stack1 and stack2.
	 */
	@Override
	public State shiftPDimExpr(Parser.Data2<TLBracket, PExp> node) {
		return new State609(node, this);
	}
	@Override
	public State shiftLPDimExpr(Parser.Data1<List<? extends PExp>> node) {
		return new State611<>(node, this, stack1, stack2);
	}
	@Override
	public State shiftPDim(Parser.Data1<ABracketDim> node) {
		return new State313(node, this);
	}
	@Override
	public State shiftLPDim(Parser.Data1<List<? extends ABracketDim>> node) {
		return new State610<>(node, this, stack1, stack2);
	}
	@Override
	Lexer.TokenSet getValidLookahead() {
		return LOOKAHEAD;
	}
	/**
	 * Acceptable lookahead for this state. It is shared as a single constant.
	 */
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(4611686018427387919L, 0L);
	@Override
	public String toString() {
		return "367 :  "+ "TAt PName TLParen TNew PPrimitiveType "+"\n  [ PNewArrayExp = TNew PPrimitiveType * PDimExpr+ PDim+ ]"+"\n  [ PNewArrayExp = TNew PPrimitiveType * PDim+ PArrayInitializer ]"+"\n  [ PNewArrayExp = TNew PPrimitiveType * PDimExpr+ ]"+"\n  "+ "TLBracket "+ "=SHIFT=> "+ "409 :  "+ "TAt PName TLParen PName TLBracket "+ "\n";
	}
}
