/*
 * Parser state reached once a generic method declaration inside a class body has been read in
 * full: its type parameters, return type, name, formal parameters and body. Every token this state
 * accepts triggers the same reduction. Parser.reduce129 builds the declaration from values read
 * out of the earlier stacked states. methodDecl.shiftPMethodDecl then yields the state that
 * follows a finished declaration, and the token is applied to that state, so it is handled there
 * and not consumed here. Any other token raises a Parser.ErrorException that names the accepted
 * tokens.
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
 * Implements StatePMethodBody so that a state holding it as predecessor can read the body through
 * getPMethodBody. The item's dot is at the end, so the class has case methods only for reducing
 * and no shift methods.
 */
class State992 extends State implements StatePMethodBody
{
  /**
   * The parsed method body, the last symbol of the production; it goes to reduce129 unchanged.
   */
  final Parser.Data1<ABody> body;
  /**
   * This field and the next three refer to earlier states on the stack. Their values are fetched
   * through each state's getter only when a lookahead token forces the reduction.
   */
  final StatePFormalParameters formalParameters;
  final StateTIdentifier name;
  final StatePType type;
  final StatePTypeParameters typeParameters;
  /**
   * Target of the reduction: the state below the whole declaration. Its shiftPMethodDecl takes the
   * built PMethodDecl and returns the state to continue in.
   */
  final ReducePMethodDecl methodDecl;


  /**
   * Only stores references and builds nothing; a null argument would surface as a
   * NullPointerException only when a case method dereferences it.
   */
  State992(Parser.Data1<ABody> body,
           StatePFormalParameters formalParameters,
           StateTIdentifier name,
           StatePType type,
           StatePTypeParameters typeParameters,
           ReducePMethodDecl methodDecl)
  {
    this.body = body;
    this.formalParameters = formalParameters;
    this.name = name;
    this.type = type;
    this.typeParameters = typeParameters;
    this.methodDecl = methodDecl;
  }



  /**
   * Returns the same holder object stored in the field, so callers and this state share it.
   */
  public Parser.Data1<ABody> getPMethodBody()
  {
    return this.body;
  }

  /**
   * A 'class' keyword after the body, as in `<T> T id(T x) { return x; } class Inner {}`, starts a
   * nested type, so the method must be reduced first. reduce129 takes its arguments in production
   * order: type parameters, type, name, parameters, body.
   */
  public State caseTClazz(TClazz token)
  {

    return token
    .apply(this.methodDecl

        .shiftPMethodDecl(Parser.reduce129(

            this.typeParameters.getPTypeParameters(),
            this.type.getPType(),
            this.name.getTIdentifier(),
            this.formalParameters.getPFormalParameters(),
            this.body
          )));

  }

  /**
   * A '{' opening the next member, such as an initializer block. The same reduce-then-reapply
   * sequence runs, and the returned state decides what '{' begins.
   */
  public State caseTLBrace(TLBrace token)
  {

    return token
    .apply(this.methodDecl

        .shiftPMethodDecl(Parser.reduce129(

            this.typeParameters.getPTypeParameters(),
            this.type.getPType(),
            this.name.getTIdentifier(),
            this.formalParameters.getPFormalParameters(),
            this.body
          )));

  }

  /**
   * '~' is in the accepted lookahead too. The declaration is reduced exactly as for every other
   * token, and only the state returned by shiftPMethodDecl interprets it.
   */
  public State caseTComplement(TComplement token)
  {

    return token
    .apply(this.methodDecl

        .shiftPMethodDecl(Parser.reduce129(

            this.typeParameters.getPTypeParameters(),
            this.type.getPType(),
            this.name.getTIdentifier(),
            this.formalParameters.getPFormalParameters(),
            this.body
          )));

  }

  /**
   * A 'strictfp' modifier on the next member. apply is called on the state returned by
   * shiftPMethodDecl and not on this one, so the token is processed once, after the reduction.
   */
  public State caseTStrictfp(TStrictfp token)
  {

    return token
    .apply(this.methodDecl

        .shiftPMethodDecl(Parser.reduce129(

            this.typeParameters.getPTypeParameters(),
            this.type.getPType(),
            this.name.getTIdentifier(),
            this.formalParameters.getPFormalParameters(),
            this.body
          )));

  }

  /**
   * 'synchronized' opening the next method. reduce129 must run before shiftPMethodDecl because the
   * node has to exist before it can be shifted.
   */
  public State caseTSynchronized(TSynchronized token)
  {

    return token
    .apply(this.methodDecl

        .shiftPMethodDecl(Parser.reduce129(

            this.typeParameters.getPTypeParameters(),
            this.type.getPType(),
            this.name.getTIdentifier(),
            this.formalParameters.getPFormalParameters(),
            this.body
          )));

  }

