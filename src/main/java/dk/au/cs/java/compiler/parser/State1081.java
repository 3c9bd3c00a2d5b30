/*
 * One state of a shift-reduce parser for a Java dialect. The parser reaches it inside a switch
 * block, after one or more statement groups and then one or more switch labels that have no
 * statements yet. The parse stack is a chain of state objects, each holding its symbol and a link
 * to the state below. A caseT method consumes one lookahead token and returns the new top state,
 * and defaultToken rejects every other token. A shift method takes a nonterminal produced by a
 * reduction that popped back to this state. A closing brace finishes the switch block. Another
 * case or default label lengthens the label list. Any token that can begin a statement starts the
 * statements of a new group under the pending labels.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.PLiteral;
import dk.au.cs.java.compiler.node.PModifier;
import dk.au.cs.java.compiler.node.PPrimary;
import dk.au.cs.java.compiler.node.PStm;
import dk.au.cs.java.compiler.node.PSwitchLabel;
import dk.au.cs.java.compiler.node.PType;
import dk.au.cs.java.compiler.node.Token;

/**
 * Parse stack representation for parse tree: <br>
 * <code>1081 :  TClazz TIdentifier TLBrace TLBrace TSwitch PCondition TLBrace PSwitchBlockStatementGroup+ PSwitchLabel+ </code> <br>
 * <br>
 * <code>  [ PSwitchBlock = TLBrace PSwitchBlockStatementGroup+ PSwitchLabel+ * TRBrace ]</code> <br>
 * <code>  [ PSwitchBlockStatementGroup = PSwitchLabel+ * PBlockStatement+ ]</code> <br>
 * <code>  [ PSwitchLabel+ = PSwitchLabel+ * PSwitchLabel ]</code> <br>
 */
class State1081<V1 extends StateLPSwitchBlockStatementGroup & ReduceLPSwitchLabel & ReducePSwitchBlockStatementGroup> extends State implements StateLPSwitchLabel, ReducePMethodInvocation, ReduceLPModifier, ReducePPrimary, ReducePWhileStatement, ReducePLiteral, ReducePSwitchLabel, ReducePTryStatement, ReducePType, ReducePNewClassExp, ReducePReturnStatement, ReducePForStatement, ReducePPrimaryNoNewArray, ReducePBreakStatement, ReducePReferenceType, ReducePSwitchStatement, ReduceLPBlockStatement, ReducePStatementExp, ReducePLocalDeclStm, ReducePIfThenElseStatement, ReducePEnhancedForStatement, ReducePName, ReducePArrayAccess, ReducePSingleElementAnnotation, ReducePBlock, ReducePThrowStatement, ReducePIfdefStatement, ReducePPrimitiveType, ReducePEnumDecl, ReducePLabeledStatement, ReducePIfThenStatement, ReducePDoStatement, ReducePClassOrInterfaceName, ReducePFieldAccess, ReducePQualifiedName, ReducePNewArrayExp, ReducePPostIncrementExp, ReducePSynchronizedStatement, ReducePPreIncrementExp, ReducePAssertStatementShort, ReducePPreDecrementExp, ReducePClassOrInterfaceType, ReducePBlockStatement, ReducePExpressionStatement, ReducePXml, ReducePNormalAnnotation, ReducePStm, ReducePStatementWithoutTrailingSubstatement, ReducePSimpleName, ReducePAnnotation, ReducePEmptyStatement, ReducePAssertStatementLong, ReducePContinueStatement, ReducePMarkerAnnotation, ReducePAssignment, ReducePPostDecrementExp, ReducePPostfixExp, ReducePUnrelatedType, ReducePClassDecl, ReducePModifier {
  /**
   * The PSwitchLabel+ list matched so far: the labels at the end of the block that no statement
   * follows yet. It is exposed through getLPSwitchLabel.
   */
  final Parser.Data1<java.util.List<? extends PSwitchLabel>> symbol;
  /**
   * The state below this one, holding the PSwitchBlockStatementGroup+ list. Its type bound also
   * guarantees that it can take the label-list and statement-group reductions, which the casts in
   * shiftPSwitchLabel and shiftLPBlockStatement rely on.
   */
  final V1 stack1;
  /**
   * The state that shifted the brace opening this switch block. It is kept here so that the
   * closing-brace state can reach it without walking the stack.
   */
  final StateTLBrace stack2;
  /**
   * The state that accepts a finished PSwitchBlock, below the opening brace. It is passed on
   * unchanged so that the reduction on '}' knows where to push its result.
   */
  final ReducePSwitchBlock stack3;
  
