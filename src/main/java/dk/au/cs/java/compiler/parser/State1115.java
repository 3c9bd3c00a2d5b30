/*
 * Acts as one LR parser state, reached inside a class body once a whole void method declaration
 * sits on the parse stack: modifiers, type parameters, `void`, the name, formal parameters and the
 * body. The stack is kept as a chain of predecessor state objects held in the fields, each giving
 * back the value it parsed through a getter, while the body value is held directly. On any token
 * that may follow such a declaration, the state gathers the six values in grammar order and builds
 * the declaration with Parser.reduce117. It then asks reduceMethodDecl for the goto state through
 * shiftPMethodDecl and passes that same token on to it without consuming it. Any other token stops
 * parsing with a Parser.ErrorException naming the accepted tokens.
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
 * Implementing StatePMethodBody lets code that holds this object through that interface fetch the
 * parsed body with getPMethodBody, in the same way this state reads its own predecessors through
 * their getters.
 */
class State1115 extends State implements
  StatePMethodBody
{
  /**
   * State that the reduction returns to; its shiftPMethodDecl takes the finished PMethodDecl and
   * yields the state that parsing continues in.
   */
  final ReducePMethodDecl reduceMethodDecl;

  /**
   * Body value already built for the last symbol of the production; unlike the other fields it is
   * data rather than a state object.
   */
  final Parser.Data1<ABody> methodBody;
  /**
   * Predecessor states for the earlier symbols; each is queried only through its getter, and only
   * at the moment a lookahead token triggers the reduction.
   */
  final StatePFormalParameters formalParameters;
  /**
   * State that shifted the method name; its getTIdentifier supplies the name token for the
   * declaration.
   */
  final StateTIdentifier identifier;
  /**
   * State that shifted the `void` keyword, supplying the return-type token.
   */
  final StateTVoid voidType;
  /**
   * State holding the parsed type parameters, read through getPTypeParameters.
   */
  final StatePTypeParameters typeParameters;
  /**
   * State holding the non-empty modifier list (PModifier+), read through getLPModifier as the
   * first child of the declaration.
   */
  final StateLPModifier modifier;

  /**
   * Parameters arrive with the nearest symbol first, which is the reverse of the production order;
   * the references are stored without checks, so a null state would only fail once a token
   * triggers the reduction.
   */
  State1115(Parser.Data1<ABody> methodBody, StatePFormalParameters formalParameters, StateTIdentifier identifier, StateTVoid voidType, StatePTypeParameters typeParameters, StateLPModifier modifier, ReducePMethodDecl reduceMethodDecl)
  {
    this.methodBody = methodBody;
    this.formalParameters = formalParameters;
    this.identifier = identifier;
    this.voidType = voidType;
    this.typeParameters = typeParameters;
    this.modifier = modifier;
    this.reduceMethodDecl = reduceMethodDecl;
  }

  /**
   * Returns the stored body reference itself, so callers see the same object that reduce117
   * receives.
   */
  public Parser.Data1<ABody> getPMethodBody()
  {
    return methodBody;
  }

  /**
   * `class` cannot extend the method declaration, so this reduces instead of shifting; the goto
   * state then receives the same `class` token through token.apply, for example for a nested class
   * declared right after the method.
   */
  @Override
  public State caseTClazz(TClazz token)
  {
    // Values are read from the predecessor chain in production order (modifiers, type parameters,
    // void, name, parameters, body), which is the argument order reduce117 takes; the returned
    // state is whatever the goto state returns after handling this token.
    return  token.apply(this.reduceMethodDecl.shiftPMethodDecl(Parser.reduce117(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.voidType.getTVoid(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.methodBody)));
  }

  /**
   * `{` after a method body can begin an initializer block, so it also completes the declaration;
   * the brace is left for the goto state to shift.
   */
  @Override
  public State caseTLBrace(TLBrace token)
  {
    return  token.apply(this.reduceMethodDecl.shiftPMethodDecl(Parser.reduce117(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.voidType.getTVoid(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.methodBody)));
  }

  @Override
  public State caseTComplement(TComplement token)
  {
    return  token.apply(this.reduceMethodDecl.shiftPMethodDecl(Parser.reduce117(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.voidType.getTVoid(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.methodBody)));
  }

  @Override
  public State caseTStrictfp(TStrictfp token)
  {
    return  token.apply(this.reduceMethodDecl.shiftPMethodDecl(Parser.reduce117(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.voidType.getTVoid(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.methodBody)));
  }

  @Override
  public State caseTSynchronized(TSynchronized token)
  {
    return  token.apply(this.reduceMethodDecl.shiftPMethodDecl(Parser.reduce117(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.voidType.getTVoid(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.methodBody)));
  }

  /**
   * An identifier here can start the type of the next member, such as a field or a method with a
   * class return type, so the declaration is reduced first, exactly as for every other accepted
   * token.
   */
  @Override
  public State caseTIdentifier(TIdentifier token)
  {
    return  token.apply(this.reduceMethodDecl.shiftPMethodDecl(Parser.reduce117(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.voidType.getTVoid(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.methodBody)));
  }

  /**
   * A modifier such as `public` belongs to the next member, not to this method, whose modifiers
   * were already collected before the type parameters.
   */
  @Override
  public State caseTPublic(TPublic token)
  {
    return  token.apply(this.reduceMethodDecl.shiftPMethodDecl(Parser.reduce117(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.voidType.getTVoid(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.methodBody)));
  }

  /**
   * `<` starts the type parameters of a following generic member, so it closes this declaration
   * rather than raising an error.
   */
  @Override
  public State caseTLt(TLt token)
  {
    return  token.apply(this.reduceMethodDecl.shiftPMethodDecl(Parser.reduce117(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.voidType.getTVoid(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.methodBody)));
  }

  @Override
  public State caseTNative(TNative token)
  {
    return  token.apply(this.reduceMethodDecl.shiftPMethodDecl(Parser.reduce117(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.voidType.getTVoid(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.methodBody)));
  }

  @Override
  public State caseTFinal(TFinal token)
  {
    return  token.apply(this.reduceMethodDecl.shiftPMethodDecl(Parser.reduce117(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.voidType.getTVoid(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.methodBody)));
  }

  @Override
  public State caseTBoolean(TBoolean token)
  {
    return  token.apply(this.reduceMethodDecl.shiftPMethodDecl(Parser.reduce117(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.voidType.getTVoid(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.methodBody)));
  }

  @Override
  public State caseTLong(TLong token)
  {
    return  token.apply(this.reduceMethodDecl.shiftPMethodDecl(Parser.reduce117(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.voidType.getTVoid(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.methodBody)));
  }

  /**
   * `enum` begins a nested enum declaration; the reduction happens before the goto state shifts
   * the keyword.
   */
  @Override
  public State caseTEnum(TEnum token)
  {
    return  token.apply(this.reduceMethodDecl.shiftPMethodDecl(Parser.reduce117(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.voidType.getTVoid(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.methodBody)));
  }

  @Override
  public State caseTShort(TShort token)
  {
    return  token.apply(this.reduceMethodDecl.shiftPMethodDecl(Parser.reduce117(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.voidType.getTVoid(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.methodBody)));
  }

  @Override
  public State caseTAbstract(TAbstract token)
  {
    return  token.apply(this.reduceMethodDecl.shiftPMethodDecl(Parser.reduce117(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.voidType.getTVoid(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.methodBody)));
  }

  /**
   * `@` begins an annotation on the next member, which likewise requires this declaration to be
   * reduced first.
   */
  @Override
  public State caseTAt(TAt token)
  {
    return  token.apply(this.reduceMethodDecl.shiftPMethodDecl(Parser.reduce117(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.voidType.getTVoid(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.methodBody)));
  }

  @Override
  public State caseTPrivate(TPrivate token)
  {
    return  token.apply(this.reduceMethodDecl.shiftPMethodDecl(Parser.reduce117(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.voidType.getTVoid(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.methodBody)));
  }

  @Override
  public State caseTInt(TInt token)
  {
    return  token.apply(this.reduceMethodDecl.shiftPMethodDecl(Parser.reduce117(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.voidType.getTVoid(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.methodBody)));
  }

  @Override
  public State caseTFloat(TFloat token)
  {
    return  token.apply(this.reduceMethodDecl.shiftPMethodDecl(Parser.reduce117(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.voidType.getTVoid(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.methodBody)));
  }

  @Override
  public State caseTInterface(TInterface token)
  {
    return  token.apply(this.reduceMethodDecl.shiftPMethodDecl(Parser.reduce117(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.voidType.getTVoid(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.methodBody)));
  }

  @Override
  public State caseTVolatile(TVolatile token)
  {
    return  token.apply(this.reduceMethodDecl.shiftPMethodDecl(Parser.reduce117(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.voidType.getTVoid(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.methodBody)));
  }

  /**
   * `static` can begin either a static member or a static initializer; both are handled by the
   * goto state after the reduction.
   */
  @Override
  public State caseTStatic(TStatic token)
  {
    return  token.apply(this.reduceMethodDecl.shiftPMethodDecl(Parser.reduce117(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.voidType.getTVoid(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.methodBody)));
  }

  @Override
  public State caseTChar(TChar token)
  {
    return  token.apply(this.reduceMethodDecl.shiftPMethodDecl(Parser.reduce117(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.voidType.getTVoid(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.methodBody)));
  }

  @Override
  public State caseTProtected(TProtected token)
  {
    return  token.apply(this.reduceMethodDecl.shiftPMethodDecl(Parser.reduce117(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.voidType.getTVoid(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.methodBody)));
  }

  /**
   * `}` closes the class body. Example: in `class A { public <T> void f(T x) {} }` the final `}`
   * arrives here with f's body on the stack, f is reduced to a PMethodDecl, and the brace is then
   * matched by the goto state.
   */
  @Override
  public State caseTRBrace(TRBrace token)
  {
    return  token.apply(this.reduceMethodDecl.shiftPMethodDecl(Parser.reduce117(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.voidType.getTVoid(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.methodBody)));
  }

  @Override
  public State caseTDouble(TDouble token)
  {
    return  token.apply(this.reduceMethodDecl.shiftPMethodDecl(Parser.reduce117(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.voidType.getTVoid(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.methodBody)));
  }

  @Override
  public State caseTByte(TByte token)
  {
    return  token.apply(this.reduceMethodDecl.shiftPMethodDecl(Parser.reduce117(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.voidType.getTVoid(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.methodBody)));
  }

  /**
   * A lone `;` after a method body is an empty member of the class body, so it too triggers the
   * reduction without being consumed here.
   */
  @Override
  public State caseTSemicolon(TSemicolon token)
  {
    return  token.apply(this.reduceMethodDecl.shiftPMethodDecl(Parser.reduce117(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.voidType.getTVoid(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.methodBody)));
  }

  @Override
  public State caseTTransient(TTransient token)
  {
    return  token.apply(this.reduceMethodDecl.shiftPMethodDecl(Parser.reduce117(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.voidType.getTVoid(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.methodBody)));
  }

  /**
   * `void` starts another void method; it is handled like every other member-starting token, by
   * reducing this declaration first.
   */
  @Override
  public State caseTVoid(TVoid token)
  {
    return  token.apply(this.reduceMethodDecl.shiftPMethodDecl(Parser.reduce117(this.modifier.getLPModifier(), this.typeParameters.getPTypeParameters(), this.voidType.getTVoid(), this.identifier.getTIdentifier(), this.formalParameters.getPFormalParameters(), this.methodBody)));
  }

  /**
   * Reached for every token type without an override above; parsing stops here, and the exception
   * carries the offending token.
   */
  @Override
  public State defaultToken(Token token)
  {
	// The expected list mirrors the case methods above; if a case is added or removed, this text
	// and LOOKAHEAD have to change with it so that error reports and the lookahead set stay in
	// step.
	throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: 'class', '{', '~', 'strictfp', 'synchronized', identifier, 'public', '<', 'native', 'final', 'boolean', 'long', 'enum', 'short', 'abstract', '@', 'private', 'int', 'float', 'interface', 'volatile', 'static', 'char', 'protected', '}', 'double', 'byte', ';', 'transient' or 'void'");
  }

  /**
   * Returns the single static set shared by all instances instead of building a new one on each
   * call.
   */
  @Override
  Lexer.TokenSet getValidLookahead()
  {
    return LOOKAHEAD;
  }

  /**
   * Token set built from two 64-bit words; it has to match the tokens that have case methods and
   * the list in defaultToken.
   */
  private final static Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(3746994889972252671L, 4503599627372689L);

  /**
   * Debug text: the first line shows the stack contents that lead here, and the bracketed item
   * ends with `*` after PMethodBody, meaning the production is complete.
   */
  public String toString()
  {
    // The leading TClazz TIdentifier TLBrace shows that this state lies inside a class body, which
    // is why the lookaheads are tokens that start a member, plus `}`; each later line pairs one
    // such token with the same reduce action.
    return "1115 :  TClazz TIdentifier TLBrace PModifier+ PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody \n" +
           "  [ PMethodDecl = PModifier+ PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
           "  TClazz =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
           "  TLBrace =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
           "  TComplement =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
           "  TStrictfp =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
           "  TSynchronized =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
           "  TIdentifier =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
           "  TPublic =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
           "  TLt =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
           "  TNative =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
           "  TFinal =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
           "  TBoolean =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
           "  TLong =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
           "  TEnum =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
           "  TShort =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
           "  TAbstract =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
           "  TAt =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
           "  TPrivate =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
           "  TInt =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
           "  TFloat =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
           "  TInterface =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
           "  TVolatile =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
           "  TStatic =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
           "  TChar =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
           "  TProtected =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
           "  TRBrace =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
           "  TDouble =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
           "  TByte =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
           "  TSemicolon =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
           "  TTransient =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n" +
           "  TVoid =REDUCE=> [ PMethodDecl = PModifier+ PTypeParameters TVoid TIdentifier PFormalParameters PMethodBody * ]\n";
  }
}

/* EOF */
