/*
 * Parser state for a qualified instance creation written as primary, '.', new, type arguments,
 * identifier and arguments, reached once the argument list is parsed and the parser must decide
 * whether an anonymous class body follows. A '{' lookahead is shifted into State65, which opens a
 * class body. Every other accepted token first reduces an empty anonymous class body, moves
 * through shiftPAnonymousClassBody to State1218, and then hands that same token to the new state.
 * Any token outside that set raises a parse error that lists the expected tokens.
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
 * Keeps the parsed arguments and the states below it on the parse stack. It is the goto target for
 * both an anonymous class body and a class body, and it gives its arguments to the states that
 * later reduce the whole expression.
 */
class State1154 extends State implements StatePArguments, ReducePAnonymousClassBody, ReducePClassBody {
  
  /**
   * Argument list that was just parsed. getPArguments returns it so that a later reduction can
   * take it from this state.
   */
  final Parser.Data1<List<? extends PExp>> symbol;
  /**
   * Earlier states on the stack, one for each symbol before the arguments in the pending item
   * (identifier, type arguments, new, dot, primary). This state never reads them; it only passes
   * them on to State1218 so that the reduction there can reach them.
   */
  final StateTIdentifier identifierState;
  final StatePTypeArguments typeArgumentsState;
  final StateTNew newState;
  final StateTDot dotState;
  final StatePPrimary primaryState;
  /**
   * Goto target for the finished PNewClassExp. It is likewise only passed on to State1218.
   */
  final ReducePNewClassExp newClassExpReduce;
  
  /**
   * Called when PArguments is shifted. Each reference is stored as given, without checks, in final
   * fields, so the stack snapshot for this state cannot change.
   */
  State1154(Parser.Data1<List<? extends PExp>> symbol, StateTIdentifier identifierState, StatePTypeArguments typeArgumentsState, StateTNew newState, StateTDot dotState, StatePPrimary primaryState, ReducePNewClassExp newClassExpReduce) {
    this.symbol = symbol;
    this.identifierState = identifierState;
    this.typeArgumentsState = typeArgumentsState;
    this.newState = newState;
    this.dotState = dotState;
    this.primaryState = primaryState;
    this.newClassExpReduce = newClassExpReduce;
  }
  
  /**
   * Lets later states fetch the arguments when they reduce the full expression. It returns the
   * same holder the constructor received.
   */
  @Override public Parser.Data1<List<? extends PExp>> getPArguments() {
    return symbol;
  }
  
  /**
   * The token can follow the expression, so no body is present. The code reduces an empty
   * anonymous class body (reduce412 takes no stacked symbols), goes to State1218 through
   * shiftPAnonymousClassBody, and then applies the token to that state. Every case from here to
   * caseTQuestion works the same way except caseTLBrace.
   */
  @Override public State caseTPlug(TPlug token) {
    return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
  }
  
  @Override public State caseTComma(TComma token) {
    return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
  }
  
  @Override public State caseTColon(TColon token) {
    return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
  }
  
  /**
   * '{' begins a non-empty anonymous class body. It is the only token this state consumes itself:
   * the brace is wrapped and shifted, and State65 receives this state as its predecessor.
   */
  @Override public State caseTLBrace(TLBrace token) {
    return new State65(new Parser.Data1<>(token), this);
  }
  
  @Override public State caseTDot(TDot token) {
    return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
  }
  
  @Override public State caseTXor(TXor token) {
    return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
  }
  
  @Override public State caseTSshrAssign(TSshrAssign token) {
    return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
  }
  
  @Override public State caseTInstanceof(TInstanceof token) {
    return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
  }
  
  @Override public State caseTDiv(TDiv token) {
    return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
  }
  
  @Override public State caseTXorAssign(TXorAssign token) {
    return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
  }
  
  @Override public State caseTPlus(TPlus token) {
    return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
  }
  
  @Override public State caseTStar(TStar token) {
    return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
  }
  
  @Override public State caseTUshrAssign(TUshrAssign token) {
    return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
  }
  
  @Override public State caseTLt(TLt token) {
    return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
  }
  
  @Override public State caseTShl(TShl token) {
    return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
  }
  
  @Override public State caseTAndAssign(TAndAssign token) {
    return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
  }
  
  @Override public State caseTEq(TEq token) {
    return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
  }
  
  @Override public State caseTGtEq(TGtEq token) {
    return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
  }
  
  @Override public State caseTAndAnd(TAndAnd token) {
    return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
  }
  
  @Override public State caseTGt(TGt token) {
    return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
  }
  
  @Override public State caseTOrAssign(TOrAssign token) {
    return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
  }
  
