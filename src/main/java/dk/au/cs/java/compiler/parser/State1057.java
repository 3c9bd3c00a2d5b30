/*
 * Parser state entered right after a '<' that follows a class or interface name in an extends
 * clause two type-argument levels deep, as toString shows. Each token case shifts by building the
 * successor state around the token and linking it back to this state, so the chain of predecessor
 * references acts as the parse stack. Each nonterminal shift method is the goto taken when a
 * reduction uncovers this state again. Three of these gotos also hand on stack1, and two of them
 * stack2 as well, so the successor can later reduce past this state without walking the chain. Any
 * other token ends parsing with an error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AGenericIdentifier;
import dk.au.cs.java.compiler.node.AName;
import dk.au.cs.java.compiler.node.PType;
import dk.au.cs.java.compiler.node.PTypeArgument;
import dk.au.cs.java.compiler.node.PWildcard;
import dk.au.cs.java.compiler.node.TBoolean;
import dk.au.cs.java.compiler.node.TByte;
import dk.au.cs.java.compiler.node.TChar;
import dk.au.cs.java.compiler.node.TComplement;
import dk.au.cs.java.compiler.node.TDouble;
import dk.au.cs.java.compiler.node.TFloat;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TInt;
import dk.au.cs.java.compiler.node.TLong;
import dk.au.cs.java.compiler.node.TLt;
import dk.au.cs.java.compiler.node.TQuestion;
import dk.au.cs.java.compiler.node.TShort;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

/**
 * V1 is the state below the '<', which holds the class or interface name and can take the reduced
 * type arguments. V2 is the state below that, which receives a finished reference type in either
 * its Gt or Sshr form. The intersection bounds let successor states call those reduce methods with
 * static types.
 */
