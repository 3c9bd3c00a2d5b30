/*
 * Parser state reached inside an interface body once a method header (modifiers, type parameters,
 * return type, name and formal parameters) has been closed by ';'. It holds that ';' symbol
 * together with the earlier states for each part of the header, and on every token it accepts it
 * performs one reduction. Parser.reduce239 combines the six symbols into an abstract method
 * declaration, the reduce target shifts that result to get the next state, and the lookahead token
 * is handed to that state through apply instead of being consumed here. Any other token ends the
 * parse through defaultToken.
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
 * Implementing StateTSemicolon exposes the stored ';' through getTSemicolon under that interface
 * type.
 */
class State1131 extends State implements StateTSemicolon {
    /**
     * The ';' that ended the header; it is the last argument to reduce239 and so becomes part of
     * the declaration node.
     */
    final Parser.Data1<TSemicolon> symbol;
    /**
     * These five fields are the states for the earlier parts of the header, kept in place of an
     * explicit stack. Each is queried once through its getter when the reduction runs, so they
     * must still describe the parts matched before the ';'.
     */
    final StatePFormalParameters formalParameters;
    final StateTIdentifier identifier;
    final StatePType type;
    final StatePTypeParameters typeParameters;
    final StateLPModifier modifiers;
    /**
     * Goto target of the reduction: the state in which the declaration began. It is asked to shift
     * the finished PAbstractMethodDecl and returns the state that continues the parse.
     */
    final ReducePAbstractMethodDecl methodDecl;

    /**
     * All arguments are stored as given with no checks, so a null predecessor state would only
     * surface as a NullPointerException when a token triggers the reduction and its getter is
     * called.
     */
    State1131(Parser.Data1<TSemicolon> symbol, StatePFormalParameters formalParameters, StateTIdentifier identifier, StatePType type, StatePTypeParameters typeParameters, StateLPModifier modifiers, ReducePAbstractMethodDecl methodDecl) {
        this.symbol = symbol;
        this.formalParameters = formalParameters;
        this.identifier = identifier;
        this.type = type;
        this.typeParameters = typeParameters;
        this.modifiers = modifiers;
        this.methodDecl = methodDecl;
    }

    /**
     * Returns the stored Data1 field itself, the same object passed to the constructor.
     */
    public Parser.Data1<TSemicolon> getTSemicolon() {
        return symbol;
    }

