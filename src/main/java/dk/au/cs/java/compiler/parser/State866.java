/*
 * Holds the parser just after the closing parenthesis of a cast of the form '(' name
 * type-arguments ')' that appears after '@' name '(', where the operand of the cast must come
 * next. Each caseT method shifts one token by building the successor state with this object as its
 * predecessor, so the states form a linked stack. Each shift method is the goto taken when a
 * reduction above this state yields a nonterminal. Once an operand reduces to
 * PUnaryExpNotPlusMinus, the four stored context states are handed on so the whole cast can be
 * reduced. Any other token raises a parse error.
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
 * Implementing the many Reduce interfaces makes this state a valid predecessor for each
 * nonterminal that can begin the cast operand, and successor states call back the matching shift
 * method.
 */
class State866 extends State implements StateTRParen, ReducePMethodInvocation, ReducePPrimary, ReducePLiteral, ReducePNewClassExp, ReducePPrimaryNoNewArray, ReducePCastExp, ReducePName, ReducePArrayAccess, ReducePPrimitiveType, ReducePFieldAccess, ReducePQualifiedName, ReducePNewArrayExp, ReducePPostIncrementExp, ReducePXml, ReducePSimpleName, ReducePPostDecrementExp, ReducePPostfixExp, ReducePUnaryExpNotPlusMinus
{
    /**
     * Wrapped ')' token, exposed through getTRParen so states further on can reach it through the
     * StateTRParen interface.
     */
    final Parser.Data1<TRParen> symbol;
    /**
     * States for the type arguments, the name, the opening '(' and the one typed to take the
     * finished PCastExp; this state never reads them itself but forwards all four to State1031 in
     * shiftPUnaryExpNotPlusMinus.
     */
    final StatePTypeArguments typeArguments;
    final StatePName name;
    final StateTLParen openParen;
    final ReducePCastExp castExp;

    State866(Parser.Data1<TRParen> symbol, StatePTypeArguments typeArguments, StatePName name, StateTLParen openParen, ReducePCastExp castExp)
    {
        this.symbol = symbol;
        this.typeArguments = typeArguments;
        this.name = name;
        this.openParen = openParen;
        this.castExp = castExp;
    }

    public Parser.Data1<TRParen> getTRParen()
    {
        return this.symbol;
    }

    /**
     * Shift actions: each accepted token is wrapped in a Data1 and moves to a fixed successor
     * state; for '(List<T>) this', the 'this' token leads to State175, with this state as its
     * predecessor.
     */
    public State caseTThis(TThis token)
    {
        return new State175(new Parser.Data1<TThis>(token), this);
    }

    public State caseTSuper(TSuper token)
    {
        return new State174<>(new Parser.Data1<TSuper>(token), this);
    }

    public State caseTStringLiteral(TStringLiteral token)
    {
        return new State191(new Parser.Data1<TStringLiteral>(token), this);
    }

    public State caseTComplement(TComplement token)
    {
        return new State384(new Parser.Data1<TComplement>(token), this);
    }

    public State caseTIdentifier(TIdentifier token)
    {
        return new State372<>(new Parser.Data1<TIdentifier>(token), this);
    }

    public State caseTIntegerLiteral(TIntegerLiteral token)
    {
        return new State192(new Parser.Data1<TIntegerLiteral>(token), this);
    }

    /**
     * The primitive type keywords shift to states 97 to 104, which toString shows are shared with
     * declarations in a class body.
     */
    public State caseTBoolean(TBoolean token)
    {
        return new State97(new Parser.Data1<TBoolean>(token), this);
    }

    public State caseTLong(TLong token)
    {
        return new State103(new Parser.Data1<TLong>(token), this);
    }

    public State caseTShort(TShort token)
    {
        return new State104(new Parser.Data1<TShort>(token), this);
    }

    /**
     * '[[' is a separate token from '[' and has its own successor, State188.
     */
    public State caseTLlBracket(TLlBracket token)
    {
        return new State188(new Parser.Data1<TLlBracket>(token), this);
    }

    public State caseTNullLiteral(TNullLiteral token)
    {
        return new State178(new Parser.Data1<TNullLiteral>(token), this);
    }

