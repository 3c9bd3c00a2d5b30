/*
 * Parser state entered once a complete enum declaration sits on top of the parse stack, holding
 * that declaration as its symbol. Every token it accepts triggers the same reduction:
 * Parser.reduce54 turns the stored enum declaration into a type declaration, and
 * typeDeclReduce.shiftPTypeDecl returns the state in which parsing continues. The same token is
 * then applied to that new state, so the token is not consumed here. Tokens outside the accepted
 * set end in defaultToken, which throws a Parser.ErrorException naming the offending text and the
 * expected tokens.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AEnumTypeDecl;
import dk.au.cs.java.compiler.node.EOF;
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
 * Exposes the enum declaration through getPEnumDecl, the accessor that StatePEnumDecl requires.
 */
class State31 extends State implements StatePEnumDecl
{
	/**
	 * The enum declaration node wrapped in a one-element Parser.Data1; it is the input to reduce54
	 * in every case method.
	 */
	final Parser.Data1<AEnumTypeDecl> symbol;
	/**
	 * Receiver of the reduced type declaration. Its shiftPTypeDecl returns the state in which
	 * parsing continues, so where parsing goes next is decided by whoever built this state, not by
	 * this class.
	 */
	final ReducePTypeDecl typeDeclReduce;

	/**
	 * Both arguments are stored as given and neither is checked. A null typeDeclReduce would only
	 * fail, with a NullPointerException, at the first reduction.
	 */
	State31(Parser.Data1<AEnumTypeDecl> symbol, ReducePTypeDecl typeDeclReduce)
	{
		this.symbol = symbol;
		this.typeDeclReduce = typeDeclReduce;
	}

	/**
	 * Returns the stored symbol itself, so the caller shares the same Data1 instance.
	 */
	@Override
	public Parser.Data1<AEnumTypeDecl> getPEnumDecl()
	{
		return this.symbol;
	}

	/**
	 * Reduces without shifting. A 'class' token can begin the next type declaration, so the enum
	 * is first folded into a PTypeDecl and the token is replayed on the returned state, which
	 * decides whether 'class' is legal there. Every other case method below follows this exact
	 * pattern.
	 */
	@Override
	public State caseTClazz(TClazz token)
	{
		return token.apply(typeDeclReduce.shiftPTypeDecl(Parser.reduce54(symbol)));
	}

	@Override
	public State caseTLBrace(TLBrace token)
	{
		return token.apply(typeDeclReduce.shiftPTypeDecl(Parser.reduce54(symbol)));
	}

	@Override
	public State caseTComplement(TComplement token)
	{
		return token.apply(typeDeclReduce.shiftPTypeDecl(Parser.reduce54(symbol)));
	}

	@Override
	public State caseTStrictfp(TStrictfp token)
	{
		return token.apply(typeDeclReduce.shiftPTypeDecl(Parser.reduce54(symbol)));
	}

	@Override
	public State caseTSynchronized(TSynchronized token)
	{
		return token.apply(typeDeclReduce.shiftPTypeDecl(Parser.reduce54(symbol)));
	}

	@Override
	public State caseTIdentifier(TIdentifier token)
	{
		return token.apply(typeDeclReduce.shiftPTypeDecl(Parser.reduce54(symbol)));
	}

	@Override
	public State caseTPublic(TPublic token)
	{
		return token.apply(typeDeclReduce.shiftPTypeDecl(Parser.reduce54(symbol)));
	}

	@Override
	public State caseTLt(TLt token)
	{
		return token.apply(typeDeclReduce.shiftPTypeDecl(Parser.reduce54(symbol)));
	}

	/**
	 * EOF also reduces, which lets an enum declaration be the last thing in the input. The end
	 * marker is replayed on the state returned by shiftPTypeDecl, just like any other token.
	 */
	@Override
	public State caseEOF(EOF token)
	{
		return token.apply(typeDeclReduce.shiftPTypeDecl(Parser.reduce54(symbol)));
	}

	@Override
	public State caseTNative(TNative token)
	{
		return token.apply(typeDeclReduce.shiftPTypeDecl(Parser.reduce54(symbol)));
	}

	@Override
	public State caseTFinal(TFinal token)
	{
		return token.apply(typeDeclReduce.shiftPTypeDecl(Parser.reduce54(symbol)));
	}

