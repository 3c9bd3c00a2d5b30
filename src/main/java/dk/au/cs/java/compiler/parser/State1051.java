/*
 * Handles one LR parser state reached after a primary expression, a dot, type arguments, an
 * identifier and an argument list have been read, as in obj.<T>name(args). For each lookahead
 * token with its own case method, it reduces those five symbols into a method-invocation node
 * through Parser.reduce427. It then asks the stored methodInvocation state to shift that node and
 * re-dispatches the same token to the state that comes back, so the token is not consumed here.
 * Each stored field is an earlier state on the parse chain whose getter yields one right-hand-side
 * symbol. Any other token throws a Parser.ErrorException naming the tokens this state handles.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TAnd;
import dk.au.cs.java.compiler.node.TAndAnd;
import dk.au.cs.java.compiler.node.TAndAssign;
import dk.au.cs.java.compiler.node.TAssign;
import dk.au.cs.java.compiler.node.TColon;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TDiv;
import dk.au.cs.java.compiler.node.TDivAssign;
import dk.au.cs.java.compiler.node.TDot;
import dk.au.cs.java.compiler.node.TEq;
import dk.au.cs.java.compiler.node.TGt;
import dk.au.cs.java.compiler.node.TGtEq;
import dk.au.cs.java.compiler.node.TInstanceof;
import dk.au.cs.java.compiler.node.TLBracket;
import dk.au.cs.java.compiler.node.TLt;
import dk.au.cs.java.compiler.node.TLtEq;
import dk.au.cs.java.compiler.node.TMinus;
import dk.au.cs.java.compiler.node.TMinusAssign;
import dk.au.cs.java.compiler.node.TMinusMinus;
import dk.au.cs.java.compiler.node.TMod;
import dk.au.cs.java.compiler.node.TModAssign;
import dk.au.cs.java.compiler.node.TNeq;
import dk.au.cs.java.compiler.node.TOr;
import dk.au.cs.java.compiler.node.TOrAssign;
import dk.au.cs.java.compiler.node.TOrOr;
import dk.au.cs.java.compiler.node.TPlug;
import dk.au.cs.java.compiler.node.TPlugAssign;
import dk.au.cs.java.compiler.node.TPlus;
import dk.au.cs.java.compiler.node.TPlusAssign;
import dk.au.cs.java.compiler.node.TPlusPlus;
import dk.au.cs.java.compiler.node.TQuestion;
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.TRBracket;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.TShl;
import dk.au.cs.java.compiler.node.TShlAssign;
import dk.au.cs.java.compiler.node.TSshr;
import dk.au.cs.java.compiler.node.TSshrAssign;
import dk.au.cs.java.compiler.node.TStar;
import dk.au.cs.java.compiler.node.TStarAssign;
import dk.au.cs.java.compiler.node.TUshr;
import dk.au.cs.java.compiler.node.TUshrAssign;
import dk.au.cs.java.compiler.node.TXor;
import dk.au.cs.java.compiler.node.TXorAssign;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

/**
 * Keeps no stack of its own: the preceding symbols are reached through the predecessor states
 * passed to the constructor, and this state itself stands for the PArguments symbol on top of
 * them.
 */
class State1051 extends State implements StatePArguments {
    /**
     * The argument-expression list just parsed; it is the last operand handed to the reduction and
     * is also what getPArguments returns.
     */
    final Parser.Data1<List<? extends PExp>> symbol;
    /**
     * Predecessor state whose getTIdentifier gives the method name, the fourth symbol of the rule
     * being completed.
     */
    final StateTIdentifier identifier;
    /**
     * Predecessor state that yields the explicit type arguments placed between the dot and the
     * name, for example <String> in obj.<String>get(x).
     */
    final StatePTypeArguments typeArguments;
    /**
     * Predecessor state supplying the dot token, which is passed into the reduction along with the
     * other symbols.
     */
    final StateTDot dot;
    /**
     * Predecessor state for the receiver expression to the left of the dot; it is the first
     * operand of the reduction.
     */
    final StatePPrimary primary;
    /**
     * State that receives the finished method-invocation node; the state returned by its
     * shiftPMethodInvocation is where parsing continues after the reduction, acting as the goto
     * target.
     */
    final ReducePMethodInvocation methodInvocation;

    /**
     * Only stores the references and checks nothing, so the caller must pass predecessor states
     * matching the rule's symbols, or the reduction would read the wrong parts.
     */
    State1051(Parser.Data1<List<? extends PExp>> symbol,StateTIdentifier identifier,StatePTypeArguments typeArguments,StateTDot dot,StatePPrimary primary,ReducePMethodInvocation methodInvocation) {
        this.symbol = symbol;
        this.identifier = identifier;
        this.typeArguments = typeArguments;
        this.dot = dot;
        this.primary = primary;
        this.methodInvocation = methodInvocation;
    }

