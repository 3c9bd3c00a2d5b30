/*
 * Parser state reached inside a class body, right after the closing brace of a constructor body
 * that opens with an explicit constructor invocation and has one or more block statements. Every
 * token this state accepts triggers the same reduction. Parser.reduce153 combines the opening
 * brace, the invocation, the statement list and this closing brace into a constructor body. That
 * body goes to the stored ReducePConstructorBody through shiftPConstructorBody, and the same
 * lookahead token is then applied to the state that call returns. The earlier parts are read from
 * the kept state objects only when the reduction runs, and any other token raises
 * Parser.ErrorException.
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
 * Implements StateTRBrace, which exposes the closing-brace symbol held here through getTRBrace.
 */
class State1097 extends State implements StateTRBrace {

    /**
     * The '}' token just shifted, wrapped in Parser.Data1; it is the last argument passed to
     * reduce153.
     */
    final Parser.Data1<TRBrace> symbol;
    /**
     * Earlier state holding the PBlockStatement+ list; its getLPBlockStatement is read only when a
     * reduction fires, not at construction.
     */
    final StateLPBlockStatement blockStatement;
    /**
     * Earlier state holding the explicit constructor invocation that opens the body, the second
     * argument to reduce153.
     */
    final StatePExplicitConstructorInvocation explicitConstructorInvocation;
    /**
     * Earlier state holding the constructor body's own opening '{', the first argument to
     * reduce153; it is not the class body's '{', which sits further down the stack shown in
     * toString.
     */
    final StateTLBrace lBrace;
    /**
     * Continuation that receives the finished constructor body; its shiftPConstructorBody chooses
     * the next state, so this state never picks a successor by itself.
     */
    final ReducePConstructorBody constructorBody;

    /**
     * Stores the references without checks; a null for any of the state arguments would surface as
     * a NullPointerException only when a lookahead token triggers the reduction.
     */
    State1097(Parser.Data1<TRBrace> symbol, StateLPBlockStatement blockStatement,
              StatePExplicitConstructorInvocation explicitConstructorInvocation,
              StateTLBrace lBrace, ReducePConstructorBody constructorBody) {
        // All fields are final and set only here, so this state's view of the parse stack cannot
        // change after creation.
        this.symbol = symbol;
        this.blockStatement = blockStatement;
        this.explicitConstructorInvocation = explicitConstructorInvocation;
        this.lBrace = lBrace;
        this.constructorBody = constructorBody;
    }

    /**
     * Hands back the same Data1 instance that was stored at construction.
     */
    @Override
    public Parser.Data1<TRBrace> getTRBrace() {
        return symbol;
    }

    /**
     * A 'class' token can begin the next member, a nested class. For example, with '{ super(); x =
     * 1; } class Inner {}', the four stacked parts become one constructor body, the
     * ReducePConstructorBody chooses the next state, and 'class' is applied to that state rather
     * than shifted here.
     */
    @Override
    public State caseTClazz(TClazz token) {
        // Evaluation runs inside out: reduce153 first, then shiftPConstructorBody, and only then
        // token.apply, so the token reaches a state that already holds the built body; the
        // reduce153 arguments follow the rule order of brace, invocation, statements, brace.
        return token.apply(
            constructorBody.shiftPConstructorBody(
                Parser.reduce153(lBrace.getTLBrace(), explicitConstructorInvocation.getPExplicitConstructorInvocation(), blockStatement.getLPBlockStatement(), symbol)));
    }

    /**
     * A '{' after the body is not part of it; the body is closed first and the brace is left for
     * the next state, where in Java it can open an instance initializer block.
     */
    @Override
    public State caseTLBrace(TLBrace token) {
        return token.apply(
            constructorBody.shiftPConstructorBody(
                Parser.reduce153(lBrace.getTLBrace(), explicitConstructorInvocation.getPExplicitConstructorInvocation(), blockStatement.getLPBlockStatement(), symbol)));
    }

    /**
     * '~' is in this state's accepted set as well and triggers the same reduction; how it is
     * handled afterwards is decided by the returned state.
     */
    @Override
    public State caseTComplement(TComplement token) {
        return token.apply(
            constructorBody.shiftPConstructorBody(
                Parser.reduce153(lBrace.getTLBrace(), explicitConstructorInvocation.getPExplicitConstructorInvocation(), blockStatement.getLPBlockStatement(), symbol)));
    }

    @Override
    public State caseTStrictfp(TStrictfp token) {
        return token.apply(
            constructorBody.shiftPConstructorBody(
                Parser.reduce153(lBrace.getTLBrace(), explicitConstructorInvocation.getPExplicitConstructorInvocation(), blockStatement.getLPBlockStatement(), symbol)));
    }

