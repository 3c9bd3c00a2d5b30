/*
 * Parser state for a method declared with modifiers and a void return type, once its throws clause
 * has been read, as in `public void run() throws IOException`. Only '{' or ';' may follow, and
 * each shifts to a state that takes this one as predecessor. The resulting method body is passed
 * to shiftPMethodBody, which moves to State1110 carrying all stacked parts.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ABlock;
import dk.au.cs.java.compiler.node.ABody;
import dk.au.cs.java.compiler.node.AReferenceType;
import dk.au.cs.java.compiler.node.TLBrace;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State994 extends State implements StatePThrowsException, ReducePBlock, ReducePMethodBody
{
  /**
   * Exception types listed after 'throws', exposed through getPThrowsException.
   */
  final Parser.Data1<List<? extends AReferenceType>> throwsList;
  final StatePFormalParameters formalParameters;
  final StateTIdentifier name;
  /**
   * Held only so they can be forwarded unchanged, with the other parts, when the body is shifted.
   */
  final StateTVoid returnType;
  final StateLPModifier modifiers;
  final ReducePMethodDecl methodDecl;


  State994(Parser.Data1<List<? extends AReferenceType>> throwsList,
           StatePFormalParameters formalParameters,
           StateTIdentifier name,
           StateTVoid returnType,
           StateLPModifier modifiers,
           ReducePMethodDecl methodDecl)
  {
    this.throwsList = throwsList;
    this.formalParameters = formalParameters;
    this.name = name;
    this.returnType = returnType;
    this.modifiers = modifiers;
    this.methodDecl = methodDecl;
  }



  public Parser.Data1<List<? extends AReferenceType>> getPThrowsException()
  {
    return this.throwsList;
  }

  public State caseTLBrace(TLBrace token)
  {
    return new State107
    (new Parser.Data1<>(token), this);
  
  }

  public State caseTSemicolon(TSemicolon token)
  {
    return new State711
    (new Parser.Data1<>(token), this);
  
  }

  public State defaultToken(Token token)
  {
    // Any token other than '{' or ';', such as a second 'throws', is rejected here.
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: '{' or ';'");
  }

  /**
   * A '{' block that comes back as PBlock moves to State714, with this state as its predecessor.
   */
  public State shiftPBlock(Parser.Data1<ABlock> node)
  {
    return new State714(node, this);

  }

  public State shiftPMethodBody(Parser.Data1<ABody> node)
  {
    // Every stacked part, plus this state for the throws list, goes to State1110 so the whole
    // declaration can be assembled there.
    return new State1110(node, this, this.formalParameters, this.name, this.returnType, this.modifiers, this.methodDecl);

  }

  Lexer.TokenSet getValidLookahead() {
    return LOOKAHEAD;
  }

  private final static Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(
    1152921504606846991L,
    1L);

  public String toString() {
    return "994 : " +
      " TClazz TIdentifier TLBrace PModifier+ TVoid TIdentifier PFormalParameters PThrowsException " +
      "\n  [ PMethodDecl = PModifier+ TVoid TIdentifier PFormalParameters PThrowsException * PMethodBody ]" +
      "\n  TLBrace =SHIFT=> 107 : "+ " TClazz TIdentifier TLBrace TLBrace " +
      "\n  TSemicolon =SHIFT=> 711 : "+ " TClazz TIdentifier TLBrace TVoid TIdentifier PFormalParameters TSemicolon " +
      "\n";
  }

}
