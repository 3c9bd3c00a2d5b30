/*
 * Parser state after a reference type inside a type-argument list, where the next token either
 * ends this argument or closes one or more '<' levels. A ',' reduces the type to a PTypeArgument
 * through Parser.reduce610, hands it to the predecessor, and replays the comma there. A '>', '>>'
 * or '>>>' shifts to State707, State1056 or State1222, and each gets this state and the
 * predecessor narrowed to the matching reduce interface. The two- and three-character tokens let
 * one lexer token close nested lists, as in `Map<K, List<V>>`, where the final '>>' arrives as a
 * single TSshr.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;

class State1160<S extends ReducePTypeArgument & ReducePReferenceTypeGt & ReducePReferenceTypeSshr & ReducePReferenceTypeUshr> extends State implements StatePReferenceType
{
  final Parser.Data1<dk.au.cs.java.compiler.node.PType> symbol;
  final S previous;

  State1160(Parser.Data1<dk.au.cs.java.compiler.node.PType> symbol, S previous)
  {
    this.symbol = symbol;
    this.previous = previous;
  }

  public Parser.Data1<dk.au.cs.java.compiler.node.PType> getPReferenceType() { return symbol; }

  /**
   * After a comma another argument follows, so this type is complete as a PTypeArgument.
   */
  public State caseTComma(dk.au.cs.java.compiler.node.TComma token)
  {
    return token.apply(previous.shiftPTypeArgument(Parser.reduce610(symbol)));
  }

  public State caseTGt(dk.au.cs.java.compiler.node.TGt token)
  {
    // S is bounded by ReducePReferenceTypeGt, so this cast only narrows the static type that
    // State707's constructor needs.
    return new State707(new Parser.Data1<dk.au.cs.java.compiler.node.TGt>(token), this, (ReducePReferenceTypeGt) previous);
  }

  public State caseTSshr(dk.au.cs.java.compiler.node.TSshr token)
  {
    return new State1056(new Parser.Data1<dk.au.cs.java.compiler.node.TSshr>(token), this, (ReducePReferenceTypeSshr) previous);
  }

  public State caseTUshr(dk.au.cs.java.compiler.node.TUshr token)
  {
    return new State1222(new Parser.Data1<dk.au.cs.java.compiler.node.TUshr>(token), this, (ReducePReferenceTypeUshr) previous);
  }

  /**
   * Any token other than the four handled above is a syntax error.
   */
  public State defaultToken(dk.au.cs.java.compiler.node.Token token)
  {
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText() +
      " expecting: ',', '>', '>>' or '>>>'");
  }

  Lexer.TokenSet getValidLookahead()
  {
    return LOOKAHEAD;
  }

  /**
   * Bit set of the four tokens handled by the case methods above.
   */
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(15L, 1610612770L);

  public String toString()
  {
    return "1160 :  TClazz TIdentifier TExtends PClassOrInterfaceName TLt PClassOrInterfaceName TLt PClassOrInterfaceName TLt PReferenceType " + '\n' +
      "  [ PReferenceTypeSshr = PReferenceType * TSshr ]" + '\n' +
      "  [ PReferenceTypeUshr = PReferenceType * TUshr ]" + '\n' +
      "  [ PReferenceTypeGt = PReferenceType * TGt ]" + '\n' +
      "  [ PTypeArgument = PReferenceType * ]" + '\n' +
      "  TComma =REDUCE=> [ PTypeArgument = PReferenceType * ]" + '\n' +
      "  TGt =SHIFT=> 707 : " + " TClazz TIdentifier TExtends PClassOrInterfaceName TLt PReferenceType TGt " + '\n' +
      "  TSshr =SHIFT=> 1056 : " + " TClazz TIdentifier TExtends PClassOrInterfaceName TLt PClassOrInterfaceName TLt PReferenceType TSshr " + '\n' +
      "  TUshr =SHIFT=> 1222 : " + " TClazz TIdentifier TExtends PClassOrInterfaceName TLt PClassOrInterfaceName TLt PClassOrInterfaceName TLt PReferenceType TUshr " + '\n' +
      "";
  }
}
