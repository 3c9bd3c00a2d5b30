/*
 * Reduces a complete method declaration (modifiers, type, name, formal parameters, throws clause
 * and body) once the whole body has been read inside a class body. Each earlier state on the parse
 * stack is reached through a field, and only the method body value is held directly. For each
 * lookahead token it accepts, it calls Parser.reduce120 with values fetched from those states,
 * gives the new declaration to methodDecl.shiftPMethodDecl to get the next state, and replays the
 * same token on that state through token.apply. Any other token throws Parser.ErrorException,
 * whose message lists the accepted tokens.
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
 * Implementing StatePMethodBody exposes the stored body through getPMethodBody, the same accessor
 * form the other stack states use for their own values.
 */
class State1111 extends State implements StatePMethodBody
{
    /**
     * The only parsed value kept in this state. Every other part of the declaration stays in an
     * earlier state and is fetched only when a reduce runs.
     */
    final Parser.Data1<ABody> body;
    /**
     * State holding the throws clause. It is read through getPThrowsException at reduce time and
     * passed as the fifth argument to reduce120.
     */
    final StatePThrowsException throwsClause;
    /**
     * State holding the formal parameter list. It is read through getPFormalParameters at reduce
     * time.
     */
    final StatePFormalParameters parameters;
    /**
     * State holding the method name token. It is read through getTIdentifier at reduce time.
     */
    final StateTIdentifier name;
    /**
     * State holding the type written before the method name. It is read through getPType at reduce
     * time.
     */
    final StatePType type;
    /**
     * State holding the modifier list that opens the declaration; the rule shown in toString
     * requires at least one modifier. It is read through getLPModifier and passed first to
     * reduce120.
     */
    final StateLPModifier modifiers;
    /**
     * State beneath the whole declaration. Its shiftPMethodDecl receives the reduced declaration
     * and picks the next state, so what happens after the reduce depends on where the declaration
     * began, not on this state.
     */
    final ReducePMethodDecl methodDecl;

    /**
     * Only assigns the arguments. No reduce happens until a lookahead token is dispatched to one
     * of the case methods below.
     */
    State1111(final Parser.Data1<ABody> body , final StatePThrowsException throwsClause , final StatePFormalParameters parameters , final StateTIdentifier name , final StatePType type , final StateLPModifier modifiers , final ReducePMethodDecl methodDecl)
    {
        this.body = body;
        this.throwsClause = throwsClause;
        this.parameters = parameters;
        this.name = name;
        this.type = type;
        this.modifiers = modifiers;
        this.methodDecl = methodDecl;
    }

    /**
     * Returns the same body object that every case method below passes as the last argument to
     * reduce120.
     */
    public Parser.Data1<ABody> getPMethodBody()
    {
        return body;
    }

    /**
     * Every case method in this class performs the identical reduce; only the token type differs.
     * Each of these tokens means the declaration is finished, and none of them is consumed here.
     */
    @Override
    public State caseTClazz(final TClazz token)
    {
        // The six parts go to reduce120 in source order, modifiers first and body last, so this
        // argument order must match its parameters. The result goes to methodDecl rather than to
        // this state, because a reduce returns to the state where the declaration started. The
        // token is then applied to the state that comes back, so the lookahead is read again
        // there.
        return token.apply(methodDecl
                .shiftPMethodDecl(Parser.reduce120(modifiers.getLPModifier() , type.getPType() , name.getTIdentifier() , parameters.getPFormalParameters() , throwsClause.getPThrowsException() , body)));
    }

    @Override
    public State caseTLBrace(final TLBrace token)
    {
        // A '{' arriving here cannot open this method's body, which is already read. The
        // declaration is reduced first, and the brace is left to the state methodDecl returns.
        return token.apply(methodDecl
                .shiftPMethodDecl(Parser.reduce120(modifiers.getLPModifier() , type.getPType() , name.getTIdentifier() , parameters.getPFormalParameters() , throwsClause.getPThrowsException() , body)));
    }

