/*
 * A parser state reached once a static initializer has been recognised inside a class body; its
 * only job is to reduce that initializer to a class body declaration. Every token it accepts
 * triggers the same reduction. Parser.reduce91 builds the declaration from the stored symbol, the
 * enclosing classBodyDecl state shifts it and returns the next state, and the same token is then
 * applied to that state so it is handled there rather than consumed here. Any other token falls
 * through to defaultToken and raises a parse error listing the accepted tokens.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AStaticInitDecl;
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
import dk.au.cs.java.compiler.node.TLBrace;
import dk.au.cs.java.compiler.node.TLong;
import dk.au.cs.java.compiler.node.TLt;
import dk.au.cs.java.compiler.node.TNative;
import dk.au.cs.java.compiler.node.TPrivate;
import dk.au.cs.java.compiler.node.TProtected;
import dk.au.cs.java.compiler.node.TPublic;
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.TShort;
import dk.au.cs.java.compiler.node.TStatic;
import dk.au.cs.java.compiler.node.TStrictfp;
import dk.au.cs.java.compiler.node.TSynchronized;
import dk.au.cs.java.compiler.node.TTransient;
import dk.au.cs.java.compiler.node.TVoid;
import dk.au.cs.java.compiler.node.TVolatile;
import dk.au.cs.java.compiler.node.Token;

/**
 * State 123 :  TClazz TIdentifier TLBrace PStaticInitializer 
 *   [ PClassBodyDecl = PStaticInitializer * ]
 *   TClazz =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]
 *   TLBrace =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]
 *   TComplement =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]
 *   TStrictfp =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]
 *   TSynchronized =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]
 *   TIdentifier =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]
 *   TPublic =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]
 *   TLt =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]
 *   TNative =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]
 *   TFinal =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]
 *   TBoolean =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]
 *   TLong =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]
 *   TEnum =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]
 *   TShort =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]
 *   TAbstract =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]
 *   TAt =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]
 *   TPrivate =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]
 *   TInt =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]
 *   TFloat =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]
 *   TInterface =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]
 *   TVolatile =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]
 *   TStatic =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]
 *   TChar =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]
 *   TProtected =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]
 *   TRBrace =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]
 *   TDouble =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]
 *   TByte =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]
 *   TSemicolon =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]
 *   TTransient =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]
 *   TVoid =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]
 *  [width=8cm]
 *  \node[state,rectangle,rounded corners=0.5cm,align=left]{123:\\\quad TClazz TIdentifier TLBrace PStaticInitializer\\ \\\quad[ PClassBodyDecl = PStaticInitializer$_{\color{gray}\bullet}$ ] \\ };
 *  \path[accept] (123) edge [loop right,right] node {\sc{TClazz, TLBrace, TComplement, TStrictfp, TSynchronized, TIdentifier, TPublic, TLt, TNative, TFinal, TBoolean, TLong, TEnum, TShort, TAbstract, TAt, TPrivate, TInt, TFloat, TInterface, TVolatile, TStatic, TChar, TProtected, TRBrace, TDouble, TByte, TSemicolon, TTransient, TVoid}(REDUCE)}  (123);
 */
class State123 extends State implements StatePStaticInitializer {
	
	/**
	 * The static initializer built by an earlier step; it is the sole input to reduce91 in every
	 * case method and is also exposed through getPStaticInitializer.
	 */
	final Parser.Data1<AStaticInitDecl> symbol;
	/**
	 * The state below this one on the parse path; it receives the reduced class body declaration
	 * through shiftPClassBodyDecl and decides which state comes next, so this state never picks a
	 * successor itself.
	 */
	final ReducePClassBodyDecl classBodyDecl;

	/**
	 * Both arguments are kept as given and never replaced, so every reduction from this state uses
	 * the same symbol and the same target.
	 */
	State123(Parser.Data1<AStaticInitDecl> symbol, ReducePClassBodyDecl classBodyDecl) {
		this.symbol = symbol;
		this.classBodyDecl = classBodyDecl;
	}

	/**
	 * Lets a later state that holds this one as context read back the static initializer without
	 * keeping its own copy.
	 */
	@Override
	public Parser.Data1<AStaticInitDecl> getPStaticInitializer() {
		return symbol;
	}

	/**
	 * Example: if the class body continues with "class", the initializer is reduced by reduce91,
	 * classBodyDecl.shiftPClassBodyDecl returns the state that follows a completed declaration,
	 * and token.apply hands this same "class" token to that state. Since the token is only looked
	 * at here and not consumed, the next state must accept it, or it raises its own error.
	 */
	@Override
	public State caseTClazz(TClazz token) {
		return token.apply(
				classBodyDecl.shiftPClassBodyDecl(Parser.reduce91(symbol)));
	}

	/**
	 * A '{' here may open another initializer or block after this one; the reduction finishes the
	 * current declaration first so the next one starts from the enclosing state.
	 */
	@Override
	public State caseTLBrace(TLBrace token) {
		return token.apply(
				classBodyDecl.shiftPClassBodyDecl(Parser.reduce91(symbol)));
	}

