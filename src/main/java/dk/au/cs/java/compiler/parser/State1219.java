/*
 * LR parser state reached after TQuestion and TExtends in a wildcard type argument, where a
 * reference type must follow. Each accepted start token is shifted into a new state that keeps
 * this one as its predecessor. When a nonterminal is later reduced on top of this state, one of
 * the shift methods here is called back to pick the goto state. The four reference-type variants
 * also pass on the question-mark state and the wildcard reducer, so the wildcard itself can be
 * completed further on.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AGenericIdentifier;
import dk.au.cs.java.compiler.node.AName;
import dk.au.cs.java.compiler.node.PType;
import dk.au.cs.java.compiler.node.TBoolean;
import dk.au.cs.java.compiler.node.TByte;
import dk.au.cs.java.compiler.node.TChar;
import dk.au.cs.java.compiler.node.TComplement;
import dk.au.cs.java.compiler.node.TDouble;
import dk.au.cs.java.compiler.node.TExtends;
import dk.au.cs.java.compiler.node.TFloat;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TInt;
import dk.au.cs.java.compiler.node.TLong;
import dk.au.cs.java.compiler.node.TShort;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

/**
 * W is bounded by all four wildcard reducer interfaces because each reference-type variant below
 * hands it to a state that needs a different one. The casts in those methods rely on this bound.
 */
