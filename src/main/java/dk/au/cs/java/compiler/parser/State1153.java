/*
 * Finishes recognising an anonymous-class creation written on a qualifying expression, the symbol
 * sequence PPrimary TDot TNew TIdentifier PArguments PAnonymousClassBody, as one step of a
 * table-driven shift/reduce parser. Each earlier symbol is reached through the predecessor state
 * that holds it, and the class body is stored here. Every token this state accepts triggers the
 * same reduction: Parser.reduce410 gathers the six values in source order into one PNewClassExp
 * value, shiftPNewClassExp on the recorded goto target yields the next state, and the lookahead
 * token is applied to that state. No token is shifted in this state. Any other token stops parsing
 * with an error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AAnonymousTypeDecl;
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

/**
 * One parser state, reached after the anonymous class body has been parsed. By implementing
 * StatePAnonymousClassBody it becomes the holder of that symbol's value for any code that walks
 * the stack through that interface.
 */
class State1153 extends State implements StatePAnonymousClassBody {
    /**
     * Value of the last right-hand-side symbol; it is kept in this state itself rather than
     * reached through a predecessor, and it is passed unchanged as the final reduce410 argument.
     */
    final Parser.Data1<AAnonymousTypeDecl> anonymousClassBody;
    /**
     * Predecessor state holding the constructor argument list; its getPArguments result is the
     * fifth reduce410 argument.
     */
    final StatePArguments arguments;
    /**
     * Predecessor state holding the class name token written after the new keyword.
     */
    final StateTIdentifier identifier;
    /**
     * Predecessor state holding the new keyword token.
     */
    final StateTNew newKeyword;
    /**
     * Predecessor state holding the dot that separates the qualifying expression from the new
     * keyword.
     */
    final StateTDot dot;
    /**
     * Deepest predecessor, holding the qualifying expression. It supplies the first argument of
     * every reduction.
     */
    final StatePPrimary primary;
    /**
     * Goto target for the finished PNewClassExp. It is the state below the whole right-hand side,
     * and every case method continues from the state that its shiftPNewClassExp returns.
     */
    final ReducePNewClassExp newClassExp;

    /**
     * Records references only and checks nothing. If any argument is null, the fault shows up in
     * the first case method that runs, when the getter on that null reference throws
     * NullPointerException.
     */
    State1153(Parser.Data1<AAnonymousTypeDecl> anonymousClassBody, StatePArguments arguments, StateTIdentifier identifier, StateTNew newKeyword, StateTDot dot, StatePPrimary primary, ReducePNewClassExp newClassExp) {
        this.anonymousClassBody = anonymousClassBody;
        this.arguments = arguments;
        this.identifier = identifier;
        this.newKeyword = newKeyword;
        this.dot = dot;
        this.primary = primary;
        this.newClassExp = newClassExp;
    }

    /**
     * Exposes the stored class body through the StatePAnonymousClassBody contract, returning the
     * same object held in the field.
     */
    @Override
    public Parser.Data1<AAnonymousTypeDecl> getPAnonymousClassBody() {
        return anonymousClassBody;
    }

    /**
     * The reduction is built in three steps: the getters read the values held by the predecessor
     * states, reduce410 combines them into one PNewClassExp value, and shiftPNewClassExp on the
     * goto target produces the state that follows. The token is then applied to that state, so it
     * is not consumed here and is read again in the new context.
     */
    @Override
    public State caseTPlug(TPlug token) {
        return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce410(primary.getPPrimary(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));
    }

    /**
     * A comma ends the creation expression, as in an argument list like a.new B() {}, c. The
     * expression is reduced first so that the enclosing list sees one finished element.
     */
    @Override
    public State caseTComma(TComma token) {
        return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce410(primary.getPPrimary(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));
    }

    /**
     * A colon can follow the expression inside a conditional or a labelled context. Reducing
     * before the colon hands it a complete operand.
     */
    @Override
    public State caseTColon(TColon token) {
        return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce410(primary.getPPrimary(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));
    }

    /**
     * A following dot selects a member of the created object, as in p.new C() {}.m(). Reducing
     * first makes the whole creation expression the qualifier, not just the class body.
     */
    @Override
    public State caseTDot(TDot token) {
        return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce410(primary.getPPrimary(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));
    }

