/*
 * Handles the point after a PVariableInitializerList inside array initializer braces, where a ','
 * or a '}' must follow. Both tokens are shifted, not reduced: ',' leads to State1105 and '}' to
 * State1104, each receiving the token, this state and the two saved references. Anything else
 * throws Parser.ErrorException. The items in toString show that a ',' may start another element or
 * be a trailing comma, and that choice is left to State1105.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

/**
 * The bound makes lbrace serve both as the state holding '{' and as the receiver of a grown list,
 * because the list rule restarts from the state just after '{'. State1105<> is handed lbrace in
 * that double role.
 */
class State986
  <L extends StateTLBrace & ReducePVariableInitializerList>
  extends State
  implements
    StatePVariableInitializerList

{
  final Parser.Data1<List<? extends PExp>> symbol;
  final L lbrace;
  final ReducePArrayInitializer arrayInitializer;

  State986(Parser.Data1<List<? extends PExp>> symbol, L lbrace, ReducePArrayInitializer arrayInitializer)
  {
    this.symbol = symbol;
    this.lbrace = lbrace;
    this.arrayInitializer = arrayInitializer;
  }

  public Parser.Data1<List<? extends PExp>> getPVariableInitializerList(){ return symbol; }

  public State caseTComma(TComma token){ return new State1105<>(new Parser.Data1<>(token), this, lbrace, arrayInitializer); }

  public State caseTRBrace(TRBrace token){ return new State1104(new Parser.Data1<>(token), this, lbrace, arrayInitializer); }

  public State defaultToken(Token token)
  {
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: ',' or '}'");
  }

  Lexer.TokenSet getValidLookahead(){ return LOOKAHEAD; }

  private final static Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(2305843009213693967L, 2L);

  public String toString()
  {
    return "986 : " +
      " TClazz" +
      " TIdentifier" +
      " TLBrace" +
      " PType" +
      " PVariableDeclaratorId" +
      " TAssign" +
      " TLBrace" +
      " PVariableInitializerList" +
      " \n" +"  [ PArrayInitializer = TLBrace PVariableInitializerList * TRBrace ]" +
      "\n" +"  [ PVariableInitializerList = PVariableInitializerList * TComma PVariableInitializer ]" +
      "\n" +"  [ PArrayInitializer = TLBrace PVariableInitializerList * TComma TRBrace ]" +
      "\n" +"  TComma =SHIFT=> 1105 : " +
      " TClazz" +
      " TIdentifier" +
      " TLBrace" +
      " PType" +
      " PVariableDeclaratorId" +
      " TAssign" +
      " TLBrace" +
      " PVariableInitializerList" +
      " TComma" +
      " \n" +"  TRBrace =SHIFT=> 1104 : " +
      " TClazz" +
      " TIdentifier" +
      " TLBrace" +
      " PType" +
      " PVariableDeclaratorId" +
      " TAssign" +
      " TLBrace" +
      " PVariableInitializerList" +
      " TRBrace" +
      " \n";
  }
}