    @Override
    public State caseTComplement(final TComplement token)
    {
        return token.apply(methodDecl
                .shiftPMethodDecl(Parser.reduce120(modifiers.getLPModifier() , type.getPType() , name.getTIdentifier() , parameters.getPFormalParameters() , throwsClause.getPThrowsException() , body)));
    }

    @Override
    public State caseTStrictfp(final TStrictfp token)
    {
        return token.apply(methodDecl
                .shiftPMethodDecl(Parser.reduce120(modifiers.getLPModifier() , type.getPType() , name.getTIdentifier() , parameters.getPFormalParameters() , throwsClause.getPThrowsException() , body)));
    }

    @Override
    public State caseTSynchronized(final TSynchronized token)
    {
        return token.apply(methodDecl
                .shiftPMethodDecl(Parser.reduce120(modifiers.getLPModifier() , type.getPType() , name.getTIdentifier() , parameters.getPFormalParameters() , throwsClause.getPThrowsException() , body)));
    }

    @Override
    public State caseTIdentifier(final TIdentifier token)
    {
        // An identifier also triggers only the reduce. What it begins is decided after it is
        // replayed on the next state.
        return token.apply(methodDecl
                .shiftPMethodDecl(Parser.reduce120(modifiers.getLPModifier() , type.getPType() , name.getTIdentifier() , parameters.getPFormalParameters() , throwsClause.getPThrowsException() , body)));
    }

    @Override
    public State caseTPublic(final TPublic token)
    {
        return token.apply(methodDecl
                .shiftPMethodDecl(Parser.reduce120(modifiers.getLPModifier() , type.getPType() , name.getTIdentifier() , parameters.getPFormalParameters() , throwsClause.getPThrowsException() , body)));
    }

    @Override
    public State caseTLt(final TLt token)
    {
        // '<' is not inspected here either. Reducing before dispatch means this state needs no
        // knowledge of what follows a finished declaration.
        return token.apply(methodDecl
                .shiftPMethodDecl(Parser.reduce120(modifiers.getLPModifier() , type.getPType() , name.getTIdentifier() , parameters.getPFormalParameters() , throwsClause.getPThrowsException() , body)));
    }

    @Override
    public State caseTNative(final TNative token)
    {
        return token.apply(methodDecl
                .shiftPMethodDecl(Parser.reduce120(modifiers.getLPModifier() , type.getPType() , name.getTIdentifier() , parameters.getPFormalParameters() , throwsClause.getPThrowsException() , body)));
    }

    @Override
    public State caseTFinal(final TFinal token)
    {
        return token.apply(methodDecl
                .shiftPMethodDecl(Parser.reduce120(modifiers.getLPModifier() , type.getPType() , name.getTIdentifier() , parameters.getPFormalParameters() , throwsClause.getPThrowsException() , body)));
    }

    @Override
    public State caseTBoolean(final TBoolean token)
    {
        return token.apply(methodDecl
                .shiftPMethodDecl(Parser.reduce120(modifiers.getLPModifier() , type.getPType() , name.getTIdentifier() , parameters.getPFormalParameters() , throwsClause.getPThrowsException() , body)));
    }

    @Override
    public State caseTLong(final TLong token)
    {
        return token.apply(methodDecl
                .shiftPMethodDecl(Parser.reduce120(modifiers.getLPModifier() , type.getPType() , name.getTIdentifier() , parameters.getPFormalParameters() , throwsClause.getPThrowsException() , body)));
    }

    @Override
    public State caseTEnum(final TEnum token)
    {
        return token.apply(methodDecl
                .shiftPMethodDecl(Parser.reduce120(modifiers.getLPModifier() , type.getPType() , name.getTIdentifier() , parameters.getPFormalParameters() , throwsClause.getPThrowsException() , body)));
    }

    @Override
    public State caseTShort(final TShort token)
    {
        return token.apply(methodDecl
                .shiftPMethodDecl(Parser.reduce120(modifiers.getLPModifier() , type.getPType() , name.getTIdentifier() , parameters.getPFormalParameters() , throwsClause.getPThrowsException() , body)));
    }

