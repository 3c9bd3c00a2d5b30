/*
 * An LR parser state reached once a '}' has been shifted after a '{' and one or more block
 * statements inside a constructor declaration. It holds the right brace's data plus the three
 * states beneath it on the parse stack. On any token that may legally follow a constructor body,
 * it builds a PConstructorBody from the stored brace and statement data and passes it to the state
 * below. It then re-dispatches that same lookahead token to the resulting state. Any other token
 * ends parsing with an error listing the acceptable tokens.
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
 * Acts purely as a reduce state: no token is shifted here, and no parsing data is kept beyond what
 * the constructor receives. It implements StateTRBrace so that later code can read the right brace
 * through getTRBrace.
 */
class State979 extends State implements StateTRBrace
{
    /**
     * Data for the closing '}' of the constructor body; it becomes the last argument of reduce154.
     */
    final Parser.Data1<TRBrace> symbol;
    /**
     * The state directly beneath this one, which carries the non-empty PBlockStatement list read
     * between the braces.
     */
    final StateLPBlockStatement stack1;
    /**
     * The state two below, holding the opening '{' of the constructor body; only its brace data is
     * read.
     */
    final StateTLBrace stack2;
    /**
     * The state beneath the '{', which receives the finished PConstructorBody through
     * shiftPConstructorBody and decides the next state.
     */
    final ReducePConstructorBody stack3;

    /**
     * Only stores the references; all work happens later, when a lookahead token is dispatched to
     * one of the case methods.
     */
    State979(Parser.Data1<TRBrace> symbol, StateLPBlockStatement stack1, StateTLBrace stack2, ReducePConstructorBody stack3) {
        this.symbol = symbol;
        this.stack1 = stack1;
        this.stack2 = stack2;
        this.stack3 = stack3;
    }

    /**
     * Exposes the stored right brace to any state that is later built on top of this one and needs
     * the '}' as part of a larger reduction.
     */
    public Parser.Data1<TRBrace> getTRBrace() {
        return this.symbol;
    }

	/**
	 * Each case method in this class performs the identical reduction. It combines the left brace
	 * from stack2, the statement list from stack1 and this state's right brace through reduce154,
	 * then hands the PConstructorBody to stack3. The current token is only inspected, not
	 * consumed, so it is applied again to the state that shiftPConstructorBody returns. Example:
	 * in "class A { A() { x(); } public int f; }", the token 'public' arriving here reduces "{
	 * x(); }" and is then handled again above the constructor body.
	 */
	public State caseTClazz(TClazz node) {
        return node.apply(this.stack3.shiftPConstructorBody(Parser.reduce154(this.stack2.getTLBrace(), this.stack1.getLPBlockStatement(), this.symbol)));
    }

	public State caseTLBrace(TLBrace node) {
        return node.apply(this.stack3.shiftPConstructorBody(Parser.reduce154(this.stack2.getTLBrace(), this.stack1.getLPBlockStatement(), this.symbol)));
    }

	public State caseTComplement(TComplement node) {
        return node.apply(this.stack3.shiftPConstructorBody(Parser.reduce154(this.stack2.getTLBrace(), this.stack1.getLPBlockStatement(), this.symbol)));
    }

	public State caseTStrictfp(TStrictfp node) {
        return node.apply(this.stack3.shiftPConstructorBody(Parser.reduce154(this.stack2.getTLBrace(), this.stack1.getLPBlockStatement(), this.symbol)));
    }

	public State caseTSynchronized(TSynchronized node) {
        return node.apply(this.stack3.shiftPConstructorBody(Parser.reduce154(this.stack2.getTLBrace(), this.stack1.getLPBlockStatement(), this.symbol)));
    }

	public State caseTIdentifier(TIdentifier node) {
        return node.apply(this.stack3.shiftPConstructorBody(Parser.reduce154(this.stack2.getTLBrace(), this.stack1.getLPBlockStatement(), this.symbol)));
    }

	public State caseTPublic(TPublic node) {
        return node.apply(this.stack3.shiftPConstructorBody(Parser.reduce154(this.stack2.getTLBrace(), this.stack1.getLPBlockStatement(), this.symbol)));
    }

	public State caseTLt(TLt node) {
        return node.apply(this.stack3.shiftPConstructorBody(Parser.reduce154(this.stack2.getTLBrace(), this.stack1.getLPBlockStatement(), this.symbol)));
    }

	public State caseTNative(TNative node) {
        return node.apply(this.stack3.shiftPConstructorBody(Parser.reduce154(this.stack2.getTLBrace(), this.stack1.getLPBlockStatement(), this.symbol)));
    }

	public State caseTFinal(TFinal node) {
        return node.apply(this.stack3.shiftPConstructorBody(Parser.reduce154(this.stack2.getTLBrace(), this.stack1.getLPBlockStatement(), this.symbol)));
    }

	public State caseTBoolean(TBoolean node) {
        return node.apply(this.stack3.shiftPConstructorBody(Parser.reduce154(this.stack2.getTLBrace(), this.stack1.getLPBlockStatement(), this.symbol)));
    }