    /**
     * As in every case method here, the token is not shifted. The reduction runs first, and
     * because Java evaluates arguments left to right the parts are read in source order
     * (modifiers, type parameters, type, name, parameters, ';'). The declaration is then shifted,
     * and t is re-dispatched to the resulting state.
     */
    public State caseTClazz(TClazz t) {
        return t.apply(methodDecl.shiftPAbstractMethodDecl(Parser.reduce239(modifiers.getLPModifier(), typeParameters.getPTypeParameters(), type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    public State caseTComplement(TComplement t) {
        return t.apply(methodDecl.shiftPAbstractMethodDecl(Parser.reduce239(modifiers.getLPModifier(), typeParameters.getPTypeParameters(), type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    /**
     * Modifier keywords such as strictfp, synchronized, public, native, final, abstract, private,
     * volatile, static, protected and transient can only belong to the next member, so each of
     * them reduces the current declaration.
     */
    public State caseTStrictfp(TStrictfp t) {
        return t.apply(methodDecl.shiftPAbstractMethodDecl(Parser.reduce239(modifiers.getLPModifier(), typeParameters.getPTypeParameters(), type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    public State caseTSynchronized(TSynchronized t) {
        return t.apply(methodDecl.shiftPAbstractMethodDecl(Parser.reduce239(modifiers.getLPModifier(), typeParameters.getPTypeParameters(), type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    /**
     * An identifier may start the next member with a class or interface return type, so it too
     * ends the finished declaration.
     */
    public State caseTIdentifier(TIdentifier t) {
        return t.apply(methodDecl.shiftPAbstractMethodDecl(Parser.reduce239(modifiers.getLPModifier(), typeParameters.getPTypeParameters(), type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    public State caseTPublic(TPublic t) {
        return t.apply(methodDecl.shiftPAbstractMethodDecl(Parser.reduce239(modifiers.getLPModifier(), typeParameters.getPTypeParameters(), type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    /**
     * '<' can open the type parameters of the next generic member, so the current declaration is
     * reduced before that member is parsed.
     */
    public State caseTLt(TLt t) {
        return t.apply(methodDecl.shiftPAbstractMethodDecl(Parser.reduce239(modifiers.getLPModifier(), typeParameters.getPTypeParameters(), type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    public State caseTNative(TNative t) {
        return t.apply(methodDecl.shiftPAbstractMethodDecl(Parser.reduce239(modifiers.getLPModifier(), typeParameters.getPTypeParameters(), type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    public State caseTFinal(TFinal t) {
        return t.apply(methodDecl.shiftPAbstractMethodDecl(Parser.reduce239(modifiers.getLPModifier(), typeParameters.getPTypeParameters(), type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    /**
     * The primitive type keywords (boolean, long, short, int, float, char, double, byte) can each
     * begin the type of the next field or method, so they also close the current declaration.
     */
    public State caseTBoolean(TBoolean t) {
        return t.apply(methodDecl.shiftPAbstractMethodDecl(Parser.reduce239(modifiers.getLPModifier(), typeParameters.getPTypeParameters(), type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    public State caseTLong(TLong t) {
        return t.apply(methodDecl.shiftPAbstractMethodDecl(Parser.reduce239(modifiers.getLPModifier(), typeParameters.getPTypeParameters(), type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    /**
     * 'enum', like 'class' and 'interface', can start a nested type as the next member, and the
     * reduction is the same.
     */
    public State caseTEnum(TEnum t) {
        return t.apply(methodDecl.shiftPAbstractMethodDecl(Parser.reduce239(modifiers.getLPModifier(), typeParameters.getPTypeParameters(), type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    public State caseTShort(TShort t) {
        return t.apply(methodDecl.shiftPAbstractMethodDecl(Parser.reduce239(modifiers.getLPModifier(), typeParameters.getPTypeParameters(), type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    public State caseTAbstract(TAbstract t) {
        return t.apply(methodDecl.shiftPAbstractMethodDecl(Parser.reduce239(modifiers.getLPModifier(), typeParameters.getPTypeParameters(), type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    /**
     * '@' may begin an annotation on the next member, which again calls for closing the current
     * declaration first.
     */
    public State caseTAt(TAt t) {
        return t.apply(methodDecl.shiftPAbstractMethodDecl(Parser.reduce239(modifiers.getLPModifier(), typeParameters.getPTypeParameters(), type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    public State caseTPrivate(TPrivate t) {
        return t.apply(methodDecl.shiftPAbstractMethodDecl(Parser.reduce239(modifiers.getLPModifier(), typeParameters.getPTypeParameters(), type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    public State caseTInt(TInt t) {
        return t.apply(methodDecl.shiftPAbstractMethodDecl(Parser.reduce239(modifiers.getLPModifier(), typeParameters.getPTypeParameters(), type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    public State caseTFloat(TFloat t) {
        return t.apply(methodDecl.shiftPAbstractMethodDecl(Parser.reduce239(modifiers.getLPModifier(), typeParameters.getPTypeParameters(), type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    public State caseTInterface(TInterface t) {
        return t.apply(methodDecl.shiftPAbstractMethodDecl(Parser.reduce239(modifiers.getLPModifier(), typeParameters.getPTypeParameters(), type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    public State caseTVolatile(TVolatile t) {
        return t.apply(methodDecl.shiftPAbstractMethodDecl(Parser.reduce239(modifiers.getLPModifier(), typeParameters.getPTypeParameters(), type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    public State caseTStatic(TStatic t) {
        return t.apply(methodDecl.shiftPAbstractMethodDecl(Parser.reduce239(modifiers.getLPModifier(), typeParameters.getPTypeParameters(), type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    public State caseTChar(TChar t) {
        return t.apply(methodDecl.shiftPAbstractMethodDecl(Parser.reduce239(modifiers.getLPModifier(), typeParameters.getPTypeParameters(), type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    public State caseTProtected(TProtected t) {
        return t.apply(methodDecl.shiftPAbstractMethodDecl(Parser.reduce239(modifiers.getLPModifier(), typeParameters.getPTypeParameters(), type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    /**
     * '}' closes the enclosing interface body. Reducing first lets the brace be handled by
     * whatever state the shift of the declaration leads to.
     */
    public State caseTRBrace(TRBrace t) {
        return t.apply(methodDecl.shiftPAbstractMethodDecl(Parser.reduce239(modifiers.getLPModifier(), typeParameters.getPTypeParameters(), type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    public State caseTDouble(TDouble t) {
        return t.apply(methodDecl.shiftPAbstractMethodDecl(Parser.reduce239(modifiers.getLPModifier(), typeParameters.getPTypeParameters(), type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    public State caseTByte(TByte t) {
        return t.apply(methodDecl.shiftPAbstractMethodDecl(Parser.reduce239(modifiers.getLPModifier(), typeParameters.getPTypeParameters(), type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    /**
     * Another ';' is in the accepted set as well and triggers the same reduction. It is
     * re-dispatched rather than consumed here, so the next state decides what it means.
     */
    public State caseTSemicolon(TSemicolon t) {
        return t.apply(methodDecl.shiftPAbstractMethodDecl(Parser.reduce239(modifiers.getLPModifier(), typeParameters.getPTypeParameters(), type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    public State caseTTransient(TTransient t) {
        return t.apply(methodDecl.shiftPAbstractMethodDecl(Parser.reduce239(modifiers.getLPModifier(), typeParameters.getPTypeParameters(), type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    /**
     * 'void' starts a next member with no return value. As with the primitive type keywords, only
     * the reduction happens here.
     */
    public State caseTVoid(TVoid t) {
        return t.apply(methodDecl.shiftPAbstractMethodDecl(Parser.reduce239(modifiers.getLPModifier(), typeParameters.getPTypeParameters(), type.getPType(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    /**
     * Reached for any token without a case method above. The message names the same 29 tokens that
     * those case methods handle, and Parser.ErrorException carries the offending token so the
     * error can point at it.
     */
    public State defaultToken(Token t) {
        throw new Parser.ErrorException(t, "Unexpected token " + t.getText() + " expecting: 'class', '~', 'strictfp', 'synchronized', identifier, 'public', '<', 'native', 'final', 'boolean', 'long', 'enum', 'short', 'abstract', '@', 'private', 'int', 'float', 'interface', 'volatile', 'static', 'char', 'protected', '}', 'double', 'byte', ';', 'transient' or 'void'");
    }

    /**
     * Returns the lookahead set built once for the class; every call returns the same instance.
     */
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    /**
     * Built once from two long constants and shared by every instance of this state, since the set
     * does not depend on the stored symbols.
     */
    static private final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(2594073385365405695L, 4503599627372689L);

    /**
     * Describes the state for debugging: the symbols on the stack, the single completed item with
     * the dot at its end, and the reduce action taken for each lookahead token.
     */
    public String toString() {
        return "1131 :  TInterface TIdentifier TLBrace PModifier+ PTypeParameters PType TIdentifier PFormalParameters TSemicolon \n  [ PAbstractMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters TSemicolon * ]\n  TClazz =REDUCE=> [ PAbstractMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters TSemicolon * ]\n  TComplement =REDUCE=> [ PAbstractMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters TSemicolon * ]\n  TStrictfp =REDUCE=> [ PAbstractMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters TSemicolon * ]\n  TSynchronized =REDUCE=> [ PAbstractMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters TSemicolon * ]\n  TIdentifier =REDUCE=> [ PAbstractMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters TSemicolon * ]\n  TPublic =REDUCE=> [ PAbstractMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters TSemicolon * ]\n  TLt =REDUCE=> [ PAbstractMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters TSemicolon * ]\n  TNative =REDUCE=> [ PAbstractMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters TSemicolon * ]\n  TFinal =REDUCE=> [ PAbstractMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters TSemicolon * ]\n  TBoolean =REDUCE=> [ PAbstractMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters TSemicolon * ]\n  TLong =REDUCE=> [ PAbstractMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters TSemicolon * ]\n  TEnum =REDUCE=> [ PAbstractMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters TSemicolon * ]\n  TShort =REDUCE=> [ PAbstractMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters TSemicolon * ]\n  TAbstract =REDUCE=> [ PAbstractMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters TSemicolon * ]\n  TAt =REDUCE=> [ PAbstractMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters TSemicolon * ]\n  TPrivate =REDUCE=> [ PAbstractMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters TSemicolon * ]\n  TInt =REDUCE=> [ PAbstractMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters TSemicolon * ]\n  TFloat =REDUCE=> [ PAbstractMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters TSemicolon * ]\n  TInterface =REDUCE=> [ PAbstractMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters TSemicolon * ]\n  TVolatile =REDUCE=> [ PAbstractMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters TSemicolon * ]\n  TStatic =REDUCE=> [ PAbstractMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters TSemicolon * ]\n  TChar =REDUCE=> [ PAbstractMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters TSemicolon * ]\n  TProtected =REDUCE=> [ PAbstractMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters TSemicolon * ]\n  TRBrace =REDUCE=> [ PAbstractMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters TSemicolon * ]\n  TDouble =REDUCE=> [ PAbstractMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters TSemicolon * ]\n  TByte =REDUCE=> [ PAbstractMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters TSemicolon * ]\n  TSemicolon =REDUCE=> [ PAbstractMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters TSemicolon * ]\n  TTransient =REDUCE=> [ PAbstractMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters TSemicolon * ]\n  TVoid =REDUCE=> [ PAbstractMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters TSemicolon * ]\n";
    }
}