    @Override
    public State caseTAbstract(final TAbstract token)
    {
        return token.apply(methodDecl
                .shiftPMethodDecl(Parser.reduce120(modifiers.getLPModifier() , type.getPType() , name.getTIdentifier() , parameters.getPFormalParameters() , throwsClause.getPThrowsException() , body)));
    }

    @Override
    public State caseTAt(final TAt token)
    {
        // '@' is treated like the modifier keywords around it. It completes the current
        // declaration and is passed on unconsumed.
        return token.apply(methodDecl
                .shiftPMethodDecl(Parser.reduce120(modifiers.getLPModifier() , type.getPType() , name.getTIdentifier() , parameters.getPFormalParameters() , throwsClause.getPThrowsException() , body)));
    }

    @Override
    public State caseTPrivate(final TPrivate token)
    {
        return token.apply(methodDecl
                .shiftPMethodDecl(Parser.reduce120(modifiers.getLPModifier() , type.getPType() , name.getTIdentifier() , parameters.getPFormalParameters() , throwsClause.getPThrowsException() , body)));
    }

    @Override
    public State caseTInt(final TInt token)
    {
        // Trace: after 'public int f() throws E {}' the next token 'int' arrives here. reduce120
        // builds the declaration from modifier public, type int, name f, the empty parameter list,
        // the E clause and the body. shiftPMethodDecl then yields the next state, and 'int' is
        // applied to it as if the declaration had just been shifted.
        return token.apply(methodDecl
                .shiftPMethodDecl(Parser.reduce120(modifiers.getLPModifier() , type.getPType() , name.getTIdentifier() , parameters.getPFormalParameters() , throwsClause.getPThrowsException() , body)));
    }

    @Override
    public State caseTFloat(final TFloat token)
    {
        return token.apply(methodDecl
                .shiftPMethodDecl(Parser.reduce120(modifiers.getLPModifier() , type.getPType() , name.getTIdentifier() , parameters.getPFormalParameters() , throwsClause.getPThrowsException() , body)));
    }

    @Override
    public State caseTInterface(final TInterface token)
    {
        return token.apply(methodDecl
                .shiftPMethodDecl(Parser.reduce120(modifiers.getLPModifier() , type.getPType() , name.getTIdentifier() , parameters.getPFormalParameters() , throwsClause.getPThrowsException() , body)));
    }

    @Override
    public State caseTVolatile(final TVolatile token)
    {
        return token.apply(methodDecl
                .shiftPMethodDecl(Parser.reduce120(modifiers.getLPModifier() , type.getPType() , name.getTIdentifier() , parameters.getPFormalParameters() , throwsClause.getPThrowsException() , body)));
    }

    @Override
    public State caseTStatic(final TStatic token)
    {
        return token.apply(methodDecl
                .shiftPMethodDecl(Parser.reduce120(modifiers.getLPModifier() , type.getPType() , name.getTIdentifier() , parameters.getPFormalParameters() , throwsClause.getPThrowsException() , body)));
    }

    @Override
    public State caseTChar(final TChar token)
    {
        return token.apply(methodDecl
                .shiftPMethodDecl(Parser.reduce120(modifiers.getLPModifier() , type.getPType() , name.getTIdentifier() , parameters.getPFormalParameters() , throwsClause.getPThrowsException() , body)));
    }

    @Override
    public State caseTProtected(final TProtected token)
    {
        return token.apply(methodDecl
                .shiftPMethodDecl(Parser.reduce120(modifiers.getLPModifier() , type.getPType() , name.getTIdentifier() , parameters.getPFormalParameters() , throwsClause.getPThrowsException() , body)));
    }

    @Override
    public State caseTRBrace(final TRBrace token)
    {
        // '}' also reduces the declaration first. Whether it then closes the enclosing body is
        // decided by the state methodDecl returns, not here.
        return token.apply(methodDecl
                .shiftPMethodDecl(Parser.reduce120(modifiers.getLPModifier() , type.getPType() , name.getTIdentifier() , parameters.getPFormalParameters() , throwsClause.getPThrowsException() , body)));
    }