	@Override
	public State caseTComplement(TComplement token) {
		return token.apply(
				classBodyDecl.shiftPClassBodyDecl(Parser.reduce91(symbol)));
	}

	@Override
	public State caseTStrictfp(TStrictfp token) {
		return token.apply(
				classBodyDecl.shiftPClassBodyDecl(Parser.reduce91(symbol)));
	}

	/**
	 * Modifier keywords such as this one reduce the same way: the finished declaration is shifted
	 * first, and the modifier then begins the next member in the state that classBodyDecl returns.
	 */
	@Override
	public State caseTSynchronized(TSynchronized token) {
		return token.apply(
				classBodyDecl.shiftPClassBodyDecl(Parser.reduce91(symbol)));
	}

	/**
	 * An identifier that begins the next member, such as a type name, ends the current declaration
	 * here just as a keyword does.
	 */
	@Override
	public State caseTIdentifier(TIdentifier token) {
		return token.apply(
				classBodyDecl.shiftPClassBodyDecl(Parser.reduce91(symbol)));
	}

	@Override
	public State caseTPublic(TPublic token) {
		return token.apply(
				classBodyDecl.shiftPClassBodyDecl(Parser.reduce91(symbol)));
	}

	/**
	 * A '<' that opens type parameters for the next member also ends this declaration before it is
	 * handled.
	 */
	@Override
	public State caseTLt(TLt token) {
		return token.apply(
				classBodyDecl.shiftPClassBodyDecl(Parser.reduce91(symbol)));
	}

	@Override
	public State caseTNative(TNative token) {
		return token.apply(
				classBodyDecl.shiftPClassBodyDecl(Parser.reduce91(symbol)));
	}

	@Override
	public State caseTFinal(TFinal token) {
		return token.apply(
				classBodyDecl.shiftPClassBodyDecl(Parser.reduce91(symbol)));
	}

	@Override
	public State caseTBoolean(TBoolean token) {
		return token.apply(
				classBodyDecl.shiftPClassBodyDecl(Parser.reduce91(symbol)));
	}

	@Override
	public State caseTLong(TLong token) {
		return token.apply(
				classBodyDecl.shiftPClassBodyDecl(Parser.reduce91(symbol)));
	}

	@Override
	public State caseTEnum(TEnum token) {
		return token.apply(
				classBodyDecl.shiftPClassBodyDecl(Parser.reduce91(symbol)));
	}

	@Override
	public State caseTShort(TShort token) {
		return token.apply(
				classBodyDecl.shiftPClassBodyDecl(Parser.reduce91(symbol)));
	}

	@Override
	public State caseTAbstract(TAbstract token) {
		return token.apply(
				classBodyDecl.shiftPClassBodyDecl(Parser.reduce91(symbol)));
	}

	/**
	 * '@' may begin an annotation on the next member; it is applied to the state after the
	 * reduction, not read here.
	 */
	@Override
	public State caseTAt(TAt token) {
		return token.apply(
				classBodyDecl.shiftPClassBodyDecl(Parser.reduce91(symbol)));
	}

	@Override
	public State caseTPrivate(TPrivate token) {
		return token.apply(
				classBodyDecl.shiftPClassBodyDecl(Parser.reduce91(symbol)));
	}

	/**
	 * Primitive type keywords reduce identically; the type itself is parsed only after
	 * classBodyDecl has taken the finished declaration.
	 */
	@Override
	public State caseTInt(TInt token) {
		return token.apply(
				classBodyDecl.shiftPClassBodyDecl(Parser.reduce91(symbol)));
	}

	@Override
	public State caseTFloat(TFloat token) {
		return token.apply(
				classBodyDecl.shiftPClassBodyDecl(Parser.reduce91(symbol)));
	}

	@Override
	public State caseTInterface(TInterface token) {
		return token.apply(
				classBodyDecl.shiftPClassBodyDecl(Parser.reduce91(symbol)));
	}

	@Override
	public State caseTVolatile(TVolatile token) {
		return token.apply(
				classBodyDecl.shiftPClassBodyDecl(Parser.reduce91(symbol)));
	}

	@Override
	public State caseTStatic(TStatic token) {
		return token.apply(
				classBodyDecl.shiftPClassBodyDecl(Parser.reduce91(symbol)));
	}

	@Override
	public State caseTChar(TChar token) {
		return token.apply(
				classBodyDecl.shiftPClassBodyDecl(Parser.reduce91(symbol)));
	}

	@Override
	public State caseTProtected(TProtected token) {
		return token.apply(
				classBodyDecl.shiftPClassBodyDecl(Parser.reduce91(symbol)));
	}

	/**
	 * '}' reduces too, so a static initializer can be the last member; the closing brace is then
	 * handled by whichever state classBodyDecl returns.
	 */
	@Override
	public State caseTRBrace(TRBrace token) {
		return token.apply(
				classBodyDecl.shiftPClassBodyDecl(Parser.reduce91(symbol)));
	}

	@Override
	public State caseTDouble(TDouble token) {
		return token.apply(
				classBodyDecl.shiftPClassBodyDecl(Parser.reduce91(symbol)));
	}

