/*
 * Implements one LR parser state, reached with a PDim on top of a PDim+ list, where the only
 * action is to reduce by the rule shown in toString, PDim+ = PDim+ PDim. Each case method for a
 * token the state accepts takes the list from lpDimState and the dimension held in symbol. It
 * combines them through Parser.reduce670, passes the combined list to reducer.shiftLPDim to get
 * the next state, and hands the same token to that state. Any token without its own case method
 * reaches defaultToken and stops the parse with an error that lists every token accepted here.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ABracketDim;
import dk.au.cs.java.compiler.node.TAnd;
import dk.au.cs.java.compiler.node.TAndAnd;
import dk.au.cs.java.compiler.node.TAndAssign;
import dk.au.cs.java.compiler.node.TAssign;
import dk.au.cs.java.compiler.node.TColon;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TDiv;
import dk.au.cs.java.compiler.node.TDivAssign;
import dk.au.cs.java.compiler.node.TDot;
import dk.au.cs.java.compiler.node.TEllipsis;
import dk.au.cs.java.compiler.node.TEq;
import dk.au.cs.java.compiler.node.TExtends;
import dk.au.cs.java.compiler.node.TGt;
import dk.au.cs.java.compiler.node.TGtEq;
import dk.au.cs.java.compiler.node.TIdentifier;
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
import dk.au.cs.java.compiler.node.TThrows;
import dk.au.cs.java.compiler.node.TUshr;
import dk.au.cs.java.compiler.node.TUshrAssign;
import dk.au.cs.java.compiler.node.TXor;
import dk.au.cs.java.compiler.node.TXorAssign;
import dk.au.cs.java.compiler.node.Token;

/**
 * Implements StatePDim so that a state built on top of this one can fetch the dimension through
 * getPDim. This state never shifts a token itself; it only reduces and re-dispatches.
 */
class State564 extends State implements StatePDim {
  /**
   * Holds the bracket dimension just parsed; it becomes the right-hand PDim of the reduction.
   */
  final Parser.Data1<ABracketDim> symbol;
  /**
   * Holds the state below this one, whose getLPDim supplies the PDim+ list that the new dimension
   * is appended to by the reduction.
   */
  final StateLPDim lpDimState;
  /**
   * Receives the reduced PDim+ through shiftLPDim and picks the state the parse moves to next; its
   * result decides where each replayed token goes.
   */
  final ReduceLPDim reducer;

  /**
   * All three arguments are stored as given and never reassigned, so every reduction from this
   * state uses the same predecessor and the same reducer.
   */
  State564(Parser.Data1<ABracketDim> symbol, StateLPDim lpDimState, ReduceLPDim reducer) {
    this.symbol = symbol;
    this.lpDimState = lpDimState;
    this.reducer = reducer;
  }

  /**
   * Returns the stored dimension unchanged; the reduction methods here read the field directly
   * rather than calling this.
   */
  @Override

  public Parser.Data1<ABracketDim> getPDim() {
    return this.symbol;
  }

  /**
   * Lookahead TPlug does not belong to the dimension list, so the list is closed off here. For
   * example, with a one-dimension PDim+ below and this PDim on top, reduce670 yields a
   * two-dimension PDim+. shiftLPDim on the reducer then gives the next state, and apply passes
   * this same TPlug on to it. The token is not consumed by this state, so nothing is lost from the
   * input.
   */
  @Override
  public State caseTPlug(TPlug node) {
    // The order matters: getLPDim must be read from the predecessor before the reduction, and the
    // reduction must run before shiftLPDim, because the reducer needs the combined list to choose
    // its state. Calling apply on a state other than the returned one would skip the transition.
    return node.apply(reducer.shiftLPDim(Parser.reduce670(this.lpDimState.getLPDim(),
                                                        this.symbol)));
  }

  /**
   * A comma ends the dimension list just as TPlug does; the state reached after the reduction
   * decides what the comma separates.
   */
  @Override
  public State caseTComma(TComma node) {
    return node.apply(reducer.shiftLPDim(Parser.reduce670(this.lpDimState.getLPDim(),
                                                        this.symbol)));
  }

  @Override
  public State caseTColon(TColon node) {
    return node.apply(reducer.shiftLPDim(Parser.reduce670(this.lpDimState.getLPDim(),
                                                        this.symbol)));
  }

  /**
   * An opening brace also triggers the same reduction; the brace itself is handled only by the
   * state returned from shiftLPDim.
   */
  @Override
  public State caseTLBrace(TLBrace node) {
    return node.apply(reducer.shiftLPDim(Parser.reduce670(this.lpDimState.getLPDim(),
                                                        this.symbol)));
  }