    @Override
    public State caseTDouble(final TDouble token)
    {
        return token.apply(methodDecl
                .shiftPMethodDecl(Parser.reduce120(modifiers.getLPModifier() , type.getPType() , name.getTIdentifier() , parameters.getPFormalParameters() , throwsClause.getPThrowsException() , body)));
    }

    @Override
    public State caseTByte(final TByte token)
    {
        return token.apply(methodDecl
                .shiftPMethodDecl(Parser.reduce120(modifiers.getLPModifier() , type.getPType() , name.getTIdentifier() , parameters.getPFormalParameters() , throwsClause.getPThrowsException() , body)));
    }

    @Override
    public State caseTSemicolon(final TSemicolon token)
    {
        // A ';' right after the body is not consumed here. The reduce comes first, so the next
        // state decides how a lone semicolon is handled.
        return token.apply(methodDecl
                .shiftPMethodDecl(Parser.reduce120(modifiers.getLPModifier() , type.getPType() , name.getTIdentifier() , parameters.getPFormalParameters() , throwsClause.getPThrowsException() , body)));
    }

    @Override
    public State caseTTransient(final TTransient token)
    {
        return token.apply(methodDecl
                .shiftPMethodDecl(Parser.reduce120(modifiers.getLPModifier() , type.getPType() , name.getTIdentifier() , parameters.getPFormalParameters() , throwsClause.getPThrowsException() , body)));
    }

    @Override
    public State caseTVoid(final TVoid token)
    {
        return token.apply(methodDecl
                .shiftPMethodDecl(Parser.reduce120(modifiers.getLPModifier() , type.getPType() , name.getTIdentifier() , parameters.getPFormalParameters() , throwsClause.getPThrowsException() , body)));
    }

    @Override
    public State defaultToken(final Token token)
    {
        // Reached for every token without a case method above. The quoted list names the same
        // tokens those methods handle, so adding or removing a case means changing this text and
        // LOOKAHEAD together.
        throw new Parser.ErrorException(token , new StringBuilder().append("Unexpected token ").append(token.getText()).append(" expecting: 'class', '{', '~', 'strictfp', 'synchronized', identifier, 'public', '<', 'native', 'final', 'boolean', 'long', 'enum', 'short', 'abstract', '@', 'private', 'int', 'float', 'interface', 'volatile', 'static', 'char', 'protected', '}', 'double', 'byte', ';', 'transient' or 'void'").toString());
    }

    @Override
    Lexer.TokenSet getValidLookahead()
    {
        // Returns one set shared by every instance. It is built once rather than per state,
        // because each instance accepts the same tokens.
        return LOOKAHEAD;
    }

    /**
     * Built once when the class loads; the two values are in the layout Lexer.TokenSet defines. It
     * has to stay in step with the case methods above and the list in the error message.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(3746994889972252671L,4503599627372689L);

    public String toString()
    {
        // Shows the recognized stack, the rule with '*' marking the current position (here at its
        // end, which is why every listed token reduces), and the action for each token. Keeping it
        // in step with the case methods makes dumps of the automaton readable.
        return "1111 :  TClazz TIdentifier TLBrace PModifier+ PType TIdentifier PFormalParameters PThrowsException PMethodBody \n  [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n  TClazz =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n  TLBrace =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n  TComplement =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n  TStrictfp =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n  TSynchronized =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n  TIdentifier =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n  TPublic =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n  TLt =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n  TNative =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n  TFinal =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n  TBoolean =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n  TLong =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n  TEnum =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n  TShort =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n  TAbstract =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n  TAt =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n  TPrivate =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n  TInt =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n  TFloat =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n  TInterface =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n  TVolatile =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n  TStatic =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n  TChar =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n  TProtected =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n  TRBrace =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n  TDouble =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n  TByte =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n  TSemicolon =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n  TTransient =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n  TVoid =REDUCE=> [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PThrowsException PMethodBody * ]\n";
    }
}