    public State caseTFloatingPointLiteral(TFloatingPointLiteral token)
    {
        return new State189(new Parser.Data1<TFloatingPointLiteral>(token), this);
    }

    /**
     * A further '(' starts an operand that is itself parenthesized, such as a parenthesized
     * expression or another cast.
     */
    public State caseTLParen(TLParen token)
    {
        return new State179<>(new Parser.Data1<TLParen>(token), this);
    }

    public State caseTInt(TInt token)
    {
        return new State102(new Parser.Data1<TInt>(token), this);
    }

    public State caseTNew(TNew token)
    {
        return new State173<>(new Parser.Data1<TNew>(token), this);
    }

    public State caseTFloat(TFloat token)
    {
        return new State101(new Parser.Data1<TFloat>(token), this);
    }

    public State caseTCharacterLiteral(TCharacterLiteral token)
    {
        return new State190(new Parser.Data1<TCharacterLiteral>(token), this);
    }

    public State caseTChar(TChar token)
    {
        return new State99(new Parser.Data1<TChar>(token), this);
    }

    public State caseTDouble(TDouble token)
    {
        return new State100(new Parser.Data1<TDouble>(token), this);
    }

    public State caseTNot(TNot token)
    {
        return new State383(new Parser.Data1<TNot>(token), this);
    }

    public State caseTBooleanLiteral(TBooleanLiteral token)
    {
        return new State177(new Parser.Data1<TBooleanLiteral>(token), this);
    }

    public State caseTByte(TByte token)
    {
        return new State98(new Parser.Data1<TByte>(token), this);
    }

    public State caseTVoid(TVoid token)
    {
        return new State176(new Parser.Data1<TVoid>(token), this);
    }

    /**
     * Reached for any token without a case method above; the message lists the same 23 tokens the
     * case methods accept, so adding a case means updating this text too.
     */
    public State defaultToken(Token token)
    {
        throw new Parser.ErrorException(token,"Unexpected token " + token.getText() + " expecting: 'this', 'super', string literal, '~', identifier, integer literal, 'boolean', 'long', 'short', '[[', 'null', floating point literal, '(', 'int', 'new', 'float', character literal, 'char', 'double', '!', boolean literal, 'byte' or 'void'");
    }

    /**
     * Goto actions: the result depends only on which method is called, not on the node type, so
     * shiftPPrimary and shiftPPrimaryNoNewArray both receive a PPrimary yet lead to different
     * states.
     */
    public State shiftPMethodInvocation(Parser.Data1<AMethodInvocationPrimary> node)
    {
        return new State203(node, this);
    }

    public State shiftPPrimary(Parser.Data1<PPrimary> node)
    {
        return new State294<>(node, this);
    }

    public State shiftPLiteral(Parser.Data1<PLiteral> node)
    {
        return new State194(node, this);
    }

    public State shiftPNewClassExp(Parser.Data1<ANewPrimary> node)
    {
        return new State200(node, this);
    }

    public State shiftPPrimaryNoNewArray(Parser.Data1<PPrimary> node)
    {
        return new State198<>(node, this);
    }

    public State shiftPCastExp(Parser.Data1<ACastExp> node)
    {
        return new State395(node, this);
    }

    /**
     * Both name forms carry a list of identifiers, but a plain PName goes to State387 and a
     * qualified one to State46.
     */
    public State shiftPName(Parser.Data1<List<? extends TIdentifier>> node)
    {
        return new State387<>(node, this);
    }

    public State shiftPArrayAccess(Parser.Data1<AArrayAccessPrimary> node)
    {
        return new State204(node, this);
    }

    public State shiftPPrimitiveType(Parser.Data1<PType> node)
    {
        return new State195(node, this);
    }

    public State shiftPFieldAccess(Parser.Data1<AFieldAccessPrimary> node)
    {
        return new State202(node, this);
    }

    public State shiftPQualifiedName(Parser.Data1<List<? extends TIdentifier>> node)
    {
        return new State46(node, this);
    }

    public State shiftPNewArrayExp(Parser.Data1<ANewArrayPrimary> node)
    {
        return new State201(node, this);
    }

