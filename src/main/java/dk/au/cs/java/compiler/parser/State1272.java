/*
 * Parser state after the statement of a #elif branch has been read. The chain then continues with
 * another #elif, closes with else, or takes an already reduced PElifStatement. Every saved
 * predecessor is kept, so State1275 and State1276, which complete the two longer item forms, can
 * reach back to the ')', expression, '(' and '#elif' states and hand the finished statement to
 * elifStatement.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AIfdefStm;
import dk.au.cs.java.compiler.node.PStm;
import dk.au.cs.java.compiler.node.TElif;
import dk.au.cs.java.compiler.node.TElse;
import dk.au.cs.java.compiler.node.Token;

class State1272 extends State implements StatePStatementNoShortIf, ReducePElifStatement
{
  final Parser.Data1<PStm> symbol;
  final StateTRParen rparen;
  final StatePIfdefExpression ifdefExpression;
  final StateTLParen lparen;
  final StateTElif elif;
  /**
   * Receiver of the finished elif statement; it is separate from this state, which receives only
   * the nested one.
   */
  final ReducePElifStatement elifStatement;

  State1272(final Parser.Data1<PStm> symbol, final StateTRParen rparen, final StatePIfdefExpression ifdefExpression, final StateTLParen lparen, final StateTElif elif, final ReducePElifStatement elifStatement)
  {
    this.symbol = symbol;
    this.rparen = rparen;
    this.ifdefExpression = ifdefExpression;
    this.lparen = lparen;
    this.elif = elif;
    this.elifStatement = elifStatement;
  }

  public Parser.Data1<PStm> getPStatementNoShortIf()
  {
    return this.symbol;
  }

  public State caseTElif(final TElif token)
  {
    // A nested #elif gets only this as predecessor. Because this class implements
    // ReducePElifStatement, the nested chain, once reduced, returns here through
    // shiftPElifStatement.
    return new State1182(new Parser.Data1<TElif>(token), this);
  }

  public State caseTElse(final TElse token)
  {
    return new State1275(new Parser.Data1<TElse>(token), this, this.rparen, this.ifdefExpression, this.lparen, this.elif, this.elifStatement);
  }

  public State defaultToken(final Token token)
  {
    // Only '#elif' or 'else' may follow the branch statement; anything else is a syntax error.
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: '#elif' or 'else'");
  }

  public State shiftPElifStatement(final Parser.Data1<AIfdefStm> node)
  {
    return new State1276(node, this, this.rparen, this.ifdefExpression, this.lparen, this.elif, this.elifStatement);
  }

  Lexer.TokenSet getValidLookahead()
  {
    return LOOKAHEAD;
  }

  /**
   * Fixed when the class loads and shared by all instances.
   */
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(144115188076118031L, 0L);

  public String toString()
  {
    return "1272" + " :  TClazz TIdentifier TLBrace TLBrace TIfdef TLParen PIfdefExpression TRParen PStatementNoShortIf TElif TLParen PIfdefExpression TRParen PStatementNoShortIf \n" + "  [ PElifStatement = TElif TLParen PIfdefExpression TRParen PStatementNoShortIf * PElifStatement ]\n" + "  [ PElifStatement = TElif TLParen PIfdefExpression TRParen PStatementNoShortIf * TElse PStm ]\n" + "  TElif =SHIFT=> 1182 :  TClazz TIdentifier TLBrace TLBrace TIfdef TLParen PIfdefExpression TRParen PStatementNoShortIf TElif \n" + "  TElse =SHIFT=> 1275 :  TClazz TIdentifier TLBrace TLBrace TIfdef TLParen PIfdefExpression TRParen PStatementNoShortIf TElif TLParen PIfdefExpression TRParen PStatementNoShortIf TElse \n";
  }
}
