/*
 * Parser state for the point just after the closing ')' of a cast whose type is a name with type
 * arguments and one or more array dimensions, as in "(Name<...>[]) x"; it now waits for the
 * operand. Each token the state accepts is wrapped in a Parser.Data1 and pushed as a new state
 * linked back to this one, and each nonterminal reduced back here is shifted through the matching
 * shiftP method. When the operand has been reduced to PUnaryExpNotPlusMinus, the saved links to
 * the earlier states go to State1140, which sits at the end of the cast rule.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AArrayAccessPrimary;
import dk.au.cs.java.compiler.node.ACastExp;
import dk.au.cs.java.compiler.node.AFieldAccessPrimary;
import dk.au.cs.java.compiler.node.AMethodInvocationPrimary;
import dk.au.cs.java.compiler.node.ANewArrayPrimary;
import dk.au.cs.java.compiler.node.ANewPrimary;
import dk.au.cs.java.compiler.node.APostExp;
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
import dk.au.cs.java.compiler.node.TLParen;
import dk.au.cs.java.compiler.node.TLlBracket;
import dk.au.cs.java.compiler.node.TLong;
import dk.au.cs.java.compiler.node.TNew;
import dk.au.cs.java.compiler.node.TNot;
import dk.au.cs.java.compiler.node.TNullLiteral;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TShort;
import dk.au.cs.java.compiler.node.TStringLiteral;
import dk.au.cs.java.compiler.node.TSuper;
import dk.au.cs.java.compiler.node.TThis;
import dk.au.cs.java.compiler.node.TVoid;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

/**
 * Implements StateTRParen so that later states can read the ')' token through getTRParen, and one
 * Reduce interface for each nonterminal that may come back here as a goto target after a
 * reduction.
 */
class State1033 extends State implements StateTRParen, ReducePMethodInvocation, ReducePPrimary, ReducePLiteral, ReducePNewClassExp, ReducePPrimaryNoNewArray, ReducePCastExp, ReducePName, ReducePArrayAccess, ReducePPrimitiveType, ReducePFieldAccess, ReducePQualifiedName, ReducePNewArrayExp, ReducePPostIncrementExp, ReducePXml, ReducePSimpleName, ReducePPostDecrementExp, ReducePPostfixExp, ReducePUnaryExpNotPlusMinus
{
    /**
     * The ')' token that led into this state, kept in its Data1 wrapper.
     */
    final Parser.Data1<TRParen> symbol;
    /**
     * The states below are earlier states on the parse stack for the parts of the cast already
     * seen: the dimensions, the type arguments, the name and the opening '('. They are stored
     * directly so that shiftPUnaryExpNotPlusMinus can pass them on without walking back along the
     * chain.
     */
    final StateLPDim lpDim;
    final StatePTypeArguments typeArguments;
    final StatePName name;
    final StateTLParen lParen;
    /**
     * The state that will receive the finished cast expression once the rule "PCastExp = TLParen
     * PName PTypeArguments PDim+ TRParen PUnaryExpNotPlusMinus" is reduced.
     */
    final ReducePCastExp castExp;

    /**
     * Only stores its arguments and does no checks. The caller must supply states that match the
     * cast prefix that has actually been parsed.
     */
    State1033(final Parser.Data1<TRParen> symbol, final StateLPDim lpDim, final StatePTypeArguments typeArguments, final StatePName name, final StateTLParen lParen, final ReducePCastExp castExp)
    {
        this.symbol = symbol;
        this.lpDim = lpDim;
        this.typeArguments = typeArguments;
        this.name = name;
        this.lParen = lParen;
        this.castExp = castExp;
    }

    /**
     * Lets a state pushed after this one reach the ')' token when it reduces a rule that contains
     * it.
     */
    public Parser.Data1<TRParen> getTRParen()
    {
        return this.symbol;
    }

    /**
     * Each caseT method below is a shift action: it wraps the token and creates the successor
     * state with this state as its predecessor. Parsing then continues from the state it returns.
     * Any token without a case method here falls through to defaultToken.
     */
    public State caseTThis(final TThis token)
    {
        return new State175(new Parser.Data1<TThis>(token), this);
    }

    public State caseTSuper(final TSuper token)
    {
        return new State174<>(new Parser.Data1<TSuper>(token), this);
    }

    public State caseTStringLiteral(final TStringLiteral token)
    {
        return new State191(new Parser.Data1<TStringLiteral>(token), this);
    }

    public State caseTComplement(final TComplement token)
    {
        return new State384(new Parser.Data1<TComplement>(token), this);
    }

