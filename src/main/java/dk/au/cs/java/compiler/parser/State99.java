/*
 * Parser state after a char keyword inside a class body, holding the finished item PPrimitiveType
 * = TChar. Each accepted lookahead reduces the token with Parser.reduce21, takes the successor
 * state from ReducePPrimitiveType and re-dispatches the same token there.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.TChar;
import dk.au.cs.java.compiler.node.TDot;
import dk.au.cs.java.compiler.node.TEllipsis;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TLBracket;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.Token;

class State99 extends State implements StateTChar
{
  /**
   * Stores the char token value and the state below it, which supplies the goto state for a
   * PPrimitiveType.
   */
  State99(Parser.Data1<TChar> symbol,ReducePPrimitiveType primitiveType)
  {
    this.symbol = symbol;
    this.primitiveType = primitiveType;
  }

  final Parser.Data1<TChar> symbol;
  final ReducePPrimitiveType primitiveType;

  public Parser.Data1<TChar> getTChar() {
    return symbol;
  }

  /**
   * The same reduce sequence serves '.', identifier, '[', '...' and ')'; this state never consumes
   * the token itself.
   */
  public State caseTDot(TDot token) {
    return token.apply(primitiveType.shiftPPrimitiveType(Parser.reduce21(symbol)));
  }
  public State caseTIdentifier(TIdentifier token) {
    return token.apply(primitiveType.shiftPPrimitiveType(Parser.reduce21(symbol)));
  }
  public State caseTLBracket(TLBracket token) {
    return token.apply(primitiveType.shiftPPrimitiveType(Parser.reduce21(symbol)));
  }
  public State caseTEllipsis(TEllipsis token) {
    return token.apply(primitiveType.shiftPPrimitiveType(Parser.reduce21(symbol)));
  }
  public State caseTRParen(TRParen token) {
    return token.apply(primitiveType.shiftPPrimitiveType(Parser.reduce21(symbol)));
  }
  /**
   * Any other token raises Parser.ErrorException naming the five accepted tokens.
   */
  public State defaultToken(Token token)
  {
      throw new Parser.ErrorException(token,new StringBuilder().append("Unexpected token ").append(token.getText()).append(" expecting: '.', identifier, '[', '...' or ')'").toString());
  }
  Lexer.TokenSet getValidLookahead()
  {
  return LOOKAHEAD;
 }
   private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(5476377146882523135L,4503599627371524L);
 public String toString() {
    return "99 :  TClazz TIdentifier TLBrace TChar \n" +
        "  [ PPrimitiveType = TChar * ]\n" +
        "  TDot =REDUCE=> [ PPrimitiveType = TChar * ]\n" +
        "  TIdentifier =REDUCE=> [ PPrimitiveType = TChar * ]\n" +
        "  TLBracket =REDUCE=> [ PPrimitiveType = TChar * ]\n" +
        "  TEllipsis =REDUCE=> [ PPrimitiveType = TChar * ]\n" +
        "  TRParen =REDUCE=> [ PPrimitiveType = TChar * ]\n";
  }
}
