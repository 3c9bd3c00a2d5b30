/*
 * Parser state reached once a complete method declaration sits on top of the stack inside a class
 * body, and its only action is to reduce that declaration. For each accepted lookahead token it
 * does three things in order. It turns the stored method into a class member declaration through
 * Parser.reduce95. It passes that result to the state beneath it through shiftPClassMemberDecl.
 * Then it applies the same token to whatever state comes back, so the token is never consumed
 * here. Any other token ends parsing with a Parser.ErrorException that lists the accepted tokens.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AMethodDecl;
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
 * Implements StatePMethodDecl so that code holding this state through that interface can read the
 * parsed method back with getPMethodDecl.
 */
class State122 extends State
    implements StatePMethodDecl
{
    /**
     * Parsed method declaration that reduce95 receives on every accepted lookahead; it is the same
     * object getPMethodDecl returns.
     */
    final Parser.Data1<AMethodDecl> method;
    /**
     * State directly below this one on the parse stack; it decides which state follows once the
     * class member declaration is shifted onto it.
     */
    final ReducePClassMemberDecl stack1;

    /**
     * Built by the preceding state when it shifts a method declaration. Neither argument is
     * checked, and stack1 is first dereferenced only when a lookahead token arrives.
     */
    State122(Parser.Data1<AMethodDecl> method, ReducePClassMemberDecl stack1)
    {
        this.method = method;
        this.stack1 = stack1;
    }

    public Parser.Data1<AMethodDecl> getPMethodDecl()
    {
        return this.method;
    }

    /**
     * Reduce, then re-dispatch. When 'class' follows the method, reduce95 wraps the method and
     * stack1.shiftPClassMemberDecl yields the next state. token.apply then hands that same 'class'
     * token to the new state, which decides whether to shift it or reduce further.
     */
    public State caseTClazz(TClazz token)
    {
        return token.apply(this.stack1.shiftPClassMemberDecl(
            Parser.reduce95(this.method)));
    }

    public State caseTLBrace(TLBrace token)
    {
        return token.apply(this.stack1.shiftPClassMemberDecl(
            Parser.reduce95(this.method)));
    }

    public State caseTComplement(TComplement token)
    {
        return token.apply(this.stack1.shiftPClassMemberDecl(
            Parser.reduce95(this.method)));
    }

    public State caseTStrictfp(TStrictfp token)
    {
        return token.apply(this.stack1.shiftPClassMemberDecl(
            Parser.reduce95(this.method)));
    }

    public State caseTSynchronized(TSynchronized token)
    {
        return token.apply(this.stack1.shiftPClassMemberDecl(
            Parser.reduce95(this.method)));
    }

    public State caseTIdentifier(TIdentifier token)
    {
        return token.apply(this.stack1.shiftPClassMemberDecl(
            Parser.reduce95(this.method)));
    }

    public State caseTPublic(TPublic token)
    {
        return token.apply(this.stack1.shiftPClassMemberDecl(
            Parser.reduce95(this.method)));
    }

    public State caseTLt(TLt token)
    {
        return token.apply(this.stack1.shiftPClassMemberDecl(
            Parser.reduce95(this.method)));
    }

    public State caseTNative(TNative token)
    {
        return token.apply(this.stack1.shiftPClassMemberDecl(
            Parser.reduce95(this.method)));
    }

    public State caseTFinal(TFinal token)
    {
        return token.apply(this.stack1.shiftPClassMemberDecl(
            Parser.reduce95(this.method)));
    }

    public State caseTBoolean(TBoolean token)
    {
        return token.apply(this.stack1.shiftPClassMemberDecl(
            Parser.reduce95(this.method)));
    }

    public State caseTLong(TLong token)
    {
        return token.apply(this.stack1.shiftPClassMemberDecl(
            Parser.reduce95(this.method)));
    }

    public State caseTEnum(TEnum token)
    {
        return token.apply(this.stack1.shiftPClassMemberDecl(
            Parser.reduce95(this.method)));
    }

    public State caseTShort(TShort token)
    {
        return token.apply(this.stack1.shiftPClassMemberDecl(
            Parser.reduce95(this.method)));
    }

    public State caseTAbstract(TAbstract token)
    {
        return token.apply(this.stack1.shiftPClassMemberDecl(
            Parser.reduce95(this.method)));
    }

    /**
     * '@' takes the same reduce path as every other accepted token; this state never shifts a
     * token directly.
     */
    public State caseTAt(TAt token)
    {
        return token.apply(this.stack1.shiftPClassMemberDecl(
            Parser.reduce95(this.method)));
    }

    public State caseTPrivate(TPrivate token)
    {
        return token.apply(this.stack1.shiftPClassMemberDecl(
            Parser.reduce95(this.method)));
    }

    public State caseTInt(TInt token)
    {
        return token.apply(this.stack1.shiftPClassMemberDecl(
            Parser.reduce95(this.method)));
    }

    public State caseTFloat(TFloat token)
    {
        return token.apply(this.stack1.shiftPClassMemberDecl(
            Parser.reduce95(this.method)));
    }

    public State caseTInterface(TInterface token)
    {
        return token.apply(this.stack1.shiftPClassMemberDecl(
            Parser.reduce95(this.method)));
    }

    public State caseTVolatile(TVolatile token)
    {
        return token.apply(this.stack1.shiftPClassMemberDecl(
            Parser.reduce95(this.method)));
    }

    public State caseTStatic(TStatic token)
    {
        return token.apply(this.stack1.shiftPClassMemberDecl(
            Parser.reduce95(this.method)));
    }

    public State caseTChar(TChar token)
    {
        return token.apply(this.stack1.shiftPClassMemberDecl(
            Parser.reduce95(this.method)));
    }

    public State caseTProtected(TProtected token)
    {
        return token.apply(this.stack1.shiftPClassMemberDecl(
            Parser.reduce95(this.method)));
    }

    /**
     * A closing brace is handled exactly like the modifiers and type keywords: the method must
     * become a class member declaration before any lower state can see the '}'.
     */
    public State caseTRBrace(TRBrace token)
    {
        return token.apply(this.stack1.shiftPClassMemberDecl(
            Parser.reduce95(this.method)));
    }

    public State caseTDouble(TDouble token)
    {
        return token.apply(this.stack1.shiftPClassMemberDecl(
            Parser.reduce95(this.method)));
    }

    public State caseTByte(TByte token)
    {
        return token.apply(this.stack1.shiftPClassMemberDecl(
            Parser.reduce95(this.method)));
    }

    public State caseTSemicolon(TSemicolon token)
    {
        return token.apply(this.stack1.shiftPClassMemberDecl(
            Parser.reduce95(this.method)));
    }

    public State caseTTransient(TTransient token)
    {
        return token.apply(this.stack1.shiftPClassMemberDecl(
            Parser.reduce95(this.method)));
    }

    public State caseTVoid(TVoid token)
    {
        return token.apply(this.stack1.shiftPClassMemberDecl(
            Parser.reduce95(this.method)));
    }

    /**
     * Reached for any token without its own case method above. The exception carries the offending
     * node, and the fixed list names the same tokens as the case methods.
     */
    public State defaultToken(Token node)
    {
        throw new Parser.ErrorException(node, "Unexpected token " +
            node.getText() + " expecting: "+
            "'class', '{', '~', 'strictfp', 'synchronized', identifier, 'public', '<', 'native', " +
            "'final', 'boolean', 'long', 'enum', 'short', 'abstract', '@', 'private', 'int', 'float', 'interface', "+
            "'volatile', 'static', 'char', 'protected', '}', 'double', 'byte', ';', 'transient' or 'void'");
    }

    /**
     * Returns the single static LOOKAHEAD set; no new set is built per call.
     */
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }
    
    /**
     * Token set built once, when the class is loaded, from two long masks; it is what
     * getValidLookahead reports as this state's valid lookahead.
     */
    private final static Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(0x33FFFFFFFFFFFFFFL, 0x10000000000891L);

    /**
     * Debug description. The first line gives the stack prefix and the bracketed item, with *
     * marking the position reached. Each following line names a lookahead and the REDUCE action it
     * triggers.
     */
    public String toString()
    {
        return "122 :  TClazz TIdentifier TLBrace PMethodDecl \n  [ PClassMemberDecl = PMethodDecl * ]\n  TClazz =REDUCE=> [ PClassMemberDecl = PMethodDecl * ]\n  TLBrace =REDUCE=> [ PClassMemberDecl = PMethodDecl * ]\n  TComplement =REDUCE=> [ PClassMemberDecl = PMethodDecl * ]\n  TStrictfp =REDUCE=> [ PClassMemberDecl = PMethodDecl * ]\n  TSynchronized =REDUCE=> [ PClassMemberDecl = PMethodDecl * ]\n  TIdentifier =REDUCE=> [ PClassMemberDecl = PMethodDecl * ]\n  TPublic =REDUCE=> [ PClassMemberDecl = PMethodDecl * ]\n  TLt =REDUCE=> [ PClassMemberDecl = PMethodDecl * ]\n  TNative =REDUCE=> [ PClassMemberDecl = PMethodDecl * ]\n  TFinal =REDUCE=> [ PClassMemberDecl = PMethodDecl * ]\n  TBoolean =REDUCE=> [ PClassMemberDecl = PMethodDecl * ]\n  TLong =REDUCE=> [ PClassMemberDecl = PMethodDecl * ]\n  TEnum =REDUCE=> [ PClassMemberDecl = PMethodDecl * ]\n  TShort =REDUCE=> [ PClassMemberDecl = PMethodDecl * ]\n  TAbstract =REDUCE=> [ PClassMemberDecl = PMethodDecl * ]\n  TAt =REDUCE=> [ PClassMemberDecl = PMethodDecl * ]\n  TPrivate =REDUCE=> [ PClassMemberDecl = PMethodDecl * ]\n  TInt =REDUCE=> [ PClassMemberDecl = PMethodDecl * ]\n  TFloat =REDUCE=> [ PClassMemberDecl = PMethodDecl * ]\n  TInterface =REDUCE=> [ PClassMemberDecl = PMethodDecl * ]\n  TVolatile =REDUCE=> [ PClassMemberDecl = PMethodDecl * ]\n  TStatic =REDUCE=> [ PClassMemberDecl = PMethodDecl * ]\n  TChar =REDUCE=> [ PClassMemberDecl = PMethodDecl * ]\n  TProtected =REDUCE=> [ PClassMemberDecl = PMethodDecl * ]\n  TRBrace =REDUCE=> [ PClassMemberDecl = PMethodDecl * ]\n  TDouble =REDUCE=> [ PClassMemberDecl = PMethodDecl * ]\n  TByte =REDUCE=> [ PClassMemberDecl = PMethodDecl * ]\n  TSemicolon =REDUCE=> [ PClassMemberDecl = PMethodDecl * ]\n  TTransient =REDUCE=> [ PClassMemberDecl = PMethodDecl * ]\n  TVoid =REDUCE=> [ PClassMemberDecl = PMethodDecl * ]\n";
    }
}
