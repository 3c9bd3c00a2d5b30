/*
 * Holds the parser position after 'new' and explicit type arguments in an object creation
 * expression. The only valid continuation is the class or interface type name, which starts with
 * an identifier. The name parts come back through the name shift methods. Once a full
 * PClassOrInterfaceType is reduced, the parse moves to State615, which takes the 'new' state and
 * the PNewClassExp reducer so the creation expression can be completed.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AGenericIdentifier;
import dk.au.cs.java.compiler.node.AName;
import dk.au.cs.java.compiler.node.PTypeArgument;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State369  extends State
	implements StatePTypeArguments, ReducePName, ReducePClassOrInterfaceName, ReducePQualifiedName, ReducePClassOrInterfaceType, ReducePSimpleName{
	/**
	 * The type arguments parsed between 'new' and the class name.
	 */
	final Parser.Data1<List<? extends PTypeArgument>> symbol;
	final StateTNew stack1;
	/**
	 * Already narrowed to ReducePNewClassExp, because with type arguments after 'new' only the
	 * class-creation item remains.
	 */
	final ReducePNewClassExp stack2;

	State369(Parser.Data1<List<? extends PTypeArgument>> symbol, StateTNew stack1, ReducePNewClassExp stack2) {
		this.symbol = symbol;
		this.stack1 = stack1;
		this.stack2 = stack2;
	}

	@Override
	public Parser.Data1<List<? extends PTypeArgument>> getPTypeArguments() {
		return symbol;
	}
	
	@Override
	public State caseTIdentifier(TIdentifier token) {
		return new State43(new Parser.Data1<TIdentifier>(token), this);
	}

	/**
	 * Anything other than an identifier fails, for example a primitive keyword after 'new <T>'.
	 */
	@Override
	public State defaultToken(Token token) {
		throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: " + "identifier");
	}
	@Override
	public State shiftPName(Parser.Data1<List<? extends TIdentifier>> node) {
		return new State94<>(node, this);
	}
	@Override
	public State shiftPClassOrInterfaceName(Parser.Data2<List<? extends AGenericIdentifier>, AName> node) {
		return new State93<>(node, this);
	}
	@Override
	public State shiftPQualifiedName(Parser.Data1<List<? extends TIdentifier>> node) {
		return new State46(node, this);
	}
	/**
	 * The completed type is the only shift that forwards stack1 and stack2. The other name states
	 * sit between this state and State615 and need only this state as their predecessor.
	 */
	@Override
	public State shiftPClassOrInterfaceType(Parser.Data1<List<? extends AGenericIdentifier>> node) {
		return new State615(node, this, stack1, stack2);
	}
	@Override
	public State shiftPSimpleName(Parser.Data1<TIdentifier> node) {
		return new State45(node, this);
	}
	@Override
	Lexer.TokenSet getValidLookahead() {
		return LOOKAHEAD;
	}
	/**
	 * Acceptable lookahead for this state, shared as a single constant.
	 */
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(288230376151711743L, 4503599627370496L);
	@Override
	public String toString() {
		return "369 :  "+ "TAt PName TLParen TNew PTypeArguments "+"\n  [ PNewClassExp = TNew PTypeArguments * PClassOrInterfaceType PArguments PAnonymousClassBody ]"+"\n  "+ "TIdentifier "+ "=SHIFT=> "+ "43 :  "+ "TImport TIdentifier "+ "\n";
	}
}
