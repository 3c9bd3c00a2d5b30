/*
 * Parser state reached once a class or interface name is on the stack, where the next token
 * decides whether that name stands alone as a type or takes type arguments. A '<' is shifted into
 * State242, and a later PTypeArguments result continues in State315, which also gets this state
 * and its predecessor. Every other token named in a case method reduces the name to a
 * PClassOrInterfaceType through Parser.reduce35. The result goes to the predecessor's goto method,
 * and the same token is replayed on the state that comes back. Any token without its own case
 * method raises a parse error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;

import java.util.List;

class State116<S extends ReducePClassOrInterfaceType & ReducePUnrelatedType & ReducePClassOrInterfaceName> extends State implements StatePClassOrInterfaceName, ReducePTypeArguments
{
  /**
   * The name parsed so far, as a pair of generic identifiers and an AName; it is read by
   * getPClassOrInterfaceName and is the only input to reduce35.
   */
  final Parser.Data2<List<? extends dk.au.cs.java.compiler.node.AGenericIdentifier>, dk.au.cs.java.compiler.node.AName> symbol;
  /**
   * Predecessor on the parse stack; its bounds let it accept the reduced PClassOrInterfaceType,
   * and it is passed on unchanged to State315 so the longer rules can reduce onto it.
   */
  final S previous;

  State116(Parser.Data2<List<? extends dk.au.cs.java.compiler.node.AGenericIdentifier>, dk.au.cs.java.compiler.node.AName> symbol, S previous)
  {
    this.symbol = symbol;
    this.previous = previous;
  }

  /**
   * Lets code that holds this state through the StatePClassOrInterfaceName interface read the name
   * back.
   */
  public Parser.Data2<List<? extends dk.au.cs.java.compiler.node.AGenericIdentifier>, dk.au.cs.java.compiler.node.AName> getPClassOrInterfaceName() { return symbol; }

  /**
   * A reduction consumes no input: reduce35 builds the type, previous.shiftPClassOrInterfaceType
   * returns the goto state, and token.apply feeds that same ';' (or whichever token) to it. The
   * other reducing cases below follow this pattern exactly.
   */
  public State caseTPlug(dk.au.cs.java.compiler.node.TPlug token)
  {
    return token.apply(previous.shiftPClassOrInterfaceType(Parser.reduce35(symbol)));
  }

  public State caseTComma(dk.au.cs.java.compiler.node.TComma token)
  {
    return token.apply(previous.shiftPClassOrInterfaceType(Parser.reduce35(symbol)));
  }

  public State caseTColon(dk.au.cs.java.compiler.node.TColon token)
  {
    return token.apply(previous.shiftPClassOrInterfaceType(Parser.reduce35(symbol)));
  }

  public State caseTXor(dk.au.cs.java.compiler.node.TXor token)
  {
    return token.apply(previous.shiftPClassOrInterfaceType(Parser.reduce35(symbol)));
  }

  public State caseTInstanceof(dk.au.cs.java.compiler.node.TInstanceof token)
  {
    return token.apply(previous.shiftPClassOrInterfaceType(Parser.reduce35(symbol)));
  }

  /**
   * In a declaration such as `Foo bar`, the identifier `bar` ends the type `Foo`, so it triggers
   * the reduction and is then handled by the goto state.
   */
  public State caseTIdentifier(dk.au.cs.java.compiler.node.TIdentifier token)
  {
    return token.apply(previous.shiftPClassOrInterfaceType(Parser.reduce35(symbol)));
  }

  /**
   * The only shift in this state: '<' can begin the PTypeArguments that several of the items in
   * toString expect after the name, so the name stays on the stack and this state becomes
   * State242's predecessor.
   */
  public State caseTLt(dk.au.cs.java.compiler.node.TLt token)
  {
    return new State242(new Parser.Data1<dk.au.cs.java.compiler.node.TLt>(token), this);
  }

  public State caseTEq(dk.au.cs.java.compiler.node.TEq token)
  {
    return token.apply(previous.shiftPClassOrInterfaceType(Parser.reduce35(symbol)));
  }

  public State caseTAndAnd(dk.au.cs.java.compiler.node.TAndAnd token)
  {
    return token.apply(previous.shiftPClassOrInterfaceType(Parser.reduce35(symbol)));
  }

  public State caseTGt(dk.au.cs.java.compiler.node.TGt token)
  {
    return token.apply(previous.shiftPClassOrInterfaceType(Parser.reduce35(symbol)));
  }

  public State caseTAnd(dk.au.cs.java.compiler.node.TAnd token)
  {
    return token.apply(previous.shiftPClassOrInterfaceType(Parser.reduce35(symbol)));
  }

  public State caseTEllipsis(dk.au.cs.java.compiler.node.TEllipsis token)
  {
    return token.apply(previous.shiftPClassOrInterfaceType(Parser.reduce35(symbol)));
  }

  public State caseTRParen(dk.au.cs.java.compiler.node.TRParen token)
  {
    return token.apply(previous.shiftPClassOrInterfaceType(Parser.reduce35(symbol)));
  }

  public State caseTSshr(dk.au.cs.java.compiler.node.TSshr token)
  {
    return token.apply(previous.shiftPClassOrInterfaceType(Parser.reduce35(symbol)));
  }

  public State caseTUshr(dk.au.cs.java.compiler.node.TUshr token)
  {
    return token.apply(previous.shiftPClassOrInterfaceType(Parser.reduce35(symbol)));
  }

  public State caseTRBrace(dk.au.cs.java.compiler.node.TRBrace token)
  {
    return token.apply(previous.shiftPClassOrInterfaceType(Parser.reduce35(symbol)));
  }

  public State caseTOr(dk.au.cs.java.compiler.node.TOr token)
  {
    return token.apply(previous.shiftPClassOrInterfaceType(Parser.reduce35(symbol)));
  }

  public State caseTOrOr(dk.au.cs.java.compiler.node.TOrOr token)
  {
    return token.apply(previous.shiftPClassOrInterfaceType(Parser.reduce35(symbol)));
  }

  public State caseTNeq(dk.au.cs.java.compiler.node.TNeq token)
  {
    return token.apply(previous.shiftPClassOrInterfaceType(Parser.reduce35(symbol)));
  }

  public State caseTSemicolon(dk.au.cs.java.compiler.node.TSemicolon token)
  {
    return token.apply(previous.shiftPClassOrInterfaceType(Parser.reduce35(symbol)));
  }

  public State caseTExtends(dk.au.cs.java.compiler.node.TExtends token)
  {
    return token.apply(previous.shiftPClassOrInterfaceType(Parser.reduce35(symbol)));
  }

  public State caseTRBracket(dk.au.cs.java.compiler.node.TRBracket token)
  {
    return token.apply(previous.shiftPClassOrInterfaceType(Parser.reduce35(symbol)));
  }

  public State caseTQuestion(dk.au.cs.java.compiler.node.TQuestion token)
  {
    return token.apply(previous.shiftPClassOrInterfaceType(Parser.reduce35(symbol)));
  }

  /**
   * Tokens with no case method end up here; the message lists the accepted tokens in the same
   * order as the case methods, so a token added or removed above must also be changed here and in
   * LOOKAHEAD.
   */
  public State defaultToken(dk.au.cs.java.compiler.node.Token token)
  {
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText() +
      " expecting: '<[', ',', ':', '^', 'instanceof', identifier, '<', '==', '&&', '>', '&', '...', ')', '>>', '>>>', '}', '|', '||', '!=', ';', 'extends', ']' or '?'");
  }

  /**
   * Goto after the type arguments: State315 keeps the arguments, this state with its name, and the
   * original predecessor. That predecessor is the one that must accept whatever the longer rules
   * (type arguments, optional '.' name, dims) finally reduce to.
   */
  public State shiftPTypeArguments(Parser.Data1<List<? extends dk.au.cs.java.compiler.node.PTypeArgument>> node)
  {
    return new State315<>(node, this, previous);
  }

  /**
   * Reports which tokens are legal here, taken from the fixed LOOKAHEAD set.
   */
  Lexer.TokenSet getValidLookahead()
  {
    return LOOKAHEAD;
  }

  /**
   * Bit set of the tokens handled by the case methods above; it must change with them.
   */
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(-6052837899185946625L, 4503603503142707L);

  /**
   * Debug dump: the first line is the symbol prefix on the stack, then the LR items with '*'
   * marking the position, then one action per lookahead token.
   */
  public String toString()
  {
    return "116 :  TClazz TIdentifier TLBrace PClassOrInterfaceName " + '\n' +
      "  [ PUnrelatedType = PClassOrInterfaceName * PTypeArguments TDot PName PDim+ ]" + '\n' +
      "  [ PClassOrInterfaceName = PClassOrInterfaceName * PTypeArguments TDot PName ]" + '\n' +
      "  [ PUnrelatedType = PClassOrInterfaceName * PTypeArguments PDim+ ]" + '\n' +
      "  [ PClassOrInterfaceType = PClassOrInterfaceName * ]" + '\n' +
      "  [ PClassOrInterfaceType = PClassOrInterfaceName * PTypeArguments ]" + '\n' +
      "  TPlug =REDUCE=> [ PClassOrInterfaceType = PClassOrInterfaceName * ]" + '\n' +
      "  TComma =REDUCE=> [ PClassOrInterfaceType = PClassOrInterfaceName * ]" + '\n' +
      "  TColon =REDUCE=> [ PClassOrInterfaceType = PClassOrInterfaceName * ]" + '\n' +
      "  TXor =REDUCE=> [ PClassOrInterfaceType = PClassOrInterfaceName * ]" + '\n' +
      "  TInstanceof =REDUCE=> [ PClassOrInterfaceType = PClassOrInterfaceName * ]" + '\n' +
      "  TIdentifier =REDUCE=> [ PClassOrInterfaceType = PClassOrInterfaceName * ]" + '\n' +
      "  TLt =SHIFT=> 242 : " + " TClazz TIdentifier TExtends PClassOrInterfaceName TLt " + '\n' +
      "  TEq =REDUCE=> [ PClassOrInterfaceType = PClassOrInterfaceName * ]" + '\n' +
      "  TAndAnd =REDUCE=> [ PClassOrInterfaceType = PClassOrInterfaceName * ]" + '\n' +
      "  TGt =REDUCE=> [ PClassOrInterfaceType = PClassOrInterfaceName * ]" + '\n' +
      "  TAnd =REDUCE=> [ PClassOrInterfaceType = PClassOrInterfaceName * ]" + '\n' +
      "  TEllipsis =REDUCE=> [ PClassOrInterfaceType = PClassOrInterfaceName * ]" + '\n' +
      "  TRParen =REDUCE=> [ PClassOrInterfaceType = PClassOrInterfaceName * ]" + '\n' +
      "  TSshr =REDUCE=> [ PClassOrInterfaceType = PClassOrInterfaceName * ]" + '\n' +
      "  TUshr =REDUCE=> [ PClassOrInterfaceType = PClassOrInterfaceName * ]" + '\n' +
      "  TRBrace =REDUCE=> [ PClassOrInterfaceType = PClassOrInterfaceName * ]" + '\n' +
      "  TOr =REDUCE=> [ PClassOrInterfaceType = PClassOrInterfaceName * ]" + '\n' +
      "  TOrOr =REDUCE=> [ PClassOrInterfaceType = PClassOrInterfaceName * ]" + '\n' +
      "  TNeq =REDUCE=> [ PClassOrInterfaceType = PClassOrInterfaceName * ]" + '\n' +
      "  TSemicolon =REDUCE=> [ PClassOrInterfaceType = PClassOrInterfaceName * ]" + '\n' +
      "  TExtends =REDUCE=> [ PClassOrInterfaceType = PClassOrInterfaceName * ]" + '\n' +
      "  TRBracket =REDUCE=> [ PClassOrInterfaceType = PClassOrInterfaceName * ]" + '\n' +
      "  TQuestion =REDUCE=> [ PClassOrInterfaceType = PClassOrInterfaceName * ]" + '\n' +
      "";
  }
}
