/*
 * Handles the parser state in which a constant declaration has just been recognised inside an
 * annotation type body, and turns it into an annotation-type element declaration. Each of the 27
 * token handlers calls Parser.reduce210 on the held value, asks stack1 for the goto state on the
 * element-declaration nonterminal, and applies the still unconsumed token to that state. Tokens
 * without a handler end in a Parser.ErrorException from defaultToken. The accepted tokens, the
 * error text and the lookahead words are identical to those of State364; only the rule, the
 * reduction and the goto differ.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AFieldDecl;
import dk.au.cs.java.compiler.node.TAbstract;
import dk.au.cs.java.compiler.node.TAt;
import dk.au.cs.java.compiler.node.TBoolean;
import dk.au.cs.java.compiler.node.TByte;
import dk.au.cs.java.compiler.node.TChar;
import dk.au.cs.java.compiler.node.TClazz;
import dk.au.cs.java.compiler.node.TComplement;
import dk.au.cs.java.compiler.node.TDouble;
import dk.au.cs.java.compiler.node.TEnum;
import dk.au.cs.java.compiler.node.TFinal;
import dk.au.cs.java.compiler.node.TFloat;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TInt;
import dk.au.cs.java.compiler.node.TInterface;
import dk.au.cs.java.compiler.node.TLong;
import dk.au.cs.java.compiler.node.TNative;
import dk.au.cs.java.compiler.node.TPrivate;
import dk.au.cs.java.compiler.node.TProtected;
import dk.au.cs.java.compiler.node.TPublic;
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.TShort;
import dk.au.cs.java.compiler.node.TStatic;
import dk.au.cs.java.compiler.node.TStrictfp;
import dk.au.cs.java.compiler.node.TSynchronized;
import dk.au.cs.java.compiler.node.TTransient;
import dk.au.cs.java.compiler.node.TVolatile;
import dk.au.cs.java.compiler.node.Token;

/**
 * parser state 365
 * PAnnotationTypeElementDecl = PConstantDecl * 
 */
class State365 extends State implements StatePConstantDecl
{
    /**
     * Value of the constant declaration, typed as a list of AFieldDecl nodes; it is the sole
     * argument to Parser.reduce210, so the element declaration value is derived from it alone.
     */
    final Parser.Data1<java.util.List<? extends AFieldDecl>> symbol;
    /**
     * State underneath this one. The rule has a single right-hand symbol, so the reduction removes
     * only this state and the goto on PAnnotationTypeElementDecl comes from stack1.
     */
    final ReducePAnnotationTypeElementDecl stack1;

    /**
     * Stores the value and the state below in final fields; nothing changes them afterwards, so
     * every token handler of one instance reduces with the same two inputs.
     */
    State365(Parser.Data1<java.util.List<? extends AFieldDecl>> symbol, ReducePAnnotationTypeElementDecl stack1)
    {
        this.symbol = symbol;
        this.stack1 = stack1;
    }

    /**
     * Lets code that knows this state only through StatePConstantDecl read the held constant
     * declaration value.
     */
    @Override
    public Parser.Data1<java.util.List<? extends AFieldDecl>> getPConstantDecl()
    {
        return symbol;
    }

