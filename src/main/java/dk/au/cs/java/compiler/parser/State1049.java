/*
 * An LR parser state reached after PPrimary TDot TNew TIdentifier PArguments, deciding whether a
 * qualified new-expression carries an anonymous class body. A '{' is shifted into State65 with
 * this state as its predecessor, starting the body. Every other listed token reduces an empty
 * PAnonymousClassBody via Parser.reduce412(), hands it to shiftPAnonymousClassBody, and applies
 * the same token to the resulting State1153. That state holds all five earlier stack states plus
 * the PNewClassExp reduction, so it can later build the whole new-expression. Tokens outside the
 * list raise Parser.ErrorException.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AAnonymousTypeDecl;
import dk.au.cs.java.compiler.node.PDecl;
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
import dk.au.cs.java.compiler.node.TLBrace;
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
 * Acts as the goto target for both PAnonymousClassBody and PClassBody, which is why it implements
 * both reduce interfaces alongside StatePArguments.
 */
class State1049 extends State implements StatePArguments, ReducePAnonymousClassBody, ReducePClassBody {

    /** Stack state holding the PPrimary. */
    final StatePPrimary primary;

    /** Stack state holding the TDot. */
    final StateTDot dot;

    /** Stack state holding the TNew. */
    final StateTNew newKeyword;

    /** Stack state holding the TIdentifier. */
    final StateTIdentifier identifier;

    /** The PArguments just shifted. */
    final Parser.Data1<List<? extends PExp>> symbol;

    /** Reduce PNewClassExp = PPrimary TDot TNew TIdentifier PArguments PAnonymousClassBody. */
    final ReducePNewClassExp reduction;

    /**
     * The parameters list the rule's symbols right to left, from the newest (symbol) down to the
     * oldest (primary), with the reduction target last.
     */
    State1049(Parser.Data1<List<? extends PExp>> symbol, StateTIdentifier identifier, StateTNew newKeyword, StateTDot dot,
            StatePPrimary primary, ReducePNewClassExp reduction) {
        this.symbol = symbol;
        this.identifier = identifier;
        this.newKeyword = newKeyword;
        this.dot = dot;
        this.primary = primary;
        this.reduction = reduction;
    }

    /**
     * Lets later states, State1153 among them, reach the argument list shifted here.
     */
    @Override
    public Parser.Data1<List<? extends PExp>> getPArguments() {
        return symbol;
    }

    /**
     * This pattern repeats in every case method except caseTLBrace: reduce412 takes no symbols, so
     * it yields the empty anonymous class body. shiftPAnonymousClassBody pushes State1153 on top
     * of this state, and t.apply then replays the current token against that new state, which
     * makes the actual decision about the token.
     */
    @Override
    public State caseTPlug(TPlug t) {
        return t.apply(shiftPAnonymousClassBody(Parser.reduce412()));
    }

    /**
     * A comma ends this new-expression; the empty body is reduced before the comma is handled by
     * the state above.
     */
    @Override
    public State caseTComma(TComma t) {
        return t.apply(shiftPAnonymousClassBody(Parser.reduce412()));
    }

    @Override
    public State caseTColon(TColon t) {
        return t.apply(shiftPAnonymousClassBody(Parser.reduce412()));
    }

    /**
     * The only shift here: the brace is wrapped as a Data1 and pushed as State65 over this state,
     * so a class body follows. Once that body has been read, control comes back through
     * shiftPClassBody.
     */
    @Override
    public State caseTLBrace(TLBrace t) {
        return new State65(new Parser.Data1<>(t), this);
    }

    /**
     * Even tokens that continue an expression, such as '.', first reduce the empty body. The
     * finished new-expression can then take part in the access that follows.
     */
    @Override
    public State caseTDot(TDot t) {
        return t.apply(shiftPAnonymousClassBody(Parser.reduce412()));
    }

    @Override
    public State caseTXor(TXor t) {
        return t.apply(shiftPAnonymousClassBody(Parser.reduce412()));
    }

    @Override
    public State caseTSshrAssign(TSshrAssign t) {
        return t.apply(shiftPAnonymousClassBody(Parser.reduce412()));
    }

    @Override
    public State caseTInstanceof(TInstanceof t) {
        return t.apply(shiftPAnonymousClassBody(Parser.reduce412()));
    }

