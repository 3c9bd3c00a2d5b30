/*
 * Parser state inside a class body, reached after a method's formal parameters are followed by one
 * or more bracket dimensions, as in the array result form `int f()[]`. On '{', 'throws', '[' or
 * ';' it creates a new state that holds the token and this state as its predecessor. When a block,
 * dimension, throws clause or method body has been reduced, the matching shift method builds the
 * state that follows. The throws and body paths carry the whole declaration context forward.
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
 * F must be a formal parameters state that also implements ReduceLPDim, which shiftPDim needs.
 */
class State1119<F extends StatePFormalParameters & ReduceLPDim> extends State implements StateLPDim, ReducePBlock, ReducePDim, ReducePThrowsException, ReducePMethodBody {

  /**
   * The dimensions gathered so far. getLPDim exposes them to states that hold this one as their
   * predecessor.
   */
  final Parser.Data1<List<? extends ABracketDim>> dims;
  final F formalParameters;
  final StateTIdentifier identifier;
  final StatePType type;
  final StatePTypeParameters typeParameters;
  final StateLPModifier modifier;
  final ReducePMethodDecl methodDecl;

  State1119(
    Parser.Data1<List<? extends ABracketDim>> dims,
    F formalParameters,
    StateTIdentifier identifier,
    StatePType type,
    StatePTypeParameters typeParameters,
    StateLPModifier modifier,
    ReducePMethodDecl methodDecl) {

    this.dims = dims;
    this.formalParameters = formalParameters;
    this.identifier = identifier;
    this.type = type;
    this.typeParameters = typeParameters;
    this.modifier = modifier;
    this.methodDecl = methodDecl;
  }

  @Override
  public Parser.Data1<List<? extends ABracketDim>> getLPDim() {
    return this.dims;
  }

  @Override
  public State caseTLBrace(TLBrace token) {
    // A '{' opens the method's block. The block comes back to this state through shiftPBlock.
    return new State107(new Parser.Data1<>(token), this);
  }

  @Override
  public State caseTThrows(TThrows token) {
    // 'throws' starts the exception list, which comes back through shiftPThrowsException.
    return new State552(new Parser.Data1<>(token), this);
  }

  @Override
  public State caseTLBracket(TLBracket token) {
    // A further '[' starts one more dimension, which comes back through shiftPDim.
    return new State312(new Parser.Data1<>(token), this);
  }

  @Override
  public State caseTSemicolon(TSemicolon token) {
    // A ';' ends a method that has no body.
    return new State711(new Parser.Data1<>(token), this);
  }

  @Override
  public State defaultToken(Token token) {
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: '{', 'throws', '[' or ';'");
  }

  @Override
  public State shiftPBlock(Parser.Data1<ABlock> node) {
    return new State714(node, this);
  }

  @Override
  public State shiftPDim(Parser.Data1<ABracketDim> node) {
    // The bound on F means this cast always succeeds. State564 gets the formal parameters state in
    // its ReduceLPDim role next to this state.
    return new State564(node, this, (ReduceLPDim) this.formalParameters);
  }

  @Override
  public State shiftPThrowsException(Parser.Data1<List<? extends AReferenceType>> node) {
    // Passes this state, which holds the dimensions, together with the rest of the carried
    // context, so the state after the throws clause has every piece of the declaration.
    return new State1194(node, this, this.formalParameters, this.identifier, this.type, this.typeParameters, this.modifier, this.methodDecl);
  }

  @Override
  public State shiftPMethodBody(Parser.Data1<ABody> node) {
    // The method body arrived without a throws clause. The same context goes to State1195.
    return new State1195(node, this, this.formalParameters, this.identifier, this.type, this.typeParameters, this.modifier, this.methodDecl);
  }

  @Override
  Lexer.TokenSet getValidLookahead() {
    return LOOKAHEAD;
  }

  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(5764888998010945551L, 1L);

  @Override
  public String toString() {
    return "1119 : " + " TClazz TIdentifier TLBrace PModifier+ PTypeParameters PType TIdentifier PFormalParameters PDim+ " + "\n" + "  [ PDim+ = PDim+ * PDim ]" + "\n" + "  [ PMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters PDim+ * PThrowsException PMethodBody ]" + "\n" + "  [ PMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters PDim+ * PMethodBody ]" + "\n" + "  TLBrace =SHIFT=> 107 : " + " TClazz TIdentifier TLBrace TLBrace " + "\n" + "  TThrows =SHIFT=> 552 : " + " TClazz TIdentifier TLBrace TIdentifier PFormalParameters TThrows " + "\n" + "  TLBracket =SHIFT=> 312 : " + " TClazz TIdentifier TLBrace PPrimitiveType TLBracket " + "\n" + "  TSemicolon =SHIFT=> 711 : " + " TClazz TIdentifier TLBrace TVoid TIdentifier PFormalParameters TSemicolon " + "\n";
  }
}
