/*
 * Models the parser state right after '<' opens a type parameter list. An identifier is shifted to
 * State43 and '#' to State129. As the rules beneath complete, the shift methods inherited from the
 * Reduce interfaces pick the state that comes next for each finished nonterminal. Only the
 * completed list-with-'>' step receives the reducer.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ATypeParameter;
import dk.au.cs.java.compiler.node.TClaf;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TLt;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

/**
 * Implements several Reduce interfaces so this state can receive each kind of nonterminal reduced
 * after '<'.
 */
class State66 extends State implements StateTLt,ReducePTypeParameterGt, ReducePTypeParameterListGt, ReducePSimpleName, ReducePTypeParameterList, ReducePTypeParameter
{
  final Parser.Data1<TLt> symbol;
  /**
   * State that receives the finished PTypeParameters.
   */
  final ReducePTypeParameters reducer;

  State66(Parser.Data1<TLt> symbol, ReducePTypeParameters nn)
  {
    this.symbol = symbol;
    this.reducer = nn;
  }

  public Parser.Data1<TLt> getTLt()
  {
    return this.symbol;
  }

  public State caseTIdentifier(TIdentifier node)
  {
    return new State43(new Parser.Data1<TIdentifier>(node), this);
  };

  public State caseTClaf(TClaf node)
  {
    return new State129<>(new Parser.Data1<TClaf>(node), this);
  };

  public State defaultToken(Token node)
  {
    // Thrown for any token other than an identifier or '#'.
    throw new Parser.ErrorException(node, "Unexpected token " + node.getText() + " expecting: identifier or '#'");
  };

  public State shiftPTypeParameterGt(Parser.Data1<ATypeParameter> node)
  {
    return new State132(node, this);
  }

  public State shiftPTypeParameterListGt(Parser.Data1<List<? extends ATypeParameter>> node)
  {
    // reducer goes to State131 because that state closes PTypeParameters = TLt
    // PTypeParameterListGt and must shift the result onward.
    return new State131(node, this, reducer);
  }

  public State shiftPSimpleName(Parser.Data1<TIdentifier> node)
  {
    return new State130<>(node, this);
  }

  public State shiftPTypeParameterList(Parser.Data1<List<? extends ATypeParameter>> node)
  {
    return new State133<>(node, this);
  }

  public State shiftPTypeParameter(Parser.Data1<ATypeParameter> node)
  {
    return new State134(node, this);
  }

  Lexer.TokenSet getValidLookahead()
  {
    return LOOKAHEAD;
  }

  /**
   * Shared lookahead set returned by getValidLookahead.
   */
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(288230376151711743L,4512395720392704L);

  public String toString()
  {
    return
"66 : " + " TClazz TIdentifier TLt " + "\n"+
"  [ PTypeParameters = TLt * PTypeParameterListGt ]" + "\n"+
"  TIdentifier =SHIFT=> 43 :  TImport TIdentifier " + "\n"+
"  TClaf =SHIFT=> 129 :  TClazz TIdentifier TLt TClaf " + "\n"
;
  };
};
