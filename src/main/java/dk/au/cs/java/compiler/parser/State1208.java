/*
 * Handles the parser step right after a '{' that opens an embedded expression in an XML attribute
 * value, at the item PXmlAttrValue = TLBrace * PExp TRBrace. Each token that can begin an
 * expression is shifted by building a successor state that holds the token and a link back to this
 * state. Any other token raises a parse error. When later states reduce an expression form, they
 * call the matching shift method here, which picks the goto state for that nonterminal. Only the
 * goto on a full PExp carries the attribute-value owner forward, so the finished value can reach
 * it after the closing brace.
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
import dk.au.cs.java.compiler.node.TComplement;
import dk.au.cs.java.compiler.node.TDouble;
import dk.au.cs.java.compiler.node.TFloat;
import dk.au.cs.java.compiler.node.TFloatingPointLiteral;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TInt;
import dk.au.cs.java.compiler.node.TIntegerLiteral;
import dk.au.cs.java.compiler.node.TLBrace;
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
 * The Reduce interfaces make this state a legal goto target for each expression nonterminal. A
 * state that finishes one of those forms, with this state as its predecessor, hands the result
 * back through the matching shift method, which wraps the node in a new successor state linked
 * back here.
 */
class State1208 extends State
        implements StateTLBrace, ReducePRelationalExp, ReducePMethodInvocation, ReducePPrimary,
        ReducePMultiplicativeExp, ReducePLiteral, ReducePNewClassExp, ReducePPrimaryNoNewArray,
        ReducePCastExp, ReducePOrExp, ReducePShortAndExp, ReducePAndExp, ReducePName,
        ReducePArrayAccess, ReducePAssignmentExp, ReducePShortOrExp, ReducePPrimitiveType,
        ReducePInstanceofExp, ReducePFieldAccess, ReducePQualifiedName, ReducePUnaryExp,
        ReducePNewArrayExp, ReducePPostIncrementExp, ReducePPreIncrementExp, ReducePPreDecrementExp,
        ReducePShiftExp, ReducePXml, ReducePAdditiveExp, ReducePSimpleName, ReducePAssignment,
        ReducePExp, ReducePPostDecrementExp, ReducePPostfixExp, ReducePEqualityExp,
        ReducePPlugExp, ReducePConditionalExp, ReducePXorExp, ReducePUnaryExpNotPlusMinus
{
    /**
     * The '{' token shifted to reach this state, kept so that a reduction covering the whole
     * braced expression can read it back through getTLBrace.
     */
    final Parser.Data1<TLBrace> symbol;
    /**
     * The state waiting for the finished attribute value. No token case here reads it; it is only
     * passed on once an entire PExp has been parsed.
     */
    final ReducePXmlAttrValue attrValue;

    /**
     * Both arguments are stored as given. Neither is read until a successor needs the brace or an
     * expression completes.
     */
    State1208(final Parser.Data1<TLBrace> symbol, final ReducePXmlAttrValue attrValue) {
        this.symbol = symbol;
        this.attrValue = attrValue;
    }

    /**
     * Satisfies StateTLBrace, so a later state that pops back to this one can fetch the brace
     * token as part of the data it reduces.
     */
    @Override
    public Parser.Data1<TLBrace> getTLBrace() {
        return this.symbol;
    }

    /**
     * Each token case follows one pattern: wrap the token in a Data1, build the successor with
     * this state as its predecessor, and return it as the new current state. The token is consumed
     * here, unlike a reduction, which re-applies the token to the goto state.
     */
    @Override
    public State caseTThis(final TThis token) {
        return new State175(new Parser.Data1<TThis>(token), this);
    }

    @Override
    public State caseTSuper(final TSuper token) {
        return new State174<>(new Parser.Data1<TSuper>(token), this);
    }

    @Override
    public State caseTStringLiteral(final TStringLiteral token) {
        return new State191(new Parser.Data1<TStringLiteral>(token), this);
    }

    /**
     * '~', '+', '-' and '!' each lead to their own state, so an attribute expression may start
     * with a prefix operator, as in {-x} or {!flag}.
     */
    @Override
    public State caseTComplement(final TComplement token) {
        return new State384(new Parser.Data1<TComplement>(token), this);
    }

    @Override
    public State caseTPlus(final TPlus token) {
        return new State385(new Parser.Data1<TPlus>(token), this);
    }

    /**
     * An identifier is shifted without deciding yet whether it becomes a name, field access, call
     * or assignment target. That choice is made by later reductions that return through
     * shiftPSimpleName, shiftPName, shiftPMethodInvocation and the related methods.
     */
    @Override
    public State caseTIdentifier(final TIdentifier token) {
        return new State372<>(new Parser.Data1<TIdentifier>(token), this);
    }

    @Override
    public State caseTIntegerLiteral(final TIntegerLiteral token) {
        // Literal tokens (string, integer, floating point, character, boolean and null) each shift
        // to their own state, and a reduced literal comes back through shiftPLiteral.
        return new State192(new Parser.Data1<TIntegerLiteral>(token), this);
    }

    /**
     * Primitive type keywords are accepted here because this state has a goto on PPrimitiveType
     * through shiftPPrimitiveType.
     */
    @Override
    public State caseTBoolean(final TBoolean token) {
        return new State97(new Parser.Data1<TBoolean>(token), this);
    }

    @Override
    public State caseTLong(final TLong token) {
        return new State103(new Parser.Data1<TLong>(token), this);
    }

    @Override
    public State caseTShort(final TShort token) {
        return new State104(new Parser.Data1<TShort>(token), this);
    }

    /**
     * '++' and '--' open prefix increment and decrement, whose results return through
     * shiftPPreIncrementExp and shiftPPreDecrementExp.
     */
    @Override
    public State caseTMinusMinus(final TMinusMinus token) {
        return new State185(new Parser.Data1<TMinusMinus>(token), this);
    }

    /**
     * '[[' is shifted so that an XML literal can appear inside the braces; a completed one comes
     * back through shiftPXml as an AXmlPrimary.
     */
    @Override
    public State caseTLlBracket(final TLlBracket token) {
        return new State188(new Parser.Data1<TLlBracket>(token), this);
    }

    @Override
    public State caseTNullLiteral(final TNullLiteral token) {
        return new State178(new Parser.Data1<TNullLiteral>(token), this);
    }

    @Override
    public State caseTPlusPlus(final TPlusPlus token) {
        return new State184(new Parser.Data1<TPlusPlus>(token), this);
    }

    @Override
    public State caseTFloatingPointLiteral(final TFloatingPointLiteral token) {
        return new State189(new Parser.Data1<TFloatingPointLiteral>(token), this);
    }

    /**
     * '(' may start either a parenthesized expression or a cast; a finished cast returns through
     * shiftPCastExp.
     */
    @Override
    public State caseTLParen(final TLParen token) {
        return new State179<>(new Parser.Data1<TLParen>(token), this);
    }

    @Override
    public State caseTInt(final TInt token) {
        return new State102(new Parser.Data1<TInt>(token), this);
    }

    /**
     * 'new' leads to object or array creation, returning through shiftPNewClassExp or
     * shiftPNewArrayExp.
     */
    @Override
    public State caseTNew(final TNew token) {
        return new State173<>(new Parser.Data1<TNew>(token), this);
    }

    @Override
    public State caseTFloat(final TFloat token) {
        return new State101(new Parser.Data1<TFloat>(token), this);
    }

    @Override
    public State caseTMinus(final TMinus token) {
        return new State386(new Parser.Data1<TMinus>(token), this);
    }

    @Override
    public State caseTCharacterLiteral(final TCharacterLiteral token) {
        return new State190(new Parser.Data1<TCharacterLiteral>(token), this);
    }

    @Override
    public State caseTChar(final TChar token) {
        return new State99(new Parser.Data1<TChar>(token), this);
    }

    @Override
    public State caseTDouble(final TDouble token) {
        return new State100(new Parser.Data1<TDouble>(token), this);
    }

    @Override
    public State caseTNot(final TNot token) {
        return new State383(new Parser.Data1<TNot>(token), this);
    }

    @Override
    public State caseTBooleanLiteral(final TBooleanLiteral token) {
        return new State177(new Parser.Data1<TBooleanLiteral>(token), this);
    }

    @Override
    public State caseTByte(final TByte token) {
        return new State98(new Parser.Data1<TByte>(token), this);
    }

    @Override
    public State caseTVoid(final TVoid token) {
        return new State176(new Parser.Data1<TVoid>(token), this);
    }

    /**
     * Reached for any token without its own case, including '}' itself, so empty braces such as
     * x={} are a parse error. The message lists the expected tokens in the same order as the case
     * methods above and must be edited alongside them when a case is added or removed.
     */
    @Override
    public State defaultToken(final Token token) {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: "
                + "'this', " + "'super', " + "string literal, " + "'~', " + "'+', " + "identifier, "
                + "integer literal, " + "'boolean', " + "'long', " + "'short', " + "'--', " + "'[[', " + "'null', "
                + "'++', " + "floating point literal, " + "'(', " + "'int', " + "'new', " + "'float', " + "'-', "
                + "character literal, " + "'char', " + "'double', " + "'!', " + "boolean literal, " + "'byte' or "
                + "'void'");
    }

    /**
     * Goto methods: each receives a nonterminal just reduced by a later state and returns the
     * state that continues after it, linked back here. For {a+b}, the operand a rises through the
     * primary, postfix, unary and multiplicative levels before shiftPAdditiveExp sees the sum.
     */
    @Override
    public State shiftPRelationalExp(final Parser.Data1<PExp> node) {
        return new State491<>(node, this);
    }

    @Override
    public State shiftPMethodInvocation(final Parser.Data1<AMethodInvocationPrimary> node) {
        return new State203(node, this);
    }

    @Override
    public State shiftPPrimary(final Parser.Data1<PPrimary> node) {
        return new State294<>(node, this);
    }

    @Override
    public State shiftPMultiplicativeExp(final Parser.Data1<PExp> node) {
        return new State488<>(node, this);
    }

    @Override
    public State shiftPLiteral(final Parser.Data1<PLiteral> node) {
        return new State194(node, this);
    }

    @Override
    public State shiftPNewClassExp(final Parser.Data1<ANewPrimary> node) {
        return new State200(node, this);
    }

    @Override
    public State shiftPPrimaryNoNewArray(final Parser.Data1<PPrimary> node) {
        return new State198<>(node, this);
    }

    @Override
    public State shiftPCastExp(final Parser.Data1<ACastExp> node) {
        return new State395(node, this);
    }

    @Override
    public State shiftPOrExp(final Parser.Data1<PExp> node) {
        return new State496<>(node, this);
    }

    @Override
    public State shiftPShortAndExp(final Parser.Data1<PExp> node) {
        return new State497<>(node, this);
    }

    @Override
    public State shiftPAndExp(final Parser.Data1<PExp> node) {
        return new State494<>(node, this);
    }

    @Override
    public State shiftPName(final Parser.Data1<List<? extends TIdentifier>> node) {
        return new State387<>(node, this);
    }

    @Override
    public State shiftPArrayAccess(final Parser.Data1<AArrayAccessPrimary> node) {
        return new State204(node, this);
    }

    @Override
    public State shiftPAssignmentExp(final Parser.Data1<PExp> node) {
        return new State501(node, this);
    }

    @Override
    public State shiftPShortOrExp(final Parser.Data1<PExp> node) {
        return new State498<>(node, this);
    }

    @Override
    public State shiftPPrimitiveType(final Parser.Data1<PType> node) {
        return new State195(node, this);
    }

    @Override
    public State shiftPInstanceofExp(final Parser.Data1<PExp> node) {
        return new State492<>(node, this);
    }

    @Override
    public State shiftPFieldAccess(final Parser.Data1<AFieldAccessPrimary> node) {
        return new State202(node, this);
    }

    @Override
    public State shiftPQualifiedName(final Parser.Data1<List<? extends TIdentifier>> node) {
        return new State46(node, this);
    }

    @Override
    public State shiftPUnaryExp(final Parser.Data1<PExp> node) {
        return new State487(node, this);
    }

    @Override
    public State shiftPNewArrayExp(final Parser.Data1<ANewArrayPrimary> node) {
        return new State201(node, this);
    }

    @Override
    public State shiftPPostIncrementExp(final Parser.Data1<APostExp> node) {
        return new State389(node, this);
    }

    @Override
    public State shiftPPreIncrementExp(final Parser.Data1<APreExp> node) {
        return new State392(node, this);
    }

    @Override
    public State shiftPPreDecrementExp(final Parser.Data1<APreExp> node) {
        return new State393(node, this);
    }

    @Override
    public State shiftPShiftExp(final Parser.Data1<PExp> node) {
        return new State490<>(node, this);
    }

    @Override
    public State shiftPXml(final Parser.Data1<AXmlPrimary> node) {
        return new State199(node, this);
    }

    @Override
    public State shiftPAdditiveExp(final Parser.Data1<PExp> node) {
        return new State489<>(node, this);
    }

    @Override
    public State shiftPSimpleName(final Parser.Data1<TIdentifier> node) {
        return new State45(node, this);
    }

    @Override
    public State shiftPAssignment(final Parser.Data1<AAssignExp> node) {
        return new State502(node, this);
    }

    /**
     * Only this goto passes attrValue on, giving State1242, the state after a complete expression,
     * the same owner this state was built with.
     */
    @Override
    public State shiftPExp(final Parser.Data1<PExp> node) {
        return new State1242(node, this, this.attrValue);
    }

    @Override
    public State shiftPPostDecrementExp(final Parser.Data1<APostExp> node) {
        return new State390(node, this);
    }

    @Override
    public State shiftPPostfixExp(final Parser.Data1<PExp> node) {
        return new State486<>(node, this);
    }

    @Override
    public State shiftPEqualityExp(final Parser.Data1<PExp> node) {
        return new State493<>(node, this);
    }

    @Override
    public State shiftPPlugExp(final Parser.Data1<PExp> node) {
        return new State499<>(node, this);
    }

    @Override
    public State shiftPConditionalExp(final Parser.Data1<PExp> node) {
        return new State500(node, this);
    }

    @Override
    public State shiftPXorExp(final Parser.Data1<PExp> node) {
        return new State495<>(node, this);
    }

    @Override
    public State shiftPUnaryExpNotPlusMinus(final Parser.Data1<PExp> node) {
        return new State394(node, this);
    }

    @Override
    Lexer.TokenSet getValidLookahead() {
        // Returns the shared constant below, so every call hands out the same set object.
        return LOOKAHEAD;
    }

    /**
     * Built once and shared by all instances, since the tokens accepted depend only on the state,
     * not on the data it carries.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(0x07ffffffffffffffL, 0x001f1000003c00c0L);

    /**
     * Renders the state for debugging. It shows the symbols on the stack beneath it, the item with
     * '*' marking the parse position, and one line per shifted token naming the target state and
     * the resulting stack. The targets listed match the constructors used in the case methods.
     */
    @Override
    public String toString() {
        return "1208 : "
                + " TAt PName TLParen TLlBracket PXmlContent TLt TXmlName TXmlName TAssign TLBrace \n"
                + "  [ PXmlAttrValue = TLBrace * PExp TRBrace ]\n" + "  TThis =SHIFT=> 175 :  TAt PName TLParen TThis \n"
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
                + "  TVoid =SHIFT=> 176 :  TAt PName TLParen TVoid \n";
    }
}
