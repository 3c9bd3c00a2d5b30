/*
 * Parser state after a '~' token in a reference type, where an unrelated type must follow.
 * Identifiers and primitive-type keywords are shifted into their own states, each of which
 * receives this state as its predecessor. When those states finish a nonterminal, such as a name,
 * primitive type, qualified or simple name, or class or interface type, they call the matching
 * shiftP method here, which picks the next state. Only the completed PUnrelatedType path forwards
 * reduce_, since that is where '~ UnrelatedType' can become a reference type.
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
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State109 extends State implements StateTComplement, ReducePName, ReducePPrimitiveType, ReducePClassOrInterfaceName, ReducePQualifiedName, ReducePClassOrInterfaceType, ReducePSimpleName, ReducePUnrelatedType
{
    State109(
        Parser.Data1<TComplement> symbol_, 
        ReducePReferenceType reduce
    )
    {
        symbol = symbol_;
        reduce_ = reduce;
    }
    
    @Override
    public Parser.Data1<TComplement> getTComplement()
    {
        return symbol;
    }
    
    final Parser.Data1<TComplement> symbol;
    /**
     * Receiver for the finished reference type; this state never calls it and only hands it to
     * State306.
     */
    final ReducePReferenceType reduce_;

    @Override
    public State caseTIdentifier(final TIdentifier token)
    {
        // An identifier starts a name; each of the eight primitive-type keywords below goes to its
        // own state instead.
        return new State43(new Parser.Data1<>(token), this);
    }
    
    @Override
    public State caseTBoolean(final TBoolean token)
    {
        return new State97(new Parser.Data1<>(token), this);
    }
    
    @Override
    public State caseTLong(final TLong token)
    {
        return new State103(new Parser.Data1<>(token), this);
    }
    
    @Override
    public State caseTShort(final TShort token)
    {
        return new State104(new Parser.Data1<>(token), this);
    }
    
    @Override
    public State caseTInt(final TInt token)
    {
        return new State102(new Parser.Data1<>(token), this);
    }
    
    @Override
    public State caseTFloat(final TFloat token)
    {
        return new State101(new Parser.Data1<>(token), this);
    }
    
    @Override
    public State caseTChar(final TChar token)
    {
        return new State99(new Parser.Data1<>(token), this);
    }
    
    @Override
    public State caseTDouble(final TDouble token)
    {
        return new State100(new Parser.Data1<>(token), this);
    }
    
    @Override
    public State caseTByte(final TByte token)
    {
        return new State98(new Parser.Data1<>(token), this);
    }
    
    @Override
    public State defaultToken(final Token token)
    {
        // The message lists the identifier and the eight keyword tokens that have case methods
        // above.
        throw new Parser.ErrorException(
            token
            , "Unexpected token " + token.getText() + " expecting: " +
        "identifier, 'boolean', 'long', 'short', 'int', 'float', 'char', 'double' or 'byte'"
        );
    }

    /**
     * The Reduce interfaces this class implements let later states return here with a built
     * nonterminal. Each shift method wraps that value in a new state linked back to this one.
     */
    @Override public State shiftPName(Parser.Data1<List<? extends TIdentifier>> node)
    {
        return new State117<>(node, this);
    }

    @Override public State shiftPPrimitiveType(Parser.Data1<PType> node)
    {
        return new State305(node, this);
    }

    @Override public State shiftPClassOrInterfaceName(Parser.Data2<List<? extends AGenericIdentifier>, AName> node)
    {
        return new State116<>(node, this);
    }

    @Override public State shiftPQualifiedName(Parser.Data1<List<? extends TIdentifier>> node)
    {
        return new State46(node, this);
    }

    @Override public State shiftPClassOrInterfaceType(Parser.Data1<List<? extends AGenericIdentifier>> node)
    {
        return new State115(node, this);
    }

    @Override public State shiftPSimpleName(Parser.Data1<TIdentifier> node)
    {
        return new State45(node, this);
    }

    @Override public State shiftPUnrelatedType(Parser.Data1<PType> node)
    {
        // State306 is given reduce_ because this is the only transition that can complete a
        // PReferenceType item, '~ UnrelatedType' with or without an 'extends' part, as listed in
        // toString.
        return new State306(node, this, reduce_);
    }

    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    /**
     * Lookahead tokens valid after '~', returned by getValidLookahead.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(288230376151711743L, 4503599627370496L);

    @Override public String toString() {return "109 :  TClazz TIdentifier TLBrace TComplement \n  [ PReferenceType = TComplement * PUnrelatedType ]\n  [ PReferenceType = TComplement * PUnrelatedType (TExtends PUnrelatedType) ]\n  TIdentifier =SHIFT=> 43 :  TImport TIdentifier \n  TBoolean =SHIFT=> 97 :  TClazz TIdentifier TLBrace TBoolean \n  TLong =SHIFT=> 103 :  TClazz TIdentifier TLBrace TLong \n  TShort =SHIFT=> 104 :  TClazz TIdentifier TLBrace TShort \n  TInt =SHIFT=> 102 :  TClazz TIdentifier TLBrace TInt \n  TFloat =SHIFT=> 101 :  TClazz TIdentifier TLBrace TFloat \n  TChar =SHIFT=> 99 :  TClazz TIdentifier TLBrace TChar \n  TDouble =SHIFT=> 100 :  TClazz TIdentifier TLBrace TDouble \n  TByte =SHIFT=> 98 :  TClazz TIdentifier TLBrace TByte \n";}
}