class State1219
    <W extends ReducePWildcardGt & ReducePWildcardSshr & ReducePWildcard & ReducePWildcardUshr>
    extends State
    implements
        StateTExtends,
        ReducePReferenceTypeGt,
        ReducePReferenceTypeSshr,
        ReducePReferenceType,
        ReducePName,
        ReducePReferenceTypeUshr,
        ReducePPrimitiveType,
        ReducePClassOrInterfaceName,
        ReducePQualifiedName,
        ReducePClassOrInterfaceType,
        ReducePSimpleName,
        ReducePUnrelatedType
{
    /**
     * The TExtends token just shifted.
     */
    final Parser.Data1<TExtends> symbol;

    /**
     * Predecessor holding the question mark, forwarded unchanged to each of the four
     * reference-type goto states.
     */
    final StateTQuestion question;
    /**
     * Reducer for the finished wildcard. This state only forwards it and never calls it itself.
     */
    final W wildcard;

    State1219(
        Parser.Data1<TExtends> symbol,
        StateTQuestion question,
        W wildcard)
    {
        this.symbol = symbol;
        this.question = question;
        this.wildcard = wildcard;
    }

    public Parser.Data1<TExtends> getTExtends()
    {
        return this.symbol;
    }

    /**
     * Each token case shifts: the token is wrapped and a fresh state is built with this as its
     * predecessor. Nothing is reduced in this state.
     */
    public State caseTComplement(TComplement token)
    {
        return new State109(
            new Parser.Data1<TComplement>(token),
            this);
    }

    public State caseTIdentifier(TIdentifier token)
    {
        return new State43(
            new Parser.Data1<TIdentifier>(token),
            this);
    }

    public State caseTBoolean(TBoolean token)
    {
        return new State97(
            new Parser.Data1<TBoolean>(token),
            this);
    }

    public State caseTLong(TLong token)
    {
        return new State103(
            new Parser.Data1<TLong>(token),
            this);
    }

    public State caseTShort(TShort token)
    {
        return new State104(
            new Parser.Data1<TShort>(token),
            this);
    }

    public State caseTInt(TInt token)
    {
        return new State102(
            new Parser.Data1<TInt>(token),
            this);
    }

    public State caseTFloat(TFloat token)
    {
        return new State101(
            new Parser.Data1<TFloat>(token),
            this);
    }

    public State caseTChar(TChar token)
    {
        return new State99(
            new Parser.Data1<TChar>(token),
            this);
    }

    public State caseTDouble(TDouble token)
    {
        return new State100(
            new Parser.Data1<TDouble>(token),
            this);
    }

    public State caseTByte(TByte token)
    {
        return new State98(
            new Parser.Data1<TByte>(token),
            this);
    }

    /**
     * The message lists the ten tokens that have a case above. Any other token cannot begin a
     * reference type here.
     */
    public State defaultToken(Token token)
    {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: " + "'~', identifier, 'boolean', 'long', 'short', 'int', 'float', 'char', 'double' or 'byte'");
    }

    /**
     * This variant passes wildcard without a cast, while the other three narrow it to the one
     * reducer interface their target state takes. Those casts cannot fail because of W's bound.
     */
    public State shiftPReferenceTypeGt(Parser.Data1<PType> node)
    {
        return new State893(
            node,
            this,
            question,
            wildcard);
    }

    public State shiftPReferenceTypeSshr(Parser.Data1<PType> node)
    {
        return new State1156(
            node,
            this,
            question,
            (ReducePWildcardSshr) wildcard);
    }

    public State shiftPReferenceType(Parser.Data1<PType> node)
    {
        return new State1244<>(
            node,
            this,
            question,
            (ReducePWildcard) wildcard);
    }

    /**
     * Goto states for names, primitive types and the other intermediate nonterminals receive only
     * this state as predecessor; question and wildcard are not passed to them.
     */
    public State shiftPName(Parser.Data1<List<? extends TIdentifier>> node)
    {
        return new State117<>(
            node,
            this);
    }

    public State shiftPReferenceTypeUshr(Parser.Data1<PType> node)
    {
        return new State1245(
            node,
            this,
            question,
            (ReducePWildcardUshr) wildcard);
    }

    public State shiftPPrimitiveType(Parser.Data1<PType> node)
    {
        return new State305(
            node,
            this);
    }

    public State shiftPClassOrInterfaceName(Parser.Data2<List<? extends AGenericIdentifier>, AName> node)
    {
        return new State898<>(
            node,
            this);
    }

    public State shiftPQualifiedName(Parser.Data1<List<? extends TIdentifier>> node)
    {
        return new State46(
            node,
            this);
    }

    public State shiftPClassOrInterfaceType(Parser.Data1<List<? extends AGenericIdentifier>> node)
    {
        return new State115(
            node,
            this);
    }

    public State shiftPSimpleName(Parser.Data1<TIdentifier> node)
    {
        return new State45(
            node,
            this);
    }

    public State shiftPUnrelatedType(Parser.Data1<PType> node)
    {
        return new State114(
            node,
            this);
    }

    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    /**
     * Shared by all instances and returned unchanged by getValidLookahead.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(
        0x03ffffffffffffffL,
        0x0010000000000080L);

    /**
     * Debug text listing the four wildcard items with the dot after TExtends, then one shift entry
     * for each accepted token, giving the target state's number and its own stack prefix.
     */
    public String toString()
    {
        return "1219 : " +
            " TClazz TIdentifier TExtends PClassOrInterfaceName TLt PClassOrInterfaceName TLt PClassOrInterfaceName TLt TQuestion TExtends " +
            "\n" +
            "  [ PWildcard = TQuestion TExtends * PReferenceType ]" +
            "\n" +
            "  [ PWildcardUshr = TQuestion TExtends * PReferenceTypeUshr ]" +
            "\n" +
            "  [ PWildcardGt = TQuestion TExtends * PReferenceTypeGt ]" +
            "\n" +
            "  [ PWildcardSshr = TQuestion TExtends * PReferenceTypeSshr ]" +
            "\n" +
            "  TComplement =SHIFT=> 109 : " +
            " TClazz TIdentifier TLBrace TComplement " +
            "\n" +
            "  TIdentifier =SHIFT=> 43 : " +
            " TImport TIdentifier " +
            "\n" +
            "  TBoolean =SHIFT=> 97 : " +
            " TClazz TIdentifier TLBrace TBoolean " +
            "\n" +
            "  TLong =SHIFT=> 103 : " +
            " TClazz TIdentifier TLBrace TLong " +
            "\n" +
            "  TShort =SHIFT=> 104 : " +
            " TClazz TIdentifier TLBrace TShort " +
            "\n" +
            "  TInt =SHIFT=> 102 : " +
            " TClazz TIdentifier TLBrace TInt " +
            "\n" +
            "  TFloat =SHIFT=> 101 : " +
            " TClazz TIdentifier TLBrace TFloat " +
            "\n" +
            "  TChar =SHIFT=> 99 : " +
            " TClazz TIdentifier TLBrace TChar " +
            "\n" +
            "  TDouble =SHIFT=> 100 : " +
            " TClazz TIdentifier TLBrace TDouble " +
            "\n" +
            "  TByte =SHIFT=> 98 : " +
            " TClazz TIdentifier TLBrace TByte " +
            "\n";
    }
}
