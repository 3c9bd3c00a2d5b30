/*
 * Recognises the end of an interface declaration once the 'interface' keyword, its name and its
 * body are on the parse stack, and hands the finished declaration on. The stack is held as a chain
 * of state objects: this state keeps the body symbol and refers to the earlier states that hold
 * the keyword and the identifier. On every accepted lookahead it combines the three parts into one
 * declaration and asks the reducer state for the follow-on state. It then dispatches the same
 * token again to that state, so the lookahead is never consumed here. Any other token ends parsing
 * with an error that lists the accepted tokens.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.EOF;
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
import dk.au.cs.java.compiler.node.TLBrace;
import dk.au.cs.java.compiler.node.TLong;
import dk.au.cs.java.compiler.node.TLt;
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
import dk.au.cs.java.compiler.node.TVoid;
import dk.au.cs.java.compiler.node.TVolatile;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

/**
 * Has no shift actions, because every case method performs the same reduction. Adding a token to
 * the reduce set therefore means adding a case method, its name in the defaultToken message, the
 * set returned by getValidLookahead and a line in toString, all together.
 */
class State80 extends State implements StatePInterfaceBody
{
     /**
      * The interface body already reduced on top of the stack. It is the last of the three parts
      * passed to reduce170.
      */
     final Parser.Data1<List<? extends PDecl>> symbol;
     /**
      * The earlier stack entry holding the interface name. It is read through getTIdentifier only
      * when the reduction happens, not at construction.
      */
     final StateTIdentifier identifier;
     /**
      * The stack entry below the identifier, holding the 'interface' keyword token that becomes
      * the first part of the declaration.
      */
     final StateTInterface interfaceState;
     /**
      * The state the declaration returns to. Its shiftPInterfaceDecl picks the next state, so this
      * state never decides what follows the declaration.
      */
     final ReducePInterfaceDecl reducer;
    
    /**
     * Only stores its arguments. identifier, interfaceState and reducer are dereferenced in every
     * case method, so a null in any of them fails at the first lookahead rather than here.
     */
    State80(final Parser.Data1<List<? extends PDecl>> symbol, final StateTIdentifier identifier, 
    		final StateTInterface interfaceState, final ReducePInterfaceDecl reducer)
    {
        this.symbol = symbol;
        this.identifier = identifier;
        this.interfaceState = interfaceState;
        this.reducer = reducer;
    }

    /**
     * The reductions in this class read the field directly. This getter serves callers that hold
     * the state through StatePInterfaceBody.
     */
    @Override
    public Parser.Data1<List<? extends PDecl>> getPInterfaceBody()
    {
        return this.symbol;
    }

    @Override
    public State caseTClazz(final TClazz token)
    {
        return token.apply(reducer.shiftPInterfaceDecl(Parser.reduce170(interfaceState.getTInterface(), identifier.getTIdentifier(), symbol)));
    }

    @Override
    public State caseTLBrace(final TLBrace token)
    {
        return token.apply(reducer.shiftPInterfaceDecl(Parser.reduce170(interfaceState.getTInterface(), identifier.getTIdentifier(), symbol)));
    }

    @Override
    public State caseTComplement(final TComplement token)
    {
        return token.apply(reducer.shiftPInterfaceDecl(Parser.reduce170(interfaceState.getTInterface(), identifier.getTIdentifier(), symbol)));
    }

    @Override
    public State caseTStrictfp(final TStrictfp token)
    {
        return token.apply(reducer.shiftPInterfaceDecl(Parser.reduce170(interfaceState.getTInterface(), identifier.getTIdentifier(), symbol)));
    }

    @Override
    public State caseTSynchronized(final TSynchronized token)
    {
        return token.apply(reducer.shiftPInterfaceDecl(Parser.reduce170(interfaceState.getTInterface(), identifier.getTIdentifier(), symbol)));
    }

    /**
     * An identifier after the body also triggers the reduction rather than a shift. What it means
     * after a finished interface declaration is decided by the returned state, not here.
     */
    @Override
    public State caseTIdentifier(final TIdentifier token)
    {
        return token.apply(reducer.shiftPInterfaceDecl(Parser.reduce170(interfaceState.getTInterface(), identifier.getTIdentifier(), symbol)));
    }

