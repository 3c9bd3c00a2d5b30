/*
 * A parser state entered just after the opening brace of a switch body. It shifts '}', 'case' or
 * 'default' into successor states, and its shift methods accept reduced switch labels, label lists
 * and statement groups. Any other token raises an error naming the three expected tokens. Every
 * successor gets this state as its predecessor.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ASwitchBlockStm;
import dk.au.cs.java.compiler.node.PSwitchLabel;
import dk.au.cs.java.compiler.node.TCase;
import dk.au.cs.java.compiler.node.TDefault;
import dk.au.cs.java.compiler.node.TLBrace;
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State765 extends State implements StateTLBrace,ReducePSwitchLabel,ReduceLPSwitchBlockStatementGroup,ReduceLPSwitchLabel,ReducePSwitchBlockStatementGroup {
   /**
    * The '{' token just shifted, exposed through getTLBrace.
    */
   final Parser.Data1<TLBrace> symbol;
   /**
    * The state below this one, which later receives the reduced PSwitchBlock.
    */
   final ReducePSwitchBlock stack1;

State765(Parser.Data1<TLBrace> symbol,ReducePSwitchBlock stack1) {
   this.symbol=symbol;
   this.stack1=stack1;
  }

   public Parser.Data1<TLBrace> getTLBrace() {
      return symbol;
   }

  /**
   * A '}' here closes an empty switch body, so State947 also gets stack1 to reduce into.
   */
  public State caseTRBrace(TRBrace token) {
    return new State947(new Parser.Data1<TRBrace>(token),this,stack1);
  }

  public State caseTCase(TCase token) {
    return new State945(new Parser.Data1<TCase>(token),this);
  }

  public State caseTDefault(TDefault token) {
    return new State946(new Parser.Data1<TDefault>(token),this);
  }

  /**
   * Reached for any token without its own case method.
   */
  public State defaultToken(Token token) {
    throw new Parser.ErrorException(token,"Unexpected token "+token.getText()+" expecting: '}', 'case' or 'default'");
  }

  public State shiftPSwitchLabel(Parser.Data1<PSwitchLabel> node) {
    return new State949(node,this);
  }

  /**
   * List results may be followed by '}', which ends the block, so these successors also carry
   * stack1; the single-item shifts do not.
   */
  public State shiftLPSwitchBlockStatementGroup(Parser.Data1<List<? extends ASwitchBlockStm>> node) {
    return new State950<>(node,this,stack1);
  }

  public State shiftLPSwitchLabel(Parser.Data1<List<? extends PSwitchLabel>> node) {
    return new State951<>(node,this,stack1);
  }

  public State shiftPSwitchBlockStatementGroup(Parser.Data1<ASwitchBlockStm> node) {
    return new State948(node,this);
  }

  Lexer.TokenSet getValidLookahead() {
    return LOOKAHEAD;
  }
  /**
   * Bit set of the token kinds this state accepts.
   */
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(2305843009213727247l,0l);

  /**
   * Shows the state's items and shift transitions for debugging.
   */
  public String toString() {
    return "765 : "+" TClazz TIdentifier TLBrace TLBrace TSwitch PCondition TLBrace \n"+
                  "  [ PSwitchBlock = TLBrace * PSwitchBlockStatementGroup+ PSwitchLabel+ TRBrace ]\n"+
                  "  [ PSwitchBlock = TLBrace * PSwitchBlockStatementGroup+ TRBrace ]\n"+
                  "  [ PSwitchBlock = TLBrace * PSwitchLabel+ TRBrace ]\n"+
                  "  [ PSwitchBlock = TLBrace * TRBrace ]\n"+
                  "  TRBrace =SHIFT=> 947 : "+" TClazz TIdentifier TLBrace TLBrace TSwitch PCondition TLBrace TRBrace \n"+
                  "  TCase =SHIFT=> 945 : "+" TClazz TIdentifier TLBrace TLBrace TSwitch PCondition TLBrace TCase \n"+
                  "  TDefault =SHIFT=> 946 : "+" TClazz TIdentifier TLBrace TLBrace TSwitch PCondition TLBrace TDefault \n";
  }
}
