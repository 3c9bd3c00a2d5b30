/*
 * Handles the parser state reached once a method invocation (PMethodInvocation, held as an
 * AMethodInvocationPrimary) has been recognised after a class header and two opening braces. Like
 * its neighbouring state for new-expressions, it only reduces and never shifts. A comma, right
 * parenthesis or semicolon reduces the call through reduce297 to a PStatementExp. A '.', '[',
 * '++', '--' or an assignment operator reduces it through reduce371 to a PPrimaryNoNewArray.
 * Either result is shifted onto the stored stack, the returned state is handed the same lookahead,
 * and unmatched tokens end parsing with an error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AMethodInvocationPrimary;
import dk.au.cs.java.compiler.node.TAndAssign;
import dk.au.cs.java.compiler.node.TAssign;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TDivAssign;
import dk.au.cs.java.compiler.node.TDot;
import dk.au.cs.java.compiler.node.TLBracket;
import dk.au.cs.java.compiler.node.TMinusAssign;
import dk.au.cs.java.compiler.node.TMinusMinus;
import dk.au.cs.java.compiler.node.TModAssign;
import dk.au.cs.java.compiler.node.TOrAssign;
import dk.au.cs.java.compiler.node.TPlugAssign;
import dk.au.cs.java.compiler.node.TPlusAssign;
import dk.au.cs.java.compiler.node.TPlusPlus;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.TShlAssign;
import dk.au.cs.java.compiler.node.TSshrAssign;
import dk.au.cs.java.compiler.node.TStarAssign;
import dk.au.cs.java.compiler.node.TUshrAssign;
import dk.au.cs.java.compiler.node.TXorAssign;
import dk.au.cs.java.compiler.node.Token;

/**
 * The bound on S lets one stack object take either reduced nonterminal, since the choice depends
 * on the lookahead that arrives.
 */
