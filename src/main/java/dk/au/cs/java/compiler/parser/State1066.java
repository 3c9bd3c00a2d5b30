/*
 * Handles the point in a for header where a statement-expression list, a comma and one more
 * statement expression have been read. It only reduces, and it does so on a following comma, ')'
 * or ';'. Parser.reduce337 joins the stored list, the comma and this expression into a longer
 * list. The result goes to the list reducer, and the same lookahead token is then replayed on the
 * state that comes back. Any other token is a syntax error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

class State1066
    extends State
    implements StatePStatementExp
{
  /**
   * The list, comma and reducer references point to earlier states on the parse path; keeping them
   * here lets a reduction collect its whole right-hand side without a separate stack.
   */
  State1066(final Parser.Data1<PExp> symbol,
            final StateTComma commaState,
            final StatePStatementExpList listState,
            final ReducePStatementExpList listReducer)
  {
    this.symbol = symbol;
    this.commaState = commaState;
    this.listState = listState;
    this.listReducer = listReducer;
  }

  @Override
  public Parser.Data1<PExp> getPStatementExp()
  {
    return this.symbol;
  }

  @Override
  public State caseTComma(final TComma token)
  {
    // The comma is not consumed here: the longer list is built first, handed to listReducer, and
    // then the comma is applied to the returned state. For "i++, j++, k++" this folds "i++, j++"
    // into one list before "k++" is read.
    return token.apply(this.listReducer.shiftPStatementExpList(Parser.reduce337(this.listState.getPStatementExpList(), this.commaState.getTComma(), this.symbol)));
  }

  @Override
  public State caseTRParen(final TRParen token)
  {
    // The same reduction as for a comma; the ')' or ';' that ends the list is then handled by the
    // returned state.
    return token.apply(this.listReducer.shiftPStatementExpList(Parser.reduce337(this.listState.getPStatementExpList(), this.commaState.getTComma(), this.symbol)));
  }

  @Override
  public State caseTSemicolon(final TSemicolon token)
  {
    return token.apply(this.listReducer.shiftPStatementExpList(Parser.reduce337(this.listState.getPStatementExpList(), this.commaState.getTComma(), this.symbol)));
  }

  @Override
  public State defaultToken(final Token token)
  {
    // The message lists exactly the three tokens that have a case above.
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: ',', ')' or ';'");
  }

  @Override
  Lexer.TokenSet getValidLookahead()
  {
    return LOOKAHEAD;
  }

  final Parser.Data1<PExp> symbol;

  final StateTComma commaState;
  final StatePStatementExpList listState;
  final ReducePStatementExpList listReducer;

  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(576460752303423503L, 3L);

  @Override
  public String toString()
  {
    // Debug text: state number, the symbols read so far, the single item and the action for each
    // valid token.
    return "1066 : " +
           " TClazz" +
           " TIdentifier" +
           " TLBrace" +
           " TLBrace" +
           " TFor" +
           " TLParen" +
           " PStatementExpList" +
           " TComma" +
           " PStatementExp" +
           " \n" +
           "  [ PStatementExpList = PStatementExpList TComma PStatementExp * ]\n" +
           "  TComma =REDUCE=> [ PStatementExpList = PStatementExpList TComma PStatementExp * ]\n" +
           "  TRParen =REDUCE=> [ PStatementExpList = PStatementExpList TComma PStatementExp * ]\n" +
           "  TSemicolon =REDUCE=> [ PStatementExpList = PStatementExpList TComma PStatementExp * ]\n";
  }
}
