/*
 * Parser state entered after a ',' that separates type arguments, in the same extends-clause
 * context, as toString shows. Token cases shift successor states linked back to this one, and goto
 * methods take the node from a reduction that returns here. When a single argument completes in
 * any of its three forms, the successor also receives stack1, the state holding the list so far,
 * and stack2, the state below it, so the longer list can be reduced in one step. Any other token
 * raises a parse error.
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
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TComplement;
import dk.au.cs.java.compiler.node.TDouble;
import dk.au.cs.java.compiler.node.TFloat;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TInt;
import dk.au.cs.java.compiler.node.TLong;
import dk.au.cs.java.compiler.node.TQuestion;
import dk.au.cs.java.compiler.node.TShort;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

/**
 * V2 is the state beneath the list, able to receive the extended list in each of its three forms;
 * stack1 only has to be a state that holds a type argument list.
 */
class State1058
    <V2 extends ReducePTypeArgumentList & ReducePTypeArgumentListGt & ReducePTypeArgumentListSshr>
    extends State
       implements StateTComma, 
                  ReducePWildcardGt,
                  ReducePWildcard,
                  ReducePReferenceTypeGt,
                  ReducePReferenceTypeSshr,
                  ReducePReferenceType,
                  ReducePTypeArgument,
                  ReducePName,
                  ReducePPrimitiveType,
                  ReducePClassOrInterfaceName,
                  ReducePQualifiedName,
                  ReducePClassOrInterfaceType,
                  ReducePWildcardSshr,
                  ReducePTypeArgumentSshr,
                  ReducePSimpleName,
                  ReducePTypeArgumentGt,
                  ReducePUnrelatedType
{
    /**
     * The ',' token whose shift created this state, returned by getTComma for successor states.
     */
    final Parser.Data1<TComma> symbol;

    /**
     * State holding the type argument list to the left of the ','; the new argument is combined
     * with this list when one of the three list rules reduces.
     */
    final StatePTypeArgumentList stack1;

    /**
     * State below the list, which receives the combined list after the reduction.
     */
    final V2 stack2;

    State1058(Parser.Data1<TComma> symbol,
              StatePTypeArgumentList stack1,
              V2 stack2)
    {
        this.symbol = symbol;
    
        this.stack1 = stack1;
    
        this.stack2 = stack2;
    }

    public Parser.Data1<TComma> getTComma()
    {
        return this.symbol;
    }

    /**
     * As in the state after '<', '~', identifiers and primitive keywords shift into shared states,
     * and only the predecessor link differs.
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
     * '?' opens a wildcard argument; the target differs from the one used right after '<' because
     * the stack prefix differs.
     */
    public State caseTQuestion(TQuestion token)
    {
        return new State896<>(new Parser.Data1<TQuestion>(token),
                                                this);
    }

    /**
     * Any token without a case lands here; keep the expected-token list in step with the eleven
     * case methods above.
     */
    public State defaultToken(Token token)
    {
        throw new Parser.ErrorException(token,
            "Unexpected token " + token.getText() + " expecting: '~', identifier, 'boolean', 'long', 'short', 'int', 'float', 'char', 'double', 'byte' or '?'");
    }

    /**
     * No Ushr gotos exist in this state, since none of the three kernel items continues with such
     * a form.
     */
    public State shiftPWildcardGt(Parser.Data1<PWildcard> node)
    {
        return new State479(node,
                                                this);
    }

    public State shiftPWildcard(Parser.Data1<PWildcard> node)
    {
        return new State482(node,
                                                this);
    }

    public State shiftPReferenceTypeGt(Parser.Data1<PType> node)
    {
        return new State478(node,
                                                this);
    }

    public State shiftPReferenceTypeSshr(Parser.Data1<PType> node)
    {
        return new State901(node,
                                                this);
    }

    public State shiftPReferenceType(Parser.Data1<PType> node)
    {
        return new State897<>(node,
                                                this);
    }

    /**
     * Completes PTypeArgumentList = list ',' * argument; the successor gets both saved states so
     * it can pop list, ',' and argument and pass the longer list to stack2.
     */
    public State shiftPTypeArgument(Parser.Data1<PTypeArgument> node)
    {
        return new State905(node,
                                                this,
                                                this.stack1,
                                                this.stack2);
    }

    public State shiftPName(Parser.Data1<List<? extends TIdentifier>> node)
    {
        return new State117<>(node,
                                                this);
    }

    public State shiftPPrimitiveType(Parser.Data1<PType> node)
    {
        return new State305(node,
                                                this);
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

    /**
     * The same pattern for a list closed by the Sshr form of an argument.
     */
    public State shiftPTypeArgumentSshr(Parser.Data1<PTypeArgument> node)
    {
        return new State1166(node,
                                                this,
                                                this.stack1,
                                                this.stack2);
    }

    public State shiftPSimpleName(Parser.Data1<TIdentifier> node)
    {
        return new State45(node,
                                                this);
    }

    /**
     * The same pattern for the Gt form; together with the two above, these are the only gotos here
     * that forward stack1 and stack2.
     */
    public State shiftPTypeArgumentGt(Parser.Data1<PTypeArgument> node)
    {
        return new State904(node,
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
     * Shared static lookahead set; its two values are identical to those in the state entered
     * after '<', and both states have case methods for the same eleven tokens.
     */
    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(288230376151711743L, 4503599627370880L);

    /**
     * Debug text listing the stack prefix, the three kernel items with '*' at the parse position,
     * and each token shift with its target; the '?' target shown here matches caseTQuestion.
     */
    public String toString()
    {
        return "1058 : " +
                 " TClazz TIdentifier TExtends PClassOrInterfaceName TLt PClassOrInterfaceName TLt PTypeArgumentList TComma \n" +
                 "  [ PTypeArgumentListGt = PTypeArgumentList TComma * PTypeArgumentGt ]\n" +
                 "  [ PTypeArgumentListSshr = PTypeArgumentList TComma * PTypeArgumentSshr ]\n" +
                 "  [ PTypeArgumentList = PTypeArgumentList TComma * PTypeArgument ]\n" +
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
                 "  TQuestion =SHIFT=> 896 :  TClazz TIdentifier TExtends PClassOrInterfaceName TLt PClassOrInterfaceName TLt TQuestion \n";
    }
}