  @Override
  public State caseTDot(TDot node) {
    return node.apply(reducer.shiftLPDim(Parser.reduce670(this.lpDimState.getLPDim(),
                                                        this.symbol)));
  }

  @Override
  public State caseTXor(TXor node) {
    return node.apply(reducer.shiftLPDim(Parser.reduce670(this.lpDimState.getLPDim(),
                                                        this.symbol)));
  }

  @Override
  public State caseTSshrAssign(TSshrAssign node) {
    return node.apply(reducer.shiftLPDim(Parser.reduce670(this.lpDimState.getLPDim(),
                                                        this.symbol)));
  }

  @Override
  public State caseTInstanceof(TInstanceof node) {
    return node.apply(reducer.shiftLPDim(Parser.reduce670(this.lpDimState.getLPDim(),
                                                        this.symbol)));
  }

  @Override
  public State caseTDiv(TDiv node) {
    return node.apply(reducer.shiftLPDim(Parser.reduce670(this.lpDimState.getLPDim(),
                                                        this.symbol)));
  }

  @Override
  public State caseTXorAssign(TXorAssign node) {
    return node.apply(reducer.shiftLPDim(Parser.reduce670(this.lpDimState.getLPDim(),
                                                        this.symbol)));
  }

  @Override
  public State caseTPlus(TPlus node) {
    return node.apply(reducer.shiftLPDim(Parser.reduce670(this.lpDimState.getLPDim(),
                                                        this.symbol)));
  }

  @Override
  public State caseTStar(TStar node) {
    return node.apply(reducer.shiftLPDim(Parser.reduce670(this.lpDimState.getLPDim(),
                                                        this.symbol)));
  }

  @Override
  public State caseTUshrAssign(TUshrAssign node) {
    return node.apply(reducer.shiftLPDim(Parser.reduce670(this.lpDimState.getLPDim(),
                                                        this.symbol)));
  }

  /**
   * An identifier after the dimensions is treated like every other accepted lookahead: reduce
   * first, then let the resulting state shift the identifier.
   */
  @Override
  public State caseTIdentifier(TIdentifier node) {
    return node.apply(reducer.shiftLPDim(Parser.reduce670(this.lpDimState.getLPDim(),
                                                        this.symbol)));
  }

  @Override
  public State caseTLt(TLt node) {
    return node.apply(reducer.shiftLPDim(Parser.reduce670(this.lpDimState.getLPDim(),
                                                        this.symbol)));
  }

  @Override
  public State caseTShl(TShl node) {
    return node.apply(reducer.shiftLPDim(Parser.reduce670(this.lpDimState.getLPDim(),
                                                        this.symbol)));
  }

  @Override
  public State caseTAndAssign(TAndAssign node) {
    return node.apply(reducer.shiftLPDim(Parser.reduce670(this.lpDimState.getLPDim(),
                                                        this.symbol)));
  }

  @Override
  public State caseTEq(TEq node) {
    return node.apply(reducer.shiftLPDim(Parser.reduce670(this.lpDimState.getLPDim(),
                                                        this.symbol)));
  }

  @Override
  public State caseTGtEq(TGtEq node) {
    return node.apply(reducer.shiftLPDim(Parser.reduce670(this.lpDimState.getLPDim(),
                                                        this.symbol)));
  }

  @Override
  public State caseTAndAnd(TAndAnd node) {
    return node.apply(reducer.shiftLPDim(Parser.reduce670(this.lpDimState.getLPDim(),
                                                        this.symbol)));
  }

  @Override
  public State caseTGt(TGt node) {
    return node.apply(reducer.shiftLPDim(Parser.reduce670(this.lpDimState.getLPDim(),
                                                        this.symbol)));
  }

  @Override
  public State caseTThrows(TThrows node) {
    return node.apply(reducer.shiftLPDim(Parser.reduce670(this.lpDimState.getLPDim(),
                                                        this.symbol)));
  }

  @Override
  public State caseTOrAssign(TOrAssign node) {
    return node.apply(reducer.shiftLPDim(Parser.reduce670(this.lpDimState.getLPDim(),
                                                        this.symbol)));
  }

  @Override
  public State caseTStarAssign(TStarAssign node) {
    return node.apply(reducer.shiftLPDim(Parser.reduce670(this.lpDimState.getLPDim(),
                                                        this.symbol)));
  }

  @Override
  public State caseTMinusMinus(TMinusMinus node) {
    return node.apply(reducer.shiftLPDim(Parser.reduce670(this.lpDimState.getLPDim(),
                                                        this.symbol)));
  }

