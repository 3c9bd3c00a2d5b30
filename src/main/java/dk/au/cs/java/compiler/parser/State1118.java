/*
 * Last parser state of a method declaration inside a class body, reached once the whole method
 * body has been read. The constructor takes the states that hold the earlier pieces: modifiers,
 * type parameters, type, name and formal parameters. It also keeps the body itself and the state
 * that was current before the declaration began. Each of the 30 overridden token cases does the
 * same reduction: it builds the declaration node, hands it to that earlier state, and passes the
 * same lookahead token on to the state that comes back. Any other token ends the parse with an
 * error.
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

/**
 * Holds the stack context for the rule whose dot is at the very end, so this state only reduces
 * and never shifts.
 */
class State1118 extends State implements StatePMethodBody {

  /**
   * The body is held as a value rather than as a predecessor state, because this state is the one
   * that received it.
   */
  final Parser.Data1<ABody> body;
  /**
   * Each of these five fields is an earlier state on the parse path. Its getter gives back one
   * symbol, and the reduction reads them in source order.
   */
  final StatePFormalParameters formalParameters;
  final StateTIdentifier identifier;
  final StatePType type;
  final StatePTypeParameters typeParameters;
  final StateLPModifier modifier;
  /**
   * The state that was current before the modifiers were read. It takes the finished declaration
   * and picks the state that follows it.
   */
  final ReducePMethodDecl methodDecl;

  /**
   * Stores the references without copying or checking them. A null here would only fail later,
   * when a reduction dereferences it.
   */
  State1118(
    Parser.Data1<ABody> body,
    StatePFormalParameters formalParameters,
    StateTIdentifier identifier,
    StatePType type,
    StatePTypeParameters typeParameters,
    StateLPModifier modifier,
    ReducePMethodDecl methodDecl) {

    this.body = body;
    this.formalParameters = formalParameters;
    this.identifier = identifier;
    this.type = type;
    this.typeParameters = typeParameters;
    this.modifier = modifier;
    this.methodDecl = methodDecl;
  }

  /**
   * Lets a later state that holds this one as its predecessor read the body. The reduction itself
   * reads the field directly.
   */
  @Override
  public Parser.Data1<ABody> getPMethodBody() {
    return this.body;
  }