	public State caseTLong(TLong node) {
        return node.apply(this.stack3.shiftPConstructorBody(Parser.reduce154(this.stack2.getTLBrace(), this.stack1.getLPBlockStatement(), this.symbol)));
    }

	public State caseTEnum(TEnum node) {
        return node.apply(this.stack3.shiftPConstructorBody(Parser.reduce154(this.stack2.getTLBrace(), this.stack1.getLPBlockStatement(), this.symbol)));
    }

	public State caseTShort(TShort node) {
        return node.apply(this.stack3.shiftPConstructorBody(Parser.reduce154(this.stack2.getTLBrace(), this.stack1.getLPBlockStatement(), this.symbol)));
    }

	public State caseTAbstract(TAbstract node) {
        return node.apply(this.stack3.shiftPConstructorBody(Parser.reduce154(this.stack2.getTLBrace(), this.stack1.getLPBlockStatement(), this.symbol)));
    }

	public State caseTAt(TAt node) {
        return node.apply(this.stack3.shiftPConstructorBody(Parser.reduce154(this.stack2.getTLBrace(), this.stack1.getLPBlockStatement(), this.symbol)));
    }

	public State caseTPrivate(TPrivate node) {
        return node.apply(this.stack3.shiftPConstructorBody(Parser.reduce154(this.stack2.getTLBrace(), this.stack1.getLPBlockStatement(), this.symbol)));
    }

	public State caseTInt(TInt node) {
        return node.apply(this.stack3.shiftPConstructorBody(Parser.reduce154(this.stack2.getTLBrace(), this.stack1.getLPBlockStatement(), this.symbol)));
    }

	public State caseTFloat(TFloat node) {
        return node.apply(this.stack3.shiftPConstructorBody(Parser.reduce154(this.stack2.getTLBrace(), this.stack1.getLPBlockStatement(), this.symbol)));
    }

	public State caseTInterface(TInterface node) {
        return node.apply(this.stack3.shiftPConstructorBody(Parser.reduce154(this.stack2.getTLBrace(), this.stack1.getLPBlockStatement(), this.symbol)));
    }

	public State caseTVolatile(TVolatile node) {
        return node.apply(this.stack3.shiftPConstructorBody(Parser.reduce154(this.stack2.getTLBrace(), this.stack1.getLPBlockStatement(), this.symbol)));
    }

	public State caseTStatic(TStatic node) {
        return node.apply(this.stack3.shiftPConstructorBody(Parser.reduce154(this.stack2.getTLBrace(), this.stack1.getLPBlockStatement(), this.symbol)));
    }

	public State caseTChar(TChar node) {
        return node.apply(this.stack3.shiftPConstructorBody(Parser.reduce154(this.stack2.getTLBrace(), this.stack1.getLPBlockStatement(), this.symbol)));
    }

	public State caseTProtected(TProtected node) {
        return node.apply(this.stack3.shiftPConstructorBody(Parser.reduce154(this.stack2.getTLBrace(), this.stack1.getLPBlockStatement(), this.symbol)));
    }

	/**
	 * A '}' here is the brace that closes the enclosing type body, as in "class A { A() { x(); }
	 * }". The constructor body is reduced first, so the outer brace can later be matched against
	 * its own '{'.
	 */
	public State caseTRBrace(TRBrace node) {
        return node.apply(this.stack3.shiftPConstructorBody(Parser.reduce154(this.stack2.getTLBrace(), this.stack1.getLPBlockStatement(), this.symbol)));
    }

	public State caseTDouble(TDouble node) {
        return node.apply(this.stack3.shiftPConstructorBody(Parser.reduce154(this.stack2.getTLBrace(), this.stack1.getLPBlockStatement(), this.symbol)));
    }

	public State caseTByte(TByte node) {
        return node.apply(this.stack3.shiftPConstructorBody(Parser.reduce154(this.stack2.getTLBrace(), this.stack1.getLPBlockStatement(), this.symbol)));
    }

	/**
	 * A stray ';' after a constructor body is accepted as a follower, so "A() { x(); };" still
	 * reduces normally before the semicolon is parsed.
	 */
	public State caseTSemicolon(TSemicolon node) {
        return node.apply(this.stack3.shiftPConstructorBody(Parser.reduce154(this.stack2.getTLBrace(), this.stack1.getLPBlockStatement(), this.symbol)));
    }

	public State caseTTransient(TTransient node) {
        return node.apply(this.stack3.shiftPConstructorBody(Parser.reduce154(this.stack2.getTLBrace(), this.stack1.getLPBlockStatement(), this.symbol)));
    }

	public State caseTVoid(TVoid node) {
        return node.apply(this.stack3.shiftPConstructorBody(Parser.reduce154(this.stack2.getTLBrace(), this.stack1.getLPBlockStatement(), this.symbol)));
    }

