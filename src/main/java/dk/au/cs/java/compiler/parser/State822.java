/*
 * Parser state reached once a constructor's modifiers, name, formal parameters and body have all
 * been read, where the only action is to reduce them to a constructor declaration. Each accepted
 * lookahead token calls Parser.reduce151 with values fetched from the linked predecessor states.
 * It hands the result to the reducer's shiftPConstructorDecl to get the next state, then
 * dispatches the same token to that state, so the token is not consumed here. Any other token
 * raises a Parser.ErrorException. The fields are this state's links into the parse stack and are
 * read only when the reduction happens.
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
 * Besides acting on tokens, it implements StatePConstructorBody so the parsed body can be fetched
 * through that interface. All fields are final, so a state's stack links never change after it is
 * created.
 */
class State822 extends State implements StatePConstructorBody {

    /**
     * The constructor body that has already been parsed, passed as the last argument to
     * Parser.reduce151.
     */
    final Parser.Data1<ABody> body;
    /**
     * Predecessor state holding the formal parameter list, queried with getPFormalParameters only
     * at reduction time.
     */
    final StatePFormalParameters formalParameters;
    /**
     * Predecessor state holding the constructor's name token, read through getTIdentifier when
     * reducing.
     */
    final StateTIdentifier identifier;
    /**
     * Predecessor state holding the modifier list, the first symbol of the rule and so the first
     * argument to reduce151.
     */
    final StateLPModifier modifier;
    /**
     * Receives the finished declaration: its shiftPConstructorDecl takes the reduced node and
     * returns the state the parser moves to next.
     */
    final ReducePConstructorDecl reducer;

    /**
     * Stores all five references as given, with no checks; a null predecessor state or reducer
     * would fail only when the first lookahead token triggers the reduction and calls into it.
     */
    State822(Parser.Data1<ABody> body,
             StatePFormalParameters formalParameters,
             StateTIdentifier identifier,
             StateLPModifier modifier,
             ReducePConstructorDecl reducer) {
        super();

        this.body = body;
        this.formalParameters = formalParameters;
        this.identifier = identifier;
        this.modifier = modifier;
        this.reducer = reducer;
    }

    /**
     * Hands back the same holder that was passed to the constructor.
     */
    @Override
    public Parser.Data1<ABody> getPConstructorBody() {
        return body;
    }

