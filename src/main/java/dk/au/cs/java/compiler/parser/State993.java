/*
 * Parser state after a generic method's formal parameters followed by one or more bracket
 * dimensions, as in `<T> T m()[]`. '[' adds another dimension, 'throws' starts an exception list,
 * and '{' or ';' begins the body. Each token shifts into a successor state that gets this state as
 * predecessor. The shift methods here take the completed sub-tree and build the next state,
 * carrying the stacked method parts onward.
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
 * The bound on F lets the parameters state also be handed to State564 as a ReduceLPDim when
 * another dimension arrives.
 */
class State993<F extends StatePFormalParameters & ReduceLPDim> extends State implements StateLPDim, ReducePBlock, ReducePDim, ReducePThrowsException, ReducePMethodBody
{
  /**
   * Dimensions read so far, exposed through getLPDim.
   */
  final Parser.Data1<List<? extends ABracketDim>> dims;
  final F formalParameters;
  final StateTIdentifier name;
  final StatePType type;
  final StatePTypeParameters typeParameters;
  final ReducePMethodDecl methodDecl;


  State993(Parser.Data1<List<? extends ABracketDim>> dims,
           F formalParameters,
           StateTIdentifier name,
           StatePType type,
           StatePTypeParameters typeParameters,
           ReducePMethodDecl methodDecl)
  {
    this.dims = dims;
    this.formalParameters = formalParameters;
    this.name = name;
    this.type = type;
    this.typeParameters = typeParameters;
    this.methodDecl = methodDecl;
  }



  public Parser.Data1<List<? extends ABracketDim>> getLPDim()
  {
    return this.dims;
  }

  /**
   * '{' starts a block body. This state is passed as predecessor, so a finished block can come
   * back through shiftPBlock.
   */
  public State caseTLBrace(TLBrace token)
  {
    return new State107
    (new Parser.Data1<>(token), this);
  
  }

  public State caseTThrows(TThrows token)
  {
    return new State552
    (new Parser.Data1<>(token), this);
  
  }

  /**
   * A further '[' continues the dimension list.
   */
  public State caseTLBracket(TLBracket token)
  {
    return new State312
    (new Parser.Data1<>(token), this);
  
  }

  public State caseTSemicolon(TSemicolon token)
  {
    return new State711
    (new Parser.Data1<>(token), this);
  
  }

  public State defaultToken(Token token)
  {
    // Thrown for any token other than the four shifted ones; nothing is reduced in this state.
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: '{', 'throws', '[' or ';'");
  }

  public State shiftPBlock(Parser.Data1<ABlock> node)
  {
    return new State714(node, this);

  }

  /**
   * Unlike the two method-level shifts below, this passes on only formalParameters, not name, type
   * or typeParameters.
   */
  public State shiftPDim(Parser.Data1<ABracketDim> node)
  {
    return new State564(node, this, this.formalParameters);

  }

  /**
   * Hands on every stacked part so the state after the throws clause can still build the full
   * declaration.
   */
  public State shiftPThrowsException(Parser.Data1<List<? extends AReferenceType>> node)
  {
    return new State1108(node, this, this.formalParameters, this.name, this.type, this.typeParameters, this.methodDecl);

  }

  /**
   * A body without a throws clause leads to State1109, which carries the same parts as the throws
   * path.
   */
  public State shiftPMethodBody(Parser.Data1<ABody> node)
  {
    return new State1109(node, this, this.formalParameters, this.name, this.type, this.typeParameters, this.methodDecl);

  }

  Lexer.TokenSet getValidLookahead() {
    return LOOKAHEAD;
  }

  private final static Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(
    5764888998010945551L,
    1L);

  public String toString() {
    return "993 : " +
      " TClazz TIdentifier TLBrace PTypeParameters PType TIdentifier PFormalParameters PDim+ " +
      "\n  [ PDim+ = PDim+ * PDim ]" +
      "\n  [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PDim+ * PMethodBody ]" +
      "\n  [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PDim+ * PThrowsException PMethodBody ]" +
      "\n  TLBrace =SHIFT=> 107 : "+ " TClazz TIdentifier TLBrace TLBrace " +
      "\n  TThrows =SHIFT=> 552 : "+ " TClazz TIdentifier TLBrace TIdentifier PFormalParameters TThrows " +
      "\n  TLBracket =SHIFT=> 312 : "+ " TClazz TIdentifier TLBrace PPrimitiveType TLBracket " +
      "\n  TSemicolon =SHIFT=> 711 : "+ " TClazz TIdentifier TLBrace TVoid TIdentifier PFormalParameters TSemicolon " +
      "\n";
  }

}
