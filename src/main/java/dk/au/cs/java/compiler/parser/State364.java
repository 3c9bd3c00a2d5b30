/*
 * Handles one parser state in which a single annotation-type element declaration has just been
 * recognised inside an annotation type body, keeping that declaration's value and the state
 * beneath it on the parse stack. Every one of its 27 token handlers performs the same reduction:
 * Parser.reduce207 builds the value of the declaration list from the held value, stack1 takes the
 * goto on that list and returns the next state, and the token, not yet consumed, is applied to
 * that state. Any other token reaches defaultToken and aborts the parse with a
 * Parser.ErrorException.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PDecl;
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
 * parser state 364
 * PAnnotationTypeElementDecls = PAnnotationTypeElementDecl * 
 */
class State364 extends State implements StatePAnnotationTypeElementDecl
{
    /**
     * Semantic value of the single right-hand symbol of the rule this state reduces by; it is the
     * only input to Parser.reduce207, so the resulting list value is built from it alone.
     */
    final Parser.Data1<java.util.List<? extends PDecl>> symbol;
    /**
     * State directly under this one on the stack. Because the rule has exactly one right-hand
     * symbol, reducing pops only this state, and the goto for the new nonterminal is taken from
     * stack1, never from a deeper state.
     */
    final ReducePAnnotationTypeElementDecls stack1;

    /**
     * Both fields are final and set only here, so a State364 is an unchanging stack entry; the
     * caller supplies the declaration's value together with the state that lies below it.
     */
    State364(Parser.Data1<java.util.List<? extends PDecl>> symbol, ReducePAnnotationTypeElementDecls stack1)
    {
        this.symbol = symbol;
        this.stack1 = stack1;
    }

    /**
     * Exposes the held value through StatePAnnotationTypeElementDecl, so code that knows this
     * state only by that interface can read the declaration without naming the concrete class.
     */
    @Override
    public Parser.Data1<java.util.List<? extends PDecl>> getPAnnotationTypeElementDecl()
    {
        return symbol;
    }

