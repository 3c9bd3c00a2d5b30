/*
 * An LR parser state for the point inside an interface body where modifiers, 'void', a name,
 * formal parameters and ';' have been read, and where the only action is to reduce that sequence
 * to one PAbstractMethodDecl. The earlier pieces are not kept on an explicit stack: this state
 * holds references to the predecessor states along the parse path and reads each symbol through
 * their getters. Every accepted lookahead token runs the same reduction and hands the result to
 * reduceAbstractMethodDecl to obtain the next state. The token is then replayed on that state, and
 * any other token ends parsing with an error.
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
 * Implements StateTSemicolon so that a state built on top of this one could fetch the semicolon,
 * though no case here creates such a state, since no token is shifted.
 */
class State1019
		extends State
		implements StateTSemicolon
{
	/**
	 * The ';' that ended the declaration, wrapped in Parser.Data1; it is the last argument passed
	 * to the reduction.
	 */
	final Parser.Data1<TSemicolon> symbol;
	/**
	 * The predecessor states, held in reverse order of reading: parameters, then name, then
	 * 'void', then the modifier list. Each one is asked only for its symbol, and only when a
	 * lookahead token triggers the reduction.
	 */
	final StatePFormalParameters formalParameters;
	final StateTIdentifier identifier;
	final StateTVoid voidType;
	final StateLPModifier modifier;
	/**
	 * The state the finished declaration is handed to: its shiftPAbstractMethodDecl takes the new
	 * node and returns the state in which parsing continues.
	 */
	final ReducePAbstractMethodDecl reduceAbstractMethodDecl;
	/**
	 * No argument is checked here; a null reference would only surface later, as a
	 * NullPointerException when the first lookahead token triggers the reduction.
	 */
	State1019(Parser.Data1<TSemicolon> symbol, StatePFormalParameters formalParameters, StateTIdentifier identifier, StateTVoid voidType, StateLPModifier modifier, ReducePAbstractMethodDecl reduceAbstractMethodDecl)
	{
		this.symbol = symbol;
		this.formalParameters = formalParameters;
		this.identifier = identifier;
		this.voidType = voidType;
		this.modifier = modifier;
		this.reduceAbstractMethodDecl = reduceAbstractMethodDecl;
	}
	@Override
	public Parser.Data1<TSemicolon> getTSemicolon()
	{
		return symbol;
	}
	/**
	 * Reduce on 'class'. Parser.reduce232 takes the symbols in the order they were read
	 * (modifiers, 'void', name, parameters, ';') and builds one PAbstractMethodDecl.
	 * shiftPAbstractMethodDecl turns it into the next state, and token.apply passes the same
	 * 'class' token to that state, so the lookahead is not consumed here. For example, after
	 * 'abstract void run();' followed by 'class', the five symbols become one declaration and
	 * 'class' is then parsed from the state reached after it.
	 */
	@Override
	public State caseTClazz(TClazz token)
	{
		return token.apply(reduceAbstractMethodDecl.shiftPAbstractMethodDecl(
				Parser.reduce232(modifier.getLPModifier(), voidType.getTVoid(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
	}
	/**
	 * Every remaining case method, down to caseTVoid, repeats this exact reduction; only the token
	 * type that selects it differs. A change to the reduction has to be made in all 29 case
	 * methods alike.
	 */
	@Override
	public State caseTComplement(TComplement token)
	{
		return token.apply(reduceAbstractMethodDecl.shiftPAbstractMethodDecl(
				Parser.reduce232(modifier.getLPModifier(), voidType.getTVoid(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
	}
	@Override
	public State caseTStrictfp(TStrictfp token)
	{
		return token.apply(reduceAbstractMethodDecl.shiftPAbstractMethodDecl(
				Parser.reduce232(modifier.getLPModifier(), voidType.getTVoid(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
	}
	@Override
	public State caseTSynchronized(TSynchronized token)
	{
		return token.apply(reduceAbstractMethodDecl.shiftPAbstractMethodDecl(
				Parser.reduce232(modifier.getLPModifier(), voidType.getTVoid(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
	}
	/**
	 * Reduce on an identifier: the identifier is left for the state returned after the reduction
	 * rather than being joined to this declaration.
	 */
	@Override
	public State caseTIdentifier(TIdentifier token)
	{
		return token.apply(reduceAbstractMethodDecl.shiftPAbstractMethodDecl(
				Parser.reduce232(modifier.getLPModifier(), voidType.getTVoid(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
	}
	@Override
	public State caseTPublic(TPublic token)
	{
		return token.apply(reduceAbstractMethodDecl.shiftPAbstractMethodDecl(
				Parser.reduce232(modifier.getLPModifier(), voidType.getTVoid(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
	}
	@Override
	public State caseTLt(TLt token)
	{
		return token.apply(reduceAbstractMethodDecl.shiftPAbstractMethodDecl(
				Parser.reduce232(modifier.getLPModifier(), voidType.getTVoid(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
	}
	@Override
	public State caseTNative(TNative token)
	{
		return token.apply(reduceAbstractMethodDecl.shiftPAbstractMethodDecl(
				Parser.reduce232(modifier.getLPModifier(), voidType.getTVoid(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
	}
	@Override
	public State caseTFinal(TFinal token)
	{
		return token.apply(reduceAbstractMethodDecl.shiftPAbstractMethodDecl(
				Parser.reduce232(modifier.getLPModifier(), voidType.getTVoid(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
	}
	@Override
	public State caseTBoolean(TBoolean token)
	{
		return token.apply(reduceAbstractMethodDecl.shiftPAbstractMethodDecl(
				Parser.reduce232(modifier.getLPModifier(), voidType.getTVoid(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
	}
	@Override
	public State caseTLong(TLong token)
	{
		return token.apply(reduceAbstractMethodDecl.shiftPAbstractMethodDecl(
				Parser.reduce232(modifier.getLPModifier(), voidType.getTVoid(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
	}
	@Override
	public State caseTEnum(TEnum token)
	{
		return token.apply(reduceAbstractMethodDecl.shiftPAbstractMethodDecl(
				Parser.reduce232(modifier.getLPModifier(), voidType.getTVoid(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
	}
	@Override
	public State caseTShort(TShort token)
	{
		return token.apply(reduceAbstractMethodDecl.shiftPAbstractMethodDecl(
				Parser.reduce232(modifier.getLPModifier(), voidType.getTVoid(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
	}
	@Override
	public State caseTAbstract(TAbstract token)
	{
		return token.apply(reduceAbstractMethodDecl.shiftPAbstractMethodDecl(
				Parser.reduce232(modifier.getLPModifier(), voidType.getTVoid(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
	}
	@Override
	public State caseTAt(TAt token)
	{
		return token.apply(reduceAbstractMethodDecl.shiftPAbstractMethodDecl(
				Parser.reduce232(modifier.getLPModifier(), voidType.getTVoid(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
	}
	@Override
	public State caseTPrivate(TPrivate token)
	{
		return token.apply(reduceAbstractMethodDecl.shiftPAbstractMethodDecl(
				Parser.reduce232(modifier.getLPModifier(), voidType.getTVoid(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
	}
	@Override
	public State caseTInt(TInt token)
	{
		return token.apply(reduceAbstractMethodDecl.shiftPAbstractMethodDecl(
				Parser.reduce232(modifier.getLPModifier(), voidType.getTVoid(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
	}
	@Override
	public State caseTFloat(TFloat token)
	{
		return token.apply(reduceAbstractMethodDecl.shiftPAbstractMethodDecl(
				Parser.reduce232(modifier.getLPModifier(), voidType.getTVoid(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
	}
	@Override
	public State caseTInterface(TInterface token)
	{
		return token.apply(reduceAbstractMethodDecl.shiftPAbstractMethodDecl(
				Parser.reduce232(modifier.getLPModifier(), voidType.getTVoid(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
	}
	@Override
	public State caseTVolatile(TVolatile token)
	{
		return token.apply(reduceAbstractMethodDecl.shiftPAbstractMethodDecl(
				Parser.reduce232(modifier.getLPModifier(), voidType.getTVoid(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
	}
	@Override
	public State caseTStatic(TStatic token)
	{
		return token.apply(reduceAbstractMethodDecl.shiftPAbstractMethodDecl(
				Parser.reduce232(modifier.getLPModifier(), voidType.getTVoid(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
	}
	@Override
	public State caseTChar(TChar token)
	{
		return token.apply(reduceAbstractMethodDecl.shiftPAbstractMethodDecl(
				Parser.reduce232(modifier.getLPModifier(), voidType.getTVoid(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
	}
	@Override
	public State caseTProtected(TProtected token)
	{
		return token.apply(reduceAbstractMethodDecl.shiftPAbstractMethodDecl(
				Parser.reduce232(modifier.getLPModifier(), voidType.getTVoid(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
	}
	/**
	 * Reduce on '}'. For 'interface I { abstract void f(); }' the declaration is built first, and
	 * '}' is then offered to the returned state, which handles the closing brace. At least one
	 * modifier is needed to reach this state at all, since the item requires PModifier+.
	 */
	@Override
	public State caseTRBrace(TRBrace token)
	{
		return token.apply(reduceAbstractMethodDecl.shiftPAbstractMethodDecl(
				Parser.reduce232(modifier.getLPModifier(), voidType.getTVoid(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
	}
	@Override
	public State caseTDouble(TDouble token)
	{
		return token.apply(reduceAbstractMethodDecl.shiftPAbstractMethodDecl(
				Parser.reduce232(modifier.getLPModifier(), voidType.getTVoid(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
	}
	@Override
	public State caseTByte(TByte token)
	{
		return token.apply(reduceAbstractMethodDecl.shiftPAbstractMethodDecl(
				Parser.reduce232(modifier.getLPModifier(), voidType.getTVoid(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
	}
	/**
	 * Reduce on a second ';': the extra semicolon is not absorbed into this declaration but
	 * replayed on the state reached after the reduction.
	 */
	@Override
	public State caseTSemicolon(TSemicolon token)
	{
		return token.apply(reduceAbstractMethodDecl.shiftPAbstractMethodDecl(
				Parser.reduce232(modifier.getLPModifier(), voidType.getTVoid(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
	}
	@Override
	public State caseTTransient(TTransient token)
	{
		return token.apply(reduceAbstractMethodDecl.shiftPAbstractMethodDecl(
				Parser.reduce232(modifier.getLPModifier(), voidType.getTVoid(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
	}
	@Override
	public State caseTVoid(TVoid token)
	{
		return token.apply(reduceAbstractMethodDecl.shiftPAbstractMethodDecl(
				Parser.reduce232(modifier.getLPModifier(), voidType.getTVoid(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
	}
	/**
	 * Any token without a case above, such as '{' or '=', stops the parse with
	 * Parser.ErrorException carrying the token and its text. The quoted list names the same 29
	 * tokens as the case methods, in the same order, and must be edited together with them.
	 */
	@Override
	public State defaultToken(Token token)
	{
		throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: 'class', '~', 'strictfp', 'synchronized', identifier, 'public', '<', 'native', 'final', 'boolean', 'long', 'enum', 'short', 'abstract', '@', 'private', 'int', 'float', 'interface', 'volatile', 'static', 'char', 'protected', '}', 'double', 'byte', ';', 'transient' or 'void'");
	}
	/**
	 * Returns the shared constant rather than building a set on each call.
	 */
	@Override
	Lexer.TokenSet getValidLookahead()
	{
		return LOOKAHEAD;
	}
	/**
	 * Built once per class from two long words and shared by every instance; how those words map
	 * to tokens is defined by Lexer.TokenSet.
	 */
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(2594073385365405695L, 4503599627372689L);
	/**
	 * Debug text for this state. The first line is the symbol path leading here, and the bracketed
	 * item marks with '*' how far the rule has been read. Each following line pairs a lookahead
	 * token with its action. The REDUCE lines mirror the case methods but do not drive parsing, so
	 * they must be kept in step by hand.
	 */
	@Override
	public String toString()
	{
		StringBuilder b = new StringBuilder();
		b.append("1019 :  TInterface TIdentifier TLBrace PModifier+ TVoid TIdentifier PFormalParameters TSemicolon \n");
		b.append("  [ PAbstractMethodDecl = PModifier+ TVoid TIdentifier PFormalParameters TSemicolon * ]\n");
		b.append("  TClazz =REDUCE=> [ PAbstractMethodDecl = PModifier+ TVoid TIdentifier PFormalParameters TSemicolon * ]\n");
		b.append("  TComplement =REDUCE=> [ PAbstractMethodDecl = PModifier+ TVoid TIdentifier PFormalParameters TSemicolon * ]\n");
		b.append("  TStrictfp =REDUCE=> [ PAbstractMethodDecl = PModifier+ TVoid TIdentifier PFormalParameters TSemicolon * ]\n");
		b.append("  TSynchronized =REDUCE=> [ PAbstractMethodDecl = PModifier+ TVoid TIdentifier PFormalParameters TSemicolon * ]\n");
		b.append("  TIdentifier =REDUCE=> [ PAbstractMethodDecl = PModifier+ TVoid TIdentifier PFormalParameters TSemicolon * ]\n");
		b.append("  TPublic =REDUCE=> [ PAbstractMethodDecl = PModifier+ TVoid TIdentifier PFormalParameters TSemicolon * ]\n");
		b.append("  TLt =REDUCE=> [ PAbstractMethodDecl = PModifier+ TVoid TIdentifier PFormalParameters TSemicolon * ]\n");
		b.append("  TNative =REDUCE=> [ PAbstractMethodDecl = PModifier+ TVoid TIdentifier PFormalParameters TSemicolon * ]\n");
		b.append("  TFinal =REDUCE=> [ PAbstractMethodDecl = PModifier+ TVoid TIdentifier PFormalParameters TSemicolon * ]\n");
		b.append("  TBoolean =REDUCE=> [ PAbstractMethodDecl = PModifier+ TVoid TIdentifier PFormalParameters TSemicolon * ]\n");
		b.append("  TLong =REDUCE=> [ PAbstractMethodDecl = PModifier+ TVoid TIdentifier PFormalParameters TSemicolon * ]\n");
		b.append("  TEnum =REDUCE=> [ PAbstractMethodDecl = PModifier+ TVoid TIdentifier PFormalParameters TSemicolon * ]\n");
		b.append("  TShort =REDUCE=> [ PAbstractMethodDecl = PModifier+ TVoid TIdentifier PFormalParameters TSemicolon * ]\n");
		b.append("  TAbstract =REDUCE=> [ PAbstractMethodDecl = PModifier+ TVoid TIdentifier PFormalParameters TSemicolon * ]\n");
		b.append("  TAt =REDUCE=> [ PAbstractMethodDecl = PModifier+ TVoid TIdentifier PFormalParameters TSemicolon * ]\n");
		b.append("  TPrivate =REDUCE=> [ PAbstractMethodDecl = PModifier+ TVoid TIdentifier PFormalParameters TSemicolon * ]\n");
		b.append("  TInt =REDUCE=> [ PAbstractMethodDecl = PModifier+ TVoid TIdentifier PFormalParameters TSemicolon * ]\n");
		b.append("  TFloat =REDUCE=> [ PAbstractMethodDecl = PModifier+ TVoid TIdentifier PFormalParameters TSemicolon * ]\n");
		b.append("  TInterface =REDUCE=> [ PAbstractMethodDecl = PModifier+ TVoid TIdentifier PFormalParameters TSemicolon * ]\n");
		b.append("  TVolatile =REDUCE=> [ PAbstractMethodDecl = PModifier+ TVoid TIdentifier PFormalParameters TSemicolon * ]\n");
		b.append("  TStatic =REDUCE=> [ PAbstractMethodDecl = PModifier+ TVoid TIdentifier PFormalParameters TSemicolon * ]\n");
		b.append("  TChar =REDUCE=> [ PAbstractMethodDecl = PModifier+ TVoid TIdentifier PFormalParameters TSemicolon * ]\n");
		b.append("  TProtected =REDUCE=> [ PAbstractMethodDecl = PModifier+ TVoid TIdentifier PFormalParameters TSemicolon * ]\n");
		b.append("  TRBrace =REDUCE=> [ PAbstractMethodDecl = PModifier+ TVoid TIdentifier PFormalParameters TSemicolon * ]\n");
		b.append("  TDouble =REDUCE=> [ PAbstractMethodDecl = PModifier+ TVoid TIdentifier PFormalParameters TSemicolon * ]\n");
		b.append("  TByte =REDUCE=> [ PAbstractMethodDecl = PModifier+ TVoid TIdentifier PFormalParameters TSemicolon * ]\n");
		b.append("  TSemicolon =REDUCE=> [ PAbstractMethodDecl = PModifier+ TVoid TIdentifier PFormalParameters TSemicolon * ]\n");
		b.append("  TTransient =REDUCE=> [ PAbstractMethodDecl = PModifier+ TVoid TIdentifier PFormalParameters TSemicolon * ]\n");
		b.append("  TVoid =REDUCE=> [ PAbstractMethodDecl = PModifier+ TVoid TIdentifier PFormalParameters TSemicolon * ]\n");
		return b.toString();
	}
}