    public State caseTIdentifier(final TIdentifier token)
    {
        return new State372<>(new Parser.Data1<TIdentifier>(token), this);
    }

    public State caseTIntegerLiteral(final TIntegerLiteral token)
    {
        return new State192(new Parser.Data1<TIntegerLiteral>(token), this);
    }

    /**
     * The primitive type keywords boolean, long, short, int, float, char, double and byte shift to
     * the same successor states used in other contexts. Together with caseTLParen they let the
     * operand itself start a nested cast or a primitive class expression.
     */
    public State caseTBoolean(final TBoolean token)
    {
        return new State97(new Parser.Data1<TBoolean>(token), this);
    }

    public State caseTLong(final TLong token)
    {
        return new State103(new Parser.Data1<TLong>(token), this);
    }

    public State caseTShort(final TShort token)
    {
        return new State104(new Parser.Data1<TShort>(token), this);
    }

    public State caseTLlBracket(final TLlBracket token)
    {
        return new State188(new Parser.Data1<TLlBracket>(token), this);
    }

    public State caseTNullLiteral(final TNullLiteral token)
    {
        return new State178(new Parser.Data1<TNullLiteral>(token), this);
    }

    public State caseTFloatingPointLiteral(final TFloatingPointLiteral token)
    {
        return new State189(new Parser.Data1<TFloatingPointLiteral>(token), this);
    }

    public State caseTLParen(final TLParen token)
    {
        return new State179<>(new Parser.Data1<TLParen>(token), this);
    }

    public State caseTInt(final TInt token)
    {
        return new State102(new Parser.Data1<TInt>(token), this);
    }

    public State caseTNew(final TNew token)
    {
        return new State173<>(new Parser.Data1<TNew>(token), this);
    }

    public State caseTFloat(final TFloat token)
    {
        return new State101(new Parser.Data1<TFloat>(token), this);
    }

    public State caseTCharacterLiteral(final TCharacterLiteral token)
    {
        return new State190(new Parser.Data1<TCharacterLiteral>(token), this);
    }

    public State caseTChar(final TChar token)
    {
        return new State99(new Parser.Data1<TChar>(token), this);
    }

    public State caseTDouble(final TDouble token)
    {
        return new State100(new Parser.Data1<TDouble>(token), this);
    }

    public State caseTNot(final TNot token)
    {
        return new State383(new Parser.Data1<TNot>(token), this);
    }

    public State caseTBooleanLiteral(final TBooleanLiteral token)
    {
        return new State177(new Parser.Data1<TBooleanLiteral>(token), this);
    }

    public State caseTByte(final TByte token)
    {
        return new State98(new Parser.Data1<TByte>(token), this);
    }

    public State caseTVoid(final TVoid token)
    {
        return new State176(new Parser.Data1<TVoid>(token), this);
    }

    /**
     * Reached for every token that has no shift action in this state. It aborts parsing with an
     * ErrorException that carries the offending token and lists every token accepted here, in the
     * same order as the case methods.
     */
    public State defaultToken(final Token token)
    {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: 'this', 'super', string literal, '~', identifier, integer literal, 'boolean', 'long', 'short', '[[', 'null', floating point literal, '(', 'int', 'new', 'float', character literal, 'char', 'double', '!', boolean literal, 'byte' or 'void'");
    }

    /**
     * Each shiftP method is a goto action: after a reduction returns to this state with a
     * completed nonterminal, it pushes the successor state that continues parsing that
     * nonterminal.
     */
    public State shiftPMethodInvocation(final Parser.Data1<AMethodInvocationPrimary> node)
    {
        return new State203(node, this);
    }

    public State shiftPPrimary(final Parser.Data1<PPrimary> node)
    {
        return new State294<>(node, this);
    }

    public State shiftPLiteral(final Parser.Data1<PLiteral> node)
    {
        return new State194(node, this);
    }

    public State shiftPNewClassExp(final Parser.Data1<ANewPrimary> node)
    {
        return new State200(node, this);
    }

    public State shiftPPrimaryNoNewArray(final Parser.Data1<PPrimary> node)
    {
        return new State198<>(node, this);
    }

    public State shiftPCastExp(final Parser.Data1<ACastExp> node)
    {
        return new State395(node, this);
    }

    /**
     * PName and PQualifiedName carry the same list-of-identifiers value but lead to different
     * successor states. Which one is taken depends on the rule that was just reduced, not on the
     * value.
     */
    public State shiftPName(final Parser.Data1<List<? extends TIdentifier>> node)
    {
        return new State387<>(node, this);
    }

    public State shiftPArrayAccess(final Parser.Data1<AArrayAccessPrimary> node)
    {
        return new State204(node, this);
    }