  /**
   * Only stores the four references and checks nothing. The states that build this object must
   * pass a consistent stack, or later reductions will attach results to the wrong predecessors.
   */
  State1081(Parser.Data1<java.util.List<? extends PSwitchLabel>> symbol, V1 stack1, StateTLBrace stack2, ReducePSwitchBlock stack3) {
    this.symbol = symbol;
    this.stack1 = stack1;
    this.stack2 = stack2;
    this.stack3 = stack3;
  }
  
  /**
   * Satisfies StateLPSwitchLabel, so that a reduction popping back to this state can read the
   * accumulated label list through this accessor rather than through the concrete class.
   */
  public Parser.Data1<java.util.List<? extends PSwitchLabel>> getLPSwitchLabel() {
    return symbol;
  }
  
  /**
   * Shifts work the same way from here on: wrap the token in a Parser.Data1 and return a new state
   * whose predecessor is this one. That new state becomes the top of the stack, and this object
   * stays beneath it unchanged.
   */
  public State caseTThis(dk.au.cs.java.compiler.node.TThis token) {
    return new State175(new Parser.Data1<dk.au.cs.java.compiler.node.TThis>(token), this);
  }
  
  /**
   * 'class' here starts a local class declaration inside the statement group that the pending
   * labels will head.
   */
  public State caseTClazz(dk.au.cs.java.compiler.node.TClazz token) {
    return new State2(new Parser.Data1<dk.au.cs.java.compiler.node.TClazz>(token), this);
  }
  
  /**
   * A '{' opens a nested block statement, which becomes the first statement of a new group once it
   * is reduced.
   */
  public State caseTLBrace(dk.au.cs.java.compiler.node.TLBrace token) {
    return new State107(new Parser.Data1<dk.au.cs.java.compiler.node.TLBrace>(token), this);
  }
  
  /**
   * Control-flow keywords such as if, try, while, for, do and switch each lead to their own
   * statement state. The completed statement comes back through one of the shift methods below.
   */
  public State caseTIf(dk.au.cs.java.compiler.node.TIf token) {
    return new State252<>(new Parser.Data1<dk.au.cs.java.compiler.node.TIf>(token), this);
  }
  
  public State caseTTry(dk.au.cs.java.compiler.node.TTry token) {
    return new State257(new Parser.Data1<dk.au.cs.java.compiler.node.TTry>(token), this);
  }
  
  public State caseTSuper(dk.au.cs.java.compiler.node.TSuper token) {
    return new State174<>(new Parser.Data1<dk.au.cs.java.compiler.node.TSuper>(token), this);
  }
  
  public State caseTStringLiteral(dk.au.cs.java.compiler.node.TStringLiteral token) {
    return new State191(new Parser.Data1<dk.au.cs.java.compiler.node.TStringLiteral>(token), this);
  }
  
  public State caseTComplement(dk.au.cs.java.compiler.node.TComplement token) {
    return new State109(new Parser.Data1<dk.au.cs.java.compiler.node.TComplement>(token), this);
  }
  
  /**
   * Modifier keywords (strictfp, public, native, final, abstract, private, volatile, static,
   * protected, transient) shift to low-numbered states that expect no particular predecessor.
   * Their result returns here as PModifier or an LPModifier list before a local declaration.
   */
  public State caseTStrictfp(dk.au.cs.java.compiler.node.TStrictfp token) {
    return new State13(new Parser.Data1<dk.au.cs.java.compiler.node.TStrictfp>(token), this);
  }
  
  public State caseTSynchronized(dk.au.cs.java.compiler.node.TSynchronized token) {
    return new State255<>(new Parser.Data1<dk.au.cs.java.compiler.node.TSynchronized>(token), this);
  }
  
  /**
   * An identifier could begin a type, a name, a label or an expression statement. A single state
   * 263 therefore takes it, and later tokens decide between those readings.
   */
  public State caseTIdentifier(dk.au.cs.java.compiler.node.TIdentifier token) {
    return new State263<>(new Parser.Data1<dk.au.cs.java.compiler.node.TIdentifier>(token), this);
  }
  
  public State caseTThrow(dk.au.cs.java.compiler.node.TThrow token) {
    return new State256(new Parser.Data1<dk.au.cs.java.compiler.node.TThrow>(token), this);
  }
  
  public State caseTPublic(dk.au.cs.java.compiler.node.TPublic token) {
    return new State11(new Parser.Data1<dk.au.cs.java.compiler.node.TPublic>(token), this);
  }
  
  /**
   * Literal tokens begin an expression statement. The states they shift to are shared with other
   * contexts that accept literals, as the sample prefixes in toString show.
   */
  public State caseTIntegerLiteral(dk.au.cs.java.compiler.node.TIntegerLiteral token) {
    return new State192(new Parser.Data1<dk.au.cs.java.compiler.node.TIntegerLiteral>(token), this);
  }
  
