/*
 * An LR parser state reached after the closing ")" of a cast whose type is a name, type arguments,
 * a dot, a class or interface type and one or more dims. The state waits for the operand the cast
 * applies to. Each token handler pushes a new state that links back to this one. Each shiftP
 * method moves on when a reduction returns here with a finished nonterminal. When a
 * PUnaryExpNotPlusMinus comes back, the saved prefix states are handed on so the cast can be
 * completed. For example, after `(a.b<T>.C[])`, the input `x` is shifted as an identifier, reduced
 * step by step to a unary expression, and then passed to State1241.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AArrayAccessPrimary;
import dk.au.cs.java.compiler.node.ACastExp;
import dk.au.cs.java.compiler.node.AFieldAccessPrimary;
import dk.au.cs.java.compiler.node.AMethodInvocationPrimary;
import dk.au.cs.java.compiler.node.ANewArrayPrimary;
import dk.au.cs.java.compiler.node.ANewPrimary;
import dk.au.cs.java.compiler.node.APostExp;
import dk.au.cs.java.compiler.node.AXmlPrimary;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.PLiteral;
import dk.au.cs.java.compiler.node.PPrimary;
import dk.au.cs.java.compiler.node.PType;
import dk.au.cs.java.compiler.node.TBoolean;
import dk.au.cs.java.compiler.node.TBooleanLiteral;
import dk.au.cs.java.compiler.node.TByte;
import dk.au.cs.java.compiler.node.TChar;
import dk.au.cs.java.compiler.node.TCharacterLiteral;
import dk.au.cs.java.compiler.node.TComplement;
import dk.au.cs.java.compiler.node.TDouble;
import dk.au.cs.java.compiler.node.TFloat;
import dk.au.cs.java.compiler.node.TFloatingPointLiteral;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TInt;
import dk.au.cs.java.compiler.node.TIntegerLiteral;
import dk.au.cs.java.compiler.node.TLParen;
import dk.au.cs.java.compiler.node.TLlBracket;
import dk.au.cs.java.compiler.node.TLong;
import dk.au.cs.java.compiler.node.TNew;
import dk.au.cs.java.compiler.node.TNot;
import dk.au.cs.java.compiler.node.TNullLiteral;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TShort;
import dk.au.cs.java.compiler.node.TStringLiteral;
import dk.au.cs.java.compiler.node.TSuper;
import dk.au.cs.java.compiler.node.TThis;
import dk.au.cs.java.compiler.node.TVoid;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

/**
 * Besides StateTRParen, the Reduce interfaces list each nonterminal that a reduction may hand back
 * to this state; each one matches a shiftP method below.
 */
