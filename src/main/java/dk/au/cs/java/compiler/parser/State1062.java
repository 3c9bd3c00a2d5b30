/*
 * Parser state for the point just after the colon of an enhanced for header, `for ( Type name :`,
 * where an expression must start. Each terminal that can begin the expression is shifted by
 * building the next state, with the token wrapped in Parser.Data1 and this state as its
 * predecessor, so the chain of predecessors acts as the parse stack. When a reduction further on
 * yields a nonterminal, the matching shiftP method on this state picks the goto state. Only a
 * completed PExp carries the header forward: shiftPExp hands the earlier header states to
 * State1168 so the enhanced for statement can later be reduced from them.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AArrayAccessPrimary;
import dk.au.cs.java.compiler.node.AAssignExp;
import dk.au.cs.java.compiler.node.ACastExp;
import dk.au.cs.java.compiler.node.AFieldAccessPrimary;
import dk.au.cs.java.compiler.node.AMethodInvocationPrimary;
import dk.au.cs.java.compiler.node.ANewArrayPrimary;
import dk.au.cs.java.compiler.node.ANewPrimary;
import dk.au.cs.java.compiler.node.APostExp;
import dk.au.cs.java.compiler.node.APreExp;
import dk.au.cs.java.compiler.node.AXmlPrimary;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.PLiteral;
import dk.au.cs.java.compiler.node.PPrimary;
import dk.au.cs.java.compiler.node.PType;
import dk.au.cs.java.compiler.node.TBoolean;
import dk.au.cs.java.compiler.node.TBooleanLiteral;
import dk.au.cs.java.compiler.node.TByte;
import dk.au.cs.java.compiler.node.TChar;
import dk.au.cs.java.compiler.node.TCharacterLiteral;
import dk.au.cs.java.compiler.node.TColon;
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
import dk.au.cs.java.compiler.node.TShort;
import dk.au.cs.java.compiler.node.TStringLiteral;
import dk.au.cs.java.compiler.node.TSuper;
import dk.au.cs.java.compiler.node.TThis;
import dk.au.cs.java.compiler.node.TVoid;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

/**
 * StateTColon lets later states read the colon through getTColon, and each ReduceP interface is
 * the type through which a reduction hands the named nonterminal back to this state, via the
 * matching shiftP method below.
 */