    @Override
    public State caseTPublic(final TPublic token)
    {
        return token.apply(reducer.shiftPInterfaceDecl(Parser.reduce170(interfaceState.getTInterface(), identifier.getTIdentifier(), symbol)));
    }

    @Override
    public State caseTLt(final TLt token)
    {
        return token.apply(reducer.shiftPInterfaceDecl(Parser.reduce170(interfaceState.getTInterface(), identifier.getTIdentifier(), symbol)));
    }

    /**
     * End of input reduces as well. A source that ends right after an interface body still yields
     * a complete declaration before the returned state handles EOF.
     */
    @Override
    public State caseEOF(final EOF token)
    {
        return token.apply(reducer.shiftPInterfaceDecl(Parser.reduce170(interfaceState.getTInterface(), identifier.getTIdentifier(), symbol)));
    }

    @Override
    public State caseTNative(final TNative token)
    {
        return token.apply(reducer.shiftPInterfaceDecl(Parser.reduce170(interfaceState.getTInterface(), identifier.getTIdentifier(), symbol)));
    }

    @Override
    public State caseTFinal(final TFinal token)
    {
        return token.apply(reducer.shiftPInterfaceDecl(Parser.reduce170(interfaceState.getTInterface(), identifier.getTIdentifier(), symbol)));
    }

    @Override
    public State caseTBoolean(final TBoolean token)
    {
        return token.apply(reducer.shiftPInterfaceDecl(Parser.reduce170(interfaceState.getTInterface(), identifier.getTIdentifier(), symbol)));
    }

    @Override
    public State caseTLong(final TLong token)
    {
        return token.apply(reducer.shiftPInterfaceDecl(Parser.reduce170(interfaceState.getTInterface(), identifier.getTIdentifier(), symbol)));
    }

    @Override
    public State caseTEnum(final TEnum token)
    {
        return token.apply(reducer.shiftPInterfaceDecl(Parser.reduce170(interfaceState.getTInterface(), identifier.getTIdentifier(), symbol)));
    }

    @Override
    public State caseTShort(final TShort token)
    {
        return token.apply(reducer.shiftPInterfaceDecl(Parser.reduce170(interfaceState.getTInterface(), identifier.getTIdentifier(), symbol)));
    }

    @Override
    public State caseTAbstract(final TAbstract token)
    {
        return token.apply(reducer.shiftPInterfaceDecl(Parser.reduce170(interfaceState.getTInterface(), identifier.getTIdentifier(), symbol)));
    }

    /**
     * '@' and modifier tokens such as 'public' or 'static' reduce the declaration the same way, so
     * the returned state is the one that sees them.
     */
    @Override
    public State caseTAt(final TAt token)
    {
        return token.apply(reducer.shiftPInterfaceDecl(Parser.reduce170(interfaceState.getTInterface(), identifier.getTIdentifier(), symbol)));
    }

    @Override
    public State caseTPrivate(final TPrivate token)
    {
        return token.apply(reducer.shiftPInterfaceDecl(Parser.reduce170(interfaceState.getTInterface(), identifier.getTIdentifier(), symbol)));
    }

    @Override
    public State caseTInt(final TInt token)
    {
        return token.apply(reducer.shiftPInterfaceDecl(Parser.reduce170(interfaceState.getTInterface(), identifier.getTIdentifier(), symbol)));
    }

    @Override
    public State caseTFloat(final TFloat token)
    {
        return token.apply(reducer.shiftPInterfaceDecl(Parser.reduce170(interfaceState.getTInterface(), identifier.getTIdentifier(), symbol)));
    }

    /**
     * A second 'interface' keyword after the body first closes the current declaration. The
     * returned state then receives the keyword.
     */
    @Override
    public State caseTInterface(final TInterface token)
    {
        return token.apply(reducer.shiftPInterfaceDecl(Parser.reduce170(interfaceState.getTInterface(), identifier.getTIdentifier(), symbol)));
    }