  @Override
  public State caseTPlusPlus(TPlusPlus node) {
    return node.apply(reducer.shiftLPDim(Parser.reduce670(this.lpDimState.getLPDim(),
                                                        this.symbol)));
  }

  @Override
  public State caseTShlAssign(TShlAssign node) {
    return node.apply(reducer.shiftLPDim(Parser.reduce670(this.lpDimState.getLPDim(),
                                                        this.symbol)));
  }

  @Override
  public State caseTAnd(TAnd node) {
    return node.apply(reducer.shiftLPDim(Parser.reduce670(this.lpDimState.getLPDim(),
                                                        this.symbol)));
  }

  @Override
  public State caseTLtEq(TLtEq node) {
    return node.apply(reducer.shiftLPDim(Parser.reduce670(this.lpDimState.getLPDim(),
                                                        this.symbol)));
  }

  /**
   * A further opening bracket is not shifted here as a new dimension; the reduction happens first
   * and the bracket is replayed on the state returned by shiftLPDim.
   */
  @Override
  public State caseTLBracket(TLBracket node) {
    return node.apply(reducer.shiftLPDim(Parser.reduce670(this.lpDimState.getLPDim(),
                                                        this.symbol)));
  }

  @Override
  public State caseTMinus(TMinus node) {
    return node.apply(reducer.shiftLPDim(Parser.reduce670(this.lpDimState.getLPDim(),
                                                        this.symbol)));
  }

  /**
   * An ellipsis is also handed on after the reduction, without special handling in this state.
   */
  @Override
  public State caseTEllipsis(TEllipsis node) {
    return node.apply(reducer.shiftLPDim(Parser.reduce670(this.lpDimState.getLPDim(),
                                                        this.symbol)));
  }

  /**
   * A closing parenthesis reduces in the same way; only the state reached afterwards can match it.
   */
  @Override
  public State caseTRParen(TRParen node) {
    return node.apply(reducer.shiftLPDim(Parser.reduce670(this.lpDimState.getLPDim(),
                                                        this.symbol)));
  }

  @Override
  public State caseTMinusAssign(TMinusAssign node) {
    return node.apply(reducer.shiftLPDim(Parser.reduce670(this.lpDimState.getLPDim(),
                                                        this.symbol)));
  }

  @Override
  public State caseTAssign(TAssign node) {
    return node.apply(reducer.shiftLPDim(Parser.reduce670(this.lpDimState.getLPDim(),
                                                        this.symbol)));
  }

  @Override
  public State caseTSshr(TSshr node) {
    return node.apply(reducer.shiftLPDim(Parser.reduce670(this.lpDimState.getLPDim(),
                                                        this.symbol)));
  }

  @Override
  public State caseTUshr(TUshr node) {
    return node.apply(reducer.shiftLPDim(Parser.reduce670(this.lpDimState.getLPDim(),
                                                        this.symbol)));
  }

  @Override
  public State caseTRBrace(TRBrace node) {
    return node.apply(reducer.shiftLPDim(Parser.reduce670(this.lpDimState.getLPDim(),
                                                        this.symbol)));
  }

  @Override
  public State caseTMod(TMod node) {
    return node.apply(reducer.shiftLPDim(Parser.reduce670(this.lpDimState.getLPDim(),
                                                        this.symbol)));
  }

  @Override
  public State caseTModAssign(TModAssign node) {
    return node.apply(reducer.shiftLPDim(Parser.reduce670(this.lpDimState.getLPDim(),
                                                        this.symbol)));
  }

  @Override
  public State caseTPlusAssign(TPlusAssign node) {
    return node.apply(reducer.shiftLPDim(Parser.reduce670(this.lpDimState.getLPDim(),
                                                        this.symbol)));
  }

  @Override
  public State caseTOr(TOr node) {
    return node.apply(reducer.shiftLPDim(Parser.reduce670(this.lpDimState.getLPDim(),
                                                        this.symbol)));
  }

  @Override
  public State caseTOrOr(TOrOr node) {
    return node.apply(reducer.shiftLPDim(Parser.reduce670(this.lpDimState.getLPDim(),
                                                        this.symbol)));
  }

  @Override
  public State caseTNeq(TNeq node) {
    return node.apply(reducer.shiftLPDim(Parser.reduce670(this.lpDimState.getLPDim(),
                                                        this.symbol)));
  }

  @Override
  public State caseTDivAssign(TDivAssign node) {
    return node.apply(reducer.shiftLPDim(Parser.reduce670(this.lpDimState.getLPDim(),
                                                        this.symbol)));
  }

