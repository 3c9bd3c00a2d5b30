/*
 * Parser state for an interface method whose header so far is modifiers, type parameters, void, a
 * name and formal parameters, as toString lists; it chooses between ending the declaration and
 * reading a throws clause. Each instance links back to the states below it on the parse stack
 * through its final fields, and it hands that chain to the successor it creates. A 'throws' token
 * moves to State552, a ';' to State1129 and a reduced throws list to State1130; any other token is
 * an error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ALocalDecl;
import dk.au.cs.java.compiler.node.AReferenceType;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.TThrows;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State1024 extends State implements StatePFormalParameters, ReducePThrowsException
{
  /**
   * Parsed parameter list, which later states read back through getPFormalParameters.
   */
  final Parser.Data1<List<? extends ALocalDecl>> formalParameters;
  final StateTIdentifier identifier;
  final StateTVoid voidType;
  final StatePTypeParameters typeParameters;
  final StateLPModifier modifiers;
  /**
   * Reduce target for the whole declaration; it is never used here, only forwarded unchanged to
   * State1129 and State1130.
   */
  final ReducePAbstractMethodDecl abstractMethodDecl;

  State1024(
    Parser.Data1<List<? extends ALocalDecl>> formalParameters,
    StateTIdentifier identifier,
    StateTVoid voidType,
    StatePTypeParameters typeParameters,
    StateLPModifier modifiers,
    ReducePAbstractMethodDecl abstractMethodDecl)
  {
    this.formalParameters = formalParameters;
    this.identifier = identifier;
    this.voidType = voidType;
    this.typeParameters = typeParameters;
    this.modifiers = modifiers;
    this.abstractMethodDecl = abstractMethodDecl;
  }

  @Override
  public Parser.Data1<List<? extends ALocalDecl>> getPFormalParameters()
  {
    return this.formalParameters;
  }

  @Override
  public State caseTThrows(TThrows token)
  {
    // State552 receives only this state, not the chain, so it reaches the context through this
    // object, which implements ReducePThrowsException and so offers shiftPThrowsException.
    return new State552(new Parser.Data1<TThrows>(token), this);
  }

  @Override
  public State caseTSemicolon(TSemicolon token)
  {
    return new State1129(
            new Parser.Data1<TSemicolon>(token),
            this,
            this.identifier, 
            this.voidType, 
            this.typeParameters,
            this.modifiers,
            this.abstractMethodDecl
          );
  }

  @Override
  public State defaultToken(Token token)
  {
    // Reached for tokens that this class has no case method for; the message names the two tokens
    // that are accepted.
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: 'throws' or ';'");
  }

  @Override
  public State shiftPThrowsException(Parser.Data1<List<? extends AReferenceType>> node)
  {
    return new State1130(
              node,
              this,
              this.identifier, 
              this.voidType, 
              this.typeParameters,
              this.modifiers,
              this.abstractMethodDecl
            );
  }

  
  /**
   * One token set shared by all instances, built from two 64-bit words and returned unchanged by
   * getValidLookahead.
   */
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(
                281474976710671L,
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
    return "1024 :  TInterface TIdentifier TLBrace PModifier+ PTypeParameters TVoid TIdentifier PFormalParameters \n  [ PAbstractMethodDecl = PModifier+ PTypeParameters TVoid TIdentifier PFormalParameters * PThrowsException TSemicolon ]\n  [ PAbstractMethodDecl = PModifier+ PTypeParameters TVoid TIdentifier PFormalParameters * TSemicolon ]\n  TThrows =SHIFT=> 552 :  TClazz TIdentifier TLBrace TIdentifier PFormalParameters TThrows \n  TSemicolon =SHIFT=> 1129 :  TInterface TIdentifier TLBrace PModifier+ PTypeParameters TVoid TIdentifier PFormalParameters TSemicolon \n";
  }
}
