/*
 * Parser state reached once a name, a dot, the keyword new and a type-argument list have been read
 * while parsing a qualified instance creation. The only token it accepts is an identifier. On that
 * identifier it builds the next state and passes along itself, the earlier states and the reducer
 * unchanged, so the later reduction can collect every part from this chain.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PTypeArgument;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State881 extends State implements StatePTypeArguments
{
  final Parser.Data1<List<? extends PTypeArgument>> typeArguments;
  final StateTNew tNew;
  final StateTDot tDot;
  final StatePName pName;
  final ReducePNewClassExp reducer;
  
  State881(final Parser.Data1<List<? extends PTypeArgument>> typeArguments, final StateTNew tNew, final StateTDot tDot, final StatePName pName, final ReducePNewClassExp reducer)
  {
    this.typeArguments = typeArguments;
    this.tNew = tNew;
    this.tDot = tDot;
    this.pName = pName;
    this.reducer = reducer;
  }
  
  @Override
  public Parser.Data1<List<? extends PTypeArgument>> getPTypeArguments()
  {
    return this.typeArguments;
  }
  
  /**
   * The identifier is wrapped and shifted. Passing this state as the StatePTypeArguments lets
   * State1046 read the type arguments back later through getPTypeArguments.
   */
  @Override
  public State caseTIdentifier(final TIdentifier node)
  {
    return new State1046(new Parser.Data1<>(node), this, this.tNew, this.tDot, this.pName, this.reducer);
  }
  
  /**
   * Any token other than an identifier is a syntax error in this state.
   */
  @Override
  public State defaultToken(final Token token)
  {
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: identifier");
  }
  
  @Override
  Lexer.TokenSet getValidLookahead()
  {
    return State881.LOOKAHEAD;
  }
  
  private final static Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(288230376151711743L, 4503599627370496L);
  
  @Override
  public String toString()
  {
    return
        "881 :  TAt PName TLParen PName TDot TNew PTypeArguments \n" +
        "  [ PNewClassExp = PName TDot TNew PTypeArguments * TIdentifier PArguments PAnonymousClassBody ]\n" +
        "  TIdentifier =SHIFT=> 1046 :  TAt PName TLParen PName TDot TNew PTypeArguments TIdentifier \n";
  }
}
