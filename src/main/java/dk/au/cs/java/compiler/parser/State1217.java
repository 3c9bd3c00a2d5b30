/*
 * Completes a qualified anonymous class creation for the parser: the sequence name, dot, new, type
 * arguments, identifier, arguments and class body is replaced by a single PNewClassExp value. The
 * constructor receives the states holding each of those seven symbols, plus the state below them
 * that can accept the finished expression. For each lookahead token it accepts, a case method
 * builds the expression with Parser.reduce408 and gets the next state from shiftPNewClassExp. It
 * then hands that same token to the new state through apply, so the token is passed on rather than
 * consumed here. A token of another kind reaches defaultToken, which throws an error listing what
 * was expected. getValidLookahead and toString expose the accepted token set and a readable
 * description of the state.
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
 * Holds only final fields and shifts no token of its own. Its case methods all do the same
 * reduction, so which accepted token arrives changes only what the successor state receives, not
 * what is built here.
 */
class State1217
    extends State
    implements StatePAnonymousClassBody
{
    /**
     * Value of the class body, the last symbol of the rule. Unlike the six earlier parts, it is
     * not read from a state through a getter: it is stored directly and passed to reduce408 as the
     * seventh argument.
     */
    final Parser.Data1<AAnonymousTypeDecl> symbol;
    /**
     * State holding the argument list. Its getPArguments result becomes the sixth argument of
     * reduce408, directly before the class body.
     */
    final StatePArguments arguments;
    /**
     * State holding the identifier that follows the type arguments. Its getTIdentifier value is
     * the fifth argument of reduce408.
     */
    final StateTIdentifier identifier;
    /**
     * State holding the type arguments written between new and the identifier. It is read through
     * getPTypeArguments as the fourth argument of the reduction.
     */
    final StatePTypeArguments typeArguments;
    /**
     * State holding the new keyword token. It supplies the third value, so the built expression
     * keeps that token among its parts.
     */
    final StateTNew newKeyword;
    /**
     * State holding the dot between the qualifying name and new. It supplies the second value of
     * the rule.
     */
    final StateTDot dot;
    /**
     * State holding the qualifying name, the leftmost symbol of the rule. It is the first argument
     * of reduce408, although it is stored last among the six symbol states.
     */
    final StatePName name;
    /**
     * The state that lies below all seven symbols. Its shiftPNewClassExp is the goto step: it
     * takes the finished expression and returns the state the parse continues in. Passing a
     * different state here would send the result to the wrong continuation.
     */
    final ReducePNewClassExp newClassExp;

    /**
     * Receives the state for every symbol of the rule plus the goto state. The order of the symbol
     * parameters is body first and name last, the reverse of the order in which reduce408 takes
     * them.
     */
    State1217(
        Parser.Data1<AAnonymousTypeDecl> symbol,
        StatePArguments arguments,
        StateTIdentifier identifier,
        StatePTypeArguments typeArguments,
        StateTNew newKeyword,
        StateTDot dot,
        StatePName name,
        ReducePNewClassExp newClassExp)
    {
        // The eight assignments only store the given references without checks. Each one is read
        // only when a case method reduces, so a missing state shows up then rather than at
        // construction.
        this.symbol = symbol;
        this.arguments = arguments;
        this.identifier = identifier;
        this.typeArguments = typeArguments;
        this.newKeyword = newKeyword;
        this.dot = dot;
        this.name = name;
        this.newClassExp = newClassExp;
    }

    /**
     * Implements StatePAnonymousClassBody, so code that holds this state only through that
     * interface can still reach the body value.
     */
    @Override
    public Parser.Data1<AAnonymousTypeDecl> getPAnonymousClassBody()
    {
        // Returns the stored Data1 itself. This is the same object the case methods later hand to
        // reduce408 as the body argument.
        return this.symbol;
    }

    // PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody *
    @Override
    public State caseTPlug(TPlug token)
    {
        // The three steps must run in this order. reduce408 builds the node from the seven values,
        // shiftPNewClassExp turns that node into the successor state, and only then is the token
        // applied to that successor. The state returned is whatever the successor yields for
        // TPlug, which may be yet another reduction.
        return token.apply(this.newClassExp.shiftPNewClassExp(Parser.reduce408(this.name.getPName(), this.dot.getTDot(), this.newKeyword.getTNew(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.arguments.getPArguments(), this.symbol)));
    }

    // PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody *
    @Override
    public State caseTComma(TComma token)
    {
        // The comma is not shifted here. For a token sequence ending in name . new typeArgs Id
        // args body , the seven symbols collapse into one PNewClassExp, and the same comma token
        // is then dispatched to the state from shiftPNewClassExp.
        return token.apply(this.newClassExp.shiftPNewClassExp(Parser.reduce408(this.name.getPName(), this.dot.getTDot(), this.newKeyword.getTNew(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.arguments.getPArguments(), this.symbol)));
    }

    // PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody *
    @Override
    public State caseTColon(TColon token)
    {
        // A colon after the body is handled like every other accepted token. The expression is
        // closed first, and whatever the colon belongs to is decided by the states that follow.
        return token.apply(this.newClassExp.shiftPNewClassExp(Parser.reduce408(this.name.getPName(), this.dot.getTDot(), this.newKeyword.getTNew(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.arguments.getPArguments(), this.symbol)));
    }

    // PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody *
    @Override
    public State caseTDot(TDot token)
    {
        // A dot arriving here does not extend the qualifying name held in the name state. The
        // creation expression is completed first, and the dot is given to the successor, which
        // then sees a whole PNewClassExp in front of it.
        return token.apply(this.newClassExp.shiftPNewClassExp(Parser.reduce408(this.name.getPName(), this.dot.getTDot(), this.newKeyword.getTNew(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.arguments.getPArguments(), this.symbol)));
    }

    // PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody *
    @Override
    public State caseTXor(TXor token)
    {
        // Like the other operator tokens, '^' only triggers the reduction. Nothing in this class
        // compares operators, so any precedence handling has to come from the states reached
        // afterwards.
        return token.apply(this.newClassExp.shiftPNewClassExp(Parser.reduce408(this.name.getPName(), this.dot.getTDot(), this.newKeyword.getTNew(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.arguments.getPArguments(), this.symbol)));
    }

    // PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody *
    @Override
    public State caseTSshrAssign(TSshrAssign token)
    {
        return token.apply(this.newClassExp.shiftPNewClassExp(Parser.reduce408(this.name.getPName(), this.dot.getTDot(), this.newKeyword.getTNew(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.arguments.getPArguments(), this.symbol)));
    }

    // PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody *
    @Override
    public State caseTInstanceof(TInstanceof token)
    {
        // instanceof reduces exactly like the arithmetic operators. The finished expression
        // becomes the left part that the successor works with.
        return token.apply(this.newClassExp.shiftPNewClassExp(Parser.reduce408(this.name.getPName(), this.dot.getTDot(), this.newKeyword.getTNew(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.arguments.getPArguments(), this.symbol)));
    }

    // PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody *
    @Override
    public State caseTDiv(TDiv token)
    {
        return token.apply(this.newClassExp.shiftPNewClassExp(Parser.reduce408(this.name.getPName(), this.dot.getTDot(), this.newKeyword.getTNew(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.arguments.getPArguments(), this.symbol)));
    }

    // PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody *
    @Override
    public State caseTXorAssign(TXorAssign token)
    {
        return token.apply(this.newClassExp.shiftPNewClassExp(Parser.reduce408(this.name.getPName(), this.dot.getTDot(), this.newKeyword.getTNew(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.arguments.getPArguments(), this.symbol)));
    }

    // PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody *
    @Override
    public State caseTPlus(TPlus token)
    {
        return token.apply(this.newClassExp.shiftPNewClassExp(Parser.reduce408(this.name.getPName(), this.dot.getTDot(), this.newKeyword.getTNew(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.arguments.getPArguments(), this.symbol)));
    }

    // PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody *
    @Override
    public State caseTStar(TStar token)
    {
        return token.apply(this.newClassExp.shiftPNewClassExp(Parser.reduce408(this.name.getPName(), this.dot.getTDot(), this.newKeyword.getTNew(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.arguments.getPArguments(), this.symbol)));
    }

    // PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody *
    @Override
    public State caseTUshrAssign(TUshrAssign token)
    {
        return token.apply(this.newClassExp.shiftPNewClassExp(Parser.reduce408(this.name.getPName(), this.dot.getTDot(), this.newKeyword.getTNew(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.arguments.getPArguments(), this.symbol)));
    }

    // PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody *
    @Override
    public State caseTLt(TLt token)
    {
        // '<' gets no special treatment after a completed body. It reduces and is reapplied like
        // any comparison token.
        return token.apply(this.newClassExp.shiftPNewClassExp(Parser.reduce408(this.name.getPName(), this.dot.getTDot(), this.newKeyword.getTNew(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.arguments.getPArguments(), this.symbol)));
    }

    // PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody *
    @Override
    public State caseTShl(TShl token)
    {
        return token.apply(this.newClassExp.shiftPNewClassExp(Parser.reduce408(this.name.getPName(), this.dot.getTDot(), this.newKeyword.getTNew(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.arguments.getPArguments(), this.symbol)));
    }

    // PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody *
    @Override
    public State caseTAndAssign(TAndAssign token)
    {
        return token.apply(this.newClassExp.shiftPNewClassExp(Parser.reduce408(this.name.getPName(), this.dot.getTDot(), this.newKeyword.getTNew(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.arguments.getPArguments(), this.symbol)));
    }

    // PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody *
    @Override
    public State caseTEq(TEq token)
    {
        return token.apply(this.newClassExp.shiftPNewClassExp(Parser.reduce408(this.name.getPName(), this.dot.getTDot(), this.newKeyword.getTNew(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.arguments.getPArguments(), this.symbol)));
    }

    // PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody *
    @Override
    public State caseTGtEq(TGtEq token)
    {
        return token.apply(this.newClassExp.shiftPNewClassExp(Parser.reduce408(this.name.getPName(), this.dot.getTDot(), this.newKeyword.getTNew(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.arguments.getPArguments(), this.symbol)));
    }

    // PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody *
    @Override
    public State caseTAndAnd(TAndAnd token)
    {
        return token.apply(this.newClassExp.shiftPNewClassExp(Parser.reduce408(this.name.getPName(), this.dot.getTDot(), this.newKeyword.getTNew(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.arguments.getPArguments(), this.symbol)));
    }

    // PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody *
    @Override
    public State caseTGt(TGt token)
    {
        return token.apply(this.newClassExp.shiftPNewClassExp(Parser.reduce408(this.name.getPName(), this.dot.getTDot(), this.newKeyword.getTNew(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.arguments.getPArguments(), this.symbol)));
    }

    // PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody *
    @Override
    public State caseTOrAssign(TOrAssign token)
    {
        return token.apply(this.newClassExp.shiftPNewClassExp(Parser.reduce408(this.name.getPName(), this.dot.getTDot(), this.newKeyword.getTNew(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.arguments.getPArguments(), this.symbol)));
    }

    // PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody *
    @Override
    public State caseTStarAssign(TStarAssign token)
    {
        return token.apply(this.newClassExp.shiftPNewClassExp(Parser.reduce408(this.name.getPName(), this.dot.getTDot(), this.newKeyword.getTNew(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.arguments.getPArguments(), this.symbol)));
    }

    // PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody *
    @Override
    public State caseTMinusMinus(TMinusMinus token)
    {
        // A following -- is not attached to any single symbol of the rule. The whole creation
        // expression is built first, so the successor decides what the decrement applies to.
        return token.apply(this.newClassExp.shiftPNewClassExp(Parser.reduce408(this.name.getPName(), this.dot.getTDot(), this.newKeyword.getTNew(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.arguments.getPArguments(), this.symbol)));
    }

    // PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody *
    @Override
    public State caseTPlusPlus(TPlusPlus token)
    {
        // The same holds for ++: the reduction runs before the token is looked at again.
        return token.apply(this.newClassExp.shiftPNewClassExp(Parser.reduce408(this.name.getPName(), this.dot.getTDot(), this.newKeyword.getTNew(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.arguments.getPArguments(), this.symbol)));
    }

    // PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody *
    @Override
    public State caseTShlAssign(TShlAssign token)
    {
        return token.apply(this.newClassExp.shiftPNewClassExp(Parser.reduce408(this.name.getPName(), this.dot.getTDot(), this.newKeyword.getTNew(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.arguments.getPArguments(), this.symbol)));
    }

    // PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody *
    @Override
    public State caseTAnd(TAnd token)
    {
        return token.apply(this.newClassExp.shiftPNewClassExp(Parser.reduce408(this.name.getPName(), this.dot.getTDot(), this.newKeyword.getTNew(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.arguments.getPArguments(), this.symbol)));
    }

    // PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody *
    @Override
    public State caseTLtEq(TLtEq token)
    {
        return token.apply(this.newClassExp.shiftPNewClassExp(Parser.reduce408(this.name.getPName(), this.dot.getTDot(), this.newKeyword.getTNew(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.arguments.getPArguments(), this.symbol)));
    }

    // PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody *
    @Override
    public State caseTLBracket(TLBracket token)
    {
        // An opening bracket after the body closes the creation expression first. Any indexing is
        // left to the state returned by shiftPNewClassExp.
        return token.apply(this.newClassExp.shiftPNewClassExp(Parser.reduce408(this.name.getPName(), this.dot.getTDot(), this.newKeyword.getTNew(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.arguments.getPArguments(), this.symbol)));
    }

    // PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody *
    @Override
    public State caseTMinus(TMinus token)
    {
        return token.apply(this.newClassExp.shiftPNewClassExp(Parser.reduce408(this.name.getPName(), this.dot.getTDot(), this.newKeyword.getTNew(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.arguments.getPArguments(), this.symbol)));
    }

    // PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody *
    @Override
    public State caseTRParen(TRParen token)
    {
        // The stack shown by toString ends in TAt PName TLParen below the rule's symbols. A ')'
        // reduces here and is passed on, leaving the matching of that parenthesis to later states.
        return token.apply(this.newClassExp.shiftPNewClassExp(Parser.reduce408(this.name.getPName(), this.dot.getTDot(), this.newKeyword.getTNew(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.arguments.getPArguments(), this.symbol)));
    }

    // PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody *
    @Override
    public State caseTMinusAssign(TMinusAssign token)
    {
        return token.apply(this.newClassExp.shiftPNewClassExp(Parser.reduce408(this.name.getPName(), this.dot.getTDot(), this.newKeyword.getTNew(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.arguments.getPArguments(), this.symbol)));
    }

    // PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody *
    @Override
    public State caseTAssign(TAssign token)
    {
        // '=' reduces like the compound assignment tokens. Nothing here checks whether the created
        // expression may stand on the left of an assignment.
        return token.apply(this.newClassExp.shiftPNewClassExp(Parser.reduce408(this.name.getPName(), this.dot.getTDot(), this.newKeyword.getTNew(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.arguments.getPArguments(), this.symbol)));
    }

    // PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody *
    @Override
    public State caseTSshr(TSshr token)
    {
        return token.apply(this.newClassExp.shiftPNewClassExp(Parser.reduce408(this.name.getPName(), this.dot.getTDot(), this.newKeyword.getTNew(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.arguments.getPArguments(), this.symbol)));
    }

    // PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody *
    @Override
    public State caseTUshr(TUshr token)
    {
        return token.apply(this.newClassExp.shiftPNewClassExp(Parser.reduce408(this.name.getPName(), this.dot.getTDot(), this.newKeyword.getTNew(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.arguments.getPArguments(), this.symbol)));
    }

    // PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody *
    @Override
    public State caseTRBrace(TRBrace token)
    {
        // A closing brace after the body also ends the expression. The body's own braces are
        // already inside the symbol value, so this brace belongs to an enclosing construct.
        return token.apply(this.newClassExp.shiftPNewClassExp(Parser.reduce408(this.name.getPName(), this.dot.getTDot(), this.newKeyword.getTNew(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.arguments.getPArguments(), this.symbol)));
    }

    // PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody *
    @Override
    public State caseTMod(TMod token)
    {
        return token.apply(this.newClassExp.shiftPNewClassExp(Parser.reduce408(this.name.getPName(), this.dot.getTDot(), this.newKeyword.getTNew(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.arguments.getPArguments(), this.symbol)));
    }

    // PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody *
    @Override
    public State caseTModAssign(TModAssign token)
    {
        return token.apply(this.newClassExp.shiftPNewClassExp(Parser.reduce408(this.name.getPName(), this.dot.getTDot(), this.newKeyword.getTNew(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.arguments.getPArguments(), this.symbol)));
    }

    // PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody *
    @Override
    public State caseTPlusAssign(TPlusAssign token)
    {
        return token.apply(this.newClassExp.shiftPNewClassExp(Parser.reduce408(this.name.getPName(), this.dot.getTDot(), this.newKeyword.getTNew(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.arguments.getPArguments(), this.symbol)));
    }

    // PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody *
    @Override
    public State caseTOr(TOr token)
    {
        return token.apply(this.newClassExp.shiftPNewClassExp(Parser.reduce408(this.name.getPName(), this.dot.getTDot(), this.newKeyword.getTNew(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.arguments.getPArguments(), this.symbol)));
    }

    // PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody *
    @Override
    public State caseTOrOr(TOrOr token)
    {
        return token.apply(this.newClassExp.shiftPNewClassExp(Parser.reduce408(this.name.getPName(), this.dot.getTDot(), this.newKeyword.getTNew(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.arguments.getPArguments(), this.symbol)));
    }

    // PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody *
    @Override
    public State caseTNeq(TNeq token)
    {
        return token.apply(this.newClassExp.shiftPNewClassExp(Parser.reduce408(this.name.getPName(), this.dot.getTDot(), this.newKeyword.getTNew(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.arguments.getPArguments(), this.symbol)));
    }

    // PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody *
    @Override
    public State caseTDivAssign(TDivAssign token)
    {
        return token.apply(this.newClassExp.shiftPNewClassExp(Parser.reduce408(this.name.getPName(), this.dot.getTDot(), this.newKeyword.getTNew(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.arguments.getPArguments(), this.symbol)));
    }

    // PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody *
    @Override
    public State caseTSemicolon(TSemicolon token)
    {
        // For a trailing ';' the call chain runs as follows. The getters yield name, dot, new,
        // typeArguments and identifier, and getPArguments the arguments. reduce408 receives those
        // six values plus symbol, shiftPNewClassExp returns the next state, and ';' is applied
        // there. The token object is the same throughout and is consumed only by whichever later
        // state shifts it.
        return token.apply(this.newClassExp.shiftPNewClassExp(Parser.reduce408(this.name.getPName(), this.dot.getTDot(), this.newKeyword.getTNew(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.arguments.getPArguments(), this.symbol)));
    }

    // PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody *
    @Override
    public State caseTRBracket(TRBracket token)
    {
        return token.apply(this.newClassExp.shiftPNewClassExp(Parser.reduce408(this.name.getPName(), this.dot.getTDot(), this.newKeyword.getTNew(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.arguments.getPArguments(), this.symbol)));
    }

    // PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody *
    @Override
    public State caseTPlugAssign(TPlugAssign token)
    {
        return token.apply(this.newClassExp.shiftPNewClassExp(Parser.reduce408(this.name.getPName(), this.dot.getTDot(), this.newKeyword.getTNew(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.arguments.getPArguments(), this.symbol)));
    }

    // PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody *
    @Override
    public State caseTQuestion(TQuestion token)
    {
        // Last of the accepted tokens. Every case method in this class has the identical body, so
        // adding a new accepted token means adding one more copy of this call.
        return token.apply(this.newClassExp.shiftPNewClassExp(Parser.reduce408(this.name.getPName(), this.dot.getTDot(), this.newKeyword.getTNew(), this.typeArguments.getPTypeArguments(), this.identifier.getTIdentifier(), this.arguments.getPArguments(), this.symbol)));
    }

    /**
     * Reached for tokens this class gives no case method. Instead of returning a state, it stops
     * the parse by throwing Parser.ErrorException, with the offending token attached.
     */
    @Override
    public State defaultToken(Token token)
    {
        // The message starts with the token's own text and then lists the expected tokens in the
        // same order as the case methods above. The list is fixed text, so it has to be edited
        // whenever a case method is added or removed, together with LOOKAHEAD.
        throw new Parser.ErrorException(token, new StringBuilder().append("Unexpected token ").append(token.getText()).append(" expecting: '<[', ',', ':', '.', '^', '>>=', 'instanceof', '/', '^=', '+', '*', '>>>=', '<', '<<', '&=', '==', '>=', '&&', '>', '|=', '*=', '--', '++', '<<=', '&', '<=', '[', '-', ')', '-=', '=', '>>', '>>>', '}', '%', '%=', '+=', '|', '||', '!=', '/=', ';', ']', '<[=' or '?'").toString());
    }

    /**
     * Gives callers the set of tokens this state treats as valid next input.
     */
    Lexer.TokenSet getValidLookahead()
    {
        // Returns the shared static field itself, not a new set, so every call and every instance
        // of this state sees the same TokenSet object.
        return LOOKAHEAD;
    }

    /**
     * Built once, when the class is initialised, from two long words passed to the TokenSet
     * constructor. Because it is static, all instances of this state share it.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(-1729382256373399537L, 79164837196607L);

    /**
     * Text used only for describing the state. Nothing in this class reads it, and parsing does
     * not depend on it.
     */
    public String toString()
    {
        // The first line gives the state number and the whole symbol stack leading here, including
        // the TAt PName TLParen prefix below the rule. The second shows the rule with * at its
        // end, meaning every symbol has been read. Each later line names one accepted token and
        // says it reduces by that rule, in the same order as the case methods.
        return "1217 :  TAt PName TLParen PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody " + "\n" +
               "  [ PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody * ]" + "\n" +
               "  TPlug =REDUCE=> [ PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody * ]" + "\n" +
               "  TComma =REDUCE=> [ PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody * ]" + "\n" +
               "  TColon =REDUCE=> [ PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody * ]" + "\n" +
               "  TDot =REDUCE=> [ PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody * ]" + "\n" +
               "  TXor =REDUCE=> [ PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody * ]" + "\n" +
               "  TSshrAssign =REDUCE=> [ PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody * ]" + "\n" +
               "  TInstanceof =REDUCE=> [ PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody * ]" + "\n" +
               "  TDiv =REDUCE=> [ PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody * ]" + "\n" +
               "  TXorAssign =REDUCE=> [ PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody * ]" + "\n" +
               "  TPlus =REDUCE=> [ PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody * ]" + "\n" +
               "  TStar =REDUCE=> [ PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody * ]" + "\n" +
               "  TUshrAssign =REDUCE=> [ PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody * ]" + "\n" +
               "  TLt =REDUCE=> [ PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody * ]" + "\n" +
               "  TShl =REDUCE=> [ PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody * ]" + "\n" +
               "  TAndAssign =REDUCE=> [ PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody * ]" + "\n" +
               "  TEq =REDUCE=> [ PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody * ]" + "\n" +
               "  TGtEq =REDUCE=> [ PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody * ]" + "\n" +
               "  TAndAnd =REDUCE=> [ PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody * ]" + "\n" +
               "  TGt =REDUCE=> [ PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody * ]" + "\n" +
               "  TOrAssign =REDUCE=> [ PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody * ]" + "\n" +
               "  TStarAssign =REDUCE=> [ PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody * ]" + "\n" +
               "  TMinusMinus =REDUCE=> [ PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody * ]" + "\n" +
               "  TPlusPlus =REDUCE=> [ PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody * ]" + "\n" +
               "  TShlAssign =REDUCE=> [ PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody * ]" + "\n" +
               "  TAnd =REDUCE=> [ PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody * ]" + "\n" +
               "  TLtEq =REDUCE=> [ PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody * ]" + "\n" +
               "  TLBracket =REDUCE=> [ PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody * ]" + "\n" +
               "  TMinus =REDUCE=> [ PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody * ]" + "\n" +
               "  TRParen =REDUCE=> [ PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody * ]" + "\n" +
               "  TMinusAssign =REDUCE=> [ PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody * ]" + "\n" +
               "  TAssign =REDUCE=> [ PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody * ]" + "\n" +
               "  TSshr =REDUCE=> [ PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody * ]" + "\n" +
               "  TUshr =REDUCE=> [ PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody * ]" + "\n" +
               "  TRBrace =REDUCE=> [ PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody * ]" + "\n" +
               "  TMod =REDUCE=> [ PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody * ]" + "\n" +
               "  TModAssign =REDUCE=> [ PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody * ]" + "\n" +
               "  TPlusAssign =REDUCE=> [ PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody * ]" + "\n" +
               "  TOr =REDUCE=> [ PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody * ]" + "\n" +
               "  TOrOr =REDUCE=> [ PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody * ]" + "\n" +
               "  TNeq =REDUCE=> [ PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody * ]" + "\n" +
               "  TDivAssign =REDUCE=> [ PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody * ]" + "\n" +
               "  TSemicolon =REDUCE=> [ PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody * ]" + "\n" +
               "  TRBracket =REDUCE=> [ PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody * ]" + "\n" +
               "  TPlugAssign =REDUCE=> [ PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody * ]" + "\n" +
               "  TQuestion =REDUCE=> [ PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody * ]" + "\n"
;
    }

}