  public State caseTNative(dk.au.cs.java.compiler.node.TNative token) {
    return new State7(new Parser.Data1<dk.au.cs.java.compiler.node.TNative>(token), this);
  }
  
  public State caseTFinal(dk.au.cs.java.compiler.node.TFinal token) {
    return new State4(new Parser.Data1<dk.au.cs.java.compiler.node.TFinal>(token), this);
  }
  
  public State caseTContinue(dk.au.cs.java.compiler.node.TContinue token) {
    return new State249(new Parser.Data1<dk.au.cs.java.compiler.node.TContinue>(token), this);
  }
  
  /**
   * Primitive type keywords (boolean, long, short, int, float, char, double, byte) begin a local
   * variable declaration or a type-headed expression. The type comes back via shiftPPrimitiveType.
   */
  public State caseTBoolean(dk.au.cs.java.compiler.node.TBoolean token) {
    return new State97(new Parser.Data1<dk.au.cs.java.compiler.node.TBoolean>(token), this);
  }
  
  public State caseTLong(dk.au.cs.java.compiler.node.TLong token) {
    return new State103(new Parser.Data1<dk.au.cs.java.compiler.node.TLong>(token), this);
  }
  
  public State caseTEnum(dk.au.cs.java.compiler.node.TEnum token) {
    return new State3(new Parser.Data1<dk.au.cs.java.compiler.node.TEnum>(token), this);
  }
  
  public State caseTShort(dk.au.cs.java.compiler.node.TShort token) {
    return new State104(new Parser.Data1<dk.au.cs.java.compiler.node.TShort>(token), this);
  }
  
  public State caseTIfdef(dk.au.cs.java.compiler.node.TIfdef token) {
    return new State259(new Parser.Data1<dk.au.cs.java.compiler.node.TIfdef>(token), this);
  }
  
  /**
   * Prefix '--' and '++' start a pre-decrement or pre-increment expression statement. The results
   * return through shiftPPreDecrementExp and shiftPPreIncrementExp.
   */
  public State caseTMinusMinus(dk.au.cs.java.compiler.node.TMinusMinus token) {
    return new State185(new Parser.Data1<dk.au.cs.java.compiler.node.TMinusMinus>(token), this);
  }
  
  public State caseTLlBracket(dk.au.cs.java.compiler.node.TLlBracket token) {
    return new State188(new Parser.Data1<dk.au.cs.java.compiler.node.TLlBracket>(token), this);
  }
  
  public State caseTNullLiteral(dk.au.cs.java.compiler.node.TNullLiteral token) {
    return new State178(new Parser.Data1<dk.au.cs.java.compiler.node.TNullLiteral>(token), this);
  }
  
  public State caseTPlusPlus(dk.au.cs.java.compiler.node.TPlusPlus token) {
    return new State184(new Parser.Data1<dk.au.cs.java.compiler.node.TPlusPlus>(token), this);
  }
  
  public State caseTAbstract(dk.au.cs.java.compiler.node.TAbstract token) {
    return new State1(new Parser.Data1<dk.au.cs.java.compiler.node.TAbstract>(token), this);
  }
  
  public State caseTFloatingPointLiteral(dk.au.cs.java.compiler.node.TFloatingPointLiteral token) {
    return new State189(new Parser.Data1<dk.au.cs.java.compiler.node.TFloatingPointLiteral>(token), this);
  }
  
  public State caseTLParen(dk.au.cs.java.compiler.node.TLParen token) {
    return new State260(new Parser.Data1<dk.au.cs.java.compiler.node.TLParen>(token), this);
  }
  
  /**
   * '@' starts an annotation, which returns here as one of the annotation nonterminals before a
   * declaration's modifiers.
   */
  public State caseTAt(dk.au.cs.java.compiler.node.TAt token) {
    return new State144<>(new Parser.Data1<dk.au.cs.java.compiler.node.TAt>(token), this);
  }
  
  public State caseTPrivate(dk.au.cs.java.compiler.node.TPrivate token) {
    return new State9(new Parser.Data1<dk.au.cs.java.compiler.node.TPrivate>(token), this);
  }
  
  public State caseTInt(dk.au.cs.java.compiler.node.TInt token) {
    return new State102(new Parser.Data1<dk.au.cs.java.compiler.node.TInt>(token), this);
  }
  
  public State caseTNew(dk.au.cs.java.compiler.node.TNew token) {
    return new State173<>(new Parser.Data1<dk.au.cs.java.compiler.node.TNew>(token), this);
  }
  
  public State caseTFloat(dk.au.cs.java.compiler.node.TFloat token) {
    return new State101(new Parser.Data1<dk.au.cs.java.compiler.node.TFloat>(token), this);
  }
  
