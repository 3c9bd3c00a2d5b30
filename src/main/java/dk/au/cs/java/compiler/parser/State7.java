/*
 * Parser state entered right after the 'native' keyword. Whatever follows, whether another
 * modifier, an annotation, a primitive or void type, an identifier, '<', or a class, interface or
 * enum keyword, it reduces 'native' alone to a PModifier through reduce65. It hands that modifier
 * to the modifier reducer and applies the same token again to the state the reducer returns, since
 * a reduction reads no input. Every handled token takes this one action; only a token without its
 * own case, reported by defaultToken, is an error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.TAbstract;
import dk.au.cs.java.compiler.node.TAt;
import dk.au.cs.java.compiler.node.TBoolean;
import dk.au.cs.java.compiler.node.TByte;
import dk.au.cs.java.compiler.node.TChar;
import dk.au.cs.java.compiler.node.TClazz;
import dk.au.cs.java.compiler.node.TComplement;
import dk.au.cs.java.compiler.node.TDouble;
import dk.au.cs.java.compiler.node.TEnum;
import dk.au.cs.java.compiler.node.TFinal;
import dk.au.cs.java.compiler.node.TFloat;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TInt;
import dk.au.cs.java.compiler.node.TInterface;
import dk.au.cs.java.compiler.node.TLong;
import dk.au.cs.java.compiler.node.TLt;
import dk.au.cs.java.compiler.node.TNative;
import dk.au.cs.java.compiler.node.TPackage;
import dk.au.cs.java.compiler.node.TPrivate;
import dk.au.cs.java.compiler.node.TProtected;
import dk.au.cs.java.compiler.node.TPublic;
import dk.au.cs.java.compiler.node.TShort;
import dk.au.cs.java.compiler.node.TStatic;
import dk.au.cs.java.compiler.node.TStrictfp;
import dk.au.cs.java.compiler.node.TSynchronized;
import dk.au.cs.java.compiler.node.TTransient;
import dk.au.cs.java.compiler.node.TVoid;
import dk.au.cs.java.compiler.node.TVolatile;
import dk.au.cs.java.compiler.node.Token;

@SuppressWarnings("cast")
class State7 extends State implements StateTNative
{
	/**
	 * The 'native' token as held on the stack; reduce65 reads it to build the modifier node, and
	 * getTNative exposes it.
	 */
	final Parser.Data1<TNative> nativeToken;
	/**
	 * Returns the state that follows a PModifier in the enclosing context; which context that is
	 * was fixed by the state that created this one.
	 */
	final ReducePModifier modifier;

	
	State7(Parser.Data1<TNative> nativeToken, ReducePModifier modifier)
	{
		this.nativeToken = nativeToken;
		this.modifier = modifier;
	}


	@Override
	public Parser.Data1<TNative> getTNative()
	{
		return this.nativeToken;
	}
	
	
	@Override
	public State caseTClazz(TClazz token)
	{
		// 'class' cannot continue a modifier, so the modifier is completed first and 'class' is
		// then judged by the next state.
		return token.apply(this.modifier.shiftPModifier(Parser.reduce65(this.nativeToken)));
	}


	@Override
	public State caseTComplement(TComplement token)
	{
		// Handled the same way as every other case; whether '~' is legal at this point is left to
		// the state reached after the reduction.
		return token.apply(this.modifier.shiftPModifier(Parser.reduce65(this.nativeToken)));
	}


	@Override
	public State caseTStrictfp(TStrictfp token)
	{
		return token.apply(this.modifier.shiftPModifier(Parser.reduce65(this.nativeToken)));
	}


	@Override
	public State caseTSynchronized(TSynchronized token)
	{
		return token.apply(this.modifier.shiftPModifier(Parser.reduce65(this.nativeToken)));
	}


	@Override
	public State caseTIdentifier(TIdentifier token)
	{
		// In native Foo bar() the identifier begins the return type, so 'native' must already be a
		// finished modifier when it arrives.
		return token.apply(this.modifier.shiftPModifier(Parser.reduce65(this.nativeToken)));
	}


	@Override
	public State caseTPublic(TPublic token)
	{
		return token.apply(this.modifier.shiftPModifier(Parser.reduce65(this.nativeToken)));
	}


	@Override
	public State caseTLt(TLt token)
	{
		// '<' opens a type parameter list, as in native <T> T f(), and is passed on after the
		// reduction.
		return token.apply(this.modifier.shiftPModifier(Parser.reduce65(this.nativeToken)));
	}


	@Override
	public State caseTNative(TNative token)
	{
		// A second 'native' is not refused: the first is reduced and the next state sees the
		// repeat, since this state performs no duplicate check.
		return token.apply(this.modifier.shiftPModifier(Parser.reduce65(this.nativeToken)));
	}


	@Override
	public State caseTFinal(TFinal token)
	{
		return token.apply(this.modifier.shiftPModifier(Parser.reduce65(this.nativeToken)));
	}


	@Override
	public State caseTBoolean(TBoolean token)
	{
		// A primitive type keyword such as boolean begins the declared type; each such keyword
		// below follows the same path.
		return token.apply(this.modifier.shiftPModifier(Parser.reduce65(this.nativeToken)));
	}


	@Override
	public State caseTLong(TLong token)
	{
		return token.apply(this.modifier.shiftPModifier(Parser.reduce65(this.nativeToken)));
	}


	@Override
	public State caseTEnum(TEnum token)
	{
		// 'enum' starts a type declaration, so the pending modifier is closed off before it.
		return token.apply(this.modifier.shiftPModifier(Parser.reduce65(this.nativeToken)));
	}


	@Override
	public State caseTShort(TShort token)
	{
		return token.apply(this.modifier.shiftPModifier(Parser.reduce65(this.nativeToken)));
	}


	@Override
	public State caseTAbstract(TAbstract token)
	{
		return token.apply(this.modifier.shiftPModifier(Parser.reduce65(this.nativeToken)));
	}


	@Override
	public State caseTAt(TAt token)
	{
		// '@' starts an annotation placed after a modifier, as in native @A void f(), and is
		// replayed once the modifier is reduced.
		return token.apply(this.modifier.shiftPModifier(Parser.reduce65(this.nativeToken)));
	}


	@Override
	public State caseTPrivate(TPrivate token)
	{
		return token.apply(this.modifier.shiftPModifier(Parser.reduce65(this.nativeToken)));
	}


	@Override
	public State caseTInt(TInt token)
	{
		return token.apply(this.modifier.shiftPModifier(Parser.reduce65(this.nativeToken)));
	}


	@Override
	public State caseTFloat(TFloat token)
	{
		return token.apply(this.modifier.shiftPModifier(Parser.reduce65(this.nativeToken)));
	}


	@Override
	public State caseTInterface(TInterface token)
	{
		return token.apply(this.modifier.shiftPModifier(Parser.reduce65(this.nativeToken)));
	}


	@Override
	public State caseTVolatile(TVolatile token)
	{
		return token.apply(this.modifier.shiftPModifier(Parser.reduce65(this.nativeToken)));
	}


	@Override
	public State caseTStatic(TStatic token)
	{
		return token.apply(this.modifier.shiftPModifier(Parser.reduce65(this.nativeToken)));
	}


	@Override
	public State caseTChar(TChar token)
	{
		return token.apply(this.modifier.shiftPModifier(Parser.reduce65(this.nativeToken)));
	}


	@Override
	public State caseTProtected(TProtected token)
	{
		return token.apply(this.modifier.shiftPModifier(Parser.reduce65(this.nativeToken)));
	}


	@Override
	public State caseTDouble(TDouble token)
	{
		return token.apply(this.modifier.shiftPModifier(Parser.reduce65(this.nativeToken)));
	}


	@Override
	public State caseTByte(TByte token)
	{
		return token.apply(this.modifier.shiftPModifier(Parser.reduce65(this.nativeToken)));
	}


	@Override
	public State caseTPackage(TPackage token)
	{
		return token.apply(this.modifier.shiftPModifier(Parser.reduce65(this.nativeToken)));
	}


	@Override
	public State caseTTransient(TTransient token)
	{
		return token.apply(this.modifier.shiftPModifier(Parser.reduce65(this.nativeToken)));
	}


	@Override
	public State caseTVoid(TVoid token)
	{
		// In native void f() the return type comes next, so the modifier is reduced before 'void'
		// is handled.
		return token.apply(this.modifier.shiftPModifier(Parser.reduce65(this.nativeToken)));
	}


	@Override
	public State defaultToken(Token token)
	{
		// The message names the same 28 tokens handled above, in the same order.
		throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: 'class', '~', 'strictfp', 'synchronized', identifier, 'public', '<', 'native', 'final', 'boolean', 'long', 'enum', 'short', 'abstract', '@', 'private', 'int', 'float', 'interface', 'volatile', 'static', 'char', 'protected', 'double', 'byte', 'package', 'transient' or 'void'");
	}


	@Override
	Lexer.TokenSet getValidLookahead()
	{
		return LOOKAHEAD;
	}
	/**
	 * Token set prepared once for all instances and returned as this state's valid lookahead.
	 */
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(288230376151711743L,4503599627372688L);



	@Override
	public String toString()
	{
		// The dump shows only TNative as the stack prefix because this state needs no deeper
		// context; each line after the item repeats the same reduce action for one token.
		StringBuilder sb = new StringBuilder();
		sb.append("7 : ");
		sb.append(" TNative");
		sb.append(" ");
		sb.append("\n");

		sb.append("  ");
		sb.append("[ PModifier = TNative * ]");
		sb.append("\n");

		sb.append("  ");
		sb.append("TClazz");
		sb.append(" =REDUCE=> ");
		sb.append("[ PModifier = TNative * ]");
		sb.append("\n");
		sb.append("  ");
		sb.append("TComplement");
		sb.append(" =REDUCE=> ");
		sb.append("[ PModifier = TNative * ]");
		sb.append("\n");
		sb.append("  ");
		sb.append("TStrictfp");
		sb.append(" =REDUCE=> ");
		sb.append("[ PModifier = TNative * ]");
		sb.append("\n");
		sb.append("  ");
		sb.append("TSynchronized");
		sb.append(" =REDUCE=> ");
		sb.append("[ PModifier = TNative * ]");
		sb.append("\n");
		sb.append("  ");
		sb.append("TIdentifier");
		sb.append(" =REDUCE=> ");
		sb.append("[ PModifier = TNative * ]");
		sb.append("\n");
		sb.append("  ");
		sb.append("TPublic");
		sb.append(" =REDUCE=> ");
		sb.append("[ PModifier = TNative * ]");
		sb.append("\n");
		sb.append("  ");
		sb.append("TLt");
		sb.append(" =REDUCE=> ");
		sb.append("[ PModifier = TNative * ]");
		sb.append("\n");
		sb.append("  ");
		sb.append("TNative");
		sb.append(" =REDUCE=> ");
		sb.append("[ PModifier = TNative * ]");
		sb.append("\n");
		sb.append("  ");
		sb.append("TFinal");
		sb.append(" =REDUCE=> ");
		sb.append("[ PModifier = TNative * ]");
		sb.append("\n");
		sb.append("  ");
		sb.append("TBoolean");
		sb.append(" =REDUCE=> ");
		sb.append("[ PModifier = TNative * ]");
		sb.append("\n");
		sb.append("  ");
		sb.append("TLong");
		sb.append(" =REDUCE=> ");
		sb.append("[ PModifier = TNative * ]");
		sb.append("\n");
		sb.append("  ");
		sb.append("TEnum");
		sb.append(" =REDUCE=> ");
		sb.append("[ PModifier = TNative * ]");
		sb.append("\n");
		sb.append("  ");
		sb.append("TShort");
		sb.append(" =REDUCE=> ");
		sb.append("[ PModifier = TNative * ]");
		sb.append("\n");
		sb.append("  ");
		sb.append("TAbstract");
		sb.append(" =REDUCE=> ");
		sb.append("[ PModifier = TNative * ]");
		sb.append("\n");
		sb.append("  ");
		sb.append("TAt");
		sb.append(" =REDUCE=> ");
		sb.append("[ PModifier = TNative * ]");
		sb.append("\n");
		sb.append("  ");
		sb.append("TPrivate");
		sb.append(" =REDUCE=> ");
		sb.append("[ PModifier = TNative * ]");
		sb.append("\n");
		sb.append("  ");
		sb.append("TInt");
		sb.append(" =REDUCE=> ");
		sb.append("[ PModifier = TNative * ]");
		sb.append("\n");
		sb.append("  ");
		sb.append("TFloat");
		sb.append(" =REDUCE=> ");
		sb.append("[ PModifier = TNative * ]");
		sb.append("\n");
		sb.append("  ");
		sb.append("TInterface");
		sb.append(" =REDUCE=> ");
		sb.append("[ PModifier = TNative * ]");
		sb.append("\n");
		sb.append("  ");
		sb.append("TVolatile");
		sb.append(" =REDUCE=> ");
		sb.append("[ PModifier = TNative * ]");
		sb.append("\n");
		sb.append("  ");
		sb.append("TStatic");
		sb.append(" =REDUCE=> ");
		sb.append("[ PModifier = TNative * ]");
		sb.append("\n");
		sb.append("  ");
		sb.append("TChar");
		sb.append(" =REDUCE=> ");
		sb.append("[ PModifier = TNative * ]");
		sb.append("\n");
		sb.append("  ");
		sb.append("TProtected");
		sb.append(" =REDUCE=> ");
		sb.append("[ PModifier = TNative * ]");
		sb.append("\n");
		sb.append("  ");
		sb.append("TDouble");
		sb.append(" =REDUCE=> ");
		sb.append("[ PModifier = TNative * ]");
		sb.append("\n");
		sb.append("  ");
		sb.append("TByte");
		sb.append(" =REDUCE=> ");
		sb.append("[ PModifier = TNative * ]");
		sb.append("\n");
		sb.append("  ");
		sb.append("TPackage");
		sb.append(" =REDUCE=> ");
		sb.append("[ PModifier = TNative * ]");
		sb.append("\n");
		sb.append("  ");
		sb.append("TTransient");
		sb.append(" =REDUCE=> ");
		sb.append("[ PModifier = TNative * ]");
		sb.append("\n");
		sb.append("  ");
		sb.append("TVoid");
		sb.append(" =REDUCE=> ");
		sb.append("[ PModifier = TNative * ]");
		sb.append("\n");
		return sb.toString();
	}
}
