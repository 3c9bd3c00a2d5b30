/*
 * Parser state reached after '?' and 'super' inside a type argument list, waiting for the bound
 * type of a wildcard. Lookaheads for primitive type keywords, identifiers and '~' are shifted into
 * new states that keep this one as their predecessor. When those states reduce, the resulting
 * nonterminal comes back through one of the shift methods here. The four reference-type shifts
 * carry stack1 and stack2 forward so the following state can later finish the whole wildcard,
 * while the other shifts pass only this. Any other token raises a Parser.ErrorException.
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

/**
 * V2 is bounded by all four wildcard reduce interfaces because the item set, as toString lists it,
 * holds PWildcard, PWildcardGt, PWildcardSshr and PWildcardUshr; stack2 of type V2 is handed on to
 * the states that continue those items.
 */
class State1220<V2 extends 
        ReducePWildcardGt &
        ReducePWildcardSshr &
        ReducePWildcard &
        ReducePWildcardUshr
        > extends State
    implements StateTSuper,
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
    final Parser.Data1<TSuper> symbol;
    /**
     * State that shifted the '?' token, one position below this state.
     */
    final StateTQuestion stack1;
    /**
     * State two positions below this one; it is only stored here and passed on to the
     * reference-type successor states.
     */
    final V2 stack2;
    
    State1220(Parser.Data1<TSuper> symbol, StateTQuestion stack1, V2 stack2)
    {
        this.symbol = symbol;
        this.stack1 = stack1;
        this.stack2 = stack2;
    }

    public Parser.Data1<TSuper> getTSuper()
    {
        return this.symbol;
    }

    /**
     * Each shift wraps the token in a new Parser.Data1 and makes this state the predecessor. For
     * example, 'int' leads to State102 with this below it.
     */
    public State caseTComplement(TComplement token)
    {
        return new State109(new Parser.Data1<>(token), this);
    }
    public State caseTIdentifier(TIdentifier token)
    {
        return new State43(new Parser.Data1<>(token), this);
    }
    public State caseTBoolean(TBoolean token)
    {
        return new State97(new Parser.Data1<>(token), this);
    }
    public State caseTLong(TLong token)
    {
        return new State103(new Parser.Data1<>(token), this);
    }
    public State caseTShort(TShort token)
    {
        return new State104(new Parser.Data1<>(token), this);
    }
    public State caseTInt(TInt token)
    {
        return new State102(new Parser.Data1<>(token), this);
    }
    public State caseTFloat(TFloat token)
    {
        return new State101(new Parser.Data1<>(token), this);
    }
    public State caseTChar(TChar token)
    {
        return new State99(new Parser.Data1<>(token), this);
    }
    public State caseTDouble(TDouble token)
    {
        return new State100(new Parser.Data1<>(token), this);
    }
    public State caseTByte(TByte token)
    {
        return new State98(new Parser.Data1<>(token), this);
    }

    /**
     * Any lookahead other than the ten shifted tokens ends parsing, and the message lists exactly
     * those tokens.
     */
    public State defaultToken(Token node)
    {
        throw new Parser.ErrorException(node, "Unexpected token " +
            node.getText() + " expecting: "+
            "'~', identifier, 'boolean', 'long', 'short', 'int', 'float', 'char', 'double' or "+
            "'byte'");
    }

    /**
     * Reference-type successors get this, stack1 and stack2. The item they continue, such as
     * PWildcardGt = TQuestion TSuper PReferenceTypeGt, reaches back past 'super' and '?' to the
     * state below them.
     */
    public State shiftPReferenceTypeGt(Parser.Data1<PType> node)
    {
        return new State895(node, this, this.stack1, this.stack2);
    }

    public State shiftPReferenceTypeSshr(Parser.Data1<PType> node)
    {
        return new State1158(node, this, this.stack1, this.stack2);
    }

    public State shiftPReferenceType(Parser.Data1<PType> node)
    {
        return new State1246<>(node, this, this.stack1, this.stack2);
    }

    /**
     * Name, primitive and class-or-interface shifts are intermediate steps on the way to a
     * reference type, so they need only this state as predecessor.
     */
    public State shiftPName(Parser.Data1<List<? extends TIdentifier>> node)
    {
        return new State117<>(node, this);
    }

    public State shiftPReferenceTypeUshr(Parser.Data1<PType> node)
    {
        return new State1247(node, this, this.stack1, this.stack2);
    }

    public State shiftPPrimitiveType(Parser.Data1<PType> node)
    {
        return new State305(node, this);
    }

    public State shiftPClassOrInterfaceName(Parser.Data2<List<? extends AGenericIdentifier>, AName> node)
    {
        return new State898<>(node, this);
    }

    public State shiftPQualifiedName(Parser.Data1<List<? extends TIdentifier>> node)
    {
        return new State46(node, this);
    }

    public State shiftPClassOrInterfaceType(Parser.Data1<List<? extends AGenericIdentifier>> node)
    {
        return new State115(node, this);
    }

    public State shiftPSimpleName(Parser.Data1<TIdentifier> node)
    {
        return new State45(node, this);
    }

    public State shiftPUnrelatedType(Parser.Data1<PType> node)
    {
        return new State114(node, this);
    }

    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }
    
    /**
     * Token set built once from two long masks and reported by getValidLookahead as the lookahead
     * this state accepts.
     */
    private final static Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(0x03FFFFFFFFFFFFFFL, 0x10000000000080L);

    /**
     * Debug description. It lists the stack prefix, the four wildcard items with * placed before
     * the expected type, and the state each shifted token leads to.
     */
    public String toString()
    {
        return "1220 :  TClazz TIdentifier TExtends PClassOrInterfaceName TLt PClassOrInterfaceName TLt PClassOrInterfaceName TLt TQuestion TSuper \n  [ PWildcardUshr = TQuestion TSuper * PReferenceTypeUshr ]\n  [ PWildcardSshr = TQuestion TSuper * PReferenceTypeSshr ]\n  [ PWildcardGt = TQuestion TSuper * PReferenceTypeGt ]\n  [ PWildcard = TQuestion TSuper * PReferenceType ]\n  TComplement =SHIFT=> 109 :  TClazz TIdentifier TLBrace TComplement \n  TIdentifier =SHIFT=> 43 :  TImport TIdentifier \n  TBoolean =SHIFT=> 97 :  TClazz TIdentifier TLBrace TBoolean \n  TLong =SHIFT=> 103 :  TClazz TIdentifier TLBrace TLong \n  TShort =SHIFT=> 104 :  TClazz TIdentifier TLBrace TShort \n  TInt =SHIFT=> 102 :  TClazz TIdentifier TLBrace TInt \n  TFloat =SHIFT=> 101 :  TClazz TIdentifier TLBrace TFloat \n  TChar =SHIFT=> 99 :  TClazz TIdentifier TLBrace TChar \n  TDouble =SHIFT=> 100 :  TClazz TIdentifier TLBrace TDouble \n  TByte =SHIFT=> 98 :  TClazz TIdentifier TLBrace TByte \n";
    }
}
