/*
 * Handles the point where a constructor name and its finished parameter list have been read and
 * either '{' or 'throws' must follow. The parameter list is stored for later retrieval through
 * getPFormalParameters. identifierState and constructorDecl are held only to be passed on to
 * State555 or State554 when the body or the throws clause completes.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ABody;
import dk.au.cs.java.compiler.node.ALocalDecl;
import dk.au.cs.java.compiler.node.AReferenceType;
import dk.au.cs.java.compiler.node.TLBrace;
import dk.au.cs.java.compiler.node.TThrows;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State308 extends State implements StatePFormalParameters, ReducePConstructorBody,
    ReducePThrowsException {
  /**
   * The reduced parameter list, returned unchanged by getPFormalParameters.
   */
  final Parser.Data1<List<? extends ALocalDecl>> symbol;

  /**
   * Earlier state for the constructor name, carried forward unused here.
   */
  final StateTIdentifier identifierState;

  /**
   * Continuation that receives the finished constructor declaration; only forwarded.
   */
  final ReducePConstructorDecl constructorDecl;

  State308(Parser.Data1<List<? extends ALocalDecl>> symbol, StateTIdentifier identifierState,
      ReducePConstructorDecl constructorDecl) {
    this.symbol = symbol;
    this.identifierState = identifierState;
    this.constructorDecl = constructorDecl;
  }

  @Override
  public Parser.Data1<List<? extends ALocalDecl>> getPFormalParameters() {
    return this.symbol;
  }

  @Override
  public State caseTLBrace(TLBrace token) {
    return new State553(new Parser.Data1<>(token), this);
  }

  @Override
  public State caseTThrows(TThrows token) {
    return new State552(new Parser.Data1<>(token), this);
  }

  @Override
  public State defaultToken(Token token) {
    // Any token other than '{' or 'throws' fails, matching the only two case methods.
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText()
        + " expecting: '{' or 'throws'");
  }

  @Override
  public State shiftPConstructorBody(Parser.Data1<ABody> node) {
    // A body directly after the parameters matches the item without a throws clause, so the
    // declaration is complete at State555.
    return new State555(node, this, this.identifierState, this.constructorDecl);
  }

  @Override
  public State shiftPThrowsException(Parser.Data1<List<? extends AReferenceType>> node) {
    // After a throws list a body is still required, per the second item, so State554 carries the
    // same saved states.
    return new State554(node, this, this.identifierState, this.constructorDecl);
  }

  @Override
  Lexer.TokenSet getValidLookahead() {
    return LOOKAHEAD;
  }

  /**
   * Static and shared by all instances; built from two long words given to Lexer.TokenSet.
   */
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(1153202979583557647L, 0L);

  @Override
  public String toString() {
    return "" + "308 :  TClazz TIdentifier TLBrace TIdentifier PFormalParameters " + "\n"
        + "  [ PConstructorDecl = TIdentifier PFormalParameters * PConstructorBody ]" + "\n"
        + "  [ PConstructorDecl = TIdentifier PFormalParameters * PThrowsException PConstructorBody ]"
        + "\n" + "  TLBrace =SHIFT=> 553 :  TClazz TIdentifier TLBrace TIdentifier PFormalParameters TLBrace "
        + "\n" + "  TThrows =SHIFT=> 552 :  TClazz TIdentifier TLBrace TIdentifier PFormalParameters TThrows "
        + "\n" + "";
  }
}
