/*
 * Parser state for an annotation type element with no modifiers, after its type, its name and an
 * empty '(' ')' pair, as toString records. It either ends the element at ';' (State1135) or starts
 * a default value at 'default' (State1134). A reduced default value comes back through
 * shiftPDefaultValue and goes to State1136. The closing parenthesis token is stored here and
 * exposed through getTRParen.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TDefault;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

class State1026 extends State implements StateTRParen, ReducePDefaultValue
{
  final Parser.Data1<TRParen> rParen;
  final StateTLParen lParen;
  final StateTIdentifier identifier;
  final StatePType type;
  final ReducePAnnotationTypeElementDecl annotationTypeElementDecl;

  State1026(
    Parser.Data1<TRParen> rParen,
    StateTLParen lParen,
    StateTIdentifier identifier,
    StatePType type,
    ReducePAnnotationTypeElementDecl annotationTypeElementDecl)
  {
    this.rParen = rParen;
    this.lParen = lParen;
    this.identifier = identifier;
    this.type = type;
    this.annotationTypeElementDecl = annotationTypeElementDecl;
  }

  @Override
  public Parser.Data1<TRParen> getTRParen()
  {
    return this.rParen;
  }

  @Override
  public State caseTDefault(TDefault token)
  {
    // Only the token and this state go to State1134; the rest of the chain stays reachable through
    // this object.
    return new State1134(new Parser.Data1<TDefault>(token), this);
  }

  @Override
  public State caseTSemicolon(TSemicolon token)
  {
    // For int x(); the ';' leads here; lParen is passed alongside this, so State1135 holds both
    // parenthesis states directly.
    return new State1135(
            new Parser.Data1<TSemicolon>(token),
            this,
            this.lParen,
            this.identifier, 
            this.type, 
            this.annotationTypeElementDecl
          );
  }

  @Override
  public State defaultToken(Token token)
  {
    // Any other token fails, with a message naming 'default' and ';' as the accepted tokens.
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: 'default' or ';'");
  }

  @Override
  public State shiftPDefaultValue(Parser.Data1<PExp> node)
  {
    // The default expression arrives as a PExp once it has been reduced; State1136 still needs the
    // closing ';'.
    return new State1136(
              node,
              this,
              this.lParen,
              this.identifier, 
              this.type, 
              this.annotationTypeElementDecl
            );
  }

  
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(
                32783L,
                1L
                );
  
  @Override
  Lexer.TokenSet getValidLookahead()
  {
    return LOOKAHEAD;
  }

  @Override
  public String toString()
  {
    return "1026 :  TAt TInterface TIdentifier TLBrace PType TIdentifier TLParen TRParen \n  [ PAnnotationTypeElementDecl = PType TIdentifier TLParen TRParen * PDefaultValue TSemicolon ]\n  [ PAnnotationTypeElementDecl = PType TIdentifier TLParen TRParen * TSemicolon ]\n  TDefault =SHIFT=> 1134 :  TAt TInterface TIdentifier TLBrace PType TIdentifier TLParen TRParen TDefault \n  TSemicolon =SHIFT=> 1135 :  TAt TInterface TIdentifier TLBrace PType TIdentifier TLParen TRParen TSemicolon \n";
  }
}