    @Override
    public State caseTDiv(TDiv t) {
        return t.apply(shiftPAnonymousClassBody(Parser.reduce412()));
    }

    @Override
    public State caseTXorAssign(TXorAssign t) {
        return t.apply(shiftPAnonymousClassBody(Parser.reduce412()));
    }

    @Override
    public State caseTPlus(TPlus t) {
        return t.apply(shiftPAnonymousClassBody(Parser.reduce412()));
    }

    @Override
    public State caseTStar(TStar t) {
        return t.apply(shiftPAnonymousClassBody(Parser.reduce412()));
    }

    @Override
    public State caseTUshrAssign(TUshrAssign t) {
        return t.apply(shiftPAnonymousClassBody(Parser.reduce412()));
    }

    @Override
    public State caseTLt(TLt t) {
        return t.apply(shiftPAnonymousClassBody(Parser.reduce412()));
    }

    @Override
    public State caseTShl(TShl t) {
        return t.apply(shiftPAnonymousClassBody(Parser.reduce412()));
    }

    @Override
    public State caseTAndAssign(TAndAssign t) {
        return t.apply(shiftPAnonymousClassBody(Parser.reduce412()));
    }

    @Override
    public State caseTEq(TEq t) {
        return t.apply(shiftPAnonymousClassBody(Parser.reduce412()));
    }

    @Override
    public State caseTGtEq(TGtEq t) {
        return t.apply(shiftPAnonymousClassBody(Parser.reduce412()));
    }

    @Override
    public State caseTAndAnd(TAndAnd t) {
        return t.apply(shiftPAnonymousClassBody(Parser.reduce412()));
    }

    @Override
    public State caseTGt(TGt t) {
        return t.apply(shiftPAnonymousClassBody(Parser.reduce412()));
    }

    @Override
    public State caseTOrAssign(TOrAssign t) {
        return t.apply(shiftPAnonymousClassBody(Parser.reduce412()));
    }

    @Override
    public State caseTStarAssign(TStarAssign t) {
        return t.apply(shiftPAnonymousClassBody(Parser.reduce412()));
    }

    @Override
    public State caseTMinusMinus(TMinusMinus t) {
        return t.apply(shiftPAnonymousClassBody(Parser.reduce412()));
    }

    @Override
    public State caseTPlusPlus(TPlusPlus t) {
        return t.apply(shiftPAnonymousClassBody(Parser.reduce412()));
    }

    @Override
    public State caseTShlAssign(TShlAssign t) {
        return t.apply(shiftPAnonymousClassBody(Parser.reduce412()));
    }

    @Override
    public State caseTAnd(TAnd t) {
        return t.apply(shiftPAnonymousClassBody(Parser.reduce412()));
    }

    @Override
    public State caseTLtEq(TLtEq t) {
        return t.apply(shiftPAnonymousClassBody(Parser.reduce412()));
    }

    /**
     * Same as for '.', an opening bracket reduces the empty body first and is handled afterwards.
     */
    @Override
    public State caseTLBracket(TLBracket t) {
        return t.apply(shiftPAnonymousClassBody(Parser.reduce412()));
    }

    @Override
    public State caseTMinus(TMinus t) {
        return t.apply(shiftPAnonymousClassBody(Parser.reduce412()));
    }

    /**
     * A closing parenthesis ends the enclosing construct after the empty body is reduced.
     */
    @Override
    public State caseTRParen(TRParen t) {
        return t.apply(shiftPAnonymousClassBody(Parser.reduce412()));
    }

    @Override
    public State caseTMinusAssign(TMinusAssign t) {
        return t.apply(shiftPAnonymousClassBody(Parser.reduce412()));
    }

    /**
     * Assignment operators are accepted here too; whether the new-expression may stand on their
     * left is decided by later states, not by this one.
     */
    @Override
    public State caseTAssign(TAssign t) {
        return t.apply(shiftPAnonymousClassBody(Parser.reduce412()));
    }

    @Override
    public State caseTSshr(TSshr t) {
        return t.apply(shiftPAnonymousClassBody(Parser.reduce412()));
    }

    @Override
    public State caseTUshr(TUshr t) {
        return t.apply(shiftPAnonymousClassBody(Parser.reduce412()));
    }

