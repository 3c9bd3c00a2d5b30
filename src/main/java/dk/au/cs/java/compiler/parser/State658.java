/*
 * Models one LR parser state, reached after a name, a '!=' token and an instanceof-level
 * expression, with the parse stack held as a chain of state objects that link to the states
 * beneath them. An 'instanceof' lookahead is shifted so the right operand can grow. Every other
 * accepted token reduces the three stacked symbols into a PEqualityExpNn, passes it to the state
 * under the name, and feeds the same token to the state that results. Any other token raises a
 * parse error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TAnd;
import dk.au.cs.java.compiler.node.TAndAnd;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TEq;
import dk.au.cs.java.compiler.node.TInstanceof;
import dk.au.cs.java.compiler.node.TNeq;
import dk.au.cs.java.compiler.node.TOr;
import dk.au.cs.java.compiler.node.TOrOr;
import dk.au.cs.java.compiler.node.TQuestion;
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.TXor;
import dk.au.cs.java.compiler.node.Token;

/**
 * V1 must both supply the '!=' token for the reduction and accept a PInstanceofExp; it is also
 * handed to State727 on an 'instanceof' shift.
 */
class State658<V1 extends StateTNeq & ReducePInstanceofExp> extends State implements StatePInstanceofExp
{
  /**
   * Right operand of '!=', the third argument to reduce527.
   */
  final Parser.Data1<PExp> symbol;
  /**
   * Predecessor state holding the '!=' token.
   */
  final V1 operator;
  /**
   * State holding the left-hand name, further down the chain.
   */
  final StatePName name;
  /**
   * State under the name that accepts the reduced PEqualityExpNn; parsing resumes in the state it
   * returns.
   */
  final ReducePEqualityExpNn reducer;

  State658(Parser.Data1<PExp> symbol, V1 operator, StatePName name, ReducePEqualityExpNn nn)
  {
    this.symbol = symbol;
    this.operator = operator;
    this.name = name;
    this.reducer = nn;
  }

  public Parser.Data1<PExp> getPInstanceofExp()
  {
    return this.symbol;
  }

  public State caseTComma(TComma node)
  {
    // reduce527 builds the node from name, operator and operand, and reducer shifts it. apply then
    // dispatches this same comma to the new state, so the comma is not consumed here.
    return (node).apply(reducer.shiftPEqualityExpNn(Parser.reduce527(name.getPName(), operator.getTNeq(), symbol)));
  };

  public State caseTXor(TXor node)
  {
    return (node).apply(reducer.shiftPEqualityExpNn(Parser.reduce527(name.getPName(), operator.getTNeq(), symbol)));
  };

  public State caseTInstanceof(TInstanceof node)
  {
    // Shifting here makes 'x != y instanceof T' group as x != (y instanceof T).
    return new State727(new Parser.Data1<TInstanceof>(node), this, operator);
  };

  public State caseTEq(TEq node)
  {
    // Reducing on '==' makes equality left-associative. In 'a != b == c', a != b becomes one node
    // before '==' reaches the returned state.
    return (node).apply(reducer.shiftPEqualityExpNn(Parser.reduce527(name.getPName(), operator.getTNeq(), symbol)));
  };

  public State caseTAndAnd(TAndAnd node)
  {
    return (node).apply(reducer.shiftPEqualityExpNn(Parser.reduce527(name.getPName(), operator.getTNeq(), symbol)));
  };

  public State caseTAnd(TAnd node)
  {
    return (node).apply(reducer.shiftPEqualityExpNn(Parser.reduce527(name.getPName(), operator.getTNeq(), symbol)));
  };

  public State caseTRParen(TRParen node)
  {
    return (node).apply(reducer.shiftPEqualityExpNn(Parser.reduce527(name.getPName(), operator.getTNeq(), symbol)));
  };

  public State caseTRBrace(TRBrace node)
  {
    return (node).apply(reducer.shiftPEqualityExpNn(Parser.reduce527(name.getPName(), operator.getTNeq(), symbol)));
  };

  public State caseTOr(TOr node)
  {
    return (node).apply(reducer.shiftPEqualityExpNn(Parser.reduce527(name.getPName(), operator.getTNeq(), symbol)));
  };

  public State caseTOrOr(TOrOr node)
  {
    return (node).apply(reducer.shiftPEqualityExpNn(Parser.reduce527(name.getPName(), operator.getTNeq(), symbol)));
  };

  public State caseTNeq(TNeq node)
  {
    return (node).apply(reducer.shiftPEqualityExpNn(Parser.reduce527(name.getPName(), operator.getTNeq(), symbol)));
  };

  public State caseTSemicolon(TSemicolon node)
  {
    return (node).apply(reducer.shiftPEqualityExpNn(Parser.reduce527(name.getPName(), operator.getTNeq(), symbol)));
  };

  public State caseTQuestion(TQuestion node)
  {
    return (node).apply(reducer.shiftPEqualityExpNn(Parser.reduce527(name.getPName(), operator.getTNeq(), symbol)));
  };

  public State defaultToken(Token node)
  {
    // Reached for any token that has no case method above.
    throw new Parser.ErrorException(node, "Unexpected token " + node.getText() + " expecting: ',', '^', 'instanceof', '==', '&&', '&', ')', '}', '|', '||', '!=', ';' or '?'");
  };

  Lexer.TokenSet getValidLookahead()
  {
    return LOOKAHEAD;
  }

  /**
   * Built once and shared by all instances. It is returned by getValidLookahead.
   */
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(2882303762053988367L,117674243L);

  public String toString()
  {
    return
"658 : " + " TAt PName TLParen PName TNeq PInstanceofExp " + "\n"+
"  [ PEqualityExpNn = PName TNeq PInstanceofExp * ]" + "\n"+
"  [ PInstanceofExp = PInstanceofExp * TInstanceof PReferenceType ]" + "\n"+
"  TComma =REDUCE=> [ PEqualityExpNn = PName TNeq PInstanceofExp * ]" + "\n"+
"  TXor =REDUCE=> [ PEqualityExpNn = PName TNeq PInstanceofExp * ]" + "\n"+
"  TInstanceof =SHIFT=> 727 :  TClazz TIdentifier TLBrace TLBrace TAssert PInstanceofExp TInstanceof " + "\n"+
"  TEq =REDUCE=> [ PEqualityExpNn = PName TNeq PInstanceofExp * ]" + "\n"+
"  TAndAnd =REDUCE=> [ PEqualityExpNn = PName TNeq PInstanceofExp * ]" + "\n"+
"  TAnd =REDUCE=> [ PEqualityExpNn = PName TNeq PInstanceofExp * ]" + "\n"+
"  TRParen =REDUCE=> [ PEqualityExpNn = PName TNeq PInstanceofExp * ]" + "\n"+
"  TRBrace =REDUCE=> [ PEqualityExpNn = PName TNeq PInstanceofExp * ]" + "\n"+
"  TOr =REDUCE=> [ PEqualityExpNn = PName TNeq PInstanceofExp * ]" + "\n"+
"  TOrOr =REDUCE=> [ PEqualityExpNn = PName TNeq PInstanceofExp * ]" + "\n"+
"  TNeq =REDUCE=> [ PEqualityExpNn = PName TNeq PInstanceofExp * ]" + "\n"+
"  TSemicolon =REDUCE=> [ PEqualityExpNn = PName TNeq PInstanceofExp * ]" + "\n"+
"  TQuestion =REDUCE=> [ PEqualityExpNn = PName TNeq PInstanceofExp * ]" + "\n"
;
  };
};
