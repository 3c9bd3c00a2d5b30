/*
 * Parser state after the modifiers and type at the start of a for header, where the input may
 * still become a local variable declaration or an enhanced for loop. Only an identifier is
 * accepted; it shifts to State1230 along with this state and its stored predecessors, and other
 * tokens raise an error. Which branch is taken shows when a nonterminal is reduced back here: a
 * field declarator leads to State788 on the declaration path, while a variable declarator id leads
 * to State311.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ABracketDim;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.PType;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

/**
 * V2 has to be a left-paren state that can also reduce a local declaration statement, and V4 has
 * to handle both enhanced-for forms, since either outcome remains possible.
 */
class State1175<V2 extends StateTLParen & ReducePLocalDeclStm,
                V4 extends ReducePEnhancedForStatement & ReducePEnhancedForStatementNoShortIf>
    extends State
    implements StatePType, ReducePFieldDeclarator, ReducePVariableDeclaratorId
{
  final Parser.Data1<PType> symbol;
  final StateLPModifier modifier;
  final V2 lParen;
  final StateTFor forToken;
  final V4 forStatement;

  State1175(Parser.Data1<PType> symbol, StateLPModifier modifier,
      V2 lParen, StateTFor forToken, V4 forStatement)
  {
    this.symbol = symbol;
    this.modifier = modifier;
    this.lParen = lParen;
    this.forToken = forToken;
    this.forStatement = forStatement;
  }

  @Override
  public Parser.Data1<PType> getPType()
  {
    return this.symbol;
  }

  @Override
  public State caseTIdentifier(TIdentifier token)
  {
    return new State1230<>(new Parser.Data1<TIdentifier>(token), this, modifier, lParen, forToken, forStatement);
  }

  @Override
  public State defaultToken(Token token)
  {
    throw new Parser.ErrorException(token, "Unexpected token "+token.getText()+" expecting: identifier");
  }
  
  @Override
  public State shiftPFieldDeclarator(Parser.Data3<TIdentifier, List<? extends ABracketDim>, PExp> node)
  {
    // Only the modifier and lParen references go on, dropping forToken and forStatement, because
    // this branch finishes as a local declaration.
    return new State788(node, this, modifier, lParen);
  }
  
  @Override
  public State shiftPVariableDeclaratorId(Parser.Data2<TIdentifier, List<? extends ABracketDim>> node)
  {
    // State311 receives just the node and this state, none of the deeper stack references.
    return new State311(node, this);
  }

  @Override
  Lexer.TokenSet getValidLookahead()
  {
    return LOOKAHEAD;
  }
  
  /**
   * Fixed set of tokens that getValidLookahead reports as acceptable in this state.
   */
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(288230376151711743L, 4503599627370496L);

  @Override
  public String toString()
  {
    return "1175 : "+
        " TClazz TIdentifier TLBrace TLBrace TIf PCondition TFor TLParen PModifier+ PType \n "+
        " [ PLocalDeclStm = PModifier+ PType * PFieldDeclarator PLocalDeclaratorAdditional+ TSemicolon ]\n "+
        " [ PLocalDeclStm = PModifier+ PType * PFieldDeclarator TSemicolon ]\n "+
        " [ PEnhancedForStatement = TFor TLParen PModifier+ PType * TIdentifier TColon PExp TRParen PStm ]\n "+
        " [ PEnhancedForStatementNoShortIf = TFor TLParen PModifier+ PType * TIdentifier TColon PExp TRParen PStatementNoShortIf ]\n "+
        " TIdentifier =SHIFT=> 1230 : "+
        " TClazz TIdentifier TLBrace TLBrace TIf PCondition TFor TLParen PModifier+ PType TIdentifier \n";
  }

}