  /**
   * A semicolon closes the list through the same reduce-then-replay sequence as every other case
   * method here.
   */
  @Override
  public State caseTSemicolon(TSemicolon node) {
    return node.apply(reducer.shiftLPDim(Parser.reduce670(this.lpDimState.getLPDim(),
                                                        this.symbol)));
  }

  @Override
  public State caseTExtends(TExtends node) {
    return node.apply(reducer.shiftLPDim(Parser.reduce670(this.lpDimState.getLPDim(),
                                                        this.symbol)));
  }

  /**
   * A closing bracket is replayed after the reduction too; this state gives it no meaning of its
   * own.
   */
  @Override
  public State caseTRBracket(TRBracket node) {
    return node.apply(reducer.shiftLPDim(Parser.reduce670(this.lpDimState.getLPDim(),
                                                        this.symbol)));
  }

  @Override
  public State caseTPlugAssign(TPlugAssign node) {
    return node.apply(reducer.shiftLPDim(Parser.reduce670(this.lpDimState.getLPDim(),
                                                        this.symbol)));
  }

  @Override
  public State caseTQuestion(TQuestion node) {
    return node.apply(reducer.shiftLPDim(Parser.reduce670(this.lpDimState.getLPDim(),
                                                        this.symbol)));
  }

  /**
   * Reached for any token without a case method in this class. No reduction happens on this path,
   * so the stack is left as it was when the error is thrown.
   */
  @Override
  public State defaultToken(Token node) {
    // The message combines the offending token's text with a fixed list of the accepted tokens.
    // Adding or removing a case method without editing this string would make the error text
    // disagree with what the state accepts.
    throw new Parser.ErrorException(node,
                             "Unexpected token " + node.getText()
                                 +
                                 " expecting: \'<[\', \',\', \':\', \'{\', \'.\', \'^\', \'>>=\', \'instanceof\', \'/\', \'^=\', \'+\', \'*\', \'>>>=\', identifier, \'<\', \'<<\', \'&=\', \'==\', \'>=\', \'&&\', \'>\', \'throws\', \'|=\', \'*=\', \'--\', \'++\', \'<<=\', \'&\', \'<=\', \'[\', \'-\', \'...\', \')\', \'-=\', \'=\', \'>>\', \'>>>\', \'}\', \'%\', \'%=\', \'+=\', \'|\', \'||\', \'!=\', \'/=\', \';\', \'extends\', \']\', \'<[=\' or \'?\'");
  }

  /**
   * Returns the same shared token set on every call; it is built once when the class is loaded.
   */
  @Override
  Lexer.TokenSet getValidLookahead() {
    return LOOKAHEAD;
  }

  /**
   * The two numbers are taken as they stand by the Lexer.TokenSet constructor; they must stay in
   * step with the case methods and the expecting list above whenever either changes.
   */
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(-288230376151711745L, 4582764464568127L);

  /**
   * Produces a readable dump of the state: its number, the symbols assumed on the stack, the
   * single item being completed, and one REDUCE line per accepted token.
   */
  @Override