  public State caseTDo(dk.au.cs.java.compiler.node.TDo token) {
    return new State250(new Parser.Data1<dk.au.cs.java.compiler.node.TDo>(token), this);
  }
  
  public State caseTCharacterLiteral(dk.au.cs.java.compiler.node.TCharacterLiteral token) {
    return new State190(new Parser.Data1<dk.au.cs.java.compiler.node.TCharacterLiteral>(token), this);
  }
  
  public State caseTVolatile(dk.au.cs.java.compiler.node.TVolatile token) {
    return new State16(new Parser.Data1<dk.au.cs.java.compiler.node.TVolatile>(token), this);
  }
  
  public State caseTStatic(dk.au.cs.java.compiler.node.TStatic token) {
    return new State12(new Parser.Data1<dk.au.cs.java.compiler.node.TStatic>(token), this);
  }
  
  public State caseTChar(dk.au.cs.java.compiler.node.TChar token) {
    return new State99(new Parser.Data1<dk.au.cs.java.compiler.node.TChar>(token), this);
  }
  
  public State caseTReturn(dk.au.cs.java.compiler.node.TReturn token) {
    return new State253(new Parser.Data1<dk.au.cs.java.compiler.node.TReturn>(token), this);
  }
  
  public State caseTProtected(dk.au.cs.java.compiler.node.TProtected token) {
    return new State10(new Parser.Data1<dk.au.cs.java.compiler.node.TProtected>(token), this);
  }
  
  /**
   * '}' ends the whole switch block. Unlike the other shifts, State1179 also receives stack1,
   * stack2 and stack3. It can then reduce PSwitchBlock = TLBrace PSwitchBlockStatementGroup+
   * PSwitchLabel+ TRBrace in one step and hand the result to stack3. This is how a block such as
   * `case 1: foo(); case 2: }` keeps its trailing label with no statements.
   */
  public State caseTRBrace(dk.au.cs.java.compiler.node.TRBrace token) {
    return new State1179(new Parser.Data1<dk.au.cs.java.compiler.node.TRBrace>(token), this, stack1, stack2, stack3);
  }
  
  public State caseTDouble(dk.au.cs.java.compiler.node.TDouble token) {
    return new State100(new Parser.Data1<dk.au.cs.java.compiler.node.TDouble>(token), this);
  }
  
  public State caseTBreak(dk.au.cs.java.compiler.node.TBreak token) {
    return new State248(new Parser.Data1<dk.au.cs.java.compiler.node.TBreak>(token), this);
  }
  
  public State caseTSwitch(dk.au.cs.java.compiler.node.TSwitch token) {
    return new State254(new Parser.Data1<dk.au.cs.java.compiler.node.TSwitch>(token), this);
  }
  
  public State caseTBooleanLiteral(dk.au.cs.java.compiler.node.TBooleanLiteral token) {
    return new State177(new Parser.Data1<dk.au.cs.java.compiler.node.TBooleanLiteral>(token), this);
  }
  
  public State caseTAssert(dk.au.cs.java.compiler.node.TAssert token) {
    return new State247<>(new Parser.Data1<dk.au.cs.java.compiler.node.TAssert>(token), this);
  }
  
  public State caseTByte(dk.au.cs.java.compiler.node.TByte token) {
    return new State98(new Parser.Data1<dk.au.cs.java.compiler.node.TByte>(token), this);
  }
  
  /**
   * 'case' and 'default' start another switch label rather than a statement. When the label is
   * reduced it comes back through shiftPSwitchLabel and is added to the pending list.
   */
  public State caseTCase(dk.au.cs.java.compiler.node.TCase token) {
    return new State945(new Parser.Data1<dk.au.cs.java.compiler.node.TCase>(token), this);
  }
  
  public State caseTDefault(dk.au.cs.java.compiler.node.TDefault token) {
    return new State946(new Parser.Data1<dk.au.cs.java.compiler.node.TDefault>(token), this);
  }
  
  /**
   * A lone ';' is an empty statement. It still counts as a block statement, so `case 1: ;` forms a
   * group.
   */
  public State caseTSemicolon(dk.au.cs.java.compiler.node.TSemicolon token) {
    return new State262(new Parser.Data1<dk.au.cs.java.compiler.node.TSemicolon>(token), this);
  }
  
  public State caseTTransient(dk.au.cs.java.compiler.node.TTransient token) {
    return new State15(new Parser.Data1<dk.au.cs.java.compiler.node.TTransient>(token), this);
  }
  
  public State caseTFor(dk.au.cs.java.compiler.node.TFor token) {
    return new State251<>(new Parser.Data1<dk.au.cs.java.compiler.node.TFor>(token), this);
  }
  
  public State caseTVoid(dk.au.cs.java.compiler.node.TVoid token) {
    return new State176(new Parser.Data1<dk.au.cs.java.compiler.node.TVoid>(token), this);
  }
  
