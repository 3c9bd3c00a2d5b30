/*
 * Parser state reached once a method declaration's modifiers, return type, name, formal parameters
 * and body have all been read inside a class body, so the only action left is to reduce them. Each
 * of the thirty token cases builds the declaration with Parser.reduce130 from the pieces held by
 * the earlier states. It shifts that declaration into the methodDecl state and passes the same
 * token on to whatever state that returns. Any other token stops parsing with
 * Parser.ErrorException. The fields are references back to the earlier states and are read only
 * when reducing.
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
 * The reduction reads its right-hand-side values through the references to earlier states rather
 * than popping a stack. The fields are final and nothing here changes them, so a State998 only
 * reads what it was given.
 */
class State998 extends State
  implements StatePMethodBody
{
  /**
   * Value of the method body just shifted, the last symbol of the production; it goes to the
   * reduction as it is, not through another state's getter.
   */
  final Parser.Data1<ABody> body;
  /**
   * State holding the parameter list, read through getPFormalParameters only at reduction time.
   */
  final StatePFormalParameters formalParameters;
  /**
   * State holding the method name token, read through getTIdentifier when reducing.
   */
  final StateTIdentifier identifier;
  /**
   * State holding the return type; with modifier, identifier and formalParameters it supplies the
   * first four pieces of the production in order.
   */
  final StatePType type;
  /**
   * State holding the one-or-more modifier list (PModifier+), the leftmost piece of the
   * production.
   */
  final StateLPModifier modifier;
  /**
   * State below the whole production: it receives the finished declaration through
   * shiftPMethodDecl and decides which state parsing continues in.
   */
  final ReducePMethodDecl methodDecl;

  /**
   * Stores the six references without checking them; a null would only show up as a
   * NullPointerException in the first case method that reduces.
   */
  State998(Parser.Data1<ABody> body, StatePFormalParameters formalParameters, StateTIdentifier identifier, StatePType type, StateLPModifier modifier, ReducePMethodDecl methodDecl) {
    this.body = body;
    this.formalParameters = formalParameters;
    this.identifier = identifier;
    this.type = type;
    this.modifier = modifier;
    this.methodDecl = methodDecl;
  }

  /**
   * Lets a later state that sees this one as a StatePMethodBody read the body value.
   */
  public Parser.Data1<ABody> getPMethodBody() {
    return this.body;
  }

  /**
   * On 'class' the token is not consumed here. The five pieces become one method declaration,
   * methodDecl shifts it and returns a new state, and the 'class' token is then applied to that
   * state.
   */
  public State caseTClazz(TClazz token)
  {
    // Arguments are evaluated left to right in production order: modifiers, type, name,
    // parameters, body. They must stay in the order reduce130 declares its parameters.
    return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce130(this.modifier.getLPModifier(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  /**
   * Same reduction for '{'. The set of tokens that trigger it is fixed by these case methods, the
   * LOOKAHEAD set and the defaultToken message, so adding a token means changing all three.
   */
  public State caseTLBrace(TLBrace token)
  {
    return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce130(this.modifier.getLPModifier(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  public State caseTComplement(TComplement token)
  {
    return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce130(this.modifier.getLPModifier(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  public State caseTStrictfp(TStrictfp token)
  {
    return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce130(this.modifier.getLPModifier(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  public State caseTSynchronized(TSynchronized token)
  {
    return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce130(this.modifier.getLPModifier(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  /**
   * An identifier after the body reduces the same way; whether it may come next is decided by the
   * state methodDecl returns, not here.
   */
  public State caseTIdentifier(TIdentifier token)
  {
    return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce130(this.modifier.getLPModifier(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  /**
   * Modifier keywords such as 'public' reduce identically. This state never looks at which token
   * arrived; it only needs the token to be in the accepted set.
   */
  public State caseTPublic(TPublic token)
  {
    return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce130(this.modifier.getLPModifier(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  public State caseTLt(TLt token)
  {
    return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce130(this.modifier.getLPModifier(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  public State caseTNative(TNative token)
  {
    return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce130(this.modifier.getLPModifier(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  public State caseTFinal(TFinal token)
  {
    return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce130(this.modifier.getLPModifier(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  public State caseTBoolean(TBoolean token)
  {
    return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce130(this.modifier.getLPModifier(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  public State caseTLong(TLong token)
  {
    return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce130(this.modifier.getLPModifier(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  public State caseTEnum(TEnum token)
  {
    return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce130(this.modifier.getLPModifier(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  public State caseTShort(TShort token)
  {
    return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce130(this.modifier.getLPModifier(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  /**
   * 'abstract' and every other case body are identical, so a change to how the declaration is
   * built must be repeated in all thirty methods.
   */
  public State caseTAbstract(TAbstract token)
  {
    return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce130(this.modifier.getLPModifier(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  public State caseTAt(TAt token)
  {
    return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce130(this.modifier.getLPModifier(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  public State caseTPrivate(TPrivate token)
  {
    return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce130(this.modifier.getLPModifier(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  public State caseTInt(TInt token)
  {
    return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce130(this.modifier.getLPModifier(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  public State caseTFloat(TFloat token)
  {
    return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce130(this.modifier.getLPModifier(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  public State caseTInterface(TInterface token)
  {
    return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce130(this.modifier.getLPModifier(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  public State caseTVolatile(TVolatile token)
  {
    return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce130(this.modifier.getLPModifier(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  public State caseTStatic(TStatic token)
  {
    return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce130(this.modifier.getLPModifier(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  public State caseTChar(TChar token)
  {
    return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce130(this.modifier.getLPModifier(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  public State caseTProtected(TProtected token)
  {
    return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce130(this.modifier.getLPModifier(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  /**
   * A closing brace also triggers the reduction; matching it to an opening brace is left to the
   * states reached after the shift.
   */
  public State caseTRBrace(TRBrace token)
  {
    return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce130(this.modifier.getLPModifier(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  public State caseTDouble(TDouble token)
  {
    return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce130(this.modifier.getLPModifier(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  public State caseTByte(TByte token)
  {
    return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce130(this.modifier.getLPModifier(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  /**
   * A semicolon reduces here as well and is then replayed on the state returned by
   * shiftPMethodDecl.
   */
  public State caseTSemicolon(TSemicolon token)
  {
    return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce130(this.modifier.getLPModifier(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  public State caseTTransient(TTransient token)
  {
    return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce130(this.modifier.getLPModifier(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  /**
   * Last of the thirty case methods; each one calls reduce130 afresh, so every reduction builds a
   * new declaration value.
   */
  public State caseTVoid(TVoid token)
  {
    return token.apply(this.methodDecl.shiftPMethodDecl(Parser.reduce130(this.modifier.getLPModifier(), this.type.getPType(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.body)));
  }

  /**
   * Reached for any token without its own case method. The message lists exactly the thirty tokens
   * handled above, in the same order. Parsing ends with the exception; no recovery is tried.
   */
  public State defaultToken(Token token)
  {
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: 'class', '{', '~', 'strictfp', 'synchronized', identifier, 'public', '<', 'native', 'final', 'boolean', 'long', 'enum', 'short', 'abstract', '@', 'private', 'int', 'float', 'interface', 'volatile', 'static', 'char', 'protected', '}', 'double', 'byte', ';', 'transient' or 'void'");
  }

  /**
   * Reports the tokens this state accepts by returning the shared static LOOKAHEAD set rather than
   * building one per call.
   */
  Lexer.TokenSet getValidLookahead()
  {
    return LOOKAHEAD;
  }

  /**
   * Accepted token kinds packed as bits into two long words. It is created once when the class is
   * initialised, so every State998 instance shares it.
   */
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(3746994889972252671L, 4503599627372689L);

  /**
   * Text for debugging only: the symbols on the stack, the single item with its dot at the end,
   * and every accepted token mapped to REDUCE.
   */
  public String toString() {
    return "998 :  TClazz TIdentifier TLBrace PModifier+ PType TIdentifier PFormalParameters PMethodBody \n  [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PMethodBody * ]\n  TClazz =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PMethodBody * ]\n  TLBrace =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PMethodBody * ]\n  TComplement =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PMethodBody * ]\n  TStrictfp =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PMethodBody * ]\n  TSynchronized =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PMethodBody * ]\n  TIdentifier =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PMethodBody * ]\n  TPublic =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PMethodBody * ]\n  TLt =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PMethodBody * ]\n  TNative =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PMethodBody * ]\n  TFinal =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PMethodBody * ]\n  TBoolean =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PMethodBody * ]\n  TLong =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PMethodBody * ]\n  TEnum =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PMethodBody * ]\n  TShort =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PMethodBody * ]\n  TAbstract =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PMethodBody * ]\n  TAt =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PMethodBody * ]\n  TPrivate =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PMethodBody * ]\n  TInt =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PMethodBody * ]\n  TFloat =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PMethodBody * ]\n  TInterface =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PMethodBody * ]\n  TVolatile =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PMethodBody * ]\n  TStatic =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PMethodBody * ]\n  TChar =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PMethodBody * ]\n  TProtected =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PMethodBody * ]\n  TRBrace =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PMethodBody * ]\n  TDouble =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PMethodBody * ]\n  TByte =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PMethodBody * ]\n  TSemicolon =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PMethodBody * ]\n  TTransient =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PMethodBody * ]\n  TVoid =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PMethodBody * ]\n";
  }
}
