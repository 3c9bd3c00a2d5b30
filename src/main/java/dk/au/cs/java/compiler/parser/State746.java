/*
 * Parser state reached once the init part of a for header has been reduced, where a condition
 * expression, the update part or ';' must follow. Each token that can start an expression,
 * literal, name or primitive type is shifted into a new state that keeps this one as its
 * predecessor. When that sub-parse reduces to a grammar symbol, the node comes back through the
 * matching shiftP... method, and this repeats up the expression levels. A finished PExp or
 * PForUpdate moves on to a state that also receives the stored for context, while ';' goes to its
 * own state. Any other token raises a parse error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AArrayAccessPrimary;
import dk.au.cs.java.compiler.node.AAssignExp;
import dk.au.cs.java.compiler.node.ACastExp;
import dk.au.cs.java.compiler.node.AFieldAccessPrimary;
import dk.au.cs.java.compiler.node.AListStm;
import dk.au.cs.java.compiler.node.AMethodInvocationPrimary;
import dk.au.cs.java.compiler.node.ANewArrayPrimary;
import dk.au.cs.java.compiler.node.ANewPrimary;
import dk.au.cs.java.compiler.node.APostExp;
import dk.au.cs.java.compiler.node.APreExp;
import dk.au.cs.java.compiler.node.AXmlPrimary;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.PLiteral;
import dk.au.cs.java.compiler.node.PPrimary;
import dk.au.cs.java.compiler.node.PStm;
import dk.au.cs.java.compiler.node.PType;
import dk.au.cs.java.compiler.node.TBoolean;
import dk.au.cs.java.compiler.node.TBooleanLiteral;
import dk.au.cs.java.compiler.node.TByte;
import dk.au.cs.java.compiler.node.TChar;
import dk.au.cs.java.compiler.node.TCharacterLiteral;
import dk.au.cs.java.compiler.node.TComplement;
import dk.au.cs.java.compiler.node.TDouble;
import dk.au.cs.java.compiler.node.TFloat;
import dk.au.cs.java.compiler.node.TFloatingPointLiteral;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TInt;
import dk.au.cs.java.compiler.node.TIntegerLiteral;
import dk.au.cs.java.compiler.node.TLParen;
import dk.au.cs.java.compiler.node.TLlBracket;
import dk.au.cs.java.compiler.node.TLong;
import dk.au.cs.java.compiler.node.TMinus;
import dk.au.cs.java.compiler.node.TMinusMinus;
import dk.au.cs.java.compiler.node.TNew;
import dk.au.cs.java.compiler.node.TNot;
import dk.au.cs.java.compiler.node.TNullLiteral;
import dk.au.cs.java.compiler.node.TPlus;
import dk.au.cs.java.compiler.node.TPlusPlus;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.TShort;
import dk.au.cs.java.compiler.node.TStringLiteral;
import dk.au.cs.java.compiler.node.TSuper;
import dk.au.cs.java.compiler.node.TThis;
import dk.au.cs.java.compiler.node.TVoid;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

/**
 * The Reduce... interfaces mark this state as the target of nested reductions, each matched by a
 * shiftP... override below. StatePForInit lets later states read the init list through
 * getPForInit.
 */