    @Override
    public State caseTRBrace(TRBrace t) {
        return t.apply(shiftPAnonymousClassBody(Parser.reduce412()));
    }

    @Override
    public State caseTMod(TMod t) {
        return t.apply(shiftPAnonymousClassBody(Parser.reduce412()));
    }

    @Override
    public State caseTModAssign(TModAssign t) {
        return t.apply(shiftPAnonymousClassBody(Parser.reduce412()));
    }

    @Override
    public State caseTPlusAssign(TPlusAssign t) {
        return t.apply(shiftPAnonymousClassBody(Parser.reduce412()));
    }

    @Override
    public State caseTOr(TOr t) {
        return t.apply(shiftPAnonymousClassBody(Parser.reduce412()));
    }

    @Override
    public State caseTOrOr(TOrOr t) {
        return t.apply(shiftPAnonymousClassBody(Parser.reduce412()));
    }

    @Override
    public State caseTNeq(TNeq t) {
        return t.apply(shiftPAnonymousClassBody(Parser.reduce412()));
    }

    @Override
    public State caseTDivAssign(TDivAssign t) {
        return t.apply(shiftPAnonymousClassBody(Parser.reduce412()));
    }

    /**
     * A semicolon also leads to the empty-body reduction rather than an error.
     */
    @Override
    public State caseTSemicolon(TSemicolon t) {
        return t.apply(shiftPAnonymousClassBody(Parser.reduce412()));
    }

    @Override
    public State caseTRBracket(TRBracket t) {
        return t.apply(shiftPAnonymousClassBody(Parser.reduce412()));
    }

    @Override
    public State caseTPlugAssign(TPlugAssign t) {
        return t.apply(shiftPAnonymousClassBody(Parser.reduce412()));
    }

    /**
     * The '?' of a conditional expression is replayed after the empty-body reduction like every
     * other non-brace token.
     */
    @Override
    public State caseTQuestion(TQuestion t) {
        return t.apply(shiftPAnonymousClassBody(Parser.reduce412()));
    }

    /**
     * Reached for any token without a case method. The message lists every token this state
     * accepts, '{' among them.
     */
    @Override
    public State defaultToken(Token t) {
        throw new Parser.ErrorException(t, "Unexpected token " + t.getText() +
                                    " expecting: '<[', ',', ':', '{', '.', '^', '>>=', 'instanceof', '/', '^=', '+', '*', '>>>=', '<', '<<', '&=', '==', '>=', '&&', '>', '|=', '*=', '--', '++', '<<=', '&', '<=', '[', '-', ')', '-=', '=', '>>', '>>>', '}', '%', '%=', '+=', '|', '||', '!=', '/=', ';', ']', '<[=' or '?'");
    }

    /**
     * Builds the state after the complete PNewClassExp right-hand side. It passes this state
     * together with the four older stack states and the PNewClassExp reduction, so the later
     * reduction can read every symbol back. This runs both for the empty body from reduce412 and
     * for a body built from braces.
     */
    @Override
    public State shiftPAnonymousClassBody(Parser.Data1<AAnonymousTypeDecl> symbol) {
        return new State1153(symbol, this, identifier, newKeyword, dot, primary, reduction);
    }

    /**
     * Called when the brace path has produced a class body (the opening brace plus its
     * declarations). It moves to State854 with this state as predecessor, rather than straight to
     * State1153.
     */
    @Override
    public State shiftPClassBody(Parser.Data2<TLBrace, List<? extends PDecl>> symbol) {
        return new State854(symbol, this);
    }

