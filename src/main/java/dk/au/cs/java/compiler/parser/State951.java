/*
 * Implements one parser state as an object: the point after the '{' of a switch body and one or
 * more switch labels, where the input may add another label, begin the statements of the current
 * label group, or close the body with '}'. Each token method shifts by wrapping the token in
 * Parser.Data1 and building the successor state with this object as its predecessor, so the chain
 * of predecessor links is the parse stack. When a later state finishes a phrase and control comes
 * back here, the matching shift method builds the goto state from the finished node. Any other
 * token falls through to defaultToken, which raises a parse error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AAnnotation;
import dk.au.cs.java.compiler.node.AArrayAccessPrimary;
import dk.au.cs.java.compiler.node.AAssertStm;
import dk.au.cs.java.compiler.node.AAssignExp;
import dk.au.cs.java.compiler.node.ABlock;
import dk.au.cs.java.compiler.node.ABreakStm;
import dk.au.cs.java.compiler.node.AClassTypeDecl;
import dk.au.cs.java.compiler.node.AContinueStm;
import dk.au.cs.java.compiler.node.ADoStm;
import dk.au.cs.java.compiler.node.AEmptyStm;
import dk.au.cs.java.compiler.node.AEnhancedForStm;
import dk.au.cs.java.compiler.node.AEnumTypeDecl;
import dk.au.cs.java.compiler.node.AExpStm;
import dk.au.cs.java.compiler.node.AFieldAccessPrimary;
import dk.au.cs.java.compiler.node.AForStm;
import dk.au.cs.java.compiler.node.AGenericIdentifier;
import dk.au.cs.java.compiler.node.AIfStm;
import dk.au.cs.java.compiler.node.AIfdefStm;
import dk.au.cs.java.compiler.node.ALabelStm;
import dk.au.cs.java.compiler.node.ALocalDeclStm;
import dk.au.cs.java.compiler.node.AMethodInvocationPrimary;
import dk.au.cs.java.compiler.node.AName;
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
import dk.au.cs.java.compiler.node.PModifier;
import dk.au.cs.java.compiler.node.PPrimary;
import dk.au.cs.java.compiler.node.PStm;
import dk.au.cs.java.compiler.node.PSwitchLabel;
import dk.au.cs.java.compiler.node.PType;
import dk.au.cs.java.compiler.node.TAbstract;
import dk.au.cs.java.compiler.node.TAssert;
import dk.au.cs.java.compiler.node.TAt;
import dk.au.cs.java.compiler.node.TBoolean;
import dk.au.cs.java.compiler.node.TBooleanLiteral;
import dk.au.cs.java.compiler.node.TBreak;
import dk.au.cs.java.compiler.node.TByte;
import dk.au.cs.java.compiler.node.TCase;
import dk.au.cs.java.compiler.node.TChar;
import dk.au.cs.java.compiler.node.TCharacterLiteral;
import dk.au.cs.java.compiler.node.TClazz;
import dk.au.cs.java.compiler.node.TComplement;
import dk.au.cs.java.compiler.node.TContinue;
import dk.au.cs.java.compiler.node.TDefault;
import dk.au.cs.java.compiler.node.TDo;
import dk.au.cs.java.compiler.node.TDouble;
import dk.au.cs.java.compiler.node.TEnum;
import dk.au.cs.java.compiler.node.TFinal;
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
import dk.au.cs.java.compiler.node.TNative;
import dk.au.cs.java.compiler.node.TNew;
import dk.au.cs.java.compiler.node.TNullLiteral;
import dk.au.cs.java.compiler.node.TPlusPlus;
import dk.au.cs.java.compiler.node.TPrivate;
import dk.au.cs.java.compiler.node.TProtected;
import dk.au.cs.java.compiler.node.TPublic;
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.TReturn;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.TShort;
import dk.au.cs.java.compiler.node.TStatic;
import dk.au.cs.java.compiler.node.TStrictfp;
import dk.au.cs.java.compiler.node.TStringLiteral;
import dk.au.cs.java.compiler.node.TSuper;
import dk.au.cs.java.compiler.node.TSwitch;
import dk.au.cs.java.compiler.node.TSynchronized;
import dk.au.cs.java.compiler.node.TThis;
import dk.au.cs.java.compiler.node.TThrow;
import dk.au.cs.java.compiler.node.TTransient;
import dk.au.cs.java.compiler.node.TTry;
import dk.au.cs.java.compiler.node.TVoid;
import dk.au.cs.java.compiler.node.TVolatile;
import dk.au.cs.java.compiler.node.TWhile;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

/**
 * V1 is the state directly beneath this one, the state entered on the '{' of the switch body. Its
 * three bounds let it serve as the return point for three different reductions: it accepts the '{'
 * token, a longer label list, and a finished statement group. Each ReduceP interface listed here
 * marks a phrase whose node can arrive at this state through the shift method of the same name.
 */