    @Override
    public State caseTSynchronized(TSynchronized token) {
        return token.apply(
            constructorBody.shiftPConstructorBody(
                Parser.reduce153(lBrace.getTLBrace(), explicitConstructorInvocation.getPExplicitConstructorInvocation(), blockStatement.getLPBlockStatement(), symbol)));
    }

    /**
     * An identifier can start a field or method type or another constructor's name; this state
     * does not look further to tell these apart, because every such case reduces the same way.
     */
    @Override
    public State caseTIdentifier(TIdentifier token) {
        return token.apply(
            constructorBody.shiftPConstructorBody(
                Parser.reduce153(lBrace.getTLBrace(), explicitConstructorInvocation.getPExplicitConstructorInvocation(), blockStatement.getLPBlockStatement(), symbol)));
    }

    /**
     * Modifier keywords such as this one, 'private', 'static' or 'final' start the next member's
     * declaration, so they close off the body and are passed through unconsumed.
     */
    @Override
    public State caseTPublic(TPublic token) {
        return token.apply(
            constructorBody.shiftPConstructorBody(
                Parser.reduce153(lBrace.getTLBrace(), explicitConstructorInvocation.getPExplicitConstructorInvocation(), blockStatement.getLPBlockStatement(), symbol)));
    }

    /**
     * '<' can open the type parameters of a following generic method or constructor; here it only
     * forces the body to be reduced first.
     */
    @Override
    public State caseTLt(TLt token) {
        return token.apply(
            constructorBody.shiftPConstructorBody(
                Parser.reduce153(lBrace.getTLBrace(), explicitConstructorInvocation.getPExplicitConstructorInvocation(), blockStatement.getLPBlockStatement(), symbol)));
    }

    @Override
    public State caseTNative(TNative token) {
        return token.apply(
            constructorBody.shiftPConstructorBody(
                Parser.reduce153(lBrace.getTLBrace(), explicitConstructorInvocation.getPExplicitConstructorInvocation(), blockStatement.getLPBlockStatement(), symbol)));
    }

    @Override
    public State caseTFinal(TFinal token) {
        return token.apply(
            constructorBody.shiftPConstructorBody(
                Parser.reduce153(lBrace.getTLBrace(), explicitConstructorInvocation.getPExplicitConstructorInvocation(), blockStatement.getLPBlockStatement(), symbol)));
    }

    /**
     * Primitive type keywords can begin a field type or method return type; as in every case, the
     * body object is built by reduce153 inside this call rather than ahead of time.
     */
    @Override
    public State caseTBoolean(TBoolean token) {
        return token.apply(
            constructorBody.shiftPConstructorBody(
                Parser.reduce153(lBrace.getTLBrace(), explicitConstructorInvocation.getPExplicitConstructorInvocation(), blockStatement.getLPBlockStatement(), symbol)));
    }

    @Override
    public State caseTLong(TLong token) {
        return token.apply(
            constructorBody.shiftPConstructorBody(
                Parser.reduce153(lBrace.getTLBrace(), explicitConstructorInvocation.getPExplicitConstructorInvocation(), blockStatement.getLPBlockStatement(), symbol)));
    }

    /**
     * 'enum', like 'class' and 'interface', starts a nested type member and gets the same
     * treatment.
     */
    @Override
    public State caseTEnum(TEnum token) {
        return token.apply(
            constructorBody.shiftPConstructorBody(
                Parser.reduce153(lBrace.getTLBrace(), explicitConstructorInvocation.getPExplicitConstructorInvocation(), blockStatement.getLPBlockStatement(), symbol)));
    }

    @Override
    public State caseTShort(TShort token) {
        return token.apply(
            constructorBody.shiftPConstructorBody(
                Parser.reduce153(lBrace.getTLBrace(), explicitConstructorInvocation.getPExplicitConstructorInvocation(), blockStatement.getLPBlockStatement(), symbol)));
    }

    @Override
    public State caseTAbstract(TAbstract token) {
        return token.apply(
            constructorBody.shiftPConstructorBody(
                Parser.reduce153(lBrace.getTLBrace(), explicitConstructorInvocation.getPExplicitConstructorInvocation(), blockStatement.getLPBlockStatement(), symbol)));
    }

    /**
     * '@' starts an annotation on the next member, so the constructor body must be complete before
     * that annotation is parsed.
     */
    @Override
    public State caseTAt(TAt token) {
        return token.apply(
            constructorBody.shiftPConstructorBody(
                Parser.reduce153(lBrace.getTLBrace(), explicitConstructorInvocation.getPExplicitConstructorInvocation(), blockStatement.getLPBlockStatement(), symbol)));
    }