  public State caseTWhile(dk.au.cs.java.compiler.node.TWhile token) {
    return new State258(new Parser.Data1<dk.au.cs.java.compiler.node.TWhile>(token), this);
  }
  
  /**
   * Any token with no case method here ends parsing with Parser.ErrorException, giving the
   * offending token's text and the tokens this state accepts. That list names the same tokens as
   * the caseT methods, so it has to be edited together with them.
   */
  public State defaultToken(Token token) {
    throw new Parser.ErrorException(token, new StringBuilder().append("Unexpected token ").append(token.getText()).append(" expecting: 'this', 'class', '{', 'if', 'try', 'super', string literal, '~', 'strictfp', 'synchronized', identifier, 'throw', 'public', integer literal, 'native', 'final', 'continue', 'boolean', 'long', 'enum', 'short', '#ifdef', '--', '[[', 'null', '++', 'abstract', floating point literal, '(', '@', 'private', 'int', 'new', 'float', 'do', character literal, 'volatile', 'static', 'char', 'return', 'protected', '}', 'double', 'break', 'switch', boolean literal, 'assert', 'byte', 'case', 'default', ';', 'transient', 'for', 'void' or 'while'").toString());
  }
  
  /**
   * The shift methods for nonterminals are goto moves. After a reduction pops the stack back to
   * this state, its result is pushed by building the matching state with this as predecessor.
   */
  public State shiftPMethodInvocation(Parser.Data1<dk.au.cs.java.compiler.node.AMethodInvocationPrimary> node) {
    return new State296<>(node, this);
  }
  
  public State shiftLPModifier(Parser.Data1<java.util.List<? extends PModifier>> node) {
    return new State303<>(node, this);
  }
  
  public State shiftPPrimary(Parser.Data1<PPrimary> node) {
    return new State294<>(node, this);
  }
  
  public State shiftPWhileStatement(Parser.Data1<dk.au.cs.java.compiler.node.AWhileStm> node) {
    return new State282(node, this);
  }
  
  public State shiftPLiteral(Parser.Data1<PLiteral> node) {
    return new State194(node, this);
  }
  
  /**
   * A complete new label goes to State1083, which can reduce PSwitchLabel+ = PSwitchLabel+
   * PSwitchLabel. stack1 is cast to ReduceLPSwitchLabel so State1083 knows where the lengthened
   * list belongs. The cast cannot fail because V1's bound includes that interface.
   */
  public State shiftPSwitchLabel(Parser.Data1<PSwitchLabel> node) {
    return new State1083(node, this, (ReduceLPSwitchLabel) stack1);
  }
  
  public State shiftPTryStatement(Parser.Data1<dk.au.cs.java.compiler.node.ATryStm> node) {
    return new State291(node, this);
  }
  
  public State shiftPType(Parser.Data1<PType> node) {
    return new State264(node, this);
  }
  
  public State shiftPNewClassExp(Parser.Data1<dk.au.cs.java.compiler.node.ANewPrimary> node) {
    return new State295<>(node, this);
  }
  
  public State shiftPReturnStatement(Parser.Data1<dk.au.cs.java.compiler.node.AReturnStm> node) {
    return new State288(node, this);
  }
  
  public State shiftPForStatement(Parser.Data1<dk.au.cs.java.compiler.node.AForStm> node) {
    return new State284(node, this);
  }
  
  public State shiftPPrimaryNoNewArray(Parser.Data1<PPrimary> node) {
    return new State198<>(node, this);
  }
  
  public State shiftPBreakStatement(Parser.Data1<dk.au.cs.java.compiler.node.ABreakStm> node) {
    return new State286(node, this);
  }
  
  public State shiftPReferenceType(Parser.Data1<PType> node) {
    return new State113(node, this);
  }
  
  public State shiftPSwitchStatement(Parser.Data1<dk.au.cs.java.compiler.node.ASwitchStm> node) {
    return new State281(node, this);
  }
  
  /**
   * A list of block statements after the labels completes a statement group. State1084 gets stack1
   * as ReducePSwitchBlockStatementGroup, so it can reduce PSwitchBlockStatementGroup =
   * PSwitchLabel+ PBlockStatement+ and hand the group to the state below. V1's bound guarantees
   * that cast.
   */
  public State shiftLPBlockStatement(Parser.Data1<java.util.List<? extends PStm>> node) {
    return new State1084<>(node, this, (ReducePSwitchBlockStatementGroup) stack1);
  }
  
  public State shiftPStatementExp(Parser.Data1<PExp> node) {
    return new State277(node, this);
  }
  
