/*
 * Handles the parser state reached once a qualified class-instance creation with an anonymous body
 * has been read in full: a name, a dot, `new`, an identifier, arguments and the body. No further
 * input can extend that phrase here, so every accepted lookahead token triggers the same
 * reduction. The six parts are gathered into one PNewClassExp node, and the state that receives
 * that node is told about it. The same token is then passed on to the state that comes back. Any
 * other token ends parsing with an error that lists the acceptable tokens.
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
 * A reduce-only state: all 45 case methods do the same thing, and none of them shifts. It also
 * implements StatePAnonymousClassBody, so states created after it could read the body node back
 * through getPAnonymousClassBody, the same way this class reads its own predecessors.
 */
class State1151  extends State
        implements StatePAnonymousClassBody
{
    /**
     * The most recently parsed symbol, the anonymous class body, is held directly as data. The
     * other five symbols are reached through the states that shifted them.
     */
    final Parser.Data1<AAnonymousTypeDecl> anonymousClassBody;
    /**
     * State holding the argument list; reduce411 reads it through getPArguments as the fifth
     * right-hand-side symbol.
     */
    final StatePArguments arguments;
    /**
     * State holding the class identifier after `new`; read as the fourth symbol.
     */
    final StateTIdentifier identifier;
    /**
     * State holding the `new` keyword token; read as the third symbol.
     */
    final StateTNew newKeyword;
    /**
     * State holding the dot that separates the qualifying name from `new`; read as the second
     * symbol.
     */
    final StateTDot dot;
    /**
     * State holding the qualifying name at the start of the phrase; read as the first symbol.
     * Symbols to its left on the stack, such as those shown in toString's first line, play no part
     * in this reduction.
     */
    final StatePName name;
    /**
     * The state to return to once the right-hand side is popped. Its shiftPNewClassExp performs
     * the goto on the new nonterminal and yields the state that will see the lookahead token.
     */
    final ReducePNewClassExp newClassExp;


    /**
     * Every reference must be non-null for the reductions to work, because each case method
     * dereferences all six of them without a check. Their order matches the right-hand side read
     * from the end backwards.
     */
    State1151(Parser.Data1<AAnonymousTypeDecl> anonymousClassBody, StatePArguments arguments, StateTIdentifier identifier, StateTNew newKeyword, StateTDot dot, StatePName name, ReducePNewClassExp newClassExp) {
        this.anonymousClassBody = anonymousClassBody;
        this.arguments = arguments;
        this.identifier = identifier;
        this.newKeyword = newKeyword;
        this.dot = dot;
        this.name = name;
        this.newClassExp = newClassExp;
    }

    /**
     * Exposes the body node to any later state that holds this one as its StatePAnonymousClassBody
     * predecessor.
     */
    public Parser.Data1<AAnonymousTypeDecl> getPAnonymousClassBody() {
        return anonymousClassBody;
    }

    /**
     * Java evaluates the nested calls innermost first. reduce411 builds the node from the six
     * parts in source order, shiftPNewClassExp moves to the goto target, and only then is the
     * token applied to that target. Because the token is applied again rather than consumed, one
     * lookahead can pass through several reductions before it is finally shifted.
     */
    public State caseTPlug(TPlug token) {return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce411(name.getPName(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));}
    /**
     * A comma after the expression, as in `f(o.new T(1) { }, 2)`, ends this phrase, so the
     * reduction happens before the comma is handled by the state returned from the goto.
     */
    public State caseTComma(TComma token) {return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce411(name.getPName(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));}
    public State caseTColon(TColon token) {return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce411(name.getPName(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));}
    /**
     * A dot here reduces rather than shifts, so in `o.new T() { }.m()` the completed creation
     * becomes the receiver of the member access. The dot is then handled by whatever state the
     * goto produces.
     */
    public State caseTDot(TDot token) {return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce411(name.getPName(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));}
    public State caseTXor(TXor token) {return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce411(name.getPName(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));}
    public State caseTSshrAssign(TSshrAssign token) {return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce411(name.getPName(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));}
    /**
     * For `o.new T() { } instanceof U`, the whole creation is reduced to one node first, so
     * `instanceof` applies to the finished expression and not to any inner part.
     */
    public State caseTInstanceof(TInstanceof token) {return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce411(name.getPName(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));}
    public State caseTDiv(TDiv token) {return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce411(name.getPName(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));}
    public State caseTXorAssign(TXorAssign token) {return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce411(name.getPName(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));}
    public State caseTPlus(TPlus token) {return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce411(name.getPName(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));}
    public State caseTStar(TStar token) {return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce411(name.getPName(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));}
    public State caseTUshrAssign(TUshrAssign token) {return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce411(name.getPName(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));}
    /**
     * `<` is one of the tokens that reduce here. The expression is closed before a comparison or
     * any other binary operator is parsed, and the state after the goto decides what the operator
     * means.
     */
    public State caseTLt(TLt token) {return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce411(name.getPName(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));}
    public State caseTShl(TShl token) {return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce411(name.getPName(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));}
    public State caseTAndAssign(TAndAssign token) {return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce411(name.getPName(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));}
    public State caseTEq(TEq token) {return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce411(name.getPName(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));}
    public State caseTGtEq(TGtEq token) {return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce411(name.getPName(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));}
    public State caseTAndAnd(TAndAnd token) {return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce411(name.getPName(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));}
    public State caseTGt(TGt token) {return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce411(name.getPName(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));}
    public State caseTOrAssign(TOrAssign token) {return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce411(name.getPName(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));}
    public State caseTStarAssign(TStarAssign token) {return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce411(name.getPName(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));}
    /**
     * Postfix and prefix increment tokens also force the reduction. Whether `--` or `++` is legal
     * after a creation expression is left to the states reached after the goto, not checked here.
     */
    public State caseTMinusMinus(TMinusMinus token) {return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce411(name.getPName(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));}
    public State caseTPlusPlus(TPlusPlus token) {return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce411(name.getPName(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));}
    public State caseTShlAssign(TShlAssign token) {return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce411(name.getPName(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));}
    public State caseTAnd(TAnd token) {return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce411(name.getPName(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));}
    public State caseTLtEq(TLtEq token) {return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce411(name.getPName(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));}
    /**
     * An opening bracket reduces too, so an array access such as `o.new T() { }[0]` sees the
     * creation as a complete operand. Whether that is accepted depends on later states.
     */
    public State caseTLBracket(TLBracket token) {return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce411(name.getPName(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));}
    public State caseTMinus(TMinus token) {return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce411(name.getPName(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));}
    /**
     * A closing parenthesis reduces the expression so that an enclosing argument list or
     * parenthesised expression can finish. Example with `g(o.new T() { })`: at `)` this state
     * builds the PNewClassExp, moves to the goto target, and the same `)` is then handled further
     * up.
     */
    public State caseTRParen(TRParen token) {return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce411(name.getPName(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));}
    public State caseTMinusAssign(TMinusAssign token) {return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce411(name.getPName(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));}
    /**
     * Assignment tokens reduce here as well. The resulting PNewClassExp is passed up as a whole to
     * the state reached after the goto, and any check on whether it can be assigned to happens
     * there.
     */
    public State caseTAssign(TAssign token) {return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce411(name.getPName(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));}
    public State caseTSshr(TSshr token) {return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce411(name.getPName(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));}
    public State caseTUshr(TUshr token) {return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce411(name.getPName(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));}
    /**
     * A closing brace can end an enclosing block or initializer right after the expression. The
     * phrase is reduced before the brace is handled by later states.
     */
    public State caseTRBrace(TRBrace token) {return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce411(name.getPName(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));}
    public State caseTMod(TMod token) {return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce411(name.getPName(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));}
    public State caseTModAssign(TModAssign token) {return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce411(name.getPName(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));}
    public State caseTPlusAssign(TPlusAssign token) {return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce411(name.getPName(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));}
    public State caseTOr(TOr token) {return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce411(name.getPName(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));}
    public State caseTOrOr(TOrOr token) {return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce411(name.getPName(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));}
    public State caseTNeq(TNeq token) {return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce411(name.getPName(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));}
    public State caseTDivAssign(TDivAssign token) {return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce411(name.getPName(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));}
    /**
     * The most common follower in statement context. For `x = o.new T(1) { };` the semicolon
     * arrives here, the six parts become one node, and the semicolon is re-dispatched from the
     * goto target until some state shifts it.
     */
    public State caseTSemicolon(TSemicolon token) {return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce411(name.getPName(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));}
    public State caseTRBracket(TRBracket token) {return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce411(name.getPName(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));}
    public State caseTPlugAssign(TPlugAssign token) {return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce411(name.getPName(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));}
    /**
     * A question mark starts a conditional whose condition is the completed creation, so the
     * phrase is closed before `?` is handled.
     */
    public State caseTQuestion(TQuestion token) {return token.apply(newClassExp.shiftPNewClassExp(Parser.reduce411(name.getPName(), dot.getTDot(), newKeyword.getTNew(), identifier.getTIdentifier(), arguments.getPArguments(), anonymousClassBody)));}
    /**
     * Reached for every token without a case method above. The message lists the same 45 tokens in
     * the same order as those methods, so adding or removing a case needs a matching change to
     * this text and to LOOKAHEAD.
     */
    public State defaultToken(Token token) {throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: '<[', ',', ':', '.', '^', '>>=', 'instanceof', '/', '^=', '+', '*', '>>>=', '<', '<<', '&=', '==', '>=', '&&', '>', '|=', '*=', '--', '++', '<<=', '&', '<=', '[', '-', ')', '-=', '=', '>>', '>>>', '}', '%', '%=', '+=', '|', '||', '!=', '/=', ';', ']', '<[=' or '?'");}

    /**
     * Returns the shared lookahead set of this state to Parser code. It is the same object on
     * every call and every instance.
     */
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }
    /**
     * Built once per class from two long values passed to the Lexer.TokenSet constructor. It
     * should describe the same tokens that the case methods accept, so it has to change along with
     * them.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(-1729382256373399537L,79164837196607L);

    /**
     * Debug text for the state. The first line shows the stack symbols that lead here. The
     * bracketed item has its marker at the far end, meaning the right-hand side is complete. Each
     * following line records one lookahead token and the reduction it triggers, matching the case
     * methods above.
     */
    @Override public String toString() {
        return "1151 :  TAt PName TLParen PName TDot TNew TIdentifier PArguments PAnonymousClassBody \n" +
                "  [ PNewClassExp = PName TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n" +
                "  TPlug =REDUCE=> [ PNewClassExp = PName TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n" +
                "  TComma =REDUCE=> [ PNewClassExp = PName TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n" +
                "  TColon =REDUCE=> [ PNewClassExp = PName TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n" +
                "  TDot =REDUCE=> [ PNewClassExp = PName TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n" +
                "  TXor =REDUCE=> [ PNewClassExp = PName TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n" +
                "  TSshrAssign =REDUCE=> [ PNewClassExp = PName TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n" +
                "  TInstanceof =REDUCE=> [ PNewClassExp = PName TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n" +
                "  TDiv =REDUCE=> [ PNewClassExp = PName TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n" +
                "  TXorAssign =REDUCE=> [ PNewClassExp = PName TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n" +
                "  TPlus =REDUCE=> [ PNewClassExp = PName TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n" +
                "  TStar =REDUCE=> [ PNewClassExp = PName TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n" +
                "  TUshrAssign =REDUCE=> [ PNewClassExp = PName TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n" +
                "  TLt =REDUCE=> [ PNewClassExp = PName TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n" +
                "  TShl =REDUCE=> [ PNewClassExp = PName TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n" +
                "  TAndAssign =REDUCE=> [ PNewClassExp = PName TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n" +
                "  TEq =REDUCE=> [ PNewClassExp = PName TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n" +
                "  TGtEq =REDUCE=> [ PNewClassExp = PName TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n" +
                "  TAndAnd =REDUCE=> [ PNewClassExp = PName TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n" +
                "  TGt =REDUCE=> [ PNewClassExp = PName TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n" +
                "  TOrAssign =REDUCE=> [ PNewClassExp = PName TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n" +
                "  TStarAssign =REDUCE=> [ PNewClassExp = PName TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n" +
                "  TMinusMinus =REDUCE=> [ PNewClassExp = PName TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n" +
                "  TPlusPlus =REDUCE=> [ PNewClassExp = PName TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n" +
                "  TShlAssign =REDUCE=> [ PNewClassExp = PName TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n" +
                "  TAnd =REDUCE=> [ PNewClassExp = PName TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n" +
                "  TLtEq =REDUCE=> [ PNewClassExp = PName TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n" +
                "  TLBracket =REDUCE=> [ PNewClassExp = PName TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n" +
                "  TMinus =REDUCE=> [ PNewClassExp = PName TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n" +
                "  TRParen =REDUCE=> [ PNewClassExp = PName TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n" +
                "  TMinusAssign =REDUCE=> [ PNewClassExp = PName TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n" +
                "  TAssign =REDUCE=> [ PNewClassExp = PName TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n" +
                "  TSshr =REDUCE=> [ PNewClassExp = PName TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n" +
                "  TUshr =REDUCE=> [ PNewClassExp = PName TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n" +
                "  TRBrace =REDUCE=> [ PNewClassExp = PName TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n" +
                "  TMod =REDUCE=> [ PNewClassExp = PName TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n" +
                "  TModAssign =REDUCE=> [ PNewClassExp = PName TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n" +
                "  TPlusAssign =REDUCE=> [ PNewClassExp = PName TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n" +
                "  TOr =REDUCE=> [ PNewClassExp = PName TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n" +
                "  TOrOr =REDUCE=> [ PNewClassExp = PName TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n" +
                "  TNeq =REDUCE=> [ PNewClassExp = PName TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n" +
                "  TDivAssign =REDUCE=> [ PNewClassExp = PName TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n" +
                "  TSemicolon =REDUCE=> [ PNewClassExp = PName TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n" +
                "  TRBracket =REDUCE=> [ PNewClassExp = PName TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n" +
                "  TPlugAssign =REDUCE=> [ PNewClassExp = PName TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n" +
                "  TQuestion =REDUCE=> [ PNewClassExp = PName TDot TNew TIdentifier PArguments PAnonymousClassBody * ]\n";
    }
}
