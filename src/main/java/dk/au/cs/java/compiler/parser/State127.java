/*
 * Parser state entered once a run of one or more modifiers has been read inside a class body. From
 * here the next token decides what follows: a nested class, enum, interface or annotation type, a
 * constructor, a method, a field, or one more modifier. Each caseT method shifts one token by
 * building the successor state with this state as its predecessor. Each shiftP method is the goto
 * taken when a nonterminal has been reduced on top of this state. The decl reducer is passed on
 * only where the items in toString show that a declaration or a longer modifier list can follow.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AAnnotation;
import dk.au.cs.java.compiler.node.AGenericIdentifier;
import dk.au.cs.java.compiler.node.AName;
import dk.au.cs.java.compiler.node.ATypeParameter;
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
import dk.au.cs.java.compiler.node.TLt;
import dk.au.cs.java.compiler.node.TNative;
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

import java.util.List;

/**
 * D must implement the modifier-list reducer and every declaration-kind reducer this state can
 * lead to, so one object can take whichever declaration the later tokens form. The class itself
 * implements StateLPModifier plus the reducer interfaces for types, names, annotations, type
 * parameters and modifiers, so those sub-parses come back here through the matching shiftP method.
 */
class State127<D extends ReduceLPModifier & ReducePClassDecl & ReducePEnumDecl & ReducePInterfaceDecl & ReducePConstructorDecl & ReducePAnnotationTypeDecl & ReducePFieldDecl & ReducePMethodDecl> extends State implements StateLPModifier, ReducePType, ReducePReferenceType, ReducePName, ReducePSingleElementAnnotation, ReducePPrimitiveType, ReducePClassOrInterfaceName, ReducePQualifiedName, ReducePClassOrInterfaceType, ReducePNormalAnnotation, ReducePSimpleName, ReducePAnnotation, ReducePMarkerAnnotation, ReducePUnrelatedType, ReducePTypeParameters, ReducePModifier
{
  /**
   * Modifiers read so far, wrapped in one datum; getLPModifier returns this same reference.
   */
  final Parser.Data1<List<? extends PModifier>> symbol;
  /**
   * Never called in this class, only forwarded to successors, sometimes after a widening cast to
   * one of the interfaces in D's bound.
   */
  final D decl;

  State127(final Parser.Data1<List<? extends PModifier>> symbol, final D decl)
  {
    this.symbol = symbol;
    this.decl = decl;
  }

  /**
   * Lets any state that holds this one as a StateLPModifier read the modifier list that precedes
   * it.
   */
  public Parser.Data1<List<? extends PModifier>> getLPModifier()
  {
    return this.symbol;
  }

  /**
   * 'class' starts a nested class declaration. The cast only widens decl to an interface already
   * in D's bound, so it cannot fail at run time.
   */
  public State caseTClazz(final TClazz token)
  {
    return new State57(new Parser.Data1<TClazz>(token), this, (ReducePClassDecl) this.decl);
  }

  /**
   * Unlike 'class' or 'void', this shift forwards no decl, and the path that toString shows for it
   * leaves out PModifier+.
   */
  public State caseTComplement(final TComplement token)
  {
    return new State109(new Parser.Data1<TComplement>(token), this);
  }

  /**
   * Each modifier keyword shifts to its own small state with only this as predecessor. Per the
   * item PModifier+ = PModifier+ * PModifier, the modifier it becomes is taken in through
   * shiftPModifier.
   */
  public State caseTStrictfp(final TStrictfp token)
  {
    return new State13(new Parser.Data1<TStrictfp>(token), this);
  }

  public State caseTSynchronized(final TSynchronized token)
  {
    return new State14(new Parser.Data1<TSynchronized>(token), this);
  }

  /**
   * An identifier here may name the class for a constructor (PConstructorDecl = PModifier+ *
   * TIdentifier PFormalParameters ...), so State321 is given the constructor reducer. The name and
   * type gotos further down take the case where it is instead reduced as part of a type.
   */
  public State caseTIdentifier(final TIdentifier token)
  {
    return new State321<>(new Parser.Data1<TIdentifier>(token), this, (ReducePConstructorDecl) this.decl);
  }

  public State caseTPublic(final TPublic token)
  {
    return new State11(new Parser.Data1<TPublic>(token), this);
  }

  /**
   * '<' opens the type parameters of a generic constructor or method. Once reduced, they arrive
   * through shiftPTypeParameters, which forwards decl.
   */
  public State caseTLt(final TLt token)
  {
    return new State66(new Parser.Data1<TLt>(token), this);
  }

  public State caseTNative(final TNative token)
  {
    return new State7(new Parser.Data1<TNative>(token), this);
  }