  public String toString() {
    // The token lines follow the same order as the case methods and the error message, so all
    // three can be compared line by line when the state is changed.
    return "564 : " + " TClazz" + " TIdentifier" + " TLBrace" +
      " PPrimitiveType" + " PDim+" + " PDim" + " \n" +
                               "  [ PDim+ = PDim+ PDim * ]\n" +
                               "  TPlug =" + "REDUCE" + "=> [ PDim+ = PDim+ PDim * ]\n" +
                               "  TComma =" + "REDUCE" + "=> [ PDim+ = PDim+ PDim * ]\n" +
                               "  TColon =" + "REDUCE" + "=> [ PDim+ = PDim+ PDim * ]\n" +
                               "  TLBrace =" + "REDUCE" + "=> [ PDim+ = PDim+ PDim * ]\n" +
                               "  TDot =" + "REDUCE" + "=> [ PDim+ = PDim+ PDim * ]\n" +
                               "  TXor =" + "REDUCE" + "=> [ PDim+ = PDim+ PDim * ]\n" +
                               "  TSshrAssign =" + "REDUCE" + "=> [ PDim+ = PDim+ PDim * ]\n" +
                               "  TInstanceof =" + "REDUCE" + "=> [ PDim+ = PDim+ PDim * ]\n" +
                               "  TDiv =" + "REDUCE" + "=> [ PDim+ = PDim+ PDim * ]\n" +
                               "  TXorAssign =" + "REDUCE" + "=> [ PDim+ = PDim+ PDim * ]\n" +
                               "  TPlus =" + "REDUCE" + "=> [ PDim+ = PDim+ PDim * ]\n" +
                               "  TStar =" + "REDUCE" + "=> [ PDim+ = PDim+ PDim * ]\n" +
                               "  TUshrAssign =" + "REDUCE" + "=> [ PDim+ = PDim+ PDim * ]\n" +
                               "  TIdentifier =" + "REDUCE" + "=> [ PDim+ = PDim+ PDim * ]\n" +
                               "  TLt =" + "REDUCE" + "=> [ PDim+ = PDim+ PDim * ]\n" +
                               "  TShl =" + "REDUCE" + "=> [ PDim+ = PDim+ PDim * ]\n" +
                               "  TAndAssign =" + "REDUCE" + "=> [ PDim+ = PDim+ PDim * ]\n" +
                               "  TEq =" + "REDUCE" + "=> [ PDim+ = PDim+ PDim * ]\n" +
                               "  TGtEq =" + "REDUCE" + "=> [ PDim+ = PDim+ PDim * ]\n" +
                               "  TAndAnd =" + "REDUCE" + "=> [ PDim+ = PDim+ PDim * ]\n" +
                               "  TGt =" + "REDUCE" + "=> [ PDim+ = PDim+ PDim * ]\n" +
                               "  TThrows =" + "REDUCE" + "=> [ PDim+ = PDim+ PDim * ]\n" +
                               "  TOrAssign =" + "REDUCE" + "=> [ PDim+ = PDim+ PDim * ]\n" +
                               "  TStarAssign =" + "REDUCE" + "=> [ PDim+ = PDim+ PDim * ]\n" +
                               "  TMinusMinus =" + "REDUCE" + "=> [ PDim+ = PDim+ PDim * ]\n" +
                               "  TPlusPlus =" + "REDUCE" + "=> [ PDim+ = PDim+ PDim * ]\n" +
                               "  TShlAssign =" + "REDUCE" + "=> [ PDim+ = PDim+ PDim * ]\n" +
                               "  TAnd =" + "REDUCE" + "=> [ PDim+ = PDim+ PDim * ]\n" +
                               "  TLtEq =" + "REDUCE" + "=> [ PDim+ = PDim+ PDim * ]\n" +
                               "  TLBracket =" + "REDUCE" + "=> [ PDim+ = PDim+ PDim * ]\n" +
                               "  TMinus =" + "REDUCE" + "=> [ PDim+ = PDim+ PDim * ]\n" +
                               "  TEllipsis =" + "REDUCE" + "=> [ PDim+ = PDim+ PDim * ]\n" +
                               "  TRParen =" + "REDUCE" + "=> [ PDim+ = PDim+ PDim * ]\n" +
                               "  TMinusAssign =" + "REDUCE" + "=> [ PDim+ = PDim+ PDim * ]\n" +
                               "  TAssign =" + "REDUCE" + "=> [ PDim+ = PDim+ PDim * ]\n" +
                               "  TSshr =" + "REDUCE" + "=> [ PDim+ = PDim+ PDim * ]\n" +
                               "  TUshr =" + "REDUCE" + "=> [ PDim+ = PDim+ PDim * ]\n" +
                               "  TRBrace =" + "REDUCE" + "=> [ PDim+ = PDim+ PDim * ]\n" +
                               "  TMod =" + "REDUCE" + "=> [ PDim+ = PDim+ PDim * ]\n" +
                               "  TModAssign =" + "REDUCE" + "=> [ PDim+ = PDim+ PDim * ]\n" +
                               "  TPlusAssign =" + "REDUCE" + "=> [ PDim+ = PDim+ PDim * ]\n" +
                               "  TOr =" + "REDUCE" + "=> [ PDim+ = PDim+ PDim * ]\n" +
                               "  TOrOr =" + "REDUCE" + "=> [ PDim+ = PDim+ PDim * ]\n" +
                               "  TNeq =" + "REDUCE" + "=> [ PDim+ = PDim+ PDim * ]\n" +
                               "  TDivAssign =" + "REDUCE" + "=> [ PDim+ = PDim+ PDim * ]\n" +
                               "  TSemicolon =" + "REDUCE" + "=> [ PDim+ = PDim+ PDim * ]\n" +
                               "  TExtends =" + "REDUCE" + "=> [ PDim+ = PDim+ PDim * ]\n" +
                               "  TRBracket =" + "REDUCE" + "=> [ PDim+ = PDim+ PDim * ]\n" +
                               "  TPlugAssign =" + "REDUCE" + "=> [ PDim+ = PDim+ PDim * ]\n" +
                               "  TQuestion =" + "REDUCE" + "=> [ PDim+ = PDim+ PDim * ]\n";
  }
}