  /**
   * A local declaration arrives as a list of ALocalDeclStm nodes, one per declared variable, so
   * one declaration can yield several statements.
   */
  public State shiftPLocalDeclStm(Parser.Data1<java.util.List<? extends dk.au.cs.java.compiler.node.ALocalDeclStm>> node) {
    return new State271(node, this);
  }
  
  public State shiftPIfThenElseStatement(Parser.Data1<dk.au.cs.java.compiler.node.AIfStm> node) {
    return new State279(node, this);
  }
  
  public State shiftPEnhancedForStatement(Parser.Data1<dk.au.cs.java.compiler.node.AEnhancedForStm> node) {
    return new State285(node, this);
  }
  
  /**
   * A dotted name list shifts to State266, where it may still turn into a type, field access or
   * method call depending on what follows.
   */
  public State shiftPName(Parser.Data1<java.util.List<? extends dk.au.cs.java.compiler.node.TIdentifier>> node) {
    return new State266<>(node, this);
  }
  
  public State shiftPArrayAccess(Parser.Data1<dk.au.cs.java.compiler.node.AArrayAccessPrimary> node) {
    return new State204(node, this);
  }
  
  public State shiftPSingleElementAnnotation(Parser.Data1<dk.au.cs.java.compiler.node.AAnnotation> node) {
    return new State36(node, this);
  }
  
  public State shiftPBlock(Parser.Data1<dk.au.cs.java.compiler.node.ABlock> node) {
    return new State269(node, this);
  }
  
  public State shiftPThrowStatement(Parser.Data1<dk.au.cs.java.compiler.node.AThrowStm> node) {
    return new State289(node, this);
  }
  
  public State shiftPIfdefStatement(Parser.Data1<dk.au.cs.java.compiler.node.AIfdefStm> node) {
    return new State280(node, this);
  }
  
  public State shiftPPrimitiveType(Parser.Data1<PType> node) {
    return new State265<>(node, this);
  }
  
  public State shiftPEnumDecl(Parser.Data1<dk.au.cs.java.compiler.node.AEnumTypeDecl> node) {
    return new State268(node, this);
  }
  
  public State shiftPLabeledStatement(Parser.Data1<dk.au.cs.java.compiler.node.ALabelStm> node) {
    return new State275(node, this);
  }
  
  public State shiftPIfThenStatement(Parser.Data1<dk.au.cs.java.compiler.node.AIfStm> node) {
    return new State278(node, this);
  }
  
  public State shiftPDoStatement(Parser.Data1<dk.au.cs.java.compiler.node.ADoStm> node) {
    return new State283(node, this);
  }
  
  /**
   * Parser.Data2 carries two values in one symbol: here the generic identifier list and the name
   * node.
   */
  public State shiftPClassOrInterfaceName(Parser.Data2<java.util.List<? extends dk.au.cs.java.compiler.node.AGenericIdentifier>, dk.au.cs.java.compiler.node.AName> node) {
    return new State116<>(node, this);
  }
  
  public State shiftPFieldAccess(Parser.Data1<dk.au.cs.java.compiler.node.AFieldAccessPrimary> node) {
    return new State202(node, this);
  }
  
  public State shiftPQualifiedName(Parser.Data1<java.util.List<? extends dk.au.cs.java.compiler.node.TIdentifier>> node) {
    return new State46(node, this);
  }
  
  public State shiftPNewArrayExp(Parser.Data1<dk.au.cs.java.compiler.node.ANewArrayPrimary> node) {
    return new State201(node, this);
  }
  
  public State shiftPPostIncrementExp(Parser.Data1<dk.au.cs.java.compiler.node.APostExp> node) {
    return new State298<>(node, this);
  }
  
  /**
   * Synchronized statements also use Data2, with the lock expression and the guarded block kept
   * side by side.
   */
  public State shiftPSynchronizedStatement(Parser.Data2<PExp, dk.au.cs.java.compiler.node.ABlock> node) {
    return new State290(node, this);
  }
  
  public State shiftPPreIncrementExp(Parser.Data1<dk.au.cs.java.compiler.node.APreExp> node) {
    return new State300(node, this);
  }
  
  public State shiftPAssertStatementShort(Parser.Data1<dk.au.cs.java.compiler.node.AAssertStm> node) {
    return new State292(node, this);
  }
  
  public State shiftPPreDecrementExp(Parser.Data1<dk.au.cs.java.compiler.node.APreExp> node) {
    return new State301(node, this);
  }
  
  public State shiftPClassOrInterfaceType(Parser.Data1<java.util.List<? extends dk.au.cs.java.compiler.node.AGenericIdentifier>> node) {
    return new State115(node, this);
  }
  
  /**
   * A single block statement, which differs from the list that shiftLPBlockStatement receives. It
   * goes to State270, not to the group-building State1084.
   */
  public State shiftPBlockStatement(Parser.Data1<java.util.List<? extends PStm>> node) {
    return new State270(node, this);
  }
  
