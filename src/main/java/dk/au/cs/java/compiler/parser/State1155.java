/*
 * Parser state inside a type argument list, reached once the bound type of a '?' extends wildcard
 * has been read. A ',' completes the wildcard through reduce613, which combines the question mark,
 * the extends keyword and the bound, and then hands the comma to the wildcard goto state. A '>' or
 * '>>' instead shifts into State707 or State1056, which end the argument list with this type. Any
 * other token is a parse error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PType;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TGt;
import dk.au.cs.java.compiler.node.TSshr;
import dk.au.cs.java.compiler.node.Token;

/**
 * The bound on E requires the extends state to also accept both closing reductions, so the casts
 * in caseTGt and caseTSshr cannot fail.
 */
class State1155<E extends StateTExtends & ReducePReferenceTypeGt & ReducePReferenceTypeSshr> extends State implements StatePReferenceType {
  
  final Parser.Data1<PType> symbol;
  final E extendsState;
  final StateTQuestion questionState;
  final ReducePWildcard wildcardReduce;
  
  State1155(Parser.Data1<PType> symbol, E extendsState, StateTQuestion questionState, ReducePWildcard wildcardReduce) {
    this.symbol = symbol;
    this.extendsState = extendsState;
    this.questionState = questionState;
    this.wildcardReduce = wildcardReduce;
  }
  
  @Override public Parser.Data1<PType> getPReferenceType() {
    return symbol;
  }
  
  @Override public State caseTComma(TComma token) {
    // Example: with more arguments following, the comma ends the wildcard. The three stacked
    // symbols become one PWildcard before the comma is processed.
    return token.apply(wildcardReduce.shiftPWildcard(Parser.reduce613(questionState.getTQuestion(), extendsState.getTExtends(), symbol)));
  }
  
  @Override public State caseTGt(TGt token) {
    return new State707(new Parser.Data1<>(token), this, (ReducePReferenceTypeGt) extendsState);
  }
  
  /**
   * '>>' is shifted as a single token, which closes two nested argument lists at once.
   */
  @Override public State caseTSshr(TSshr token) {
    return new State1056(new Parser.Data1<>(token), this, (ReducePReferenceTypeSshr) extendsState);
  }
  
  @Override public State defaultToken(Token token) {
    throw new Parser.ErrorException(token, "Unexpected token "+token.getText()+" expecting: ',', '>' or '>>'");
  }
  
  @Override Lexer.TokenSet getValidLookahead() {
    return LOOKAHEAD;
  }
  
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(15L, 536870946L);
  
  @Override
  public String toString() {
    return "1155 :  TClazz TIdentifier TExtends PClassOrInterfaceName TLt PClassOrInterfaceName TLt TQuestion TExtends PReferenceType \n" +
      "  [ PWildcard = TQuestion TExtends PReferenceType * ]\n" +
      "  [ PReferenceTypeSshr = PReferenceType * TSshr ]\n" +
      "  [ PReferenceTypeGt = PReferenceType * TGt ]\n" +
      "  TComma =REDUCE=> [ PWildcard = TQuestion TExtends PReferenceType * ]\n" +
      "  TGt =SHIFT=> 707 :  TClazz TIdentifier TExtends PClassOrInterfaceName TLt PReferenceType TGt \n" +
      "  TSshr =SHIFT=> 1056 :  TClazz TIdentifier TExtends PClassOrInterfaceName TLt PClassOrInterfaceName TLt PReferenceType TSshr \n";
  }
}