class State296<S extends ReducePStatementExp & ReducePPrimaryNoNewArray>
    extends State
    implements StatePMethodInvocation
{
    /**
     * The method call waiting to be reduced; both reductions read it and neither changes it.
     */
    final Parser.Data1<AMethodInvocationPrimary> symbol;
    /**
     * The state below the call, which absorbs the reduced symbol and yields the next state.
     */
    final S stack;

    State296(Parser.Data1<AMethodInvocationPrimary> symbol,
             S stack) {
        this.symbol = symbol;
        this.stack = stack;
    }

    /**
     * Returns the stored call as the PMethodInvocation value that StatePMethodInvocation requires.
     */
    public Parser.Data1<AMethodInvocationPrimary> getPMethodInvocation() {
        return this.symbol;
    }

    /**
     * A comma after a call such as f() makes the call a complete statement expression. reduce297
     * builds the PStatementExp, and the comma is then re-dispatched to the state that the shift
     * returns.
     */
    public State caseTComma(TComma token) {
        return token.apply(this.stack.shiftPStatementExp(Parser.reduce297(this.symbol)));
    }

    /**
     * A dot, as in f().g, shows the call is the receiver of a further access. reduce371 turns it
     * into a PPrimaryNoNewArray, and the cast picks the shift for that nonterminal.
     */
    public State caseTDot(TDot token) {
        return token.apply(((ReducePPrimaryNoNewArray)this.stack).shiftPPrimaryNoNewArray(Parser.reduce371(this.symbol)));
    }

    public State caseTSshrAssign(TSshrAssign token) {
        return token.apply(((ReducePPrimaryNoNewArray)this.stack).shiftPPrimaryNoNewArray(Parser.reduce371(this.symbol)));
    }

    public State caseTXorAssign(TXorAssign token) {
        return token.apply(((ReducePPrimaryNoNewArray)this.stack).shiftPPrimaryNoNewArray(Parser.reduce371(this.symbol)));
    }

    public State caseTUshrAssign(TUshrAssign token) {
        return token.apply(((ReducePPrimaryNoNewArray)this.stack).shiftPPrimaryNoNewArray(Parser.reduce371(this.symbol)));
    }

    public State caseTAndAssign(TAndAssign token) {
        return token.apply(((ReducePPrimaryNoNewArray)this.stack).shiftPPrimaryNoNewArray(Parser.reduce371(this.symbol)));
    }

    public State caseTOrAssign(TOrAssign token) {
        return token.apply(((ReducePPrimaryNoNewArray)this.stack).shiftPPrimaryNoNewArray(Parser.reduce371(this.symbol)));
    }

    public State caseTStarAssign(TStarAssign token) {
        return token.apply(((ReducePPrimaryNoNewArray)this.stack).shiftPPrimaryNoNewArray(Parser.reduce371(this.symbol)));
    }

    public State caseTMinusMinus(TMinusMinus token) {
        return token.apply(((ReducePPrimaryNoNewArray)this.stack).shiftPPrimaryNoNewArray(Parser.reduce371(this.symbol)));
    }

    public State caseTPlusPlus(TPlusPlus token) {
        return token.apply(((ReducePPrimaryNoNewArray)this.stack).shiftPPrimaryNoNewArray(Parser.reduce371(this.symbol)));
    }

    public State caseTShlAssign(TShlAssign token) {
        return token.apply(((ReducePPrimaryNoNewArray)this.stack).shiftPPrimaryNoNewArray(Parser.reduce371(this.symbol)));
    }

    /**
     * '[' treats the call result as an array to index, as in f()[0], so it takes the primary
     * reduction like the dot.
     */
    public State caseTLBracket(TLBracket token) {
        return token.apply(((ReducePPrimaryNoNewArray)this.stack).shiftPPrimaryNoNewArray(Parser.reduce371(this.symbol)));
    }

    /**
     * A right parenthesis ends the call as a statement expression, taking the same path as the
     * comma.
     */
    public State caseTRParen(TRParen token) {
        return token.apply(this.stack.shiftPStatementExp(Parser.reduce297(this.symbol)));
    }

    public State caseTMinusAssign(TMinusAssign token) {
        return token.apply(((ReducePPrimaryNoNewArray)this.stack).shiftPPrimaryNoNewArray(Parser.reduce371(this.symbol)));
    }

    /**
     * An assignment after a call, as in f() = x, still reduces to a primary here; whether such a
     * target is accepted is left to later states.
     */
    public State caseTAssign(TAssign token) {
        return token.apply(((ReducePPrimaryNoNewArray)this.stack).shiftPPrimaryNoNewArray(Parser.reduce371(this.symbol)));
    }

    public State caseTModAssign(TModAssign token) {
        return token.apply(((ReducePPrimaryNoNewArray)this.stack).shiftPPrimaryNoNewArray(Parser.reduce371(this.symbol)));
    }

    public State caseTPlusAssign(TPlusAssign token) {
        return token.apply(((ReducePPrimaryNoNewArray)this.stack).shiftPPrimaryNoNewArray(Parser.reduce371(this.symbol)));
    }

    public State caseTDivAssign(TDivAssign token) {
        return token.apply(((ReducePPrimaryNoNewArray)this.stack).shiftPPrimaryNoNewArray(Parser.reduce371(this.symbol)));
    }

    /**
     * A semicolon, as in f();, reduces the call to a PStatementExp before the statement is closed.
     */
    public State caseTSemicolon(TSemicolon token) {
        return token.apply(this.stack.shiftPStatementExp(Parser.reduce297(this.symbol)));
    }

    public State caseTPlugAssign(TPlugAssign token) {
        return token.apply(((ReducePPrimaryNoNewArray)this.stack).shiftPPrimaryNoNewArray(Parser.reduce371(this.symbol)));
    }

    /**
     * Fires for any token outside the twenty with their own case, reporting the offending text and
     * the expected list.
     */
    public State defaultToken(Token token) {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: ',', '.', '>>=', '^=', '>>>=', '&=', '|=', '*=', '--', '++', '<<=', '[', ')', '-=', '=', '%=', '+=', '/=', ';' or '<[='");
    }

    /**
     * Hands out the shared static set of lookahead tokens this state accepts.
     */
    Lexer.TokenSet getValidLookahead() { return LOOKAHEAD; }

    /**
     * Holds the same two long values as the new-expression state, since both states accept the
     * same lookahead tokens.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(5188146770730811407L, 79160543019023L);

    /**
     * Lists the state number, the symbol path leading to it and, for each accepted token, which
     * item it reduces by.
     */
    public String toString() {
        return "296 :  TClazz TIdentifier TLBrace TLBrace PMethodInvocation \n  [ PPrimaryNoNewArray = PMethodInvocation * ]\n  [ PStatementExp = PMethodInvocation * ]\n  TComma =REDUCE=> [ PStatementExp = PMethodInvocation * ]\n  TDot =REDUCE=> [ PPrimaryNoNewArray = PMethodInvocation * ]\n  TSshrAssign =REDUCE=> [ PPrimaryNoNewArray = PMethodInvocation * ]\n  TXorAssign =REDUCE=> [ PPrimaryNoNewArray = PMethodInvocation * ]\n  TUshrAssign =REDUCE=> [ PPrimaryNoNewArray = PMethodInvocation * ]\n  TAndAssign =REDUCE=> [ PPrimaryNoNewArray = PMethodInvocation * ]\n  TOrAssign =REDUCE=> [ PPrimaryNoNewArray = PMethodInvocation * ]\n  TStarAssign =REDUCE=> [ PPrimaryNoNewArray = PMethodInvocation * ]\n  TMinusMinus =REDUCE=> [ PPrimaryNoNewArray = PMethodInvocation * ]\n  TPlusPlus =REDUCE=> [ PPrimaryNoNewArray = PMethodInvocation * ]\n  TShlAssign =REDUCE=> [ PPrimaryNoNewArray = PMethodInvocation * ]\n  TLBracket =REDUCE=> [ PPrimaryNoNewArray = PMethodInvocation * ]\n  TRParen =REDUCE=> [ PStatementExp = PMethodInvocation * ]\n  TMinusAssign =REDUCE=> [ PPrimaryNoNewArray = PMethodInvocation * ]\n  TAssign =REDUCE=> [ PPrimaryNoNewArray = PMethodInvocation * ]\n  TModAssign =REDUCE=> [ PPrimaryNoNewArray = PMethodInvocation * ]\n  TPlusAssign =REDUCE=> [ PPrimaryNoNewArray = PMethodInvocation * ]\n  TDivAssign =REDUCE=> [ PPrimaryNoNewArray = PMethodInvocation * ]\n  TSemicolon =REDUCE=> [ PStatementExp = PMethodInvocation * ]\n  TPlugAssign =REDUCE=> [ PPrimaryNoNewArray = PMethodInvocation * ]\n";
    }

}