	@Override
	public State caseTByte(TByte token) {
		return token.apply(
				classBodyDecl.shiftPClassBodyDecl(Parser.reduce91(symbol)));
	}

	/**
	 * A stray ';' after the initializer is accepted in the same way and left to the following
	 * state to handle.
	 */
	@Override
	public State caseTSemicolon(TSemicolon token) {
		return token.apply(
				classBodyDecl.shiftPClassBodyDecl(Parser.reduce91(symbol)));
	}

	@Override
	public State caseTTransient(TTransient token) {
		return token.apply(
				classBodyDecl.shiftPClassBodyDecl(Parser.reduce91(symbol)));
	}

	@Override
	public State caseTVoid(TVoid token) {
		return token.apply(
				classBodyDecl.shiftPClassBodyDecl(Parser.reduce91(symbol)));
	}

	/**
	 * Reached for any token without its own case method; the thrown message lists each of the
	 * thirty accepted tokens, with identifiers written as a word and not a quoted symbol.
	 */
	@Override
	public State defaultToken(Token token) {
		throw new Parser.ErrorException(token, "Unexpected token " + token.getText()
				+ " expecting: "
				+ "'" + "class" + "'" + ", "
				+ "'" + "{" + "'" + ", "
				+ "'" + "~" + "'" + ", "
				+ "'" + "strictfp" + "'" + ", "
				+ "'" + "synchronized" + "'" + ", "
				+ "identifier" + ", "
				+ "'" + "public" + "'" + ", "
				+ "'" + "<" + "'" + ", "
				+ "'" + "native" + "'" + ", "
				+ "'" + "final" + "'" + ", "
				+ "'" + "boolean" + "'" + ", "
				+ "'" + "long" + "'" + ", "
				+ "'" + "enum" + "'" + ", "
				+ "'" + "short" + "'" + ", "
				+ "'" + "abstract" + "'" + ", "
				+ "'" + "@" + "'" + ", "
				+ "'" + "private" + "'" + ", "
				+ "'" + "int" + "'" + ", "
				+ "'" + "float" + "'" + ", "
				+ "'" + "interface" + "'" + ", "
				+ "'" + "volatile" + "'" + ", "
				+ "'" + "static" + "'" + ", "
				+ "'" + "char" + "'" + ", "
				+ "'" + "protected" + "'" + ", "
				+ "'" + "}" + "'" + ", "
				+ "'" + "double" + "'" + ", "
				+ "'" + "byte" + "'" + ", "
				+ "'" + ";" + "'" + ", "
				+ "'" + "transient" + "'" + " or "
				+ "'" + "void" + "'"
		);
	}

	/**
	 * Every instance returns the one static set below, so no per-instance lookahead data is built.
	 */
	@Override
	Lexer.TokenSet getValidLookahead() {
		return LOOKAHEAD;
	}

	/**
	 * Built once when the class loads and shared by all instances; the two long values are taken
	 * as they stand.
	 */
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(3746994889972252671L,
			4503599627372689L);

	/**
	 * A readable dump of the state number, the symbols before it, its item and one reduce line per
	 * accepted token, in the same order as the case methods.
	 */
	public String toString() {
		return "123 : " + " TClazz TIdentifier TLBrace PStaticInitializer \n"
				+ "  " + "[ PClassBodyDecl = PStaticInitializer * ]" + "\n"
				+ "  " + "TClazz =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]" + "\n"
				+ "  " + "TLBrace =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]" + "\n"
				+ "  " + "TComplement =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]" + "\n"
				+ "  " + "TStrictfp =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]" + "\n"
				+ "  " + "TSynchronized =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]" + "\n"
				+ "  " + "TIdentifier =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]" + "\n"
				+ "  " + "TPublic =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]" + "\n"
				+ "  " + "TLt =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]" + "\n"
				+ "  " + "TNative =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]" + "\n"
				+ "  " + "TFinal =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]" + "\n"
				+ "  " + "TBoolean =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]" + "\n"
				+ "  " + "TLong =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]" + "\n"
				+ "  " + "TEnum =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]" + "\n"
				+ "  " + "TShort =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]" + "\n"
				+ "  " + "TAbstract =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]" + "\n"
				+ "  " + "TAt =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]" + "\n"
				+ "  " + "TPrivate =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]" + "\n"
				+ "  " + "TInt =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]" + "\n"
				+ "  " + "TFloat =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]" + "\n"
				+ "  " + "TInterface =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]" + "\n"
				+ "  " + "TVolatile =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]" + "\n"
				+ "  " + "TStatic =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]" + "\n"
				+ "  " + "TChar =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]" + "\n"
				+ "  " + "TProtected =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]" + "\n"
				+ "  " + "TRBrace =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]" + "\n"
				+ "  " + "TDouble =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]" + "\n"
				+ "  " + "TByte =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]" + "\n"
				+ "  " + "TSemicolon =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]" + "\n"
				+ "  " + "TTransient =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]" + "\n"
				+ "  " + "TVoid =REDUCE=> [ PClassBodyDecl = PStaticInitializer * ]" + "\n"
		;
	}
}
