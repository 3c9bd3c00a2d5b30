/*
 * Handles the point where a type and then an identifier have been read in a class body, when the
 * identifier may still name either a field or a method. '(' starts a method's parameter list and
 * '[' starts array dimensions. ',', '=' or ';' show that it is a plain variable: Parser.reduce104
 * turns the identifier alone into a declarator id, variableDeclaratorId shifts it, and the same
 * token is applied again to the state that comes back.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ABracketDim;
import dk.au.cs.java.compiler.node.ALocalDecl;
import dk.au.cs.java.compiler.node.TAssign;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TLBracket;
import dk.au.cs.java.compiler.node.TLParen;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

/**
 * T must be both a StatePType and a ReducePVariableDeclaratorId, so one earlier state supplies the
 * type and also accepts the finished declarator id.
 */
class State309<T extends StatePType & ReducePVariableDeclaratorId> extends State implements
    StateTIdentifier, ReducePFormalParameters, ReducePDim, ReduceLPDim {
  /**
   * The identifier just read, returned by getTIdentifier.
   */
  final Parser.Data1<TIdentifier> symbol;

  /**
   * Earlier state that receives the declarator id when the identifier turns out to be a variable.
   */
  final T variableDeclaratorId;

  /**
   * Continuation for a method declaration; only passed on to State556.
   */
  final ReducePMethodDecl methodDecl;

  State309(Parser.Data1<TIdentifier> symbol, T variableDeclaratorId, ReducePMethodDecl methodDecl) {
    this.symbol = symbol;
    this.variableDeclaratorId = variableDeclaratorId;
    this.methodDecl = methodDecl;
  }

  @Override
  public Parser.Data1<TIdentifier> getTIdentifier() {
    return this.symbol;
  }

  @Override
  public State caseTComma(TComma token) {
    // A reduction does not consume the token, so the ',' is applied again to the state returned by
    // the shift; for "int a, b" the 'a' becomes a declarator id first and only then is the ','
    // dispatched.
    return token.apply(this.variableDeclaratorId
        .shiftPVariableDeclaratorId(Parser.reduce104(this.symbol)));
  }

  @Override
  public State caseTLParen(TLParen token) {
    // This state becomes the formalParameters continuation that State307 carries on to State547 or
    // State549.
    return new State307(new Parser.Data1<>(token), this);
  }

  @Override
  public State caseTLBracket(TLBracket token) {
    return new State312(new Parser.Data1<>(token), this);
  }

  @Override
  public State caseTAssign(TAssign token) {
    // Same reduce-then-reapply as for ','; in "int x = 1" the '=' is dispatched only once x is a
    // declarator id.
    return token.apply(this.variableDeclaratorId
        .shiftPVariableDeclaratorId(Parser.reduce104(this.symbol)));
  }

  @Override
  public State caseTSemicolon(TSemicolon token) {
    // Same reduce-then-reapply; in "int x;" the ';' reaches the state returned after x has been
    // reduced.
    return token.apply(this.variableDeclaratorId
        .shiftPVariableDeclaratorId(Parser.reduce104(this.symbol)));
  }

  @Override
  public State defaultToken(Token token) {
    // Only these five tokens have case methods; any other token ends the parse with this error.
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText()
        + " expecting: ',', '(', '[', '=' or ';'");
  }

  @Override
  public State shiftPFormalParameters(Parser.Data1<List<? extends ALocalDecl>> node) {
    // Once the parameters are reduced this must be a method, so State556 gets both saved states.
    return new State556(node, this, this.variableDeclaratorId, this.methodDecl);
  }

  @Override
  public State shiftPDim(Parser.Data1<ABracketDim> node) {
    return new State313(node, this);
  }

  @Override
  public State shiftLPDim(Parser.Data1<List<? extends ABracketDim>> node) {
    // Dimensions read directly after the name belong to the item PVariableDeclaratorId =
    // TIdentifier * PDim+, so State557 gets variableDeclaratorId.
    return new State557<>(node, this, (ReducePVariableDeclaratorId) this.variableDeclaratorId);
  }

  @Override
  Lexer.TokenSet getValidLookahead() {
    return LOOKAHEAD;
  }

  /**
   * Static and shared, built from two long words given to Lexer.TokenSet.
   */
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(4899916394579099663L, 11L);

  @Override
  public String toString() {
    // The REDUCE lines name the item that reduces before the token is applied again; the SHIFT
    // lines name the state that each token leads to.
    return ""
        + "309 :  TClazz TIdentifier TLBrace PType TIdentifier "
        + "\n"
        + "  [ PVariableDeclaratorId = TIdentifier * PDim+ ]"
        + "\n"
        + "  [ PMethodDecl = PType TIdentifier * PFormalParameters PDim+ PThrowsException PMethodBody ]"
        + "\n"
        + "  [ PMethodDecl = PType TIdentifier * PFormalParameters PThrowsException PMethodBody ]"
        + "\n" + "  [ PVariableDeclaratorId = TIdentifier * ]" + "\n"
        + "  [ PMethodDecl = PType TIdentifier * PFormalParameters PMethodBody ]" + "\n"
        + "  [ PMethodDecl = PType TIdentifier * PFormalParameters PDim+ PMethodBody ]" + "\n"
        + "  TComma =REDUCE=> [ PVariableDeclaratorId = TIdentifier * ]" + "\n"
        + "  TLParen =SHIFT=> 307 :  TClazz TIdentifier TLBrace TIdentifier TLParen " + "\n"
        + "  TLBracket =SHIFT=> 312 :  TClazz TIdentifier TLBrace PPrimitiveType TLBracket " + "\n"
        + "  TAssign =REDUCE=> [ PVariableDeclaratorId = TIdentifier * ]" + "\n"
        + "  TSemicolon =REDUCE=> [ PVariableDeclaratorId = TIdentifier * ]" + "\n" + "";
  }
}
