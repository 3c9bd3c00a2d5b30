/*
 * Parser state reached after a name, a '>' token and a shift expression, where it either lengthens
 * the shift expression or reduces to a relational expression. '<<', '>>' and '>>>' lead to States
 * 720, 721 and 722, which keep this state as the left operand and the '>' state as the reduce
 * target. Every other handled token calls Parser.reduce510 on name, '>' and shift expression,
 * shifts the node into the relational target, and replays the token on the state that returns. The
 * accepted token set and error list are the same as for the '<' counterpart.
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
 State for PRelationalExpNn = PName TGt PShiftExp
 */
class State653<G extends StateTGt & ReducePShiftExp> extends State
    implements StatePShiftExp
{
  /**
   * Right operand of '>'; it is returned by getPShiftExp and passed last to reduce510.
   */
  final Parser.Data1<PExp> symbol;
  /**
   * Holds the '>' token. Its bound also requires it to accept a shift expression, so it becomes
   * the delivery point for b >> c built after a > b.
   */
  final G gt;
  /**
   * Supplies the left name, fetched only when reducing.
   */
  final StatePName pName;
  /**
   * Target whose shiftPRelationalExpNn yields the state parsing continues in.
   */
  final ReducePRelationalExpNn relational;

  /**
   * No argument is checked here; a null link fails only when a case method uses it.
   */
  State653(Parser.Data1<PExp> symbol, G gt, StatePName pName,
      ReducePRelationalExpNn relational)
  {
    this.symbol = symbol;
    this.gt = gt;
    this.pName = pName;
    this.relational = relational;
  }

  /**
   * Read by the shift states to obtain the left operand of a following shift operator.
   */
  @Override
  public Parser.Data1<PExp> getPShiftExp()
  {
    return this.symbol;
  }

  @Override
  public State caseTComma(TComma token)
  {
    // For a > b followed by ',', reduce510 builds the node from a, '>' and b. The comma is then
    // applied to the returned state, not consumed here.
    return token.apply(this.relational.shiftPRelationalExpNn(
            Parser.reduce510(this.pName.getPName(),
                this.gt.getTGt(), this.symbol)));
  }

  @Override
  public State caseTXor(TXor token)
  {
    // '^' reduces the comparison before XOR is parsed further on.
    return token.apply(this.relational.shiftPRelationalExpNn(
            Parser.reduce510(this.pName.getPName(),
                this.gt.getTGt(), this.symbol)));
  }

  @Override
  public State caseTInstanceof(TInstanceof token)
  {
    // 'instanceof' triggers the same reduction, so the comparison is complete before it.
    return token.apply(this.relational.shiftPRelationalExpNn(
            Parser.reduce510(this.pName.getPName(),
                this.gt.getTGt(), this.symbol)));
  }

  @Override
  public State caseTShl(TShl token)
  {
    Parser.Data1<TShl> nextSymbol = new Parser.Data1<TShl>(token);
    // For a > b << c, State720 reads c. It uses this state for b and gt as the target for the
    // combined shift expression.
    return new State720(nextSymbol, this, this.gt);
  }

  @Override
  public State caseTEq(TEq token)
  {
    // '==' closes the comparison first.
    return token.apply(this.relational.shiftPRelationalExpNn(
            Parser.reduce510(this.pName.getPName(),
                this.gt.getTGt(), this.symbol)));
  }

  @Override
  public State caseTGtEq(TGtEq token)
  {
    // '>=' reduces too; no further comparison is attempted in this state.
    return token.apply(this.relational.shiftPRelationalExpNn(
            Parser.reduce510(this.pName.getPName(),
                this.gt.getTGt(), this.symbol)));
  }

  @Override
  public State caseTAndAnd(TAndAnd token)
  {
    return token.apply(this.relational.shiftPRelationalExpNn(
            Parser.reduce510(this.pName.getPName(),
                this.gt.getTGt(), this.symbol)));
  }

  @Override
  public State caseTAnd(TAnd token)
  {
    return token.apply(this.relational.shiftPRelationalExpNn(
            Parser.reduce510(this.pName.getPName(),
                this.gt.getTGt(), this.symbol)));
  }

  @Override
  public State caseTLtEq(TLtEq token)
  {
    return token.apply(this.relational.shiftPRelationalExpNn(
            Parser.reduce510(this.pName.getPName(),
                this.gt.getTGt(), this.symbol)));
  }

  @Override
  public State caseTRParen(TRParen token)
  {
    // ')' reduces and is then re-dispatched to the returned state.
    return token.apply(this.relational.shiftPRelationalExpNn(
            Parser.reduce510(this.pName.getPName(),
                this.gt.getTGt(), this.symbol)));
  }

  @Override
  public State caseTSshr(TSshr token)
  {
    Parser.Data1<TSshr> nextSymbol = new Parser.Data1<TSshr>(token);
    // '>>' goes to State721 with the same pairing as the '<<' case.
    return new State721(nextSymbol, this, this.gt);
  }

  @Override
  public State caseTUshr(TUshr token)
  {
    Parser.Data1<TUshr> nextSymbol = new Parser.Data1<TUshr>(token);
    // '>>>' goes to State722, again with gt as the reduce target.
    return new State722(nextSymbol, this, this.gt);
  }

  @Override
  public State caseTRBrace(TRBrace token)
  {
    // '}' reduces before being passed on.
    return token.apply(this.relational.shiftPRelationalExpNn(
            Parser.reduce510(this.pName.getPName(),
                this.gt.getTGt(), this.symbol)));
  }

  @Override
  public State caseTOr(TOr token)
  {
    return token.apply(this.relational.shiftPRelationalExpNn(
            Parser.reduce510(this.pName.getPName(),
                this.gt.getTGt(), this.symbol)));
  }

  @Override
  public State caseTOrOr(TOrOr token)
  {
    return token.apply(this.relational.shiftPRelationalExpNn(
            Parser.reduce510(this.pName.getPName(),
                this.gt.getTGt(), this.symbol)));
  }

  @Override
  public State caseTNeq(TNeq token)
  {
    return token.apply(this.relational.shiftPRelationalExpNn(
            Parser.reduce510(this.pName.getPName(),
                this.gt.getTGt(), this.symbol)));
  }

  @Override
  public State caseTSemicolon(TSemicolon token)
  {
    // ';' reduces, then the semicolon reaches the returned state.
    return token.apply(this.relational.shiftPRelationalExpNn(
            Parser.reduce510(this.pName.getPName(),
                this.gt.getTGt(), this.symbol)));
  }

  @Override
  public State caseTQuestion(TQuestion token)
  {
    // '?' reduces, so the comparison becomes the condition seen afterwards.
    return token.apply(this.relational.shiftPRelationalExpNn(
            Parser.reduce510(this.pName.getPName(),
                this.gt.getTGt(), this.symbol)));
  }

  @Override
  public State defaultToken(Token oops)
  {
    // The message lists exactly the tokens with case methods in this class; change both together.
    throw new Parser.ErrorException(oops,
        "Unexpected token " + oops.getText() + " expecting: ','," +
            " '^'," + " 'instanceof'," + " '<<'," + " '=='," + " '>='," +
            " '&&'," + " '&'," + " '<='," + " ')'," + " '>>'," + " '>>>'," +
            " '}'," + " '|'," + " '||'," + " '!='," + " ';' or" + " '?'");
  }

  @Override
  Lexer.TokenSet getValidLookahead()
  {
    // Returns the shared static set rather than building one per call.
    return LOOKAHEAD;
  }

  /**
   * Same constants as State652, so both states accept the same lookahead.
   */
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(
      2882303762053988367L, 1996747011L);

  @Override
  public String toString()
  {
    // Debug description of items and actions; it does not affect parsing.
    return "653 :  TAt PName TLParen PName TGt PShiftExp \n" +
        "  [ PShiftExp = PShiftExp * TSshr PAdditiveExp ]\n" +
        "  [ PRelationalExpNn = PName TGt PShiftExp * ]\n" +
        "  [ PShiftExp = PShiftExp * TShl PAdditiveExp ]\n" +
        "  [ PShiftExp = PShiftExp * TUshr PAdditiveExp ]\n" +
        "  TComma =REDUCE=> [ PRelationalExpNn = PName TGt PShiftExp * ]\n" +
        "  TXor =REDUCE=> [ PRelationalExpNn = PName TGt PShiftExp * ]\n" +
        "  TInstanceof =REDUCE=> [ PRelationalExpNn = PName TGt PShiftExp * ]\n"
        +
        "  TShl =SHIFT=> 720 :  TClazz TIdentifier TLBrace TLBrace TAssert PShiftExp TShl \n"
        +
        "  TEq =REDUCE=> [ PRelationalExpNn = PName TGt PShiftExp * ]\n" +
        "  TGtEq =REDUCE=> [ PRelationalExpNn = PName TGt PShiftExp * ]\n" +
        "  TAndAnd =REDUCE=> [ PRelationalExpNn = PName TGt PShiftExp * ]\n" +
        "  TAnd =REDUCE=> [ PRelationalExpNn = PName TGt PShiftExp * ]\n" +
        "  TLtEq =REDUCE=> [ PRelationalExpNn = PName TGt PShiftExp * ]\n" +
        "  TRParen =REDUCE=> [ PRelationalExpNn = PName TGt PShiftExp * ]\n" +
        "  TSshr =SHIFT=> 721 :  TClazz TIdentifier TLBrace TLBrace TAssert PShiftExp TSshr \n"
        +
        "  TUshr =SHIFT=> 722 :  TClazz TIdentifier TLBrace TLBrace TAssert PShiftExp TUshr \n"
        +
        "  TRBrace =REDUCE=> [ PRelationalExpNn = PName TGt PShiftExp * ]\n" +
        "  TOr =REDUCE=> [ PRelationalExpNn = PName TGt PShiftExp * ]\n" +
        "  TOrOr =REDUCE=> [ PRelationalExpNn = PName TGt PShiftExp * ]\n" +
        "  TNeq =REDUCE=> [ PRelationalExpNn = PName TGt PShiftExp * ]\n" +
        "  TSemicolon =REDUCE=> [ PRelationalExpNn = PName TGt PShiftExp * ]\n"
        +
        "  TQuestion =REDUCE=> [ PRelationalExpNn = PName TGt PShiftExp * ]\n";
  }
}
