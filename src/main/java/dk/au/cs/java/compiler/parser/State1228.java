/*
 * Parser state for the point just after the ')' that closes a for header, where the loop body must
 * begin. Each token method shifts its token by wrapping it in Parser.Data1 and returning a new
 * state that keeps this one as its predecessor, so the chain of state objects acts as the parse
 * stack. When a body construct has been reduced, the shift method for that nonterminal continues
 * from here. Only the PStm and PStatementNoShortIf shifts pass on the saved for-header states, so
 * the next state can rebuild the whole for statement. Any token without a case method ends parsing
 * with an error that names every accepted token.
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
 * The type parameter has both reduce interfaces as bounds because the state below 'for' must
 * accept either a plain for statement or its no-short-if form. Which form is built depends on
 * whether the body is reduced as PStm or as PStatementNoShortIf. The Reduce interfaces implemented
 * here are what let the shift methods below accept finished nonterminals from the states pushed
 * above this one.
 */
class State1228<StackElement extends ReducePForStatement & ReducePForStatementNoShortIf>
        extends State
        implements StateTRParen, ReducePMethodInvocation, ReducePPrimary, ReducePWhileStatement, ReducePLiteral, ReducePIfThenElseStatementNoShortIf, ReducePTryStatement, ReducePNewClassExp, ReducePReturnStatement, ReducePForStatement, ReducePPrimaryNoNewArray, ReducePForStatementNoShortIf, ReducePBreakStatement, ReducePSwitchStatement, ReducePStatementExp, ReducePIfThenElseStatement, ReducePEnhancedForStatement, ReducePName, ReducePArrayAccess, ReducePWhileStatementNoShortIf, ReducePBlock, ReducePThrowStatement, ReducePIfdefStatement, ReducePPrimitiveType, ReducePLabeledStatement, ReducePIfThenStatement, ReducePDoStatement, ReducePIfdefStatementNoShortIf, ReducePFieldAccess, ReducePQualifiedName, ReducePNewArrayExp, ReducePPostIncrementExp, ReducePLabeledStatementNoShortIf, ReducePSynchronizedStatement, ReducePPreIncrementExp, ReducePAssertStatementShort, ReducePPreDecrementExp, ReducePExpressionStatement, ReducePXml, ReducePStm, ReducePStatementWithoutTrailingSubstatement, ReducePSimpleName, ReducePEmptyStatement, ReducePAssertStatementLong, ReducePContinueStatement, ReducePAssignment, ReducePPostDecrementExp, ReducePPostfixExp, ReducePEnhancedForStatementNoShortIf, ReducePStatementNoShortIf{
    /**
     * The ')' token just shifted, read back through getTRParen.
     */
    final Parser.Data1<TRParen> symbol;
    /**
     * These four fields hold the earlier states of the for header, from the update part back to
     * the 'for' token. They are read only when a body is shifted, where they are passed in this
     * order to the next state so it can reach every symbol of the production.
     */
    final StatePForUpdate forUpdateState;
    final StatePForInit forInitState;
    final StateTLParen lParenState;
    final StateTFor forState;
    /**
     * State beneath the 'for' token. Its two bounds let it take either the plain or the
     * no-short-if for statement once that statement is complete.
     */
    final StackElement statementState;

    /**
     * Only stores references; nothing is copied or checked here. The caller must therefore pass
     * the states that are actually on the stack, nearest first.
     */
    State1228(Parser.Data1<TRParen> symbol, StatePForUpdate forUpdateState, StatePForInit forInitState, StateTLParen lParenState, StateTFor forState, StackElement statementState) {
        this.symbol = symbol;
        this.forUpdateState = forUpdateState;
        this.forInitState = forInitState;
        this.lParenState = lParenState;
        this.forState = forState;
        this.statementState = statementState;
    }

    /**
     * Lets later states that know this one only as a StateTRParen fetch the ')' token data, for
     * example when they rebuild the for production.
     */
    @Override
    public Parser.Data1<TRParen> getTRParen() {
        return this.symbol;
    }

    /**
     * Token shift: the token is wrapped in a one-element Parser.Data1, and this state is passed as
     * predecessor so State175 can later return control here. The same pattern holds for each case
     * method below; only the target state differs.
     */
    @Override
    public State caseTThis(TThis node) {
        return new State175(new Parser.Data1<TThis>(node), this);
    }

    @Override
    public State caseTLBrace(TLBrace node) {
        // '{' opens a block body, as in 'for (...) { }'. The '{' shifts to State107, and the
        // finished block is accepted through shiftPBlock as State269.
        return new State107(new Parser.Data1<TLBrace>(node), this);
    }

    /**
     * The diamond lets Java infer the generic target's type argument from this state. An 'if' body
     * can end up as PIfThenStatement, PIfThenElseStatement or PIfThenElseStatementNoShortIf, and
     * each has its own shift method below.
     */
    @Override
    public State caseTIf(TIf node) {
        return new State751<>(new Parser.Data1<TIf>(node), this);
    }

    @Override
    public State caseTTry(TTry node) {
        return new State257(new Parser.Data1<TTry>(node), this);
    }

    @Override
    public State caseTSuper(TSuper node) {
        return new State174<>(new Parser.Data1<TSuper>(node), this);
    }

    @Override
    public State caseTStringLiteral(TStringLiteral node) {
        return new State191(new Parser.Data1<TStringLiteral>(node), this);
    }

    @Override
    public State caseTSynchronized(TSynchronized node) {
        return new State508(new Parser.Data1<TSynchronized>(node), this);
    }

    /**
     * An identifier can start a simple name, a qualified name, a label or an expression, so all of
     * these begin from one target state. For a body 'x = 1;' the 'x' shifts to State754.
     */
    @Override
    public State caseTIdentifier(TIdentifier node) {
        return new State754<>(new Parser.Data1<TIdentifier>(node), this);
    }

    @Override
    public State caseTThrow(TThrow node) {
        return new State256(new Parser.Data1<TThrow>(node), this);
    }

    @Override
    public State caseTIntegerLiteral(TIntegerLiteral node) {
        return new State192(new Parser.Data1<TIntegerLiteral>(node), this);
    }

    @Override
    public State caseTContinue(TContinue node) {
        return new State249(new Parser.Data1<TContinue>(node), this);
    }

    @Override
    public State caseTBoolean(TBoolean node) {
        // Primitive type keywords such as 'boolean', 'int' and 'byte' are accepted as starting a
        // body. Each goes to its own state, and a reduced type is accepted through
        // shiftPPrimitiveType as State195.
        return new State97(new Parser.Data1<TBoolean>(node), this);
    }

    @Override
    public State caseTLong(TLong node) {
        return new State103(new Parser.Data1<TLong>(node), this);
    }

    @Override
    public State caseTShort(TShort node) {
        return new State104(new Parser.Data1<TShort>(node), this);
    }

    @Override
    public State caseTIfdef(TIfdef node) {
        return new State753<>(new Parser.Data1<TIfdef>(node), this);
    }

    @Override
    public State caseTMinusMinus(TMinusMinus node) {
        return new State185(new Parser.Data1<TMinusMinus>(node), this);
    }

    @Override
    public State caseTLlBracket(TLlBracket node) {
        return new State188(new Parser.Data1<TLlBracket>(node), this);
    }

    @Override
    public State caseTNullLiteral(TNullLiteral node) {
        return new State178(new Parser.Data1<TNullLiteral>(node), this);
    }

    @Override
    public State caseTPlusPlus(TPlusPlus node) {
        return new State184(new Parser.Data1<TPlusPlus>(node), this);
    }

    @Override
    public State caseTFloatingPointLiteral(TFloatingPointLiteral node) {
        return new State189(new Parser.Data1<TFloatingPointLiteral>(node), this);
    }

    @Override
    public State caseTLParen(TLParen node) {
        return new State260(new Parser.Data1<TLParen>(node), this);
    }

    @Override
    public State caseTInt(TInt node) {
        return new State102(new Parser.Data1<TInt>(node), this);
    }

    @Override
    public State caseTNew(TNew node) {
        return new State173<>(new Parser.Data1<TNew>(node), this);
    }

    @Override
    public State caseTFloat(TFloat node) {
        return new State101(new Parser.Data1<TFloat>(node), this);
    }

    @Override
    public State caseTDo(TDo node) {
        return new State250(new Parser.Data1<TDo>(node), this);
    }

    @Override
    public State caseTCharacterLiteral(TCharacterLiteral node) {
        return new State190(new Parser.Data1<TCharacterLiteral>(node), this);
    }

    @Override
    public State caseTChar(TChar node) {
        return new State99(new Parser.Data1<TChar>(node), this);
    }

    @Override
    public State caseTReturn(TReturn node) {
        return new State253(new Parser.Data1<TReturn>(node), this);
    }

    @Override
    public State caseTDouble(TDouble node) {
        return new State100(new Parser.Data1<TDouble>(node), this);
    }

    @Override
    public State caseTBreak(TBreak node) {
        return new State248(new Parser.Data1<TBreak>(node), this);
    }

    @Override
    public State caseTSwitch(TSwitch node) {
        return new State254(new Parser.Data1<TSwitch>(node), this);
    }

    @Override
    public State caseTBooleanLiteral(TBooleanLiteral node) {
        return new State177(new Parser.Data1<TBooleanLiteral>(node), this);
    }

    @Override
    public State caseTAssert(TAssert node) {
        return new State247<>(new Parser.Data1<TAssert>(node), this);
    }

    @Override
    public State caseTByte(TByte node) {
        return new State98(new Parser.Data1<TByte>(node), this);
    }

    /**
     * A bare ';' is accepted right after ')', so a for loop with an empty body parses. It shifts
     * to State262, and the empty statement is accepted through shiftPEmptyStatement.
     */
    @Override
    public State caseTSemicolon(TSemicolon node) {
        return new State262(new Parser.Data1<TSemicolon>(node), this);
    }

    /**
     * A nested for loop is allowed as the body. Its own header and body are parsed in states above
     * this one before the outer loop can be completed here.
     */
    @Override
    public State caseTFor(TFor node) {
        return new State750<>(new Parser.Data1<TFor>(node), this);
    }

    @Override
    public State caseTVoid(TVoid node) {
        return new State176(new Parser.Data1<TVoid>(node), this);
    }

    @Override
    public State caseTWhile(TWhile node) {
        return new State752<>(new Parser.Data1<TWhile>(node), this);
    }

    /**
     * Reached for any token that no case method above handles, such as '}' or a second ')' right
     * after the header. Parsing stops with Parser.ErrorException; this method makes no attempt to
     * recover.
     */
    @Override
    public State defaultToken(Token token) {
        // The expected list names the same tokens, in the same order, as the case methods above.
        // Adding or removing a case method means editing this text too.
        throw new Parser.ErrorException(token,
                "Unexpected token " + token.getText() +
                        " expecting: 'this', '{', 'if', 'try', 'super', string literal, 'synchronized', identifier, 'throw', integer literal, 'continue', 'boolean', 'long', 'short', '#ifdef', '--', '[[', 'null', '++', floating point literal, '(', 'int', 'new', 'float', 'do', character literal, 'char', 'return', 'double', 'break', 'switch', boolean literal, 'assert', 'byte', ';', 'for', 'void' or 'while'");
    }

    /**
     * Goto after a reduction: a finished method invocation from the body is pushed as State296
     * above this state. The shift methods below follow this pattern, each keyed to one
     * nonterminal.
     */
    @Override
    public State shiftPMethodInvocation(Parser.Data1<AMethodInvocationPrimary> node) {
        return new State296<>(node, this);
    }

    /**
     * PPrimary and PPrimaryNoNewArray carry the same payload type but are separate nonterminals.
     * They therefore go to different states, State294 here and State198 below, and must not be
     * merged.
     */
    @Override
    public State shiftPPrimary(Parser.Data1<PPrimary> node) {
        return new State294<>(node, this);
    }

    @Override
    public State shiftPWhileStatement(Parser.Data1<AWhileStm> node) {
        return new State282(node, this);
    }

    @Override
    public State shiftPLiteral(Parser.Data1<PLiteral> node) {
        return new State194(node, this);
    }

    /**
     * If-else, while, for, enhanced for, labeled and ifdef statements each have a plain shift and
     * a NoShortIf shift leading to separate states. This is the usual dangling-else split, which
     * decides whether a following 'else' may belong to an enclosing if.
     */
    @Override
    public State shiftPIfThenElseStatementNoShortIf(Parser.Data1<AIfStm> node) {
        return new State759(node, this);
    }

    @Override
    public State shiftPTryStatement(Parser.Data1<ATryStm> node) {
        return new State291(node, this);
    }

    @Override
    public State shiftPNewClassExp(Parser.Data1<ANewPrimary> node) {
        return new State295<>(node, this);
    }

    @Override
    public State shiftPReturnStatement(Parser.Data1<AReturnStm> node) {
        return new State288(node, this);
    }

    @Override
    public State shiftPForStatement(Parser.Data1<AForStm> node) {
        return new State284(node, this);
    }

    @Override
    public State shiftPPrimaryNoNewArray(Parser.Data1<PPrimary> node) {
        return new State198<>(node, this);
    }

    @Override
    public State shiftPForStatementNoShortIf(Parser.Data1<AForStm> node) {
        return new State762(node, this);
    }

    @Override
    public State shiftPBreakStatement(Parser.Data1<ABreakStm> node) {
        return new State286(node, this);
    }

    @Override
    public State shiftPSwitchStatement(Parser.Data1<ASwitchStm> node) {
        return new State281(node, this);
    }

    /**
     * A statement expression goes to State277. A finished expression statement is accepted
     * separately through shiftPExpressionStatement as State276.
     */
    @Override
    public State shiftPStatementExp(Parser.Data1<PExp> node) {
        return new State277(node, this);
    }

    @Override
    public State shiftPIfThenElseStatement(Parser.Data1<AIfStm> node) {
        return new State279(node, this);
    }

    @Override
    public State shiftPEnhancedForStatement(Parser.Data1<AEnhancedForStm> node) {
        return new State285(node, this);
    }

    /**
     * Names arrive as a list of identifiers. shiftPName and shiftPQualifiedName share this payload
     * type yet go to different states, State387 and State46.
     */
    @Override
    public State shiftPName(Parser.Data1<List<? extends TIdentifier>> node) {
        return new State387<>(node, this);
    }

    @Override
    public State shiftPArrayAccess(Parser.Data1<AArrayAccessPrimary> node) {
        return new State204(node, this);
    }

    @Override
    public State shiftPWhileStatementNoShortIf(Parser.Data1<AWhileStm> node) {
        return new State761(node, this);
    }

    @Override
    public State shiftPBlock(Parser.Data1<ABlock> node) {
        return new State269(node, this);
    }

    @Override
    public State shiftPThrowStatement(Parser.Data1<AThrowStm> node) {
        return new State289(node, this);
    }

    @Override
    public State shiftPIfdefStatement(Parser.Data1<AIfdefStm> node) {
        return new State280(node, this);
    }

    @Override
    public State shiftPPrimitiveType(Parser.Data1<PType> node) {
        return new State195(node, this);
    }

    @Override
    public State shiftPLabeledStatement(Parser.Data1<ALabelStm> node) {
        return new State275(node, this);
    }

    @Override
    public State shiftPIfThenStatement(Parser.Data1<AIfStm> node) {
        return new State278(node, this);
    }

    @Override
    public State shiftPDoStatement(Parser.Data1<ADoStm> node) {
        return new State283(node, this);
    }

    @Override
    public State shiftPIfdefStatementNoShortIf(Parser.Data1<AIfdefStm> node) {
        return new State760(node, this);
    }

    @Override
    public State shiftPFieldAccess(Parser.Data1<AFieldAccessPrimary> node) {
        return new State202(node, this);
    }

    @Override
    public State shiftPQualifiedName(Parser.Data1<List<? extends TIdentifier>> node) {
        return new State46(node, this);
    }

    @Override
    public State shiftPNewArrayExp(Parser.Data1<ANewArrayPrimary> node) {
        return new State201(node, this);
    }

    @Override
    public State shiftPPostIncrementExp(Parser.Data1<APostExp> node) {
        return new State298<>(node, this);
    }

    @Override
    public State shiftPLabeledStatementNoShortIf(Parser.Data1<ALabelStm> node) {
        return new State758(node, this);
    }

    /**
     * This is the only shift here with a two-part payload. Parser.Data2 carries the lock
     * expression and the block separately to State290.
     */
    @Override
    public State shiftPSynchronizedStatement(Parser.Data2<PExp, ABlock> node) {
        return new State290(node, this);
    }

    @Override
    public State shiftPPreIncrementExp(Parser.Data1<APreExp> node) {
        return new State300(node, this);
    }

    @Override
    public State shiftPAssertStatementShort(Parser.Data1<AAssertStm> node) {
        return new State292(node, this);
    }

    @Override
    public State shiftPPreDecrementExp(Parser.Data1<APreExp> node) {
        return new State301(node, this);
    }

    @Override
    public State shiftPExpressionStatement(Parser.Data1<AExpStm> node) {
        return new State276(node, this);
    }

    @Override
    public State shiftPXml(Parser.Data1<AXmlPrimary> node) {
        return new State199(node, this);
    }

    /**
     * A complete statement body finishes the PForStatement item. State1169 therefore receives this
     * state and all five saved states, giving it the whole 'for ( init update ) body' sequence
     * plus the state that will accept the result.
     */
    @Override
    public State shiftPStm(Parser.Data1<PStm> node) {
        return new State1169(node, this, forUpdateState, forInitState, lParenState, forState, statementState);
    }

    /**
     * A statement without a trailing substatement is first pushed as State757. The for production
     * is finished only through shiftPStm or shiftPStatementNoShortIf, which are the only methods
     * here that pass on the header states.
     */
    @Override
    public State shiftPStatementWithoutTrailingSubstatement(Parser.Data1<PStm> node) {
        return new State757<>(node, this);
    }

    @Override
    public State shiftPSimpleName(Parser.Data1<TIdentifier> node) {
        return new State45(node, this);
    }

    @Override
    public State shiftPEmptyStatement(Parser.Data1<AEmptyStm> node) {
        return new State274(node, this);
    }

    @Override
    public State shiftPAssertStatementLong(Parser.Data1<AAssertStm> node) {
        return new State293(node, this);
    }

    @Override
    public State shiftPContinueStatement(Parser.Data1<AContinueStm> node) {
        return new State287(node, this);
    }

    @Override
    public State shiftPAssignment(Parser.Data1<AAssignExp> node) {
        return new State302(node, this);
    }

    @Override
    public State shiftPPostDecrementExp(Parser.Data1<APostExp> node) {
        return new State299<>(node, this);
    }

    @Override
    public State shiftPPostfixExp(Parser.Data1<PExp> node) {
        return new State297<>(node, this);
    }

    @Override
    public State shiftPEnhancedForStatementNoShortIf(Parser.Data1<AEnhancedForStm> node) {
        return new State763(node, this);
    }

    /**
     * Same hand-off as shiftPStm, but for a no-short-if body. State1252 builds the for form that
     * matches the second bound of StackElement.
     */
    @Override
    public State shiftPStatementNoShortIf(Parser.Data1<PStm> node) {
        return new State1252(node, this, forUpdateState, forInitState, lParenState, forState, statementState);
    }

    /**
     * Returns the shared constant, so every instance of this state reports the same token set.
     */
    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    /**
     * Built once for the class; the two long arguments are used exactly as given. Changing either
     * one changes which tokens this state reports as valid lookahead.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(1729382256910270463L, 8743316464861185L);

    /**
     * Debug text in three parts. The first line is a sample symbol sequence that reaches this
     * state. The bracketed lines are its items, with '*' marking the current position. Each
     * following pair gives a token, its target state and a sample sequence that reaches that
     * target. The target samples start differently because those states are shared by many
     * contexts, so they do not show this loop's prefix.
     */
    @Override
    public String toString() {
        return "1228 : " +
                " TClazz TIdentifier TLBrace TLBrace TIf PCondition TFor TLParen PForInit PForUpdate TRParen \n" +
                "  [ PForStatement = TFor TLParen PForInit PForUpdate TRParen * PStm ]\n" +
                "  [ PForStatementNoShortIf = TFor TLParen PForInit PForUpdate TRParen * PStatementNoShortIf ]\n" +
                "  TThis =SHIFT=> 175 : " +
                " TAt PName TLParen TThis \n" +
                "  TLBrace =SHIFT=> 107 : " +
                " TClazz TIdentifier TLBrace TLBrace \n" +
                "  TIf =SHIFT=> 751 : " +
                " TClazz TIdentifier TLBrace TLBrace TIf PCondition TIf \n" +
                "  TTry =SHIFT=> 257 : " +
                " TClazz TIdentifier TLBrace TLBrace TTry \n" +
                "  TSuper =SHIFT=> 174 : " +
                " TAt PName TLParen TSuper \n" +
                "  TStringLiteral =SHIFT=> 191 : " +
                " TAt PName TLParen TStringLiteral \n" +
                "  TSynchronized =SHIFT=> 508 : " +
                " TClazz TIdentifier TLBrace TLBrace TDo TSynchronized \n" +
                "  TIdentifier =SHIFT=> 754 : " +
                " TClazz TIdentifier TLBrace TLBrace TIf PCondition TIdentifier \n" +
                "  TThrow =SHIFT=> 256 : " +
                " TClazz TIdentifier TLBrace TLBrace TThrow \n" +
                "  TIntegerLiteral =SHIFT=> 192 : " +
                " TAt PName TLParen TIntegerLiteral \n" +
                "  TContinue =SHIFT=> 249 : " +
                " TClazz TIdentifier TLBrace TLBrace TContinue \n" +
                "  TBoolean =SHIFT=> 97 : " +
                " TClazz TIdentifier TLBrace TBoolean \n" +
                "  TLong =SHIFT=> 103 : " +
                " TClazz TIdentifier TLBrace TLong \n" +
                "  TShort =SHIFT=> 104 : " +
                " TClazz TIdentifier TLBrace TShort \n" +
                "  TIfdef =SHIFT=> 753 : " +
                " TClazz TIdentifier TLBrace TLBrace TIf PCondition TIfdef \n" +
                "  TMinusMinus =SHIFT=> 185 : " +
                " TAt PName TLParen TMinusMinus \n" +
                "  TLlBracket =SHIFT=> 188 : " +
                " TAt PName TLParen TLlBracket \n" +
                "  TNullLiteral =SHIFT=> 178 : " +
                " TAt PName TLParen TNullLiteral \n" +
                "  TPlusPlus =SHIFT=> 184 : " +
                " TAt PName TLParen TPlusPlus \n" +
                "  TFloatingPointLiteral =SHIFT=> 189 : " +
                " TAt PName TLParen TFloatingPointLiteral \n" +
                "  TLParen =SHIFT=> 260 : " +
                " TClazz TIdentifier TLBrace TLBrace TLParen \n" +
                "  TInt =SHIFT=> 102 : " +
                " TClazz TIdentifier TLBrace TInt \n" +
                "  TNew =SHIFT=> 173 : " +
                " TAt PName TLParen TNew \n" +
                "  TFloat =SHIFT=> 101 : " +
                " TClazz TIdentifier TLBrace TFloat \n" +
                "  TDo =SHIFT=> 250 : " +
                " TClazz TIdentifier TLBrace TLBrace TDo \n" +
                "  TCharacterLiteral =SHIFT=> 190 : " +
                " TAt PName TLParen TCharacterLiteral \n" +
                "  TChar =SHIFT=> 99 : " +
                " TClazz TIdentifier TLBrace TChar \n" +
                "  TReturn =SHIFT=> 253 : " +
                " TClazz TIdentifier TLBrace TLBrace TReturn \n" +
                "  TDouble =SHIFT=> 100 : " +
                " TClazz TIdentifier TLBrace TDouble \n" +
                "  TBreak =SHIFT=> 248 : " +
                " TClazz TIdentifier TLBrace TLBrace TBreak \n" +
                "  TSwitch =SHIFT=> 254 : " +
                " TClazz TIdentifier TLBrace TLBrace TSwitch \n" +
                "  TBooleanLiteral =SHIFT=> 177 : " +
                " TAt PName TLParen TBooleanLiteral \n" +
                "  TAssert =SHIFT=> 247 : " +
                " TClazz TIdentifier TLBrace TLBrace TAssert \n" +
                "  TByte =SHIFT=> 98 : " +
                " TClazz TIdentifier TLBrace TByte \n" +
                "  TSemicolon =SHIFT=> 262 : " +
                " TClazz TIdentifier TLBrace TLBrace TSemicolon \n" +
                "  TFor =SHIFT=> 750 : " +
                " TClazz TIdentifier TLBrace TLBrace TIf PCondition TFor \n" +
                "  TVoid =SHIFT=> 176 : " +
                " TAt PName TLParen TVoid \n" +
                "  TWhile =SHIFT=> 752 : " +
                " TClazz TIdentifier TLBrace TLBrace TIf PCondition TWhile \n";
    }
}
