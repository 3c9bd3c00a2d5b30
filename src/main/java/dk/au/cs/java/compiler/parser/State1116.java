/*
 * Marks the point in the LR parse where a whole constructor declaration has been read: its
 * modifiers, type parameters, name, formal parameters, throws clause and constructor body. Every
 * accepted lookahead token triggers the same reduction. The values held by the chain of
 * predecessor states are fetched through their getters and combined by Parser.reduce145 into a
 * PConstructorDecl. That result goes to the state stored in constructorDecl, which returns the
 * goto state. The lookahead token is then replayed on that new state with token.apply, so it is
 * not consumed here; any other token ends the parse with a Parser.ErrorException.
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
 * Implements StatePConstructorBody so that its body value can be read through getPConstructorBody,
 * the same way the other states on the parse stack expose their values.
 */
class State1116 extends State implements StatePConstructorBody {

    /**
     * The semantic value of the constructor body just shifted; unlike the other fields it is the
     * value itself, not a state that supplies one.
     */
    final Parser.Data1<ABody> body;
    /**
     * Predecessor state whose getter yields the throws clause; together with the next three fields
     * it forms the parse stack below this state, reaching from the throws clause back to the
     * modifier list.
     */
    final StatePThrowsException throwsException;
    final StatePFormalParameters formalParameters;
    final StateTIdentifier identifier;
    final StatePTypeParameters typeParameters;
    /**
     * Deepest predecessor kept here; its getLPModifier supplies the modifier list, the first
     * argument to reduce145.
     */
    final StateLPModifier modifier;
    /**
     * State that was current before the modifiers were read; it receives the finished
     * PConstructorDecl and picks the next state, acting as the goto step of the reduction.
     */
    final ReducePConstructorDecl constructorDecl;
    

    /**
     * Called when the constructor body is shifted; the predecessor states are passed in unchanged
     * so that the reduction can later reach back to each of them without an explicit stack.
     */
    State1116(Parser.Data1<ABody> body, StatePThrowsException throwsException, StatePFormalParameters formalParameters, StateTIdentifier identifier, StatePTypeParameters typeParameters, StateLPModifier modifier, ReducePConstructorDecl constructorDecl) {
        this.body = body;
        this.throwsException = throwsException;
        this.formalParameters = formalParameters;
        this.identifier = identifier;
        this.typeParameters = typeParameters;
        this.modifier = modifier;
        this.constructorDecl = constructorDecl;
    }
    
    /**
     * Returns the stored body as is, matching the getter style of the other states, so any state
     * built on top of this one can read it.
     */
    @Override
    public Parser.Data1<ABody> getPConstructorBody() {
        return body;
    }

    /**
     * The arguments to reduce145 follow the order of the rule's right-hand side: modifiers, type
     * parameters, identifier, formal parameters, throws clause, body. The 'class' token is then
     * applied to the goto state, which decides what to do with it, so a nested class after the
     * constructor is parsed there.
     */
    @Override
    public State caseTClazz(TClazz token) {
        return token.apply(constructorDecl.shiftPConstructorDecl(Parser.reduce145(modifier.getLPModifier(), typeParameters.getPTypeParameters(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), throwsException.getPThrowsException(), body)));
    }

    /**
     * '{' after a constructor body can open an initializer block in the class body; the reduction
     * must come first because only the goto state knows that a new member begins.
     */
    @Override
    public State caseTLBrace(TLBrace token) {
        return token.apply(constructorDecl.shiftPConstructorDecl(Parser.reduce145(modifier.getLPModifier(), typeParameters.getPTypeParameters(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), throwsException.getPThrowsException(), body)));
    }

    /**
     * Same reduction for '~'; whether the token fits what follows is settled by the goto state
     * after token.apply, not here.
     */
    @Override
    public State caseTComplement(TComplement token) {
        return token.apply(constructorDecl.shiftPConstructorDecl(Parser.reduce145(modifier.getLPModifier(), typeParameters.getPTypeParameters(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), throwsException.getPThrowsException(), body)));
    }