    /**
     * Binary operators like this one reduce immediately. Operator precedence is then settled by
     * the state reached after the goto, not here.
     */
    @Override
    public State caseTXor(TXor token) {
        return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce410(primary.getPPrimary(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));
    }

    /**
     * Compound assignment tokens also reduce here. Whether a creation expression may appear on the
     * left of an assignment is decided after the goto, not in this state.
     */
    @Override
    public State caseTSshrAssign(TSshrAssign token) {
        return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce410(primary.getPPrimary(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));
    }

    /**
     * For p.new C() {} instanceof T, the type test applies to the finished creation expression, so
     * the reduction must come first.
     */
    @Override
    public State caseTInstanceof(TInstanceof token) {
        return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce410(primary.getPPrimary(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));
    }

    /**
     * Same reduction as the other operator cases. This state never needs the operator's
     * precedence, because all of these tokens lead to the identical action.
     */
    @Override
    public State caseTDiv(TDiv token) {
        return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce410(primary.getPPrimary(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));
    }

    @Override
    public State caseTXorAssign(TXorAssign token) {
        return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce410(primary.getPPrimary(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));
    }

    /**
     * A plus after the body is binary addition on the created object. The reduction turns the six
     * stacked symbols into one operand.
     */
    @Override
    public State caseTPlus(TPlus token) {
        return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce410(primary.getPPrimary(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));
    }

    @Override
    public State caseTStar(TStar token) {
        return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce410(primary.getPPrimary(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));
    }

    @Override
    public State caseTUshrAssign(TUshrAssign token) {
        return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce410(primary.getPPrimary(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));
    }

    /**
     * A less-than token reduces like the other comparisons. Nothing here treats it specially as
     * the start of a type argument list.
     */
    @Override
    public State caseTLt(TLt token) {
        return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce410(primary.getPPrimary(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));
    }

    @Override
    public State caseTShl(TShl token) {
        return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce410(primary.getPPrimary(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));
    }

    @Override
    public State caseTAndAssign(TAndAssign token) {
        return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce410(primary.getPPrimary(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));
    }

    /**
     * Equality and inequality tests reduce the left operand first, as in p.new C() {} == x.
     */
    @Override
    public State caseTEq(TEq token) {
        return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce410(primary.getPPrimary(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));
    }

    @Override
    public State caseTGtEq(TGtEq token) {
        return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce410(primary.getPPrimary(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));
    }

    /**
     * Logical operators such as this one need a complete left operand, so this state reduces
     * before the goto state handles the operator.
     */
    @Override
    public State caseTAndAnd(TAndAnd token) {
        return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce410(primary.getPPrimary(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));
    }

    @Override
    public State caseTGt(TGt token) {
        return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce410(primary.getPPrimary(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));
    }

    @Override
    public State caseTOrAssign(TOrAssign token) {
        return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce410(primary.getPPrimary(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));
    }

    @Override
    public State caseTStarAssign(TStarAssign token) {
        return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce410(primary.getPPrimary(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));
    }

    /**
     * Postfix decrement and increment are reduced and passed on unchanged. Whether they may be
     * applied to this expression is not checked in this state.
     */
    @Override
    public State caseTMinusMinus(TMinusMinus token) {
        return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce410(primary.getPPrimary(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));
    }

    @Override
    public State caseTPlusPlus(TPlusPlus token) {
        return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce410(primary.getPPrimary(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));
    }

    @Override
    public State caseTShlAssign(TShlAssign token) {
        return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce410(primary.getPPrimary(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));
    }

    @Override
    public State caseTAnd(TAnd token) {
        return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce410(primary.getPPrimary(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));
    }

    @Override
    public State caseTLtEq(TLtEq token) {
        return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce410(primary.getPPrimary(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));
    }

    /**
     * An opening bracket after the body would index the created value. The creation expression is
     * reduced first so that it becomes the indexed operand.
     */
    @Override
    public State caseTLBracket(TLBracket token) {
        return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce410(primary.getPPrimary(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));
    }

    @Override
    public State caseTMinus(TMinus token) {
        return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce410(primary.getPPrimary(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));
    }