class State951<V1 extends StateTLBrace & ReduceLPSwitchLabel & ReducePSwitchBlockStatementGroup> extends State
implements StateLPSwitchLabel, ReducePMethodInvocation, ReduceLPModifier, ReducePPrimary, ReducePWhileStatement,
ReducePLiteral, ReducePSwitchLabel, ReducePTryStatement, ReducePType, ReducePNewClassExp, ReducePReturnStatement,
ReducePForStatement, ReducePPrimaryNoNewArray, ReducePBreakStatement, ReducePReferenceType, ReducePSwitchStatement,
ReduceLPBlockStatement, ReducePStatementExp, ReducePLocalDeclStm, ReducePIfThenElseStatement,
ReducePEnhancedForStatement, ReducePName, ReducePArrayAccess, ReducePSingleElementAnnotation, ReducePBlock,
ReducePThrowStatement, ReducePIfdefStatement, ReducePPrimitiveType, ReducePEnumDecl, ReducePLabeledStatement,
ReducePIfThenStatement, ReducePDoStatement, ReducePClassOrInterfaceName, ReducePFieldAccess, ReducePQualifiedName,
ReducePNewArrayExp, ReducePPostIncrementExp, ReducePSynchronizedStatement, ReducePPreIncrementExp,
ReducePAssertStatementShort, ReducePPreDecrementExp, ReducePClassOrInterfaceType, ReducePBlockStatement,
ReducePExpressionStatement, ReducePXml, ReducePNormalAnnotation, ReducePStm, ReducePStatementWithoutTrailingSubstatement,
ReducePSimpleName, ReducePAnnotation, ReducePEmptyStatement, ReducePAssertStatementLong, ReducePContinueStatement,
ReducePMarkerAnnotation, ReducePAssignment, ReducePPostDecrementExp, ReducePPostfixExp, ReducePUnrelatedType,
ReducePClassDecl, ReducePModifier
{
    /**
     * The label list read so far. It is the grammar symbol this state sits on, and the one that
     * successors reach through getLPSwitchLabel.
     */
    final Parser.Data1<List<? extends PSwitchLabel>> symbol;
    /**
     * Kept because two reductions started from here must return below the label list. Extending
     * the list with another label, or closing a statement group, hands the result back to this '{'
     * state.
     */
    final V1 stack1;
    /**
     * The state beneath the '{'. It is typed only as ReducePSwitchBlock because it is reached
     * solely when '{' labels '}' collapse into a whole switch block, and it is passed on only by
     * the '}' shift.
     */
    final ReducePSwitchBlock stack2;

    /**
     * Stores the three stack links without checks. All fields are final, so a state object never
     * changes once built, and successors may read it at any time.
     */
    State951(Parser.Data1<List<? extends PSwitchLabel>> symbol, V1 stack1, ReducePSwitchBlock stack2)
    {
        this.symbol = symbol;
        this.stack1 = stack1;
        this.stack2 = stack2;
    }

    /**
     * Hands the label list to a later state through the StateLPSwitchLabel interface, so that
     * state can extend or consume the list without knowing this concrete class.
     */
    @Override public Parser.Data1<List<? extends PSwitchLabel>> getLPSwitchLabel() { return symbol; }
    /**
     * Each case method below is a shift: the token is wrapped in Parser.Data1 and passed with this
     * as the predecessor. Targets written with a diamond are generic and take their stack type
     * from this object. The targets are shared with other contexts, so the prefixes toString gives
     * for them may show a different path than the current one.
     */
    @Override public State caseTThis(TThis token) { return new State175(new Parser.Data1<>(token), this); }
    @Override public State caseTClazz(TClazz token) { return new State2(new Parser.Data1<>(token), this); }
    /**
     * A '{' here starts a nested block as the first statement of the label group, as in "case 1: {
     * x++; }".
     */
    @Override public State caseTLBrace(TLBrace token) { return new State107(new Parser.Data1<>(token), this); }
    /**
     * Statement keywords such as if, try, synchronized, throw, continue, do, return, break,
     * switch, assert, for and while each start a statement that begins the group's statement list.
     */
    @Override public State caseTIf(TIf token) { return new State252<>(new Parser.Data1<>(token), this); }
    @Override public State caseTTry(TTry token) { return new State257(new Parser.Data1<>(token), this); }
    @Override public State caseTSuper(TSuper token) { return new State174<>(new Parser.Data1<>(token), this); }
    @Override public State caseTStringLiteral(TStringLiteral token) { return new State191(new Parser.Data1<>(token), this); }
    /**
     * Literals, '~', '++', '--', '(', 'new', 'this', 'super' and '[[' start expressions. At
     * statement level these can grow into expression statements, such as "case 1: ++i;".
     */
    @Override public State caseTComplement(TComplement token) { return new State109(new Parser.Data1<>(token), this); }
    /**
     * Modifier keywords such as strictfp, public, native, final, abstract, private, volatile,
     * static, protected and transient each move to a state that holds only that modifier. This
     * lets a local declaration or a local class start directly after a label.
     */
    @Override public State caseTStrictfp(TStrictfp token) { return new State13(new Parser.Data1<>(token), this); }
    @Override public State caseTSynchronized(TSynchronized token) { return new State255<>(new Parser.Data1<>(token), this); }
    /**
     * An identifier is ambiguous at this point. It may begin a label such as "done: ...", a local
     * declaration with a class type, or an expression. The target state decides once it sees more
     * input.
     */
    @Override public State caseTIdentifier(TIdentifier token) { return new State263<>(new Parser.Data1<>(token), this); }
    @Override public State caseTThrow(TThrow token) { return new State256(new Parser.Data1<>(token), this); }
    @Override public State caseTPublic(TPublic token) { return new State11(new Parser.Data1<>(token), this); }
    @Override public State caseTIntegerLiteral(TIntegerLiteral token) { return new State192(new Parser.Data1<>(token), this); }
    @Override public State caseTNative(TNative token) { return new State7(new Parser.Data1<>(token), this); }
    @Override public State caseTFinal(TFinal token) { return new State4(new Parser.Data1<>(token), this); }
    @Override public State caseTContinue(TContinue token) { return new State249(new Parser.Data1<>(token), this); }
    /**
     * Primitive type keywords start a local variable declaration, for example "case 2: int k =
     * 0;".
     */
    @Override public State caseTBoolean(TBoolean token) { return new State97(new Parser.Data1<>(token), this); }
    @Override public State caseTLong(TLong token) { return new State103(new Parser.Data1<>(token), this); }
    @Override public State caseTEnum(TEnum token) { return new State3(new Parser.Data1<>(token), this); }
    @Override public State caseTShort(TShort token) { return new State104(new Parser.Data1<>(token), this); }
    /**
     * '#ifdef' starts the conditional statement form that yields AIfdefStm through
     * shiftPIfdefStatement.
     */
    @Override public State caseTIfdef(TIfdef token) { return new State259(new Parser.Data1<>(token), this); }
    @Override public State caseTMinusMinus(TMinusMinus token) { return new State185(new Parser.Data1<>(token), this); }
    @Override public State caseTLlBracket(TLlBracket token) { return new State188(new Parser.Data1<>(token), this); }
    @Override public State caseTNullLiteral(TNullLiteral token) { return new State178(new Parser.Data1<>(token), this); }
    @Override public State caseTPlusPlus(TPlusPlus token) { return new State184(new Parser.Data1<>(token), this); }
    @Override public State caseTAbstract(TAbstract token) { return new State1(new Parser.Data1<>(token), this); }
    @Override public State caseTFloatingPointLiteral(TFloatingPointLiteral token) { return new State189(new Parser.Data1<>(token), this); }
    @Override public State caseTLParen(TLParen token) { return new State260(new Parser.Data1<>(token), this); }
    @Override public State caseTAt(TAt token) { return new State144<>(new Parser.Data1<>(token), this); }
    @Override public State caseTPrivate(TPrivate token) { return new State9(new Parser.Data1<>(token), this); }
    @Override public State caseTInt(TInt token) { return new State102(new Parser.Data1<>(token), this); }
    @Override public State caseTNew(TNew token) { return new State173<>(new Parser.Data1<>(token), this); }
    @Override public State caseTFloat(TFloat token) { return new State101(new Parser.Data1<>(token), this); }
    @Override public State caseTDo(TDo token) { return new State250(new Parser.Data1<>(token), this); }
    @Override public State caseTCharacterLiteral(TCharacterLiteral token) { return new State190(new Parser.Data1<>(token), this); }
    @Override public State caseTVolatile(TVolatile token) { return new State16(new Parser.Data1<>(token), this); }
    @Override public State caseTStatic(TStatic token) { return new State12(new Parser.Data1<>(token), this); }
    @Override public State caseTChar(TChar token) { return new State99(new Parser.Data1<>(token), this); }
    @Override public State caseTReturn(TReturn token) { return new State253(new Parser.Data1<>(token), this); }
    @Override public State caseTProtected(TProtected token) { return new State10(new Parser.Data1<>(token), this); }
    /**
     * Closes a switch body whose last labels have no statements, as in "switch (x) { case 1: }".
     * Both stack1 and stack2 go to State1082. That state can then reduce '{' labels '}' to a
     * switch block and return it to stack2, the state beneath the '{'.
     */
    @Override public State caseTRBrace(TRBrace token) { return new State1082(new Parser.Data1<>(token), this, stack1, stack2); }
    @Override public State caseTDouble(TDouble token) { return new State100(new Parser.Data1<>(token), this); }
    @Override public State caseTBreak(TBreak token) { return new State248(new Parser.Data1<>(token), this); }
    @Override public State caseTSwitch(TSwitch token) { return new State254(new Parser.Data1<>(token), this); }
    @Override public State caseTBooleanLiteral(TBooleanLiteral token) { return new State177(new Parser.Data1<>(token), this); }
    @Override public State caseTAssert(TAssert token) { return new State247<>(new Parser.Data1<>(token), this); }
    @Override public State caseTByte(TByte token) { return new State98(new Parser.Data1<>(token), this); }
    /**
     * 'case' and 'default' begin one more label, following the item PSwitchLabel+ = PSwitchLabel+
     * * PSwitchLabel. With "case 1: default:", the first label is already in symbol when 'default'
     * shifts to State946.
     */
    @Override public State caseTCase(TCase token) { return new State945(new Parser.Data1<>(token), this); }
    @Override public State caseTDefault(TDefault token) { return new State946(new Parser.Data1<>(token), this); }
    @Override public State caseTSemicolon(TSemicolon token) { return new State262(new Parser.Data1<>(token), this); }
    @Override public State caseTTransient(TTransient token) { return new State15(new Parser.Data1<>(token), this); }
    @Override public State caseTFor(TFor token) { return new State251<>(new Parser.Data1<>(token), this); }
    @Override public State caseTVoid(TVoid token) { return new State176(new Parser.Data1<>(token), this); }
    @Override public State caseTWhile(TWhile token) { return new State258(new Parser.Data1<>(token), this); }

    /**
     * Reached for every token that has no case method above, including end of input. Parsing stops
     * here with an exception rather than a recovery.
     */
    @Override public State defaultToken(Token token)
    {
        // The expected-token list names the same tokens, in the same order, as the case methods
        // above. Adding or removing a shift means updating this text too, or the message will
        // mislead.
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " " +
                "expecting: " + "'this', 'class', '{', 'if', 'try', 'super', " +
                "string literal, '~', 'strictfp', 'synchronized', identifier, " +
                "'throw', 'public', integer literal, 'native', 'final', " +
                "'continue', 'boolean', 'long', 'enum', 'short', '#ifdef', " +
                "'--', '[[', 'null', '++', 'abstract', floating point " +
                "literal, '(', '@', 'private', 'int', 'new', 'float', 'do', " +
                "character literal, 'volatile', 'static', 'char', 'return', " +
                "'protected', '}', 'double', 'break', 'switch', boolean " +
                "literal, 'assert', 'byte', 'case', 'default', ';', " +
                "'transient', 'for', 'void' or 'while'");
    }

    /**
     * The shift methods below are goto moves. A successor that reduces a phrase returns here and
     * calls the method for that phrase's symbol. The method then wraps the node into the next
     * state, again with this as predecessor.
     */
    @Override public State  shiftPMethodInvocation(Parser.Data1<AMethodInvocationPrimary> node) { return new State296<>(node, this); }
    /**
     * A list of modifiers and a single modifier are separate symbols with separate targets. The
     * single form arrives through shiftPModifier at State28.
     */
    @Override public State  shiftLPModifier(Parser.Data1<List<? extends PModifier>> node) { return new State303<>(node, this); }
    @Override public State  shiftPPrimary(Parser.Data1<PPrimary> node) { return new State294<>(node, this); }
    @Override public State  shiftPWhileStatement(Parser.Data1<AWhileStm> node) { return new State282(node, this); }
    @Override public State  shiftPLiteral(Parser.Data1<PLiteral> node) { return new State194(node, this); }
    /**
     * A complete label such as "default:" extends the list. State1083 is given stack1, cast to the
     * reduction interface that V1 already guarantees, so the longer list can be returned beneath
     * the old one.
     */
    @Override public State  shiftPSwitchLabel(Parser.Data1<PSwitchLabel> node) { return new State1083(node, this, (ReduceLPSwitchLabel)stack1); }
    @Override public State  shiftPTryStatement(Parser.Data1<ATryStm> node) { return new State291(node, this); }
    /**
     * A parsed type moves to State264, where a local variable declaration continues. The
     * reference, unrelated and primitive forms of type have their own shifts further down.
     */
    @Override public State  shiftPType(Parser.Data1<PType> node) { return new State264(node, this); }
    @Override public State  shiftPNewClassExp(Parser.Data1<ANewPrimary> node) { return new State295<>(node, this); }
    @Override public State  shiftPReturnStatement(Parser.Data1<AReturnStm> node) { return new State288(node, this); }
    @Override public State  shiftPForStatement(Parser.Data1<AForStm> node) { return new State284(node, this); }
    @Override public State  shiftPPrimaryNoNewArray(Parser.Data1<PPrimary> node) { return new State198<>(node, this); }
    @Override public State  shiftPBreakStatement(Parser.Data1<ABreakStm> node) { return new State286(node, this); }
    @Override public State  shiftPReferenceType(Parser.Data1<PType> node) { return new State113(node, this); }
    @Override public State  shiftPSwitchStatement(Parser.Data1<ASwitchStm> node) { return new State281(node, this); }
    /**
     * One or more statements after the labels complete the item PSwitchBlockStatementGroup =
     * PSwitchLabel+ * PBlockStatement+. State1084 receives stack1, so the finished group is
     * returned to the '{' state beneath the labels.
     */
    @Override public State  shiftLPBlockStatement(Parser.Data1<List<? extends PStm>> node) { return new State1084<>(node, this, (ReducePSwitchBlockStatementGroup)stack1); }
    @Override public State  shiftPStatementExp(Parser.Data1<PExp> node) { return new State277(node, this); }
    @Override public State  shiftPLocalDeclStm(Parser.Data1<List<? extends ALocalDeclStm>> node) { return new State271(node, this); }
    /**
     * The if-then-else and if-then forms both carry AIfStm but are distinct symbols with distinct
     * targets. They are distinct so the parser can tell whether an else may still follow.
     */
    @Override public State  shiftPIfThenElseStatement(Parser.Data1<AIfStm> node) { return new State279(node, this); }
    @Override public State  shiftPEnhancedForStatement(Parser.Data1<AEnhancedForStm> node) { return new State285(node, this); }
    /**
     * A plain name list and a qualified name list share the same node type but lead to different
     * states, State266 and State46.
     */
    @Override public State  shiftPName(Parser.Data1<List<? extends TIdentifier>> node) { return new State266<>(node, this); }
    @Override public State  shiftPArrayAccess(Parser.Data1<AArrayAccessPrimary> node) { return new State204(node, this); }
    /**
     * Single-element, normal, marker and general annotations all carry AAnnotation. Each form
     * still has its own target state.
     */
    @Override public State  shiftPSingleElementAnnotation(Parser.Data1<AAnnotation> node) { return new State36(node, this); }
    @Override public State  shiftPBlock(Parser.Data1<ABlock> node) { return new State269(node, this); }
    @Override public State  shiftPThrowStatement(Parser.Data1<AThrowStm> node) { return new State289(node, this); }
    @Override public State  shiftPIfdefStatement(Parser.Data1<AIfdefStm> node) { return new State280(node, this); }
    @Override public State  shiftPPrimitiveType(Parser.Data1<PType> node) { return new State265<>(node, this); }
    @Override public State  shiftPEnumDecl(Parser.Data1<AEnumTypeDecl> node) { return new State268(node, this); }
    @Override public State  shiftPLabeledStatement(Parser.Data1<ALabelStm> node) { return new State275(node, this); }
    @Override public State  shiftPIfThenStatement(Parser.Data1<AIfStm> node) { return new State278(node, this); }
    @Override public State  shiftPDoStatement(Parser.Data1<ADoStm> node) { return new State283(node, this); }
    /**
     * The class-or-interface name arrives as Data2, which holds the generic identifier list
     * together with an AName for the same text.
     */
    @Override public State  shiftPClassOrInterfaceName(Parser.Data2<List<? extends AGenericIdentifier>, AName> node) { return new State116<>(node, this); }
    @Override public State  shiftPFieldAccess(Parser.Data1<AFieldAccessPrimary> node) { return new State202(node, this); }
    @Override public State  shiftPQualifiedName(Parser.Data1<List<? extends TIdentifier>> node) { return new State46(node, this); }
    @Override public State  shiftPNewArrayExp(Parser.Data1<ANewArrayPrimary> node) { return new State201(node, this); }
    @Override public State  shiftPPostIncrementExp(Parser.Data1<APostExp> node) { return new State298<>(node, this); }
    /**
     * A synchronized statement arrives as Data2 holding the lock expression and the guarded block,
     * not as a single node.
     */
    @Override public State  shiftPSynchronizedStatement(Parser.Data2<PExp, ABlock> node) { return new State290(node, this); }
    @Override public State  shiftPPreIncrementExp(Parser.Data1<APreExp> node) { return new State300(node, this); }
    @Override public State  shiftPAssertStatementShort(Parser.Data1<AAssertStm> node) { return new State292(node, this); }
    @Override public State  shiftPPreDecrementExp(Parser.Data1<APreExp> node) { return new State301(node, this); }
    @Override public State  shiftPClassOrInterfaceType(Parser.Data1<List<? extends AGenericIdentifier>> node) { return new State115(node, this); }
    /**
     * A single block statement moves to State270. This is separate from the list form, which
     * arrives through shiftLPBlockStatement.
     */
    @Override public State  shiftPBlockStatement(Parser.Data1<List<? extends PStm>> node) { return new State270(node, this); }
    @Override public State  shiftPExpressionStatement(Parser.Data1<AExpStm> node) { return new State276(node, this); }
    @Override public State  shiftPXml(Parser.Data1<AXmlPrimary> node) { return new State199(node, this); }
    @Override public State  shiftPNormalAnnotation(Parser.Data1<AAnnotation> node) { return new State34(node, this); }
    /**
     * PStm and PStatementWithoutTrailingSubstatement both carry PStm but lead to different states,
     * State272 and State273.
     */
    @Override public State  shiftPStm(Parser.Data1<PStm> node) { return new State272(node, this); }
    @Override public State  shiftPStatementWithoutTrailingSubstatement(Parser.Data1<PStm> node) { return new State273(node, this); }
    @Override public State  shiftPSimpleName(Parser.Data1<TIdentifier> node) { return new State45(node, this); }
    @Override public State  shiftPAnnotation(Parser.Data1<AAnnotation> node) { return new State33(node, this); }
    @Override public State  shiftPEmptyStatement(Parser.Data1<AEmptyStm> node) { return new State274(node, this); }
    @Override public State  shiftPAssertStatementLong(Parser.Data1<AAssertStm> node) { return new State293(node, this); }
    @Override public State  shiftPContinueStatement(Parser.Data1<AContinueStm> node) { return new State287(node, this); }
    @Override public State  shiftPMarkerAnnotation(Parser.Data1<AAnnotation> node) { return new State35(node, this); }
    /**
     * Assignments, pre- and post-increments, decrements, postfix expressions and method
     * invocations reach here as parts of expression statements.
     */
    @Override public State  shiftPAssignment(Parser.Data1<AAssignExp> node) { return new State302(node, this); }
    @Override public State  shiftPPostDecrementExp(Parser.Data1<APostExp> node) { return new State299<>(node, this); }
    @Override public State  shiftPPostfixExp(Parser.Data1<PExp> node) { return new State297<>(node, this); }
    @Override public State  shiftPUnrelatedType(Parser.Data1<PType> node) { return new State114(node, this); }
    /**
     * A local class or enum declaration can appear as a statement after a label, so its finished
     * node is accepted here as well.
     */
    @Override public State  shiftPClassDecl(Parser.Data1<AClassTypeDecl> node) { return new State267(node, this); }
    @Override public State  shiftPModifier(Parser.Data1<PModifier> node) { return new State28(node, this); }

    /**
     * Returns the same shared set on every call, so asking for it costs nothing per token.
     */
    @Override Lexer.TokenSet getValidLookahead() { return LOOKAHEAD; }
    /**
     * Built once when the class loads, from two 64-bit words. The set it encodes belongs to this
     * state and is not shared with other state classes.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(4035225266123964415L, 8743316464863361L);

    /**
     * Describes the state for diagnostics. It gives the state number and one symbol prefix that
     * reaches it, then the three items with '*' marking the parse position, then one line for each
     * token shift with its target number and that target's prefix.
     */
    @Override public String toString() { return
        "951 :  TClazz TIdentifier TLBrace TLBrace TSwitch PCondition " +
        "TLBrace PSwitchLabel+ \n" +
        "  [ PSwitchBlockStatementGroup = PSwitchLabel+ * PBlockStatement+ ]\n" +
        "  [ PSwitchBlock = TLBrace PSwitchLabel+ * TRBrace ]\n" +
        "  [ PSwitchLabel+ = PSwitchLabel+ * PSwitchLabel ]\n" +
        "  TThis =SHIFT=> 175 :  TAt PName TLParen TThis \n" +
        "  TClazz =SHIFT=> 2 :  TClazz \n" +
        "  TLBrace =SHIFT=> 107 :  TClazz TIdentifier TLBrace TLBrace \n" +
        "  TIf =SHIFT=> 252 :  TClazz TIdentifier TLBrace TLBrace TIf \n" +
        "  TTry =SHIFT=> 257 :  TClazz TIdentifier TLBrace TLBrace TTry \n" +
        "  TSuper =SHIFT=> 174 :  TAt PName TLParen TSuper \n" +
        "  TStringLiteral =SHIFT=> 191 :  TAt PName TLParen TStringLiteral \n" +
        "  TComplement =SHIFT=> 109 :  TClazz TIdentifier TLBrace TComplement \n" +
        "  TStrictfp =SHIFT=> 13 :  TStrictfp \n" +
        "  TSynchronized =SHIFT=> 255 :  TClazz TIdentifier TLBrace TLBrace TSynchronized \n" +
        "  TIdentifier =SHIFT=> 263 :  TClazz TIdentifier TLBrace TLBrace TIdentifier \n" +
        "  TThrow =SHIFT=> 256 :  TClazz TIdentifier TLBrace TLBrace TThrow \n" +
        "  TPublic =SHIFT=> 11 :  TPublic \n" +
        "  TIntegerLiteral =SHIFT=> 192 :  TAt PName TLParen TIntegerLiteral \n" +
        "  TNative =SHIFT=> 7 :  TNative \n" +
        "  TFinal =SHIFT=> 4 :  TFinal \n" +
        "  TContinue =SHIFT=> 249 :  TClazz TIdentifier TLBrace TLBrace TContinue \n" +
        "  TBoolean =SHIFT=> 97 :  TClazz TIdentifier TLBrace TBoolean \n" +
        "  TLong =SHIFT=> 103 :  TClazz TIdentifier TLBrace TLong \n" +
        "  TEnum =SHIFT=> 3 :  TEnum \n" +
        "  TShort =SHIFT=> 104 :  TClazz TIdentifier TLBrace TShort \n" +
        "  TIfdef =SHIFT=> 259 :  TClazz TIdentifier TLBrace TLBrace TIfdef \n" +
        "  TMinusMinus =SHIFT=> 185 :  TAt PName TLParen TMinusMinus \n" +
        "  TLlBracket =SHIFT=> 188 :  TAt PName TLParen TLlBracket \n" +
        "  TNullLiteral =SHIFT=> 178 :  TAt PName TLParen TNullLiteral \n" +
        "  TPlusPlus =SHIFT=> 184 :  TAt PName TLParen TPlusPlus \n" +
        "  TAbstract =SHIFT=> 1 :  TAbstract \n" +
        "  TFloatingPointLiteral =SHIFT=> 189 :  TAt PName TLParen TFloatingPointLiteral \n" +
        "  TLParen =SHIFT=> 260 :  TClazz TIdentifier TLBrace TLBrace TLParen \n" +
        "  TAt =SHIFT=> 144 :  TEnum TIdentifier TLBrace TAt \n" +
        "  TPrivate =SHIFT=> 9 :  TPrivate \n" +
        "  TInt =SHIFT=> 102 :  TClazz TIdentifier TLBrace TInt \n" +
        "  TNew =SHIFT=> 173 :  TAt PName TLParen TNew \n" +
        "  TFloat =SHIFT=> 101 :  TClazz TIdentifier TLBrace TFloat \n" +
        "  TDo =SHIFT=> 250 :  TClazz TIdentifier TLBrace TLBrace TDo \n" +
        "  TCharacterLiteral =SHIFT=> 190 :  TAt PName TLParen TCharacterLiteral \n" +
        "  TVolatile =SHIFT=> 16 :  TVolatile \n" +
        "  TStatic =SHIFT=> 12 :  TStatic \n" +
        "  TChar =SHIFT=> 99 :  TClazz TIdentifier TLBrace TChar \n" +
        "  TReturn =SHIFT=> 253 :  TClazz TIdentifier TLBrace TLBrace TReturn \n" +
        "  TProtected =SHIFT=> 10 :  TProtected \n" +
        "  TRBrace =SHIFT=> 1082 :  TClazz TIdentifier TLBrace TLBrace TSwitch " +
        "PCondition TLBrace PSwitchLabel+ TRBrace \n" +
        "  TDouble =SHIFT=> 100 :  TClazz TIdentifier TLBrace TDouble \n" +
        "  TBreak =SHIFT=> 248 :  TClazz TIdentifier TLBrace TLBrace TBreak \n" +
        "  TSwitch =SHIFT=> 254 :  TClazz TIdentifier TLBrace TLBrace TSwitch \n" +
        "  TBooleanLiteral =SHIFT=> 177 :  TAt PName TLParen TBooleanLiteral \n" +
        "  TAssert =SHIFT=> 247 :  TClazz TIdentifier TLBrace TLBrace TAssert \n" +
        "  TByte =SHIFT=> 98 :  TClazz TIdentifier TLBrace TByte \n" +
        "  TCase =SHIFT=> 945 :  TClazz TIdentifier TLBrace TLBrace TSwitch " +
        "PCondition TLBrace TCase \n" +
        "  TDefault =SHIFT=> 946 :  TClazz TIdentifier TLBrace TLBrace TSwitch " +
        "PCondition TLBrace TDefault \n" +
        "  TSemicolon =SHIFT=> 262 :  TClazz TIdentifier TLBrace TLBrace TSemicolon \n" +
        "  TTransient =SHIFT=> 15 :  TTransient \n" +
        "  TFor =SHIFT=> 251 :  TClazz TIdentifier TLBrace TLBrace TFor \n" +
        "  TVoid =SHIFT=> 176 :  TAt PName TLParen TVoid \n" +
        "  TWhile =SHIFT=> 258 :  TClazz TIdentifier TLBrace TLBrace TWhile \n";
    }
}