    /**
     * Returns the fixed token set this state accepts, shared by all instances.
     */
    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    /**
     * Each change to the case methods goes together with this set and the defaultToken message,
     * since all three describe the same lookahead.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(-576460751766552561L, 79164837196607L);

    /**
     * Text for debugging: the stack symbols, the item with its dot, and the action for each
     * lookahead, the '{' shift to 65 among them.
     */
    @Override
    public String toString() {
        return "1049 :  TAt PName TLParen PPrimary TDot TNew TIdentifier PArguments \n" +
               "  [ PNewClassExp = PPrimary TDot TNew TIdentifier PArguments * PAnonymousClassBody ]\n" +
               "  TPlug =REDUCE=> [ PAnonymousClassBody = * ]\n" +
               "  TComma =REDUCE=> [ PAnonymousClassBody = * ]\n" +
               "  TColon =REDUCE=> [ PAnonymousClassBody = * ]\n" +
               "  TLBrace =SHIFT=> 65 :  TClazz TIdentifier TLBrace \n" +
               "  TDot =REDUCE=> [ PAnonymousClassBody = * ]\n" +
               "  TXor =REDUCE=> [ PAnonymousClassBody = * ]\n" +
               "  TSshrAssign =REDUCE=> [ PAnonymousClassBody = * ]\n" +
               "  TInstanceof =REDUCE=> [ PAnonymousClassBody = * ]\n" +
               "  TDiv =REDUCE=> [ PAnonymousClassBody = * ]\n" +
               "  TXorAssign =REDUCE=> [ PAnonymousClassBody = * ]\n" +
               "  TPlus =REDUCE=> [ PAnonymousClassBody = * ]\n" +
               "  TStar =REDUCE=> [ PAnonymousClassBody = * ]\n" +
               "  TUshrAssign =REDUCE=> [ PAnonymousClassBody = * ]\n" +
               "  TLt =REDUCE=> [ PAnonymousClassBody = * ]\n" +
               "  TShl =REDUCE=> [ PAnonymousClassBody = * ]\n" +
               "  TAndAssign =REDUCE=> [ PAnonymousClassBody = * ]\n" +
               "  TEq =REDUCE=> [ PAnonymousClassBody = * ]\n" +
               "  TGtEq =REDUCE=> [ PAnonymousClassBody = * ]\n" +
               "  TAndAnd =REDUCE=> [ PAnonymousClassBody = * ]\n" +
               "  TGt =REDUCE=> [ PAnonymousClassBody = * ]\n" +
               "  TOrAssign =REDUCE=> [ PAnonymousClassBody = * ]\n" +
               "  TStarAssign =REDUCE=> [ PAnonymousClassBody = * ]\n" +
               "  TMinusMinus =REDUCE=> [ PAnonymousClassBody = * ]\n" +
               "  TPlusPlus =REDUCE=> [ PAnonymousClassBody = * ]\n" +
               "  TShlAssign =REDUCE=> [ PAnonymousClassBody = * ]\n" +
               "  TAnd =REDUCE=> [ PAnonymousClassBody = * ]\n" +
               "  TLtEq =REDUCE=> [ PAnonymousClassBody = * ]\n" +
               "  TLBracket =REDUCE=> [ PAnonymousClassBody = * ]\n" +
               "  TMinus =REDUCE=> [ PAnonymousClassBody = * ]\n" +
               "  TRParen =REDUCE=> [ PAnonymousClassBody = * ]\n" +
               "  TMinusAssign =REDUCE=> [ PAnonymousClassBody = * ]\n" +
               "  TAssign =REDUCE=> [ PAnonymousClassBody = * ]\n" +
               "  TSshr =REDUCE=> [ PAnonymousClassBody = * ]\n" +
               "  TUshr =REDUCE=> [ PAnonymousClassBody = * ]\n" +
               "  TRBrace =REDUCE=> [ PAnonymousClassBody = * ]\n" +
               "  TMod =REDUCE=> [ PAnonymousClassBody = * ]\n" +
               "  TModAssign =REDUCE=> [ PAnonymousClassBody = * ]\n" +
               "  TPlusAssign =REDUCE=> [ PAnonymousClassBody = * ]\n" +
               "  TOr =REDUCE=> [ PAnonymousClassBody = * ]\n" +
               "  TOrOr =REDUCE=> [ PAnonymousClassBody = * ]\n" +
               "  TNeq =REDUCE=> [ PAnonymousClassBody = * ]\n" +
               "  TDivAssign =REDUCE=> [ PAnonymousClassBody = * ]\n" +
               "  TSemicolon =REDUCE=> [ PAnonymousClassBody = * ]\n" +
               "  TRBracket =REDUCE=> [ PAnonymousClassBody = * ]\n" +
               "  TPlugAssign =REDUCE=> [ PAnonymousClassBody = * ]\n" +
               "  TQuestion =REDUCE=> [ PAnonymousClassBody = * ]\n";
    }
}