    public State shiftPPrimitiveType(final Parser.Data1<PType> node)
    {
        return new State195(node, this);
    }

    public State shiftPFieldAccess(final Parser.Data1<AFieldAccessPrimary> node)
    {
        return new State202(node, this);
    }

    public State shiftPQualifiedName(final Parser.Data1<List<? extends TIdentifier>> node)
    {
        return new State46(node, this);
    }

    public State shiftPNewArrayExp(final Parser.Data1<ANewArrayPrimary> node)
    {
        return new State201(node, this);
    }

    public State shiftPPostIncrementExp(final Parser.Data1<APostExp> node)
    {
        return new State389(node, this);
    }

    public State shiftPXml(final Parser.Data1<AXmlPrimary> node)
    {
        return new State199(node, this);
    }

    /**
     * A simple name carries a single identifier rather than a list. The successor state may later
     * widen it to a name.
     */
    public State shiftPSimpleName(final Parser.Data1<TIdentifier> node)
    {
        return new State45(node, this);
    }

    public State shiftPPostDecrementExp(final Parser.Data1<APostExp> node)
    {
        return new State390(node, this);
    }

    public State shiftPPostfixExp(final Parser.Data1<PExp> node)
    {
        return new State388<>(node, this);
    }

    /**
     * This goto finishes the operand of the cast. Unlike the other shifts, it also hands the
     * stored predecessor states to State1140 so that state can reduce the complete cast rule. If
     * these fields were wrong, the cast node would be built from the wrong stack entries.
     */
    public State shiftPUnaryExpNotPlusMinus(final Parser.Data1<PExp> node)
    {
        return new State1140(node, this, this.lpDim, this.typeArguments, this.name, this.lParen, this.castExp);
    }

    /**
     * Gives the lexer the set of token kinds this state accepts.
     */
    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    /**
     * A fixed bit set of token kinds built once from two long words and shared by all instances,
     * because the acceptable lookahead does not depend on the instance.
     */
    private final static Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(
    576460752303423487L,8743316464074944L    );

    /**
     * Debug description of the state: the items it holds, with '*' marking the parse position in
     * the cast rule, followed by one line per shift action showing the target state and that
     * state's item.
     */
    public String toString() {
        return "1033 :  TAt PName TLParen TLParen PName PTypeArguments PDim+ TRParen \n  [ PCastExp = TLParen PName PTypeArguments PDim+ TRParen * PUnaryExpNotPlusMinus ]\n  TThis =SHIFT=> 175 :  TAt PName TLParen TThis \n  TSuper =SHIFT=> 174 :  TAt PName TLParen TSuper \n  TStringLiteral =SHIFT=> 191 :  TAt PName TLParen TStringLiteral \n  TComplement =SHIFT=> 384 :  TAt PName TLParen TNot TComplement \n  TIdentifier =SHIFT=> 372 :  TAt PName TLParen TLParen TIdentifier \n  TIntegerLiteral =SHIFT=> 192 :  TAt PName TLParen TIntegerLiteral \n  TBoolean =SHIFT=> 97 :  TClazz TIdentifier TLBrace TBoolean \n  TLong =SHIFT=> 103 :  TClazz TIdentifier TLBrace TLong \n  TShort =SHIFT=> 104 :  TClazz TIdentifier TLBrace TShort \n  TLlBracket =SHIFT=> 188 :  TAt PName TLParen TLlBracket \n  TNullLiteral =SHIFT=> 178 :  TAt PName TLParen TNullLiteral \n  TFloatingPointLiteral =SHIFT=> 189 :  TAt PName TLParen TFloatingPointLiteral \n  TLParen =SHIFT=> 179 :  TAt PName TLParen TLParen \n  TInt =SHIFT=> 102 :  TClazz TIdentifier TLBrace TInt \n  TNew =SHIFT=> 173 :  TAt PName TLParen TNew \n  TFloat =SHIFT=> 101 :  TClazz TIdentifier TLBrace TFloat \n  TCharacterLiteral =SHIFT=> 190 :  TAt PName TLParen TCharacterLiteral \n  TChar =SHIFT=> 99 :  TClazz TIdentifier TLBrace TChar \n  TDouble =SHIFT=> 100 :  TClazz TIdentifier TLBrace TDouble \n  TNot =SHIFT=> 383 :  TAt PName TLParen TNot TNot \n  TBooleanLiteral =SHIFT=> 177 :  TAt PName TLParen TBooleanLiteral \n  TByte =SHIFT=> 98 :  TClazz TIdentifier TLBrace TByte \n  TVoid =SHIFT=> 176 :  TAt PName TLParen TVoid \n";
    }
}