    /**
     * Modifier keywords such as 'strictfp' begin the next member's modifier list, so the current
     * constructor is closed before that list starts.
     */
    @Override
    public State caseTStrictfp(TStrictfp token) {
        return token.apply(constructorDecl.shiftPConstructorDecl(Parser.reduce145(modifier.getLPModifier(), typeParameters.getPTypeParameters(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), throwsException.getPThrowsException(), body)));
    }

    @Override
    public State caseTSynchronized(TSynchronized token) {
        return token.apply(constructorDecl.shiftPConstructorDecl(Parser.reduce145(modifier.getLPModifier(), typeParameters.getPTypeParameters(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), throwsException.getPThrowsException(), body)));
    }

    /**
     * An identifier after the body, as in a following constructor such as Foo(int x) {} or a field
     * whose type is a class name, reduces the same way; the token's text plays no part in the
     * choice.
     */
    @Override
    public State caseTIdentifier(TIdentifier token) {
        return token.apply(constructorDecl.shiftPConstructorDecl(Parser.reduce145(modifier.getLPModifier(), typeParameters.getPTypeParameters(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), throwsException.getPThrowsException(), body)));
    }

    @Override
    public State caseTPublic(TPublic token) {
        return token.apply(constructorDecl.shiftPConstructorDecl(Parser.reduce145(modifier.getLPModifier(), typeParameters.getPTypeParameters(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), throwsException.getPThrowsException(), body)));
    }

    /**
     * '<' can open the type parameters of a following generic method or constructor; it too is
     * left unconsumed for the goto state.
     */
    @Override
    public State caseTLt(TLt token) {
        return token.apply(constructorDecl.shiftPConstructorDecl(Parser.reduce145(modifier.getLPModifier(), typeParameters.getPTypeParameters(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), throwsException.getPThrowsException(), body)));
    }

    @Override
    public State caseTNative(TNative token) {
        return token.apply(constructorDecl.shiftPConstructorDecl(Parser.reduce145(modifier.getLPModifier(), typeParameters.getPTypeParameters(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), throwsException.getPThrowsException(), body)));
    }

    @Override
    public State caseTFinal(TFinal token) {
        return token.apply(constructorDecl.shiftPConstructorDecl(Parser.reduce145(modifier.getLPModifier(), typeParameters.getPTypeParameters(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), throwsException.getPThrowsException(), body)));
    }

    /**
     * Primitive type keywords such as 'boolean' start a following field or method that has no
     * modifiers; the action is the same reduce-then-replay as for every other case.
     */
    @Override
    public State caseTBoolean(TBoolean token) {
        return token.apply(constructorDecl.shiftPConstructorDecl(Parser.reduce145(modifier.getLPModifier(), typeParameters.getPTypeParameters(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), throwsException.getPThrowsException(), body)));
    }

    @Override
    public State caseTLong(TLong token) {
        return token.apply(constructorDecl.shiftPConstructorDecl(Parser.reduce145(modifier.getLPModifier(), typeParameters.getPTypeParameters(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), throwsException.getPThrowsException(), body)));
    }

    /**
     * 'enum' and 'interface' here start a nested type declaration after the constructor.
     */
    @Override
    public State caseTEnum(TEnum token) {
        return token.apply(constructorDecl.shiftPConstructorDecl(Parser.reduce145(modifier.getLPModifier(), typeParameters.getPTypeParameters(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), throwsException.getPThrowsException(), body)));
    }

    @Override
    public State caseTShort(TShort token) {
        return token.apply(constructorDecl.shiftPConstructorDecl(Parser.reduce145(modifier.getLPModifier(), typeParameters.getPTypeParameters(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), throwsException.getPThrowsException(), body)));
    }

