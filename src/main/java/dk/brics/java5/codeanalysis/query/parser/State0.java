/*
 * Implements the start state of a table-free LR parser for query expressions, in which each
 * shifted symbol becomes a new State object that keeps a reference to the state below it. Terminal
 * tokens arrive through the caseT methods, and each one shifts by building the next state with
 * this state as its predecessor. After a reduction, the matching shiftP method acts as the goto
 * and picks the next state. At EOF the empty production for PExp is reduced, so an empty query
 * parses to an empty expression; any other token raises Parser.ErrorException.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.lexer.Lexer;
import dk.brics.java5.codeanalysis.query.node.EOF;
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

/**
 * Implements every Reduce interface for a nonterminal that can begin at the start position, so
 * reductions deeper in the chain can hand their result back here.
 */
@SuppressWarnings("incomplete-switch")
class State0 
  extends State 
  implements ReducePSimpleExp,
             ReducePAndExp,
             ReducePPred,
             ReducePOrExp,
             ReducePUnaryExp,
             ReducePId,
             ReducePExp
{

  public State caseTString
  (TString token)
  {
    return new State4(new Parser.Data1<TString>(token)
                     ,this);
  }

  public State caseTLParen
  (TLParen token)
  {
    return new State6(new Parser.Data1<TLParen>(token)
                     ,this);
  }

  public State caseTIdentifier
  (TIdentifier token)
  {
    return new State3(new Parser.Data1<TIdentifier>(token)
                     ,this);
  }

  public State caseTNot
  (TNot token)
  {
    return new State5(new Parser.Data1<TNot>(token)
                     ,this);
  }

  public State caseTGroup
  (TGroup token)
  {
    return new State1(new Parser.Data1<TGroup>(token)
                     ,this);
  }

  public State caseTModified
  (TModified token)
  {
    return new State2(new Parser.Data1<TModified>(token)
                     ,this);
  }

  public State caseEOF
  (EOF token)
  {
    // reduce1 builds the empty PExp and shiftPExp moves to State7; the same EOF is then applied to
    // that new state, so the token is not consumed by the reduction.
    return token.apply(shiftPExp(Parser.reduce1()));
  }

  public State defaultToken
  (Token token)
  {
    // The message lists the same tokens that the case methods above handle, so it must change
    // whenever a case is added or removed.
    throw new Parser.ErrorException(token,
        "Unexpected token "
        + token.getText()
        + " expecting: string, '(', identifier, '!', 'GROUP', 'MODIFIED' or EOF");
  }

  public State shiftPSimpleExp
  (Parser.Data1<PExp> node)
  {
    return new State8(node
                     ,this);
  }

  public State shiftPAndExp
  (Parser.Data1<PExp> node)
  {
    return new State10<State0>(node
                              ,this);
  }

  public State shiftPPred
  (Parser.Data1<PPred> node)
  {
    return new State12(node
                      ,this);
  }

  public State shiftPOrExp
  (Parser.Data1<PExp> node)
  {
    return new State11<State0>(node
                              ,this);
  }

  public State shiftPUnaryExp
  (Parser.Data1<PExp> node)
  {
    return new State9(node
                     ,this);
  }

  public State shiftPId
  (Parser.Data1<PId> node)
  {
    return new State13(node
                      ,this);
  }

  public State shiftPExp
  (Parser.Data1<PExp> node)
  {
    // Unlike the other gotos, State7 gets no predecessor, because no reduction ever has to pass
    // anything below the START item.
    return new State7(node);
  }

  @Override
  Lexer.TokenSet getValidLookahead()
  {
    return LOOKAHEAD;
  }

  /**
   * Token set returned by getValidLookahead; it is static and shared by every State0 instance.
   */
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(9471L);

  public String toString()
  {
    StringBuilder result = new StringBuilder();
    // The asterisk in each item marks how far the parse has advanced; the output is for inspection
    // only and does not affect parsing.
    result.append("0 :  \n  [ START = * PExp ]\n");
    result.append("  TString =SHIFT=> 4 :  TString \n");
    result.append("  TLParen =SHIFT=> 6 :  TLParen \n");
    result.append("  TIdentifier =SHIFT=> 3 :  TIdentifier \n");
    result.append("  TNot =SHIFT=> 5 :  TNot \n");
    result.append("  TGroup =SHIFT=> 1 :  TGroup \n");
    result.append("  TModified =SHIFT=> 2 :  TModified \n");
    result.append("  EOF =REDUCE=> [ PExp = * ]\n");
    return result.toString();
  }
}
