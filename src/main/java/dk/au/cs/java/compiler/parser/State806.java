/*
 * Parser state reached once a method's return type, name, formal parameters and body have all been
 * read inside a class body, as the stack listing in toString shows. For each token that may follow
 * such a method, the handler combines the four stored pieces into one method declaration with
 * Parser.reduce131. It hands that result to the methodDecl state through shiftPMethodDecl, then
 * replays the same token against the state that comes back, so the token is not consumed here. Any
 * other token reaches defaultToken, which stops parsing with an error naming the accepted tokens.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ABody;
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
 * Holds only the left context needed for one reduction and never shifts a token itself;
 * getPMethodBody lets other code read the body back through the StatePMethodBody interface.
 */
class State806 extends State
implements StatePMethodBody
{
    /**
     * Parsed body wrapped in Parser.Data1; it is returned unchanged by getPMethodBody and passed
     * as the last argument to reduce131.
     */
    final Parser.Data1<ABody> body;
    /**
     * State lower on the stack that supplies the parameter list; its value is fetched only when a
     * case handler reduces, not at construction.
     */
    final StatePFormalParameters formalParameters;
    /**
     * Supplies the method name token when the reduction runs.
     */
    final StateTIdentifier identifier;
    /**
     * Supplies the return type when the reduction runs.
     */
    final StatePType type;
    /**
     * State that takes the finished method declaration; the state its shiftPMethodDecl returns is
     * the one that finally handles the lookahead token.
     */
    final ReducePMethodDecl methodDecl;

    /**
     * Stores references only and checks nothing, so a null state argument fails only later, when a
     * case handler calls it.
     */
    State806(Parser.Data1<ABody> body, StatePFormalParameters formalParameters, StateTIdentifier identifier, StatePType type, ReducePMethodDecl methodDecl)
    {
        this.body = body;
        this.formalParameters = formalParameters;
        this.identifier = identifier;
        this.type = type;
        this.methodDecl = methodDecl;
    }

    public Parser.Data1<ABody> getPMethodBody()
    {
        return body;
    }

    /**
     * Worked case: after reading 'int f() { }' inside a class, the token 'class' arrives here.
     * reduce131 gets the type int, the name f, the empty parameter list and the body, and the
     * resulting declaration is shifted into methodDecl. The 'class' token is then applied to the
     * returned state, which decides how the next member starts.
     */
    public State caseTClazz(TClazz node)
    {
        return node.apply(methodDecl.shiftPMethodDecl(Parser.reduce131(type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }

    /**
     * A '{' after a method body is not treated as part of this method; the method is reduced first
     * and the returned state deals with the brace.
     */
    public State caseTLBrace(TLBrace node)
    {
        return node.apply(methodDecl.shiftPMethodDecl(Parser.reduce131(type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }

    /**
     * Every handler below repeats the same three steps: reduce, shift into methodDecl, replay the
     * token. The token type alone decides only whether the reduction is allowed.
     */
    public State caseTComplement(TComplement node)
    {
        return node.apply(methodDecl.shiftPMethodDecl(Parser.reduce131(type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }

    public State caseTStrictfp(TStrictfp node)
    {
        return node.apply(methodDecl.shiftPMethodDecl(Parser.reduce131(type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }

    public State caseTSynchronized(TSynchronized node)
    {
        return node.apply(methodDecl.shiftPMethodDecl(Parser.reduce131(type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }

    /**
     * An identifier can begin the next member, such as a field or method whose type is a class
     * name, so it also completes the current declaration.
     */
    public State caseTIdentifier(TIdentifier node)
    {
        return node.apply(methodDecl.shiftPMethodDecl(Parser.reduce131(type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }

    /**
     * Modifier tokens such as this one begin the next member; the reduction must run before the
     * modifier is seen by the following state.
     */
    public State caseTPublic(TPublic node)
    {
        return node.apply(methodDecl.shiftPMethodDecl(Parser.reduce131(type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }

    /**
     * '<' is accepted the same way; what it begins is decided by the state that methodDecl
     * returns, not here.
     */
    public State caseTLt(TLt node)
    {
        return node.apply(methodDecl.shiftPMethodDecl(Parser.reduce131(type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }

    public State caseTNative(TNative node)
    {
        return node.apply(methodDecl.shiftPMethodDecl(Parser.reduce131(type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }

    public State caseTFinal(TFinal node)
    {
        return node.apply(methodDecl.shiftPMethodDecl(Parser.reduce131(type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }

    public State caseTBoolean(TBoolean node)
    {
        return node.apply(methodDecl.shiftPMethodDecl(Parser.reduce131(type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }

    public State caseTLong(TLong node)
    {
        return node.apply(methodDecl.shiftPMethodDecl(Parser.reduce131(type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }

    public State caseTEnum(TEnum node)
    {
        return node.apply(methodDecl.shiftPMethodDecl(Parser.reduce131(type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }

    public State caseTShort(TShort node)
    {
        return node.apply(methodDecl.shiftPMethodDecl(Parser.reduce131(type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }

    public State caseTAbstract(TAbstract node)
    {
        return node.apply(methodDecl.shiftPMethodDecl(Parser.reduce131(type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }

    /**
     * '@' is handled like the modifiers: the method is closed and the token is passed on
     * untouched.
     */
    public State caseTAt(TAt node)
    {
        return node.apply(methodDecl.shiftPMethodDecl(Parser.reduce131(type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }

    public State caseTPrivate(TPrivate node)
    {
        return node.apply(methodDecl.shiftPMethodDecl(Parser.reduce131(type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }

    public State caseTInt(TInt node)
    {
        return node.apply(methodDecl.shiftPMethodDecl(Parser.reduce131(type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }

    public State caseTFloat(TFloat node)
    {
        return node.apply(methodDecl.shiftPMethodDecl(Parser.reduce131(type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }

    public State caseTInterface(TInterface node)
    {
        return node.apply(methodDecl.shiftPMethodDecl(Parser.reduce131(type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }

    public State caseTVolatile(TVolatile node)
    {
        return node.apply(methodDecl.shiftPMethodDecl(Parser.reduce131(type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }

    public State caseTStatic(TStatic node)
    {
        return node.apply(methodDecl.shiftPMethodDecl(Parser.reduce131(type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }

    public State caseTChar(TChar node)
    {
        return node.apply(methodDecl.shiftPMethodDecl(Parser.reduce131(type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }

    public State caseTProtected(TProtected node)
    {
        return node.apply(methodDecl.shiftPMethodDecl(Parser.reduce131(type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }

    /**
     * '}' closes the enclosing class body, so the method declaration must be complete on the stack
     * before the state beneath sees the brace; without the reduction the brace would meet a
     * half-built member.
     */
    public State caseTRBrace(TRBrace node)
    {
        return node.apply(methodDecl.shiftPMethodDecl(Parser.reduce131(type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }

    public State caseTDouble(TDouble node)
    {
        return node.apply(methodDecl.shiftPMethodDecl(Parser.reduce131(type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }

    public State caseTByte(TByte node)
    {
        return node.apply(methodDecl.shiftPMethodDecl(Parser.reduce131(type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }

    /**
     * A ';' right after a body is also accepted; the returned state decides what the semicolon
     * means.
     */
    public State caseTSemicolon(TSemicolon node)
    {
        return node.apply(methodDecl.shiftPMethodDecl(Parser.reduce131(type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }

    public State caseTTransient(TTransient node)
    {
        return node.apply(methodDecl.shiftPMethodDecl(Parser.reduce131(type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }

    public State caseTVoid(TVoid node)
    {
        return node.apply(methodDecl.shiftPMethodDecl(Parser.reduce131(type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }

    /**
     * Any token without its own handler ends up here, for example '(' or '=' right after a method
     * body. The message lists the 30 accepted tokens in the same order as the handlers above, so
     * it must be kept in step if a handler is added or removed.
     */
    public State defaultToken(final Token node)
    {
        throw new Parser.ErrorException(node, new StringBuilder().append("Unexpected token ").append(node.getText()).append(" expecting: 'class', '{', '~', 'strictfp', 'synchronized', identifier, 'public', '<', 'native', 'final', 'boolean', 'long', 'enum', 'short', 'abstract', '@', 'private', 'int', 'float', 'interface', 'volatile', 'static', 'char', 'protected', '}', 'double', 'byte', ';', 'transient' or 'void'").toString());
    }

    /**
     * Returns the shared static set of tokens this state accepts, the same object for every
     * instance.
     */
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    /**
     * Set of valid lookahead tokens packed into two long words, built once when the class loads.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(3746994889972252671L, 4503599627372689L);

    /**
     * Returns a text description: the symbol stack, the item being completed with '*' marking the
     * parse position, and one REDUCE line per accepted token, matching the handlers above.
     */
    public String toString()
    {
        return "806 :  TClazz TIdentifier TLBrace PType TIdentifier PFormalParameters PMethodBody \n  [ PMethodDecl = PType TIdentifier PFormalParameters PMethodBody * ]\n  TClazz =REDUCE=> [ PMethodDecl = PType TIdentifier PFormalParameters PMethodBody * ]\n  TLBrace =REDUCE=> [ PMethodDecl = PType TIdentifier PFormalParameters PMethodBody * ]\n  TComplement =REDUCE=> [ PMethodDecl = PType TIdentifier PFormalParameters PMethodBody * ]\n  TStrictfp =REDUCE=> [ PMethodDecl = PType TIdentifier PFormalParameters PMethodBody * ]\n  TSynchronized =REDUCE=> [ PMethodDecl = PType TIdentifier PFormalParameters PMethodBody * ]\n  TIdentifier =REDUCE=> [ PMethodDecl = PType TIdentifier PFormalParameters PMethodBody * ]\n  TPublic =REDUCE=> [ PMethodDecl = PType TIdentifier PFormalParameters PMethodBody * ]\n  TLt =REDUCE=> [ PMethodDecl = PType TIdentifier PFormalParameters PMethodBody * ]\n  TNative =REDUCE=> [ PMethodDecl = PType TIdentifier PFormalParameters PMethodBody * ]\n  TFinal =REDUCE=> [ PMethodDecl = PType TIdentifier PFormalParameters PMethodBody * ]\n  TBoolean =REDUCE=> [ PMethodDecl = PType TIdentifier PFormalParameters PMethodBody * ]\n  TLong =REDUCE=> [ PMethodDecl = PType TIdentifier PFormalParameters PMethodBody * ]\n  TEnum =REDUCE=> [ PMethodDecl = PType TIdentifier PFormalParameters PMethodBody * ]\n  TShort =REDUCE=> [ PMethodDecl = PType TIdentifier PFormalParameters PMethodBody * ]\n  TAbstract =REDUCE=> [ PMethodDecl = PType TIdentifier PFormalParameters PMethodBody * ]\n  TAt =REDUCE=> [ PMethodDecl = PType TIdentifier PFormalParameters PMethodBody * ]\n  TPrivate =REDUCE=> [ PMethodDecl = PType TIdentifier PFormalParameters PMethodBody * ]\n  TInt =REDUCE=> [ PMethodDecl = PType TIdentifier PFormalParameters PMethodBody * ]\n  TFloat =REDUCE=> [ PMethodDecl = PType TIdentifier PFormalParameters PMethodBody * ]\n  TInterface =REDUCE=> [ PMethodDecl = PType TIdentifier PFormalParameters PMethodBody * ]\n  TVolatile =REDUCE=> [ PMethodDecl = PType TIdentifier PFormalParameters PMethodBody * ]\n  TStatic =REDUCE=> [ PMethodDecl = PType TIdentifier PFormalParameters PMethodBody * ]\n  TChar =REDUCE=> [ PMethodDecl = PType TIdentifier PFormalParameters PMethodBody * ]\n  TProtected =REDUCE=> [ PMethodDecl = PType TIdentifier PFormalParameters PMethodBody * ]\n  TRBrace =REDUCE=> [ PMethodDecl = PType TIdentifier PFormalParameters PMethodBody * ]\n  TDouble =REDUCE=> [ PMethodDecl = PType TIdentifier PFormalParameters PMethodBody * ]\n  TByte =REDUCE=> [ PMethodDecl = PType TIdentifier PFormalParameters PMethodBody * ]\n  TSemicolon =REDUCE=> [ PMethodDecl = PType TIdentifier PFormalParameters PMethodBody * ]\n  TTransient =REDUCE=> [ PMethodDecl = PType TIdentifier PFormalParameters PMethodBody * ]\n  TVoid =REDUCE=> [ PMethodDecl = PType TIdentifier PFormalParameters PMethodBody * ]\n";
    }
}