    @Override
    public State caseTVolatile(final TVolatile token)
    {
        return token.apply(reducer.shiftPInterfaceDecl(Parser.reduce170(interfaceState.getTInterface(), identifier.getTIdentifier(), symbol)));
    }

    @Override
    public State caseTStatic(final TStatic token)
    {
        return token.apply(reducer.shiftPInterfaceDecl(Parser.reduce170(interfaceState.getTInterface(), identifier.getTIdentifier(), symbol)));
    }

    @Override
    public State caseTChar(final TChar token)
    {
        return token.apply(reducer.shiftPInterfaceDecl(Parser.reduce170(interfaceState.getTInterface(), identifier.getTIdentifier(), symbol)));
    }

    @Override
    public State caseTProtected(final TProtected token)
    {
        return token.apply(reducer.shiftPInterfaceDecl(Parser.reduce170(interfaceState.getTInterface(), identifier.getTIdentifier(), symbol)));
    }

    /**
     * A closing brace reduces too, so the state returned by shiftPInterfaceDecl, not this one,
     * decides which enclosing construct the '}' belongs to.
     */
    @Override
    public State caseTRBrace(final TRBrace token)
    {
        return token.apply(reducer.shiftPInterfaceDecl(Parser.reduce170(interfaceState.getTInterface(), identifier.getTIdentifier(), symbol)));
    }

    @Override
    public State caseTDouble(final TDouble token)
    {
        return token.apply(reducer.shiftPInterfaceDecl(Parser.reduce170(interfaceState.getTInterface(), identifier.getTIdentifier(), symbol)));
    }

    @Override
    public State caseTByte(final TByte token)
    {
        return token.apply(reducer.shiftPInterfaceDecl(Parser.reduce170(interfaceState.getTInterface(), identifier.getTIdentifier(), symbol)));
    }

    /**
     * A ';' after the body is not swallowed here. It is passed on to the returned state after the
     * declaration is built.
     */
    @Override
    public State caseTSemicolon(final TSemicolon token)
    {
        return token.apply(reducer.shiftPInterfaceDecl(Parser.reduce170(interfaceState.getTInterface(), identifier.getTIdentifier(), symbol)));
    }

    @Override
    public State caseTTransient(final TTransient token)
    {
        return token.apply(reducer.shiftPInterfaceDecl(Parser.reduce170(interfaceState.getTInterface(), identifier.getTIdentifier(), symbol)));
    }

    @Override
    public State caseTVoid(final TVoid token)
    {
        return token.apply(reducer.shiftPInterfaceDecl(Parser.reduce170(interfaceState.getTInterface(), identifier.getTIdentifier(), symbol)));
    }

    /**
     * Reached for any token that has no case method in this class. No recovery is attempted: the
     * exception stops the dispatch. The message names exactly the tokens that have a case method,
     * so both must change together.
     */
    @Override
    public State defaultToken(final Token token)
    {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: 'class', '{', '~', 'strictfp', 'synchronized', identifier, 'public', '<', EOF, 'native', 'final', 'boolean', 'long', 'enum', 'short', 'abstract', '@', 'private', 'int', 'float', 'interface', 'volatile', 'static', 'char', 'protected', '}', 'double', 'byte', ';', 'transient' or 'void'");
    }
    