    /**
     * On 'class' the state reduces: reduce210 derives the element declaration value from symbol,
     * stack1.shiftPAnnotationTypeElementDecl returns the goto state, and token.apply passes the
     * same 'class' token on to it. The token is not consumed by the reduction, so skipping the
     * apply call would drop it from the input.
     */
    @Override
    public State caseTClazz(TClazz token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecl(Parser.reduce210(symbol)));
    }

    @Override
    public State caseTComplement(TComplement token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecl(Parser.reduce210(symbol)));
    }

    @Override
    public State caseTStrictfp(TStrictfp token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecl(Parser.reduce210(symbol)));
    }

    @Override
    public State caseTSynchronized(TSynchronized token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecl(Parser.reduce210(symbol)));
    }

    /**
     * Identifiers, modifiers and primitive type keywords all share this one reduction; what they
     * begin is decided by the state reached after the goto, not here.
     */
    @Override
    public State caseTIdentifier(TIdentifier token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecl(Parser.reduce210(symbol)));
    }

    @Override
    public State caseTPublic(TPublic token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecl(Parser.reduce210(symbol)));
    }

    @Override
    public State caseTNative(TNative token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecl(Parser.reduce210(symbol)));
    }

    @Override
    public State caseTFinal(TFinal token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecl(Parser.reduce210(symbol)));
    }

    @Override
    public State caseTBoolean(TBoolean token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecl(Parser.reduce210(symbol)));
    }

    @Override
    public State caseTLong(TLong token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecl(Parser.reduce210(symbol)));
    }

    @Override
    public State caseTEnum(TEnum token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecl(Parser.reduce210(symbol)));
    }

    @Override
    public State caseTShort(TShort token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecl(Parser.reduce210(symbol)));
    }

    @Override
    public State caseTAbstract(TAbstract token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecl(Parser.reduce210(symbol)));
    }

    /**
     * '@' triggers the same reduction and is then processed by the goto state, which sees it as
     * its own lookahead.
     */
    @Override
    public State caseTAt(TAt token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecl(Parser.reduce210(symbol)));
    }

    @Override
    public State caseTPrivate(TPrivate token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecl(Parser.reduce210(symbol)));
    }

    @Override
    public State caseTInt(TInt token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecl(Parser.reduce210(symbol)));
    }

    @Override
    public State caseTFloat(TFloat token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecl(Parser.reduce210(symbol)));
    }

    @Override
    public State caseTInterface(TInterface token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecl(Parser.reduce210(symbol)));
    }

    @Override
    public State caseTVolatile(TVolatile token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecl(Parser.reduce210(symbol)));
    }

    @Override
    public State caseTStatic(TStatic token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecl(Parser.reduce210(symbol)));
    }

    @Override
    public State caseTChar(TChar token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecl(Parser.reduce210(symbol)));
    }

    @Override
    public State caseTProtected(TProtected token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecl(Parser.reduce210(symbol)));
    }

    /**
     * '}' reduces first, then the goto state handles the brace, so this state itself never ends
     * the annotation body.
     */
    @Override
    public State caseTRBrace(TRBrace token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecl(Parser.reduce210(symbol)));
    }

    @Override
    public State caseTDouble(TDouble token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecl(Parser.reduce210(symbol)));
    }

    @Override
    public State caseTByte(TByte token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecl(Parser.reduce210(symbol)));
    }

    /**
     * ';' after the constant declaration also only reduces and is re-dispatched unchanged to the
     * goto state.
     */
    @Override
    public State caseTSemicolon(TSemicolon token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecl(Parser.reduce210(symbol)));
    }

    @Override
    public State caseTTransient(TTransient token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecl(Parser.reduce210(symbol)));
    }

    /**
     * Any token lacking a case method above ends the parse here. The text lists the 27 accepted
     * tokens in the same order as the case methods, so a change to the cases needs a matching
     * change to the message.
     */
    @Override
    public State defaultToken(Token token)
    {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() +
                " expecting: 'class', '~', 'strictfp', 'synchronized', identifier, " +
                "'public', 'native', 'final', 'boolean', 'long', 'enum', 'short', " +
                "'abstract', '@', 'private', 'int', 'float', 'interface', 'volatile', " +
                "'static', 'char', 'protected', '}', 'double', 'byte', ';' or 'transient'");
    }

    /**
     * Always returns the one static set shared by all instances of this state, without copying it.
     */
    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    /**
     * Created once at class load from two 64-bit words, the same two as in State364, and never
     * changed afterwards.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(
            0x23FFFFFFFFFFFFFFL,
            0x0010000000000881L);

    /**
     * Debug text: the stack prefix this state stands for, ending in PConstantDecl, then the rule
     * item and one REDUCE line for each handled token, in the same order as the case methods.
     */
    public String toString()
    {
        return "365 :  TAt TInterface TIdentifier TLBrace PConstantDecl \n" +
                "  [ PAnnotationTypeElementDecl = PConstantDecl * ]\n" +
                "  TClazz =REDUCE=> [ PAnnotationTypeElementDecl = PConstantDecl * ]\n" +
                "  TComplement =REDUCE=> [ PAnnotationTypeElementDecl = PConstantDecl * ]\n" +
                "  TStrictfp =REDUCE=> [ PAnnotationTypeElementDecl = PConstantDecl * ]\n" +
                "  TSynchronized =REDUCE=> [ PAnnotationTypeElementDecl = PConstantDecl * ]\n" +
                "  TIdentifier =REDUCE=> [ PAnnotationTypeElementDecl = PConstantDecl * ]\n" +
                "  TPublic =REDUCE=> [ PAnnotationTypeElementDecl = PConstantDecl * ]\n" +
                "  TNative =REDUCE=> [ PAnnotationTypeElementDecl = PConstantDecl * ]\n" +
                "  TFinal =REDUCE=> [ PAnnotationTypeElementDecl = PConstantDecl * ]\n" +
                "  TBoolean =REDUCE=> [ PAnnotationTypeElementDecl = PConstantDecl * ]\n" +
                "  TLong =REDUCE=> [ PAnnotationTypeElementDecl = PConstantDecl * ]\n" +
                "  TEnum =REDUCE=> [ PAnnotationTypeElementDecl = PConstantDecl * ]\n" +
                "  TShort =REDUCE=> [ PAnnotationTypeElementDecl = PConstantDecl * ]\n" +
                "  TAbstract =REDUCE=> [ PAnnotationTypeElementDecl = PConstantDecl * ]\n" +
                "  TAt =REDUCE=> [ PAnnotationTypeElementDecl = PConstantDecl * ]\n" +
                "  TPrivate =REDUCE=> [ PAnnotationTypeElementDecl = PConstantDecl * ]\n" +
                "  TInt =REDUCE=> [ PAnnotationTypeElementDecl = PConstantDecl * ]\n" +
                "  TFloat =REDUCE=> [ PAnnotationTypeElementDecl = PConstantDecl * ]\n" +
                "  TInterface =REDUCE=> [ PAnnotationTypeElementDecl = PConstantDecl * ]\n" +
                "  TVolatile =REDUCE=> [ PAnnotationTypeElementDecl = PConstantDecl * ]\n" +
                "  TStatic =REDUCE=> [ PAnnotationTypeElementDecl = PConstantDecl * ]\n" +
                "  TChar =REDUCE=> [ PAnnotationTypeElementDecl = PConstantDecl * ]\n" +
                "  TProtected =REDUCE=> [ PAnnotationTypeElementDecl = PConstantDecl * ]\n" +
                "  TRBrace =REDUCE=> [ PAnnotationTypeElementDecl = PConstantDecl * ]\n" +
                "  TDouble =REDUCE=> [ PAnnotationTypeElementDecl = PConstantDecl * ]\n" +
                "  TByte =REDUCE=> [ PAnnotationTypeElementDecl = PConstantDecl * ]\n" +
                "  TSemicolon =REDUCE=> [ PAnnotationTypeElementDecl = PConstantDecl * ]\n" +
                "  TTransient =REDUCE=> [ PAnnotationTypeElementDecl = PConstantDecl * ]\n";
    }
}
