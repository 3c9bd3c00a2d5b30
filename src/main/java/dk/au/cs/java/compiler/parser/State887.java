/*
 * Parser state reached after the type arguments that follow a new keyword in a qualified instance
 * creation, where only an identifier may come next. An identifier is shifted into State1050, which
 * receives this state and the saved earlier states. Any other token raises a parse error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PTypeArgument;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State887 extends State
  implements StatePTypeArguments
{
  final Parser.Data1<List<? extends PTypeArgument>> typeArguments;
  final StateTNew newState;
  final StateTDot dotState;
  final StatePPrimary primaryState;
  final ReducePNewClassExp newClassExp;
  
  State887(Parser.Data1<List<? extends PTypeArgument>> typeArguments, StateTNew newState, StateTDot dotState, StatePPrimary primaryState, ReducePNewClassExp newClassExp)
  {
    this.typeArguments = typeArguments;
    this.newState = newState;
    this.dotState = dotState;
    this.primaryState = primaryState;
    this.newClassExp = newClassExp;
  }
  
  public Parser.Data1<List<? extends PTypeArgument>> getPTypeArguments()
  {
    return this.typeArguments;
  }
  
  public State caseTIdentifier(TIdentifier token)
  {
    // The name is wrapped in its own Data1. Passing this state lets State1050 read the type
    // arguments later, alongside the primary, dot and new-token states.
    return new State1050(new Parser.Data1<>(token), this, this.newState, this.dotState, this.primaryState, this.newClassExp);
  }
  
  public State defaultToken(Token token)
  {
    // Throws instead of returning a state, so parsing stops at the first token that is not an
    // identifier.
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: " + "identifier");
  }
  
  Lexer.TokenSet getValidLookahead()
  {
    return LOOKAHEAD;
  }
  
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(288230376151711743L, 4503599627370496L);
  
  public String toString()
  {
    // The dump shows one item with the marker before TIdentifier and a single SHIFT line, matching
    // the only case method.
    return "887 :  TAt PName TLParen PPrimary TDot TNew PTypeArguments \n  [ PNewClassExp = PPrimary TDot TNew PTypeArguments * TIdentifier PArguments PAnonymousClassBody ]\n  TIdentifier =SHIFT=> 1050 :  TAt PName TLParen PPrimary TDot TNew PTypeArguments TIdentifier \n";
  }
}
