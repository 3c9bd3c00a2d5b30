/*
 * Parser state inside a #elif condition once an ifdef expression has been read: ')' ends the
 * condition, while '|' or '||' extends it. The closing parenthesis carries every saved predecessor
 * onward, so the state that later finishes the elif can reduce through branch. An or-operator
 * instead hands lparen on, so the longer expression is built at the state that opened the
 * parenthesis.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PIfdefExp;
import dk.au.cs.java.compiler.node.TOr;
import dk.au.cs.java.compiler.node.TOrOr;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.Token;

/**
 * LParen must be both the '(' state and a receiver of reduced ifdef expressions. Branch must
 * accept both the PElifStatement and the PElifStatementNoShortIf form, because the items here
 * still allow either.
 */
class State1270<LParen extends StateTLParen & ReducePIfdefExpression, Branch extends ReducePElifStatement & ReducePElifStatementNoShortIf> extends State implements StatePIfdefExpression
{
  final Parser.Data1<PIfdefExp> symbol;
  final LParen lparen;
  final StateTElif elif;
  final Branch branch;

  State1270(final Parser.Data1<PIfdefExp> symbol, final LParen lparen, final StateTElif elif, final Branch branch)
  {
    this.symbol = symbol;
    this.lparen = lparen;
    this.elif = elif;
    this.branch = branch;
  }

  public Parser.Data1<PIfdefExp> getPIfdefExpression()
  {
    return this.symbol;
  }

  public State caseTRParen(final TRParen token)
  {
    // All four saved references travel on, since the items completing after ')' need the '(' and
    // '#elif' states and the branch reducer.
    return new State1274<>(new Parser.Data1<TRParen>(token), this, this.lparen, this.elif, this.branch);
  }

  public State caseTOr(final TOr token)
  {
    // The cast only widens lparen to one of its bounds. Per the item PIfdefExpression =
    // PIfdefExpression * TOr PAndIfdefExpression, for A | B the combined expression is built
    // starting from lparen; this class does not receive it itself.
    return new State960(new Parser.Data1<TOr>(token), this, (ReducePIfdefExpression) this.lparen);
  }

  public State caseTOrOr(final TOrOr token)
  {
    // Same pattern as '|': for A || B, State959 gets lparen as the receiver of the longer
    // expression.
    return new State959(new Parser.Data1<TOrOr>(token), this, (ReducePIfdefExpression) this.lparen);
  }

  public State defaultToken(final Token token)
  {
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: ')', '|' or '||'");
  }

  Lexer.TokenSet getValidLookahead()
  {
    return LOOKAHEAD;
  }

  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(576460752303423503L, 33685504L);

  public String toString()
  {
    return "1270" + " :  TClazz TIdentifier TLBrace TLBrace TIf PCondition TIfdef TLParen PIfdefExpression TRParen PStatementNoShortIf TElif TLParen PIfdefExpression \n" + "  [ PIfdefExpression = PIfdefExpression * TOr PAndIfdefExpression ]\n" + "  [ PElifStatement = TElif TLParen PIfdefExpression * TRParen PStatementNoShortIf PElifStatement ]\n" + "  [ PElifStatement = TElif TLParen PIfdefExpression * TRParen PStatementNoShortIf TElse PStm ]\n" + "  [ PIfdefExpression = PIfdefExpression * TOrOr PAndIfdefExpression ]\n" + "  [ PElifStatementNoShortIf = TElif TLParen PIfdefExpression * TRParen PStatementNoShortIf PElifStatementNoShortIf ]\n" + "  [ PElifStatementNoShortIf = TElif TLParen PIfdefExpression * TRParen PStatementNoShortIf TElse PStatementNoShortIf ]\n" + "  [ PElifStatement = TElif TLParen PIfdefExpression * TRParen PStm ]\n" + "  TRParen =SHIFT=> 1274 :  TClazz TIdentifier TLBrace TLBrace TIf PCondition TIfdef TLParen PIfdefExpression TRParen PStatementNoShortIf TElif TLParen PIfdefExpression TRParen \n" + "  TOr =SHIFT=> 960 :  TClazz TIdentifier TLBrace TLBrace TIfdef TLParen PIfdefExpression TOr \n" + "  TOrOr =SHIFT=> 959 :  TClazz TIdentifier TLBrace TLBrace TIfdef TLParen PIfdefExpression TOrOr \n";
  }
}
