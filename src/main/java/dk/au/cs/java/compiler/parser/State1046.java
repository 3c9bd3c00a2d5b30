/*
 * Handles the point in a qualified instance creation with explicit type arguments, such as
 * outer.new <T>Inner, where only the '(' of the argument list may come next. The '(' is shifted
 * into State339 with this state as its predecessor. The parsed arguments are taken in by
 * shiftPArguments, which moves on to State1152 with the remaining links. Any other token is a
 * parse error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TLParen;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State1046 extends State implements StateTIdentifier, ReducePArguments
{
  final Parser.Data1<TIdentifier> identifier;
  /**
   * Type-argument state and the rest of the chain; they are not read here, only forwarded to
   * State1152.
   */
  final StatePTypeArguments typeArguments;
  final StateTNew newKeyword;
  final StateTDot dot;
  final StatePName name;
  final ReducePNewClassExp newClassExp;

  State1046(Parser.Data1<TIdentifier> identifier, StatePTypeArguments typeArguments, StateTNew newKeyword, StateTDot dot, StatePName name, ReducePNewClassExp newClassExp)
  {
    this.identifier = identifier;
    this.typeArguments = typeArguments;
    this.newKeyword = newKeyword;
    this.dot = dot;
    this.name = name;
    this.newClassExp = newClassExp;
  }

  public Parser.Data1<TIdentifier> getTIdentifier()
  {
    return this.identifier;
  }

  public State caseTLParen(TLParen token)
  {
    return new State339(new Parser.Data1<TLParen>(token), this);
  }

  public State defaultToken(Token token)
  {
    // There is no shortcut for a missing argument list: even Inner() needs its '(' token, so any
    // other token fails here.
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: '('");
  }

  public State shiftPArguments(Parser.Data1<List<? extends PExp>> node)
  {
    return new State1152(node, this, typeArguments, newKeyword, dot, name, newClassExp);
  }

  Lexer.TokenSet getValidLookahead()
  {
    return LOOKAHEAD;
  }

  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(288230376151711759L, 0L);

  public String toString()
  {
    return "1046 : " +
           " TAt PName TLParen PName TDot TNew PTypeArguments TIdentifier " +
           "\n" + "  [ PNewClassExp = PName TDot TNew PTypeArguments TIdentifier * PArguments PAnonymousClassBody ]" +
           "\n" + "  TLParen =SHIFT=> 339 :  TEnum TIdentifier TLBrace TIdentifier TLParen " +
           "\n";
  }
}
