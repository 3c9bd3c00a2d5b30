/*
 * Parser state for the point right after a call of the form primary, dot, identifier, arguments
 * has been read, inside a context that the toString trace lists as starting with TAt PName
 * TLParen. No token is shifted here: every accepted lookahead token triggers the same reduction.
 * In it, Parser.reduce430 builds the call from the primary, dot and identifier read back from the
 * earlier states, plus this state's own argument list. The node goes to
 * methodInvocation.shiftPMethodInvocation, which yields the next state, and the same token is then
 * applied to that state, so the token is examined again there rather than consumed here. Any other
 * token stops parsing with an error that lists the accepted tokens.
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

class State888 extends State
  implements StatePArguments
{
  /**
   * Argument list of the call, already parsed; it is the last operand of reduce430 and is also
   * exposed through getPArguments.
   */
  final Parser.Data1<List<? extends PExp>> arguments;
  /**
   * State holding the method name; it is read only at reduce time through getTIdentifier.
   */
  final StateTIdentifier identifierState;
  /**
   * State holding the dot between receiver and name, passed unchanged into the reduction as its
   * second operand.
   */
  final StateTDot dotState;
  /**
   * State holding the receiver expression; its getPPrimary value becomes the first operand of
   * reduce430.
   */
  final StatePPrimary primaryState;
  /**
   * Receives the finished PMethodInvocation node and returns the state that parsing continues in;
   * every case method uses this same object.
   */
  final ReducePMethodInvocation methodInvocation;
  
  /**
   * Only references are stored; symbols are pulled out of the earlier states when a lookahead
   * token arrives, not at construction.
   */
  State888(Parser.Data1<List<? extends PExp>> arguments, StateTIdentifier identifierState, StateTDot dotState, StatePPrimary primaryState, ReducePMethodInvocation methodInvocation)
  {
    this.arguments = arguments;
    this.identifierState = identifierState;
    this.dotState = dotState;
    this.primaryState = primaryState;
    this.methodInvocation = methodInvocation;
  }
  
  /**
   * Required by StatePArguments; the reductions in this class read the field directly instead of
   * calling this.
   */
  public Parser.Data1<List<? extends PExp>> getPArguments()
  {
    return this.arguments;
  }
  
  /**
   * Reduce path shared by every case method: reduce430 gets primary, dot, identifier and arguments
   * in source order, shiftPMethodInvocation turns the node into the next state, and token.apply
   * hands this same token to that state, so each token reaching this state is dispatched twice.
   */
  public State caseTPlug(TPlug token)
  {
    return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce430(this.primaryState.getPPrimary(), this.dotState.getTDot(), this.identifierState.getTIdentifier(), this.arguments)));
  }
  

  /**
   * A comma cannot extend the argument list once it is closed, so the call is reduced first and
   * the comma is handled by the following state.
   */
  public State caseTComma(TComma token)
  {
    return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce430(this.primaryState.getPPrimary(), this.dotState.getTDot(), this.identifierState.getTIdentifier(), this.arguments)));
  }
  

  /**
   * A colon likewise ends the call; the completed node is what the state receiving the reapplied
   * colon sees.
   */
  public State caseTColon(TColon token)
  {
    return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce430(this.primaryState.getPPrimary(), this.dotState.getTDot(), this.identifierState.getTIdentifier(), this.arguments)));
  }
  

  /**
   * A following dot does not join this call: the whole call is reduced first, so in a.f().g the
   * later member access is built on the finished a.f() node.
   */
  public State caseTDot(TDot token)
  {
    return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce430(this.primaryState.getPPrimary(), this.dotState.getTDot(), this.identifierState.getTIdentifier(), this.arguments)));
  }
  

  /**
   * Binary operators such as this one take the reduced call as their left operand once the token
   * is reapplied.
   */
  public State caseTXor(TXor token)
  {
    return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce430(this.primaryState.getPPrimary(), this.dotState.getTDot(), this.identifierState.getTIdentifier(), this.arguments)));
  }
  

  public State caseTSshrAssign(TSshrAssign token)
  {
    return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce430(this.primaryState.getPPrimary(), this.dotState.getTDot(), this.identifierState.getTIdentifier(), this.arguments)));
  }
  

  /**
   * For a.f() instanceof T the node for a.f() is complete before the keyword is looked at again,
   * making it the tested expression.
   */
  public State caseTInstanceof(TInstanceof token)
  {
    return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce430(this.primaryState.getPPrimary(), this.dotState.getTDot(), this.identifierState.getTIdentifier(), this.arguments)));
  }
  

  public State caseTDiv(TDiv token)
  {
    return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce430(this.primaryState.getPPrimary(), this.dotState.getTDot(), this.identifierState.getTIdentifier(), this.arguments)));
  }
  

  public State caseTXorAssign(TXorAssign token)
  {
    return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce430(this.primaryState.getPPrimary(), this.dotState.getTDot(), this.identifierState.getTIdentifier(), this.arguments)));
  }
  

  /**
   * Arithmetic operators reach the same reduction; whether precedence allows the operator is
   * decided by the state that receives it next.
   */
  public State caseTPlus(TPlus token)
  {
    return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce430(this.primaryState.getPPrimary(), this.dotState.getTDot(), this.identifierState.getTIdentifier(), this.arguments)));
  }
  

  public State caseTStar(TStar token)
  {
    return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce430(this.primaryState.getPPrimary(), this.dotState.getTDot(), this.identifierState.getTIdentifier(), this.arguments)));
  }
  

  public State caseTUshrAssign(TUshrAssign token)
  {
    return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce430(this.primaryState.getPPrimary(), this.dotState.getTDot(), this.identifierState.getTIdentifier(), this.arguments)));
  }
  

  /**
   * The < token gets no special handling here: it is a follower like any other, so the call is
   * reduced and the token re-dispatched.
   */
  public State caseTLt(TLt token)
  {
    return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce430(this.primaryState.getPPrimary(), this.dotState.getTDot(), this.identifierState.getTIdentifier(), this.arguments)));
  }
  

  public State caseTShl(TShl token)
  {
    return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce430(this.primaryState.getPPrimary(), this.dotState.getTDot(), this.identifierState.getTIdentifier(), this.arguments)));
  }
  

  public State caseTAndAssign(TAndAssign token)
  {
    return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce430(this.primaryState.getPPrimary(), this.dotState.getTDot(), this.identifierState.getTIdentifier(), this.arguments)));
  }
  

  /**
   * Equality and relational tests follow the same route; the call becomes a complete operand
   * before the comparison is parsed.
   */
  public State caseTEq(TEq token)
  {
    return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce430(this.primaryState.getPPrimary(), this.dotState.getTDot(), this.identifierState.getTIdentifier(), this.arguments)));
  }
  

  public State caseTGtEq(TGtEq token)
  {
    return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce430(this.primaryState.getPPrimary(), this.dotState.getTDot(), this.identifierState.getTIdentifier(), this.arguments)));
  }
  

  /**
   * For a.f() && b the left operand is the reduced call; the right side is parsed only after the
   * token is reapplied.
   */
  public State caseTAndAnd(TAndAnd token)
  {
    return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce430(this.primaryState.getPPrimary(), this.dotState.getTDot(), this.identifierState.getTIdentifier(), this.arguments)));
  }
  

  public State caseTGt(TGt token)
  {
    return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce430(this.primaryState.getPPrimary(), this.dotState.getTDot(), this.identifierState.getTIdentifier(), this.arguments)));
  }
  

  public State caseTOrAssign(TOrAssign token)
  {
    return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce430(this.primaryState.getPPrimary(), this.dotState.getTDot(), this.identifierState.getTIdentifier(), this.arguments)));
  }
  

  public State caseTStarAssign(TStarAssign token)
  {
    return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce430(this.primaryState.getPPrimary(), this.dotState.getTDot(), this.identifierState.getTIdentifier(), this.arguments)));
  }
  

  /**
   * A following -- or ++ is not attached to the arguments; the call is reduced and the operator is
   * offered to the next state, which decides whether to accept it.
   */
  public State caseTMinusMinus(TMinusMinus token)
  {
    return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce430(this.primaryState.getPPrimary(), this.dotState.getTDot(), this.identifierState.getTIdentifier(), this.arguments)));
  }
  

  public State caseTPlusPlus(TPlusPlus token)
  {
    return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce430(this.primaryState.getPPrimary(), this.dotState.getTDot(), this.identifierState.getTIdentifier(), this.arguments)));
  }
  

  public State caseTShlAssign(TShlAssign token)
  {
    return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce430(this.primaryState.getPPrimary(), this.dotState.getTDot(), this.identifierState.getTIdentifier(), this.arguments)));
  }
  

  /**
   * Bitwise operators take the same reduce-then-reapply route as the others.
   */
  public State caseTAnd(TAnd token)
  {
    return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce430(this.primaryState.getPPrimary(), this.dotState.getTDot(), this.identifierState.getTIdentifier(), this.arguments)));
  }
  

  public State caseTLtEq(TLtEq token)
  {
    return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce430(this.primaryState.getPPrimary(), this.dotState.getTDot(), this.identifierState.getTIdentifier(), this.arguments)));
  }
  

  /**
   * An opening bracket after the arguments still reduces first, so a.f()[0] indexes the finished
   * call node.
   */
  public State caseTLBracket(TLBracket token)
  {
    return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce430(this.primaryState.getPPrimary(), this.dotState.getTDot(), this.identifierState.getTIdentifier(), this.arguments)));
  }
  

  public State caseTMinus(TMinus token)
  {
    return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce430(this.primaryState.getPPrimary(), this.dotState.getTDot(), this.identifierState.getTIdentifier(), this.arguments)));
  }
  

  /**
   * A closing parenthesis ends the call; the reduction runs before the parenthesis is matched
   * against an opener held in a lower state.
   */
  public State caseTRParen(TRParen token)
  {
    return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce430(this.primaryState.getPPrimary(), this.dotState.getTDot(), this.identifierState.getTIdentifier(), this.arguments)));
  }
  

  public State caseTMinusAssign(TMinusAssign token)
  {
    return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce430(this.primaryState.getPPrimary(), this.dotState.getTDot(), this.identifierState.getTIdentifier(), this.arguments)));
  }
  

  /**
   * Even plain = leads to a reduction here; whether a call may stand to the left of it is settled
   * after the token is reapplied.
   */
  public State caseTAssign(TAssign token)
  {
    return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce430(this.primaryState.getPPrimary(), this.dotState.getTDot(), this.identifierState.getTIdentifier(), this.arguments)));
  }
  

  public State caseTSshr(TSshr token)
  {
    return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce430(this.primaryState.getPPrimary(), this.dotState.getTDot(), this.identifierState.getTIdentifier(), this.arguments)));
  }
  

  public State caseTUshr(TUshr token)
  {
    return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce430(this.primaryState.getPPrimary(), this.dotState.getTDot(), this.identifierState.getTIdentifier(), this.arguments)));
  }
  

  /**
   * A closing brace ends the call in the same way as ')' and ']'.
   */
  public State caseTRBrace(TRBrace token)
  {
    return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce430(this.primaryState.getPPrimary(), this.dotState.getTDot(), this.identifierState.getTIdentifier(), this.arguments)));
  }
  

  public State caseTMod(TMod token)
  {
    return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce430(this.primaryState.getPPrimary(), this.dotState.getTDot(), this.identifierState.getTIdentifier(), this.arguments)));
  }
  

  public State caseTModAssign(TModAssign token)
  {
    return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce430(this.primaryState.getPPrimary(), this.dotState.getTDot(), this.identifierState.getTIdentifier(), this.arguments)));
  }
  

  public State caseTPlusAssign(TPlusAssign token)
  {
    return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce430(this.primaryState.getPPrimary(), this.dotState.getTDot(), this.identifierState.getTIdentifier(), this.arguments)));
  }
  

  public State caseTOr(TOr token)
  {
    return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce430(this.primaryState.getPPrimary(), this.dotState.getTDot(), this.identifierState.getTIdentifier(), this.arguments)));
  }
  

  public State caseTOrOr(TOrOr token)
  {
    return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce430(this.primaryState.getPPrimary(), this.dotState.getTDot(), this.identifierState.getTIdentifier(), this.arguments)));
  }
  

  public State caseTNeq(TNeq token)
  {
    return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce430(this.primaryState.getPPrimary(), this.dotState.getTDot(), this.identifierState.getTIdentifier(), this.arguments)));
  }
  

  public State caseTDivAssign(TDivAssign token)
  {
    return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce430(this.primaryState.getPPrimary(), this.dotState.getTDot(), this.identifierState.getTIdentifier(), this.arguments)));
  }
  

  /**
   * A semicolon ends the call expression; the reduced node is in place before the statement end is
   * handled.
   */
  public State caseTSemicolon(TSemicolon token)
  {
    return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce430(this.primaryState.getPPrimary(), this.dotState.getTDot(), this.identifierState.getTIdentifier(), this.arguments)));
  }
  

  /**
   * A closing bracket, for a call used inside an index, also reduces before it is matched.
   */
  public State caseTRBracket(TRBracket token)
  {
    return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce430(this.primaryState.getPPrimary(), this.dotState.getTDot(), this.identifierState.getTIdentifier(), this.arguments)));
  }
  

  /**
   * Handled exactly like the other compound assignment tokens: reduce, then reapply.
   */
  public State caseTPlugAssign(TPlugAssign token)
  {
    return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce430(this.primaryState.getPPrimary(), this.dotState.getTDot(), this.identifierState.getTIdentifier(), this.arguments)));
  }
  

  /**
   * For a.f() ? x : y the call becomes the condition operand before the question mark is
   * reapplied.
   */
  public State caseTQuestion(TQuestion token)
  {
    return token.apply(this.methodInvocation.shiftPMethodInvocation(Parser.reduce430(this.primaryState.getPPrimary(), this.dotState.getTDot(), this.identifierState.getTIdentifier(), this.arguments)));
  }
  

  /**
   * Reached for any token without a case method. The message lists the accepted tokens in the same
   * order as the case methods above, and the throw ends parsing instead of yielding a state.
   */
  public State defaultToken(Token token)
  {
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: " + "'<[', ',', ':', '.', '^', '>>=', 'instanceof', '/', '^=', '+', '*', '>>>=', '<', '<<', '&=', '==', '>=', '&&', '>', '|=', '*=', '--', '++', '<<=', '&', '<=', '[', '-', ')', '-=', '=', '>>', '>>>', '}', '%', '%=', '+=', '|', '||', '!=', '/=', ';', ']', '<[=' or '?'");
  }
  

  /**
   * Returns the shared set, so no set is built per call.
   */
  Lexer.TokenSet getValidLookahead()
  {
    return LOOKAHEAD;
  }
  

  /**
   * Built once from two 64-bit masks and shared by all instances. Nothing here derives it from the
   * case methods, so a change to the accepted tokens has to be made in both places.
   */
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(-1729382256373399537L, 79164837196607L);
  

  /**
   * The dump shows the stack prefix, the single completed item with the marker at its end, and one
   * REDUCE line per accepted token. It has no SHIFT lines, matching that no case method shifts.
   */
  public String toString()
  {
    return "888 :  TAt PName TLParen PPrimary TDot TIdentifier PArguments \n  [ PMethodInvocation = PPrimary TDot TIdentifier PArguments * ]\n  TPlug =REDUCE=> [ PMethodInvocation = PPrimary TDot TIdentifier PArguments * ]\n  TComma =REDUCE=> [ PMethodInvocation = PPrimary TDot TIdentifier PArguments * ]\n  TColon =REDUCE=> [ PMethodInvocation = PPrimary TDot TIdentifier PArguments * ]\n  TDot =REDUCE=> [ PMethodInvocation = PPrimary TDot TIdentifier PArguments * ]\n  TXor =REDUCE=> [ PMethodInvocation = PPrimary TDot TIdentifier PArguments * ]\n  TSshrAssign =REDUCE=> [ PMethodInvocation = PPrimary TDot TIdentifier PArguments * ]\n  TInstanceof =REDUCE=> [ PMethodInvocation = PPrimary TDot TIdentifier PArguments * ]\n  TDiv =REDUCE=> [ PMethodInvocation = PPrimary TDot TIdentifier PArguments * ]\n  TXorAssign =REDUCE=> [ PMethodInvocation = PPrimary TDot TIdentifier PArguments * ]\n  TPlus =REDUCE=> [ PMethodInvocation = PPrimary TDot TIdentifier PArguments * ]\n  TStar =REDUCE=> [ PMethodInvocation = PPrimary TDot TIdentifier PArguments * ]\n  TUshrAssign =REDUCE=> [ PMethodInvocation = PPrimary TDot TIdentifier PArguments * ]\n  TLt =REDUCE=> [ PMethodInvocation = PPrimary TDot TIdentifier PArguments * ]\n  TShl =REDUCE=> [ PMethodInvocation = PPrimary TDot TIdentifier PArguments * ]\n  TAndAssign =REDUCE=> [ PMethodInvocation = PPrimary TDot TIdentifier PArguments * ]\n  TEq =REDUCE=> [ PMethodInvocation = PPrimary TDot TIdentifier PArguments * ]\n  TGtEq =REDUCE=> [ PMethodInvocation = PPrimary TDot TIdentifier PArguments * ]\n  TAndAnd =REDUCE=> [ PMethodInvocation = PPrimary TDot TIdentifier PArguments * ]\n  TGt =REDUCE=> [ PMethodInvocation = PPrimary TDot TIdentifier PArguments * ]\n  TOrAssign =REDUCE=> [ PMethodInvocation = PPrimary TDot TIdentifier PArguments * ]\n  TStarAssign =REDUCE=> [ PMethodInvocation = PPrimary TDot TIdentifier PArguments * ]\n  TMinusMinus =REDUCE=> [ PMethodInvocation = PPrimary TDot TIdentifier PArguments * ]\n  TPlusPlus =REDUCE=> [ PMethodInvocation = PPrimary TDot TIdentifier PArguments * ]\n  TShlAssign =REDUCE=> [ PMethodInvocation = PPrimary TDot TIdentifier PArguments * ]\n  TAnd =REDUCE=> [ PMethodInvocation = PPrimary TDot TIdentifier PArguments * ]\n  TLtEq =REDUCE=> [ PMethodInvocation = PPrimary TDot TIdentifier PArguments * ]\n  TLBracket =REDUCE=> [ PMethodInvocation = PPrimary TDot TIdentifier PArguments * ]\n  TMinus =REDUCE=> [ PMethodInvocation = PPrimary TDot TIdentifier PArguments * ]\n  TRParen =REDUCE=> [ PMethodInvocation = PPrimary TDot TIdentifier PArguments * ]\n  TMinusAssign =REDUCE=> [ PMethodInvocation = PPrimary TDot TIdentifier PArguments * ]\n  TAssign =REDUCE=> [ PMethodInvocation = PPrimary TDot TIdentifier PArguments * ]\n  TSshr =REDUCE=> [ PMethodInvocation = PPrimary TDot TIdentifier PArguments * ]\n  TUshr =REDUCE=> [ PMethodInvocation = PPrimary TDot TIdentifier PArguments * ]\n  TRBrace =REDUCE=> [ PMethodInvocation = PPrimary TDot TIdentifier PArguments * ]\n  TMod =REDUCE=> [ PMethodInvocation = PPrimary TDot TIdentifier PArguments * ]\n  TModAssign =REDUCE=> [ PMethodInvocation = PPrimary TDot TIdentifier PArguments * ]\n  TPlusAssign =REDUCE=> [ PMethodInvocation = PPrimary TDot TIdentifier PArguments * ]\n  TOr =REDUCE=> [ PMethodInvocation = PPrimary TDot TIdentifier PArguments * ]\n  TOrOr =REDUCE=> [ PMethodInvocation = PPrimary TDot TIdentifier PArguments * ]\n  TNeq =REDUCE=> [ PMethodInvocation = PPrimary TDot TIdentifier PArguments * ]\n  TDivAssign =REDUCE=> [ PMethodInvocation = PPrimary TDot TIdentifier PArguments * ]\n  TSemicolon =REDUCE=> [ PMethodInvocation = PPrimary TDot TIdentifier PArguments * ]\n  TRBracket =REDUCE=> [ PMethodInvocation = PPrimary TDot TIdentifier PArguments * ]\n  TPlugAssign =REDUCE=> [ PMethodInvocation = PPrimary TDot TIdentifier PArguments * ]\n  TQuestion =REDUCE=> [ PMethodInvocation = PPrimary TDot TIdentifier PArguments * ]\n";
  }
}