  public State caseTFinal(final TFinal token)
  {
    return new State4(new Parser.Data1<TFinal>(token), this);
  }

  /**
   * Primitive type keywords carry no decl; what they reduce to arrives through
   * shiftPPrimitiveType, and a full type through shiftPType, which is where decl is forwarded.
   */
  public State caseTBoolean(final TBoolean token)
  {
    return new State97(new Parser.Data1<TBoolean>(token), this);
  }

  public State caseTLong(final TLong token)
  {
    return new State103(new Parser.Data1<TLong>(token), this);
  }

  /**
   * 'enum' starts a nested enum, with decl widened to its enum reducer in the same way as for
   * 'class'.
   */
  public State caseTEnum(final TEnum token)
  {
    return new State58(new Parser.Data1<TEnum>(token), this, (ReducePEnumDecl) this.decl);
  }

  public State caseTShort(final TShort token)
  {
    return new State104(new Parser.Data1<TShort>(token), this);
  }

  public State caseTAbstract(final TAbstract token)
  {
    return new State1(new Parser.Data1<TAbstract>(token), this);
  }

  /**
   * '@' may begin an annotation used among the modifiers or an annotation type declaration
   * (PModifier+ * TAt TInterface ...). State61 therefore gets the annotation-type reducer, while
   * annotations come back through the annotation gotos below.
   */
  public State caseTAt(final TAt token)
  {
    return new State61<>(new Parser.Data1<TAt>(token), this, (ReducePAnnotationTypeDecl) this.decl);
  }

  public State caseTPrivate(final TPrivate token)
  {
    return new State9(new Parser.Data1<TPrivate>(token), this);
  }

  public State caseTInt(final TInt token)
  {
    return new State102(new Parser.Data1<TInt>(token), this);
  }

  public State caseTFloat(final TFloat token)
  {
    return new State101(new Parser.Data1<TFloat>(token), this);
  }

  /**
   * 'interface' starts a nested interface, with decl widened to its interface reducer.
   */
  public State caseTInterface(final TInterface token)
  {
    return new State59(new Parser.Data1<TInterface>(token), this, (ReducePInterfaceDecl) this.decl);
  }

  public State caseTVolatile(final TVolatile token)
  {
    return new State16(new Parser.Data1<TVolatile>(token), this);
  }

  public State caseTStatic(final TStatic token)
  {
    return new State12(new Parser.Data1<TStatic>(token), this);
  }

  public State caseTChar(final TChar token)
  {
    return new State99(new Parser.Data1<TChar>(token), this);
  }

  public State caseTProtected(final TProtected token)
  {
    return new State10(new Parser.Data1<TProtected>(token), this);
  }

  public State caseTDouble(final TDouble token)
  {
    return new State100(new Parser.Data1<TDouble>(token), this);
  }

  public State caseTByte(final TByte token)
  {
    return new State98(new Parser.Data1<TByte>(token), this);
  }

  public State caseTTransient(final TTransient token)
  {
    return new State15(new Parser.Data1<TTransient>(token), this);
  }

  /**
   * Worked case: for "public void run() { }", with public already held in symbol, the token void
   * lands here. It builds State320 with decl seen as ReducePMethodDecl. The TVoid items in
   * toString show what may follow: TIdentifier, PFormalParameters, an optional PThrowsException,
   * then PMethodBody.
   */
  public State caseTVoid(final TVoid token)
  {
    return new State320(new Parser.Data1<TVoid>(token), this, (ReducePMethodDecl) this.decl);
  }

  /**
   * Any token without a case method is a syntax error. The message lists all 27 accepted tokens in
   * the same order as the case methods above, so it must be kept in step when a case is added or
   * removed.
   */
  public State defaultToken(final Token token)
  {
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: 'class', '~', 'strictfp', 'synchronized', identifier, 'public', '<', 'native', 'final', 'boolean', 'long', 'enum', 'short', 'abstract', '@', 'private', 'int', 'float', 'interface', 'volatile', 'static', 'char', 'protected', 'double', 'byte', 'transient' or 'void'");
  }

  /**
   * Goto after a whole type has been reduced on this state. A type after modifiers starts either a
   * field or a non-void method, so State322 gets decl unnarrowed and can pick the field or method
   * reducer.
   */
  public State shiftPType(final Parser.Data1<PType> node)
  {
    return new State322<>(node, this, this.decl);
  }

  /**
   * Unlike shiftPType, this goto and the other name and annotation gotos below pass no decl on;
   * they get only this as predecessor.
   */
  public State shiftPReferenceType(final Parser.Data1<PType> node)
  {
    return new State113(node, this);
  }

  public State shiftPName(final Parser.Data1<List<? extends TIdentifier>> node)
  {
    return new State117<>(node, this);
  }

