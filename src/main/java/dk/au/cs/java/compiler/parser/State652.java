/*
 * Parser state reached after a name, a '<' token and a shift expression, where it either lengthens
 * the shift expression or folds all three into a relational expression. For '<<', '>>' and '>>>'
 * it moves to State720, 721 or 722. Each of those states keeps this state and the '<' state, so
 * the right operand can be read before anything is combined. For the other listed tokens it calls
 * Parser.reduce508, gives the node to the relational target, and passes the same token on to the
 * state that comes back. Tokens reaching defaultToken raise Parser.ErrorException.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TAnd;
import dk.au.cs.java.compiler.node.TAndAnd;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TEq;
import dk.au.cs.java.compiler.node.TGtEq;
import dk.au.cs.java.compiler.node.TInstanceof;
import dk.au.cs.java.compiler.node.TLtEq;
import dk.au.cs.java.compiler.node.TNeq;
import dk.au.cs.java.compiler.node.TOr;
import dk.au.cs.java.compiler.node.TOrOr;
import dk.au.cs.java.compiler.node.TQuestion;
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.TShl;
import dk.au.cs.java.compiler.node.TSshr;
import dk.au.cs.java.compiler.node.TUshr;
import dk.au.cs.java.compiler.node.TXor;
import dk.au.cs.java.compiler.node.Token;

/*
State to shift PRelationalExpNn = PName TLt PShiftExp
*/
class State652<L extends StateTLt & ReducePShiftExp>
    extends State implements StatePShiftExp
{
  /**
   * Shift expression already parsed to the right of '<'. It is the third argument of reduce508 and
   * what getPShiftExp exposes to States 720 to 722.
   */
  final Parser.Data1<PExp> symbol;
  /**
   * Holds the '<' token. The type bound makes it also accept a finished shift expression, which is
   * why it, not this state, is passed as the reduce target on a shift.
   */
  final L lt;
  /**
   * Holds the name left of '<'; it is read only when reducing.
   */
  final StatePName pName;
  /**
   * Receives the finished relational expression; its shiftPRelationalExpNn returns the state
   * parsing continues in.
   */
  final ReducePRelationalExpNn relational;

  /**
   * The links are stored unchecked, so a null one only fails later, when a case method
   * dereferences it.
   */
  State652(Parser.Data1<PExp> symbol,
           L lt,
           StatePName pName,
           ReducePRelationalExpNn relational)
  {
    this.symbol = symbol;
    this.lt = lt;
    this.pName = pName;
    this.relational = relational;
  }

  /**
   * Lets a following shift state read back the left operand of '<<', '>>' or '>>>'.
   */
  @Override
  public Parser.Data1<PExp> getPShiftExp()
  {
    return this.symbol;
  }

  @Override
  public State caseTComma(TComma token)
  {
    // Reduce on ',': for a < b, reduce508 gets a, '<' and b in rule order. The relational target
    // shifts the node, and apply hands the comma to the returned state, so the comma is examined
    // again there rather than consumed.
    return token.apply(
      this.relational.shiftPRelationalExpNn(
        Parser.reduce508(
          this.pName.getPName(),
          this.lt.getTLt(),
          this.symbol)));
  }

  @Override
  public State caseTXor(TXor token)
  {
    // '^' closes a < b the same way; the XOR itself is handled by the returned state.
    return token.apply(
      this.relational.shiftPRelationalExpNn(
        Parser.reduce508(
          this.pName.getPName(),
          this.lt.getTLt(),
          this.symbol)));
  }

  @Override
  public State caseTInstanceof(TInstanceof token)
  {
    // 'instanceof' also reduces first, so the comparison becomes the left operand seen by later
    // states.
    return token.apply(
      this.relational.shiftPRelationalExpNn(
        Parser.reduce508(
          this.pName.getPName(),
          this.lt.getTLt(),
          this.symbol)));
  }

  @Override
  public State caseTShl(TShl token)
  {
    Parser.Data1<TShl> nextSymbol = new Parser.Data1<TShl>(token);
    // Shift on '<<': for a < b << c, c is still unread. State720 gets this state as the source of
    // b and lt as the place to deliver b << c.
    return new State720(nextSymbol, this, this.lt);
  }

  @Override
  public State caseTEq(TEq token)
  {
    // '==' reduces a < b before the equality operator is handled.
    return token.apply(
      this.relational.shiftPRelationalExpNn(
        Parser.reduce508(
          this.pName.getPName(),
          this.lt.getTLt(),
          this.symbol)));
  }

  @Override
  public State caseTGtEq(TGtEq token)
  {
    // '>=' also reduces, leaving any further comparison to the states after the relational target.
    return token.apply(
      this.relational.shiftPRelationalExpNn(
        Parser.reduce508(
          this.pName.getPName(),
          this.lt.getTLt(),
          this.symbol)));
  }

  @Override
  public State caseTAndAnd(TAndAnd token)
  {
    return token.apply(
      this.relational.shiftPRelationalExpNn(
        Parser.reduce508(
          this.pName.getPName(),
          this.lt.getTLt(),
          this.symbol)));
  }

  @Override
  public State caseTAnd(TAnd token)
  {
    return token.apply(
      this.relational.shiftPRelationalExpNn(
        Parser.reduce508(
          this.pName.getPName(),
          this.lt.getTLt(),
          this.symbol)));
  }

  @Override
  public State caseTLtEq(TLtEq token)
  {
    return token.apply(
      this.relational.shiftPRelationalExpNn(
        Parser.reduce508(
          this.pName.getPName(),
          this.lt.getTLt(),
          this.symbol)));
  }

  @Override
  public State caseTRParen(TRParen token)
  {
    // ')' reduces, and the parenthesis is then re-dispatched unchanged.
    return token.apply(
      this.relational.shiftPRelationalExpNn(
        Parser.reduce508(
          this.pName.getPName(),
          this.lt.getTLt(),
          this.symbol)));
  }

  @Override
  public State caseTSshr(TSshr token)
  {
    Parser.Data1<TSshr> nextSymbol = new Parser.Data1<TSshr>(token);
    // '>>' mirrors the '<<' case with State721; lt, not this state, is again the reduce target.
    return new State721(nextSymbol, this, this.lt);
  }

  @Override
  public State caseTUshr(TUshr token)
  {
    Parser.Data1<TUshr> nextSymbol = new Parser.Data1<TUshr>(token);
    // '>>>' uses State722 with the same pairing of this state and lt.
    return new State722(nextSymbol, this, this.lt);
  }

  @Override
  public State caseTRBrace(TRBrace token)
  {
    // '}' reduces and is re-dispatched like the other closing tokens.
    return token.apply(
      this.relational.shiftPRelationalExpNn(
        Parser.reduce508(
          this.pName.getPName(),
          this.lt.getTLt(),
          this.symbol)));
  }

  @Override
  public State caseTOr(TOr token)
  {
    return token.apply(
      this.relational.shiftPRelationalExpNn(
        Parser.reduce508(
          this.pName.getPName(),
          this.lt.getTLt(),
          this.symbol)));
  }

  @Override
  public State caseTOrOr(TOrOr token)
  {
    return token.apply(
      this.relational.shiftPRelationalExpNn(
        Parser.reduce508(
          this.pName.getPName(),
          this.lt.getTLt(),
          this.symbol)));
  }

  @Override
  public State caseTNeq(TNeq token)
  {
    return token.apply(
      this.relational.shiftPRelationalExpNn(
        Parser.reduce508(
          this.pName.getPName(),
          this.lt.getTLt(),
          this.symbol)));
  }

  @Override
  public State caseTSemicolon(TSemicolon token)
  {
    // ';' ends the expression: the reduce happens first, then the returned state sees the
    // semicolon.
    return token.apply(
      this.relational.shiftPRelationalExpNn(
        Parser.reduce508(
          this.pName.getPName(),
          this.lt.getTLt(),
          this.symbol)));
  }

  @Override
  public State caseTQuestion(TQuestion token)
  {
    // '?' reduces first, so a < b becomes the condition seen by whatever state handles the
    // conditional.
    return token.apply(
      this.relational.shiftPRelationalExpNn(
        Parser.reduce508(
          this.pName.getPName(),
          this.lt.getTLt(),
          this.symbol)));
  }

  @Override
  public State defaultToken(Token oops)
  {
    // The token list here matches the case methods above; keep them in step when adding or
    // removing a case.
    throw new Parser.ErrorException(oops,
      "Unexpected token " + oops.getText() +
      " expecting: ','," +
      " '^'," +
      " 'instanceof'," +
      " '<<'," +
      " '=='," +
      " '>='," +
      " '&&'," +
      " '&'," +
      " '<='," +
      " ')'," +
      " '>>'," +
      " '>>>'," +
      " '}'," +
      " '|'," +
      " '||'," +
      " '!='," +
      " ';' or" +
      " '?'"
    );
  }

  /**
   * Returns the one static set built below, so nothing is allocated per call.
   */
  @Override Lexer.TokenSet getValidLookahead() { return LOOKAHEAD; }
  /**
   * Built once when the class loads and shared by every instance; State653 uses the same two
   * constants.
   */
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(
    2882303762053988367L, 1996747011L);

  @Override
  public String toString()
  {
    // Debug text listing this state's items and the action per token; it plays no part in parsing.
    return
      "652 :  TAt PName TLParen PName TLt PShiftExp \n" +
      "  [ PShiftExp = PShiftExp * TSshr PAdditiveExp ]\n" +
      "  [ PRelationalExpNn = PName TLt PShiftExp * ]\n" +
      "  [ PShiftExp = PShiftExp * TShl PAdditiveExp ]\n" +
      "  [ PShiftExp = PShiftExp * TUshr PAdditiveExp ]\n" +
      "  TComma =REDUCE=> [ PRelationalExpNn = PName TLt PShiftExp * ]\n" +
      "  TXor =REDUCE=> [ PRelationalExpNn = PName TLt PShiftExp * ]\n" +
      "  TInstanceof =REDUCE=> [ PRelationalExpNn = PName TLt PShiftExp * ]\n" +
      "  TShl =SHIFT=> 720 :  TClazz TIdentifier TLBrace TLBrace TAssert PShiftExp TShl \n" +
      "  TEq =REDUCE=> [ PRelationalExpNn = PName TLt PShiftExp * ]\n" +
      "  TGtEq =REDUCE=> [ PRelationalExpNn = PName TLt PShiftExp * ]\n" +
      "  TAndAnd =REDUCE=> [ PRelationalExpNn = PName TLt PShiftExp * ]\n" +
      "  TAnd =REDUCE=> [ PRelationalExpNn = PName TLt PShiftExp * ]\n" +
      "  TLtEq =REDUCE=> [ PRelationalExpNn = PName TLt PShiftExp * ]\n" +
      "  TRParen =REDUCE=> [ PRelationalExpNn = PName TLt PShiftExp * ]\n" +
      "  TSshr =SHIFT=> 721 :  TClazz TIdentifier TLBrace TLBrace TAssert PShiftExp TSshr \n" +
      "  TUshr =SHIFT=> 722 :  TClazz TIdentifier TLBrace TLBrace TAssert PShiftExp TUshr \n" +
      "  TRBrace =REDUCE=> [ PRelationalExpNn = PName TLt PShiftExp * ]\n" +
      "  TOr =REDUCE=> [ PRelationalExpNn = PName TLt PShiftExp * ]\n" +
      "  TOrOr =REDUCE=> [ PRelationalExpNn = PName TLt PShiftExp * ]\n" +
      "  TNeq =REDUCE=> [ PRelationalExpNn = PName TLt PShiftExp * ]\n" +
      "  TSemicolon =REDUCE=> [ PRelationalExpNn = PName TLt PShiftExp * ]\n" +
      "  TQuestion =REDUCE=> [ PRelationalExpNn = PName TLt PShiftExp * ]\n";
  }
}