  /**
   * An identifier usually starts the next member's type, as in `... {} String name;`. The finished
   * method is reduced and then the identifier is dispatched again.
   */
  public State caseTIdentifier(TIdentifier token)
  {

    return token
    .apply(this.methodDecl

        .shiftPMethodDecl(Parser.reduce129(

            this.typeParameters.getPTypeParameters(),
            this.type.getPType(),
            this.name.getTIdentifier(),
            this.formalParameters.getPFormalParameters(),
            this.body
          )));

  }

  /**
   * Trace for `<T> void f() {} public int g() {}`: on 'public', reduce129 builds f,
   * shiftPMethodDecl moves past it, and 'public' is applied to that state to start g.
   */
  public State caseTPublic(TPublic token)
  {

    return token
    .apply(this.methodDecl

        .shiftPMethodDecl(Parser.reduce129(

            this.typeParameters.getPTypeParameters(),
            this.type.getPType(),
            this.name.getTIdentifier(),
            this.formalParameters.getPFormalParameters(),
            this.body
          )));

  }

  /**
   * '<' opens the type parameters of another generic member, e.g. `<U> U h(U u) {}`; the reduction
   * is the same.
   */
  public State caseTLt(TLt token)
  {

    return token
    .apply(this.methodDecl

        .shiftPMethodDecl(Parser.reduce129(

            this.typeParameters.getPTypeParameters(),
            this.type.getPType(),
            this.name.getTIdentifier(),
            this.formalParameters.getPFormalParameters(),
            this.body
          )));

  }


  /**
   * A 'native' modifier on the following member; the pending declaration is reduced before it is
   * read.
   */
  public State caseTNative(TNative token)
  {

    return token
    .apply(this.methodDecl

        .shiftPMethodDecl(Parser.reduce129(

            this.typeParameters.getPTypeParameters(),
            this.type.getPType(),
            this.name.getTIdentifier(),
            this.formalParameters.getPFormalParameters(),
            this.body
          )));

  }

  /**
   * A 'final' modifier on the next field or method; the reduction is the same as for the other
   * modifiers.
   */
  public State caseTFinal(TFinal token)
  {

    return token
    .apply(this.methodDecl

        .shiftPMethodDecl(Parser.reduce129(

            this.typeParameters.getPTypeParameters(),
            this.type.getPType(),
            this.name.getTIdentifier(),
            this.formalParameters.getPFormalParameters(),
            this.body
          )));

  }


  /**
   * A primitive type can begin a member with no modifiers, e.g. `boolean done;`, so it also closes
   * the previous declaration.
   */
  public State caseTBoolean(TBoolean token)
  {

    return token
    .apply(this.methodDecl

        .shiftPMethodDecl(Parser.reduce129(

            this.typeParameters.getPTypeParameters(),
            this.type.getPType(),
            this.name.getTIdentifier(),
            this.formalParameters.getPFormalParameters(),
            this.body
          )));

  }


  /**
   * 'long' begins a field or method type, as 'boolean' does.
   */
  public State caseTLong(TLong token)
  {

    return token
    .apply(this.methodDecl

        .shiftPMethodDecl(Parser.reduce129(

            this.typeParameters.getPTypeParameters(),
            this.type.getPType(),
            this.name.getTIdentifier(),
            this.formalParameters.getPFormalParameters(),
            this.body
          )));

  }


  /**
   * 'enum' starts a nested enum, so the method before it is reduced first.
   */
  public State caseTEnum(TEnum token)
  {

    return token
    .apply(this.methodDecl

        .shiftPMethodDecl(Parser.reduce129(

            this.typeParameters.getPTypeParameters(),
            this.type.getPType(),
            this.name.getTIdentifier(),
            this.formalParameters.getPFormalParameters(),
            this.body
          )));

  }


  /**
   * 'short' begins a member type; the reduction is the same.
   */
  public State caseTShort(TShort token)
  {

    return token
    .apply(this.methodDecl

        .shiftPMethodDecl(Parser.reduce129(

            this.typeParameters.getPTypeParameters(),
            this.type.getPType(),
            this.name.getTIdentifier(),
            this.formalParameters.getPFormalParameters(),
            this.body
          )));

  }


