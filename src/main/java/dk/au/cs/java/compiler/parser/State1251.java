/*
 * Parser state reached inside an if condition, after the iterated expression of an enhanced for
 * header without modifiers, where the loop may still become the plain or the no-short-if form. Its
 * only legal move is ')', which hands the expression and the whole header chain to State1262. Any
 * other token ends the parse with an error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.Token;

/**
 * E must accept both loop forms, because which one applies is known only after the body is parsed.
 */
class State1251<E extends ReducePEnhancedForStatement & ReducePEnhancedForStatementNoShortIf> extends State
    implements
    StatePExp
{
  final Parser.Data1<PExp> symbol;

  /**
   * The header stack, nearest first: ':', loop variable, type, '(', 'for', and then the state that
   * takes the finished loop.
   */
  final StateTColon stack1;
  final StateTIdentifier stack2;
  final StatePType stack3;
  final StateTLParen stack4;
  final StateTFor stack5;
  final E stack6;


  State1251(
      Parser.Data1<PExp> symbol,
      StateTColon stack1,
      StateTIdentifier stack2,
      StatePType stack3,
      StateTLParen stack4,
      StateTFor stack5,
      E stack6
  )
  {
    this.symbol = symbol;
    this.stack1 = stack1;
    this.stack2 = stack2;
    this.stack3 = stack3;
    this.stack4 = stack4;
    this.stack5 = stack5;
    this.stack6 = stack6;
  }

  
  public Parser.Data1<PExp> getPExp()
  {
    return this.symbol;
  }

  /**
   * Passes this state and stack1 to stack6 unchanged, so State1262 sees the full header.
   */
  public State caseTRParen(TRParen token)
  {
    return new State1262<>( new Parser.Data1<TRParen>(token), this, this.stack1, this.stack2, this.stack3, this.stack4, this.stack5, this.stack6 );
  }
  

  public State defaultToken(Token token)
  {
    throw new Parser.ErrorException(
        token,
        "Unexpected token " + token.getText() + " expecting: ')'");
  }


  Lexer.TokenSet getValidLookahead()
  {
    return LOOKAHEAD;
  }

  /**
   * Keep this set consistent with caseTRParen and the message in defaultToken.
   */
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(576460752303423503L, 0L);

  public String toString()
  {
    return
        "1251 : " +
        " TClazz TIdentifier TLBrace TLBrace TIf PCondition TFor TLParen PType TIdentifier TColon PExp " + "\n" +
        "  [ PEnhancedForStatementNoShortIf = TFor TLParen PType TIdentifier TColon PExp * TRParen PStatementNoShortIf ]" + "\n" +
        "  [ PEnhancedForStatement = TFor TLParen PType TIdentifier TColon PExp * TRParen PStm ]" + "\n" +
        "  TRParen =SHIFT=> 1262 : " +
        " TClazz TIdentifier TLBrace TLBrace TIf PCondition TFor TLParen PType TIdentifier TColon PExp TRParen " + "\n";
  }
}