    @Override
    public State caseTPrivate(TPrivate token) {
        return token.apply(
            constructorBody.shiftPConstructorBody(
                Parser.reduce153(lBrace.getTLBrace(), explicitConstructorInvocation.getPExplicitConstructorInvocation(), blockStatement.getLPBlockStatement(), symbol)));
    }

    @Override
    public State caseTInt(TInt token) {
        return token.apply(
            constructorBody.shiftPConstructorBody(
                Parser.reduce153(lBrace.getTLBrace(), explicitConstructorInvocation.getPExplicitConstructorInvocation(), blockStatement.getLPBlockStatement(), symbol)));
    }

    @Override
    public State caseTFloat(TFloat token) {
        return token.apply(
            constructorBody.shiftPConstructorBody(
                Parser.reduce153(lBrace.getTLBrace(), explicitConstructorInvocation.getPExplicitConstructorInvocation(), blockStatement.getLPBlockStatement(), symbol)));
    }

    @Override
    public State caseTInterface(TInterface token) {
        return token.apply(
            constructorBody.shiftPConstructorBody(
                Parser.reduce153(lBrace.getTLBrace(), explicitConstructorInvocation.getPExplicitConstructorInvocation(), blockStatement.getLPBlockStatement(), symbol)));
    }

    @Override
    public State caseTVolatile(TVolatile token) {
        return token.apply(
            constructorBody.shiftPConstructorBody(
                Parser.reduce153(lBrace.getTLBrace(), explicitConstructorInvocation.getPExplicitConstructorInvocation(), blockStatement.getLPBlockStatement(), symbol)));
    }

    @Override
    public State caseTStatic(TStatic token) {
        return token.apply(
            constructorBody.shiftPConstructorBody(
                Parser.reduce153(lBrace.getTLBrace(), explicitConstructorInvocation.getPExplicitConstructorInvocation(), blockStatement.getLPBlockStatement(), symbol)));
    }

    @Override
    public State caseTChar(TChar token) {
        return token.apply(
            constructorBody.shiftPConstructorBody(
                Parser.reduce153(lBrace.getTLBrace(), explicitConstructorInvocation.getPExplicitConstructorInvocation(), blockStatement.getLPBlockStatement(), symbol)));
    }

    @Override
    public State caseTProtected(TProtected token) {
        return token.apply(
            constructorBody.shiftPConstructorBody(
                Parser.reduce153(lBrace.getTLBrace(), explicitConstructorInvocation.getPExplicitConstructorInvocation(), blockStatement.getLPBlockStatement(), symbol)));
    }

    /**
     * A second '}' closes the enclosing class body. The stored symbol is the constructor's own
     * closing brace, and this new brace is not consumed here but applied to the state after the
     * reduction.
     */
    @Override
    public State caseTRBrace(TRBrace token) {
        return token.apply(
            constructorBody.shiftPConstructorBody(
                Parser.reduce153(lBrace.getTLBrace(), explicitConstructorInvocation.getPExplicitConstructorInvocation(), blockStatement.getLPBlockStatement(), symbol)));
    }

    @Override
    public State caseTDouble(TDouble token) {
        return token.apply(
            constructorBody.shiftPConstructorBody(
                Parser.reduce153(lBrace.getTLBrace(), explicitConstructorInvocation.getPExplicitConstructorInvocation(), blockStatement.getLPBlockStatement(), symbol)));
    }

    @Override
    public State caseTByte(TByte token) {
        return token.apply(
            constructorBody.shiftPConstructorBody(
                Parser.reduce153(lBrace.getTLBrace(), explicitConstructorInvocation.getPExplicitConstructorInvocation(), blockStatement.getLPBlockStatement(), symbol)));
    }

    /**
     * A lone ';' after the constructor is an empty member in a class body; it reduces the body
     * like any other follower.
     */
    @Override
    public State caseTSemicolon(TSemicolon token) {
        return token.apply(
            constructorBody.shiftPConstructorBody(
                Parser.reduce153(lBrace.getTLBrace(), explicitConstructorInvocation.getPExplicitConstructorInvocation(), blockStatement.getLPBlockStatement(), symbol)));
    }

    @Override
    public State caseTTransient(TTransient token) {
        return token.apply(
            constructorBody.shiftPConstructorBody(
                Parser.reduce153(lBrace.getTLBrace(), explicitConstructorInvocation.getPExplicitConstructorInvocation(), blockStatement.getLPBlockStatement(), symbol)));
    }