  /**
   * Parser.reduce128 builds the declaration from modifiers, type parameters, type, name,
   * parameters and body, in that order. shiftPMethodDecl returns the state after the declaration,
   * and token.apply sends this same 'class' token there, so the reduction does not consume it.
   * Example: after the closing '}' of `public <T> T id(T x) { return x; }`, a following `class
   * Inner {}` starts with 'class', and this reduce runs before the nested class is parsed.
   */
  @Override
  public State caseTClazz(TClazz token) {
    return token.apply(this.methodDecl
      .shiftPMethodDecl(Parser.reduce128(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  /**
   * Same reduction as for 'class'. The '{' is then handled by the state after the declaration,
   * where it can open an initializer block.
   */
  @Override
  public State caseTLBrace(TLBrace token) {
    return token.apply(this.methodDecl
      .shiftPMethodDecl(Parser.reduce128(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  /**
   * Same reduction. The '~' token is accepted here and passed on unchanged to the next state.
   */
  @Override
  public State caseTComplement(TComplement token) {
    return token.apply(this.methodDecl
      .shiftPMethodDecl(Parser.reduce128(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  /**
   * Same reduction. 'strictfp' is left for the next state to read as the first modifier of the
   * next member.
   */
  @Override
  public State caseTStrictfp(TStrictfp token) {
    return token.apply(this.methodDecl
      .shiftPMethodDecl(Parser.reduce128(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  /**
   * Same reduction. Here 'synchronized' starts the next member's modifiers, not a statement,
   * because the body is already complete.
   */
  @Override
  public State caseTSynchronized(TSynchronized token) {
    return token.apply(this.methodDecl
      .shiftPMethodDecl(Parser.reduce128(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  /**
   * Same reduction. An identifier can start the next member, as a type name or a constructor name,
   * and the next state decides which.
   */
  @Override
  public State caseTIdentifier(TIdentifier token) {
    return token.apply(this.methodDecl
      .shiftPMethodDecl(Parser.reduce128(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  /**
   * Same reduction; 'public' is left for the state after the declaration.
   */
  @Override
  public State caseTPublic(TPublic token) {
    return token.apply(this.methodDecl
      .shiftPMethodDecl(Parser.reduce128(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  /**
   * Same reduction. A '<' here can open the type parameters of the next generic method.
   */
  @Override
  public State caseTLt(TLt token) {
    return token.apply(this.methodDecl
      .shiftPMethodDecl(Parser.reduce128(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  /**
   * Same reduction; 'native' begins the modifiers of the following member.
   */
  @Override
  public State caseTNative(TNative token) {
    return token.apply(this.methodDecl
      .shiftPMethodDecl(Parser.reduce128(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  /**
   * Same reduction; 'final' is read again by the state that shiftPMethodDecl returns.
   */
  @Override
  public State caseTFinal(TFinal token) {
    return token.apply(this.methodDecl
      .shiftPMethodDecl(Parser.reduce128(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  /**
   * Same reduction. A primitive type keyword can start a following field or method, and this holds
   * for each primitive type case below.
   */
  @Override
  public State caseTBoolean(TBoolean token) {
    return token.apply(this.methodDecl
      .shiftPMethodDecl(Parser.reduce128(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  /**
   * Same reduction for 'long', which is then read again as the type of the next member.
   */
  @Override
  public State caseTLong(TLong token) {
    return token.apply(this.methodDecl
      .shiftPMethodDecl(Parser.reduce128(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  /**
   * Same reduction. 'enum' can start a nested enum declaration after the method.
   */
  @Override
  public State caseTEnum(TEnum token) {
    return token.apply(this.methodDecl
      .shiftPMethodDecl(Parser.reduce128(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  /**
   * Same reduction for 'short'.
   */
  @Override
  public State caseTShort(TShort token) {
    return token.apply(this.methodDecl
      .shiftPMethodDecl(Parser.reduce128(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  /**
   * Same reduction; 'abstract' begins the next member's modifiers.
   */
  @Override
  public State caseTAbstract(TAbstract token) {
    return token.apply(this.methodDecl
      .shiftPMethodDecl(Parser.reduce128(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  /**
   * Same reduction. '@' can start an annotation on the next member.
   */
  @Override
  public State caseTAt(TAt token) {
    return token.apply(this.methodDecl
      .shiftPMethodDecl(Parser.reduce128(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  /**
   * Same reduction; 'private' is passed on unchanged.
   */
  @Override
  public State caseTPrivate(TPrivate token) {
    return token.apply(this.methodDecl
      .shiftPMethodDecl(Parser.reduce128(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  /**
   * Same reduction for 'int'.
   */
  @Override
  public State caseTInt(TInt token) {
    return token.apply(this.methodDecl
      .shiftPMethodDecl(Parser.reduce128(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  /**
   * Same reduction for 'float'.
   */
  @Override
  public State caseTFloat(TFloat token) {
    return token.apply(this.methodDecl
      .shiftPMethodDecl(Parser.reduce128(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  /**
   * Same reduction. 'interface' can start a nested interface declaration.
   */
  @Override
  public State caseTInterface(TInterface token) {
    return token.apply(this.methodDecl
      .shiftPMethodDecl(Parser.reduce128(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  /**
   * Same reduction; 'volatile' begins the next member's modifiers.
   */
  @Override
  public State caseTVolatile(TVolatile token) {
    return token.apply(this.methodDecl
      .shiftPMethodDecl(Parser.reduce128(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  /**
   * Same reduction. 'static' can start a modifier list or a static initializer, and the next state
   * tells them apart.
   */
  @Override
  public State caseTStatic(TStatic token) {
    return token.apply(this.methodDecl
      .shiftPMethodDecl(Parser.reduce128(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  /**
   * Same reduction for 'char'.
   */
  @Override
  public State caseTChar(TChar token) {
    return token.apply(this.methodDecl
      .shiftPMethodDecl(Parser.reduce128(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  /**
   * Same reduction; 'protected' is passed on unchanged.
   */
  @Override
  public State caseTProtected(TProtected token) {
    return token.apply(this.methodDecl
      .shiftPMethodDecl(Parser.reduce128(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  /**
   * Same reduction. A '}' closes the enclosing class body, so the method was its last member.
   */
  @Override
  public State caseTRBrace(TRBrace token) {
    return token.apply(this.methodDecl
      .shiftPMethodDecl(Parser.reduce128(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  /**
   * Same reduction for 'double'.
   */
  @Override
  public State caseTDouble(TDouble token) {
    return token.apply(this.methodDecl
      .shiftPMethodDecl(Parser.reduce128(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  /**
   * Same reduction for 'byte'.
   */
  @Override
  public State caseTByte(TByte token) {
    return token.apply(this.methodDecl
      .shiftPMethodDecl(Parser.reduce128(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  /**
   * Same reduction. A ';' after the method is handled by the state after the declaration, as a
   * separate empty member.
   */
  @Override
  public State caseTSemicolon(TSemicolon token) {
    return token.apply(this.methodDecl
      .shiftPMethodDecl(Parser.reduce128(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  /**
   * Same reduction; 'transient' begins the next member's modifiers.
   */
  @Override
  public State caseTTransient(TTransient token) {
    return token.apply(this.methodDecl
      .shiftPMethodDecl(Parser.reduce128(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  /**
   * Same reduction. 'void' can start the next method's result type.
   */
  @Override
  public State caseTVoid(TVoid token) {
    return token.apply(this.methodDecl
      .shiftPMethodDecl(Parser.reduce128(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  /**
   * Any token without its own case ends the parse here, with a message that gives the token text
   * and the 30 accepted tokens. That list matches the overridden cases one for one, so a case that
   * is added or removed must also change this message and LOOKAHEAD.
   */
  @Override
  public State defaultToken(Token token) {
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: 'class', '{', '~', 'strictfp', 'synchronized', identifier, 'public', '<', 'native', 'final', 'boolean', 'long', 'enum', 'short', 'abstract', '@', 'private', 'int', 'float', 'interface', 'volatile', 'static', 'char', 'protected', '}', 'double', 'byte', ';', 'transient' or 'void'");
  }

  /**
   * Returns the shared static set, because the accepted tokens do not depend on any field of this
   * state.
   */
  @Override
  Lexer.TokenSet getValidLookahead() {
    return LOOKAHEAD;
  }

  /**
   * Built once for the class and shared by every instance, so getValidLookahead allocates nothing
   * per call.
   */
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(3746994889972252671L, 4503599627372689L);

  /**
   * Debug text: the symbols on the stack, the rule with its dot at the end, then one line per
   * lookahead token. Each of those lines is marked REDUCE to the same rule, which shows that no
   * token is shifted here.
   */
  @Override
  public String toString() {
    return "1118 : " + " TClazz TIdentifier TLBrace PModifier+ PTypeParameters PType TIdentifier PFormalParameters PMethodBody " + "\n" + "  [ PMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" + "\n" + "  TClazz =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" + "\n" + "  TLBrace =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" + "\n" + "  TComplement =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" + "\n" + "  TStrictfp =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" + "\n" + "  TSynchronized =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" + "\n" + "  TIdentifier =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" + "\n" + "  TPublic =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" + "\n" + "  TLt =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" + "\n" + "  TNative =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" + "\n" + "  TFinal =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" + "\n" + "  TBoolean =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" + "\n" + "  TLong =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" + "\n" + "  TEnum =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" + "\n" + "  TShort =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" + "\n" + "  TAbstract =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" + "\n" + "  TAt =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" + "\n" + "  TPrivate =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" + "\n" + "  TInt =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" + "\n" + "  TFloat =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" + "\n" + "  TInterface =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" + "\n" + "  TVolatile =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" + "\n" + "  TStatic =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" + "\n" + "  TChar =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" + "\n" + "  TProtected =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" + "\n" + "  TRBrace =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" + "\n" + "  TDouble =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" + "\n" + "  TByte =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" + "\n" + "  TSemicolon =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" + "\n" + "  TTransient =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" + "\n" + "  TVoid =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" + "\n";
  }
}
