/*
 * Parser state reached after 'for', '(' and one or more modifiers, where the parser may lengthen
 * the modifier list, begin an annotation, or begin the type of a local declaration or an
 * enhanced-for variable. Each caseT method shifts a token by wrapping it in Parser.Data1 and
 * returning a new state that keeps this one as its predecessor, so the states form a linked stack.
 * When a nonterminal is later reduced, the reducing state calls one of the shiftP methods here,
 * and that method picks the next state. The lParen, forToken and forReducer references are carried
 * unchanged into State1175 once a type is shifted, so the later reduction of the declaration or
 * enhanced-for can still reach the earlier '(' and 'for' states.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AAnnotation;
import dk.au.cs.java.compiler.node.AGenericIdentifier;
import dk.au.cs.java.compiler.node.AName;
import dk.au.cs.java.compiler.node.PModifier;
import dk.au.cs.java.compiler.node.PType;
import dk.au.cs.java.compiler.node.TAbstract;
import dk.au.cs.java.compiler.node.TAt;
import dk.au.cs.java.compiler.node.TBoolean;
import dk.au.cs.java.compiler.node.TByte;
import dk.au.cs.java.compiler.node.TChar;
import dk.au.cs.java.compiler.node.TComplement;
import dk.au.cs.java.compiler.node.TDouble;
import dk.au.cs.java.compiler.node.TFinal;
import dk.au.cs.java.compiler.node.TFloat;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TInt;
import dk.au.cs.java.compiler.node.TLong;
import dk.au.cs.java.compiler.node.TNative;
import dk.au.cs.java.compiler.node.TPrivate;
import dk.au.cs.java.compiler.node.TProtected;
import dk.au.cs.java.compiler.node.TPublic;
import dk.au.cs.java.compiler.node.TShort;
import dk.au.cs.java.compiler.node.TStatic;
import dk.au.cs.java.compiler.node.TStrictfp;
import dk.au.cs.java.compiler.node.TSynchronized;
import dk.au.cs.java.compiler.node.TTransient;
import dk.au.cs.java.compiler.node.TVolatile;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

/**
 * V1 must be a '(' state that can also reduce a modifier list and a local declaration. V3 must
 * accept both the full and the no-short-if enhanced-for reductions, because which one applies
 * depends on the body, which has not yet been seen.
 */
class State1070<V1 extends StateTLParen & ReduceLPModifier &
                            ReducePLocalDeclStm,
                V3 extends ReducePEnhancedForStatement &
                            ReducePEnhancedForStatementNoShortIf>
