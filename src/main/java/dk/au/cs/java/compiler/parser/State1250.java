/*
 * Represents one parser configuration: the input read so far is an enhanced for header with at
 * least one modifier, ending in the closing parenthesis, and the loop body statement comes next.
 * Each caseT method takes a token that can begin the body and moves to a new state holding that
 * token. Each shift method takes a nonterminal produced by a reduction and moves to the state that
 * continues after it. Only shiftPStm carries the whole header chain forward, to the state that can
 * complete the loop. Any other token goes to defaultToken, which aborts the parse with a message
 * listing what was expected.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AArrayAccessPrimary;
import dk.au.cs.java.compiler.node.AAssertStm;
import dk.au.cs.java.compiler.node.AAssignExp;
import dk.au.cs.java.compiler.node.ABlock;
import dk.au.cs.java.compiler.node.ABreakStm;
import dk.au.cs.java.compiler.node.AContinueStm;
import dk.au.cs.java.compiler.node.ADoStm;
import dk.au.cs.java.compiler.node.AEmptyStm;
import dk.au.cs.java.compiler.node.AEnhancedForStm;
import dk.au.cs.java.compiler.node.AExpStm;
import dk.au.cs.java.compiler.node.AFieldAccessPrimary;
import dk.au.cs.java.compiler.node.AForStm;
import dk.au.cs.java.compiler.node.AIfStm;
import dk.au.cs.java.compiler.node.AIfdefStm;
import dk.au.cs.java.compiler.node.ALabelStm;
import dk.au.cs.java.compiler.node.AMethodInvocationPrimary;
import dk.au.cs.java.compiler.node.ANewArrayPrimary;
import dk.au.cs.java.compiler.node.ANewPrimary;
import dk.au.cs.java.compiler.node.APostExp;
import dk.au.cs.java.compiler.node.APreExp;
import dk.au.cs.java.compiler.node.AReturnStm;
import dk.au.cs.java.compiler.node.ASwitchStm;
import dk.au.cs.java.compiler.node.AThrowStm;
import dk.au.cs.java.compiler.node.ATryStm;
import dk.au.cs.java.compiler.node.AWhileStm;
import dk.au.cs.java.compiler.node.AXmlPrimary;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.PLiteral;
import dk.au.cs.java.compiler.node.PPrimary;
import dk.au.cs.java.compiler.node.PStm;
import dk.au.cs.java.compiler.node.PType;
import dk.au.cs.java.compiler.node.TAssert;
import dk.au.cs.java.compiler.node.TBoolean;
import dk.au.cs.java.compiler.node.TBooleanLiteral;
import dk.au.cs.java.compiler.node.TBreak;
import dk.au.cs.java.compiler.node.TByte;
import dk.au.cs.java.compiler.node.TChar;
import dk.au.cs.java.compiler.node.TCharacterLiteral;
import dk.au.cs.java.compiler.node.TContinue;
import dk.au.cs.java.compiler.node.TDo;
import dk.au.cs.java.compiler.node.TDouble;
import dk.au.cs.java.compiler.node.TFloat;
import dk.au.cs.java.compiler.node.TFloatingPointLiteral;
import dk.au.cs.java.compiler.node.TFor;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TIf;
import dk.au.cs.java.compiler.node.TIfdef;
import dk.au.cs.java.compiler.node.TInt;
import dk.au.cs.java.compiler.node.TIntegerLiteral;
import dk.au.cs.java.compiler.node.TLBrace;
import dk.au.cs.java.compiler.node.TLParen;
import dk.au.cs.java.compiler.node.TLlBracket;
import dk.au.cs.java.compiler.node.TLong;
import dk.au.cs.java.compiler.node.TMinusMinus;
import dk.au.cs.java.compiler.node.TNew;
import dk.au.cs.java.compiler.node.TNullLiteral;
import dk.au.cs.java.compiler.node.TPlusPlus;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TReturn;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.TShort;
import dk.au.cs.java.compiler.node.TStringLiteral;
import dk.au.cs.java.compiler.node.TSuper;
import dk.au.cs.java.compiler.node.TSwitch;
import dk.au.cs.java.compiler.node.TSynchronized;
import dk.au.cs.java.compiler.node.TThis;
import dk.au.cs.java.compiler.node.TThrow;
import dk.au.cs.java.compiler.node.TTry;
import dk.au.cs.java.compiler.node.TVoid;
import dk.au.cs.java.compiler.node.TWhile;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

/**
 * Implements StateTRParen because the symbol it holds is the ')' token. Each Reduce interface
 * pairs with one shift method below and names a nonterminal this state can take after a reduction.
 */
