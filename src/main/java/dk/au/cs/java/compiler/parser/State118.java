/*
 * Parser state reached after a type declaration has been read inside a class body, where the only
 * action is to reduce that declaration to a class member. Each accepted lookahead token calls
 * Parser.reduce96 on the held PTypeDecl and hands the result to
 * classMemberDeclState.shiftPClassMemberDecl to get the next state. It then re-applies the same
 * token to that state, so the token is not consumed here. Tokens without a case method fall to
 * defaultToken and raise a parse error. The fields are set once in the constructor and only read
 * afterwards.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PTypeDecl;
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
 * Holds the value and the predecessor state needed for its single reduction, and implements
 * StatePTypeDecl so the declaration can be read back through getPTypeDecl.
 */
class State118 extends State implements StatePTypeDecl {
    /**
     * Declaration on top of the parse stack for this state; it is the sole input to reduce96.
     */
    final Parser.Data1<PTypeDecl> pTypeDecl;
    /**
     * State below the declaration on the stack, asked to shift the reduced member and to return
     * the state that continues the parse.
     */
    final ReducePClassMemberDecl classMemberDeclState;
    State118(Parser.Data1<PTypeDecl> pTypeDecl,ReducePClassMemberDecl classMemberDeclState) {
        this.pTypeDecl = pTypeDecl;
        this.classMemberDeclState = classMemberDeclState;
    }
    /**
     * Accessor required by StatePTypeDecl, letting code that only knows the interface reach the
     * stored declaration.
     */
    public Parser.Data1<PTypeDecl> getPTypeDecl() {
        return this.pTypeDecl;
    }
    /**
     * Reduce, then retry: the nested expression first builds the class member, then gets the goto
     * state, and apply dispatches this same 'class' token to that state. Every case method below
     * follows this pattern, so the reduction is identical whatever accepted token follows.
     */
    public State caseTClazz(TClazz token) {
        return token.apply(classMemberDeclState.shiftPClassMemberDecl(Parser.reduce96(pTypeDecl)));
    }
    public State caseTLBrace(TLBrace token) {
        return token.apply(classMemberDeclState.shiftPClassMemberDecl(Parser.reduce96(pTypeDecl)));
    }
    public State caseTComplement(TComplement token) {
        return token.apply(classMemberDeclState.shiftPClassMemberDecl(Parser.reduce96(pTypeDecl)));
    }
    public State caseTStrictfp(TStrictfp token) {
        return token.apply(classMemberDeclState.shiftPClassMemberDecl(Parser.reduce96(pTypeDecl)));
    }
    public State caseTSynchronized(TSynchronized token) {
        return token.apply(classMemberDeclState.shiftPClassMemberDecl(Parser.reduce96(pTypeDecl)));
    }
    public State caseTIdentifier(TIdentifier token) {
        return token.apply(classMemberDeclState.shiftPClassMemberDecl(Parser.reduce96(pTypeDecl)));
    }
    public State caseTPublic(TPublic token) {
        return token.apply(classMemberDeclState.shiftPClassMemberDecl(Parser.reduce96(pTypeDecl)));
    }
    public State caseTLt(TLt token) {
        return token.apply(classMemberDeclState.shiftPClassMemberDecl(Parser.reduce96(pTypeDecl)));
    }
    public State caseTNative(TNative token) {
        return token.apply(classMemberDeclState.shiftPClassMemberDecl(Parser.reduce96(pTypeDecl)));
    }
    public State caseTFinal(TFinal token) {
        return token.apply(classMemberDeclState.shiftPClassMemberDecl(Parser.reduce96(pTypeDecl)));
    }
    public State caseTBoolean(TBoolean token) {
        return token.apply(classMemberDeclState.shiftPClassMemberDecl(Parser.reduce96(pTypeDecl)));
    }
    public State caseTLong(TLong token) {
        return token.apply(classMemberDeclState.shiftPClassMemberDecl(Parser.reduce96(pTypeDecl)));
    }
    public State caseTEnum(TEnum token) {
        return token.apply(classMemberDeclState.shiftPClassMemberDecl(Parser.reduce96(pTypeDecl)));
    }
    public State caseTShort(TShort token) {
        return token.apply(classMemberDeclState.shiftPClassMemberDecl(Parser.reduce96(pTypeDecl)));
    }
    public State caseTAbstract(TAbstract token) {
        return token.apply(classMemberDeclState.shiftPClassMemberDecl(Parser.reduce96(pTypeDecl)));
    }
    public State caseTAt(TAt token) {
        return token.apply(classMemberDeclState.shiftPClassMemberDecl(Parser.reduce96(pTypeDecl)));
    }
    public State caseTPrivate(TPrivate token) {
        return token.apply(classMemberDeclState.shiftPClassMemberDecl(Parser.reduce96(pTypeDecl)));
    }
    public State caseTInt(TInt token) {
        return token.apply(classMemberDeclState.shiftPClassMemberDecl(Parser.reduce96(pTypeDecl)));
    }
    public State caseTFloat(TFloat token) {
        return token.apply(classMemberDeclState.shiftPClassMemberDecl(Parser.reduce96(pTypeDecl)));
    }
    public State caseTInterface(TInterface token) {
        return token.apply(classMemberDeclState.shiftPClassMemberDecl(Parser.reduce96(pTypeDecl)));
    }
    public State caseTVolatile(TVolatile token) {
        return token.apply(classMemberDeclState.shiftPClassMemberDecl(Parser.reduce96(pTypeDecl)));
    }
    public State caseTStatic(TStatic token) {
        return token.apply(classMemberDeclState.shiftPClassMemberDecl(Parser.reduce96(pTypeDecl)));
    }
    public State caseTChar(TChar token) {
        return token.apply(classMemberDeclState.shiftPClassMemberDecl(Parser.reduce96(pTypeDecl)));
    }
    public State caseTProtected(TProtected token) {
        return token.apply(classMemberDeclState.shiftPClassMemberDecl(Parser.reduce96(pTypeDecl)));
    }
    /**
     * A closing brace also reduces, so a type declaration can be the last member before the class
     * body ends; the brace itself is handled by the state returned from the shift.
     */
    public State caseTRBrace(TRBrace token) {
        return token.apply(classMemberDeclState.shiftPClassMemberDecl(Parser.reduce96(pTypeDecl)));
    }
    public State caseTDouble(TDouble token) {
        return token.apply(classMemberDeclState.shiftPClassMemberDecl(Parser.reduce96(pTypeDecl)));
    }
    public State caseTByte(TByte token) {
        return token.apply(classMemberDeclState.shiftPClassMemberDecl(Parser.reduce96(pTypeDecl)));
    }
    public State caseTSemicolon(TSemicolon token) {
        return token.apply(classMemberDeclState.shiftPClassMemberDecl(Parser.reduce96(pTypeDecl)));
    }
    public State caseTTransient(TTransient token) {
        return token.apply(classMemberDeclState.shiftPClassMemberDecl(Parser.reduce96(pTypeDecl)));
    }
    public State caseTVoid(TVoid token) {
        return token.apply(classMemberDeclState.shiftPClassMemberDecl(Parser.reduce96(pTypeDecl)));
    }
    /**
     * Reached for any token without its own case method in this class. It never returns normally
     * but throws ErrorException, and its message lists the same thirty tokens the case methods
     * handle, so adding or removing a case should be mirrored in that text.
     */
    public State defaultToken(Token token) {
        throw new Parser.ErrorException(token,
            new StringBuilder()
            .append("Unexpected token ")
            .append(token.getText())
            .append(" expecting: 'class', '{', '~', 'strictfp', 'synchronized', identifier, 'public', '<', 'native', 'final', 'boolean', 'long', 'enum', 'short', 'abstract', '@', 'private', 'int', 'float', 'interface', 'volatile', 'static', 'char', 'protected', '}', 'double', 'byte', ';', 'transient' or 'void'")
            .toString());
    }
    /**
     * Reports which tokens this state accepts by returning the shared constant below, so every
     * instance gives the same set.
     */
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }
    /**
     * Built once per class from two long words rather than per state object; being static and
     * final, it is the same object for every State118.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(3746994889972252671L,4503599627372689L);
    /**
     * Debugging description: the stack prefix that leads here, the item with '*' marking how far
     * the rule has been matched, and one REDUCE line per accepted token, matching the case methods
     * above.
     */
    public String toString() {
        return "118 :  TClazz TIdentifier TLBrace PTypeDecl \n  [ PClassMemberDecl = PTypeDecl * ]\n  TClazz =REDUCE=> [ PClassMemberDecl = PTypeDecl * ]\n  TLBrace =REDUCE=> [ PClassMemberDecl = PTypeDecl * ]\n  TComplement =REDUCE=> [ PClassMemberDecl = PTypeDecl * ]\n  TStrictfp =REDUCE=> [ PClassMemberDecl = PTypeDecl * ]\n  TSynchronized =REDUCE=> [ PClassMemberDecl = PTypeDecl * ]\n  TIdentifier =REDUCE=> [ PClassMemberDecl = PTypeDecl * ]\n  TPublic =REDUCE=> [ PClassMemberDecl = PTypeDecl * ]\n  TLt =REDUCE=> [ PClassMemberDecl = PTypeDecl * ]\n  TNative =REDUCE=> [ PClassMemberDecl = PTypeDecl * ]\n  TFinal =REDUCE=> [ PClassMemberDecl = PTypeDecl * ]\n  TBoolean =REDUCE=> [ PClassMemberDecl = PTypeDecl * ]\n  TLong =REDUCE=> [ PClassMemberDecl = PTypeDecl * ]\n  TEnum =REDUCE=> [ PClassMemberDecl = PTypeDecl * ]\n  TShort =REDUCE=> [ PClassMemberDecl = PTypeDecl * ]\n  TAbstract =REDUCE=> [ PClassMemberDecl = PTypeDecl * ]\n  TAt =REDUCE=> [ PClassMemberDecl = PTypeDecl * ]\n  TPrivate =REDUCE=> [ PClassMemberDecl = PTypeDecl * ]\n  TInt =REDUCE=> [ PClassMemberDecl = PTypeDecl * ]\n  TFloat =REDUCE=> [ PClassMemberDecl = PTypeDecl * ]\n  TInterface =REDUCE=> [ PClassMemberDecl = PTypeDecl * ]\n  TVolatile =REDUCE=> [ PClassMemberDecl = PTypeDecl * ]\n  TStatic =REDUCE=> [ PClassMemberDecl = PTypeDecl * ]\n  TChar =REDUCE=> [ PClassMemberDecl = PTypeDecl * ]\n  TProtected =REDUCE=> [ PClassMemberDecl = PTypeDecl * ]\n  TRBrace =REDUCE=> [ PClassMemberDecl = PTypeDecl * ]\n  TDouble =REDUCE=> [ PClassMemberDecl = PTypeDecl * ]\n  TByte =REDUCE=> [ PClassMemberDecl = PTypeDecl * ]\n  TSemicolon =REDUCE=> [ PClassMemberDecl = PTypeDecl * ]\n  TTransient =REDUCE=> [ PClassMemberDecl = PTypeDecl * ]\n  TVoid =REDUCE=> [ PClassMemberDecl = PTypeDecl * ]\n";
    }
}