    /**
     * Reduction on 'class': reduce207 wraps symbol into the list value,
     * stack1.shiftPAnnotationTypeElementDecls returns the goto state, and token.apply hands the
     * same 'class' token to that state, which then shifts or reduces it. Without the apply step
     * the lookahead would be lost, since a reduction does not consume input.
     */
    @Override
    public State caseTClazz(TClazz token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecls(Parser.reduce207(symbol)));
    }

    @Override
    public State caseTComplement(TComplement token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecls(Parser.reduce207(symbol)));
    }

    @Override
    public State caseTStrictfp(TStrictfp token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecls(Parser.reduce207(symbol)));
    }

    @Override
    public State caseTSynchronized(TSynchronized token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecls(Parser.reduce207(symbol)));
    }

    /**
     * An identifier, like every modifier and primitive type keyword handled here, gets exactly the
     * same reduction; only the state returned by stack1 tells these tokens apart.
     */
    @Override
    public State caseTIdentifier(TIdentifier token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecls(Parser.reduce207(symbol)));
    }

    @Override
    public State caseTPublic(TPublic token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecls(Parser.reduce207(symbol)));
    }

    @Override
    public State caseTNative(TNative token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecls(Parser.reduce207(symbol)));
    }

    @Override
    public State caseTFinal(TFinal token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecls(Parser.reduce207(symbol)));
    }

    @Override
    public State caseTBoolean(TBoolean token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecls(Parser.reduce207(symbol)));
    }

    @Override
    public State caseTLong(TLong token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecls(Parser.reduce207(symbol)));
    }

    @Override
    public State caseTEnum(TEnum token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecls(Parser.reduce207(symbol)));
    }

    @Override
    public State caseTShort(TShort token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecls(Parser.reduce207(symbol)));
    }

    @Override
    public State caseTAbstract(TAbstract token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecls(Parser.reduce207(symbol)));
    }

    /**
     * '@' also only triggers the reduction here; whatever it begins is parsed by the state reached
     * after the goto.
     */
    @Override
    public State caseTAt(TAt token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecls(Parser.reduce207(symbol)));
    }

    @Override
    public State caseTPrivate(TPrivate token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecls(Parser.reduce207(symbol)));
    }

    @Override
    public State caseTInt(TInt token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecls(Parser.reduce207(symbol)));
    }

    @Override
    public State caseTFloat(TFloat token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecls(Parser.reduce207(symbol)));
    }

    @Override
    public State caseTInterface(TInterface token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecls(Parser.reduce207(symbol)));
    }

    @Override
    public State caseTVolatile(TVolatile token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecls(Parser.reduce207(symbol)));
    }

    @Override
    public State caseTStatic(TStatic token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecls(Parser.reduce207(symbol)));
    }

    @Override
    public State caseTChar(TChar token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecls(Parser.reduce207(symbol)));
    }

    @Override
    public State caseTProtected(TProtected token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecls(Parser.reduce207(symbol)));
    }

    /**
     * '}' is handled the same way: this state never closes the body itself, it reduces first and
     * lets the state returned by stack1 process the brace.
     */
    @Override
    public State caseTRBrace(TRBrace token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecls(Parser.reduce207(symbol)));
    }

    @Override
    public State caseTDouble(TDouble token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecls(Parser.reduce207(symbol)));
    }

    @Override
    public State caseTByte(TByte token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecls(Parser.reduce207(symbol)));
    }

    /**
     * ';' likewise causes only the reduction and is then re-dispatched unchanged to the goto
     * state.
     */
    @Override
    public State caseTSemicolon(TSemicolon token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecls(Parser.reduce207(symbol)));
    }

    @Override
    public State caseTTransient(TTransient token)
    {
        return token.apply(stack1.shiftPAnnotationTypeElementDecls(Parser.reduce207(symbol)));
    }

    /**
     * Reached for any token without its own case method above. The message lists the 27 accepted
     * tokens in the same order as the case methods, so adding or removing a case here means
     * editing this text as well.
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
     * Returns the shared static token set rather than building one per call; the same instance is
     * returned for every State364.
     */
    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    /**
     * Built once when the class loads from two 64-bit words passed to the Lexer.TokenSet
     * constructor, and shared by all instances; State365 uses the same two words.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(
            0x23FFFFFFFFFFFFFFL,
            0x0010000000000881L);

    /**
     * Debug description: the first line is the stack prefix this state stands for, ending in the
     * declaration just recognised, followed by the rule item and one REDUCE line per token that
     * has a case method above.
     */
    public String toString()
    {
        return "364 :  TAt TInterface TIdentifier TLBrace PAnnotationTypeElementDecl \n" +
                "  [ PAnnotationTypeElementDecls = PAnnotationTypeElementDecl * ]\n" +
                "  TClazz =REDUCE=> [ PAnnotationTypeElementDecls = PAnnotationTypeElementDecl * ]\n" +
                "  TComplement =REDUCE=> [ PAnnotationTypeElementDecls = PAnnotationTypeElementDecl * ]\n" +
                "  TStrictfp =REDUCE=> [ PAnnotationTypeElementDecls = PAnnotationTypeElementDecl * ]\n" +
                "  TSynchronized =REDUCE=> [ PAnnotationTypeElementDecls = PAnnotationTypeElementDecl * ]\n" +
                "  TIdentifier =REDUCE=> [ PAnnotationTypeElementDecls = PAnnotationTypeElementDecl * ]\n" +
                "  TPublic =REDUCE=> [ PAnnotationTypeElementDecls = PAnnotationTypeElementDecl * ]\n" +
                "  TNative =REDUCE=> [ PAnnotationTypeElementDecls = PAnnotationTypeElementDecl * ]\n" +
                "  TFinal =REDUCE=> [ PAnnotationTypeElementDecls = PAnnotationTypeElementDecl * ]\n" +
                "  TBoolean =REDUCE=> [ PAnnotationTypeElementDecls = PAnnotationTypeElementDecl * ]\n" +
                "  TLong =REDUCE=> [ PAnnotationTypeElementDecls = PAnnotationTypeElementDecl * ]\n" +
                "  TEnum =REDUCE=> [ PAnnotationTypeElementDecls = PAnnotationTypeElementDecl * ]\n" +
                "  TShort =REDUCE=> [ PAnnotationTypeElementDecls = PAnnotationTypeElementDecl * ]\n" +
                "  TAbstract =REDUCE=> [ PAnnotationTypeElementDecls = PAnnotationTypeElementDecl * ]\n" +
                "  TAt =REDUCE=> [ PAnnotationTypeElementDecls = PAnnotationTypeElementDecl * ]\n" +
                "  TPrivate =REDUCE=> [ PAnnotationTypeElementDecls = PAnnotationTypeElementDecl * ]\n" +
                "  TInt =REDUCE=> [ PAnnotationTypeElementDecls = PAnnotationTypeElementDecl * ]\n" +
                "  TFloat =REDUCE=> [ PAnnotationTypeElementDecls = PAnnotationTypeElementDecl * ]\n" +
                "  TInterface =REDUCE=> [ PAnnotationTypeElementDecls = PAnnotationTypeElementDecl * ]\n" +
                "  TVolatile =REDUCE=> [ PAnnotationTypeElementDecls = PAnnotationTypeElementDecl * ]\n" +
                "  TStatic =REDUCE=> [ PAnnotationTypeElementDecls = PAnnotationTypeElementDecl * ]\n" +
                "  TChar =REDUCE=> [ PAnnotationTypeElementDecls = PAnnotationTypeElementDecl * ]\n" +
                "  TProtected =REDUCE=> [ PAnnotationTypeElementDecls = PAnnotationTypeElementDecl * ]\n" +
                "  TRBrace =REDUCE=> [ PAnnotationTypeElementDecls = PAnnotationTypeElementDecl * ]\n" +
                "  TDouble =REDUCE=> [ PAnnotationTypeElementDecls = PAnnotationTypeElementDecl * ]\n" +
                "  TByte =REDUCE=> [ PAnnotationTypeElementDecls = PAnnotationTypeElementDecl * ]\n" +
                "  TSemicolon =REDUCE=> [ PAnnotationTypeElementDecls = PAnnotationTypeElementDecl * ]\n" +
                "  TTransient =REDUCE=> [ PAnnotationTypeElementDecls = PAnnotationTypeElementDecl * ]\n";
    }
}