class State1062 extends State implements StateTColon, ReducePRelationalExp, ReducePMethodInvocation, ReducePPrimary, ReducePMultiplicativeExp,
        ReducePLiteral, ReducePNewClassExp, ReducePPrimaryNoNewArray, ReducePCastExp, ReducePOrExp, ReducePShortAndExp,
        ReducePAndExp, ReducePName, ReducePArrayAccess, ReducePAssignmentExp, ReducePShortOrExp, ReducePPrimitiveType,
        ReducePInstanceofExp, ReducePFieldAccess, ReducePQualifiedName, ReducePUnaryExp, ReducePNewArrayExp,
        ReducePPostIncrementExp, ReducePPreIncrementExp, ReducePPreDecrementExp, ReducePShiftExp, ReducePXml,
        ReducePAdditiveExp, ReducePSimpleName, ReducePAssignment, ReducePExp, ReducePPostDecrementExp, ReducePPostfixExp,
        ReducePEqualityExp, ReducePPlugExp, ReducePConditionalExp, ReducePXorExp, ReducePUnaryExpNotPlusMinus {

    /**
     * The colon token already read, wrapped as a Data1; exposed by getTColon to states that hold
     * this one as predecessor.
     */
    final Parser.Data1<TColon> colon;
    /**
     * Earlier states of the for header, kept so they are still reachable once the expression has
     * been parsed; this class never uses them itself and only forwards them unchanged in
     * shiftPExp.
     */
    final StateTIdentifier identifierState;
    final StatePType typeState;
    final StateTLParen lParenState;
    final StateTFor forState;
    /**
     * Going by its type, the state that receives the finished enhanced for statement; like the
     * states above it is only passed on to State1168.
     */
    final ReducePEnhancedForStatement enhancedForStatement;

    /**
     * Plain assignment of the six references; nothing is checked for null here, so a missing state
     * would only surface when a later state uses it.
     */
    State1062(Parser.Data1<TColon> colon, StateTIdentifier identifierState, StatePType typeState, StateTLParen lParenState, StateTFor forState, ReducePEnhancedForStatement enhancedForStatement) {
        this.colon = colon;
        this.identifierState = identifierState;
        this.typeState = typeState;
        this.lParenState = lParenState;
        this.forState = forState;
        this.enhancedForStatement = enhancedForStatement;
    }


    /**
     * Lets any state whose predecessor is this one reach the colon through the StateTColon
     * interface without knowing this concrete class.
     */
    @Override
    public Parser.Data1<TColon> getTColon() {
        return colon;
    }

    /**
     * Every terminal case below follows one pattern: the token is wrapped in a new Data1 and the
     * successor state is constructed with this as predecessor, so returning that state is the
     * shift itself; no case reduces, because nothing of the expression has been read yet.
     */
    @Override
    public State caseTThis(TThis token) {
        return new State175(new Parser.Data1<>(token), this);
    }

    @Override
    public State caseTSuper(TSuper token) {
        return new State174<>(new Parser.Data1<>(token), this);
    }

    @Override
    public State caseTStringLiteral(TStringLiteral token) {
        return new State191(new Parser.Data1<>(token), this);
    }

    @Override
    public State caseTComplement(TComplement token) {
        return new State384(new Parser.Data1<>(token), this);
    }

    @Override
    public State caseTPlus(TPlus token) {
        return new State385(new Parser.Data1<>(token), this);
    }

    @Override
    public State caseTIdentifier(TIdentifier token) {
        return new State372<>(new Parser.Data1<>(token), this);
    }

    @Override
    public State caseTIntegerLiteral(TIntegerLiteral token) {
        return new State192(new Parser.Data1<>(token), this);
    }

    /**
     * Primitive type keywords are shifted because a primitive type can start an expression at this
     * point; the reduced PPrimitiveType comes back through shiftPPrimitiveType.
     */
    @Override
    public State caseTBoolean(TBoolean token) {
        return new State97(new Parser.Data1<>(token), this);
    }

    @Override
    public State caseTLong(TLong token) {
        return new State103(new Parser.Data1<>(token), this);
    }

    @Override
    public State caseTShort(TShort token) {
        return new State104(new Parser.Data1<>(token), this);
    }

    @Override
    public State caseTMinusMinus(TMinusMinus token) {
        return new State185(new Parser.Data1<>(token), this);
    }

    @Override
    public State caseTLlBracket(TLlBracket token) {
        return new State188(new Parser.Data1<>(token), this);
    }

    @Override
    public State caseTNullLiteral(TNullLiteral token) {
        return new State178(new Parser.Data1<>(token), this);
    }

    @Override
    public State caseTPlusPlus(TPlusPlus token) {
        return new State184(new Parser.Data1<>(token), this);
    }

    @Override
    public State caseTFloatingPointLiteral(TFloatingPointLiteral token) {
        return new State189(new Parser.Data1<>(token), this);
    }

    @Override
    public State caseTLParen(TLParen token) {
        return new State179<>(new Parser.Data1<>(token), this);
    }

    @Override
    public State caseTInt(TInt token) {
        return new State102(new Parser.Data1<>(token), this);
    }

    @Override
    public State caseTNew(TNew token) {
        return new State173<>(new Parser.Data1<>(token), this);
    }

    @Override
    public State caseTFloat(TFloat token) {
        return new State101(new Parser.Data1<>(token), this);
    }

    @Override
    public State caseTMinus(TMinus token) {
        return new State386(new Parser.Data1<>(token), this);
    }

    @Override
    public State caseTCharacterLiteral(TCharacterLiteral token) {
        return new State190(new Parser.Data1<>(token), this);
    }

    @Override
    public State caseTChar(TChar token) {
        return new State99(new Parser.Data1<>(token), this);
    }

    @Override
    public State caseTDouble(TDouble token) {
        return new State100(new Parser.Data1<>(token), this);
    }

    @Override
    public State caseTNot(TNot token) {
        return new State383(new Parser.Data1<>(token), this);
    }

    @Override
    public State caseTBooleanLiteral(TBooleanLiteral token) {
        return new State177(new Parser.Data1<>(token), this);
    }

    @Override
    public State caseTByte(TByte token) {
        return new State98(new Parser.Data1<>(token), this);
    }

    @Override
    public State caseTVoid(TVoid token) {
        return new State176(new Parser.Data1<>(token), this);
    }

    /**
     * Reached for any token without its own case above: parsing stops by throwing ErrorException
     * with the offending token, and the message lists the same 27 tokens that have cases here, so
     * adding or removing a case means updating this text as well.
     */
    @Override
    public State defaultToken(Token token) {
        throw new Parser.ErrorException(token,"Unexpected token "+token.getText()+" expecting: "+
                "'this', 'super', string literal, '~', '+', identifier, integer literal, 'boolean', 'long', 'short', '--', '[[', 'null', '++', floating point literal, '(', 'int', 'new', 'float', '-', character literal, 'char', 'double', '!', boolean literal, 'byte' or 'void'"
                );
    }

    /**
     * The shiftP methods form the goto part of the table: a reduction that finishes a nonterminal
     * whose derivation began at this state calls the matching method, and the returned state has
     * the new nonterminal on top with this state below it.
     */
    @Override
    public State shiftPRelationalExp(Parser.Data1<PExp> node) {
        return new State491<>(node, this);
    }

    @Override
    public State shiftPMethodInvocation(Parser.Data1<AMethodInvocationPrimary> node) {
        return new State203(node, this);
    }

    @Override
    public State shiftPPrimary(Parser.Data1<PPrimary> node) {
        return new State294<>(node, this);
    }

    @Override
    public State shiftPMultiplicativeExp(Parser.Data1<PExp> node) {
        return new State488<>(node, this);
    }

    @Override
    public State shiftPLiteral(Parser.Data1<PLiteral> node) {
        return new State194(node, this);
    }

    @Override
    public State shiftPNewClassExp(Parser.Data1<ANewPrimary> node) {
        return new State200(node, this);
    }

    @Override
    public State shiftPPrimaryNoNewArray(Parser.Data1<PPrimary> node) {
        return new State198<>(node, this);
    }

    @Override
    public State shiftPCastExp(Parser.Data1<ACastExp> node) {
        return new State395(node, this);
    }

    @Override
    public State shiftPOrExp(Parser.Data1<PExp> node) {
        return new State496<>(node, this);
    }

    @Override
    public State shiftPShortAndExp(Parser.Data1<PExp> node) {
        return new State497<>(node, this);
    }

    @Override
    public State shiftPAndExp(Parser.Data1<PExp> node) {
        return new State494<>(node, this);
    }

    /**
     * PName and PQualifiedName both carry an identifier list yet lead to different states,
     * State387 and State46, so which of the two a reduction produced decides how the name may
     * continue.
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
    public State shiftPAssignmentExp(Parser.Data1<PExp> node) {
        return new State501(node, this);
    }

    @Override
    public State shiftPShortOrExp(Parser.Data1<PExp> node) {
        return new State498<>(node, this);
    }

    @Override
    public State shiftPPrimitiveType(Parser.Data1<PType> node) {
        return new State195(node, this);
    }

    @Override
    public State shiftPInstanceofExp(Parser.Data1<PExp> node) {
        return new State492<>(node, this);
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
    public State shiftPUnaryExp(Parser.Data1<PExp> node) {
        return new State487(node, this);
    }

    @Override
    public State shiftPNewArrayExp(Parser.Data1<ANewArrayPrimary> node) {
        return new State201(node, this);
    }

    @Override
    public State shiftPPostIncrementExp(Parser.Data1<APostExp> node) {
        return new State389(node, this);
    }

    @Override
    public State shiftPPreIncrementExp(Parser.Data1<APreExp> node) {
        return new State392(node, this);
    }

    @Override
    public State shiftPPreDecrementExp(Parser.Data1<APreExp> node) {
        return new State393(node, this);
    }

    @Override
    public State shiftPShiftExp(Parser.Data1<PExp> node) {
        return new State490<>(node, this);
    }

    @Override
    public State shiftPXml(Parser.Data1<AXmlPrimary> node) {
        return new State199(node, this);
    }

    @Override
    public State shiftPAdditiveExp(Parser.Data1<PExp> node) {
        return new State489<>(node, this);
    }

    @Override
    public State shiftPSimpleName(Parser.Data1<TIdentifier> node) {
        return new State45(node, this);
    }

    @Override
    public State shiftPAssignment(Parser.Data1<AAssignExp> node) {
        return new State502(node, this);
    }

    /**
     * The one goto that moves the header forward: besides the expression and this state, through
     * which the successor can still reach the colon, the five saved header states are passed on so
     * State1168 can finish the enhanced for statement once ')' and the body follow.
     */
    @Override
    public State shiftPExp(Parser.Data1<PExp> node) {
        return new State1168(node, this, identifierState, typeState, lParenState, forState, enhancedForStatement);
    }

    @Override
    public State shiftPPostDecrementExp(Parser.Data1<APostExp> node) {
        return new State390(node, this);
    }

    @Override
    public State shiftPPostfixExp(Parser.Data1<PExp> node) {
        return new State486<>(node, this);
    }

    @Override
    public State shiftPEqualityExp(Parser.Data1<PExp> node) {
        return new State493<>(node, this);
    }

    @Override
    public State shiftPPlugExp(Parser.Data1<PExp> node) {
        return new State499<>(node, this);
    }

    @Override
    public State shiftPConditionalExp(Parser.Data1<PExp> node) {
        return new State500(node, this);
    }

    @Override
    public State shiftPXorExp(Parser.Data1<PExp> node) {
        return new State495<>(node, this);
    }

    @Override
    public State shiftPUnaryExpNotPlusMinus(Parser.Data1<PExp> node) {
        return new State394(node, this);
    }

    /**
     * Reports the tokens this state accepts as lookahead; the set is built once and shared by
     * every instance.
     */
    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    /**
     * Built once per class from two raw long words and never changed afterwards.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(576460752303423487L,8743316468007104L);

    /**
     * Debug description: the stack prefix that reaches this state, the enhanced-for item with the
     * dot after the colon, and for each shifted token the target state with a sample prefix that
     * leads to it.
     */
    @Override
    public String toString() {
        return "1062 : "
                +" TClazz TIdentifier TLBrace TLBrace TFor TLParen PType TIdentifier TColon \n"
                +"  [ PEnhancedForStatement = TFor TLParen PType TIdentifier TColon * PExp TRParen PStm ]\n"
                +"  TThis =SHIFT=> 175 : "
                +" TAt PName TLParen TThis \n"
                +"  TSuper =SHIFT=> 174 : "
                +" TAt PName TLParen TSuper \n"
                +"  TStringLiteral =SHIFT=> 191 : "
                +" TAt PName TLParen TStringLiteral \n"
                +"  TComplement =SHIFT=> 384 : "
                +" TAt PName TLParen TNot TComplement \n"
                +"  TPlus =SHIFT=> 385 : "
                +" TAt PName TLParen TNot TPlus \n"
                +"  TIdentifier =SHIFT=> 372 : "
                +" TAt PName TLParen TLParen TIdentifier \n"
                +"  TIntegerLiteral =SHIFT=> 192 : "
                +" TAt PName TLParen TIntegerLiteral \n"
                +"  TBoolean =SHIFT=> 97 : "
                +" TClazz TIdentifier TLBrace TBoolean \n"
                +"  TLong =SHIFT=> 103 : "
                +" TClazz TIdentifier TLBrace TLong \n"
                +"  TShort =SHIFT=> 104 : "
                +" TClazz TIdentifier TLBrace TShort \n"
                +"  TMinusMinus =SHIFT=> 185 : "
                +" TAt PName TLParen TMinusMinus \n"
                +"  TLlBracket =SHIFT=> 188 : "
                +" TAt PName TLParen TLlBracket \n"
                +"  TNullLiteral =SHIFT=> 178 : "
                +" TAt PName TLParen TNullLiteral \n"
                +"  TPlusPlus =SHIFT=> 184 : "
                +" TAt PName TLParen TPlusPlus \n"
                +"  TFloatingPointLiteral =SHIFT=> 189 : "
                +" TAt PName TLParen TFloatingPointLiteral \n"
                +"  TLParen =SHIFT=> 179 : "
                +" TAt PName TLParen TLParen \n"
                +"  TInt =SHIFT=> 102 : "
                +" TClazz TIdentifier TLBrace TInt \n"
                +"  TNew =SHIFT=> 173 : "
                +" TAt PName TLParen TNew \n"
                +"  TFloat =SHIFT=> 101 : "
                +" TClazz TIdentifier TLBrace TFloat \n"
                +"  TMinus =SHIFT=> 386 : "
                +" TAt PName TLParen TNot TMinus \n"
                +"  TCharacterLiteral =SHIFT=> 190 : "
                +" TAt PName TLParen TCharacterLiteral \n"
                +"  TChar =SHIFT=> 99 : "
                +" TClazz TIdentifier TLBrace TChar \n"
                +"  TDouble =SHIFT=> 100 : "
                +" TClazz TIdentifier TLBrace TDouble \n"
                +"  TNot =SHIFT=> 383 : "
                +" TAt PName TLParen TNot TNot \n"
                +"  TBooleanLiteral =SHIFT=> 177 : "
                +" TAt PName TLParen TBooleanLiteral \n"
                +"  TByte =SHIFT=> 98 : "
                +" TClazz TIdentifier TLBrace TByte \n"
                +"  TVoid =SHIFT=> 176 : "
                +" TAt PName TLParen TVoid \n"
                +"";
    }
}