    /**
     * A closing parenthesis can end the parenthesised list opened by the TLParen in the stack
     * prefix shown by toString. The creation expression is reduced so that the enclosing construct
     * sees one complete value.
     */
    @Override
    public State caseTRParen(TRParen token) {
        return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce410(primary.getPPrimary(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));
    }

    @Override
    public State caseTMinusAssign(TMinusAssign token) {
        return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce410(primary.getPPrimary(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));
    }

    /**
     * Plain assignment follows the same path as the compound forms: reduce, take the goto, and let
     * the next state handle the token.
     */
    @Override
    public State caseTAssign(TAssign token) {
        return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce410(primary.getPPrimary(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));
    }

    /**
     * Shift operators reduce like the arithmetic ones. The two shift tokens and their assignment
     * forms each have their own case method, but all of them run the same line.
     */
    @Override
    public State caseTSshr(TSshr token) {
        return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce410(primary.getPPrimary(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));
    }

    @Override
    public State caseTUshr(TUshr token) {
        return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce410(primary.getPPrimary(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));
    }

    /**
     * A closing brace ends an enclosing block or initializer. The pending expression must be
     * reduced before any state can close it.
     */
    @Override
    public State caseTRBrace(TRBrace token) {
        return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce410(primary.getPPrimary(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));
    }

    @Override
    public State caseTMod(TMod token) {
        return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce410(primary.getPPrimary(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));
    }

    @Override
    public State caseTModAssign(TModAssign token) {
        return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce410(primary.getPPrimary(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));
    }

    @Override
    public State caseTPlusAssign(TPlusAssign token) {
        return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce410(primary.getPPrimary(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));
    }

    @Override
    public State caseTOr(TOr token) {
        return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce410(primary.getPPrimary(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));
    }

    @Override
    public State caseTOrOr(TOrOr token) {
        return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce410(primary.getPPrimary(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));
    }

    @Override
    public State caseTNeq(TNeq token) {
        return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce410(primary.getPPrimary(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));
    }

    @Override
    public State caseTDivAssign(TDivAssign token) {
        return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce410(primary.getPPrimary(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));
    }

    /**
     * A semicolon ends an expression statement or declaration, so the creation expression is
     * completed here and the semicolon is handled after the goto.
     */
    @Override
    public State caseTSemicolon(TSemicolon token) {
        return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce410(primary.getPPrimary(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));
    }

    /**
     * A closing bracket ends an index or dimension expression that contains this creation
     * expression as its content.
     */
    @Override
    public State caseTRBracket(TRBracket token) {
        return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce410(primary.getPPrimary(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));
    }

    @Override
    public State caseTPlugAssign(TPlugAssign token) {
        return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce410(primary.getPPrimary(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));
    }

    /**
     * A question mark starts a conditional expression whose condition is the creation expression,
     * so the creation expression is reduced first.
     */
    @Override
    public State caseTQuestion(TQuestion token) {
        return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce410(primary.getPPrimary(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));
    }

    /**
     * Reached for every token that has no case method above, including end of input if it has
     * none. Parsing stops by throwing Parser.ErrorException. The message quotes the offending
     * token's text and lists the 45 accepted tokens in the same order as the case methods. That
     * list is written out by hand, so adding or removing a case requires matching edits here, in
     * LOOKAHEAD and in toString.
     */
    @Override
    public State defaultToken(Token token) {
        throw new Parser.ErrorException(token, new StringBuilder()
                .append("Unexpected token ")
                .append(token.getText())
                .append(" expecting: '<[', ',', ':', '.', '^', '>>=', 'instanceof', '/', '^=', '+', '*', '>>>=', '<', '<<', '&=', '==',"
                        + " '>=', '&&', '>', '|=', '*=', '--', '++', '<<=', '&', '<=', '[', '-', ')', '-=', '=', '>>', '>>>', '}'"
                        + ", '%', '%=', '+=', '|', '||', '!=', '/=', ';', ']', '<[=' or '?'")
                .toString());
    }