    /**
     * Every case method below has this same body; the token kind only selects which override runs,
     * not what it does.
     */
    @Override
    public State caseTClazz(TClazz node) {
        // Three steps in one expression: build the declaration from the four stacked parts in rule
        // order (modifiers, name, parameters, body), let the reducer shift it and yield the
        // follow-up state, then apply this same token to that state. Because the token is applied
        // again instead of being returned, the follow-up state decides whether it is shifted or
        // reduced further.
        return node.apply(reducer.shiftPConstructorDecl(Parser.reduce151(modifier.getLPModifier(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }
    @Override
    public State caseTLBrace(TLBrace node) {
        return node.apply(reducer.shiftPConstructorDecl(Parser.reduce151(modifier.getLPModifier(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }
    @Override
    public State caseTComplement(TComplement node) {
        return node.apply(reducer.shiftPConstructorDecl(Parser.reduce151(modifier.getLPModifier(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }
    @Override
    public State caseTStrictfp(TStrictfp node) {
        return node.apply(reducer.shiftPConstructorDecl(Parser.reduce151(modifier.getLPModifier(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }
    @Override
    public State caseTSynchronized(TSynchronized node) {
        return node.apply(reducer.shiftPConstructorDecl(Parser.reduce151(modifier.getLPModifier(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }
    /**
     * An identifier after the body is not taken as part of this declaration; the declaration is
     * closed first and the identifier is passed on.
     */
    @Override
    public State caseTIdentifier(TIdentifier node) {
        return node.apply(reducer.shiftPConstructorDecl(Parser.reduce151(modifier.getLPModifier(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }
    @Override
    public State caseTPublic(TPublic node) {
        return node.apply(reducer.shiftPConstructorDecl(Parser.reduce151(modifier.getLPModifier(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }
    /**
     * '<' is handled the same way: the reduction completes before the following state sees the
     * token.
     */
    @Override
    public State caseTLt(TLt node) {
        return node.apply(reducer.shiftPConstructorDecl(Parser.reduce151(modifier.getLPModifier(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }
    @Override
    public State caseTNative(TNative node) {
        return node.apply(reducer.shiftPConstructorDecl(Parser.reduce151(modifier.getLPModifier(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }
    @Override
    public State caseTFinal(TFinal node) {
        return node.apply(reducer.shiftPConstructorDecl(Parser.reduce151(modifier.getLPModifier(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }
    @Override
    public State caseTBoolean(TBoolean node) {
        return node.apply(reducer.shiftPConstructorDecl(Parser.reduce151(modifier.getLPModifier(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }
    @Override
    public State caseTLong(TLong node) {
        return node.apply(reducer.shiftPConstructorDecl(Parser.reduce151(modifier.getLPModifier(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }
    @Override
    public State caseTEnum(TEnum node) {
        return node.apply(reducer.shiftPConstructorDecl(Parser.reduce151(modifier.getLPModifier(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }
    @Override
    public State caseTShort(TShort node) {
        return node.apply(reducer.shiftPConstructorDecl(Parser.reduce151(modifier.getLPModifier(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }
    @Override
    public State caseTAbstract(TAbstract node) {
        return node.apply(reducer.shiftPConstructorDecl(Parser.reduce151(modifier.getLPModifier(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }
    /**
     * '@' likewise only triggers the reduction and is then passed on unchanged.
     */
    @Override
    public State caseTAt(TAt node) {
        return node.apply(reducer.shiftPConstructorDecl(Parser.reduce151(modifier.getLPModifier(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }
    @Override
    public State caseTPrivate(TPrivate node) {
        return node.apply(reducer.shiftPConstructorDecl(Parser.reduce151(modifier.getLPModifier(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }
    @Override
    public State caseTInt(TInt node) {
        return node.apply(reducer.shiftPConstructorDecl(Parser.reduce151(modifier.getLPModifier(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }
    @Override
    public State caseTFloat(TFloat node) {
        return node.apply(reducer.shiftPConstructorDecl(Parser.reduce151(modifier.getLPModifier(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }
    @Override
    public State caseTInterface(TInterface node) {
        return node.apply(reducer.shiftPConstructorDecl(Parser.reduce151(modifier.getLPModifier(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }
    @Override
    public State caseTVolatile(TVolatile node) {
        return node.apply(reducer.shiftPConstructorDecl(Parser.reduce151(modifier.getLPModifier(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }
    @Override
    public State caseTStatic(TStatic node) {
        return node.apply(reducer.shiftPConstructorDecl(Parser.reduce151(modifier.getLPModifier(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }
    @Override
    public State caseTChar(TChar node) {
        return node.apply(reducer.shiftPConstructorDecl(Parser.reduce151(modifier.getLPModifier(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }
    @Override
    public State caseTProtected(TProtected node) {
        return node.apply(reducer.shiftPConstructorDecl(Parser.reduce151(modifier.getLPModifier(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }
    /**
     * A closing brace also just triggers the reduction; matching it against its opening brace is
     * left to the state returned by the reducer.
     */
    @Override
    public State caseTRBrace(TRBrace node) {
        return node.apply(reducer.shiftPConstructorDecl(Parser.reduce151(modifier.getLPModifier(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }
    @Override
    public State caseTDouble(TDouble node) {
        return node.apply(reducer.shiftPConstructorDecl(Parser.reduce151(modifier.getLPModifier(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }
    @Override
    public State caseTByte(TByte node) {
        return node.apply(reducer.shiftPConstructorDecl(Parser.reduce151(modifier.getLPModifier(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }
    /**
     * A semicolon is passed on after reducing rather than being consumed by this state.
     */
    @Override
    public State caseTSemicolon(TSemicolon node) {
        return node.apply(reducer.shiftPConstructorDecl(Parser.reduce151(modifier.getLPModifier(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }
    @Override
    public State caseTTransient(TTransient node) {
        return node.apply(reducer.shiftPConstructorDecl(Parser.reduce151(modifier.getLPModifier(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }
    @Override
    public State caseTVoid(TVoid node) {
        return node.apply(reducer.shiftPConstructorDecl(Parser.reduce151(modifier.getLPModifier(), identifier.getTIdentifier(), formalParameters.getPFormalParameters(), body)));
    }
    /**
     * A token kind with no override above, such as '(' or a literal right after a constructor
     * body, ends up here and stops the parse with an exception naming the token's text. The
     * expected list in the message names the same tokens as the case methods, so adding or
     * removing a case means editing this text as well.
     */
    @Override
    public State defaultToken(Token token) {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: 'class', '{', '~', 'strictfp', 'synchronized', identifier, 'public', '<', 'native', 'final', 'boolean', 'long', 'enum', 'short', 'abstract', '@', 'private', 'int', 'float', 'interface', 'volatile', 'static', 'char', 'protected', '}', 'double', 'byte', ';', 'transient' or 'void'");
    }

    /**
     * Returns the single static set instead of building a new one on each call.
     */
    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    /**
     * Created once when the class loads and shared by all instances; the accepted tokens are given
     * only through the two long constructor arguments.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(3746994889972252671L, 4503599627372689L);

    /**
     * Debug text: the first line is the stack of symbols leading here, the bracketed item shows
     * the rule with '*' marking how far it has been matched (at its end, hence only reductions),
     * and each further line pairs a lookahead token with its action.
     */
    @Override
    public String toString() {
        return "822 :  TClazz TIdentifier TLBrace PModifier+ TIdentifier PFormalParameters PConstructorBody \n  [ PConstructorDecl = PModifier+ TIdentifier PFormalParameters PConstructorBody * ]\n  TClazz =REDUCE=> [ PConstructorDecl = PModifier+ TIdentifier PFormalParameters PConstructorBody * ]\n  TLBrace =REDUCE=> [ PConstructorDecl = PModifier+ TIdentifier PFormalParameters PConstructorBody * ]\n  TComplement =REDUCE=> [ PConstructorDecl = PModifier+ TIdentifier PFormalParameters PConstructorBody * ]\n  TStrictfp =REDUCE=> [ PConstructorDecl = PModifier+ TIdentifier PFormalParameters PConstructorBody * ]\n  TSynchronized =REDUCE=> [ PConstructorDecl = PModifier+ TIdentifier PFormalParameters PConstructorBody * ]\n  TIdentifier =REDUCE=> [ PConstructorDecl = PModifier+ TIdentifier PFormalParameters PConstructorBody * ]\n  TPublic =REDUCE=> [ PConstructorDecl = PModifier+ TIdentifier PFormalParameters PConstructorBody * ]\n  TLt =REDUCE=> [ PConstructorDecl = PModifier+ TIdentifier PFormalParameters PConstructorBody * ]\n  TNative =REDUCE=> [ PConstructorDecl = PModifier+ TIdentifier PFormalParameters PConstructorBody * ]\n  TFinal =REDUCE=> [ PConstructorDecl = PModifier+ TIdentifier PFormalParameters PConstructorBody * ]\n  TBoolean =REDUCE=> [ PConstructorDecl = PModifier+ TIdentifier PFormalParameters PConstructorBody * ]\n  TLong =REDUCE=> [ PConstructorDecl = PModifier+ TIdentifier PFormalParameters PConstructorBody * ]\n  TEnum =REDUCE=> [ PConstructorDecl = PModifier+ TIdentifier PFormalParameters PConstructorBody * ]\n  TShort =REDUCE=> [ PConstructorDecl = PModifier+ TIdentifier PFormalParameters PConstructorBody * ]\n  TAbstract =REDUCE=> [ PConstructorDecl = PModifier+ TIdentifier PFormalParameters PConstructorBody * ]\n  TAt =REDUCE=> [ PConstructorDecl = PModifier+ TIdentifier PFormalParameters PConstructorBody * ]\n  TPrivate =REDUCE=> [ PConstructorDecl = PModifier+ TIdentifier PFormalParameters PConstructorBody * ]\n  TInt =REDUCE=> [ PConstructorDecl = PModifier+ TIdentifier PFormalParameters PConstructorBody * ]\n  TFloat =REDUCE=> [ PConstructorDecl = PModifier+ TIdentifier PFormalParameters PConstructorBody * ]\n  TInterface =REDUCE=> [ PConstructorDecl = PModifier+ TIdentifier PFormalParameters PConstructorBody * ]\n  TVolatile =REDUCE=> [ PConstructorDecl = PModifier+ TIdentifier PFormalParameters PConstructorBody * ]\n  TStatic =REDUCE=> [ PConstructorDecl = PModifier+ TIdentifier PFormalParameters PConstructorBody * ]\n  TChar =REDUCE=> [ PConstructorDecl = PModifier+ TIdentifier PFormalParameters PConstructorBody * ]\n  TProtected =REDUCE=> [ PConstructorDecl = PModifier+ TIdentifier PFormalParameters PConstructorBody * ]\n  TRBrace =REDUCE=> [ PConstructorDecl = PModifier+ TIdentifier PFormalParameters PConstructorBody * ]\n  TDouble =REDUCE=> [ PConstructorDecl = PModifier+ TIdentifier PFormalParameters PConstructorBody * ]\n  TByte =REDUCE=> [ PConstructorDecl = PModifier+ TIdentifier PFormalParameters PConstructorBody * ]\n  TSemicolon =REDUCE=> [ PConstructorDecl = PModifier+ TIdentifier PFormalParameters PConstructorBody * ]\n  TTransient =REDUCE=> [ PConstructorDecl = PModifier+ TIdentifier PFormalParameters PConstructorBody * ]\n  TVoid =REDUCE=> [ PConstructorDecl = PModifier+ TIdentifier PFormalParameters PConstructorBody * ]\n";
    }

}