	@Override
	public State caseTBoolean(TBoolean token)
	{
		return token.apply(typeDeclReduce.shiftPTypeDecl(Parser.reduce54(symbol)));
	}

	@Override
	public State caseTLong(TLong token)
	{
		return token.apply(typeDeclReduce.shiftPTypeDecl(Parser.reduce54(symbol)));
	}

	@Override
	public State caseTEnum(TEnum token)
	{
		return token.apply(typeDeclReduce.shiftPTypeDecl(Parser.reduce54(symbol)));
	}

	@Override
	public State caseTShort(TShort token)
	{
		return token.apply(typeDeclReduce.shiftPTypeDecl(Parser.reduce54(symbol)));
	}

	@Override
	public State caseTAbstract(TAbstract token)
	{
		return token.apply(typeDeclReduce.shiftPTypeDecl(Parser.reduce54(symbol)));
	}

	@Override
	public State caseTAt(TAt token)
	{
		return token.apply(typeDeclReduce.shiftPTypeDecl(Parser.reduce54(symbol)));
	}

	@Override
	public State caseTPrivate(TPrivate token)
	{
		return token.apply(typeDeclReduce.shiftPTypeDecl(Parser.reduce54(symbol)));
	}

	@Override
	public State caseTInt(TInt token)
	{
		return token.apply(typeDeclReduce.shiftPTypeDecl(Parser.reduce54(symbol)));
	}

	@Override
	public State caseTFloat(TFloat token)
	{
		return token.apply(typeDeclReduce.shiftPTypeDecl(Parser.reduce54(symbol)));
	}

	@Override
	public State caseTInterface(TInterface token)
	{
		return token.apply(typeDeclReduce.shiftPTypeDecl(Parser.reduce54(symbol)));
	}

	@Override
	public State caseTVolatile(TVolatile token)
	{
		return token.apply(typeDeclReduce.shiftPTypeDecl(Parser.reduce54(symbol)));
	}

	@Override
	public State caseTStatic(TStatic token)
	{
		return token.apply(typeDeclReduce.shiftPTypeDecl(Parser.reduce54(symbol)));
	}

	@Override
	public State caseTChar(TChar token)
	{
		return token.apply(typeDeclReduce.shiftPTypeDecl(Parser.reduce54(symbol)));
	}

	@Override
	public State caseTProtected(TProtected token)
	{
		return token.apply(typeDeclReduce.shiftPTypeDecl(Parser.reduce54(symbol)));
	}

	/**
	 * A closing brace reduces too, so the enum can end an enclosing body. Whether '}' is
	 * acceptable is left to the state the reduction lands in.
	 */
	@Override
	public State caseTRBrace(TRBrace token)
	{
		return token.apply(typeDeclReduce.shiftPTypeDecl(Parser.reduce54(symbol)));
	}

	@Override
	public State caseTDouble(TDouble token)
	{
		return token.apply(typeDeclReduce.shiftPTypeDecl(Parser.reduce54(symbol)));
	}

	@Override
	public State caseTByte(TByte token)
	{
		return token.apply(typeDeclReduce.shiftPTypeDecl(Parser.reduce54(symbol)));
	}

	@Override
	public State caseTSemicolon(TSemicolon token)
	{
		return token.apply(typeDeclReduce.shiftPTypeDecl(Parser.reduce54(symbol)));
	}

	@Override
	public State caseTTransient(TTransient token)
	{
		return token.apply(typeDeclReduce.shiftPTypeDecl(Parser.reduce54(symbol)));
	}

	@Override
	public State caseTVoid(TVoid token)
	{
		return token.apply(typeDeclReduce.shiftPTypeDecl(Parser.reduce54(symbol)));
	}

	/**
	 * Any token without a case method above lands here. The message lists exactly the tokens that
	 * have case methods, so a token added to the cases must also be added to this string and to
	 * LOOKAHEAD.
	 */
	@Override
	public State defaultToken(Token token)
	{
		throw new Parser.ErrorException(token, new StringBuilder()
			.append("Unexpected token ")
			.append(token.getText())
			.append(" expecting: 'class', '{', '~', 'strictfp', 'synchronized', identifier, 'public', '<', EOF, 'native', 'final', 'boolean', 'long', 'enum', 'short', 'abstract', '@', 'private', 'int', 'float', 'interface', 'volatile', 'static', 'char', 'protected', '}', 'double', 'byte', ';', 'transient' or 'void'")
			.toString());
	}

