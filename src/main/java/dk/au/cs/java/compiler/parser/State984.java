/*
 * Handles the state after '{' is followed directly by ',' in an array initializer, as in `int[] a
 * = {,};`, where only '}' may come next. On '}' it shifts into State1103, passing the brace data,
 * itself and the two saved references. That lets the next state reach the comma, the '{' and the
 * state waiting for the PArrayInitializer. Every other token raises Parser.ErrorException.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.Token;

class State984
  extends State
  implements
    StateTComma

{
  final Parser.Data1<TComma> symbol;
  final StateTLBrace lbrace;
  final ReducePArrayInitializer arrayInitializer;

  State984(Parser.Data1<TComma> symbol, StateTLBrace lbrace, ReducePArrayInitializer arrayInitializer)
  {
    this.symbol = symbol;
    this.lbrace = lbrace;
    this.arrayInitializer = arrayInitializer;
  }

  public Parser.Data1<TComma> getTComma(){ return symbol; }

  /**
   * No reduction happens here: the '}' is wrapped in a new Data1 and shifted by building
   * State1103. The item in toString shows that the PArrayInitializer = TLBrace TComma TRBrace rule
   * is only complete after this shift.
   */
  public State caseTRBrace(TRBrace token){ return new State1103(new Parser.Data1<>(token), this, lbrace, arrayInitializer); }

  public State defaultToken(Token token)
  {
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: '}'");
  }

  Lexer.TokenSet getValidLookahead(){ return LOOKAHEAD; }

  private final static Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(2305843009213693967L, 0L);

  public String toString()
  {
    return "984 : " +
      " TClazz" +
      " TIdentifier" +
      " TLBrace" +
      " PType" +
      " PVariableDeclaratorId" +
      " TAssign" +
      " TLBrace" +
      " TComma" +
      " \n" +"  [ PArrayInitializer = TLBrace TComma * TRBrace ]" +
      "\n" +"  TRBrace =SHIFT=> 1103 : " +
      " TClazz" +
      " TIdentifier" +
      " TLBrace" +
      " PType" +
      " PVariableDeclaratorId" +
      " TAssign" +
      " TLBrace" +
      " TComma" +
      " TRBrace" +
      " \n";
  }
}
