/*
 * Parses a parenthesised sub-expression, where an opening parenthesis is followed by a full
 * or-expression. Tokens that can begin an operand are shifted into new states linked back to this
 * one. The shift methods act as gotos for each nonterminal that can be finished inside the
 * parentheses, from identifiers up to the or-expression. The state current before the parenthesis
 * is stored in outer and passed on only when the or-expression completes, since that is where the
 * closing parenthesis and the PSimpleExp reduction come next.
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

class State6
    extends State
  implements StateTLParen, ReducePSimpleExp, ReducePAndExp, ReducePPred, ReducePOrExp, ReducePUnaryExp, ReducePId
{
  /**
   * The '(' token that opened this group.
   */
  final Parser.Data1<TLParen> symbol;
  /**
   * State below the '(' that receives the finished parenthesised expression as a PSimpleExp.
   */
  final ReducePSimpleExp outer;
  
  State6(final Parser.Data1<TLParen> symbol, final ReducePSimpleExp outer) {
    this.symbol = symbol;
    this.outer = outer;
  }

  @Override public Parser.Data1<TLParen> getTLParen() {return this.symbol;}
  @Override public State caseTString(final TString token) {return new State4(new Parser.Data1<TString>(token), this);}
  /**
   * Nested parentheses chain: each new State6 has the enclosing one as its predecessor.
   */
  @Override public State caseTLParen(final TLParen token) {return new State6(new Parser.Data1<TLParen>(token), this);}
  @Override public State caseTIdentifier(final TIdentifier token) {return new State3(new Parser.Data1<TIdentifier>(token), this);}
  @Override public State caseTNot(final TNot token) {return new State5(new Parser.Data1<TNot>(token), this);}
  @Override public State caseTGroup(final TGroup token) {return new State1(new Parser.Data1<TGroup>(token), this);}
  @Override public State caseTModified(final TModified token) {return new State2(new Parser.Data1<TModified>(token), this);}
  /**
   * Rejects tokens that cannot start an expression, so empty parentheses fail at the ')'.
   */
  @Override public State defaultToken(final Token token) {
    throw new Parser.ErrorException(
      token,
        "Unexpected token " + token.getText()
      + " expecting: string, '(', identifier, '!', 'GROUP' or 'MODIFIED'");}

  
  @Override
  public State shiftPSimpleExp(final Parser.Data1<PExp> node) {return new State8(node, this);}
  @Override
  public State shiftPAndExp(final Parser.Data1<PExp> node) {return new State10<>(node, this);}
  @Override
  public State shiftPPred(final Parser.Data1<PPred> node) {return new State12(node, this);}
  /**
   * Only this goto hands outer on, giving the new state access to the state below the parenthesis
   * for the '(' POrExp ')' reduction.
   */
  @Override
  public State shiftPOrExp(final Parser.Data1<PExp> node) {return new State19<>(node, this, outer);}
  @Override
  public State shiftPUnaryExp(final Parser.Data1<PExp> node) {return new State9(node, this);}
  @Override
  public State shiftPId(final Parser.Data1<PId> node) {return new State13(node, this);}

  
  @Override
  Lexer.TokenSet getValidLookahead() {
    return LOOKAHEAD;
  }
  
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(9471L);
  
  @Override
  public String toString() {
    return "6 :  TLParen \n  [ PSimpleExp = TLParen * POrExp TRParen ]\n  TString =SHIFT=> 4 :  TString \n  TLParen =SHIFT=> 6 :  TLParen \n  TIdentifier =SHIFT=> 3 :  TIdentifier \n  TNot =SHIFT=> 5 :  TNot \n  TGroup =SHIFT=> 1 :  TGroup \n  TModified =SHIFT=> 2 :  TModified \n";
  }
}