class State1250 extends State
    implements
    StateTRParen, ReducePMethodInvocation, ReducePPrimary, ReducePWhileStatement,
    ReducePLiteral, ReducePTryStatement, ReducePNewClassExp, ReducePReturnStatement,
    ReducePForStatement, ReducePPrimaryNoNewArray, ReducePBreakStatement, ReducePSwitchStatement,
    ReducePStatementExp, ReducePIfThenElseStatement, ReducePEnhancedForStatement, ReducePName,
    ReducePArrayAccess, ReducePBlock, ReducePThrowStatement, ReducePIfdefStatement, ReducePPrimitiveType,
    ReducePLabeledStatement, ReducePIfThenStatement, ReducePDoStatement, ReducePFieldAccess, ReducePQualifiedName,
    ReducePNewArrayExp, ReducePPostIncrementExp, ReducePSynchronizedStatement, ReducePPreIncrementExp,
    ReducePAssertStatementShort, ReducePPreDecrementExp, ReducePExpressionStatement, ReducePXml, ReducePStm,
    ReducePStatementWithoutTrailingSubstatement, ReducePSimpleName, ReducePEmptyStatement,
    ReducePAssertStatementLong, ReducePContinueStatement, ReducePAssignment, ReducePPostDecrementExp,
    ReducePPostfixExp
{
  /**
   * The ')' that closed the header, wrapped in Parser.Data1; getTRParen returns it.
   */
  final Parser.Data1<TRParen> symbol;

  /**
   * These fields are the parse stack below ')', nearest first: stack1 holds the iterated
   * expression, stack2 the ':', stack3 the loop variable name, stack4 its type, stack5 the
   * modifier list, stack6 '(' and stack7 'for', in reverse of the prefix shown in toString.
   */
  final StatePExp stack1;
  final StateTColon stack2;
  final StateTIdentifier stack3;
  final StatePType stack4;
  final StateLPModifier stack5;
  final StateTLParen stack6;
  final StateTFor stack7;
  /**
   * The state below 'for'. Its ReducePEnhancedForStatement type lets it take the finished loop
   * statement once the body has been parsed.
   */
  final ReducePEnhancedForStatement stack8;


  /**
   * Stores the references without checks. All fields are final, so a state never changes after it
   * is built, and successors that receive it see a fixed stack.
   */
  State1250(
      Parser.Data1<TRParen> symbol,
      StatePExp stack1,
      StateTColon stack2,
      StateTIdentifier stack3,
      StatePType stack4,
      StateLPModifier stack5,
      StateTLParen stack6,
      StateTFor stack7,
      ReducePEnhancedForStatement stack8
  )
  {
    this.symbol = symbol;
    this.stack1 = stack1;
    this.stack2 = stack2;
    this.stack3 = stack3;
    this.stack4 = stack4;
    this.stack5 = stack5;
    this.stack6 = stack6;
    this.stack7 = stack7;
    this.stack8 = stack8;
  }

  
  /**
   * Gives the stored ')' token to any code that sees this state only through StateTRParen.
   */
  public Parser.Data1<TRParen> getTRParen()
  {
    return this.symbol;
  }

  /**
   * Each caseT method wraps the token in Parser.Data1 and builds a new state, passing this one
   * along as its predecessor. The targets match the SHIFT entries in toString; for example, 'this'
   * goes to 175.
   */
  public State caseTThis(TThis token)
  {
    return new State175( new Parser.Data1<TThis>(token), this );
  }
  /**
   * A '{' starts a block body, which comes back later through shiftPBlock.
   */
  public State caseTLBrace(TLBrace token)
  {
    return new State107( new Parser.Data1<TLBrace>(token), this );
  }
  /**
   * A nested statement can be the body, so for `for (final T x : xs) if (c) f();` the 'if'
   * continues in state 252.
   */
  public State caseTIf(TIf token)
  {
    return new State252<>( new Parser.Data1<TIf>(token), this );
  }
  public State caseTTry(TTry token)
  {
    return new State257( new Parser.Data1<TTry>(token), this );
  }
  public State caseTSuper(TSuper token)
  {
    return new State174<>( new Parser.Data1<TSuper>(token), this );
  }
  public State caseTStringLiteral(TStringLiteral token)
  {
    return new State191( new Parser.Data1<TStringLiteral>(token), this );
  }
  public State caseTSynchronized(TSynchronized token)
  {
    return new State508( new Parser.Data1<TSynchronized>(token), this );
  }
  /**
   * A lone identifier may still start a label, a name or an expression, so this state only shifts
   * it; both shiftPLabeledStatement and shiftPSimpleName exist for the later outcomes.
   */
  public State caseTIdentifier(TIdentifier token)
  {
    return new State263<>( new Parser.Data1<TIdentifier>(token), this );
  }
  public State caseTThrow(TThrow token)
  {
    return new State256( new Parser.Data1<TThrow>(token), this );
  }
  public State caseTIntegerLiteral(TIntegerLiteral token)
  {
    return new State192( new Parser.Data1<TIntegerLiteral>(token), this );
  }
  public State caseTContinue(TContinue token)
  {
    return new State249( new Parser.Data1<TContinue>(token), this );
  }
  /**
   * Primitive type keywords are accepted here because this state also takes PPrimitiveType through
   * shiftPPrimitiveType.
   */
  public State caseTBoolean(TBoolean token)
  {
    return new State97( new Parser.Data1<TBoolean>(token), this );
  }
  public State caseTLong(TLong token)
  {
    return new State103( new Parser.Data1<TLong>(token), this );
  }
  public State caseTShort(TShort token)
  {
    return new State104( new Parser.Data1<TShort>(token), this );
  }
  public State caseTIfdef(TIfdef token)
  {
    return new State259( new Parser.Data1<TIfdef>(token), this );
  }
  public State caseTMinusMinus(TMinusMinus token)
  {
    return new State185( new Parser.Data1<TMinusMinus>(token), this );
  }
  public State caseTLlBracket(TLlBracket token)
  {
    return new State188( new Parser.Data1<TLlBracket>(token), this );
  }
  public State caseTNullLiteral(TNullLiteral token)
  {
    return new State178( new Parser.Data1<TNullLiteral>(token), this );
  }
  public State caseTPlusPlus(TPlusPlus token)
  {
    return new State184( new Parser.Data1<TPlusPlus>(token), this );
  }
  public State caseTFloatingPointLiteral(TFloatingPointLiteral token)
  {
    return new State189( new Parser.Data1<TFloatingPointLiteral>(token), this );
  }
  /**
   * A '(' opens a parenthesized expression inside the body and continues in state 260.
   */
  public State caseTLParen(TLParen token)
  {
    return new State260( new Parser.Data1<TLParen>(token), this );
  }
  public State caseTInt(TInt token)
  {
    return new State102( new Parser.Data1<TInt>(token), this );
  }
  public State caseTNew(TNew token)
  {
    return new State173<>( new Parser.Data1<TNew>(token), this );
  }
  public State caseTFloat(TFloat token)
  {
    return new State101( new Parser.Data1<TFloat>(token), this );
  }
  public State caseTDo(TDo token)
  {
    return new State250( new Parser.Data1<TDo>(token), this );
  }
  public State caseTCharacterLiteral(TCharacterLiteral token)
  {
    return new State190( new Parser.Data1<TCharacterLiteral>(token), this );
  }
  public State caseTChar(TChar token)
  {
    return new State99( new Parser.Data1<TChar>(token), this );
  }
  public State caseTReturn(TReturn token)
  {
    return new State253( new Parser.Data1<TReturn>(token), this );
  }
  public State caseTDouble(TDouble token)
  {
    return new State100( new Parser.Data1<TDouble>(token), this );
  }
  public State caseTBreak(TBreak token)
  {
    return new State248( new Parser.Data1<TBreak>(token), this );
  }
  public State caseTSwitch(TSwitch token)
  {
    return new State254( new Parser.Data1<TSwitch>(token), this );
  }
  public State caseTBooleanLiteral(TBooleanLiteral token)
  {
    return new State177( new Parser.Data1<TBooleanLiteral>(token), this );
  }
  public State caseTAssert(TAssert token)
  {
    return new State247<>( new Parser.Data1<TAssert>(token), this );
  }
  public State caseTByte(TByte token)
  {
    return new State98( new Parser.Data1<TByte>(token), this );
  }
  /**
   * A lone ';' gives an empty body, which this state also accepts through shiftPEmptyStatement.
   */
  public State caseTSemicolon(TSemicolon token)
  {
    return new State262( new Parser.Data1<TSemicolon>(token), this );
  }
  /**
   * A nested 'for' starts over in state 251. The outer header stays on the chain below it.
   */
  public State caseTFor(TFor token)
  {
    return new State251<>( new Parser.Data1<TFor>(token), this );
  }
  public State caseTVoid(TVoid token)
  {
    return new State176( new Parser.Data1<TVoid>(token), this );
  }
  public State caseTWhile(TWhile token)
  {
    return new State258( new Parser.Data1<TWhile>(token), this );
  }
  

  /**
   * Any token without a case method ends up here, and the parse stops with Parser.ErrorException.
   * The message lists all 38 tokens that have case methods, in the same order. Adding or removing
   * a case means updating this text and LOOKAHEAD as well.
   */
  public State defaultToken(Token token)
  {
    throw new Parser.ErrorException(
        token,
        "Unexpected token " + token.getText() + " expecting: 'this', '{', 'if', 'try', 'super', string literal, 'synchronized', identifier, 'throw', integer literal, 'continue', 'boolean', 'long', 'short', '#ifdef', '--', '[[', 'null', '++', floating point literal, '(', 'int', 'new', 'float', 'do', character literal, 'char', 'return', 'double', 'break', 'switch', boolean literal, 'assert', 'byte', ';', 'for', 'void' or 'while'");
  }

  
  /**
   * The shift methods act as gotos. Each receives a nonterminal that a reduction built on top of
   * this state. All of them except shiftPStm pass only this state, because those constructs are
   * still parts of a larger body.
   */
  public State shiftPMethodInvocation(Parser.Data1<AMethodInvocationPrimary> node)
  {
    return new State296<>( node, this );
  }

  public State shiftPPrimary(Parser.Data1<PPrimary> node)
  {
    return new State294<>( node, this );
  }

  public State shiftPWhileStatement(Parser.Data1<AWhileStm> node)
  {
    return new State282( node, this );
  }

  public State shiftPLiteral(Parser.Data1<PLiteral> node)
  {
    return new State194( node, this );
  }

  public State shiftPTryStatement(Parser.Data1<ATryStm> node)
  {
    return new State291( node, this );
  }

  public State shiftPNewClassExp(Parser.Data1<ANewPrimary> node)
  {
    return new State295<>( node, this );
  }

  public State shiftPReturnStatement(Parser.Data1<AReturnStm> node)
  {
    return new State288( node, this );
  }

  public State shiftPForStatement(Parser.Data1<AForStm> node)
  {
    return new State284( node, this );
  }

  public State shiftPPrimaryNoNewArray(Parser.Data1<PPrimary> node)
  {
    return new State198<>( node, this );
  }

  public State shiftPBreakStatement(Parser.Data1<ABreakStm> node)
  {
    return new State286( node, this );
  }

  public State shiftPSwitchStatement(Parser.Data1<ASwitchStm> node)
  {
    return new State281( node, this );
  }

  /**
   * An expression that can stand as a statement moves to 277, where it can still become an
   * expression statement.
   */
  public State shiftPStatementExp(Parser.Data1<PExp> node)
  {
    return new State277( node, this );
  }

  public State shiftPIfThenElseStatement(Parser.Data1<AIfStm> node)
  {
    return new State279( node, this );
  }

  public State shiftPEnhancedForStatement(Parser.Data1<AEnhancedForStm> node)
  {
    return new State285( node, this );
  }

  /**
   * PName and PQualifiedName carry the same identifier list type but lead to different states, 387
   * and 46, so the two methods are not interchangeable.
   */
  public State shiftPName(Parser.Data1<List<? extends TIdentifier>> node)
  {
    return new State387<>( node, this );
  }

  public State shiftPArrayAccess(Parser.Data1<AArrayAccessPrimary> node)
  {
    return new State204( node, this );
  }

  public State shiftPBlock(Parser.Data1<ABlock> node)
  {
    return new State269( node, this );
  }

  public State shiftPThrowStatement(Parser.Data1<AThrowStm> node)
  {
    return new State289( node, this );
  }

  public State shiftPIfdefStatement(Parser.Data1<AIfdefStm> node)
  {
    return new State280( node, this );
  }

  public State shiftPPrimitiveType(Parser.Data1<PType> node)
  {
    return new State195( node, this );
  }

  public State shiftPLabeledStatement(Parser.Data1<ALabelStm> node)
  {
    return new State275( node, this );
  }

  public State shiftPIfThenStatement(Parser.Data1<AIfStm> node)
  {
    return new State278( node, this );
  }

  public State shiftPDoStatement(Parser.Data1<ADoStm> node)
  {
    return new State283( node, this );
  }

  public State shiftPFieldAccess(Parser.Data1<AFieldAccessPrimary> node)
  {
    return new State202( node, this );
  }

  public State shiftPQualifiedName(Parser.Data1<List<? extends TIdentifier>> node)
  {
    return new State46( node, this );
  }

  public State shiftPNewArrayExp(Parser.Data1<ANewArrayPrimary> node)
  {
    return new State201( node, this );
  }

  public State shiftPPostIncrementExp(Parser.Data1<APostExp> node)
  {
    return new State298<>( node, this );
  }

  /**
   * This is the only nonterminal that arrives as Parser.Data2, holding both the expression in
   * parentheses and the block of a synchronized statement.
   */
  public State shiftPSynchronizedStatement(Parser.Data2<PExp,ABlock> node)
  {
    return new State290( node, this );
  }

  public State shiftPPreIncrementExp(Parser.Data1<APreExp> node)
  {
    return new State300( node, this );
  }

  public State shiftPAssertStatementShort(Parser.Data1<AAssertStm> node)
  {
    return new State292( node, this );
  }

  public State shiftPPreDecrementExp(Parser.Data1<APreExp> node)
  {
    return new State301( node, this );
  }

  public State shiftPExpressionStatement(Parser.Data1<AExpStm> node)
  {
    return new State276( node, this );
  }

  public State shiftPXml(Parser.Data1<AXmlPrimary> node)
  {
    return new State199( node, this );
  }

  /**
   * The body is complete. State1261 receives the statement, this state and the full chain stack1
   * to stack8. It therefore has every piece of TFor TLParen PModifier+ PType TIdentifier TColon
   * PExp TRParen PStm, plus the state typed to take the finished loop. For `for (final String s :
   * names) print(s);`, the body `print(s);` arrives here as PStm.
   */
  public State shiftPStm(Parser.Data1<PStm> node)
  {
    return new State1261( node, this, this.stack1, this.stack2, this.stack3, this.stack4, this.stack5, this.stack6, this.stack7, this.stack8 );
  }

  /**
   * A statement without a trailing substatement goes to 273 rather than straight to shiftPStm,
   * because the grammar keeps that nonterminal separate from PStm.
   */
  public State shiftPStatementWithoutTrailingSubstatement(Parser.Data1<PStm> node)
  {
    return new State273( node, this );
  }

  public State shiftPSimpleName(Parser.Data1<TIdentifier> node)
  {
    return new State45( node, this );
  }

  public State shiftPEmptyStatement(Parser.Data1<AEmptyStm> node)
  {
    return new State274( node, this );
  }

  public State shiftPAssertStatementLong(Parser.Data1<AAssertStm> node)
  {
    return new State293( node, this );
  }

  public State shiftPContinueStatement(Parser.Data1<AContinueStm> node)
  {
    return new State287( node, this );
  }

  public State shiftPAssignment(Parser.Data1<AAssignExp> node)
  {
    return new State302( node, this );
  }

  public State shiftPPostDecrementExp(Parser.Data1<APostExp> node)
  {
    return new State299<>( node, this );
  }

  public State shiftPPostfixExp(Parser.Data1<PExp> node)
  {
    return new State297<>( node, this );
  }
  





  /**
   * Returns the set of token kinds this state accepts, shared by every instance.
   */
  Lexer.TokenSet getValidLookahead()
  {
    return LOOKAHEAD;
  }

  /**
   * Built once per class from two long values in the layout Lexer.TokenSet defines. Keep it in
   * step with the case methods and the error message.
   */
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(1729382256910270463L, 8743316464861185L);

  /**
   * Debug text. The first line is a sample stack prefix that reaches this state. The bracketed
   * line is the grammar item, with '*' marking the parse position. Then comes one SHIFT entry per
   * accepted token, each with the sample prefix of its target state.
   */
  public String toString()
  {
    return
        "1250 : " +
        " TClazz TIdentifier TLBrace TLBrace TFor TLParen PModifier+ PType TIdentifier TColon PExp TRParen " + "\n" +
        "  [ PEnhancedForStatement = TFor TLParen PModifier+ PType TIdentifier TColon PExp TRParen * PStm ]" + "\n" +
        "  TThis =SHIFT=> 175 : " +
        " TAt PName TLParen TThis " + "\n" +
        "  TLBrace =SHIFT=> 107 : " +
        " TClazz TIdentifier TLBrace TLBrace " + "\n" +
        "  TIf =SHIFT=> 252 : " +
        " TClazz TIdentifier TLBrace TLBrace TIf " + "\n" +
        "  TTry =SHIFT=> 257 : " +
        " TClazz TIdentifier TLBrace TLBrace TTry " + "\n" +
        "  TSuper =SHIFT=> 174 : " +
        " TAt PName TLParen TSuper " + "\n" +
        "  TStringLiteral =SHIFT=> 191 : " +
        " TAt PName TLParen TStringLiteral " + "\n" +
        "  TSynchronized =SHIFT=> 508 : " +
        " TClazz TIdentifier TLBrace TLBrace TDo TSynchronized " + "\n" +
        "  TIdentifier =SHIFT=> 263 : " +
        " TClazz TIdentifier TLBrace TLBrace TIdentifier " + "\n" +
        "  TThrow =SHIFT=> 256 : " +
        " TClazz TIdentifier TLBrace TLBrace TThrow " + "\n" +
        "  TIntegerLiteral =SHIFT=> 192 : " +
        " TAt PName TLParen TIntegerLiteral " + "\n" +
        "  TContinue =SHIFT=> 249 : " +
        " TClazz TIdentifier TLBrace TLBrace TContinue " + "\n" +
        "  TBoolean =SHIFT=> 97 : " +
        " TClazz TIdentifier TLBrace TBoolean " + "\n" +
        "  TLong =SHIFT=> 103 : " +
        " TClazz TIdentifier TLBrace TLong " + "\n" +
        "  TShort =SHIFT=> 104 : " +
        " TClazz TIdentifier TLBrace TShort " + "\n" +
        "  TIfdef =SHIFT=> 259 : " +
        " TClazz TIdentifier TLBrace TLBrace TIfdef " + "\n" +
        "  TMinusMinus =SHIFT=> 185 : " +
        " TAt PName TLParen TMinusMinus " + "\n" +
        "  TLlBracket =SHIFT=> 188 : " +
        " TAt PName TLParen TLlBracket " + "\n" +
        "  TNullLiteral =SHIFT=> 178 : " +
        " TAt PName TLParen TNullLiteral " + "\n" +
        "  TPlusPlus =SHIFT=> 184 : " +
        " TAt PName TLParen TPlusPlus " + "\n" +
        "  TFloatingPointLiteral =SHIFT=> 189 : " +
        " TAt PName TLParen TFloatingPointLiteral " + "\n" +
        "  TLParen =SHIFT=> 260 : " +
        " TClazz TIdentifier TLBrace TLBrace TLParen " + "\n" +
        "  TInt =SHIFT=> 102 : " +
        " TClazz TIdentifier TLBrace TInt " + "\n" +
        "  TNew =SHIFT=> 173 : " +
        " TAt PName TLParen TNew " + "\n" +
        "  TFloat =SHIFT=> 101 : " +
        " TClazz TIdentifier TLBrace TFloat " + "\n" +
        "  TDo =SHIFT=> 250 : " +
        " TClazz TIdentifier TLBrace TLBrace TDo " + "\n" +
        "  TCharacterLiteral =SHIFT=> 190 : " +
        " TAt PName TLParen TCharacterLiteral " + "\n" +
        "  TChar =SHIFT=> 99 : " +
        " TClazz TIdentifier TLBrace TChar " + "\n" +
        "  TReturn =SHIFT=> 253 : " +
        " TClazz TIdentifier TLBrace TLBrace TReturn " + "\n" +
        "  TDouble =SHIFT=> 100 : " +
        " TClazz TIdentifier TLBrace TDouble " + "\n" +
        "  TBreak =SHIFT=> 248 : " +
        " TClazz TIdentifier TLBrace TLBrace TBreak " + "\n" +
        "  TSwitch =SHIFT=> 254 : " +
        " TClazz TIdentifier TLBrace TLBrace TSwitch " + "\n" +
        "  TBooleanLiteral =SHIFT=> 177 : " +
        " TAt PName TLParen TBooleanLiteral " + "\n" +
        "  TAssert =SHIFT=> 247 : " +
        " TClazz TIdentifier TLBrace TLBrace TAssert " + "\n" +
        "  TByte =SHIFT=> 98 : " +
        " TClazz TIdentifier TLBrace TByte " + "\n" +
        "  TSemicolon =SHIFT=> 262 : " +
        " TClazz TIdentifier TLBrace TLBrace TSemicolon " + "\n" +
        "  TFor =SHIFT=> 251 : " +
        " TClazz TIdentifier TLBrace TLBrace TFor " + "\n" +
        "  TVoid =SHIFT=> 176 : " +
        " TAt PName TLParen TVoid " + "\n" +
        "  TWhile =SHIFT=> 258 : " +
        " TClazz TIdentifier TLBrace TLBrace TWhile " + "\n";
  }
}