  public State shiftPExpressionStatement(Parser.Data1<dk.au.cs.java.compiler.node.AExpStm> node) {
    return new State276(node, this);
  }
  
  public State shiftPXml(Parser.Data1<dk.au.cs.java.compiler.node.AXmlPrimary> node) {
    return new State199(node, this);
  }
  
  public State shiftPNormalAnnotation(Parser.Data1<dk.au.cs.java.compiler.node.AAnnotation> node) {
    return new State34(node, this);
  }
  
  /**
   * The statement shifts (shiftPStm, shiftPStatementWithoutTrailingSubstatement and the specific
   * statement kinds) each lead to a separate state, because each is reduced further by a different
   * rule before a block statement list reaches this state.
   */
  public State shiftPStm(Parser.Data1<PStm> node) {
    return new State272(node, this);
  }
  
  public State shiftPStatementWithoutTrailingSubstatement(Parser.Data1<PStm> node) {
    return new State273(node, this);
  }
  
  public State shiftPSimpleName(Parser.Data1<dk.au.cs.java.compiler.node.TIdentifier> node) {
    return new State45(node, this);
  }
  
  public State shiftPAnnotation(Parser.Data1<dk.au.cs.java.compiler.node.AAnnotation> node) {
    return new State33(node, this);
  }
  
  public State shiftPEmptyStatement(Parser.Data1<dk.au.cs.java.compiler.node.AEmptyStm> node) {
    return new State274(node, this);
  }
  
  public State shiftPAssertStatementLong(Parser.Data1<dk.au.cs.java.compiler.node.AAssertStm> node) {
    return new State293(node, this);
  }
  
  public State shiftPContinueStatement(Parser.Data1<dk.au.cs.java.compiler.node.AContinueStm> node) {
    return new State287(node, this);
  }
  
  public State shiftPMarkerAnnotation(Parser.Data1<dk.au.cs.java.compiler.node.AAnnotation> node) {
    return new State35(node, this);
  }
  
  public State shiftPAssignment(Parser.Data1<dk.au.cs.java.compiler.node.AAssignExp> node) {
    return new State302(node, this);
  }
  
  public State shiftPPostDecrementExp(Parser.Data1<dk.au.cs.java.compiler.node.APostExp> node) {
    return new State299<>(node, this);
  }
  
  public State shiftPPostfixExp(Parser.Data1<PExp> node) {
    return new State297<>(node, this);
  }
  
  public State shiftPUnrelatedType(Parser.Data1<PType> node) {
    return new State114(node, this);
  }
  
  public State shiftPClassDecl(Parser.Data1<dk.au.cs.java.compiler.node.AClassTypeDecl> node) {
    return new State267(node, this);
  }
  
  /**
   * A single modifier goes to State28. A list of modifiers goes to State303 through
   * shiftLPModifier.
   */
  public State shiftPModifier(Parser.Data1<PModifier> node) {
    return new State28(node, this);
  }
  
  /**
   * Returns the shared static LOOKAHEAD set, so every instance of this state reports the same
   * token set without allocating one.
   */
  Lexer.TokenSet getValidLookahead() {
    return LOOKAHEAD;
  }
  
  /**
   * A token set built from two 64-bit masks. If a caseT method is added or removed, this set must
   * describe the same change.
   */
  private final static Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(4035225266123964415L, 8743316464863361L);

