/*
 * Implements one LR parser state, reached after a constructor body's opening brace, its explicit
 * constructor invocation and its closing brace have been read, as in `class A { A() { super(); }
 * }`. Every accepted lookahead token triggers the same reduction. Parser.reduce155 combines the
 * left brace held by leftBrace, the invocation held by explicitInvocation and the right brace held
 * here into a constructor body. constructorBody.shiftPConstructorBody then picks the next state,
 * and the lookahead token is dispatched again to that state. Any other token ends parsing with
 * Parser.ErrorException listing the expected tokens.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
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

/**
 * Holds the just-shifted `}` and links to earlier states on the parse path, so the earlier symbols
 * of the body are reached through these references. Implementing StateTRBrace lets a state built
 * on top of this one read the brace back.
 */
class State974
    extends State
    implements StateTRBrace
{
    /**
     * The closing brace token that moved the parser into this state; it becomes the last of the
     * three symbols in the reduced constructor body.
     */
    final Parser.Data1<TRBrace> symbol;

    /**
     * State holding the already parsed explicit constructor invocation, such as `super();`; it is
     * read only when the reduction runs.
     */
    final StatePExplicitConstructorInvocation explicitInvocation;
    /**
     * State holding the body's opening brace, the first of the three symbols passed to the
     * reduction.
     */
    final StateTLBrace leftBrace;
    /**
     * Accepts the reduced constructor body and returns the state to continue in. All three links
     * must come from the same parse path, because the reduction joins their symbols into one node.
     */
    final ReducePConstructorBody constructorBody;

    /**
     * Only stores its arguments; no reduction happens until a lookahead token arrives through one
     * of the case methods.
     */
    State974(Parser.Data1<TRBrace> symbol, 
             StatePExplicitConstructorInvocation explicitInvocation, 
             StateTLBrace leftBrace, 
             ReducePConstructorBody constructorBody) 
    {
        this.symbol = symbol;

        this.explicitInvocation = explicitInvocation;
        this.leftBrace = leftBrace;
        this.constructorBody = constructorBody;
        
    }

    /**
     * Returns the same wrapper object on every call, so later states see the brace that was
     * shifted here.
     */
    public Parser.Data1<TRBrace> getTRBrace()
    {
        return this.symbol;
    }

    /**
     * A following `class` begins a nested class member, as in `class A { A() { super(); } class B
     * {} }`. The body is reduced first, and the `class` token is then applied to the returned
     * state, so it is not consumed in this state.
     */
    public State caseTClazz(TClazz node)
    {
        return node.apply(this.constructorBody.shiftPConstructorBody(Parser.reduce155(this.leftBrace.getTLBrace(), this.explicitInvocation.getPExplicitConstructorInvocation(), this.symbol)));
    }

    /**
     * A `{` here can start an instance initializer after the constructor. The arguments to
     * reduce155 follow grammar order: left brace, invocation, right brace.
     */
    public State caseTLBrace(TLBrace node)
    {
        return node.apply(this.constructorBody.shiftPConstructorBody(Parser.reduce155(this.leftBrace.getTLBrace(), this.explicitInvocation.getPExplicitConstructorInvocation(), this.symbol)));
    }

    /**
     * `~` is in this state's lookahead set, so it reaches this method instead of defaultToken and
     * gets the same reduction as every other accepted token.
     */
    public State caseTComplement(TComplement node)
    {
        return node.apply(this.constructorBody.shiftPConstructorBody(Parser.reduce155(this.leftBrace.getTLBrace(), this.explicitInvocation.getPExplicitConstructorInvocation(), this.symbol)));
    }

    /**
     * A modifier such as `strictfp` begins the next member declaration, so the constructor body is
     * complete and is reduced before the modifier is handled.
     */
    public State caseTStrictfp(TStrictfp node)
    {
        return node.apply(this.constructorBody.shiftPConstructorBody(Parser.reduce155(this.leftBrace.getTLBrace(), this.explicitInvocation.getPExplicitConstructorInvocation(), this.symbol)));
    }

    public State caseTSynchronized(TSynchronized node)
    {
        return node.apply(this.constructorBody.shiftPConstructorBody(Parser.reduce155(this.leftBrace.getTLBrace(), this.explicitInvocation.getPExplicitConstructorInvocation(), this.symbol)));
    }

    /**
     * An identifier can start the next member, for example a field of type `Foo` or another
     * constructor `A(int x) {}`; the body is reduced before that member is parsed.
     */
    public State caseTIdentifier(TIdentifier node)
    {
        return node.apply(this.constructorBody.shiftPConstructorBody(Parser.reduce155(this.leftBrace.getTLBrace(), this.explicitInvocation.getPExplicitConstructorInvocation(), this.symbol)));
    }

    public State caseTPublic(TPublic node)
    {
        return node.apply(this.constructorBody.shiftPConstructorBody(Parser.reduce155(this.leftBrace.getTLBrace(), this.explicitInvocation.getPExplicitConstructorInvocation(), this.symbol)));
    }

    /**
     * `<` can open the type parameters of a following generic method or constructor.
     */
    public State caseTLt(TLt node)
    {
        return node.apply(this.constructorBody.shiftPConstructorBody(Parser.reduce155(this.leftBrace.getTLBrace(), this.explicitInvocation.getPExplicitConstructorInvocation(), this.symbol)));
    }

    public State caseTNative(TNative node)
    {
        return node.apply(this.constructorBody.shiftPConstructorBody(Parser.reduce155(this.leftBrace.getTLBrace(), this.explicitInvocation.getPExplicitConstructorInvocation(), this.symbol)));
    }

    public State caseTFinal(TFinal node)
    {
        return node.apply(this.constructorBody.shiftPConstructorBody(Parser.reduce155(this.leftBrace.getTLBrace(), this.explicitInvocation.getPExplicitConstructorInvocation(), this.symbol)));
    }

    /**
     * A primitive type name such as `boolean` begins a field or method declared after this
     * constructor.
     */
    public State caseTBoolean(TBoolean node)
    {
        return node.apply(this.constructorBody.shiftPConstructorBody(Parser.reduce155(this.leftBrace.getTLBrace(), this.explicitInvocation.getPExplicitConstructorInvocation(), this.symbol)));
    }

    public State caseTLong(TLong node)
    {
        return node.apply(this.constructorBody.shiftPConstructorBody(Parser.reduce155(this.leftBrace.getTLBrace(), this.explicitInvocation.getPExplicitConstructorInvocation(), this.symbol)));
    }

    /**
     * `enum` starts a nested enum declaration as the next member.
     */
    public State caseTEnum(TEnum node)
    {
        return node.apply(this.constructorBody.shiftPConstructorBody(Parser.reduce155(this.leftBrace.getTLBrace(), this.explicitInvocation.getPExplicitConstructorInvocation(), this.symbol)));
    }

    public State caseTShort(TShort node)
    {
        return node.apply(this.constructorBody.shiftPConstructorBody(Parser.reduce155(this.leftBrace.getTLBrace(), this.explicitInvocation.getPExplicitConstructorInvocation(), this.symbol)));
    }

    public State caseTAbstract(TAbstract node)
    {
        return node.apply(this.constructorBody.shiftPConstructorBody(Parser.reduce155(this.leftBrace.getTLBrace(), this.explicitInvocation.getPExplicitConstructorInvocation(), this.symbol)));
    }

    /**
     * `@` starts an annotation on the next member, so the finished body must be reduced first.
     */
    public State caseTAt(TAt node)
    {
        return node.apply(this.constructorBody.shiftPConstructorBody(Parser.reduce155(this.leftBrace.getTLBrace(), this.explicitInvocation.getPExplicitConstructorInvocation(), this.symbol)));
    }

    public State caseTPrivate(TPrivate node)
    {
        return node.apply(this.constructorBody.shiftPConstructorBody(Parser.reduce155(this.leftBrace.getTLBrace(), this.explicitInvocation.getPExplicitConstructorInvocation(), this.symbol)));
    }

    public State caseTInt(TInt node)
    {
        return node.apply(this.constructorBody.shiftPConstructorBody(Parser.reduce155(this.leftBrace.getTLBrace(), this.explicitInvocation.getPExplicitConstructorInvocation(), this.symbol)));
    }

    public State caseTFloat(TFloat node)
    {
        return node.apply(this.constructorBody.shiftPConstructorBody(Parser.reduce155(this.leftBrace.getTLBrace(), this.explicitInvocation.getPExplicitConstructorInvocation(), this.symbol)));
    }

    /**
     * `interface` starts a nested interface declaration as the next member.
     */
    public State caseTInterface(TInterface node)
    {
        return node.apply(this.constructorBody.shiftPConstructorBody(Parser.reduce155(this.leftBrace.getTLBrace(), this.explicitInvocation.getPExplicitConstructorInvocation(), this.symbol)));
    }

    public State caseTVolatile(TVolatile node)
    {
        return node.apply(this.constructorBody.shiftPConstructorBody(Parser.reduce155(this.leftBrace.getTLBrace(), this.explicitInvocation.getPExplicitConstructorInvocation(), this.symbol)));
    }

    public State caseTStatic(TStatic node)
    {
        return node.apply(this.constructorBody.shiftPConstructorBody(Parser.reduce155(this.leftBrace.getTLBrace(), this.explicitInvocation.getPExplicitConstructorInvocation(), this.symbol)));
    }

    public State caseTChar(TChar node)
    {
        return node.apply(this.constructorBody.shiftPConstructorBody(Parser.reduce155(this.leftBrace.getTLBrace(), this.explicitInvocation.getPExplicitConstructorInvocation(), this.symbol)));
    }

    public State caseTProtected(TProtected node)
    {
        return node.apply(this.constructorBody.shiftPConstructorBody(Parser.reduce155(this.leftBrace.getTLBrace(), this.explicitInvocation.getPExplicitConstructorInvocation(), this.symbol)));
    }

    /**
     * A second `}` closes the class body, as in `class A { A() { super(); } }`. The reduction must
     * happen first so the enclosing state sees a complete constructor before the class ends.
     */
    public State caseTRBrace(TRBrace node)
    {
        return node.apply(this.constructorBody.shiftPConstructorBody(Parser.reduce155(this.leftBrace.getTLBrace(), this.explicitInvocation.getPExplicitConstructorInvocation(), this.symbol)));
    }

    public State caseTDouble(TDouble node)
    {
        return node.apply(this.constructorBody.shiftPConstructorBody(Parser.reduce155(this.leftBrace.getTLBrace(), this.explicitInvocation.getPExplicitConstructorInvocation(), this.symbol)));
    }

    public State caseTByte(TByte node)
    {
        return node.apply(this.constructorBody.shiftPConstructorBody(Parser.reduce155(this.leftBrace.getTLBrace(), this.explicitInvocation.getPExplicitConstructorInvocation(), this.symbol)));
    }

    /**
     * A lone `;` after the constructor is an empty member declaration.
     */
    public State caseTSemicolon(TSemicolon node)
    {
        return node.apply(this.constructorBody.shiftPConstructorBody(Parser.reduce155(this.leftBrace.getTLBrace(), this.explicitInvocation.getPExplicitConstructorInvocation(), this.symbol)));
    }

    public State caseTTransient(TTransient node)
    {
        return node.apply(this.constructorBody.shiftPConstructorBody(Parser.reduce155(this.leftBrace.getTLBrace(), this.explicitInvocation.getPExplicitConstructorInvocation(), this.symbol)));
    }

    /**
     * `void` begins a method declared after this constructor.
     */
    public State caseTVoid(TVoid node)
    {
        return node.apply(this.constructorBody.shiftPConstructorBody(Parser.reduce155(this.leftBrace.getTLBrace(), this.explicitInvocation.getPExplicitConstructorInvocation(), this.symbol)));
    }

    /**
     * Any token outside the list, such as `(` or `=`, ends parsing with an ErrorException naming
     * the token's text and every accepted token. The message must stay in step with the case
     * methods.
     */
    public State defaultToken(Token node)
    {
        throw new Parser.ErrorException(node, new StringBuilder().append("Unexpected token ").append(node.getText()).append(" expecting: 'class', '{', '~', 'strictfp', 'synchronized', identifier, 'public', '<', 'native', 'final', 'boolean', 'long', 'enum', 'short', 'abstract', '@', 'private', 'int', 'float', 'interface', 'volatile', 'static', 'char', 'protected', '}', 'double', 'byte', ';', 'transient' or 'void'").toString());
    }

    /**
     * Returns the shared static set, so every instance reports the same tokens regardless of its
     * fields.
     */
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    /**
     * Built once when the class is initialised, from two longs, and shared by all instances.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(3746994889972252671L, 4503599627372689L);

    /**
     * Describes the state for debugging: the symbols on the path, the single item with its dot
     * after `}`, and for each lookahead that it reduces. The text is fixed and does not show the
     * tokens actually held.
     */
    public String toString()
    {
        return "974 :  TClazz TIdentifier TLBrace TIdentifier PFormalParameters TLBrace PExplicitConstructorInvocation TRBrace \n  [ PConstructorBody = TLBrace PExplicitConstructorInvocation TRBrace * ]\n  TClazz =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation TRBrace * ]\n  TLBrace =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation TRBrace * ]\n  TComplement =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation TRBrace * ]\n  TStrictfp =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation TRBrace * ]\n  TSynchronized =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation TRBrace * ]\n  TIdentifier =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation TRBrace * ]\n  TPublic =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation TRBrace * ]\n  TLt =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation TRBrace * ]\n  TNative =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation TRBrace * ]\n  TFinal =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation TRBrace * ]\n  TBoolean =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation TRBrace * ]\n  TLong =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation TRBrace * ]\n  TEnum =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation TRBrace * ]\n  TShort =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation TRBrace * ]\n  TAbstract =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation TRBrace * ]\n  TAt =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation TRBrace * ]\n  TPrivate =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation TRBrace * ]\n  TInt =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation TRBrace * ]\n  TFloat =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation TRBrace * ]\n  TInterface =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation TRBrace * ]\n  TVolatile =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation TRBrace * ]\n  TStatic =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation TRBrace * ]\n  TChar =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation TRBrace * ]\n  TProtected =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation TRBrace * ]\n  TRBrace =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation TRBrace * ]\n  TDouble =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation TRBrace * ]\n  TByte =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation TRBrace * ]\n  TSemicolon =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation TRBrace * ]\n  TTransient =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation TRBrace * ]\n  TVoid =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation TRBrace * ]\n";
    }
}