    @Override
    public State caseTAbstract(TAbstract token) {
        return token.apply(constructorDecl.shiftPConstructorDecl(Parser.reduce145(modifier.getLPModifier(), typeParameters.getPTypeParameters(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), throwsException.getPThrowsException(), body)));
    }

    /**
     * '@' starts an annotation on the next member, which belongs to that member's modifiers, so it
     * is not shifted here.
     */
    @Override
    public State caseTAt(TAt token) {
        return token.apply(constructorDecl.shiftPConstructorDecl(Parser.reduce145(modifier.getLPModifier(), typeParameters.getPTypeParameters(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), throwsException.getPThrowsException(), body)));
    }

    @Override
    public State caseTPrivate(TPrivate token) {
        return token.apply(constructorDecl.shiftPConstructorDecl(Parser.reduce145(modifier.getLPModifier(), typeParameters.getPTypeParameters(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), throwsException.getPThrowsException(), body)));
    }

    @Override
    public State caseTInt(TInt token) {
        return token.apply(constructorDecl.shiftPConstructorDecl(Parser.reduce145(modifier.getLPModifier(), typeParameters.getPTypeParameters(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), throwsException.getPThrowsException(), body)));
    }

    @Override
    public State caseTFloat(TFloat token) {
        return token.apply(constructorDecl.shiftPConstructorDecl(Parser.reduce145(modifier.getLPModifier(), typeParameters.getPTypeParameters(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), throwsException.getPThrowsException(), body)));
    }

    @Override
    public State caseTInterface(TInterface token) {
        return token.apply(constructorDecl.shiftPConstructorDecl(Parser.reduce145(modifier.getLPModifier(), typeParameters.getPTypeParameters(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), throwsException.getPThrowsException(), body)));
    }

    @Override
    public State caseTVolatile(TVolatile token) {
        return token.apply(constructorDecl.shiftPConstructorDecl(Parser.reduce145(modifier.getLPModifier(), typeParameters.getPTypeParameters(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), throwsException.getPThrowsException(), body)));
    }

    @Override
    public State caseTStatic(TStatic token) {
        return token.apply(constructorDecl.shiftPConstructorDecl(Parser.reduce145(modifier.getLPModifier(), typeParameters.getPTypeParameters(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), throwsException.getPThrowsException(), body)));
    }

    @Override
    public State caseTChar(TChar token) {
        return token.apply(constructorDecl.shiftPConstructorDecl(Parser.reduce145(modifier.getLPModifier(), typeParameters.getPTypeParameters(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), throwsException.getPThrowsException(), body)));
    }

    @Override
    public State caseTProtected(TProtected token) {
        return token.apply(constructorDecl.shiftPConstructorDecl(Parser.reduce145(modifier.getLPModifier(), typeParameters.getPTypeParameters(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), throwsException.getPThrowsException(), body)));
    }

    /**
     * '}' closes the enclosing class body; reducing first lets the goto state finish the member
     * list before the brace is matched.
     */
    @Override
    public State caseTRBrace(TRBrace token) {
        return token.apply(constructorDecl.shiftPConstructorDecl(Parser.reduce145(modifier.getLPModifier(), typeParameters.getPTypeParameters(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), throwsException.getPThrowsException(), body)));
    }

    @Override
    public State caseTDouble(TDouble token) {
        return token.apply(constructorDecl.shiftPConstructorDecl(Parser.reduce145(modifier.getLPModifier(), typeParameters.getPTypeParameters(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), throwsException.getPThrowsException(), body)));
    }

    @Override
    public State caseTByte(TByte token) {
        return token.apply(constructorDecl.shiftPConstructorDecl(Parser.reduce145(modifier.getLPModifier(), typeParameters.getPTypeParameters(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), throwsException.getPThrowsException(), body)));
    }

