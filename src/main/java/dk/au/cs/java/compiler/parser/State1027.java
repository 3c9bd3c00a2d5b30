/*
 * Parser state for an annotation type element with modifiers, after its modifiers, type, name and
 * '(' have been read. Only ')' is accepted: it builds State1137, passing this state in place of
 * the stored '(' and forwarding the remaining predecessor states. Other tokens go to defaultToken
 * and raise a parse error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.TLParen;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.Token;

class State1027 extends State implements StateTLParen
{
  /**
   * Wrapped '(' token; successors are not handed it directly and reach it through getTLParen.
   */
  final Parser.Data1<TLParen> lParen;
  final StateTIdentifier identifier;
  final StatePType type;
  final StateLPModifier modifiers;
  final ReducePAnnotationTypeElementDecl annotationTypeElementDecl;

  State1027(
    Parser.Data1<TLParen> lParen,
    StateTIdentifier identifier,
    StatePType type,
    StateLPModifier modifiers,
    ReducePAnnotationTypeElementDecl annotationTypeElementDecl)
  {
    this.lParen = lParen;
    this.identifier = identifier;
    this.type = type;
    this.modifiers = modifiers;
    this.annotationTypeElementDecl = annotationTypeElementDecl;
  }

  @Override
  public Parser.Data1<TLParen> getTLParen()
  {
    return this.lParen;
  }

  @Override
  public State caseTRParen(TRParen token)
  {
    // For public int x() the ')' moves to State1137, after which either ';' or a default value may
    // follow, as the items show.
    return new State1137(
            new Parser.Data1<TRParen>(token),
            this,
            this.identifier, 
            this.type, 
            this.modifiers,
            this.annotationTypeElementDecl
          );
  }

  @Override
  public State defaultToken(Token token)
  {
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: ')'");
  }

  
  /**
   * Lookahead set shared by all instances; getValidLookahead returns it unchanged.
   */
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(
                576460752303423503L,
                0L
                );
  
  @Override
  Lexer.TokenSet getValidLookahead()
  {
    return LOOKAHEAD;
  }

  @Override
  public String toString()
  {
    return "1027 :  TAt TInterface TIdentifier TLBrace PModifier+ PType TIdentifier TLParen \n  [ PAnnotationTypeElementDecl = PModifier+ PType TIdentifier TLParen * TRParen TSemicolon ]\n  [ PAnnotationTypeElementDecl = PModifier+ PType TIdentifier TLParen * TRParen PDefaultValue TSemicolon ]\n  TRParen =SHIFT=> 1137 :  TAt TInterface TIdentifier TLBrace PModifier+ PType TIdentifier TLParen TRParen \n";
  }
}