  /**
   * An 'abstract' modifier on the next member.
   */
  public State caseTAbstract(TAbstract token)
  {

    return token
    .apply(this.methodDecl

        .shiftPMethodDecl(Parser.reduce129(

            this.typeParameters.getPTypeParameters(),
            this.type.getPType(),
            this.name.getTIdentifier(),
            this.formalParameters.getPFormalParameters(),
            this.body
          )));

  }


  public State caseTAt(TAt token)
  {

    return token
    .apply(this.methodDecl

        .shiftPMethodDecl(Parser.reduce129(

            this.typeParameters.getPTypeParameters(),
            this.type.getPType(),
            this.name.getTIdentifier(),
            this.formalParameters.getPFormalParameters(),
            this.body
          )));

  }


  /**
   * A 'private' modifier on the next member; handled like 'public'.
   */
  public State caseTPrivate(TPrivate token)
  {

    return token
    .apply(this.methodDecl

        .shiftPMethodDecl(Parser.reduce129(

            this.typeParameters.getPTypeParameters(),
            this.type.getPType(),
            this.name.getTIdentifier(),
            this.formalParameters.getPFormalParameters(),
            this.body
          )));

  }


  /**
   * Trace for `<T> T f(T x) {} int count;`: 'int' lands here, f is reduced, and 'int' then starts
   * the field in the returned state.
   */
  public State caseTInt(TInt token)
  {

    return token
    .apply(this.methodDecl

        .shiftPMethodDecl(Parser.reduce129(

            this.typeParameters.getPTypeParameters(),
            this.type.getPType(),
            this.name.getTIdentifier(),
            this.formalParameters.getPFormalParameters(),
            this.body
          )));

  }


  /**
   * 'float' begins a member type.
   */
  public State caseTFloat(TFloat token)
  {

    return token
    .apply(this.methodDecl

        .shiftPMethodDecl(Parser.reduce129(

            this.typeParameters.getPTypeParameters(),
            this.type.getPType(),
            this.name.getTIdentifier(),
            this.formalParameters.getPFormalParameters(),
            this.body
          )));

  }


  /**
   * 'interface' starts a nested interface declaration.
   */
  public State caseTInterface(TInterface token)
  {

    return token
    .apply(this.methodDecl

        .shiftPMethodDecl(Parser.reduce129(

            this.typeParameters.getPTypeParameters(),
            this.type.getPType(),
            this.name.getTIdentifier(),
            this.formalParameters.getPFormalParameters(),
            this.body
          )));

  }


  /**
   * A 'volatile' modifier, typically on a following field.
   */
  public State caseTVolatile(TVolatile token)
  {

    return token
    .apply(this.methodDecl

        .shiftPMethodDecl(Parser.reduce129(

            this.typeParameters.getPTypeParameters(),
            this.type.getPType(),
            this.name.getTIdentifier(),
            this.formalParameters.getPFormalParameters(),
            this.body
          )));

  }


  /**
   * 'static' may begin a static member or a `static { }` block; either way the previous method is
   * reduced first.
   */
  public State caseTStatic(TStatic token)
  {

    return token
    .apply(this.methodDecl

        .shiftPMethodDecl(Parser.reduce129(

            this.typeParameters.getPTypeParameters(),
            this.type.getPType(),
            this.name.getTIdentifier(),
            this.formalParameters.getPFormalParameters(),
            this.body
          )));

  }


  /**
   * 'char' begins a member type.
   */
  public State caseTChar(TChar token)
  {

    return token
    .apply(this.methodDecl

        .shiftPMethodDecl(Parser.reduce129(

            this.typeParameters.getPTypeParameters(),
            this.type.getPType(),
            this.name.getTIdentifier(),
            this.formalParameters.getPFormalParameters(),
            this.body
          )));

  }


  /**
   * A 'protected' modifier on the next member.
   */
  public State caseTProtected(TProtected token)
  {

    return token
    .apply(this.methodDecl

        .shiftPMethodDecl(Parser.reduce129(

            this.typeParameters.getPTypeParameters(),
            this.type.getPType(),
            this.name.getTIdentifier(),
            this.formalParameters.getPFormalParameters(),
            this.body
          )));

  }


  /**
   * '}' closes the class body, as in `class C { <T> T id(T x) { return x; } }`. The method must be
   * reduced so the returned state can finish the member list.
   */
  public State caseTRBrace(TRBrace token)
  {

    return token
    .apply(this.methodDecl

        .shiftPMethodDecl(Parser.reduce129(

            this.typeParameters.getPTypeParameters(),
            this.type.getPType(),
            this.name.getTIdentifier(),
            this.formalParameters.getPFormalParameters(),
            this.body
          )));

  }


