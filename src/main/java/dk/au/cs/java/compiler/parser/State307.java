/*
 * Handles the point in a parse just after the '(' that opens a formal parameter list. Each token
 * case builds a new state object that holds the wrapped token and a link back to this state, so
 * the chain of objects records the parse so far. When a later reduction completes a nonterminal (a
 * modifier, type, name, annotation or parameter), the matching shift method here picks the next
 * state, again with this as its predecessor. A ')' at once gives an empty list, and any token
 * without a case method throws Parser.ErrorException.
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
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TShort;
import dk.au.cs.java.compiler.node.TStatic;
import dk.au.cs.java.compiler.node.TStrictfp;
import dk.au.cs.java.compiler.node.TSynchronized;
import dk.au.cs.java.compiler.node.TTransient;
import dk.au.cs.java.compiler.node.TVolatile;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

/**
 * StateTLParen lets later states read back the '(' through getTLParen; each Reduce interface names
 * a nonterminal whose completion can return control to this state through its shift method.
 */
class State307 extends State implements 
    StateTLParen,
    ReduceLPModifier,
    ReducePFormalParameterList,
    ReducePType,
    ReducePReferenceType,
    ReducePName,
    ReducePSingleElementAnnotation,
    ReducePPrimitiveType,
    ReducePClassOrInterfaceName,
    ReducePQualifiedName,
    ReducePClassOrInterfaceType,
    ReducePNormalAnnotation,
    ReducePFormalParameter,
    ReducePSimpleName,
    ReducePAnnotation,
    ReducePMarkerAnnotation,
    ReducePUnrelatedType,
    ReducePModifier
{
  /**
   * Wrapped '(' token, returned unchanged by getTLParen.
   */
  final Parser.Data1<TLParen> symbol;
  /**
   * Continuation supplied by the state that saw the '('; this class only forwards it, to State547
   * on ')' and to State549 after a full parameter list.
   */
  final ReducePFormalParameters formalParameters;

  State307(Parser.Data1<TLParen> symbol, ReducePFormalParameters formalParameters)
  {
    this.symbol = symbol;
    this.formalParameters = formalParameters;
  }

  public Parser.Data1<TLParen> getTLParen()
  {
    return this.symbol;
  }

  /**
   * A '~' shifts to State109, which has its own entry in the table printed by toString.
   */
  public State caseTComplement(TComplement token)
  {
    return new State109(new Parser.Data1<TComplement>(token), this);
  }

  /**
   * Modifier keywords such as 'strictfp', 'synchronized', 'public' and 'native' each shift to
   * their own small state, with this state kept as the one to return to.
   */
  public State caseTStrictfp(TStrictfp token)
  {
    return new State13(new Parser.Data1<TStrictfp>(token), this);
  }

  public State caseTSynchronized(TSynchronized token)
  {
    return new State14(new Parser.Data1<TSynchronized>(token), this);
  }

  /**
   * An identifier begins a type or name; the reductions that follow return here through
   * shiftPSimpleName, shiftPQualifiedName or shiftPName.
   */
  public State caseTIdentifier(TIdentifier token)
  {
    return new State43(new Parser.Data1<TIdentifier>(token), this);
  }

  public State caseTPublic(TPublic token)
  {
    return new State11(new Parser.Data1<TPublic>(token), this);
  }

  public State caseTNative(TNative token)
  {
    return new State7(new Parser.Data1<TNative>(token), this);
  }

  public State caseTFinal(TFinal token)
  {
    return new State4(new Parser.Data1<TFinal>(token), this);
  }

  /**
   * Primitive type keywords each go to a separate state, and after reduction they come back as a
   * PPrimitiveType through shiftPPrimitiveType.
   */
  public State caseTBoolean(TBoolean token)
  {
    return new State97(new Parser.Data1<TBoolean>(token), this);
  }

  public State caseTLong(TLong token)
  {
    return new State103(new Parser.Data1<TLong>(token), this);
  }

  public State caseTShort(TShort token)
  {
    return new State104(new Parser.Data1<TShort>(token), this);
  }

  public State caseTAbstract(TAbstract token)
  {
    return new State1(new Parser.Data1<TAbstract>(token), this);
  }

  /**
   * '@' starts an annotation; the diamond lets State144 take its type argument from this state.
   */
  public State caseTAt(TAt token)
  {
    return new State144<>(new Parser.Data1<TAt>(token), this);
  }

  public State caseTPrivate(TPrivate token)
  {
    return new State9(new Parser.Data1<TPrivate>(token), this);
  }

  public State caseTInt(TInt token)
  {
    return new State102(new Parser.Data1<TInt>(token), this);
  }

  public State caseTFloat(TFloat token)
  {
    return new State101(new Parser.Data1<TFloat>(token), this);
  }

  /**
   * A ')' directly after '(' is the empty list, as in the first item of toString; formalParameters
   * goes on to State547 together with this state.
   */
  public State caseTRParen(TRParen token)
  {
    return new State547(new Parser.Data1<TRParen>(token), this, this.formalParameters);
  }

  public State caseTVolatile(TVolatile token)
  {
    return new State16(new Parser.Data1<TVolatile>(token), this);
  }

  public State caseTStatic(TStatic token)
  {
    return new State12(new Parser.Data1<TStatic>(token), this);
  }

  public State caseTChar(TChar token)
  {
    return new State99(new Parser.Data1<TChar>(token), this);
  }

  public State caseTProtected(TProtected token)
  {
    return new State10(new Parser.Data1<TProtected>(token), this);
  }

  public State caseTDouble(TDouble token)
  {
    return new State100(new Parser.Data1<TDouble>(token), this);
  }

  public State caseTByte(TByte token)
  {
    return new State98(new Parser.Data1<TByte>(token), this);
  }

  public State caseTTransient(TTransient token)
  {
    return new State15(new Parser.Data1<TTransient>(token), this);
  }

  /**
   * Reached for every token without a case method above; the message lists exactly the 23 tokens
   * that have one, so the list must change whenever a case method is added or removed.
   */
  public State defaultToken(Token token)
  {
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + 
        " expecting: '~', 'strictfp', 'synchronized', identifier, 'public', 'native', " + 
        "'final', 'boolean', 'long', 'short', 'abstract', '@', 'private', 'int', " + 
        "'float', ')', 'volatile', 'static', 'char', 'protected', 'double', 'byte' or " + 
        "'transient'");
  }

  /**
   * Goto step after a list of modifiers has been reduced; the list is handed on unchanged, with
   * this as predecessor.
   */
  public State shiftLPModifier(Parser.Data1<List<? extends PModifier>> node)
  {
    return new State551<>(node, this);
  }

  /**
   * A non-empty parameter list still needs its closing ')', per the second item in toString, so
   * formalParameters is carried on to State549.
   */
  public State shiftPFormalParameterList(Parser.Data1<List<? extends ALocalDecl>> node)
  {
    return new State549<>(node, this, this.formalParameters);
  }

  /**
   * A completed type inside the parameter list moves to State548.
   */
  public State shiftPType(Parser.Data1<PType> node)
  {
    return new State548(node, this);
  }

  public State shiftPReferenceType(Parser.Data1<PType> node)
  {
    return new State113(node, this);
  }

  public State shiftPName(Parser.Data1<List<? extends TIdentifier>> node)
  {
    return new State117<>(node, this);
  }

  public State shiftPSingleElementAnnotation(Parser.Data1<AAnnotation> node)
  {
    return new State36(node, this);
  }

  public State shiftPPrimitiveType(Parser.Data1<PType> node)
  {
    return new State112<>(node, this);
  }

  /**
   * Data2 carries two reduced values at once, a list of generic identifiers and an AName.
   */
  public State shiftPClassOrInterfaceName(Parser.Data2<List<? extends AGenericIdentifier>, AName> node)
  {
    return new State116<>(node, this);
  }

  public State shiftPQualifiedName(Parser.Data1<List<? extends TIdentifier>> node)
  {
    return new State46(node, this);
  }

  public State shiftPClassOrInterfaceType(Parser.Data1<List<? extends AGenericIdentifier>> node)
  {
    return new State115(node, this);
  }

  public State shiftPNormalAnnotation(Parser.Data1<AAnnotation> node)
  {
    return new State34(node, this);
  }

  /**
   * A single complete parameter goes to State550.
   */
  public State shiftPFormalParameter(Parser.Data1<ALocalDecl> node)
  {
    return new State550(node, this);
  }

  public State shiftPSimpleName(Parser.Data1<TIdentifier> node)
  {
    return new State45(node, this);
  }

  public State shiftPAnnotation(Parser.Data1<AAnnotation> node)
  {
    return new State33(node, this);
  }

  public State shiftPMarkerAnnotation(Parser.Data1<AAnnotation> node)
  {
    return new State35(node, this);
  }

  public State shiftPUnrelatedType(Parser.Data1<PType> node)
  {
    return new State114(node, this);
  }

  /**
   * A single modifier goes to State28, separate from the list case handled by shiftLPModifier.
   */
  public State shiftPModifier(Parser.Data1<PModifier> node)
  {
    return new State28(node, this);
  }

  Lexer.TokenSet getValidLookahead()
  {
    // Returns the shared constant, so no set is built per call.
    return LOOKAHEAD;
  }

  /**
   * Built once from two long words given to Lexer.TokenSet; as a static field it is shared by all
   * State307 instances.
   */
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(864691128455135231L, 4503599627372672L);

  /**
   * The first line gives the symbols before this state, bracketed lines are the grammar items with
   * '*' marking the current position, and each remaining line maps a token to the state it shifts
   * to.
   */
  public String toString()
  {
    return "" + 
        "307 :  TClazz TIdentifier TLBrace TIdentifier TLParen " + "\n" + 
        "  [ PFormalParameters = TLParen * TRParen ]" + "\n" + 
        "  [ PFormalParameters = TLParen * PFormalParameterList TRParen ]" + "\n" + 
        "  TComplement =SHIFT=> 109 :  TClazz TIdentifier TLBrace TComplement " + "\n" + 
        "  TStrictfp =SHIFT=> 13 :  TStrictfp " + "\n" + 
        "  TSynchronized =SHIFT=> 14 :  TSynchronized " + "\n" + 
        "  TIdentifier =SHIFT=> 43 :  TImport TIdentifier " + "\n" + 
        "  TPublic =SHIFT=> 11 :  TPublic " + "\n" + 
        "  TNative =SHIFT=> 7 :  TNative " + "\n" + 
        "  TFinal =SHIFT=> 4 :  TFinal " + "\n" + 
        "  TBoolean =SHIFT=> 97 :  TClazz TIdentifier TLBrace TBoolean " + "\n" + 
        "  TLong =SHIFT=> 103 :  TClazz TIdentifier TLBrace TLong " + "\n" + 
        "  TShort =SHIFT=> 104 :  TClazz TIdentifier TLBrace TShort " + "\n" + 
        "  TAbstract =SHIFT=> 1 :  TAbstract " + "\n" + 
        "  TAt =SHIFT=> 144 :  TEnum TIdentifier TLBrace TAt " + "\n" + 
        "  TPrivate =SHIFT=> 9 :  TPrivate " + "\n" + 
        "  TInt =SHIFT=> 102 :  TClazz TIdentifier TLBrace TInt " + "\n" + 
        "  TFloat =SHIFT=> 101 :  TClazz TIdentifier TLBrace TFloat " + "\n" + 
        "  TRParen =SHIFT=> 547 :  TClazz TIdentifier TLBrace TIdentifier TLParen TRParen " + "\n" + 
        "  TVolatile =SHIFT=> 16 :  TVolatile " + "\n" + 
        "  TStatic =SHIFT=> 12 :  TStatic " + "\n" + 
        "  TChar =SHIFT=> 99 :  TClazz TIdentifier TLBrace TChar " + "\n" + 
        "  TProtected =SHIFT=> 10 :  TProtected " + "\n" + 
        "  TDouble =SHIFT=> 100 :  TClazz TIdentifier TLBrace TDouble " + "\n" + 
        "  TByte =SHIFT=> 98 :  TClazz TIdentifier TLBrace TByte " + "\n" + 
        "  TTransient =SHIFT=> 15 :  TTransient " + "\n" + 
        "";
  }
}