    /**
     * Returns the shared constant rather than building a set on each call, so every instance
     * answers with the same object.
     */
    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }
    
    /**
     * Built once per class and shared by all instances. The two long arguments have the meaning
     * Lexer.TokenSet gives them, so change them only together with the case methods.
     */
    private static final Lexer.TokenSet LOOKAHEAD = 
            new Lexer.TokenSet(3746994889972252671L, 4503599627372689L);
    
    /**
     * Debugging text. The first line is the stack prefix this state stands for. The bracketed item
     * marks with '*' how far the production has been matched, and each following line records one
     * lookahead with its action.
     */
    @Override
    public String toString()
    {
        return "80 : " +
" TInterface TIdentifier PInterfaceBody \n" +
"  [ PInterfaceDecl = TInterface TIdentifier PInterfaceBody * ]\n" +
"  TClazz =REDUCE=> [ PInterfaceDecl = TInterface TIdentifier PInterfaceBody * ]\n" +
"  TLBrace =REDUCE=> [ PInterfaceDecl = TInterface TIdentifier PInterfaceBody * ]\n" +
"  TComplement =REDUCE=> [ PInterfaceDecl = TInterface TIdentifier PInterfaceBody * ]\n" +
"  TStrictfp =REDUCE=> [ PInterfaceDecl = TInterface TIdentifier PInterfaceBody * ]\n" +
"  TSynchronized =REDUCE=> [ PInterfaceDecl = TInterface TIdentifier PInterfaceBody * ]\n" +
"  TIdentifier =REDUCE=> [ PInterfaceDecl = TInterface TIdentifier PInterfaceBody * ]\n" +
"  TPublic =REDUCE=> [ PInterfaceDecl = TInterface TIdentifier PInterfaceBody * ]\n" +
"  TLt =REDUCE=> [ PInterfaceDecl = TInterface TIdentifier PInterfaceBody * ]\n" +
"  EOF =REDUCE=> [ PInterfaceDecl = TInterface TIdentifier PInterfaceBody * ]\n" +
"  TNative =REDUCE=> [ PInterfaceDecl = TInterface TIdentifier PInterfaceBody * ]\n" +
"  TFinal =REDUCE=> [ PInterfaceDecl = TInterface TIdentifier PInterfaceBody * ]\n" +
"  TBoolean =REDUCE=> [ PInterfaceDecl = TInterface TIdentifier PInterfaceBody * ]\n" +
"  TLong =REDUCE=> [ PInterfaceDecl = TInterface TIdentifier PInterfaceBody * ]\n" +
"  TEnum =REDUCE=> [ PInterfaceDecl = TInterface TIdentifier PInterfaceBody * ]\n" +
"  TShort =REDUCE=> [ PInterfaceDecl = TInterface TIdentifier PInterfaceBody * ]\n" +
"  TAbstract =REDUCE=> [ PInterfaceDecl = TInterface TIdentifier PInterfaceBody * ]\n" +
"  TAt =REDUCE=> [ PInterfaceDecl = TInterface TIdentifier PInterfaceBody * ]\n" +
"  TPrivate =REDUCE=> [ PInterfaceDecl = TInterface TIdentifier PInterfaceBody * ]\n" +
"  TInt =REDUCE=> [ PInterfaceDecl = TInterface TIdentifier PInterfaceBody * ]\n" +
"  TFloat =REDUCE=> [ PInterfaceDecl = TInterface TIdentifier PInterfaceBody * ]\n" +
"  TInterface =REDUCE=> [ PInterfaceDecl = TInterface TIdentifier PInterfaceBody * ]\n" +
"  TVolatile =REDUCE=> [ PInterfaceDecl = TInterface TIdentifier PInterfaceBody * ]\n" +
"  TStatic =REDUCE=> [ PInterfaceDecl = TInterface TIdentifier PInterfaceBody * ]\n" +
"  TChar =REDUCE=> [ PInterfaceDecl = TInterface TIdentifier PInterfaceBody * ]\n" +
"  TProtected =REDUCE=> [ PInterfaceDecl = TInterface TIdentifier PInterfaceBody * ]\n" +
"  TRBrace =REDUCE=> [ PInterfaceDecl = TInterface TIdentifier PInterfaceBody * ]\n" +
"  TDouble =REDUCE=> [ PInterfaceDecl = TInterface TIdentifier PInterfaceBody * ]\n" +
"  TByte =REDUCE=> [ PInterfaceDecl = TInterface TIdentifier PInterfaceBody * ]\n" +
"  TSemicolon =REDUCE=> [ PInterfaceDecl = TInterface TIdentifier PInterfaceBody * ]\n" +
"  TTransient =REDUCE=> [ PInterfaceDecl = TInterface TIdentifier PInterfaceBody * ]\n" +
"  TVoid =REDUCE=> [ PInterfaceDecl = TInterface TIdentifier PInterfaceBody * ]\n";
    }
}