  /**
   * Returns a readable dump: the state number with a sample stack, the items with '*' marking the
   * parse position, then one line per shifted token giving the target state and a sample stack for
   * it. It affects no parsing decision.
   */
  public String toString() {
    return "1081 :  TClazz TIdentifier TLBrace TLBrace TSwitch PCondition TLBrace PSwitchBlockStatementGroup+ PSwitchLabel+ \n  [ PSwitchBlock = TLBrace PSwitchBlockStatementGroup+ PSwitchLabel+ * TRBrace ]\n  [ PSwitchBlockStatementGroup = PSwitchLabel+ * PBlockStatement+ ]\n  [ PSwitchLabel+ = PSwitchLabel+ * PSwitchLabel ]\n  TThis =SHIFT=> 175 :  TAt PName TLParen TThis \n  TClazz =SHIFT=> 2 :  TClazz \n  TLBrace =SHIFT=> 107 :  TClazz TIdentifier TLBrace TLBrace \n  TIf =SHIFT=> 252 :  TClazz TIdentifier TLBrace TLBrace TIf \n  TTry =SHIFT=> 257 :  TClazz TIdentifier TLBrace TLBrace TTry \n  TSuper =SHIFT=> 174 :  TAt PName TLParen TSuper \n  TStringLiteral =SHIFT=> 191 :  TAt PName TLParen TStringLiteral \n  TComplement =SHIFT=> 109 :  TClazz TIdentifier TLBrace TComplement \n  TStrictfp =SHIFT=> 13 :  TStrictfp \n  TSynchronized =SHIFT=> 255 :  TClazz TIdentifier TLBrace TLBrace TSynchronized \n  TIdentifier =SHIFT=> 263 :  TClazz TIdentifier TLBrace TLBrace TIdentifier \n  TThrow =SHIFT=> 256 :  TClazz TIdentifier TLBrace TLBrace TThrow \n  TPublic =SHIFT=> 11 :  TPublic \n  TIntegerLiteral =SHIFT=> 192 :  TAt PName TLParen TIntegerLiteral \n  TNative =SHIFT=> 7 :  TNative \n  TFinal =SHIFT=> 4 :  TFinal \n  TContinue =SHIFT=> 249 :  TClazz TIdentifier TLBrace TLBrace TContinue \n  TBoolean =SHIFT=> 97 :  TClazz TIdentifier TLBrace TBoolean \n  TLong =SHIFT=> 103 :  TClazz TIdentifier TLBrace TLong \n  TEnum =SHIFT=> 3 :  TEnum \n  TShort =SHIFT=> 104 :  TClazz TIdentifier TLBrace TShort \n  TIfdef =SHIFT=> 259 :  TClazz TIdentifier TLBrace TLBrace TIfdef \n  TMinusMinus =SHIFT=> 185 :  TAt PName TLParen TMinusMinus \n  TLlBracket =SHIFT=> 188 :  TAt PName TLParen TLlBracket \n  TNullLiteral =SHIFT=> 178 :  TAt PName TLParen TNullLiteral \n  TPlusPlus =SHIFT=> 184 :  TAt PName TLParen TPlusPlus \n  TAbstract =SHIFT=> 1 :  TAbstract \n  TFloatingPointLiteral =SHIFT=> 189 :  TAt PName TLParen TFloatingPointLiteral \n  TLParen =SHIFT=> 260 :  TClazz TIdentifier TLBrace TLBrace TLParen \n  TAt =SHIFT=> 144 :  TEnum TIdentifier TLBrace TAt \n  TPrivate =SHIFT=> 9 :  TPrivate \n  TInt =SHIFT=> 102 :  TClazz TIdentifier TLBrace TInt \n  TNew =SHIFT=> 173 :  TAt PName TLParen TNew \n  TFloat =SHIFT=> 101 :  TClazz TIdentifier TLBrace TFloat \n  TDo =SHIFT=> 250 :  TClazz TIdentifier TLBrace TLBrace TDo \n  TCharacterLiteral =SHIFT=> 190 :  TAt PName TLParen TCharacterLiteral \n  TVolatile =SHIFT=> 16 :  TVolatile \n  TStatic =SHIFT=> 12 :  TStatic \n  TChar =SHIFT=> 99 :  TClazz TIdentifier TLBrace TChar \n  TReturn =SHIFT=> 253 :  TClazz TIdentifier TLBrace TLBrace TReturn \n  TProtected =SHIFT=> 10 :  TProtected \n  TRBrace =SHIFT=> 1179 :  TClazz TIdentifier TLBrace TLBrace TSwitch PCondition TLBrace PSwitchBlockStatementGroup+ PSwitchLabel+ TRBrace \n  TDouble =SHIFT=> 100 :  TClazz TIdentifier TLBrace TDouble \n  TBreak =SHIFT=> 248 :  TClazz TIdentifier TLBrace TLBrace TBreak \n  TSwitch =SHIFT=> 254 :  TClazz TIdentifier TLBrace TLBrace TSwitch \n  TBooleanLiteral =SHIFT=> 177 :  TAt PName TLParen TBooleanLiteral \n  TAssert =SHIFT=> 247 :  TClazz TIdentifier TLBrace TLBrace TAssert \n  TByte =SHIFT=> 98 :  TClazz TIdentifier TLBrace TByte \n  TCase =SHIFT=> 945 :  TClazz TIdentifier TLBrace TLBrace TSwitch PCondition TLBrace TCase \n  TDefault =SHIFT=> 946 :  TClazz TIdentifier TLBrace TLBrace TSwitch PCondition TLBrace TDefault \n  TSemicolon =SHIFT=> 262 :  TClazz TIdentifier TLBrace TLBrace TSemicolon \n  TTransient =SHIFT=> 15 :  TTransient \n  TFor =SHIFT=> 251 :  TClazz TIdentifier TLBrace TLBrace TFor \n  TVoid =SHIFT=> 176 :  TAt PName TLParen TVoid \n  TWhile =SHIFT=> 258 :  TClazz TIdentifier TLBrace TLBrace TWhile \n";
  }
}