  @Override public State caseTStarAssign(TStarAssign token) {
    return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
  }
  
  @Override public State caseTMinusMinus(TMinusMinus token) {
    return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
  }
  
  @Override public State caseTPlusPlus(TPlusPlus token) {
    return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
  }
  
  @Override public State caseTShlAssign(TShlAssign token) {
    return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
  }
  
  @Override public State caseTAnd(TAnd token) {
    return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
  }
  
  @Override public State caseTLtEq(TLtEq token) {
    return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
  }
  
  @Override public State caseTLBracket(TLBracket token) {
    return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
  }
  
  @Override public State caseTMinus(TMinus token) {
    return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
  }
  
  /**
   * Example: when this creation is the last argument of an enclosing call, the ')' that closes
   * that call arrives here. An empty body is reduced, and State1218 then handles the ')'.
   */
  @Override public State caseTRParen(TRParen token) {
    return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
  }
  
  @Override public State caseTMinusAssign(TMinusAssign token) {
    return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
  }
  
  @Override public State caseTAssign(TAssign token) {
    return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
  }
  
  @Override public State caseTSshr(TSshr token) {
    return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
  }
  
  @Override public State caseTUshr(TUshr token) {
    return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
  }
  
  /**
   * A '}' arrives here when the creation ends a brace-delimited construct. The expression again
   * gets an empty anonymous body before the brace is passed on.
   */
  @Override public State caseTRBrace(TRBrace token) {
    return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
  }
  
  @Override public State caseTMod(TMod token) {
    return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
  }
  
  @Override public State caseTModAssign(TModAssign token) {
    return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
  }
  
  @Override public State caseTPlusAssign(TPlusAssign token) {
    return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
  }
  
  @Override public State caseTOr(TOr token) {
    return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
  }
  
  @Override public State caseTOrOr(TOrOr token) {
    return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
  }
  
  @Override public State caseTNeq(TNeq token) {
    return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
  }
  
  @Override public State caseTDivAssign(TDivAssign token) {
    return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
  }
  
  /**
   * A ';' right after the arguments, as at the end of an expression statement, takes the same
   * empty-body path.
   */
  @Override public State caseTSemicolon(TSemicolon token) {
    return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
  }
  
  @Override public State caseTRBracket(TRBracket token) {
    return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
  }
  
  @Override public State caseTPlugAssign(TPlugAssign token) {
    return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
  }
  
  @Override public State caseTQuestion(TQuestion token) {
    return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
  }
  
  /**
   * Any token not handled above cannot continue the expression here. The message lists the
   * accepted tokens and must stay in step with the cases and with LOOKAHEAD when either changes.
   */
  @Override public State defaultToken(Token token) {
    throw new Parser.ErrorException(token, "Unexpected token "+token.getText()+" expecting: '<[', ',', ':', '{', '.', '^', '>>=', 'instanceof', '/', '^=', '+', '*', '>>>=', '<', '<<', '&=', '==', '>=', '&&', '>', '|=', '*=', '--', '++', '<<=', '&', '<=', '[', '-', ')', '-=', '=', '>>', '>>>', '}', '%', '%=', '+=', '|', '||', '!=', '/=', ';', ']', '<[=' or '?'");
  }
  
  /**
   * Goto for a reduced PAnonymousClassBody, reached from every reducing case above. It builds
   * State1218 from this state together with all the stored predecessor states, so that the
   * PNewClassExp can be reduced there.
   */
  @Override public State shiftPAnonymousClassBody(Parser.Data1<AAnonymousTypeDecl> node) {
    return new State1218(node, this, identifierState, typeArgumentsState, newState, dotState, primaryState, newClassExpReduce);
  }
  
  /**
   * Goto for a reduced class body. State854 gets this state as its predecessor.
   */
  @Override public State shiftPClassBody(Parser.Data2<TLBrace, List<? extends PDecl>> node) {
    return new State854(node, this);
  }
  
  /**
   * Reports the set of tokens this state accepts, taken from a precomputed constant.
   */
  @Override Lexer.TokenSet getValidLookahead() {
    return LOOKAHEAD;
  }
  
  /**
   * Built once as a static constant and shared by every instance; getValidLookahead returns it.
   */
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(-576460751766552561L, 79164837196607L);
  
  @Override
  public String toString() {
    // Readable dump of the state: the symbols on the stack, its items, and the action for each
    // lookahead. Nothing in this class uses it to make parsing decisions.
    return "1154 :  TAt PName TLParen PPrimary TDot TNew PTypeArguments TIdentifier PArguments \n" +
      "  [ PNewClassExp = PPrimary TDot TNew PTypeArguments TIdentifier PArguments * PAnonymousClassBody ]\n" +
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
