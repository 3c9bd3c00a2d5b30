/*
 * Reduces a list, a comma and one more variable initializer into a longer initializer list once
 * the next token is a comma or a closing brace. Parser.reduce248 builds the new list, the reducing
 * state shifts it, and the lookahead token is then applied to the state that shift returns. For
 * example, with `{ a, b }` and `}` as lookahead, the list of a, the comma and b become one list
 * before `}` is handled. Other tokens throw a Parser.ErrorException.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.Token;

class State1189 extends State implements StatePVariableInitializer
{
  final Parser.Data1<PExp> initializer;
  final StateTComma comma;
  final StatePVariableInitializerList initializerList;
  final ReducePVariableInitializerList reducer;

  State1189(Parser.Data1<PExp> initializer, StateTComma comma, StatePVariableInitializerList initializerList, ReducePVariableInitializerList reducer)
  {
    this.initializer = initializer;
    this.comma = comma;
    this.initializerList = initializerList;
    this.reducer = reducer;
  }

  public Parser.Data1<PExp> getPVariableInitializer()
  {
    return this.initializer;
  }

  public State caseTComma(TComma node)
  {
    // The operands follow source order: earlier list, comma, new initializer.
    return node.apply(this.reducer.shiftPVariableInitializerList(Parser.reduce248(this.initializerList.getPVariableInitializerList(), this.comma.getTComma(), this.initializer)));
  }

  public State caseTRBrace(TRBrace node)
  {
    return node.apply(this.reducer.shiftPVariableInitializerList(Parser.reduce248(this.initializerList.getPVariableInitializerList(), this.comma.getTComma(), this.initializer)));
  }

  public State defaultToken(Token node)
  {
    // Only ',' and '}' have case methods here, so any other token throws.
    throw new Parser.ErrorException(node, "Unexpected token " + node.getText() + " expecting: ',' or '}'");
  }

  Lexer.TokenSet getValidLookahead()
  {
    return LOOKAHEAD;
  }

  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(2305843009213693967L, 2L);

  public String toString()
  {
    return "1189 :  TClazz TIdentifier TLBrace PType PVariableDeclaratorId TAssign TLBrace PVariableInitializerList TComma PVariableInitializer \n  [ PVariableInitializerList = PVariableInitializerList TComma PVariableInitializer * ]\n  TComma =REDUCE=> [ PVariableInitializerList = PVariableInitializerList TComma PVariableInitializer * ]\n  TRBrace =REDUCE=> [ PVariableInitializerList = PVariableInitializerList TComma PVariableInitializer * ]\n";
  }
}
