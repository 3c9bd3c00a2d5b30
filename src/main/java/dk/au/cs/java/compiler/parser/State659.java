/*
 * Models the LR parser state after a name, '&&' and an or-level expression. A '|' lookahead is
 * shifted to State732 so the or-expression can keep growing, which makes '|' bind tighter than
 * '&&'. Every other accepted token reduces name, operator and operand through reduce547 into a
 * PShortAndExpNn. That node is shifted into the state below the name, and the same token is
 * re-applied to the result. Unlisted tokens raise a parse error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TAndAnd;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TOr;
import dk.au.cs.java.compiler.node.TOrOr;
import dk.au.cs.java.compiler.node.TQuestion;
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

/**
 * V1 supplies the '&&' token via getTAndAnd and is passed on to State732 when '|' is shifted.
 */
class State659<V1 extends StateTAndAnd & ReducePOrExp> extends State implements StatePOrExp
{
  final Parser.Data1<PExp> symbol;
  final V1 operator;
  final StatePName name;
  /**
   * State under the name that accepts the reduced PShortAndExpNn.
   */
  final ReducePShortAndExpNn reducer;

  State659(Parser.Data1<PExp> symbol, V1 operator, StatePName name, ReducePShortAndExpNn nn)
  {
    this.symbol = symbol;
    this.operator = operator;
    this.name = name;
    this.reducer = nn;
  }

  public Parser.Data1<PExp> getPOrExp()
  {
    return this.symbol;
  }

  public State caseTComma(TComma node)
  {
    // The reduction happens before the comma is handled. apply re-dispatches the comma to the
    // state returned by shiftPShortAndExpNn, so the comma is left unconsumed.
    return (node).apply(reducer.shiftPShortAndExpNn(Parser.reduce547(name.getPName(), operator.getTAndAnd(), symbol)));
  };

  public State caseTAndAnd(TAndAnd node)
  {
    // A second '&&' reduces first, so 'n && a && b' builds the node for n && a before handling the
    // next '&&'.
    return (node).apply(reducer.shiftPShortAndExpNn(Parser.reduce547(name.getPName(), operator.getTAndAnd(), symbol)));
  };

  public State caseTRParen(TRParen node)
  {
    return (node).apply(reducer.shiftPShortAndExpNn(Parser.reduce547(name.getPName(), operator.getTAndAnd(), symbol)));
  };

  public State caseTRBrace(TRBrace node)
  {
    return (node).apply(reducer.shiftPShortAndExpNn(Parser.reduce547(name.getPName(), operator.getTAndAnd(), symbol)));
  };

  public State caseTOr(TOr node)
  {
    // Shifting here groups 'n && a | b' as n && (a | b).
    return new State732(new Parser.Data1<TOr>(node), this, operator);
  };

  public State caseTOrOr(TOrOr node)
  {
    return (node).apply(reducer.shiftPShortAndExpNn(Parser.reduce547(name.getPName(), operator.getTAndAnd(), symbol)));
  };

  public State caseTSemicolon(TSemicolon node)
  {
    return (node).apply(reducer.shiftPShortAndExpNn(Parser.reduce547(name.getPName(), operator.getTAndAnd(), symbol)));
  };

  public State caseTQuestion(TQuestion node)
  {
    return (node).apply(reducer.shiftPShortAndExpNn(Parser.reduce547(name.getPName(), operator.getTAndAnd(), symbol)));
  };

  public State defaultToken(Token node)
  {
    throw new Parser.ErrorException(node, "Unexpected token " + node.getText() + " expecting: ',', '&&', ')', '}', '|', '||', ';' or '?'");
  };

  Lexer.TokenSet getValidLookahead()
  {
    return LOOKAHEAD;
  }

  /**
   * Shared lookahead set returned by getValidLookahead.
   */
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(2882303761517117455L,33751299L);

  public String toString()
  {
    return
"659 : " + " TAt PName TLParen PName TAndAnd POrExp " + "\n"+
"  [ PShortAndExpNn = PName TAndAnd POrExp * ]" + "\n"+
"  [ POrExp = POrExp * TOr PXorExp ]" + "\n"+
"  TComma =REDUCE=> [ PShortAndExpNn = PName TAndAnd POrExp * ]" + "\n"+
"  TAndAnd =REDUCE=> [ PShortAndExpNn = PName TAndAnd POrExp * ]" + "\n"+
"  TRParen =REDUCE=> [ PShortAndExpNn = PName TAndAnd POrExp * ]" + "\n"+
"  TRBrace =REDUCE=> [ PShortAndExpNn = PName TAndAnd POrExp * ]" + "\n"+
"  TOr =SHIFT=> 732 :  TClazz TIdentifier TLBrace TLBrace TAssert POrExp TOr " + "\n"+
"  TOrOr =REDUCE=> [ PShortAndExpNn = PName TAndAnd POrExp * ]" + "\n"+
"  TSemicolon =REDUCE=> [ PShortAndExpNn = PName TAndAnd POrExp * ]" + "\n"+
"  TQuestion =REDUCE=> [ PShortAndExpNn = PName TAndAnd POrExp * ]" + "\n"
;
  };
};