class State1057
    <V1 extends StatePClassOrInterfaceName & ReducePTypeArguments,
     V2 extends ReducePReferenceTypeGt & ReducePReferenceTypeSshr>
    extends State
       implements StateTLt, 
                  ReducePWildcardUshr,
                  ReducePWildcardGt,
                  ReducePTypeArgumentList,
                  ReducePWildcard,
                  ReducePTypeArgumentUshr,
                  ReducePReferenceTypeGt,
                  ReducePTypeArgumentListGt,
                  ReducePReferenceTypeSshr,
                  ReducePReferenceType,
                  ReducePTypeArgument,
                  ReducePName,
                  ReducePReferenceTypeUshr,
                  ReducePPrimitiveType,
                  ReducePTypeArgumentListSshr,
                  ReducePClassOrInterfaceName,
                  ReducePQualifiedName,
                  ReducePClassOrInterfaceType,
                  ReducePWildcardSshr,
                  ReducePTypeArgumentSshr,
                  ReducePSimpleName,
                  ReducePTypeArgumentGt,
                  ReducePTypeArgumentListUshr,
                  ReducePUnrelatedType
{
    /**
     * The '<' token whose shift created this state; getTLt hands it to successor states so they
     * can use it when they reduce.
     */
    final Parser.Data1<TLt> symbol;

    /**
     * State holding the class or interface name to the left of the '<'; it takes PTypeArguments
     * once the list closes, and it supplies the name for both reference-type rules.
     */
    final V1 stack1;

    /**
     * State beneath stack1, which receives the reference type built from name, '<' and argument
     * list.
     */
    final V2 stack2;

    State1057(Parser.Data1<TLt> symbol,
              V1 stack1,
              V2 stack2)
    {
        this.symbol = symbol;
    
        this.stack1 = stack1;
    
        this.stack2 = stack2;
    }

    public Parser.Data1<TLt> getTLt()
    {
        return this.symbol;
    }

    /**
     * Every token case pushes a new state whose predecessor is this one; '~', identifiers and
     * primitive keywords go to states shared with other contexts, as the transitions in toString
     * show.
     */
    public State caseTComplement(TComplement token)
    {
        return new State109(new Parser.Data1<TComplement>(token),
                                                this);
    }

    public State caseTIdentifier(TIdentifier token)
    {
        return new State43(new Parser.Data1<TIdentifier>(token),
                                                this);
    }

    public State caseTBoolean(TBoolean token)
    {
        return new State97(new Parser.Data1<TBoolean>(token),
                                                this);
    }

    public State caseTLong(TLong token)
    {
        return new State103(new Parser.Data1<TLong>(token),
                                                this);
    }

    public State caseTShort(TShort token)
    {
        return new State104(new Parser.Data1<TShort>(token),
                                                this);
    }

    public State caseTInt(TInt token)
    {
        return new State102(new Parser.Data1<TInt>(token),
                                                this);
    }

    public State caseTFloat(TFloat token)
    {
        return new State101(new Parser.Data1<TFloat>(token),
                                                this);
    }

    public State caseTChar(TChar token)
    {
        return new State99(new Parser.Data1<TChar>(token),
                                                this);
    }

    public State caseTDouble(TDouble token)
    {
        return new State100(new Parser.Data1<TDouble>(token),
                                                this);
    }

    public State caseTByte(TByte token)
    {
        return new State98(new Parser.Data1<TByte>(token),
                                                this);
    }

    /**
     * '?' starts a wildcard, and its successor carries the full stack prefix of this context,
     * unlike the shared states used for the other tokens.
     */
    public State caseTQuestion(TQuestion token)
    {
        return new State1159<>(new Parser.Data1<TQuestion>(token),
                                                this);
    }

    /**
     * Reached for any token without a case above; the message lists the eleven tokens that have
     * case methods, so the two must be kept in step.
     */
    public State defaultToken(Token token)
    {
        throw new Parser.ErrorException(token,
            "Unexpected token " + token.getText() + " expecting: '~', identifier, 'boolean', 'long', 'short', 'int', 'float', 'char', 'double', 'byte' or '?'");
    }

    /**
     * From here on are goto methods: each receives the node built by a reduction that uncovered
     * this state and pushes the matching successor with this state as predecessor.
     */
    public State shiftPWildcardUshr(Parser.Data1<PWildcard> node)
    {
        return new State1164(node,
                                                this);
    }

    public State shiftPWildcardGt(Parser.Data1<PWildcard> node)
    {
        return new State479(node,
                                                this);
    }

    public State shiftPTypeArgumentList(Parser.Data1<List<? extends PTypeArgument>> node)
    {
        return new State1165<>(node,
                                                this);
    }

    public State shiftPWildcard(Parser.Data1<PWildcard> node)
    {
        return new State482(node,
                                                this);
    }

    public State shiftPTypeArgumentUshr(Parser.Data1<PTypeArgument> node)
    {
        return new State1162(node,
                                                this);
    }

    public State shiftPReferenceTypeGt(Parser.Data1<PType> node)
    {
        return new State478(node,
                                                this);
    }

    /**
     * Completes the item PTypeArguments = '<' * list; stack1 is passed so the successor can pop
     * the '<' and the list and hand the result straight to the state below the '<'.
     */
    public State shiftPTypeArgumentListGt(Parser.Data1<List<? extends PTypeArgument>> node)
    {
        return new State476(node,
                                                this,
                                                this.stack1);
    }

    public State shiftPReferenceTypeSshr(Parser.Data1<PType> node)
    {
        return new State901(node,
                                                this);
    }

    public State shiftPReferenceType(Parser.Data1<PType> node)
    {
        return new State1160<>(node,
                                                this);
    }

    public State shiftPTypeArgument(Parser.Data1<PTypeArgument> node)
    {
        return new State481(node,
                                                this);
    }

    public State shiftPName(Parser.Data1<List<? extends TIdentifier>> node)
    {
        return new State117<>(node,
                                                this);
    }

    public State shiftPReferenceTypeUshr(Parser.Data1<PType> node)
    {
        return new State1163(node,
                                                this);
    }

    public State shiftPPrimitiveType(Parser.Data1<PType> node)
    {
        return new State305(node,
                                                this);
    }

    /**
     * Completes PReferenceTypeGt = name '<' * list; both saved states are passed so the successor
     * can pop name, '<' and list in one step and deliver the type to stack2.
     */
    public State shiftPTypeArgumentListSshr(Parser.Data1<List<? extends PTypeArgument>> node)
    {
        return new State899(node,
                                                this,
                                                this.stack1,
                                                this.stack2);
    }

    public State shiftPClassOrInterfaceName(Parser.Data2<List<? extends AGenericIdentifier>,AName> node)
    {
        return new State898<>(node,
                                                this);
    }

    public State shiftPQualifiedName(Parser.Data1<List<? extends TIdentifier>> node)
    {
        return new State46(node,
                                                this);
    }

    public State shiftPClassOrInterfaceType(Parser.Data1<List<? extends AGenericIdentifier>> node)
    {
        return new State115(node,
                                                this);
    }

    public State shiftPWildcardSshr(Parser.Data1<PWildcard> node)
    {
        return new State902(node,
                                                this);
    }

    public State shiftPTypeArgumentSshr(Parser.Data1<PTypeArgument> node)
    {
        return new State900(node,
                                                this);
    }

    public State shiftPSimpleName(Parser.Data1<TIdentifier> node)
    {
        return new State45(node,
                                                this);
    }

    public State shiftPTypeArgumentGt(Parser.Data1<PTypeArgument> node)
    {
        return new State477(node,
                                                this);
    }

    /**
     * Completes PReferenceTypeSshr = name '<' * list in the same way, again forwarding the name
     * state and the state beneath it.
     */
    public State shiftPTypeArgumentListUshr(Parser.Data1<List<? extends PTypeArgument>> node)
    {
        return new State1161(node,
                                                this,
                                                this.stack1,
                                                this.stack2);
    }

    public State shiftPUnrelatedType(Parser.Data1<PType> node)
    {
        return new State114(node,
                                                this);
    }


    /**
     * Returns a static constant, so every instance of this state reports the same lookahead set
     * and none is built per instance.
     */
    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(288230376151711743L, 4503599627370880L);

    /**
     * Debug text: the symbols on the stack under this state, the kernel items with '*' marking the
     * parse position, and each token shift with its target state and that state's own symbol
     * prefix.
     */
    public String toString()
    {
        return "1057 : " +
                 " TClazz TIdentifier TExtends PClassOrInterfaceName TLt PClassOrInterfaceName TLt PClassOrInterfaceName TLt \n" +
                 "  [ PReferenceTypeGt = PClassOrInterfaceName TLt * PTypeArgumentListSshr ]\n" +
                 "  [ PReferenceTypeSshr = PClassOrInterfaceName TLt * PTypeArgumentListUshr ]\n" +
                 "  [ PTypeArguments = TLt * PTypeArgumentListGt ]\n" +
                 "  TComplement =SHIFT=> 109 :  TClazz TIdentifier TLBrace TComplement \n" +
                 "  TIdentifier =SHIFT=> 43 :  TImport TIdentifier \n" +
                 "  TBoolean =SHIFT=> 97 :  TClazz TIdentifier TLBrace TBoolean \n" +
                 "  TLong =SHIFT=> 103 :  TClazz TIdentifier TLBrace TLong \n" +
                 "  TShort =SHIFT=> 104 :  TClazz TIdentifier TLBrace TShort \n" +
                 "  TInt =SHIFT=> 102 :  TClazz TIdentifier TLBrace TInt \n" +
                 "  TFloat =SHIFT=> 101 :  TClazz TIdentifier TLBrace TFloat \n" +
                 "  TChar =SHIFT=> 99 :  TClazz TIdentifier TLBrace TChar \n" +
                 "  TDouble =SHIFT=> 100 :  TClazz TIdentifier TLBrace TDouble \n" +
                 "  TByte =SHIFT=> 98 :  TClazz TIdentifier TLBrace TByte \n" +
                 "  TQuestion =SHIFT=> 1159 :  TClazz TIdentifier TExtends PClassOrInterfaceName TLt PClassOrInterfaceName TLt PClassOrInterfaceName TLt TQuestion \n";
    }
}
