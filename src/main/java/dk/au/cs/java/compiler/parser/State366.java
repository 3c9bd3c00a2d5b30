/*
 * Holds the parser position just after a run of one or more modifiers, where a class, enum,
 * interface, annotation type, field or annotation type element declaration may follow. Each caseT
 * method consumes one allowed next token and returns the successor state, passing this state along
 * as its predecessor, so the chain of state objects forms the parse stack. Each shift method
 * receives a nonterminal that a reduction has just built and moves to the state reached from here
 * on that symbol. Any token not handled here reaches defaultToken and ends the parse with an
 * ErrorException.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AAnnotation;
import dk.au.cs.java.compiler.node.AGenericIdentifier;
import dk.au.cs.java.compiler.node.AName;
import dk.au.cs.java.compiler.node.PModifier;
import dk.au.cs.java.compiler.node.PType;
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
import dk.au.cs.java.compiler.node.TNative;
import dk.au.cs.java.compiler.node.TPrivate;
import dk.au.cs.java.compiler.node.TProtected;
import dk.au.cs.java.compiler.node.TPublic;
import dk.au.cs.java.compiler.node.TShort;
import dk.au.cs.java.compiler.node.TStatic;
import dk.au.cs.java.compiler.node.TStrictfp;
import dk.au.cs.java.compiler.node.TSynchronized;
import dk.au.cs.java.compiler.node.TTransient;
import dk.au.cs.java.compiler.node.TVolatile;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

/**
 * V1 is the state beneath the modifier run, and its intersection bound requires it to reduce every
 * declaration kind that can start here. The casts in the case methods therefore narrow it to one
 * of its own bounds and cannot fail at run time.
 */
