/*
 * Parser state for a switch body after its '{' and at least one complete statement group. Here a
 * '}' closes the block, and 'case' or 'default' begins another label. Every successor is built
 * with this state as its predecessor, so the chain of state objects serves as the parse stack. The
 * brace and switch-block states are carried along for the later reductions.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ASwitchBlockStm;
import dk.au.cs.java.compiler.node.PSwitchLabel;
import dk.au.cs.java.compiler.node.TCase;
import dk.au.cs.java.compiler.node.TDefault;
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

@SuppressWarnings("all")
class State950<V1 extends StateTLBrace & ReduceLPSwitchBlockStatementGroup> extends State implements StateLPSwitchBlockStatementGroup, ReducePSwitchLabel, ReduceLPSwitchLabel, ReducePSwitchBlockStatementGroup
{
  /**
   * Statement groups parsed so far; successors read them through getLPSwitchBlockStatementGroup.
   */
  final Parser.Data1<List<? extends ASwitchBlockStm>> symbol;
  /**
   * State that consumed the opening '{'; its type bound requires it both to expose the '{' and to
   * accept a reduced statement-group list.
   */
  final V1 brace;
  /**
   * Forwarded to the '}' and trailing-label successors, which complete the switch block rule.
   */
  final ReducePSwitchBlock switchBlock;

  State950(final Parser.Data1<List<? extends ASwitchBlockStm>> symbol, final V1 brace, final ReducePSwitchBlock switchBlock)
  {
    this.symbol = symbol;
    this.brace = brace;
    this.switchBlock = switchBlock;
  }

  @Override
  public Parser.Data1<List<? extends ASwitchBlockStm>> getLPSwitchBlockStatementGroup()
  {
    return this.symbol;
  }

  public State caseTRBrace(final TRBrace t)
  {
    return new State1079(new Parser.Data1<TRBrace>(t), this, this.brace, this.switchBlock);
  }

  public State caseTCase(final TCase t)
  {
    return new State945(new Parser.Data1<TCase>(t), this);
  }

  public State caseTDefault(final TDefault t)
  {
    return new State946(new Parser.Data1<TDefault>(t), this);
  }

  /**
   * Any token other than '}', 'case' or 'default' throws ErrorException naming those three.
   */
  public State defaultToken(final Token token)
  {
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: '}', 'case' or 'default'");
  }

  public State shiftPSwitchLabel(final Parser.Data1<PSwitchLabel> t)
  {
    return new State949(t, this);
  }

  /**
   * Labels left with no statements before '}' lead to a state that also needs the brace and
   * switch-block states to finish the block.
   */
  public State shiftLPSwitchLabel(final Parser.Data1<List<? extends PSwitchLabel>> t)
  {
    return new State1081<>(t, this, this.brace, this.switchBlock);
  }

  /**
   * A newly reduced group extends the list; its successor gets the brace state so the longer list
   * can be reduced back onto it.
   */
  public State shiftPSwitchBlockStatementGroup(final Parser.Data1<ASwitchBlockStm> t)
  {
    return new State1080(t, this, this.brace);
  }

  Lexer.TokenSet getValidLookahead()
  {
    return LOOKAHEAD;
  }

  private final static Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(2305843009213727247L, 0L);

  /**
   * Debug text: the item set, with '*' marking the parse position, and each token's shift target.
   */
  public String toString()
  {
    return "950 :  TClazz TIdentifier TLBrace TLBrace TSwitch PCondition TLBrace PSwitchBlockStatementGroup+ \n  [ PSwitchBlock = TLBrace PSwitchBlockStatementGroup+ * PSwitchLabel+ TRBrace ]\n  [ PSwitchBlockStatementGroup+ = PSwitchBlockStatementGroup+ * PSwitchBlockStatementGroup ]\n  [ PSwitchBlock = TLBrace PSwitchBlockStatementGroup+ * TRBrace ]\n  TRBrace =SHIFT=> 1079 :  TClazz TIdentifier TLBrace TLBrace TSwitch PCondition TLBrace PSwitchBlockStatementGroup+ TRBrace \n  TCase =SHIFT=> 945 :  TClazz TIdentifier TLBrace TLBrace TSwitch PCondition TLBrace TCase \n  TDefault =SHIFT=> 946 :  TClazz TIdentifier TLBrace TLBrace TSwitch PCondition TLBrace TDefault \n";
  }
}
