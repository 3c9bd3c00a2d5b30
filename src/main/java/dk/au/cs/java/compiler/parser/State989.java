/*
 * Parser state reached after a generic void method header and its body, with the item PMethodDecl
 * = PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody complete. The constructor
 * captures the states that shifted each earlier part of that production. On each accepted
 * lookahead token, Parser.reduce119 builds the method-declaration value and the enclosing
 * ReducePMethodDecl state supplies the next state through shiftPMethodDecl. The same token is then
 * re-dispatched to that state with token.apply. Any other token raises Parser.ErrorException
 * listing the accepted tokens.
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

class State989 extends State implements StatePMethodBody
{
  /**
   * Receives the body value and the states that shifted the earlier parts of the production, so
   * the reduction can read each part directly from them; all are kept in final fields and never
   * reassigned.
   */
  State989(Parser.Data1<ABody> symbol,StatePFormalParameters formalParameters,StateTIdentifier identifier,StateTVoid voidToken,StatePTypeParameters typeParameters,ReducePMethodDecl methodDecl)
  {
    this.symbol = symbol;
    this.formalParameters = formalParameters;
    this.identifier = identifier;
    this.voidToken = voidToken;
    this.typeParameters = typeParameters;
    this.methodDecl = methodDecl;
  }

  /**
   * Semantic value of the parsed method body, the last part of the production and the last
   * argument to reduce119.
   */
  final Parser.Data1<ABody> symbol;
  /**
   * State that shifted the formal parameter list, the fourth part of the production.
   */
  final StatePFormalParameters formalParameters;
  /**
   * State that shifted the method name; its value becomes the third argument of reduce119.
   */
  final StateTIdentifier identifier;
  /**
   * State that shifted the void keyword, the second part of the production.
   */
  final StateTVoid voidToken;
  /**
   * State that shifted the type parameter list, the first part of the production and the first
   * argument to reduce119.
   */
  final StatePTypeParameters typeParameters;
  /**
   * State beneath the whole right-hand side; after the reduction its shiftPMethodDecl yields the
   * state that follows a PMethodDecl, which is the goto step of the parse.
   */
  final ReducePMethodDecl methodDecl;

  /**
   * Accessor required by StatePMethodBody, giving the stored body value to code that holds this
   * state through that interface.
   */
  public Parser.Data1<ABody> getPMethodBody() {
    return symbol;
  }

  /**
   * Reduce on 'class': reduce119 combines type parameters, void, name, parameters and body in
   * production order into the declaration value, methodDecl.shiftPMethodDecl turns it into the
   * successor state, and token.apply hands the same, still unconsumed token to that state. Every
   * other case method below repeats this exact sequence, because this state reduces on each
   * accepted lookahead.
   */
  public State caseTClazz(TClazz token) {
    return token.apply(methodDecl.shiftPMethodDecl(Parser.reduce119(typeParameters.getPTypeParameters(),voidToken.getTVoid(),identifier.getTIdentifier(),formalParameters.getPFormalParameters(),symbol)));
  }
  /**
   * '{' after a finished method can begin the next member, so it is a reduce lookahead rather than
   * an error; this state does not consume it.
   */
  public State caseTLBrace(TLBrace token) {
    return token.apply(methodDecl.shiftPMethodDecl(Parser.reduce119(typeParameters.getPTypeParameters(),voidToken.getTVoid(),identifier.getTIdentifier(),formalParameters.getPFormalParameters(),symbol)));
  }
  public State caseTComplement(TComplement token) {
    return token.apply(methodDecl.shiftPMethodDecl(Parser.reduce119(typeParameters.getPTypeParameters(),voidToken.getTVoid(),identifier.getTIdentifier(),formalParameters.getPFormalParameters(),symbol)));
  }
  public State caseTStrictfp(TStrictfp token) {
    return token.apply(methodDecl.shiftPMethodDecl(Parser.reduce119(typeParameters.getPTypeParameters(),voidToken.getTVoid(),identifier.getTIdentifier(),formalParameters.getPFormalParameters(),symbol)));
  }
  public State caseTSynchronized(TSynchronized token) {
    return token.apply(methodDecl.shiftPMethodDecl(Parser.reduce119(typeParameters.getPTypeParameters(),voidToken.getTVoid(),identifier.getTIdentifier(),formalParameters.getPFormalParameters(),symbol)));
  }
  /**
   * An identifier after the body, such as the type name of a following member, reduces the same
   * way; the identifier field is unaffected because it belongs to this method's header.
   */
  public State caseTIdentifier(TIdentifier token) {
    return token.apply(methodDecl.shiftPMethodDecl(Parser.reduce119(typeParameters.getPTypeParameters(),voidToken.getTVoid(),identifier.getTIdentifier(),formalParameters.getPFormalParameters(),symbol)));
  }
  public State caseTPublic(TPublic token) {
    return token.apply(methodDecl.shiftPMethodDecl(Parser.reduce119(typeParameters.getPTypeParameters(),voidToken.getTVoid(),identifier.getTIdentifier(),formalParameters.getPFormalParameters(),symbol)));
  }
  /**
   * '<' may open the type parameters of the next generic member; the reduction runs first so that
   * member is parsed from the goto state.
   */
  public State caseTLt(TLt token) {
    return token.apply(methodDecl.shiftPMethodDecl(Parser.reduce119(typeParameters.getPTypeParameters(),voidToken.getTVoid(),identifier.getTIdentifier(),formalParameters.getPFormalParameters(),symbol)));
  }
  public State caseTNative(TNative token) {
    return token.apply(methodDecl.shiftPMethodDecl(Parser.reduce119(typeParameters.getPTypeParameters(),voidToken.getTVoid(),identifier.getTIdentifier(),formalParameters.getPFormalParameters(),symbol)));
  }
  public State caseTFinal(TFinal token) {
    return token.apply(methodDecl.shiftPMethodDecl(Parser.reduce119(typeParameters.getPTypeParameters(),voidToken.getTVoid(),identifier.getTIdentifier(),formalParameters.getPFormalParameters(),symbol)));
  }
  public State caseTBoolean(TBoolean token) {
    return token.apply(methodDecl.shiftPMethodDecl(Parser.reduce119(typeParameters.getPTypeParameters(),voidToken.getTVoid(),identifier.getTIdentifier(),formalParameters.getPFormalParameters(),symbol)));
  }
  public State caseTLong(TLong token) {
    return token.apply(methodDecl.shiftPMethodDecl(Parser.reduce119(typeParameters.getPTypeParameters(),voidToken.getTVoid(),identifier.getTIdentifier(),formalParameters.getPFormalParameters(),symbol)));
  }
  public State caseTEnum(TEnum token) {
    return token.apply(methodDecl.shiftPMethodDecl(Parser.reduce119(typeParameters.getPTypeParameters(),voidToken.getTVoid(),identifier.getTIdentifier(),formalParameters.getPFormalParameters(),symbol)));
  }
  public State caseTShort(TShort token) {
    return token.apply(methodDecl.shiftPMethodDecl(Parser.reduce119(typeParameters.getPTypeParameters(),voidToken.getTVoid(),identifier.getTIdentifier(),formalParameters.getPFormalParameters(),symbol)));
  }
  public State caseTAbstract(TAbstract token) {
    return token.apply(methodDecl.shiftPMethodDecl(Parser.reduce119(typeParameters.getPTypeParameters(),voidToken.getTVoid(),identifier.getTIdentifier(),formalParameters.getPFormalParameters(),symbol)));
  }
  /**
   * '@' can start an annotation on the next member and triggers the same reduction.
   */
  public State caseTAt(TAt token) {
    return token.apply(methodDecl.shiftPMethodDecl(Parser.reduce119(typeParameters.getPTypeParameters(),voidToken.getTVoid(),identifier.getTIdentifier(),formalParameters.getPFormalParameters(),symbol)));
  }
  public State caseTPrivate(TPrivate token) {
    return token.apply(methodDecl.shiftPMethodDecl(Parser.reduce119(typeParameters.getPTypeParameters(),voidToken.getTVoid(),identifier.getTIdentifier(),formalParameters.getPFormalParameters(),symbol)));
  }
  public State caseTInt(TInt token) {
    return token.apply(methodDecl.shiftPMethodDecl(Parser.reduce119(typeParameters.getPTypeParameters(),voidToken.getTVoid(),identifier.getTIdentifier(),formalParameters.getPFormalParameters(),symbol)));
  }
  public State caseTFloat(TFloat token) {
    return token.apply(methodDecl.shiftPMethodDecl(Parser.reduce119(typeParameters.getPTypeParameters(),voidToken.getTVoid(),identifier.getTIdentifier(),formalParameters.getPFormalParameters(),symbol)));
  }
  public State caseTInterface(TInterface token) {
    return token.apply(methodDecl.shiftPMethodDecl(Parser.reduce119(typeParameters.getPTypeParameters(),voidToken.getTVoid(),identifier.getTIdentifier(),formalParameters.getPFormalParameters(),symbol)));
  }
  public State caseTVolatile(TVolatile token) {
    return token.apply(methodDecl.shiftPMethodDecl(Parser.reduce119(typeParameters.getPTypeParameters(),voidToken.getTVoid(),identifier.getTIdentifier(),formalParameters.getPFormalParameters(),symbol)));
  }
  public State caseTStatic(TStatic token) {
    return token.apply(methodDecl.shiftPMethodDecl(Parser.reduce119(typeParameters.getPTypeParameters(),voidToken.getTVoid(),identifier.getTIdentifier(),formalParameters.getPFormalParameters(),symbol)));
  }
  public State caseTChar(TChar token) {
    return token.apply(methodDecl.shiftPMethodDecl(Parser.reduce119(typeParameters.getPTypeParameters(),voidToken.getTVoid(),identifier.getTIdentifier(),formalParameters.getPFormalParameters(),symbol)));
  }
  public State caseTProtected(TProtected token) {
    return token.apply(methodDecl.shiftPMethodDecl(Parser.reduce119(typeParameters.getPTypeParameters(),voidToken.getTVoid(),identifier.getTIdentifier(),formalParameters.getPFormalParameters(),symbol)));
  }
  /**
   * '}' can close the enclosing class body; reducing here lets the goto state complete the member
   * list before it sees the brace.
   */
  public State caseTRBrace(TRBrace token) {
    return token.apply(methodDecl.shiftPMethodDecl(Parser.reduce119(typeParameters.getPTypeParameters(),voidToken.getTVoid(),identifier.getTIdentifier(),formalParameters.getPFormalParameters(),symbol)));
  }
  public State caseTDouble(TDouble token) {
    return token.apply(methodDecl.shiftPMethodDecl(Parser.reduce119(typeParameters.getPTypeParameters(),voidToken.getTVoid(),identifier.getTIdentifier(),formalParameters.getPFormalParameters(),symbol)));
  }
  public State caseTByte(TByte token) {
    return token.apply(methodDecl.shiftPMethodDecl(Parser.reduce119(typeParameters.getPTypeParameters(),voidToken.getTVoid(),identifier.getTIdentifier(),formalParameters.getPFormalParameters(),symbol)));
  }
  /**
   * ';' after the body also reduces; the token is passed on to the successor state, not dropped.
   */
  public State caseTSemicolon(TSemicolon token) {
    return token.apply(methodDecl.shiftPMethodDecl(Parser.reduce119(typeParameters.getPTypeParameters(),voidToken.getTVoid(),identifier.getTIdentifier(),formalParameters.getPFormalParameters(),symbol)));
  }
  public State caseTTransient(TTransient token) {
    return token.apply(methodDecl.shiftPMethodDecl(Parser.reduce119(typeParameters.getPTypeParameters(),voidToken.getTVoid(),identifier.getTIdentifier(),formalParameters.getPFormalParameters(),symbol)));
  }
  /**
   * 'void' can begin another void method, the same shape this state has just finished.
   */
  public State caseTVoid(TVoid token) {
    return token.apply(methodDecl.shiftPMethodDecl(Parser.reduce119(typeParameters.getPTypeParameters(),voidToken.getTVoid(),identifier.getTIdentifier(),formalParameters.getPFormalParameters(),symbol)));
  }
  /**
   * Fallback for each token without a case method: raises Parser.ErrorException with the offending
   * token and a message listing the accepted tokens in the same order as the case methods and
   * toString.
   */
  public State defaultToken(Token token)
  {
      throw new Parser.ErrorException(token,new StringBuilder().append("Unexpected token ").append(token.getText()).append(" expecting: 'class', '{', '~', 'strictfp', 'synchronized', identifier, 'public', '<', 'native', 'final', 'boolean', 'long', 'enum', 'short', 'abstract', '@', 'private', 'int', 'float', 'interface', 'volatile', 'static', 'char', 'protected', '}', 'double', 'byte', ';', 'transient' or 'void'").toString());
  }
  /**
   * Returns the shared static set of tokens this state accepts, for callers that need the valid
   * lookahead without dispatching a token.
   */
  Lexer.TokenSet getValidLookahead()
  {
  return LOOKAHEAD;
 }
   /**
    * Token set built once for the class from two long words; it has to stay in step with the case
    * methods and the message in defaultToken whenever the grammar changes.
    */
   private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(3746994889972252671L,4503599627372689L);
 /**
  * Debug description: the symbol prefix on the stack, the single completed item marked by '*', and
  * one REDUCE line per lookahead token, matching the case methods above.
  */
 public String toString() {
    return "989 :  TClazz TIdentifier TLBrace PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody \n" +
        "  [ PMethodDecl = PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
        "  TClazz =REDUCE=> [ PMethodDecl = PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
        "  TLBrace =REDUCE=> [ PMethodDecl = PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
        "  TComplement =REDUCE=> [ PMethodDecl = PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
        "  TStrictfp =REDUCE=> [ PMethodDecl = PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
        "  TSynchronized =REDUCE=> [ PMethodDecl = PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
        "  TIdentifier =REDUCE=> [ PMethodDecl = PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
        "  TPublic =REDUCE=> [ PMethodDecl = PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
        "  TLt =REDUCE=> [ PMethodDecl = PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
        "  TNative =REDUCE=> [ PMethodDecl = PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
        "  TFinal =REDUCE=> [ PMethodDecl = PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
        "  TBoolean =REDUCE=> [ PMethodDecl = PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
        "  TLong =REDUCE=> [ PMethodDecl = PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
        "  TEnum =REDUCE=> [ PMethodDecl = PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
        "  TShort =REDUCE=> [ PMethodDecl = PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
        "  TAbstract =REDUCE=> [ PMethodDecl = PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
        "  TAt =REDUCE=> [ PMethodDecl = PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
        "  TPrivate =REDUCE=> [ PMethodDecl = PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
        "  TInt =REDUCE=> [ PMethodDecl = PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
        "  TFloat =REDUCE=> [ PMethodDecl = PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
        "  TInterface =REDUCE=> [ PMethodDecl = PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
        "  TVolatile =REDUCE=> [ PMethodDecl = PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
        "  TStatic =REDUCE=> [ PMethodDecl = PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
        "  TChar =REDUCE=> [ PMethodDecl = PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
        "  TProtected =REDUCE=> [ PMethodDecl = PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
        "  TRBrace =REDUCE=> [ PMethodDecl = PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
        "  TDouble =REDUCE=> [ PMethodDecl = PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
        "  TByte =REDUCE=> [ PMethodDecl = PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
      "  TSemicolon =REDUCE=> [ PMethodDecl = PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
        "  TTransient =REDUCE=> [ PMethodDecl = PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
        "  TVoid =REDUCE=> [ PMethodDecl = PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n";
  }
}
