/*
 * Parser state for a type declaration list, entered once an interface declaration has been fully
 * built. It holds that value and the state beneath it. Every token this state accepts triggers the
 * same reduction: Parser.reduce55 turns the interface value into a PTypeDecl,
 * stack1.shiftPTypeDecl pushes that and returns the next state, and the token is then applied to
 * that state. The token is not consumed here. Any other token raises a Parser.ErrorException, and
 * the three lists of accepted tokens in this class must stay in step.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AInterfaceTypeDecl;
import dk.au.cs.java.compiler.node.EOF;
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
 * Reduce-only state: its one item has the dot at the far end, so it never shifts a token of its
 * own.
 */
class State30
        extends State
        implements StatePInterfaceDecl {
    /**
     * symbol is the finished interface declaration value, and stack1 is the state it sits on,
     * which accepts a PTypeDecl shift.
     */
    State30(final Parser.Data1<AInterfaceTypeDecl> symbol, final ReducePTypeDecl stack1) {
        this.symbol = symbol;
        this.stack1 = stack1;
    }

    /**
     * Lets callers that know only the StatePInterfaceDecl view read the held value without
     * depending on this concrete state.
     */
    public Parser.Data1<AInterfaceTypeDecl> getPInterfaceDecl() {
        return symbol;
    }

    /**
     * Example: after an interface, a 'class' token arrives. reduce55 wraps symbol as a PTypeDecl,
     * stack1 shifts it and returns the next state, and the same 'class' token is applied there to
     * start the next declaration.
     */
    public State caseTClazz(final TClazz clazz) {
        return clazz.apply(stack1.shiftPTypeDecl(Parser.reduce55(symbol)));
    }

    /**
     * Same reduction as the other cases. Which state handles the token is decided only by what
     * stack1.shiftPTypeDecl returns.
     */
    public State caseTLBrace(final TLBrace lBrace) {
        return lBrace.apply(stack1.shiftPTypeDecl(Parser.reduce55(symbol)));
    }

    public State caseTComplement(final TComplement complement) {
        return complement.apply(stack1.shiftPTypeDecl(Parser.reduce55(symbol)));
    }

    public State caseTStrictfp(final TStrictfp strictfp1) {
        return strictfp1.apply(stack1.shiftPTypeDecl(Parser.reduce55(symbol)));
    }

    public State caseTSynchronized(final TSynchronized synchronized1) {
        return synchronized1.apply(stack1.shiftPTypeDecl(Parser.reduce55(symbol)));
    }

    public State caseTIdentifier(final TIdentifier identifier) {
        return identifier.apply(stack1.shiftPTypeDecl(Parser.reduce55(symbol)));
    }

    public State caseTPublic(final TPublic public1) {
        return public1.apply(stack1.shiftPTypeDecl(Parser.reduce55(symbol)));
    }

    public State caseTLt(final TLt lt) {
        return lt.apply(stack1.shiftPTypeDecl(Parser.reduce55(symbol)));
    }

    /**
     * End of input also reduces, so an interface that ends the input is still folded into a
     * PTypeDecl before parsing completes.
     */
    public State caseEOF(final EOF eOF) {
        return eOF.apply(stack1.shiftPTypeDecl(Parser.reduce55(symbol)));
    }

    public State caseTNative(final TNative native1) {
        return native1.apply(stack1.shiftPTypeDecl(Parser.reduce55(symbol)));
    }

    public State caseTFinal(final TFinal final1) {
        return final1.apply(stack1.shiftPTypeDecl(Parser.reduce55(symbol)));
    }

    public State caseTBoolean(final TBoolean boolean1) {
        return boolean1.apply(stack1.shiftPTypeDecl(Parser.reduce55(symbol)));
    }

    public State caseTLong(final TLong long1) {
        return long1.apply(stack1.shiftPTypeDecl(Parser.reduce55(symbol)));
    }

    public State caseTEnum(final TEnum enum1) {
        return enum1.apply(stack1.shiftPTypeDecl(Parser.reduce55(symbol)));
    }

    public State caseTShort(final TShort short1) {
        return short1.apply(stack1.shiftPTypeDecl(Parser.reduce55(symbol)));
    }

    public State caseTAbstract(final TAbstract abstract1) {
        return abstract1.apply(stack1.shiftPTypeDecl(Parser.reduce55(symbol)));
    }

    public State caseTAt(final TAt at) {
        return at.apply(stack1.shiftPTypeDecl(Parser.reduce55(symbol)));
    }

    public State caseTPrivate(final TPrivate private1) {
        return private1.apply(stack1.shiftPTypeDecl(Parser.reduce55(symbol)));
    }

    public State caseTInt(final TInt int1) {
        return int1.apply(stack1.shiftPTypeDecl(Parser.reduce55(symbol)));
    }

    public State caseTFloat(final TFloat float1) {
        return float1.apply(stack1.shiftPTypeDecl(Parser.reduce55(symbol)));
    }

    public State caseTInterface(final TInterface interface1) {
        return interface1.apply(stack1.shiftPTypeDecl(Parser.reduce55(symbol)));
    }

    public State caseTVolatile(final TVolatile volatile1) {
        return volatile1.apply(stack1.shiftPTypeDecl(Parser.reduce55(symbol)));
    }

    public State caseTStatic(final TStatic static1) {
        return static1.apply(stack1.shiftPTypeDecl(Parser.reduce55(symbol)));
    }

    public State caseTChar(final TChar char1) {
        return char1.apply(stack1.shiftPTypeDecl(Parser.reduce55(symbol)));
    }

    public State caseTProtected(final TProtected protected1) {
        return protected1.apply(stack1.shiftPTypeDecl(Parser.reduce55(symbol)));
    }

    /**
     * '}' reduces the same way. Whether it is then accepted is up to the state returned by the
     * shift, not this one.
     */
    public State caseTRBrace(final TRBrace rBrace) {
        return rBrace.apply(stack1.shiftPTypeDecl(Parser.reduce55(symbol)));
    }

    public State caseTDouble(final TDouble double1) {
        return double1.apply(stack1.shiftPTypeDecl(Parser.reduce55(symbol)));
    }

    public State caseTByte(final TByte byte1) {
        return byte1.apply(stack1.shiftPTypeDecl(Parser.reduce55(symbol)));
    }

    /**
     * Each case calls reduce55 on its own. Only one case runs per token, so the held symbol is
     * reduced once per visit.
     */
    public State caseTSemicolon(final TSemicolon semicolon) {
        return semicolon.apply(stack1.shiftPTypeDecl(Parser.reduce55(symbol)));
    }

    public State caseTTransient(final TTransient transient1) {
        return transient1.apply(stack1.shiftPTypeDecl(Parser.reduce55(symbol)));
    }

    public State caseTVoid(final TVoid void1) {
        return void1.apply(stack1.shiftPTypeDecl(Parser.reduce55(symbol)));
    }

    /**
     * Reached for any token without a case method above. The message names the same 31 tokens as
     * the case methods, in the same order, so adding or removing a case means editing this text
     * too.
     */
    public State defaultToken(final Token token) {
        throw new Parser.ErrorException(token, (new StringBuilder()).append("Unexpected token ").append(token.getText()).append(" expecting: 'class', '{', '~', 'strictfp', 'synchronized', identifier, 'public', '<', EOF, 'native', 'final', 'boolean', 'long', 'enum', 'short', 'abstract', '@', 'private', 'int', 'float', 'interface', 'volatile', 'static', 'char', 'protected', '}', 'double', 'byte', ';', 'transient' or 'void'").toString());
    }

    /**
     * Returns the one static set shared by every instance. It must describe the same tokens that
     * the case methods accept.
     */
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    /**
     * The text before the colon is the state number and the symbols assumed on the stack. The
     * bracketed item shows the dot (*) after PInterfaceDecl, and each later line names a lookahead
     * token that reduces by that rule.
     */
    public String toString() {
        return "30 :  PInterfaceDecl \n  [ PTypeDecl = PInterfaceDecl * ]\n  TClazz =REDUCE=> [ PTypeDecl = PInterfaceDecl * ]\n  TLBrace =REDUCE=> [ PTypeDecl = PInterfaceDecl * ]\n  TComplement =REDUCE=> [ PTypeDecl = PInterfaceDecl * ]\n  TStrictfp =REDUCE=> [ PTypeDecl = PInterfaceDecl * ]\n  TSynchronized =REDUCE=> [ PTypeDecl = PInterfaceDecl * ]\n  TIdentifier =REDUCE=> [ PTypeDecl = PInterfaceDecl * ]\n  TPublic =REDUCE=> [ PTypeDecl = PInterfaceDecl * ]\n  TLt =REDUCE=> [ PTypeDecl = PInterfaceDecl * ]\n  EOF =REDUCE=> [ PTypeDecl = PInterfaceDecl * ]\n  TNative =REDUCE=> [ PTypeDecl = PInterfaceDecl * ]\n  TFinal =REDUCE=> [ PTypeDecl = PInterfaceDecl * ]\n  TBoolean =REDUCE=> [ PTypeDecl = PInterfaceDecl * ]\n  TLong =REDUCE=> [ PTypeDecl = PInterfaceDecl * ]\n  TEnum =REDUCE=> [ PTypeDecl = PInterfaceDecl * ]\n  TShort =REDUCE=> [ PTypeDecl = PInterfaceDecl * ]\n  TAbstract =REDUCE=> [ PTypeDecl = PInterfaceDecl * ]\n  TAt =REDUCE=> [ PTypeDecl = PInterfaceDecl * ]\n  TPrivate =REDUCE=> [ PTypeDecl = PInterfaceDecl * ]\n  TInt =REDUCE=> [ PTypeDecl = PInterfaceDecl * ]\n  TFloat =REDUCE=> [ PTypeDecl = PInterfaceDecl * ]\n  TInterface =REDUCE=> [ PTypeDecl = PInterfaceDecl * ]\n  TVolatile =REDUCE=> [ PTypeDecl = PInterfaceDecl * ]\n  TStatic =REDUCE=> [ PTypeDecl = PInterfaceDecl * ]\n  TChar =REDUCE=> [ PTypeDecl = PInterfaceDecl * ]\n  TProtected =REDUCE=> [ PTypeDecl = PInterfaceDecl * ]\n  TRBrace =REDUCE=> [ PTypeDecl = PInterfaceDecl * ]\n  TDouble =REDUCE=> [ PTypeDecl = PInterfaceDecl * ]\n  TByte =REDUCE=> [ PTypeDecl = PInterfaceDecl * ]\n  TSemicolon =REDUCE=> [ PTypeDecl = PInterfaceDecl * ]\n  TTransient =REDUCE=> [ PTypeDecl = PInterfaceDecl * ]\n  TVoid =REDUCE=> [ PTypeDecl = PInterfaceDecl * ]\n";
    }

    /**
     * The held value, also exposed through getPInterfaceDecl and consumed by reduce55 on every
     * accepted token.
     */
    final Parser.Data1<AInterfaceTypeDecl> symbol;
    /**
     * The state below this one. It receives the reduced PTypeDecl and picks the state that
     * continues the parse.
     */
    final ReducePTypeDecl stack1;

    /**
     * Built once when the class loads and shared by all instances.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(3746994889972252671L, 4503599627372689L);
}
