/*
 * Parser state reached once the header of a classic for loop, from 'for' through its closing ')',
 * has been read, and waiting for the loop body. Each caseT method shifts one token: it wraps the
 * token in Data1 and builds the next state with this object as its predecessor, so the parse stack
 * is a chain of linked state objects. When a nonterminal begun here is reduced, the matching
 * shiftP method makes the goto. Only a complete body, as PStm or PStatementNoShortIf, forwards the
 * saved header states so the whole for statement can be reduced.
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
 * The bound on S lets the waiting outer state take either for-statement reduction, since the form
 * of the body is not known yet. The long interface list covers every nonterminal that can begin or
 * form the body and so can be shifted back into this state.
 */
class State1253<S extends ReducePForStatement & ReducePForStatementNoShortIf>
        extends State
        implements StateTRParen,
            ReducePMethodInvocation,
            ReducePPrimary,
            ReducePWhileStatement,
            ReducePLiteral,
            ReducePIfThenElseStatementNoShortIf,
            ReducePTryStatement,
            ReducePNewClassExp,
            ReducePReturnStatement,
            ReducePForStatement,
            ReducePPrimaryNoNewArray,
            ReducePForStatementNoShortIf,
            ReducePBreakStatement,
            ReducePSwitchStatement,
            ReducePStatementExp,
            ReducePIfThenElseStatement,
            ReducePEnhancedForStatement,
            ReducePName,
            ReducePArrayAccess,
            ReducePWhileStatementNoShortIf,
            ReducePBlock,
            ReducePThrowStatement,
            ReducePIfdefStatement,
            ReducePPrimitiveType,
            ReducePLabeledStatement,
            ReducePIfThenStatement,
            ReducePDoStatement,
            ReducePIfdefStatementNoShortIf,
            ReducePFieldAccess,
            ReducePQualifiedName,
            ReducePNewArrayExp,
            ReducePPostIncrementExp,
            ReducePLabeledStatementNoShortIf,
            ReducePSynchronizedStatement,
            ReducePPreIncrementExp,
            ReducePAssertStatementShort,
            ReducePPreDecrementExp,
            ReducePExpressionStatement,
            ReducePXml,
            ReducePStm,
            ReducePStatementWithoutTrailingSubstatement,
            ReducePSimpleName,
            ReducePEmptyStatement,
            ReducePAssertStatementLong,
            ReducePContinueStatement,
            ReducePAssignment,
            ReducePPostDecrementExp,
            ReducePPostfixExp,
            ReducePEnhancedForStatementNoShortIf,
            ReducePStatementNoShortIf {
    // The ')' token that closed the header, wrapped for tree building and returned by getTRParen.
    final dk.au.cs.java.compiler.parser.Parser.Data1<TRParen> symbol;
    // State left on the chain after the update part of the header; stored directly so it can be
    // passed to the successor built in shiftPStm or shiftPStatementNoShortIf.
    final StatePForUpdate forUpdate;
    // State holding the loop condition, the middle part of the header, forwarded with the other
    // header states.
    final StatePExp exp;
    // State holding the init part of the header, forwarded unchanged when the body is complete.
    final StatePForInit forInit;
    // State that shifted the '(' after 'for'; kept because the for production includes that token.
    final StateTLParen lParen;
    // State that shifted the 'for' keyword, the first symbol of both for productions listed in
    // toString.
    final StateTFor forToken;
    // State that must receive the finished for statement; its type S accepts both the plain and
    // the no-short-if form.
    final S stmState;

    // Stores the header chain as given; nothing is checked for null, so callers must supply every
    // piece, and the same references are handed on to the successor states.
    State1253(dk.au.cs.java.compiler.parser.Parser.Data1<TRParen> symbol, StatePForUpdate forUpdate, StatePExp exp, StatePForInit forInit, StateTLParen lParen, StateTFor forToken, S stmState) {
        this.symbol = symbol;
        this.forUpdate = forUpdate;
        this.exp = exp;
        this.forInit = forInit;
        this.lParen = lParen;
        this.forToken = forToken;
        this.stmState = stmState;
    }


    // Meets StateTRParen, so code that knows this object only through that interface can still get
    // the ')' token.
    public dk.au.cs.java.compiler.parser.Parser.Data1<TRParen> getTRParen() {
        return this.symbol;
    }



    // 'this' starts a primary in the body, for example a method call on this; the token goes to
    // State175 with this object as predecessor, and control returns here through a shiftP method
    // once that primary is reduced.
    public State caseTThis(TThis token)
    {
        return new State175(new dk.au.cs.java.compiler.parser.Parser.Data1<TThis>
                (token), this);
    }


    // '{' opens a block body, as in for (...) { ... }; the finished block comes back through
    // shiftPBlock.
    public State caseTLBrace(TLBrace token)
    {
        return new State107(new dk.au.cs.java.compiler.parser.Parser.Data1<TLBrace>
                (token), this);
    }


    // A nested if as the body, as in for (...) if (c) x++; the result returns through
    // shiftPIfThenStatement, shiftPIfThenElseStatement or shiftPIfThenElseStatementNoShortIf.
    public State caseTIf(TIf token)
    {
        return new State751<>(new dk.au.cs.java.compiler.parser.Parser.Data1<TIf>
                (token), this);
    }


    // 'try' starts a try statement body; it returns through shiftPTryStatement into State291.
    public State caseTTry(TTry token)
    {
        return new State257(new dk.au.cs.java.compiler.parser.Parser.Data1<TTry>
                (token), this);
    }


    public State caseTSuper(TSuper token)
    {
        return new State174<>(new dk.au.cs.java.compiler.parser.Parser.Data1<TSuper>
                (token), this);
    }


    public State caseTStringLiteral(TStringLiteral token)
    {
        return new State191(new dk.au.cs.java.compiler.parser.Parser.Data1<TStringLiteral>
                (token), this);
    }


    // 'synchronized' starts a statement whose result carries two values and returns through
    // shiftPSynchronizedStatement.
    public State caseTSynchronized(TSynchronized token)
    {
        return new State508(new dk.au.cs.java.compiler.parser.Parser.Data1<TSynchronized>
                (token), this);
    }


    // An identifier may start a name, a label, an assignment or a call; State754 and later states
    // decide which, and the result comes back through shiftPSimpleName, shiftPLabeledStatement or
    // a related goto.
    public State caseTIdentifier(TIdentifier token)
    {
        return new State754<>(new dk.au.cs.java.compiler.parser.Parser.Data1<TIdentifier>
                (token), this);
    }


    public State caseTThrow(TThrow token)
    {
        return new State256(new dk.au.cs.java.compiler.parser.Parser.Data1<TThrow>
                (token), this);
    }


    public State caseTIntegerLiteral(TIntegerLiteral token)
    {
        return new State192(new dk.au.cs.java.compiler.parser.Parser.Data1<TIntegerLiteral>
                (token), this);
    }


    // 'continue' and 'break' below each start a jump statement that returns through its own goto.
    public State caseTContinue(TContinue token)
    {
        return new State249(new dk.au.cs.java.compiler.parser.Parser.Data1<TContinue>
                (token), this);
    }


    // Primitive type keywords here and below are shifted so an expression built on a type can
    // follow; the finished type comes back through shiftPPrimitiveType into State195.
    public State caseTBoolean(TBoolean token)
    {
        return new State97(new dk.au.cs.java.compiler.parser.Parser.Data1<TBoolean>
                (token), this);
    }


    public State caseTLong(TLong token)
    {
        return new State103(new dk.au.cs.java.compiler.parser.Parser.Data1<TLong>
                (token), this);
    }


    public State caseTShort(TShort token)
    {
        return new State104(new dk.au.cs.java.compiler.parser.Parser.Data1<TShort>
                (token), this);
    }


    public State caseTIfdef(TIfdef token)
    {
        return new State753<>(new dk.au.cs.java.compiler.parser.Parser.Data1<TIfdef>
                (token), this);
    }


    // Prefix '--' as in for (...) --n; the expression returns through shiftPPreDecrementExp.
    public State caseTMinusMinus(TMinusMinus token)
    {
        return new State185(new dk.au.cs.java.compiler.parser.Parser.Data1<TMinusMinus>
                (token), this);
    }


    public State caseTLlBracket(TLlBracket token)
    {
        return new State188(new dk.au.cs.java.compiler.parser.Parser.Data1<TLlBracket>
                (token), this);
    }


    public State caseTNullLiteral(TNullLiteral token)
    {
        return new State178(new dk.au.cs.java.compiler.parser.Parser.Data1<TNullLiteral>
                (token), this);
    }


    // Prefix '++' as in for (...) ++n; the expression returns through shiftPPreIncrementExp.
    public State caseTPlusPlus(TPlusPlus token)
    {
        return new State184(new dk.au.cs.java.compiler.parser.Parser.Data1<TPlusPlus>
                (token), this);
    }


    public State caseTFloatingPointLiteral(TFloatingPointLiteral token)
    {
        return new State189(new dk.au.cs.java.compiler.parser.Parser.Data1<TFloatingPointLiteral>
                (token), this);
    }


    // '(' begins a parenthesized form inside the body; State260 works out what it is.
    public State caseTLParen(TLParen token)
    {
        return new State260(new dk.au.cs.java.compiler.parser.Parser.Data1<TLParen>
                (token), this);
    }


    public State caseTInt(TInt token)
    {
        return new State102(new dk.au.cs.java.compiler.parser.Parser.Data1<TInt>
                (token), this);
    }


    // 'new' may end as an object or an array creation, which return through shiftPNewClassExp or
    // shiftPNewArrayExp.
    public State caseTNew(TNew token)
    {
        return new State173<>(new dk.au.cs.java.compiler.parser.Parser.Data1<TNew>
                (token), this);
    }


    public State caseTFloat(TFloat token)
    {
        return new State101(new dk.au.cs.java.compiler.parser.Parser.Data1<TFloat>
                (token), this);
    }


    public State caseTDo(TDo token)
    {
        return new State250(new dk.au.cs.java.compiler.parser.Parser.Data1<TDo>
                (token), this);
    }


    public State caseTCharacterLiteral(TCharacterLiteral token)
    {
        return new State190(new dk.au.cs.java.compiler.parser.Parser.Data1<TCharacterLiteral>
                (token), this);
    }


    public State caseTChar(TChar token)
    {
        return new State99(new dk.au.cs.java.compiler.parser.Parser.Data1<TChar>
                (token), this);
    }


    // 'return' as the body; the finished statement comes back through shiftPReturnStatement.
    public State caseTReturn(TReturn token)
    {
        return new State253(new dk.au.cs.java.compiler.parser.Parser.Data1<TReturn>
                (token), this);
    }


    public State caseTDouble(TDouble token)
    {
        return new State100(new dk.au.cs.java.compiler.parser.Parser.Data1<TDouble>
                (token), this);
    }


    public State caseTBreak(TBreak token)
    {
        return new State248(new dk.au.cs.java.compiler.parser.Parser.Data1<TBreak>
                (token), this);
    }


    public State caseTSwitch(TSwitch token)
    {
        return new State254(new dk.au.cs.java.compiler.parser.Parser.Data1<TSwitch>
                (token), this);
    }


    public State caseTBooleanLiteral(TBooleanLiteral token)
    {
        return new State177(new dk.au.cs.java.compiler.parser.Parser.Data1<TBooleanLiteral>
                (token), this);
    }


    // 'assert' may end in either the short or the long assert form, so both
    // shiftPAssertStatementShort and shiftPAssertStatementLong exist.
    public State caseTAssert(TAssert token)
    {
        return new State247<>(new dk.au.cs.java.compiler.parser.Parser.Data1<TAssert>
                (token), this);
    }


    public State caseTByte(TByte token)
    {
        return new State98(new dk.au.cs.java.compiler.parser.Parser.Data1<TByte>
                (token), this);
    }


    // A lone ';' gives an empty body, as in for (i = 0; i < n; i++); and returns through
    // shiftPEmptyStatement.
    public State caseTSemicolon(TSemicolon token)
    {
        return new State262(new dk.au.cs.java.compiler.parser.Parser.Data1<TSemicolon>
                (token), this);
    }


    // A nested for as the body; when it is reduced it comes back through shiftPForStatement or
    // shiftPForStatementNoShortIf, exactly as this loop will in stmState.
    public State caseTFor(TFor token)
    {
        return new State750<>(new dk.au.cs.java.compiler.parser.Parser.Data1<TFor>
                (token), this);
    }


    public State caseTVoid(TVoid token)
    {
        return new State176(new dk.au.cs.java.compiler.parser.Parser.Data1<TVoid>
                (token), this);
    }


    // A while loop as the body, returning through shiftPWhileStatement or
    // shiftPWhileStatementNoShortIf.
    public State caseTWhile(TWhile token)
    {
        return new State752<>(new dk.au.cs.java.compiler.parser.Parser.Data1<TWhile>
                (token), this);
    }


    // Handles any token that none of the case methods in this class matches, such as ')' or 'else'
    // right after the header, by ending the parse with an exception.
    public State defaultToken(Token token)
    {
        // The text lists what the case methods accept, so adding or removing a case method means
        // editing this message too.
        throw new Parser.ErrorException(token, "Unexpected token "+token.getText()+" expecting: 'this', '{', 'if', 'try', 'super', string literal, 'synchronized', identifier, 'throw', integer literal, 'continue', 'boolean', 'long', 'short', '#ifdef', '--', '[[', 'null', '++', floating point literal, '(', 'int', 'new', 'float', 'do', character literal, 'char', 'return', 'double', 'break', 'switch', boolean literal, 'assert', 'byte', ';', 'for', 'void' or 'while'");
    }



    // Each shiftP method is the goto taken when a reduction begun from this state produces that
    // nonterminal; it builds the successor with the value and this object as predecessor.
    public State shiftPMethodInvocation(dk.au.cs.java.compiler.parser.Parser.Data1<AMethodInvocationPrimary> symbol)
    {
        return new State296<>(symbol, this);
    }


    // A reduced primary goes to State294, which continues the expression from it.
    public State shiftPPrimary(dk.au.cs.java.compiler.parser.Parser.Data1<PPrimary> symbol)
    {
        return new State294<>(symbol, this);
    }


    public State shiftPWhileStatement(dk.au.cs.java.compiler.parser.Parser.Data1<AWhileStm> symbol)
    {
        return new State282(symbol, this);
    }


    public State shiftPLiteral(dk.au.cs.java.compiler.parser.Parser.Data1<PLiteral> symbol)
    {
        return new State194(symbol, this);
    }


    // Plain and no-short-if variants of if, while, for, enhanced for, labeled and ifdef statements
    // all have gotos, because this state holds the items of both for productions.
    public State shiftPIfThenElseStatementNoShortIf(dk.au.cs.java.compiler.parser.Parser.Data1<AIfStm> symbol)
    {
        return new State759(symbol, this);
    }


    public State shiftPTryStatement(dk.au.cs.java.compiler.parser.Parser.Data1<ATryStm> symbol)
    {
        return new State291(symbol, this);
    }


    public State shiftPNewClassExp(dk.au.cs.java.compiler.parser.Parser.Data1<ANewPrimary> symbol)
    {
        return new State295<>(symbol, this);
    }


    public State shiftPReturnStatement(dk.au.cs.java.compiler.parser.Parser.Data1<AReturnStm> symbol)
    {
        return new State288(symbol, this);
    }


    public State shiftPForStatement(dk.au.cs.java.compiler.parser.Parser.Data1<AForStm> symbol)
    {
        return new State284(symbol, this);
    }


    public State shiftPPrimaryNoNewArray(dk.au.cs.java.compiler.parser.Parser.Data1<PPrimary> symbol)
    {
        return new State198<>(symbol, this);
    }


    public State shiftPForStatementNoShortIf(dk.au.cs.java.compiler.parser.Parser.Data1<AForStm> symbol)
    {
        return new State762(symbol, this);
    }


    public State shiftPBreakStatement(dk.au.cs.java.compiler.parser.Parser.Data1<ABreakStm> symbol)
    {
        return new State286(symbol, this);
    }


    public State shiftPSwitchStatement(dk.au.cs.java.compiler.parser.Parser.Data1<ASwitchStm> symbol)
    {
        return new State281(symbol, this);
    }


    // A statement expression goes to State277, where it can become an expression statement.
    public State shiftPStatementExp(dk.au.cs.java.compiler.parser.Parser.Data1<PExp> symbol)
    {
        return new State277(symbol, this);
    }


    public State shiftPIfThenElseStatement(dk.au.cs.java.compiler.parser.Parser.Data1<AIfStm> symbol)
    {
        return new State279(symbol, this);
    }


    public State shiftPEnhancedForStatement(dk.au.cs.java.compiler.parser.Parser.Data1<AEnhancedForStm> symbol)
    {
        return new State285(symbol, this);
    }


    // Names arrive with different payloads, a list of identifiers here and in shiftPQualifiedName
    // but a single identifier in shiftPSimpleName, and each goes to its own state.
    public State shiftPName(dk.au.cs.java.compiler.parser.Parser.Data1<List<? extends TIdentifier>> symbol)
    {
        return new State387<>(symbol, this);
    }


    public State shiftPArrayAccess(dk.au.cs.java.compiler.parser.Parser.Data1<AArrayAccessPrimary> symbol)
    {
        return new State204(symbol, this);
    }


    public State shiftPWhileStatementNoShortIf(dk.au.cs.java.compiler.parser.Parser.Data1<AWhileStm> symbol)
    {
        return new State761(symbol, this);
    }


    public State shiftPBlock(dk.au.cs.java.compiler.parser.Parser.Data1<ABlock> symbol)
    {
        return new State269(symbol, this);
    }


    public State shiftPThrowStatement(dk.au.cs.java.compiler.parser.Parser.Data1<AThrowStm> symbol)
    {
        return new State289(symbol, this);
    }


    public State shiftPIfdefStatement(dk.au.cs.java.compiler.parser.Parser.Data1<AIfdefStm> symbol)
    {
        return new State280(symbol, this);
    }


    public State shiftPPrimitiveType(dk.au.cs.java.compiler.parser.Parser.Data1<PType> symbol)
    {
        return new State195(symbol, this);
    }


    public State shiftPLabeledStatement(dk.au.cs.java.compiler.parser.Parser.Data1<ALabelStm> symbol)
    {
        return new State275(symbol, this);
    }


    public State shiftPIfThenStatement(dk.au.cs.java.compiler.parser.Parser.Data1<AIfStm> symbol)
    {
        return new State278(symbol, this);
    }


    public State shiftPDoStatement(dk.au.cs.java.compiler.parser.Parser.Data1<ADoStm> symbol)
    {
        return new State283(symbol, this);
    }


    public State shiftPIfdefStatementNoShortIf(dk.au.cs.java.compiler.parser.Parser.Data1<AIfdefStm> symbol)
    {
        return new State760(symbol, this);
    }


    public State shiftPFieldAccess(dk.au.cs.java.compiler.parser.Parser.Data1<AFieldAccessPrimary> symbol)
    {
        return new State202(symbol, this);
    }


    public State shiftPQualifiedName(dk.au.cs.java.compiler.parser.Parser.Data1<List<? extends TIdentifier>> symbol)
    {
        return new State46(symbol, this);
    }


    public State shiftPNewArrayExp(dk.au.cs.java.compiler.parser.Parser.Data1<ANewArrayPrimary> symbol)
    {
        return new State201(symbol, this);
    }


    public State shiftPPostIncrementExp(dk.au.cs.java.compiler.parser.Parser.Data1<APostExp> symbol)
    {
        return new State298<>(symbol, this);
    }


    public State shiftPLabeledStatementNoShortIf(dk.au.cs.java.compiler.parser.Parser.Data1<ALabelStm> symbol)
    {
        return new State758(symbol, this);
    }


    // The payload is Data2, holding the expression and the block together, unlike the single-value
    // gotos around it.
    public State shiftPSynchronizedStatement(dk.au.cs.java.compiler.parser.Parser.Data2<PExp, ABlock> symbol)
    {
        return new State290(symbol, this);
    }


    public State shiftPPreIncrementExp(dk.au.cs.java.compiler.parser.Parser.Data1<APreExp> symbol)
    {
        return new State300(symbol, this);
    }


    public State shiftPAssertStatementShort(dk.au.cs.java.compiler.parser.Parser.Data1<AAssertStm> symbol)
    {
        return new State292(symbol, this);
    }


    public State shiftPPreDecrementExp(dk.au.cs.java.compiler.parser.Parser.Data1<APreExp> symbol)
    {
        return new State301(symbol, this);
    }


    public State shiftPExpressionStatement(dk.au.cs.java.compiler.parser.Parser.Data1<AExpStm> symbol)
    {
        return new State276(symbol, this);
    }


    public State shiftPXml(dk.au.cs.java.compiler.parser.Parser.Data1<AXmlPrimary> symbol)
    {
        return new State199(symbol, this);
    }


    // Goto on a complete body: State1225 gets the body and every saved header state so it can
    // reduce TFor TLParen PForInit PExp PForUpdate TRParen PStm and hand the result to stmState.
    // For example, for (i = 0; i < n; i++) sum += i; arrives here once sum += i; is reduced to
    // PStm.
    public State shiftPStm(dk.au.cs.java.compiler.parser.Parser.Data1<PStm> symbol)
    {
        return new State1225(symbol, this,forUpdate,exp,forInit,lParen,forToken,stmState);
    }


    // A statement without a trailing substatement goes to State757 and can serve as either body
    // form.
    public State shiftPStatementWithoutTrailingSubstatement(dk.au.cs.java.compiler.parser.Parser.Data1<PStm> symbol)
    {
        return new State757<>(symbol, this);
    }


    public State shiftPSimpleName(dk.au.cs.java.compiler.parser.Parser.Data1<TIdentifier> symbol)
    {
        return new State45(symbol, this);
    }


    public State shiftPEmptyStatement(dk.au.cs.java.compiler.parser.Parser.Data1<AEmptyStm> symbol)
    {
        return new State274(symbol, this);
    }


    public State shiftPAssertStatementLong(dk.au.cs.java.compiler.parser.Parser.Data1<AAssertStm> symbol)
    {
        return new State293(symbol, this);
    }


    public State shiftPContinueStatement(dk.au.cs.java.compiler.parser.Parser.Data1<AContinueStm> symbol)
    {
        return new State287(symbol, this);
    }


    public State shiftPAssignment(dk.au.cs.java.compiler.parser.Parser.Data1<AAssignExp> symbol)
    {
        return new State302(symbol, this);
    }


    public State shiftPPostDecrementExp(dk.au.cs.java.compiler.parser.Parser.Data1<APostExp> symbol)
    {
        return new State299<>(symbol, this);
    }


    public State shiftPPostfixExp(dk.au.cs.java.compiler.parser.Parser.Data1<PExp> symbol)
    {
        return new State297<>(symbol, this);
    }


    public State shiftPEnhancedForStatementNoShortIf(dk.au.cs.java.compiler.parser.Parser.Data1<AEnhancedForStm> symbol)
    {
        return new State763(symbol, this);
    }


    // Goto on a body in no-short-if form, the case where an enclosing if can still take an else;
    // State1263 reduces header and body to PForStatementNoShortIf.
    public State shiftPStatementNoShortIf(dk.au.cs.java.compiler.parser.Parser.Data1<PStm> symbol)
    {
        // The cast narrows stmState to the single interface State1263 takes; the bound on S
        // guarantees it succeeds.
        return new State1263(symbol, this,forUpdate,exp,forInit,lParen,forToken,(ReducePForStatementNoShortIf)stmState);
    }




    // Returns the fixed set of accepted token kinds, the same object for every instance.
    Lexer.TokenSet getValidLookahead() {return LOOKAHEAD;}
    // Bit set of token kinds, created once when the class loads and shared by all instances.
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(1729382256910270463l, 8743316464861185l);

    // Debug text for this state: a sample stack prefix, the two items with the dot in front of the
    // body, and one line per shift.
    public String toString()
    {
        // Each shift line names the state class that the matching case method builds, such as
        // TThis to State175, so these lines must change along with the case methods.
        return "1253 :  TClazz TIdentifier TLBrace TLBrace TIf PCondition TFor TLParen PForInit PExp PForUpdate TRParen \n"+
                "  [ PForStatement = TFor TLParen PForInit PExp PForUpdate TRParen * PStm ]\n"+
                "  [ PForStatementNoShortIf = TFor TLParen PForInit PExp PForUpdate TRParen * PStatementNoShortIf ]\n"+
                "  TThis =SHIFT=> 175 :  TAt PName TLParen TThis \n"+
                "  TLBrace =SHIFT=> 107 :  TClazz TIdentifier TLBrace TLBrace \n"+
                "  TIf =SHIFT=> 751 :  TClazz TIdentifier TLBrace TLBrace TIf PCondition TIf \n"+
                "  TTry =SHIFT=> 257 :  TClazz TIdentifier TLBrace TLBrace TTry \n"+
                "  TSuper =SHIFT=> 174 :  TAt PName TLParen TSuper \n"+
                "  TStringLiteral =SHIFT=> 191 :  TAt PName TLParen TStringLiteral \n"+
                "  TSynchronized =SHIFT=> 508 :  TClazz TIdentifier TLBrace TLBrace TDo TSynchronized \n"+
                "  TIdentifier =SHIFT=> 754 :  TClazz TIdentifier TLBrace TLBrace TIf PCondition TIdentifier \n"+
                "  TThrow =SHIFT=> 256 :  TClazz TIdentifier TLBrace TLBrace TThrow \n"+
                "  TIntegerLiteral =SHIFT=> 192 :  TAt PName TLParen TIntegerLiteral \n"+
                "  TContinue =SHIFT=> 249 :  TClazz TIdentifier TLBrace TLBrace TContinue \n"+
                "  TBoolean =SHIFT=> 97 :  TClazz TIdentifier TLBrace TBoolean \n"+
                "  TLong =SHIFT=> 103 :  TClazz TIdentifier TLBrace TLong \n"+
                "  TShort =SHIFT=> 104 :  TClazz TIdentifier TLBrace TShort \n"+
                "  TIfdef =SHIFT=> 753 :  TClazz TIdentifier TLBrace TLBrace TIf PCondition TIfdef \n"+
                "  TMinusMinus =SHIFT=> 185 :  TAt PName TLParen TMinusMinus \n"+
                "  TLlBracket =SHIFT=> 188 :  TAt PName TLParen TLlBracket \n"+
                "  TNullLiteral =SHIFT=> 178 :  TAt PName TLParen TNullLiteral \n"+
                "  TPlusPlus =SHIFT=> 184 :  TAt PName TLParen TPlusPlus \n"+
                "  TFloatingPointLiteral =SHIFT=> 189 :  TAt PName TLParen TFloatingPointLiteral \n"+
                "  TLParen =SHIFT=> 260 :  TClazz TIdentifier TLBrace TLBrace TLParen \n"+
                "  TInt =SHIFT=> 102 :  TClazz TIdentifier TLBrace TInt \n"+
                "  TNew =SHIFT=> 173 :  TAt PName TLParen TNew \n"+
                "  TFloat =SHIFT=> 101 :  TClazz TIdentifier TLBrace TFloat \n"+
                "  TDo =SHIFT=> 250 :  TClazz TIdentifier TLBrace TLBrace TDo \n"+
                "  TCharacterLiteral =SHIFT=> 190 :  TAt PName TLParen TCharacterLiteral \n"+
                "  TChar =SHIFT=> 99 :  TClazz TIdentifier TLBrace TChar \n"+
                "  TReturn =SHIFT=> 253 :  TClazz TIdentifier TLBrace TLBrace TReturn \n"+
                "  TDouble =SHIFT=> 100 :  TClazz TIdentifier TLBrace TDouble \n"+
                "  TBreak =SHIFT=> 248 :  TClazz TIdentifier TLBrace TLBrace TBreak \n"+
                "  TSwitch =SHIFT=> 254 :  TClazz TIdentifier TLBrace TLBrace TSwitch \n"+
                "  TBooleanLiteral =SHIFT=> 177 :  TAt PName TLParen TBooleanLiteral \n"+
                "  TAssert =SHIFT=> 247 :  TClazz TIdentifier TLBrace TLBrace TAssert \n"+
                "  TByte =SHIFT=> 98 :  TClazz TIdentifier TLBrace TByte \n"+
                "  TSemicolon =SHIFT=> 262 :  TClazz TIdentifier TLBrace TLBrace TSemicolon \n"+
                "  TFor =SHIFT=> 750 :  TClazz TIdentifier TLBrace TLBrace TIf PCondition TFor \n"+
                "  TVoid =SHIFT=> 176 :  TAt PName TLParen TVoid \n"+
                "  TWhile =SHIFT=> 752 :  TClazz TIdentifier TLBrace TLBrace TIf PCondition TWhile \n";
    }

}