class State366<V1 extends ReduceLPModifier & ReducePClassDecl & ReducePEnumDecl & ReducePInterfaceDecl & ReducePFieldDecl & ReducePAnnotationTypeDecl & ReducePAnnotationTypeElementDecl>  extends State
	implements StateLPModifier, ReducePType, ReducePReferenceType, ReducePName, ReducePSingleElementAnnotation, ReducePPrimitiveType, ReducePClassOrInterfaceName, ReducePQualifiedName, ReducePClassOrInterfaceType, ReducePNormalAnnotation, ReducePSimpleName, ReducePAnnotation, ReducePMarkerAnnotation, ReducePUnrelatedType, ReducePModifier{
	/**
	 * The modifiers parsed so far, exposed through getLPModifier to the states built above this
	 * one.
	 */
	final Parser.Data1<List<? extends PModifier>> symbol;
	/**
	 * The state below this one. It is handed upward unchanged, so the state that finishes a
	 * declaration can return to it.
	 */
	final V1 stack1;

	State366(Parser.Data1<List<? extends PModifier>> symbol, V1 stack1) {
		this.symbol = symbol;
		this.stack1 = stack1;
	}

	@Override
	public Parser.Data1<List<? extends PModifier>> getLPModifier() {
		return symbol;
	}
	/**
	 * 'class' commits to a class declaration, so only the ReducePClassDecl view of stack1 is
	 * passed on. The enum, interface and '@' cases do the same with their own declaration type.
	 */
	@Override
	public State caseTClazz(TClazz token) {
		return new State57(new Parser.Data1<TClazz>(token), this, (ReducePClassDecl)stack1);
	}
	@Override
	public State caseTComplement(TComplement token) {
		return new State109(new Parser.Data1<TComplement>(token), this);
	}
	@Override
	public State caseTStrictfp(TStrictfp token) {
		return new State13(new Parser.Data1<TStrictfp>(token), this);
	}
	@Override
	public State caseTSynchronized(TSynchronized token) {
		return new State14(new Parser.Data1<TSynchronized>(token), this);
	}
	/**
	 * An identifier here starts a simple or qualified name that may become a reference type for a
	 * field or element declaration. It comes back through shiftPSimpleName, shiftPQualifiedName or
	 * shiftPName.
	 */
	@Override
	public State caseTIdentifier(TIdentifier token) {
		return new State43(new Parser.Data1<TIdentifier>(token), this);
	}
	
	/**
	 * Modifier keywords like 'public' move to a state of their own. When that state reduces, the
	 * resulting PModifier returns through shiftPModifier.
	 */
	@Override
	public State caseTPublic(TPublic token) {
		return new State11(new Parser.Data1<TPublic>(token), this);
	}
	@Override
	public State caseTNative(TNative token) {
		return new State7(new Parser.Data1<TNative>(token), this);
	}
	@Override
	public State caseTFinal(TFinal token) {
		return new State4(new Parser.Data1<TFinal>(token), this);
	}
	/**
	 * Primitive type keywords such as 'boolean' begin the type of a field or annotation element
	 * declaration. They come back here as a PPrimitiveType.
	 */
	@Override
	public State caseTBoolean(TBoolean token) {
		return new State97(new Parser.Data1<TBoolean>(token), this);
	}
	@Override
	public State caseTLong(TLong token) {
		return new State103(new Parser.Data1<TLong>(token), this);
	}
	@Override
	public State caseTEnum(TEnum token) {
		return new State58(new Parser.Data1<TEnum>(token), this, (ReducePEnumDecl)stack1);
	}
	@Override
	public State caseTShort(TShort token) {
		return new State104(new Parser.Data1<TShort>(token), this);
	}
	@Override
	public State caseTAbstract(TAbstract token) {
		return new State1(new Parser.Data1<TAbstract>(token), this);
	}
	@Override
	public State caseTAt(TAt token) {
		return new State61<>(new Parser.Data1<TAt>(token), this, (ReducePAnnotationTypeDecl)stack1);
	}
	@Override
	public State caseTPrivate(TPrivate token) {
		return new State9(new Parser.Data1<TPrivate>(token), this);
	}
	@Override
	public State caseTInt(TInt token) {
		return new State102(new Parser.Data1<TInt>(token), this);
	}
	@Override
	public State caseTFloat(TFloat token) {
		return new State101(new Parser.Data1<TFloat>(token), this);
	}
	@Override
	public State caseTInterface(TInterface token) {
		return new State59(new Parser.Data1<TInterface>(token), this, (ReducePInterfaceDecl)stack1);
	}
	@Override
	public State caseTVolatile(TVolatile token) {
		return new State16(new Parser.Data1<TVolatile>(token), this);
	}
	@Override
	public State caseTStatic(TStatic token) {
		return new State12(new Parser.Data1<TStatic>(token), this);
	}
	@Override
	public State caseTChar(TChar token) {
		return new State99(new Parser.Data1<TChar>(token), this);
	}
	@Override
	public State caseTProtected(TProtected token) {
		return new State10(new Parser.Data1<TProtected>(token), this);
	}
	@Override
	public State caseTDouble(TDouble token) {
		return new State100(new Parser.Data1<TDouble>(token), this);
	}
	@Override
	public State caseTByte(TByte token) {
		return new State98(new Parser.Data1<TByte>(token), this);
	}
	@Override
	public State caseTTransient(TTransient token) {
		return new State15(new Parser.Data1<TTransient>(token), this);
	}

	/**
	 * The message lists the same tokens the case methods above accept. If a case method is added
	 * or removed, this text must change with it to stay accurate.
	 */
	@Override
	public State defaultToken(Token token) {
		throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: " + "'class', " + "'~', " + "'strictfp', " + "'synchronized', " + "identifier, " + "'public', " + "'native', " + "'final', " + "'boolean', " + "'long', " + "'enum', " + "'short', " + "'abstract', " + "'@', " + "'private', " + "'int', " + "'float', " + "'interface', " + "'volatile', " + "'static', " + "'char', " + "'protected', " + "'double', " + "'byte' or " + "'transient'");
	}
	/**
	 * A complete PType means a field or annotation element declaration follows. Its final
	 * reduction reaches back past this state, so State608 receives stack1 as well as this state.
	 */
	@Override
	public State shiftPType(Parser.Data1<PType> node) {
		return new State608<>(node, this, stack1);
	}
	/**
	 * Reference, primitive and unrelated types each get their own intermediate state. Those states
	 * presumably reduce to PType, which then comes back through shiftPType.
	 */
	@Override
	public State shiftPReferenceType(Parser.Data1<PType> node) {
		return new State113(node, this);
	}
	@Override
	public State shiftPName(Parser.Data1<List<? extends TIdentifier>> node) {
		return new State117<>(node, this);
	}
	@Override
	public State shiftPSingleElementAnnotation(Parser.Data1<AAnnotation> node) {
		return new State36(node, this);
	}
	@Override
	public State shiftPPrimitiveType(Parser.Data1<PType> node) {
		return new State112<>(node, this);
	}
	@Override
	public State shiftPClassOrInterfaceName(Parser.Data2<List<? extends AGenericIdentifier>, AName> node) {
		return new State116<>(node, this);
	}
	@Override
	public State shiftPQualifiedName(Parser.Data1<List<? extends TIdentifier>> node) {
		return new State46(node, this);
	}
	@Override
	public State shiftPClassOrInterfaceType(
			Parser.Data1<List<? extends AGenericIdentifier>> node) {
		return new State115(node, this);
	}
	@Override
	public State shiftPNormalAnnotation(Parser.Data1<AAnnotation> node) {
		return new State34(node, this);
	}
	@Override
	public State shiftPSimpleName(Parser.Data1<TIdentifier> node) {
		return new State45(node, this);
	}
	@Override
	public State shiftPAnnotation(Parser.Data1<AAnnotation> node) {
		return new State33(node, this);
	}
	@Override
	public State shiftPMarkerAnnotation(Parser.Data1<AAnnotation> node) {
		return new State35(node, this);
	}
	@Override
	public State shiftPUnrelatedType(Parser.Data1<PType> node) {
		return new State114(node, this);
	}
	/**
	 * A further modifier extends the run, matching the item "PModifier+ = PModifier+ * PModifier"
	 * in toString. stack1 goes to State62 so the longer list can be rebuilt on top of the same
	 * lower state.
	 */
	@Override
	public State shiftPModifier(Parser.Data1<PModifier> node) {
		return new State62(node, this, stack1);
	}
	/**
	 * Gives the parser the token set that is acceptable in this state, using the shared constant
	 * below.
	 */
	@Override
	Lexer.TokenSet getValidLookahead() {
		return LOOKAHEAD;
	}
	/**
	 * The token set is built once and shared by every instance of this state.
	 */
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(288230376151711743L, 4503599627372672L);
	/**
	 * Produces a debugging description of the state. It shows the state number, a sample stack
	 * prefix, the grammar items with '*' marking the parse position, and each token's shift
	 * target.
	 */
	@Override
	public String toString() {
		return "366 :  TAt TInterface TIdentifier TLBrace PModifier+ "+"\n  [ PEnumDecl = PModifier+ * TEnum TIdentifier PEnumBody ]"+"\n  [ PInterfaceDecl = PModifier+ * TInterface TIdentifier PTypeParameters PExtendsInterfaces PInterfaceBody ]"+"\n  [ PAnnotationTypeElementDecl = PModifier+ * PType TIdentifier TLParen TRParen TSemicolon ]"+"\n  [ PClassDecl = PModifier+ * TClazz TIdentifier PTypeParameters PExtendsClass PClassBody ]"+"\n  [ PInterfaceDecl = PModifier+ * TInterface TIdentifier PTypeParameters PInterfaceBody ]"+"\n  [ PClassDecl = PModifier+ * TClazz TIdentifier PTypeParameters PExtendsClass PImplementsInterfaces PClassBody ]"+"\n  [ PFieldDecl = PModifier+ * PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon ]"+"\n  [ PInterfaceDecl = PModifier+ * TInterface TIdentifier PExtendsInterfaces PInterfaceBody ]"+"\n  [ PEnumDecl = PModifier+ * TEnum TIdentifier PImplementsInterfaces PEnumBody ]"+"\n  [ PClassDecl = PModifier+ * TClazz TIdentifier PExtendsClass PClassBody ]"+"\n  [ PClassDecl = PModifier+ * TClazz TIdentifier PExtendsClass PImplementsInterfaces PClassBody ]"+"\n  [ PClassDecl = PModifier+ * TClazz TIdentifier PTypeParameters PImplementsInterfaces PClassBody ]"+"\n  [ PClassDecl = PModifier+ * TClazz TIdentifier PImplementsInterfaces PClassBody ]"+"\n  [ PModifier+ = PModifier+ * PModifier ]"+"\n  [ PFieldDecl = PModifier+ * PType PFieldDeclarator TSemicolon ]"+"\n  [ PAnnotationTypeElementDecl = PModifier+ * PType TIdentifier TLParen TRParen PDefaultValue TSemicolon ]"+"\n  [ PClassDecl = PModifier+ * TClazz TIdentifier PTypeParameters PClassBody ]"+"\n  [ PAnnotationTypeDecl = PModifier+ * TAt TInterface TIdentifier PAnnotationTypeBody ]"+"\n  [ PClassDecl = PModifier+ * TClazz TIdentifier PClassBody ]"+"\n  [ PInterfaceDecl = PModifier+ * TInterface TIdentifier PInterfaceBody ]"+"\n  "+ "TClazz "+ "=SHIFT=> "+ "57 :  "+ "PModifier+ TClazz "+ "\n  "+ "TComplement "+ "=SHIFT=> "+ "109 :  "+ "TClazz TIdentifier TLBrace TComplement "+ "\n  "+ "TStrictfp "+ "=SHIFT=> "+ "13 :  "+ "TStrictfp "+ "\n  "+ "TSynchronized "+ "=SHIFT=> "+ "14 :  "+ "TSynchronized "+ "\n  "+ "TIdentifier "+ "=SHIFT=> "+ "43 :  "+ "TImport TIdentifier "+ "\n  "+ "TPublic "+ "=SHIFT=> "+ "11 :  "+ "TPublic "+ "\n  "+ "TNative "+ "=SHIFT=> "+ "7 :  "+ "TNative "+ "\n  "+ "TFinal "+ "=SHIFT=> "+ "4 :  "+ "TFinal "+ "\n  "+ "TBoolean "+ "=SHIFT=> "+ "97 :  "+ "TClazz TIdentifier TLBrace TBoolean "+ "\n  "+ "TLong "+ "=SHIFT=> "+ "103 :  "+ "TClazz TIdentifier TLBrace TLong "+ "\n  "+ "TEnum "+ "=SHIFT=> "+ "58 :  "+ "PModifier+ TEnum "+ "\n  "+ "TShort "+ "=SHIFT=> "+ "104 :  "+ "TClazz TIdentifier TLBrace TShort "+ "\n  "+ "TAbstract "+ "=SHIFT=> "+ "1 :  "+ "TAbstract "+ "\n  "+ "TAt "+ "=SHIFT=> "+ "61 :  "+ "PModifier+ TAt "+ "\n  "+ "TPrivate "+ "=SHIFT=> "+ "9 :  "+ "TPrivate "+ "\n  "+ "TInt "+ "=SHIFT=> "+ "102 :  "+ "TClazz TIdentifier TLBrace TInt "+ "\n  "+ "TFloat "+ "=SHIFT=> "+ "101 :  "+ "TClazz TIdentifier TLBrace TFloat "+ "\n  "+ "TInterface "+ "=SHIFT=> "+ "59 :  "+ "PModifier+ TInterface "+ "\n  "+ "TVolatile "+ "=SHIFT=> "+ "16 :  "+ "TVolatile "+ "\n  "+ "TStatic "+ "=SHIFT=> "+ "12 :  "+ "TStatic "+ "\n  "+ "TChar "+ "=SHIFT=> "+ "99 :  "+ "TClazz TIdentifier TLBrace TChar "+ "\n  "+ "TProtected "+ "=SHIFT=> "+ "10 :  "+ "TProtected "+ "\n  "+ "TDouble "+ "=SHIFT=> "+ "100 :  "+ "TClazz TIdentifier TLBrace TDouble "+ "\n  "+ "TByte "+ "=SHIFT=> "+ "98 :  "+ "TClazz TIdentifier TLBrace TByte "+ "\n  "+ "TTransient "+ "=SHIFT=> "+ "15 :  "+ "TTransient "+ "\n";
	}
}
