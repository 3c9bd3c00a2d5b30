/*
 * Parser state where a constructor's name, formal parameters and body have been read with no
 * throws clause, so the only action is to reduce them to a constructor declaration. Every case
 * method builds the declaration through Parser.reduce152 from the name held by one earlier state,
 * the parameter list held by another, and the body stored here. It then passes the result to
 * constructorDecl's goto and replays the same lookahead token on the state that comes back. Tokens
 * outside the 30 handled ones end in defaultToken's error. The parse stack is a chain of state
 * objects, and each state holds the states below it that later reductions need.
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

class State555 
    extends State
    implements StatePConstructorBody
{
    /**
     * Body symbol read by every reduction below and returned by getPConstructorBody.
     */
    final Parser.Data1<ABody> symbol;
    /**
     * State holding the formal parameter list. It is read only when reducing.
     */
    final StatePFormalParameters formalParameters;
    /**
     * State that shifted the constructor name. Its token, not the lookahead token, becomes the
     * declaration's name.
     */
    final StateTIdentifier identifier;
    /**
     * Goto target for the finished declaration: the state below the name on the chain.
     */
    final ReducePConstructorDecl constructorDecl;
    
    /**
     * Only stores references. The earlier states are shared with the chain, not copied.
     */
    State555(Parser.Data1<ABody> symbol, StatePFormalParameters formalParameters, StateTIdentifier identifier, ReducePConstructorDecl constructorDecl)
    {
        this.symbol = symbol;
        this.formalParameters = formalParameters;
        this.identifier = identifier;
        this.constructorDecl = constructorDecl;
    }

    /**
     * Returns the same Data1 that was passed to the constructor.
     */
    public Parser.Data1<ABody> getPConstructorBody()
    {
        return symbol;
    }

    /**
     * A reduction does not consume the token. node.apply hands 'class' to whatever state
     * constructorDecl's goto returns, so that state must accept it or report its own error.
     */
    public State caseTClazz(TClazz node)
    {
        //REDUCE(PConstructorDecl : TIdentifier PFormalParameters PConstructorBody)
        return node.apply(
                constructorDecl.shiftPConstructorDecl(
                    Parser.reduce152(identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    /**
     * Unlike State554, where '{' is shifted to open the body, here the body is already on the
     * stack, so '{' can only come after the declaration and triggers the reduction.
     */
    public State caseTLBrace(TLBrace node)
    {
        //REDUCE(PConstructorDecl : TIdentifier PFormalParameters PConstructorBody)
        return node.apply(
                constructorDecl.shiftPConstructorDecl(
                    Parser.reduce152(identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    /**
     * The lookahead token never enters the reduction. Only the name, the parameter list and the
     * body go to reduce152, so '~' is treated exactly like every other follower.
     */
    public State caseTComplement(TComplement node)
    {
        //REDUCE(PConstructorDecl : TIdentifier PFormalParameters PConstructorBody)
        return node.apply(
                constructorDecl.shiftPConstructorDecl(
                    Parser.reduce152(identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    /**
     * Java evaluates the arguments left to right: the name token is read first, then the parameter
     * list, then this state's body, and only then does reduce152 run.
     */
    public State caseTStrictfp(TStrictfp node)
    {
        //REDUCE(PConstructorDecl : TIdentifier PFormalParameters PConstructorBody)
        return node.apply(
                constructorDecl.shiftPConstructorDecl(
                    Parser.reduce152(identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    /**
     * shiftPConstructorDecl must run before node.apply, because apply dispatches the token to the
     * state that the goto returns. Any other order would give the token to the wrong state.
     */
    public State caseTSynchronized(TSynchronized node)
    {
        //REDUCE(PConstructorDecl : TIdentifier PFormalParameters PConstructorBody)
        return node.apply(
                constructorDecl.shiftPConstructorDecl(
                    Parser.reduce152(identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    /**
     * The incoming identifier belongs to whatever follows. The constructor's name comes from
     * identifier.getTIdentifier(), which is the token shifted earlier, so the two are never mixed
     * up.
     */
    public State caseTIdentifier(TIdentifier node)
    {
        //REDUCE(PConstructorDecl : TIdentifier PFormalParameters PConstructorBody)
        return node.apply(
                constructorDecl.shiftPConstructorDecl(
                    Parser.reduce152(identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    /**
     * Example: for A(int x) { } followed by 'public', reduce152 gets A, the list for int x and the
     * body. 'public' is then replayed from constructorDecl's goto. The states for name, parameters
     * and body are no longer on that path, which is how the reduction pops them.
     */
    public State caseTPublic(TPublic node)
    {
        //REDUCE(PConstructorDecl : TIdentifier PFormalParameters PConstructorBody)
        return node.apply(
                constructorDecl.shiftPConstructorDecl(
                    Parser.reduce152(identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    /**
     * '<' only marks the end of the declaration here. What it begins is decided after the
     * reduction, in the state the goto yields.
     */
    public State caseTLt(TLt node)
    {
        //REDUCE(PConstructorDecl : TIdentifier PFormalParameters PConstructorBody)
        return node.apply(
                constructorDecl.shiftPConstructorDecl(
                    Parser.reduce152(identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    /**
     * The value returned is the result of replaying the token, not the goto state itself, so the
     * caller sees the reduction and the next action as a single step.
     */
    public State caseTNative(TNative node)
    {
        //REDUCE(PConstructorDecl : TIdentifier PFormalParameters PConstructorBody)
        return node.apply(
                constructorDecl.shiftPConstructorDecl(
                    Parser.reduce152(identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    /**
     * If the goto state also reduces on 'final', the replay chains more reductions. Each one
     * returns whatever the next state does with the same token.
     */
    public State caseTFinal(TFinal node)
    {
        //REDUCE(PConstructorDecl : TIdentifier PFormalParameters PConstructorBody)
        return node.apply(
                constructorDecl.shiftPConstructorDecl(
                    Parser.reduce152(identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    /**
     * A type keyword such as 'boolean' can begin the next member, so it ends the constructor here.
     */
    public State caseTBoolean(TBoolean node)
    {
        //REDUCE(PConstructorDecl : TIdentifier PFormalParameters PConstructorBody)
        return node.apply(
                constructorDecl.shiftPConstructorDecl(
                    Parser.reduce152(identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    /**
     * The reduction is written inline in every case method, with no shared helper, so any change
     * to how the declaration is built has to be made in all 30 of them.
     */
    public State caseTLong(TLong node)
    {
        //REDUCE(PConstructorDecl : TIdentifier PFormalParameters PConstructorBody)
        return node.apply(
                constructorDecl.shiftPConstructorDecl(
                    Parser.reduce152(identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    /**
     * Type keywords 'enum', 'class' and 'interface' all reduce, so a constructor body can be
     * followed directly by a nested type.
     */
    public State caseTEnum(TEnum node)
    {
        //REDUCE(PConstructorDecl : TIdentifier PFormalParameters PConstructorBody)
        return node.apply(
                constructorDecl.shiftPConstructorDecl(
                    Parser.reduce152(identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    /**
     * Each case reads the name and the parameter list from the stored states at the moment it
     * reduces. Only the body symbol is kept in this state's own field.
     */
    public State caseTShort(TShort node)
    {
        //REDUCE(PConstructorDecl : TIdentifier PFormalParameters PConstructorBody)
        return node.apply(
                constructorDecl.shiftPConstructorDecl(
                    Parser.reduce152(identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    /**
     * Modifier tokens such as 'abstract' come before the next member, so the constructor is
     * complete when one appears.
     */
    public State caseTAbstract(TAbstract node)
    {
        //REDUCE(PConstructorDecl : TIdentifier PFormalParameters PConstructorBody)
        return node.apply(
                constructorDecl.shiftPConstructorDecl(
                    Parser.reduce152(identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    /**
     * '@' is accepted like the modifiers. The reduction is identical, and what '@' starts is left
     * to the goto state.
     */
    public State caseTAt(TAt node)
    {
        //REDUCE(PConstructorDecl : TIdentifier PFormalParameters PConstructorBody)
        return node.apply(
                constructorDecl.shiftPConstructorDecl(
                    Parser.reduce152(identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    /**
     * Same reduction as 'public' and 'protected'. The modifier itself is passed on untouched.
     */
    public State caseTPrivate(TPrivate node)
    {
        //REDUCE(PConstructorDecl : TIdentifier PFormalParameters PConstructorBody)
        return node.apply(
                constructorDecl.shiftPConstructorDecl(
                    Parser.reduce152(identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    /**
     * 'int' may begin a field or method type. It ends the constructor before either starts.
     */
    public State caseTInt(TInt node)
    {
        //REDUCE(PConstructorDecl : TIdentifier PFormalParameters PConstructorBody)
        return node.apply(
                constructorDecl.shiftPConstructorDecl(
                    Parser.reduce152(identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    public State caseTFloat(TFloat node)
    {
        //REDUCE(PConstructorDecl : TIdentifier PFormalParameters PConstructorBody)
        return node.apply(
                constructorDecl.shiftPConstructorDecl(
                    Parser.reduce152(identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    /**
     * 'interface' reduces the same way as 'class' and 'enum' above.
     */
    public State caseTInterface(TInterface node)
    {
        //REDUCE(PConstructorDecl : TIdentifier PFormalParameters PConstructorBody)
        return node.apply(
                constructorDecl.shiftPConstructorDecl(
                    Parser.reduce152(identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    public State caseTVolatile(TVolatile node)
    {
        //REDUCE(PConstructorDecl : TIdentifier PFormalParameters PConstructorBody)
        return node.apply(
                constructorDecl.shiftPConstructorDecl(
                    Parser.reduce152(identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    /**
     * 'static' reduces here. It is then replayed on the goto state, which decides what follows.
     */
    public State caseTStatic(TStatic node)
    {
        //REDUCE(PConstructorDecl : TIdentifier PFormalParameters PConstructorBody)
        return node.apply(
                constructorDecl.shiftPConstructorDecl(
                    Parser.reduce152(identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    public State caseTChar(TChar node)
    {
        //REDUCE(PConstructorDecl : TIdentifier PFormalParameters PConstructorBody)
        return node.apply(
                constructorDecl.shiftPConstructorDecl(
                    Parser.reduce152(identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    public State caseTProtected(TProtected node)
    {
        //REDUCE(PConstructorDecl : TIdentifier PFormalParameters PConstructorBody)
        return node.apply(
                constructorDecl.shiftPConstructorDecl(
                    Parser.reduce152(identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    /**
     * '}' after the body reduces first. The state reached through the goto then handles the
     * closing brace.
     */
    public State caseTRBrace(TRBrace node)
    {
        //REDUCE(PConstructorDecl : TIdentifier PFormalParameters PConstructorBody)
        return node.apply(
                constructorDecl.shiftPConstructorDecl(
                    Parser.reduce152(identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    public State caseTDouble(TDouble node)
    {
        //REDUCE(PConstructorDecl : TIdentifier PFormalParameters PConstructorBody)
        return node.apply(
                constructorDecl.shiftPConstructorDecl(
                    Parser.reduce152(identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    public State caseTByte(TByte node)
    {
        //REDUCE(PConstructorDecl : TIdentifier PFormalParameters PConstructorBody)
        return node.apply(
                constructorDecl.shiftPConstructorDecl(
                    Parser.reduce152(identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    /**
     * A ';' after a constructor body reduces the constructor first. The semicolon is then handled
     * on its own by the goto state.
     */
    public State caseTSemicolon(TSemicolon node)
    {
        //REDUCE(PConstructorDecl : TIdentifier PFormalParameters PConstructorBody)
        return node.apply(
                constructorDecl.shiftPConstructorDecl(
                    Parser.reduce152(identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    public State caseTTransient(TTransient node)
    {
        //REDUCE(PConstructorDecl : TIdentifier PFormalParameters PConstructorBody)
        return node.apply(
                constructorDecl.shiftPConstructorDecl(
                    Parser.reduce152(identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    /**
     * 'void' may start a method declaration. The reduction closes the constructor before that
     * begins.
     */
    public State caseTVoid(TVoid node)
    {
        //REDUCE(PConstructorDecl : TIdentifier PFormalParameters PConstructorBody)
        return node.apply(
                constructorDecl.shiftPConstructorDecl(
                    Parser.reduce152(identifier.getTIdentifier(), formalParameters.getPFormalParameters(), symbol)));
    }

    public State defaultToken(Token node)
    {
        // The message lists exactly the 30 tokens handled by the case methods above. Adding or
        // removing a case means editing this text and LOOKAHEAD to match.
        throw new Parser.ErrorException(node, "Unexpected token " + node.getText() + " expecting: 'class', '{', '~', 'strictfp', 'synchronized', identifier, 'public', '<', 'native', 'final', 'boolean', 'long', 'enum', 'short', 'abstract', '@', 'private', 'int', 'float', 'interface', 'volatile', 'static', 'char', 'protected', '}', 'double', 'byte', ';', 'transient' or 'void'");
    }

    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    /**
     * Accepted-token set kept in step with the case methods. It is shared by every instance of
     * this state.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(0x33FFFFFFFFFFFFFFL, 0x10000000000891L);
    public String toString()
    {
        // Debugging description: the stack symbols, the item with '*' marking the parse position,
        // and one REDUCE line per accepted token.
        return
            "555 :  TClazz TIdentifier TLBrace TIdentifier PFormalParameters PConstructorBody \n"+
            "  [ PConstructorDecl = TIdentifier PFormalParameters PConstructorBody * ]\n"+
            "  TClazz =REDUCE=> [ PConstructorDecl = TIdentifier PFormalParameters PConstructorBody * ]\n"+
            "  TLBrace =REDUCE=> [ PConstructorDecl = TIdentifier PFormalParameters PConstructorBody * ]\n"+
            "  TComplement =REDUCE=> [ PConstructorDecl = TIdentifier PFormalParameters PConstructorBody * ]\n"+
            "  TStrictfp =REDUCE=> [ PConstructorDecl = TIdentifier PFormalParameters PConstructorBody * ]\n"+
            "  TSynchronized =REDUCE=> [ PConstructorDecl = TIdentifier PFormalParameters PConstructorBody * ]\n"+
            "  TIdentifier =REDUCE=> [ PConstructorDecl = TIdentifier PFormalParameters PConstructorBody * ]\n"+
            "  TPublic =REDUCE=> [ PConstructorDecl = TIdentifier PFormalParameters PConstructorBody * ]\n"+
            "  TLt =REDUCE=> [ PConstructorDecl = TIdentifier PFormalParameters PConstructorBody * ]\n"+
            "  TNative =REDUCE=> [ PConstructorDecl = TIdentifier PFormalParameters PConstructorBody * ]\n"+
            "  TFinal =REDUCE=> [ PConstructorDecl = TIdentifier PFormalParameters PConstructorBody * ]\n"+
            "  TBoolean =REDUCE=> [ PConstructorDecl = TIdentifier PFormalParameters PConstructorBody * ]\n"+
            "  TLong =REDUCE=> [ PConstructorDecl = TIdentifier PFormalParameters PConstructorBody * ]\n"+
            "  TEnum =REDUCE=> [ PConstructorDecl = TIdentifier PFormalParameters PConstructorBody * ]\n"+
            "  TShort =REDUCE=> [ PConstructorDecl = TIdentifier PFormalParameters PConstructorBody * ]\n"+
            "  TAbstract =REDUCE=> [ PConstructorDecl = TIdentifier PFormalParameters PConstructorBody * ]\n"+
            "  TAt =REDUCE=> [ PConstructorDecl = TIdentifier PFormalParameters PConstructorBody * ]\n"+
            "  TPrivate =REDUCE=> [ PConstructorDecl = TIdentifier PFormalParameters PConstructorBody * ]\n"+
            "  TInt =REDUCE=> [ PConstructorDecl = TIdentifier PFormalParameters PConstructorBody * ]\n"+
            "  TFloat =REDUCE=> [ PConstructorDecl = TIdentifier PFormalParameters PConstructorBody * ]\n"+
            "  TInterface =REDUCE=> [ PConstructorDecl = TIdentifier PFormalParameters PConstructorBody * ]\n"+
            "  TVolatile =REDUCE=> [ PConstructorDecl = TIdentifier PFormalParameters PConstructorBody * ]\n"+
            "  TStatic =REDUCE=> [ PConstructorDecl = TIdentifier PFormalParameters PConstructorBody * ]\n"+
            "  TChar =REDUCE=> [ PConstructorDecl = TIdentifier PFormalParameters PConstructorBody * ]\n"+
            "  TProtected =REDUCE=> [ PConstructorDecl = TIdentifier PFormalParameters PConstructorBody * ]\n"+
            "  TRBrace =REDUCE=> [ PConstructorDecl = TIdentifier PFormalParameters PConstructorBody * ]\n"+
            "  TDouble =REDUCE=> [ PConstructorDecl = TIdentifier PFormalParameters PConstructorBody * ]\n"+
            "  TByte =REDUCE=> [ PConstructorDecl = TIdentifier PFormalParameters PConstructorBody * ]\n"+
            "  TSemicolon =REDUCE=> [ PConstructorDecl = TIdentifier PFormalParameters PConstructorBody * ]\n"+
            "  TTransient =REDUCE=> [ PConstructorDecl = TIdentifier PFormalParameters PConstructorBody * ]\n"+
            "  TVoid =REDUCE=> [ PConstructorDecl = TIdentifier PFormalParameters PConstructorBody * ]\n";
    }
}