    /**
     * In Java a ';' after a constructor body is a separate empty declaration, not part of the
     * constructor, so it too only triggers the reduction.
     */
    @Override
    public State caseTSemicolon(TSemicolon token) {
        return token.apply(constructorDecl.shiftPConstructorDecl(Parser.reduce145(modifier.getLPModifier(), typeParameters.getPTypeParameters(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), throwsException.getPThrowsException(), body)));
    }

    @Override
    public State caseTTransient(TTransient token) {
        return token.apply(constructorDecl.shiftPConstructorDecl(Parser.reduce145(modifier.getLPModifier(), typeParameters.getPTypeParameters(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), throwsException.getPThrowsException(), body)));
    }

    /**
     * 'void' begins a following method declaration; the constructor node is built before the
     * method's tokens are seen.
     */
    @Override
    public State caseTVoid(TVoid token) {
        return token.apply(constructorDecl.shiftPConstructorDecl(Parser.reduce145(modifier.getLPModifier(), typeParameters.getPTypeParameters(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), throwsException.getPThrowsException(), body)));
    }

    /**
     * Reached for every token without a case above. The message names the same tokens as the case
     * methods, in the same order, so a change to the cases means editing this text as well.
     */
    @Override
    public State defaultToken(Token token) {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: 'class', '{', '~', 'strictfp', 'synchronized', identifier, 'public', '<', 'native', 'final', 'boolean', 'long', 'enum', 'short', 'abstract', '@', 'private', 'int', 'float', 'interface', 'volatile', 'static', 'char', 'protected', '}', 'double', 'byte', ';', 'transient' or 'void'");
    }

