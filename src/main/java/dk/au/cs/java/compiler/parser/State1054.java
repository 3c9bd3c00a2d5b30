/*
 * Parser state entered right after the keyword 'super' in a wildcard type argument of the form '?'
 * 'super' type. Tokens that can start the bound (a '~', an identifier or a primitive type keyword)
 * are shifted into new states that link back to this one, and anything else fails with a
 * Parser.ErrorException. When part of the bound comes back as a reduced non-terminal, the matching
 * shift method builds the goto successor. The three reference-type gotos go to targets distinct
 * from those used after 'extends', and they carry the '?' state and the wildcard reducer so the
 * lower-bounded wildcard can be reduced there. The type parameter W binds that reducer to all
 * three wildcard forms.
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
import dk.au.cs.java.compiler.node.TFloat;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TInt;
import dk.au.cs.java.compiler.node.TLong;
import dk.au.cs.java.compiler.node.TShort;
import dk.au.cs.java.compiler.node.TSuper;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State1054<W extends ReducePWildcardGt & ReducePWildcardSshr & ReducePWildcard>
        extends State
        implements StateTSuper, ReducePReferenceTypeGt, ReducePReferenceTypeSshr, ReducePReferenceType, ReducePName,
        ReducePPrimitiveType, ReducePClassOrInterfaceName, ReducePQualifiedName, ReducePClassOrInterfaceType,
        ReducePSimpleName, ReducePUnrelatedType
{
    /**
     * The shifted 'super' keyword. getTSuper returns it, so code holding this state as a
     * StateTSuper can read it.
     */
    final Parser.Data1<TSuper> symbol;
    /**
     * State holding the opening '?'. It is forwarded to the reference-type successors only and is
     * never read in this class.
     */
    final StateTQuestion question;
    /**
     * Reducer for the completed wildcard. Its intersection bound makes one object serve whichever
     * of the three reference-type gotos is taken.
     */
    final W wildcard;

    State1054 ( final Parser.Data1<TSuper> symbol,
                final StateTQuestion question,
                final W wildcard )
    {
        this.symbol = symbol;
        this.question = question;
        this.wildcard = wildcard;
    }

    @Override
    public Parser.Data1<TSuper> getTSuper ( )
    {
        return this.symbol;
    }

    @Override
    public State caseTComplement ( final TComplement s )
    {
        // Token cases wrap the token in a Parser.Data1 and pass this state along as predecessor,
        // so reduced symbols can return here through the Reduce interfaces it implements.
        return new State109 ( new Parser.Data1<> ( s ), this );
    }

    @Override
    public State caseTIdentifier ( final TIdentifier s )
    {
        // An identifier begins a name or class type. Its target state is also used after an
        // import, as the SHIFT line in toString shows.
        return new State43 ( new Parser.Data1<> ( s ), this );
    }

    @Override
    public State caseTBoolean ( final TBoolean s )
    {
        // Every primitive keyword goes to its own target state. Each one appears with its stack
        // prefix among the SHIFT lines of toString.
        return new State97 ( new Parser.Data1<> ( s ), this );
    }

    @Override
    public State caseTLong ( final TLong s )
    {
        return new State103 ( new Parser.Data1<> ( s ), this );
    }

    @Override
    public State caseTShort ( final TShort s )
    {
        return new State104 ( new Parser.Data1<> ( s ), this );
    }

    @Override
    public State caseTInt ( final TInt s )
    {
        return new State102 ( new Parser.Data1<> ( s ), this );
    }

    @Override
    public State caseTFloat ( final TFloat s )
    {
        return new State101 ( new Parser.Data1<> ( s ), this );
    }

    @Override
    public State caseTChar ( final TChar s )
    {
        return new State99 ( new Parser.Data1<> ( s ), this );
    }

    @Override
    public State caseTDouble ( final TDouble s )
    {
        return new State100 ( new Parser.Data1<> ( s ), this );
    }

    @Override
    public State caseTByte ( final TByte s )
    {
        return new State98 ( new Parser.Data1<> ( s ), this );
    }

    @Override
    public State defaultToken ( final Token t )
    {
        // The expected list matches the ten case methods. For instance, a ';' here produces
        // "Unexpected token ; expecting: '~', identifier, 'boolean', 'long', 'short', 'int',
        // 'float', 'char', 'double' or 'byte'".
        throw new Parser.ErrorException ( t, "Unexpected token "
                                            + t.getText ( )
                                            + " expecting: '~'"
                                            + ", identifier"
                                            + ", 'boolean'"
                                            + ", 'long'"
                                            + ", 'short'"
                                            + ", 'int'"
                                            + ", 'float'"
                                            + ", 'char'"
                                            + ", 'double'"
                                            + " or 'byte'" );
    }

    @Override
    public State shiftPReferenceTypeGt ( final Parser.Data1<PType> t )
    {
        // Goto for a bound read as a PReferenceTypeGt. State895 receives this state, the '?' state
        // and the unnarrowed reducer, which together cover every part of the 'super' form of
        // PWildcardGt.
        return new State895 ( t, this, this.question, this.wildcard );
    }

    @Override
    public State shiftPReferenceTypeSshr ( final Parser.Data1<PType> t )
    {
        // The cast narrows W to what State1158 accepts. It always succeeds, because
        // ReducePWildcardSshr is part of W's bound.
        return new State1158 ( t, this, this.question, (ReducePWildcardSshr) this.wildcard );
    }

    @Override
    public State shiftPReferenceType ( final Parser.Data1<PType> t )
    {
        // Narrowing to ReducePWildcard for the plain form. The type argument of State1157 is
        // inferred from that cast.
        return new State1157<> ( t, this, this.question, (ReducePWildcard) this.wildcard );
    }

    @Override
    public State shiftPName ( final Parser.Data1<List<? extends TIdentifier>> t )
    {
        // The gotos from here on are for pieces of the bound type. Only this state is needed as
        // predecessor; the '?' state and the reducer are not passed.
        return new State117<> ( t, this );
    }

    @Override
    public State shiftPPrimitiveType ( final Parser.Data1<PType> t )
    {
        return new State305 ( t, this );
    }

    @Override
    public State shiftPClassOrInterfaceName ( final Parser.Data2<List<? extends AGenericIdentifier>, AName> t )
    {
        return new State898<> ( t, this );
    }

    @Override
    public State shiftPQualifiedName ( final Parser.Data1<List<? extends TIdentifier>> t )
    {
        return new State46 ( t, this );
    }

    @Override
    public State shiftPClassOrInterfaceType ( final Parser.Data1<List<? extends AGenericIdentifier>> t )
    {
        return new State115 ( t, this );
    }

    @Override
    public State shiftPSimpleName ( final Parser.Data1<TIdentifier> t )
    {
        return new State45 ( t, this );
    }

    @Override
    public State shiftPUnrelatedType ( final Parser.Data1<PType> t )
    {
        return new State114 ( t, this );
    }

    @Override
    Lexer.TokenSet getValidLookahead ()
    {
        // Returns the shared static set, so no instance allocates its own.
        return LOOKAHEAD;
    }

    /**
     * Created once from two constant bit words passed to Lexer.TokenSet unchanged. They are the
     * same words used in the 'extends' counterpart, matching the identical set of case methods.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet ( 288230376151711743L,
            4503599627370624L );

    @Override
    public String toString ()
    {
        // The debug text has one reaching stack prefix, a class header followed by nested type
        // arguments ending in '?' 'super'. Next come the three wildcard items with '*' after
        // 'super', and then one SHIFT line for each token case, giving the target state and its
        // own stack prefix.
        final StringBuilder res = new StringBuilder ( );
        res.append ( "1054" ).append ( " :  " );
        res.append ( "TClazz" ).append ( ' ' );
        res.append ( "TIdentifier" ).append ( ' ' );
        res.append ( "TExtends" ).append ( ' ' );
        res.append ( "PClassOrInterfaceName" ).append ( ' ' );
        res.append ( "TLt" ).append ( ' ' );
        res.append ( "PClassOrInterfaceName" ).append ( ' ' );
        res.append ( "TLt" ).append ( ' ' );
        res.append ( "TQuestion" ).append ( ' ' );
        res.append ( "TSuper" ).append ( ' ' );
        res.append ( '\n' );
        res.append ( "  [ PWildcardSshr = TQuestion TSuper * PReferenceTypeSshr ]" ).append ( '\n' );
        res.append ( "  [ PWildcardGt = TQuestion TSuper * PReferenceTypeGt ]" ).append ( '\n' );
        res.append ( "  [ PWildcard = TQuestion TSuper * PReferenceType ]" ).append ( '\n' );
        res.append ( "  TComplement =SHIFT=> 109 : " +
                     " TClazz"
                     + " TIdentifier"
                     + " TLBrace"
                     + " TComplement"
                     + " " ).append ( '\n' );
        res.append ( "  TIdentifier =SHIFT=> 43 : " +
                     " TImport"
                     + " TIdentifier"
                     + " " ).append ( '\n' );
        res.append ( "  TBoolean =SHIFT=> 97 : " +
                     " TClazz"
                     + " TIdentifier"
                     + " TLBrace"
                     + " TBoolean"
                     + " " ).append ( '\n' );
        res.append ( "  TLong =SHIFT=> 103 : " +
                     " TClazz"
                     + " TIdentifier"
                     + " TLBrace"
                     + " TLong"
                     + " " ).append ( '\n' );
        res.append ( "  TShort =SHIFT=> 104 : " +
                     " TClazz"
                     + " TIdentifier"
                     + " TLBrace"
                     + " TShort"
                     + " " ).append ( '\n' );
        res.append ( "  TInt =SHIFT=> 102 : " +
                     " TClazz"
                     + " TIdentifier"
                     + " TLBrace"
                     + " TInt"
                     + " " ).append ( '\n' );
        res.append ( "  TFloat =SHIFT=> 101 : " +
                     " TClazz"
                     + " TIdentifier"
                     + " TLBrace"
                     + " TFloat"
                     + " " ).append ( '\n' );
        res.append ( "  TChar =SHIFT=> 99 : " +
                     " TClazz"
                     + " TIdentifier"
                     + " TLBrace"
                     + " TChar"
                     + " " ).append ( '\n' );
        res.append ( "  TDouble =SHIFT=> 100 : " +
                     " TClazz"
                     + " TIdentifier"
                     + " TLBrace"
                     + " TDouble"
                     + " " ).append ( '\n' );
        res.append ( "  TByte =SHIFT=> 98 : " +
                     " TClazz"
                     + " TIdentifier"
                     + " TLBrace"
                     + " TByte"
                     + " " ).append ( '\n' );
        return res.toString ( );
    }
}