  /**
   * The single-element, normal and marker annotation shapes, and the general PAnnotation, each
   * have their own goto state, and none of them receives decl.
   */
  public State shiftPSingleElementAnnotation(final Parser.Data1<AAnnotation> node)
  {
    return new State36(node, this);
  }

  public State shiftPPrimitiveType(final Parser.Data1<PType> node)
  {
    return new State112<>(node, this);
  }

  public State shiftPClassOrInterfaceName(final Parser.Data2<List<? extends AGenericIdentifier>, AName> node)
  {
    return new State116<>(node, this);
  }

  public State shiftPQualifiedName(final Parser.Data1<List<? extends TIdentifier>> node)
  {
    return new State46(node, this);
  }

  public State shiftPClassOrInterfaceType(final Parser.Data1<List<? extends AGenericIdentifier>> node)
  {
    return new State115(node, this);
  }

  public State shiftPNormalAnnotation(final Parser.Data1<AAnnotation> node)
  {
    return new State34(node, this);
  }

  public State shiftPSimpleName(final Parser.Data1<TIdentifier> node)
  {
    return new State45(node, this);
  }

  public State shiftPAnnotation(final Parser.Data1<AAnnotation> node)
  {
    return new State33(node, this);
  }

  public State shiftPMarkerAnnotation(final Parser.Data1<AAnnotation> node)
  {
    return new State35(node, this);
  }

  public State shiftPUnrelatedType(final Parser.Data1<PType> node)
  {
    return new State114(node, this);
  }

  /**
   * Per the PModifier+ * PTypeParameters items in toString, type parameters at this point lead
   * only to a generic constructor or method, so decl is forwarded.
   */
  public State shiftPTypeParameters(final Parser.Data1<List<? extends ATypeParameter>> node)
  {
    return new State323<>(node, this, this.decl);
  }

  /**
   * Goto for one more modifier: State62 gets this list state and the same decl, so the list grows
   * by one while the declaration reducer stays attached.
   */
  public State shiftPModifier(final Parser.Data1<PModifier> node)
  {
    return new State62(node, this, this.decl);
  }

  /**
   * Returns the shared static set rather than building one on each call.
   */
  Lexer.TokenSet getValidLookahead()
  {
    return LOOKAHEAD;
  }

  /**
   * Built once when the class loads and shared by every State127 instance.
   */
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(288230376151711743L, 4503599627372688L);

