/*
 * Parses the operand of a prefix '!' operator. Tokens that can start an operand are shifted into
 * fresh states that keep this state as their predecessor, including another '!' for nested
 * negation. When a nonterminal is completed on top of it, the matching shift method here acts as
 * the goto and creates the following state. The state that was current before the '!' is kept in
 * outer and is passed on only once the whole unary operand exists.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.lexer.Lexer;
import dk.brics.java5.codeanalysis.query.node.PExp;
import dk.brics.java5.codeanalysis.query.node.PId;
import dk.brics.java5.codeanalysis.query.node.PPred;
import dk.brics.java5.codeanalysis.query.node.TGroup;
import dk.brics.java5.codeanalysis.query.node.TIdentifier;
import dk.brics.java5.codeanalysis.query.node.TLParen;
import dk.brics.java5.codeanalysis.query.node.TModified;
import dk.brics.java5.codeanalysis.query.node.TNot;
import dk.brics.java5.codeanalysis.query.node.TString;
import dk.brics.java5.codeanalysis.query.node.Token;

class State5
    extends State
  implements StateTNot, ReducePSimpleExp, ReducePPred, ReducePUnaryExp, ReducePId {
  /**
   * The '!' token shifted to enter this state.
   */
  final Parser.Data1<TNot> symbol;
  /**
   * State below the '!', which receives the negated expression as a PUnaryExp.
   */
  final ReducePUnaryExp outer;

  State5(final Parser.Data1<TNot> symbol, final ReducePUnaryExp outer) {
    this.symbol = symbol;
    this.outer = outer;
  }

  @Override
  public Parser.Data1<TNot> getTNot() {
    return this.symbol;
  }

  @Override
  public State caseTString(final TString token) {
    return new State4(new Parser.Data1<TString>(token), this);
  }

  @Override
  public State caseTLParen(final TLParen token) {
    return new State6(new Parser.Data1<TLParen>(token), this);
  }

  @Override
  public State caseTIdentifier(final TIdentifier token) {
    return new State3(new Parser.Data1<TIdentifier>(token), this);
  }

  @Override
  public State caseTNot(final TNot token) {
    // A second '!' nests: the new state sees this one as its outer, so each '!' waits for its own
    // operand.
    return new State5(new Parser.Data1<TNot>(token), this);
  }

  @Override
  public State caseTGroup(final TGroup token) {
    return new State1(new Parser.Data1<TGroup>(token), this);
  }

  @Override
  public State caseTModified(final TModified token) {
    return new State2(new Parser.Data1<TModified>(token), this);
  }

  /**
   * Any token that cannot begin an operand, such as ')' or end of input right after '!', ends
   * parsing with an error.
   */
  @Override
  public State defaultToken(final Token token) {
    throw new Parser.ErrorException(
      token, "Unexpected token " + token.getText() + " expecting: string, '(', identifier, '!', 'GROUP' or 'MODIFIED'");
  }

  @Override
  public State shiftPSimpleExp(final Parser.Data1<PExp> node) {
    return new State8(node, this);
  }

  @Override
  public State shiftPPred(final Parser.Data1<PPred> node) {
    return new State12(node, this);
  }

  /**
   * Unlike the other goto methods, this one also passes outer, so the new state has access to the
   * state that was below the '!' when TNot PUnaryExp is completed.
   */
  @Override
  public State shiftPUnaryExp(final Parser.Data1<PExp> node) {
    return new State18(node, this, outer);
  }

  @Override
  public State shiftPId(final Parser.Data1<PId> node) {
    return new State13(node, this);
  }

  @Override
  Lexer.TokenSet getValidLookahead() {
    return LOOKAHEAD;
  }

  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(9471L);

  @Override
  public String toString() {
    return
      "5 :  TNot \n"
        + "  [ PUnaryExp = TNot * PUnaryExp ]\n"
        + "  TString =SHIFT=> 4 :  TString \n"
        + "  TLParen =SHIFT=> 6 :  TLParen \n"
        + "  TIdentifier =SHIFT=> 3 :  TIdentifier \n"
        + "  TNot =SHIFT=> 5 :  TNot \n"
        + "  TGroup =SHIFT=> 1 :  TGroup \n"
        + "  TModified =SHIFT=> 2 :  TModified \n";
  }
}
