/*
 * Parser state entered after the 'catch' and '(' of a try statement, where a formal parameter must
 * follow. Tokens for modifiers, annotations, primitive types, '~' and identifiers are each wrapped
 * in Data1 and shifted into states that take only this state as predecessor. Reductions of the
 * parameter's pieces, such as modifiers, names, types and annotations, come back here through the
 * shift methods, which choose the next state. Only a completed formal parameter leaves this shared
 * sub-grammar: shiftPFormalParameter hands the catch and catch-clause states to State1085, so the
 * rest of the clause can be parsed and reduced.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AAnnotation;
import dk.au.cs.java.compiler.node.AGenericIdentifier;
import dk.au.cs.java.compiler.node.ALocalDecl;
import dk.au.cs.java.compiler.node.AName;
import dk.au.cs.java.compiler.node.PModifier;
import dk.au.cs.java.compiler.node.PType;
import dk.au.cs.java.compiler.node.TAbstract;
import dk.au.cs.java.compiler.node.TAt;
import dk.au.cs.java.compiler.node.TBoolean;
import dk.au.cs.java.compiler.node.TByte;
import dk.au.cs.java.compiler.node.TChar;
import dk.au.cs.java.compiler.node.TComplement;
import dk.au.cs.java.compiler.node.TDouble;
import dk.au.cs.java.compiler.node.TFinal;
import dk.au.cs.java.compiler.node.TFloat;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TInt;
import dk.au.cs.java.compiler.node.TLParen;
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

@SuppressWarnings("all")
class State952 extends State implements StateTLParen, ReduceLPModifier, ReducePType, ReducePReferenceType, ReducePName, ReducePSingleElementAnnotation, ReducePPrimitiveType, ReducePClassOrInterfaceName, ReducePQualifiedName, ReducePClassOrInterfaceType, ReducePNormalAnnotation, ReducePFormalParameter, ReducePSimpleName, ReducePAnnotation, ReducePMarkerAnnotation, ReducePUnrelatedType, ReducePModifier
{
  /**
   * The '(' token; getTLParen returns it to later states that walk back along the predecessor
   * chain.
   */
  final Parser.Data1<TLParen> symbol;
  /**
   * State that consumed 'catch'; here it is only forwarded to the formal-parameter successor.
   */
  final StateTCatch catchState;
  /**
   * Receiver of the reduced catch clause, likewise only forwarded, together with catchState.
   */
  final ReducePCatchClause catchClause;

  State952(final Parser.Data1<TLParen> symbol, final StateTCatch catchState, final ReducePCatchClause catchClause)
  {
    this.symbol = symbol;
    this.catchState = catchState;
    this.catchClause = catchClause;
  }

  @Override
  public Parser.Data1<TLParen> getTLParen()
  {
    return this.symbol;
  }

  /**
   * Token shifts follow the same pattern throughout: wrap the token, link this state as
   * predecessor and return the new state. Several targets, such as State13 for 'strictfp', are
   * states whose item prefix is just that token, per toString.
   */
  public State caseTComplement(final TComplement t)
  {
    return new State109(new Parser.Data1<TComplement>(t), this);
  }

  public State caseTStrictfp(final TStrictfp t)
  {
    return new State13(new Parser.Data1<TStrictfp>(t), this);
  }

  public State caseTSynchronized(final TSynchronized t)
  {
    return new State14(new Parser.Data1<TSynchronized>(t), this);
  }

  /**
   * An identifier starts a name here; the simple-name, qualified-name, name and class-or-interface
   * reductions below bring its results back to this state.
   */
  public State caseTIdentifier(final TIdentifier t)
  {
    return new State43(new Parser.Data1<TIdentifier>(t), this);
  }

  public State caseTPublic(final TPublic t)
  {
    return new State11(new Parser.Data1<TPublic>(t), this);
  }

  public State caseTNative(final TNative t)
  {
    return new State7(new Parser.Data1<TNative>(t), this);
  }

  public State caseTFinal(final TFinal t)
  {
    return new State4(new Parser.Data1<TFinal>(t), this);
  }

  public State caseTBoolean(final TBoolean t)
  {
    return new State97(new Parser.Data1<TBoolean>(t), this);
  }

  public State caseTLong(final TLong t)
  {
    return new State103(new Parser.Data1<TLong>(t), this);
  }

  public State caseTShort(final TShort t)
  {
    return new State104(new Parser.Data1<TShort>(t), this);
  }

  public State caseTAbstract(final TAbstract t)
  {
    return new State1(new Parser.Data1<TAbstract>(t), this);
  }

  /**
   * '@' starts an annotation, whose single-element, normal and marker forms each return through
   * their own shift method.
   */
  public State caseTAt(final TAt t)
  {
    return new State144<>(new Parser.Data1<TAt>(t), this);
  }

  public State caseTPrivate(final TPrivate t)
  {
    return new State9(new Parser.Data1<TPrivate>(t), this);
  }

  public State caseTInt(final TInt t)
  {
    return new State102(new Parser.Data1<TInt>(t), this);
  }

  public State caseTFloat(final TFloat t)
  {
    return new State101(new Parser.Data1<TFloat>(t), this);
  }

  public State caseTVolatile(final TVolatile t)
  {
    return new State16(new Parser.Data1<TVolatile>(t), this);
  }

  public State caseTStatic(final TStatic t)
  {
    return new State12(new Parser.Data1<TStatic>(t), this);
  }

  public State caseTChar(final TChar t)
  {
    return new State99(new Parser.Data1<TChar>(t), this);
  }

  public State caseTProtected(final TProtected t)
  {
    return new State10(new Parser.Data1<TProtected>(t), this);
  }

  public State caseTDouble(final TDouble t)
  {
    return new State100(new Parser.Data1<TDouble>(t), this);
  }

  public State caseTByte(final TByte t)
  {
    return new State98(new Parser.Data1<TByte>(t), this);
  }

  public State caseTTransient(final TTransient t)
  {
    return new State15(new Parser.Data1<TTransient>(t), this);
  }

  /**
   * Any token without a case method throws ErrorException; the message lists the same 22 tokens
   * that have case methods, in the same order.
   */
  public State defaultToken(final Token token)
  {
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: '~', 'strictfp', 'synchronized', identifier, 'public', 'native', 'final', 'boolean', 'long', 'short', 'abstract', '@', 'private', 'int', 'float', 'volatile', 'static', 'char', 'protected', 'double', 'byte' or 'transient'");
  }

  /**
   * Nonterminal shifts: after a reduction pops back to this state, the matching method picks the
   * successor. Each passes only this state, except shiftPFormalParameter.
   */
  public State shiftLPModifier(final Parser.Data1<List<? extends PModifier>> t)
  {
    return new State551<>(t, this);
  }

  public State shiftPType(final Parser.Data1<PType> t)
  {
    return new State548(t, this);
  }

  /**
   * Reference, primitive and unrelated types are kept apart from the general PType shift, each
   * leading to its own successor.
   */
  public State shiftPReferenceType(final Parser.Data1<PType> t)
  {
    return new State113(t, this);
  }

  public State shiftPName(final Parser.Data1<List<? extends TIdentifier>> t)
  {
    return new State117<>(t, this);
  }

  public State shiftPSingleElementAnnotation(final Parser.Data1<AAnnotation> t)
  {
    return new State36(t, this);
  }

  public State shiftPPrimitiveType(final Parser.Data1<PType> t)
  {
    return new State112<>(t, this);
  }

  public State shiftPClassOrInterfaceName(final Parser.Data2<List<? extends AGenericIdentifier>, AName> t)
  {
    return new State116<>(t, this);
  }

  public State shiftPQualifiedName(final Parser.Data1<List<? extends TIdentifier>> t)
  {
    return new State46(t, this);
  }

  public State shiftPClassOrInterfaceType(final Parser.Data1<List<? extends AGenericIdentifier>> t)
  {
    return new State115(t, this);
  }

  public State shiftPNormalAnnotation(final Parser.Data1<AAnnotation> t)
  {
    return new State34(t, this);
  }

  /**
   * This is the only transition that forwards catchState and catchClause, because the catch clause
   * rule starts at 'catch', which sits below this state on the chain.
   */
  public State shiftPFormalParameter(final Parser.Data1<ALocalDecl> t)
  {
    return new State1085(t, this, this.catchState, this.catchClause);
  }

  public State shiftPSimpleName(final Parser.Data1<TIdentifier> t)
  {
    return new State45(t, this);
  }

  public State shiftPAnnotation(final Parser.Data1<AAnnotation> t)
  {
    return new State33(t, this);
  }

  public State shiftPMarkerAnnotation(final Parser.Data1<AAnnotation> t)
  {
    return new State35(t, this);
  }

  public State shiftPUnrelatedType(final Parser.Data1<PType> t)
  {
    return new State114(t, this);
  }

  public State shiftPModifier(final Parser.Data1<PModifier> t)
  {
    return new State28(t, this);
  }

  /**
   * Returns one precomputed token set that all calls share, instead of building a new one.
   */
  Lexer.TokenSet getValidLookahead()
  {
    return LOOKAHEAD;
  }

  private final static Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(288230376151711743L, 4503599627372672L);

  /**
   * Debug text: the item set, with '*' before PFormalParameter, then each token's shift target and
   * that target's item prefix.
   */
  public String toString()
  {
    return "952 :  TClazz TIdentifier TLBrace TLBrace TTry PBlock TCatch TLParen \n  [ PCatchClause = TCatch TLParen * PFormalParameter TRParen PBlock ]\n  TComplement =SHIFT=> 109 :  TClazz TIdentifier TLBrace TComplement \n  TStrictfp =SHIFT=> 13 :  TStrictfp \n  TSynchronized =SHIFT=> 14 :  TSynchronized \n  TIdentifier =SHIFT=> 43 :  TImport TIdentifier \n  TPublic =SHIFT=> 11 :  TPublic \n  TNative =SHIFT=> 7 :  TNative \n  TFinal =SHIFT=> 4 :  TFinal \n  TBoolean =SHIFT=> 97 :  TClazz TIdentifier TLBrace TBoolean \n  TLong =SHIFT=> 103 :  TClazz TIdentifier TLBrace TLong \n  TShort =SHIFT=> 104 :  TClazz TIdentifier TLBrace TShort \n  TAbstract =SHIFT=> 1 :  TAbstract \n  TAt =SHIFT=> 144 :  TEnum TIdentifier TLBrace TAt \n  TPrivate =SHIFT=> 9 :  TPrivate \n  TInt =SHIFT=> 102 :  TClazz TIdentifier TLBrace TInt \n  TFloat =SHIFT=> 101 :  TClazz TIdentifier TLBrace TFloat \n  TVolatile =SHIFT=> 16 :  TVolatile \n  TStatic =SHIFT=> 12 :  TStatic \n  TChar =SHIFT=> 99 :  TClazz TIdentifier TLBrace TChar \n  TProtected =SHIFT=> 10 :  TProtected \n  TDouble =SHIFT=> 100 :  TClazz TIdentifier TLBrace TDouble \n  TByte =SHIFT=> 98 :  TClazz TIdentifier TLBrace TByte \n  TTransient =SHIFT=> 15 :  TTransient \n";
  }
}