  /**
   * Debug description: the state number, the symbol path that leads here, the items with * marking
   * the parse position, and each token's shift target with the path it produces.
   */
  public String toString()
  {
    return "127" + " :  TClazz TIdentifier TLBrace PModifier+ \n" + "  [ PEnumDecl = PModifier+ * TEnum TIdentifier PEnumBody ]\n" + "  [ PInterfaceDecl = PModifier+ * TInterface TIdentifier PTypeParameters PExtendsInterfaces PInterfaceBody ]\n" + "  [ PClassDecl = PModifier+ * TClazz TIdentifier PTypeParameters PExtendsClass PClassBody ]\n" + "  [ PConstructorDecl = PModifier+ * PTypeParameters TIdentifier PFormalParameters PThrowsException PConstructorBody ]\n" + "  [ PMethodDecl = PModifier+ * PType TIdentifier PFormalParameters PDim+ PMethodBody ]\n" + "  [ PMethodDecl = PModifier+ * PType TIdentifier PFormalParameters PDim+ PThrowsException PMethodBody ]\n" + "  [ PInterfaceDecl = PModifier+ * TInterface TIdentifier PTypeParameters PInterfaceBody ]\n" + "  [ PClassDecl = PModifier+ * TClazz TIdentifier PTypeParameters PExtendsClass PImplementsInterfaces PClassBody ]\n" + "  [ PFieldDecl = PModifier+ * PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon ]\n" + "  [ PMethodDecl = PModifier+ * PTypeParameters PType TIdentifier PFormalParameters PDim+ PThrowsException PMethodBody ]\n" + "  [ PMethodDecl = PModifier+ * PTypeParameters TVoid TIdentifier PFormalParameters PThrowsException PMethodBody ]\n" + "  [ PInterfaceDecl = PModifier+ * TInterface TIdentifier PExtendsInterfaces PInterfaceBody ]\n" + "  [ PEnumDecl = PModifier+ * TEnum TIdentifier PImplementsInterfaces PEnumBody ]\n" + "  [ PClassDecl = PModifier+ * TClazz TIdentifier PExtendsClass PClassBody ]\n" + "  [ PMethodDecl = PModifier+ * TVoid TIdentifier PFormalParameters PMethodBody ]\n" + "  [ PClassDecl = PModifier+ * TClazz TIdentifier PExtendsClass PImplementsInterfaces PClassBody ]\n" + "  [ PMethodDecl = PModifier+ * TVoid TIdentifier PFormalParameters PThrowsException PMethodBody ]\n" + "  [ PClassDecl = PModifier+ * TClazz TIdentifier PTypeParameters PImplementsInterfaces PClassBody ]\n" + "  [ PMethodDecl = PModifier+ * PTypeParameters PType TIdentifier PFormalParameters PThrowsException PMethodBody ]\n" + "  [ PClassDecl = PModifier+ * TClazz TIdentifier PImplementsInterfaces PClassBody ]\n" + "  [ PConstructorDecl = PModifier+ * TIdentifier PFormalParameters PThrowsException PConstructorBody ]\n" + "  [ PMethodDecl = PModifier+ * PTypeParameters PType TIdentifier PFormalParameters PMethodBody ]\n" + "  [ PConstructorDecl = PModifier+ * TIdentifier PFormalParameters PConstructorBody ]\n" + "  [ PConstructorDecl = PModifier+ * PTypeParameters TIdentifier PFormalParameters PConstructorBody ]\n" + "  [ PModifier+ = PModifier+ * PModifier ]\n" + "  [ PFieldDecl = PModifier+ * PType PFieldDeclarator TSemicolon ]\n" + "  [ PClassDecl = PModifier+ * TClazz TIdentifier PTypeParameters PClassBody ]\n" + "  [ PAnnotationTypeDecl = PModifier+ * TAt TInterface TIdentifier PAnnotationTypeBody ]\n" + "  [ PClassDecl = PModifier+ * TClazz TIdentifier PClassBody ]\n" + "  [ PMethodDecl = PModifier+ * PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody ]\n" + "  [ PMethodDecl = PModifier+ * PType TIdentifier PFormalParameters PMethodBody ]\n" + "  [ PInterfaceDecl = PModifier+ * TInterface TIdentifier PInterfaceBody ]\n" + "  [ PMethodDecl = PModifier+ * PTypeParameters PType TIdentifier PFormalParameters PDim+ PMethodBody ]\n" + "  [ PMethodDecl = PModifier+ * PType TIdentifier PFormalParameters PThrowsException PMethodBody ]\n" + "  TClazz =SHIFT=> 57 :  PModifier+ TClazz \n" + "  TComplement =SHIFT=> 109 :  TClazz TIdentifier TLBrace TComplement \n" + "  TStrictfp =SHIFT=> 13 :  TStrictfp \n" + "  TSynchronized =SHIFT=> 14 :  TSynchronized \n" + "  TIdentifier =SHIFT=> 321 :  TClazz TIdentifier TLBrace PModifier+ TIdentifier \n" + "  TPublic =SHIFT=> 11 :  TPublic \n" + "  TLt =SHIFT=> 66 :  TClazz TIdentifier TLt \n" + "  TNative =SHIFT=> 7 :  TNative \n" + "  TFinal =SHIFT=> 4 :  TFinal \n" + "  TBoolean =SHIFT=> 97 :  TClazz TIdentifier TLBrace TBoolean \n" + "  TLong =SHIFT=> 103 :  TClazz TIdentifier TLBrace TLong \n" + "  TEnum =SHIFT=> 58 :  PModifier+ TEnum \n" + "  TShort =SHIFT=> 104 :  TClazz TIdentifier TLBrace TShort \n" + "  TAbstract =SHIFT=> 1 :  TAbstract \n" + "  TAt =SHIFT=> 61 :  PModifier+ TAt \n" + "  TPrivate =SHIFT=> 9 :  TPrivate \n" + "  TInt =SHIFT=> 102 :  TClazz TIdentifier TLBrace TInt \n" + "  TFloat =SHIFT=> 101 :  TClazz TIdentifier TLBrace TFloat \n" + "  TInterface =SHIFT=> 59 :  PModifier+ TInterface \n" + "  TVolatile =SHIFT=> 16 :  TVolatile \n" + "  TStatic =SHIFT=> 12 :  TStatic \n" + "  TChar =SHIFT=> 99 :  TClazz TIdentifier TLBrace TChar \n" + "  TProtected =SHIFT=> 10 :  TProtected \n" + "  TDouble =SHIFT=> 100 :  TClazz TIdentifier TLBrace TDouble \n" + "  TByte =SHIFT=> 98 :  TClazz TIdentifier TLBrace TByte \n" + "  TTransient =SHIFT=> 15 :  TTransient \n" + "  TVoid =SHIFT=> 320 :  TClazz TIdentifier TLBrace PModifier+ TVoid \n";
  }
}