    /**
     * Reports which tokens are valid after this state by returning the shared constant, with no
     * per-instance computation.
     */
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    /**
     * Token set given as two 64-bit words, shared by all instances because it is static. It is
     * expected to describe the same tokens as the case methods, although nothing checks that at
     * runtime.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(-1729382256373399537L, 79164837196607L);

    /**
     * Describes the state for debugging. The first line shows the stack contents, beginning with
     * the TAt PName TLParen prefix. The bracketed item shows the production with the star at its
     * end, meaning every right-hand-side symbol has been read. Each following line states that the
     * named lookahead triggers the same reduction.
     */
    public String toString() {
        return "1153 :  TAt PName TLParen PPrimary TDot TNew TIdentifier PArguments PAnonymousClassBody \n  [ PNewClassExp = PPrimary TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n  TPlug =REDUCE=> [ PNewClassExp = PPrimary TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n  TComma =REDUCE=> [ PNewClassExp = PPrimary TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n  TColon =REDUCE=> [ PNewClassExp = PPrimary TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n  TDot =REDUCE=> [ PNewClassExp = PPrimary TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n  TXor =REDUCE=> [ PNewClassExp = PPrimary TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n  TSshrAssign =REDUCE=> [ PNewClassExp = PPrimary TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n  TInstanceof =REDUCE=> [ PNewClassExp = PPrimary TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n  TDiv =REDUCE=> [ PNewClassExp = PPrimary TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n  TXorAssign =REDUCE=> [ PNewClassExp = PPrimary TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n  TPlus =REDUCE=> [ PNewClassExp = PPrimary TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n  TStar =REDUCE=> [ PNewClassExp = PPrimary TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n  TUshrAssign =REDUCE=> [ PNewClassExp = PPrimary TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n  TLt =REDUCE=> [ PNewClassExp = PPrimary TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n  TShl =REDUCE=> [ PNewClassExp = PPrimary TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n  TAndAssign =REDUCE=> [ PNewClassExp = PPrimary TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n  TEq =REDUCE=> [ PNewClassExp = PPrimary TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n  TGtEq =REDUCE=> [ PNewClassExp = PPrimary TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n  TAndAnd =REDUCE=> [ PNewClassExp = PPrimary TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n  TGt =REDUCE=> [ PNewClassExp = PPrimary TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n  TOrAssign =REDUCE=> [ PNewClassExp = PPrimary TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n  TStarAssign =REDUCE=> [ PNewClassExp = PPrimary TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n  TMinusMinus =REDUCE=> [ PNewClassExp = PPrimary TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n  TPlusPlus =REDUCE=> [ PNewClassExp = PPrimary TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n  TShlAssign =REDUCE=> [ PNewClassExp = PPrimary TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n  TAnd =REDUCE=> [ PNewClassExp = PPrimary TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n  TLtEq =REDUCE=> [ PNewClassExp = PPrimary TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n  TLBracket =REDUCE=> [ PNewClassExp = PPrimary TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n  TMinus =REDUCE=> [ PNewClassExp = PPrimary TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n  TRParen =REDUCE=> [ PNewClassExp = PPrimary TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n  TMinusAssign =REDUCE=> [ PNewClassExp = PPrimary TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n  TAssign =REDUCE=> [ PNewClassExp = PPrimary TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n  TSshr =REDUCE=> [ PNewClassExp = PPrimary TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n  TUshr =REDUCE=> [ PNewClassExp = PPrimary TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n  TRBrace =REDUCE=> [ PNewClassExp = PPrimary TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n  TMod =REDUCE=> [ PNewClassExp = PPrimary TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n  TModAssign =REDUCE=> [ PNewClassExp = PPrimary TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n  TPlusAssign =REDUCE=> [ PNewClassExp = PPrimary TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n  TOr =REDUCE=> [ PNewClassExp = PPrimary TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n  TOrOr =REDUCE=> [ PNewClassExp = PPrimary TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n  TNeq =REDUCE=> [ PNewClassExp = PPrimary TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n  TDivAssign =REDUCE=> [ PNewClassExp = PPrimary TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n  TSemicolon =REDUCE=> [ PNewClassExp = PPrimary TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n  TRBracket =REDUCE=> [ PNewClassExp = PPrimary TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n  TPlugAssign =REDUCE=> [ PNewClassExp = PPrimary TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n  TQuestion =REDUCE=> [ PNewClassExp = PPrimary TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n";
    }
}
