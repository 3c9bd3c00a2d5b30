/*
 * Holds the parser position after 'new' and a class or interface type, where '(' begins an object
 * creation and '[' begins an array creation. Each shift method forwards the lower states narrowed
 * to the outcome its symbol implies. Arguments lead toward PNewClassExp, dimension expressions
 * toward PNewArrayExp, and a list of empty dimensions toward PPrimaryNoNewArray, where the array
 * initializer is parsed according to toString.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ABracketDim;
import dk.au.cs.java.compiler.node.AGenericIdentifier;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TLBracket;
import dk.au.cs.java.compiler.node.TLParen;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

/**
 * V2 is the state that will take the finished expression. It must reduce all three outcomes
 * because, until the next token, the parser cannot tell which one applies.
 */
class State368<V2 extends ReducePNewArrayExp & ReducePNewClassExp & ReducePPrimaryNoNewArray >  extends State
	implements StatePClassOrInterfaceType, ReducePArguments, ReducePDimExpr, ReduceLPDimExpr, ReducePDim, ReduceLPDim{
	final Parser.Data1<List<? extends AGenericIdentifier>> symbol;
	final StateTNew stack1;
	final V2 stack2;

	State368(Parser.Data1<List<? extends AGenericIdentifier>> symbol, StateTNew stack1, V2 stack2) {
		this.symbol = symbol;
		this.stack1 = stack1;
		this.stack2 = stack2;
	}

	@Override
	public Parser.Data1<List<? extends AGenericIdentifier>> getPClassOrInterfaceType() {
		return symbol;
	}
	
	@Override
	public State caseTLParen(TLParen token) {
		return new State339(new Parser.Data1<TLParen>(token), this);
	}
	@Override
	public State caseTLBracket(TLBracket token) {
		return new State409<>(new Parser.Data1<TLBracket>(token), this);
	}

	@Override
	public State defaultToken(Token token) {
		// Only '(' and '[' are accepted. For example, 'new Foo;' fails here.
		throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: " + "'('" + " or '['");
	}
	/**
	 * An argument list settles the choice as class creation, so stack2 is narrowed to
	 * ReducePNewClassExp.
	 */
	@Override
	public State shiftPArguments(Parser.Data1<List<? extends PExp>> node) {
		return new State612(node, this, stack1, (ReducePNewClassExp)stack2);
	}
	@Override
	public State shiftPDimExpr(Parser.Data2<TLBracket, PExp> node) {
		return new State609(node, this);
	}
	/**
	 * A list of dimension expressions can still end in either form of PNewArrayExp, with or
	 * without trailing empty dimensions, so the full V2 is forwarded.
	 */
	@Override
	public State shiftLPDimExpr(Parser.Data1<List<? extends PExp>> node) {
		return new State614<>(node, this, stack1, stack2);
	}
	@Override
	public State shiftPDim(Parser.Data1<ABracketDim> node) {
		return new State313(node, this);
	}
	/**
	 * Empty dimensions with no sizes must be followed by an array initializer, and that production
	 * reduces to PPrimaryNoNewArray.
	 */
	@Override
	public State shiftLPDim(Parser.Data1<List<? extends ABracketDim>> node) {
		return new State613<>(node, this, stack1, (ReducePPrimaryNoNewArray)stack2);
	}
	@Override
	Lexer.TokenSet getValidLookahead() {
		return LOOKAHEAD;
	}
	/**
	 * Acceptable lookahead for this state, shared as a single constant.
	 */
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(4899916394579099663L, 0L);
	@Override
	public String toString() {
		return "368 :  "+ "TAt PName TLParen TNew PClassOrInterfaceType "+"\n  [ PNewClassExp = TNew PClassOrInterfaceType * PArguments PAnonymousClassBody ]"+"\n  [ PNewArrayExp = TNew PClassOrInterfaceType * PDimExpr+ ]"+"\n  [ PPrimaryNoNewArray = TNew PClassOrInterfaceType * PDim+ PArrayInitializer ]"+"\n  [ PNewArrayExp = TNew PClassOrInterfaceType * PDimExpr+ PDim+ ]"+"\n  "+ "TLParen "+ "=SHIFT=> "+ "339 :  "+ "TEnum TIdentifier TLBrace TIdentifier TLParen "+ "\n  "+ "TLBracket "+ "=SHIFT=> "+ "409 :  "+ "TAt PName TLParen PName TLBracket "+ "\n";
	}
}
