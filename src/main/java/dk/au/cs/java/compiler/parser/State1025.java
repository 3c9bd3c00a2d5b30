/*
 * Parser state for an interface method declared with a return type rather than void, after its
 * modifiers, type parameters, type, name and formal parameters. Besides ending with ';' or a
 * throws clause, it accepts bracket dimensions after the parameter list, the form int f()[], as
 * the PDim+ items in toString show. Tokens are shifted to State552, State312 or State1131, and
 * reduced nonterminals come back through shiftPDim, shiftPThrowsException and shiftLPDim. The
 * stored predecessor states are forwarded to each successor that can finish the declaration.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ABracketDim;
import dk.au.cs.java.compiler.node.ALocalDecl;
import dk.au.cs.java.compiler.node.AReferenceType;
import dk.au.cs.java.compiler.node.TLBracket;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.TThrows;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State1025 extends State implements StatePFormalParameters, ReducePDim, ReducePThrowsException, ReduceLPDim
{
  final Parser.Data1<List<? extends ALocalDecl>> formalParameters;
  final StateTIdentifier identifier;
  final StatePType type;
  final StatePTypeParameters typeParameters;
  final StateLPModifier modifiers;
  final ReducePAbstractMethodDecl abstractMethodDecl;

  State1025(
    Parser.Data1<List<? extends ALocalDecl>> formalParameters,
    StateTIdentifier identifier,
    StatePType type,
    StatePTypeParameters typeParameters,
    StateLPModifier modifiers,
    ReducePAbstractMethodDecl abstractMethodDecl)
  {
    this.formalParameters = formalParameters;
    this.identifier = identifier;
    this.type = type;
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
    return new State552(new Parser.Data1<TThrows>(token), this);
  }

  @Override
  public State caseTLBracket(TLBracket token)
  {
    // A '[' right after the parameters starts a dimension; State312 gets only this state as its
    // link back.
    return new State312(new Parser.Data1<TLBracket>(token), this);
  }

  @Override
  public State caseTSemicolon(TSemicolon token)
  {
    // For int f(); the ';' arrives here with no throws clause or dimensions, and State1131
    // receives the full chain.
    return new State1131(
            new Parser.Data1<TSemicolon>(token),
            this,
            this.identifier, 
            this.type, 
            this.typeParameters,
            this.modifiers,
            this.abstractMethodDecl
          );
  }

  @Override
  public State defaultToken(Token token)
  {
    // Tokens other than 'throws', '[' and ';' have no case method here and are rejected with a
    // message naming those three.
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: 'throws', '[' or ';'");
  }

  @Override
  public State shiftPDim(Parser.Data1<ABracketDim> node)
  {
    // A single reduced dimension is paired with this state in State313, which receives no other
    // context.
    return new State313(node, this);
  }

  @Override
  public State shiftPThrowsException(Parser.Data1<List<? extends AReferenceType>> node)
  {
    // Reached once a throws list has been reduced above this state; per the listed items, only ';'
    // may follow in State1132.
    return new State1132(
              node,
              this,
              this.identifier, 
              this.type, 
              this.typeParameters,
              this.modifiers,
              this.abstractMethodDecl
            );
  }

  @Override
  public State shiftLPDim(Parser.Data1<List<? extends ABracketDim>> node)
  {
    // The list of trailing dimensions goes to State1133, whose type arguments the diamond infers
    // from these arguments; after it the items allow either a throws clause or ';'.
    return new State1133<>(
                node,
                this,
                this.identifier, 
                this.type, 
                this.typeParameters,
                this.modifiers, 
                this.abstractMethodDecl
              );
  }

  
  /**
   * Static, so all instances share one set; getValidLookahead returns it unchanged.
   */
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(
                4611967493404098575L,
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
    return "1025 :  TInterface TIdentifier TLBrace PModifier+ PTypeParameters PType TIdentifier PFormalParameters \n  [ PAbstractMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters * TSemicolon ]\n  [ PAbstractMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters * PThrowsException TSemicolon ]\n  [ PAbstractMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters * PDim+ TSemicolon ]\n  [ PAbstractMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters * PDim+ PThrowsException TSemicolon ]\n  TThrows =SHIFT=> 552 :  TClazz TIdentifier TLBrace TIdentifier PFormalParameters TThrows \n  TLBracket =SHIFT=> 312 :  TClazz TIdentifier TLBrace PPrimitiveType TLBracket \n  TSemicolon =SHIFT=> 1131 :  TInterface TIdentifier TLBrace PModifier+ PTypeParameters PType TIdentifier PFormalParameters TSemicolon \n";
  }
}