@SuppressWarnings("all")
class State746 extends State
         implements
   StatePForInit,
   ReducePRelationalExp,
   ReducePMethodInvocation,
   ReducePPrimary,
   ReducePMultiplicativeExp,
   ReducePLiteral,
   ReducePNewClassExp,
   ReducePPrimaryNoNewArray,
   ReducePCastExp,
   ReducePOrExp,
   ReducePShortAndExp,
   ReducePAndExp,
   ReducePName,
   ReducePArrayAccess,
   ReducePAssignmentExp,
   ReducePShortOrExp,
   ReducePPrimitiveType,
   ReducePInstanceofExp,
   ReducePFieldAccess,
   ReducePForUpdate,
   ReducePQualifiedName,
   ReducePUnaryExp,
   ReducePNewArrayExp,
   ReducePPostIncrementExp,
   ReducePPreIncrementExp,
   ReducePPreDecrementExp,
   ReducePShiftExp,
   ReducePXml,
   ReducePAdditiveExp,
   ReducePSimpleName,
   ReducePAssignment,
   ReducePExp,
   ReducePPostDecrementExp,
   ReducePPostfixExp,
   ReducePEqualityExp,
   ReducePPlugExp,
   ReducePConditionalExp,
   ReducePXorExp,
   ReducePUnaryExpNotPlusMinus{
    /**
     * Reduced for-init statements, handed out through getPForInit.
     */
    final Parser.Data1<List<? extends PStm>> symbol;
    /**
     * These three fields are not used by this state's own transitions; they are forwarded
     * unchanged to State933 and State934, the only successors built with them.
     */
    final StateTLParen lParen;
    final StateTFor forToken;
    final ReducePForStatement forStatement;
    /**
     * Takes the init list just reduced plus the stack entries for '(' and 'for' and the enclosing
     * for-statement context. Nothing is checked, so callers must pass the matching entries.
     */
    State746(Parser.Data1<List<? extends PStm>> symbol, StateTLParen lParen, StateTFor forToken, ReducePForStatement forStatement) {
        this.symbol = symbol;
        this.lParen = lParen;
        this.forToken = forToken;
        this.forStatement = forStatement;
    }
    @Override 
    public Parser.Data1<List<? extends PStm>> getPForInit() {return symbol;}

    /**
     * Every case method below shifts its token. The token is wrapped in a Parser.Data1 and a fresh
     * state is built with this as predecessor, so a later reduction can call back into the
     * shiftP... methods here.
     */
    @Override public State caseTThis(TThis token) {
        return new State175(new Parser.Data1<TThis>(token), this);
    }

    @Override public State caseTSuper(TSuper token) {
        return new State174(new Parser.Data1<TSuper>(token), this);
    }

    /**
     * Each literal kind (string, integer, null, floating point, character, boolean) is shifted to
     * a state of its own rather than to a shared one.
     */
    @Override public State caseTStringLiteral(TStringLiteral token) {
        return new State191(new Parser.Data1<TStringLiteral>(token), this);
    }

    @Override public State caseTComplement(TComplement token) {
        return new State384(new Parser.Data1<TComplement>(token), this);
    }

    @Override public State caseTPlus(TPlus token) {
        return new State385(new Parser.Data1<TPlus>(token), this);
    }

    /**
     * An identifier goes to State372. Whatever symbol it eventually reduces to is delivered back
     * to one of the shiftP... methods below.
     */
    @Override public State caseTIdentifier(TIdentifier token) {
        return new State372(new Parser.Data1<TIdentifier>(token), this);
    }

    @Override public State caseTIntegerLiteral(TIntegerLiteral token) {
        return new State192(new Parser.Data1<TIntegerLiteral>(token), this);
    }

    /**
     * Primitive type keywords are shifted here too, since this state accepts them at the start of
     * an expression. A reduced type returns through shiftPPrimitiveType.
     */
    @Override public State caseTBoolean(TBoolean token) {
        return new State97(new Parser.Data1<TBoolean>(token), this);
    }

    @Override public State caseTLong(TLong token) {
        return new State103(new Parser.Data1<TLong>(token), this);
    }

    @Override public State caseTShort(TShort token) {
        return new State104(new Parser.Data1<TShort>(token), this);
    }

    @Override public State caseTMinusMinus(TMinusMinus token) {
        return new State185(new Parser.Data1<TMinusMinus>(token), this);
    }

    @Override public State caseTLlBracket(TLlBracket token) {
        return new State188(new Parser.Data1<TLlBracket>(token), this);
    }

    @Override public State caseTNullLiteral(TNullLiteral token) {
        return new State178(new Parser.Data1<TNullLiteral>(token), this);
    }

    @Override public State caseTPlusPlus(TPlusPlus token) {
        return new State184(new Parser.Data1<TPlusPlus>(token), this);
    }

    @Override public State caseTFloatingPointLiteral(TFloatingPointLiteral token) {
        return new State189(new Parser.Data1<TFloatingPointLiteral>(token), this);
    }

    @Override public State caseTLParen(TLParen token) {
        return new State179(new Parser.Data1<TLParen>(token), this);
    }

    @Override public State caseTInt(TInt token) {
        return new State102(new Parser.Data1<TInt>(token), this);
    }

    @Override public State caseTNew(TNew token) {
        return new State173(new Parser.Data1<TNew>(token), this);
    }

    @Override public State caseTFloat(TFloat token) {
        return new State101(new Parser.Data1<TFloat>(token), this);
    }

    @Override public State caseTMinus(TMinus token) {
        return new State386(new Parser.Data1<TMinus>(token), this);
    }

    @Override public State caseTCharacterLiteral(TCharacterLiteral token) {
        return new State190(new Parser.Data1<TCharacterLiteral>(token), this);
    }

    @Override public State caseTChar(TChar token) {
        return new State99(new Parser.Data1<TChar>(token), this);
    }

    @Override public State caseTDouble(TDouble token) {
        return new State100(new Parser.Data1<TDouble>(token), this);
    }

    @Override public State caseTNot(TNot token) {
        return new State383(new Parser.Data1<TNot>(token), this);
    }

    @Override public State caseTBooleanLiteral(TBooleanLiteral token) {
        return new State177(new Parser.Data1<TBooleanLiteral>(token), this);
    }

    @Override public State caseTByte(TByte token) {
        return new State98(new Parser.Data1<TByte>(token), this);
    }

    /**
     * A ';' right after the init part means no condition expression is read first. It goes
     * straight to State932 without the for-context fields, unlike the PExp and PForUpdate paths.
     */
    @Override public State caseTSemicolon(TSemicolon token) {
        return new State932(new Parser.Data1<TSemicolon>(token), this);
    }

    @Override public State caseTVoid(TVoid token) {
        return new State176(new Parser.Data1<TVoid>(token), this);
    }

    @Override
    public State defaultToken(Token token)
    {
        // The message lists exactly the tokens that have case methods above, in the same order, so
        // it must change whenever a transition is added or removed.
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: 'this', 'super', string literal, '~', '+', identifier, integer literal, 'boolean', 'long', 'short', '--', '[[', 'null', '++', floating point literal, '(', 'int', 'new', 'float', '-', character literal, 'char', 'double', '!', boolean literal, 'byte', ';' or 'void'");
    }

    /**
     * Goto transitions: each shiftP... method runs when a nested production reduces to that symbol
     * with this state beneath it, and pushes a new state keyed to the symbol. The expression
     * levels (relational, multiplicative, or, and, shift, additive, equality, conditional,
     * assignment and so on) each have a separate successor state.
     */
    @Override
    public State shiftPRelationalExp(Parser.Data1<PExp> node)
    {
        return new State491(node, this);
    }

    @Override
    public State shiftPMethodInvocation(Parser.Data1<AMethodInvocationPrimary> node)
    {
        return new State203(node, this);
    }

    @Override
    public State shiftPPrimary(Parser.Data1<PPrimary> node)
    {
        return new State294(node, this);
    }

    @Override
    public State shiftPMultiplicativeExp(Parser.Data1<PExp> node)
    {
        return new State488(node, this);
    }

    @Override
    public State shiftPLiteral(Parser.Data1<PLiteral> node)
    {
        return new State194(node, this);
    }

    @Override
    public State shiftPNewClassExp(Parser.Data1<ANewPrimary> node)
    {
        return new State200(node, this);
    }

    @Override
    public State shiftPPrimaryNoNewArray(Parser.Data1<PPrimary> node)
    {
        return new State198(node, this);
    }

    @Override
    public State shiftPCastExp(Parser.Data1<ACastExp> node)
    {
        return new State395(node, this);
    }

    @Override
    public State shiftPOrExp(Parser.Data1<PExp> node)
    {
        return new State496(node, this);
    }

    @Override
    public State shiftPShortAndExp(Parser.Data1<PExp> node)
    {
        return new State497(node, this);
    }

    @Override
    public State shiftPAndExp(Parser.Data1<PExp> node)
    {
        return new State494(node, this);
    }

    /**
     * shiftPName and shiftPQualifiedName both carry an identifier list but lead to different
     * states, 387 and 46. The grammar symbol, not the node type, decides the next state.
     */
    @Override
    public State shiftPName(Parser.Data1<List<? extends TIdentifier>> node)
    {
        return new State387(node, this);
    }

    @Override
    public State shiftPArrayAccess(Parser.Data1<AArrayAccessPrimary> node)
    {
        return new State204(node, this);
    }

    @Override
    public State shiftPAssignmentExp(Parser.Data1<PExp> node)
    {
        return new State501(node, this);
    }

    @Override
    public State shiftPShortOrExp(Parser.Data1<PExp> node)
    {
        return new State498(node, this);
    }

    @Override
    public State shiftPPrimitiveType(Parser.Data1<PType> node)
    {
        return new State195(node, this);
    }

    @Override
    public State shiftPInstanceofExp(Parser.Data1<PExp> node)
    {
        return new State492(node, this);
    }

    @Override
    public State shiftPFieldAccess(Parser.Data1<AFieldAccessPrimary> node)
    {
        return new State202(node, this);
    }

    /**
     * A finished update part, with no condition before it, moves on with the stored for context.
     * Per the item set, this is the PForStatement form without PExp.
     */
    @Override
    public State shiftPForUpdate(Parser.Data1<AListStm> node)
    {
        return new State933(node, this, lParen, forToken, forStatement);
    }

    @Override
    public State shiftPQualifiedName(Parser.Data1<List<? extends TIdentifier>> node)
    {
        return new State46(node, this);
    }

    @Override
    public State shiftPUnaryExp(Parser.Data1<PExp> node)
    {
        return new State487(node, this);
    }

    @Override
    public State shiftPNewArrayExp(Parser.Data1<ANewArrayPrimary> node)
    {
        return new State201(node, this);
    }

    /**
     * shiftPPostDecrementExp below takes the same APostExp node type but leads to a different
     * state.
     */
    @Override
    public State shiftPPostIncrementExp(Parser.Data1<APostExp> node)
    {
        return new State389(node, this);
    }

    @Override
    public State shiftPPreIncrementExp(Parser.Data1<APreExp> node)
    {
        return new State392(node, this);
    }

    @Override
    public State shiftPPreDecrementExp(Parser.Data1<APreExp> node)
    {
        return new State393(node, this);
    }

    @Override
    public State shiftPShiftExp(Parser.Data1<PExp> node)
    {
        return new State490(node, this);
    }

    @Override
    public State shiftPXml(Parser.Data1<AXmlPrimary> node)
    {
        return new State199(node, this);
    }

    @Override
    public State shiftPAdditiveExp(Parser.Data1<PExp> node)
    {
        return new State489(node, this);
    }

    @Override
    public State shiftPSimpleName(Parser.Data1<TIdentifier> node)
    {
        return new State45(node, this);
    }

    /**
     * shiftPAssignment takes an AAssignExp node, while shiftPAssignmentExp takes a general PExp.
     * They are separate goto entries with separate successors.
     */
    @Override
    public State shiftPAssignment(Parser.Data1<AAssignExp> node)
    {
        return new State502(node, this);
    }

    /**
     * A finished condition also carries the for context forward, since the next state must still
     * read the update part, ')' and the body before the for statement can be reduced.
     */
    @Override
    public State shiftPExp(Parser.Data1<PExp> node)
    {
        return new State934(node, this, lParen, forToken, forStatement);
    }

    @Override
    public State shiftPPostDecrementExp(Parser.Data1<APostExp> node)
    {
        return new State390(node, this);
    }

    @Override
    public State shiftPPostfixExp(Parser.Data1<PExp> node)
    {
        return new State486(node, this);
    }

    @Override
    public State shiftPEqualityExp(Parser.Data1<PExp> node)
    {
        return new State493(node, this);
    }

    @Override
    public State shiftPPlugExp(Parser.Data1<PExp> node)
    {
        return new State499(node, this);
    }

    @Override
    public State shiftPConditionalExp(Parser.Data1<PExp> node)
    {
        return new State500(node, this);
    }

    @Override
    public State shiftPXorExp(Parser.Data1<PExp> node)
    {
        return new State495(node, this);
    }

    @Override
    public State shiftPUnaryExpNotPlusMinus(Parser.Data1<PExp> node)
    {
        return new State394(node, this);
    }

    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    /**
     * Built once and shared by every instance, so getValidLookahead returns the same set each
     * time.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(576460752303423487L, 8743316468007105L);

    @Override
    public String toString() {
        // Debug description. The first line is the symbol prefix on the stack, the bracketed lines
        // are grammar items with '*' marking the current position, and each remaining line gives a
        // token and the state it shifts to, shown with that state's own prefix.
        return "746 :  TClazz TIdentifier TLBrace TLBrace TFor TLParen PForInit \n"
                + "  [ PForStatement = TFor TLParen PForInit * PExp PForUpdate TRParen PStm ]\n"
                + "  [ PForStatement = TFor TLParen PForInit * PForUpdate TRParen PStm ]\n"
                + "  TThis =SHIFT=> 175 :  TAt PName TLParen TThis \n"
                + "  TSuper =SHIFT=> 174 :  TAt PName TLParen TSuper \n"
                + "  TStringLiteral =SHIFT=> 191 :  TAt PName TLParen TStringLiteral \n"
                + "  TComplement =SHIFT=> 384 :  TAt PName TLParen TNot TComplement \n"
                + "  TPlus =SHIFT=> 385 :  TAt PName TLParen TNot TPlus \n"
                + "  TIdentifier =SHIFT=> 372 :  TAt PName TLParen TLParen TIdentifier \n"
                + "  TIntegerLiteral =SHIFT=> 192 :  TAt PName TLParen TIntegerLiteral \n"
                + "  TBoolean =SHIFT=> 97 :  TClazz TIdentifier TLBrace TBoolean \n"
                + "  TLong =SHIFT=> 103 :  TClazz TIdentifier TLBrace TLong \n"
                + "  TShort =SHIFT=> 104 :  TClazz TIdentifier TLBrace TShort \n"
                + "  TMinusMinus =SHIFT=> 185 :  TAt PName TLParen TMinusMinus \n"
                + "  TLlBracket =SHIFT=> 188 :  TAt PName TLParen TLlBracket \n"
                + "  TNullLiteral =SHIFT=> 178 :  TAt PName TLParen TNullLiteral \n"
                + "  TPlusPlus =SHIFT=> 184 :  TAt PName TLParen TPlusPlus \n"
                + "  TFloatingPointLiteral =SHIFT=> 189 :  TAt PName TLParen TFloatingPointLiteral \n"
                + "  TLParen =SHIFT=> 179 :  TAt PName TLParen TLParen \n"
                + "  TInt =SHIFT=> 102 :  TClazz TIdentifier TLBrace TInt \n"
                + "  TNew =SHIFT=> 173 :  TAt PName TLParen TNew \n"
                + "  TFloat =SHIFT=> 101 :  TClazz TIdentifier TLBrace TFloat \n"
                + "  TMinus =SHIFT=> 386 :  TAt PName TLParen TNot TMinus \n"
                + "  TCharacterLiteral =SHIFT=> 190 :  TAt PName TLParen TCharacterLiteral \n"
                + "  TChar =SHIFT=> 99 :  TClazz TIdentifier TLBrace TChar \n"
                + "  TDouble =SHIFT=> 100 :  TClazz TIdentifier TLBrace TDouble \n"
                + "  TNot =SHIFT=> 383 :  TAt PName TLParen TNot TNot \n"
                + "  TBooleanLiteral =SHIFT=> 177 :  TAt PName TLParen TBooleanLiteral \n"
                + "  TByte =SHIFT=> 98 :  TClazz TIdentifier TLBrace TByte \n"
                + "  TSemicolon =SHIFT=> 932 :  TClazz TIdentifier TLBrace TLBrace TFor TLParen PForInit TSemicolon \n"
                + "  TVoid =SHIFT=> 176 :  TAt PName TLParen TVoid \n"
                ;
    }
}
