/*
 * Models the LR parser state after a name, '||' and a short-and expression. A '&&' lookahead is
 * shifted to State733, so '&&' binds tighter than '||'. Every other accepted token calls reduce552
 * on name, operator and operand to build a PShortOrExpNn. The reducer shifts that node, and the
 * same token is then re-applied to the returned state. Tokens with no case method fall through to
 * defaultToken, which throws.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TAndAnd;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TOrOr;
import dk.au.cs.java.compiler.node.TQuestion;
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

/**
 * V1 provides the '||' token for reduce552 and goes to State733 with the '&&' shift.
 */
class State660<V1 extends StateTOrOr & ReducePShortAndExp> extends State implements StatePShortAndExp
{
  final Parser.Data1<PExp> symbol;
  final V1 operator;
  final StatePName name;
  /**
   * State under the name that accepts the reduced PShortOrExpNn.
   */
  final ReducePShortOrExpNn reducer;

  State660(Parser.Data1<PExp> symbol, V1 operator, StatePName name, ReducePShortOrExpNn nn)
  {
    this.symbol = symbol;
    this.operator = operator;
    this.name = name;
    this.reducer = nn;
  }

  public Parser.Data1<PExp> getPShortAndExp()
  {
    return this.symbol;
  }

  public State caseTComma(TComma node)
  {
    // For 'n || a, ...', the comma first reduces n || a into one node. apply then hands the comma
    // to the state returned by shiftPShortOrExpNn.
    return (node).apply(reducer.shiftPShortOrExpNn(Parser.reduce552(name.getPName(), operator.getTOrOr(), symbol)));
  };

  public State caseTAndAnd(TAndAnd node)
  {
    // Shifting here groups 'n || a && b' as n || (a && b).
    return new State733(new Parser.Data1<TAndAnd>(node), this, operator);
  };

  public State caseTRParen(TRParen node)
  {
    return (node).apply(reducer.shiftPShortOrExpNn(Parser.reduce552(name.getPName(), operator.getTOrOr(), symbol)));
  };

  public State caseTRBrace(TRBrace node)
  {
    return (node).apply(reducer.shiftPShortOrExpNn(Parser.reduce552(name.getPName(), operator.getTOrOr(), symbol)));
  };

  public State caseTOrOr(TOrOr node)
  {
    // Reducing on a second '||' makes '||' left-associative.
    return (node).apply(reducer.shiftPShortOrExpNn(Parser.reduce552(name.getPName(), operator.getTOrOr(), symbol)));
  };

  public State caseTSemicolon(TSemicolon node)
  {
    return (node).apply(reducer.shiftPShortOrExpNn(Parser.reduce552(name.getPName(), operator.getTOrOr(), symbol)));
  };

  public State caseTQuestion(TQuestion node)
  {
    return (node).apply(reducer.shiftPShortOrExpNn(Parser.reduce552(name.getPName(), operator.getTOrOr(), symbol)));
  };

  public State defaultToken(Token node)
  {
    throw new Parser.ErrorException(node, "Unexpected token " + node.getText() + " expecting: ',', '&&', ')', '}', '||', ';' or '?'");
  };

  Lexer.TokenSet getValidLookahead()
  {
    return LOOKAHEAD;
  }

  /**
   * Shared lookahead set returned by getValidLookahead.
   */
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(2882303761517117455L,196867L);

  public String toString()
  {
    return
"660 : " + " TAt PName TLParen PName TOrOr PShortAndExp " + "\n"+
"  [ PShortOrExpNn = PName TOrOr PShortAndExp * ]" + "\n"+
"  [ PShortAndExp = PShortAndExp * TAndAnd POrExp ]" + "\n"+
"  TComma =REDUCE=> [ PShortOrExpNn = PName TOrOr PShortAndExp * ]" + "\n"+
"  TAndAnd =SHIFT=> 733 :  TClazz TIdentifier TLBrace TLBrace TAssert PShortAndExp TAndAnd " + "\n"+
"  TRParen =REDUCE=> [ PShortOrExpNn = PName TOrOr PShortAndExp * ]" + "\n"+
"  TRBrace =REDUCE=> [ PShortOrExpNn = PName TOrOr PShortAndExp * ]" + "\n"+
"  TOrOr =REDUCE=> [ PShortOrExpNn = PName TOrOr PShortAndExp * ]" + "\n"+
"  TSemicolon =REDUCE=> [ PShortOrExpNn = PName TOrOr PShortAndExp * ]" + "\n"+
"  TQuestion =REDUCE=> [ PShortOrExpNn = PName TOrOr PShortAndExp * ]" + "\n"
;
  };
};