class State1207 extends State
  implements StateTRParen, ReducePMethodInvocation, ReducePPrimary, ReducePLiteral, ReducePNewClassExp, ReducePPrimaryNoNewArray, ReducePCastExp, ReducePName, ReducePArrayAccess, ReducePPrimitiveType, ReducePFieldAccess, ReducePQualifiedName, ReducePNewArrayExp, ReducePPostIncrementExp, ReducePXml, ReducePSimpleName, ReducePPostDecrementExp, ReducePPostfixExp, ReducePUnaryExpNotPlusMinus
{
  /**
   * Holds the ")" token that was just shifted. getTRParen exposes it to later states that rebuild
   * the cast.
   */
  final Parser.Data1<TRParen> symbol;
  /**
   * This field and the five after it hold the earlier states of the cast prefix. They are kept
   * only to be passed to State1241, so that the finished cast can reach every part of its prefix.
   */
  final StateLPDim lPDim;
  final StatePClassOrInterfaceType classOrInterfaceType;
  final StateTDot tDot;
  final StatePTypeArguments typeArguments;
  final StatePName pName;
  final StateTLParen tLParen;
  /**
   * The state that is waiting for the finished cast expression. It is passed on together with the
   * prefix states.
   */
  final ReducePCastExp castExp;
  /**
   * Every argument is stored as given, with no checks. Callers must supply the states that sit
   * below ")" on the parse stack, in this order.
   */
  State1207(Parser.Data1<TRParen> symbol, StateLPDim lPDim, StatePClassOrInterfaceType classOrInterfaceType, StateTDot tDot, StatePTypeArguments typeArguments, StatePName pName, StateTLParen tLParen, ReducePCastExp castExp)
  {
    this.symbol = symbol;
    this.lPDim = lPDim;
    this.classOrInterfaceType = classOrInterfaceType;
    this.tDot = tDot;
    this.typeArguments = typeArguments;
    this.pName = pName;
    this.tLParen = tLParen;
    this.castExp = castExp;
  }

  public Parser.Data1<TRParen> getTRParen()
  {
    return this.symbol;
  }

  /**
   * Every caseT handler wraps the token in a Parser.Data1 and passes this state as the
   * predecessor, which makes the new state the top of a linked stack.
   */
  public State caseTThis(TThis token)
  {
    return new State175(new Parser.Data1(token), this);
  }

  public State caseTSuper(TSuper token)
  {
    return new State174(new Parser.Data1(token), this);
  }

  public State caseTStringLiteral(TStringLiteral token)
  {
    return new State191(new Parser.Data1(token), this);
  }

  public State caseTComplement(TComplement token)
  {
    return new State384(new Parser.Data1(token), this);
  }

  /**
   * An identifier may begin a simple or qualified name. When those reductions return here, they
   * arrive through shiftPSimpleName, shiftPName or shiftPQualifiedName.
   */
  public State caseTIdentifier(TIdentifier token)
  {
    return new State372(new Parser.Data1(token), this);
  }

  public State caseTIntegerLiteral(TIntegerLiteral token)
  {
    return new State192(new Parser.Data1(token), this);
  }

  /**
   * The primitive type keywords are accepted here too. Their target states are listed in toString
   * under a class-body prefix rather than the cast prefix, so the target depends only on the token
   * kind.
   */
  public State caseTBoolean(TBoolean token)
  {
    return new State97(new Parser.Data1(token), this);
  }

  public State caseTLong(TLong token)
  {
    return new State103(new Parser.Data1(token), this);
  }

  public State caseTShort(TShort token)
  {
    return new State104(new Parser.Data1(token), this);
  }

  public State caseTLlBracket(TLlBracket token)
  {
    return new State188(new Parser.Data1(token), this);
  }

  public State caseTNullLiteral(TNullLiteral token)
  {
    return new State178(new Parser.Data1(token), this);
  }

  public State caseTFloatingPointLiteral(TFloatingPointLiteral token)
  {
    return new State189(new Parser.Data1(token), this);
  }

  /**
   * A "(" here starts a parenthesised operand or a nested cast. It is not a method call, because
   * no primary has been read yet.
   */
  public State caseTLParen(TLParen token)
  {
    return new State179(new Parser.Data1(token), this);
  }

  public State caseTInt(TInt token)
  {
    return new State102(new Parser.Data1(token), this);
  }

  public State caseTNew(TNew token)
  {
    return new State173(new Parser.Data1(token), this);
  }

  public State caseTFloat(TFloat token)
  {
    return new State101(new Parser.Data1(token), this);
  }

  public State caseTCharacterLiteral(TCharacterLiteral token)
  {
    return new State190(new Parser.Data1(token), this);
  }

  public State caseTChar(TChar token)
  {
    return new State99(new Parser.Data1(token), this);
  }

  public State caseTDouble(TDouble token)
  {
    return new State100(new Parser.Data1(token), this);
  }

  /**
   * "!" and "~" are the only unary operators handled here. "+", "-", "++" and "--" have no case,
   * so they reach defaultToken. This matches the PUnaryExpNotPlusMinus item in toString.
   */
  public State caseTNot(TNot tNot)
  {
    return new State383(new Parser.Data1(tNot), this);
  }

  public State caseTBooleanLiteral(TBooleanLiteral token)
  {
    return new State177(new Parser.Data1(token), this);
  }

  public State caseTByte(TByte token)
  {
    return new State98(new Parser.Data1(token), this);
  }

  public State caseTVoid(TVoid token)
  {
    return new State176(new Parser.Data1(token), this);
  }

  /**
   * Any token without a case ends up here, for example "-" in `(a.b<T>.C[]) -x`. The message lists
   * the same 23 tokens that have caseT handlers.
   */
  public State defaultToken(Token token)
  {
    throw new Parser.ErrorException(token, new StringBuilder().append("Unexpected token ").append(token.getText()).append(" expecting: 'this', 'super', string literal, '~', identifier, integer literal, 'boolean', 'long', 'short', '[[', 'null', floating point literal, '(', 'int', 'new', 'float', character literal, 'char', 'double', '!', boolean literal, 'byte' or 'void'").toString());
  }
  /**
   * The shiftP methods are the goto moves: each pushes a new state that holds the reduced node and
   * uses this state as its predecessor.
   */
  public State shiftPMethodInvocation(Parser.Data1<AMethodInvocationPrimary> node) {
    return new State203(node, this);
  }

  /**
   * A plain primary and a primary that is not a new-array have different targets. This keeps array
   * creation apart from forms that may be followed by indexing.
   */
  public State shiftPPrimary(Parser.Data1<PPrimary> node) {
    return new State294(node, this);
  }

  public State shiftPLiteral(Parser.Data1<PLiteral> node) {
    return new State194(node, this);
  }

  public State shiftPNewClassExp(Parser.Data1<ANewPrimary> node) {
    return new State200(node, this);
  }

  public State shiftPPrimaryNoNewArray(Parser.Data1<PPrimary> node) {
    return new State198(node, this);
  }

  public State shiftPCastExp(Parser.Data1<ACastExp> node) {
    return new State395(node, this);
  }

  /**
   * A name and a qualified name both carry a list of identifiers. They go to different states, so
   * later steps can tell which rule produced the list.
   */
  public State shiftPName(Parser.Data1<List<? extends TIdentifier>> node) {
    return new State387(node, this);
  }

  public State shiftPArrayAccess(Parser.Data1<AArrayAccessPrimary> node) {
    return new State204(node, this);
  }

  public State shiftPPrimitiveType(Parser.Data1<PType> node) {
    return new State195(node, this);
  }

  public State shiftPFieldAccess(Parser.Data1<AFieldAccessPrimary> node) {
    return new State202(node, this);
  }

  public State shiftPQualifiedName(Parser.Data1<List<? extends TIdentifier>> node) {
    return new State46(node, this);
  }

  public State shiftPNewArrayExp(Parser.Data1<ANewArrayPrimary> node) {
    return new State201(node, this);
  }

  public State shiftPPostIncrementExp(Parser.Data1<APostExp> node) {
    return new State389(node, this);
  }

  public State shiftPXml(Parser.Data1<AXmlPrimary> node) {
    return new State199(node, this);
  }

  /**
   * A single identifier reduced to a simple name goes to State45. From there it may grow into a
   * qualified name, which returns through shiftPQualifiedName.
   */
  public State shiftPSimpleName(Parser.Data1<TIdentifier> node) {
    return new State45(node, this);
  }

  public State shiftPPostDecrementExp(Parser.Data1<APostExp> node) {
    return new State390(node, this);
  }

  public State shiftPPostfixExp(Parser.Data1<PExp> node) {
    return new State388(node, this);
  }

  /**
   * This is the only move that completes the item in toString: the operand is in place, so the
   * node, this state and every saved prefix state go to State1241, which handles what follows the
   * cast.
   */
  public State shiftPUnaryExpNotPlusMinus(Parser.Data1<PExp> node) {
    return new State1241(node, this, this.lPDim, this.classOrInterfaceType, this.tDot, this.typeArguments, this.pName, this.tLParen, this.castExp);
  }
  /**
   * Returns the fixed set of tokens this state can accept as lookahead. The same static set is
   * shared by every instance of this state.
   */
  Lexer.TokenSet getValidLookahead() {
    return LOOKAHEAD;
  }
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(576460752303423487L, 8743316464074944L);

  /**
   * Describes the state for debugging: the prefix on the stack, the item being parsed with "*" at
   * the current position, and each token shift with its target state.
   */
  public String toString() {
    return "1207 :  TAt PName TLParen TLParen PName PTypeArguments TDot PClassOrInterfaceType PDim+ TRParen \n  [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType PDim+ TRParen * PUnaryExpNotPlusMinus ]\n  TThis =SHIFT=> 175 :  TAt PName TLParen TThis \n  TSuper =SHIFT=> 174 :  TAt PName TLParen TSuper \n  TStringLiteral =SHIFT=> 191 :  TAt PName TLParen TStringLiteral \n  TComplement =SHIFT=> 384 :  TAt PName TLParen TNot TComplement \n  TIdentifier =SHIFT=> 372 :  TAt PName TLParen TLParen TIdentifier \n  TIntegerLiteral =SHIFT=> 192 :  TAt PName TLParen TIntegerLiteral \n  TBoolean =SHIFT=> 97 :  TClazz TIdentifier TLBrace TBoolean \n  TLong =SHIFT=> 103 :  TClazz TIdentifier TLBrace TLong \n  TShort =SHIFT=> 104 :  TClazz TIdentifier TLBrace TShort \n  TLlBracket =SHIFT=> 188 :  TAt PName TLParen TLlBracket \n  TNullLiteral =SHIFT=> 178 :  TAt PName TLParen TNullLiteral \n  TFloatingPointLiteral =SHIFT=> 189 :  TAt PName TLParen TFloatingPointLiteral \n  TLParen =SHIFT=> 179 :  TAt PName TLParen TLParen \n  TInt =SHIFT=> 102 :  TClazz TIdentifier TLBrace TInt \n  TNew =SHIFT=> 173 :  TAt PName TLParen TNew \n  TFloat =SHIFT=> 101 :  TClazz TIdentifier TLBrace TFloat \n  TCharacterLiteral =SHIFT=> 190 :  TAt PName TLParen TCharacterLiteral \n  TChar =SHIFT=> 99 :  TClazz TIdentifier TLBrace TChar \n  TDouble =SHIFT=> 100 :  TClazz TIdentifier TLBrace TDouble \n  TNot =SHIFT=> 383 :  TAt PName TLParen TNot TNot \n  TBooleanLiteral =SHIFT=> 177 :  TAt PName TLParen TBooleanLiteral \n  TByte =SHIFT=> 98 :  TClazz TIdentifier TLBrace TByte \n  TVoid =SHIFT=> 176 :  TAt PName TLParen TVoid \n";
  }
}
