/*
 * Handles the parser state reached once a class-instance creation expression (PNewClassExp, held
 * as an ANewPrimary) has been recognised after a class header and two opening braces. The state
 * never shifts. Each accepted lookahead instead triggers one of two reductions of the same symbol.
 * A comma, right parenthesis or semicolon turns it into a PStatementExp through reduce298 and
 * shiftPStatementExp. A '.', '[', '++', '--' or any of the assignment operators turns it into a
 * PPrimaryNoNewArray through reduce369 and shiftPPrimaryNoNewArray. The state returned by the
 * shift then receives the same token, and any other token raises a parse error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ANewPrimary;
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
 * S must support both reductions, because which one applies is decided only by the next token, so
 * the stack below this state has to accept either nonterminal.
 */
class State295<S extends ReducePStatementExp & ReducePPrimaryNoNewArray>
    extends State
    implements StatePNewClassExp
{
    /**
     * The recognised new-expression on top of the stack; it is the sole input to both reductions.
     */
    final Parser.Data1<ANewPrimary> symbol;
    /**
     * The state beneath the symbol, which takes the reduced nonterminal and returns the state to
     * continue in.
     */
    final S stack;

    State295(Parser.Data1<ANewPrimary> symbol,
             S stack) {
        this.symbol = symbol;
        this.stack = stack;
    }

    /**
     * Returns the held symbol unchanged, as the PNewClassExp value that StatePNewClassExp
     * requires.
     */
    public Parser.Data1<ANewPrimary> getPNewClassExp() {
        return this.symbol;
    }

    /**
     * A comma ends the new-expression as a statement expression. reduce298 wraps the symbol, the
     * stack shifts the result, and token.apply passes the comma to the returned state, so the
     * comma is not consumed here.
     */
    public State caseTComma(TComma token) {
        return token.apply(this.stack.shiftPStatementExp(Parser.reduce298(this.symbol)));
    }

    /**
     * A dot means the new-expression starts a longer primary, as in new A().f, so it is reduced
     * with reduce369 to PPrimaryNoNewArray. The cast only selects that interface's shift method on
     * the stack, and the same path serves '[', '++', '--' and the assignment operators below.
     */
    public State caseTDot(TDot token) {
        return token.apply(((ReducePPrimaryNoNewArray)this.stack).shiftPPrimaryNoNewArray(Parser.reduce369(this.symbol)));
    }

    public State caseTSshrAssign(TSshrAssign token) {
        return token.apply(((ReducePPrimaryNoNewArray)this.stack).shiftPPrimaryNoNewArray(Parser.reduce369(this.symbol)));
    }

    public State caseTXorAssign(TXorAssign token) {
        return token.apply(((ReducePPrimaryNoNewArray)this.stack).shiftPPrimaryNoNewArray(Parser.reduce369(this.symbol)));
    }

    public State caseTUshrAssign(TUshrAssign token) {
        return token.apply(((ReducePPrimaryNoNewArray)this.stack).shiftPPrimaryNoNewArray(Parser.reduce369(this.symbol)));
    }

    public State caseTAndAssign(TAndAssign token) {
        return token.apply(((ReducePPrimaryNoNewArray)this.stack).shiftPPrimaryNoNewArray(Parser.reduce369(this.symbol)));
    }

    public State caseTOrAssign(TOrAssign token) {
        return token.apply(((ReducePPrimaryNoNewArray)this.stack).shiftPPrimaryNoNewArray(Parser.reduce369(this.symbol)));
    }

    public State caseTStarAssign(TStarAssign token) {
        return token.apply(((ReducePPrimaryNoNewArray)this.stack).shiftPPrimaryNoNewArray(Parser.reduce369(this.symbol)));
    }

    public State caseTMinusMinus(TMinusMinus token) {
        return token.apply(((ReducePPrimaryNoNewArray)this.stack).shiftPPrimaryNoNewArray(Parser.reduce369(this.symbol)));
    }

    public State caseTPlusPlus(TPlusPlus token) {
        return token.apply(((ReducePPrimaryNoNewArray)this.stack).shiftPPrimaryNoNewArray(Parser.reduce369(this.symbol)));
    }

    public State caseTShlAssign(TShlAssign token) {
        return token.apply(((ReducePPrimaryNoNewArray)this.stack).shiftPPrimaryNoNewArray(Parser.reduce369(this.symbol)));
    }

    public State caseTLBracket(TLBracket token) {
        return token.apply(((ReducePPrimaryNoNewArray)this.stack).shiftPPrimaryNoNewArray(Parser.reduce369(this.symbol)));
    }

    /**
     * A right parenthesis closes the expression in the same way as a comma, yielding a
     * PStatementExp.
     */
    public State caseTRParen(TRParen token) {
        return token.apply(this.stack.shiftPStatementExp(Parser.reduce298(this.symbol)));
    }

    public State caseTMinusAssign(TMinusAssign token) {
        return token.apply(((ReducePPrimaryNoNewArray)this.stack).shiftPPrimaryNoNewArray(Parser.reduce369(this.symbol)));
    }

    public State caseTAssign(TAssign token) {
        return token.apply(((ReducePPrimaryNoNewArray)this.stack).shiftPPrimaryNoNewArray(Parser.reduce369(this.symbol)));
    }

    public State caseTModAssign(TModAssign token) {
        return token.apply(((ReducePPrimaryNoNewArray)this.stack).shiftPPrimaryNoNewArray(Parser.reduce369(this.symbol)));
    }

    public State caseTPlusAssign(TPlusAssign token) {
        return token.apply(((ReducePPrimaryNoNewArray)this.stack).shiftPPrimaryNoNewArray(Parser.reduce369(this.symbol)));
    }

    public State caseTDivAssign(TDivAssign token) {
        return token.apply(((ReducePPrimaryNoNewArray)this.stack).shiftPPrimaryNoNewArray(Parser.reduce369(this.symbol)));
    }

    /**
     * A semicolon, as in new A();, also reduces to a PStatementExp, and the state returned by the
     * shift then deals with the semicolon itself.
     */
    public State caseTSemicolon(TSemicolon token) {
        return token.apply(this.stack.shiftPStatementExp(Parser.reduce298(this.symbol)));
    }

    public State caseTPlugAssign(TPlugAssign token) {
        return token.apply(((ReducePPrimaryNoNewArray)this.stack).shiftPPrimaryNoNewArray(Parser.reduce369(this.symbol)));
    }

    /**
     * Reached by any token that has no case of its own. The message lists exactly the twenty
     * tokens handled above, so the list must be kept in step with them.
     */
    public State defaultToken(Token token) {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: ',', '.', '>>=', '^=', '>>>=', '&=', '|=', '*=', '--', '++', '<<=', '[', ')', '-=', '=', '%=', '+=', '/=', ';' or '<[='");
    }

    /**
     * Gives the lookahead set this state accepts; the same static set is shared by every instance.
     */
    Lexer.TokenSet getValidLookahead() { return LOOKAHEAD; }

    /**
     * Built once from two long values; change it together with the case methods whenever the
     * accepted tokens change.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(5188146770730811407L, 79160543019023L);

    /**
     * Describes the state as its number, the symbols leading to it, the two items it completes and
     * which lookahead selects which reduction.
     */
    public String toString() {
        return "295 :  TClazz TIdentifier TLBrace TLBrace PNewClassExp \n  [ PPrimaryNoNewArray = PNewClassExp * ]\n  [ PStatementExp = PNewClassExp * ]\n  TComma =REDUCE=> [ PStatementExp = PNewClassExp * ]\n  TDot =REDUCE=> [ PPrimaryNoNewArray = PNewClassExp * ]\n  TSshrAssign =REDUCE=> [ PPrimaryNoNewArray = PNewClassExp * ]\n  TXorAssign =REDUCE=> [ PPrimaryNoNewArray = PNewClassExp * ]\n  TUshrAssign =REDUCE=> [ PPrimaryNoNewArray = PNewClassExp * ]\n  TAndAssign =REDUCE=> [ PPrimaryNoNewArray = PNewClassExp * ]\n  TOrAssign =REDUCE=> [ PPrimaryNoNewArray = PNewClassExp * ]\n  TStarAssign =REDUCE=> [ PPrimaryNoNewArray = PNewClassExp * ]\n  TMinusMinus =REDUCE=> [ PPrimaryNoNewArray = PNewClassExp * ]\n  TPlusPlus =REDUCE=> [ PPrimaryNoNewArray = PNewClassExp * ]\n  TShlAssign =REDUCE=> [ PPrimaryNoNewArray = PNewClassExp * ]\n  TLBracket =REDUCE=> [ PPrimaryNoNewArray = PNewClassExp * ]\n  TRParen =REDUCE=> [ PStatementExp = PNewClassExp * ]\n  TMinusAssign =REDUCE=> [ PPrimaryNoNewArray = PNewClassExp * ]\n  TAssign =REDUCE=> [ PPrimaryNoNewArray = PNewClassExp * ]\n  TModAssign =REDUCE=> [ PPrimaryNoNewArray = PNewClassExp * ]\n  TPlusAssign =REDUCE=> [ PPrimaryNoNewArray = PNewClassExp * ]\n  TDivAssign =REDUCE=> [ PPrimaryNoNewArray = PNewClassExp * ]\n  TSemicolon =REDUCE=> [ PStatementExp = PNewClassExp * ]\n  TPlugAssign =REDUCE=> [ PPrimaryNoNewArray = PNewClassExp * ]\n";
    }

}
