/*
 * Parser state reached when a method call written as a name, a dot, an identifier and an argument
 * list is complete; it never shifts, it only reduces. For each token it accepts, it first builds
 * the PMethodInvocation node through Parser.reduce429 from the four parts held along the chain of
 * earlier states. It then hands that node to the reducer and re-applies the same token to the
 * state the reducer returns. So the lookahead is dispatched twice: once here to trigger the
 * reduction, and once in the new state that actually consumes it. Every other token raises a parse
 * error naming the accepted ones.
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

class State882 extends State implements StatePArguments
{
  /**
   * The argument list that was just parsed. Unlike the other three parts, it is held directly
   * rather than fetched from a preceding state, and it goes into reduce429 as the fourth part.
   */
  final Parser.Data1<List<? extends PExp>> arguments;
  /**
   * Earlier state holding the method-name identifier; it is read only when a reduction happens,
   * through getTIdentifier.
   */
  final StateTIdentifier tIdentifier;
  /**
   * Earlier state holding the dot between the qualifier and the method name.
   */
  final StateTDot tDot;
  /**
   * Earlier state holding the qualifying name before the dot, which is the first part given to
   * reduce429.
   */
  final StatePName pName;
  /**
   * Receives the finished invocation node and returns the state that follows. Every case method
   * here dereferences it, so it must not be null.
   */
  final ReducePMethodInvocation reducer;
  
  /**
   * Stores the links without checking them. The getters are called only later, at reduction time,
   * so these must be the states that really hold the earlier symbols.
   */
  State882(final Parser.Data1<List<? extends PExp>> arguments, final StateTIdentifier tIdentifier, final StateTDot tDot, final StatePName pName, final ReducePMethodInvocation reducer)
  {
    this.arguments = arguments;
    this.tIdentifier = tIdentifier;
    this.tDot = tDot;
    this.pName = pName;
    this.reducer = reducer;
  }
  
  /**
   * Lets a state built on top of this one read the argument list. Within this class no such
   * successor is ever created, because every accepted token reduces.
   */
  @Override
  public Parser.Data1<List<? extends PExp>> getPArguments()
  {
    return this.arguments;
  }
  
  /**
   * Parser.reduce429 runs first, then shiftPMethodInvocation picks the next state, and apply
   * re-dispatches this very token to it, so the token is not consumed here.
   */
  @Override
  public State caseTPlug(final TPlug node)
  {
    return node.apply(this.reducer.shiftPMethodInvocation(Parser.reduce429(this.pName.getPName(), this.tDot.getTDot(), this.tIdentifier.getTIdentifier(), this.arguments)));
  }
  
  /**
   * For input such as f(a.b(x), y) the comma closes the inner call. The invocation is reduced so
   * that it becomes one finished element before the returned state handles the comma.
   */
  @Override
  public State caseTComma(final TComma node)
  {
    return node.apply(this.reducer.shiftPMethodInvocation(Parser.reduce429(this.pName.getPName(), this.tDot.getTDot(), this.tIdentifier.getTIdentifier(), this.arguments)));
  }
  
  /**
   * In c ? a.b() : d the colon follows the finished call; the reduction is identical to every
   * other case.
   */
  @Override
  public State caseTColon(final TColon node)
  {
    return node.apply(this.reducer.shiftPMethodInvocation(Parser.reduce429(this.pName.getPName(), this.tDot.getTDot(), this.tIdentifier.getTIdentifier(), this.arguments)));
  }
  
  /**
   * The rule's item already ends after PArguments, so a dot cannot extend it. For a chain like
   * a.b().c the call is reduced first, and the returned state then reads the dot as a member
   * access on its result.
   */
  @Override
  public State caseTDot(final TDot node)
  {
    return node.apply(this.reducer.shiftPMethodInvocation(Parser.reduce429(this.pName.getPName(), this.tDot.getTDot(), this.tIdentifier.getTIdentifier(), this.arguments)));
  }
  
  /**
   * A binary operator such as ^ means the call is a complete left operand. Reduction happens here,
   * and operator precedence is left to the states that follow.
   */
  @Override
  public State caseTXor(final TXor node)
  {
    return node.apply(this.reducer.shiftPMethodInvocation(Parser.reduce429(this.pName.getPName(), this.tDot.getTDot(), this.tIdentifier.getTIdentifier(), this.arguments)));
  }
  
  /**
   * The reduction is done for a compound assignment too; whether a call may stand on the left of
   * an assignment is not checked in this state.
   */
  @Override
  public State caseTSshrAssign(final TSshrAssign node)
  {
    return node.apply(this.reducer.shiftPMethodInvocation(Parser.reduce429(this.pName.getPName(), this.tDot.getTDot(), this.tIdentifier.getTIdentifier(), this.arguments)));
  }
  
  /**
   * For a.b() instanceof T the call becomes the tested operand before instanceof is re-applied.
   */
  @Override
  public State caseTInstanceof(final TInstanceof node)
  {
    return node.apply(this.reducer.shiftPMethodInvocation(Parser.reduce429(this.pName.getPName(), this.tDot.getTDot(), this.tIdentifier.getTIdentifier(), this.arguments)));
  }
  
  /**
   * For division, the same reduce-then-reapply path applies, with the token passed on untouched.
   */
  @Override
  public State caseTDiv(final TDiv node)
  {
    return node.apply(this.reducer.shiftPMethodInvocation(Parser.reduce429(this.pName.getPName(), this.tDot.getTDot(), this.tIdentifier.getTIdentifier(), this.arguments)));
  }
  
  /**
   * For ^=, the call is reduced first, exactly as for the other assignment tokens.
   */
  @Override
  public State caseTXorAssign(final TXorAssign node)
  {
    return node.apply(this.reducer.shiftPMethodInvocation(Parser.reduce429(this.pName.getPName(), this.tDot.getTDot(), this.tIdentifier.getTIdentifier(), this.arguments)));
  }
  
  /**
   * For a.b(x) + 1 the invocation is built now, so the addition sees a complete operand.
   */
  @Override
  public State caseTPlus(final TPlus node)
  {
    return node.apply(this.reducer.shiftPMethodInvocation(Parser.reduce429(this.pName.getPName(), this.tDot.getTDot(), this.tIdentifier.getTIdentifier(), this.arguments)));
  }
  
  /**
   * For multiplication, reduction precedes any handling of the operator.
   */
  @Override
  public State caseTStar(final TStar node)
  {
    return node.apply(this.reducer.shiftPMethodInvocation(Parser.reduce429(this.pName.getPName(), this.tDot.getTDot(), this.tIdentifier.getTIdentifier(), this.arguments)));
  }
  
  /**
   * For >>>=, the call is reduced and the token forwarded to the returned state.
   */
  @Override
  public State caseTUshrAssign(final TUshrAssign node)
  {
    return node.apply(this.reducer.shiftPMethodInvocation(Parser.reduce429(this.pName.getPName(), this.tDot.getTDot(), this.tIdentifier.getTIdentifier(), this.arguments)));
  }
  
  /**
   * A less-than sign cannot continue this completed rule, so it is re-read as a comparison
   * following a finished call.
   */
  @Override
  public State caseTLt(final TLt node)
  {
    return node.apply(this.reducer.shiftPMethodInvocation(Parser.reduce429(this.pName.getPName(), this.tDot.getTDot(), this.tIdentifier.getTIdentifier(), this.arguments)));
  }
  
  /**
   * For a left shift, the call is reduced, then the same token is dispatched to the returned
   * state.
   */
  @Override
  public State caseTShl(final TShl node)
  {
    return node.apply(this.reducer.shiftPMethodInvocation(Parser.reduce429(this.pName.getPName(), this.tDot.getTDot(), this.tIdentifier.getTIdentifier(), this.arguments)));
  }
  
  /**
   * For &=, the call is reduced like every other assignment operator.
   */
  @Override
  public State caseTAndAssign(final TAndAssign node)
  {
    return node.apply(this.reducer.shiftPMethodInvocation(Parser.reduce429(this.pName.getPName(), this.tDot.getTDot(), this.tIdentifier.getTIdentifier(), this.arguments)));
  }
  
  /**
   * For an equality test such as a.b() == c, the call is reduced before == is handled.
   */
  @Override
  public State caseTEq(final TEq node)
  {
    return node.apply(this.reducer.shiftPMethodInvocation(Parser.reduce429(this.pName.getPName(), this.tDot.getTDot(), this.tIdentifier.getTIdentifier(), this.arguments)));
  }
  
  /**
   * For >=, the same reduction path applies, and the token itself is left for the next state.
   */
  @Override
  public State caseTGtEq(final TGtEq node)
  {
    return node.apply(this.reducer.shiftPMethodInvocation(Parser.reduce429(this.pName.getPName(), this.tDot.getTDot(), this.tIdentifier.getTIdentifier(), this.arguments)));
  }
  
  /**
   * For &&, the left operand a.b() is completed here, before && is parsed by the following state.
   */
  @Override
  public State caseTAndAnd(final TAndAnd node)
  {
    return node.apply(this.reducer.shiftPMethodInvocation(Parser.reduce429(this.pName.getPName(), this.tDot.getTDot(), this.tIdentifier.getTIdentifier(), this.arguments)));
  }
  
  /**
   * A greater-than sign is re-dispatched unchanged after the reduction.
   */
  @Override
  public State caseTGt(final TGt node)
  {
    return node.apply(this.reducer.shiftPMethodInvocation(Parser.reduce429(this.pName.getPName(), this.tDot.getTDot(), this.tIdentifier.getTIdentifier(), this.arguments)));
  }
  
  /**
   * For |=, the call is reduced and the token forwarded.
   */
  @Override
  public State caseTOrAssign(final TOrAssign node)
  {
    return node.apply(this.reducer.shiftPMethodInvocation(Parser.reduce429(this.pName.getPName(), this.tDot.getTDot(), this.tIdentifier.getTIdentifier(), this.arguments)));
  }
  
  /**
   * For *=, the call is reduced and the token forwarded.
   */
  @Override
  public State caseTStarAssign(final TStarAssign node)
  {
    return node.apply(this.reducer.shiftPMethodInvocation(Parser.reduce429(this.pName.getPName(), this.tDot.getTDot(), this.tIdentifier.getTIdentifier(), this.arguments)));
  }
  
  /**
   * For a.b()-- the postfix operator needs the complete call as its operand, so the reduction is
   * done before the decrement token is re-read.
   */
  @Override
  public State caseTMinusMinus(final TMinusMinus node)
  {
    return node.apply(this.reducer.shiftPMethodInvocation(Parser.reduce429(this.pName.getPName(), this.tDot.getTDot(), this.tIdentifier.getTIdentifier(), this.arguments)));
  }
  
  /**
   * For ++, the same reduction happens first, leaving the returned state to decide how the
   * increment attaches.
   */
  @Override
  public State caseTPlusPlus(final TPlusPlus node)
  {
    return node.apply(this.reducer.shiftPMethodInvocation(Parser.reduce429(this.pName.getPName(), this.tDot.getTDot(), this.tIdentifier.getTIdentifier(), this.arguments)));
  }
  
  /**
   * For <<=, the same path applies: build the node, then re-apply the token.
   */
  @Override
  public State caseTShlAssign(final TShlAssign node)
  {
    return node.apply(this.reducer.shiftPMethodInvocation(Parser.reduce429(this.pName.getPName(), this.tDot.getTDot(), this.tIdentifier.getTIdentifier(), this.arguments)));
  }
  
  /**
   * For bitwise and, the call is reduced to a single operand node first.
   */
  @Override
  public State caseTAnd(final TAnd node)
  {
    return node.apply(this.reducer.shiftPMethodInvocation(Parser.reduce429(this.pName.getPName(), this.tDot.getTDot(), this.tIdentifier.getTIdentifier(), this.arguments)));
  }
  
  /**
   * For <=, the call is reduced before the comparison is parsed.
   */
  @Override
  public State caseTLtEq(final TLtEq node)
  {
    return node.apply(this.reducer.shiftPMethodInvocation(Parser.reduce429(this.pName.getPName(), this.tDot.getTDot(), this.tIdentifier.getTIdentifier(), this.arguments)));
  }
  
  /**
   * For a.b()[0] the bracket indexes the result, so the invocation is reduced before the bracket
   * is re-applied.
   */
  @Override
  public State caseTLBracket(final TLBracket node)
  {
    return node.apply(this.reducer.shiftPMethodInvocation(Parser.reduce429(this.pName.getPName(), this.tDot.getTDot(), this.tIdentifier.getTIdentifier(), this.arguments)));
  }
  
  /**
   * For subtraction after the call, the reduction happens before the minus is re-dispatched.
   */
  @Override
  public State caseTMinus(final TMinus node)
  {
    return node.apply(this.reducer.shiftPMethodInvocation(Parser.reduce429(this.pName.getPName(), this.tDot.getTDot(), this.tIdentifier.getTIdentifier(), this.arguments)));
  }
  
  /**
   * A closing parenthesis ends an enclosing group or argument list, as in g(a.b()), so the inner
   * call must be complete first.
   */
  @Override
  public State caseTRParen(final TRParen node)
  {
    return node.apply(this.reducer.shiftPMethodInvocation(Parser.reduce429(this.pName.getPName(), this.tDot.getTDot(), this.tIdentifier.getTIdentifier(), this.arguments)));
  }
  
  /**
   * For -=, the call is reduced and the token forwarded.
   */
  @Override
  public State caseTMinusAssign(final TMinusAssign node)
  {
    return node.apply(this.reducer.shiftPMethodInvocation(Parser.reduce429(this.pName.getPName(), this.tDot.getTDot(), this.tIdentifier.getTIdentifier(), this.arguments)));
  }
  
  /**
   * For a.b() = x the call is reduced here. Any rejection of a call as an assignment target
   * happens outside this state.
   */
  @Override
  public State caseTAssign(final TAssign node)
  {
    return node.apply(this.reducer.shiftPMethodInvocation(Parser.reduce429(this.pName.getPName(), this.tDot.getTDot(), this.tIdentifier.getTIdentifier(), this.arguments)));
  }
  
  /**
   * For a signed right shift, the call is reduced and the token forwarded.
   */
  @Override
  public State caseTSshr(final TSshr node)
  {
    return node.apply(this.reducer.shiftPMethodInvocation(Parser.reduce429(this.pName.getPName(), this.tDot.getTDot(), this.tIdentifier.getTIdentifier(), this.arguments)));
  }
  
  /**
   * For an unsigned right shift, the call is reduced and the token forwarded.
   */
  @Override
  public State caseTUshr(final TUshr node)
  {
    return node.apply(this.reducer.shiftPMethodInvocation(Parser.reduce429(this.pName.getPName(), this.tDot.getTDot(), this.tIdentifier.getTIdentifier(), this.arguments)));
  }
  
  /**
   * A closing brace ends an enclosing block or initializer, so the call is reduced before the
   * brace is passed on.
   */
  @Override
  public State caseTRBrace(final TRBrace node)
  {
    return node.apply(this.reducer.shiftPMethodInvocation(Parser.reduce429(this.pName.getPName(), this.tDot.getTDot(), this.tIdentifier.getTIdentifier(), this.arguments)));
  }
  
  /**
   * For remainder, the call is reduced to one operand before the operator is handled.
   */
  @Override
  public State caseTMod(final TMod node)
  {
    return node.apply(this.reducer.shiftPMethodInvocation(Parser.reduce429(this.pName.getPName(), this.tDot.getTDot(), this.tIdentifier.getTIdentifier(), this.arguments)));
  }
  
  /**
   * For %=, the call is reduced and the token forwarded.
   */
  @Override
  public State caseTModAssign(final TModAssign node)
  {
    return node.apply(this.reducer.shiftPMethodInvocation(Parser.reduce429(this.pName.getPName(), this.tDot.getTDot(), this.tIdentifier.getTIdentifier(), this.arguments)));
  }
  
  /**
   * For +=, the call is reduced and the token forwarded.
   */
  @Override
  public State caseTPlusAssign(final TPlusAssign node)
  {
    return node.apply(this.reducer.shiftPMethodInvocation(Parser.reduce429(this.pName.getPName(), this.tDot.getTDot(), this.tIdentifier.getTIdentifier(), this.arguments)));
  }
  
  /**
   * For bitwise or, the same reduce-then-reapply path applies.
   */
  @Override
  public State caseTOr(final TOr node)
  {
    return node.apply(this.reducer.shiftPMethodInvocation(Parser.reduce429(this.pName.getPName(), this.tDot.getTDot(), this.tIdentifier.getTIdentifier(), this.arguments)));
  }
  
  /**
   * For ||, the completed call becomes the left operand before || is parsed.
   */
  @Override
  public State caseTOrOr(final TOrOr node)
  {
    return node.apply(this.reducer.shiftPMethodInvocation(Parser.reduce429(this.pName.getPName(), this.tDot.getTDot(), this.tIdentifier.getTIdentifier(), this.arguments)));
  }
  
  /**
   * For a.b() != c, the call is reduced before the inequality is handled.
   */
  @Override
  public State caseTNeq(final TNeq node)
  {
    return node.apply(this.reducer.shiftPMethodInvocation(Parser.reduce429(this.pName.getPName(), this.tDot.getTDot(), this.tIdentifier.getTIdentifier(), this.arguments)));
  }
  
  /**
   * For /=, the call is reduced and the token forwarded.
   */
  @Override
  public State caseTDivAssign(final TDivAssign node)
  {
    return node.apply(this.reducer.shiftPMethodInvocation(Parser.reduce429(this.pName.getPName(), this.tDot.getTDot(), this.tIdentifier.getTIdentifier(), this.arguments)));
  }
  
  /**
   * For a.b(x); the statement terminator completes the call, and the returned state then consumes
   * the semicolon.
   */
  @Override
  public State caseTSemicolon(final TSemicolon node)
  {
    return node.apply(this.reducer.shiftPMethodInvocation(Parser.reduce429(this.pName.getPName(), this.tDot.getTDot(), this.tIdentifier.getTIdentifier(), this.arguments)));
  }
  
  /**
   * For arr[a.b()] the closing bracket ends the index expression, which needs the invocation built
   * first.
   */
  @Override
  public State caseTRBracket(final TRBracket node)
  {
    return node.apply(this.reducer.shiftPMethodInvocation(Parser.reduce429(this.pName.getPName(), this.tDot.getTDot(), this.tIdentifier.getTIdentifier(), this.arguments)));
  }
  
  /**
   * The assignment token shown as '<[=' in the error text is reduced like the other assignment
   * operators.
   */
  @Override
  public State caseTPlugAssign(final TPlugAssign node)
  {
    return node.apply(this.reducer.shiftPMethodInvocation(Parser.reduce429(this.pName.getPName(), this.tDot.getTDot(), this.tIdentifier.getTIdentifier(), this.arguments)));
  }
  
  /**
   * For a.b() ? x : y the condition is the completed call, so it is reduced before the question
   * mark is read.
   */
  @Override
  public State caseTQuestion(final TQuestion node)
  {
    return node.apply(this.reducer.shiftPMethodInvocation(Parser.reduce429(this.pName.getPName(), this.tDot.getTDot(), this.tIdentifier.getTIdentifier(), this.arguments)));
  }
  
  /**
   * Reached for any token without a case method above. The message lists the accepted token texts,
   * so it must change whenever the set of case methods does.
   */
  @Override
  public State defaultToken(final Token token)
  {
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: '<[', ',', ':', '.', '^', '>>=', 'instanceof', '/', '^=', '+', '*', '>>>=', '<', '<<', '&=', '==', '>=', '&&', '>', '|=', '*=', '--', '++', '<<=', '&', '<=', '[', '-', ')', '-=', '=', '>>', '>>>', '}', '%', '%=', '+=', '|', '||', '!=', '/=', ';', ']', '<[=' or '?'");
  }
  
  /**
   * Returns a single set shared by all instances. Its bits are not derived from the case methods,
   * so changing the accepted tokens means changing both.
   */
  @Override
  Lexer.TokenSet getValidLookahead()
  {
    return State882.LOOKAHEAD;
  }
  
  /**
   * Built once when the class loads, and shared by every instance.
   */
  private final static Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(-1729382256373399537L, 79164837196607L);
  
  /**
   * Describes the parser item for debugging: the symbols read so far, the completed rule with the
   * marker at its end, and the reduce action chosen for each lookahead.
   */
  @Override
  public String toString()
  {
    return
        "882 :  TAt PName TLParen PName TDot TIdentifier PArguments \n" +
        "  [ PMethodInvocation = PName TDot TIdentifier PArguments * ]\n" +
        "  TPlug =REDUCE=> [ PMethodInvocation = PName TDot TIdentifier PArguments * ]\n" +
        "  TComma =REDUCE=> [ PMethodInvocation = PName TDot TIdentifier PArguments * ]\n" +
        "  TColon =REDUCE=> [ PMethodInvocation = PName TDot TIdentifier PArguments * ]\n" +
        "  TDot =REDUCE=> [ PMethodInvocation = PName TDot TIdentifier PArguments * ]\n" +
        "  TXor =REDUCE=> [ PMethodInvocation = PName TDot TIdentifier PArguments * ]\n" +
        "  TSshrAssign =REDUCE=> [ PMethodInvocation = PName TDot TIdentifier PArguments * ]\n" +
        "  TInstanceof =REDUCE=> [ PMethodInvocation = PName TDot TIdentifier PArguments * ]\n" +
        "  TDiv =REDUCE=> [ PMethodInvocation = PName TDot TIdentifier PArguments * ]\n" +
        "  TXorAssign =REDUCE=> [ PMethodInvocation = PName TDot TIdentifier PArguments * ]\n" +
        "  TPlus =REDUCE=> [ PMethodInvocation = PName TDot TIdentifier PArguments * ]\n" +
        "  TStar =REDUCE=> [ PMethodInvocation = PName TDot TIdentifier PArguments * ]\n" +
        "  TUshrAssign =REDUCE=> [ PMethodInvocation = PName TDot TIdentifier PArguments * ]\n" +
        "  TLt =REDUCE=> [ PMethodInvocation = PName TDot TIdentifier PArguments * ]\n" +
        "  TShl =REDUCE=> [ PMethodInvocation = PName TDot TIdentifier PArguments * ]\n" +
        "  TAndAssign =REDUCE=> [ PMethodInvocation = PName TDot TIdentifier PArguments * ]\n" +
        "  TEq =REDUCE=> [ PMethodInvocation = PName TDot TIdentifier PArguments * ]\n" +
        "  TGtEq =REDUCE=> [ PMethodInvocation = PName TDot TIdentifier PArguments * ]\n" +
        "  TAndAnd =REDUCE=> [ PMethodInvocation = PName TDot TIdentifier PArguments * ]\n" +
        "  TGt =REDUCE=> [ PMethodInvocation = PName TDot TIdentifier PArguments * ]\n" +
        "  TOrAssign =REDUCE=> [ PMethodInvocation = PName TDot TIdentifier PArguments * ]\n" +
        "  TStarAssign =REDUCE=> [ PMethodInvocation = PName TDot TIdentifier PArguments * ]\n" +
        "  TMinusMinus =REDUCE=> [ PMethodInvocation = PName TDot TIdentifier PArguments * ]\n" +
        "  TPlusPlus =REDUCE=> [ PMethodInvocation = PName TDot TIdentifier PArguments * ]\n" +
        "  TShlAssign =REDUCE=> [ PMethodInvocation = PName TDot TIdentifier PArguments * ]\n" +
        "  TAnd =REDUCE=> [ PMethodInvocation = PName TDot TIdentifier PArguments * ]\n" +
        "  TLtEq =REDUCE=> [ PMethodInvocation = PName TDot TIdentifier PArguments * ]\n" +
        "  TLBracket =REDUCE=> [ PMethodInvocation = PName TDot TIdentifier PArguments * ]\n" +
        "  TMinus =REDUCE=> [ PMethodInvocation = PName TDot TIdentifier PArguments * ]\n" +
        "  TRParen =REDUCE=> [ PMethodInvocation = PName TDot TIdentifier PArguments * ]\n" +
        "  TMinusAssign =REDUCE=> [ PMethodInvocation = PName TDot TIdentifier PArguments * ]\n" +
        "  TAssign =REDUCE=> [ PMethodInvocation = PName TDot TIdentifier PArguments * ]\n" +
        "  TSshr =REDUCE=> [ PMethodInvocation = PName TDot TIdentifier PArguments * ]\n" +
        "  TUshr =REDUCE=> [ PMethodInvocation = PName TDot TIdentifier PArguments * ]\n" +
        "  TRBrace =REDUCE=> [ PMethodInvocation = PName TDot TIdentifier PArguments * ]\n" +
        "  TMod =REDUCE=> [ PMethodInvocation = PName TDot TIdentifier PArguments * ]\n" +
        "  TModAssign =REDUCE=> [ PMethodInvocation = PName TDot TIdentifier PArguments * ]\n" +
        "  TPlusAssign =REDUCE=> [ PMethodInvocation = PName TDot TIdentifier PArguments * ]\n" +
        "  TOr =REDUCE=> [ PMethodInvocation = PName TDot TIdentifier PArguments * ]\n" +
        "  TOrOr =REDUCE=> [ PMethodInvocation = PName TDot TIdentifier PArguments * ]\n" +
        "  TNeq =REDUCE=> [ PMethodInvocation = PName TDot TIdentifier PArguments * ]\n" +
        "  TDivAssign =REDUCE=> [ PMethodInvocation = PName TDot TIdentifier PArguments * ]\n" +
        "  TSemicolon =REDUCE=> [ PMethodInvocation = PName TDot TIdentifier PArguments * ]\n" +
        "  TRBracket =REDUCE=> [ PMethodInvocation = PName TDot TIdentifier PArguments * ]\n" +
        "  TPlugAssign =REDUCE=> [ PMethodInvocation = PName TDot TIdentifier PArguments * ]\n" +
        "  TQuestion =REDUCE=> [ PMethodInvocation = PName TDot TIdentifier PArguments * ]\n";
  }
}