    /**
     * Reached for every token type that lacks a case method above, such as ')' or '='. The message
     * names the same tokens that have case methods here, so adding or removing a case method also
     * needs this text, LOOKAHEAD and toString changed to match.
     */
    public State defaultToken(Token node) {
        throw new Parser.ErrorException(node, "Unexpected token " + node.getText() + " expecting: 'class', '{', '~', 'strictfp', 'synchronized', identifier, 'public', '<', 'native', 'final', 'boolean', 'long', 'enum', 'short', 'abstract', '@', 'private', 'int', 'float', 'interface', 'volatile', 'static', 'char', 'protected', '}', 'double', 'byte', ';', 'transient' or 'void'");
    }

    /**
     * Returns the shared static set rather than building a new one, so every instance of this
     * state reports the same lookahead.
     */
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    /**
     * The two long values are passed unchanged to Lexer.TokenSet and are read only through
     * getValidLookahead.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(3746994889972252671L, 4503599627372689L);

    /**
     * Describes the state for debugging. It shows the prefix consumed so far and the item, with
     * '*' marking the parse position at the end of the rule. Each line after that names a
     * lookahead token and the reduction it triggers.
     */
    public String toString() {
        return "979 :  TClazz TIdentifier TLBrace TIdentifier PFormalParameters TLBrace PBlockStatement+ TRBrace \n  [ PConstructorBody = TLBrace PBlockStatement+ TRBrace * ]\n  TClazz =REDUCE=> [ PConstructorBody = TLBrace PBlockStatement+ TRBrace * ]\n  TLBrace =REDUCE=> [ PConstructorBody = TLBrace PBlockStatement+ TRBrace * ]\n  TComplement =REDUCE=> [ PConstructorBody = TLBrace PBlockStatement+ TRBrace * ]\n  TStrictfp =REDUCE=> [ PConstructorBody = TLBrace PBlockStatement+ TRBrace * ]\n  TSynchronized =REDUCE=> [ PConstructorBody = TLBrace PBlockStatement+ TRBrace * ]\n  TIdentifier =REDUCE=> [ PConstructorBody = TLBrace PBlockStatement+ TRBrace * ]\n  TPublic =REDUCE=> [ PConstructorBody = TLBrace PBlockStatement+ TRBrace * ]\n  TLt =REDUCE=> [ PConstructorBody = TLBrace PBlockStatement+ TRBrace * ]\n  TNative =REDUCE=> [ PConstructorBody = TLBrace PBlockStatement+ TRBrace * ]\n  TFinal =REDUCE=> [ PConstructorBody = TLBrace PBlockStatement+ TRBrace * ]\n  TBoolean =REDUCE=> [ PConstructorBody = TLBrace PBlockStatement+ TRBrace * ]\n  TLong =REDUCE=> [ PConstructorBody = TLBrace PBlockStatement+ TRBrace * ]\n  TEnum =REDUCE=> [ PConstructorBody = TLBrace PBlockStatement+ TRBrace * ]\n  TShort =REDUCE=> [ PConstructorBody = TLBrace PBlockStatement+ TRBrace * ]\n  TAbstract =REDUCE=> [ PConstructorBody = TLBrace PBlockStatement+ TRBrace * ]\n  TAt =REDUCE=> [ PConstructorBody = TLBrace PBlockStatement+ TRBrace * ]\n  TPrivate =REDUCE=> [ PConstructorBody = TLBrace PBlockStatement+ TRBrace * ]\n  TInt =REDUCE=> [ PConstructorBody = TLBrace PBlockStatement+ TRBrace * ]\n  TFloat =REDUCE=> [ PConstructorBody = TLBrace PBlockStatement+ TRBrace * ]\n  TInterface =REDUCE=> [ PConstructorBody = TLBrace PBlockStatement+ TRBrace * ]\n  TVolatile =REDUCE=> [ PConstructorBody = TLBrace PBlockStatement+ TRBrace * ]\n  TStatic =REDUCE=> [ PConstructorBody = TLBrace PBlockStatement+ TRBrace * ]\n  TChar =REDUCE=> [ PConstructorBody = TLBrace PBlockStatement+ TRBrace * ]\n  TProtected =REDUCE=> [ PConstructorBody = TLBrace PBlockStatement+ TRBrace * ]\n  TRBrace =REDUCE=> [ PConstructorBody = TLBrace PBlockStatement+ TRBrace * ]\n  TDouble =REDUCE=> [ PConstructorBody = TLBrace PBlockStatement+ TRBrace * ]\n  TByte =REDUCE=> [ PConstructorBody = TLBrace PBlockStatement+ TRBrace * ]\n  TSemicolon =REDUCE=> [ PConstructorBody = TLBrace PBlockStatement+ TRBrace * ]\n  TTransient =REDUCE=> [ PConstructorBody = TLBrace PBlockStatement+ TRBrace * ]\n  TVoid =REDUCE=> [ PConstructorBody = TLBrace PBlockStatement+ TRBrace * ]\n";
    }
}