    /**
     * Satisfies StatePArguments so that code holding this state through that interface can read
     * the argument list without knowing this concrete class.
     */
    public Parser.Data1<List<? extends PExp>> getPArguments() {
        return this.symbol;
    }

    /**
     * Every case below runs the same reduce-then-redispatch step; the arguments to reduce427
     * follow the rule's right-hand side left to right (primary, dot, type arguments, identifier,
     * arguments), and reordering them would build a node from mismatched parts.
     */
    @Override
    public State caseTPlug(TPlug token) {
        // Trace for obj.<T>m(a) followed by this token: reduce427 receives obj, the dot, <T>, m
        // and the list [a], returns the node, shiftPMethodInvocation yields the next state, and
        // token.apply calls that state's case method for this very token.
        return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce427(this.primary.getPPrimary(), this.dot.getTDot(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.symbol)));
    }

    /**
     * A comma cannot extend the call, so the call is closed off as a complete expression and the
     * enclosing state decides what the comma separates.
     */
    @Override
    public State caseTComma(TComma token) {
        return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce427(this.primary.getPPrimary(), this.dot.getTDot(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.symbol)));
    }

    /**
     * A colon, as after the middle operand of a conditional, is likewise left to whichever state
     * the reduction leads to.
     */
    @Override
    public State caseTColon(TColon token) {
        return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce427(this.primary.getPPrimary(), this.dot.getTDot(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.symbol)));
    }

    /**
     * A following dot starts another access on the call's result, as in a.<T>m().n; reducing first
     * lets the finished call become the left side of what follows.
     */
    @Override
    public State caseTDot(TDot token) {
        return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce427(this.primary.getPPrimary(), this.dot.getTDot(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.symbol)));
    }

    @Override
    public State caseTXor(TXor token) {
        return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce427(this.primary.getPPrimary(), this.dot.getTDot(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.symbol)));
    }

    @Override
    public State caseTSshrAssign(TSshrAssign token) {
        return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce427(this.primary.getPPrimary(), this.dot.getTDot(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.symbol)));
    }

    /**
     * Reducing before instanceof lets the call result become the operand being tested.
     */
    @Override
    public State caseTInstanceof(TInstanceof token) {
        return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce427(this.primary.getPPrimary(), this.dot.getTDot(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.symbol)));
    }

    @Override
    public State caseTDiv(TDiv token) {
        return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce427(this.primary.getPPrimary(), this.dot.getTDot(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.symbol)));
    }

    @Override
    public State caseTXorAssign(TXorAssign token) {
        return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce427(this.primary.getPPrimary(), this.dot.getTDot(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.symbol)));
    }

    /**
     * Binary arithmetic operators all reduce, so the call ends up as one operand of the operator
     * and precedence is settled by later states.
     */
    @Override
    public State caseTPlus(TPlus token) {
        return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce427(this.primary.getPPrimary(), this.dot.getTDot(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.symbol)));
    }

    @Override
    public State caseTStar(TStar token) {
        return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce427(this.primary.getPPrimary(), this.dot.getTDot(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.symbol)));
    }

    @Override
    public State caseTUshrAssign(TUshrAssign token) {
        return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce427(this.primary.getPPrimary(), this.dot.getTDot(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.symbol)));
    }

    /**
     * There is no shift on TLt in this state, so a '<' after the closing argument list is never
     * read as the start of type arguments here; it simply reduces like the other operators.
     */
    @Override
    public State caseTLt(TLt token) {
        return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce427(this.primary.getPPrimary(), this.dot.getTDot(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.symbol)));
    }

    @Override
    public State caseTShl(TShl token) {
        return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce427(this.primary.getPPrimary(), this.dot.getTDot(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.symbol)));
    }

    @Override
    public State caseTAndAssign(TAndAssign token) {
        return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce427(this.primary.getPPrimary(), this.dot.getTDot(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.symbol)));
    }

    /**
     * Equality and relational operators reduce the same way; the call becomes their left operand.
     */
    @Override
    public State caseTEq(TEq token) {
        return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce427(this.primary.getPPrimary(), this.dot.getTDot(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.symbol)));
    }

    @Override
    public State caseTGtEq(TGtEq token) {
        return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce427(this.primary.getPPrimary(), this.dot.getTDot(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.symbol)));
    }

    /**
     * Before a conditional-and, the call is reduced so it forms a complete left operand.
     */
    @Override
    public State caseTAndAnd(TAndAnd token) {
        return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce427(this.primary.getPPrimary(), this.dot.getTDot(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.symbol)));
    }

    @Override
    public State caseTGt(TGt token) {
        return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce427(this.primary.getPPrimary(), this.dot.getTDot(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.symbol)));
    }

    @Override
    public State caseTOrAssign(TOrAssign token) {
        return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce427(this.primary.getPPrimary(), this.dot.getTDot(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.symbol)));
    }

    @Override
    public State caseTStarAssign(TStarAssign token) {
        return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce427(this.primary.getPPrimary(), this.dot.getTDot(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.symbol)));
    }

    /**
     * Postfix decrement also reduces here; this state does not itself decide whether a call result
     * may precede it.
     */
    @Override
    public State caseTMinusMinus(TMinusMinus token) {
        return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce427(this.primary.getPPrimary(), this.dot.getTDot(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.symbol)));
    }

    /**
     * Same as the decrement case: the token is passed on unchanged after the reduction.
     */
    @Override
    public State caseTPlusPlus(TPlusPlus token) {
        return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce427(this.primary.getPPrimary(), this.dot.getTDot(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.symbol)));
    }

    @Override
    public State caseTShlAssign(TShlAssign token) {
        return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce427(this.primary.getPPrimary(), this.dot.getTDot(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.symbol)));
    }

    @Override
    public State caseTAnd(TAnd token) {
        return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce427(this.primary.getPPrimary(), this.dot.getTDot(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.symbol)));
    }

    @Override
    public State caseTLtEq(TLtEq token) {
        return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce427(this.primary.getPPrimary(), this.dot.getTDot(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.symbol)));
    }

    /**
     * An opening bracket reduces so that any indexing applies to the call result, as in
     * a.<T>m()[0].
     */
    @Override
    public State caseTLBracket(TLBracket token) {
        return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce427(this.primary.getPPrimary(), this.dot.getTDot(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.symbol)));
    }

    @Override
    public State caseTMinus(TMinus token) {
        return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce427(this.primary.getPPrimary(), this.dot.getTDot(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.symbol)));
    }

    /**
     * A closing parenthesis ends an enclosing group or list; the call is reduced first so the
     * enclosing state sees one finished expression.
     */
    @Override
    public State caseTRParen(TRParen token) {
        return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce427(this.primary.getPPrimary(), this.dot.getTDot(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.symbol)));
    }

    @Override
    public State caseTMinusAssign(TMinusAssign token) {
        return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce427(this.primary.getPPrimary(), this.dot.getTDot(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.symbol)));
    }

    /**
     * Assignment operators reduce too; this state does not reject a call on the left of '=',
     * leaving that to the states reached afterwards.
     */
    @Override
    public State caseTAssign(TAssign token) {
        return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce427(this.primary.getPPrimary(), this.dot.getTDot(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.symbol)));
    }

    @Override
    public State caseTSshr(TSshr token) {
        return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce427(this.primary.getPPrimary(), this.dot.getTDot(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.symbol)));
    }

    @Override
    public State caseTUshr(TUshr token) {
        return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce427(this.primary.getPPrimary(), this.dot.getTDot(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.symbol)));
    }

    /**
     * A closing brace ends an enclosing block or initializer, so the call must be complete before
     * it is seen.
     */
    @Override
    public State caseTRBrace(TRBrace token) {
        return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce427(this.primary.getPPrimary(), this.dot.getTDot(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.symbol)));
    }

    @Override
    public State caseTMod(TMod token) {
        return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce427(this.primary.getPPrimary(), this.dot.getTDot(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.symbol)));
    }

    @Override
    public State caseTModAssign(TModAssign token) {
        return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce427(this.primary.getPPrimary(), this.dot.getTDot(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.symbol)));
    }

    @Override
    public State caseTPlusAssign(TPlusAssign token) {
        return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce427(this.primary.getPPrimary(), this.dot.getTDot(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.symbol)));
    }

    @Override
    public State caseTOr(TOr token) {
        return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce427(this.primary.getPPrimary(), this.dot.getTDot(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.symbol)));
    }

    /**
     * Conditional-or reduces like conditional-and, leaving its precedence to later states.
     */
    @Override
    public State caseTOrOr(TOrOr token) {
        return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce427(this.primary.getPPrimary(), this.dot.getTDot(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.symbol)));
    }

    @Override
    public State caseTNeq(TNeq token) {
        return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce427(this.primary.getPPrimary(), this.dot.getTDot(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.symbol)));
    }

    @Override
    public State caseTDivAssign(TDivAssign token) {
        return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce427(this.primary.getPPrimary(), this.dot.getTDot(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.symbol)));
    }

    /**
     * A semicolon ends the statement; the call is reduced and the semicolon is handled by the
     * state returned from the shift.
     */
    @Override
    public State caseTSemicolon(TSemicolon token) {
        return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce427(this.primary.getPPrimary(), this.dot.getTDot(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.symbol)));
    }

    /**
     * A closing bracket means the call sat inside an index or dimension expression and must be
     * finished first.
     */
    @Override
    public State caseTRBracket(TRBracket token) {
        return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce427(this.primary.getPPrimary(), this.dot.getTDot(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.symbol)));
    }

    @Override
    public State caseTPlugAssign(TPlugAssign token) {
        return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce427(this.primary.getPPrimary(), this.dot.getTDot(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.symbol)));
    }

    /**
     * After the reduction, the question mark lets the call serve as the condition of a conditional
     * expression.
     */
    @Override
    public State caseTQuestion(TQuestion token) {
        return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce427(this.primary.getPPrimary(), this.dot.getTDot(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.symbol)));
    }

    /**
     * Reached for every token without its own case method above; no recovery is attempted, and the
     * thrown exception carries the offending token.
     */
    @Override
    public State defaultToken(Token token) {
        // The message is built from the token's text plus a fixed quoted list; that list must be
        // kept in step with the case methods when tokens are added or removed, since nothing ties
        // them together.
        throw new Parser.ErrorException(token, new StringBuilder().append("Unexpected token ").append(token.getText()).append(" expecting: '<[', ',', ':', '.', '^', '>>=', 'instanceof', '/', '^=', '+', '*', '>>>=', '<', '<<', '&=', '==', '>=', '&&', '>', '|=', '*=', '--', '++', '<<=', '&', '<=', '[', '-', ')', '-=', '=', '>>', '>>>', '}', '%', '%=', '+=', '|', '||', '!=', '/=', ';', ']', '<[=' or '?'").toString());
    }

    /**
     * Returns the shared static set instead of building one per call, so every instance of this
     * state reports the same lookahead.
     */
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    /**
     * Created once when the class is loaded and shared by all instances of this state.
     */
    private static final Lexer.TokenSet LOOKAHEAD;

    static {
        // The two long values are handed straight to Lexer.TokenSet; how their bits map to tokens
        // is defined by that class, not here.
        LOOKAHEAD = new Lexer.TokenSet(-1729382256373399537L, 79164837196607L);
    }

    /**
     * Renders the state's number, the symbols on the parse stack leading to it, the single item
     * being completed, and the REDUCE action for each lookahead; the '*' at the end of the rule
     * marks that every symbol has been read.
     */
    public String toString() {
        // The text is fixed and lists the tokens in the same order as the case methods above, so
        // it has to be edited by hand whenever those cases change.
        return "1051 :  TAt PName TLParen PPrimary TDot PTypeArguments TIdentifier PArguments \n  [ PMethodInvocation = PPrimary TDot PTypeArguments TIdentifier PArguments * ]\n  TPlug =REDUCE=> [ PMethodInvocation = PPrimary TDot PTypeArguments TIdentifier PArguments * ]\n  TComma =REDUCE=> [ PMethodInvocation = PPrimary TDot PTypeArguments TIdentifier PArguments * ]\n  TColon =REDUCE=> [ PMethodInvocation = PPrimary TDot PTypeArguments TIdentifier PArguments * ]\n  TDot =REDUCE=> [ PMethodInvocation = PPrimary TDot PTypeArguments TIdentifier PArguments * ]\n  TXor =REDUCE=> [ PMethodInvocation = PPrimary TDot PTypeArguments TIdentifier PArguments * ]\n  TSshrAssign =REDUCE=> [ PMethodInvocation = PPrimary TDot PTypeArguments TIdentifier PArguments * ]\n  TInstanceof =REDUCE=> [ PMethodInvocation = PPrimary TDot PTypeArguments TIdentifier PArguments * ]\n  TDiv =REDUCE=> [ PMethodInvocation = PPrimary TDot PTypeArguments TIdentifier PArguments * ]\n  TXorAssign =REDUCE=> [ PMethodInvocation = PPrimary TDot PTypeArguments TIdentifier PArguments * ]\n  TPlus =REDUCE=> [ PMethodInvocation = PPrimary TDot PTypeArguments TIdentifier PArguments * ]\n  TStar =REDUCE=> [ PMethodInvocation = PPrimary TDot PTypeArguments TIdentifier PArguments * ]\n  TUshrAssign =REDUCE=> [ PMethodInvocation = PPrimary TDot PTypeArguments TIdentifier PArguments * ]\n  TLt =REDUCE=> [ PMethodInvocation = PPrimary TDot PTypeArguments TIdentifier PArguments * ]\n  TShl =REDUCE=> [ PMethodInvocation = PPrimary TDot PTypeArguments TIdentifier PArguments * ]\n  TAndAssign =REDUCE=> [ PMethodInvocation = PPrimary TDot PTypeArguments TIdentifier PArguments * ]\n  TEq =REDUCE=> [ PMethodInvocation = PPrimary TDot PTypeArguments TIdentifier PArguments * ]\n  TGtEq =REDUCE=> [ PMethodInvocation = PPrimary TDot PTypeArguments TIdentifier PArguments * ]\n  TAndAnd =REDUCE=> [ PMethodInvocation = PPrimary TDot PTypeArguments TIdentifier PArguments * ]\n  TGt =REDUCE=> [ PMethodInvocation = PPrimary TDot PTypeArguments TIdentifier PArguments * ]\n  TOrAssign =REDUCE=> [ PMethodInvocation = PPrimary TDot PTypeArguments TIdentifier PArguments * ]\n  TStarAssign =REDUCE=> [ PMethodInvocation = PPrimary TDot PTypeArguments TIdentifier PArguments * ]\n  TMinusMinus =REDUCE=> [ PMethodInvocation = PPrimary TDot PTypeArguments TIdentifier PArguments * ]\n  TPlusPlus =REDUCE=> [ PMethodInvocation = PPrimary TDot PTypeArguments TIdentifier PArguments * ]\n  TShlAssign =REDUCE=> [ PMethodInvocation = PPrimary TDot PTypeArguments TIdentifier PArguments * ]\n  TAnd =REDUCE=> [ PMethodInvocation = PPrimary TDot PTypeArguments TIdentifier PArguments * ]\n  TLtEq =REDUCE=> [ PMethodInvocation = PPrimary TDot PTypeArguments TIdentifier PArguments * ]\n  TLBracket =REDUCE=> [ PMethodInvocation = PPrimary TDot PTypeArguments TIdentifier PArguments * ]\n  TMinus =REDUCE=> [ PMethodInvocation = PPrimary TDot PTypeArguments TIdentifier PArguments * ]\n  TRParen =REDUCE=> [ PMethodInvocation = PPrimary TDot PTypeArguments TIdentifier PArguments * ]\n  TMinusAssign =REDUCE=> [ PMethodInvocation = PPrimary TDot PTypeArguments TIdentifier PArguments * ]\n  TAssign =REDUCE=> [ PMethodInvocation = PPrimary TDot PTypeArguments TIdentifier PArguments * ]\n  TSshr =REDUCE=> [ PMethodInvocation = PPrimary TDot PTypeArguments TIdentifier PArguments * ]\n  TUshr =REDUCE=> [ PMethodInvocation = PPrimary TDot PTypeArguments TIdentifier PArguments * ]\n  TRBrace =REDUCE=> [ PMethodInvocation = PPrimary TDot PTypeArguments TIdentifier PArguments * ]\n  TMod =REDUCE=> [ PMethodInvocation = PPrimary TDot PTypeArguments TIdentifier PArguments * ]\n  TModAssign =REDUCE=> [ PMethodInvocation = PPrimary TDot PTypeArguments TIdentifier PArguments * ]\n  TPlusAssign =REDUCE=> [ PMethodInvocation = PPrimary TDot PTypeArguments TIdentifier PArguments * ]\n  TOr =REDUCE=> [ PMethodInvocation = PPrimary TDot PTypeArguments TIdentifier PArguments * ]\n  TOrOr =REDUCE=> [ PMethodInvocation = PPrimary TDot PTypeArguments TIdentifier PArguments * ]\n  TNeq =REDUCE=> [ PMethodInvocation = PPrimary TDot PTypeArguments TIdentifier PArguments * ]\n  TDivAssign =REDUCE=> [ PMethodInvocation = PPrimary TDot PTypeArguments TIdentifier PArguments * ]\n  TSemicolon =REDUCE=> [ PMethodInvocation = PPrimary TDot PTypeArguments TIdentifier PArguments * ]\n  TRBracket =REDUCE=> [ PMethodInvocation = PPrimary TDot PTypeArguments TIdentifier PArguments * ]\n  TPlugAssign =REDUCE=> [ PMethodInvocation = PPrimary TDot PTypeArguments TIdentifier PArguments * ]\n  TQuestion =REDUCE=> [ PMethodInvocation = PPrimary TDot PTypeArguments TIdentifier PArguments * ]\n";
    }
}
