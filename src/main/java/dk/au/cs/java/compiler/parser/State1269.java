/*
 * Implements one state of a table-driven LR parser: the state reached just after the closing
 * parenthesis of an enhanced for header, where the loop body must come next. Each incoming token
 * goes to a caseT... method, which pushes a new state holding that token and a link back to this
 * one, so the chain of linked states serves as the parse stack. When a nonterminal has been
 * reduced with this state on top, the matching shiftP... method picks the goto state. Only the two
 * statement-level gotos pass the saved header states forward, so the successor can build the
 * finished loop; a token with no case method reaches defaultToken, which throws.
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
 * The bound on B requires the state below 'for' to accept both the plain and the NoShortIf
 * enhanced-for reductions, because which one applies is only known once the body has been parsed.
 * Each ReduceP... interface marks this state as a valid place to land after that reduction and is
 * matched by a shiftP... method below. StateTRParen lets states pushed above this one reach the
 * ')' token.
 */
class State1269<B extends ReducePEnhancedForStatement & ReducePEnhancedForStatementNoShortIf> extends State implements StateTRParen, ReducePMethodInvocation, ReducePPrimary,
        ReducePWhileStatement, ReducePLiteral, ReducePIfThenElseStatementNoShortIf, ReducePTryStatement,
        ReducePNewClassExp, ReducePReturnStatement, ReducePForStatement, ReducePPrimaryNoNewArray,
        ReducePForStatementNoShortIf, ReducePBreakStatement, ReducePSwitchStatement, ReducePStatementExp,
        ReducePIfThenElseStatement, ReducePEnhancedForStatement, ReducePName, ReducePArrayAccess,
        ReducePWhileStatementNoShortIf, ReducePBlock, ReducePThrowStatement, ReducePIfdefStatement,
        ReducePPrimitiveType, ReducePLabeledStatement, ReducePIfThenStatement, ReducePDoStatement,
        ReducePIfdefStatementNoShortIf, ReducePFieldAccess, ReducePQualifiedName, ReducePNewArrayExp,
        ReducePPostIncrementExp, ReducePLabeledStatementNoShortIf, ReducePSynchronizedStatement,
        ReducePPreIncrementExp, ReducePAssertStatementShort, ReducePPreDecrementExp, ReducePExpressionStatement,
        ReducePXml, ReducePStm, ReducePStatementWithoutTrailingSubstatement, ReducePSimpleName,
        ReducePEmptyStatement, ReducePAssertStatementLong, ReducePContinueStatement, ReducePAssignment,
        ReducePPostDecrementExp, ReducePPostfixExp, ReducePEnhancedForStatementNoShortIf, ReducePStatementNoShortIf
{
    /**
     * Wrapped ')' token that closes the header; getTRParen hands it out.
     */
    final Parser.Data1<TRParen> symbol;
    /**
     * State holding the iterable expression parsed after the colon; passed on unchanged when the
     * body statement is shifted.
     */
    final StatePExp exp;
    /**
     * State holding the ':' that separates the loop variable from the expression.
     */
    final StateTColon colon;
    /**
     * State holding the loop variable's identifier.
     */
    final StateTIdentifier identifier;
    /**
     * State holding the declared type of the loop variable.
     */
    final StatePType type;
    /**
     * State holding the modifier list; the item text in toString shows one or more PModifier here.
     */
    final StateLPModifier modifiers;
    /**
     * State holding the '(' that opened the header.
     */
    final StateTLParen lparen;
    /**
     * State holding the 'for' keyword, the first symbol of the enhanced-for production.
     */
    final StateTFor forToken;
    /**
     * State beneath the whole for statement; its type bound lets it take either enhanced-for
     * reduction once the loop is complete.
     */
    final B body;

    /**
     * Stores each reference as given, with no checks or copies; a null argument only shows up when
     * a later state reads that field.
     */
    State1269(Parser.Data1<TRParen> symbol, StatePExp exp, StateTColon colon, StateTIdentifier identifier, StatePType type, StateLPModifier modifiers, StateTLParen lparen, StateTFor forToken, B body)
    {
        this.symbol = symbol;
        this.exp = exp;
        this.colon = colon;
        this.identifier = identifier;
        this.type = type;
        this.modifiers = modifiers;
        this.lparen = lparen;
        this.forToken = forToken;
        this.body = body;
    }

    /**
     * States pushed above this one call this through the StateTRParen interface to get the ')'
     * token when they build their node.
     */
    @Override
    public Parser.Data1<TRParen> getTRParen()
    {
        return this.symbol;
    }

    /**
     * Shift pattern shared by every case method: wrap the token in Parser.Data1 and push a new
     * state with this state as its predecessor. The target state number comes from the parse table
     * and must match the transitions listed in toString.
     */
    @Override
    public State caseTThis(TThis token)
    {
        return new State175(new Parser.Data1<TThis>(token), this);
    }

    /**
     * A '{' starts a block body; once the block is reduced, control returns here through
     * shiftPBlock.
     */
    @Override
    public State caseTLBrace(TLBrace token)
    {
        return new State107(new Parser.Data1<TLBrace>(token), this);
    }

    /**
     * An 'if' body starts here; whether it ends as the NoShortIf or the plain form decides which
     * of shiftPIfThenElseStatementNoShortIf, shiftPIfThenElseStatement or shiftPIfThenStatement is
     * called later.
     */
    @Override
    public State caseTIf(TIf token)
    {
        return new State751<>(new Parser.Data1<TIf>(token), this);
    }

    @Override
    public State caseTTry(TTry token)
    {
        return new State257(new Parser.Data1<TTry>(token), this);
    }

    @Override
    public State caseTSuper(TSuper token)
    {
        return new State174<>(new Parser.Data1<TSuper>(token), this);
    }

    @Override
    public State caseTStringLiteral(TStringLiteral token)
    {
        return new State191(new Parser.Data1<TStringLiteral>(token), this);
    }

    @Override
    public State caseTSynchronized(TSynchronized token)
    {
        return new State508(new Parser.Data1<TSynchronized>(token), this);
    }

    /**
     * An identifier can begin several constructs; the pushed state and the gotos below
     * (shiftPSimpleName, shiftPName, shiftPLabeledStatement) settle which one it is.
     */
    @Override
    public State caseTIdentifier(TIdentifier token)
    {
        return new State754<>(new Parser.Data1<TIdentifier>(token), this);
    }

    @Override
    public State caseTThrow(TThrow token)
    {
        return new State256(new Parser.Data1<TThrow>(token), this);
    }

    @Override
    public State caseTIntegerLiteral(TIntegerLiteral token)
    {
        return new State192(new Parser.Data1<TIntegerLiteral>(token), this);
    }

    @Override
    public State caseTContinue(TContinue token)
    {
        return new State249(new Parser.Data1<TContinue>(token), this);
    }

    /**
     * Primitive type keywords each push their own state; once reduced, they come back through
     * shiftPPrimitiveType.
     */
    @Override
    public State caseTBoolean(TBoolean token)
    {
        return new State97(new Parser.Data1<TBoolean>(token), this);
    }

    @Override
    public State caseTLong(TLong token)
    {
        return new State103(new Parser.Data1<TLong>(token), this);
    }

    @Override
    public State caseTShort(TShort token)
    {
        return new State104(new Parser.Data1<TShort>(token), this);
    }

    /**
     * An '#ifdef' token begins an ifdef statement, which has plain and NoShortIf forms just like
     * 'if'.
     */
    @Override
    public State caseTIfdef(TIfdef token)
    {
        return new State753<>(new Parser.Data1<TIfdef>(token), this);
    }

    /**
     * Prefix '--' and '++' push states that later return through shiftPPreDecrementExp and
     * shiftPPreIncrementExp.
     */
    @Override
    public State caseTMinusMinus(TMinusMinus token)
    {
        return new State185(new Parser.Data1<TMinusMinus>(token), this);
    }

    /**
     * The '[[' token shifts to State188; per toString, that state lists the prefix TAt PName
     * TLParen TLlBracket.
     */
    @Override
    public State caseTLlBracket(TLlBracket token)
    {
        return new State188(new Parser.Data1<TLlBracket>(token), this);
    }

    @Override
    public State caseTNullLiteral(TNullLiteral token)
    {
        return new State178(new Parser.Data1<TNullLiteral>(token), this);
    }

    @Override
    public State caseTPlusPlus(TPlusPlus token)
    {
        return new State184(new Parser.Data1<TPlusPlus>(token), this);
    }

    @Override
    public State caseTFloatingPointLiteral(TFloatingPointLiteral token)
    {
        return new State189(new Parser.Data1<TFloatingPointLiteral>(token), this);
    }

    @Override
    public State caseTLParen(TLParen token)
    {
        return new State260(new Parser.Data1<TLParen>(token), this);
    }

    @Override
    public State caseTInt(TInt token)
    {
        return new State102(new Parser.Data1<TInt>(token), this);
    }

    @Override
    public State caseTNew(TNew token)
    {
        return new State173<>(new Parser.Data1<TNew>(token), this);
    }

    @Override
    public State caseTFloat(TFloat token)
    {
        return new State101(new Parser.Data1<TFloat>(token), this);
    }

    @Override
    public State caseTDo(TDo token)
    {
        return new State250(new Parser.Data1<TDo>(token), this);
    }

    @Override
    public State caseTCharacterLiteral(TCharacterLiteral token)
    {
        return new State190(new Parser.Data1<TCharacterLiteral>(token), this);
    }

    @Override
    public State caseTChar(TChar token)
    {
        return new State99(new Parser.Data1<TChar>(token), this);
    }

    @Override
    public State caseTReturn(TReturn token)
    {
        return new State253(new Parser.Data1<TReturn>(token), this);
    }

    @Override
    public State caseTDouble(TDouble token)
    {
        return new State100(new Parser.Data1<TDouble>(token), this);
    }

    @Override
    public State caseTBreak(TBreak token)
    {
        return new State248(new Parser.Data1<TBreak>(token), this);
    }

    @Override
    public State caseTSwitch(TSwitch token)
    {
        return new State254(new Parser.Data1<TSwitch>(token), this);
    }

    @Override
    public State caseTBooleanLiteral(TBooleanLiteral token)
    {
        return new State177(new Parser.Data1<TBooleanLiteral>(token), this);
    }

    @Override
    public State caseTAssert(TAssert token)
    {
        return new State247<>(new Parser.Data1<TAssert>(token), this);
    }

    @Override
    public State caseTByte(TByte token)
    {
        return new State98(new Parser.Data1<TByte>(token), this);
    }

    /**
     * A ';' pushes State262; per toString, that state lists the prefix TClazz TIdentifier TLBrace
     * TLBrace TSemicolon.
     */
    @Override
    public State caseTSemicolon(TSemicolon token)
    {
        return new State262(new Parser.Data1<TSemicolon>(token), this);
    }

    /**
     * A nested 'for' pushes a new for-header state, which has its own enhanced-for successor much
     * like this one.
     */
    @Override
    public State caseTFor(TFor token)
    {
        return new State750<>(new Parser.Data1<TFor>(token), this);
    }

    @Override
    public State caseTVoid(TVoid token)
    {
        return new State176(new Parser.Data1<TVoid>(token), this);
    }

    @Override
    public State caseTWhile(TWhile token)
    {
        return new State752<>(new Parser.Data1<TWhile>(token), this);
    }

    /**
     * Reached for any token without its own case method. The message lists the tokens this state
     * accepts; when a case method is added or removed, this text and LOOKAHEAD must be edited too,
     * or the message will be wrong.
     */
    @Override
    public State defaultToken(Token token)
    {
        throw new Parser.ErrorException(token,
                "Unexpected token " + token.getText() + " expecting: 'this', '{', 'if', 'try', 'super', string literal, 'synchronized', identifier, 'throw', integer literal, 'continue', 'boolean', 'long', 'short', '#ifdef', '--', '[[', 'null', '++', floating point literal, '(', 'int', 'new', 'float', 'do', character literal, 'char', 'return', 'double', 'break', 'switch', boolean literal, 'assert', 'byte', ';', 'for', 'void' or 'while'");
    }

    /**
     * Goto methods run after a reduction has popped back to this state; the node carries the built
     * tree node, and the new state links back here so later reductions can keep popping.
     */
    @Override
    public State shiftPMethodInvocation(Parser.Data1<AMethodInvocationPrimary> node)
    {
        return new State296<>(node, this);
    }

    /**
     * A general primary goes to State294, while shiftPPrimaryNoNewArray sends the narrower form to
     * State198; the parser calls whichever reduction applied.
     */
    @Override
    public State shiftPPrimary(Parser.Data1<PPrimary> node)
    {
        return new State294<>(node, this);
    }

    @Override
    public State shiftPWhileStatement(Parser.Data1<AWhileStm> node)
    {
        return new State282(node, this);
    }

    @Override
    public State shiftPLiteral(Parser.Data1<PLiteral> node)
    {
        return new State194(node, this);
    }

    @Override
    public State shiftPIfThenElseStatementNoShortIf(Parser.Data1<AIfStm> node)
    {
        return new State759(node, this);
    }

    @Override
    public State shiftPTryStatement(Parser.Data1<ATryStm> node)
    {
        return new State291(node, this);
    }

    @Override
    public State shiftPNewClassExp(Parser.Data1<ANewPrimary> node)
    {
        return new State295<>(node, this);
    }

    @Override
    public State shiftPReturnStatement(Parser.Data1<AReturnStm> node)
    {
        return new State288(node, this);
    }

    @Override
    public State shiftPForStatement(Parser.Data1<AForStm> node)
    {
        return new State284(node, this);
    }

    /**
     * Primaries that are not array creations use their own goto, so that a following '[' cannot be
     * confused with array creation dimensions.
     */
    @Override
    public State shiftPPrimaryNoNewArray(Parser.Data1<PPrimary> node)
    {
        return new State198<>(node, this);
    }

    @Override
    public State shiftPForStatementNoShortIf(Parser.Data1<AForStm> node)
    {
        return new State762(node, this);
    }

    @Override
    public State shiftPBreakStatement(Parser.Data1<ABreakStm> node)
    {
        return new State286(node, this);
    }

    @Override
    public State shiftPSwitchStatement(Parser.Data1<ASwitchStm> node)
    {
        return new State281(node, this);
    }

    /**
     * A statement expression arrives as a bare PExp; State277 wraps it up as a statement.
     */
    @Override
    public State shiftPStatementExp(Parser.Data1<PExp> node)
    {
        return new State277(node, this);
    }

    @Override
    public State shiftPIfThenElseStatement(Parser.Data1<AIfStm> node)
    {
        return new State279(node, this);
    }

    @Override
    public State shiftPEnhancedForStatement(Parser.Data1<AEnhancedForStm> node)
    {
        return new State285(node, this);
    }

    /**
     * Names arrive as a list of identifiers; shiftPQualifiedName also carries a list, while
     * shiftPSimpleName carries one identifier.
     */
    @Override
    public State shiftPName(Parser.Data1<List<? extends TIdentifier>> node)
    {
        return new State387<>(node, this);
    }

    @Override
    public State shiftPArrayAccess(Parser.Data1<AArrayAccessPrimary> node)
    {
        return new State204(node, this);
    }

    @Override
    public State shiftPWhileStatementNoShortIf(Parser.Data1<AWhileStm> node)
    {
        return new State761(node, this);
    }

    @Override
    public State shiftPBlock(Parser.Data1<ABlock> node)
    {
        return new State269(node, this);
    }

    @Override
    public State shiftPThrowStatement(Parser.Data1<AThrowStm> node)
    {
        return new State289(node, this);
    }

    @Override
    public State shiftPIfdefStatement(Parser.Data1<AIfdefStm> node)
    {
        return new State280(node, this);
    }

    @Override
    public State shiftPPrimitiveType(Parser.Data1<PType> node)
    {
        return new State195(node, this);
    }

    @Override
    public State shiftPLabeledStatement(Parser.Data1<ALabelStm> node)
    {
        return new State275(node, this);
    }

    @Override
    public State shiftPIfThenStatement(Parser.Data1<AIfStm> node)
    {
        return new State278(node, this);
    }

    @Override
    public State shiftPDoStatement(Parser.Data1<ADoStm> node)
    {
        return new State283(node, this);
    }

    @Override
    public State shiftPIfdefStatementNoShortIf(Parser.Data1<AIfdefStm> node)
    {
        return new State760(node, this);
    }

    @Override
    public State shiftPFieldAccess(Parser.Data1<AFieldAccessPrimary> node)
    {
        return new State202(node, this);
    }

    @Override
    public State shiftPQualifiedName(Parser.Data1<List<? extends TIdentifier>> node)
    {
        return new State46(node, this);
    }

    @Override
    public State shiftPNewArrayExp(Parser.Data1<ANewArrayPrimary> node)
    {
        return new State201(node, this);
    }

    @Override
    public State shiftPPostIncrementExp(Parser.Data1<APostExp> node)
    {
        return new State298<>(node, this);
    }

    @Override
    public State shiftPLabeledStatementNoShortIf(Parser.Data1<ALabelStm> node)
    {
        return new State758(node, this);
    }

    /**
     * Unlike the other gotos, a synchronized statement reduction delivers two values, the
     * expression and the block, in one Parser.Data2.
     */
    @Override
    public State shiftPSynchronizedStatement(Parser.Data2<PExp, ABlock> node)
    {
        return new State290(node, this);
    }

    @Override
    public State shiftPPreIncrementExp(Parser.Data1<APreExp> node)
    {
        return new State300(node, this);
    }

    @Override
    public State shiftPAssertStatementShort(Parser.Data1<AAssertStm> node)
    {
        return new State292(node, this);
    }

    @Override
    public State shiftPPreDecrementExp(Parser.Data1<APreExp> node)
    {
        return new State301(node, this);
    }

    @Override
    public State shiftPExpressionStatement(Parser.Data1<AExpStm> node)
    {
        return new State276(node, this);
    }

    @Override
    public State shiftPXml(Parser.Data1<AXmlPrimary> node)
    {
        return new State199(node, this);
    }

    /**
     * Shifting PStm completes the right-hand side of PEnhancedForStatement, as the item in
     * toString shows. State1261 therefore receives every saved header state plus body, the state
     * that accepts the finished loop; passing them in any other order would build the loop from
     * the wrong symbols.
     */
    @Override
    public State shiftPStm(Parser.Data1<PStm> node)
    {
        return new State1261(node, this, exp, colon, identifier, type, modifiers, lparen, forToken, body);
    }

    /**
     * Statements without a trailing substatement (blocks, returns and the like) are first reduced
     * to this category, and State757 then turns them into a full statement.
     */
    @Override
    public State shiftPStatementWithoutTrailingSubstatement(Parser.Data1<PStm> node)
    {
        return new State757<>(node, this);
    }

    @Override
    public State shiftPSimpleName(Parser.Data1<TIdentifier> node)
    {
        return new State45(node, this);
    }

    @Override
    public State shiftPEmptyStatement(Parser.Data1<AEmptyStm> node)
    {
        return new State274(node, this);
    }

    @Override
    public State shiftPAssertStatementLong(Parser.Data1<AAssertStm> node)
    {
        return new State293(node, this);
    }

    @Override
    public State shiftPContinueStatement(Parser.Data1<AContinueStm> node)
    {
        return new State287(node, this);
    }

    @Override
    public State shiftPAssignment(Parser.Data1<AAssignExp> node)
    {
        return new State302(node, this);
    }

    @Override
    public State shiftPPostDecrementExp(Parser.Data1<APostExp> node)
    {
        return new State299<>(node, this);
    }

    @Override
    public State shiftPPostfixExp(Parser.Data1<PExp> node)
    {
        return new State297<>(node, this);
    }

    /**
     * The NoShortIf form of a nested enhanced for goes to State763; the plain form is handled by
     * shiftPEnhancedForStatement.
     */
    @Override
    public State shiftPEnhancedForStatementNoShortIf(Parser.Data1<AEnhancedForStm> node)
    {
        return new State763(node, this);
    }

    /**
     * This goto is the NoShortIf counterpart of shiftPStm. The NoShortIf forms let this loop sit
     * in an if's then-branch without taking a dangling 'else', and the toString prefix shows the
     * header was read after TIf PCondition. State1273 gets the same header states in the same
     * order as State1261.
     */
    @Override
    public State shiftPStatementNoShortIf(Parser.Data1<PStm> node)
    {
        return new State1273(node, this, exp, colon, identifier, type, modifiers, lparen, forToken, body);
    }

    /**
     * Gives the lexer the tokens acceptable in this state; each instance returns the same static
     * set, built once for the class.
     */
    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    /**
     * A bitmask packed into two longs, one bit per token kind; its contents must stay in step with
     * the case methods and the defaultToken message.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(1729382256910270463L, 8743316464861185L);

    /**
     * Debug dump: the first line is the symbol prefix on the stack, the bracketed lines are LR
     * items with '*' marking the parse position, and each following line is one shift transition
     * giving the target state number and that state's own prefix.
     */
    @Override
    public String toString()
    {
        return "1269 :  TClazz TIdentifier TLBrace TLBrace TIf PCondition TFor TLParen PModifier+ PType TIdentifier TColon PExp TRParen \n  [ PEnhancedForStatement = TFor TLParen PModifier+ PType TIdentifier TColon PExp TRParen * PStm ]\n  [ PEnhancedForStatementNoShortIf = TFor TLParen PModifier+ PType TIdentifier TColon PExp TRParen * PStatementNoShortIf ]\n  TThis =SHIFT=> 175 :  TAt PName TLParen TThis \n  TLBrace =SHIFT=> 107 :  TClazz TIdentifier TLBrace TLBrace \n  TIf =SHIFT=> 751 :  TClazz TIdentifier TLBrace TLBrace TIf PCondition TIf \n  TTry =SHIFT=> 257 :  TClazz TIdentifier TLBrace TLBrace TTry \n  TSuper =SHIFT=> 174 :  TAt PName TLParen TSuper \n  TStringLiteral =SHIFT=> 191 :  TAt PName TLParen TStringLiteral \n  TSynchronized =SHIFT=> 508 :  TClazz TIdentifier TLBrace TLBrace TDo TSynchronized \n  TIdentifier =SHIFT=> 754 :  TClazz TIdentifier TLBrace TLBrace TIf PCondition TIdentifier \n  TThrow =SHIFT=> 256 :  TClazz TIdentifier TLBrace TLBrace TThrow \n  TIntegerLiteral =SHIFT=> 192 :  TAt PName TLParen TIntegerLiteral \n  TContinue =SHIFT=> 249 :  TClazz TIdentifier TLBrace TLBrace TContinue \n  TBoolean =SHIFT=> 97 :  TClazz TIdentifier TLBrace TBoolean \n  TLong =SHIFT=> 103 :  TClazz TIdentifier TLBrace TLong \n  TShort =SHIFT=> 104 :  TClazz TIdentifier TLBrace TShort \n  TIfdef =SHIFT=> 753 :  TClazz TIdentifier TLBrace TLBrace TIf PCondition TIfdef \n  TMinusMinus =SHIFT=> 185 :  TAt PName TLParen TMinusMinus \n  TLlBracket =SHIFT=> 188 :  TAt PName TLParen TLlBracket \n  TNullLiteral =SHIFT=> 178 :  TAt PName TLParen TNullLiteral \n  TPlusPlus =SHIFT=> 184 :  TAt PName TLParen TPlusPlus \n  TFloatingPointLiteral =SHIFT=> 189 :  TAt PName TLParen TFloatingPointLiteral \n  TLParen =SHIFT=> 260 :  TClazz TIdentifier TLBrace TLBrace TLParen \n  TInt =SHIFT=> 102 :  TClazz TIdentifier TLBrace TInt \n  TNew =SHIFT=> 173 :  TAt PName TLParen TNew \n  TFloat =SHIFT=> 101 :  TClazz TIdentifier TLBrace TFloat \n  TDo =SHIFT=> 250 :  TClazz TIdentifier TLBrace TLBrace TDo \n  TCharacterLiteral =SHIFT=> 190 :  TAt PName TLParen TCharacterLiteral \n  TChar =SHIFT=> 99 :  TClazz TIdentifier TLBrace TChar \n  TReturn =SHIFT=> 253 :  TClazz TIdentifier TLBrace TLBrace TReturn \n  TDouble =SHIFT=> 100 :  TClazz TIdentifier TLBrace TDouble \n  TBreak =SHIFT=> 248 :  TClazz TIdentifier TLBrace TLBrace TBreak \n  TSwitch =SHIFT=> 254 :  TClazz TIdentifier TLBrace TLBrace TSwitch \n  TBooleanLiteral =SHIFT=> 177 :  TAt PName TLParen TBooleanLiteral \n  TAssert =SHIFT=> 247 :  TClazz TIdentifier TLBrace TLBrace TAssert \n  TByte =SHIFT=> 98 :  TClazz TIdentifier TLBrace TByte \n  TSemicolon =SHIFT=> 262 :  TClazz TIdentifier TLBrace TLBrace TSemicolon \n  TFor =SHIFT=> 750 :  TClazz TIdentifier TLBrace TLBrace TIf PCondition TFor \n  TVoid =SHIFT=> 176 :  TAt PName TLParen TVoid \n  TWhile =SHIFT=> 752 :  TClazz TIdentifier TLBrace TLBrace TIf PCondition TWhile \n";
    }

}
