/*
 * Holds the parser state reached once a whole method declaration with type parameters, return
 * type, name, parameters, throws clause and body has been read, and reduces it. Each accepted
 * lookahead token makes the state build the method declaration through Parser.reduce118, using the
 * body it holds and the values read back from earlier states it references. It then hands the
 * result to the methodDecl state's shiftPMethodDecl and re-dispatches the same token to the state
 * that call returns. Any other token raises a Parser.ErrorException that lists the expected
 * tokens, and toString prints the state's items and actions for debugging.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ABody;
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

// PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PThrowsException PMethodBody *
class State1107 extends State implements StatePMethodBody
{
	/**
	 * The parsed method body, kept so this state can pass it as the last argument of reduce118 and
	 * expose it through getPMethodBody.
	 */
	final Parser.Data1<ABody> body;
	/**
	 * Earlier state on the parse chain whose getPThrowsException supplies the throws list for the
	 * reduction.
	 */
	final StatePThrowsException throwsClause;
	/**
	 * Earlier state whose getPFormalParameters supplies the parameter list for the reduction.
	 */
	final StatePFormalParameters formalParameters;
	/**
	 * Earlier state whose getTIdentifier supplies the method's name token for the reduction.
	 */
	final StateTIdentifier identifier;
	/**
	 * Earlier state whose getPType supplies the return type for the reduction.
	 */
	final StatePType type;
	/**
	 * Earlier state whose getPTypeParameters supplies the type parameters, the first argument of
	 * reduce118.
	 */
	final StatePTypeParameters typeParameters;
	/**
	 * State that was current before the method declaration began, and the place to return to after
	 * the reduction. Its shiftPMethodDecl takes the built node and decides the next state.
	 */
	final ReducePMethodDecl methodDecl;
	
	/**
	 * Only stores references, with nothing checked or copied. Every reduce method later
	 * dereferences all seven fields, so each must be non-null by the time a lookahead token
	 * arrives.
	 */
	State1107(Parser.Data1<ABody> body, StatePThrowsException throwsClause,
			StatePFormalParameters formalParameters, StateTIdentifier identifier, StatePType type,
			StatePTypeParameters typeParameters, ReducePMethodDecl methodDecl)
	{
		this.body = body;
		this.throwsClause = throwsClause;
		this.formalParameters = formalParameters;
		this.identifier = identifier;
		this.type = type;
		this.typeParameters = typeParameters;
		this.methodDecl = methodDecl;
	}

	/**
	 * Lets a following state that sees this one as a StatePMethodBody read the same body data that
	 * this state uses in its own reduction.
	 */
	@Override
	public Parser.Data1<ABody> getPMethodBody()
	{
		return body;
	}

	/**
	 * A reduce does not consume the lookahead. reduce118 gets its arguments in rule order: type
	 * parameters, type, identifier, formal parameters, throws clause, then body. shiftPMethodDecl
	 * on the saved state yields the next state, and token.apply hands the same 'class' token to it
	 * so that state can shift or reduce it. Returning that state without the apply would drop the
	 * token.
	 */
	@Override
	public State caseTClazz(TClazz token)
	{
		return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce118(this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.throwsClause.getPThrowsException(), this.body)));
	}

	/**
	 * A '{' after a finished method body gets the same treatment: the declaration is built first,
	 * and then the brace is offered again to the state returned by shiftPMethodDecl.
	 */
	@Override
	public State caseTLBrace(TLBrace token)
	{
		return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce118(this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.throwsClause.getPThrowsException(), this.body)));
	}

	/**
	 * Same reduction as every other accepted token in this state. Only the token type differs, and
	 * the token is re-dispatched unchanged after the declaration node exists.
	 */
	@Override
	public State caseTComplement(TComplement token)
	{
		return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce118(this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.throwsClause.getPThrowsException(), this.body)));
	}

	@Override
	public State caseTStrictfp(TStrictfp token)
	{
		return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce118(this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.throwsClause.getPThrowsException(), this.body)));
	}

	@Override
	public State caseTSynchronized(TSynchronized token)
	{
		return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce118(this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.throwsClause.getPThrowsException(), this.body)));
	}

	/**
	 * Example: in "void f() {} foo bar;", the identifier "foo" after the closing brace of f's body
	 * lands here. f's declaration is reduced, and "foo" is then passed on to the state that
	 * shiftPMethodDecl returns.
	 */
	@Override
	public State caseTIdentifier(TIdentifier token)
	{
		return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce118(this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.throwsClause.getPThrowsException(), this.body)));
	}

	/**
	 * Modifier keywords such as 'public' can begin the next member, so they end the current method
	 * declaration through the same reduction.
	 */
	@Override
	public State caseTPublic(TPublic token)
	{
		return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce118(this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.throwsClause.getPThrowsException(), this.body)));
	}

	/**
	 * A '<' can open the type parameters of a following generic member, so it also triggers the
	 * reduction before being re-dispatched.
	 */
	@Override
	public State caseTLt(TLt token)
	{
		return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce118(this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.throwsClause.getPThrowsException(), this.body)));
	}

	@Override
	public State caseTNative(TNative token)
	{
		return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce118(this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.throwsClause.getPThrowsException(), this.body)));
	}

	@Override
	public State caseTFinal(TFinal token)
	{
		return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce118(this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.throwsClause.getPThrowsException(), this.body)));
	}

	/**
	 * Primitive type keywords like 'boolean' can start the next field or method's type. The
	 * current method declaration is reduced first.
	 */
	@Override
	public State caseTBoolean(TBoolean token)
	{
		return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce118(this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.throwsClause.getPThrowsException(), this.body)));
	}

	@Override
	public State caseTLong(TLong token)
	{
		return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce118(this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.throwsClause.getPThrowsException(), this.body)));
	}

	@Override
	public State caseTEnum(TEnum token)
	{
		return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce118(this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.throwsClause.getPThrowsException(), this.body)));
	}

	@Override
	public State caseTShort(TShort token)
	{
		return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce118(this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.throwsClause.getPThrowsException(), this.body)));
	}

	@Override
	public State caseTAbstract(TAbstract token)
	{
		return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce118(this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.throwsClause.getPThrowsException(), this.body)));
	}

	/**
	 * An '@' can start an annotation on the next member. It reduces the current declaration and is
	 * then re-dispatched like every other accepted token here.
	 */
	@Override
	public State caseTAt(TAt token)
	{
		return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce118(this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.throwsClause.getPThrowsException(), this.body)));
	}

	@Override
	public State caseTPrivate(TPrivate token)
	{
		return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce118(this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.throwsClause.getPThrowsException(), this.body)));
	}

	@Override
	public State caseTInt(TInt token)
	{
		return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce118(this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.throwsClause.getPThrowsException(), this.body)));
	}

	@Override
	public State caseTFloat(TFloat token)
	{
		return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce118(this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.throwsClause.getPThrowsException(), this.body)));
	}

	/**
	 * A nested 'interface' declaration after the method reduces the method first. The keyword
	 * itself is then handled by the state returned from shiftPMethodDecl.
	 */
	@Override
	public State caseTInterface(TInterface token)
	{
		return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce118(this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.throwsClause.getPThrowsException(), this.body)));
	}

	@Override
	public State caseTVolatile(TVolatile token)
	{
		return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce118(this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.throwsClause.getPThrowsException(), this.body)));
	}

	@Override
	public State caseTStatic(TStatic token)
	{
		return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce118(this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.throwsClause.getPThrowsException(), this.body)));
	}

	@Override
	public State caseTChar(TChar token)
	{
		return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce118(this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.throwsClause.getPThrowsException(), this.body)));
	}

	@Override
	public State caseTProtected(TProtected token)
	{
		return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce118(this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.throwsClause.getPThrowsException(), this.body)));
	}

	/**
	 * A '}' closing the enclosing body ends the member list. The method declaration must be
	 * reduced before that brace can be matched by an earlier state.
	 */
	@Override
	public State caseTRBrace(TRBrace token)
	{
		return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce118(this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.throwsClause.getPThrowsException(), this.body)));
	}

	@Override
	public State caseTDouble(TDouble token)
	{
		return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce118(this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.throwsClause.getPThrowsException(), this.body)));
	}

	@Override
	public State caseTByte(TByte token)
	{
		return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce118(this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.throwsClause.getPThrowsException(), this.body)));
	}

	/**
	 * A lone ';' after the method body is accepted as a lookahead. It reduces the declaration and
	 * is then re-dispatched, so whatever the returned state does with it decides its meaning.
	 */
	@Override
	public State caseTSemicolon(TSemicolon token)
	{
		return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce118(this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.throwsClause.getPThrowsException(), this.body)));
	}

	@Override
	public State caseTTransient(TTransient token)
	{
		return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce118(this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.throwsClause.getPThrowsException(), this.body)));
	}

	/**
	 * 'void' can begin the next method's return type, so the current method is reduced before the
	 * keyword is offered again.
	 */
	@Override
	public State caseTVoid(TVoid token)
	{
		return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce118(this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.throwsClause.getPThrowsException(), this.body)));
	}

	/**
	 * Reached for any token with no case override above. The message lists the 30 tokens handled
	 * by the case methods of this class; that list and the overrides have to be changed together.
	 */
	@Override
	public State defaultToken(Token token)
	{
		throw new Parser.ErrorException(token, "Unexpected token " + token.getText()
				+ " expecting: 'class', '{', '~', 'strictfp', 'synchronized', identifier, 'public', '<', 'native', 'final', 'boolean', 'long', 'enum', 'short', 'abstract', '@', 'private', 'int', 'float', 'interface', 'volatile', 'static', 'char', 'protected', '}', 'double', 'byte', ';', 'transient' or 'void'");
	}

	/**
	 * Returns one shared, precomputed token set instead of building a new set on each call.
	 */
	@Override
	Lexer.TokenSet getValidLookahead()
	{
		return LOOKAHEAD;
	}
	
	/**
	 * Static and built once from two long values passed to Lexer.TokenSet, shared by every
	 * instance of this state.
	 */
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(3746994889972252671L, 4503599627372689L);

	/**
	 * Builds a fresh text each call. The first line gives the state number and the symbol sequence
	 * on the stack; the bracketed line is the item with '*' marking the dot at the end. The
	 * remaining lines show that each of the 30 accepted tokens leads to the same REDUCE.
	 */
	@Override
	public String toString()
	{
		StringBuilder b = new StringBuilder();
		b.append("1107 : ");
		b.append(" TClazz TIdentifier TLBrace PTypeParameters PType TIdentifier PFormalParameters PThrowsException PMethodBody \n");
		b.append("  [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n");
		b.append("  TClazz =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n");
		b.append("  TLBrace =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n");
		b.append("  TComplement =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n");
		b.append("  TStrictfp =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n");
		b.append("  TSynchronized =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n");
		b.append("  TIdentifier =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n");
		b.append("  TPublic =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n");
		b.append("  TLt =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n");
		b.append("  TNative =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n");
		b.append("  TFinal =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n");
		b.append("  TBoolean =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n");
		b.append("  TLong =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n");
		b.append("  TEnum =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n");
		b.append("  TShort =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n");
		b.append("  TAbstract =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n");
		b.append("  TAt =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n");
		b.append("  TPrivate =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n");
		b.append("  TInt =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n");
		b.append("  TFloat =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n");
		b.append("  TInterface =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n");
		b.append("  TVolatile =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n");
		b.append("  TStatic =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n");
		b.append("  TChar =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n");
		b.append("  TProtected =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n");
		b.append("  TRBrace =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n");
		b.append("  TDouble =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n");
		b.append("  TByte =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n");
		b.append("  TSemicolon =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n");
		b.append("  TTransient =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n");
		b.append("  TVoid =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n");
		return b.toString();
	}

}