extends State
implements StateLPModifier,
           ReducePType,
           ReducePReferenceType,
           ReducePName,
           ReducePSingleElementAnnotation,
           ReducePPrimitiveType,
           ReducePClassOrInterfaceName,
           ReducePQualifiedName,
           ReducePClassOrInterfaceType,
           ReducePNormalAnnotation,
           ReducePSimpleName,
           ReducePAnnotation,
           ReducePMarkerAnnotation,
           ReducePUnrelatedType,
           ReducePModifier
{
    /**
     * The modifier list parsed so far. It is exposed through getLPModifier so that the states for
     * the next modifier or for the type can read it when they reduce.
     */
    final Parser.Data1<List<? extends PModifier>> symbol;
    /**
     * The state for the '(' after 'for'. It is also cast to ReduceLPModifier in shiftPModifier, so
     * that the lengthened modifier list is handed back to it.
     */
    final V1 lParen;
    final StateTFor forToken;
    /**
     * This receiver later gets the finished enhanced-for statement. It is only passed on here and
     * never called.
     */
    final V3 forReducer;

    State1070(
        Parser.Data1<List<? extends PModifier>> symbol,
        V1 lParen,
        StateTFor forToken,
        V3 forReducer)
    {
        this.symbol = symbol;
        this.lParen = lParen;
        this.forToken = forToken;
        this.forReducer = forReducer;
    }

    public Parser.Data1<List<? extends PModifier>> getLPModifier() {
        return this.symbol; }

    /**
     * Each case method is a shift: the token is wrapped and pushed as a new state with this state
     * as its predecessor. Only the tokens named in the defaultToken message are accepted.
     */
    public State caseTComplement(TComplement token) {
        return new State109(new Parser.Data1<TComplement>(token), this); }

    public State caseTStrictfp(TStrictfp token) {
        return new State13(new Parser.Data1<TStrictfp>(token), this); }

    public State caseTSynchronized(TSynchronized token) {
        return new State14(new Parser.Data1<TSynchronized>(token), this); }

    /**
     * An identifier begins a class or interface type name. The toString entry for State43 shows an
     * item from another context, so that state is shared with other contexts.
     */
    public State caseTIdentifier(TIdentifier token) {
        return new State43(new Parser.Data1<TIdentifier>(token), this); }

    public State caseTPublic(TPublic token) {
        return new State11(new Parser.Data1<TPublic>(token), this); }

    public State caseTNative(TNative token) {
        return new State7(new Parser.Data1<TNative>(token), this); }

    public State caseTFinal(TFinal token) {
        return new State4(new Parser.Data1<TFinal>(token), this); }

    /**
     * Each primitive type keyword shifts to its own state, and the resulting type comes back here
     * through shiftPPrimitiveType.
     */
    public State caseTBoolean(TBoolean token) {
        return new State97(new Parser.Data1<TBoolean>(token), this); }

    public State caseTLong(TLong token) {
        return new State103(new Parser.Data1<TLong>(token), this); }

    public State caseTShort(TShort token) {
        return new State104(new Parser.Data1<TShort>(token), this); }

    public State caseTAbstract(TAbstract token) {
        return new State1(new Parser.Data1<TAbstract>(token), this); }

    /**
     * '@' begins an annotation, which comes back through shiftPAnnotation and then counts as one
     * more modifier. State144 is generic, so the diamond infers its type arguments from this
     * state.
     */
    public State caseTAt(TAt token) {
        return new State144<>(new Parser.Data1<TAt>(token), this); }

    public State caseTPrivate(TPrivate token) {
        return new State9(new Parser.Data1<TPrivate>(token), this); }

    public State caseTInt(TInt token) {
        return new State102(new Parser.Data1<TInt>(token), this); }

    public State caseTFloat(TFloat token) {
        return new State101(new Parser.Data1<TFloat>(token), this); }

    public State caseTVolatile(TVolatile token) {
        return new State16(new Parser.Data1<TVolatile>(token), this); }

    public State caseTStatic(TStatic token) {
        return new State12(new Parser.Data1<TStatic>(token), this); }

    public State caseTChar(TChar token) {
        return new State99(new Parser.Data1<TChar>(token), this); }

    public State caseTProtected(TProtected token) {
        return new State10(new Parser.Data1<TProtected>(token), this); }

    public State caseTDouble(TDouble token) {
        return new State100(new Parser.Data1<TDouble>(token), this); }

    public State caseTByte(TByte token) {
        return new State98(new Parser.Data1<TByte>(token), this); }

    public State caseTTransient(TTransient token) {
        return new State15(new Parser.Data1<TTransient>(token), this); }

    /**
     * Any other token is a syntax error here, including ')' or ';', because another modifier or a
     * type must follow the modifiers. The message lists exactly the tokens that the case methods
     * above shift.
     */
    public State defaultToken(Token token) {
        throw new Parser.ErrorException(token, "Unexpected token " +
                                 token.getText() + " expecting: " +
                                 "'~', 'strictfp', 'synchronized', " +
                                 "identifier, 'public', 'native', " +
                                 "'final', 'boolean', 'long', 'short', " +
                                 "'abstract', '@', 'private', 'int', " +
                                 "'float', 'volatile', 'static', " +
                                 "'char', 'protected', 'double', " +
                                 "'byte' or 'transient'");
    }

    /**
     * Only a complete PType moves on toward the declaration or the enhanced-for header, so only
     * this goto passes lParen, forToken and forReducer along. The gotos below need only this state
     * as their predecessor.
     */
    public State shiftPType(Parser.Data1<PType> node) {
        return new State1175<>(
                   node,this, this.lParen,
                   this.forToken, this.forReducer); }

    /**
     * Each partial form of a type or an annotation has its own goto state. That state reduces
     * further until a PType or a PModifier is shifted back here.
     */
    public State shiftPReferenceType(Parser.Data1<PType> node) {
        return new State113(node, this); }

    public State shiftPName(Parser.Data1<List<? extends TIdentifier>> node) {
        return new State117<>(node, this); }

    public State shiftPSingleElementAnnotation(Parser.Data1<AAnnotation> node) {
        return new State36(node, this); }

    public State shiftPPrimitiveType(Parser.Data1<PType> node) {
        return new State112<>(node, this); }

    public State shiftPClassOrInterfaceName(Parser.Data2<List<? extends AGenericIdentifier>, AName> node) {
        return new State116<>(node, this); }

    public State shiftPQualifiedName(Parser.Data1<List<? extends TIdentifier>> node) {
        return new State46(node, this); }

    public State shiftPClassOrInterfaceType(Parser.Data1<List<? extends AGenericIdentifier>> node) {
        return new State115(node, this); }

    public State shiftPNormalAnnotation(Parser.Data1<AAnnotation> node) {
        return new State34(node, this); }

    public State shiftPSimpleName(Parser.Data1<TIdentifier> node) {
        return new State45(node, this); }

    public State shiftPAnnotation(Parser.Data1<AAnnotation> node) {
        return new State33(node, this); }

    public State shiftPMarkerAnnotation(Parser.Data1<AAnnotation> node) {
        return new State35(node, this); }

    public State shiftPUnrelatedType(Parser.Data1<PType> node) {
        return new State114(node, this); }

    /**
     * One more modifier is appended. State62 handles the item 'PModifier+ = PModifier+ PModifier'
     * and hands the longer list to lParen, viewed as ReduceLPModifier.
     */
    public State shiftPModifier(Parser.Data1<PModifier> node) {
        return new State62(
                   node,this, (ReduceLPModifier)this.lParen); }

    /**
     * Returns the shared static set of tokens that are valid lookahead in this state.
     */
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD; }

    private static final Lexer.TokenSet LOOKAHEAD =
        new Lexer.TokenSet(288230376151711743L,4503599627372672L);

    /**
     * Describes the state for debugging: the symbol prefix on the stack, the LR items with '*'
     * marking the parse position, and, for each token, its action and target state.
     */
    public String toString() {
        return "1070 : " +
               " TClazz TIdentifier TLBrace TLBrace TIf PCondition " +
               "TFor TLParen PModifier+ \n" +
               "  [ PLocalDeclStm = PModifier+ * PType PFieldDeclarator " +
               "PLocalDeclaratorAdditional+ TSemicolon ]\n" +
               "  [ PLocalDeclStm = PModifier+ * PType PFieldDeclarator " +
               "TSemicolon ]\n" +
               "  [ PEnhancedForStatement = TFor TLParen " +
               "PModifier+ * PType TIdentifier TColon PExp TRParen " +
               "PStm ]\n" +
               "  [ PModifier+ = PModifier+ * PModifier ]\n" +
               "  [ PEnhancedForStatementNoShortIf = TFor TLParen " +
               "PModifier+ * PType TIdentifier TColon PExp TRParen " +
               "PStatementNoShortIf ]\n" +
               "  TComplement =SHIFT=> 109 :  TClazz TIdentifier " +
               "TLBrace TComplement \n" +
               "  TStrictfp =SHIFT=> 13 :  TStrictfp \n" +
               "  TSynchronized =SHIFT=> 14 :  TSynchronized \n" +
               "  TIdentifier =SHIFT=> 43 :  TImport TIdentifier \n" +
               "  TPublic =SHIFT=> 11 :  TPublic \n" +
               "  TNative =SHIFT=> 7 :  TNative \n" +
               "  TFinal =SHIFT=> 4 :  TFinal \n" +
               "  TBoolean =SHIFT=> 97 :  TClazz TIdentifier TLBrace " +
               "TBoolean \n" +
               "  TLong =SHIFT=> 103 :  TClazz TIdentifier TLBrace " +
               "TLong \n" +
               "  TShort =SHIFT=> 104 :  TClazz TIdentifier TLBrace " +
               "TShort \n" +
               "  TAbstract =SHIFT=> 1 :  TAbstract \n" +
               "  TAt =SHIFT=> 144 :  TEnum TIdentifier TLBrace TAt \n" +
               "  TPrivate =SHIFT=> 9 :  TPrivate \n" +
               "  TInt =SHIFT=> 102 :  TClazz TIdentifier TLBrace TInt \n" +
               "  TFloat =SHIFT=> 101 :  TClazz TIdentifier TLBrace " +
               "TFloat \n" +
               "  TVolatile =SHIFT=> 16 :  TVolatile \n" +
               "  TStatic =SHIFT=> 12 :  TStatic \n" +
               "  TChar =SHIFT=> 99 :  TClazz TIdentifier TLBrace TChar \n" +
               "  TProtected =SHIFT=> 10 :  TProtected \n" +
               "  TDouble =SHIFT=> 100 :  TClazz TIdentifier TLBrace " +
               "TDouble \n" +
               "  TByte =SHIFT=> 98 :  TClazz TIdentifier TLBrace " +
               "TByte \n" +
               "  TTransient =SHIFT=> 15 :  TTransient \n";
    }
}