    /**
     * Post-increment and post-decrement share the APostExp node type; only the method called tells
     * them apart.
     */
    public State shiftPPostIncrementExp(Parser.Data1<APostExp> node)
    {
        return new State389(node, this);
    }

    public State shiftPXml(Parser.Data1<AXmlPrimary> node)
    {
        return new State199(node, this);
    }

    public State shiftPSimpleName(Parser.Data1<TIdentifier> node)
    {
        return new State45(node, this);
    }

    public State shiftPPostDecrementExp(Parser.Data1<APostExp> node)
    {
        return new State390(node, this);
    }

    public State shiftPPostfixExp(Parser.Data1<PExp> node)
    {
        return new State388<>(node, this);
    }

    /**
     * The only goto that completes the cast operand and the single place the context fields are
     * forwarded: the operand and all four stored states go to State1031, the state for the
     * finished cast item.
     */
    public State shiftPUnaryExpNotPlusMinus(Parser.Data1<PExp> node)
    {
        return new State1031(node, this, this.typeArguments, this.name, this.openParen, this.castExp);
    }

    /**
     * Returns the static set, so every State866 object shares one instance.
     */
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    /**
     * Fixed set of tokens valid after this state, packed into two long words; it never changes at
     * run time.
     */
    static private final Lexer.TokenSet LOOKAHEAD =  new Lexer.TokenSet(576460752303423487L, 8743316464074944L);

    /**
     * Describes the state for debugging: the stack prefix it sits on, the item with '*' marking
     * the parse position, then one line per shift giving the target state and its own prefix.
     */
    public String toString()
    {
        return "866 :  TAt PName TLParen TLParen PName PTypeArguments TRParen \n"+
            "  [ PCastExp = TLParen PName PTypeArguments TRParen * PUnaryExpNotPlusMinus ]\n"+
            "  TThis =SHIFT=> 175 :  TAt PName TLParen TThis \n"+
            "  TSuper =SHIFT=> 174 :  TAt PName TLParen TSuper \n"+
            "  TStringLiteral =SHIFT=> 191 :  TAt PName TLParen TStringLiteral \n"+
            "  TComplement =SHIFT=> 384 :  TAt PName TLParen TNot TComplement \n"+
            "  TIdentifier =SHIFT=> 372 :  TAt PName TLParen TLParen TIdentifier \n"+
            "  TIntegerLiteral =SHIFT=> 192 :  TAt PName TLParen TIntegerLiteral \n"+
            "  TBoolean =SHIFT=> 97 :  TClazz TIdentifier TLBrace TBoolean \n"+
            "  TLong =SHIFT=> 103 :  TClazz TIdentifier TLBrace TLong \n"+
            "  TShort =SHIFT=> 104 :  TClazz TIdentifier TLBrace TShort \n"+
            "  TLlBracket =SHIFT=> 188 :  TAt PName TLParen TLlBracket \n"+
            "  TNullLiteral =SHIFT=> 178 :  TAt PName TLParen TNullLiteral \n"+
            "  TFloatingPointLiteral =SHIFT=> 189 :  TAt PName TLParen TFloatingPointLiteral \n"+
            "  TLParen =SHIFT=> 179 :  TAt PName TLParen TLParen \n"+
            "  TInt =SHIFT=> 102 :  TClazz TIdentifier TLBrace TInt \n"+
            "  TNew =SHIFT=> 173 :  TAt PName TLParen TNew \n"+
            "  TFloat =SHIFT=> 101 :  TClazz TIdentifier TLBrace TFloat \n"+
            "  TCharacterLiteral =SHIFT=> 190 :  TAt PName TLParen TCharacterLiteral \n"+
            "  TChar =SHIFT=> 99 :  TClazz TIdentifier TLBrace TChar \n"+
            "  TDouble =SHIFT=> 100 :  TClazz TIdentifier TLBrace TDouble \n"+
            "  TNot =SHIFT=> 383 :  TAt PName TLParen TNot TNot \n"+
            "  TBooleanLiteral =SHIFT=> 177 :  TAt PName TLParen TBooleanLiteral \n"+
            "  TByte =SHIFT=> 98 :  TClazz TIdentifier TLBrace TByte \n"+
            "  TVoid =SHIFT=> 176 :  TAt PName TLParen TVoid \n";
    } 

}
