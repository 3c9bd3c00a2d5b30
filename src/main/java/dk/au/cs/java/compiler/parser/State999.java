/*
 * Parser state after a method's modifiers, return type, name, formal parameters and one or more
 * bracket dimensions have been read. The tokens '{', 'throws', '[' and ';' each shift into a new
 * state that keeps this one as its predecessor. The shiftPBlock, shiftPDim, shiftPThrowsException
 * and shiftPMethodBody methods take the nonterminal values that come back and move on. They pass
 * the earlier states along so that a later reduction can read every piece. Any other token raises
 * Parser.ErrorException.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ABlock;
import dk.au.cs.java.compiler.node.ABody;
import dk.au.cs.java.compiler.node.ABracketDim;
import dk.au.cs.java.compiler.node.AReferenceType;
import dk.au.cs.java.compiler.node.TLBrace;
import dk.au.cs.java.compiler.node.TLBracket;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.TThrows;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

/**
 * F must be both a parameter-list state and a ReduceLPDim, because the same object is handed to
 * State564 when another dimension is added.
 */
class State999<F extends StatePFormalParameters & ReduceLPDim> extends State
  implements StateLPDim, ReducePBlock, ReducePDim, ReducePThrowsException, ReducePMethodBody
{
  final Parser.Data1<List<? extends ABracketDim>> dims;
  final F formalParameters;
  final StateTIdentifier identifier;
  final StatePType type;
  final StateLPModifier modifier;
  final ReducePMethodDecl methodDecl;

  State999(Parser.Data1<List<? extends ABracketDim>> dims, F formalParameters, StateTIdentifier identifier, StatePType type, StateLPModifier modifier, ReducePMethodDecl methodDecl) {
    this.dims = dims;
    this.formalParameters = formalParameters;
    this.identifier = identifier;
    this.type = type;
    this.modifier = modifier;
    this.methodDecl = methodDecl;
  }

  public Parser.Data1<List<? extends ABracketDim>> getLPDim() {
    return this.dims;
  }

  public State caseTLBrace(TLBrace token)
  {
    return new State107(new Parser.Data1<>(token), this);
  }

  public State caseTThrows(TThrows token)
  {
    return new State552(new Parser.Data1<>(token), this);
  }

  public State caseTLBracket(TLBracket token)
  {
    return new State312(new Parser.Data1<>(token), this);
  }

  public State caseTSemicolon(TSemicolon token)
  {
    return new State711(new Parser.Data1<>(token), this);
  }

  /**
   * Only the four shifted tokens are valid here, and the message names exactly those.
   */
  public State defaultToken(Token token)
  {
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: '{', 'throws', '[' or ';'");
  }

  public State shiftPBlock(Parser.Data1<ABlock> node) {
    return new State714(node, this);
  }

  /**
   * Adding one more dimension passes this state and formalParameters together to State564.
   */
  public State shiftPDim(Parser.Data1<ABracketDim> node) {
    return new State564(node, this, this.formalParameters);
  }

  public State shiftPThrowsException(Parser.Data1<List<? extends AReferenceType>> node) {
    return new State1112(node, this, this.formalParameters, this.identifier, this.type, this.modifier, this.methodDecl);
  }

  /**
   * A body reached without a throws clause; State1113 gets every earlier state so it can build the
   * whole declaration.
   */
  public State shiftPMethodBody(Parser.Data1<ABody> node) {
    return new State1113(node, this, this.formalParameters, this.identifier, this.type, this.modifier, this.methodDecl);
  }

  Lexer.TokenSet getValidLookahead()
  {
    return LOOKAHEAD;
  }

  /**
   * Accepted tokens packed into two longs, created once and shared by all instances.
   */
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(5764888998010945551L, 1L);

  public String toString() {
    return "999 :  TClazz TIdentifier TLBrace PModifier+ PType TIdentifier PFormalParameters PDim+ \n  [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PDim+ * PMethodBody ]\n  [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PDim+ * PThrowsException PMethodBody ]\n  [ PDim+ = PDim+ * PDim ]\n  TLBrace =SHIFT=> 107 :  TClazz TIdentifier TLBrace TLBrace \n  TThrows =SHIFT=> 552 :  TClazz TIdentifier TLBrace TIdentifier PFormalParameters TThrows \n  TLBracket =SHIFT=> 312 :  TClazz TIdentifier TLBrace PPrimitiveType TLBracket \n  TSemicolon =SHIFT=> 711 :  TClazz TIdentifier TLBrace TVoid TIdentifier PFormalParameters TSemicolon \n";
  }
}