    /**
     * 'void' starts a method declaration; this is the last of the case methods, and all of them
     * have the same body.
     */
    @Override
    public State caseTVoid(TVoid token) {
        return token.apply(
            constructorBody.shiftPConstructorBody(
                Parser.reduce153(lBrace.getTLBrace(), explicitConstructorInvocation.getPExplicitConstructorInvocation(), blockStatement.getLPBlockStatement(), symbol)));
    }

    /**
     * Any token without a case method lands here. The message lists the accepted tokens in the
     * same order as the case methods above, so adding or removing a case means updating this text
     * to match. For example, ')' would raise Parser.ErrorException naming ')' as unexpected.
     */
    @Override
    public State defaultToken(Token token) {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: 'class', '{', '~', 'strictfp', 'synchronized', identifier, 'public', '<', 'native', 'final', 'boolean', 'long', 'enum', 'short', 'abstract', '@', 'private', 'int', 'float', 'interface', 'volatile', 'static', 'char', 'protected', '}', 'double', 'byte', ';', 'transient' or 'void'");
    }

    /**
     * Returns the class-wide set instead of building one per call.
     */
    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    /**
     * Created once when the class loads and shared by every instance; the two longs are passed to
     * Lexer.TokenSet as given.
     */
    private final static Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(3746994889972252671L, 4503599627372689L);

    /**
     * Debug description: the state number, the symbols on the stack, the rule item with '*'
     * marking progress, and one line per lookahead with its action. Here '*' sits after TRBrace,
     * which is why every listed token says REDUCE.
     */
    @Override
    public String toString() {
        return "1097 : " +
            " TClazz TIdentifier TLBrace TIdentifier PFormalParameters TLBrace PExplicitConstructorInvocation PBlockStatement+ TRBrace \n" +
            "  [ PConstructorBody = TLBrace PExplicitConstructorInvocation PBlockStatement+ TRBrace * ]\n" +
            "  TClazz =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation PBlockStatement+ TRBrace * ]\n" +
            "  TLBrace =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation PBlockStatement+ TRBrace * ]\n" +
            "  TComplement =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation PBlockStatement+ TRBrace * ]\n" +
            "  TStrictfp =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation PBlockStatement+ TRBrace * ]\n" +
            "  TSynchronized =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation PBlockStatement+ TRBrace * ]\n" +
            "  TIdentifier =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation PBlockStatement+ TRBrace * ]\n" +
            "  TPublic =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation PBlockStatement+ TRBrace * ]\n" +
            "  TLt =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation PBlockStatement+ TRBrace * ]\n" +
            "  TNative =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation PBlockStatement+ TRBrace * ]\n" +
            "  TFinal =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation PBlockStatement+ TRBrace * ]\n" +
            "  TBoolean =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation PBlockStatement+ TRBrace * ]\n" +
            "  TLong =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation PBlockStatement+ TRBrace * ]\n" +
            "  TEnum =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation PBlockStatement+ TRBrace * ]\n" +
            "  TShort =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation PBlockStatement+ TRBrace * ]\n" +
            "  TAbstract =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation PBlockStatement+ TRBrace * ]\n" +
            "  TAt =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation PBlockStatement+ TRBrace * ]\n" +
            "  TPrivate =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation PBlockStatement+ TRBrace * ]\n" +
            "  TInt =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation PBlockStatement+ TRBrace * ]\n" +
            "  TFloat =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation PBlockStatement+ TRBrace * ]\n" +
            "  TInterface =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation PBlockStatement+ TRBrace * ]\n" +
            "  TVolatile =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation PBlockStatement+ TRBrace * ]\n" +
            "  TStatic =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation PBlockStatement+ TRBrace * ]\n" +
            "  TChar =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation PBlockStatement+ TRBrace * ]\n" +
            "  TProtected =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation PBlockStatement+ TRBrace * ]\n" +
            "  TRBrace =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation PBlockStatement+ TRBrace * ]\n" +
            "  TDouble =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation PBlockStatement+ TRBrace * ]\n" +
            "  TByte =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation PBlockStatement+ TRBrace * ]\n" +
            "  TSemicolon =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation PBlockStatement+ TRBrace * ]\n" +
            "  TTransient =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation PBlockStatement+ TRBrace * ]\n" +
            "  TVoid =REDUCE=> [ PConstructorBody = TLBrace PExplicitConstructorInvocation PBlockStatement+ TRBrace * ]\n"
            ;
    }
}