  /**
   * 'double' begins a member type.
   */
  public State caseTDouble(TDouble token)
  {

    return token
    .apply(this.methodDecl

        .shiftPMethodDecl(Parser.reduce129(

            this.typeParameters.getPTypeParameters(),
            this.type.getPType(),
            this.name.getTIdentifier(),
            this.formalParameters.getPFormalParameters(),
            this.body
          )));

  }


  /**
   * 'byte' begins a member type.
   */
  public State caseTByte(TByte token)
  {

    return token
    .apply(this.methodDecl

        .shiftPMethodDecl(Parser.reduce129(

            this.typeParameters.getPTypeParameters(),
            this.type.getPType(),
            this.name.getTIdentifier(),
            this.formalParameters.getPFormalParameters(),
            this.body
          )));

  }


  /**
   * A lone ';' after the body is an empty member. It is reduced like any other follower and left
   * for the returned state.
   */
  public State caseTSemicolon(TSemicolon token)
  {

    return token
    .apply(this.methodDecl

        .shiftPMethodDecl(Parser.reduce129(

            this.typeParameters.getPTypeParameters(),
            this.type.getPType(),
            this.name.getTIdentifier(),
            this.formalParameters.getPFormalParameters(),
            this.body
          )));

  }


  /**
   * A 'transient' modifier, typically on a following field.
   */
  public State caseTTransient(TTransient token)
  {

    return token
    .apply(this.methodDecl

        .shiftPMethodDecl(Parser.reduce129(

            this.typeParameters.getPTypeParameters(),
            this.type.getPType(),
            this.name.getTIdentifier(),
            this.formalParameters.getPFormalParameters(),
            this.body
          )));

  }


  /**
   * 'void' begins the next method's return type, e.g. `void g() {}`.
   */
  public State caseTVoid(TVoid token)
  {

    return token
    .apply(this.methodDecl

        .shiftPMethodDecl(Parser.reduce129(

            this.typeParameters.getPTypeParameters(),
            this.type.getPType(),
            this.name.getTIdentifier(),
            this.formalParameters.getPFormalParameters(),
            this.body
          )));

  }


  /**
   * Reached for every token that has no case method above. It throws rather than returning, so the
   * parse stops here. The message lists the same tokens as the case methods, in the same order.
   */
  public State defaultToken(Token token)
  {
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: 'class', '{', '~', 'strictfp', 'synchronized', identifier, 'public', '<', 'native', 'final', 'boolean', 'long', 'enum', 'short', 'abstract', '@', 'private', 'int', 'float', 'interface', 'volatile', 'static', 'char', 'protected', '}', 'double', 'byte', ';', 'transient' or 'void'");
  }

  /**
   * Returns the one shared constant, not a new set per call.
   */
  Lexer.TokenSet getValidLookahead() {
    return LOOKAHEAD;
  }

  /**
   * Built once for the class from two long words. Changing either word changes which tokens the
   * set reports as valid.
   */
  private final static Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(
    3746994889972252671L,
    4503599627372689L);

  /**
   * Debug text only: the stack prefix for this state, the completed item, and one REDUCE line per
   * accepted token.
   */
  public String toString() {
    return "992 : " +
      " TClazz TIdentifier TLBrace PTypeParameters PType TIdentifier PFormalParameters PMethodBody " +
      "\n  [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" +
      "\n  TClazz =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" +
      "\n  TLBrace =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" +
      "\n  TComplement =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" +
      "\n  TStrictfp =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" +
      "\n  TSynchronized =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" +
      "\n  TIdentifier =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" +
      "\n  TPublic =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" +
      "\n  TLt =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" +
      "\n  TNative =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" +
      "\n  TFinal =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" +
      "\n  TBoolean =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" +
      "\n  TLong =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" +
      "\n  TEnum =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" +
      "\n  TShort =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" +
      "\n  TAbstract =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" +
      "\n  TAt =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" +
      "\n  TPrivate =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" +
      "\n  TInt =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" +
      "\n  TFloat =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" +
      "\n  TInterface =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" +
      "\n  TVolatile =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" +
      "\n  TStatic =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" +
      "\n  TChar =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" +
      "\n  TProtected =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" +
      "\n  TRBrace =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" +
      "\n  TDouble =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" +
      "\n  TByte =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" +
      "\n  TSemicolon =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" +
      "\n  TTransient =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" +
      "\n  TVoid =REDUCE=> [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PMethodBody * ]" +
      "\n";
  }

}