	/**
	 * Reports which tokens this state accepts. The value is the shared static LOOKAHEAD, so no set
	 * is built per call.
	 */
	@Override
	Lexer.TokenSet getValidLookahead()
	{
		return LOOKAHEAD;
	}

	/**
	 * A fixed token set passed as two long values and built once when the class loads. It has to
	 * cover the same tokens as the case methods above.
	 */
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(3746994889972252671L, 4503599627372689L);

	/**
	 * Describes the state in readable form: the symbol on the stack, the single item with the dot
	 * after PEnumDecl, and a REDUCE entry for each accepted token, in the same order as the case
	 * methods.
	 */
	@Override
	public String toString()
	{
		return "31 : " + " PEnumDecl \n" +
			"  [ PTypeDecl = PEnumDecl * ]\n" +
			"  TClazz =REDUCE=> [ PTypeDecl = PEnumDecl * ]\n" +
			"  TLBrace =REDUCE=> [ PTypeDecl = PEnumDecl * ]\n" +
			"  TComplement =REDUCE=> [ PTypeDecl = PEnumDecl * ]\n" +
			"  TStrictfp =REDUCE=> [ PTypeDecl = PEnumDecl * ]\n" +
			"  TSynchronized =REDUCE=> [ PTypeDecl = PEnumDecl * ]\n" +
			"  TIdentifier =REDUCE=> [ PTypeDecl = PEnumDecl * ]\n" +
			"  TPublic =REDUCE=> [ PTypeDecl = PEnumDecl * ]\n" +
			"  TLt =REDUCE=> [ PTypeDecl = PEnumDecl * ]\n" +
			"  EOF =REDUCE=> [ PTypeDecl = PEnumDecl * ]\n" +
			"  TNative =REDUCE=> [ PTypeDecl = PEnumDecl * ]\n" +
			"  TFinal =REDUCE=> [ PTypeDecl = PEnumDecl * ]\n" +
			"  TBoolean =REDUCE=> [ PTypeDecl = PEnumDecl * ]\n" +
			"  TLong =REDUCE=> [ PTypeDecl = PEnumDecl * ]\n" +
			"  TEnum =REDUCE=> [ PTypeDecl = PEnumDecl * ]\n" +
			"  TShort =REDUCE=> [ PTypeDecl = PEnumDecl * ]\n" +
			"  TAbstract =REDUCE=> [ PTypeDecl = PEnumDecl * ]\n" +
			"  TAt =REDUCE=> [ PTypeDecl = PEnumDecl * ]\n" +
			"  TPrivate =REDUCE=> [ PTypeDecl = PEnumDecl * ]\n" +
			"  TInt =REDUCE=> [ PTypeDecl = PEnumDecl * ]\n" +
			"  TFloat =REDUCE=> [ PTypeDecl = PEnumDecl * ]\n" +
			"  TInterface =REDUCE=> [ PTypeDecl = PEnumDecl * ]\n" +
			"  TVolatile =REDUCE=> [ PTypeDecl = PEnumDecl * ]\n" +
			"  TStatic =REDUCE=> [ PTypeDecl = PEnumDecl * ]\n" +
			"  TChar =REDUCE=> [ PTypeDecl = PEnumDecl * ]\n" +
			"  TProtected =REDUCE=> [ PTypeDecl = PEnumDecl * ]\n" +
			"  TRBrace =REDUCE=> [ PTypeDecl = PEnumDecl * ]\n" +
			"  TDouble =REDUCE=> [ PTypeDecl = PEnumDecl * ]\n" +
			"  TByte =REDUCE=> [ PTypeDecl = PEnumDecl * ]\n" +
			"  TSemicolon =REDUCE=> [ PTypeDecl = PEnumDecl * ]\n" +
			"  TTransient =REDUCE=> [ PTypeDecl = PEnumDecl * ]\n" +
			"  TVoid =REDUCE=> [ PTypeDecl = PEnumDecl * ]\n";
	}
}
