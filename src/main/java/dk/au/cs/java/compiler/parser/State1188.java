/*
 * Handles the parser state reached once a closing brace has been shifted after an opening brace,
 * an initializer list and a trailing comma, so the stack ends with the whole right-hand side of
 * the array initializer rule. Every token the state accepts triggers the same reduction.
 * Parser.reduce243 combines the four stacked pieces, the reducer shifts the resulting node, and
 * the same lookahead token is then dispatched again to whatever state that shift returns. Earlier
 * states are held as fields and read through their getters, so the parse stack is a chain of state
 * objects. Any other token ends in an error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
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

class State1188 extends State implements StateTRBrace
{
  /**
   * Payload of the closing brace just shifted, the last symbol of the right-hand side; the
   * reduction is handed this field directly rather than through a getter.
   */
  final Parser.Data1<TRBrace> rBrace;
  /**
   * State holding the trailing comma before the brace; its getTComma is read only when a reduction
   * happens.
   */
  final StateTComma comma;
  /**
   * State holding the initializer list parsed so far; its getPVariableInitializerList supplies the
   * second operand of the reduction.
   */
  final StatePVariableInitializerList initializerList;
  /**
   * State that shifted the opening brace, the first symbol of the four-symbol right-hand side; it
   * supplies the first operand.
   */
  final StateTLBrace lBrace;
  /**
   * State below the whole right-hand side that receives the finished array initializer; its
   * shiftPArrayInitializer picks the next state, so this state never chooses a successor itself.
   */
  final ReducePArrayInitializer reducer;

  /**
   * Stores the four stack entries and the reducing state without checking them. A null state
   * argument shows up as a NullPointerException only later, when a lookahead token triggers the
   * reduction and its getter is called.
   */
  State1188(Parser.Data1<TRBrace> rBrace, StateTComma comma, StatePVariableInitializerList initializerList, StateTLBrace lBrace, ReducePArrayInitializer reducer)
  {
    this.rBrace = rBrace;
    this.comma = comma;
    this.initializerList = initializerList;
    this.lBrace = lBrace;
    this.reducer = reducer;
  }

  /**
   * Exposes the closing brace payload to any state that holds this one through the StateTRBrace
   * interface.
   */
  public Parser.Data1<TRBrace> getTRBrace()
  {
    return this.rBrace;
  }

  /**
   * This body is shared by every case method. The operands go to reduce243 in source order:
   * opening brace, list, comma, closing brace. Swapping them would place the children wrongly in
   * the built node. The token is not consumed here; node.apply passes it on to the state returned
   * by the shift.
   */
  public State caseTPlug(TPlug node)
  {
    return node.apply(this.reducer.shiftPArrayInitializer(Parser.reduce243(this.lBrace.getTLBrace(), this.initializerList.getPVariableInitializerList(), this.comma.getTComma(), this.rBrace)));
  }

  /**
   * A comma after the brace, as in `{ {a,}, b }`, still reduces this inner initializer first, and
   * only then is the comma dispatched again.
   */
  public State caseTComma(TComma node)
  {
    return node.apply(this.reducer.shiftPArrayInitializer(Parser.reduce243(this.lBrace.getTLBrace(), this.initializerList.getPVariableInitializerList(), this.comma.getTComma(), this.rBrace)));
  }

  public State caseTColon(TColon node)
  {
    return node.apply(this.reducer.shiftPArrayInitializer(Parser.reduce243(this.lBrace.getTLBrace(), this.initializerList.getPVariableInitializerList(), this.comma.getTComma(), this.rBrace)));
  }

  /**
   * No token that follows the closing brace can extend this rule, so this state never shifts; each
   * handler reduces and hands its token onward.
   */
  public State caseTDot(TDot node)
  {
    return node.apply(this.reducer.shiftPArrayInitializer(Parser.reduce243(this.lBrace.getTLBrace(), this.initializerList.getPVariableInitializerList(), this.comma.getTComma(), this.rBrace)));
  }

  public State caseTXor(TXor node)
  {
    return node.apply(this.reducer.shiftPArrayInitializer(Parser.reduce243(this.lBrace.getTLBrace(), this.initializerList.getPVariableInitializerList(), this.comma.getTComma(), this.rBrace)));
  }

  public State caseTSshrAssign(TSshrAssign node)
  {
    return node.apply(this.reducer.shiftPArrayInitializer(Parser.reduce243(this.lBrace.getTLBrace(), this.initializerList.getPVariableInitializerList(), this.comma.getTComma(), this.rBrace)));
  }

  public State caseTInstanceof(TInstanceof node)
  {
    return node.apply(this.reducer.shiftPArrayInitializer(Parser.reduce243(this.lBrace.getTLBrace(), this.initializerList.getPVariableInitializerList(), this.comma.getTComma(), this.rBrace)));
  }

  public State caseTDiv(TDiv node)
  {
    return node.apply(this.reducer.shiftPArrayInitializer(Parser.reduce243(this.lBrace.getTLBrace(), this.initializerList.getPVariableInitializerList(), this.comma.getTComma(), this.rBrace)));
  }

  public State caseTXorAssign(TXorAssign node)
  {
    return node.apply(this.reducer.shiftPArrayInitializer(Parser.reduce243(this.lBrace.getTLBrace(), this.initializerList.getPVariableInitializerList(), this.comma.getTComma(), this.rBrace)));
  }

  public State caseTPlus(TPlus node)
  {
    return node.apply(this.reducer.shiftPArrayInitializer(Parser.reduce243(this.lBrace.getTLBrace(), this.initializerList.getPVariableInitializerList(), this.comma.getTComma(), this.rBrace)));
  }

  public State caseTStar(TStar node)
  {
    return node.apply(this.reducer.shiftPArrayInitializer(Parser.reduce243(this.lBrace.getTLBrace(), this.initializerList.getPVariableInitializerList(), this.comma.getTComma(), this.rBrace)));
  }

  public State caseTUshrAssign(TUshrAssign node)
  {
    return node.apply(this.reducer.shiftPArrayInitializer(Parser.reduce243(this.lBrace.getTLBrace(), this.initializerList.getPVariableInitializerList(), this.comma.getTComma(), this.rBrace)));
  }

  public State caseTLt(TLt node)
  {
    return node.apply(this.reducer.shiftPArrayInitializer(Parser.reduce243(this.lBrace.getTLBrace(), this.initializerList.getPVariableInitializerList(), this.comma.getTComma(), this.rBrace)));
  }

  public State caseTShl(TShl node)
  {
    return node.apply(this.reducer.shiftPArrayInitializer(Parser.reduce243(this.lBrace.getTLBrace(), this.initializerList.getPVariableInitializerList(), this.comma.getTComma(), this.rBrace)));
  }

  public State caseTAndAssign(TAndAssign node)
  {
    return node.apply(this.reducer.shiftPArrayInitializer(Parser.reduce243(this.lBrace.getTLBrace(), this.initializerList.getPVariableInitializerList(), this.comma.getTComma(), this.rBrace)));
  }

  /**
   * Comparison, arithmetic and assignment tokens also reduce here instead of being rejected.
   * Whether an operator right after the closing brace is acceptable is left to the state that the
   * shift returns.
   */
  public State caseTEq(TEq node)
  {
    return node.apply(this.reducer.shiftPArrayInitializer(Parser.reduce243(this.lBrace.getTLBrace(), this.initializerList.getPVariableInitializerList(), this.comma.getTComma(), this.rBrace)));
  }

  public State caseTGtEq(TGtEq node)
  {
    return node.apply(this.reducer.shiftPArrayInitializer(Parser.reduce243(this.lBrace.getTLBrace(), this.initializerList.getPVariableInitializerList(), this.comma.getTComma(), this.rBrace)));
  }

  public State caseTAndAnd(TAndAnd node)
  {
    return node.apply(this.reducer.shiftPArrayInitializer(Parser.reduce243(this.lBrace.getTLBrace(), this.initializerList.getPVariableInitializerList(), this.comma.getTComma(), this.rBrace)));
  }

  public State caseTGt(TGt node)
  {
    return node.apply(this.reducer.shiftPArrayInitializer(Parser.reduce243(this.lBrace.getTLBrace(), this.initializerList.getPVariableInitializerList(), this.comma.getTComma(), this.rBrace)));
  }

  public State caseTOrAssign(TOrAssign node)
  {
    return node.apply(this.reducer.shiftPArrayInitializer(Parser.reduce243(this.lBrace.getTLBrace(), this.initializerList.getPVariableInitializerList(), this.comma.getTComma(), this.rBrace)));
  }

  public State caseTStarAssign(TStarAssign node)
  {
    return node.apply(this.reducer.shiftPArrayInitializer(Parser.reduce243(this.lBrace.getTLBrace(), this.initializerList.getPVariableInitializerList(), this.comma.getTComma(), this.rBrace)));
  }

  public State caseTMinusMinus(TMinusMinus node)
  {
    return node.apply(this.reducer.shiftPArrayInitializer(Parser.reduce243(this.lBrace.getTLBrace(), this.initializerList.getPVariableInitializerList(), this.comma.getTComma(), this.rBrace)));
  }

  public State caseTPlusPlus(TPlusPlus node)
  {
    return node.apply(this.reducer.shiftPArrayInitializer(Parser.reduce243(this.lBrace.getTLBrace(), this.initializerList.getPVariableInitializerList(), this.comma.getTComma(), this.rBrace)));
  }

  public State caseTShlAssign(TShlAssign node)
  {
    return node.apply(this.reducer.shiftPArrayInitializer(Parser.reduce243(this.lBrace.getTLBrace(), this.initializerList.getPVariableInitializerList(), this.comma.getTComma(), this.rBrace)));
  }

  public State caseTAnd(TAnd node)
  {
    return node.apply(this.reducer.shiftPArrayInitializer(Parser.reduce243(this.lBrace.getTLBrace(), this.initializerList.getPVariableInitializerList(), this.comma.getTComma(), this.rBrace)));
  }

  public State caseTLtEq(TLtEq node)
  {
    return node.apply(this.reducer.shiftPArrayInitializer(Parser.reduce243(this.lBrace.getTLBrace(), this.initializerList.getPVariableInitializerList(), this.comma.getTComma(), this.rBrace)));
  }

  /**
   * An opening bracket reduces the same way; acceptance beyond this reduction belongs to the
   * returned state.
   */
  public State caseTLBracket(TLBracket node)
  {
    return node.apply(this.reducer.shiftPArrayInitializer(Parser.reduce243(this.lBrace.getTLBrace(), this.initializerList.getPVariableInitializerList(), this.comma.getTComma(), this.rBrace)));
  }

  public State caseTMinus(TMinus node)
  {
    return node.apply(this.reducer.shiftPArrayInitializer(Parser.reduce243(this.lBrace.getTLBrace(), this.initializerList.getPVariableInitializerList(), this.comma.getTComma(), this.rBrace)));
  }

  public State caseTRParen(TRParen node)
  {
    return node.apply(this.reducer.shiftPArrayInitializer(Parser.reduce243(this.lBrace.getTLBrace(), this.initializerList.getPVariableInitializerList(), this.comma.getTComma(), this.rBrace)));
  }

  public State caseTMinusAssign(TMinusAssign node)
  {
    return node.apply(this.reducer.shiftPArrayInitializer(Parser.reduce243(this.lBrace.getTLBrace(), this.initializerList.getPVariableInitializerList(), this.comma.getTComma(), this.rBrace)));
  }

  public State caseTAssign(TAssign node)
  {
    return node.apply(this.reducer.shiftPArrayInitializer(Parser.reduce243(this.lBrace.getTLBrace(), this.initializerList.getPVariableInitializerList(), this.comma.getTComma(), this.rBrace)));
  }

  public State caseTSshr(TSshr node)
  {
    return node.apply(this.reducer.shiftPArrayInitializer(Parser.reduce243(this.lBrace.getTLBrace(), this.initializerList.getPVariableInitializerList(), this.comma.getTComma(), this.rBrace)));
  }

  public State caseTUshr(TUshr node)
  {
    return node.apply(this.reducer.shiftPArrayInitializer(Parser.reduce243(this.lBrace.getTLBrace(), this.initializerList.getPVariableInitializerList(), this.comma.getTComma(), this.rBrace)));
  }

  /**
   * A second closing brace, as in `{ {a,} }`, first reduces the inner initializer; the outer brace
   * is then applied to the successor state.
   */
  public State caseTRBrace(TRBrace node)
  {
    return node.apply(this.reducer.shiftPArrayInitializer(Parser.reduce243(this.lBrace.getTLBrace(), this.initializerList.getPVariableInitializerList(), this.comma.getTComma(), this.rBrace)));
  }

  public State caseTMod(TMod node)
  {
    return node.apply(this.reducer.shiftPArrayInitializer(Parser.reduce243(this.lBrace.getTLBrace(), this.initializerList.getPVariableInitializerList(), this.comma.getTComma(), this.rBrace)));
  }

  public State caseTModAssign(TModAssign node)
  {
    return node.apply(this.reducer.shiftPArrayInitializer(Parser.reduce243(this.lBrace.getTLBrace(), this.initializerList.getPVariableInitializerList(), this.comma.getTComma(), this.rBrace)));
  }

  public State caseTPlusAssign(TPlusAssign node)
  {
    return node.apply(this.reducer.shiftPArrayInitializer(Parser.reduce243(this.lBrace.getTLBrace(), this.initializerList.getPVariableInitializerList(), this.comma.getTComma(), this.rBrace)));
  }

  public State caseTOr(TOr node)
  {
    return node.apply(this.reducer.shiftPArrayInitializer(Parser.reduce243(this.lBrace.getTLBrace(), this.initializerList.getPVariableInitializerList(), this.comma.getTComma(), this.rBrace)));
  }

  public State caseTOrOr(TOrOr node)
  {
    return node.apply(this.reducer.shiftPArrayInitializer(Parser.reduce243(this.lBrace.getTLBrace(), this.initializerList.getPVariableInitializerList(), this.comma.getTComma(), this.rBrace)));
  }

  public State caseTNeq(TNeq node)
  {
    return node.apply(this.reducer.shiftPArrayInitializer(Parser.reduce243(this.lBrace.getTLBrace(), this.initializerList.getPVariableInitializerList(), this.comma.getTComma(), this.rBrace)));
  }

  public State caseTDivAssign(TDivAssign node)
  {
    return node.apply(this.reducer.shiftPArrayInitializer(Parser.reduce243(this.lBrace.getTLBrace(), this.initializerList.getPVariableInitializerList(), this.comma.getTComma(), this.rBrace)));
  }

  /**
   * Worked case: in `= { x, y, };` the stack holds `{`, the list of x and y, `,` and `}`. The
   * semicolon makes reduce243 build one array initializer, shiftPArrayInitializer returns the next
   * state, and the semicolon is applied there.
   */
  public State caseTSemicolon(TSemicolon node)
  {
    return node.apply(this.reducer.shiftPArrayInitializer(Parser.reduce243(this.lBrace.getTLBrace(), this.initializerList.getPVariableInitializerList(), this.comma.getTComma(), this.rBrace)));
  }

  public State caseTRBracket(TRBracket node)
  {
    return node.apply(this.reducer.shiftPArrayInitializer(Parser.reduce243(this.lBrace.getTLBrace(), this.initializerList.getPVariableInitializerList(), this.comma.getTComma(), this.rBrace)));
  }

  public State caseTPlugAssign(TPlugAssign node)
  {
    return node.apply(this.reducer.shiftPArrayInitializer(Parser.reduce243(this.lBrace.getTLBrace(), this.initializerList.getPVariableInitializerList(), this.comma.getTComma(), this.rBrace)));
  }

  /**
   * This is the last accepted token. The case methods, the expected list in defaultToken and the
   * table in toString all name the same 45 tokens in the same order.
   */
  public State caseTQuestion(TQuestion node)
  {
    return node.apply(this.reducer.shiftPArrayInitializer(Parser.reduce243(this.lBrace.getTLBrace(), this.initializerList.getPVariableInitializerList(), this.comma.getTComma(), this.rBrace)));
  }

  /**
   * Reached for any token that has no case method of its own. It throws instead of returning a
   * state, so no successor is produced. The message gives the offending token's text and lists the
   * accepted tokens in the order of the case methods above.
   */
  public State defaultToken(Token node)
  {
    throw new Parser.ErrorException(node, "Unexpected token " + node.getText() + " expecting: '<[', ',', ':', '.', '^', '>>=', 'instanceof', '/', '^=', '+', '*', '>>>=', '<', '<<', '&=', '==', '>=', '&&', '>', '|=', '*=', '--', '++', '<<=', '&', '<=', '[', '-', ')', '-=', '=', '>>', '>>>', '}', '%', '%=', '+=', '|', '||', '!=', '/=', ';', ']', '<[=' or '?'");
  }

  /**
   * Returns the static token set built below; every instance returns the same object.
   */
  Lexer.TokenSet getValidLookahead()
  {
    return LOOKAHEAD;
  }

  /**
   * Built once, when the class is initialised, from two long words passed to Lexer.TokenSet; how
   * those bits map to tokens is defined by that class.
   */
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(-1729382256373399537L, 79164837196607L);

  /**
   * Renders the state as text. It shows the symbol prefix that leads here and the item, with *
   * marking the position after its last symbol. It then gives, for each accepted token, a REDUCE
   * action by that rule, which matches what the case methods do.
   */
  public String toString()
  {
    return "1188 :  TClazz TIdentifier TLBrace PType PVariableDeclaratorId TAssign TLBrace PVariableInitializerList TComma TRBrace \n  [ PArrayInitializer = TLBrace PVariableInitializerList TComma TRBrace * ]\n  TPlug =REDUCE=> [ PArrayInitializer = TLBrace PVariableInitializerList TComma TRBrace * ]\n  TComma =REDUCE=> [ PArrayInitializer = TLBrace PVariableInitializerList TComma TRBrace * ]\n  TColon =REDUCE=> [ PArrayInitializer = TLBrace PVariableInitializerList TComma TRBrace * ]\n  TDot =REDUCE=> [ PArrayInitializer = TLBrace PVariableInitializerList TComma TRBrace * ]\n  TXor =REDUCE=> [ PArrayInitializer = TLBrace PVariableInitializerList TComma TRBrace * ]\n  TSshrAssign =REDUCE=> [ PArrayInitializer = TLBrace PVariableInitializerList TComma TRBrace * ]\n  TInstanceof =REDUCE=> [ PArrayInitializer = TLBrace PVariableInitializerList TComma TRBrace * ]\n  TDiv =REDUCE=> [ PArrayInitializer = TLBrace PVariableInitializerList TComma TRBrace * ]\n  TXorAssign =REDUCE=> [ PArrayInitializer = TLBrace PVariableInitializerList TComma TRBrace * ]\n  TPlus =REDUCE=> [ PArrayInitializer = TLBrace PVariableInitializerList TComma TRBrace * ]\n  TStar =REDUCE=> [ PArrayInitializer = TLBrace PVariableInitializerList TComma TRBrace * ]\n  TUshrAssign =REDUCE=> [ PArrayInitializer = TLBrace PVariableInitializerList TComma TRBrace * ]\n  TLt =REDUCE=> [ PArrayInitializer = TLBrace PVariableInitializerList TComma TRBrace * ]\n  TShl =REDUCE=> [ PArrayInitializer = TLBrace PVariableInitializerList TComma TRBrace * ]\n  TAndAssign =REDUCE=> [ PArrayInitializer = TLBrace PVariableInitializerList TComma TRBrace * ]\n  TEq =REDUCE=> [ PArrayInitializer = TLBrace PVariableInitializerList TComma TRBrace * ]\n  TGtEq =REDUCE=> [ PArrayInitializer = TLBrace PVariableInitializerList TComma TRBrace * ]\n  TAndAnd =REDUCE=> [ PArrayInitializer = TLBrace PVariableInitializerList TComma TRBrace * ]\n  TGt =REDUCE=> [ PArrayInitializer = TLBrace PVariableInitializerList TComma TRBrace * ]\n  TOrAssign =REDUCE=> [ PArrayInitializer = TLBrace PVariableInitializerList TComma TRBrace * ]\n  TStarAssign =REDUCE=> [ PArrayInitializer = TLBrace PVariableInitializerList TComma TRBrace * ]\n  TMinusMinus =REDUCE=> [ PArrayInitializer = TLBrace PVariableInitializerList TComma TRBrace * ]\n  TPlusPlus =REDUCE=> [ PArrayInitializer = TLBrace PVariableInitializerList TComma TRBrace * ]\n  TShlAssign =REDUCE=> [ PArrayInitializer = TLBrace PVariableInitializerList TComma TRBrace * ]\n  TAnd =REDUCE=> [ PArrayInitializer = TLBrace PVariableInitializerList TComma TRBrace * ]\n  TLtEq =REDUCE=> [ PArrayInitializer = TLBrace PVariableInitializerList TComma TRBrace * ]\n  TLBracket =REDUCE=> [ PArrayInitializer = TLBrace PVariableInitializerList TComma TRBrace * ]\n  TMinus =REDUCE=> [ PArrayInitializer = TLBrace PVariableInitializerList TComma TRBrace * ]\n  TRParen =REDUCE=> [ PArrayInitializer = TLBrace PVariableInitializerList TComma TRBrace * ]\n  TMinusAssign =REDUCE=> [ PArrayInitializer = TLBrace PVariableInitializerList TComma TRBrace * ]\n  TAssign =REDUCE=> [ PArrayInitializer = TLBrace PVariableInitializerList TComma TRBrace * ]\n  TSshr =REDUCE=> [ PArrayInitializer = TLBrace PVariableInitializerList TComma TRBrace * ]\n  TUshr =REDUCE=> [ PArrayInitializer = TLBrace PVariableInitializerList TComma TRBrace * ]\n  TRBrace =REDUCE=> [ PArrayInitializer = TLBrace PVariableInitializerList TComma TRBrace * ]\n  TMod =REDUCE=> [ PArrayInitializer = TLBrace PVariableInitializerList TComma TRBrace * ]\n  TModAssign =REDUCE=> [ PArrayInitializer = TLBrace PVariableInitializerList TComma TRBrace * ]\n  TPlusAssign =REDUCE=> [ PArrayInitializer = TLBrace PVariableInitializerList TComma TRBrace * ]\n  TOr =REDUCE=> [ PArrayInitializer = TLBrace PVariableInitializerList TComma TRBrace * ]\n  TOrOr =REDUCE=> [ PArrayInitializer = TLBrace PVariableInitializerList TComma TRBrace * ]\n  TNeq =REDUCE=> [ PArrayInitializer = TLBrace PVariableInitializerList TComma TRBrace * ]\n  TDivAssign =REDUCE=> [ PArrayInitializer = TLBrace PVariableInitializerList TComma TRBrace * ]\n  TSemicolon =REDUCE=> [ PArrayInitializer = TLBrace PVariableInitializerList TComma TRBrace * ]\n  TRBracket =REDUCE=> [ PArrayInitializer = TLBrace PVariableInitializerList TComma TRBrace * ]\n  TPlugAssign =REDUCE=> [ PArrayInitializer = TLBrace PVariableInitializerList TComma TRBrace * ]\n  TQuestion =REDUCE=> [ PArrayInitializer = TLBrace PVariableInitializerList TComma TRBrace * ]\n";
  }
}