    /**
     * Returns the shared constant below, so no set is built per call.
     */
    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    /**
     * Set of acceptable lookahead tokens packed into two long words; it is static, so every
     * instance of this state shares one set.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(
3746994889972252671L,
4503599627372689L
);

    /**
     * Debug description: the symbols on the stack that lead here, the item with the dot at its
     * end, and for each lookahead token its action, each of them a REDUCE by the same
     * constructor-declaration rule.
     */
    @Override
    public String toString() {
        return "1116 :  TClazz TIdentifier TLBrace PModifier+ PTypeParameters TIdentifier PFormalParameters PThrowsException PConstructorBody \n" +
        "  [ PConstructorDecl = PModifier+ PTypeParameters TIdentifier PFormalParameters PThrowsException PConstructorBody * ]\n" +
        "  TClazz =REDUCE=> [ PConstructorDecl = PModifier+ PTypeParameters TIdentifier PFormalParameters PThrowsException PConstructorBody * ]\n" +
        "  TLBrace =REDUCE=> [ PConstructorDecl = PModifier+ PTypeParameters TIdentifier PFormalParameters PThrowsException PConstructorBody * ]\n" +
        "  TComplement =REDUCE=> [ PConstructorDecl = PModifier+ PTypeParameters TIdentifier PFormalParameters PThrowsException PConstructorBody * ]\n" +
        "  TStrictfp =REDUCE=> [ PConstructorDecl = PModifier+ PTypeParameters TIdentifier PFormalParameters PThrowsException PConstructorBody * ]\n" +
        "  TSynchronized =REDUCE=> [ PConstructorDecl = PModifier+ PTypeParameters TIdentifier PFormalParameters PThrowsException PConstructorBody * ]\n" +
        "  TIdentifier =REDUCE=> [ PConstructorDecl = PModifier+ PTypeParameters TIdentifier PFormalParameters PThrowsException PConstructorBody * ]\n" +
        "  TPublic =REDUCE=> [ PConstructorDecl = PModifier+ PTypeParameters TIdentifier PFormalParameters PThrowsException PConstructorBody * ]\n" +
        "  TLt =REDUCE=> [ PConstructorDecl = PModifier+ PTypeParameters TIdentifier PFormalParameters PThrowsException PConstructorBody * ]\n" +
        "  TNative =REDUCE=> [ PConstructorDecl = PModifier+ PTypeParameters TIdentifier PFormalParameters PThrowsException PConstructorBody * ]\n" +
        "  TFinal =REDUCE=> [ PConstructorDecl = PModifier+ PTypeParameters TIdentifier PFormalParameters PThrowsException PConstructorBody * ]\n" +
        "  TBoolean =REDUCE=> [ PConstructorDecl = PModifier+ PTypeParameters TIdentifier PFormalParameters PThrowsException PConstructorBody * ]\n" +
        "  TLong =REDUCE=> [ PConstructorDecl = PModifier+ PTypeParameters TIdentifier PFormalParameters PThrowsException PConstructorBody * ]\n" +
        "  TEnum =REDUCE=> [ PConstructorDecl = PModifier+ PTypeParameters TIdentifier PFormalParameters PThrowsException PConstructorBody * ]\n" +
        "  TShort =REDUCE=> [ PConstructorDecl = PModifier+ PTypeParameters TIdentifier PFormalParameters PThrowsException PConstructorBody * ]\n" +
        "  TAbstract =REDUCE=> [ PConstructorDecl = PModifier+ PTypeParameters TIdentifier PFormalParameters PThrowsException PConstructorBody * ]\n" +
        "  TAt =REDUCE=> [ PConstructorDecl = PModifier+ PTypeParameters TIdentifier PFormalParameters PThrowsException PConstructorBody * ]\n" +
        "  TPrivate =REDUCE=> [ PConstructorDecl = PModifier+ PTypeParameters TIdentifier PFormalParameters PThrowsException PConstructorBody * ]\n" +
        "  TInt =REDUCE=> [ PConstructorDecl = PModifier+ PTypeParameters TIdentifier PFormalParameters PThrowsException PConstructorBody * ]\n" +
        "  TFloat =REDUCE=> [ PConstructorDecl = PModifier+ PTypeParameters TIdentifier PFormalParameters PThrowsException PConstructorBody * ]\n" +
        "  TInterface =REDUCE=> [ PConstructorDecl = PModifier+ PTypeParameters TIdentifier PFormalParameters PThrowsException PConstructorBody * ]\n" +
        "  TVolatile =REDUCE=> [ PConstructorDecl = PModifier+ PTypeParameters TIdentifier PFormalParameters PThrowsException PConstructorBody * ]\n" +
        "  TStatic =REDUCE=> [ PConstructorDecl = PModifier+ PTypeParameters TIdentifier PFormalParameters PThrowsException PConstructorBody * ]\n" +
        "  TChar =REDUCE=> [ PConstructorDecl = PModifier+ PTypeParameters TIdentifier PFormalParameters PThrowsException PConstructorBody * ]\n" +
        "  TProtected =REDUCE=> [ PConstructorDecl = PModifier+ PTypeParameters TIdentifier PFormalParameters PThrowsException PConstructorBody * ]\n" +
        "  TRBrace =REDUCE=> [ PConstructorDecl = PModifier+ PTypeParameters TIdentifier PFormalParameters PThrowsException PConstructorBody * ]\n" +
        "  TDouble =REDUCE=> [ PConstructorDecl = PModifier+ PTypeParameters TIdentifier PFormalParameters PThrowsException PConstructorBody * ]\n" +
        "  TByte =REDUCE=> [ PConstructorDecl = PModifier+ PTypeParameters TIdentifier PFormalParameters PThrowsException PConstructorBody * ]\n" +
        "  TSemicolon =REDUCE=> [ PConstructorDecl = PModifier+ PTypeParameters TIdentifier PFormalParameters PThrowsException PConstructorBody * ]\n" +
        "  TTransient =REDUCE=> [ PConstructorDecl = PModifier+ PTypeParameters TIdentifier PFormalParameters PThrowsException PConstructorBody * ]\n" +
        "  TVoid =REDUCE=> [ PConstructorDecl = PModifier+ PTypeParameters TIdentifier PFormalParameters PThrowsException PConstructorBody * ]\n";
    }
    
}
