/*
 * Holds one parser state, reached after a '!' token has been shifted where a unary operand is
 * expected, matching the item PUnaryExpNotPlusMinusNn = TNot * PUnaryExp. Each caseT method shifts
 * a lookahead token by wrapping it in a Parser.Data1 and returning a successor state that keeps
 * this object as its predecessor, so the chain of states serves as the parse stack. After a
 * reduction pops back here, the parser calls the matching shiftP method, which returns the goto
 * state for that nonterminal. Only shiftPUnaryExp hands on the stored predecessor, so the state
 * reached there sees both the '!' token and where to resume. Tokens with no case end in a
 * Parser.ErrorException.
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
 * Implements StateTNot so that later states can read back the '!' token. It also implements one
 * Reduce interface for each nonterminal it can receive as a goto target after a reduction; the
 * shiftP methods below are those gotos.
 */
class State182 extends State
        implements
            StateTNot,
            ReducePMethodInvocation,
            ReducePPrimary,
            ReducePLiteral,
            ReducePNewClassExp,
            ReducePPrimaryNoNewArray,
            ReducePCastExp,
            ReducePName,
            ReducePArrayAccess,
            ReducePPrimitiveType,
            ReducePFieldAccess,
            ReducePQualifiedName,
            ReducePUnaryExp,
            ReducePNewArrayExp,
            ReducePPostIncrementExp,
            ReducePPreIncrementExp,
            ReducePPreDecrementExp,
            ReducePXml,
            ReducePSimpleName,
            ReducePPostDecrementExp,
            ReducePPostfixExp,
            ReducePUnaryExpNotPlusMinus
{
    /**
     * The shifted '!' token, kept so that a state further on can fetch it through getTNot once the
     * operand is complete.
     */
    final Parser.Data1<TNot> notToken;
    /**
     * The state below this one on the stack, typed to accept the finished PUnaryExpNotPlusMinusNn.
     * It is not used here except to be passed on to State391.
     */
    final ReducePUnaryExpNotPlusMinusNn previous;

    /**
     * Both arguments are stored as given, with no checks. The caller that shifted '!' supplies the
     * token and itself.
     */
    State182(Parser.Data1<TNot> notToken, ReducePUnaryExpNotPlusMinusNn previous)
    {
        this.notToken = notToken;
        this.previous = previous;
    }

    /**
     * Part of StateTNot: successor states that hold this object as their predecessor reach the
     * operator token through this method.
     */
    @Override
    public Parser.Data1<TNot> getTNot()
    {
        return notToken;
    }

    /**
     * Each token case pushes its token: the new state receives the wrapped token and this state as
     * its predecessor, so reductions performed later can pop back to here and continue through the
     * shiftP methods.
     */
    @Override
    public State caseTThis(TThis token)
    {
        return new State175(new Parser.Data1<TThis>(token), this);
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
    public State caseTComplement(TComplement token)
    {
        return new State384(new Parser.Data1<TComplement>(token), this);
    }

    /**
     * Unary '+' and '-' after '!' lead to states whose descriptions extend this state's prefix
     * with TNot, so in '!-x' the minus starts another unary expression that becomes the operand of
     * the '!'.
     */
    @Override
    public State caseTPlus(TPlus token)
    {
        return new State385(new Parser.Data1<TPlus>(token), this);
    }

    @Override
    public State caseTIdentifier(TIdentifier token)
    {
        return new State372<>(new Parser.Data1<TIdentifier>(token), this);
    }

    @Override
    public State caseTIntegerLiteral(TIntegerLiteral token)
    {
        return new State192(new Parser.Data1<TIntegerLiteral>(token), this);
    }

    @Override
    public State caseTBoolean(TBoolean token)
    {
        // Primitive type keywords go to states shared with other contexts, which is why their
        // entries in toString show a class-body prefix rather than this state's own prefix.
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

    @Override
    public State caseTMinusMinus(TMinusMinus token)
    {
        return new State185(new Parser.Data1<TMinusMinus>(token), this);
    }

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
        return new State179<>(new Parser.Data1<TLParen>(token), this);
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
    public State caseTMinus(TMinus token)
    {
        return new State386(new Parser.Data1<TMinus>(token), this);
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
    public State caseTDouble(TDouble token)
    {
        return new State100(new Parser.Data1<TDouble>(token), this);
    }

    /**
     * A second '!' does not re-enter State182 but goes to State383. For input '!!x', the stack
     * holds this state with State383 above it, and State383 completes its own operand before this
     * one does.
     */
    @Override
    public State caseTNot(TNot token)
    {
        return new State383(new Parser.Data1<TNot>(token), this);
    }

    @Override
    public State caseTBooleanLiteral(TBooleanLiteral token)
    {
        return new State177(new Parser.Data1<TBooleanLiteral>(token), this);
    }

    @Override
    public State caseTByte(TByte token)
    {
        return new State98(new Parser.Data1<TByte>(token), this);
    }

    @Override
    public State caseTVoid(TVoid token)
    {
        return new State176(new Parser.Data1<TVoid>(token), this);
    }

    /**
     * Reached for any token without its own case. The message gives the token's text and the
     * tokens accepted by the case methods above, in the same order as those methods, and is thrown
     * rather than returned.
     */
    @Override
    public State defaultToken(Token token)
    {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: 'this', 'super', string literal, '~', '+', identifier, integer literal, 'boolean', 'long', 'short', '--', '[[', 'null', '++', floating point literal, '(', 'int', 'new', 'float', '-', character literal, 'char', 'double', '!', boolean literal, 'byte' or 'void'");
    }

    /**
     * Goto transitions: after a reduction pops back to this state, the parser calls the method for
     * the nonterminal it produced. The returned state has this one as its predecessor.
     */
    @Override
    public State shiftPMethodInvocation(Parser.Data1<AMethodInvocationPrimary> node)
    {
        return new State203(node, this);
    }

    @Override
    public State shiftPPrimary(Parser.Data1<PPrimary> node)
    {
        return new State294<>(node, this);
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
        return new State198<>(node, this);
    }

    @Override
    public State shiftPCastExp(Parser.Data1<ACastExp> node)
    {
        return new State395(node, this);
    }

    /**
     * PName and PQualifiedName carry the same payload type, a list of identifiers, yet lead to
     * different states (State387 and State46), so the method that is called, not the data, decides
     * the path.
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
    public State shiftPPrimitiveType(Parser.Data1<PType> node)
    {
        return new State195(node, this);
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

    /**
     * The only goto that finishes the item TNot * PUnaryExp. State391 gets the operand, this state
     * (the source of the '!' token) and previous, which takes the finished expression. Passing any
     * other state than previous would resume parsing in the wrong context.
     */
    @Override
    public State shiftPUnaryExp(Parser.Data1<PExp> node)
    {
        return new State391(node, this, previous);
    }

    @Override
    public State shiftPNewArrayExp(Parser.Data1<ANewArrayPrimary> node)
    {
        return new State201(node, this);
    }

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
    public State shiftPXml(Parser.Data1<AXmlPrimary> node)
    {
        return new State199(node, this);
    }

    @Override
    public State shiftPSimpleName(Parser.Data1<TIdentifier> node)
    {
        return new State45(node, this);
    }

    @Override
    public State shiftPPostDecrementExp(Parser.Data1<APostExp> node)
    {
        return new State390(node, this);
    }

    @Override
    public State shiftPPostfixExp(Parser.Data1<PExp> node)
    {
        return new State388<>(node, this);
    }

    @Override
    public State shiftPUnaryExpNotPlusMinus(Parser.Data1<PExp> node)
    {
        return new State394(node, this);
    }

    /**
     * Returns the fixed set of tokens this state can act on. The set is shared by all instances
     * because it depends only on the state, not on the input being parsed.
     */
    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    /**
     * A token set built once per class from two 64-bit words. Adding or removing a case method
     * without updating this set would make the two disagree.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(576460752303423487L,8743316468007104L);

    /**
     * Debug text for the state: a sample stack prefix, then the item with * marking the parse
     * position, then each token's shift target together with that target's own prefix.
     */
    @Override
    public String toString()
    {
        return "182 :  TAt PName TLParen TNot \n  [ PUnaryExpNotPlusMinusNn = TNot * PUnaryExp ]\n  TThis =SHIFT=> 175 :  TAt PName TLParen TThis \n  TSuper =SHIFT=> 174 :  TAt PName TLParen TSuper \n  TStringLiteral =SHIFT=> 191 :  TAt PName TLParen TStringLiteral \n  TComplement =SHIFT=> 384 :  TAt PName TLParen TNot TComplement \n  TPlus =SHIFT=> 385 :  TAt PName TLParen TNot TPlus \n  TIdentifier =SHIFT=> 372 :  TAt PName TLParen TLParen TIdentifier \n  TIntegerLiteral =SHIFT=> 192 :  TAt PName TLParen TIntegerLiteral \n  TBoolean =SHIFT=> 97 :  TClazz TIdentifier TLBrace TBoolean \n  TLong =SHIFT=> 103 :  TClazz TIdentifier TLBrace TLong \n  TShort =SHIFT=> 104 :  TClazz TIdentifier TLBrace TShort \n  TMinusMinus =SHIFT=> 185 :  TAt PName TLParen TMinusMinus \n  TLlBracket =SHIFT=> 188 :  TAt PName TLParen TLlBracket \n  TNullLiteral =SHIFT=> 178 :  TAt PName TLParen TNullLiteral \n  TPlusPlus =SHIFT=> 184 :  TAt PName TLParen TPlusPlus \n  TFloatingPointLiteral =SHIFT=> 189 :  TAt PName TLParen TFloatingPointLiteral \n  TLParen =SHIFT=> 179 :  TAt PName TLParen TLParen \n  TInt =SHIFT=> 102 :  TClazz TIdentifier TLBrace TInt \n  TNew =SHIFT=> 173 :  TAt PName TLParen TNew \n  TFloat =SHIFT=> 101 :  TClazz TIdentifier TLBrace TFloat \n  TMinus =SHIFT=> 386 :  TAt PName TLParen TNot TMinus \n  TCharacterLiteral =SHIFT=> 190 :  TAt PName TLParen TCharacterLiteral \n  TChar =SHIFT=> 99 :  TClazz TIdentifier TLBrace TChar \n  TDouble =SHIFT=> 100 :  TClazz TIdentifier TLBrace TDouble \n  TNot =SHIFT=> 383 :  TAt PName TLParen TNot TNot \n  TBooleanLiteral =SHIFT=> 177 :  TAt PName TLParen TBooleanLiteral \n  TByte =SHIFT=> 98 :  TClazz TIdentifier TLBrace TByte \n  TVoid =SHIFT=> 176 :  TAt PName TLParen TVoid \n";
    }
}
