/*
 * Implements an LR parser state reached after a TDot that follows a PClassOrInterfaceName and
 * PTypeArguments. It shifts only an identifier, moving to State43 with this state as predecessor.
 * When a name comes back, the goto methods pick the next state and pass along the stored
 * predecessor states and reducer.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.TDot;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

/**
 * R must implement both reduce interfaces because the name after the dot may end either a
 * PUnrelatedType or a longer PClassOrInterfaceName.
 */
class State565<R extends ReducePClassOrInterfaceName & ReducePUnrelatedType>
    extends State implements StateTDot, ReducePName, ReducePQualifiedName,
    ReducePSimpleName {
  final Parser.Data1<TDot> symbol;
  final StatePTypeArguments typeArgsState;
  final StatePClassOrInterfaceName classNameState;
  final R reducer;

  State565(Parser.Data1<TDot> symbol, StatePTypeArguments typeArgsState, StatePClassOrInterfaceName classNameState, R reducer) {
    this.symbol = symbol;
    this.typeArgsState = typeArgsState;
    this.classNameState = classNameState;
    this.reducer = reducer;
  }

  @Override

  public Parser.Data1<TDot> getTDot() {
    return this.symbol;
  }

  /**
   * Wraps the identifier and shifts it, linking this state as the new state's predecessor.
   */
  @Override
  public State caseTIdentifier(TIdentifier node) {
    return new State43(new Parser.Data1<TIdentifier>(node), this);
  }

  @Override
  public State defaultToken(Token node) {
    throw new Parser.ErrorException(node,
                             "Unexpected token " + node.getText()
                                 +
                                 " expecting: identifier");
  }

  /**
   * Forwards both predecessor states and the reducer so that State815 can complete whichever rule
   * applies.
   */
  @Override
  public State shiftPName(Parser.Data1<List<? extends TIdentifier>> node) {
    return new State815<>(node, this, this.typeArgsState, this.classNameState,
                           this.reducer);
  }

  @Override
  public State shiftPQualifiedName(Parser.Data1<List<? extends TIdentifier>> node) {
    return new State46(node, this);
  }

  @Override
  public State shiftPSimpleName(Parser.Data1<TIdentifier> node) {
    return new State45(node, this);
  }

  @Override
  Lexer.TokenSet getValidLookahead() {
    return LOOKAHEAD;
  }

  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(288230376151711743L, 4503599627370496L);

  @Override

  public String toString() {
    return "565 : " + " TClazz" + " TIdentifier" + " TLBrace" +
      " PClassOrInterfaceName" + " PTypeArguments" + " TDot" + " \n" +
                               "  [ PUnrelatedType = PClassOrInterfaceName PTypeArguments TDot * PName PDim+ ]\n" +
                               "  [ PClassOrInterfaceName = PClassOrInterfaceName PTypeArguments TDot * PName ]\n" +
                               "  TIdentifier =" + "SHIFT" + "=> 43 : " + " TImport" + " TIdentifier" + " \n";
  }
}
